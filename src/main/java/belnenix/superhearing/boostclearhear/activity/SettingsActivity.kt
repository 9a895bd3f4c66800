/*
 * Builds the settings screen: switches read and write flags in PreferencesStore, rows open other
 * screens or system intents, and a native ad loads into a placeholder. A broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, reacts to two actions: one turns the lock
 * switch on, the other reapplies the keep-screen-on flag. The screen-dim switch sends that second
 * action itself, so this activity's own receiver applies the new value to its window.
 */
package belnenix.superhearing.boostclearhear.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding.SettingsBinding
import app.settings.AppConstants
import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.R
import belnenix.superhearing.boostclearhear.utilsx.SpyHelperUtils

class SettingsActivity : AppCompatActivity() {

    /**
     * Created in onCreate before the receiver is registered, because the receiver reads it.
     */
    lateinit var sharePreferenceUtils: PreferencesStore
    lateinit var binding: SettingsBinding

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AppConstants.updateDataKey1) {
                // the PIN, question and answer are saved: the app is locked from now on
                sharePreferenceUtils.setLockApp(true)
                // The flag is saved before the switch moves so that the switch listener, fired by
                // this change, finds the app already locked and does not open SetAppLockActivity
                // again.
                binding.lockAppSwitch.isChecked = true
            } else if (intent.action == AppConstants.screenOffKey) {
                // Reads the saved screen-dim flag again, so a change stored before the broadcast
                // was sent shows on this window.
                applyKeepScreenOn()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharePreferenceUtils = PreferencesStore(this)
        val filter = IntentFilter()
        filter.addAction(AppConstants.updateDataKey1)
        filter.addAction(AppConstants.screenOffKey)
        registerReceiver(receiver, filter)
        applyKeepScreenOn()

        // Initial states are set before any listener is attached, so restoring them writes nothing
        // back to the store and starts no activity.
        binding.autoRecordingSwitch.isChecked = sharePreferenceUtils.isAutoRecording
        binding.screenDimSwitch.isChecked = sharePreferenceUtils.isScreenDim
        binding.lockAppSwitch.isChecked = sharePreferenceUtils.isLockApp
        binding.autoRecordingSwitch.setOnCheckedChangeListener { _, isChecked ->
            sharePreferenceUtils.setAutoRecording(isChecked)
        }
        binding.screenDimSwitch.setOnCheckedChangeListener { _, isChecked ->
            sharePreferenceUtils.setScreenDim(isChecked)
            sendBroadcast(Intent(AppConstants.screenOffKey))
        }
        // Turning off clears the lock at once. Turning on while the store still says unlocked is
        // undone and opens SetAppLockActivity instead; the undo fires this listener again with
        // false, which only writes the already-false flag. When the store already says locked, as
        // after the receiver sets the switch, nothing more happens.
        binding.lockAppSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                sharePreferenceUtils.setLockApp(false)
            } else if (!sharePreferenceUtils.isLockApp) {
                // it turns on once the new PIN and question are saved
                binding.lockAppSwitch.isChecked = false
                startActivity(Intent(this, SetAppLockActivity::class.java))
            }
        }
        // A password change needs a stored password; an empty one shows a toast instead. The
        // resetPasswordSource extra set to true sets this start apart from the one the lock switch
        // makes.
        binding.changePasswordRow.setOnClickListener {
            if (sharePreferenceUtils.password.isEmpty()) {
                Toast.makeText(this, R.string.set_password_first, Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, SetAppLockActivity::class.java)
                    .putExtra(AppConstants.resetPasswordSource, true))
            }
        }
        binding.privacyPolicyRow.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
        binding.rateUsRow.setOnClickListener {
            // The market URI asks a store app to open this package's page; if no installed app
            // handles it, startActivity throws ActivityNotFoundException.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
        binding.shareAppRow.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) +
                ": https://play.google.com/store/apps/details?id=$packageName")
            startActivity(Intent.createChooser(share, getString(R.string.share_app)))
        }
        binding.backButton.setOnClickListener { onBackPressed() }
        // On load only the ads label is hidden, on failure the whole container; INVISIBLE keeps
        // their space in the layout, unlike GONE.
        SpyHelperUtils.loadNativeAd(this, this, binding.adPlaceholder, false, true, R.layout.spy_native_sm,
            object : SpyHelperUtils.AdCallback {
                override fun onAdLoaded() {
                    binding.adsText.visibility = View.INVISIBLE
                }

                override fun onAdFailed() {
                    binding.adsContainer.visibility = View.INVISIBLE
                }
            })
    }

    /**
     * Maps the screen-dim setting onto FLAG_KEEP_SCREEN_ON: true adds the flag, false clears it,
     * so repeated calls leave the same state.
     */
    private fun applyKeepScreenOn() {
        if (sharePreferenceUtils.isScreenDim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Pairs with registerReceiver in onCreate so the receiver does not outlive the activity.
     */
    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
