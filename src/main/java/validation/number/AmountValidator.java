package validation.number;

/**
 * Checks the amounts typed into the merchant dialogs.
 */
public final class AmountValidator {

    private AmountValidator() {
    }

    /**
     * True when the text reads as a decimal number, such as "200000" or "2.5".
     */
    public static boolean isNumber(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text) != null;
    }
}
