/*
 * Binds the views of the layout resource register_layout_new to typed fields so callers can reach
 * them without their own id lookups. The root of that layout is a DrawerLayout, and the fields
 * cover text inputs, spinners, switches, radio buttons, icons, row containers and a ListView. The
 * inflate methods turn the layout resource into a view tree and hand its root to bind. bind looks
 * up every required child by id, one at a time, and builds an instance only when all of them are
 * found. If one is absent it stops at that id and throws a NullPointerException that names it.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontEditText;
import valrara.cms.base.views.widgets.CustomFontRadioButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Immutable holder of view references: every field is final and set once, and the only way to get
 * an instance is bind, directly or through inflate.
 */
public final class RegisterLayoutNewBinding implements ViewBinding {
  /**
   * Same object as the drawerLayout field, since bind passes the cast root for both; getRoot
   * returns this one.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The field shares its name with its type. Declarations such as "LinearLayout addressLayout"
   * still work because only a type can appear there. In an expression inside bind or the
   * constructor, though, the bare name LinearLayout means the variable, not the class.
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
  public final CustomFontTextView birthdayExtraText;

  @NonNull
  public final LinearLayout birthdayExtraTextLayout;

  @NonNull
  public final LinearLayout birthdayFields;

  @NonNull
  public final ImageView birthdayIcon;

  @NonNull
  public final LinearLayout charityLayout;

  @NonNull
  public final CustomFontTextView charityST;

  @NonNull
  public final Spinner charitySpinner;

  @NonNull
  public final LinearLayout cityStateLine;

  @NonNull
  public final ImageView confirmPassRegisterIcon;

  /**
   * The day is an edit text, the month a Spinner and the year another edit text (yearET). This
   * class reads none of their values; it only hands out the references.
   */
  @NonNull
  public final CustomFontEditText dayET;

