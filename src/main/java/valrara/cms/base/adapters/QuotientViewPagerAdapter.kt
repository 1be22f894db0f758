/*
 * Supplies the coupon screen's pager pages: positions 0 and 1 are coupon list pages built with
 * false and true, and any other position gives the map page.
 */
package valrara.cms.base.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import valrara.cms.base.views.activities.QuotientCouponActivity
import valrara.cms.base.views.activities.QuotientCouponActivity.CouponItemMapFragment
import valrara.cms.base.views.activities.QuotientCouponActivity.CouponPageFragment

class QuotientViewPagerAdapter(activity: QuotientCouponActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CouponPageFragment.instance(false)
            1 -> CouponPageFragment.instance(true)
            else -> CouponItemMapFragment.instance()
        }
    }

    override fun getItemCount(): Int {
        // Fixed at three, so position 2 is the only one reaching the map branch.
        return 3

    }
}
