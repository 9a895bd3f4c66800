/*
 * Runs the main screen that starts and stops HearingService and shapes its sound with three audio
 * effects tied to the audio session of HearingService.recorder: a LoudnessEnhancer, a BassBoost
 * and a five-band Equalizer. Each knob, slider and band value is saved to PreferencesStore as it
 * changes and read back whenever the effects are rebuilt, so the stored values, not the effect
 * objects, carry settings from one hearing session to the next. onCreate must call setupAudio
 * first because it fills the context and preference fields that every later method reads. Effects
 * are built only when the service is already running at onCreate or when an updateDataKey
 * broadcast arrives, and onDestroy releases all three. The uiState value switches the screen
 * between the idle, volume and equalizer panels.
 */
package belnenix.superhearing.boostclearhear.activity

import adapter.EqualizerPresetsAdapter
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.CrollerChangeListener
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding.MainActivityBinding
import belnenix.superhearing.boostclearhear.R
import belnenix.superhearing.boostclearhear.service.HearingService
import belnenix.superhearing.boostclearhear.utilsx.SpyHelperUtils
import belnenix.superhearing.boostclearhear.view.seekbarHandlerView.crollerTest.Croller
import effects.ViewEffects
import listener.PresetSelectListener
import model.EqualizerPreset
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import pub.devrel.easypermissions.AppSettingsDialog
import rating.RateDialogUtils
import app.settings.AppConstants
import app.settings.PreferencesStore
import app.settings.ServiceUtils

/**
 * Implements EasyPermissions.PermissionCallbacks so that EasyPermissions, once
 * onRequestPermissionsResult forwards a result to it, can report denials back through
 * onPermissionsDenied.
 */
class MainActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate before any setup method runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainActivityBinding

    companion object {
        /**
         * The two request codes tell onRequestPermissionsResult how many grant entries to check:
         * one for the audio-only request, two for the audio plus notification request.
         */
        private const val RC_RECORD_AUDIO = 1
        private const val RC_ALL_PERMISSIONS = 2
    }

    /**
     * Panel state: 0 is idle (set by showIdleUi), 1 is the volume panel and 2 is the equalizer
     * panel. showVolumeUi and showEqualizerUi return early when their state is already set.
     */
    private var uiState = 0
    /**
     * Assigned once in setupAudio. The knob listener dereferences it with !! to set the music
     * stream volume.
     */
    var audioManager: AudioManager? = null
        private set
    /**
     * Holds every persisted value this screen uses: knob, slider and band progress, the selected
     * preset position and the tutorial, auto-recording and screen flags.
     */
    lateinit var sharePreferenceUtils: PreferencesStore

    /**
     * Replaced on every applyLoudness call. The old instance is released first, so this class
     * keeps at most one enhancer alive.
     */
    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Null until initEqualizer succeeds. The band listeners and the preset handler use !! on it,
     * but they are attached only after it has been created.
     */
    var equalizer: Equalizer? = null
        private set
    /**
     * Lower end of the equalizer band range in millibels. Seek bar progress is stored as an offset
     * above it, so a band level is always progress + minBandLevel.
     */
    var minBandLevel: Short = 0
        private set
    /**
     * Upper end of the band range. Together with minBandLevel it sets every band seek bar's max.
     */
    private var maxBandLevel: Short = 0
    /**
     * Rebuilt by each setupEqualizerPresets call. The band listeners touch it only inside try
     * blocks, so a call before it exists is swallowed.
     */
    lateinit var equalizerPresetsAdapter: EqualizerPresetsAdapter
    /**
     * Filled once in setupAudio. The list index is the equalizer band index that applyBandLevels
     * writes, so the order seekBar1 to seekBar5 matters.
     */
    private var seekBars: ArrayList<SeekBar> = ArrayList()
    /**
     * Cleared and refilled on every setupEqualizerPresets call: device presets first, then one
     * Custom entry.
     */
    var presetList: ArrayList<EqualizerPreset> = ArrayList()
        private set

    /**
     * Blink animation on the record icon, running while a recording is active or expected.
     */
    lateinit var blinkAnim: Animation
    /**
     * Unlike loudnessEnhancer, this is reused across slider moves. The receiver nulls it so the
     * next applyBassBoost call creates a fresh one on the new session.
     */
    private var bassBoost: BassBoost? = null
    /**
     * Shared debounce timestamp for the start, stop and record buttons, so one click blocks all
     * three for 500 ms.
     */
    private var lastClickTime: Long = 0
    /**
     * Always this activity, assigned in setupAudio.
     */
    lateinit var context: Context

    /**
     * Registered in setupAudio and unregistered in onDestroy. It rebuilds the effects for a new
     * recorder session or reapplies the screen flag.
     */
    private var stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context, intent: Intent
        ) {
            val action = intent.action
            // Rebuild order: loudness, then bass, then equalizer. Each reads its saved progress,
            // so the new session gets the same settings the user last chose.
            if (action == AppConstants.updateDataKey) {
                // applyLoudness releases and recreates the enhancer by itself, so unlike the bass
                // boost it needs no release step here.
                applyLoudness(sharePreferenceUtils.getInt(AppConstants.boosterProgressKey, 0))
                // a new hearing session: the bass boost of the last one no longer reaches the sound
                bassBoost?.release()
                bassBoost = null
                applyBassBoost(
                    sharePreferenceUtils.getInt(
                        AppConstants.virtualizerProgressKey, 0
                    )
                )
                // initEqualizer releases the previous equalizer and rebinds the band seek bars and
                // preset list to the new one.
                initEqualizer()
            } else if (intent.action == AppConstants.screenOffKey) {
                // The screen setting may have changed elsewhere, so the window flag is
                // re-evaluated against the stored value.
                applyKeepScreenOn()
            }
        }
    }

    /**
     * Logs one screen_view event to Firebase Analytics. Any exception is swallowed so analytics
     * can never break onCreate.
     */
    private fun trackScreenView() {
        try {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "MainActivity")
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        } catch (_: Exception) {
        }
    }

    /**
     * The !! throws NullPointerException when the service has no recorder. The catch turns that,
     * and any failure to build the effect, into a null return that callers check.
     */
    private fun createLoudnessEnhancer(): LoudnessEnhancer? {
        var enhancer: LoudnessEnhancer? = null
        try {
            enhancer = LoudnessEnhancer(HearingService.recorder?.audioSessionId!!)
        } catch (_: java.lang.Exception) {
        }
        return enhancer
    }

    /**
     * Same null-on-failure contract as createLoudnessEnhancer. The priority passed is 0.
     */
    private fun createBassBoost(): BassBoost? {
        var bass: BassBoost? = null
        try {
            bass = BassBoost(0, HearingService.recorder?.audioSessionId!!)
        } catch (_: java.lang.Exception) {
        }
        return bass
    }

    /**
     * Does not change uiState, so callers follow it with showVolumeUi to pick a panel.
     */
    private fun showRunningUi() {
        binding.rlStartButton.visibility = View.GONE
        binding.ivStopHearing.visibility = View.VISIBLE
        binding.llVolume.isEnabled = true
        binding.llEqualizer.isEnabled = true
        binding.rrvRecording.alpha = 1.0f
        binding.rrvRecording.isEnabled = true
    }

    /**
     * Must run before any other setup because it assigns context and sharePreferenceUtils, which
     * the later methods and listeners read.
     */
    private fun setupAudio() {
        context = this@MainActivity
        sharePreferenceUtils = PreferencesStore(context)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The panel tabs and the record control stay disabled until showRunningUi enables them.
        binding.llVolume.isEnabled = false
        binding.llEqualizer.isEnabled = false
        binding.rrvRecording.isEnabled = false
        blinkAnim = AnimationUtils.loadAnimation(context, R.anim.blinkanim)

        // Added in band order so seekBars[i] drives equalizer band i.
        seekBars.add(binding.seekBar1)
        seekBars.add(binding.seekBar2)
        seekBars.add(binding.seekBar3)
        seekBars.add(binding.seekBar4)
        seekBars.add(binding.seekBar5)

        val filter = IntentFilter()
        filter.addAction(AppConstants.updateDataKey)
        filter.addAction(AppConstants.screenOffKey)
        // Paired with unregisterReceiver in onDestroy. Removing either side causes a leak or a
        // crash when unregistering.
        registerReceiver(stateReceiver, filter)

        // Applies the saved screen flag once at startup. Later changes arrive through the
        // screenOffKey broadcast.
        applyKeepScreenOn()
    }

    /**
     * When isScreenDim is true the window keeps the screen on. Otherwise the flag is cleared, so
     * calling this repeatedly is harmless.
     */
    private fun applyKeepScreenOn() {
        if (sharePreferenceUtils.isScreenDim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Wires the bass slider, the loudness slider and the volume knob. Each applies its effect
     * first and then saves its progress under its own key.
     */
    private fun setupSeekBarListeners() {
        binding.sbVirtualizer.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // fromUser is ignored, so the programmatic progress set in showVolumeUi also reapplies
            // the bass boost and re-saves the same value.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                try {
                    applyBassBoost(progress)
                    sharePreferenceUtils.putInt(AppConstants.virtualizerProgressKey, progress)
                } catch (_: Exception) {
                }
            }
        })
        binding.sbLoudness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                try {
                    // Every progress step releases and recreates the LoudnessEnhancer, because
                    // applyLoudness always builds a new one.
                    applyLoudness(progress)
                    sharePreferenceUtils.putInt(AppConstants.boosterProgressKey, progress)
                } catch (_: Exception) {
                }
            }
        })
        binding.croller.setOnCrollerChangeListener(object : CrollerChangeListener {
            override fun onStart(croller: Croller?) {}
            // Turns the knob image to follow the croller angle, offset by a fixed 150 degrees.
            override fun onAngleChanged(angle: Float) {
                binding.boostKnob.rotation = angle - 150
            }

            override fun onStop(croller: Croller) {
            }

            // Scales knob progress onto the stream's own volume steps with integer division. For
            // example, with a stream max of 15 and progress at half of an even Croller.MAX, 15 ×
            // half / MAX gives 7.5, which truncates to 7. The 0 flag shows no system volume UI.
            override fun onProgressChanged(croller: Croller?, progress: Int) {
                try {
                    // Mirrors the knob's progress onto the circular bar so both views move
                    // together.
                    binding.mCircularSeekBar.setProgress(progress.toFloat())
                    audioManager!!.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * progress / Croller.MAX,
                        0
                    )
                    sharePreferenceUtils.putInt(AppConstants.volumeProgressKey, progress)
                } catch (_: Exception) {
                }
            }
        })
    }

    /**
     * Pushes the current seek bar progress of bands 0 to 4 into the equalizer. It is called after
     * initEqualizer has restored progress and set minBandLevel.
     */
    private fun applyBandLevels() {
        for (i in 0 until 5) {
            try {
                // Converts an offset back to millibels. For example, with a range of -1500 to
                // 1500, progress 1500 becomes level 0 and progress 0 becomes -1500.
                equalizer!!.setBandLevel(
                    i.toShort(),
                    (seekBars[i].progress + minBandLevel).toShort()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Stops at the first failing band, so later bands keep their previous level
                // instead of each failing in turn.
                break
            }
        }
    }

    /**
     * Short snackbar in the app's primary color with white text, anchored to the coordinator
     * layout.
     */
    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(binding.coordinatorLayout, message, Snackbar.LENGTH_SHORT)
        snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.colorPrimary))
        snackbar.setTextColor(ContextCompat.getColor(context, R.color.white))
        snackbar.show()
    }

    /**
     * Returns the screen to the state before hearing starts: panels hidden, tabs disabled, record
     * control dimmed and its blink stopped.
     */
    private fun showIdleUi() {
        binding.rlEqualizer.visibility = View.GONE
        binding.rlVolume.visibility = View.GONE
        binding.rlStartButton.visibility = View.VISIBLE
        binding.ivStopHearing.visibility = View.GONE
        binding.ivVolumeSelection.visibility = View.INVISIBLE
        binding.ivEqualizerSelection.visibility = View.INVISIBLE
        binding.ivEqualizerGradient.visibility = View.INVISIBLE
        binding.ivVolumeGradient.visibility = View.INVISIBLE
        binding.tvVolume.isSelected = false
        binding.tvEqualizer.isSelected = false
        binding.llVolume.isEnabled = false
        binding.llEqualizer.isEnabled = false
        // Resetting to 0 ensures the next showVolumeUi call does not return early and fully
        // re-selects the volume panel.
        uiState = 0
        binding.rrvRecording.alpha = 0.5f
        binding.rrvRecording.isEnabled = false
        binding.ivRecord.clearAnimation()
    }

    /**
     * Called after permissions are granted from the system dialog. It repeats the start button's
     * granted path but shows no interstitial.
     */
    private fun startHearing() {
        showRunningUi()
        showVolumeUi()
        // Starts the service in the foreground with status true. Effects are not built here; in
        // this class they are built only in onCreate's running branch or on an updateDataKey
        // broadcast.
        ContextCompat.startForegroundService(context,
            Intent(context, HearingService::class.java).putExtra(
                AppConstants.serviceStatusKey,
                true
            ))
        // The blink is shown up front when auto-recording is on, before the service reports any
        // state.
        if (sharePreferenceUtils.isAutoRecording) {
            binding.ivRecord.startAnimation(blinkAnim)
        }
        // The stop-button tutorial is shown once. Clearing the flag right after showing it keeps
        // it from appearing again.
        if (sharePreferenceUtils.isShowTutorial) {
            TapTargetView.showFor(
                this@MainActivity, TapTarget.forView(
                    binding.ivStopHearing, "Stop hearing", "Click here to stop spy hearing"
                ).outerCircleColor(R.color.colorPrimary).outerCircleAlpha(0.9f).targetCircleColor(android.R.color.transparent)
                    .titleTextSize(22).titleTextColor(R.color.white).descriptionTextSize(14)
                    .descriptionTextColor(R.color.desc_text_color).textColor(R.color.white)
                    .dimColor(R.color.black).drawShadow(true).cancelable(false).tintTarget(false).transparentTarget(false)
                    .targetRadius(60)
            )

            sharePreferenceUtils.isShowTutorial = false
        }
    }

    /**
     * Sets up the circular bar that mirrors the knob: range 0 to 100, a 270-degree arc rotated 225
     * degrees, filling clockwise with rounded ends.
     */
    private fun setupCroller() {
        binding.mCircularSeekBar.setDrawMarkings(false)
        binding.mCircularSeekBar.setDotMarkers(true)
        binding.mCircularSeekBar.setPopup(false)
        binding.mCircularSeekBar.setIsGradient(false)
        binding.mCircularSeekBar.setSweepAngle(270)
        binding.mCircularSeekBar.setArcRotation(225)
        binding.mCircularSeekBar.setArcThickness(20)
        binding.mCircularSeekBar.setMin(0)
        binding.mCircularSeekBar.setMax(100)
        binding.mCircularSeekBar.setProgress(0F)
        binding.mCircularSeekBar.setProgressBarThickness(36)
        binding.mCircularSeekBar.setArcColor(Color.parseColor("#232323"))
        binding.mCircularSeekBar.setProgressColor(this.resources.getColor(R.color.colorPrimary))
        binding.mCircularSeekBar.setRoundedEdges(true)
        binding.mCircularSeekBar.setNeedleLengthInDP(5)
        binding.mCircularSeekBar.setNeedleDistanceFromCenter(50)
        binding.mCircularSeekBar.setClockwise(true)
    }

    /**
     * Creates the bass boost lazily, then enables it and sets its strength. If creation failed it
     * does nothing and is retried on the next call.
     */
    private fun applyBassBoost(progress: Int) {
        if (bassBoost == null) {
            bassBoost = createBassBoost()
        }
        if (bassBoost != null) {
            try {
                bassBoost?.setEnabled(true)
                // progress is narrowed to Short, so values outside the Short range would wrap.
                bassBoost?.setStrength(progress.toShort())
            } catch (_: java.lang.Exception) {
            }
        }
    }

    /**
     * Maps slider progress to a target gain in millibels, scaled so that 100 gives 8000. For
     * example, progress 25 gives 0.25 × 8000 = 2000 and progress 50 gives 4000.
     */
    private fun applyLoudness(progress: Int) {
        val gain = progress / 100.0f * 8000.0f
        // The old enhancer is released before the new one is created, so two enhancers from this
        // class never stack on the session.
        loudnessEnhancer?.release()
        loudnessEnhancer = createLoudnessEnhancer()
        if (loudnessEnhancer != null) {
            try {
                loudnessEnhancer?.setEnabled(true)
                loudnessEnhancer?.setTargetGain(gain.toInt())
            } catch (_: java.lang.Exception) {
            }
        }
    }

    /**
     * From Android 13 (TIRAMISU) the notification permission is also required, so both must be
     * granted for this to return true. Below that only RECORD_AUDIO is checked.
     */
    private fun hasRecordPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return EasyPermissions.hasPermissions(
                context, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS
            )
        }

        return EasyPermissions.hasPermissions(context, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Switches to the equalizer panel. It does nothing when the panel is already shown, and unlike
     * showVolumeUi it refreshes no values.
     */
    private fun showEqualizerUi() {
        if (uiState == 2) {
            return
        }
        uiState = 2
        binding.ivVolumeSelection.visibility = View.INVISIBLE
        binding.ivEqualizerSelection.visibility = View.VISIBLE
        binding.tvVolume.isSelected = false
        binding.tvEqualizer.isSelected = true
        binding.ivEqualizerGradient.visibility = View.VISIBLE
        binding.rlEqualizer.visibility = View.VISIBLE
        binding.rlVolume.visibility = View.GONE
        binding.ivVolumeGradient.visibility = View.INVISIBLE
    }

    /**
     * Sets up the tab, settings, start, stop and recording clicks. The start, stop and
     * record-toggle handlers share the lastClickTime debounce.
     */
    private fun setupClickListeners() {
        binding.llVolume.setOnClickListener { v: View -> onVolumeClicked(v) }
        binding.llEqualizer.setOnClickListener { v: View -> onEqualizerClicked(v) }
        binding.cvSettings.setOnClickListener { v: View -> onSettingsClicked(v) }
        ViewEffects.forView(binding.rlStartButton).setScale(0, 0.89f)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Drops a click that comes less than 500 ms after the last accepted one. For
                    // example, clicks at 1000 ms and 1300 ms keep only the first, even when one is
                    // start and the other is stop.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    // With permission, hearing starts at once. Without it, the code falls through
                    // to a permission request, and starting is left to onRequestPermissionsResult.
                    if (hasRecordPermission()) {
                        showRunningUi()
                        showVolumeUi()
                        ContextCompat.startForegroundService(
                            context, Intent(
                                context, HearingService::class.java
                            ).putExtra(
                                AppConstants.serviceStatusKey, true
                            )
                        )
                        if (sharePreferenceUtils.isAutoRecording) {
                            binding.ivRecord.startAnimation(blinkAnim)
                        }
                        if (sharePreferenceUtils.isShowTutorial) {
                            TapTargetView.showFor(
                                this@MainActivity, TapTarget.forView(
                                    binding.ivStopHearing,
                                    "Stop hearing",
                                    "Click here to stop spy hearing"
                                ).outerCircleColor(R.color.colorPrimary).outerCircleAlpha(0.9f)
                                    .targetCircleColor(android.R.color.transparent).titleTextSize(22)
                                    .titleTextColor(R.color.white).descriptionTextSize(14)
                                    .descriptionTextColor(R.color.desc_text_color).textColor(R.color.white)
                                    .dimColor(R.color.black).drawShadow(true).cancelable(false)
                                    .tintTarget(false).transparentTarget(false).targetRadius(60)
                            )

                            sharePreferenceUtils.isShowTutorial = false
                        }

                        // The interstitial is shown after the service has already been started.
                        // Its callback is empty, so nothing waits on the ad.
                        if (SpyHelperUtils.canShowInterstitial(this@MainActivity)) {
                            SpyHelperUtils.showInterstitial(this@MainActivity) { _ ->

                            }
                        }

                        return
                    }
                    // On Android 13 and later both permissions are requested together under
                    // RC_ALL_PERMISSIONS. The grant array then has two entries, in this order.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        EasyPermissions.requestPermissions(
                            PermissionRequest.Builder(
                                this@MainActivity,
                                RC_ALL_PERMISSIONS,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                                .setRationale(R.string.audio_rational).build()
                        )
                        return
                    }
                    // Older versions request only RECORD_AUDIO under RC_RECORD_AUDIO, giving a
                    // single grant entry.
                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(
                            this@MainActivity,
                            RC_RECORD_AUDIO,
                            Manifest.permission.RECORD_AUDIO
                        ).setRationale(
                            R.string.audio_rational
                        ).build()
                    )

                }
            })
        ViewEffects.forView(binding.ivStopHearing).setScale(0, 0.89f)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    // The UI returns to idle before the service is told to stop. The effects are
                    // not released here; that happens only in onDestroy or when the receiver
                    // rebuilds them.
                    showIdleUi()
                    startService(
                        Intent(
                            context, HearingService::class.java
                        ).putExtra(
                            AppConstants.serviceStatusKey, false
                        )
                    )
                }
            })
        binding.rrvRecording.setOnClickListener { v: View -> onRecordToggleClicked(v) }
        binding.rrvRecordingList.setOnClickListener { v: View -> onRecordingsClicked(v) }
    }

    private fun onVolumeClicked(view: View) {
        showVolumeUi()
    }

    private fun onEqualizerClicked(view: View) {
        showEqualizerUi()
    }

    /**
     * If an interstitial is due, navigation to settings waits for the ad callback. Otherwise
     * settings open at once. Either way exactly one startActivity runs.
     */
    private fun onSettingsClicked(view: View) {
        if (SpyHelperUtils.shouldShowInterstitial(this, false)) {
            SpyHelperUtils.showInterstitial(this) {
                startActivity(Intent(context, SettingsActivity::class.java))
            }
            return
        }
        startActivity(Intent(context, SettingsActivity::class.java))
    }

    /**
     * Toggles recording based on the service's static isRecording flag as read at click time, and
     * sends the opposite state through recordingStatusKey.
     */
    private fun onRecordToggleClicked(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        val message: String
        if (HearingService.isRecording) {
            // The blink animation tracks the requested state. It is stopped here and started in
            // the other branch.
            binding.ivRecord.clearAnimation()
            startService(
                Intent(context, HearingService::class.java).putExtra(
                    AppConstants.recordingStatusKey, false
                )
            )
            message = "Recording is stopped"
        } else {
            binding.ivRecord.startAnimation(blinkAnim)
            startService(
                Intent(context, HearingService::class.java).putExtra(
                    AppConstants.recordingStatusKey, true
                )
            )
            message = "Recording is started"
        }
        showSnackbar(message)
    }

    /**
     * Same interstitial-then-navigate pattern as onSettingsClicked, but opens the recordings list.
     */
    private fun onRecordingsClicked(view: View) {
        if (SpyHelperUtils.shouldShowInterstitial(this, false)) {
            SpyHelperUtils.showInterstitial(this) {
                startActivity(Intent(context, MyRecordingsActivity::class.java))
            }
            return
        }
        startActivity(Intent(context, MyRecordingsActivity::class.java))
    }

    /**
     * Builds the horizontal preset list from the current equalizer, plus a trailing Custom entry.
     * It must run after equalizer is assigned, because it dereferences it with !!.
     */
    private fun setupEqualizerPresets() {
        presetList.clear()
        equalizerPresetsAdapter = EqualizerPresetsAdapter()
        // Restores the saved highlighted position before any presets are set. The band listeners
        // overwrite this saved position with 10 once the user drags a band.
        equalizerPresetsAdapter.setSelectedPosition(
            sharePreferenceUtils.getInt(
                AppConstants.presetPosition,
                0
            )
        )
        equalizerPresetsAdapter.setOnPresetSelectListener(object : PresetSelectListener {
            override fun onPresetSelected(v: View, preset: EqualizerPreset) {
                // The Custom entry carries presetIndex 10, so on a device with 10 or fewer presets
                // this guard skips usePreset, and the seek bars simply re-read the current levels.
                if (preset.presetIndex < equalizer!!.numberOfPresets) {
                    equalizer!!.usePreset(preset.presetIndex)
                }
                // Progress is level minus the range minimum. For example, a level of 300 in a
                // range starting at -1500 gives progress 1800.
                val minLevel = equalizer!!.bandLevelRange[0]
                binding.seekBar1.progress =
                    equalizer!!.getBandLevel(0.toShort()) - minLevel
                binding.seekBar2.progress =
                    equalizer!!.getBandLevel(1.toShort()) - minLevel
                binding.seekBar3.progress =
                    equalizer!!.getBandLevel(2.toShort()) - minLevel
                binding.seekBar4.progress =
                    equalizer!!.getBandLevel(3.toShort()) - minLevel
                binding.seekBar5.progress =
                    equalizer!!.getBandLevel(4.toShort()) - minLevel
                // Progress set in code reaches the band listeners with fromUser false, and they
                // then save nothing. So the new values are saved explicitly here.
                sharePreferenceUtils.putInt(
                    AppConstants.audioLine60Key,
                    binding.seekBar1.progress
                )
                sharePreferenceUtils.putInt(
                    AppConstants.audioLine230Key,
                    binding.seekBar2.progress
                )
                sharePreferenceUtils.putInt(
                    AppConstants.audioLine910Key,
                    binding.seekBar3.progress
                )
                sharePreferenceUtils.putInt(
                    AppConstants.audioLine3_6kKey,
                    binding.seekBar4.progress
                )
                sharePreferenceUtils.putInt(
                    AppConstants.audioLine14kKey,
                    binding.seekBar5.progress
                )
                // The labels show stored progress, meaning the offset above the minimum, not
                // millibels. The defaults are never used because the values were just written.
                binding.textView1.text = "" + sharePreferenceUtils.getInt(
                    AppConstants.audioLine60Key,
                    AppConstants.lowBandLimit
                )
                binding.textView2.text = "" + sharePreferenceUtils.getInt(
                    AppConstants.audioLine230Key,
                    AppConstants.midBandLimit
                )
                binding.textView3.text = "" + sharePreferenceUtils.getInt(
                    AppConstants.audioLine910Key,
                    AppConstants.highBandLimit
                )
                binding.textView4.text = "" + sharePreferenceUtils.getInt(
                    AppConstants.audioLine3_6kKey,
                    AppConstants.upperBandLimit
                )
                binding.textView5.text = "" + sharePreferenceUtils.getInt(
                    AppConstants.audioLine14kKey,
                    AppConstants.maxBandLimit
                )
            }
        })
        // One entry per device preset, named by the equalizer, with its index narrowed to Short.
        for (i in 0 until equalizer!!.numberOfPresets) {
            presetList.add(
                EqualizerPreset(
                    equalizer!!.getPresetName(i
                        .toShort()), i.toShort()
                )
            )
        }
        // The Custom entry is always last, so presetList is never empty once this line has run.
        presetList.add(EqualizerPreset("Custom", 10))
        equalizerPresetsAdapter.setPresets(presetList)
        binding.rvPresets.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvPresets.adapter = equalizerPresetsAdapter
        // Always true at this point because of the Custom entry. It scrolls to the saved position.
        if (presetList.isNotEmpty()) {
            binding.rvPresets.scrollToPosition(
                sharePreferenceUtils.getInt(AppConstants.presetPosition, 0)
            )
        }
    }

    /**
     * Replaces the equalizer with one on the current recorder session, restores band seek bars
     * from preferences, attaches their listeners, pushes the levels and rebuilds the preset list.
     * Any failure skips the remaining steps.
     */
    private fun initEqualizer() {
        try {
            equalizer?.release()
            // If there is no recorder, the !! throws and the outer catch skips all the binding
            // below, including the preset list.
            equalizer = Equalizer(0, HearingService.recorder?.audioSessionId!!)
            equalizer!!.setEnabled(true)
            minBandLevel = equalizer!!.bandLevelRange[0]
            maxBandLevel = equalizer!!.bandLevelRange[1]
            // Every band seek bar spans the full range width. For example, -1500 to 1500 gives a
            // max of 3000.
            binding.seekBar1.max = (maxBandLevel - minBandLevel)
            binding.seekBar2.max = (maxBandLevel - minBandLevel)
            binding.seekBar3.max = (maxBandLevel - minBandLevel)
            binding.seekBar4.max = (maxBandLevel - minBandLevel)
            binding.seekBar5.max = (maxBandLevel - minBandLevel)
            Log.d("CHECK_VALUE", "Max => " + (maxBandLevel - minBandLevel))
            // Progress comes back as the stored offset. The AppConstants limits are used only when
            // nothing has been saved yet, and SeekBar clamps any value above max.
            binding.seekBar1.progress =
                sharePreferenceUtils.getInt(AppConstants.audioLine60Key, AppConstants.lowBandLimit)
            binding.seekBar2.progress =
                sharePreferenceUtils.getInt(AppConstants.audioLine230Key, AppConstants.midBandLimit)
            binding.seekBar3.progress =
                sharePreferenceUtils.getInt(AppConstants.audioLine910Key, AppConstants.highBandLimit)
            binding.seekBar4.progress =
                sharePreferenceUtils.getInt(AppConstants.audioLine3_6kKey, AppConstants.upperBandLimit)
            binding.seekBar5.progress =
                sharePreferenceUtils.getInt(AppConstants.audioLine14kKey, AppConstants.maxBandLimit)
            binding.textView1.text = "" + sharePreferenceUtils.getInt(
                AppConstants.audioLine60Key,
                AppConstants.lowBandLimit
            )
            binding.textView2.text = "" + sharePreferenceUtils.getInt(
                AppConstants.audioLine230Key,
                AppConstants.midBandLimit
            )
            binding.textView3.text = "" + sharePreferenceUtils.getInt(
                AppConstants.audioLine910Key,
                AppConstants.highBandLimit
            )
            binding.textView4.text = "" + sharePreferenceUtils.getInt(
                AppConstants.audioLine3_6kKey,
                AppConstants.upperBandLimit
            )
            binding.textView5.text = "" + sharePreferenceUtils.getInt(
                AppConstants.audioLine14kKey,
                AppConstants.maxBandLimit
            )
            // Band 0 listener. Only user drags write anything; progress set in code is ignored
            // here.
            binding.seekBar1.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        try {
                            // The progress is saved before it is applied, so the stored value
                            // survives even if setBandLevel throws.
                            sharePreferenceUtils.putInt(
                                AppConstants.audioLine60Key,
                                binding.seekBar1.progress
                            )
                            equalizer!!.setBandLevel(
                                0,
                                (progress + minBandLevel).toShort()
                            )
                            binding.textView1.text = "" + sharePreferenceUtils.getInt(
                                AppConstants.audioLine60Key,
                                AppConstants.lowBandLimit
                            )
                            // Any manual band change marks adapter position 10 as selected.
                            equalizerPresetsAdapter.setSelectedPosition(10)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // When a drag starts, the list is refreshed, scrolled to position 10, and 10 is
                // saved as the preset position so a rebuild highlights the same entry.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    try {
                        equalizerPresetsAdapter.notifyDataSetChanged()
                        if (presetList.isNotEmpty()) {
                            binding.rvPresets.scrollToPosition(10)
                        }
                        sharePreferenceUtils.putInt(
                            AppConstants.presetPosition,
                            10
                        )
                    } catch (_: java.lang.Exception) {
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // Same behavior as the band 0 listener, for band 1 with its own preference key and
            // label.
            binding.seekBar2.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        try {
                            sharePreferenceUtils.putInt(
                                AppConstants.audioLine230Key,
                                binding.seekBar2.progress
                            )
                            equalizer!!.setBandLevel(
                                1,
                                (progress + minBandLevel).toShort()
                            )
                            binding.textView2.text = "" + sharePreferenceUtils.getInt(
                                AppConstants.audioLine230Key,
                                AppConstants.midBandLimit
                            )
                            equalizerPresetsAdapter.setSelectedPosition(10)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    try {
                        equalizerPresetsAdapter.notifyDataSetChanged()
                        if (presetList.isNotEmpty()) {
                            binding.rvPresets.scrollToPosition(10)
                        }
                        sharePreferenceUtils.putInt(
                            AppConstants.presetPosition,
                            10
                        )
                    } catch (_: java.lang.Exception) {
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // Same behavior as the band 0 listener, for band 2.
            binding.seekBar3.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        try {
                            sharePreferenceUtils.putInt(
                                AppConstants.audioLine910Key,
                                binding.seekBar3.progress
                            )
                            equalizer!!.setBandLevel(
                                2,
                                (progress + minBandLevel).toShort()
                            )
                            binding.textView3.text = "" + sharePreferenceUtils.getInt(
                                AppConstants.audioLine910Key,
                                AppConstants.highBandLimit
                            )
                            equalizerPresetsAdapter.setSelectedPosition(10)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    try {
                        equalizerPresetsAdapter.notifyDataSetChanged()
                        if (presetList.isNotEmpty()) {
                            binding.rvPresets.scrollToPosition(10)
                        }
                        sharePreferenceUtils.putInt(
                            AppConstants.presetPosition,
                            10
                        )
                    } catch (_: java.lang.Exception) {
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // Same behavior as the band 0 listener, for band 3.
            binding.seekBar4.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        try {
                            sharePreferenceUtils.putInt(
                                AppConstants.audioLine3_6kKey,
                                binding.seekBar4.progress
                            )
                            equalizer!!.setBandLevel(
                                3,
                                (progress + minBandLevel).toShort()
                            )
                            binding.textView4.text = "" + sharePreferenceUtils.getInt(
                                AppConstants.audioLine3_6kKey,
                                AppConstants.upperBandLimit
                            )
                            equalizerPresetsAdapter.setSelectedPosition(10)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    try {
                        equalizerPresetsAdapter.notifyDataSetChanged()
                        if (presetList.isNotEmpty()) {
                            binding.rvPresets.scrollToPosition(10)
                        }
                        sharePreferenceUtils.putInt(
                            AppConstants.presetPosition,
                            10
                        )
                    } catch (_: java.lang.Exception) {
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // Same behavior as the band 0 listener, for band 4.
            binding.seekBar5.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        try {
                            sharePreferenceUtils.putInt(
                                AppConstants.audioLine14kKey,
                                binding.seekBar5.progress
                            )
                            equalizer!!.setBandLevel(
                                4,
                                (progress + minBandLevel).toShort()
                            )
                            binding.textView5.text = "" + sharePreferenceUtils.getInt(
                                AppConstants.audioLine14kKey,
                                AppConstants.maxBandLimit
                            )
                            equalizerPresetsAdapter.setSelectedPosition(10)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    try {
                        equalizerPresetsAdapter.notifyDataSetChanged()
                        if (presetList.isNotEmpty()) {
                            binding.rvPresets.scrollToPosition(10)
                        }
                        sharePreferenceUtils.putInt(
                            AppConstants.presetPosition,
                            10
                        )
                    } catch (_: java.lang.Exception) {
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // Pushes the restored progress into the new equalizer. The listeners above do not fire
            // for code-set progress, so this step is what applies the settings.
            applyBandLevels()
            setupEqualizerPresets()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Left empty. Hearing starts from onRequestPermissionsResult instead, which checks the grant
     * array directly.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // When a denial is permanent, the only way forward is the app settings screen, so the
        // settings dialog is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Does not call super, so back never finishes this activity. It either shows the rating dialog
     * or sends the task to the background.
     */
    override fun onBackPressed() {
        val prefs = getSharedPreferences("app_rater", MODE_PRIVATE)
        val launchCount = prefs.getInt("total_launch_count", 1)
        val neverCount = prefs.getInt("never_count", 1)
        val rateCount = prefs.getInt("rate_count", 1)
        val firstLaunchDate = prefs.getLong("first_launch_date_time", 0)
        val launchTime = prefs.getLong("launch_date_time", 0)

        // && binds tighter than ||, so the dialog shows either on a first launch (date 0) or when
        // a day has passed since launch_date_time and all three counts are within their limits.
        // For example, launchCount 6 blocks it unless the first-launch date is 0.
        if (firstLaunchDate == 0L || System.currentTimeMillis() >= launchTime +
            DateUtils.DAY_IN_MILLIS && launchCount <= 5 && neverCount <= 2 && rateCount <= 2
        ) {
            RateDialogUtils.showRateDialog(
                this, R.layout.dialog_rate_us, R.id.never, R.id.remindme, R.id.rate_now, "main"
            )

        } else {
            // Moves the whole task to the background and keeps the activity alive, so the receiver
            // and effects remain.
            moveTaskToBack(true)
        }
    }

    /**
     * Builds the screen in a fixed order: binding, audio setup, listeners, the idle layout, then a
     * restore branch if the service is already running.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Must run first because it sets context and sharePreferenceUtils for everything below.
        setupAudio()
        setupClickListeners()
        setupCroller()
        resetUi()
        setupSeekBarListeners()
        // When the activity is recreated while the service runs, the running UI is restored and
        // the effects are reattached to the live recorder session from saved values.
        if (ServiceUtils.isServiceRunning(context, HearingService::class.java)) {
            showRunningUi()
            showVolumeUi()
            if (HearingService.isRecording) {
                binding.ivRecord.startAnimation(blinkAnim)
            }
            applyLoudness(sharePreferenceUtils.getInt(AppConstants.boosterProgressKey, 0))
            applyBassBoost(sharePreferenceUtils.getInt(AppConstants.virtualizerProgressKey, 0))
            initEqualizer()
        }
        // The container is shown before the ad loads. A loaded ad hides only the placeholder
        // label, and a failed ad hides the whole container.
        binding.llAdsContainer.visibility = View.VISIBLE
        SpyHelperUtils.loadNativeAd(this, this, findViewById<FrameLayout>(R.id.fl_adplaceholder), false, true,
            R.layout.spy_native_sm, object : SpyHelperUtils.AdCallback {
                override fun onAdLoaded() {
                    binding.tvAds.visibility = View.INVISIBLE
                }

                override fun onAdFailed() {
                    binding.llAdsContainer.visibility = View.INVISIBLE
                }

            })
        SpyHelperUtils.preloadAds()

        trackScreenView()
    }

    /**
     * The receiver is unregistered before the effects are released, so a late broadcast cannot
     * rebuild effects on a finishing activity.
     */
    override fun onDestroy() {
        unregisterReceiver(stateReceiver)
        loudnessEnhancer?.release()
        bassBoost?.release()
        equalizer?.release()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant array is empty when the request is interrupted; that case is skipped so the
        // index reads below cannot go out of bounds.
        if (grantResults.isNotEmpty()) {
            EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this
            )
            // && binds tighter than ||: it reads as (RC_RECORD_AUDIO and entry 0 granted) or
            // (RC_ALL_PERMISSIONS and entries 0 and 1 granted). The entry order matches the order
            // in which the permissions were requested.
            if (requestCode == RC_RECORD_AUDIO && grantResults[0] == PackageManager.PERMISSION_GRANTED || requestCode == RC_ALL_PERMISSIONS && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startHearing()
                return
            }
        }
    }

    /**
     * Returns false for every permission, overriding the platform answer for any caller that asks
     * this activity.
     */
    override fun shouldShowRequestPermissionRationale(perm: String): Boolean {
        return false
    }

    /**
     * Always reloads the knob and both sliders from preferences, even when the volume panel is
     * already shown, and only then checks uiState. Setting slider progress in code can fire their
     * listeners, which reapply the effects.
     */
    private fun showVolumeUi() {
        // When nothing has been saved, the knob starts at half of Croller.MAX.
        binding.croller.setProgress(
            sharePreferenceUtils.getInt(
                AppConstants.volumeProgressKey,
                Croller.MAX / 2
            )
        )
        binding.sbLoudness.progress = sharePreferenceUtils.getInt(AppConstants.boosterProgressKey, 0)
        binding.sbVirtualizer.progress =
            sharePreferenceUtils.getInt(AppConstants.virtualizerProgressKey, 0)
        if (uiState == 1) {
            return
        }
        uiState = 1
        binding.ivVolumeSelection.visibility = View.VISIBLE
        binding.ivEqualizerSelection.visibility = View.INVISIBLE
        binding.tvVolume.isSelected = true
        binding.tvEqualizer.isSelected = false
        binding.ivVolumeGradient.visibility = View.VISIBLE
        binding.rlVolume.visibility = View.VISIBLE
        binding.rlEqualizer.visibility = View.GONE
        binding.ivEqualizerGradient.visibility = View.INVISIBLE
    }

    /**
     * Initial layout before onCreate knows whether the service is running. Unlike showIdleUi, it
     * leaves uiState, the enable flags and the stop button untouched.
     */
    private fun resetUi() {
        binding.ivVolumeSelection.visibility = View.INVISIBLE
        binding.ivEqualizerSelection.visibility = View.INVISIBLE
        binding.tvVolume.isSelected = false
        binding.tvEqualizer.isSelected = false
        binding.rlStartButton.visibility = View.VISIBLE
        binding.rlVolume.visibility = View.GONE
        binding.rlEqualizer.visibility = View.GONE
    }
}
