package valrara.cms.base.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A RadioButton in the app's custom font (see {@link CustomFontTextView}).
 */
public class CustomFontRadioButton extends AppCompatRadioButton {
    public CustomFontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontTextView.applyCustomFont(this);
    }
}
