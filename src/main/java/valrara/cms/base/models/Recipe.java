/*
 * Holds a recipe's ID, description, image, timing, servings, serving instructions and rating as
 * strings, plus ingredient and instruction lists. The constructors fill progressively more fields
 * and leave the rest null. contains searches only the description, ignoring case. As a Parcel it
 * carries the eight strings followed by two presence bytes, one per list, and the reader rebuilds
 * a list only when its byte is 0x01.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Recipe implements Parcelable {
    public String RecipeID;
    public String Description;
    public String Image;
    public String PrepTime;
    public String CookTime;
    public String Servings;
    public String ServingInstructions;
    public String Rating;
    public List<Ingredient> Ingredients;
    public List<Instruction> Instructions;

    /**
     * Leaves every field null.
     */
    public Recipe() {

    }

    public Recipe(String RecipeID, String Description, String Image) {
        this.RecipeID = RecipeID;
        this.Description = Description;
        this.Image = Image;
    }

    /**
     * Leaves both lists null.
     */
    public Recipe(String RecipeID, String Description, String Image, String PrepTime, String CookTime, String Servings, String ServingInstructions, String Rating){
        this.RecipeID = RecipeID;
        this.Description = Description;
        this.Image = Image;
        this.PrepTime = PrepTime;
        this.CookTime = CookTime;
        this.Servings = Servings;
        this.ServingInstructions = ServingInstructions;
        this.Rating = Rating;
    }

    public Recipe(String RecipeID, String Description, String Image, String PrepTime, String CookTime, String Servings, String ServingInstructions, String Rating, List<Ingredient> Ingredients, List<Instruction> Instructions){
        this.RecipeID = RecipeID;
        this.Description = Description;
        this.Image = Image;
        this.PrepTime = PrepTime;
        this.CookTime = CookTime;
        this.Servings = Servings;
        this.ServingInstructions = ServingInstructions;
        this.Rating = Rating;
        this.Ingredients = Ingredients;
        this.Instructions = Instructions;
    }

    /**
     * The search text must be non-null; for "soup", a Description of "Tomato Soup" matches.
     */
    public boolean contains(CharSequence s) {
        String lowerCaseSearch = s.toString().toLowerCase();

        if(this.Description != null){
            if(this.Description.toLowerCase().contains(lowerCaseSearch)){
                return true;
            }
        }


        return false;
    }

    /**
     * Reads the eight strings in the order writeToParcel writes them, then one presence byte per
     * list, Ingredients first.
     */
    protected Recipe(Parcel in) {
        RecipeID = in.readString();
        Description = in.readString();
        Image = in.readString();
        PrepTime = in.readString();
        CookTime = in.readString();
        Servings = in.readString();
        ServingInstructions = in.readString();
        Rating = in.readString();
        // 0x01 means a list follows; any other byte leaves the list null, so a parcel from
        // writeToParcel always comes back with both lists null.
        if (in.readByte() == 0x01) {
            Ingredients = new ArrayList<Ingredient>();
            // Appends into the new list, using Ingredient's class loader to rebuild the elements.
            in.readList(Ingredients, Ingredient.class.getClassLoader());
        } else {
            Ingredients = null;
        }
        if (in.readByte() == 0x01) {
            Instructions = new ArrayList<Instruction>();
            // Same scheme as the ingredients, using Instruction's class loader.
            in.readList(Instructions, Instruction.class.getClassLoader());
        } else {
            Instructions = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RecipeID);
        dest.writeString(Description);
        dest.writeString(Image);
        dest.writeString(PrepTime);
        dest.writeString(CookTime);
        dest.writeString(Servings);
        dest.writeString(ServingInstructions);
        dest.writeString(Rating);
        // The ingredient and instruction lists are not parcelled; both are marked absent
        dest.writeByte((byte) (0x00));
        dest.writeByte((byte) (0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild Recipe objects and arrays from a Parcel.
     */
    public static final Creator<Recipe> CREATOR = new Creator<Recipe>() {
        @Override
        public Recipe createFromParcel(Parcel in) {
            return new Recipe(in);
        }

        @Override
        public Recipe[] newArray(int size) {
            return new Recipe[size];
        }
    };
}
