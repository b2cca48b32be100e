package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base exception for a fragment policy violation; keeps the fragment involved.
 */
public abstract class FragmentViolation extends RuntimeException {
    /**
     * Keeps the fragment that caused the violation; a null fragment is rejected.
     */
    public FragmentViolation(Fragment fragment, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
