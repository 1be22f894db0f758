/*
 * Classifies a touch gesture as a right swipe, a left swipe or neither from its start and end
 * points. logStart clears the stored points and records the start, then logEnd records the end and
 * returns the result. If logEnd is called again without a new logStart, it reuses the previous
 * start point.
 */
package valrara.cms.base.utils

class GestureHelper {
    private var gestureInProgress = false
    private var startX: Double? = null
    private var endY: Double? = null
    private var endX: Double? = null
    private var startY: Double? = null

    companion object {
        const val SWIPE_RIGHT = "RightSwipe"
        const val SWIPE_LEFT = "LeftSwipe"
        const val THRESHOLD = 415f
    }

    private fun startGesture() {
        gestureInProgress = true
        // The chained assignments set all four coordinates to null.
        startX = null
        endX = startX
        endY = startX
        startY = endY
    }

    fun logStart(x: Double, y: Double) {
        startGesture()
        startX = x
        startY = y
    }

    fun logEnd(x: Double, y: Double): String {
        endX = x
        endY = y
        return endGesture()
    }

    private fun endGesture(): String {
        gestureInProgress = false

        val _startX = startX;
        val _endX = endX;
        val _startY = startY;
        val _endY = endY;
        // If any coordinate is missing, for example when logEnd is called before any logStart, the
        // result is an empty string.
        if(_startX == null || _endX == null || _startY == null || _endY == null) return "";


        val diffX = _endX - _startX
        val diffY = _endY - _startY

        // A horizontal swipe only counts while the downward movement stays under the threshold.
        if (diffY < THRESHOLD) {
            if (diffX > THRESHOLD) {
                return SWIPE_RIGHT
            } else if (diffX < -THRESHOLD) {
                return SWIPE_LEFT
            }
        }

        return ""
    }
}
