/*
 * Central store of string keys and integer limits shared across the app. They are exposed both as
 * public static fields and through getters on the single INSTANCE. The keys cover password flow
 * sources, service, recording and screen state, volume, booster and virtualizer progress, plus
 * five audio line keys. Five integer band limits sit beside them.
 */
package app.settings;

public final class AppConstants {
    /**
     * Only shared instance, because the constructor is private. Its getters read static fields, so
     * INSTANCE carries no state of its own.
     */
    public static final AppConstants INSTANCE = new AppConstants();

    /**
     * Only these three password strings are final. All later fields are non-final, so assigning
     * one anywhere changes what its getter returns for every caller.
     */
    public static final String passwordKey = "PASSWORD";
    public static final String forgetPasswordSource = "FROM_FORGET";
    public static final String resetPasswordSource = "FROM_RESET";
    public static String presetPosition = "PRESET_POS";
    public static String serviceStatusKey = "SERVICE_STATUS";
    public static String recordingStatusKey = "RECORDING_STATUS";
    public static String volumeProgressKey = "VOLUME_PROGRESS";
    public static String boosterProgressKey = "BOOSTER_PROGRESS";
    public static String virtualizerProgressKey = "VIRTUALIZER_PROGRESS";
    public static String updateDataKey = "UPDATE_DATA";
    public static String screenOffKey = "SCREEN_OFF";
    public static String updateDataKey1 = "UPDATE_DATA_1";


    /**
     * Five audio line keys, each returned by a matching getter below.
     */
    public static String audioLine60Key = "AUDIO_LINE_60";
    public static String audioLine230Key = "AUDIO_LINE_230";
    public static String audioLine910Key = "AUDIO_LINE_910";
    public static String audioLine3_6kKey = "AUDIO_LINE_3_6K";
    public static String audioLine14kKey = "AUDIO_LINE_14K";

    /**
     * The first and last limits are 1800 and the middle three are 1500. Like the keys above, they
     * can be reassigned at runtime.
     */
    public static int lowBandLimit = 1800;
    public static int midBandLimit = 1500;
    public static int highBandLimit = 1500;
    public static int upperBandLimit = 1500;
    public static int maxBandLimit = 1800;

    private AppConstants() {
    }

    /**
     * Each getter is a final instance method that reads the static field at call time. It returns
     * the current value, not one captured when INSTANCE was built.
     */
    public final String getAudioLine14kKey() {
        return audioLine14kKey;
    }

    public final int getMaxBandLimit() {
        return maxBandLimit;
    }

    public final String getAudioLine230Key() {
        return audioLine230Key;
    }

    public final int getMidBandLimit() {
        return midBandLimit;
    }

    public final String getAudioLine3_6kKey() {
        return audioLine3_6kKey;
    }

    public final int getUpperBandLimit() {
        return upperBandLimit;
    }

    public final String getAudioLine60Key() {
        return audioLine60Key;
    }

    public final int getLowBandLimit() {
        return lowBandLimit;
    }

    public final String getAudioLine910Key() {
        return audioLine910Key;
    }

    public final int getHighBandLimit() {
        return highBandLimit;
    }

    public final String getBoosterProgressKey() {
        return boosterProgressKey;
    }

    public final String getForgetPasswordSource() {
        return forgetPasswordSource;
    }

    public final String getResetPasswordSource() {
        return resetPasswordSource;
    }

    public final String getPasswordKey() {
        return passwordKey;
    }

    public final String getPresetPosition() {
        return presetPosition;
    }

    public final String getRecordingStatusKey() {
        return recordingStatusKey;
    }

    public final String getScreenOffKey() {
        return screenOffKey;
    }

    public final String getServiceStatusKey() {
        return serviceStatusKey;
    }

    public final String getUpdateDataKey() {
        return updateDataKey;
    }

    public final String getUpdateDataKey1() {
        return updateDataKey1;
    }

    public final String getVirtualizerProgressKey() {
        return virtualizerProgressKey;
    }

    public final String getVolumeProgressKey() {
        return volumeProgressKey;
    }

}
