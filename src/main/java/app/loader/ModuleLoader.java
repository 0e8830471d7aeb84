/*
 * Contract for loading a module, using a VersionChecker and returning version results.
 */
package app.loader;

import android.content.Context;

public interface ModuleLoader {
  VersionInfo loadModule(final Context context, final String remoteUrl, final VersionChecker vck);
}
