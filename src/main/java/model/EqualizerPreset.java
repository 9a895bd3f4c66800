/*
 * An immutable pair of a preset name and a short index, both set once in the constructor and only
 * read afterwards.
 */
package model;

public class EqualizerPreset {
    private final String presetName;
    private final short presetIndex;

    public EqualizerPreset(String presetName, short presetIndex) {
        this.presetName = presetName;
        this.presetIndex = presetIndex;
    }

    public String getPresetName() {
        return presetName;
    }

    public short getPresetIndex() {
        return presetIndex;
    }
}
