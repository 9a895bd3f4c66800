package belnenix.superhearing.boostclearhear

import android.content.Intent
import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.activity.AppLockActivity
import belnenix.superhearing.boostclearhear.activity.DeclaimerActivity
import belnenix.superhearing.boostclearhear.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val prefs = PreferencesStore(RuntimeEnvironment.getApplication())

    private fun launch(): DeclaimerActivity = Robolectric.buildActivity(launcherActivity(), launcherIntent()).setup().get() as DeclaimerActivity

    @Test
    fun disclaimerNeedsTheTickThenOpensTheMainScreen() {
        val activity = launch()
        activity.binding.tvAccept.performClick()
        assertEquals(activity.getString(R.string.disclaimer_accept_first), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(prefs.isDiscShow)

        activity.binding.cbCheckDisclaimer.isChecked = true
        activity.binding.tvAccept.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assert(prefs.isDiscShow && activity.isFinishing)
    }

    @Test
    fun acceptedAndLockedOpensThePinScreen() {
        prefs.setDiscShow(true)
        prefs.setLockApp(true)
        val activity = launch()
        assertEquals(AppLockActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

/** The launcher intent of the manifest, as the phone's launcher sends it. */
fun launcherIntent(): Intent {
    val context = RuntimeEnvironment.getApplication()
    return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
}

@Suppress("UNCHECKED_CAST")
fun launcherActivity() = Class.forName(launcherIntent().component!!.className) as Class<out android.app.Activity>
