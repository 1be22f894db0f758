/*
 * Creates a named shopping list through LoyaltyRepository, then adds each key of the ids map to it
 * as an item, using the map's value as the quantity. Results reach the caller only through the
 * callback.
 */
package valrara.cms.base.repositories

import valrara.cms.base.models.CustomItem
import valrara.cms.base.models.EcomAdSpace
import valrara.cms.base.models.ListObject
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.utils.TextFixer

internal suspend fun createShoppingListAndAddItems(
    name: String,
    ids: HashMap<ListObject, Int>,
    callback: GenericCallback
) {
    try {
        val responseWrapper = LoyaltyRepository.createShoppingList(name)
        // A null body returns without any callback call, so the caller hears nothing.
        val response = responseWrapper.body ?: return
        // The list is created even when there are no items, and the callback then reports success.
        if (ids.isEmpty()) {
            callback.handleResponse(true, null)
            return
        }
        val items = ids.keys
        for (item in items) {
            var description: String? = null
            var quantity = 1
            // Item text is brand, a space, then title, each skipped when null or empty: brand
            // "Acme" and title "Milk" gives "Acme Milk" before TextFixer runs.
            if (item is EcomAdSpace) {
                val fullDescription = StringBuilder()
                if (!item.storedBrand.isNullOrEmpty())
                    fullDescription.append("${item.storedBrand} ")
                if (!item.storedTitle.isNullOrEmpty())
                    fullDescription.append(item.storedTitle)
                description = TextFixer.fixText(fullDescription.toString()).toString()
                // A missing quantity falls back to 1.
                quantity = ids[item] ?: 1
            } else if (item is CustomItem) {
                description = item.Description
                quantity = ids[item] ?: 1
            }

            // Any other item type leaves description null, so no item is added for it. The
            // callback fires once per item, so three items give three calls.
            if (description != null) {
                LoyaltyRepository.addItemToList(response.ShoppingListID, description, quantity.toString())
                callback.handleResponse(true, null)
            } else {
                callback.handleResponse(false, null)
            }
        }
    } catch (e: Exception) {
        // Failures are reported to the callback
        callback.handleResponse(false, null)
    }
}
