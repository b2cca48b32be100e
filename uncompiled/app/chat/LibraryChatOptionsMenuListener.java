package app.chat;

import android.view.View;

import com.skydoves.balloon.Balloon;

/**
 * The show step of Balloon that the shrinker had inlined into ChatOptionsMenuListener (its
 * private showing flags, auto-dismiss delay and posted show runnable), kept word for word apart;
 * the listener calls Balloon.showAlignTop instead. Nothing in the app creates it.
 */
public final class LibraryChatOptionsMenuListener {

    public static void show(Balloon balloon, View view, int left) {
                  if (!balloon.s_3 && !balloon.t) {
                     balloon.s_3 = true;
                     balloon.w.getClass();
                     long duration = balloon.w.v;
                     if (duration != -1L) {
                        balloon.h(duration);
                     }
                     // The view's left edge is read now and passed with the view to the posted
                     // task.
                     view.post(new wj.g_2(balloon, view, balloon, view, left));
                  } else {
                     balloon.w.getClass();
                  }
    }
}
