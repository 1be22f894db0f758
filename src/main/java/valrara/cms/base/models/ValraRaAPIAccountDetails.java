/*
 * Plain account record whose JSON key EmailAddress, or alternately Email, fills the Email field
 * through Gson. The only constructor records an error code.
 */
package valrara.cms.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValraRaAPIAccountDetails {

    public String FrqShopperNo = "";
    @SerializedName(value="EmailAddress", alternate={"Email"})
    public String Email = "";
    public String Address1 = "";
    public String Address2 = "";
    public String City = "";
    public String State = "";
    public String ZipCode = "";
    public String Phone = "";
    public String SecondaryPhone = "";
    public String FirstName = "";
    public String LastName = "";
    public String Birthday = "";
    public Boolean OptOutEmail;
    public Boolean OptOutDataSharing;

    public StoreInfo MyStoreInfo;
    public List<RewardSubscription> RewardSubscriptions;
    public List<EmailProgram> UserEmailSubscriptions;

    public String AvailablePoints;

    public String errCode;

    /**
     * Sets only errCode. The other string fields keep their "" initializers, and the Boolean,
     * store, list and points fields stay null.
     */
    public ValraRaAPIAccountDetails(String errCode) {
        this.errCode = errCode;
    }
}
