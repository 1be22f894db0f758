package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A past purchase from the Accelitec order transaction summary. Amount is the spend as decimal
 * text, and ReceiptTextData the printed receipt.
 */
public class AccelitecReceipt implements AFSRewardListObject, Parcelable {
    public String ReceiptTextData;
    public String Amount;
    /**
     * "yyyy-MM-dd'T'HH:mm:ss", local time.
     */
    public String TransactionDate;
    public String City;

    @Override
    public Date getAssociatedDate() {
        // Same rule as AccelitecPromotions: text that does not parse gives null.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        try {
            return format.parse(TransactionDate);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    protected AccelitecReceipt(Parcel in) {
        ReceiptTextData = in.readString();
        Amount = in.readString();
        TransactionDate = in.readString();
        City = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReceiptTextData);
        dest.writeString(Amount);
        dest.writeString(TransactionDate);
        dest.writeString(City);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccelitecReceipt> CREATOR = new Creator<AccelitecReceipt>() {
        @Override
        public AccelitecReceipt createFromParcel(Parcel in) {
            return new AccelitecReceipt(in);
        }

        @Override
        public AccelitecReceipt[] newArray(int size) {
            return new AccelitecReceipt[size];
        }
    };
}
