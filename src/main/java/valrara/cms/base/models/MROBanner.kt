/*
 * Holds banner content and turns it into a Banner, filling fixed values where this type has no
 * matching field: no video, no display-all, order "0" and no user. The two converters differ only
 * in the image they use: one takes the optional mobile image, the other the cover image. A link
 * that starts with a slash gets the app's banner base URL put in front of it.
 */
package valrara.cms.base.models

import android.app.Application
import valrara.cms.base.R

data class MROBanner(
    val title: String,
    val subtitle: String?,
    val endDate: String,
    val link: String?,
    val coverImage: String,
    val mobileImage: String?,
    val text: String,
    val publishDate: String
){
    /**
     * Example for imagemapurl: link "/offers" becomes the afs_banner_image_url string followed by
     * "/offers", a full URL passes through unchanged, and a null link gives an empty string.
     */
    fun toBanner(app: Application,nextID: String) = Banner(
        banneritemid = nextID,
        imageurl = mobileImage,
        startdate = publishDate.split(*charArrayOf()).get(0),
        enddate = endDate.split(*charArrayOf()).get(0),
        hasVideo = "False",
        displayall = "False",
        basemodels_User = null,
        ordernumber = "0",
        imagemaptext = subtitle,
        imagemapurl = link.let{ if(it!=null && it.startsWith('/')) {app.getString(R.string.afs_banner_image_url)} else{""}}+link.orEmpty(),
        pagetext = title
    )

    /**
     * Same as toBanner, except that it uses coverImage, which is non-null, in place of the
     * nullable mobileImage.
     */
    fun toBannerFromARO(app: Application,nextID: String) = Banner(
        banneritemid = nextID,
        imageurl = coverImage,
        startdate = publishDate.split(*charArrayOf()).get(0),
        enddate = endDate.split(*charArrayOf()).get(0),
        hasVideo = "False",
        displayall = "False",
        basemodels_User = null,
        ordernumber = "0",
        imagemaptext = subtitle,
        imagemapurl = link.let{ if(it!=null && it.startsWith('/')) {app.getString(R.string.afs_banner_image_url)} else{""}}+link.orEmpty(),
        pagetext = title
    )
}
