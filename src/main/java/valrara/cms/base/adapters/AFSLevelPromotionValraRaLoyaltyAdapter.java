package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import valrara.cms.base.databinding.AfsRewardLevelPromotionBinding;
import valrara.cms.base.models.ValraRaLoyaltyOffer;

/**
 * List adapter for the loyalty API's accumulated offers, one afs_reward_level_promotion row each.
 * The bar is OfferProgress, the amount earned so far, out of that amount plus NextRewardProgress,
 * the amount still needed for the next reward; it takes the grocery or fuel colour.
 */
public class AFSLevelPromotionValraRaLoyaltyAdapter extends LevelPromotionRowsAdapter<ValraRaLoyaltyOffer> {

    public AFSLevelPromotionValraRaLoyaltyAdapter(Context context, List<ValraRaLoyaltyOffer> offers, boolean isGrocery) {
        super(context, offers, isGrocery);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        AfsRewardLevelPromotionBinding binding = convertView == null
                ? AfsRewardLevelPromotionBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : AfsRewardLevelPromotionBinding.bind(convertView);
        ValraRaLoyaltyOffer offer = getItem(position);

        float earned = offer.OfferProgress == null ? 0f : offer.OfferProgress;
        float needed = offer.NextRewardProgress == null ? 0f : offer.NextRewardProgress;
        int percent = earned + needed > 0 ? Math.round(earned * 100 / (earned + needed)) : 0;
        showLevel(binding, percent, offer.OfferDescription, offer.Notes, offer.OfferEndDate, "yyyy-MM-dd");
        binding.btnLevelLearnMore.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
