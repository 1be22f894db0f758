/*
 * Binds the featuredrecipestc layout, a LinearLayout root containing a CustomFontTextView and an
 * ImageView, to typed fields. The inflate overloads build or attach the view tree and pass its
 * root to bind, which looks up both children and constructs the binding only when each is present.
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

public final class FeaturedrecipestcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView featuredRecipeDetails;

  @NonNull
  public final ImageView featuredRecipeImage;

  private FeaturedrecipestcBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView featuredRecipeDetails,
      @NonNull ImageView featuredRecipeImage) {
    this.rootView = rootView;
    this.featuredRecipeDetails = featuredRecipeDetails;
    this.featuredRecipeImage = featuredRecipeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedrecipestcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not applied against any container, and the
    // caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedrecipestcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.featuredrecipestc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedrecipestcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The details text is searched before the image, so when both are missing the exception
      // names featuredRecipeDetails.
      CustomFontTextView featuredRecipeDetails = ViewBindings.findChildViewById(rootView, R.id.featuredRecipeDetails);
      if (featuredRecipeDetails == null) {
        id = R.id.featuredRecipeDetails;
        break missingId;
      }
      ImageView featuredRecipeImage = ViewBindings.findChildViewById(rootView, R.id.featuredRecipeImage);
      if (featuredRecipeImage == null) {
        id = R.id.featuredRecipeImage;
        break missingId;
      }
      // Both lookups have succeeded here; the cast needs a LinearLayout root.
      return new FeaturedrecipestcBinding((LinearLayout) rootView, featuredRecipeDetails,
          featuredRecipeImage);
    }
    // For a missing featuredRecipeImage the name comes back in the form
    // package:id/featuredRecipeImage and is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
