/*
 * Collects a security question and answer in one of two modes chosen by an intent flag. In set
 * mode it receives a new password from SetAppLockActivity. On Done it stores that password in
 * PreferencesStore together with the question and answer, then broadcasts
 * AppConstants.updateDataKey1. In forget mode it checks the typed question and answer against the
 * stored ones and, on a match, opens SetAppLockActivity in forget mode so a new password can be
 * chosen. Closing the screen while no question is stored clears the password, and the
 * keep-screen-on flag is reapplied whenever a screenOffKey broadcast arrives.
 */
package belnenix.superhearing.boostclearhear.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding.QuestionAnswerBinding
import app.settings.AppConstants
import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.R
import v1.AdRequest
import v1.AdSize
import v1.AdView
import java.util.Locale

class QuestionAnswerActivity : AppCompatActivity() {
    /**
     * True when launched from the forget-password flow; read once in initialization and checked by
     * the Done handler and onBackPressed.
     */
    private var isForgetPassword = false
    /**
     * Password passed in by SetAppLockActivity under AppConstants.passwordKey; stays empty when
     * that extra is absent and is written to preferences only in set mode.
     */
    private var newPassword = ""
    lateinit var context: Context
    lateinit var sharePreferenceUtils: PreferencesStore
    lateinit var binding: QuestionAnswerBinding
    private lateinit var adView: AdView
    private var isAdLoaded = false // Track if ad has been loaded

    private fun setLogic() {
        // Every path that passes validation ends in finish(); each failed check shows a toast and
        // returns early, so the screen stays open for another try.
        binding.doneButton.setOnClickListener {
            if (isForgetPassword) {
                if (binding.questionInput.text.trim().isEmpty()) {
                    Toast.makeText(
                        context,
                        resources.getText(R.string.enter_question),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }

                if (binding.answerInput.text
                        .trim()
                        .isEmpty()
                ) {
                    Toast.makeText(
                        context,
                        resources.getText(R.string.enter_answer),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // The question is compared after trimming and ignoring case, while the answer
                // below keeps its case: stored "Pet?" matches typed " pet? ", but stored answer
                // "Rex" does not match "rex".
                if (binding.questionInput.text
                        .trim()
                        .toString()
                        .lowercase(Locale.ROOT) != sharePreferenceUtils.question
                        .lowercase(
                        Locale.ROOT
                    )
                ) {
                    Toast.makeText(
                        context,
                        resources.getText(R.string.question_is_not_matched),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }

                if (binding.answerInput.text
                        .trim()
                        .toString() != sharePreferenceUtils.answer
                ) {
                    Toast.makeText(
                        context,
                        resources.getText(R.string.answer_is_not_matched),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                } else {
                    // Hands over to SetAppLockActivity in forget mode, where a confirmed new
                    // password is saved directly instead of coming back to this screen.
                    startActivity(
                        Intent(context, SetAppLockActivity::class.java)
                            .putExtra(AppConstants.forgetPasswordSource, true)
                    )
                }
            } else {
                if (binding.questionInput.text.trim().isEmpty()) {
                    Toast.makeText(
                        context,
                        resources.getText(R.string.enter_question),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (binding.answerInput.text
                        .trim()
                        .isEmpty()
                ) {
                    Toast.makeText(
                        context,
                        resources.getText(R.string.enter_answer),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                } else {
                    // Question, answer and password are written together; onBackPressed and
                    // onDestroy treat an empty stored question as a sign that this step never ran.
                    sharePreferenceUtils.question = binding.questionInput
                        .text
                        .trim()
                        .toString()
                    sharePreferenceUtils.answer = binding.answerInput
                        .text
                        .trim()
                        .toString()
                    sharePreferenceUtils.password = newPassword
                    val intent = Intent()
                    intent.action = AppConstants.updateDataKey1
                    // Notifies receivers registered for updateDataKey1 that the lock data changed;
                    // this activity does not listen for that action itself.
                    sendBroadcast(intent)
                }
            }
            finish()
        }
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun initialization() {
        context = this@QuestionAnswerActivity
        sharePreferenceUtils = PreferencesStore(context)
        // Both extras are read before setLogic installs the handlers that depend on them.
        isForgetPassword = intent.getBooleanExtra(AppConstants.forgetPasswordSource, false)
        if (intent.hasExtra(AppConstants.passwordKey)) {
            newPassword = intent.getStringExtra(AppConstants.passwordKey)!!
        }
        val filter = IntentFilter()
        filter.addAction(AppConstants.screenOffKey)
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(receiver, filter)
        screenDim()
    }

    private fun screenDim() {
        // A true value keeps the screen on, and a false value lets it turn off normally.
        if (sharePreferenceUtils.isScreenDim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onBackPressed() {
        // In set mode, backing out before any question is saved clears the stored password, so no
        // password is kept without a question and answer.
        if (!isForgetPassword && sharePreferenceUtils.question.isEmpty()) {
            sharePreferenceUtils.password = ""
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuestionAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialization()
        setLogic()
        adView = AdView(this)
        binding.adContainer.addView(adView)

        // Wait for the layout to be measured before loading the ad
        binding.adContainer.viewTreeObserver.addOnGlobalLayoutListener {
            // Check if ad is already loaded to prevent repeated ad requests
            if (!isAdLoaded) {
                // The global layout listener runs on every layout pass and is never removed, so
                // this flag limits the banner to a single request.
                isAdLoaded = true
                loadBannerAd(getAdSize())
            }
        }
    }

    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // The container width is 0 before it is measured, and the display width is used instead.
        // For example, 1080 px at density 2.75 gives 392 dp for the adaptive size.
        var adWidthPixels = binding.adContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = widthPixels
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun loadBannerAd(adSize: AdSize) {
        // Unit id and size are both set before loadAd is called.
        adView.adUnitId = getString(R.string.ad_banner)
        adView.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    override fun onPause() {
        // The banner is paused, resumed and destroyed in step with the activity lifecycle.
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onDestroy() {
        // Runs in both modes. If no question is stored when the screen closes, the password is
        // cleared, which also covers exits that do not go through Back.
        if (sharePreferenceUtils.question.isEmpty()) {
            sharePreferenceUtils.password = ""
        }
        unregisterReceiver(receiver)
        adView.destroy()
        super.onDestroy()
    }

    /**
     * On screenOffKey the keep-screen-on choice is read again from preferences and applied to the
     * window.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AppConstants.screenOffKey) {
                screenDim()
            }
        }
    }
}
