/*
 * Holds one fixed set of bubble measurements: the constructor copies its thirteen int arguments
 * into public final fields, and because every field is final nothing can change them afterwards,
 * so readers use the fields directly with no getters.
 */
package bralenor;

/**
 * Sizes and colours of a reactions bubble, all in pixels (colours as ARGB ints), read once from
 * resources by the view that draws the bubble. reactionsColumns is how many reactions fit in a
 * row.
 */
public final class ReactionsViewStyle {
    public final int backgroundColor;
    public final int borderColor;
    public final int horizontalPadding;
    public final int itemSize;
    public final int bubbleHeight;
    public final int bubbleRadius;
    /**
     * The large and small tail bubbles are each described by the same three values, a CyOffset, a
     * radius and an offset, kept in the same order in both groups.
     */
    public final int largeTailBubbleCyOffset;
    public final int largeTailBubbleRadius;
    public final int largeTailBubbleOffset;
    public final int smallTailBubbleCyOffset;
    public final int smallTailBubbleRadius;
    public final int smallTailBubbleOffset;
    public final int reactionsColumns;

    /**
     * All thirteen parameters are ints taken by position in field order, so two swapped arguments
     * still compile; each value is stored as given with no range check, so a zero reactionsColumns
     * or a negative size passes through.
     */
    public ReactionsViewStyle(int backgroundColor, int borderColor, int horizontalPadding, int itemSize,
                              int bubbleHeight, int bubbleRadius, int largeTailBubbleCyOffset,
                              int largeTailBubbleRadius, int largeTailBubbleOffset,
                              int smallTailBubbleCyOffset, int smallTailBubbleRadius,
                              int smallTailBubbleOffset, int reactionsColumns) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.horizontalPadding = horizontalPadding;
        this.itemSize = itemSize;
        this.bubbleHeight = bubbleHeight;
        this.bubbleRadius = bubbleRadius;
        this.largeTailBubbleCyOffset = largeTailBubbleCyOffset;
        this.largeTailBubbleRadius = largeTailBubbleRadius;
        this.largeTailBubbleOffset = largeTailBubbleOffset;
        this.smallTailBubbleCyOffset = smallTailBubbleCyOffset;
        this.smallTailBubbleRadius = smallTailBubbleRadius;
        this.smallTailBubbleOffset = smallTailBubbleOffset;
        this.reactionsColumns = reactionsColumns;
    }
}
