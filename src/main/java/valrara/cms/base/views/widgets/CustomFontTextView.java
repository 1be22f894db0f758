package valrara.cms.base.views.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import valrara.cms.base.R;

/**
 * A TextView in the app's custom font: the string resource custom_font names a font file in the
 * assets, and the value "None" keeps the default font.
 */
public class CustomFontTextView extends AppCompatTextView {
    /**
     * The custom font, read from the assets once and shared by every custom-font view.
     */
    private static Typeface customFont;

    public CustomFontTextView(Context context) {
        super(context);
        applyCustomFont(this);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(this);
    }

    /**
     * Sets the custom font on a view, keeping its bold or italic style, unless custom_font is
     * "None".
     */
    static void applyCustomFont(TextView view) {
        String fontPath = view.getContext().getString(R.string.custom_font);
        if (fontPath.equals("None")) {
            return;
        }
        if (customFont == null) {
            customFont = Typeface.createFromAsset(view.getContext().getAssets(), fontPath);
        }
        Typeface current = view.getTypeface();
        view.setTypeface(customFont, current == null ? Typeface.NORMAL : current.getStyle());
    }
}
