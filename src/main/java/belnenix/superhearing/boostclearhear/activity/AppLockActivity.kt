/*
 * PIN entry screen. Each digit view appends its digit to input and a dot to llDots, and backspace
 * removes the last of each, so the input length always matches the number of dots. Done compares
 * input with the stored password: a match opens MainActivity, and a miss shakes the dots, clears
 * the entry and shows a toast. A long press on backspace clears everything.
 */
package belnenix.superhearing.boostclearhear.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityAppLockBinding
import app.settings.AppConstants
import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.R
import belnenix.superhearing.boostclearhear.utilsx.SpyHelperUtils

/** The PIN screen that opens the locked app. */
class AppLockActivity : AppCompatActivity() {

    lateinit var sharePreferenceUtils: PreferencesStore
    lateinit var binding: ActivityAppLockBinding
    lateinit var shake: Animation
    /**
     * The digits typed so far, as text, compared as a whole with the stored password.
     */
    private var input = ""
    private lateinit var digits: List<View>

    private val digitClicked = View.OnClickListener { v ->
        input += digits.indexOf(v)
        val dot = ImageView(this)
        dot.setImageResource(R.drawable.insert_dot)
        binding.llDots.addView(dot, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharePreferenceUtils = PreferencesStore(this)
        shake = AnimationUtils.loadAnimation(this, R.anim.shake)

        digits = listOf(binding.ll0, binding.ll1, binding.ll2, binding.ll3, binding.ll4,
            binding.ll5, binding.ll6, binding.ll7, binding.ll8, binding.ll9)
        digits.forEach { it.setOnClickListener(digitClicked) }
        binding.ivBackSpace.setOnClickListener {
            input = input.dropLast(1)
            // Guards against an empty entry: dropLast on "" leaves it empty, and removeViewAt(-1)
            // is never reached.
            if (binding.llDots.childCount > 0) {
                binding.llDots.removeViewAt(binding.llDots.childCount - 1)
            }
        }
        binding.ivBackSpace.setOnLongClickListener {
            clearInput()
            true
        }
        binding.llDone.setOnClickListener { checkPassword() }
        // finishAffinity closes every activity in this task, so the app is left instead of going
        // back behind the lock.
        binding.llClose.setOnClickListener { finishAffinity() }
        binding.tvForgetPassword.setOnClickListener {
            startActivity(Intent(this, QuestionAnswerActivity::class.java)
                .putExtra(AppConstants.forgetPasswordSource, true))
        }
        SpyHelperUtils.loadNativeAd(this, this, binding.flAdplaceholder, false, true, R.layout.spy_native_sm,
            object : SpyHelperUtils.AdCallback {
                override fun onAdLoaded() {
                    // INVISIBLE, not GONE, keeps the hidden views' space, so the layout does not
                    // shift when the ad answers.
                    binding.tvAds.visibility = View.INVISIBLE
                }

                override fun onAdFailed() {
                    binding.llAdsContainer.visibility = View.INVISIBLE
                }
            })
    }

    private fun checkPassword() {
        if (input == sharePreferenceUtils.password) {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing takes the lock screen off the back stack, so back from MainActivity does
            // not return here.
            finish()
        } else {
            binding.llDots.startAnimation(shake)
            clearInput()
            Toast.makeText(this, R.string.incorrect_pass, Toast.LENGTH_SHORT).show()
        }
    }

    private fun clearInput() {
        input = ""
        binding.llDots.removeAllViews()
    }
}
