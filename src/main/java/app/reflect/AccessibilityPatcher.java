package app.reflect;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

public abstract class AccessibilityPatcher {
    public static final AccessibilityPatcher instance;
    static {
        // Picked once at class load from the major Java version; values below 9 get the legacy patcher.
        instance = JavaVersion.getMajorJavaVersion() < 9 ?
            new LegacyAccessibilityPatcher():
            new DefaultAccessibilityPatcher();
    }

    public abstract void makeAccessible(AccessibleObject obj);
}
