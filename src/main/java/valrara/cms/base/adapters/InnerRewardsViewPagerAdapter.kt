/*
 * Builds the pages of a rewards pager from one loyalty overview response, choosing the page set
 * from string resource flags. When afs_rewards_no_points_no_credit is "1" there are two pages
 * (level progress, then instant rewards); otherwise a perks summary page comes first, making
 * three. onBindViewHolder splits the offers again on every bind and calls one of three bind
 * overloads by position. Each overload shows only its own tab inside the shared RewardPerksBinding
 * layout, so a recycled holder can serve any position. Taps on the perks page's credit or points
 * figures go to the Listener.
 */
package valrara.cms.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import valrara.cms.base.R
import valrara.cms.base.databinding.RewardPerksBinding
import valrara.cms.base.models.AFSRewardListObject
import valrara.cms.base.models.ValraRaLoyaltyOffer
import valrara.cms.base.models.ValraRaLoyaltyOverviewResponse
import valrara.cms.base.utils.Extensions
import java.text.NumberFormat

class InnerRewardsViewPagerAdapter(
	private val activity: FragmentActivity,
	private val isGrocery: Boolean,
	private val overview: ValraRaLoyaltyOverviewResponse,
	private val listener: Listener): RecyclerView.Adapter<InnerRewardsViewPagerAdapter.ViewHolder>(){

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder.from(parent)
	}

	override fun getItemCount(): Int {
		// The flag is read on every call, and this count must match the position branches in
		// onBindViewHolder so that each position reaches a bind overload.
		return if (activity.getString(R.string.afs_rewards_no_points_no_credit) == "1") 2 else 3
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val instantAdataLoyalty = mutableListOf<AFSRewardListObject>()
		val levelProgress = mutableListOf<ValraRaLoyaltyOffer>()

		instantAdataLoyalty.addAll(overview.Premiums)

		// Offers whose QualifierLevel is exactly "Accumulated" go to the level page; every other
		// offer joins the premiums on the instant page.
		overview.Offers.forEach {
			if (it.QualifierLevel == "Accumulated") {
				levelProgress.add(it)
			} else {
				instantAdataLoyalty.add(it)
			}
		}

		// The sort is stable and ascending, so a premium and an offer with equal AssociatedDate
		// keep their order, with the premium first.
		instantAdataLoyalty.sortBy { it.AssociatedDate }
		// Without the perks page the positions shift down by one: level progress is 0 and instant
		// rewards is 1.
		if (activity.getString(R.string.afs_rewards_no_points_no_credit) == "1") {
			when (position) {
				0 -> holder.bind(activity, isGrocery, levelProgress)
				1 -> holder.bind(activity, instantAdataLoyalty)
			}
		} else {
			when (position) {
				0 -> holder.bind(activity, isGrocery, overview, listener)
				1 -> holder.bind(activity, isGrocery, levelProgress)
				2 -> holder.bind(activity, instantAdataLoyalty)
			}
		}
	}

	/**
	 * The toggle is true when the wallet credit figure is tapped and false when the points figure
	 * is tapped.
	 */
	interface Listener {
		fun showCreditAndPointsHistory(toggle: Boolean)
	}

	class ViewHolder private constructor(val binding: RewardPerksBinding): RecyclerView.ViewHolder(binding.root) {
		/**
		 * Fills the perks summary tab: thumbnails, points, progress bar, credit and text colours,
		 * in grocery or fuel style.
		 */
		fun bind(activity: FragmentActivity, isGrocery: Boolean, overview: ValraRaLoyaltyOverviewResponse, listener: Listener) {
			// Reset binding for some view holders that might be reused
			binding.apply {
				perksTab.visibility = View.VISIBLE
				levelTab.visibility = View.GONE
				instantTab.visibility = View.GONE
			}

			if (activity.getString(R.string.afs_rewards_no_points_yes_credit) == "1") { //-- HIDE POINTS
				binding.tvSecondBox.visibility = View.GONE //-- POINTS
				binding.perkPointsEarned.visibility = View.GONE //-- NUMBER OF POINTS
				binding.tvThirdBox.visibility = View.GONE //-- NEEDED FOR NEXT STAR
				binding.perkPointsNeeded.visibility = View.GONE //-- POINT GOAL NUMBER
				binding.pointsInfo.visibility = View.GONE //-- (i) INFO ICON
				binding.ivProgressBar.visibility = View.GONE //-- PROGRESS BAR
			}

			// The thumbnail views are shown only when the app_id resource equals "142" and are
			// hidden otherwise, so a reused holder never keeps a stale state.
			if (activity.getString(R.string.app_id) == "142") {
				binding.apply {
					rewardsThumbnail.visibility = View.VISIBLE
					rewardsThumbnail2.visibility = View.VISIBLE
					ivThumbnail.visibility = View.VISIBLE
					ResourcesCompat.getDrawable(activity.resources, R.drawable.reward_thumbnail, null)?.let {
						ivThumbnail.setImageDrawable(it)
					}
				}
			} else {
				binding.apply {
					rewardsThumbnail.visibility = View.GONE
					rewardsThumbnail2.visibility = View.GONE
					ivThumbnail.visibility = View.GONE
				}
			}

			// Only the first Points entry counts; an empty list or a null value gives 0.
			val rewardPoints = if (overview.Points.isNotEmpty() && overview.Points[0].Points != null) {
				overview.Points[0].Points!!
			} else {
				0
			}

			// getProgramInfo is an extension declared in Extensions, so `with` brings it into
			// scope; its percentFill and pointsToNextReward feed the grocery branch.
			val programInfo = with(Extensions) { rewardPoints.getProgramInfo(activity.getString(R.string.app_id)) }
			val numberFormat = NumberFormat.getCurrencyInstance()

			val textColor = ResourcesCompat.getColor(activity.resources, if (isGrocery) R.color.olivegreen else R.color.fuelRed, null)

			binding.perkAvailableWalletCredit.setTextColor(textColor)
			binding.perkPointsNeeded.setTextColor(textColor)

			binding.ivProgressBar.setImageDrawable(
				ResourcesCompat.getDrawable(
					activity.resources,
					if (isGrocery) R.drawable.progress_grocery else R.drawable.progress_fuel,
					null
				)
			)

			if (isGrocery) {
				// Drawable levels run from 0 to 10000, so percentFill is scaled as a fraction:
				// 0.25 gives level 2500, a quarter-filled bar.
				binding.ivProgressBar.drawable.level = (10000 * programInfo.percentFill).toInt()

				binding.tvFirstBox.text = activity.getString(R.string.reward_grocery_walletCredit)
				binding.perkAvailableWalletCredit.text = numberFormat.format(
					if (overview.Credits.isNotEmpty()) overview.Credits[0].Balance ?: 0f else 0f
				)
				binding.perkAvailableWalletCredit.setOnClickListener { listener.showCreditAndPointsHistory(true) }
				binding.perkPointsEarned.text = "$rewardPoints"
				binding.perkPointsEarned.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.green_border_text, null)
				binding.perkPointsEarned.setOnClickListener { listener.showCreditAndPointsHistory(false) }
				binding.tvSecondBox.text = activity.getString(R.string.reward_grocery_pointsEarned)
				binding.perkPointsNeeded.text = "${programInfo.pointsToNextReward}"
				binding.tvThirdBox.text = activity.getString(R.string.reward_grocery_pointsNeeded)
				binding.perkAsteriskMessage.text = activity.getString(R.string.reward_grocery_asteriskMsg)
			} else {
				binding.tvFirstBox.text = activity.getString(R.string.reward_fuel_walletCredit)

				val cpg: Float = if (overview.FuelRewards.isNotEmpty()) {
					// The string is parsed to a float and capped at 1, and an unparseable value
					// gives 0. For example, "1.35" becomes 1 and shows as the currency amount for
					// 1 followed by "/gal".
					overview.FuelRewards[0].RewardSubscriptionAvailableCentsPerGallon.toFloatOrNull()?.let { if (it > 1f) 1f else it } ?: 0f
				} else 0f

				binding.perkAvailableWalletCredit.text =
					"${numberFormat.format(cpg)}/gal"
				binding.perkPointsEarned.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.red_border_text, null)
				binding.perkPointsEarned.text = "$rewardPoints"
				binding.tvSecondBox.text = activity.getString(R.string.reward_fuel_pointsEarned)
				// In fuel mode the third figure shows the credit balance rather than
				// pointsToNextReward.
				binding.perkPointsNeeded.text = numberFormat.format(
					if (overview.Credits.isNotEmpty()) overview.Credits[0].Balance ?: 0f else 0f
				)
				binding.tvThirdBox.text = activity.getString(R.string.reward_fuel_pointsNeeded)
				binding.perkAsteriskMessage.text = activity.getString(R.string.reward_fuel_asteriskMsg)
			}
		}

		/**
		 * Fills the level progress tab with the "Accumulated" offers and an info dialog whose text
		 * depends on isGrocery.
		 */
		fun bind(activity: FragmentActivity, isGrocery: Boolean, levelProg: List<ValraRaLoyaltyOffer>) {
			binding.perksTab.visibility = View.GONE
			binding.levelTab.visibility = View.VISIBLE
			binding.instantTab.visibility = View.GONE

			binding.lvLevels.adapter = AFSLevelPromotionValraRaLoyaltyAdapter(activity, levelProg, isGrocery)
			binding.btnLevelInfo.setOnClickListener {
				AlertDialog.Builder(activity)
					.setTitle("Additional Information")
					.setMessage(activity.getString(if (isGrocery) R.string.reward_grocery_levelMsg else R.string.reward_fuel_levelMsg))
					.setCancelable(false)
					.setNegativeButton(activity.getString(R.string.cancel), null)
					.show()
			}
			// The extra image is shown only when the no-points-no-credit flag is "1" and app_id
			// equals "113".
			if (activity.getString(R.string.afs_rewards_no_points_no_credit) == "1" && activity.getString(R.string.app_id) == "113"){
				binding.reynoldsImage.visibility = View.VISIBLE
			}
		}

		/**
		 * Fills the instant rewards tab with the premiums and non-accumulated offers already
		 * sorted by date.
		 */
		fun bind(activity: FragmentActivity, instantValraRaLoyalty: List<AFSRewardListObject>) {
			binding.apply {
				perksTab.visibility = View.GONE
				levelTab.visibility = View.GONE
				instantTab.visibility = View.VISIBLE
			}

			binding.availableGrid.adapter =
				AFSRewardInstantListValraRaLoyaltyAdapter(activity, instantValraRaLoyalty)
			binding.btnInstantInfo.setOnClickListener {
				AlertDialog.Builder(activity)
					.setTitle("Additional Information")
					.setMessage(activity.getString(R.string.reward_instantMsg))
					.setCancelable(false)
					.setNegativeButton(activity.getString(R.string.cancel), null)
					.show()
			}
		}

		companion object {
			fun from(parent: ViewGroup): ViewHolder {
				val layoutInflater = LayoutInflater.from(parent.context)
				// The layout is inflated without attaching it, because the RecyclerView adds the
				// holder's root itself.
				val binding = RewardPerksBinding.inflate(layoutInflater, parent, false)
				return ViewHolder(binding)
			}
		}
	}
}
