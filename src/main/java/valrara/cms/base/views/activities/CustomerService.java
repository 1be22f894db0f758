/*
 * Collects a customer-service inquiry (inquiry type, first and last name, email, optional store
 * and a comment) and passes a subject and a composed message body to
 * CustomerServiceViewModel.submit. Store names come from the view model and are loaded into a
 * spinner in onCreate and reloaded in onResume. Feedback flows back through the view model's
 * display-message LiveData: each message appears as a snackbar, and the screen closes when the
 * message equals the inquiry-submitted string. A NavigationDrawer owns the drawer toggle, and the
 * menu, post-create and configuration callbacks forward to it.
 */
package valrara.cms.base.views.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import valrara.cms.base.R;
import valrara.cms.base.databinding.CustomerServiceBinding;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.viewmodels.CustomerServiceViewModel;
import valrara.cms.base.views.widgets.NavigationDrawer;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Class used to submit a customer service inquiry
 *
 * Contains a spinner to select from a premade list of inquiry subjects,
 * as well as an EditText for the user to enter their name,
 * store selection spinner and an area to enter their comments
 */

public class CustomerService extends AppCompatActivity {

    /**
     * Inflated in onCreate; every view access after that goes through this binding.
     */
    private CustomerServiceBinding binding;
    /**
     * Reference to a slide menu
     */
   private NavigationDrawer NavDrawer;


    /**
     * Obtained through ViewModelProvider, so the same instance, and its LiveData, lasts across
     * configuration changes of this activity.
     */
    private CustomerServiceViewModel viewModel;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomerServiceBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(CustomerServiceViewModel.class);
        setContentView(binding.getRoot());

        // Built after setContentView because it needs the inflated drawer layout from the binding.
        NavDrawer = new NavigationDrawer(getApplication(),this, binding.drawerLayout);

