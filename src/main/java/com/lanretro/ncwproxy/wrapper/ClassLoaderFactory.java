/*
 * Defines one method that builds a class loader for a dex path, letting callers swap loading
 * strategies.
 */
package com.lanretro.ncwproxy.wrapper;

interface ClassLoaderFactory {

    ClassLoader createClassLoader(String dexPath, String optimizedDirectory,
            String libraryPath, ClassLoader parent);
}
