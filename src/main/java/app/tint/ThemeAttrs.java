/*
 * Holds one shared static int array of nine entries, in a set order.
 */
package app.tint;

public abstract class ThemeAttrs {

  public static final int[] attrs = {
    2130968703,
    2130968704,
    2130969226,
    2130969558,
    2130969581,
    2130969660,
    2130969661,
    2130969662,
    2130969685,
  };

}
