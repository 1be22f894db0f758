/*
 * Wraps the store_detail_layout_revision view tree in a holder with typed fields. inflate builds
 * the tree from that layout and passes the root to bind. bind finds nineteen required children by
 * id and then calls the private constructor, which stores them beside the root in public final
 * fields. bind either returns a complete holder or throws naming the first id it could not find,
 * so a caller never receives a holder with an unset field. The root must be a LinearLayout,
 * because bind casts it before constructing the holder.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

/**
 * Every public field is set once an instance exists, because the private constructor is only
 * called from bind after each lookup has returned a view.
 */
public final class StoreDetailLayoutRevisionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types match what bind assigns from the generic findChildViewById call. If the layout
   * gives an id a view of another class, that assignment throws ClassCastException inside bind.
   */
  @NonNull
  public final CustomFontTextView addressST;

  @NonNull
  public final CustomFontTextView amenitiesST;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final LinearLayout flagsList;

  @NonNull
  public final CustomFontButton homeStoreButton;

  @NonNull
  public final CustomFontTextView homeStoreST;

  @NonNull
  public final ProgressBar mapProgressBar;

  @NonNull
  public final FrameLayout mapframe;

  @NonNull
  public final CustomFontTextView storeDetailAddress;

  @NonNull
  public final LinearLayout storeDetailAddressLayout;

  @NonNull
  public final LinearLayout storeDetailAmenityLayout;

  @NonNull
  public final CustomFontTextView storeDetailCityStateZip;

  @NonNull
  public final CustomFontTextView storeDetailDay;

  @NonNull
  public final LinearLayout storeDetailHomeStoreLayout;

  @NonNull
  public final CustomFontTextView storeDetailHours;

  /**
   * This is a RelativeLayout while the other container fields are LinearLayout, so code that
   * treats the layouts alike must use this type.
   */
  @NonNull
  public final RelativeLayout storeDetailHoursTestList;

  @NonNull
  public final CustomFontTextView storeDetailPhone;

  @NonNull
  public final LinearLayout storeDetailStoreHoursLayout;

  @NonNull
  public final CustomFontTextView storeHoursST;

  /**
   * Stores references only and checks nothing, since bind has already rejected every null before
   * calling it.
   */
  private StoreDetailLayoutRevisionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView addressST, @NonNull CustomFontTextView amenitiesST,
      @NonNull LinearLayout emptyListLayout, @NonNull LinearLayout flagsList,
      @NonNull CustomFontButton homeStoreButton, @NonNull CustomFontTextView homeStoreST,
      @NonNull ProgressBar mapProgressBar, @NonNull FrameLayout mapframe,
      @NonNull CustomFontTextView storeDetailAddress,
      @NonNull LinearLayout storeDetailAddressLayout,
      @NonNull LinearLayout storeDetailAmenityLayout,
      @NonNull CustomFontTextView storeDetailCityStateZip, @NonNull CustomFontTextView storeDetailDay,
      @NonNull LinearLayout storeDetailHomeStoreLayout, @NonNull CustomFontTextView storeDetailHours,
      @NonNull RelativeLayout storeDetailHoursTestList, @NonNull CustomFontTextView storeDetailPhone,
      @NonNull LinearLayout storeDetailStoreHoursLayout, @NonNull CustomFontTextView storeHoursST) {
    this.rootView = rootView;
    this.addressST = addressST;
    this.amenitiesST = amenitiesST;
    this.emptyListLayout = emptyListLayout;
    this.flagsList = flagsList;
    this.homeStoreButton = homeStoreButton;
    this.homeStoreST = homeStoreST;
    this.mapProgressBar = mapProgressBar;
    this.mapframe = mapframe;
    this.storeDetailAddress = storeDetailAddress;
    this.storeDetailAddressLayout = storeDetailAddressLayout;
    this.storeDetailAmenityLayout = storeDetailAmenityLayout;
    this.storeDetailCityStateZip = storeDetailCityStateZip;
    this.storeDetailDay = storeDetailDay;
    this.storeDetailHomeStoreLayout = storeDetailHomeStoreLayout;
    this.storeDetailHours = storeDetailHours;
    this.storeDetailHoursTestList = storeDetailHoursTestList;
    this.storeDetailPhone = storeDetailPhone;
    this.storeDetailStoreHoursLayout = storeDetailStoreHoursLayout;
    this.storeHoursST = storeHoursST;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get LinearLayout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): with no parent, the inflater has no container
   * to build LayoutParams from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static StoreDetailLayoutRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailLayoutRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams of the parent's
    // type from the root's layout_ attributes, while leaving the actual attachment to the next
    // step.
    View root = inflater.inflate(R.layout.store_detail_layout_revision, parent, false);
    // The parent is only used here after inflation, so attachToParent true needs a non-null
    // parent; with null, the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was added. A root attached here that lacks a
    // required child still throws, but it is already in parent by then.
    return bind(root);
  }

  /**
   * Accepts any view holding this layout's children, not only one made by inflate. The root is
   * cast to LinearLayout only when the holder is built, so a root of another type fails with
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static StoreDetailLayoutRevisionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // The return inside this block is the only way out on success. Code after the block therefore
    // runs only after a break, when id still holds the id that was not found.
    missingId: {
      // Lookups follow field-name order, and only the first absent view is reported. If both
      // amenitiesST and storeHoursST were missing, amenitiesST fails first and is the only name in
      // the message.
      id = R.id.addressST;
      CustomFontTextView addressST = ViewBindings.findChildViewById(rootView, id);
      if (addressST == null) {
        break missingId;
      }

      id = R.id.amenitiesST;
      CustomFontTextView amenitiesST = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesST == null) {
        break missingId;
      }

      id = R.id.emptyListLayout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.flagsList;
      LinearLayout flagsList = ViewBindings.findChildViewById(rootView, id);
      if (flagsList == null) {
        break missingId;
      }

      id = R.id.homeStoreButton;
      CustomFontButton homeStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreButton == null) {
        break missingId;
      }

      id = R.id.homeStoreST;
      CustomFontTextView homeStoreST = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreST == null) {
        break missingId;
      }

      id = R.id.mapProgressBar;
      ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.mapframe;
      FrameLayout mapframe = ViewBindings.findChildViewById(rootView, id);
      if (mapframe == null) {
        break missingId;
      }

      id = R.id.storeDetailAddress;
      CustomFontTextView storeDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailAddress == null) {
        break missingId;
      }

      id = R.id.storeDetailAddressLayout;
      LinearLayout storeDetailAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailAddressLayout == null) {
        break missingId;
      }

      id = R.id.storeDetailAmenityLayout;
      LinearLayout storeDetailAmenityLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailAmenityLayout == null) {
        break missingId;
      }

      id = R.id.storeDetailCityStateZip;
      CustomFontTextView storeDetailCityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailCityStateZip == null) {
        break missingId;
      }

      id = R.id.storeDetailDay;
      CustomFontTextView storeDetailDay = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailDay == null) {
        break missingId;
      }

      id = R.id.storeDetailHomeStoreLayout;
      LinearLayout storeDetailHomeStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailHomeStoreLayout == null) {
        break missingId;
      }

      id = R.id.storeDetailHours;
      CustomFontTextView storeDetailHours = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailHours == null) {
        break missingId;
      }

      id = R.id.storeDetailHoursTestList;
      RelativeLayout storeDetailHoursTestList = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailHoursTestList == null) {
        break missingId;
      }

      id = R.id.storeDetailPhone;
      CustomFontTextView storeDetailPhone = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailPhone == null) {
        break missingId;
      }

      id = R.id.storeDetailStoreHoursLayout;
      LinearLayout storeDetailStoreHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailStoreHoursLayout == null) {
        break missingId;
      }

      id = R.id.storeHoursST;
      CustomFontTextView storeHoursST = ViewBindings.findChildViewById(rootView, id);
      if (storeHoursST == null) {
        break missingId;
      }

      // All nineteen children exist at this point, so the constructor receives no nulls; the
      // LinearLayout cast of the root happens only now.
      return new StoreDetailLayoutRevisionBinding((LinearLayout) rootView, addressST, amenitiesST,
          emptyListLayout, flagsList, homeStoreButton, homeStoreST, mapProgressBar, mapframe,
          storeDetailAddress, storeDetailAddressLayout, storeDetailAmenityLayout,
          storeDetailCityStateZip, storeDetailDay, storeDetailHomeStoreLayout, storeDetailHours,
          storeDetailHoursTestList, storeDetailPhone, storeDetailStoreHoursLayout, storeHoursST);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for an absent view, and the message carries the
    // resolved id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
