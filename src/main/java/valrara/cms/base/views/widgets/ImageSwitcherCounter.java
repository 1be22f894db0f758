package valrara.cms.base.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import valrara.cms.base.databinding.ImageCounterBinding;

/**
 * The row of dots under the main menu banner: one dot per banner, the current one highlighted.
 */
public class ImageSwitcherCounter extends LinearLayout {
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#333333");
    private static final int DOT_COLOR = Color.parseColor("#BBBBBB");

    private LinearLayout dotContainer;

    public ImageSwitcherCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the image_counter layout into this view; call once before the banners arrive.
     */
    public void setup(Context context) {
        removeAllViews();
        dotContainer = ImageCounterBinding.inflate(LayoutInflater.from(context), this, true)
                .pagerIndicatorContainer;
    }

    /**
     * Shows one dot for each banner in the list.
     */
    public void setBannerList(List<?> bannerList) {
        if (dotContainer == null) {
            setup(getContext());
        }
        dotContainer.removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < bannerList.size(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            dotContainer.addView(dot, params);
        }
        changeHighlight(0);
    }

    /**
     * Highlights the dot of the banner at the given position and dims the others.
     */
    public void changeHighlight(int position) {
        if (dotContainer == null) {
            return;
        }
        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            ((GradientDrawable) dotContainer.getChildAt(i).getBackground())
                    .setColor(i == position ? HIGHLIGHT_COLOR : DOT_COLOR);
        }
    }
}
