/*
 * Holds typed references to the three views of the account_detail_pass layout, found once by id so
 * callers skip repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind checks each required view before any reference is stored, so a returned binding never holds
 * a null view.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontEditText;

public final class AccountDetailPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton acctDetailCancel;

  @NonNull
  public final CustomFontButton acctDetailOK;

  @NonNull
  public final CustomFontEditText passwordCheck;

  private AccountDetailPassBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton acctDetailCancel, @NonNull CustomFontButton acctDetailOK,
      @NonNull CustomFontEditText passwordCheck) {
    this.rootView = rootView;
    this.acctDetailCancel = acctDetailCancel;
    this.acctDetailOK = acctDetailOK;
    this.passwordCheck = passwordCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailPassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached tree whose root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.account_detail_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailPassBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.acctDetailCancel;
      CustomFontButton acctDetailCancel = ViewBindings.findChildViewById(rootView, id);
      if (acctDetailCancel == null) {
        break missingId;
      }

      id = R.id.acctDetailOK;
      CustomFontButton acctDetailOK = ViewBindings.findChildViewById(rootView, id);
      if (acctDetailOK == null) {
        break missingId;
      }

      id = R.id.passwordCheck;
      CustomFontEditText passwordCheck = ViewBindings.findChildViewById(rootView, id);
      if (passwordCheck == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even when
      // all three children were found.
      return new AccountDetailPassBinding((LinearLayout) rootView, acctDetailCancel, acctDetailOK,
          passwordCheck);
    }
    // id still holds the failing lookup, so when only passwordCheck is absent the message names
    // the passwordCheck entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
