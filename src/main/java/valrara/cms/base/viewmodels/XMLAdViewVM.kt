/*
 * Downloads an ad flyer's XML, turns its Page and AdSpace elements into ad spaces grouped by page
 * image name, and publishes them through LiveData along with the current page's image URL and a
 * page-count title. It also loads coupons and indexes them by padded UPC so that ad items can be
 * matched to coupons. The order of calls matters: _currentAd must be set before processFlyer or
 * loadPage, since both dereference it with !!. processFlyer fills sortedPages, which loadPage,
 * nextImage and previousImage read. parseCoupon fills couponItemMap, which getAssociatedCoupon
 * reads.
 */
package valrara.cms.base.viewmodels

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.models.CouponDisplayItem
import valrara.cms.base.models.EcomAdPage
import valrara.cms.base.models.EcomAdSpace
import valrara.cms.base.models.EcomValraRaAd
import valrara.cms.base.models.EcomItem
import valrara.cms.base.models.EcomStore
import valrara.cms.base.repositories.LoyaltyRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.w3c.dom.Element

import java.net.URL

import javax.xml.parsers.DocumentBuilderFactory

class XMLAdViewVM(val app: Application) : AndroidViewModel(app) {
    /**
     * Public and mutable, so callers assign the ad directly; a null value makes processFlyer stop
     * early and makes loadPage throw.
     */
    val _currentAd = MutableLiveData<EcomValraRaAd>()
    val currentAd: LiveData<EcomValraRaAd>
        get() = _currentAd

    private val _currentImageURL = MutableLiveData<String?>()
    val currentImageURL: LiveData<String?>
        get() = _currentImageURL

    /**
     * Maps each page ImageName to the ad spaces on that page; it is published once, at the end of
     * a processFlyer run that found stores.
     */
    private val _currentAdSpaceHash = MutableLiveData<HashMap<String, List<EcomAdSpace>>?>()
    val currentAdSpaceHash: LiveData<HashMap<String, List<EcomAdSpace>>?>
        get() = _currentAdSpaceHash

    private val _couponList = MutableLiveData<List<CouponDisplayItem>>()
    val couponList: LiveData<List<CouponDisplayItem>>
        get() = _couponList

    //coupons keyed by their UPC padded to 15 digits
    val couponItemMap: MutableMap<String, MutableList<CouponDisplayItem>> by lazy { mutableMapOf() }

    /**
     * currentPage is a zero-based index into sortedPages. currentFlyerPageNum is the page count
     * used for wrapping and for the title; nothing in this class assigns it, so callers must set
     * it.
     */
    var currentPage = 0
    var currentFlyerPageNum = 0
    /**
     * Stays null until processFlyer finds stores; while it is null, loadPage only updates the
     * title.
     */
    private var sortedPages: List<String>? = null
    var adPages: List<EcomAdPage>? = null
    private val repo = LoyaltyRepository(app)
    private val _actionBarTitle = MutableLiveData<String?>()
    val actionBarTitle: LiveData<String?>
        get() = _actionBarTitle

    /**
     * A null response body gives an empty list. The Job is returned so a caller can join it before
     * indexing coupons.
     */
    fun loadCoupons(): Job {
        return viewModelScope.launch {
            _couponList.value =
                repo.getCoupons().body?.toDisplayItems()
                    ?: mutableListOf()
        }
    }

    /**
     * Each UPC is left-padded with zeros to 15 characters, so "12345" becomes "000000000012345";
     * UPCs of 15 or more characters stay unchanged. Calling this twice for the same coupon adds it
     * twice under each UPC.
     */
    fun parseCoupon(coupon: CouponDisplayItem): Job {
        return viewModelScope.launch {
            val tempUPCList = coupon.coupon.items
            tempUPCList.forEach { upc ->
                val tempUPC = upc.padStart(15, '0')
                if (!couponItemMap.containsKey(tempUPC)) {
                    couponItemMap[tempUPC] = mutableListOf()
                }
                couponItemMap[tempUPC]?.add(coupon)
            }
        }
    }

    fun isLoggedOn(): Boolean {
        val dbHelper = SQLDbHelper.getDbHelper(app.applicationContext)
        return dbHelper.isLoggedOn()
    }

