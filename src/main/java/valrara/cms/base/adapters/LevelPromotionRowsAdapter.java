package valrara.cms.base.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ArrayAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import valrara.cms.base.R;
import valrara.cms.base.databinding.AfsRewardLevelPromotionBinding;

/**
 * A list of level promotions, one afs_reward_level_promotion row each, its bar in the grocery or
 * fuel colour. Subclasses work out each row's values and fill it with showLevel.
 */
public abstract class LevelPromotionRowsAdapter<T> extends ArrayAdapter<T> {

    private final boolean isGrocery;

    protected LevelPromotionRowsAdapter(Context context, List<T> promotions, boolean isGrocery) {
        super(context, 0, promotions);
        this.isGrocery = isGrocery;
    }

    /**
     * Fills a row: the bar and the percentage at percent, the title, the description and
     * "Expires: MM-dd-yyyy" from expirationDate as datePattern reads it (blank when it can't).
     */
    protected void showLevel(AfsRewardLevelPromotionBinding binding, int percent, String title, String description,
                             String expirationDate, String datePattern) {
        binding.progressBarLevel.setMax(100);
        binding.progressBarLevel.setProgress(percent);
        binding.progressBarLevel.setProgressTintList(ColorStateList.valueOf(
                getContext().getResources().getColor(isGrocery ? R.color.olivegreen : R.color.fuelRed)));
        binding.tvPercentage.setText(percent + "%");
        binding.tvTitle.setText(title);
        binding.tvLevelDescription.setText(description);

        binding.tvLevelExpirationDate.setText("");
        try {
            binding.tvLevelExpirationDate.setText("Expires: " + new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(
                    new SimpleDateFormat(datePattern, Locale.US).parse(expirationDate)));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
