/*
 * Wraps Resources.getQuantityString so callers get a plural string chosen by quantity and filled
 * with format arguments.
 */
package ui.resources;

import android.content.res.Resources;

import hl.i_2;

import java.util.Arrays;

public final class QuantityFormatter {

    public final Resources resources;

    public QuantityFormatter(Resources resources) {
        this.resources = resources;
    }

    public final String formatQuantity(int pluralId, int quantity, Object... formatArgs) {
        // Resources picks the plural form for quantity under the current locale's rules, e.g. 1
        // selects "one" in English, then formats the copied arguments into it.
        String result = resources.getQuantityString(pluralId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
        i_2.e(result, "resources.getQuantityStr\u2026d, quantity, *formatArgs)");
        return result;
    }
}
