/*
 * Supplies the rewards screen's pager pages: position 0 is the available tab, 1 the receipt tab,
 * and any other position the savings tab.
 */
package valrara.cms.base.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import valrara.cms.base.views.activities.RewardsActivity
import valrara.cms.base.views.activities.RewardsActivity.AvailableTabFragment
import valrara.cms.base.views.activities.RewardsActivity.ReceiptTabFragment
import valrara.cms.base.views.activities.RewardsActivity.SavingsTabFragment

class RewardsViewPagerAdapter(activity: RewardsActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> AvailableTabFragment.instance()
            1 -> ReceiptTabFragment.instance()
            else -> SavingsTabFragment.instance()
        }
    }

    override fun getItemCount(): Int {
        // Fixed at three, so position 2 is the only one reaching the savings branch.
        return 3

    }
}
