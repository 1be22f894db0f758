/*
 * Holds a shopper's registration record in nullable, mutable fields, including the chosen store, a
 * data-sharing opt-out flag and reward subscriptions, any of which may be absent.
 */
package valrara.cms.base.models

data class RegistrationResponse(
        var FrqShopperNo: String?,
        var Email: String?,
        var Address1: String?,
        var Address2: String?,
        var City: String?,
        var State: String?,
        var Zip: String?,
        var Phone: String?,
        var SecondaryPhone: String?,
        var FirstName: String?,
        var LastName: String?,
        var Birthday: String?,
        var MyStore: Stores?,
        var OptOutDataSharing: Boolean?,
        var RewardSubscriptions: List<RewardSubscription>?
)
