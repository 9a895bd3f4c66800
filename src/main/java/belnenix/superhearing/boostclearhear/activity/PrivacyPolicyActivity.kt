/*
 * Shows the privacy policy from a bundled HTML asset in a WebView whose layout comes from view
 * binding, and its back button falls through to the activity's normal back handling.
 */
package belnenix.superhearing.boostclearhear.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.PrivacyPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity() {

    lateinit var binding: PrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.loadUrl("file:///android_asset/privacy_policy.html")
        binding.backButton.setOnClickListener { onBackPressed() }
    }
}
