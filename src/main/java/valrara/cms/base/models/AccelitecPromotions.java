/*
 * Models one promotion as string fields plus a tri-state instant-offer flag, and can be sent
 * through a Parcel. Two promotions compare equal by PromotionID alone, and hashCode follows the
 * same id. getAssociatedDate turns ExpirationDate into a Date. The four purchase and trigger
 * fields are read through getters that replace null with "0". The Parcel constructor and
 * writeToParcel share one field order, and the two must change together.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccelitecPromotions implements AFSRewardListObject, Parcelable {

    public String PromotionID;
    public String ImagePath;
    public String Description;
    public String OfferDescription;
    /**
     * TriggerQty, TriggerAmount, PurchaseCount and PurchaseAmount are final and assigned only in
     * the Parcel constructor. They are read through getters that never return null.
     */
    private final String TriggerQty;
    private final String TriggerAmount;
    public String AccessorCode;
    private final String PurchaseCount;
    private final String PurchaseAmount;
    public String Restrictions;
    public String ExpirationDate;
    public String Category;
    public String WalletBuilderMsg;
    public String TriggerMsg;
    public String LimitMsg;
    public String ReduceAmount;
    public String SavingsMsg;
    public String SavingsType;
    public String LevelFlag;
    public String SubTypeCode;
    public String MustAcquire;

    /**
     * Null means the flag was never set. isInstantOffer reports null as false, while the parcel
     * keeps null distinct from false.
     */
    private Boolean instantOffer;


    @Override
    public boolean equals(Object obj) {
        // Matching PromotionID alone makes two promotions equal even if every other field differs.
        // hashCode uses the same id, so sets and maps stay consistent.
        if (obj instanceof AccelitecPromotions){
            AccelitecPromotions offerVal = (AccelitecPromotions) obj;
            return this.PromotionID.equals(offerVal.PromotionID);
        }
        // obj is not a promotion here, so Object identity comparison always yields false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return PromotionID != null ? PromotionID.hashCode() : super.hashCode();
    }

    @Override
    public Date getAssociatedDate() {
        // DateFormat.parse reads only the leading text that fits the pattern. Trailing characters
        // such as fractional seconds or a zone suffix are ignored, and the result is interpreted
        // in the default time zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date d = null;
        if (ExpirationDate == null) {
            return null;
        }
        try {
            d = format.parse(ExpirationDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The flag byte sits between
     * SavingsType and SubTypeCode, and AccessorCode comes after SubTypeCode even though it is
     * declared earlier. Reordering one side alone shifts every later field.
     */
    protected AccelitecPromotions(Parcel in) {
        PromotionID = in.readString();
        ImagePath = in.readString();
        Description = in.readString();
        OfferDescription = in.readString();
        TriggerQty = in.readString();
        TriggerAmount = in.readString();
        PurchaseCount = in.readString();
        PurchaseAmount = in.readString();
        Restrictions = in.readString();
        ExpirationDate = in.readString();
        Category = in.readString();
        WalletBuilderMsg = in.readString();
        TriggerMsg = in.readString();
        LimitMsg = in.readString();
        ReduceAmount = in.readString();
        SavingsMsg = in.readString();
        SavingsType = in.readString();
        // 2 marks a null value, otherwise 0/1 for false/true
        byte tmpInstantOffer = in.readByte();
        instantOffer = tmpInstantOffer == 2 ? null : tmpInstantOffer != 0;
        SubTypeCode = in.readString();
        AccessorCode = in.readString();
        LevelFlag = in.readString();
        MustAcquire = in.readString();
    }

    //Null Safe Getters
    @NonNull
    public String getTriggerQty() {
        // A null value becomes "0", so callers always receive a non-null string.
        return TriggerQty == null ? "0" : TriggerQty;
    }

    @NonNull
    public String getTriggerAmount() {
        return TriggerAmount == null ? "0" : TriggerAmount;
    }

    @NonNull
    public String getPurchaseCount() {
        return PurchaseCount == null ? "0" : PurchaseCount;
    }

    @NonNull
    public String getPurchaseAmount() {
        return PurchaseAmount == null ? "0" : PurchaseAmount;
    }

    public void setInstantOffer(Boolean instantOffer) {
        this.instantOffer = instantOffer;
    }

    public Boolean isInstantOffer(){
        // Unwraps the tri-state flag. Both null and false give false, so only an explicit true
        // gives true.
        return instantOffer != null ? instantOffer : false;
    }

    public static final Creator<AccelitecPromotions> CREATOR = new Creator<AccelitecPromotions>() {
        @Override
        public AccelitecPromotions createFromParcel(Parcel in) {
            return new AccelitecPromotions(in);
        }

        @Override
        public AccelitecPromotions[] newArray(int size) {
            return new AccelitecPromotions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(PromotionID);
        dest.writeString(ImagePath);
        dest.writeString(Description);
        dest.writeString(OfferDescription);
        dest.writeString(TriggerQty);
        dest.writeString(TriggerAmount);
        dest.writeString(PurchaseCount);
        dest.writeString(PurchaseAmount);
        dest.writeString(Restrictions);
        dest.writeString(ExpirationDate);
        dest.writeString(Category);
        dest.writeString(WalletBuilderMsg);
        dest.writeString(TriggerMsg);
        dest.writeString(LimitMsg);
        dest.writeString(ReduceAmount);
        dest.writeString(SavingsMsg);
        dest.writeString(SavingsType);
        // Writes 2 for null and 1 or 0 for true or false, which the constructor decodes back into
        // the three states.
        if(instantOffer == null){
            dest.writeByte((byte) 2);
        }else {
            dest.writeByte((byte) (instantOffer ? 1 : 0));
        }
        dest.writeString(SubTypeCode);
        dest.writeString(AccessorCode);
        dest.writeString(LevelFlag);
        dest.writeString(MustAcquire);
    }
}
