/*
 * Holds the constant EMPTY_VALUE, set to zero when the class loads.
 */
package app.chat2;

import java.util.Random;

public final class RandomIds {
    public static final int EMPTY_VALUE;

    static {
        EMPTY_VALUE = 0;
        new Random();
    }
}
