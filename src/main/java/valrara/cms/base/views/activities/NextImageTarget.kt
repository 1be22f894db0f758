/*
 * Picasso target that puts a loaded bitmap into the ImageSwitcher's hidden view and then flips to
 * it, so the switcher's transition shows the change. Failures and the placeholder stage do
 * nothing.
 */
package valrara.cms.base.views.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageSwitcher
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class NextImageTarget(private val imageSwitcher: ImageSwitcher) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        (imageSwitcher.nextView as ImageView).setImageBitmap(bitmap)
        imageSwitcher.showNext()
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
