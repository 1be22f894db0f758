/*
 * Turns a data-binding layout's inflated root view into its binding object. The merged mapper
 * holds a single app mapper, which checks both the requested layout id and the root's tag before
 * it constructs the matching *BindingImpl. The same mapper also turns a root tag back into a
 * layout id, and a BR id into a variable name. Both lookup tables are filled once, in a static
 * initialiser, before any call can reach them.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;

import valrara.cms.base.R;
import valrara.cms.base.databinding.FragmentAddressBindingImpl;
import valrara.cms.base.databinding.FragmentBirthdayBindingImpl;
import valrara.cms.base.databinding.FragmentEmailBindingImpl;
import valrara.cms.base.databinding.FragmentEmailSelectionBindingImpl;
import valrara.cms.base.databinding.FragmentNameBindingImpl;
import valrara.cms.base.databinding.FragmentPhoneBindingImpl;
import valrara.cms.base.databinding.FragmentSecurityQaBindingImpl;

/**
 * The mapper that DataBindingUtil instantiates (the Android Gradle plugin would generate it): it
 * adds the app's mapper, which creates the binding of each data-binding layout from its root tag.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registering the app mapper here means every lookup that goes through MergedDataBinderMapper
     * consults it.
     */
    DataBinderMapperImpl() {
        addMapper(new AppDataBinderMapper());
    }

    /**
     * Maps the registration layouts, whose roots carry the tag "layout/&lt;name&gt;_0", to their
     * *BindingImpl classes.
     */
    private static class AppDataBinderMapper extends DataBinderMapper {
        /**
         * Maps each root tag to its layout id. getLayoutId reads it, and getDataBinder uses it to
         * tell a known layout with a wrong tag apart from a layout this mapper doesn't handle.
         */
        private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
        /**
         * Keyed by BR id rather than by name, so convertBrIdToString needs a single lookup.
         */
        private static final SparseArray<String> BR_NAMES = new SparseArray<>();

        static {
            LAYOUT_IDS.put("layout/fragment_address_0", R.layout.fragment_address);
            LAYOUT_IDS.put("layout/fragment_birthday_0", R.layout.fragment_birthday);
            LAYOUT_IDS.put("layout/fragment_email_0", R.layout.fragment_email);
            LAYOUT_IDS.put("layout/fragment_email_selection_0", R.layout.fragment_email_selection);
            LAYOUT_IDS.put("layout/fragment_name_0", R.layout.fragment_name);
            LAYOUT_IDS.put("layout/fragment_phone_0", R.layout.fragment_phone);
            LAYOUT_IDS.put("layout/fragment_security_qa_0", R.layout.fragment_security_qa);
            // The ids the bindings' setVariable and notifyPropertyChanged use.
            BR_NAMES.put(0, "_all");
            BR_NAMES.put(1, "viewModel");
        }

        /**
         * A binding is built only when the layout id and the tag match the same layout. The tag is
         * an Object, and calling equals on the string literal returns false for a tag that isn't a
         * String. For example, fragment_phone's id with the tag "layout/fragment_name_0" matches
         * no branch and reaches the throw below.
         */
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            // Any root without a tag throws here, before the layout id is even looked at, so this
            // happens for unknown layouts too.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (layoutId == R.layout.fragment_address && "layout/fragment_address_0".equals(tag)) {
                return new FragmentAddressBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_birthday && "layout/fragment_birthday_0".equals(tag)) {
                return new FragmentBirthdayBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_email && "layout/fragment_email_0".equals(tag)) {
                return new FragmentEmailBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_email_selection && "layout/fragment_email_selection_0".equals(tag)) {
                return new FragmentEmailSelectionBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_name && "layout/fragment_name_0".equals(tag)) {
                return new FragmentNameBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_phone && "layout/fragment_phone_0".equals(tag)) {
                return new FragmentPhoneBindingImpl(component, view);
            }
            if (layoutId == R.layout.fragment_security_qa && "layout/fragment_security_qa_0".equals(tag)) {
                return new FragmentSecurityQaBindingImpl(component, view);
            }
            // The layout is one of the seven, but its tag didn't match, so this throws rather than
            // returning null. containsValue scans every entry of the map.
            if (LAYOUT_IDS.containsValue(layoutId)) {
                throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
            }
            // Null means this mapper has no binding for the layout id.
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // None of the data-binding layouts has a <merge> root.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // A null or unknown tag gives 0, which is never a valid resource id. For example,
            // "layout/fragment_email_0" gives R.layout.fragment_email, and "layout/other_0" gives
            // 0.
            Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
            return layoutId == null ? 0 : layoutId;
        }

        @Override
        public String convertBrIdToString(int id) {
            // Gives null for any id not put in the static block, such as 2.
            return BR_NAMES.get(id);
        }
    }
}
