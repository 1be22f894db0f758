/*
 * Tells a DiffUtil list of email programs which rows are the same subscription, and which of those
 * changed.
 */
package valrara.cms.base.adapters

import androidx.recyclerview.widget.DiffUtil
import valrara.cms.base.models.EmailProgram

/**
 * Email programs are the same item when their subscription ids match.
 */
class EmailDiffCallback : DiffUtil.ItemCallback<EmailProgram>() {
    override fun areItemsTheSame(oldItem: EmailProgram, newItem: EmailProgram): Boolean {
        return oldItem.EmailSubscriptionID == newItem.EmailSubscriptionID
    }

    /**
     * Only the program name and the opt-out flag are compared, so a change to any other field
     * doesn't mark a row as changed.
     */
    override fun areContentsTheSame(oldItem: EmailProgram, newItem: EmailProgram): Boolean {
        return oldItem.EmailSubscriptionProgram == newItem.EmailSubscriptionProgram &&
            oldItem.optoutemail == newItem.optoutemail
    }
}
