package valrara.cms.base.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import valrara.cms.base.R;
import valrara.cms.base.models.EmailProgram;

import java.util.List;

/**
 * List adapter for the email subscriptions screen: a switch per program, on when subscribed.
 * Switching it sets the program's optoutemail, so getItem returns the program as the user left it.
 */
public class EmailEnrollmentAdapter extends ListRowsAdapter<EmailProgram> {

    public EmailEnrollmentAdapter(Context context, List<EmailProgram> emailPrograms) {
        super(emailPrograms, R.layout.email_item);
    }

    @Override
    protected void bind(View row, EmailProgram program) {
        CompoundButton emailSwitch = row.findViewById(R.id.emailSwitch);
        emailSwitch.setOnCheckedChangeListener(null);
        emailSwitch.setText(program.EmailSubscriptionProgram);
        emailSwitch.setChecked(!program.optoutemail);
        emailSwitch.setOnCheckedChangeListener((button, isChecked) -> program.optoutemail = !isChecked);
    }
}
