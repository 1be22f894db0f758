/*
 * Carries a points reward coupon between screens as a Parcelable. The public constructor builds
 * it, writeToParcel flattens it into a parcel, and CREATOR rebuilds it through the Parcel
 * constructor. That constructor reads the same six values in the same order they are written, so
 * any field added or moved must change on both sides.
 */
package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A points reward coupon. pointValue is the cost in points with thousands separators ("7,500"),
 * imageName names a drawable as "R.drawable.name", PLU is the code the barcode carries, and
 * timeRedeemed is set once the reward is redeemed.
 */
public class CouponRewardObject implements Parcelable {
    public String name;
    public String desc;
    public String pointValue;
    public String imageName;
    public String PLU;
    public Date timeRedeemed;

    public CouponRewardObject(String name, String desc, String pointValue, String imageName, String PLU, Date timeRedeemed) {
        this.name = name;
        this.desc = desc;
        this.pointValue = pointValue;
        this.imageName = imageName;
        this.PLU = PLU;
        this.timeRedeemed = timeRedeemed;
    }

    protected CouponRewardObject(Parcel in) {
        name = in.readString();
        desc = in.readString();
        pointValue = in.readString();
        imageName = in.readString();
        PLU = in.readString();
        // timeRedeemed travels as a long of milliseconds since the epoch, and -1 marks an
        // unredeemed coupon. Example: a coupon redeemed at 1000 ms is written as 1000 and read
        // back as new Date(1000), while a null time is written as -1 and comes back as null.
        long time = in.readLong();
        timeRedeemed = time == -1 ? null : new Date(time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(pointValue);
        dest.writeString(imageName);
        dest.writeString(PLU);
        // This must stay the last value and be a long, because the Parcel constructor ends with
        // readLong.
        dest.writeLong(timeRedeemed == null ? -1 : timeRedeemed.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponRewardObject> CREATOR = new Creator<CouponRewardObject>() {
        @Override
        public CouponRewardObject createFromParcel(Parcel in) {
            return new CouponRewardObject(in);
        }

        @Override
        public CouponRewardObject[] newArray(int size) {
            return new CouponRewardObject[size];
        }
    };
}
