/*
 * Runs the security question and answer step of registration, sharing a RegistrationViewModel
 * scoped to the navigation graph so values persist between steps. onCreateView restores saved
 * values, relabels the button as register when no step follows, wires listeners and skips ahead
 * when the section is hidden. On continue, parseFields writes the fields back or flags errors,
 * then the fragment navigates onward or registers.
 */
package valrara.cms.base.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import valrara.cms.base.R
import valrara.cms.base.databinding.FragmentSecurityQaBinding
import valrara.cms.base.viewmodels.RegistrationViewModel
import valrara.cms.base.viewmodels.RegistrationViewModel.Companion.FRAGMENT_SECURITY

class SecurityQAFragment : Fragment() {
    /**
     * Scoped to the R.id.navigation graph, so every fragment in that graph sees the same instance
     * and its stored answers.
     */
    private val viewModel: RegistrationViewModel by navGraphViewModels(R.id.navigation)
    private lateinit var binding: FragmentSecurityQaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSecurityQaBinding.inflate(layoutInflater)
        binding.viewModel = viewModel

        loadInformation()
        // A null next direction means this is the final step, so the continue button will call
        // registerAccount instead of navigating.
        if (viewModel.getNextDirection(FRAGMENT_SECURITY) == null) {
            binding.btnContinue.text = getString(R.string.register)
        }
        setupUI()

        // Skip this step when the security section is hidden
        if (viewModel.securityVisibility == View.GONE) {
            val nextDirection = viewModel.getNextDirection(FRAGMENT_SECURITY)
            // With no next direction the hidden step is not skipped and the fragment stays on
            // screen.
            nextDirection?.let {
                findNavController().navigate(nextDirection)
            }
        }

        return binding.root
    }

    private fun loadInformation() {
        viewModel.securityQuestion?.let {
            binding.btnSecurityQ.text = viewModel.securityQuestion
        }
        viewModel.securityAnswer?.let {
            binding.etSecurityA.setText(viewModel.securityAnswer)
        }
    }

    private fun setupUI() {
        binding.btnContinue.setOnClickListener {
            parseFields()
            val nextDirection = viewModel.getNextDirection(FRAGMENT_SECURITY)
            // Moves on only when areFieldsFilled passes; otherwise any errors set by parseFields
            // stay visible.
            if (viewModel.areFieldsFilled(FRAGMENT_SECURITY)) {
                if (nextDirection != null) {
                    it.findNavController().navigate(nextDirection)
                } else {
                    viewModel.registerAccount(this)
                }
            }
        }

        binding.btnSecurityQ.setOnClickListener {
            val builder = AlertDialog.Builder(it.context)
            builder.setTitle("Select Security Question")
            // The chosen index maps back into the same securityQuestions list that built the
            // array.
            builder.setItems(viewModel.securityQuestions.toTypedArray()) { dialog, item ->
                binding.btnSecurityQ.text = viewModel.securityQuestions[item]
                binding.tvSecuritQuestion.error = null
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
            binding.btnSecurityQ.error = null
        }

        binding.progressBar.progress = viewModel.getProgress(FRAGMENT_SECURITY)
        binding.progressBar.max = viewModel.getProgressMax()
    }

    private fun parseFields() {
        // Cleared first so stale values never survive an invalid or blank submission.
        viewModel.securityQuestion = null
        viewModel.securityAnswer = null

        val items = viewModel.getItems(FRAGMENT_SECURITY)
        val value1 = binding.btnSecurityQ.text.toString()
        val value2 = binding.etSecurityA.text.toString()

        // The button label equals the placeholder until a question is chosen, so a literal
        // comparison detects the unchosen case.
        if (value1 != "Select Security Question" && value2 != "") {
            viewModel.securityQuestion = value1
            viewModel.securityAnswer = value2
        } else if ((value1 == "Select Security Question" || value2 == "") && items[0].isRequired()) {
            if (value1 == "Select Security Question") binding.tvSecuritQuestion.error = resources.getString(R.string.reg_field_empty)
            if (value2 == "") binding.etSecurityA.error = resources.getString(R.string.reg_field_empty)
        }
    }
}
