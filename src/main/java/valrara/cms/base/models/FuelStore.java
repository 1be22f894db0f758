package valrara.cms.base.models;

import com.google.android.gms.maps.model.LatLng;

/**
 * A fuel station from the fuel store service. Distance is filled in on the device (meters).
 */
public class FuelStore {
    public String StoreAddress;
    public String Phone;
    private String Latitude;
    private String Longitude;
    public Float Distance;

    /**
     * Same rule as Stores.getCoordinates: a missing coordinate yields (0, 0).
     */
    public LatLng getCoordinates() {
        if (Latitude == null || Longitude == null || Latitude.equals("") || Longitude.equals("")) {
            return new LatLng(0, 0);
        }
        return new LatLng(Double.parseDouble(Latitude), Double.parseDouble(Longitude));
    }
}
