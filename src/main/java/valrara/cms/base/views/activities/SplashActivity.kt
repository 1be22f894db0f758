/*
 * Shows the logo layout, then starts the main menu and finishes itself after a fixed delay on the
 * main looper. onCreate posts the delayed Runnable, and onDestroy removes it, so a splash that is
 * closed early never opens the menu.
 */
package valrara.cms.base.views.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import valrara.cms.base.R
import valrara.cms.base.databinding.ActivitySplashBinding

/**
 * The launcher: shows the logo for a moment, then opens the main menu and closes.
 */
class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept in a field so that onDestroy removes the very instance that onCreate posted.
     */
    private val openMainMenu = Runnable {
        startActivity(Intent(this, MainMenuActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.gifLogo.visibility = View.GONE
        binding.imgLogo.setImageResource(R.drawable.logo)
        handler.postDelayed(openMainMenu, SPLASH_MILLIS)
    }

    override fun onDestroy() {
        handler.removeCallbacks(openMainMenu)
        super.onDestroy()
    }

    companion object {
        /**
         * 1500 ms, so the main menu opens about one and a half seconds after onCreate.
         */
        const val SPLASH_MILLIS = 1500L
    }
}
