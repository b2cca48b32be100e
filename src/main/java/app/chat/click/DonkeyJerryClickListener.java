/*
 * Click listener that reports a tap on the millionaire character view under one of two character
 * names, chosen once at construction by an integer selector. onClick forwards the tapped view and
 * that name to the shared MillionaireCharacterView, so one class serves two buttons.
 */
package app.chat.click;

import android.view.View;

import com.torbenex.live.features.chat.view.millionaire.MillionaireCharacterView;

import hl.i_2;

public final class DonkeyJerryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Selector 0 maps to "donkey"; every other value, including 1 or a negative number, falls
        // to default and maps to "jerry".
        switch (selector) {
            case 0:
                {
                    MillionaireCharacterView characterView = this.characterView;
                    int ZERO_INDEX = MillionaireCharacterView.ZERO_INDEX;
                    i_2.f(characterView, "this$0");
                    i_2.e(view, "it");
                    characterView.onCharacterClick(view, "donkey");
                    return;
                }
            default:
                {
                    MillionaireCharacterView characterView = this.characterView;
                    int ZERO_INDEX = MillionaireCharacterView.ZERO_INDEX;
                    i_2.f(characterView, "this$0");
                    i_2.e(view, "it");
                    characterView.onCharacterClick(view, "jerry");
                    return;
                }
        }
    }

    /**
     * Fixed at construction; only whether it equals 0 matters.
     */
    public final int selector;
    public final MillionaireCharacterView characterView;

    public DonkeyJerryClickListener(MillionaireCharacterView characterView, int selector) {
        this.selector = selector;
        this.characterView = characterView;
    }
}
