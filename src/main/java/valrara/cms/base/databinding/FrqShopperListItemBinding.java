/*
 * Gives typed access to one row of the shopper list: three text views for dates, description and
 * discount, plus an image, under a LinearLayout root. inflate creates the row unattached, adds it
 * to the parent when asked and passes it to bind. bind finds each child by ID and builds the
 * holder only when all four are present; otherwise it throws naming the missing ID.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

public final class FrqShopperListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView frqShopperDates;

  @NonNull
  public final CustomFontTextView frqShopperDescription;

  @NonNull
  public final CustomFontTextView frqShopperDiscount;

  @NonNull
  public final ImageView frqShopperImage;

  private FrqShopperListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView frqShopperDates,
      @NonNull CustomFontTextView frqShopperDescription,
      @NonNull CustomFontTextView frqShopperDiscount, @NonNull ImageView frqShopperImage) {
    this.rootView = rootView;
    this.frqShopperDates = frqShopperDates;
    this.frqShopperDescription = frqShopperDescription;
    this.frqShopperDiscount = frqShopperDiscount;
    this.frqShopperImage = frqShopperImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrqShopperListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row for callers that add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrqShopperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so the returned view is the row itself; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.frq_shopper_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrqShopperListItemBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's ID so that the error can report which child was absent.
    int id;
    // A null lookup leaves the block at once, and later children are not searched.
    missingId: {
      id = R.id.frqShopperDates;
      CustomFontTextView frqShopperDates = ViewBindings.findChildViewById(rootView, id);
      if (frqShopperDates == null) {
        break missingId;
      }

      id = R.id.frqShopperDescription;
      CustomFontTextView frqShopperDescription = ViewBindings.findChildViewById(rootView, id);
      if (frqShopperDescription == null) {
        break missingId;
      }

      id = R.id.frqShopperDiscount;
      CustomFontTextView frqShopperDiscount = ViewBindings.findChildViewById(rootView, id);
      if (frqShopperDiscount == null) {
        break missingId;
      }

      id = R.id.frqShopperImage;
      ImageView frqShopperImage = ViewBindings.findChildViewById(rootView, id);
      if (frqShopperImage == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new FrqShopperListItemBinding((LinearLayout) rootView, frqShopperDates,
          frqShopperDescription, frqShopperDiscount, frqShopperImage);
    }
    // For example, a missing image leaves id at R.id.frqShopperImage, and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
