package valrara.cms.base.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import valrara.cms.base.R
import valrara.cms.base.adapters.EmailAdapter
import valrara.cms.base.databinding.FragmentEmailSelectionBinding
import valrara.cms.base.viewmodels.RegistrationViewModel
import com.google.android.material.snackbar.Snackbar

class EmailSelectionFragment : Fragment() {

    // Sets up the viewModel to only be alive until the end of the registration navigation graph
    private val viewModel: RegistrationViewModel by navGraphViewModels(R.id.navigation)

    private lateinit var binding: FragmentEmailSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEmailSelectionBinding.inflate(layoutInflater)
        // Layout binding expressions read from this view model, so it is assigned before the views
        // are populated.
        binding.viewModel = viewModel

        // Populate bindings from viewModel information if available
        loadInformation()

        // Setup the UI
        setupUI()

        return binding.root
    }

    // Bind information to the views from the view model if available
    private fun loadInformation() {
        // Set switches if already enabled
        if (viewModel.hasDeals)
            // Switches are only ever turned on here; a false flag leaves the layout's default
            // state.
            binding.switchEmailDeals.isChecked = true
        if (viewModel.hasTerms)
            binding.switchTerms.isChecked = true
    }

    // Set up the UI to add listeners to the buttons
    private fun setupUI() {
        // Set up click listeners on each button
        binding.btnContinue.setOnClickListener {
            // The switch states must be copied into the view model first, because the fields check
            // reads them from there.
            parseFields() // Grab information from the fields
            if (viewModel.areFieldsFilled(RegistrationViewModel.FRAGMENT_EMAILSELECTION)) {
                // Create account if all required fields have been filled
                viewModel.registerAccount(this)
            }
        }
        // Set up terms and conditions dialog
        binding.switchTerms.setOnClickListener {
            // The tap toggles the switch, so it is forced back off; only Accept in the dialog
            // below turns it on.
            binding.switchTerms.isChecked = false // Reset the switch
            binding.switchTerms.error = null // Reset the errors

            if (viewModel.terms == null) {
                // If terms are null, display error and try loading them again
                Snackbar.make(binding.root, getString(R.string.err_loading_terms), Snackbar.LENGTH_SHORT).apply {
                    setAction("Dismiss") {
                        this.dismiss()
                    }
                }.show()
                // The let below runs only if terms is non-null at this point, so after a failed
                // load the user must tap again.
                viewModel.loadTerms()
            }
            viewModel.terms?.let {
                // Grab term and accepted versions
                val term = it.currentTermsList.getOrNull(0)
                // Only the first entry of each list is consulted. For example, accepted 2 with
                // current 3 shows the terms, while accepted 3 with current 3 does not.
                val acceptedVersion = it.customerTermsInfo?.getOrNull(0)?.acceptedVersion

                // Show the bundled terms when there is no current term
                if (term == null) {
                    // Create terms and conditions dialog
                    val webView = WebView(requireContext()).apply {
                        // With a client that returns false, links in the terms open inside this
                        // WebView instead of leaving the app.
                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                return false  // Let WebView handle the URL loading
                            }
                        }
                    }

                    if (term?.termsContent == null)
                        // The bundled asset is used when there is no current term or it has no
                        // content.
                        webView.loadUrl("file:///android_asset/terms.html")
                    else
                        webView.loadUrl(term.termsContent)
                    AlertDialog.Builder(requireContext()).apply {
                        setTitle(getString(R.string.terms_and_conditions))
                        // The dialog can't be dismissed by back or an outside tap, so the user
                        // must choose Accept or Decline.
                        setCancelable(false)
                        setView(webView)
                        setPositiveButton(getString(R.string.accept)) { dialog, _ ->
                            binding.switchTerms.isChecked = true
                            viewModel.hasTerms = true
                        }
                        setNegativeButton(getString(R.string.decline)) { dialog, _ ->
                            binding.switchTerms.isChecked = false
                            viewModel.hasTerms = false
                        }
                        show()
                    }
                }

                // When the terms and conditions has been updated, create a dialog for the user to update
                if (term != null) {
                    // Show the terms if none have been accepted or the accepted version is outdated
                    val termAccepted = it.customerTermsInfo?.getOrNull(0)?.acceptedVersion
                    if (termAccepted == null || termAccepted < term.currentVersion) {
                        // Create terms and conditions dialog
                        val webView = WebView(requireContext()).apply {
                            webViewClient = object : WebViewClient() {
                                override fun shouldOverrideUrlLoading(
                                    view: WebView?,
                                    request: WebResourceRequest?
                                ): Boolean {
                                    return false  // Let WebView handle the URL loading
                                }
                            }
                            loadUrl(term.termsContent)
                        }
                        AlertDialog.Builder(requireContext()).apply {
                            setTitle(getString(R.string.terms_and_conditions))
                            setCancelable(false)
                            setView(webView)
                            setPositiveButton(getString(R.string.accept)) { dialog, _ ->
                                binding.switchTerms.isChecked = true
                                viewModel.hasTerms = true
                            }
                            setNegativeButton(getString(R.string.decline)) { dialog, _ ->
                                binding.switchTerms.isChecked = false
                                viewModel.hasTerms = false
                            }
                            show()
                        }
                    } else {
                        binding.switchTerms.isChecked = true
                        viewModel.hasTerms = true
                    }
                }
            }
        }

        // Set up email enrollment list
        val adapter = EmailAdapter(viewModel)
        // A null list is shown as an empty list.
        val list = viewModel.emailEnrollmentList ?: emptyList()

        binding.rvEmailEnrollment.adapter = adapter
        (binding.rvEmailEnrollment.adapter as EmailAdapter).submitList(list)

        // Setup the progress bar
        binding.progressBar.progress = viewModel.getProgress(RegistrationViewModel.FRAGMENT_EMAILSELECTION)
        binding.progressBar.max = viewModel.getProgressMax()
    }

    // Copy information from the fields to the view model
    private fun parseFields() {
        // Set booleans for switches
        viewModel.hasDeals = binding.switchEmailDeals.isChecked
        // hasTerms always mirrors the switch when continuing, overriding any earlier dialog
        // result.
        viewModel.hasTerms = binding.switchTerms.isChecked

        // Require the terms and conditions...
        val termsRequirement = viewModel.getItems(RegistrationViewModel.FRAGMENT_EMAILSELECTION)[2] as RegistrationViewModel.ItemInfo
        // This assumes the terms item sits at index 2 of the items list; the cast throws if it
        // doesn't. The error is cleared on the next tap of the switch.
        if (!binding.switchTerms.isChecked && termsRequirement.isRequired())
            binding.switchTerms.error = resources.getString(R.string.reg_terms_req)
    }
}
