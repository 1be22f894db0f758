package valrara.cms.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import valrara.cms.base.R;
import valrara.cms.base.models.EmailProgram;

import java.util.List;

/**
 * List adapter for the email subscriptions screen: a switch per program, on when subscribed.
 * Switching it sets the program's optoutemail, so getItem returns the program as the user left it.
 * Rows are inflated in the list's own context, which has the screen's theme; the context passed
 * in may be the application's.
 */
public class EmailEnrollmentAdapter extends BaseAdapter {

    private final List<EmailProgram> emailPrograms;

    public EmailEnrollmentAdapter(Context context, List<EmailProgram> emailPrograms) {
        this.emailPrograms = emailPrograms;
    }

    @Override
    public int getCount() {
        return emailPrograms.size();
    }

    @Override
    public EmailProgram getItem(int position) {
        return emailPrograms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.email_item, parent, false);
        }
        EmailProgram program = emailPrograms.get(position);
        CompoundButton emailSwitch = convertView.findViewById(R.id.emailSwitch);
        emailSwitch.setOnCheckedChangeListener(null);
        emailSwitch.setText(program.EmailSubscriptionProgram);
        emailSwitch.setChecked(!program.optoutemail);
        emailSwitch.setOnCheckedChangeListener((button, isChecked) -> program.optoutemail = !isChecked);
        return convertView;
    }
}
