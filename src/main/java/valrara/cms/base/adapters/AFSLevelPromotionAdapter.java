package valrara.cms.base.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import valrara.cms.base.R;
import valrara.cms.base.databinding.AfsRewardLevelPromotionBinding;
import valrara.cms.base.models.AccelitecPromotions;

/**
 * List adapter for the Accelitec level promotions, one afs_reward_level_promotion row each: a bar
 * of purchases made towards the promotion's trigger, in the grocery or fuel colour.
 */
public class AFSLevelPromotionAdapter extends LevelPromotionRowsAdapter<AccelitecPromotions> {

    public AFSLevelPromotionAdapter(Context context, List<AccelitecPromotions> promotions, boolean isGrocery) {
        super(context, promotions, isGrocery);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Inflated from the list's context, the activity, so the Learn More dialog has a window.
        AfsRewardLevelPromotionBinding binding = convertView == null
                ? AfsRewardLevelPromotionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : AfsRewardLevelPromotionBinding.bind(convertView);
        AccelitecPromotions promo = getItem(position);

        // A count trigger when the promotion has one, else an amount trigger.
        double target = Double.parseDouble(promo.getTriggerQty());
        double used = Double.parseDouble(promo.getPurchaseCount());
        if (target <= 0) {
            target = Double.parseDouble(promo.getTriggerAmount());
            used = Double.parseDouble(promo.getPurchaseAmount());
        }
        int percent = target > 0 ? (int) Math.min(100, used * 100 / target) : 0;
        showLevel(binding, percent, promo.Description, promo.TriggerMsg != null ? promo.TriggerMsg : promo.OfferDescription,
                promo.ExpirationDate, "yyyy-MM-dd'T'HH:mm:ss");

        binding.btnLevelLearnMore.setOnClickListener(v -> new AlertDialog.Builder(v.getContext())
                .setTitle(promo.Description)
                .setMessage(promo.OfferDescription + (promo.Restrictions != null ? "\n\n" + promo.Restrictions : ""))
                .setNegativeButton(R.string.ok, null)
                .show());
        return binding.getRoot();
    }
}
