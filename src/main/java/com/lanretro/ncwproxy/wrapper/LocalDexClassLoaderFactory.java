/*
 * Builds a LocalDexClassLoader with all four arguments unchanged; DynCollectorLoader uses it on
 * API level 11 or as its fallback.
 */
package com.lanretro.ncwproxy.wrapper;

class LocalDexClassLoaderFactory implements ClassLoaderFactory {

    @Override
    public ClassLoader createClassLoader(String dexPath,
            String optimizedDirectory, String libraryPath, ClassLoader parent) {
        return new LocalDexClassLoader(dexPath, optimizedDirectory, libraryPath, parent);
    }
}
