package valrara.cms.base.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A Button in the app's custom font (see {@link CustomFontTextView}).
 */
public class CustomFontButton extends AppCompatButton {
    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontTextView.applyCustomFont(this);
    }
}
