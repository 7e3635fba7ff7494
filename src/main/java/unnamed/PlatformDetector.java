/*
 * Detects the runtime once, during class initialisation, by probing classes by name.
 */
package unnamed;

public abstract class PlatformDetector {
    public static final boolean isRobolectric;
    public static final Class memoryClass;

    public static boolean isRealAndroid() {
        // True only when libcore.io.Memory loaded and Robolectric was not found on the classpath.
        return memoryClass != null && !isRobolectric;
    }

    static {
        Class<?> robolectricClass = null;
        Class<?> classInitializeClass = null;
        try {
            // Any Throwable, not just ClassNotFoundException, counts as the class being absent.
            classInitializeClass = Class.forName("libcore.io.Memory");
        } catch (Throwable th) {
        }
        memoryClass = classInitializeClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable th2) {
        }
        isRobolectric = robolectricClass != null;
    }
}
