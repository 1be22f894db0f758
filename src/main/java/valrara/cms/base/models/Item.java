/*
 * Holds a product list entry keyed by a UPC string, with description, quantity, category and a
 * deleted flag, all as strings. getQuantity stores and returns "1" when the quantity is null,
 * isDeleted accepts only the exact string "True", and contains matches the description ignoring
 * case. Parcelling writes and reads the five fields in one shared order.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Item implements Parcelable, ListObject {
    public String UPC;
    public String Description;
    public String Quantity;
    public String Category;
    public String Deleted;

    /**
     * Deleted is not set here, so a new Item reads as not deleted until the field is assigned.
     */
    public Item(String UPC, String Description, String Quantity, String Category) {
        this.UPC = UPC;
        this.Description = Description;
        this.Quantity = Quantity;
        this.Category = Category;
    }

    public String getUPC() {
        return UPC;
    }

    public String getDescription(){
        return this.Description;
    }

    public void setDescription(String s) {
        this.Description = s;
    }

    public String getQuantity(){
        // Fills the field on first read, so later reads of the public Quantity field also see "1".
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
        if(Deleted == null) return false;
        else if(Deleted.equals("True")) return true;
        else return false;
    }

    public Boolean contains(CharSequence s) {
        String lowerCaseSearch = s.toString().toLowerCase();
        // For "milk", a Description of "Whole Milk" matches; a null Description never matches.
        if(Description != null) return Description.toLowerCase().contains(lowerCaseSearch);
        return false;
    }


    /**
     * Field order must match writeToParcel exactly: UPC, Description, Quantity, Category, Deleted.
     */
    protected Item(Parcel in) {
        UPC = in.readString();
        Description = in.readString();
        Quantity = in.readString();
        Category = in.readString();
        Deleted = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UPC);
        dest.writeString(Description);
        dest.writeString(Quantity);
        dest.writeString(Category);
        dest.writeString(Deleted);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
