package belnenix.superhearing.boostclearhear

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.settings.MediaDirectoryHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** The phone's part in the tests: its launcher, its storage, a user's taps. */
object Phone {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * The !! requires the manifest to declare a launcher activity for this package.
     */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Suppress("UNCHECKED_CAST")
    fun launcherActivity() = Class.forName(launcherIntent().component!!.className) as Class<out Activity>

    /**
     * setup runs the lifecycle through to a visible window, so views are measured for taps and
     * drawing.
     */
    fun launch(): Activity = Robolectric.buildActivity(launcherActivity(), launcherIntent()).setup().get()

    /** Opens the activity that [from] started, as the phone does. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity): T {
        // Reading nextStartedActivity consumes it; a second follow from the same activity gets the
        // next start, or fails on null if there is none.
        val intent = shadowOf(from).nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A user's tap, a while after the last one. */
    fun tap(view: View) {
        // Advances the main looper one second before the click, then runs whatever the click
        // posted.
        idle(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Gives the phone its primary storage, so the app has its media dir. */
    fun mediaDir(): File {
        // Without a registered external dir, the helper has no media dir to return.
        ShadowEnvironment.addExternalDir("/storage/emulated/0")
        return MediaDirectoryHelper(app).getMediaDir(app.getString(R.string.app_name))
    }

    fun clearMedia() {
        // Removes this package's folder under the storage root that mediaDir registers, so each
        // test starts empty.
        File("/storage/emulated/0/Android/media/" + app.packageName).deleteRecursively()
    }
}
