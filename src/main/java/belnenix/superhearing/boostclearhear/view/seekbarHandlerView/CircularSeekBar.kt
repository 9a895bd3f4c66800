/*
 * Draws a gauge: a background arc, a progress arc covering the share of the sweep that progress
 * fills between min and max, and optionally a needle, eleven marks and the value as text. Every
 * setter runs its change through update, which calls invalidate, so onDraw recomputes all geometry
 * from the current fields on each draw. Angles are in degrees as Canvas uses them, 0 at three
 * o'clock and growing clockwise; arcRotation counts from twelve o'clock because onDraw subtracts
 * 90.
 */
package belnenix.superhearing.boostclearhear.view.seekbarHandlerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** An arc gauge that draws its progress between min and max with the settings it is given. */
class CircularSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val oval = RectF()

    private var drawMarkings = false
    private var dotMarkers = false
    private var popup = false
    private var gradient = false
    /**
     * Defaults give a 270° gauge starting at 225 - 90 = 135°, the lower left, and ending at 45°,
     * the lower right, so it opens at the bottom.
     */
    private var sweepAngle = 270
    private var arcRotation = 225
    private var min = 0
    private var max = 100
    private var progress = 0f
    private var needleLength = 0f
    private var needleDistance = 0f
    private var clockwise = true

    fun setDrawMarkings(draw: Boolean) = update { drawMarkings = draw }
    fun setDotMarkers(dots: Boolean) = update { dotMarkers = dots }
    fun setPopup(show: Boolean) = update { popup = show }
    fun setIsGradient(isGradient: Boolean) = update { gradient = isGradient }
    fun setSweepAngle(angle: Int) = update { sweepAngle = angle }
    fun setArcRotation(rotation: Int) = update { arcRotation = rotation }
    fun setArcThickness(thickness: Int) = update { arcPaint.strokeWidth = thickness.toFloat() }
    fun setMin(value: Int) = update { min = value }
    fun setMax(value: Int) = update { max = value }
    /**
     * Clamped to the min and max set at this moment; setMin and setMax do not clamp a stored
     * progress again, and if min is above max coerceIn throws IllegalArgumentException.
     */
    fun setProgress(value: Float) = update { progress = value.coerceIn(min.toFloat(), max.toFloat()) }
    fun getProgress(): Float = progress
    fun setProgressBarThickness(thickness: Int) = update { progressPaint.strokeWidth = thickness.toFloat() }
    fun setArcColor(color: Int) = update { arcPaint.color = color }
    /**
     * The progress color also colors the needle, marks and text, since those paints are set
     * together here.
     */
    fun setProgressColor(color: Int) = update { progressPaint.color = color; markPaint.color = color; textPaint.color = color }
    fun setRoundedEdges(rounded: Boolean) = update {
        progressPaint.strokeCap = if (rounded) Paint.Cap.ROUND else Paint.Cap.BUTT
    }
    /**
     * Needle sizes are kept in pixels, converted from dp with the screen density; a length of 0
     * hides the needle.
     */
    fun setNeedleLengthInDP(length: Int) = update { needleLength = dp(length) }
    fun setNeedleDistanceFromCenter(distance: Int) = update { needleDistance = dp(distance) }
    fun setClockwise(isClockwise: Boolean) = update { clockwise = isClockwise }

    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)

    private fun update(change: () -> Unit) {
        change()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The oval is the largest centered square, inset by half the thicker stroke plus one pixel
        // so no arc stroke is clipped at the edge: a 300×200 view gives size 200 and a left edge
        // of 50 plus the inset.
        val inset = maxOf(arcPaint.strokeWidth, progressPaint.strokeWidth) / 2 + 1
        val size = min(width, height).toFloat()
        oval.set((width - size) / 2 + inset, (height - size) / 2 + inset, (width + size) / 2 - inset, (height + size) / 2 - inset)
        val start = arcRotation - 90f
        val direction = if (clockwise) 1f else -1f
        // Share of the sweep filled: min 0, max 100 and progress 25 give 0.25, so a 270° sweep
        // gets a 67.5° progress arc; when max is not above min the arc stays empty.
        val fraction = if (max > min) (progress - min) / (max - min) else 0f
        // Rebuilt on each draw; the sweep gradient fades from transparent at 0° to the progress
        // color going clockwise, whatever angle the arc starts at.
        progressPaint.shader = if (gradient) {
            SweepGradient(oval.centerX(), oval.centerY(), Color.TRANSPARENT, progressPaint.color)
        } else {
            null
        }
        canvas.drawArc(oval, start, direction * sweepAngle, false, arcPaint)
        canvas.drawArc(oval, start, direction * sweepAngle * fraction, false, progressPaint)

        // The needle points at the angle where the progress arc ends.
        val angle = Math.toRadians((start + direction * sweepAngle * fraction).toDouble())
        val radius = oval.width() / 2
        if (needleLength > 0) {
            // The needle starts needleDistance inside the arc radius and runs needleLength pixels
            // toward the center, past it if the length exceeds that start.
            val from = radius - needleDistance
            // A quarter of the progress thickness, so a progress thickness of 0 gives a zero-width
            // stroke, which Canvas draws as a hairline.
            markPaint.strokeWidth = progressPaint.strokeWidth / 4
            canvas.drawLine(
                oval.centerX() + (from * cos(angle)).toFloat(), oval.centerY() + (from * sin(angle)).toFloat(),
                oval.centerX() + ((from - needleLength) * cos(angle)).toFloat(),
                oval.centerY() + ((from - needleLength) * sin(angle)).toFloat(), markPaint
            )
        }
        // Eleven marks, one per tenth of the sweep for i from 0 to 10, placed one progress-stroke
        // width inside the arc radius; dots have radius 3, plain marks 1.5.
        if (dotMarkers || drawMarkings) {
            for (i in 0..10) {
                val mark = Math.toRadians((start + direction * sweepAngle * i / 10f).toDouble())
                val x = oval.centerX() + ((radius - progressPaint.strokeWidth) * cos(mark)).toFloat()
                val y = oval.centerY() + ((radius - progressPaint.strokeWidth) * sin(mark)).toFloat()
                canvas.drawCircle(x, y, if (dotMarkers) 3f else 1.5f, markPaint)
            }
        }
        if (popup) {
            // Text size is an eighth of the square's side; the value is truncated, so 42.9 shows
            // 42, and its baseline sits on the center, putting the digits just above it.
            textPaint.textSize = size / 8
            canvas.drawText(progress.toInt().toString(), oval.centerX(), oval.centerY(), textPaint)
        }
    }
}
