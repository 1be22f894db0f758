package valrara.cms.base.adapters;

import android.app.AlertDialog;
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
import valrara.cms.base.models.AccelitecPromotions;

/**
 * List adapter for the Accelitec level promotions, one afs_reward_level_promotion row each: a bar
 * of purchases made towards the promotion's trigger, in the grocery or fuel colour.
 */
public class AFSLevelPromotionAdapter extends ArrayAdapter<AccelitecPromotions> {

    private final boolean isGrocery;

    public AFSLevelPromotionAdapter(Context context, List<AccelitecPromotions> promotions, boolean isGrocery) {
        super(context, 0, promotions);
        this.isGrocery = isGrocery;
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
        binding.progressBarLevel.setMax(100);
        binding.progressBarLevel.setProgress(percent);
        binding.progressBarLevel.setProgressTintList(ColorStateList.valueOf(
                getContext().getResources().getColor(isGrocery ? R.color.olivegreen : R.color.fuelRed)));
        binding.tvPercentage.setText(percent + "%");
        binding.tvTitle.setText(promo.Description);
        binding.tvLevelDescription.setText(promo.TriggerMsg != null ? promo.TriggerMsg : promo.OfferDescription);

        binding.tvLevelExpirationDate.setText("");
        try {
            binding.tvLevelExpirationDate.setText("Expires: " + new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(promo.ExpirationDate)));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        binding.btnLevelLearnMore.setOnClickListener(v -> new AlertDialog.Builder(v.getContext())
                .setTitle(promo.Description)
                .setMessage(promo.OfferDescription + (promo.Restrictions != null ? "\n\n" + promo.Restrictions : ""))
                .setNegativeButton(R.string.ok, null)
                .show());
        return binding.getRoot();
    }
}
