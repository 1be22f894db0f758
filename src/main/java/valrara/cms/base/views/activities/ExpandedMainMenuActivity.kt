/*
 * Shows the expanded main menu by setting its layout in onCreate; it holds no state and handles no
 * events itself.
 */
package valrara.cms.base.views.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import valrara.cms.base.R

class ExpandedMainMenuActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expanded_main_menu)
    }
}
