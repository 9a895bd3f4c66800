/*
 * A single callback that receives a View together with an EqualizerPreset.
 */
package listener;

import android.view.View;

import model.EqualizerPreset;

public interface PresetSelectListener {
    void onPresetSelected(View v, EqualizerPreset preset);
}
