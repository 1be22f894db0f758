package valrara.cms.base;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * On a device a snackbar lives and dies with its app process. The host runs many tests in one
 * process, and the material library queues every snackbar behind the last one shown, which may
 * belong to an earlier test's screen, and holds a queued one only weakly, so it may be collected
 * before it shows: each test starts with the library's queue empty.
 */
public class FreshSnackbarsPerTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager", true, getClass().getClassLoader());
            Field instance = manager.getDeclaredField("snackbarManager");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
