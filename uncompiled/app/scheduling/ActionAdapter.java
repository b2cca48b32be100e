/*
 * Forwards three callback interfaces to a target and an extra object whose types depend on the
 * method and on kind. d uses kind 0 versus any other, a uses kinds 2 and 3 versus any other, and c
 * ignores kind. Each branch casts both target and extra, so a mismatched pair fails with
 * ClassCastException.
 */
package app.scheduling;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import app.scheduling.m_2;

import app.chat.ChatMessage;
import app.chat.PatternClickHandler;
import app.model3.User2;
import app.ui.binding.ChatItemBinding;
import app.ui.binding.OutgoingTextHolder;
import app.ui.binding.TextItemBinding;

import com.torbenex.live.R;
import com.torbenex.live.features.story.activity.PostActivity;
import com.torbenex.live.features.story.activity.UploadPostActivity;

import java.util.Map;

import app.factory.s_2;

public final class ActionAdapter implements
        c7.b_2.a_2,
        me.o.a_2,
        e9.g_2.b_2 {

    public final int kind;

    public final Object target;
    /**
     * Second argument of the forwarded call, cast per branch like target.
     */
    public final Object extra;

    public ActionAdapter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object d() {
        switch (kind) {
            case 0:
                m_2 scheduler = (m_2) target;
                s_2 job = (s_2) extra;
                // Kind 0 returns whatever scheduler.c.s gives for the job.
                return scheduler.c.s(job);

            default:
                m_2 executorProvider = (m_2) target;
                Map<String, Integer> backendNames = (Map<String, Integer>) extra;
                // Any other kind reports each map entry through executorProvider.i.d with
                // INVALID_PAYLOD, passing the value first and the key last; an empty map reports
                // nothing, and the call returns null.
                for (Map.Entry<String, Integer> entry : backendNames.entrySet()) {
                    executorProvider.i.d(
                            entry.getValue(), x6.c_2.a_2.INVALID_PAYLOD,
                            entry.getKey());
                }
                return null;
        }
    }

    @Override
    public final void a(String textPattern) {
        // The three branches differ only in the binding type cast from target; each resolves a
        // Context from it through q4.f_2.v and hands the tapped pattern to PatternClickHandler.
        switch (kind) {
            case 2: {
                OutgoingTextHolder bind = (OutgoingTextHolder) target;
                ChatMessage chatMessage = (ChatMessage) extra;
                Context context = q4.f_2.v(bind);
                User2 user = chatMessage.adapterCallback.getCurrentUser();
                // A missing current user passes a null username on instead of failing here.
                String username = user != null ? user.getUsername() : null;
                PatternClickHandler.Companion.onPatternClick(context, username, textPattern);
                return;
            }

            case 3: {
                TextItemBinding bind2 = (TextItemBinding) target;
                ChatMessage chatMessage2 = (ChatMessage) extra;
                Context context = q4.f_2.v(bind2);
                User2 user = chatMessage2.adapterCallback.getCurrentUser();
                String username = user != null ? user.getUsername() : null;
                PatternClickHandler.Companion.onPatternClick(context, username, textPattern);
                return;
            }

            default: {
                ChatItemBinding bind3 = (ChatItemBinding) target;
                ChatMessage chatMessage3 = (ChatMessage) extra;
                Context context = q4.f_2.v(bind3);
                User2 user = chatMessage3.adapterCallback.getCurrentUser();
                String username = user != null ? user.getUsername() : null;
                PatternClickHandler.Companion.onPatternClick(context, username, textPattern);
                return;
            }
        }
    }

    @Override
    public final boolean c(MenuItem item) {
        PostActivity receiver = (PostActivity) target;
        f1.i_2 navController = (f1.i_2) extra;
        // The create-post item launches UploadPostActivity through activityResultLauncher and
        // returns false; every other item goes to q4.f_2.P with navController and returns true.
        if (item.getItemId() == R.id.nav_create_post) {
            receiver.activityResultLauncher.a(new Intent(
                    receiver, UploadPostActivity.class));
            return false;
        } else {
            q4.f_2.P(item, navController);
            return true;
        }
    }
}
