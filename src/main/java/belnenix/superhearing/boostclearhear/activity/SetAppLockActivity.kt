/*
 * Shows a keypad that builds a numeric password digit by digit, with one dot per digit. Each Done
 * press advances a small state machine: in change mode the entry must first equal the stored
 * password, and then a new password is typed twice to confirm it. In forget mode a confirmed
 * password is saved straight to PreferencesStore. Otherwise it is passed to
 * QuestionAnswerActivity, which saves it together with a security question. Mismatches and wrong
 * passwords clear the entry, shake the dot row and vibrate, and the shake's end listener removes
 * the dots.
 */
package belnenix.superhearing.boostclearhear.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding.SetAppLockBinding
import app.settings.AppConstants
import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.R

class SetAppLockActivity : AppCompatActivity() {
    lateinit var context: Context
    /**
     * Digits typed in the current step; cleared whenever the step changes or an entry is rejected.
     */
    private var firstInput: String = ""
    /**
     * True while the confirming second entry is expected.
     */
    private var isConfirmation = false
    private var isChangePassword = false
    private var oldPasswordVerified = false
    private var isForgetPassword = false
    /**
     * Holds the first entry of a new password while the confirmation is typed, so the two can be
     * compared.
     */
    private var secondInput: String = ""
    lateinit var sharePreferenceUtils: PreferencesStore
    lateinit var binding: SetAppLockBinding

    lateinit var vibrator: Vibrator
    lateinit var shake: Animation

    private fun setClickListeners() {
        binding.digit0Layout.setOnClickListener(digitClicked)
        binding.digit1Layout.setOnClickListener(digitClicked)
        binding.digit2Layout.setOnClickListener(digitClicked)
        binding.digit3Layout.setOnClickListener(digitClicked)
        binding.digit4Layout.setOnClickListener(digitClicked)
        binding.digit5Layout.setOnClickListener(digitClicked)
        binding.digit6Layout.setOnClickListener(digitClicked)
        binding.digit7Layout.setOnClickListener(digitClicked)
        binding.digit8Layout.setOnClickListener(digitClicked)
        binding.digit9Layout.setOnClickListener(digitClicked)
        binding.doneButton.setOnClickListener(tickDoneClicked)
        binding.backspaceButton.setOnClickListener(backspaceClicked)
        binding.closeButton.setOnClickListener { onBackPressed() }
        // Long-press clears the whole entry and every dot; returning false leaves the event
        // unconsumed.
        binding.backspaceButton.setOnLongClickListener {
            firstInput = ""
            binding.dotsLayout.removeAllViews()
            false
        }
    }

