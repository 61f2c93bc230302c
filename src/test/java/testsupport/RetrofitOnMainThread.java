package testsupport;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Makes Retrofit hand replies to the main looper, as it does on a device. Retrofit picks its
 * platform once, from java.vm.name ("Dalvik" on a device), and on a plain JVM would call back on
 * OkHttp's threads. Runs in each Robolectric sandbox before a test; OkHttp's own platform is left
 * to the real JVM name.
 */
public class RetrofitOnMainThread implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, RetrofitOnMainThread.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }
}
