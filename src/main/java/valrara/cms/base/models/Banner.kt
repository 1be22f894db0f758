package valrara.cms.base.models

import com.google.gson.annotations.SerializedName

/**
 * A main menu banner. Two feeds send banners under different names:
 * - the banner service (BannerWebService) and MROBanner.toBanner use the constructor's names
 *   banneritemid, imageurl, startdate, enddate, hasVideo, displayall, basemodels_User, ordernumber,
 *   imagemaptext, imagemapurl and pagetext;
 * - the legacy web service sends Image, Description, RedirectUrl, SplashImage and OrderNum.
 * The screens read the second set, so each of those is a field that Gson fills from either name:
 * image from "imageurl" or "Image", Description from "pagetext" or "Description", RedirectUrl from
 * "imagemapurl" or "RedirectUrl", OrderNum from "ordernumber" or "OrderNum". splashImage comes only
 * from "SplashImage". The other constructor values are kept under their own names.
 */
class Banner(
    val banneritemid: String? = null,
    imageurl: String? = null,
    val startdate: String? = null,
    val enddate: String? = null,
    val hasVideo: String? = null,
    val displayall: String? = null,
    val basemodels_User: String? = null,
    ordernumber: String? = null,
    val imagemaptext: String? = null,
    imagemapurl: String? = null,
    pagetext: String? = null
) {
    @SerializedName(value = "imageurl", alternate = ["Image"])
    var image: String = imageurl ?: ""

    @SerializedName(value = "pagetext", alternate = ["Description"])
    var Description: String? = pagetext

    @SerializedName(value = "imagemapurl", alternate = ["RedirectUrl"])
    var RedirectUrl: String? = imagemapurl

    @JvmField
    @SerializedName(value = "ordernumber", alternate = ["OrderNum"])
    var OrderNum: String? = ordernumber

    @SerializedName("SplashImage")
    var splashImage: String? = null
}
