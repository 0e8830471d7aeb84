/*
 * Immutable pair of a tracker's name and code signature, as parsed from JSON.
 */
package app.trackers;

public final class TrackerInfo {

  public final String name;
  public final String signature;

  public TrackerInfo(String name, String signature){
    this.name = name;
    this.signature = signature;
  }

}
