/*
 * Turns a horizontal AppCompatSeekBar upright by swapping width and height for measuring and
 * sizing and rotating the canvas before the base class draws. Touches are handled here instead of
 * by the base class: each event maps its y position to a progress value and brackets the gesture
 * with start and stop tracking calls. The wrapping listener reports changes made during that
 * mapping as the user's.
 */
package belnenix.superhearing.boostclearhear.view.verticalseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

/** A SeekBar shown upright: its minimum at the bottom, its maximum at the top. */
class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    private var listener: OnSeekBarChangeListener? = null
    private var touching = false

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The base class lays its track out for the swapped size, so the track's length follows
        // this view's height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures with the specs swapped, then swaps the result back, so the base class's width
        // becomes this view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(c: Canvas) {
        // Rotating by -90° and shifting left by the height maps the base class's left-to-right
        // track onto this view's bottom-to-top.
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)
        super.onDraw(c)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Passes the swapped size to the base class again after each progress change.
        onSizeChanged(width, height, 0, 0)
    }

    /** Hands on the changes, telling the listener which ones come from the user's touch. */
    override fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // setProgress called from onTouchEvent reports fromUser as false, so the touching
                // flag makes those changes count as the user's.
                listener?.onProgressChanged(seekBar, progress, fromUser || touching)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                listener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    /** A touch sets the progress from its height: the bottom is the minimum, the top the maximum. */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || height == 0) {
            return false
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking the drag over once it starts here.
            parent?.requestDisallowInterceptTouchEvent(true)
            listener?.onStartTrackingTouch(this)
        }
        // Fraction from the bottom, inside the padding: height 200, padding 10 on each side and a
        // touch at y 55 give (200 - 10 - 55) / 180 = 0.75, so max 100 sets progress 75; touches
        // past either end are clamped to 0 or 1.
        val fraction = ((height - paddingBottom - event.y) / (height - paddingTop - paddingBottom)).coerceIn(0f, 1f)
        touching = true
        progress = (fraction * max).roundToInt()
        touching = false
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            listener?.onStopTrackingTouch(this)
        }
        return true
    }
}
