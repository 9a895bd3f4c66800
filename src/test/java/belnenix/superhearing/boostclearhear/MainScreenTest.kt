/*
 * Exercises the main screen and the hearing service together, with DeviceEqualizer standing in for
 * the platform equalizer. The init block feeds AudioRecord reads from the microphone queue and
 * collects everything AudioTrack plays into played, so hear can push bytes in and wait for them to
 * come out. Robolectric only records started services, so tests build HearingService from the
 * intent the start tap sent and pass it later intents with deliverToService. After each test, stop
 * destroys the service, clears the media folder and turns the sf0 fill flag off.
 */
package belnenix.superhearing.boostclearhear

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.media.audiofx.AudioEffect
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.settings.AppConstants
import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.activity.MainActivity
import belnenix.superhearing.boostclearhear.activity.MyRecordingsActivity
import belnenix.superhearing.boostclearhear.activity.SettingsActivity
import belnenix.superhearing.boostclearhear.service.HearingService
import belnenix.superhearing.boostclearhear.utilsx.SpyHelperUtils
import com.google.android.gms.internal.ads.sf0
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity
import android.content.pm.PackageManager.PERMISSION_DENIED as DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED as GRANTED
import java.io.ByteArrayOutputStream
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceEqualizer::class])
class MainScreenTest {
    private val prefs = PreferencesStore(Phone.app)
    /**
     * Each queued array is one chunk, and a single AudioRecord read returns it whole.
     */
    private val microphone = LinkedBlockingQueue<ByteArray>()
    private val played = ByteArrayOutputStream()
    private var service: ServiceController<HearingService>? = null

