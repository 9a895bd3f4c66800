package belnenix.superhearing.boostclearhear.view.seekbarHandlerView.crollerTest

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import callback.CrollerChangeListener
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A rotary knob: a drag turns it through [SWEEP] degrees, from straight up less half the sweep
 * to straight up plus half of it, and its progress runs 0..100 with the angle.
 */
class Croller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    companion object {
        const val SWEEP = 300f
        const val MAX = 100
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = 6f }
    private var listener: CrollerChangeListener? = null
    private var progress = 0
    private var angle = 0f

    fun setOnCrollerChangeListener(listener: CrollerChangeListener) {
        this.listener = listener
    }

    fun setProgress(progress: Int) {
        // Progress maps linearly to angle. For example, 50 gives 50 × 300 / 100 = 150 degrees,
        // straight up.
        turnTo(progress.coerceIn(0, MAX) * SWEEP / MAX)
    }

    private fun turnTo(newAngle: Float) {
        angle = newAngle
        // This is the inverse mapping: 150 / 300 × 100 = 50.
        progress = (angle / SWEEP * MAX).roundToInt()
        // Listeners hear every turn, including the ones made by setProgress.
        listener?.onAngleChanged(angle)
        listener?.onProgressChanged(this, progress)
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                listener?.onStart(this)
                // Stops the parent, such as a scroll view, from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // degrees clockwise from straight up, then from the start of the sweep
                val fromUp = Math.toDegrees(atan2((event.x - width / 2f).toDouble(), (height / 2f - event.y).toDouble()))
                // in the dead zone below the knob it stays at the end it was turned to
                val newAngle = fromUp.toFloat() + SWEEP / 2
                // For example, a touch right of centre gives fromUp 90, so newAngle is 240. A
                // touch straight below gives 330, outside the sweep, so the knob stays at 300 or
                // 0.
                turnTo(if (newAngle in 0f..SWEEP) newAngle else if (angle > SWEEP / 2) SWEEP else 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onStop(this)
        }
        // Every event is consumed, so the view keeps receiving the moves and the release.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f
        // The pointer angle is measured from straight up. Angle 0 points at -150 degrees, and
        // angle 300 points at +150.
        val pointer = Math.toRadians((angle - SWEEP / 2).toDouble())
        // The pointer is a short line running from 40% to 55% of the radius.
        canvas.drawLine(
            width / 2f + (radius * 0.4f * sin(pointer)).toFloat(), height / 2f - (radius * 0.4f * cos(pointer)).toFloat(),
            width / 2f + (radius * 0.55f * sin(pointer)).toFloat(), height / 2f - (radius * 0.55f * cos(pointer)).toFloat(),
            paint
        )
    }
}
