/*
 * Wraps the views of the store_detail_layout layout in typed fields. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and then call bind.
 * bind looks up sixteen required children by resource ID in a fixed order and casts the root to
 * DrawerLayout partway through. The first child that is not found ends the lookups and raises a
 * NullPointerException naming its ID, so a returned binding always has every field set.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

/**
 * Fields are final and filled once from bind, so the binding keeps pointing at the views found at
 * bind time.
 */
public final class StoreDetailLayoutBinding implements ViewBinding {
    /**
     * Private backing for getRoot(); it is also the object stored in drawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final valrara.cms.base.views.widgets.CustomFontTextView addressLine1;

    @NonNull
    public final valrara.cms.base.views.widgets.CustomFontTextView addressLine2;

    @NonNull
    public final valrara.cms.base.views.widgets.CustomFontTextView addressLine3;

    @NonNull
    public final valrara.cms.base.views.widgets.CustomFontTextView addressTitle;

    @NonNull
    public final ImageButton callButton;

    /**
     * Not looked up by ID: bind casts the root view itself, so this is the same instance that
     * getRoot() returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout flagsList;

    @NonNull
    public final ImageButton homeStoreButton;

    /**
     * Bound from the ID left_drawer, while the field name has no underscore; search the layout for
     * left_drawer when renaming.
     */
    @NonNull
    public final ListView leftDrawer;

    @NonNull
    public final ImageButton navigationButton;

    @NonNull
    public final valrara.cms.base.views.widgets.CustomFontTextView storeDetailDay;

    @NonNull
    public final valrara.cms.base.views.widgets.CustomFontTextView storeDetailHours;

    @NonNull
    public final RelativeLayout storeDetailHoursTestList;

    @NonNull
    public final RelativeLayout storeDetailLayout;

    @NonNull
    public final LinearLayout storeDetailTable;

    @NonNull
    public final ImageView storeimage;

    @NonNull
    public final ImageButton urlButton;

    /**
     * Parameters follow the order in which bind passes them. Adding a view means keeping this
     * list, the fields and the return in bind in step.
     */
    private StoreDetailLayoutBinding(@NonNull DrawerLayout rootView,
                                     @NonNull valrara.cms.base.views.widgets.CustomFontTextView addressLine1,
                                     @NonNull valrara.cms.base.views.widgets.CustomFontTextView addressLine2,
                                     @NonNull valrara.cms.base.views.widgets.CustomFontTextView addressLine3,
                                     @NonNull valrara.cms.base.views.widgets.CustomFontTextView addressTitle,
                                     @NonNull ImageButton callButton, @NonNull DrawerLayout drawerLayout,
                                     @NonNull LinearLayout flagsList, @NonNull ImageButton homeStoreButton,
                                     @NonNull ListView leftDrawer, @NonNull ImageButton navigationButton,
                                     @NonNull valrara.cms.base.views.widgets.CustomFontTextView storeDetailDay,
                                     @NonNull valrara.cms.base.views.widgets.CustomFontTextView storeDetailHours,
                                     @NonNull RelativeLayout storeDetailHoursTestList,
                                     @NonNull RelativeLayout storeDetailLayout,
                                     @NonNull LinearLayout storeDetailTable, @NonNull ImageView storeimage,
                                     @NonNull ImageButton urlButton) {
        this.rootView = rootView;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.addressLine3 = addressLine3;
        this.addressTitle = addressTitle;
        this.callButton = callButton;
        this.drawerLayout = drawerLayout;
        this.flagsList = flagsList;
        this.homeStoreButton = homeStoreButton;
        this.leftDrawer = leftDrawer;
        this.navigationButton = navigationButton;
        this.storeDetailDay = storeDetailDay;
        this.storeDetailHours = storeDetailHours;
        this.storeDetailHoursTestList = storeDetailHoursTestList;
        this.storeDetailLayout = storeDetailLayout;
        this.storeDetailTable = storeDetailTable;
        this.storeimage = storeimage;
        this.urlButton = urlButton;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // The return type is narrowed from View to DrawerLayout, so callers can use drawer methods
        // without a cast.
        return rootView;
    }

