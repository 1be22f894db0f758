/*
 * Wraps the terms_update layout, which has a LinearLayout root and a single required WebView child
 * named termsUpdateWebView. The inflate methods create the layout and pass it to bind. bind looks
 * up that child and keeps it with the root. Because there is only one lookup, the only
 * missing-view error bind can raise names termsUpdateWebView.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class TermsUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView termsUpdateWebView;

  private TermsUpdateBinding(@NonNull LinearLayout rootView, @NonNull WebView termsUpdateWebView) {
    this.rootView = rootView;
    this.termsUpdateWebView = termsUpdateWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done below so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.terms_update, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.termsUpdateWebView;
      WebView termsUpdateWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsUpdateWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new TermsUpdateBinding((LinearLayout) rootView, termsUpdateWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
