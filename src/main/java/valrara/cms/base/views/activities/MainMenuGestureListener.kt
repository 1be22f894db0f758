/*
 * Reports every single tap-up as handled, while other gestures keep SimpleOnGestureListener's
 * default handling.
 */
package valrara.cms.base.views.activities

import android.view.GestureDetector
import android.view.MotionEvent

class MainMenuGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }
}
