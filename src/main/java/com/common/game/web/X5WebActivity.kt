/*
 * Hosts an X5WebFragment in a plain container and forwards Back to it. On first creation the
 * fragment is added with commitNow and given the URL from the intent. After recreation the
 * existing fragment is reused, and the URL is not loaded again.
 */
package com.common.game.web

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.common.game.StringDecoder

/** A web page opened by the game page, in a game page of its own. */
class X5WebActivity : AppCompatActivity() {

    lateinit var webFragment: X5WebFragment
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.primary }
        setContentView(container)
        webFragment = supportFragmentManager.findFragmentById(container.id) as? X5WebFragment ?: X5WebFragment().also {
            supportFragmentManager.beginTransaction().add(container.id, it).commitNow()
            it.loadUrl(intent.getStringExtra(StringDecoder.decode("")) ?: "")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The activity handles Back only when the fragment did not.
        if (!webFragment.onBackPressed()) super.onBackPressed()
    }
}
