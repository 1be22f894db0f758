package valrara.cms.base;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * On a device Retrofit hands enqueue() callbacks to the main thread, which it decides by the VM's
 * name. The host's JVM is named otherwise, so before the app first uses Retrofit in a Robolectric
 * sandbox, Retrofit is set up there as it is on a device.
 */
public class RetrofitAsOnDevice implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
