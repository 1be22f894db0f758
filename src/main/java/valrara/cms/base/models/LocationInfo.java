package valrara.cms.base.models;

/**
 * Where an item sits in a store, as the item location web service reports it.
 */
public class LocationInfo {
    public String Aisle;
    public String Section;
    public String Shelf;
    public String Position;

    public LocationInfo() {
    }

    public LocationInfo(String aisle, String section, String shelf, String position) {
        Aisle = aisle;
        Section = section;
        Shelf = shelf;
        Position = position;
    }
}