        ActionBar ab = getSupportActionBar();
        if(ab!=null){
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
        Utils.setCustomFontTitle(getApplicationContext(),this, "Customer Service");
        getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.navigationbar, null));
        List<String> storeNameList = viewModel.storeNameList();
        // With no stores, the spinner and its label are hidden, but the empty adapter is still
        // attached. getSelectedItem then returns null, and the message says no store was selected.
        if (storeNameList.isEmpty()) {
            binding.storeSelectionSpinner.setVisibility(View.GONE);
            binding.storeSelectionTV.setVisibility(View.GONE);
        }

        ArrayAdapter<String> storeSpinnerAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                storeNameList);
        storeSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.storeSelectionSpinner.setAdapter(storeSpinnerAdapter);

        // Inquiry types come from a string-array resource. Position 0 acts as a placeholder
        // because the submit check below rejects it.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.
                createFromResource(this,R.array.inquiryTypeArray,R.layout.spinner_item);

        adapter.setDropDownViewResource(R.layout.spinner_item);
        binding.subjectTypeSpinner.setAdapter(adapter);

        // Fields are checked in this order: inquiry type, first name, last name, email. The first
        // failure shows one snackbar and stops. Only empty text is rejected, so a single space
        // passes, and the comment is never checked.
        binding.customerServiceSubmit.setOnClickListener(view -> {
            if(binding.subjectTypeSpinner.getSelectedItemPosition() >0){
                if(!binding.firstNameET.getEditableText().toString().isEmpty())
                {
                    if(!binding.lastNameET.getEditableText().toString().isEmpty())
                    {
                        if(!binding.emailET.getEditableText().toString().isEmpty()){
                            String fullMessage;
                            // The store line is either "Store: <name>" or "No Store Selected"; the
                            // rest of the body is the same in both branches, for example "Customer
                            // Name: <first> <last>".
                            if(binding.storeSelectionSpinner.getSelectedItem()!=null)
                                fullMessage =  "Customer Service Inquiry\nCustomer Name: "
                                        + binding.firstNameET.getEditableText().toString() +" "
                                        + binding.lastNameET.getEditableText().toString()+
                                        "\nStore: " + binding.storeSelectionSpinner.getSelectedItem().toString() +
                                        "\nEmail: " + binding.emailET.getEditableText().toString() +
                                        "\nComment: " + binding.commentET.getEditableText().toString();

                            else
                                fullMessage =  "Customer Service Inquiry\nCustomer Name: "
                                    + binding.firstNameET.getEditableText().toString() +" "
                                    + binding.lastNameET.getEditableText().toString()+
                                        "\nNo Store Selected"+
                                    "\nEmail: " + binding.emailET.getEditableText().toString() +
                                    "\nComment: " + binding.commentET.getEditableText().toString();

                            // The subject is the selected inquiry-type text. The result reaches
                            // this screen only through getDisplayMessage, not as a return value.
                            viewModel.submit(
                                    binding.subjectTypeSpinner.getSelectedItem().toString(),
                                    fullMessage);
                        }
                        else{
                            Snackbar.make(binding.getRoot(),
                                    "Please enter an email for us to contact you at.",
                                    Snackbar.LENGTH_SHORT).setAction(
                                    getString(R.string.dismiss),
                                    null).show();

                        }
                    }
                    else
                    {
                        Snackbar.make(binding.getRoot(),
                                "Please enter your name.",
                                Snackbar.LENGTH_SHORT).setAction(
                                getString(R.string.dismiss),
                                null).show();

                        // Focus moves to the empty name field; the email and inquiry-type failures
                        // move no focus.
                        binding.lastNameET.requestFocus();
                    }
                }
                else
                {
                    Snackbar.make(binding.getRoot(), "Please enter your name.",
                            Snackbar.LENGTH_SHORT).setAction(
                            getString(R.string.dismiss),
                            null).show();

                    binding.firstNameET.requestFocus();
                }
            }

            else{
                Snackbar.make(binding.getRoot(),
                        "Please select an inquiry type.",
                        Snackbar.LENGTH_SHORT).setAction(
                        getString(R.string.dismiss),
                        null).show();
            }
        });

        // Every message is shown, but only the exact inquiry-submitted string closes the screen,
        // so any other message leaves the filled form in place for another try.
        viewModel.getDisplayMessage().observe(this, s -> {
            Snackbar.make(binding.getRoot(), s,
                    Snackbar.LENGTH_SHORT).setAction(
                    getString(R.string.dismiss),
                    null).show();
            if (s.equals(getString(R.string.inquiry_submitted)))
                finish();
        });


    }
    /**
     * Rebuilds the store adapter on every resume so store changes show up. The previously
     * selected store stays selected if it is still in the list.
     */
    @Override
    protected void onResume(){
        super.onResume();
        // The selection is captured before the new adapter replaces the old one, so it can be
        // restored afterwards.
        Object previousStore = binding.storeSelectionSpinner.getSelectedItem();
        List<String> storeNameList = viewModel.storeNameList();
        if (storeNameList.isEmpty()) {
            binding.storeSelectionSpinner.setVisibility(View.GONE);
            binding.storeSelectionTV.setVisibility(View.GONE);
        }

        ArrayAdapter<String> storeSpinnerAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                storeNameList);
        storeSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.storeSelectionSpinner.setAdapter(storeSpinnerAdapter);
        // indexOf matches by equal store-name strings. A previous value that is null or no longer
        // listed gives -1 and leaves the spinner's default selection.
        int previousIndex = storeNameList.indexOf(previousStore);
        if (previousIndex >= 0)
            binding.storeSelectionSpinner.setSelection(previousIndex);
    }

    /**
     * Only the drawer toggle is consulted; anything it does not handle returns false without
     * reaching the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (NavDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
                 return true;
             }
        return false;
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The superclass runs first so any restored drawer state is in place before the toggle
        // syncs its icon.
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        NavDrawer.mDrawerToggle.syncState();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The superclass runs first, then the toggle receives the same configuration.
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

}