    /**
     * Appends the digit for the tapped view id, then adds a dot. Once 13 dots are shown, a further
     * tap appends a digit and then drops it again, so at most 13 digits are held.
     */
    private val digitClicked = View.OnClickListener { v ->
        when (v.id) {
            R.id.ll1 -> firstInput += "1"
            R.id.ll2 -> firstInput += "2"
            R.id.ll3 -> firstInput += "3"
            R.id.ll4 -> firstInput += "4"
            R.id.ll5 -> firstInput += "5"
            R.id.ll6 -> firstInput += "6"
            R.id.ll7 -> firstInput += "7"
            R.id.ll8 -> firstInput += "8"
            R.id.ll9 -> firstInput += "9"
            R.id.ll0 -> firstInput += "0"
        }
        val imageView = ImageView(this@SetAppLockActivity)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        imageView.setImageResource(R.drawable.insert_dot)


        if (binding.dotsLayout.childCount < 13) {

            binding.dotsLayout.addView(imageView, layoutParams)
        } else {
            firstInput = firstInput.dropLast(1)
            Toast.makeText(this@SetAppLockActivity, "Maximum password limit is 13", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onTickDoneClicked() {
        // Only lengths 4 to 12 pass. A 13-digit entry can be typed but is rejected here, as is
        // anything shorter than 4.
        if (firstInput.length < 4) {
            Toast.makeText(this@SetAppLockActivity, R.string.pass_short, Toast.LENGTH_LONG).show()
            return
        } else if (firstInput.length > 12) {
            Toast.makeText(this@SetAppLockActivity, R.string.pass_long, Toast.LENGTH_LONG).show()
            return
        }

        handlePasswordInput()
    }

    private val tickDoneClicked = View.OnClickListener {
        onTickDoneClicked()
    }

    private fun handlePasswordInput() {
        vibrator.vibrate(20)
        // Steps in order: verify the old password (change mode only), enter a new one, then
        // confirm it. For example, 1234 followed by 1234 confirms, while 1234 followed by 1243
        // returns to the create step.
        if (isConfirmation) {
            if (firstInput == secondInput) {
                if (isForgetPassword) {
                    sharePreferenceUtils.password = firstInput
                } else {
                    val intent = Intent(context, QuestionAnswerActivity::class.java)
                    intent.putExtra(AppConstants.passwordKey, firstInput)
                    startActivity(intent)
                }
                finish()
            } else {
                // The dots are not removed here; the shake's onAnimationEnd clears them, so the
                // wrong entry stays visible while it shakes. secondInput is overwritten at the
                // next create step.
                firstInput = ""
                binding.titleText.setText(R.string.create_new_pass)
                isConfirmation = false

                binding.dotsLayout.startAnimation(shake)
                vibrator.vibrate(100)
                Toast.makeText(this@SetAppLockActivity, R.string.not_match_try_again, Toast.LENGTH_SHORT).show()
            }
        } else {
            if (isChangePassword) {
                // The entry is compared as a plain string with the stored password. On a match,
                // change mode is switched off and the next press is handled as a new password
                // entry.
                if (firstInput == sharePreferenceUtils.password) {
                    isChangePassword = false
                    oldPasswordVerified = true
                    firstInput = ""
                    binding.titleText.setText(R.string.create_new_pass)
                    binding.dotsLayout.removeAllViews()
                } else {
                    firstInput = ""
                    // As above, the shake's end listener clears the dots.
                    binding.dotsLayout.startAnimation(shake)
                    vibrator.vibrate(100)
                    Toast.makeText(this@SetAppLockActivity, R.string.incorrect_pass, Toast.LENGTH_SHORT).show()
                }
            } else {
                secondInput = firstInput
                firstInput = ""
                binding.titleText.setText(R.string.confirm_pass)
                isConfirmation = true
                binding.dotsLayout.removeAllViews()
            }
        }
    }

    private fun removeLastDigit() {
        // Nothing is removed when no dots are shown, so backspace on an empty entry has no effect.
        if (binding.dotsLayout.childCount > 0) {
            binding.dotsLayout.removeView(
                binding.dotsLayout.getChildAt(binding.dotsLayout.childCount - 1)
            )
        }
    }

    private val backspaceClicked = View.OnClickListener {
        // The regex .$ removes the last character, and an empty entry stays empty.
        firstInput = firstInput.replace(".$".toRegex(), "")
        removeLastDigit() // Remove one dot from the pattern layout
    }

    private fun initialization() {
        context = this@SetAppLockActivity
        // These flags select the mode. With neither set, the screen goes straight to creating a
        // new password.
        isChangePassword = intent.getBooleanExtra(AppConstants.resetPasswordSource, false)
        isForgetPassword = intent.getBooleanExtra(AppConstants.forgetPasswordSource, false)
        this.vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        sharePreferenceUtils = PreferencesStore(context)

        shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        // The listener clears the dots only after the shake finishes, which resets the display
        // after a rejected entry.
        shake.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.dotsLayout.removeAllViews()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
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

    private fun updateText() {
        // In change mode the title asks for the old password first; otherwise the screen starts at
        // the create step.
        val text: String = if (isChangePassword) {
            "Enter your old password"
        } else {
            resources.getString(R.string.create_new_pass)
        }

        binding.titleText.setText(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetAppLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initialization must run first, because updateText reads isChangePassword and the
        // handlers use the preferences, vibrator and shake animation it sets up.
        initialization()
        setClickListeners()
        updateText()
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AppConstants.screenOffKey) {
                // The window flag is read again from preferences each time screenOffKey arrives.
                screenDim()
            }
        }
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
