/*
 * Binds the customer service screen, whose root is a DrawerLayout. Its children include first
 * name, last name, email and comment inputs, each with a TextInputLayout, two spinners, two
 * labels, a submit button, and a ListView found by the id left_drawer. inflate builds
 * R.layout.customer_service and hands its root to bind, which resolves each child in field-name
 * order and only then builds the binding. The root is reachable both through getRoot and through
 * drawerLayout. A missing child makes bind throw a NullPointerException naming the id, and nothing
 * partial is returned.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomerServiceBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each ET field is an edit text, and each Layout field is the TextInputLayout with the same
   * prefix; bind looks both up separately by their own ids and does not check that one is inside
   * the other.
   */
  @NonNull
  public final TextInputEditText commentET;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final CustomFontButton customerServiceSubmit;

  @NonNull
  public final CustomFontTextView customerServiceTV;

  /**
   * Same object as rootView; bind casts the root for it and makes no lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstNameET;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastNameET;

  @NonNull
  public final TextInputLayout lastNameLayout;

  /**
   * The field name is the camel-case form of the id left_drawer that bind looks up; code finding
   * this view by id must use R.id.left_drawer.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final Spinner storeSelectionSpinner;

  @NonNull
  public final CustomFontTextView storeSelectionTV;

  @NonNull
  public final Spinner subjectTypeSpinner;

  /**
   * Argument order must match this list exactly: four TextInputEditText, four TextInputLayout and
   * two Spinner parameters share types, so swapping two of them would still compile.
   */
  private CustomerServiceBinding(@NonNull DrawerLayout rootView,
      @NonNull TextInputEditText commentET, @NonNull TextInputLayout commentLayout,
      @NonNull CustomFontButton customerServiceSubmit,
      @NonNull CustomFontTextView customerServiceTV, @NonNull DrawerLayout drawerLayout,
      @NonNull TextInputEditText emailET, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText firstNameET, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputEditText lastNameET, @NonNull TextInputLayout lastNameLayout,
      @NonNull ListView leftDrawer, @NonNull Spinner storeSelectionSpinner,
      @NonNull CustomFontTextView storeSelectionTV, @NonNull Spinner subjectTypeSpinner) {
    this.rootView = rootView;
    this.commentET = commentET;
    this.commentLayout = commentLayout;
    this.customerServiceSubmit = customerServiceSubmit;
    this.customerServiceTV = customerServiceTV;
    this.drawerLayout = drawerLayout;
    this.emailET = emailET;
    this.emailLayout = emailLayout;
    this.firstNameET = firstNameET;
    this.firstNameLayout = firstNameLayout;
    this.lastNameET = lastNameET;
    this.lastNameLayout = lastNameLayout;
    this.leftDrawer = leftDrawer;
    this.storeSelectionSpinner = storeSelectionSpinner;
    this.storeSelectionTV = storeSelectionTV;
    this.subjectTypeSpinner = subjectTypeSpinner;
  }

  /**
   * Declares DrawerLayout rather than View, so callers can use DrawerLayout methods such as
   * opening or closing a drawer without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so bind gets the DrawerLayout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.customer_service, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field-name order, and the first null ends the block: with both commentET
      // and subjectTypeSpinner missing, the message names commentET.
      id = R.id.commentET;
      TextInputEditText commentET = ViewBindings.findChildViewById(rootView, id);
      if (commentET == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.customerServiceSubmit;
      CustomFontButton customerServiceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceSubmit == null) {
        break missingId;
      }

      id = R.id.customerServiceTV;
      CustomFontTextView customerServiceTV = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTV == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a DrawerLayout throws
      // ClassCastException only after the first four children were found; an earlier missing child
      // gives the NullPointerException instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.emailET;
      TextInputEditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.firstNameET;
      TextInputEditText firstNameET = ViewBindings.findChildViewById(rootView, id);
      if (firstNameET == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameET;
      TextInputEditText lastNameET = ViewBindings.findChildViewById(rootView, id);
      if (lastNameET == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      // If this view is missing, the message shows the resource name of left_drawer, not the field
      // name leftDrawer.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.storeSelectionSpinner;
      Spinner storeSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (storeSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.storeSelectionTV;
      CustomFontTextView storeSelectionTV = ViewBindings.findChildViewById(rootView, id);
      if (storeSelectionTV == null) {
        break missingId;
      }

      id = R.id.subjectTypeSpinner;
      Spinner subjectTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectTypeSpinner == null) {
        break missingId;
      }

      // The root appears twice, cast again for rootView and as drawerLayout from above, so both
      // fields hold one view.
      return new CustomerServiceBinding((DrawerLayout) rootView, commentET, commentLayout,
          customerServiceSubmit, customerServiceTV, drawerLayout, emailET, emailLayout,
          firstNameET, firstNameLayout, lastNameET, lastNameLayout, leftDrawer, storeSelectionSpinner,
          storeSelectionTV, subjectTypeSpinner);
    }
    // id still holds the lookup that failed, because the break skipped all later assignments;
    // getResourceName turns it into the name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
