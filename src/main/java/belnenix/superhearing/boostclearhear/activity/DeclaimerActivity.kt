/*
 * Routing happens in openApp, which finishes this activity so that back from the next screen
 * leaves the app. Once acceptance is stored, onCreate routes before any layout is set.
 */
package belnenix.superhearing.boostclearhear.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityDeclaimerBinding
import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.R

/** The launcher: the disclaimer until it is accepted, then the PIN screen or the main screen. */
class DeclaimerActivity : AppCompatActivity() {

    lateinit var sharePreferenceUtils: PreferencesStore
    lateinit var binding: ActivityDeclaimerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharePreferenceUtils = PreferencesStore(this)
        if (sharePreferenceUtils.isDiscShow) {
            openApp()
            // Returns before inflation, so binding stays unset on this path and nothing later in
            // onCreate may use it.
            return
        }
        binding = ActivityDeclaimerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvAccept.setOnClickListener {
            // Until the box is ticked, accept only shows a toast. The flag is stored only on
            // acceptance.
            if (binding.cbCheckDisclaimer.isChecked) {
                sharePreferenceUtils.setDiscShow(true)
                openApp()
            } else {
                Toast.makeText(this, R.string.disclaimer_accept_first, Toast.LENGTH_SHORT).show()
            }
        }
        binding.tvExit.setOnClickListener { finishAffinity() }
    }

    private fun openApp() {
        // The app-lock setting decides between the PIN screen and the main screen.
        val next = if (sharePreferenceUtils.isLockApp) AppLockActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
