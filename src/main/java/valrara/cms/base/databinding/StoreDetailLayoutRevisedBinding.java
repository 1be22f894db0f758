/*
 * Gives typed access to the views of the store_detail_layout_revised layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout detached, optionally add it to the
 * parent, and hand off to bind. bind resolves nineteen required children by resource ID in a fixed
 * order and stops at the first absent one with a NullPointerException that names its ID. Only
 * after every lookup succeeds does it cast the root and call the private constructor, so a
 * returned binding has no null fields.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

/**
 * Every field is final and assigned once, so the binding holds the views that were present when
 * bind ran.
 */
public final class StoreDetailLayoutRevisedBinding implements ViewBinding {
    /**
     * Private root kept for getRoot(). Unlike the other children, it is not found by ID; it is the
     * view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFontTextView addressST;

    @NonNull
    public final CustomFontTextView amenitiesST;

    /**
     * Bound from the ID google_map, while the field uses the camel-case form, so the layout ID and
     * the field are spelled differently.
     */
    @NonNull
    public final FragmentContainerView googleMap;

    /**
     * Typed as CustomFontButton, so the layout must declare that widget class, or a subclass, for
     * this ID. Otherwise the assignment in bind fails with a ClassCastException.
     */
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
    public final CustomFontTextView storeDetailCityStateZip;

    @NonNull
    public final LinearLayout storeDetailHomeStoreLayout;

    @NonNull
    public final CustomFontTextView storeDetailName;

    @NonNull
    public final CustomFontTextView storeDetailPhone;

    @NonNull
    public final LinearLayout storeFlagHolder;

    @NonNull
    public final LinearLayout storeFlagLayout;

    @NonNull
    public final LinearLayout storeHourLayout;

    @NonNull
    public final CustomFontTextView storeHoursST;

    @NonNull
    public final CustomFontTextView testTV;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Argument order matches the call at the end of bind. Adding or removing a view means editing
     * the field list, this signature and that call together.
     */
    private StoreDetailLayoutRevisedBinding(@NonNull LinearLayout rootView,
                                            @NonNull CustomFontTextView addressST,
                                            @NonNull CustomFontTextView amenitiesST,
                                            @NonNull FragmentContainerView googleMap,
                                            @NonNull CustomFontButton homeStoreButton,
                                            @NonNull CustomFontTextView homeStoreST,
                                            @NonNull ProgressBar mapProgressBar,
                                            @NonNull FrameLayout mapframe,
                                            @NonNull CustomFontTextView storeDetailAddress,
                                            @NonNull LinearLayout storeDetailAddressLayout,
                                            @NonNull CustomFontTextView storeDetailCityStateZip,
                                            @NonNull LinearLayout storeDetailHomeStoreLayout,
                                            @NonNull CustomFontTextView storeDetailName,
                                            @NonNull CustomFontTextView storeDetailPhone,
                                            @NonNull LinearLayout storeFlagHolder,
                                            @NonNull LinearLayout storeFlagLayout,
                                            @NonNull LinearLayout storeHourLayout,
                                            @NonNull CustomFontTextView storeHoursST,
                                            @NonNull CustomFontTextView testTV,
                                            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.addressST = addressST;
        this.amenitiesST = amenitiesST;
        this.googleMap = googleMap;
        this.homeStoreButton = homeStoreButton;
        this.homeStoreST = homeStoreST;
        this.mapProgressBar = mapProgressBar;
        this.mapframe = mapframe;
        this.storeDetailAddress = storeDetailAddress;
        this.storeDetailAddressLayout = storeDetailAddressLayout;
        this.storeDetailCityStateZip = storeDetailCityStateZip;
        this.storeDetailHomeStoreLayout = storeDetailHomeStoreLayout;
        this.storeDetailName = storeDetailName;
        this.storeDetailPhone = storeDetailPhone;
        this.storeFlagHolder = storeFlagHolder;
        this.storeFlagLayout = storeFlagLayout;
        this.storeHourLayout = storeHourLayout;
        this.storeHoursST = storeHoursST;
        this.testTV = testTV;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, narrowed from View so callers need no cast.
        return rootView;
    }

    @NonNull
    public static StoreDetailLayoutRevisedBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither a parent nor attachment: the root is inflated without parent-derived layout
        // params and must be added to a hierarchy by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreDetailLayoutRevisedBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater returns the layout root itself. The
        // parent still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.store_detail_layout_revised, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here, so callers must pair
            // attachment with a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreDetailLayoutRevisedBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so that its value at the moment of a break identifies
        // the missing child for the message below.
        int id;
        // Each step stores the ID, searches the tree under rootView, and breaks on null. For
        // example, with mapframe absent, id holds R.id.mapframe and the twelve lookups after it
        // are skipped.
        missingId: {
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

            // The lookup uses google_map while the local is googleMap, so an error for this entry
            // shows google_map in its message.
            id = R.id.google_map;
            FragmentContainerView googleMap = ViewBindings.findChildViewById(rootView, id);
            if (googleMap == null) {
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

            id = R.id.storeDetailCityStateZip;
            CustomFontTextView storeDetailCityStateZip = ViewBindings.findChildViewById(rootView, id);
            if (storeDetailCityStateZip == null) {
                break missingId;
            }

            id = R.id.storeDetailHomeStoreLayout;
            LinearLayout storeDetailHomeStoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeDetailHomeStoreLayout == null) {
                break missingId;
            }

            id = R.id.storeDetailName;
            CustomFontTextView storeDetailName = ViewBindings.findChildViewById(rootView, id);
            if (storeDetailName == null) {
                break missingId;
            }

            id = R.id.storeDetailPhone;
            CustomFontTextView storeDetailPhone = ViewBindings.findChildViewById(rootView, id);
            if (storeDetailPhone == null) {
                break missingId;
            }

            id = R.id.storeFlagHolder;
            LinearLayout storeFlagHolder = ViewBindings.findChildViewById(rootView, id);
            if (storeFlagHolder == null) {
                break missingId;
            }

            id = R.id.storeFlagLayout;
            LinearLayout storeFlagLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeFlagLayout == null) {
                break missingId;
            }

            id = R.id.storeHourLayout;
            LinearLayout storeHourLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeHourLayout == null) {
                break missingId;
            }

            id = R.id.storeHoursST;
            CustomFontTextView storeHoursST = ViewBindings.findChildViewById(rootView, id);
            if (storeHoursST == null) {
                break missingId;
            }

            id = R.id.testTV;
            CustomFontTextView testTV = ViewBindings.findChildViewById(rootView, id);
            if (testTV == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means all nineteen children exist.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root that is not a LinearLayout
            // therefore surfaces as a ClassCastException only when no child is missing.
            return new StoreDetailLayoutRevisedBinding((LinearLayout) rootView, addressST, amenitiesST,
                    googleMap, homeStoreButton, homeStoreST, mapProgressBar, mapframe,
                    storeDetailAddress, storeDetailAddressLayout, storeDetailCityStateZip,
                    storeDetailHomeStoreLayout, storeDetailName, storeDetailPhone, storeFlagHolder,
                    storeFlagLayout, storeHourLayout, storeHoursST, testTV, toolbar);
        }
        // getResourceName gives the package:type/entry form, so a missing testTV yields a message
        // ending in ":id/testTV".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name; no binding object is
        // created on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
