/*
 * Binds the terms_layout views, whose root is a DrawerLayout. The inflate methods create that
 * layout and pass it to bind. bind finds a WebView, an accept button and a list by id and returns
 * them together with the root. The drawerLayout field is the root itself rather than a looked-up
 * child, so it can never be reported as missing.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

import com.google.android.material.button.MaterialButton;

public final class TermsLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds a WebView; bind fills it from the id R.id.TableLayout.
   */
  @NonNull
  public final WebView TableLayout;

  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  private TermsLayoutBinding(@NonNull DrawerLayout rootView, @NonNull WebView TableLayout,
      @NonNull MaterialButton acceptBtn, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer) {
    this.rootView = rootView;
    this.TableLayout = TableLayout;
    this.acceptBtn = acceptBtn;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; it is attached manually below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.terms_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TableLayout;
      WebView TableLayout = ViewBindings.findChildViewById(rootView, id);
      if (TableLayout == null) {
        break missingId;
      }

      id = R.id.acceptBtn;
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      // No lookup and no id update happen here: the root is reused directly. A root that is not a
      // DrawerLayout throws ClassCastException at this line, before left_drawer is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The field is named leftDrawer but its layout id is left_drawer.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      return new TermsLayoutBinding((DrawerLayout) rootView, TableLayout, acceptBtn, drawerLayout,
          leftDrawer);
    }
    // id still holds the failed lookup, which is always TableLayout, acceptBtn or left_drawer,
    // never the drawer root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
