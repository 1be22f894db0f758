/*
 * Binds pdf_view_layout, a DrawerLayout with a WebView named TableLayout, a drawer list, a
 * fallback text view and a progress container. inflate builds the tree and calls bind, which
 * resolves each child in order and throws for the first missing id. The root fills both rootView
 * and drawerLayout. Callers can use noPDFText and progressContainer to switch what is visible
 * around the WebView.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class PdfViewLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final WebView TableLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final CustomFontTextView noPDFText;

  @NonNull
  public final LinearLayout progressContainer;

  private PdfViewLayoutBinding(@NonNull DrawerLayout rootView, @NonNull WebView TableLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView leftDrawer,
      @NonNull CustomFontTextView noPDFText, @NonNull LinearLayout progressContainer) {
    this.rootView = rootView;
    this.TableLayout = TableLayout;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.noPDFText = noPDFText;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs the root's layout params during inflation; attaching happens by hand,
   * so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PdfViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewLayoutBinding bind(@NonNull View rootView) {
    // Each missing required child jumps to the error below with its id.
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a layout lacking this id reports it as
      // missing even when the root type is also wrong.
      id = R.id.TableLayout;
      WebView TableLayout = ViewBindings.findChildViewById(rootView, id);
      if (TableLayout == null) {
        break missingId;
      }

      // Cast after the first lookup: a ViewGroup root of another type that does contain
      // TableLayout fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The id is left_drawer while the field is leftDrawer; the layout file must keep that exact
      // id.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.noPDFText;
      CustomFontTextView noPDFText = ViewBindings.findChildViewById(rootView, id);
      if (noPDFText == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      return new PdfViewLayoutBinding((DrawerLayout) rootView, TableLayout, drawerLayout, leftDrawer,
          noPDFText, progressContainer);
    }
    // The id still holds the lookup that failed, since each break follows its own assignment
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
