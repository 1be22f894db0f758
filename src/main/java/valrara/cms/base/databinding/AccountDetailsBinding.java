/*
 * Holds direct references to the 58 child views of the account_details layout, whose root is a
 * ScrollView, so screen code can reach its fields, switches, spinners and buttons without doing
 * its own ID lookups. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or call bind on a view tree they already hold. bind resolves every
 * view by ID in a fixed order and builds the binding only when all of them are found; otherwise it
 * throws with the resource name of the first absent ID. After construction the references never
 * change, and getRoot hands back the ScrollView to place on screen.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontEditText;
import valrara.cms.base.views.widgets.CustomFontRadioButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. The
 * constructor is private, so instances come only from the static factories, and every instance has
 * passed the null checks in bind.
 */
public final class AccountDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot. getRoot returns it typed as
   * ScrollView rather than plain View, so callers get scroll methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The field shares its name with the LinearLayout widget class, and Java still compiles this. A
   * name in type position resolves to the class, while a name in expression position resolves to
   * this field or, inside bind, to the local of the same name.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final CustomFontEditText addressCity;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final CustomFontEditText addressLine1;

  @NonNull
  public final CustomFontEditText addressLine2;

  @NonNull
  public final LinearLayout birthdayContainer;

  @NonNull
  public final LinearLayout birthdayFields;

  @NonNull
  public final ImageView birthdayIcon;

  @NonNull
  public final CustomFontButton btnDeleteAccount;

  @NonNull
  public final CustomFontButton changePassButton;

  @NonNull
  public final LinearLayout charityLayout;

  @NonNull
  public final CustomFontTextView charityST;

  /**
   * Bound with the plain platform Spinner type, so any adapter or selection listener is attached
   * by callers; the binding sets none.
   */
  @NonNull
  public final Spinner charitySpinner;

  @NonNull
  public final LinearLayout cityStateLine;

  @NonNull
  public final LinearLayout dataSharingLayout;

  /**
   * Typed as the AppCompat SwitchCompat rather than the platform Switch, as is emailOptSwitch, so
   * code reading or setting either state works against that AppCompat class.
   */
  @NonNull
  public final SwitchCompat dataSharingSwitch;

  /**
   * The day is held in a free-text field, the month in monthSpinner and the year in yearET. The
   * three are separate references, and nothing in this class combines or validates them.
   */
  @NonNull
  public final CustomFontEditText dayET;

  @NonNull
  public final LinearLayout deleteAccountLayout;

  @NonNull
  public final CustomFontButton emailEnrollmentButton;

  @NonNull
  public final LinearLayout emailEnrollmentLayout;

  @NonNull
  public final LinearLayout emailOptLayout;

  @NonNull
  public final SwitchCompat emailOptSwitch;

  @NonNull
  public final CustomFontEditText etEmail;

  @NonNull
  public final CustomFontEditText etFirstName;

  @NonNull
  public final CustomFontEditText etLastName;

  @NonNull
  public final ImageView firstNameIcon;

  @NonNull
  public final ImageView lastNameIcon;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final LinearLayout phoneExtraTextLayout;

  @NonNull
  public final CustomFontEditText phoneNumber;

  @NonNull
  public final ImageView registerAddress2Icon;

  /**
   * Typed ImageView despite its name, as are registerSecurityAnswer and registerSecurityQuestion.
   * Go by the declared type when wiring code to these references.
   */
  @NonNull
  public final ImageView registerAddressCityState;

  @NonNull
  public final ImageView registerAddressIcon;

  @NonNull
  public final ImageView registerEmailIcon;

  @NonNull
  public final ImageView registerPasswordIcon;

  @NonNull
  public final CustomFontTextView registerPhoneExtraText;

  @NonNull
  public final ImageView registerPhoneIcon;

  /**
   * A plain ProgressBar in the same tree. The binding only exposes it, so showing or hiding it
   * while work runs is up to callers.
   */
  @NonNull
  public final ProgressBar registerProgressBar;

  @NonNull
  public final ImageView registerSecurityAnswer;

  @NonNull
  public final ImageView registerSecurityIcon;

  @NonNull
  public final ImageView registerSecurityQuestion;

  @NonNull
  public final ImageView registerZipIcon;

  /**
   * rewardProgram1 and rewardProgram2 are held as separate CustomFontRadioButton references. The
   * binding does not group them, so any mutual exclusion depends on the layout or on caller code.
   */
  @NonNull
  public final CustomFontRadioButton rewardProgram1;

  @NonNull
  public final CustomFontRadioButton rewardProgram2;

  @NonNull
  public final ImageView rewardProgramHelp;

  @NonNull
  public final LinearLayout rewardProgramSelection;

  @NonNull
  public final CustomFontTextView rewardProgramTV;

  /**
   * secondaryPhoneET, secondaryPhoneIcon and secondaryPhoneLayout are three independent
   * references. Hiding the layout leaves the other two references bound and usable.
   */
  @NonNull
  public final CustomFontEditText secondaryPhoneET;

  @NonNull
  public final ImageView secondaryPhoneIcon;

  @NonNull
  public final LinearLayout secondaryPhoneLayout;

  @NonNull
  public final LinearLayout securityQLayout;

  /**
   * A Spinner, not a text view, and distinct from registerSecurityQuestion, which is an ImageView.
   * The answer is entered in securityQuestionAnswer.
   */
  @NonNull
  public final Spinner securityQuestion;

  @NonNull
  public final CustomFontEditText securityQuestionAnswer;

  @NonNull
  public final CustomFontButton securityQuestionButton;

  @NonNull
  public final CustomFontTextView securityQuestionStatText;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final CustomFontEditText yearET;

  @NonNull
  public final CustomFontEditText zipCode;

  private AccountDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayout, @NonNull CustomFontEditText addressCity,
      @NonNull LinearLayout addressLayout, @NonNull CustomFontEditText addressLine1,
      @NonNull CustomFontEditText addressLine2, @NonNull LinearLayout birthdayContainer,
      @NonNull LinearLayout birthdayFields, @NonNull ImageView birthdayIcon,
      @NonNull CustomFontButton btnDeleteAccount, @NonNull CustomFontButton changePassButton,
      @NonNull LinearLayout charityLayout, @NonNull CustomFontTextView charityST,
      @NonNull Spinner charitySpinner, @NonNull LinearLayout cityStateLine,
      @NonNull LinearLayout dataSharingLayout, @NonNull SwitchCompat dataSharingSwitch,
      @NonNull CustomFontEditText dayET, @NonNull LinearLayout deleteAccountLayout,
      @NonNull CustomFontButton emailEnrollmentButton,
      @NonNull LinearLayout emailEnrollmentLayout, @NonNull LinearLayout emailOptLayout,
      @NonNull SwitchCompat emailOptSwitch, @NonNull CustomFontEditText etEmail,
      @NonNull CustomFontEditText etFirstName, @NonNull CustomFontEditText etLastName,
      @NonNull ImageView firstNameIcon, @NonNull ImageView lastNameIcon,
      @NonNull Spinner monthSpinner, @NonNull LinearLayout phoneExtraTextLayout,
      @NonNull CustomFontEditText phoneNumber, @NonNull ImageView registerAddress2Icon,
      @NonNull ImageView registerAddressCityState, @NonNull ImageView registerAddressIcon,
      @NonNull ImageView registerEmailIcon, @NonNull ImageView registerPasswordIcon,
      @NonNull CustomFontTextView registerPhoneExtraText, @NonNull ImageView registerPhoneIcon,
      @NonNull ProgressBar registerProgressBar, @NonNull ImageView registerSecurityAnswer,
      @NonNull ImageView registerSecurityIcon, @NonNull ImageView registerSecurityQuestion,
      @NonNull ImageView registerZipIcon, @NonNull CustomFontRadioButton rewardProgram1,
      @NonNull CustomFontRadioButton rewardProgram2, @NonNull ImageView rewardProgramHelp,
      @NonNull LinearLayout rewardProgramSelection, @NonNull CustomFontTextView rewardProgramTV,
      @NonNull CustomFontEditText secondaryPhoneET, @NonNull ImageView secondaryPhoneIcon,
      @NonNull LinearLayout secondaryPhoneLayout, @NonNull LinearLayout securityQLayout,
      @NonNull Spinner securityQuestion, @NonNull CustomFontEditText securityQuestionAnswer,
      @NonNull CustomFontButton securityQuestionButton,
      @NonNull CustomFontTextView securityQuestionStatText, @NonNull Spinner stateSpinner,
      @NonNull CustomFontEditText yearET, @NonNull CustomFontEditText zipCode) {
    // Plain reference assignments with no copying or checks, since all validation happens in bind
    // first. Adding a view means adding a field, a constructor parameter, an assignment here and a
    // lookup in bind, all kept in matching order so positional arguments line up.
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.addressCity = addressCity;
    this.addressLayout = addressLayout;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.birthdayContainer = birthdayContainer;
    this.birthdayFields = birthdayFields;
    this.birthdayIcon = birthdayIcon;
    this.btnDeleteAccount = btnDeleteAccount;
    this.changePassButton = changePassButton;
    this.charityLayout = charityLayout;
    this.charityST = charityST;
    this.charitySpinner = charitySpinner;
    this.cityStateLine = cityStateLine;
    this.dataSharingLayout = dataSharingLayout;
    this.dataSharingSwitch = dataSharingSwitch;
    this.dayET = dayET;
    this.deleteAccountLayout = deleteAccountLayout;
    this.emailEnrollmentButton = emailEnrollmentButton;
    this.emailEnrollmentLayout = emailEnrollmentLayout;
    this.emailOptLayout = emailOptLayout;
    this.emailOptSwitch = emailOptSwitch;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.firstNameIcon = firstNameIcon;
    this.lastNameIcon = lastNameIcon;
    this.monthSpinner = monthSpinner;
    this.phoneExtraTextLayout = phoneExtraTextLayout;
    this.phoneNumber = phoneNumber;
    this.registerAddress2Icon = registerAddress2Icon;
    this.registerAddressCityState = registerAddressCityState;
    this.registerAddressIcon = registerAddressIcon;
    this.registerEmailIcon = registerEmailIcon;
    this.registerPasswordIcon = registerPasswordIcon;
    this.registerPhoneExtraText = registerPhoneExtraText;
    this.registerPhoneIcon = registerPhoneIcon;
    this.registerProgressBar = registerProgressBar;
    this.registerSecurityAnswer = registerSecurityAnswer;
    this.registerSecurityIcon = registerSecurityIcon;
    this.registerSecurityQuestion = registerSecurityQuestion;
    this.registerZipIcon = registerZipIcon;
    this.rewardProgram1 = rewardProgram1;
    this.rewardProgram2 = rewardProgram2;
    this.rewardProgramHelp = rewardProgramHelp;
    this.rewardProgramSelection = rewardProgramSelection;
    this.rewardProgramTV = rewardProgramTV;
    this.secondaryPhoneET = secondaryPhoneET;
    this.secondaryPhoneIcon = secondaryPhoneIcon;
    this.secondaryPhoneLayout = secondaryPhoneLayout;
    this.securityQLayout = securityQLayout;
    this.securityQuestion = securityQuestion;
    this.securityQuestionAnswer = securityQuestionAnswer;
    this.securityQuestionButton = securityQuestionButton;
    this.securityQuestionStatText = securityQuestionStatText;
    this.stateSpinner = stateSpinner;
    this.yearET = yearET;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that builds a detached tree. With no parent, the inflater has no container to
   * build layout parameters for the root element, and the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent.addView branch below
    // can never run on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates account_details, optionally attaches it, then resolves the child views through bind.
   * In both cases bind receives the complete inflated tree.
   */
  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with attach true would
    // return the parent rather than the layout root, and bind needs the ScrollView itself. Passing
    // parent still lets the inflater create layout parameters suited to that container.
    View root = inflater.inflate(R.layout.account_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. With parent null, this call
      // dereferences null and throws before bind runs.
      parent.addView(root);
    }
    // Binding runs after attachment. If a view is missing, the exception comes after the root has
    // already been added to parent, and the tree stays attached.
    return bind(root);
  }

  /**
   * Accepts any View but expects the root of an account_details tree. Every listed ID must be
   * found under it with the expected class, and rootView itself must be a ScrollView for the final
   * cast.
   */
  @NonNull
  public static AccountDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // A labelled block used as a forward jump. Each failed lookup breaks to the code after the
    // block and skips the return, so only the path where every view was found builds a binding,
    // and every other path reaches the throw.
    missingId: {
      // Lookups follow the fields' alphabetical order, with the capitalised LinearLayout ID first.
      // That order decides which ID is reported when several are missing: with both dayET and
      // zipCode absent, the message names dayET.
      id = R.id.LinearLayout;
      // findChildViewById is generic, so the declared local type fixes the cast made at this
      // assignment. If the ID belonged to a view of another class, this line would throw
      // ClassCastException instead of reaching the null check.
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.addressCity;
      CustomFontEditText addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressLine1;
      CustomFontEditText addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.addressLine2;
      CustomFontEditText addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.birthdayContainer;
      LinearLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }

      id = R.id.birthdayFields;
      LinearLayout birthdayFields = ViewBindings.findChildViewById(rootView, id);
      if (birthdayFields == null) {
        break missingId;
      }

      id = R.id.birthdayIcon;
      ImageView birthdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthdayIcon == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      CustomFontButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.changePassButton;
      CustomFontButton changePassButton = ViewBindings.findChildViewById(rootView, id);
      if (changePassButton == null) {
        break missingId;
      }

      id = R.id.charityLayout;
      LinearLayout charityLayout = ViewBindings.findChildViewById(rootView, id);
      if (charityLayout == null) {
        break missingId;
      }

      id = R.id.charityST;
      CustomFontTextView charityST = ViewBindings.findChildViewById(rootView, id);
      if (charityST == null) {
        break missingId;
      }

      id = R.id.charitySpinner;
      Spinner charitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (charitySpinner == null) {
        break missingId;
      }

      id = R.id.cityStateLine;
      LinearLayout cityStateLine = ViewBindings.findChildViewById(rootView, id);
      if (cityStateLine == null) {
        break missingId;
      }

      id = R.id.dataSharingLayout;
      LinearLayout dataSharingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataSharingLayout == null) {
        break missingId;
      }

      id = R.id.dataSharingSwitch;
      SwitchCompat dataSharingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dataSharingSwitch == null) {
        break missingId;
      }

      // dayET, monthSpinner and yearET are checked one by one. The absence of any one of them
      // stops binding, even when the other two exist.
      id = R.id.dayET;
      CustomFontEditText dayET = ViewBindings.findChildViewById(rootView, id);
      if (dayET == null) {
        break missingId;
      }

      id = R.id.deleteAccountLayout;
      LinearLayout deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.emailEnrollmentButton;
      CustomFontButton emailEnrollmentButton = ViewBindings.findChildViewById(rootView, id);
      if (emailEnrollmentButton == null) {
        break missingId;
      }

      id = R.id.emailEnrollmentLayout;
      LinearLayout emailEnrollmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEnrollmentLayout == null) {
        break missingId;
      }

      id = R.id.emailOptLayout;
      LinearLayout emailOptLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailOptLayout == null) {
        break missingId;
      }

      id = R.id.emailOptSwitch;
      SwitchCompat emailOptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailOptSwitch == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomFontEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      CustomFontEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      CustomFontEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.firstNameIcon;
      ImageView firstNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstNameIcon == null) {
        break missingId;
      }

      id = R.id.lastNameIcon;
      ImageView lastNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastNameIcon == null) {
        break missingId;
      }

      id = R.id.monthSpinner;
      Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.phoneExtraTextLayout;
      LinearLayout phoneExtraTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneExtraTextLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      CustomFontEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.registerAddress2Icon;
      ImageView registerAddress2Icon = ViewBindings.findChildViewById(rootView, id);
      if (registerAddress2Icon == null) {
        break missingId;
      }

      id = R.id.registerAddressCityState;
      ImageView registerAddressCityState = ViewBindings.findChildViewById(rootView, id);
      if (registerAddressCityState == null) {
        break missingId;
      }

      id = R.id.registerAddressIcon;
      ImageView registerAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (registerAddressIcon == null) {
        break missingId;
      }

      id = R.id.registerEmailIcon;
      ImageView registerEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailIcon == null) {
        break missingId;
      }

      id = R.id.registerPasswordIcon;
      ImageView registerPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordIcon == null) {
        break missingId;
      }

      id = R.id.registerPhoneExtraText;
      CustomFontTextView registerPhoneExtraText = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneExtraText == null) {
        break missingId;
      }

      id = R.id.registerPhoneIcon;
      ImageView registerPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneIcon == null) {
        break missingId;
      }

      // The progress bar is required like every other view here, since no lookup in this method is
      // optional. A layout variant that lacks any listed ID cannot be bound.
      id = R.id.registerProgressBar;
      ProgressBar registerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (registerProgressBar == null) {
        break missingId;
      }

      id = R.id.registerSecurityAnswer;
      ImageView registerSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
      if (registerSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.registerSecurityIcon;
      ImageView registerSecurityIcon = ViewBindings.findChildViewById(rootView, id);
      if (registerSecurityIcon == null) {
        break missingId;
      }

      id = R.id.registerSecurityQuestion;
      ImageView registerSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (registerSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.registerZipIcon;
      ImageView registerZipIcon = ViewBindings.findChildViewById(rootView, id);
      if (registerZipIcon == null) {
        break missingId;
      }

      // The two radio buttons are checked separately. If only rewardProgram2 is absent, every
      // lookup through rewardProgram1 succeeds, and the error then names rewardProgram2.
      id = R.id.rewardProgram1;
      CustomFontRadioButton rewardProgram1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgram1 == null) {
        break missingId;
      }

      id = R.id.rewardProgram2;
      CustomFontRadioButton rewardProgram2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgram2 == null) {
        break missingId;
      }

      id = R.id.rewardProgramHelp;
      ImageView rewardProgramHelp = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgramHelp == null) {
        break missingId;
      }

      id = R.id.rewardProgramSelection;
      LinearLayout rewardProgramSelection = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgramSelection == null) {
        break missingId;
      }

      id = R.id.rewardProgramTV;
      CustomFontTextView rewardProgramTV = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgramTV == null) {
        break missingId;
      }

      id = R.id.secondaryPhoneET;
      CustomFontEditText secondaryPhoneET = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPhoneET == null) {
        break missingId;
      }

      id = R.id.secondaryPhoneIcon;
      ImageView secondaryPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPhoneIcon == null) {
        break missingId;
      }

      id = R.id.secondaryPhoneLayout;
      LinearLayout secondaryPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPhoneLayout == null) {
        break missingId;
      }

      id = R.id.securityQLayout;
      LinearLayout securityQLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityQLayout == null) {
        break missingId;
      }

      id = R.id.securityQuestion;
      Spinner securityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestion == null) {
        break missingId;
      }

      id = R.id.securityQuestionAnswer;
      CustomFontEditText securityQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.securityQuestionButton;
      CustomFontButton securityQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionButton == null) {
        break missingId;
      }

      id = R.id.securityQuestionStatText;
      CustomFontTextView securityQuestionStatText = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionStatText == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.yearET;
      CustomFontEditText yearET = ViewBindings.findChildViewById(rootView, id);
      if (yearET == null) {
        break missingId;
      }

      // Last of the 58 lookups. Getting past its check means every earlier local is non-null,
      // which the constructor call below relies on.
      id = R.id.zipCode;
      CustomFontEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all child lookups pass. A root of another type that
      // contains every ID therefore fails here with ClassCastException, not with the missing-view
      // error.
      return new AccountDetailsBinding((ScrollView) rootView, LinearLayout, addressCity,
          addressLayout, addressLine1, addressLine2, birthdayContainer, birthdayFields,
          birthdayIcon, btnDeleteAccount, changePassButton, charityLayout, charityST,
          charitySpinner, cityStateLine, dataSharingLayout, dataSharingSwitch, dayET,
          deleteAccountLayout, emailEnrollmentButton, emailEnrollmentLayout, emailOptLayout,
          emailOptSwitch, etEmail, etFirstName, etLastName, firstNameIcon, lastNameIcon,
          monthSpinner, phoneExtraTextLayout, phoneNumber, registerAddress2Icon,
          registerAddressCityState, registerAddressIcon, registerEmailIcon, registerPasswordIcon,
          registerPhoneExtraText, registerPhoneIcon, registerProgressBar, registerSecurityAnswer,
          registerSecurityIcon, registerSecurityQuestion, registerZipIcon, rewardProgram1,
          rewardProgram2, rewardProgramHelp, rewardProgramSelection, rewardProgramTV,
          secondaryPhoneET, secondaryPhoneIcon, secondaryPhoneLayout, securityQLayout,
          securityQuestion, securityQuestionAnswer, securityQuestionButton, securityQuestionStatText,
          stateSpinner, yearET, zipCode);
    }
    // Converts the stored integer ID back to its full resource name, in the form package:id/entry,
    // for example ending in id/zipCode. getResourceName throws Resources.NotFoundException if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it. The message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
