package app.ui.corner;

import java.util.EnumSet;

/**
 * Declaration order fixes each ordinal(), so reordering the constants changes them.
 */
public enum Corner {
  /**
   * The Top Left corner.
   */
  TOP_LEFT,
  /**
   * The Top Right corner.
   */
  TOP_RIGHT,
  /**
   * The Bottom Left corner.
   */
  BOTTOM_LEFT,
  /**
   * The Bottom Right corner.
   */
  BOTTOM_RIGHT,
  ;

  static {
    EnumSet.allOf(Corner.class);
    EnumSet.of(TOP_LEFT, TOP_RIGHT);
  }
}
