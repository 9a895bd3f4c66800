/*
 * Robolectric tests drive the first screen through its view binding: launch() casts the activity
 * from Phone.launch() to DeclaimerActivity, the tests click the bound views, and they read results
 * from the latest toast, the next started intent and the PreferencesStore flags. The third test
 * writes those flags before it launches, so their order matters.
 */
package belnenix.superhearing.boostclearhear

import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.activity.AppLockActivity
import belnenix.superhearing.boostclearhear.activity.DeclaimerActivity
import belnenix.superhearing.boostclearhear.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val prefs = PreferencesStore(Phone.app)

    /**
     * The cast throws ClassCastException whenever the launched activity is not DeclaimerActivity,
     * including in the locked case.
     */
    private fun launch() = Phone.launch() as DeclaimerActivity

    @Test
    fun disclaimerNeedsTheTickThenOpensTheMainScreen() {
        val activity = launch()
        activity.binding.tvAccept.performClick()
        assertEquals(activity.getString(R.string.disclaimer_accept_first), ShadowToast.getTextOfLatestToast())
        // nextStartedActivity is null when no intent was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(prefs.isDiscShow)

        activity.binding.cbCheckDisclaimer.isChecked = true
        activity.binding.tvAccept.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Kotlin's assert checks only when JVM assertions are enabled, which Gradle's test task
        // does by default.
        assert(prefs.isDiscShow && activity.isFinishing)
    }

    @Test
    fun exitClosesTheApp() {
        val activity = launch()
        activity.binding.tvExit.performClick()
        assert(activity.isFinishing && !prefs.isDiscShow)
    }

    @Test
    fun acceptedAndLockedOpensThePinScreen() {
        // Both flags must be stored before launch, so the start-up check sees an accepted
        // disclaimer with the lock on.
        prefs.setDiscShow(true)
        prefs.setLockApp(true)
        val activity = launch()
        assertEquals(AppLockActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
