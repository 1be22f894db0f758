/*
 * Holds a user-entered list entry: description, quantity, category, deleted flag and an optional
 * ID, all as strings. getQuantity fills in "1" when no quantity is set, isDeleted accepts only the
 * exact string "True", and contains searches only the description, ignoring case. It is parcelled
 * field by field in one fixed order.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomItem implements Parcelable, ListObject {
    public String ItemID;
    public String Description;
    public String Quantity;
    public String Category;
    public String Deleted;

    /**
     * Leaves ItemID null; setItemID can supply it later.
     */
    public CustomItem(String description, String quantity, String category) {
        this.Description = description;
        this.Quantity = quantity;
        this.Category = category;
    }

    public CustomItem(String itemID, String description, String quantity, String category) {
        this.ItemID = itemID;
        this.Description = description;
        this.Quantity = quantity;
        this.Category = category;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String s) {
        this.ItemID = s;
    }

    public String getDescription(){
        return this.Description;
    }

    public void setDescription(String s) {
        this.Description = s;
    }

    public String getQuantity(){
        // Writes the default into the field, so after the first call the public Quantity field
        // also holds "1".
        if(Quantity == null) setQuantity("1");
        return this.Quantity;
    }

    public void setQuantity(String s) {
        this.Quantity = s;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String s) {
        this.Category = s;
    }

    public Boolean isDeleted() {
        // Case-sensitive: "true" counts as not deleted.
        if(Deleted == null) return false;
        else if(Deleted.equals("True")) return true;
        else return false;
    }

    public Boolean contains(CharSequence s) {
        String lowerCaseSearch = s.toString().toLowerCase();
        // With a null Description nothing matches, not even an empty search. The search text must
        // be non-null.
        if(Description != null) return Description.toLowerCase().contains(lowerCaseSearch);
        return false;
    }


    /**
     * Must read in the same order writeToParcel writes: ItemID, Description, Quantity, Category,
     * Deleted.
     */
    protected CustomItem(Parcel in) {
        ItemID = in.readString();
        Description = in.readString();
        Quantity = in.readString();
        Category = in.readString();
        Deleted = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ItemID);
        dest.writeString(Description);
        dest.writeString(Quantity);
        dest.writeString(Category);
        dest.writeString(Deleted);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild CustomItem objects and arrays from a Parcel.
     */
    public static final Creator<CustomItem> CREATOR = new Creator<CustomItem>() {
        @Override
        public CustomItem createFromParcel(Parcel in) {
            return new CustomItem(in);
        }

        @Override
        public CustomItem[] newArray(int size) {
            return new CustomItem[size];
        }
    };
}
