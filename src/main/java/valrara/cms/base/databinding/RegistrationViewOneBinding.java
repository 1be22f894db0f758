/*
 * Binds the registration_view_one layout, a LinearLayout root, to seven typed fields: four
 * Material TextInputEditText entries, a LinearLayout and two buttons. inflate creates the tree and
 * delegates to bind. bind looks the views up in field order and calls the private constructor only
 * after all seven are found. A missing view produces a NullPointerException with its resource
 * name, and a root of another type a ClassCastException.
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

import com.google.android.material.textfield.TextInputEditText;

public final class RegistrationViewOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * emailEntry, firstNameEntry, lastNameEntry and membershipEntryET are TextInputEditText from the
   * Material library. A layout that declares a plain EditText under these ids would fail at the
   * assignment in bind rather than at the null check.
   */
  @NonNull
  public final TextInputEditText emailEntry;

  /**
   * existingMemberLayout is a LinearLayout inside the root, distinct from rootView even though
   * both share the same class.
   */
  @NonNull
  public final LinearLayout existingMemberLayout;

  @NonNull
  public final TextInputEditText firstNameEntry;

  @NonNull
  public final TextInputEditText lastNameEntry;

  @NonNull
  public final TextInputEditText membershipEntryET;

  @NonNull
  public final CustomFontButton membershipScanButton;

  @NonNull
  public final CustomFontButton viewOneNext;

  /**
   * Private: bind is the only caller, and it supplies all eight arguments after every lookup has
   * succeeded, so no field can be null.
   */
  private RegistrationViewOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailEntry, @NonNull LinearLayout existingMemberLayout,
      @NonNull TextInputEditText firstNameEntry, @NonNull TextInputEditText lastNameEntry,
      @NonNull TextInputEditText membershipEntryET,
      @NonNull CustomFontButton membershipScanButton, @NonNull CustomFontButton viewOneNext) {
    this.rootView = rootView;
    this.emailEntry = emailEntry;
    this.existingMemberLayout = existingMemberLayout;
    this.firstNameEntry = firstNameEntry;
    this.lastNameEntry = lastNameEntry;
    this.membershipEntryET = membershipEntryET;
    this.membershipScanButton = membershipScanButton;
    this.viewOneNext = viewOneNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationViewOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationViewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent only supplies layout params, and attaching is done
    // explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.registration_view_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationViewOneBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step writes id before testing, so the value left in id on a break is always the lookup
    // that returned null. For example, if the layout has no viewOneNext, the message ends in
    // id/viewOneNext.
    missingId: {
      id = R.id.emailEntry;
      TextInputEditText emailEntry = ViewBindings.findChildViewById(rootView, id);
      if (emailEntry == null) {
        break missingId;
      }

      id = R.id.existingMemberLayout;
      LinearLayout existingMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (existingMemberLayout == null) {
        break missingId;
      }

      id = R.id.firstNameEntry;
      TextInputEditText firstNameEntry = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEntry == null) {
        break missingId;
      }

      id = R.id.lastNameEntry;
      TextInputEditText lastNameEntry = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEntry == null) {
        break missingId;
      }

      id = R.id.membershipEntryET;
      TextInputEditText membershipEntryET = ViewBindings.findChildViewById(rootView, id);
      if (membershipEntryET == null) {
        break missingId;
      }

      id = R.id.membershipScanButton;
      CustomFontButton membershipScanButton = ViewBindings.findChildViewById(rootView, id);
      if (membershipScanButton == null) {
        break missingId;
      }

      id = R.id.viewOneNext;
      CustomFontButton viewOneNext = ViewBindings.findChildViewById(rootView, id);
      if (viewOneNext == null) {
        break missingId;
      }

      // The cast runs after all seven lookups, so a root of the wrong type is reported only when
      // every child view was found.
      return new RegistrationViewOneBinding((LinearLayout) rootView, emailEntry,
          existingMemberLayout, firstNameEntry, lastNameEntry, membershipEntryET,
          membershipScanButton, viewOneNext);
    }
    // Converts the failed int id into its package:type/entry name for the exception message, so
    // the missing view can be located in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
