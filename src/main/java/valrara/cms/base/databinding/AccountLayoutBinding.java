/*
 * Gives typed access to the views of the account_layout layout, whose root is a DrawerLayout. An
 * inflate overload builds the tree and passes it to bind. bind looks up each child id in a fixed
 * order, stops at the first one absent and throws with that id's resource name. Only when every
 * lookup succeeds does the private constructor run and fill the public final fields, so a returned
 * binding never holds a null view. The drawerLayout field is the exception: it is not looked up
 * but is the root itself, cast.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontEditText;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class AccountLayoutBinding implements ViewBinding {
  /**
   * The same DrawerLayout object as drawerLayout: bind casts the one passed root for both
   * constructor arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView accountBarcode;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final ImageView accountLogo;

  @NonNull
  public final CustomFontTextView barcodeHeaderText;

  @NonNull
  public final ImageView barcodeHelp;

  @NonNull
  public final ConstraintLayout barcodeLayout;

  @NonNull
  public final CustomFontTextView barcodeText;

  @NonNull
  public final LinearLayout claimReceiptLL;

  @NonNull
  public final CustomFontTextView claimReceiptTV;

  @NonNull
  public final CustomFontTextView currentPointsExtra;

  @NonNull
  public final RelativeLayout currentPointsRL;

  @NonNull
  public final CustomFontTextView currentPointsST;

  @NonNull
  public final CustomFontTextView currentPointsTV;

  @NonNull
  public final CustomFontTextView customText;

  /**
   * Not found by id like the other fields: bind assigns the root view here, so for any instance
   * built by bind this field and getRoot() return the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomFontEditText emailEntry;

  @NonNull
  public final RelativeLayout emailRL;

  @NonNull
  public final CustomFontTextView emailST;

  @NonNull
  public final CustomFontTextView emailTV;

  /**
   * etEmailLayout and etPasswordLayout are Material TextInputLayout views, each resolved by its
   * own id rather than reached through emailEntry or passEntry.
   */
  @NonNull
  public final TextInputLayout etEmailLayout;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final CustomFontButton forgotPassText;

  @NonNull
  public final RelativeLayout frqShopperRL;

  @NonNull
  public final CustomFontTextView frqShopperST;

  @NonNull
  public final CustomFontTextView frqShopperTV;

  @NonNull
  public final CustomFontTextView greetingTV;

  @NonNull
  public final RelativeLayout homeStoreRL;

  @NonNull
  public final CustomFontTextView homeStoreST;

  @NonNull
  public final CustomFontTextView homeStoreTV;

  @NonNull
  public final ImageView ivAccountLogo;

  /**
   * Backed by the id left_drawer, so an error message for this view names left_drawer, not
   * leftDrawer.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final ConstraintLayout loginTroubleLayout;

  @NonNull
  public final CustomFontButton loginTroubleText;

  @NonNull
  public final LinearLayout logoutLL;

  @NonNull
  public final CustomFontTextView logoutTV;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final CustomFontEditText passEntry;

  @NonNull
  public final RelativeLayout phoneRL;

  @NonNull
  public final CustomFontTextView phoneST;

  @NonNull
  public final CustomFontTextView phoneTV;

  @NonNull
  public final ConstraintLayout questionLayout;

  @NonNull
  public final CustomFontButton questionsText;

  @NonNull
  public final CustomFontButton registrationText;

  @NonNull
  public final CustomFontButton signInButton;

  @NonNull
  public final LinearLayout spacingRow;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout updateAccountLL;

  @NonNull
  public final CustomFontTextView updateAccountTV;

  /**
   * Typed as plain View, so bind accepts any kind of view under the v1 and v2 ids, and a caller
   * that needs a subtype must cast it itself.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Only bind calls this, after every view has been found, so each argument is non-null. Arguments
   * come in the same order as the fields, and the DrawerLayout passed as drawerLayout is the root
   * again.
   */
  private AccountLayoutBinding(@NonNull DrawerLayout rootView, @NonNull ImageView accountBarcode,
      @NonNull ConstraintLayout accountLayout, @NonNull ImageView accountLogo,
      @NonNull CustomFontTextView barcodeHeaderText, @NonNull ImageView barcodeHelp,
      @NonNull ConstraintLayout barcodeLayout, @NonNull CustomFontTextView barcodeText,
      @NonNull LinearLayout claimReceiptLL, @NonNull CustomFontTextView claimReceiptTV,
      @NonNull CustomFontTextView currentPointsExtra, @NonNull RelativeLayout currentPointsRL,
      @NonNull CustomFontTextView currentPointsST, @NonNull CustomFontTextView currentPointsTV,
      @NonNull CustomFontTextView customText, @NonNull DrawerLayout drawerLayout,
      @NonNull CustomFontEditText emailEntry, @NonNull RelativeLayout emailRL,
      @NonNull CustomFontTextView emailST, @NonNull CustomFontTextView emailTV,
      @NonNull TextInputLayout etEmailLayout, @NonNull TextInputLayout etPasswordLayout,
      @NonNull CustomFontButton forgotPassText, @NonNull RelativeLayout frqShopperRL,
      @NonNull CustomFontTextView frqShopperST, @NonNull CustomFontTextView frqShopperTV,
      @NonNull CustomFontTextView greetingTV, @NonNull RelativeLayout homeStoreRL,
      @NonNull CustomFontTextView homeStoreST, @NonNull CustomFontTextView homeStoreTV,
      @NonNull ImageView ivAccountLogo, @NonNull ListView leftDrawer,
      @NonNull RelativeLayout loginLayout, @NonNull ConstraintLayout loginTroubleLayout,
      @NonNull CustomFontButton loginTroubleText, @NonNull LinearLayout logoutLL,
      @NonNull CustomFontTextView logoutTV, @NonNull ConstraintLayout mainView,
      @NonNull CustomFontEditText passEntry, @NonNull RelativeLayout phoneRL,
      @NonNull CustomFontTextView phoneST, @NonNull CustomFontTextView phoneTV,
      @NonNull ConstraintLayout questionLayout, @NonNull CustomFontButton questionsText,
      @NonNull CustomFontButton registrationText, @NonNull CustomFontButton signInButton,
      @NonNull LinearLayout spacingRow, @NonNull ConstraintLayout textLayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout updateAccountLL,
      @NonNull CustomFontTextView updateAccountTV, @NonNull View v1, @NonNull View v2) {
    // Every field is final and set only here, so a binding's view references never change after
    // construction.
    this.rootView = rootView;
    this.accountBarcode = accountBarcode;
    this.accountLayout = accountLayout;
    this.accountLogo = accountLogo;
    this.barcodeHeaderText = barcodeHeaderText;
    this.barcodeHelp = barcodeHelp;
    this.barcodeLayout = barcodeLayout;
    this.barcodeText = barcodeText;
    this.claimReceiptLL = claimReceiptLL;
    this.claimReceiptTV = claimReceiptTV;
    this.currentPointsExtra = currentPointsExtra;
    this.currentPointsRL = currentPointsRL;
    this.currentPointsST = currentPointsST;
    this.currentPointsTV = currentPointsTV;
    this.customText = customText;
    this.drawerLayout = drawerLayout;
    this.emailEntry = emailEntry;
    this.emailRL = emailRL;
    this.emailST = emailST;
    this.emailTV = emailTV;
    this.etEmailLayout = etEmailLayout;
    this.etPasswordLayout = etPasswordLayout;
    this.forgotPassText = forgotPassText;
    this.frqShopperRL = frqShopperRL;
    this.frqShopperST = frqShopperST;
    this.frqShopperTV = frqShopperTV;
    this.greetingTV = greetingTV;
    this.homeStoreRL = homeStoreRL;
    this.homeStoreST = homeStoreST;
    this.homeStoreTV = homeStoreTV;
    this.ivAccountLogo = ivAccountLogo;
    this.leftDrawer = leftDrawer;
    this.loginLayout = loginLayout;
    this.loginTroubleLayout = loginTroubleLayout;
    this.loginTroubleText = loginTroubleText;
    this.logoutLL = logoutLL;
    this.logoutTV = logoutTV;
    this.mainView = mainView;
    this.passEntry = passEntry;
    this.phoneRL = phoneRL;
    this.phoneST = phoneST;
    this.phoneTV = phoneTV;
    this.questionLayout = questionLayout;
    this.questionsText = questionsText;
    this.registrationText = registrationText;
    this.signInButton = signInButton;
    this.spacingRow = spacingRow;
    this.textLayout = textLayout;
    this.toolbar = toolbar;
    this.updateAccountLL = updateAccountLL;
    this.updateAccountTV = updateAccountTV;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout so a caller can use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no parent-derived
   * layout params until it is added somewhere.
   */
  @NonNull
  public static AccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates account_layout, optionally attaches it, then binds it, so any missing required view
   * surfaces here as the NullPointerException thrown by bind.
   */
  @NonNull
  public static AccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params. Attaching
    // happens in the next step so that bind receives the inflated root; with attachToRoot true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.account_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView fails before bind ever
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches account_layout, for example one already inflated
   * elsewhere. The root must be a DrawerLayout, and each listed id must resolve to a view of its
   * field's type.
   */
  @NonNull
  public static AccountLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest in this order
    // is reported. For example, with both emailRL and phoneTV missing, the error names emailRL and
    // phoneTV is never searched.
    missingId: {
      id = R.id.accountBarcode;
      // findChildViewById is generic, so its result is cast to ImageView on assignment, and a view
      // of another type under this id throws ClassCastException instead of breaking out.
      ImageView accountBarcode = ViewBindings.findChildViewById(rootView, id);
      if (accountBarcode == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountLogo;
      ImageView accountLogo = ViewBindings.findChildViewById(rootView, id);
      if (accountLogo == null) {
        break missingId;
      }

      id = R.id.barcodeHeaderText;
      CustomFontTextView barcodeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeHeaderText == null) {
        break missingId;
      }

      id = R.id.barcodeHelp;
      ImageView barcodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (barcodeHelp == null) {
        break missingId;
      }

      id = R.id.barcodeLayout;
      ConstraintLayout barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.barcodeText;
      CustomFontTextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.claimReceiptLL;
      LinearLayout claimReceiptLL = ViewBindings.findChildViewById(rootView, id);
      if (claimReceiptLL == null) {
        break missingId;
      }

      id = R.id.claimReceiptTV;
      CustomFontTextView claimReceiptTV = ViewBindings.findChildViewById(rootView, id);
      if (claimReceiptTV == null) {
        break missingId;
      }

      id = R.id.currentPointsExtra;
      CustomFontTextView currentPointsExtra = ViewBindings.findChildViewById(rootView, id);
      if (currentPointsExtra == null) {
        break missingId;
      }

      id = R.id.currentPointsRL;
      RelativeLayout currentPointsRL = ViewBindings.findChildViewById(rootView, id);
      if (currentPointsRL == null) {
        break missingId;
      }

      id = R.id.currentPointsST;
      CustomFontTextView currentPointsST = ViewBindings.findChildViewById(rootView, id);
      if (currentPointsST == null) {
        break missingId;
      }

      id = R.id.currentPointsTV;
      CustomFontTextView currentPointsTV = ViewBindings.findChildViewById(rootView, id);
      if (currentPointsTV == null) {
        break missingId;
      }

      id = R.id.customText;
      CustomFontTextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      // The root is cast here, not looked up, in the middle of the checks. If the root is not a
      // DrawerLayout this throws ClassCastException only after the fourteen lookups above succeed,
      // and the missing-view error is never reached.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.emailEntry;
      CustomFontEditText emailEntry = ViewBindings.findChildViewById(rootView, id);
      if (emailEntry == null) {
        break missingId;
      }

      id = R.id.emailRL;
      RelativeLayout emailRL = ViewBindings.findChildViewById(rootView, id);
      if (emailRL == null) {
        break missingId;
      }

      id = R.id.emailST;
      CustomFontTextView emailST = ViewBindings.findChildViewById(rootView, id);
      if (emailST == null) {
        break missingId;
      }

      id = R.id.emailTV;
      CustomFontTextView emailTV = ViewBindings.findChildViewById(rootView, id);
      if (emailTV == null) {
        break missingId;
      }

      // These two containers are checked after the four email views and before forgotPassText, so
      // an absent etEmailLayout is reported only when every email view above was found.
      id = R.id.etEmailLayout;
      TextInputLayout etEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (etEmailLayout == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forgotPassText;
      CustomFontButton forgotPassText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassText == null) {
        break missingId;
      }

      id = R.id.frqShopperRL;
      RelativeLayout frqShopperRL = ViewBindings.findChildViewById(rootView, id);
      if (frqShopperRL == null) {
        break missingId;
      }

      id = R.id.frqShopperST;
      CustomFontTextView frqShopperST = ViewBindings.findChildViewById(rootView, id);
      if (frqShopperST == null) {
        break missingId;
      }

      id = R.id.frqShopperTV;
      CustomFontTextView frqShopperTV = ViewBindings.findChildViewById(rootView, id);
      if (frqShopperTV == null) {
        break missingId;
      }

      id = R.id.greetingTV;
      CustomFontTextView greetingTV = ViewBindings.findChildViewById(rootView, id);
      if (greetingTV == null) {
        break missingId;
      }

      id = R.id.homeStoreRL;
      RelativeLayout homeStoreRL = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreRL == null) {
        break missingId;
      }

      id = R.id.homeStoreST;
      CustomFontTextView homeStoreST = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreST == null) {
        break missingId;
      }

      id = R.id.homeStoreTV;
      CustomFontTextView homeStoreTV = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreTV == null) {
        break missingId;
      }

      id = R.id.ivAccountLogo;
      ImageView ivAccountLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLogo == null) {
        break missingId;
      }

      // The one lookup whose resource id differs from its field name: R.id.left_drawer fills
      // leftDrawer.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      RelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginTroubleLayout;
      ConstraintLayout loginTroubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTroubleLayout == null) {
        break missingId;
      }

      id = R.id.loginTroubleText;
      CustomFontButton loginTroubleText = ViewBindings.findChildViewById(rootView, id);
      if (loginTroubleText == null) {
        break missingId;
      }

      id = R.id.logoutLL;
      LinearLayout logoutLL = ViewBindings.findChildViewById(rootView, id);
      if (logoutLL == null) {
        break missingId;
      }

      id = R.id.logoutTV;
      CustomFontTextView logoutTV = ViewBindings.findChildViewById(rootView, id);
      if (logoutTV == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.passEntry;
      CustomFontEditText passEntry = ViewBindings.findChildViewById(rootView, id);
      if (passEntry == null) {
        break missingId;
      }

      id = R.id.phoneRL;
      RelativeLayout phoneRL = ViewBindings.findChildViewById(rootView, id);
      if (phoneRL == null) {
        break missingId;
      }

      id = R.id.phoneST;
      CustomFontTextView phoneST = ViewBindings.findChildViewById(rootView, id);
      if (phoneST == null) {
        break missingId;
      }

      id = R.id.phoneTV;
      CustomFontTextView phoneTV = ViewBindings.findChildViewById(rootView, id);
      if (phoneTV == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      ConstraintLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionsText;
      CustomFontButton questionsText = ViewBindings.findChildViewById(rootView, id);
      if (questionsText == null) {
        break missingId;
      }

      id = R.id.registrationText;
      CustomFontButton registrationText = ViewBindings.findChildViewById(rootView, id);
      if (registrationText == null) {
        break missingId;
      }

      id = R.id.signInButton;
      CustomFontButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.spacingRow;
      LinearLayout spacingRow = ViewBindings.findChildViewById(rootView, id);
      if (spacingRow == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under this id
      // would fail the assignment cast rather than bind.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateAccountLL;
      LinearLayout updateAccountLL = ViewBindings.findChildViewById(rootView, id);
      if (updateAccountLL == null) {
        break missingId;
      }

      id = R.id.updateAccountTV;
      CustomFontTextView updateAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (updateAccountTV == null) {
        break missingId;
      }

      // v1 and v2 are the last two checks, and as plain View lookups they can fail only by
      // absence, never by type.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // rootView parameter, and drawerLayout, from the earlier cast of the same object, fills the
      // matching field.
      return new AccountLayoutBinding((DrawerLayout) rootView, accountBarcode, accountLayout,
          accountLogo, barcodeHeaderText, barcodeHelp, barcodeLayout, barcodeText, claimReceiptLL,
          claimReceiptTV, currentPointsExtra, currentPointsRL, currentPointsST, currentPointsTV,
          customText, drawerLayout, emailEntry, emailRL, emailST, emailTV, etEmailLayout,
          etPasswordLayout, forgotPassText, frqShopperRL, frqShopperST, frqShopperTV, greetingTV,
          homeStoreRL, homeStoreST, homeStoreTV, ivAccountLogo, leftDrawer, loginLayout,
          loginTroubleLayout, loginTroubleText, logoutLL, logoutTV, mainView, passEntry, phoneRL,
          phoneST, phoneTV, questionLayout, questionsText, registrationText, signInButton,
          spacingRow, textLayout, toolbar, updateAccountLL, updateAccountTV, v1, v2);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the full
    // package:id/entry name, so a missing left_drawer reports a name ending in id/left_drawer.
    String missingId = rootView.getResources().getResourceName(id);
    // For an absent view this NullPointerException is the only failure raised, and callers of
    // either inflate overload receive it unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
