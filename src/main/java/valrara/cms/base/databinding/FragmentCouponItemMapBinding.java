/*
 * Gives typed access to the coupon item map layout, whose root is a DrawerLayout with a search
 * button, a list drawer, a RecyclerView, a progress bar and a text input layout beneath it.
 * inflate creates the layout detached and, when asked, adds it to the parent itself before handing
 * the root to bind. bind looks up each required view by id in a fixed order and throws on the
 * first one not found. A binding is therefore returned only when all six child views exist.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCouponItemMapBinding implements ViewBinding {
  /**
   * The inflated root; the drawerLayout field holds this same object, because bind casts rootView
   * for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomFontTextView itemFinderTV;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextInputLayout textUPC;

  private FragmentCouponItemMapBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton btnSearch, @NonNull DrawerLayout drawerLayout,
      @NonNull CustomFontTextView itemFinderTV, @NonNull ListView leftDrawer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvItems,
      @NonNull TextInputLayout textUPC) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.drawerLayout = drawerLayout;
    this.itemFinderTV = itemFinderTV;
    this.leftDrawer = leftDrawer;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.textUPC = textUPC;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own top view rather than
    // the parent. Attachment is then done by hand, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponItemMapBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path, with id still holding
    // the id that was being sought. For example, if left_drawer is absent, id is R.id.left_drawer
    // when the block exits.
    missingId: {
      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The root is itself the drawer, so no lookup is needed; the cast throws ClassCastException
      // if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.itemFinderTV;
      CustomFontTextView itemFinderTV = ViewBindings.findChildViewById(rootView, id);
      if (itemFinderTV == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textUPC;
      TextInputLayout textUPC = ViewBindings.findChildViewById(rootView, id);
      if (textUPC == null) {
        break missingId;
      }

      return new FragmentCouponItemMapBinding((DrawerLayout) rootView, btnSearch, drawerLayout,
          itemFinderTV, leftDrawer, progressBar, rvItems, textUPC);
    }
    // Turns the numeric id into its resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
