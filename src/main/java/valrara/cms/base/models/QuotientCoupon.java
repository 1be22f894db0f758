/*
 * Holds one offer's text fields, a promotion flag and an item list. contains searches summary,
 * brand and description ignoring case, and getCategoryName never returns null.
 */
package valrara.cms.base.models;

import java.util.List;

public class QuotientCoupon {

    public String offerId, offerSummary, brandName, offerDescription, offerImage1, offerDisclaimer, offerExpiryDate, offerActiveDate,
            activationLimit;
    /**
     * Private, and the constructor does not set it, so getCategoryName gives "No Category" until
     * it is assigned.
     */
    private String categoryName;
    public Boolean isPromoted;
    public List<String> items;
    public String offerFinePrint;

    /**
     * Leaves activationLimit, categoryName and offerFinePrint unset; items keeps the list
     * reference passed in.
     */
    public QuotientCoupon(String offerId, String offerSummary, String brandName, String offerDescription, String offerImage1,
                          String offerDisclaimer, String offerExpiryDate, String offerActiveDate, Boolean isPromoted, List<String> items) {
        this.offerId = offerId;
        this.offerSummary = offerSummary;
        this.brandName = brandName;
        this.offerDescription = offerDescription;
        this.offerImage1 = offerImage1;
        this.offerDisclaimer = offerDisclaimer;
        this.offerExpiryDate = offerExpiryDate;
        this.offerActiveDate = offerActiveDate;
        this.isPromoted = isPromoted;
        this.items = items;
    }

    public Boolean contains(CharSequence s) {
        String lowerCaseSearch = s.toString().toLowerCase();
        if(offerSummary != null) {
            if(offerSummary.toLowerCase().contains(lowerCaseSearch)) return true;
        }
        if(brandName != null) {
            if(brandName.toLowerCase().contains(lowerCaseSearch)) return true;
        }
        // The description decides the result once summary and brand miss; if it is null as well,
        // the answer is false.
        if(offerDescription != null) return offerDescription.toLowerCase().contains(lowerCaseSearch);
        return false;
    }

    public String getCategoryName() {
        if(this.categoryName == null) return "No Category";
        return this.categoryName;
    }
}
