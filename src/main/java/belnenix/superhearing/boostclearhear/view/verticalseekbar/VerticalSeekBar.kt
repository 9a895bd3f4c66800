package belnenix.superhearing.boostclearhear.view.verticalseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/** A SeekBar shown upright: its minimum at the bottom, its maximum at the top. */
class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(c: Canvas) {
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)
        super.onDraw(c)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }

    /** Turns the vertical touch into the horizontal one the SeekBar tracks, so the change is the user's. */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || height == 0) {
            return false
        }
        val fraction = ((height - event.y) / height).coerceIn(0f, 1f)
        val x = paddingLeft + fraction * (width - paddingLeft - paddingRight)
        val turned = MotionEvent.obtain(event)
        turned.setLocation(x, event.y)
        val handled = super.onTouchEvent(turned)
        turned.recycle()
        onSizeChanged(width, height, 0, 0)
        return handled
    }
}
