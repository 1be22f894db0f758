/*
 * Holds one flyer item so it can be handed between screens as a Parcelable and filed on a shopping
 * list through ListObject's category. writeToParcel writes the eleven strings in one fixed order,
 * x through toDate and then Category, and the Parcel constructor reads them back in that order. A
 * new field must be added at the same place in both, or every later field shifts into the wrong
 * member.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item on a Shop-to-Cook flyer page. x, y, width and height give its rectangle on the page
 * image in pixels, as integer strings. fromDate and toDate are copied from the circular when the
 * item is opened.
 */
public class ShopToCookItem implements Parcelable, ListObject {
    public String x;
    public String y;
    public String width;
    public String height;
    public String item_name;
    public String item_price;
    public String item_image;
    public String deal_details;
    public String fromDate;
    public String toDate;
    /**
     * Unlike the other fields, Category is private, so callers reach it through the ListObject
     * accessors. It is still parcelled, so an item keeps its list section after crossing screens.
     */
    private String Category;

    /**
     * The no-argument constructor leaves every field null until it is set.
     */
    public ShopToCookItem() {
    }

    @Override
    public String getCategory() {
        return Category;
    }

    @Override
    public void setCategory(String category) {
        this.Category = category;
    }

    protected ShopToCookItem(Parcel in) {
        x = in.readString();
        y = in.readString();
        width = in.readString();
        height = in.readString();
        item_name = in.readString();
        item_price = in.readString();
        item_image = in.readString();
        deal_details = in.readString();
        fromDate = in.readString();
        toDate = in.readString();
        Category = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(x);
        dest.writeString(y);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(item_name);
        dest.writeString(item_price);
        dest.writeString(item_image);
        dest.writeString(deal_details);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(Category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopToCookItem> CREATOR = new Creator<ShopToCookItem>() {
        @Override
        public ShopToCookItem createFromParcel(Parcel in) {
            return new ShopToCookItem(in);
        }

        @Override
        public ShopToCookItem[] newArray(int size) {
            return new ShopToCookItem[size];
        }
    };
}
