package valrara.cms.base.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import valrara.cms.base.R;
import valrara.cms.base.databinding.AfsRewardLevelPromotionBinding;
import valrara.cms.base.models.ValraRaLoyaltyOffer;

/**
 * List adapter for the loyalty API's accumulated offers, one afs_reward_level_promotion row each.
 * The bar is OfferProgress, the amount earned so far, out of that amount plus NextRewardProgress,
 * the amount still needed for the next reward; it takes the grocery or fuel colour.
 */
public class AFSLevelPromotionValraRaLoyaltyAdapter extends ArrayAdapter<ValraRaLoyaltyOffer> {

    private final boolean isGrocery;

    public AFSLevelPromotionValraRaLoyaltyAdapter(Context context, List<ValraRaLoyaltyOffer> offers, boolean isGrocery) {
        super(context, 0, offers);
        this.isGrocery = isGrocery;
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
        binding.progressBarLevel.setMax(100);
        binding.progressBarLevel.setProgress(percent);
        binding.progressBarLevel.setProgressTintList(ColorStateList.valueOf(
                getContext().getResources().getColor(isGrocery ? R.color.olivegreen : R.color.fuelRed)));
        binding.tvPercentage.setText(percent + "%");
        binding.tvTitle.setText(offer.OfferDescription);
        binding.tvLevelDescription.setText(offer.Notes);

        binding.tvLevelExpirationDate.setText("");
        try {
            binding.tvLevelExpirationDate.setText("Expires: " + new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(
                    new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(offer.OfferEndDate)));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        binding.btnLevelLearnMore.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
