/*
 * Shows each email subscription program as a switch and keeps RegistrationViewModel in step with
 * it. A switch that is on means the user is subscribed. Toggling a switch writes the opt-out flag
 * back into viewModel.emailEnrollmentList at that row's position.
 */
package valrara.cms.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import valrara.cms.base.databinding.EmailItemBinding
import valrara.cms.base.models.EmailProgram
import valrara.cms.base.viewmodels.RegistrationViewModel

class EmailAdapter(val viewModel: RegistrationViewModel): ListAdapter<EmailProgram, EmailAdapter.ViewHolder>(
    EmailDiffCallback()
) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder private constructor(
        val binding: EmailItemBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(emailProgram: EmailProgram, viewModel: RegistrationViewModel, position: Int) {
            binding.emailSwitch.text = emailProgram.EmailSubscriptionProgram
            // The old listener is removed before isChecked is set. Otherwise, setting the state of
            // a recycled row would fire the previous row's listener and write into another entry.
            binding.emailSwitch.setOnCheckedChangeListener(null)
            // If optoutemail is false the switch shows checked, and if it is true the switch shows
            // unchecked.
            binding.emailSwitch.isChecked = !emailProgram.optoutemail
            // The change is written by position into viewModel.emailEnrollmentList, not into
            // emailProgram. That list must be non-null, or the !! throws, and it must be in the
            // same order as the submitted list. Turning a switch off sets optoutemail to true.
            binding.emailSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.emailEnrollmentList!![position].optoutemail = !isChecked
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = EmailItemBinding.inflate(inflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }
}