  /**
   * Not found by id: bind casts the root view itself to DrawerLayout and stores it here as well as
   * in rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout emailOptLayout;

  @NonNull
  public final SwitchMaterial emailOptSwitch;

  @NonNull
  public final CustomFontTextView emailOptText;

  @NonNull
  public final CustomFontEditText etEmail;

  @NonNull
  public final CustomFontEditText etFirstName;

  @NonNull
  public final CustomFontEditText etLastName;

  @NonNull
  public final CustomFontEditText etPassword;

  @NonNull
  public final CustomFontEditText etPasswordConfirm;

  @NonNull
  public final ImageView firstNameIcon;

  @NonNull
  public final ImageView homeStoreIcon;

  @NonNull
  public final LinearLayout homeStoreLine;

  @NonNull
  public final CustomFontTextView homeStoreTV;

  @NonNull
  public final ImageView lastNameIcon;

  /**
   * Filled from the id left_drawer, not from an id spelled like the field, so the id in the layout
   * and the constant used in bind must change together.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final LinearLayout phoneExtraTextLayout;

  @NonNull
  public final CustomFontEditText phoneNumber;

  @NonNull
  public final ImageView registerAddress2Icon;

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

  @NonNull
  public final ImageView registerPhoneIcon2;

  @NonNull
  public final ImageView registerSecurityAnswer;

  @NonNull
  public final ImageView registerSecurityQuestion;

  @NonNull
  public final ImageView registerZipIcon;

  /**
   * The two reward radio buttons are held as separate fields; nothing here groups them or tracks
   * which one is checked.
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
  public final LinearLayout secondaryPhoneLayout;

  @NonNull
  public final CustomFontEditText secondaryPhoneNumber;

  @NonNull
  public final LinearLayout securityALayout;

  @NonNull
  public final LinearLayout securityQLayout;

  @NonNull
  public final CustomFontEditText securityQuestionAnswer;

  @NonNull
  public final CustomFontTextView securityQuestionTV;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final SwitchMaterial termsSwitch;

  @NonNull
  public final CustomFontTextView termsText;

  @NonNull
  public final CustomFontEditText yearET;

  @NonNull
  public final CustomFontEditText zipCode;

  @NonNull
  public final LinearLayout zipLayout;

  /**
   * Private, so bind is the only caller. Many parameters share a type (LinearLayout, ImageView,
   * CustomFontEditText), so swapping two of them in the call from bind would still compile but
   * would wire fields to the wrong views. The argument order there must match this list exactly.
   */
  private RegisterLayoutNewBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout LinearLayout, @NonNull CustomFontEditText addressCity,
      @NonNull LinearLayout addressLayout, @NonNull CustomFontEditText addressLine1,
      @NonNull CustomFontEditText addressLine2, @NonNull LinearLayout birthdayContainer,
      @NonNull CustomFontTextView birthdayExtraText,
      @NonNull LinearLayout birthdayExtraTextLayout, @NonNull LinearLayout birthdayFields,
      @NonNull ImageView birthdayIcon, @NonNull LinearLayout charityLayout,
      @NonNull CustomFontTextView charityST, @NonNull Spinner charitySpinner,
      @NonNull LinearLayout cityStateLine, @NonNull ImageView confirmPassRegisterIcon,
      @NonNull CustomFontEditText dayET, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout emailOptLayout, @NonNull SwitchMaterial emailOptSwitch,
      @NonNull CustomFontTextView emailOptText, @NonNull CustomFontEditText etEmail,
      @NonNull CustomFontEditText etFirstName, @NonNull CustomFontEditText etLastName,
      @NonNull CustomFontEditText etPassword, @NonNull CustomFontEditText etPasswordConfirm,
      @NonNull ImageView firstNameIcon, @NonNull ImageView homeStoreIcon,
      @NonNull LinearLayout homeStoreLine, @NonNull CustomFontTextView homeStoreTV,
      @NonNull ImageView lastNameIcon, @NonNull ListView leftDrawer, @NonNull Spinner monthSpinner,
      @NonNull LinearLayout phoneExtraTextLayout, @NonNull CustomFontEditText phoneNumber,
      @NonNull ImageView registerAddress2Icon, @NonNull ImageView registerAddressCityState,
      @NonNull ImageView registerAddressIcon, @NonNull ImageView registerEmailIcon,
      @NonNull ImageView registerPasswordIcon, @NonNull CustomFontTextView registerPhoneExtraText,
      @NonNull ImageView registerPhoneIcon, @NonNull ImageView registerPhoneIcon2,
      @NonNull ImageView registerSecurityAnswer, @NonNull ImageView registerSecurityQuestion,
      @NonNull ImageView registerZipIcon, @NonNull CustomFontRadioButton rewardProgram1,
      @NonNull CustomFontRadioButton rewardProgram2, @NonNull ImageView rewardProgramHelp,
      @NonNull LinearLayout rewardProgramSelection, @NonNull LinearLayout secondaryPhoneLayout,
      @NonNull CustomFontEditText secondaryPhoneNumber, @NonNull LinearLayout securityALayout,
      @NonNull LinearLayout securityQLayout, @NonNull CustomFontEditText securityQuestionAnswer,
      @NonNull CustomFontTextView securityQuestionTV, @NonNull Spinner stateSpinner,
      @NonNull LinearLayout termsLayout, @NonNull SwitchMaterial termsSwitch,
      @NonNull CustomFontTextView termsText, @NonNull CustomFontEditText yearET,
      @NonNull CustomFontEditText zipCode, @NonNull LinearLayout zipLayout) {
    // No null checks are made here; the @NonNull promise on each field holds only because bind
    // returns before construction when any lookup gives null.
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.addressCity = addressCity;
    this.addressLayout = addressLayout;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.birthdayContainer = birthdayContainer;
    this.birthdayExtraText = birthdayExtraText;
    this.birthdayExtraTextLayout = birthdayExtraTextLayout;
    this.birthdayFields = birthdayFields;
    this.birthdayIcon = birthdayIcon;
    this.charityLayout = charityLayout;
    this.charityST = charityST;
    this.charitySpinner = charitySpinner;
    this.cityStateLine = cityStateLine;
    this.confirmPassRegisterIcon = confirmPassRegisterIcon;
    this.dayET = dayET;
    this.drawerLayout = drawerLayout;
    this.emailOptLayout = emailOptLayout;
    this.emailOptSwitch = emailOptSwitch;
    this.emailOptText = emailOptText;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.firstNameIcon = firstNameIcon;
    this.homeStoreIcon = homeStoreIcon;
    this.homeStoreLine = homeStoreLine;
    this.homeStoreTV = homeStoreTV;
    this.lastNameIcon = lastNameIcon;
    this.leftDrawer = leftDrawer;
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
    this.registerPhoneIcon2 = registerPhoneIcon2;
    this.registerSecurityAnswer = registerSecurityAnswer;
    this.registerSecurityQuestion = registerSecurityQuestion;
    this.registerZipIcon = registerZipIcon;
    this.rewardProgram1 = rewardProgram1;
    this.rewardProgram2 = rewardProgram2;
    this.rewardProgramHelp = rewardProgramHelp;
    this.rewardProgramSelection = rewardProgramSelection;
    this.secondaryPhoneLayout = secondaryPhoneLayout;
    this.secondaryPhoneNumber = secondaryPhoneNumber;
    this.securityALayout = securityALayout;
    this.securityQLayout = securityQLayout;
    this.securityQuestionAnswer = securityQuestionAnswer;
    this.securityQuestionTV = securityQuestionTV;
    this.stateSpinner = stateSpinner;
    this.termsLayout = termsLayout;
    this.termsSwitch = termsSwitch;
    this.termsText = termsText;
    this.yearET = yearET;
    this.zipCode = zipCode;
    this.zipLayout = zipLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to DrawerLayout, so callers get the drawer API
   * without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is not attached to anything, and the layout_ attributes on
   * the root element have no parent to build LayoutParams from.
   */
  @NonNull
  public static RegisterLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, adds the root to parent before binding. A caller that
   * passes attachToParent true must pass a non-null parent.
   */
  @NonNull
  public static RegisterLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent then serves only to
    // build LayoutParams for the root, and the add is done by hand below, so the returned root is
    // the inflated DrawerLayout rather than the parent.
    View root = inflater.inflate(R.layout.register_layout_new, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException
    // before any binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding starts from the inflated root, not from parent, so views elsewhere in the parent are
    // never searched.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView, in field order, and returns a binding only if all
   * of them exist. rootView must be a DrawerLayout; otherwise the cast below throws
   * ClassCastException once the lookups before it have succeeded.
   */
  @NonNull
  public static RegisterLayoutNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a failed lookup it still holds the id that was missing,
    // which the code after the block turns into the error message.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw at its end. The return inside the block is the only way out
    // that does not raise an exception.
    missingId: {
      id = R.id.LinearLayout;
      // findChildViewById returns whatever type the variable asks for. If the layout put a view of
      // a different class under this id, the assignment would fail with ClassCastException rather
      // than take the missing-id path.
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields: sorted by name, with the uppercase
      // LinearLayout ahead of the lowercase names. The first absent id is the only one reported.
      // For example, if both etEmail and zipCode were missing, the error would name etEmail and
      // zipCode would never be checked.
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

      id = R.id.birthdayExtraText;
      CustomFontTextView birthdayExtraText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayExtraText == null) {
        break missingId;
      }

      id = R.id.birthdayExtraTextLayout;
      LinearLayout birthdayExtraTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayExtraTextLayout == null) {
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

      id = R.id.confirmPassRegisterIcon;
      ImageView confirmPassRegisterIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassRegisterIcon == null) {
        break missingId;
      }

      id = R.id.dayET;
      CustomFontEditText dayET = ViewBindings.findChildViewById(rootView, id);
      if (dayET == null) {
        break missingId;
      }

      // The root is taken as is, with no lookup or null check. A root that is not a DrawerLayout
      // throws ClassCastException here rather than the missing-id exception, and that can only
      // happen after the lookups above all succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.emailOptLayout;
      LinearLayout emailOptLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailOptLayout == null) {
        break missingId;
      }

      id = R.id.emailOptSwitch;
      SwitchMaterial emailOptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailOptSwitch == null) {
        break missingId;
      }

      id = R.id.emailOptText;
      CustomFontTextView emailOptText = ViewBindings.findChildViewById(rootView, id);
      if (emailOptText == null) {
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

      id = R.id.etPassword;
      CustomFontEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      CustomFontEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.firstNameIcon;
      ImageView firstNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstNameIcon == null) {
        break missingId;
      }

      id = R.id.homeStoreIcon;
      ImageView homeStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreIcon == null) {
        break missingId;
      }

      id = R.id.homeStoreLine;
      LinearLayout homeStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreLine == null) {
        break missingId;
      }

      id = R.id.homeStoreTV;
      CustomFontTextView homeStoreTV = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreTV == null) {
        break missingId;
      }

      id = R.id.lastNameIcon;
      ImageView lastNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastNameIcon == null) {
        break missingId;
      }

      // The id constant is left_drawer while the local and field are leftDrawer; this is the one
      // lookup whose id and field names differ.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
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

      id = R.id.registerPhoneIcon2;
      ImageView registerPhoneIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneIcon2 == null) {
        break missingId;
      }

      id = R.id.registerSecurityAnswer;
      ImageView registerSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
      if (registerSecurityAnswer == null) {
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

      // Each radio button is looked up on its own; finding one says nothing about the other.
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

      id = R.id.secondaryPhoneLayout;
      LinearLayout secondaryPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPhoneLayout == null) {
        break missingId;
      }

      id = R.id.secondaryPhoneNumber;
      CustomFontEditText secondaryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.securityALayout;
      LinearLayout securityALayout = ViewBindings.findChildViewById(rootView, id);
      if (securityALayout == null) {
        break missingId;
      }

      id = R.id.securityQLayout;
      LinearLayout securityQLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityQLayout == null) {
        break missingId;
      }

      id = R.id.securityQuestionAnswer;
      CustomFontEditText securityQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.securityQuestionTV;
      CustomFontTextView securityQuestionTV = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionTV == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsSwitch;
      SwitchMaterial termsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (termsSwitch == null) {
        break missingId;
      }

      id = R.id.termsText;
      CustomFontTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.yearET;
      CustomFontEditText yearET = ViewBindings.findChildViewById(rootView, id);
      if (yearET == null) {
        break missingId;
      }

      id = R.id.zipCode;
      CustomFontEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // Last lookup. Only after it passes is every local non-null and the constructor call
      // reachable.
      id = R.id.zipLayout;
      LinearLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so it and the drawerLayout argument are the
      // same object.
      return new RegisterLayoutNewBinding((DrawerLayout) rootView, LinearLayout, addressCity,
          addressLayout, addressLine1, addressLine2, birthdayContainer, birthdayExtraText,
          birthdayExtraTextLayout, birthdayFields, birthdayIcon, charityLayout, charityST,
          charitySpinner, cityStateLine, confirmPassRegisterIcon, dayET, drawerLayout,
          emailOptLayout, emailOptSwitch, emailOptText, etEmail, etFirstName, etLastName,
          etPassword, etPasswordConfirm, firstNameIcon, homeStoreIcon, homeStoreLine, homeStoreTV,
          lastNameIcon, leftDrawer, monthSpinner, phoneExtraTextLayout, phoneNumber,
          registerAddress2Icon, registerAddressCityState, registerAddressIcon, registerEmailIcon,
          registerPasswordIcon, registerPhoneExtraText, registerPhoneIcon, registerPhoneIcon2,
          registerSecurityAnswer, registerSecurityQuestion, registerZipIcon, rewardProgram1,
          rewardProgram2, rewardProgramHelp, rewardProgramSelection, secondaryPhoneLayout,
          secondaryPhoneNumber, securityALayout, securityQLayout, securityQuestionAnswer,
          securityQuestionTV, stateSpinner, termsLayout, termsSwitch, termsText, yearET, zipCode,
          zipLayout);
    }
    // Resolves the failing id to its full resource name, of the form package:id/entry. For
    // example, a layout without addressCity yields a name ending in id/addressCity.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended, so a
    // caller sees which id the layout lacked. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
