/*
 * Holds one loyalty premium's details and lets Android pass it between components as a Parcel.
 * writeToParcel and the Parcel constructor share a fixed field order, with a presence byte before
 * each nullable integer. The overridden getAssociatedDate turns the EndDate text into a Date.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ValraRaLoyaltyPremium implements Parcelable, AFSRewardListObject {
    String Premium;
    public String Description;
    String ChargeDept;
    Integer MinUnits;
	Integer MaxUnits;
	String Value;
	String ValueType;
	public String EndDate;
	String Expires;
	String Limit;
	Float AmtNeeded;
	Float AmtPurchased;
	public String Notes;
    public String ImageUrl;

    /**
     * Fields are read in exactly the order writeToParcel writes them. Expires, Limit and the
     * amount fields are not parcelled, so they come back null.
     */
    protected ValraRaLoyaltyPremium(Parcel in) {
        Premium = in.readString();
        Description = in.readString();
        ChargeDept = in.readString();
        // A 0 byte means null; otherwise an int follows, mirroring the flag writeToParcel writes.
        if (in.readByte() == 0) {
            MinUnits = null;
        } else {
            MinUnits = in.readInt();
        }
        if (in.readByte() == 0) {
            MaxUnits = null;
        } else {
            MaxUnits = in.readInt();
        }
        Value = in.readString();
        ValueType = in.readString();
        ImageUrl = in.readString();
        EndDate = in.readString();
        Notes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Premium);
        dest.writeString(Description);
        dest.writeString(ChargeDept);
        // Writes 0 for null, or 1 followed by the value, so a null Integer is never unboxed.
        if (MinUnits == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(MinUnits);
        }
        if (MaxUnits == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(MaxUnits);
        }
        // From here the strings go in the order the constructor reads them: Value, ValueType,
        // ImageUrl, EndDate, Notes.
        dest.writeString(Value);
        dest.writeString(ValueType);
        dest.writeString(ImageUrl);
        dest.writeString(EndDate);
        dest.writeString(Notes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild premium objects and arrays from a Parcel.
     */
    public static final Creator<ValraRaLoyaltyPremium> CREATOR = new Creator<ValraRaLoyaltyPremium>() {
        @Override
        public ValraRaLoyaltyPremium createFromParcel(Parcel in) {
            return new ValraRaLoyaltyPremium(in);
        }

        @Override
        public ValraRaLoyaltyPremium[] newArray(int size) {
            return new ValraRaLoyaltyPremium[size];
        }
    };

    @Override
    public Date getAssociatedDate() {
        // Starts as the current time, which is returned unchanged when EndDate is null or cannot
        // be parsed as yyyy-MM-dd.
        Date parsedDateOut = new Date();
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // The parsed Date is midnight of that day in the device's default time zone.
            parsedDateOut = sdf.parse(EndDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsedDateOut;
    }


}
