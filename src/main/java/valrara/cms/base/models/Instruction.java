/*
 * Wraps one recipe step as a Parcelable. writeToParcel writes InstructionStep and then
 * Instruction, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One numbered step of a recipe.
 */
public class Instruction implements Parcelable {
    public String InstructionStep;
    public String Instruction;

    public Instruction(String instructionStep, String instruction) {
        this.InstructionStep = instructionStep;
        this.Instruction = instruction;
    }

    /**
     * If these two reads were swapped, the step number would land in Instruction and the step text
     * in InstructionStep, so they must stay in the order writeToParcel uses.
     */
    protected Instruction(Parcel in) {
        InstructionStep = in.readString();
        Instruction = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(InstructionStep);
        dest.writeString(Instruction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Instruction> CREATOR = new Creator<Instruction>() {
        @Override
        public Instruction createFromParcel(Parcel in) {
            return new Instruction(in);
        }

        @Override
        public Instruction[] newArray(int size) {
            return new Instruction[size];
        }
    };
}
