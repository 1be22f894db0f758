/*
 * Wraps one recipe ingredient as a Parcelable so it can travel in an intent or bundle. The Parcel
 * constructor, reached through CREATOR, reads Amount and then Ingredient, the same order
 * writeToParcel writes them.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ingredient line of a recipe: an amount such as "2 cups" and the ingredient text.
 */
public class Ingredient implements Parcelable {
    public String Amount;
    public String Ingredient;

    public Ingredient(String amount, String ingredient) {
        this.Amount = amount;
        this.Ingredient = ingredient;
    }

    protected Ingredient(Parcel in) {
        Amount = in.readString();
        Ingredient = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. If the two writes were swapped, the
        // amount would arrive as the ingredient text and the text as the amount.
        dest.writeString(Amount);
        dest.writeString(Ingredient);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Ingredient> CREATOR = new Creator<Ingredient>() {
        @Override
        public Ingredient createFromParcel(Parcel in) {
            return new Ingredient(in);
        }

        @Override
        public Ingredient[] newArray(int size) {
            return new Ingredient[size];
        }
    };
}
