package valrara.cms.base;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Robolectric's ShadowTabHost adds tabs without their indicator views; in its place TabHost runs its own code, as on a device. */
@Implements(TabHost.class)
public class TabHostAsOnDevice extends ShadowViewGroup {

    /** Its TabSpec likewise: the real one keeps the indicator and content that addTab builds the tab from. */
    @Implements(TabHost.TabSpec.class)
    public static class TabSpecAsOnDevice {
    }
}
