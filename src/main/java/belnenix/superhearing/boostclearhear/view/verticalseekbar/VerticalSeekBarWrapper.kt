package belnenix.superhearing.boostclearhear.view.verticalseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds a [VerticalSeekBar] and gives it the upright space it is laid out in. */
class VerticalSeekBarWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
