package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontRadioButton;
import valrara.cms.base.views.widgets.CustomFontTextInputEditText;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for the {@code R.layout.activity_account_details} layout, whose root is a
 * {@link DrawerLayout}.
 */
public final class ActivityAccountDetailsBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final DrawerLayout rootView;

  /** The view bound to {@code R.id.btnChangePassword}. */
  @NonNull
  public final CustomFontButton btnChangePassword;

  /** The view bound to {@code R.id.btnChangeSecurityQuestion}. */
  @NonNull
  public final Button btnChangeSecurityQuestion;

  /** The view bound to {@code R.id.btnDeleteAccount}. */
  @NonNull
  public final CustomFontButton btnDeleteAccount;

  /** The view bound to {@code R.id.btnToggleAddress}. */
  @NonNull
  public final CustomFontButton btnToggleAddress;

  /** The view bound to {@code R.id.btnToggleDataSharingOpt}. */
  @NonNull
  public final CustomFontButton btnToggleDataSharingOpt;

  /** The view bound to {@code R.id.btnToggleEmailOpt}. */
  @NonNull
  public final CustomFontButton btnToggleEmailOpt;

  /** The view bound to {@code R.id.btnToggleFirstName}. */
  @NonNull
  public final CustomFontButton btnToggleFirstName;

  /** The view bound to {@code R.id.btnToggleLastName}. */
  @NonNull
  public final CustomFontButton btnToggleLastName;

  /** The view bound to {@code R.id.btnTogglePhone}. */
  @NonNull
  public final CustomFontButton btnTogglePhone;

  /** The view bound to {@code R.id.btnToggleReward}. */
  @NonNull
  public final CustomFontButton btnToggleReward;

  /** The view bound to {@code R.id.btnToggleSecondaryPhone}. */
  @NonNull
  public final CustomFontButton btnToggleSecondaryPhone;

  /** The view bound to {@code R.id.dataSharingLayout}. */
  @NonNull
  public final ConstraintLayout dataSharingLayout;

  /** The root view itself. */
  @NonNull
  public final DrawerLayout drawerLayout;

  /** The view bound to {@code R.id.emailOptLayout}. */
  @NonNull
  public final ConstraintLayout emailOptLayout;

  /** The view bound to {@code R.id.etAddress}. */
  @NonNull
  public final CustomFontTextInputEditText etAddress;

  /** The view bound to {@code R.id.etFirstName}. */
  @NonNull
  public final CustomFontTextInputEditText etFirstName;

  /** The view bound to {@code R.id.etLastName}. */
  @NonNull
  public final CustomFontTextInputEditText etLastName;

  /** The view bound to {@code R.id.etPhone}. */
  @NonNull
  public final CustomFontTextInputEditText etPhone;

  /** The view bound to {@code R.id.etSecondaryPhone}. */
  @NonNull
  public final CustomFontTextInputEditText etSecondaryPhone;

  /** The view bound to {@code R.id.ivRewardHelp}. */
  @NonNull
  public final ImageView ivRewardHelp;

  /** The view bound to {@code R.id.left_drawer}. */
  @NonNull
  public final ListView leftDrawer;

  /** The view bound to {@code R.id.pBar}. */
  @NonNull
  public final ProgressBar pBar;

  /** The view bound to {@code R.id.rbFuel}. */
  @NonNull
  public final CustomFontRadioButton rbFuel;

  /** The view bound to {@code R.id.rbGrocery}. */
  @NonNull
  public final CustomFontRadioButton rbGrocery;

  /** The view bound to {@code R.id.rgReward}. */
  @NonNull
  public final RadioGroup rgReward;

  /** The view bound to {@code R.id.swDataSharingOpt}. */
  @NonNull
  public final SwitchMaterial swDataSharingOpt;

  /** The view bound to {@code R.id.swEmailOpt}. */
  @NonNull
  public final SwitchMaterial swEmailOpt;

  /** The view bound to {@code R.id.tfAddress}. */
  @NonNull
  public final TextInputLayout tfAddress;

  /** The view bound to {@code R.id.tfFirstName}. */
  @NonNull
  public final TextInputLayout tfFirstName;

  /** The view bound to {@code R.id.tfLastName}. */
  @NonNull
  public final TextInputLayout tfLastName;

  /** The view bound to {@code R.id.tfPhone}. */
  @NonNull
  public final TextInputLayout tfPhone;

  /** The view bound to {@code R.id.tfSecondaryPhone}. */
  @NonNull
  public final TextInputLayout tfSecondaryPhone;

  /** The view bound to {@code R.id.toolbar}. */
  @NonNull
  public final Toolbar toolbar;

  /** The view bound to {@code R.id.tvDataSharingOpt}. */
  @NonNull
  public final CustomFontTextView tvDataSharingOpt;

  /** The view bound to {@code R.id.tvEmail}. */
  @NonNull
  public final CustomFontTextView tvEmail;

  /** The view bound to {@code R.id.tvEmailOpt}. */
  @NonNull
  public final CustomFontTextView tvEmailOpt;

  /** The view bound to {@code R.id.tvRewardProgramInfo}. */
  @NonNull
  public final CustomFontTextView tvRewardProgramInfo;

  /**
   * Private; only bind() constructs an instance, and only after every child lookup succeeded, so
   * every public field is non-null. rootView and drawerLayout receive the same object.
   */
  private ActivityAccountDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull CustomFontButton btnChangePassword, @NonNull Button btnChangeSecurityQuestion,
      @NonNull CustomFontButton btnDeleteAccount, @NonNull CustomFontButton btnToggleAddress,
      @NonNull CustomFontButton btnToggleDataSharingOpt,
      @NonNull CustomFontButton btnToggleEmailOpt, @NonNull CustomFontButton btnToggleFirstName,
      @NonNull CustomFontButton btnToggleLastName, @NonNull CustomFontButton btnTogglePhone,
      @NonNull CustomFontButton btnToggleReward,
      @NonNull CustomFontButton btnToggleSecondaryPhone,
      @NonNull ConstraintLayout dataSharingLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout emailOptLayout, @NonNull CustomFontTextInputEditText etAddress,
      @NonNull CustomFontTextInputEditText etFirstName,
      @NonNull CustomFontTextInputEditText etLastName, @NonNull CustomFontTextInputEditText etPhone,
      @NonNull CustomFontTextInputEditText etSecondaryPhone, @NonNull ImageView ivRewardHelp,
      @NonNull ListView leftDrawer, @NonNull ProgressBar pBar,
      @NonNull CustomFontRadioButton rbFuel, @NonNull CustomFontRadioButton rbGrocery,
      @NonNull RadioGroup rgReward, @NonNull SwitchMaterial swDataSharingOpt,
      @NonNull SwitchMaterial swEmailOpt, @NonNull TextInputLayout tfAddress,
      @NonNull TextInputLayout tfFirstName, @NonNull TextInputLayout tfLastName,
      @NonNull TextInputLayout tfPhone, @NonNull TextInputLayout tfSecondaryPhone,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvDataSharingOpt,
      @NonNull CustomFontTextView tvEmail, @NonNull CustomFontTextView tvEmailOpt,
      @NonNull CustomFontTextView tvRewardProgramInfo) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnChangeSecurityQuestion = btnChangeSecurityQuestion;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnToggleAddress = btnToggleAddress;
    this.btnToggleDataSharingOpt = btnToggleDataSharingOpt;
    this.btnToggleEmailOpt = btnToggleEmailOpt;
    this.btnToggleFirstName = btnToggleFirstName;
    this.btnToggleLastName = btnToggleLastName;
    this.btnTogglePhone = btnTogglePhone;
    this.btnToggleReward = btnToggleReward;
    this.btnToggleSecondaryPhone = btnToggleSecondaryPhone;
    this.dataSharingLayout = dataSharingLayout;
    // Same reference as rootView, exposed under the layout's own id name; getRoot() returns this
    // object too.
    this.drawerLayout = drawerLayout;
    this.emailOptLayout = emailOptLayout;
    this.etAddress = etAddress;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.etSecondaryPhone = etSecondaryPhone;
    this.ivRewardHelp = ivRewardHelp;
    this.leftDrawer = leftDrawer;
    this.pBar = pBar;
    this.rbFuel = rbFuel;
    this.rbGrocery = rbGrocery;
    this.rgReward = rgReward;
    this.swDataSharingOpt = swDataSharingOpt;
    this.swEmailOpt = swEmailOpt;
    this.tfAddress = tfAddress;
    this.tfFirstName = tfFirstName;
    this.tfLastName = tfLastName;
    this.tfPhone = tfPhone;
    this.tfSecondaryPhone = tfSecondaryPhone;
    this.toolbar = toolbar;
    this.tvDataSharingOpt = tvDataSharingOpt;
    this.tvEmail = tvEmail;
    this.tvEmailOpt = tvEmailOpt;
    this.tvRewardProgramInfo = tvRewardProgramInfo;
  }

  /**
   * Returns the view passed to bind(), never a parent it was attached to by inflate().
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding from the {@code R.layout.activity_account_details}
   * resource.
   * @param inflater LayoutInflater used to inflate the layout.
   * @return The newly created binding instance.
   */
  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // element's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding from the {@code R.layout.activity_account_details}
   * resource.
   * @param inflater LayoutInflater used to inflate the layout.
   * @return The newly created binding instance.
   */
  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root rather than the parent, which bind() needs;
    // attaching is done by addView below. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given `View` to a new instance of this class.
   * @param view The existing view hierarchy.
   * @return The newly created binding instance.
   */
  @NonNull
  public static ActivityAccountDetailsBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first absent id, so only that one id is reported
    // even when several are missing; reordering the checks changes which name appears in the
    // message.
    missingId: {
      id = R.id.btnChangePassword;
      // The search covers all descendants of view, so a match counts no matter which inner
      // container holds it.
      CustomFontButton btnChangePassword = ViewBindings.findChildViewById(view, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnChangeSecurityQuestion;
      // The lookup result is cast on assignment, so a view of an incompatible class under this id
      // throws ClassCastException here instead of reaching the missing-id message. This field is a
      // plain Button, so any Button subclass in the layout is accepted.
      Button btnChangeSecurityQuestion = ViewBindings.findChildViewById(view, id);
      if (btnChangeSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      CustomFontButton btnDeleteAccount = ViewBindings.findChildViewById(view, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnToggleAddress;
      CustomFontButton btnToggleAddress = ViewBindings.findChildViewById(view, id);
      if (btnToggleAddress == null) {
        break missingId;
      }

      id = R.id.btnToggleDataSharingOpt;
      CustomFontButton btnToggleDataSharingOpt = ViewBindings.findChildViewById(view, id);
      if (btnToggleDataSharingOpt == null) {
        break missingId;
      }

      id = R.id.btnToggleEmailOpt;
      CustomFontButton btnToggleEmailOpt = ViewBindings.findChildViewById(view, id);
      if (btnToggleEmailOpt == null) {
        break missingId;
      }

      id = R.id.btnToggleFirstName;
      CustomFontButton btnToggleFirstName = ViewBindings.findChildViewById(view, id);
      if (btnToggleFirstName == null) {
        break missingId;
      }

      id = R.id.btnToggleLastName;
      CustomFontButton btnToggleLastName = ViewBindings.findChildViewById(view, id);
      if (btnToggleLastName == null) {
        break missingId;
      }

      id = R.id.btnTogglePhone;
      CustomFontButton btnTogglePhone = ViewBindings.findChildViewById(view, id);
      if (btnTogglePhone == null) {
        break missingId;
      }

      id = R.id.btnToggleReward;
      CustomFontButton btnToggleReward = ViewBindings.findChildViewById(view, id);
      if (btnToggleReward == null) {
        break missingId;
      }

      id = R.id.btnToggleSecondaryPhone;
      CustomFontButton btnToggleSecondaryPhone = ViewBindings.findChildViewById(view, id);
      if (btnToggleSecondaryPhone == null) {
        break missingId;
      }

      id = R.id.dataSharingLayout;
      ConstraintLayout dataSharingLayout = ViewBindings.findChildViewById(view, id);
      if (dataSharingLayout == null) {
        break missingId;
      }

      // The root needs no lookup: it is the view passed in, cast directly, and the cast throws
      // ClassCastException if the layout's root is not a DrawerLayout. No id is assigned here, so
      // this step is never the one reported as missing.
      DrawerLayout drawerLayout = (DrawerLayout) view;

      id = R.id.emailOptLayout;
      ConstraintLayout emailOptLayout = ViewBindings.findChildViewById(view, id);
      if (emailOptLayout == null) {
        break missingId;
      }

      id = R.id.etAddress;
      CustomFontTextInputEditText etAddress = ViewBindings.findChildViewById(view, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      CustomFontTextInputEditText etFirstName = ViewBindings.findChildViewById(view, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      CustomFontTextInputEditText etLastName = ViewBindings.findChildViewById(view, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      CustomFontTextInputEditText etPhone = ViewBindings.findChildViewById(view, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSecondaryPhone;
      CustomFontTextInputEditText etSecondaryPhone = ViewBindings.findChildViewById(view, id);
      if (etSecondaryPhone == null) {
        break missingId;
      }

      id = R.id.ivRewardHelp;
      ImageView ivRewardHelp = ViewBindings.findChildViewById(view, id);
      if (ivRewardHelp == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(view, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(view, id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rbFuel;
      CustomFontRadioButton rbFuel = ViewBindings.findChildViewById(view, id);
      if (rbFuel == null) {
        break missingId;
      }

      id = R.id.rbGrocery;
      CustomFontRadioButton rbGrocery = ViewBindings.findChildViewById(view, id);
      if (rbGrocery == null) {
        break missingId;
      }

      // The radio buttons above are found by id under the root, not under rgReward; nothing here
      // checks that they belong to this group.
      id = R.id.rgReward;
      RadioGroup rgReward = ViewBindings.findChildViewById(view, id);
      if (rgReward == null) {
        break missingId;
      }

      id = R.id.swDataSharingOpt;
      // A view under this id must be a SwitchMaterial; a platform Switch or a SwitchCompat is not
      // assignable and throws ClassCastException.
      SwitchMaterial swDataSharingOpt = ViewBindings.findChildViewById(view, id);
      if (swDataSharingOpt == null) {
        break missingId;
      }

      id = R.id.swEmailOpt;
      SwitchMaterial swEmailOpt = ViewBindings.findChildViewById(view, id);
      if (swEmailOpt == null) {
        break missingId;
      }

      // Each TextInputLayout and its edit text are looked up independently; nothing here checks
      // that etAddress sits inside tfAddress, and likewise for the other pairs.
      id = R.id.tfAddress;
      TextInputLayout tfAddress = ViewBindings.findChildViewById(view, id);
      if (tfAddress == null) {
        break missingId;
      }

      id = R.id.tfFirstName;
      TextInputLayout tfFirstName = ViewBindings.findChildViewById(view, id);
      if (tfFirstName == null) {
        break missingId;
      }

      id = R.id.tfLastName;
      TextInputLayout tfLastName = ViewBindings.findChildViewById(view, id);
      if (tfLastName == null) {
        break missingId;
      }

      id = R.id.tfPhone;
      TextInputLayout tfPhone = ViewBindings.findChildViewById(view, id);
      if (tfPhone == null) {
        break missingId;
      }

      id = R.id.tfSecondaryPhone;
      TextInputLayout tfSecondaryPhone = ViewBindings.findChildViewById(view, id);
      if (tfSecondaryPhone == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar; a platform android.widget.Toolbar with this id is
      // not assignable and throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDataSharingOpt;
      CustomFontTextView tvDataSharingOpt = ViewBindings.findChildViewById(view, id);
      if (tvDataSharingOpt == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      CustomFontTextView tvEmail = ViewBindings.findChildViewById(view, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailOpt;
      CustomFontTextView tvEmailOpt = ViewBindings.findChildViewById(view, id);
      if (tvEmailOpt == null) {
        break missingId;
      }

      id = R.id.tvRewardProgramInfo;
      CustomFontTextView tvRewardProgramInfo = ViewBindings.findChildViewById(view, id);
      if (tvRewardProgramInfo == null) {
        break missingId;
      }

      // Casts view again rather than reusing drawerLayout; both arguments end up holding the same
      // object.
      return new ActivityAccountDetailsBinding((DrawerLayout) view, btnChangePassword,
          btnChangeSecurityQuestion, btnDeleteAccount, btnToggleAddress, btnToggleDataSharingOpt,
          btnToggleEmailOpt, btnToggleFirstName, btnToggleLastName, btnTogglePhone,
          btnToggleReward, btnToggleSecondaryPhone, dataSharingLayout, drawerLayout,
          emailOptLayout, etAddress, etFirstName, etLastName, etPhone, etSecondaryPhone,
          ivRewardHelp, leftDrawer, pBar, rbFuel, rbGrocery, rgReward, swDataSharingOpt,
          swEmailOpt, tfAddress, tfFirstName, tfLastName, tfPhone, tfSecondaryPhone, toolbar,
          tvDataSharingOpt, tvEmail, tvEmailOpt, tvRewardProgramInfo);
    }
    // Reached only through a break, with id still holding the constant of the failed lookup.
    // getResourceName gives the full package:type/entry form, which goes into the
    // NullPointerException message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
