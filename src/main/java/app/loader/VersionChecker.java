/*
 * Reports a module's local version and the version available remotely.
 */
package app.loader;

import android.content.Context;

public interface VersionChecker {
  int getLocalVersion(final Context context, final String className);

  int getRemoteVersion(final Context context, final String url, final boolean appName);
}
