package valrara.cms.base.models;

/**
 * A coupon of the Youtech clipping screen; a clipped coupon can't be clipped again.
 */
public class YoutechCoupon {
    private boolean clipped;

    public boolean isClipped() {
        return clipped;
    }
}
