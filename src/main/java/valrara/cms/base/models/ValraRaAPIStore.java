/*
 * Carries raw store fields and maps them into a Stores object through convertToStores.
 */
package valrara.cms.base.models;

public class ValraRaAPIStore {

    String StoreLongitude;
    String StoreAddress3;
    String StoreAddress2;
    String StoreAddress1;
    String StorePhone;
    String StoreZip;
    public String StoreNumber;
    String StoreLatitude;
    String StoreCity;
    String StoreState;
    public String StoreName;

    public Stores convertToStores(){
        // Arguments are positional, so their order must follow the Stores constructor.
        // StoreAddress3 is not passed, and four slots receive null.
        return new Stores(StoreNumber,
                StoreName,
                StoreAddress1,
                StoreAddress2,
                StoreCity,
                StoreState,
                StoreZip,
                StorePhone,
                null,
                StoreLatitude,
                StoreLongitude,
                null,
                null,
                null
        );
    }
}
