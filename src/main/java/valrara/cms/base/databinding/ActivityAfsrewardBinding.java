/*
 * Holds typed references to the views of the activity_afsreward layout, whose root is a
 * DrawerLayout. The inflate overloads build the view tree from that layout and hand its root to
 * bind. bind looks up each required child by id, throws a NullPointerException naming the first id
 * that is absent, and otherwise passes every found view to the private constructor. The result is
 * immutable: every field is final and set once, so callers read views straight from it. getRoot
 * returns the DrawerLayout that owns the whole tree.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final, with a private constructor, so instances exist only through bind or the inflate overloads
 * that end in bind.
 */
public final class ActivityAfsrewardBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind casts the view it receives to
   * DrawerLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout accountInfoLayout;

  @NonNull
  public final GridView availableGrid;

  @NonNull
  public final ImageButton btnInstantInfo;

  @NonNull
  public final ImageButton btnLevelInfo;

  /**
   * Same object as rootView: bind casts the root rather than looking it up by id, so this field
   * gives public typed access to the drawer that the root already is.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed only as View, so any view class placed at this id satisfies bind.
   */
  @NonNull
  public final View instantDivider;

  @NonNull
  public final ConstraintLayout instantTabLayout;

  @NonNull
  public final ImageView ivProgressBar;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ConstraintLayout levelTabLayout;

  @NonNull
  public final ListView lifetimeList;

  @NonNull
  public final ListView lvLevels;

  @NonNull
  public final ConstraintLayout orderHistoryLayout;

  @NonNull
  public final CustomFontTextView perkAsteriskMessage;

  @NonNull
  public final CustomFontTextView perkAvailableWalletCredit;

  @NonNull
  public final CustomFontTextView perkPointsEarned;

  @NonNull
  public final CustomFontTextView perkPointsNeeded;

  @NonNull
  public final ConstraintLayout perkTabLayout;

  @NonNull
  public final ConstraintLayout perksLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reynoldsImage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Unlike tfBirthday, tfEmail, tfName and tfPassword, which are TextInputLayout, this one is a
   * CustomFontTextView, so code that treats the tf fields alike must allow for its different type.
   */
  @NonNull
  public final CustomFontTextView tfAddress;

  @NonNull
  public final TextInputLayout tfBirthday;

  @NonNull
  public final TextInputLayout tfEmail;

  @NonNull
  public final TextInputLayout tfName;

  @NonNull
  public final TextInputLayout tfPassword;

  @NonNull
  public final CustomFontTextView tvAccountInfo;

  @NonNull
  public final CustomFontTextView tvAddress;

  @NonNull
  public final CustomFontTextView tvFirstBox;

  @NonNull
  public final CustomFontTextView tvHomeStore;

  @NonNull
  public final CustomFontTextView tvSecondBox;

  @NonNull
  public final CustomFontTextView tvStoreDetails;

  @NonNull
  public final CustomFontTextView tvStoreTitle;

  @NonNull
  public final CustomFontTextView tvThirdBox;

  /**
   * Bound from R.id.view and typed as plain View, so any view class at that id passes the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CustomFontTextView walletCreditInfo;

  /**
   * Only bind calls this. The argument order must match the order in that call, and many
   * parameters share the type CustomFontTextView or ConstraintLayout. A swapped pair therefore
   * still compiles but binds the wrong views to fields.
   */
  private ActivityAfsrewardBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout accountInfoLayout, @NonNull GridView availableGrid,
      @NonNull ImageButton btnInstantInfo, @NonNull ImageButton btnLevelInfo,
      @NonNull DrawerLayout drawerLayout, @NonNull View instantDivider,
      @NonNull ConstraintLayout instantTabLayout, @NonNull ImageView ivProgressBar,
      @NonNull ListView leftDrawer, @NonNull ConstraintLayout levelTabLayout,
      @NonNull ListView lifetimeList, @NonNull ListView lvLevels,
      @NonNull ConstraintLayout orderHistoryLayout, @NonNull CustomFontTextView perkAsteriskMessage,
      @NonNull CustomFontTextView perkAvailableWalletCredit,
      @NonNull CustomFontTextView perkPointsEarned, @NonNull CustomFontTextView perkPointsNeeded,
      @NonNull ConstraintLayout perkTabLayout, @NonNull ConstraintLayout perksLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView reynoldsImage,
      @NonNull TabLayout tabLayout, @NonNull CustomFontTextView tfAddress,
      @NonNull TextInputLayout tfBirthday, @NonNull TextInputLayout tfEmail,
      @NonNull TextInputLayout tfName, @NonNull TextInputLayout tfPassword,
      @NonNull CustomFontTextView tvAccountInfo, @NonNull CustomFontTextView tvAddress,
      @NonNull CustomFontTextView tvFirstBox, @NonNull CustomFontTextView tvHomeStore,
      @NonNull CustomFontTextView tvSecondBox, @NonNull CustomFontTextView tvStoreDetails,
      @NonNull CustomFontTextView tvStoreTitle, @NonNull CustomFontTextView tvThirdBox,
      @NonNull View view, @NonNull CustomFontTextView walletCreditInfo) {
    this.rootView = rootView;
    this.accountInfoLayout = accountInfoLayout;
    this.availableGrid = availableGrid;
    this.btnInstantInfo = btnInstantInfo;
    this.btnLevelInfo = btnLevelInfo;
    this.drawerLayout = drawerLayout;
    this.instantDivider = instantDivider;
    this.instantTabLayout = instantTabLayout;
    this.ivProgressBar = ivProgressBar;
    this.leftDrawer = leftDrawer;
    this.levelTabLayout = levelTabLayout;
    this.lifetimeList = lifetimeList;
    this.lvLevels = lvLevels;
    this.orderHistoryLayout = orderHistoryLayout;
    this.perkAsteriskMessage = perkAsteriskMessage;
    this.perkAvailableWalletCredit = perkAvailableWalletCredit;
    this.perkPointsEarned = perkPointsEarned;
    this.perkPointsNeeded = perkPointsNeeded;
    this.perkTabLayout = perkTabLayout;
    this.perksLayout = perksLayout;
    this.progressBar = progressBar;
    this.reynoldsImage = reynoldsImage;
    this.tabLayout = tabLayout;
    this.tfAddress = tfAddress;
    this.tfBirthday = tfBirthday;
    this.tfEmail = tfEmail;
    this.tfName = tfName;
    this.tfPassword = tfPassword;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAddress = tvAddress;
    this.tvFirstBox = tvFirstBox;
    this.tvHomeStore = tvHomeStore;
    this.tvSecondBox = tvSecondBox;
    this.tvStoreDetails = tvStoreDetails;
    this.tvStoreTitle = tvStoreTitle;
    this.tvThirdBox = tvThirdBox;
    this.view = view;
    this.walletCreditInfo = walletCreditInfo;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout so callers need no cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no LayoutParams type to build and the layout_
   * attributes on the layout's root are not turned into layout params here.
   */
  @NonNull
  public static ActivityAfsrewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it; a
   * null parent with true throws NullPointerException.
   */
  @NonNull
  public static ActivityAfsrewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create LayoutParams of the parent's type from
    // the root's layout_ attributes, while the attach itself is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_afsreward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout lacking a required id throws from bind only after
    // its root has already been added to parent.
    return bind(root);
  }

  /**
   * Searches rootView's descendants with ViewBindings.findChildViewById, in the same order as the
   * fields. The lookup is generic, so a view of another class at an id throws ClassCastException
   * at its assignment rather than the missing-view exception.
   */
  @NonNull
  public static ActivityAfsrewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each break leaves the block with id still holding the lookup that failed and skips the
    // return; only a full run reaches the constructor call. For example, if availableGrid is
    // absent, accountInfoLayout is found first, id becomes R.id.availableGrid, the lookup returns
    // null, and the break jumps to the throw with that id.
    missingId: {
      id = R.id.accountInfoLayout;
      ConstraintLayout accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }

      id = R.id.availableGrid;
      GridView availableGrid = ViewBindings.findChildViewById(rootView, id);
      if (availableGrid == null) {
        break missingId;
      }

      id = R.id.btnInstantInfo;
      ImageButton btnInstantInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInstantInfo == null) {
        break missingId;
      }

      id = R.id.btnLevelInfo;
      ImageButton btnLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelInfo == null) {
        break missingId;
      }

      // No id is set here because the drawer is the root itself, so it is cast instead of searched
      // for; id keeps R.id.btnLevelInfo until the next lookup reassigns it, and no break falls in
      // between.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.instantDivider;
      View instantDivider = ViewBindings.findChildViewById(rootView, id);
      if (instantDivider == null) {
        break missingId;
      }

      id = R.id.instantTabLayout;
      ConstraintLayout instantTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (instantTabLayout == null) {
        break missingId;
      }

      id = R.id.ivProgressBar;
      ImageView ivProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBar == null) {
        break missingId;
      }

      // The resource id is left_drawer while the field is leftDrawer, so searching for one
      // spelling will not find the other.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.levelTabLayout;
      ConstraintLayout levelTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelTabLayout == null) {
        break missingId;
      }

      id = R.id.lifetimeList;
      ListView lifetimeList = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeList == null) {
        break missingId;
      }

      id = R.id.lvLevels;
      ListView lvLevels = ViewBindings.findChildViewById(rootView, id);
      if (lvLevels == null) {
        break missingId;
      }

      id = R.id.orderHistoryLayout;
      ConstraintLayout orderHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryLayout == null) {
        break missingId;
      }

      id = R.id.perkAsteriskMessage;
      CustomFontTextView perkAsteriskMessage = ViewBindings.findChildViewById(rootView, id);
      if (perkAsteriskMessage == null) {
        break missingId;
      }

      id = R.id.perkAvailableWalletCredit;
      CustomFontTextView perkAvailableWalletCredit = ViewBindings.findChildViewById(rootView, id);
      if (perkAvailableWalletCredit == null) {
        break missingId;
      }

      id = R.id.perkPointsEarned;
      CustomFontTextView perkPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (perkPointsEarned == null) {
        break missingId;
      }

      id = R.id.perkPointsNeeded;
      CustomFontTextView perkPointsNeeded = ViewBindings.findChildViewById(rootView, id);
      if (perkPointsNeeded == null) {
        break missingId;
      }

      id = R.id.perkTabLayout;
      ConstraintLayout perkTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (perkTabLayout == null) {
        break missingId;
      }

      id = R.id.perksLayout;
      ConstraintLayout perksLayout = ViewBindings.findChildViewById(rootView, id);
      if (perksLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reynoldsImage;
      ImageView reynoldsImage = ViewBindings.findChildViewById(rootView, id);
      if (reynoldsImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tfAddress;
      CustomFontTextView tfAddress = ViewBindings.findChildViewById(rootView, id);
      if (tfAddress == null) {
        break missingId;
      }

      id = R.id.tfBirthday;
      TextInputLayout tfBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tfBirthday == null) {
        break missingId;
      }

      id = R.id.tfEmail;
      TextInputLayout tfEmail = ViewBindings.findChildViewById(rootView, id);
      if (tfEmail == null) {
        break missingId;
      }

      id = R.id.tfName;
      TextInputLayout tfName = ViewBindings.findChildViewById(rootView, id);
      if (tfName == null) {
        break missingId;
      }

      id = R.id.tfPassword;
      TextInputLayout tfPassword = ViewBindings.findChildViewById(rootView, id);
      if (tfPassword == null) {
        break missingId;
      }

      id = R.id.tvAccountInfo;
      CustomFontTextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      CustomFontTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvFirstBox;
      CustomFontTextView tvFirstBox = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBox == null) {
        break missingId;
      }

      id = R.id.tvHomeStore;
      CustomFontTextView tvHomeStore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeStore == null) {
        break missingId;
      }

      id = R.id.tvSecondBox;
      CustomFontTextView tvSecondBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBox == null) {
        break missingId;
      }

      id = R.id.tvStoreDetails;
      CustomFontTextView tvStoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDetails == null) {
        break missingId;
      }

      id = R.id.tvStoreTitle;
      CustomFontTextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tvThirdBox;
      CustomFontTextView tvThirdBox = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdBox == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.walletCreditInfo;
      CustomFontTextView walletCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (walletCreditInfo == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; both casts yield the same object passed
      // as drawerLayout.
      return new ActivityAfsrewardBinding((DrawerLayout) rootView, accountInfoLayout,
          availableGrid, btnInstantInfo, btnLevelInfo, drawerLayout, instantDivider,
          instantTabLayout, ivProgressBar, leftDrawer, levelTabLayout, lifetimeList, lvLevels,
          orderHistoryLayout, perkAsteriskMessage, perkAvailableWalletCredit, perkPointsEarned,
          perkPointsNeeded, perkTabLayout, perksLayout, progressBar, reynoldsImage, tabLayout,
          tfAddress, tfBirthday, tfEmail, tfName, tfPassword, tvAccountInfo, tvAddress, tvFirstBox,
          tvHomeStore, tvSecondBox, tvStoreDetails, tvStoreTitle, tvThirdBox, view,
          walletCreditInfo);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message; if
    // the id has no name, Resources throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so callers catching by
    // type must expect NullPointerException for a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
