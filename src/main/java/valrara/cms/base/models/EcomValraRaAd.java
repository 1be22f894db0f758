package valrara.cms.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An e-commerce flyer. Image maps each page image file name to its URL, and ECommXML is the URL
 * of the flyer's XML (stores, pages, ad spaces). Image is an org.json object, so it is filled from
 * the JSON with org.json rather than Gson, and it travels in a parcel as its JSON text.
 */
public class EcomValraRaAd implements Parcelable {
    public String Description;
    /**
     * "MM/dd/yyyy hh:mm:ss a", US locale.
     */
    public String ToDate;
    public JSONObject Image;
    public String ECommXML;

    public EcomValraRaAd(String description, String toDate, JSONObject image, String eCommXML) {
        Description = description;
        ToDate = toDate;
        Image = image;
        ECommXML = eCommXML;
    }

    protected EcomValraRaAd(Parcel in) {
        Description = in.readString();
        ToDate = in.readString();
        String image = in.readString();
        try {
            Image = image == null ? null : new JSONObject(image);
        } catch (JSONException e) {
            Image = null;
        }
        ECommXML = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Description);
        dest.writeString(ToDate);
        dest.writeString(Image == null ? null : Image.toString());
        dest.writeString(ECommXML);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EcomValraRaAd> CREATOR = new Creator<EcomValraRaAd>() {
        @Override
        public EcomValraRaAd createFromParcel(Parcel in) {
            return new EcomValraRaAd(in);
        }

        @Override
        public EcomValraRaAd[] newArray(int size) {
            return new EcomValraRaAd[size];
        }
    };
}
