package valrara.cms.base.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * The pinch-zoom image view of the flyer pages, on the imagezoom library's ImageViewTouch, with
 * the zoom calls the flyer screens make.
 */
public class TouchImageView extends ImageViewTouch {

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoom(float scale) {
        zoomTo(scale);
    }

    public void setZoom(float scale, float focusX, float focusY) {
        zoomTo(scale, focusX, focusY);
    }

    public float getCurrentZoom() {
        return getScale();
    }

    public float getMinZoom() {
        return getMinScale();
    }

    public float getMaxZoom() {
        return getMaxScale();
    }
}
