/*
 * A LinearLayout that shows whose turn is ongoing and whose is next. The constructor inflates its
 * layout, adds it as the only child and builds the binding, or throws naming the first missing
 * view. setUsernames then writes the two names, read as HTML, into that binding, and detaching
 * removes the inflated child.
 */
package com.torbenex.live.features.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.torbenex.live.R;
import app.files.StringUtils;
import com.torbenex.live.app.image3.ViewUtils;
import com.torbenex.live.app.ui.binding.GameCurrentTurnBinding;
import com.torbenex.live.app.utils.AndroidVersionUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GameCurrentTurnWidget extends LinearLayout {
    public GameCurrentTurnBinding binding;

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public GameCurrentTurnWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // this widget's child.
        View inflate = AndroidVersionUtils.getInflater(this).inflate(R.layout.layout_widget_game_current_turn, this, false);
        addView(inflate);
        // id tracks the lookup in progress, so the exception below names the first missing view;
        // layoutUserTurn is only checked for presence, and the binding keeps the inflated root
        // instead.
        int id = R.id.layoutUserTurn;
        if ((LinearLayoutCompat) ViewUtils.findChildViewById(inflate, R.id.layoutUserTurn) != null) {
            id = R.id.username_next_turn;
            TextView usernameNextTurn = (TextView) ViewUtils.findChildViewById(inflate, R.id.username_next_turn);
            if (usernameNextTurn != null) {
                id = R.id.username_ongoing_turn;
                TextView usernameOngoingTurn = (TextView) ViewUtils.findChildViewById(inflate, R.id.username_ongoing_turn);
                if (usernameOngoingTurn != null) {
                    setBinding(new GameCurrentTurnBinding((LinearLayoutCompat) inflate, usernameNextTurn, usernameOngoingTurn));
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Index 0 is the ongoing turn and index 1 the next. Both lookups happen before any text is
     * set, so a one-element list throws at get(1), is caught and logged, and leaves both views
     * unchanged; a null list passes null to fromHtml for both.
     */
    public final void setUsernames(List<String> usernames) {
        String str = null;
        try {
            String current = usernames != null ? usernames.get(0) : null;
            if (usernames != null) {
                str = usernames.get(1);
            }
            String next = str;
            getBinding().usernameOngoingTurn.setText(StringUtils.fromHtml(current));
            getBinding().usernameNextTurn.setText(StringUtils.fromHtml(next));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws if binding was never set; once the constructor returns, it always has been.
     */
    public final GameCurrentTurnBinding getBinding() {
        GameCurrentTurnBinding gameCurrentTurnBinding = this.binding;
        if (gameCurrentTurnBinding != null) {
            return gameCurrentTurnBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(GameCurrentTurnBinding gameCurrentTurnBinding) {
        Intrinsics.checkNotNullParameter(gameCurrentTurnBinding, "<set-?>");
        this.binding = gameCurrentTurnBinding;
    }

    /**
     * Removes the inflated content before the normal detach handling runs.
     */
    @Override
    public final void onDetachedFromWindow() {
        removeAllViews();
        super.onDetachedFromWindow();
    }
}