    @NonNull
    public static StoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root carries no parent-derived layout params and is not
        // attached; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here so the inflater returns the layout's root.
        // Attaching is done by hand below.
        View root = inflater.inflate(R.layout.store_detail_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreDetailLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and can name the
        // missing view in the exception below.
        int id;
        // Each step sets id, searches, and breaks on null. For example, if addressLine3 is absent,
        // id stays R.id.addressLine3 and the remaining thirteen lookups never run.
        missingId: {
            id = R.id.addressLine1;
            valrara.cms.base.views.widgets.CustomFontTextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine1 == null) {
                break missingId;
            }

            id = R.id.addressLine2;
            valrara.cms.base.views.widgets.CustomFontTextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine2 == null) {
                break missingId;
            }

            id = R.id.addressLine3;
            valrara.cms.base.views.widgets.CustomFontTextView addressLine3 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine3 == null) {
                break missingId;
            }

            id = R.id.addressTitle;
            valrara.cms.base.views.widgets.CustomFontTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            id = R.id.callButton;
            ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            // This cast comes after the first five lookups. A root that is not a DrawerLayout but
            // lacks one of those five children therefore reports a missing view instead of a
            // ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.flagsList;
            LinearLayout flagsList = ViewBindings.findChildViewById(rootView, id);
            if (flagsList == null) {
                break missingId;
            }

            id = R.id.homeStoreButton;
            ImageButton homeStoreButton = ViewBindings.findChildViewById(rootView, id);
            if (homeStoreButton == null) {
                break missingId;
            }

            id = R.id.left_drawer;
            ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }

            id = R.id.navigationButton;
            ImageButton navigationButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationButton == null) {
                break missingId;
            }

            id = R.id.storeDetailDay;
            valrara.cms.base.views.widgets.CustomFontTextView storeDetailDay = ViewBindings.findChildViewById(rootView, id);
            if (storeDetailDay == null) {
                break missingId;
            }

            id = R.id.storeDetailHours;
            valrara.cms.base.views.widgets.CustomFontTextView storeDetailHours = ViewBindings.findChildViewById(rootView, id);
            if (storeDetailHours == null) {
                break missingId;
            }

            id = R.id.storeDetailHoursTestList;
            RelativeLayout storeDetailHoursTestList = ViewBindings.findChildViewById(rootView, id);
            if (storeDetailHoursTestList == null) {
                break missingId;
            }

            id = R.id.storeDetailLayout;
            RelativeLayout storeDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeDetailLayout == null) {
                break missingId;
            }

            id = R.id.storeDetailTable;
            LinearLayout storeDetailTable = ViewBindings.findChildViewById(rootView, id);
            if (storeDetailTable == null) {
                break missingId;
            }

            id = R.id.storeimage;
            ImageView storeimage = ViewBindings.findChildViewById(rootView, id);
            if (storeimage == null) {
                break missingId;
            }

            id = R.id.urlButton;
            ImageButton urlButton = ViewBindings.findChildViewById(rootView, id);
            if (urlButton == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The root is cast again for the
            // rootView parameter, which gives the same object as drawerLayout.
            return new StoreDetailLayoutBinding((DrawerLayout) rootView, addressLine1, addressLine2,
                    addressLine3, addressTitle, callButton, drawerLayout, flagsList, homeStoreButton,
                    leftDrawer, navigationButton, storeDetailDay, storeDetailHours,
                    storeDetailHoursTestList, storeDetailLayout, storeDetailTable, storeimage, urlButton);
        }
        // getResourceName returns the package:type/entry form, so the message ends in
        // ":id/urlButton" when that button is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced, so callers that
        // catch only other exception types will not see this failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
