/*
 * Holds one store's details as parsed from JSON by Gson, carries them between Android components
 * as a Parcelable, and formats them as styled text. Gson fills the public and package fields
 * directly, and several fields accept either of two JSON names. Coordinates stay as strings until
 * a getter parses them. The Parcel constructor and writeToParcel must keep the same field order
 * and presence bytes. populateStringFlags must run after parsing for StringFlags to reflect Flags.
 */
package valrara.cms.base.models;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Stores implements Parcelable {

	/**
	 * Gson writes the value name but accepts either value or alternate when reading, so both JSON
	 * shapes fill the same field.
	 */
	@SerializedName(value = "StoreNumber", alternate = "StoreID")
	public String StoreID;
	@SerializedName(value = "StoreName", alternate = "Description")
	public String Description;
	@SerializedName(value = "StoreAddress1", alternate = "Address")
	public String Address;
	@SerializedName(value = "StoreAddress2", alternate = "Address2")
	public String Address2;
	public String City;
	public String State;
	public String Zip;
	@SerializedName(value = "StorePhoneNumber", alternate = "Phone")
	public String Phone;
	/**
	 * Raw flag list from JSON; it only reaches StringFlags through populateStringFlags.
	 */
	List<Object> Flags;
	String Deleted;
	public String StringFlags;
	/**
	 * Coordinates are kept as the text received; getCoordinates, getLatitude and getLongitude
	 * parse them and treat null or empty text as 0.
	 */
	private String Latitude;
	private String Longitude;
	Integer HomeStore;
	String Image;
	public Float Distance;
    public String URL;

	/**
	 * Flags, Deleted and Distance are not set here and stay null until assigned elsewhere.
	 */
	public Stores(String StoreID, String Description, String Address, String Address2, String City, String State, String Zip, String Phone, String StringFlags, String Latitude, String Longitude, Integer HomeStore, String Image, String url) {
		this.StoreID = StoreID;
		this.Description = Description;
		this.Address = Address;
		this.Address2 = Address2;
		this.City = City;
		this.State = State;
		this.Zip = Zip;
		this.Phone = Phone;
		this.Latitude = Latitude;
		this.Longitude = Longitude;
		this.HomeStore = HomeStore;
		this.StringFlags = StringFlags;
		this.Image = Image;
		this.URL = url;
	}

    public Stores(String storeId) {
        this.StoreID = storeId;
    }

    public String getStoreID() {
        return StoreID;
    }

    public String getDescription() {
        return Description;
    }

    public String getAddress() {
        return Address;
    }

    public String getAddress2() {
        // Empty and null both map to null, so storeString tests one case to leave out the second
        // address part.
        if (Address2 == null || Address2.equals("")) {
            return null;
        }
        return Address2;
    }

    public Float getDistance() {
        return Distance;
    }

    public String getCity() {
        return City;
    }

    public String getState() {
        return State;
    }

    public void setHomeStore(Integer homeStore) {
        this.HomeStore = homeStore;
    }

    /**
     * Null becomes an empty string, so text built from it, such as storeString's last line, shows
     * nothing in its place.
     */
    public String getZip() {
        return Zip == null ? "" : Zip;
    }

    public String getPhone() {
        return Phone == null ? "" : Phone;
    }

    public String getFlags() {
        return StringFlags == null ? null : StringFlags;
    }

    public String getImage() {
        return Image;
    }

    /**
     * The match is case-sensitive: "True" gives true, while "true", "False" or null give false.
     */
    public Boolean getDeleted() {
        return "True".equals(Deleted);
    }

    /**
     * Flattens the list with its toString, so with standard Java lists the elements A and B become
     * "[A, B]"; a null list clears StringFlags.
     */
    public void populateStringFlags() {
        if (Flags == null) {
            StringFlags = null;
        } else {
            StringFlags = Flags.toString();
        }
    }

    /**
     * Stores the doubles as decimal text, e.g. 40.5 becomes "40.5", so the parsing getters can
     * read them back.
     */
    public void setCoordinates(LatLng coordinates) {
        Latitude = "" + coordinates.latitude;
        Longitude = "" + coordinates.longitude;
    }

    public void setDistance(Float distance) {
        this.Distance = distance;
    }

    /**
     * Missing or empty coordinates yield (0, 0) instead of null; text that is not a number makes
     * parseDouble throw NumberFormatException.
     */
    public com.google.android.gms.maps.model.LatLng getCoordinates() {
        if (Latitude == null || Longitude == null || Latitude.equals("") || Longitude.equals("")) {
            return new com.google.android.gms.maps.model.LatLng(0, 0);
        }
        Double lat = Double.parseDouble(Latitude);
        Double lon = Double.parseDouble(Longitude);
        return new com.google.android.gms.maps.model.LatLng(lat, lon);
    }

    public Double getLatitude() {
        if (Latitude == null || Latitude.equals("")) {
            return 0.0;
        } else {
            return Double.valueOf(Latitude);
        }
    }

    public Double getLongitude() {
        if (Longitude == null || Longitude.equals("")) {
            return 0.0;
        } else {
            return Double.valueOf(Longitude);
        }
    }

    /**
     * Null becomes 0, so callers can compare the value without a null check.
     */
    public Integer getHomeStore() {
        return HomeStore == null ? 0 : HomeStore;
    }

    /**
     * Reads in exactly the order writeToParcel writes. The nullable list, integer and float are
     * each preceded by a presence byte, where 1 means a value follows.
     */
    protected Stores(Parcel in) {
        StoreID = in.readString();
        Description = in.readString();
        Image = in.readString();
        Address = in.readString();
        Address2 = in.readString();
        City = in.readString();
        State = in.readString();
        Zip = in.readString();
        Phone = in.readString();
        // The writer only emits 0 or 1, so testing for 1 here and for 0 below selects matching
        // branches.
        if (in.readByte() == 0x01) {
            Flags = new ArrayList<Object>();
            in.readList(Flags, Object.class.getClassLoader());
        } else {
            Flags = null;
        }
        Deleted = in.readString();
        StringFlags = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        if (in.readByte() == 0x00) {
            HomeStore = null;
        } else {
            HomeStore = in.readInt();
        }
        if (in.readByte() == 0x00) {
            Distance = null;
        } else {
            Distance = in.readFloat();
        }
        URL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StoreID);
        dest.writeString(Description);
        dest.writeString(Image);
        dest.writeString(Address);
        dest.writeString(Address2);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Zip);
        dest.writeString(Phone);
        if (Flags == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(Flags);
        }
        dest.writeString(Deleted);
        dest.writeString(StringFlags);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        if (HomeStore == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(HomeStore);
        }
        if (Distance == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeFloat(Distance);
        }
        dest.writeString(URL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild Stores from a Parcel, as every Parcelable
     * requires.
     */
    public static final Parcelable.Creator<Stores> CREATOR = new Parcelable.Creator<Stores>() {
        @Override
        public Stores createFromParcel(Parcel in) {
            return new Stores(in);
        }

        @Override
        public Stores[] newArray(int size) {
            return new Stores[size];
        }
    };

    /**
     * Builds three lines. The first is e.g. "12 - Main" and is the only bold line. The second is
     * the street, with any second address part after a space. The third is "City, ST 12345".
     */
    public SpannedString storeString() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(this.getStoreID() + " - " + this.getDescription());
        // The span covers only the text appended so far, and EXCLUSIVE_EXCLUSIVE keeps later
        // appends at its end from turning bold.
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String address = this.getAddress();
        if (this.getAddress2() != null) {
            address += " " + this.getAddress2();
        }
        sb.append("\n").append(address);
        String cityStateZip = this.getCity() + ", " + this.getState() + " " + this.getZip();
        sb.append("\n").append(cityStateZip).append("\n");
        return new SpannedString(sb);
    }
}
