package valrara.cms.base.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * List adapter for the security question picker: one text row per question.
 */
public class RegistrationSecurityQuestionAdapter extends ArrayAdapter<String> {

    public RegistrationSecurityQuestionAdapter(Context context, List<String> securityQuestions) {
        super(context, android.R.layout.simple_list_item_1, securityQuestions);
    }
}