    /**
     * Downloads the XML file of the current Ecommerce ad and parses its stores,
     * pages and ad spaces.
     */
    fun processFlyer() {
        viewModelScope.launch {
            //1st pull the xml document
            val document = try {
                // Both the network read and the XML parse run on the IO dispatcher. Any failure,
                // including a null currentAd, ends the coroutine and leaves every LiveData
                // unchanged.
                withContext(Dispatchers.IO) {
                    val dbFactory = DocumentBuilderFactory.newInstance()
                    val dBuilder = dbFactory.newDocumentBuilder()
                    val doc = URL(currentAd.value!!.ECommXML).openStream().use { inStream ->
                        dBuilder.parse(inStream)
                    }
                    // normalize merges adjacent text nodes, so later child-node walks see a
                    // consistent tree.
                    doc.documentElement?.normalize()
                    doc
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@launch
            }

            val storeList = arrayListOf<EcomStore>()
            val adSpaceHash: HashMap<String, List<EcomAdSpace>> = hashMapOf()
            // adPages is replaced at the start of every run, so pages from an earlier flyer are
            // dropped even when no stores are found this time.
            adPages = ArrayList()

            //Find All Stores
            try {
                // If a Store element fails to parse, the stores read before it are kept, and pages
                // are still processed when at least one store was read.
                val nodeList = document.getElementsByTagName("Store")
                for (i in 0 until nodeList.length) {
                    val storeName = (nodeList.item(i) as Element).getAttribute("Name")
                    val adDate = (nodeList.item(i) as Element).getAttribute("AdDate")
                    val startDate = (nodeList.item(i) as Element).getAttribute("StartDate")
                    val endDate = (nodeList.item(i) as Element).getAttribute("EndDate")
                    //Create a Store Object and set
                    storeList.add(EcomStore(storeName, adDate, startDate, endDate))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            //Pages are only processed when stores were found
            if (storeList.size > 0) {

                //Find all pages
                val nodeList = document.getElementsByTagName("Page")
                // Each iteration appends exactly one page before reading adPages!![i], so index i
                // of the list always matches this node.
                for (i in 0 until nodeList.length) {
                    (adPages as ArrayList<EcomAdPage>).add(
                        EcomAdPage(
                        (nodeList.item(i) as Element).getAttribute("PageNumber"),
                        (nodeList.item(i) as Element).getAttribute("Section"),
                        (nodeList.item(i) as Element).getAttribute("ImageName")
                    )
                    )

                    //Find Ad Space Nodes under this page
                    nodeList.item(i).childNodes.apply {
                        // Only direct children are walked, and the nodeName check skips text and
                        // other non-AdSpace nodes.
                        for (n in 0 until length) {
                            val adSpaceNode = item(n)
                            if (adSpaceNode.nodeName == "AdSpace") {
                                // An existing list is reused, so pages that share an ImageName
                                // collect their ad spaces under one key.
                                var adSpaceList =
                                    (adSpaceHash[adPages!![i].ImageName] as MutableList<EcomAdSpace>?)
                                        ?: mutableListOf()
                                val adSpace = EcomAdSpace(
                                    brandName = (adSpaceNode as Element).getAttribute("brandName"),
                                    AdSpaceID = adSpaceNode.getAttribute("AdSpaceID"),
                                    UPC = adSpaceNode.getAttribute("UPC"),
                                    StartDate = adSpaceNode.getAttribute("StartDate"),
                                    EndDate = adSpaceNode.getAttribute("EndDate"),
                                    Height = adSpaceNode.getAttribute("Height"),
                                    Width = adSpaceNode.getAttribute("Width"),
                                    OffsetX = adSpaceNode.getAttribute("OffsetX"),
                                    OffsetY = adSpaceNode.getAttribute("OffsetY"),
                                    Category = adSpaceNode.getAttribute("Category")
                                )

                                //Process Items Under Ad space
                                adSpaceNode.childNodes.apply {
                                    for (j in 0 until length) {
                                        val adItem = item(j)
                                        if (adItem.nodeName == "Item") {
                                            adSpace.itemList.add(
                                                EcomItem(
                                                    ItemName = (adItem as Element).getAttribute("ItemName"),
                                                    ItemValue = adItem.getAttribute("ItemValue"),
                                                    Height = adItem.getAttribute("Height"),
                                                    Width = adItem.getAttribute("Width"),
                                                    OffsetX = adItem.getAttribute("OffsetX"),
                                                    OffsetY = adItem.getAttribute("OffsetY")
                                                )
                                            )
                                        }
                                    }
                                }

                                // Bounds are set only when Height and Width both parse to positive
                                // values other than 999. For example, OffsetX "10" and Width "50"
                                // give minX "10" and maxX "60"; OffsetY "5" and Height "20" give
                                // minY "5" and maxY "25".
                                if ((adSpace.Height.toIntOrNull() ?: 0) > 0 && adSpace.Height.toIntOrNull() != 999 &&
                                    (adSpace.Width.toIntOrNull() ?: 0) > 0 && adSpace.Width.toIntOrNull() != 999
                                ) {
                                    adSpace.minX = adSpace.OffsetX
                                    adSpace.maxX = (adSpace.OffsetX.toInt() + adSpace.Width.toInt()).toString()
                                    adSpace.minY = adSpace.OffsetY
                                    adSpace.maxY = (adSpace.OffsetY.toInt() + adSpace.Height.toInt()).toString()
                                } else {
                                    // Look for the item with the largest summed offset and width
                                    var maxItem: EcomItem? = null
                                    adSpace.itemList.forEach {
                                        if (maxItem == null ||
                                            (maxItem!!.OffsetX.toInt() + maxItem!!.Width.toInt()) < (it.OffsetX.toInt() + it.Width.toInt())
                                        ) {
                                            maxItem = it
                                        }
                                    }
                                }

                                // The list is written back to the map because a newly created list
                                // is not in the map yet.
                                adSpaceList.add(adSpace)
                                adSpaceHash[adPages!![i].ImageName] = adSpaceList
                            }
                        }
                    }
                }

                //Sort the page image names by the number after the first "_"
                val keySet = adSpaceHash.keys
                // Sorts the keys by the integer in the segment after the first underscore, so
                // "page_2" comes before "page_10", unlike plain string order. Only images with at
                // least one AdSpace are keys, so pages without ad spaces are absent here.
                sortedPages = keySet.sortedWith { str1, str2 ->
                    when {
                        str1.split("_")[1].toInt() < str2.split("_")[1].toInt() -> -1
                        str1.split("_")[1].toInt() > str2.split("_")[1].toInt() -> 1
                        else -> 0
                    }
                }

                // This runs on the main dispatcher of viewModelScope, so setting value directly is
                // allowed.
                _currentAdSpaceHash.value = adSpaceHash
            }

        }
    }

    /**
     * Shows the image of the requested page and updates the page title.
     */
    fun loadPage(requestedPageNum: Int) {
        // An index outside sortedPages throws, and nextImage and previousImage catch this. The
        // name gets ".jpg" and is looked up in the ad's Image map, and spaces in the result become
        // %20. For example, "page_1" resolves through the "page_1.jpg" entry.
        sortedPages?.let { curList ->
            if (curList.isNotEmpty()) {
                currentImageName = curList[requestedPageNum] + ".jpg"
                _currentImageURL.value =
                    (currentAd.value!!.Image.get(currentImageName!!) as String).replace(
                        " ",
                        "%20"
                    )
            }
        }
        // The title uses currentPage, not requestedPageNum, so callers set currentPage first. With
        // currentPage 0 and 12 pages, the title is "1/12".
        _actionBarTitle.value = "${currentPage + 1}/${currentFlyerPageNum}"
    }

    /**
     * Goes to the previous page, wrapping around to the last one.
     */
    fun previousImage() {
        // The decrement happens before wrapping: with 12 pages, page 0 becomes -1 and then 11.
        currentPage--
        try {
            if (currentPage < 0) {
                currentPage = currentFlyerPageNum - 1
            }
            loadPage(currentPage)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // The fallback loadPage is outside the try, so an exception thrown here reaches the
            // caller.
            currentPage = 0
            loadPage(currentPage)
        }
    }

    /**
     * Goes to the next page, wrapping around to the first one.
     */
    fun nextImage() {
        try {
            // With 12 pages, page 11 becomes 12 and wraps to 0. If currentFlyerPageNum is 0, every
            // call lands on page 0.
            currentPage++
            if (currentPage >= currentFlyerPageNum) {
                currentPage = 0
            }
            loadPage(currentPage)
        } catch (ex: Exception) {
            ex.printStackTrace()
            currentPage = 0
            loadPage(currentPage)
        }
    }

    /**
     * loadPage sets currentImageName to the file name it looked up; this class never assigns
     * currentImageBitmap.
     */
    var currentImageName: String? = null
    var currentImageBitmap: Bitmap? = null

    /**
     * Returns the coupons linked to the given UPC.
     */
    fun getAssociatedCoupon(upc: String): List<CouponDisplayItem> {
        // The UPC is padded the same way as in parseCoupon so that the keys match. An unknown UPC
        // gives an empty list.
        return couponItemMap[upc.padStart(15, '0')] ?: mutableListOf()
    }

    /**
     * Determines if item is between 2 values
     */
    fun isBetween(searchValue: Float, minValue: Float, maxValue: Float): Boolean {
        // Both ends are inclusive, so 5 lies between 5 and 10, and so does 10.
        if (minValue <= searchValue && searchValue <= maxValue) {
            return true
        }
        return false
    }
}
