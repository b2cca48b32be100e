package app.reflect;

import java.lang.reflect.AccessibleObject;

/** The patcher for Java 9 and later; reflective access to the app's own classes stays open there. */
final class DefaultAccessibilityPatcher extends AccessibilityPatcher {
    @Override
    public void makeAccessible(AccessibleObject obj) {
        obj.setAccessible(true);
    }
}
