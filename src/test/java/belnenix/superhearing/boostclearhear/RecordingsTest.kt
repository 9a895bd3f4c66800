/*
 * Tests the recordings screen against three WAV files written into the media folder before each
 * test and deleted after it. Each file gets its own age and a duration in the shadow metadata
 * retriever, so the list's order, dates and durations are known in advance. open reaches the
 * screen as a user does, from a launch through the main screen, and loaded waits for the
 * background load by polling the progress bar. Tests then select, delete, share and open rows
 * through the row views, the popup menu and the confirm dialog.
 */
package belnenix.superhearing.boostclearhear

import android.app.ActivityManager
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.WindowManager
import app.databinding.MyRecordingListItemBinding
import app.settings.AppConstants
import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.activity.MainActivity
import belnenix.superhearing.boostclearhear.activity.MyRecordingsActivity
import belnenix.superhearing.boostclearhear.service.HearingService
import dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecordingsTest {
    private lateinit var dir: File
    private lateinit var files: List<File>

    @Before
    fun recordThree() {
        dir = Phone.mediaDir()
        val now = System.currentTimeMillis()
        // The input order differs from newest-first, so the sorted list cannot pass by keeping it;
        // files[1] is newest, files[2] is middle and files[0] is old.
        files = listOf("old" to 3, "newest" to 1, "middle" to 2).map { (name, daysAgo) ->
            val file = File(dir, "$name.wav")
            // 44 zero bytes are the size of a WAV header, with no data after it.
            file.writeBytes(ByteArray(44))
            // A day is 86,400,000 ms, so old dates three days back, middle two and newest one.
            file.setLastModified(now - daysAgo * 86_400_000L)
            // Each day of age adds 65,000 ms: 65,000 shows as 1:05, 130,000 as 2:10 and 195,000 as
            // 3:15.
            ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "${daysAgo * 65_000}")
            file
        }
    }

    @After
    fun clear() = Phone.clearMedia()

    private fun open(): MyRecordingsActivity {
        PreferencesStore(Phone.app).setDiscShow(true)
        val main: MainActivity = Phone.follow(Phone.launch())
        Phone.tap(main.binding.rrvRecordingList)
        return loaded(Phone.follow(main))
    }

    /** Waits for the list the screen loads in the background. */
    private fun loaded(screen: MyRecordingsActivity): MyRecordingsActivity {
        val until = System.currentTimeMillis() + 5000
        // The do-while idles at least once even when the bar is already hidden, so results posted
        // by the background load reach the screen. The loop ends when pb stops being VISIBLE or
        // after 5 seconds; a timeout returns the screen as it is, for the assertions to catch.
        do {
            Thread.sleep(20)
            Phone.idle()
        } while (screen.binding.pb.visibility == View.VISIBLE && System.currentTimeMillis() < until)
        return screen
    }

    private fun item(screen: MyRecordingsActivity, position: Int) =
        screen.binding.rvRecordingList.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Binds to the existing row view, so its fields read what the adapter put there.
     */
    private fun row(screen: MyRecordingsActivity, position: Int) = MyRecordingListItemBinding.bind(item(screen, position))

    private fun texts(screen: MyRecordingsActivity) = (0 until screen.binding.rvRecordingList.adapter!!.itemCount).map {
        // The date text holds the date, two spaces and the duration, as the expected strings show.
        row(screen, it).nameText.text.toString() + " " + row(screen, it).dateText.text
    }

    private fun confirm(): ConfirmDialog {
        // The cast throws ClassCastException if the latest dialog is of another kind.
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        dialog.binding.deleteButton.performClick()
        return dialog
    }

    @Test
    fun listsNewestFirstWithDateAndDurationAndTheBanner() {
        val screen = open()
        val day = java.text.SimpleDateFormat("dd-MM-yyyy")
        assertEquals(listOf(
            "newest.wav " + day.format(files[1].lastModified()) + "  1:05",
            "middle.wav " + day.format(files[2].lastModified()) + "  2:10",
            "old.wav " + day.format(files[0].lastModified()) + "  3:15"
        ), texts(screen))
        // While the list has rows, the long-press hint shows and the empty view is hidden.
        assertEquals(View.VISIBLE, screen.binding.tvLongPress.visibility)
        assertEquals(View.GONE, screen.binding.llEmpty.visibility)
        assertTrue(screen.binding.adViewContainer.getChildAt(0) is v1.AdView)

        PreferencesStore(Phone.app).setScreenDim(true)
        // The screen-off broadcast makes the screen read screen dim and set keep-screen-on on its
        // own window.
        screen.sendBroadcast(Intent(AppConstants.screenOffKey))
        Phone.idle()
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun longPressSelectsTapsToggleSelectAllAndBackLeavesSelectionFirst() {
        val screen = open()
        item(screen, 0).performLongClick()
        Phone.idle()
        assertEquals(View.VISIBLE, screen.binding.ivDelete.visibility)
        assertEquals(View.VISIBLE, row(screen, 0).selectedIcon.visibility)
        item(screen, 1).performClick()
        Phone.idle()
        item(screen, 0).performClick()
        Phone.idle()
        // After a long press, taps toggle selection: row 1 joins and row 0 leaves.
        assertEquals(View.GONE, row(screen, 0).selectedIcon.visibility)
        assertEquals(View.VISIBLE, row(screen, 1).selectedIcon.visibility)

        screen.binding.ivSelectAll.performClick()
        assertTrue(screen.binding.ivSelectAll.isSelected)
        screen.binding.ivSelectAll.performClick()
        assertFalse(screen.binding.ivSelectAll.isSelected)

        // The first back only ends selection mode; the second back finishes the screen.
        screen.onBackPressed()
        assertEquals(View.GONE, screen.binding.ivDelete.visibility)
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun deleteSelectedAsksFirstThenEmptiesTheListAndTheFolder() {
        val screen = open()
        item(screen, 0).performLongClick()
        screen.binding.ivSelectAll.performClick()
        // Select all twice leaves nothing selected, so delete only shows a toast.
        screen.binding.ivSelectAll.performClick()
        screen.binding.ivDelete.performClick()
        assertEquals("Select at least one audio file", ShadowToast.getTextOfLatestToast())

        screen.binding.ivSelectAll.performClick()
        screen.binding.ivDelete.performClick()
        // Deleting asks first; the files go only after confirm, and the list reloads, which loaded
        // waits for.
        assertEquals(screen.getString(R.string.delete_msg_1), confirm().binding.messageText.text)
        loaded(screen)
        assertEquals(0, dir.listFiles()!!.size)
        assertEquals(View.VISIBLE, screen.binding.llEmpty.visibility)
        assertEquals(View.GONE, screen.binding.tvLongPress.visibility)
    }

    @Test
    fun moreMenuSharesThroughTheProviderAndDeletesOne() {
        val screen = open()
        row(screen, 0).moreButton.performClick()
        // The more button on row 0 opens a popup for the newest file, and its share sends that
        // file as a content URI from the app's file provider.
        val menu = shadowOf(Phone.app).latestPopupWindow.contentView!!
        menu.findViewById<View>(R.id.llShare)!!.performClick()
        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        val uri = shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://belnenix.superhearing.boostclearhear.provider", "${uri.scheme}://${uri.authority}")
        assertTrue(uri.path!!.endsWith("newest.wav"))

        row(screen, 0).moreButton.performClick()
        shadowOf(Phone.app).latestPopupWindow.contentView!!.findViewById<View>(R.id.llDelete)!!.performClick()
        // Deleting from the menu also confirms first, and only the newest file is removed, leaving
        // middle and old in order.
        confirm()
        Phone.idle()
        assertFalse(files[1].exists())
        assertEquals(listOf("middle.wav", "old.wav"), texts(screen).map { it.substringBefore(' ') })
    }

    @Test
    fun tapOpensWithAChooserUnlessHearingRuns() {
        val screen = open()
        // Row 2 is the oldest file, and a tap wraps an ACTION_VIEW of its content URI in a
        // chooser.
        item(screen, 2).performClick()
        val view = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertTrue(view.data!!.path!!.endsWith("old.wav"))

        val running = ActivityManager.RunningServiceInfo()
        running.service = android.content.ComponentName(Phone.app, HearingService::class.java)
        shadowOf(Phone.app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        // With HearingService listed as running, the same tap shows a toast instead.
        item(screen, 2).performClick()
        assertEquals("First stop hearing", ShadowToast.getTextOfLatestToast())
    }
}
