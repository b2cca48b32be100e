/*
 * Holds the state of a Balloon popup: the popup itself, its context and lifecycle owner, a
 * listener that receives a picked item string, and a static instance slot.
 */
package app.dialog;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.Balloon;

public final class BalloonHelper {
    public static BalloonHelper instance;
    public static final Companion Companion = new Companion();
    public Balloon balloon;
    public BalloonListener mListener;
    public Context context;
    public LifecycleOwner lifecycleOwner;

    public static interface BalloonListener {
        public abstract void onItemPicked(String str);
    }

    public static final class Companion {
    }
}
