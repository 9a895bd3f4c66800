/*
 * Wraps the context's default SharedPreferences. It offers generic typed getters and setters plus
 * named accessors for the lock, password, security question and answer, and several boolean
 * toggles. Every setter opens a fresh editor, writes one key and finishes through commitEditor.
 * Getters and setters must use identical literal keys.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesStore {
    private Context context;
    private SharedPreferences preferences;

    public PreferencesStore(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * commit writes synchronously and blocks the calling thread until the disk write finishes; its
     * result is ignored. apply then runs on the same editor afterwards.
     */
    private void commitEditor(SharedPreferences.Editor editor) {
        editor.commit();
        editor.apply();
    }

    /**
     * String getters default to an empty string, so an absent key reads the same as one stored as
     * empty.
     */
    public String getAnswer() {
        return getString("Answer", "");
    }

    public boolean isAutoRecording() {
        return getBoolean("AutoRecording", false);
    }

    /**
     * defaultValue is a boxed Boolean that is unboxed when passed on, so a null default throws
     * NullPointerException.
     */
    public boolean getBoolean(String key, Boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean isDiscShow() {
        return getBoolean("DiscShow", false);
    }

    /**
     * SharedPreferences.getInt throws ClassCastException if the stored value under the key is not
     * an int.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean isLockApp() {
        return getBoolean("LockApp", false);
    }

    public String getPassword() {
        return getString("Password", "");
    }

    public String getQuestion() {
        return getString("Question", "");
    }

    public boolean isScreenDim() {
        return getBoolean("ScreenDim", false);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Unlike the other boolean flags, this one defaults to true, so the tutorial counts as enabled
     * until set false. Its key starts with a lowercase s, and setShowTutorial must use that same
     * spelling.
     */
    public boolean isShowTutorial() {
        return getBoolean("showTutorial", true);
    }

    /**
     * Generic counterpart to getInt. Like every setter here, it writes a single key per editor.
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        commitEditor(edit);
    }

    public void setAnswer(String answer) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("Answer", answer);
        commitEditor(edit);
    }

    public void setAutoRecording(boolean enabled) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("AutoRecording", enabled);
        commitEditor(edit);
    }

    public void setLockApp(boolean enabled) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("LockApp", enabled);
        commitEditor(edit);
    }

    public void setPassword(String password) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("Password", password);
        commitEditor(edit);
    }

    public void setQuestion(String question) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("Question", question);
        commitEditor(edit);
    }

    public void setScreenDim(boolean enabled) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("ScreenDim", enabled);
        commitEditor(edit);
    }

    public void setShowTutorial(boolean enabled) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("showTutorial", enabled);
        commitEditor(edit);
    }

    public void setDiscShow(boolean enabled) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("DiscShow", enabled);
        commitEditor(edit);
    }
}
