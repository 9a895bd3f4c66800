/*
 * Stands in for the platform equalizer under Robolectric. The constructor does nothing and the
 * band range and two presets are fixed. Band levels live in one five-slot array that usePreset and
 * setBandLevel write and getBandLevel reads.
 */
package belnenix.superhearing.boostclearhear

import android.media.audiofx.Equalizer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer

/** The phone's equalizer: five bands from -15 to +15 dB and two presets. */
@Implements(Equalizer::class)
class DeviceEqualizer : ShadowEqualizer() {
    companion object {
        /**
         * mapOf keeps insertion order, so Rock is preset 0 and Jazz is preset 1 for both
         * getPresetName and usePreset.
         */
        val PRESETS = mapOf("Rock" to shortArrayOf(500, 300, -100, 300, 500), "Jazz" to shortArrayOf(400, 200, -200, 200, 500))
    }

    /**
     * Every band starts at 0, and a band index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private val levels = ShortArray(5)

    @Implementation
    fun __constructor__(priority: Int, audioSession: Int) {
    }

    @Implementation
    fun getBandLevelRange() = shortArrayOf(-1500, 1500)

    @Implementation
    fun getNumberOfPresets() = PRESETS.size.toShort()

    @Implementation
    fun getPresetName(preset: Short) = PRESETS.keys.elementAt(preset.toInt())

    /**
     * copyInto overwrites all five levels, so any earlier setBandLevel is lost.
     */
    @Implementation
    fun usePreset(preset: Short) = PRESETS.values.elementAt(preset.toInt()).copyInto(levels)

    @Implementation
    fun setBandLevel(band: Short, level: Short) {
        levels[band.toInt()] = level
    }

    @Implementation
    fun getBandLevel(band: Short) = levels[band.toInt()]
}
