/*
 * The concrete link style that TextLinkifier builds, carrying only a colour.
 */
package app.chat2;

public final class LinkColorStyle extends TextLinkifier.LinkStyle {

    public LinkColorStyle(int color) {
        super(color);
    }
}
