package valrara.cms.base.models

/**
 * The customer body of the loyalty API's register and update calls. Only the values that are set
 * are sent, since Gson leaves null fields out. It carries two sets of names, each sent under its
 * own name:
 * - registration (register, registerFromSkeleton): StoreEmail, Password, SQ_Question, SQ_Answer,
 *   DeliveryAddress, DeliveryAddress2, DeliveryZipCode, Phone, PhoneTwo, FirstName, LastName,
 *   Birthday, RecentStore, SuppressEmails, CreationDate, PhoneTwoValidated, StoreEmailInterests;
 * - update (updateCustomer): Email, FirstName, LastName, SecurityQuestion, SecurityAnswer, Zip,
 *   Phone, SecondaryPhone, MyStore, Address1, Address2, City, OptOutEmail, OptOutDataSharing and
 *   RewardSubscriptions.
 * The same customer field goes by Email or StoreEmail, SecurityQuestion or SQ_Question,
 * SecurityAnswer or SQ_Answer, Zip or DeliveryZipCode, Address1 or DeliveryAddress, Address2 or
 * DeliveryAddress2, SecondaryPhone or PhoneTwo, and MyStore or RecentStore. Flags are the text
 * "True"/"False" (SuppressEmails "true"/"false").
 */
data class RegistrationBody(
    var StoreEmail: String? = null,
    var Password: String? = null,
    var SQ_Question: String? = null,
    var SQ_Answer: String? = null,
    var DeliveryAddress: String? = null,
    var DeliveryAddress2: String? = null,
    var DeliveryZipCode: String? = null,
    var Phone: String? = null,
    var PhoneTwo: String? = null,
    var FirstName: String? = null,
    var LastName: String? = null,
    var Birthday: String? = null,
    var RecentStore: String? = null,
    var SuppressEmails: String? = null,
    var CreationDate: String? = null,
    var PhoneTwoValidated: String? = null,
    var StoreEmailInterests: ArrayList<String>? = null,
    var Email: String? = null,
    var SecurityQuestion: String? = null,
    var SecurityAnswer: String? = null,
    var Zip: String? = null,
    var SecondaryPhone: String? = null,
    var MyStore: String? = null,
    var Address1: String? = null,
    var Address2: String? = null,
    var OptOutEmail: String? = null,
    var OptOutDataSharing: String? = null,
    var RewardSubscriptions: List<String>? = null,
    var City: String? = null
)
