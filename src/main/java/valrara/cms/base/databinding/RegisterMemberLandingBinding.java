/*
 * Binds the register_member_landing layout, whose root is a DrawerLayout, to thirteen public
 * fields: four edit texts, two icons, a list, two linear layouts, three buttons and the drawer
 * itself. inflate builds the tree and hands it to bind. bind first casts the root to the drawer
 * and then looks up the twelve child views in field order. It calls the private constructor only
 * when every lookup succeeds, so each field is non-null. Otherwise it throws a
 * NullPointerException naming the first missing id, or a ClassCastException if the root is not a
 * DrawerLayout.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontEditText;

public final class RegisterMemberLandingBinding implements ViewBinding {
  /**
   * rootView and drawerLayout end up referring to the same DrawerLayout object, because bind
   * passes the cast root for both arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Unlike the other fields, drawerLayout is not looked up by id. It is the root view itself,
   * obtained by a cast in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomFontEditText emailOrMembershipET;

  @NonNull
  public final CustomFontEditText etFirstName;

  @NonNull
  public final CustomFontEditText etLastName;

  @NonNull
  public final ImageView firstNameIcon;

  @NonNull
  public final ImageView lastNameIcon;

  /**
   * leftDrawer is found under the id left_drawer, not leftDrawer. When editing the layout, search
   * for the snake-case id.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final CustomFontEditText membershipET;

  @NonNull
  public final LinearLayout membershipLinkLayout;

  @NonNull
  public final LinearLayout membershipOrEmailLinkLayout;

  @NonNull
  public final CustomFontButton registerButtonLanding;

  /**
   * scanButton maps to id scan_button and scanButton2 to id scan_button_2. Renaming either id in
   * the layout makes bind throw for it.
   */
  @NonNull
  public final CustomFontButton scanButton;

  @NonNull
  public final CustomFontButton scanButton2;

  /**
   * Private: instances come only from bind, which supplies all fourteen arguments after the checks
   * pass, keeping the non-null promise on every field.
   */
  private RegisterMemberLandingBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull CustomFontEditText emailOrMembershipET,
      @NonNull CustomFontEditText etFirstName, @NonNull CustomFontEditText etLastName,
      @NonNull ImageView firstNameIcon, @NonNull ImageView lastNameIcon,
      @NonNull ListView leftDrawer, @NonNull CustomFontEditText membershipET,
      @NonNull LinearLayout membershipLinkLayout,
      @NonNull LinearLayout membershipOrEmailLinkLayout,
      @NonNull CustomFontButton registerButtonLanding, @NonNull CustomFontButton scanButton,
      @NonNull CustomFontButton scanButton2) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.emailOrMembershipET = emailOrMembershipET;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.firstNameIcon = firstNameIcon;
    this.lastNameIcon = lastNameIcon;
    this.leftDrawer = leftDrawer;
    this.membershipET = membershipET;
    this.membershipLinkLayout = membershipLinkLayout;
    this.membershipOrEmailLinkLayout = membershipOrEmailLinkLayout;
    this.registerButtonLanding = registerButtonLanding;
    this.scanButton = scanButton;
    this.scanButton2 = scanButton2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterMemberLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterMemberLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives layout params from parent. The
    // explicit addView below attaches when requested and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.register_member_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterMemberLandingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The root itself is the drawer, and the child search below would not match the root, so a
      // cast is used instead of a lookup. This cast sits inside the labeled block but is not
      // guarded: a non-DrawerLayout root throws ClassCastException before any lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The twelve lookups run in field order and stop at the first null. For example, if both
      // etLastName and membershipET are missing, the message names only id/etLastName.
      id = R.id.emailOrMembershipET;
      CustomFontEditText emailOrMembershipET = ViewBindings.findChildViewById(rootView, id);
      if (emailOrMembershipET == null) {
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

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.membershipET;
      CustomFontEditText membershipET = ViewBindings.findChildViewById(rootView, id);
      if (membershipET == null) {
        break missingId;
      }

      id = R.id.membershipLinkLayout;
      LinearLayout membershipLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipLinkLayout == null) {
        break missingId;
      }

      id = R.id.membershipOrEmailLinkLayout;
      LinearLayout membershipOrEmailLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipOrEmailLinkLayout == null) {
        break missingId;
      }

      id = R.id.registerButtonLanding;
      CustomFontButton registerButtonLanding = ViewBindings.findChildViewById(rootView, id);
      if (registerButtonLanding == null) {
        break missingId;
      }

      id = R.id.scan_button;
      CustomFontButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scan_button_2;
      CustomFontButton scanButton2 = ViewBindings.findChildViewById(rootView, id);
      if (scanButton2 == null) {
        break missingId;
      }

      // rootView is cast a second time here; both the first and second arguments are the same
      // object as drawerLayout.
      return new RegisterMemberLandingBinding((DrawerLayout) rootView, drawerLayout,
          emailOrMembershipET, etFirstName, etLastName, firstNameIcon, lastNameIcon, leftDrawer,
          membershipET, membershipLinkLayout, membershipOrEmailLinkLayout, registerButtonLanding,
          scanButton, scanButton2);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName converts it
    // into the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