    init {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                // poll does not wait, so an empty queue gives a read of 0 bytes.
                val chunk = microphone.poll() ?: return 0
                chunk.copyInto(audioData, offset)
                return chunk.size
            }
        })
        // The listener and hear both lock played, so the size that hear polls is never read in the
        // middle of a write.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> synchronized(played) { played.write(data) } }
    }

    @After
    fun stop() {
        // service is null when a test never started hearing, and the safe call then skips it.
        service?.destroy()
        Phone.clearMedia()
        // Undoes the setFill(true) from the interstitial test, since that static flag would
        // otherwise carry into later tests.
        sf0.setFill(false)
    }

    private fun openMain(): MainActivity {
        prefs.setDiscShow(true)
        return Phone.follow(Phone.launch())
    }

    private fun grant() = shadowOf(Phone.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)

    /** Taps start and runs the service the screen started, as the phone does. */
    private fun startHearing(main: MainActivity): HearingService {
        Phone.tap(main.binding.rlStartButton)
        val intent = shadowOf(Phone.app).nextStartedService
        assertTrue(intent.getBooleanExtra(AppConstants.serviceStatusKey, false))
        // This start uses id 1 and deliverToService uses 2; the controller is kept in service so
        // that stop can destroy it.
        service = Robolectric.buildService(HearingService::class.java, intent).create().startCommand(0, 1)
        Phone.idle()
        return service!!.get()
    }

    /** Hands the service the intent the screen sent last. */
    private fun deliverToService() {
        // Reuses the one running service instance, the way a second startService reaches a service
        // that is already running.
        service!!.withIntent(shadowOf(Phone.app).nextStartedService).startCommand(0, 2)
        Phone.idle()
    }

    private fun hear(bytes: ByteArray) {
        val before = synchronized(played) { played.size() }
        // 4410 bytes, for example, go in as four chunks of 1000 and one of 410.
        bytes.toList().chunked(1000).forEach { microphone.add(it.toByteArray()) }
        val until = System.currentTimeMillis() + 5000
        // Polls every 5 ms until played has grown by at least the bytes sent, giving up after 5
        // seconds; a timeout is then caught by the caller's assertions.
        while (synchronized(played) { played.size() } < before + bytes.size && System.currentTimeMillis() < until) Thread.sleep(5)
    }

    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        }
        Phone.idle()
    }

    @Test
    fun startAsksForTheMicrophoneFirstAndSendsARefusalToTheSettings() {
        val main = openMain()
        Phone.tap(main.binding.rlStartButton)
        val asked = shadowOf(main).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS), asked)
        // The first tap only asks for both permissions and starts no service.
        assertNull(shadowOf(Phone.app).nextStartedService)

        main.onRequestPermissionsResult(2, asked.toTypedArray(), intArrayOf(DENIED, DENIED))
        // Refusing both opens the app-settings holder activity instead of starting the service.
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        grant()
        main.onRequestPermissionsResult(2, asked.toTypedArray(), intArrayOf(GRANTED, GRANTED))
        // Once both are granted, the same callback starts the hearing service with the start flag
        // set.
        assertTrue(shadowOf(Phone.app).nextStartedService.getBooleanExtra(AppConstants.serviceStatusKey, false))
    }

    @Test
    fun startHearsThroughTheEffectsAndStopStops() {
        grant()
        val main = openMain()
        val hearing = startHearing(main)
        assertEquals(View.GONE, main.binding.rlStartButton.visibility)
        assertEquals(View.VISIBLE, main.binding.ivStopHearing.visibility)
        assertFalse(prefs.isShowTutorial)
        assertNotNull(shadowOf(hearing).lastForegroundNotification)

        // Values 0 to 99 repeat, so a reordered chunk would show up in the comparison.
        val sound = ByteArray(4410) { (it % 100).toByte() }
        hear(sound)
        // The bytes are expected back unchanged and in order, through every effect attached.
        assertEquals(sound.toList(), played.toByteArray().toList())
        val session = HearingService.recorder!!.audioSessionId
        // The screen attaches its equalizer to the recorder's audio session.
        assertEquals(session, shadowOf(main.equalizer).audioSession)

        Phone.tap(main.binding.ivStopHearing)
        assertEquals(View.VISIBLE, main.binding.rlStartButton.visibility)
        // The stop tap only updates the screen; the service releases the recorder and stops itself
        // once it receives the intent.
        deliverToService()
        assertNull(HearingService.recorder)
        assertTrue(shadowOf(hearing).isStoppedBySelf)
    }

    @Test
    fun volumeKnobAndSeekBarsSetTheVolumeAndEffectsAndAreKept() {
        grant()
        val main = openMain()
        startHearing(main)
        val knob = main.binding.croller
        // cx and cy are the knob's centre in its own coordinates. Moving 50 px right of it sets 80
        // percent, so a stream maximum of 15 would give 15 * 80 / 100 = 12 after integer division.
        val (cx, cy) = knob.width / 2f to knob.height / 2f
        touch(knob, cx to cy, cx + 50 to cy, cx + 50 to cy)
        val audio = Phone.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 80 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(80f, main.binding.mCircularSeekBar.getProgress())
        // At 80 percent the boost knob image is turned 90 degrees.
        assertEquals(90f, main.binding.boostKnob.rotation)
        assertEquals(80, prefs.getInt(AppConstants.volumeProgressKey, 0))

        // loudnessEnhancer is private, so it is read by reflection before the booster changes.
        val enhancer = MainActivity::class.java.getDeclaredField("loudnessEnhancer").apply { isAccessible = true }.get(main) as AudioEffect
        val booster = main.binding.sbLoudness
        // A touch three quarters of the way down the vertical bar gives 25, so the bar counts from
        // its bottom.
        touch(booster, 10f to booster.height * 0.75f, 10f to booster.height * 0.75f)
        // After the touch, the test expects the enhancer that was read earlier to throw
        // IllegalStateException on enabled.
        assertThrows(IllegalStateException::class.java) { enhancer.enabled }
        assertEquals(25, prefs.getInt(AppConstants.boosterProgressKey, 0))
        // Setting progress from code rather than by touch still stores 500, so the listener saves
        // the value whether or not the user made the change.
        main.binding.sbVirtualizer.progress = 500
        assertEquals(500, prefs.getInt(AppConstants.virtualizerProgressKey, 0))

        val again: MainActivity = Phone.follow(Phone.launch())
        Phone.tap(again.binding.rlStartButton)
        // A fresh screen, after the start tap, shows the saved values 25, 500 and 80.
        assertEquals(25, again.binding.sbLoudness.progress)
        assertEquals(500, again.binding.sbVirtualizer.progress)
        assertEquals(80f, again.binding.mCircularSeekBar.getProgress())

        // turned on past its end, through the dead zone below it, the knob stays at its end
        touch(again.binding.croller, cx to cy, cx + 10 to cy + 50, cx - 10 to cy + 50, cx - 10 to cy + 50)
        assertEquals(100, prefs.getInt(AppConstants.volumeProgressKey, 0))
    }

    @Test
    fun equalizerBandsSetTheLevelsAndPresetsMoveThem() {
        grant()
        val main = openMain()
        startHearing(main)
        Phone.tap(main.binding.llEqualizer)
        Phone.idle()
        val equalizer = main.equalizer!!
        // The band bar spans the shadow's range of -1500 to 1500, so its max is 3000 and its
        // progress is the level plus 1500; a progress of 1800 gives band 0 a level of 300.
        assertEquals(3000, main.binding.seekBar1.max)
        assertEquals(1800 - 1500, equalizer.getBandLevel(0).toInt())

        val band = main.binding.seekBar3
        touch(band, 10f to band.height * 0.25f, 10f to band.height * 0.25f)
        // A touch a quarter of the way down gives progress 2250 and level 750, and the label shows
        // the progress, not the level.
        assertEquals(2250 - 1500, equalizer.getBandLevel(2).toInt())
        assertEquals("2250", main.binding.textView3.text.toString())

        val presets = main.binding.rvPresets
        // The presets list DeviceEqualizer's two names in order, then a Custom entry.
        assertEquals(listOf("Rock", "Jazz", "Custom"), (0 until presets.adapter!!.itemCount).map {
            ((presets.findViewHolderForAdapterPosition(it)!!.itemView as android.view.ViewGroup).getChildAt(0) as TextView).text.toString()
        })
        presets.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Jazz sets band 0 to 400, shown as progress 1900, and band 2 to -200; its position 1 is
        // saved.
        assertEquals(400 + 1500, main.binding.seekBar1.progress)
        assertEquals(-200, equalizer.getBandLevel(2).toInt())
        assertEquals(1, prefs.getInt(AppConstants.presetPosition, 0))
        Phone.idle()
        presets.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Choosing Custom keeps the levels that Jazz set and only saves position 2.
        assertEquals(-200, equalizer.getBandLevel(2).toInt())
        assertEquals(2, prefs.getInt(AppConstants.presetPosition, 0))
    }

    @Test
    fun aLoadedInterstitialGoesBeforeAScreenButNotOnTheWayBack() {
        sf0.setFill(true)
        val main = openMain()
        // The fill flag is on only while the main screen opens.
        sf0.setFill(false)
        SpyHelperUtils.setBackPressed(main, false)
        // With back not pressed, the test expects no interstitial when passed true and one when
        // passed false.
        assertFalse(SpyHelperUtils.shouldShowInterstitial(main, true))
        assertTrue(SpyHelperUtils.shouldShowInterstitial(main, false))
        Phone.tap(main.binding.cvSettings)
        assertFalse(SpyHelperUtils.canShowInterstitial(main))
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun recordToggleWritesOnePlayableFileOfWhatItHeard() {
        grant()
        val dir = Phone.mediaDir()
        val main = openMain()
        startHearing(main)
        // The record tap sends an intent that the service acts on only after deliverToService.
        Phone.tap(main.binding.rrvRecording)
        deliverToService()
        assertTrue(HearingService.isRecording)
        assertEquals("Recording is started", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text)

        // SAMPLE_RATE * 2 bytes are heard while recording, and exactly that many must land in the
        // file.
        hear(ByteArray(HearingService.SAMPLE_RATE * 2))
        Phone.tap(main.binding.rrvRecording)
        deliverToService()
        assertFalse(HearingService.isRecording)
        val file = dir.listFiles()!!.single()
        // A WAV header is 44 little-endian bytes, with the data chunk size at offset 40. The file
        // must be the header plus every byte heard: 44 + SAMPLE_RATE * 2.
        val header = java.nio.ByteBuffer.wrap(file.readBytes(), 0, 44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(file.readBytes(), 0, 4))
        assertEquals(HearingService.SAMPLE_RATE * 2, header.getInt(40))
        assertEquals(44L + HearingService.SAMPLE_RATE * 2, file.length())
    }

    @Test
    fun autoRecordingRecordsFromTheStart() {
        grant()
        Phone.mediaDir()
        prefs.setAutoRecording(true)
        startHearing(openMain())
        // With auto recording on, recording is already running after the start command, with no
        // record tap.
        assertTrue(HearingService.isRecording)
    }

    @Test
    fun recordingsAndSettingsOpenTheirScreensWithoutAnAd() {
        val main = openMain()
        // The ads container stays invisible, and both taps open their screens directly.
        assertEquals(View.INVISIBLE, main.binding.llAdsContainer.visibility)
        Phone.tap(main.binding.rrvRecordingList)
        assertEquals(MyRecordingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        Phone.tap(main.binding.cvSettings)
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun backShowsTheRateDialogOnceADayElseMovesToBack() {
        val main = openMain()
        main.onBackPressed()
        // The first back shows the rate dialog instead of leaving the app.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.rate_now))
        // Remind-me moves the task to the back and stores a launch time in the app_rater
        // preferences.
        dialog.findViewById<View>(R.id.remindme)!!.performClick()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertTrue(main.getSharedPreferences("app_rater", 0).getLong("launch_date_time", 0) > 0)

        val next: MainActivity = Phone.follow(Phone.launch())
        next.onBackPressed()
        assertTrue(shadowOf(next).isTaskMovedToBack)
        // With that time just stored, a second back on a new screen moves to the back and shows no
        // new dialog, so the latest dialog is still the first.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun reopenedWhileHearingShowsTheRunningScreenWithItsEffects() {
        grant()
        startHearing(openMain())
        val running = ActivityManager.RunningServiceInfo()
        running.service = android.content.ComponentName(Phone.app, HearingService::class.java)
        // Listing HearingService as running makes a relaunch treat hearing as on.
        shadowOf(Phone.app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        val again: MainActivity = Phone.follow(Phone.launch())
        assertEquals(View.VISIBLE, again.binding.ivStopHearing.visibility)
        // The relaunched screen shows stop and attaches its new equalizer to the same recorder
        // session.
        assertEquals(HearingService.recorder!!.audioSessionId, shadowOf(again.equalizer).audioSession)
    }
}
