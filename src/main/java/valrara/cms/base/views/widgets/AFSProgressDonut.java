/*
 * Draws a ring whose arc grows with a clamped percentage, with the prefix and suffix texts joined
 * in its centre. Each setter stores its value and calls invalidate, so onDraw repaints from the
 * current fields, while onMeasure asks for a 72 dp square.
 */
package valrara.cms.base.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring for a promotion: the arc shows the progress percentage and the centre shows
 * the prefix and suffix texts, for example "3/" and "5".
 */
public class AFSProgressDonut extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private float progress;
    private String prefixText = "";
    private String suffixText = "";

    public AFSProgressDonut(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * Sets the progress as a percentage from 0 to 100, given as text.
     */
    public void setDonut_progress(String percent) {
        // Clamped to 0..100, so "150" draws a full ring and "-5" an empty one; text that is not a
        // number makes parseFloat throw NumberFormatException, and the old progress stays.
        progress = Math.max(0, Math.min(100, Float.parseFloat(percent)));
        invalidate();
    }

    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
        invalidate();
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(72 * getResources().getDisplayMetrics().density);
        // resolveSize takes an EXACTLY size as given, shrinks to an AT_MOST limit below 72 dp, and
        // otherwise keeps 72 dp.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke straddles its path, so insetting by half its width keeps the ring inside the
        // view; at density 2 the 12 px stroke gives a 6 px inset.
        float inset = ringPaint.getStrokeWidth() / 2;
        // The shorter side keeps the ring round, anchored at the top-left of a view that is not
        // square.
        float side = Math.min(getWidth(), getHeight());
        ringBounds.set(inset, inset, side - inset, side - inset);
        ringPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawOval(ringBounds, ringPaint);
        ringPaint.setColor(Color.parseColor("#2E7D32"));
        // Starts at -90 degrees, straight up, and sweeps clockwise 3.6 degrees per percent, so 40
        // percent sweeps 144 degrees.
        canvas.drawArc(ringBounds, -90, progress * 3.6f, false, ringPaint);
        // ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically on the middle.
        float baseline = side / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(prefixText + suffixText, side / 2, baseline, textPaint);
    }
}
