package app.reflect;

import java.lang.reflect.AccessibleObject;

/** The patcher for Java versions below 9 (Android reports one), where setAccessible is enough. */
final class LegacyAccessibilityPatcher extends AccessibilityPatcher {
    @Override
    public void makeAccessible(AccessibleObject obj) {
        obj.setAccessible(true);
    }
}
