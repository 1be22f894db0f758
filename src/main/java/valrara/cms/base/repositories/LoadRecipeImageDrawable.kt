/*
 * Downloads an image with Picasso and wraps the bitmap in a BitmapDrawable built with the app's
 * resources.
 */
package valrara.cms.base.repositories

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import valrara.cms.base.repositories.LoyaltyRepository.app
import com.squareup.picasso.Picasso

@Throws(Exception::class)
fun loadRecipeImageDrawable(image: String): BitmapDrawable {
    val resources: Resources = app.resources
    // Picasso's get() blocks until the image loads and refuses to run on the main thread.
    val loadedBitmap = Picasso.get().load(image).get()
    return BitmapDrawable(resources, loadedBitmap)
}
