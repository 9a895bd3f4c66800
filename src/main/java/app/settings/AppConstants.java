package app.settings;

public final class AppConstants {
    public static final AppConstants INSTANCE = new AppConstants();

    private static final String passwordKey = "PASSWORD";
    private static final String forgetPasswordSource = "FROM_FORGET";
    private static final String resetPasswordSource = "FROM_RESET";
    private static String presetPosition = "PRESET_POS";
    private static String serviceStatusKey = "SERVICE_STATUS";
    private static String recordingStatusKey = "RECORDING_STATUS";
    private static String volumeProgressKey = "VOLUME_PROGRESS";
    private static String boosterProgressKey = "BOOSTER_PROGRESS";
    private static String virtualizerProgressKey = "VIRTUALIZER_PROGRESS";
    private static String updateDataKey = "UPDATE_DATA";
    private static String screenOffKey = "SCREEN_OFF";
    private static String updateDataKey1 = "UPDATE_DATA_1";


    private static String audioLine60Key = "AUDIO_LINE_60";
    private static String audioLine230Key = "AUDIO_LINE_230";
    private static String audioLine910Key = "AUDIO_LINE_910";
    private static String audioLine3_6kKey = "AUDIO_LINE_3_6K";
    private static String audioLine14kKey = "AUDIO_LINE_14K";

    private static int lowBandLimit = 1800;
    private static int midBandLimit = 1500;
    private static int highBandLimit = 1500;
    private static int upperBandLimit = 1500;
    private static int maxBandLimit = 1800;

    private AppConstants() {
    }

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
