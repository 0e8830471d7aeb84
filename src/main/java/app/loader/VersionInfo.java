/*
 * Mutable result holding a status code and the local and remote versions, all starting at 0.
 */
package app.loader;

public final class VersionInfo {
  public int status = 0;
  public int localVersion = 0;
  public int remoteVersion = 0;

  public VersionInfo() {}

  public VersionInfo(final int ignored) {}
}
