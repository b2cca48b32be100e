package app.reflect;

import java.lang.reflect.AccessibleObject;

import mb.f_2;

public abstract class AccessibilityPatcher {
    public static final AccessibilityPatcher instance;
    static {
        // Picked once at class load from f_2.a; values below 9 get the legacy patcher.
        instance = f_2.a < 9 ?
            new LegacyAccessibilityPatcher():
            new DefaultAccessibilityPatcher();
    }

    public abstract void makeAccessible(AccessibleObject obj);
}
