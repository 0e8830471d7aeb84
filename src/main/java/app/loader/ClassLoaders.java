/*
 * Creates a DelegateLastClassLoader over the given library path. After the boot classes, it looks
 * in its own path before asking the parent loader.
 */
package app.loader;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {

  public static DelegateLastClassLoader createLoader(
      final ClassLoader parent, final String libraryDir) {
    return new DelegateLastClassLoader(libraryDir, parent);
  }

  public static void doNothing() {}
}
