/*
 * Lets a shopper tie an existing card or email to the new account before Register opens. scan()
 * records which of the two fields a scan fills and starts the scanner; the launcher's callback
 * writes the result into that field. linkAndRegister() picks one entry, chooses the lookup from
 * its form and, on success, opens Register with the shopper number; a failed lookup only shows a
 * toast and leaves the screen as it is.
 */
package valrara.cms.base.views.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import valrara.cms.base.R
import valrara.cms.base.databinding.RegisterMemberLandingBinding
import valrara.cms.base.models.Customer
import valrara.cms.base.networks.callbacks.GenericCallback
import valrara.cms.base.repositories.LoyaltyRepository
import valrara.cms.base.utils.Utils
import valrara.cms.base.views.widgets.NavigationDrawer

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Registration landing for shoppers who may already hold a membership card (register_member_landing,
 * opened when using_membership_landing is "1"). A card number, typed or scanned, is checked with the
 * first and last name; an email address is looked up for the card on file. Register then completes
 * that card's account. With both fields empty, Register creates a new account.
 */
class RegisterMembershipLanding : AppCompatActivity() {
    private lateinit var binding: RegisterMemberLandingBinding
    private lateinit var navDrawer: NavigationDrawer
    private val repo by lazy { LoyaltyRepository.invoke(application) }
    /**
     * Set before each launch; the result always goes to the field of the most recent scan.
     */
    private var scanTarget: EditText? = null

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires; a cancelled scan has null contents and changes nothing.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result ->
        if (result != null && result.contents != null) {
            scanTarget?.setText(result.contents)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterMemberLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navDrawer = NavigationDrawer(application, this, binding.drawerLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        Utils.setCustomFontTitle(applicationContext, this, getString(R.string.reg_title))

        binding.scanButton.setOnClickListener { scan(binding.membershipET) }
        binding.scanButton2.setOnClickListener { scan(binding.emailOrMembershipET) }
        binding.registerButtonLanding.setOnClickListener { linkAndRegister() }
    }

    private fun scan(target: EditText) {
        scanTarget = target
        barcodeLauncher.launch(ScanOptions())
    }

    private fun linkAndRegister() {
        val entry = binding.membershipET.text.toString().trim()
            .ifEmpty { binding.emailOrMembershipET.text.toString().trim() }
        when {
            entry.isEmpty() -> openRegister(null)
            // Any entry containing @ is treated as an email; the String reply is the shopper
            // number passed on, and an empty or non-String reply counts as not found.
            entry.contains("@") -> repo.verifyFrqShopperNoWS(entry, object : GenericCallback {
                override fun <T> handleResponse(model: T?, error: String?) {
                    if (model is String && model.isNotEmpty()) openRegister(model) else notFound(R.string.email_not_found)
                }
            })
            else -> repo.verifyUserWS(binding.etFirstName.text.toString().trim(),
                binding.etLastName.text.toString().trim(), entry, object : GenericCallback {
                override fun <T> handleResponse(model: T?, error: String?) {
                    if (model is Customer) openRegister(entry) else notFound(R.string.membership_not_found)
                }
            })
        }
    }

    private fun notFound(message: Int) {
        Toast.makeText(this, getString(message), Toast.LENGTH_LONG).show()
    }

    private fun openRegister(frqShopperNo: String?) {
        // Set here before the start so the flag is already true while Register opens.
        Register.Active = true
        // A null number still puts the extra, which Register reads as empty and so creates a new
        // account.
        startActivity(Intent(this, Register::class.java).putExtra(Register.FRQ_SHOPPER_NO, frqShopperNo))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (navDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        navDrawer.mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        navDrawer.mDrawerToggle.onConfigurationChanged(newConfig)
    }
}
