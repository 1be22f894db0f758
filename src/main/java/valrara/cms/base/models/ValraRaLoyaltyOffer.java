/*
 * Represents a loyalty offer that can be sent through a Parcel and dated by its end date.
 * writeToParcel and the Parcel constructor share one field order, with a presence byte before the
 * optional RedemptionLimit. ParticipationAmount, ItemsRequired, PurchaseRequired and
 * QualifierLevel's neighbours in the parcel aside, the first three of these are not parceled and
 * come back null.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ValraRaLoyaltyOffer implements Parcelable, AFSRewardListObject {

    String OfferStartDate;
    public String OfferEndDate; //yyyy-MM-dd
    String OfferCode;
    String Store;
    public String OfferDescription;
    public String Notes;
    public String ParticipationAmount;
    public String ItemsRequired;
    public String PurchaseRequired;
    String RewardType;
    String RewardValueType;
    public String QualifierLevel;
    public String QualifierType;
    String ChargeDept;
    /**
     * May be null. The parcel writes a presence byte first, and the int follows only when the byte
     * is 1.
     */
    public Integer RedemptionLimit;
    public String ImageUrl;
    public Float OfferProgress;
    public Float NextRewardProgress;

    protected ValraRaLoyaltyOffer(Parcel in) {
        OfferCode = in.readString();
        OfferDescription = in.readString();
        Store = in.readString();
        OfferStartDate = in.readString();
        OfferEndDate = in.readString();
        QualifierType = in.readString();
        QualifierLevel = in.readString();
        RewardType = in.readString();
        RewardValueType = in.readString();
        if (in.readByte() == 0) {
            RedemptionLimit = null;
        } else {
            RedemptionLimit = in.readInt();
        }
        ChargeDept = in.readString();
        Notes = in.readString();
        ImageUrl = in.readString();
        // readFloat returns a primitive that is boxed here, so both progress values are non-null
        // after unparceling.
        OfferProgress = in.readFloat();
        NextRewardProgress = in.readFloat();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OfferCode);
        dest.writeString(OfferDescription);
        dest.writeString(Store);
        dest.writeString(OfferStartDate);
        dest.writeString(OfferEndDate);
        dest.writeString(QualifierType);
        dest.writeString(QualifierLevel);
        dest.writeString(RewardType);
        dest.writeString(RewardValueType);
        if (RedemptionLimit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(RedemptionLimit);
        }
        dest.writeString(ChargeDept);
        dest.writeString(Notes);
        dest.writeString(ImageUrl);
        // writeFloat unboxes both progress fields, so they must be non-null before parceling.
        dest.writeFloat(OfferProgress);
        dest.writeFloat(NextRewardProgress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ValraRaLoyaltyOffer> CREATOR = new Creator<ValraRaLoyaltyOffer>() {
        @Override
        public ValraRaLoyaltyOffer createFromParcel(Parcel in) {
            return new ValraRaLoyaltyOffer(in);
        }

        @Override
        public ValraRaLoyaltyOffer[] newArray(int size) {
            return new ValraRaLoyaltyOffer[size];
        }
    };

    @Override
    public Date getAssociatedDate() {
        // Starts at the current time so that a null or unparsable OfferEndDate yields now rather
        // than null. A null end date makes parse throw, and the catch keeps this initial value.
        Date d = new Date();
        // A parsed day such as one written yyyy-MM-dd resolves to midnight at the start of that
        // day in the default time zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            d = format.parse(OfferEndDate);
        }catch (Exception e){
            e.printStackTrace();
        }
        return d;
    }
}
