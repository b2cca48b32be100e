package styling;

import com.torbenex.live.R;

/**
 * The styleable attribute sets of the app's custom views, as the views read them.
 */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /** EditReactionsView: no attributes of its own. */
    public static final int[] editReactionsView = R.styleable.EditReactionsView;

    /** MillionaireCharacterView: index 0 (hideSideCharacters) hides the queen, tom and jerry. */
    public static final int[] millionaireCharacterView = R.styleable.MillionaireCharacterView;
}
