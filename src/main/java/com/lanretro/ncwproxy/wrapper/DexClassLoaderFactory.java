/*
 * Builds the platform's standard DexClassLoader and passes the dex path, output directory, native
 * library path and parent loader through unchanged.
 */
package com.lanretro.ncwproxy.wrapper;

import dalvik.system.DexClassLoader;

class DexClassLoaderFactory implements ClassLoaderFactory {

    @Override
    public ClassLoader createClassLoader(String dexPath,
            String optimizedDirectory, String libraryPath,
            ClassLoader parent) {
        return new DexClassLoader(dexPath, optimizedDirectory, libraryPath, parent);
    }
}
