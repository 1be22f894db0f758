/*
 * Shows one page of a four-step pager. The step index that newInstance stores in the arguments is
 * read in onCreate. onCreateView then inflates the binding and has setupUI fill the image, title,
 * message and button for that step. Each button opens a link from the string resources through an
 * ACTION_VIEW intent. The app_id string resource changes the first page to two buttons when it is
 * "32", and makes the second page ask through a dialog which link to open when it is "10".
 */
package valrara.cms.base.views.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import valrara.cms.base.R
import valrara.cms.base.databinding.FragmentPagerScreenBinding

// the fragment initialization parameters
private const val STEP_NUM = "stepNum"

class PagerScreenFragment : Fragment() {
    private lateinit var binding: FragmentPagerScreenBinding

    /**
     * Stays null when the fragment has no arguments bundle, and setupUI then leaves the layout
     * exactly as inflated.
     */
    private var stepNum: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 when the key is absent, so a bundle without STEP_NUM shows the
        // first page rather than nothing.
        arguments?.let {
            stepNum = it.getInt(STEP_NUM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment lifecycle runs onCreate before onCreateView, so stepNum has already been
        // read when setupUI writes into this binding.
        binding = FragmentPagerScreenBinding.inflate(layoutInflater)

        setupUI()

        return binding.root
    }

    private fun setupUI() {
        // Only the indices 0 to 3 have a branch, so any other value, such as 4, leaves the
        // inflated defaults untouched.
        stepNum?.let {step ->
            when (step) {
                0 -> {
                    binding.ivStep.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.step_1_img, null))
                    binding.tvStepTitle.text = getString(R.string.covid_step_1_title)
                    binding.tvStepMsg.text = getString(R.string.covid_step_1_msg)
                    binding.btnStep.visibility = View.VISIBLE
                    // The app_id resource picks the button set here. With "32", two visible
                    // buttons each open their own link. Any other value hides the second button
                    // and wires one link to the first.
                    if (getString(R.string.app_id) == "32") {
                        binding.btnStep.text = getString(R.string.covid_step_1_btn_idaho)
                        binding.btnStep2.text = getString(R.string.covid_step_1_btn_wyo)
                        binding.btnStep2.visibility = View.VISIBLE
                        binding.btnStep.setOnClickListener {
                            val stepLink = getString(R.string.covid_step_1_link_idaho)
                            loadURL(stepLink)
                        }
                        binding.btnStep2.setOnClickListener {
                            val stepLink = getString(R.string.covid_step_1_link_wyo)
                            loadURL(stepLink)
                        }
                    } else {
                        binding.btnStep2.visibility = View.GONE
                        binding.btnStep.text = getString(R.string.covid_step_1_btn_utah)
                        binding.btnStep.setOnClickListener {
                            val stepLink = getString(R.string.covid_step_1_link_utah)
                            loadURL(stepLink)
                        }
                    }
                }
                1 -> {
                    binding.ivStep.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.step_2_img, null))
                    binding.tvStepTitle.text = getString(R.string.covid_step_2_title)
                    binding.tvStepMsg.text = getString(R.string.covid_step_2_msg)
                    binding.btnStep.text = getString(R.string.covid_step_2_btn)
                    binding.btnStep.setOnClickListener {
                        // The app_id check runs on each click, not at setup. For "10", a dialog
                        // chooses between two links instead of one being opened directly.
                        if (getString(R.string.app_id) == "10") {
                            loadLinsURL()
                        } else {
                            val stepLink = getString(R.string.covid_vaccine_link)
                            loadURL(stepLink)
                        }
                    }
                    binding.btnStep.visibility = View.VISIBLE
                }
                2 -> {
                    binding.ivStep.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.step_3_img, null))
                    binding.tvStepTitle.text = getString(R.string.covid_step_3_title)
                    binding.tvStepMsg.text = getString(R.string.covid_step_3_msg)
                    binding.btnStep.text = getString(R.string.covid_step_3_btn)
                    binding.btnStep.setOnClickListener {
                        val stepLink = getString(R.string.covid_faq_q12_link)
                        loadURL(stepLink)
                    }
                }
                3 -> {
                    binding.ivStep.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.step_4_img, null))
                    binding.tvStepTitle.text = getString(R.string.covid_step_4_title)
                    binding.tvStepMsg.text = getString(R.string.covid_step_4_msg)
                    binding.btnStep.text = getString(R.string.covid_step_4_btn)
                    binding.btnStep.setOnClickListener {
                        val stepLink = getString(R.string.covid_step_4_link)
                        loadURL(stepLink)
                    }
                    binding.btnStep.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Passes the parsed URI to whichever activity handles ACTION_VIEW for it, usually a browser
     * for web links.
     */
    private fun loadURL(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
    }

    /**
     * Builds a two-choice dialog. The positive button opens the Nevada vaccine link, and the
     * negative button opens the same covid_vaccine_link that the case 1 branch opens directly when
     * app_id is not "10".
     */
    private fun loadLinsURL() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.covid_lins_title))
        builder.setMessage(getString(R.string.covid_lins_msg))
        builder.setPositiveButton(getString(R.string.nevada)) { _, _ ->
            val stepLink = getString(R.string.covid_vaccine_link_nevada)
            loadURL(stepLink)
        }
        builder.setNegativeButton(getString(R.string.utah)) { _, _ ->
            val stepLink = getString(R.string.covid_vaccine_link)
            loadURL(stepLink)
        }
        builder.show()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param stepNum Step Number.
         * @return A new instance of fragment PagerScreenFragment.
         */
        @JvmStatic
        fun newInstance(stepNum: Int) =
            PagerScreenFragment().apply {
                // Keeping the index in the arguments rather than a field lets it survive fragment
                // recreation by the system, because onCreate reads it back from this bundle.
                arguments = Bundle().apply {
                    putInt(STEP_NUM, stepNum)
                }
            }
    }
}
