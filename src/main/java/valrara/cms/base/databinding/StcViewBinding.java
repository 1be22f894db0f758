/*
 * Holds typed references to the views of the stc_view layout so callers reach them without
 * repeated ID lookups. Both inflate overloads lead into bind. bind treats the given view as a
 * DrawerLayout root, finds five required children by resource ID and passes everything to the
 * private constructor. If any child is not found, bind throws before an object exists, so every
 * public field is non-null once an instance is returned.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;

public final class StcViewBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root itself rather than
     * looking up a child.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ListView leftDrawer;

    @NonNull
    public final valrara.cms.base.views.widgets.CustomFontTextView noFlyerView;

    @NonNull
    public final valrara.cms.base.views.widgets.TouchImageView stcImageView;

    @NonNull
    public final ProgressBar stcProgress;

    @NonNull
    public final Toolbar toolbar;

    private StcViewBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
                           @NonNull ListView leftDrawer, @NonNull valrara.cms.base.views.widgets.CustomFontTextView noFlyerView,
                           @NonNull valrara.cms.base.views.widgets.TouchImageView stcImageView,
                           @NonNull ProgressBar stcProgress, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.leftDrawer = leftDrawer;
        this.noFlyerView = noFlyerView;
        this.stcImageView = stcImageView;
        this.stcProgress = stcProgress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StcViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root gets no parent-derived layout params and
        // the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StcViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // Attaching stays false here and is done below, so the returned root is the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.stc_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; with a null parent this
            // line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StcViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A break out of this block therefore
        // leaves id naming the first child that was not found, and the later children are never
        // searched.
        missingId: {
            // This cast runs before any child lookup, so a root that is not a DrawerLayout fails
            // with ClassCastException rather than the missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.left_drawer;
            ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }

            id = R.id.noFlyerView;
            valrara.cms.base.views.widgets.CustomFontTextView noFlyerView = ViewBindings.findChildViewById(rootView, id);
            if (noFlyerView == null) {
                break missingId;
            }

            id = R.id.stcImageView;
            valrara.cms.base.views.widgets.TouchImageView stcImageView = ViewBindings.findChildViewById(rootView, id);
            if (stcImageView == null) {
                break missingId;
            }

            id = R.id.stcProgress;
            ProgressBar stcProgress = ViewBindings.findChildViewById(rootView, id);
            if (stcProgress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new StcViewBinding((DrawerLayout) rootView, drawerLayout, leftDrawer, noFlyerView,
                    stcImageView, stcProgress, toolbar);
        }
        // getResourceName yields the package:type/entry form, so a missing toolbar gives a message
        // ending in ":id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
