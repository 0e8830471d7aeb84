/*
 * Function mapping a TrackerInfo to its name; other argument types throw ClassCastException.
 */
package app.trackers;

import java.util.function.Function;

public final class NameExtractor implements Function {

  @Override
  public final Object apply(Object tracker) {
    return ((TrackerInfo)tracker).name;
  }

}
