package valrara.cms.base.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A TextInputEditText in the app's custom font (see {@link CustomFontTextView}).
 */
public class CustomFontTextInputEditText extends TextInputEditText {
    public CustomFontTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontTextView.applyCustomFont(this);
    }
}
