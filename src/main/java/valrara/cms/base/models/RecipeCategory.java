/*
 * Carries a recipe category between Android components as a Parcelable. writeToParcel writes the
 * ID, the description, a presence byte and the value list, and the Parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A recipe category and, for filter categories, the values a recipe can be filtered by.
 */
public class RecipeCategory implements Parcelable {
    public String RecipeCategoryID;
    public String Description;
    public List<String> Values;

    public RecipeCategory(String recipeCategoryID, String description, List<String> values) {
        RecipeCategoryID = recipeCategoryID;
        Description = description;
        Values = values;
    }

    protected RecipeCategory(Parcel in) {
        RecipeCategoryID = in.readString();
        Description = in.readString();
        // The flag byte tells a null list (0x00) apart from a present, possibly empty one (0x01).
        // A category with no filter values, such as one made by convertToRecipeCategory, therefore
        // arrives with null Values again rather than an empty list.
        if (in.readByte() == 0x01) {
            Values = new ArrayList<>();
            in.readStringList(Values);
        } else {
            Values = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RecipeCategoryID);
        dest.writeString(Description);
        if (Values == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeStringList(Values);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecipeCategory> CREATOR = new Creator<RecipeCategory>() {
        @Override
        public RecipeCategory createFromParcel(Parcel in) {
            return new RecipeCategory(in);
        }

        @Override
        public RecipeCategory[] newArray(int size) {
            return new RecipeCategory[size];
        }
    };
}
