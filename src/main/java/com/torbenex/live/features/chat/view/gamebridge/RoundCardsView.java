/*
 * A LinearLayout that draws one card image per BridgeCommand; showCards rebuilds its children on
 * every call and sizes the highest card larger than the rest.
 */
package com.torbenex.live.features.chat.view.gamebridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bridge.BridgeCommand;
import app.files.StringUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RoundCardsView extends LinearLayout {
    /**
     * Set from the constructor's non-null argument; the null checks in showCards only fire if it
     * is later cleared.
     */
    public Context context;

    public RoundCardsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNull(context);
        this.context = context;
    }

    /**
     * Every call first removes all children, so a null or empty list leaves the view empty. Each
     * command then adds an ImageView showing the resource from getCard(), in list order. An
     * exception mid-loop is swallowed, so cards added before it stay and the rest are skipped.
     */
    public final void showCards(ArrayList<BridgeCommand> arrayList) {
        try {
            removeAllViews();
            if (arrayList != null) {
                for (BridgeCommand bridgeCommand : arrayList) {
                    Context context = this.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(bridgeCommand.getCard());
                    ViewGroup.LayoutParams layoutParams;
                    // The highest card is drawn larger than the others.
                    if (bridgeCommand.isHighest()) {
                        Context context2 = this.context;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        // The highest card is 60 by 70 dp, 10 dp larger in each dimension than the
                        // 50 by 60 dp used for the others.
                        int width = StringUtils.dpToPx(context2, 60);
                        Context context3 = this.context;
                        if (context3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        int height = StringUtils.dpToPx(context3, 70);
                        layoutParams = new ViewGroup.LayoutParams(width, height);
                    } else {
                        Context context4 = this.context;
                        if (context4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        int width = StringUtils.dpToPx(context4, 50);
                        Context context5 = this.context;
                        if (context5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        int height = StringUtils.dpToPx(context5, 60);
                        layoutParams = new ViewGroup.LayoutParams(width, height);
                    }
                    // These are plain ViewGroup.LayoutParams, so LinearLayout converts them on
                    // addView and the cards get no margins or weight.
                    imageView.setLayoutParams(layoutParams);
                    addView(imageView);
                }
            }
        } catch (Exception unused) {
        }
    }
}
