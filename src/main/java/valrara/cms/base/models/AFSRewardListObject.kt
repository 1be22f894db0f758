package valrara.cms.base.models

import android.os.Parcelable
import java.util.Date

/**
 * A row of the AFS rewards lists (promotions, loyalty offers and premiums, receipts). Lists are
 * sorted by AssociatedDate, and a row travels to its detail screen as a Parcelable.
 */
interface AFSRewardListObject : Parcelable {
    val AssociatedDate: Date?
}
