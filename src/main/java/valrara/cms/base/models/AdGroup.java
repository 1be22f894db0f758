/*
 * Holds one ad group's text fields and an optional list of AdGroupDetails. It serves as a
 * Parcelable and as a ListObject. getCategory and getSpecialHeader turn empty values into null and
 * trim the rest. getDeleted turns the Deleted text into a boolean. contains performs a
 * case-insensitive text search across the group's descriptive fields. The Parcel constructor and
 * writeToParcel share one field order, with a flag byte before the optional detail list.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AdGroup implements Parcelable, ListObject {
    public String AdGroupID;
    public String AdGroupFromDate;
    public String AdGroupToDate;
    public String AdGroupTitle;
    public String AdGroupDescription;
    public String PriceInfo;
    public String Image;
    /**
     * Kept private so that callers go through getCategory, which normalizes empty and padded
     * values. contains reads the raw field.
     */
    private  String Category;
    public String SpecialHeader;
    public String Deleted;
    public List<AdGroupDetails> AdGroupDetails;
    public String FlippGroupID;
    public String MasterUPC;

    public AdGroup() {
    }

    /**
     * Fills every text field except MasterUPC, and leaves AdGroupDetails null.
     */
    public AdGroup(String adGroupID, String adGroupFromDate, String adGroupToDate, String adGroupTitle, String adGroupDescription, String priceInfo, String image, String category, String specialHeader, String deleted, String FlippGroupID) {
        AdGroupID = adGroupID;
        AdGroupFromDate = adGroupFromDate;
        AdGroupToDate = adGroupToDate;
        AdGroupTitle = adGroupTitle;
        AdGroupDescription = adGroupDescription;
        PriceInfo = priceInfo;
        Image = image;
        Category = category;
        SpecialHeader = specialHeader;
        Deleted = deleted;
        this.FlippGroupID=FlippGroupID;
    }

    /**
     * Same as the constructor above, but FlippGroupID is also left null.
     */
    public AdGroup(String adGroupID, String adGroupFromDate, String adGroupToDate, String adGroupTitle, String adGroupDescription, String priceInfo, String image, String category, String specialHeader, String deleted) {
        AdGroupID = adGroupID;
        AdGroupFromDate = adGroupFromDate;
        AdGroupToDate = adGroupToDate;
        AdGroupTitle = adGroupTitle;
        AdGroupDescription = adGroupDescription;
        PriceInfo = priceInfo;
        Image = image;
        Category = category;
        SpecialHeader = specialHeader;
        Deleted = deleted;
    }

    public String getAdGroupID() {
        return AdGroupID;
    }

    public String getAdGroupFromDate() {
        return AdGroupFromDate;
    }

    public String getAdGroupToDate() {
        return AdGroupToDate;
    }

    public String getAdGroupTitle() {
        return AdGroupTitle;
    }

    public String getAdGroupDescription() {
        return AdGroupDescription;
    }

    public String getPriceInfo() {
        return PriceInfo;
    }

    public String getImage() {
        return Image;
    }

    @Override
    public String getCategory() {
        // Null and "" both return null, and other values are trimmed. For example, " Produce "
        // becomes "Produce", while a value of only spaces trims to "" rather than null.
        if (Category == null) return null;
        if (Category.equals("")) return null;
        else return Category.trim();
    }

    public String getSpecialHeader() {
        if (SpecialHeader == null) return null;
        if (SpecialHeader.equals("")) return null;
        else return SpecialHeader.trim();
    }

    public Boolean getDeleted() {
        // Case-sensitive exact match: "true" or "TRUE" give false. A null Deleted also gives
        // false, so the result is never null.
        return "True".equals(Deleted);
    }

    @Override
    public void setCategory(String category) {
        this.Category = category;
    }

    public List<AdGroupDetails> getAdGroupDetails() {
        return AdGroupDetails;
    }

    public Boolean contains(CharSequence constraint){
        // Lowercases the constraint with the default locale and looks for it as a substring in
        // seven fields in turn, stopping at the first hit. ID, Image, FlippGroupID, MasterUPC and
        // the detail list are not searched. An empty constraint matches any group with at least
        // one non-null searched field.
        String lowerCase = constraint.toString().toLowerCase();
        if (AdGroupTitle != null) {if (AdGroupTitle.toLowerCase().contains(lowerCase)) return true; }
        if (AdGroupDescription != null) {if ((AdGroupDescription.toLowerCase()).contains(lowerCase)) return true; }
        if (PriceInfo != null) {if ((PriceInfo.toLowerCase()).contains(lowerCase)) return true; }
        // Uses the raw Category, so surrounding spaces that getCategory would trim can still be
        // part of a match.
        if (Category != null) {if (Category.toLowerCase().contains(lowerCase)) return true; }
        if (SpecialHeader != null) {if (SpecialHeader.toLowerCase().contains(lowerCase)) return true; }
        if (AdGroupFromDate != null) {if (AdGroupFromDate.toLowerCase().contains(lowerCase)) return true; }
        if (AdGroupToDate != null) {if (AdGroupToDate.toLowerCase().contains(lowerCase)) return true; }
        return false;
    }

    protected AdGroup(Parcel in) {
        AdGroupID = in.readString();
        AdGroupFromDate = in.readString();
        AdGroupToDate = in.readString();
        AdGroupTitle = in.readString();
        AdGroupDescription = in.readString();
        PriceInfo = in.readString();
        Image = in.readString();
        Category = in.readString();
        SpecialHeader = in.readString();
        Deleted = in.readString();
        // Flag byte 0x01 means a list follows. Any other value leaves AdGroupDetails null.
        if (in.readByte() == 0x01) {
            AdGroupDetails = new ArrayList<>();
            // Uses the AdGroupDetails class loader so readList can rebuild the elements.
            in.readList(AdGroupDetails, AdGroupDetails.class.getClassLoader());
        } else {
            AdGroupDetails = null;
        }
        // FlippGroupID and MasterUPC are read after the flag byte, matching their position in
        // writeToParcel.
        FlippGroupID = in.readString();
        MasterUPC = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AdGroupID);
        dest.writeString(AdGroupFromDate);
        dest.writeString(AdGroupToDate);
        dest.writeString(AdGroupTitle);
        dest.writeString(AdGroupDescription);
        dest.writeString(PriceInfo);
        dest.writeString(Image);
        dest.writeString(Category);
        dest.writeString(SpecialHeader);
        dest.writeString(Deleted);
        // Writes the no-list flag, so the reading constructor sets AdGroupDetails to null. The
        // list itself is not written.
        dest.writeByte((byte) (0x00));
        dest.writeString(FlippGroupID);
        dest.writeString(MasterUPC);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdGroup> CREATOR = new Parcelable.Creator<AdGroup>() {
        @Override
        public AdGroup createFromParcel(Parcel in) {
            return new AdGroup(in);
        }

        @Override
        public AdGroup[] newArray(int size) {
            return new AdGroup[size];
        }
    };
}
