/*
 * Holds one coupon's details as strings, read through public fields or getters. getPLU, getHeader
 * and getCategory turn an empty string into null, and the last two trim what they return.
 * isDeleted treats only the exact string "True" as deleted. contains does a case-insensitive
 * substring search over title, price description, start date and end date. Instances move between
 * Android components as a Parcel, written and read field by field in one fixed order.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable, ListObject {

    public String CouponID;
    public String Title;
    public String Description;
    public String PriceDesc;
    public String Image;
    public String StartDate;
    public String EndDate;
    public String CouponPLU;
    /**
     * Private, unlike the other fields; getCategory reads it in its trimmed, null-for-empty form.
     */
    private String Category;
    public String Header;
    public String Deleted;
    public String Type;
    public String GS1;

    /**
     * Leaves every field null; getPLU and getHeader then return null through their catch blocks.
     */
    public Coupon() {
    }

    /**
     * Deleted is not among the parameters, so a coupon built here reads as not deleted.
     */
    public Coupon(String couponID, String title, String description, String priceDesc
            , String image, String startDate, String endDate, String couponPLU,
                  String Category, String header, String type, String GS1) {
        this.CouponID = couponID;
        this.Title = title;
        this.Description = description;
        this.PriceDesc = priceDesc;
        this.Image = image;
        this.StartDate = startDate;
        this.EndDate = endDate;
        this.CouponPLU = couponPLU;
        this.Category = Category;
        this.Header = header;
        this.Type = type;
        this.GS1 = GS1;
    }

    public String getCouponID() {
        return CouponID;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public String getPriceDesc() {
        return PriceDesc;
    }

    public String getImage() {
        return Image;
    }

    public String getCouponStartDate() {
        return StartDate;
    }

    public String getCouponEndDate() {
        return EndDate;
    }

    /**
     * @return The PLU (Price Look Up identifier for display purposes) or Null if it doesn't exist
     */
    public String getPLU() {
        try {
            // A null CouponPLU makes equals throw here, and the catch below returns null, so null
            // and "" both give null.
            if (this.CouponPLU.equals("")) {
                return null;
            } else {
                return CouponPLU;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * @return The trimmed Category, or Null if it is missing or empty
     */

    public String getCategory() {
        if (this.Category == null) {
            return null;
        } else if (this.Category.equals("")) {
            return null;
        } else {
            // Only the returned value is trimmed and the field keeps its spaces; a Category of
            // only spaces comes back as "", not null.
            return this.Category.trim();
        }

    }

    public void setCategory(String s) {
        this.Category = s;
    }

    public String getHeader() {
        try {
            // As in getPLU, a null Header throws and is caught as null; a Header of " Deli "
            // returns "Deli".
            if (this.Header.equals("")) {
                return null;
            } else {
                return Header.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public Boolean isDeleted() {
        if (Deleted == null) return false;
        // The comparison is case-sensitive, so "true" or "TRUE" count as not deleted.
        if (this.Deleted.equals("True")) {
            return true;
        } else return false;
    }

    /**
     * Fields are tried in order and the first match wins; Description, Category and Header are not
     * searched. For "may", a Title of "Mayo" matches. The search text must be non-null.
     */
    public Boolean contains(CharSequence s) {
        String lowerCaseSearch = s.toString().toLowerCase();
        if (this.Title != null) {
            if (this.Title.toLowerCase().contains(lowerCaseSearch)) {
                return true;
            }
        }
        if (this.PriceDesc != null) {
            if (this.PriceDesc.toLowerCase().contains(lowerCaseSearch)) {
                return true;
            }
        }

        if (this.StartDate != null) {
            if (this.StartDate.toLowerCase().contains(lowerCaseSearch)) {
                return true;
            }
        }

        return (this.EndDate != null && this.EndDate.toLowerCase().contains(lowerCaseSearch));

    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one side alone shifts
     * every later field. GS1 is neither written nor read, so it comes back null.
     */
    protected Coupon(Parcel in) {
        CouponID = in.readString();
        Title = in.readString();
        Description = in.readString();
        PriceDesc = in.readString();
        Image = in.readString();
        StartDate = in.readString();
        EndDate = in.readString();
        CouponPLU = in.readString();
        Category = in.readString();
        Header = in.readString();
        Deleted = in.readString();
        Type = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CouponID);
        dest.writeString(Title);
        dest.writeString(Description);
        dest.writeString(PriceDesc);
        dest.writeString(Image);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeString(CouponPLU);
        dest.writeString(Category);
        dest.writeString(Header);
        dest.writeString(Deleted);
        dest.writeString(Type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Lets Android rebuild Coupon objects and arrays from a Parcel.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
