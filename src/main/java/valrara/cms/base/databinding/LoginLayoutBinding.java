/*
 * Builds typed references to every view of the login_layout resource, whose root must be a
 * DrawerLayout. Callers either inflate the layout through inflate or hand an existing tree to
 * bind, and both paths end in bind. bind looks up each required child by resource id in a fixed
 * order, stopping at the first one that is absent. Only when every lookup succeeds does it pass
 * all the views to the private constructor, which stores them in public final fields that never
 * change afterwards. A missing view ends in a NullPointerException whose message carries that
 * view's resource name, so a binding is never returned partly filled.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontEditText;
import valrara.cms.base.views.widgets.CustomFontTextView;

/**
 * Holds one public final reference per looked-up view. Because the constructor is private, bind is
 * the only place that creates an instance, so every field is non-null once an instance exists.
 */
public final class LoginLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as the public drawerLayout field, because
   * bind passes the cast root view for both constructor arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CustomFontTextView accountCityStateZip;

  @NonNull
  public final CustomFontButton accountDetailsButton;

  @NonNull
  public final CustomFontTextView accountMyPhone;

  @NonNull
  public final CustomFontTextView accountName;

  @NonNull
  public final CustomFontTextView accountPhone;

  @NonNull
  public final CustomFontTextView accountStore;

  @NonNull
  public final LinearLayout acctLayout;

  @NonNull
  public final LinearLayout barcodeLine;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is identical to
   * the object getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomFontEditText emailField;

  @NonNull
  public final CustomFontTextView emailStatText;

  @NonNull
  public final CustomFontTextView emailText;

  @NonNull
  public final RelativeLayout fbAccountDetails;

  @NonNull
  public final ScrollView fbAccountLayout;

  @NonNull
  public final ImageView fbBarcode;

  @NonNull
  public final CustomFontTextView fbBarcodeText;

  @NonNull
  public final CustomFontTextView fbSignOut;

  @NonNull
  public final LinearLayout fbStoreLayout;

  @NonNull
  public final CustomFontTextView field1ExtraText;

  /**
   * The Points text, TierPB progress bar and Value text fields repeat for the ordinals first
   * through fifth. bind checks them in alphabetical order of their names, so the fifth set is
   * looked up before the first.
   */
  @NonNull
  public final CustomFontTextView fifthRewardPoints;

  @NonNull
  public final ProgressBar fifthRewardTierPB;

  @NonNull
  public final CustomFontTextView fifthRewardValue;

  @NonNull
  public final CustomFontTextView firstRewardPoints;

  @NonNull
  public final ProgressBar firstRewardTierPB;

  @NonNull
  public final CustomFontTextView firstRewardValue;

  @NonNull
  public final CustomFontTextView forgotPass;

  @NonNull
  public final CustomFontTextView fourthRewardPoints;

  @NonNull
  public final ProgressBar fourthRewardTierPB;

  @NonNull
  public final CustomFontTextView fourthRewardValue;

  @NonNull
  public final CustomFontTextView frqShopperNum;

  @NonNull
  public final CustomFontTextView frqShopperStatText;

  @NonNull
  public final CustomFontTextView greetingTextFB;

  @NonNull
  public final CustomFontTextView homeStoreInfo;

  @NonNull
  public final CustomFontTextView homeStoreStatText;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from the resource id left_drawer. Renaming that id in the layout changes which R.id
   * constant bind must use, while this field keeps its camel-case name.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout loggedInLayout;

  @NonNull
  public final LinearLayout loggedOutLayout;

  @NonNull
  public final ProgressBar loggingInProgress;

  /**
   * Bound from the resource id login_barcode, not from a camel-case id, unlike most fields here.
   */
  @NonNull
  public final ImageView loginBarcode;

  @NonNull
  public final CustomFontButton loginButton;

  @NonNull
  public final CustomFontButton logoutButton;

  @NonNull
  public final CustomFontTextView myProfileST;

  @NonNull
  public final CustomFontTextView myStoreST;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView newAccountUpdate;

  @NonNull
  public final CustomFontTextView orStaticText;

  @NonNull
  public final CustomFontTextView phoneNumberStatText;

  @NonNull
  public final CustomFontTextView phoneNumberText;

  @NonNull
  public final CustomFontTextView pointsText;

  @NonNull
  public final CustomFontEditText pwField;

  @NonNull
  public final CustomFontButton registerButton;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final CustomFontTextView rewardPointText;

  @NonNull
  public final LinearLayout rewardProgress;

  @NonNull
  public final CustomFontTextView secondRewardPoints;

  @NonNull
  public final ProgressBar secondRewardTierPB;

  @NonNull
  public final CustomFontTextView secondRewardValue;

  @NonNull
  public final CustomFontTextView thirdRewardPoints;

  @NonNull
  public final ProgressBar thirdRewardTierPB;

  @NonNull
  public final CustomFontTextView thirdRewardValue;

  /**
   * All arguments are positional, and many share the type CustomFontTextView. Swapping two
   * same-typed arguments here or at the call in bind still compiles but leaves fields pointing at
   * the wrong views, so the parameter order must stay aligned with the single call site in bind.
   */
  private LoginLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull CustomFontTextView accountCityStateZip,
      @NonNull CustomFontButton accountDetailsButton, @NonNull CustomFontTextView accountMyPhone,
      @NonNull CustomFontTextView accountName, @NonNull CustomFontTextView accountPhone,
      @NonNull CustomFontTextView accountStore, @NonNull LinearLayout acctLayout,
      @NonNull LinearLayout barcodeLine, @NonNull DrawerLayout drawerLayout,
      @NonNull CustomFontEditText emailField, @NonNull CustomFontTextView emailStatText,
      @NonNull CustomFontTextView emailText, @NonNull RelativeLayout fbAccountDetails,
      @NonNull ScrollView fbAccountLayout, @NonNull ImageView fbBarcode,
      @NonNull CustomFontTextView fbBarcodeText, @NonNull CustomFontTextView fbSignOut,
      @NonNull LinearLayout fbStoreLayout, @NonNull CustomFontTextView field1ExtraText,
      @NonNull CustomFontTextView fifthRewardPoints, @NonNull ProgressBar fifthRewardTierPB,
      @NonNull CustomFontTextView fifthRewardValue, @NonNull CustomFontTextView firstRewardPoints,
      @NonNull ProgressBar firstRewardTierPB, @NonNull CustomFontTextView firstRewardValue,
      @NonNull CustomFontTextView forgotPass, @NonNull CustomFontTextView fourthRewardPoints,
      @NonNull ProgressBar fourthRewardTierPB, @NonNull CustomFontTextView fourthRewardValue,
      @NonNull CustomFontTextView frqShopperNum, @NonNull CustomFontTextView frqShopperStatText,
      @NonNull CustomFontTextView greetingTextFB, @NonNull CustomFontTextView homeStoreInfo,
      @NonNull CustomFontTextView homeStoreStatText, @NonNull ImageView imageView,
      @NonNull ListView leftDrawer, @NonNull LinearLayout loggedInLayout,
      @NonNull LinearLayout loggedOutLayout, @NonNull ProgressBar loggingInProgress,
      @NonNull ImageView loginBarcode, @NonNull CustomFontButton loginButton,
      @NonNull CustomFontButton logoutButton, @NonNull CustomFontTextView myProfileST,
      @NonNull CustomFontTextView myStoreST, @NonNull CustomFontTextView nameText,
      @NonNull CustomFontTextView newAccountUpdate, @NonNull CustomFontTextView orStaticText,
      @NonNull CustomFontTextView phoneNumberStatText,
      @NonNull CustomFontTextView phoneNumberText, @NonNull CustomFontTextView pointsText,
      @NonNull CustomFontEditText pwField, @NonNull CustomFontButton registerButton,
      @NonNull LinearLayout rewardLayout, @NonNull CustomFontTextView rewardPointText,
      @NonNull LinearLayout rewardProgress, @NonNull CustomFontTextView secondRewardPoints,
      @NonNull ProgressBar secondRewardTierPB, @NonNull CustomFontTextView secondRewardValue,
      @NonNull CustomFontTextView thirdRewardPoints, @NonNull ProgressBar thirdRewardTierPB,
      @NonNull CustomFontTextView thirdRewardValue) {
    // Stored separately from drawerLayout even though bind supplies the same instance for both;
    // getRoot reads only this field.
    this.rootView = rootView;
    this.accountCityStateZip = accountCityStateZip;
    this.accountDetailsButton = accountDetailsButton;
    this.accountMyPhone = accountMyPhone;
    this.accountName = accountName;
    this.accountPhone = accountPhone;
    this.accountStore = accountStore;
    this.acctLayout = acctLayout;
    this.barcodeLine = barcodeLine;
    this.drawerLayout = drawerLayout;
    this.emailField = emailField;
    this.emailStatText = emailStatText;
    this.emailText = emailText;
    this.fbAccountDetails = fbAccountDetails;
    this.fbAccountLayout = fbAccountLayout;
    this.fbBarcode = fbBarcode;
    this.fbBarcodeText = fbBarcodeText;
    this.fbSignOut = fbSignOut;
    this.fbStoreLayout = fbStoreLayout;
    this.field1ExtraText = field1ExtraText;
    this.fifthRewardPoints = fifthRewardPoints;
    this.fifthRewardTierPB = fifthRewardTierPB;
    this.fifthRewardValue = fifthRewardValue;
    this.firstRewardPoints = firstRewardPoints;
    this.firstRewardTierPB = firstRewardTierPB;
    this.firstRewardValue = firstRewardValue;
    this.forgotPass = forgotPass;
    this.fourthRewardPoints = fourthRewardPoints;
    this.fourthRewardTierPB = fourthRewardTierPB;
    this.fourthRewardValue = fourthRewardValue;
    this.frqShopperNum = frqShopperNum;
    this.frqShopperStatText = frqShopperStatText;
    this.greetingTextFB = greetingTextFB;
    this.homeStoreInfo = homeStoreInfo;
    this.homeStoreStatText = homeStoreStatText;
    this.imageView = imageView;
    this.leftDrawer = leftDrawer;
    this.loggedInLayout = loggedInLayout;
    this.loggedOutLayout = loggedOutLayout;
    this.loggingInProgress = loggingInProgress;
    this.loginBarcode = loginBarcode;
    this.loginButton = loginButton;
    this.logoutButton = logoutButton;
    this.myProfileST = myProfileST;
    this.myStoreST = myStoreST;
    this.nameText = nameText;
    this.newAccountUpdate = newAccountUpdate;
    this.orStaticText = orStaticText;
    this.phoneNumberStatText = phoneNumberStatText;
    this.phoneNumberText = phoneNumberText;
    this.pointsText = pointsText;
    this.pwField = pwField;
    this.registerButton = registerButton;
    this.rewardLayout = rewardLayout;
    this.rewardPointText = rewardPointText;
    this.rewardProgress = rewardProgress;
    this.secondRewardPoints = secondRewardPoints;
    this.secondRewardTierPB = secondRewardTierPB;
    this.secondRewardValue = secondRewardValue;
    this.thirdRewardPoints = thirdRewardPoints;
    this.thirdRewardTierPB = thirdRewardTierPB;
    this.thirdRewardValue = thirdRewardValue;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Satisfies ViewBinding, so callers can pass this root to setContentView or return it from a
    // fragment's view creation.
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. Without a parent, the root's
    // layout parameters from the XML cannot be resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout parameters suited to it, but
    // attachment is always false here. Attaching is instead done below, which keeps the returned
    // root the inflated DrawerLayout rather than the parent.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    // When attachToParent is true, parent must be non-null: the addView call dereferences it, and
    // a null parent fails with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same lookups as an externally supplied one, so a layout
    // missing a required id fails here rather than later in the caller.
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still readable after a break.
    // Each step assigns the id it is about to look up, so after any break it names the view that
    // was not found.
    int id;
    // The labeled block gives a single exit for all the failure checks. Every break jumps past the
    // return to the exception code after the block, and leaving the block normally is impossible
    // because the block ends in a return.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when nothing matches. The generic result is cast to the declared variable type on
      // assignment, so a view with the right id but a different class throws ClassCastException
      // instead of taking the missing-id path.
      id = R.id.accountCityStateZip;
      CustomFontTextView accountCityStateZip = ViewBindings.findChildViewById(rootView, id);
      // This null check repeats after every lookup. Only the first missing view is ever reported;
      // later ones are never examined, so fixing one missing id may reveal the next on the
      // following run.
      if (accountCityStateZip == null) {
        break missingId;
      }

      id = R.id.accountDetailsButton;
      CustomFontButton accountDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsButton == null) {
        break missingId;
      }

      id = R.id.accountMyPhone;
      CustomFontTextView accountMyPhone = ViewBindings.findChildViewById(rootView, id);
      if (accountMyPhone == null) {
        break missingId;
      }

      id = R.id.accountName;
      CustomFontTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountPhone;
      CustomFontTextView accountPhone = ViewBindings.findChildViewById(rootView, id);
      if (accountPhone == null) {
        break missingId;
      }

      id = R.id.accountStore;
      CustomFontTextView accountStore = ViewBindings.findChildViewById(rootView, id);
      if (accountStore == null) {
        break missingId;
      }

      id = R.id.acctLayout;
      LinearLayout acctLayout = ViewBindings.findChildViewById(rootView, id);
      if (acctLayout == null) {
        break missingId;
      }

      id = R.id.barcodeLine;
      LinearLayout barcodeLine = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLine == null) {
        break missingId;
      }

      // Casts rather than looks up: the root is expected to be the DrawerLayout itself, not a
      // child of it. A root of another type throws ClassCastException at this point, but only
      // after the eight lookups above have all succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.emailField;
      CustomFontEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailStatText;
      CustomFontTextView emailStatText = ViewBindings.findChildViewById(rootView, id);
      if (emailStatText == null) {
        break missingId;
      }

      id = R.id.emailText;
      CustomFontTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.fbAccountDetails;
      RelativeLayout fbAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (fbAccountDetails == null) {
        break missingId;
      }

      id = R.id.fbAccountLayout;
      ScrollView fbAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbAccountLayout == null) {
        break missingId;
      }

      id = R.id.fbBarcode;
      ImageView fbBarcode = ViewBindings.findChildViewById(rootView, id);
      if (fbBarcode == null) {
        break missingId;
      }

      id = R.id.fbBarcodeText;
      CustomFontTextView fbBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (fbBarcodeText == null) {
        break missingId;
      }

      id = R.id.fbSignOut;
      CustomFontTextView fbSignOut = ViewBindings.findChildViewById(rootView, id);
      if (fbSignOut == null) {
        break missingId;
      }

      id = R.id.fbStoreLayout;
      LinearLayout fbStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbStoreLayout == null) {
        break missingId;
      }

      id = R.id.field1ExtraText;
      CustomFontTextView field1ExtraText = ViewBindings.findChildViewById(rootView, id);
      if (field1ExtraText == null) {
        break missingId;
      }

      // Ordering follows the field names alphabetically, not the reward sequence: the fifth set is
      // checked before the first.
      id = R.id.fifthRewardPoints;
      CustomFontTextView fifthRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (fifthRewardPoints == null) {
        break missingId;
      }

      id = R.id.fifthRewardTierPB;
      ProgressBar fifthRewardTierPB = ViewBindings.findChildViewById(rootView, id);
      if (fifthRewardTierPB == null) {
        break missingId;
      }

      id = R.id.fifthRewardValue;
      CustomFontTextView fifthRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthRewardValue == null) {
        break missingId;
      }

      id = R.id.firstRewardPoints;
      CustomFontTextView firstRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (firstRewardPoints == null) {
        break missingId;
      }

      id = R.id.firstRewardTierPB;
      ProgressBar firstRewardTierPB = ViewBindings.findChildViewById(rootView, id);
      if (firstRewardTierPB == null) {
        break missingId;
      }

      id = R.id.firstRewardValue;
      CustomFontTextView firstRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (firstRewardValue == null) {
        break missingId;
      }

      id = R.id.forgotPass;
      CustomFontTextView forgotPass = ViewBindings.findChildViewById(rootView, id);
      if (forgotPass == null) {
        break missingId;
      }

      id = R.id.fourthRewardPoints;
      CustomFontTextView fourthRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (fourthRewardPoints == null) {
        break missingId;
      }

      id = R.id.fourthRewardTierPB;
      ProgressBar fourthRewardTierPB = ViewBindings.findChildViewById(rootView, id);
      if (fourthRewardTierPB == null) {
        break missingId;
      }

      id = R.id.fourthRewardValue;
      CustomFontTextView fourthRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthRewardValue == null) {
        break missingId;
      }

      id = R.id.frqShopperNum;
      CustomFontTextView frqShopperNum = ViewBindings.findChildViewById(rootView, id);
      if (frqShopperNum == null) {
        break missingId;
      }

      id = R.id.frqShopperStatText;
      CustomFontTextView frqShopperStatText = ViewBindings.findChildViewById(rootView, id);
      if (frqShopperStatText == null) {
        break missingId;
      }

      id = R.id.greetingTextFB;
      CustomFontTextView greetingTextFB = ViewBindings.findChildViewById(rootView, id);
      if (greetingTextFB == null) {
        break missingId;
      }

      id = R.id.homeStoreInfo;
      CustomFontTextView homeStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreInfo == null) {
        break missingId;
      }

      id = R.id.homeStoreStatText;
      CustomFontTextView homeStoreStatText = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreStatText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Uses the underscore resource name left_drawer. If this view is missing, the exception
      // message shows that resource name, not the field name leftDrawer.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.loggedInLayout;
      LinearLayout loggedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedInLayout == null) {
        break missingId;
      }

      id = R.id.loggedOutLayout;
      LinearLayout loggedOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutLayout == null) {
        break missingId;
      }

      id = R.id.loggingInProgress;
      ProgressBar loggingInProgress = ViewBindings.findChildViewById(rootView, id);
      if (loggingInProgress == null) {
        break missingId;
      }

      // As with left_drawer, the reported name on failure is login_barcode, which differs from the
      // field name loginBarcode.
      id = R.id.login_barcode;
      ImageView loginBarcode = ViewBindings.findChildViewById(rootView, id);
      if (loginBarcode == null) {
        break missingId;
      }

      id = R.id.loginButton;
      CustomFontButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      CustomFontButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.myProfileST;
      CustomFontTextView myProfileST = ViewBindings.findChildViewById(rootView, id);
      if (myProfileST == null) {
        break missingId;
      }

      id = R.id.myStoreST;
      CustomFontTextView myStoreST = ViewBindings.findChildViewById(rootView, id);
      if (myStoreST == null) {
        break missingId;
      }

      id = R.id.nameText;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.newAccountUpdate;
      CustomFontTextView newAccountUpdate = ViewBindings.findChildViewById(rootView, id);
      if (newAccountUpdate == null) {
        break missingId;
      }

      id = R.id.orStaticText;
      CustomFontTextView orStaticText = ViewBindings.findChildViewById(rootView, id);
      if (orStaticText == null) {
        break missingId;
      }

      id = R.id.phoneNumberStatText;
      CustomFontTextView phoneNumberStatText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberStatText == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      CustomFontTextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.pointsText;
      CustomFontTextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.pwField;
      // The password field keeps its CustomFontEditText type. If the layout declares a different
      // widget class for this id, the assignment's implicit cast throws ClassCastException rather
      // than the NullPointerException below.
      CustomFontEditText pwField = ViewBindings.findChildViewById(rootView, id);
      if (pwField == null) {
        break missingId;
      }

      id = R.id.registerButton;
      CustomFontButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.rewardPointText;
      CustomFontTextView rewardPointText = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointText == null) {
        break missingId;
      }

      id = R.id.rewardProgress;
      LinearLayout rewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgress == null) {
        break missingId;
      }

      id = R.id.secondRewardPoints;
      CustomFontTextView secondRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (secondRewardPoints == null) {
        break missingId;
      }

      id = R.id.secondRewardTierPB;
      ProgressBar secondRewardTierPB = ViewBindings.findChildViewById(rootView, id);
      if (secondRewardTierPB == null) {
        break missingId;
      }

      id = R.id.secondRewardValue;
      CustomFontTextView secondRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (secondRewardValue == null) {
        break missingId;
      }

      id = R.id.thirdRewardPoints;
      CustomFontTextView thirdRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (thirdRewardPoints == null) {
        break missingId;
      }

      id = R.id.thirdRewardTierPB;
      ProgressBar thirdRewardTierPB = ViewBindings.findChildViewById(rootView, id);
      if (thirdRewardTierPB == null) {
        break missingId;
      }

      // Last lookup. Reaching the null check below without a break means every required view
      // exists and has the expected class.
      id = R.id.thirdRewardValue;
      CustomFontTextView thirdRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdRewardValue == null) {
        break missingId;
      }

      // The root is cast again here and also passed as drawerLayout, giving both the rootView and
      // drawerLayout fields the same DrawerLayout. The argument list must follow the constructor's
      // parameter order one to one.
      return new LoginLayoutBinding((DrawerLayout) rootView, accountCityStateZip,
          accountDetailsButton, accountMyPhone, accountName, accountPhone, accountStore, acctLayout,
          barcodeLine, drawerLayout, emailField, emailStatText, emailText, fbAccountDetails,
          fbAccountLayout, fbBarcode, fbBarcodeText, fbSignOut, fbStoreLayout, field1ExtraText,
          fifthRewardPoints, fifthRewardTierPB, fifthRewardValue, firstRewardPoints,
          firstRewardTierPB, firstRewardValue, forgotPass, fourthRewardPoints, fourthRewardTierPB,
          fourthRewardValue, frqShopperNum, frqShopperStatText, greetingTextFB, homeStoreInfo,
          homeStoreStatText, imageView, leftDrawer, loggedInLayout, loggedOutLayout,
          loggingInProgress, loginBarcode, loginButton, logoutButton, myProfileST, myStoreST,
          nameText, newAccountUpdate, orStaticText, phoneNumberStatText, phoneNumberText, pointsText,
          pwField, registerButton, rewardLayout, rewardPointText, rewardProgress, secondRewardPoints,
          secondRewardTierPB, secondRewardValue, thirdRewardPoints, thirdRewardTierPB,
          thirdRewardValue);
    }
    // Reached only through a break. getResourceName turns the numeric id of the failed lookup into
    // its full resource name, in the form package:type/entry. For example, a missing password
    // field is reported by the name of its pwField id. If the id were not known to the root's
    // resources, this call would throw Resources.NotFoundException before the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the NonNull promise
    // of bind and inflate. Callers therefore never have to check the result for null, and a layout
    // that lacks a required view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
