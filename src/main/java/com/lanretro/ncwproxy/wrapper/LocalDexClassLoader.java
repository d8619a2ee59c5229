package com.lanretro.ncwproxy.wrapper;

import dalvik.system.PathClassLoader;

/**
 * Class loader for a collector file that needs no optimized-dex folder: the runtime reads the file in place.
 */
class LocalDexClassLoader extends PathClassLoader {

    LocalDexClassLoader(String dexPath, String optimizedDirectory, String libraryPath, ClassLoader parent) {
        super(dexPath, libraryPath, parent);
    }
}
