/*
 * Drives the lock screen and settings through their real activities, following each started
 * activity with Phone.follow. Locking needs a fixed order: the switch opens PIN creation, the PIN
 * is typed twice, and the question is answered; only after that are the switch and the stored lock
 * on. Later tests relaunch the app to reach the lock screen, reset a forgotten PIN, change it, and
 * check the PIN rules and settings rows. Results are read back through prefs, on the app's
 * preferences.
 */
package belnenix.superhearing.boostclearhear

import android.content.Intent
import android.view.ViewGroup
import android.view.WindowManager
import app.settings.AppConstants
import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.activity.AppLockActivity
import belnenix.superhearing.boostclearhear.activity.MainActivity
import belnenix.superhearing.boostclearhear.activity.PrivacyPolicyActivity
import belnenix.superhearing.boostclearhear.activity.QuestionAnswerActivity
import belnenix.superhearing.boostclearhear.activity.SetAppLockActivity
import belnenix.superhearing.boostclearhear.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LockAndSettingsTest {
    private val prefs = PreferencesStore(Phone.app)

    /**
     * The launch is followed as a MainActivity, so that screen must come next or the typed
     * assignment throws ClassCastException; the flag is set before launching for that.
     */
    private fun openSettings(): Pair<MainActivity, SettingsActivity> {
        prefs.setDiscShow(true)
        val main: MainActivity = Phone.follow(Phone.launch())
        Phone.tap(main.binding.cvSettings)
        return main to Phone.follow(main)
    }

    private fun type(pin: String, digits: List<ViewGroup>, done: ViewGroup?) {
        // Each character picks its layout by its distance from '0', so "1234" clicks digits 1, 2,
        // 3 and 4 in turn; a non-digit would index outside the list and throw.
        pin.forEach { digits[it - '0'].performClick() }
        // A null done leaves the digits entered but unconfirmed, which the backspace checks need.
        done?.performClick()
    }

    private fun type(screen: SetAppLockActivity, pin: String, withDone: Boolean = true) = with(screen.binding) {
        // The list must stay in order 0 to 9, since the shared type indexes it by digit value.
        type(pin, listOf(digit0Layout, digit1Layout, digit2Layout, digit3Layout, digit4Layout,
            digit5Layout, digit6Layout, digit7Layout, digit8Layout, digit9Layout), if (withDone) doneButton else null)
    }

    private fun type(screen: AppLockActivity, pin: String, withDone: Boolean = true) = with(screen.binding) {
        type(pin, listOf(ll0, ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9), if (withDone) llDone else null)
    }

    private fun answer(screen: QuestionAnswerActivity, question: String, answer: String) {
        screen.binding.questionInput.setText(question)
        screen.binding.answerInput.setText(answer)
        screen.binding.doneButton.performClick()
        // Idling runs whatever the done click posted to the main looper before the caller checks
        // toasts or the next activity.
        Phone.idle()
    }

    /** Turns the lock switch on in the settings: it stays off and the PIN creation opens. */
    private fun startLocking(): Pair<SettingsActivity, SetAppLockActivity> {
        val settings = openSettings().second
        settings.binding.lockAppSwitch.performClick()
        // The switch stays off while the PIN is being made; it turns on only once the question is
        // answered, as lockWith1234 checks.
        assertFalse(settings.binding.lockAppSwitch.isChecked)
        return settings to Phone.follow(settings)
    }

    /** Turns the lock on from the settings with the PIN 1234 and its question. */
    private fun lockWith1234(): SettingsActivity {
        val (settings, create) = startLocking()
        type(create, "1234")
        // After the first entry the same screen switches its title to the confirm prompt instead
        // of opening a new activity.
        assertEquals(create.getString(R.string.confirm_pass), create.binding.titleText.text)
        type(create, "1234")
        val question: QuestionAnswerActivity = Phone.follow(create)
        answer(question, "Favourite Colour", "green")
        // Answering finishes the question screen, which leaves settings with its switch now on.
        assertTrue(question.isFinishing)
        return settings
    }

    @Test
    fun lockingThenRestartAsksThePin() {
        val settings = lockWith1234()
        assertTrue(settings.binding.lockAppSwitch.isChecked)
        assertTrue(prefs.isLockApp)

        val lock: AppLockActivity = Phone.follow(Phone.launch())
        // Three digits without done leave three dots; one backspace click removes one, and a long
        // click removes all of them.
        type(lock, "123", withDone = false)
        lock.binding.ivBackSpace.performClick()
        assertEquals(2, lock.binding.llDots.childCount)
        lock.binding.ivBackSpace.performLongClick()
        assertEquals(0, lock.binding.llDots.childCount)
        type(lock, "9999")
        // A wrong PIN shows the incorrect toast, clears the dots and starts no activity.
        assertEquals(lock.getString(R.string.incorrect_pass), ShadowToast.getTextOfLatestToast())
        assertEquals(0, lock.binding.llDots.childCount)
        assertNull(shadowOf(lock).nextStartedActivity)
        type(lock, "1234")
        assertEquals(MainActivity::class.java.name, shadowOf(lock).nextStartedActivity.component!!.className)
    }

    @Test
    fun forgottenPinIsResetThroughTheQuestion() {
        lockWith1234()
        val lock: AppLockActivity = Phone.follow(Phone.launch())
        lock.binding.tvForgetPassword.performClick()
        val question: QuestionAnswerActivity = Phone.follow(lock)
        // The question is matched ignoring case but the answer is not: "Green" fails against
        // "green" even though the differently cased question passes.
        answer(question, "favourite colour", "Green")
        assertEquals(question.getString(R.string.answer_is_not_matched), ShadowToast.getTextOfLatestToast())
        // "color" is not "colour", so this time the question itself is rejected.
        answer(question, "favourite color", "green")
        assertEquals(question.getString(R.string.question_is_not_matched), ShadowToast.getTextOfLatestToast())
        answer(question, "favourite colour", "green")
        // A correct answer opens PIN creation again to set a new PIN, which is stored after two
        // matching entries.
        val reset: SetAppLockActivity = Phone.follow(question)
        type(reset, "5678")
        type(reset, "5678")
        assertTrue(reset.isFinishing)
        assertEquals("5678", prefs.password)
        type(lock, "5678")
        assertEquals(MainActivity::class.java.name, shadowOf(lock).nextStartedActivity.component!!.className)
    }

    @Test
    fun changePasswordWantsTheOldPinFirst() {
        val settings = lockWith1234()
        settings.binding.changePasswordRow.performClick()
        val change: SetAppLockActivity = Phone.follow(settings)
        // The extra marks this PIN screen as a change, which makes it ask for the current PIN
        // before a new one.
        assertTrue(change.intent.getBooleanExtra(AppConstants.resetPasswordSource, false))
        type(change, "0000")
        assertEquals(change.getString(R.string.incorrect_pass), ShadowToast.getTextOfLatestToast())
        type(change, "1234")
        assertEquals(change.getString(R.string.create_new_pass), change.binding.titleText.text)
        type(change, "5678")
        type(change, "5678")
        val question: QuestionAnswerActivity = Phone.follow(change)
        // Backing out of the question drops the new PIN, so the stored password stays 1234.
        question.onBackPressed()
        assertEquals("1234", prefs.password)
    }

    @Test
    fun pinRulesLengthMismatchBackspaceAndClear() {
        val create = startLocking().second
        type(create, "123")
        // Three digits count as too short and thirteen as too long, while the four-digit entries
        // elsewhere pass.
        assertEquals(create.getString(R.string.pass_short), ShadowToast.getTextOfLatestToast())
        create.binding.backspaceButton.performLongClick()
        type(create, "1234567890123")
        assertEquals(create.getString(R.string.pass_long), ShadowToast.getTextOfLatestToast())
        create.binding.backspaceButton.performLongClick()
        assertEquals(0, create.binding.dotsLayout.childCount)

        type(create, "12345", withDone = false)
        create.binding.backspaceButton.performClick()
        // Five dots less one backspace leave four, and done accepts "1234" as the first entry.
        assertEquals(4, create.binding.dotsLayout.childCount)
        create.binding.doneButton.performClick()
        assertEquals(create.getString(R.string.confirm_pass), create.binding.titleText.text)
        type(create, "1299")
        // A confirmation that differs from the first entry shows the mismatch toast and returns to
        // the create step.
        assertEquals(create.getString(R.string.not_match_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(create.getString(R.string.create_new_pass), create.binding.titleText.text)
    }

    @Test
    fun questionNeedsBothAndBackDropsThePendingPin() {
        val (settings, create) = startLocking()
        type(create, "1234")
        type(create, "1234")
        val question: QuestionAnswerActivity = Phone.follow(create)
        answer(question, "", "green")
        // An empty question is refused first; an answer of only a space also counts as missing.
        assertEquals(question.getString(R.string.enter_question), ShadowToast.getTextOfLatestToast())
        answer(question, "colour", " ")
        assertEquals(question.getString(R.string.enter_answer), ShadowToast.getTextOfLatestToast())
        question.onBackPressed()
        // Backing out before a valid answer stores no PIN and leaves the lock switch off.
        assertEquals("", prefs.password)
        assertFalse(settings.binding.lockAppSwitch.isChecked)
    }

    @Test
    fun settingsSwitchesGovernWhatTheyName() {
        val (main, settings) = openSettings()
        settings.binding.autoRecordingSwitch.performClick()
        assertTrue(prefs.isAutoRecording)
        settings.binding.screenDimSwitch.performClick()
        Phone.idle()
        assertTrue(prefs.isScreenDim)
        // Screen dim also sets the keep-screen-on flag on the main screen's window, which is still
        // open beneath settings.
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        // The preference and the switch are set on directly to skip the PIN flow, so a single
        // click turns the lock off.
        prefs.setLockApp(true)
        settings.binding.lockAppSwitch.isChecked = true
        settings.binding.lockAppSwitch.performClick()
        assertFalse(prefs.isLockApp)
        settings.binding.changePasswordRow.performClick()
        // With the lock off, the change-password row asks for a password to be set first.
        assertEquals(settings.getString(R.string.set_password_first), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyRateAndShareOpenTheirPages() {
        val settings = openSettings().second
        settings.binding.privacyPolicyRow.performClick()
        val policy: PrivacyPolicyActivity = Phone.follow(settings)
        val url = shadowOf(policy.binding.webView).lastLoadedUrl
        // The loaded URL points into the app's assets; the page is read back from there and must
        // mention the microphone.
        assertTrue(policy.assets.open(url.substringAfter("android_asset/")).reader().readText().contains("microphone"))
        policy.binding.backButton.performClick()
        assertTrue(policy.isFinishing)

        settings.binding.rateUsRow.performClick()
        assertEquals("market://details?id=" + Phone.app.packageName, shadowOf(settings).nextStartedActivity.dataString)
        settings.binding.shareAppRow.performClick()
        // Share starts a chooser, and the shared text sits in the intent it wraps under
        // EXTRA_INTENT.
        val shared = shadowOf(settings).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=" + Phone.app.packageName))
        settings.binding.backButton.performClick()
        assertTrue(settings.isFinishing)
    }
}
