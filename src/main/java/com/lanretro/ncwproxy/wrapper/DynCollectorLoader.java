/*
 * Loads an external collector from a dex or archive file at runtime and gets its CollectorFactory
 * through reflection. loadNcwFactory first checks the file's directory. It then builds a class
 * loader through a factory chosen by API level and hands that loader to createFactory, which calls
 * a static entry method and initializes the result. If that fails, it retries once with a fallback
 * loader factory when one exists. Loading errors reach callers as a CollectorException with code
 * 3, and the class keeps no state between calls.
 */
package com.lanretro.ncwproxy.wrapper;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.lanretro.starmobile.ncw_if.CollectorException;
import com.lanretro.starmobile.ncw_if.CollectorFactory;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Method;
import java.util.Locale;

public class DynCollectorLoader {

    /**
     * Fully qualified class looked up in the loaded dex. It must declare a public static method
     * named by ENTRY_POINT_METHOD that takes a Context.
     */
    private static final String ENTRY_POINT_CLASS = "com.lanretro.smrs.collector.CollectorEntryPoint";

    private static final String ENTRY_POINT_METHOD = "getEngineFactory";

    private static final String DEX_DIR = "optimizedDex";

    private static final String LOG_TAG = "Smrs";

    /**
     * Loads a collector factory using a dex file path.
     */
    public static CollectorFactory loadNcwFactory(File ncw, Context context)
            throws CollectorException {
        CollectorFactory ncwFactory;

        Log.d(LOG_TAG, "Loading collector dex file from directory: " + ncw.getParent());
        File ncwDirectory = new File(ncw.getParent());

        // getClassPath is called only to build this log text, but it still throws when the
        // directory is missing or holds no readable .jar, .apk or .zip file, so such a directory
        // stops loading before any class loader is made.
        Log.d(LOG_TAG, "Creating class loader with classpath: " + getClassPath(ncwDirectory));
        // The dex file's own directory doubles as the optimized-output directory, and no native
        // library path is given. The app's loader is the parent, so the CollectorFactory cast in
        // createFactory is checked against the app's own interface type.
        ClassLoader classLoader = getClassLoaderFactory().createClassLoader(ncw.toString(), ncw.getParent(), null, context.getClassLoader());

        try {
            ncwFactory = createFactory(context, classLoader, ncwDirectory);
        } catch (CollectorException ce) {
            // On API level 11 there is no fallback, and the first error is rethrown. On other
            // levels the local loader is tried once, and an error from that second attempt
            // propagates in place of the original one.
            ClassLoaderFactory fallbackLoaderFactory = getFallbackClassLoaderFactory();
            if (fallbackLoaderFactory != null) {
                classLoader = fallbackLoaderFactory.createClassLoader(ncw.toString(), ncw.getParent(), null, context.getClassLoader());
                ncwFactory = createFactory(context, classLoader, ncwDirectory);
            } else {
                throw ce;
            }
        }

        return ncwFactory;
    }

    /**
     * Returns a classpath containing all JAR files in a directory.
     *
     * @param directory the directory containing JAR files.
     * @return the class path.
     * @throws CollectorException if an error occurs.
     */
    private static String getClassPath(File directory) throws CollectorException {

        // validate directory existence
        if (!directory.exists() || !directory.isDirectory()) {
            // Every error this class raises carries code 3.
            throw new CollectorException("collector directory does not exist or is not a directory: " + directory.getAbsolutePath(),
                    3);
        }

        // get JAR files and other files
        File[] files = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Only readable regular files whose lower-cased name ends in .jar, .apk or .zip
                // count. For example, Collector.APK is kept, but a subdirectory named x.jar is
                // not.
                boolean valid = (!file.isDirectory()) && file.canRead();
                if (valid) {
                    String lowerCasedName = file.getName().toLowerCase(Locale.US);
                    valid = (lowerCasedName.endsWith(".jar") || lowerCasedName.endsWith(".apk") || lowerCasedName.endsWith(".zip"));
                }

                return valid;
            }
        });

        // listFiles returns null on an I/O error. That case skips this check and yields an empty
        // class path instead of throwing.
        if (files != null && files.length == 0) {
            throw new CollectorException("No valid JAR files found in collector directory: " + directory.getAbsolutePath(),
                    3);
        }

        // build the class path
        StringBuffer stringBuffer = new StringBuffer();
        if (files != null) {
            for (File file : files) {
                // The separator goes only between entries, so two files give "a" + pathSeparator +
                // "b" with nothing trailing.
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(File.pathSeparatorChar);
                }

                stringBuffer.append(file.getAbsolutePath());
            }
        }

        return stringBuffer.toString();
    }

    /**
     * Obtains a class loader factory for the OS.
     */
    private static ClassLoaderFactory getClassLoaderFactory() {
        ClassLoaderFactory factory;

        // Level 11 starts with the local loader, and every other level starts with the platform
        // DexClassLoader.
        if (Build.VERSION.SDK_INT == 11) {
            Log.d(LOG_TAG, "Using local dex class loader");
            factory = new LocalDexClassLoaderFactory();
        } else {
            Log.d(LOG_TAG, "Using built-in dex class loader");
            factory = new DexClassLoaderFactory();
        }

        return factory;
    }

    /**
     * Obtains a class loader factory to fall back on, if appropriate.
     */
    private static ClassLoaderFactory getFallbackClassLoaderFactory() {
        ClassLoaderFactory fallbackClassLoaderFactory = null;

        if (Build.VERSION.SDK_INT == 11) {
            // this can only occur on Android 3.0
            // there is no fall back
            Log.d(LOG_TAG, "Already tried local dex class loader, nothing to fall back to");
        } else {
            Log.d(LOG_TAG, "Falling back to local dex class loader");
            fallbackClassLoaderFactory = new LocalDexClassLoaderFactory();
        }

        return fallbackClassLoaderFactory;
    }
    /**
     * Invokes a public static method on a Class passed as Object. Parameter types come from each
     * argument's runtime class, and getMethod needs an exact match, so a method declared with a
     * primitive or supertype parameter is not found. Any failure inside the try, including a null
     * argument, is logged and yields null.
     */
    public Object invokeStaticMethod(Object clazz, String methodName, Object... args){
        Object result = null;
        Class clazz1 = (Class)clazz;
        try {
            // A call with no varargs passes an empty array, which takes this branch and looks up a
            // zero-parameter method. The else branch runs only when null is passed explicitly.
            if(args!=null){
                Class[] types = new Class[args.length];
                int i=0;
                for (Object arg : args)
                    types[i++]=arg.getClass();
                result = clazz1.getMethod(methodName,types).invoke(null,args);
            }else
                result = clazz1.getMethod(methodName).invoke(null);
        }catch (Exception e){
            Log.w(LOG_TAG, "get exception:"+e);
        }
        return result;
    }
    /**
     * Creates a collector factory, given a class loader.
     */
    private static CollectorFactory createFactory(Context context, ClassLoader classLoader, File ncwDirectory)
            throws CollectorException {
        CollectorFactory collectorFactory;

        try {

            Log.d(LOG_TAG, "Loading external class: " + ENTRY_POINT_CLASS);
            Class<?> collectorEntryPointClass = classLoader.loadClass(ENTRY_POINT_CLASS);

            Log.d(LOG_TAG, "Getting method: " + ENTRY_POINT_METHOD);
            Method getEngineFactoryMethod = collectorEntryPointClass.getMethod(ENTRY_POINT_METHOD, new Class[]{Context.class});

            Log.d(LOG_TAG, "Calling method");
            // The receiver is null because the entry method is static. A result that is not a
            // CollectorFactory fails the cast and is wrapped below.
            collectorFactory = (CollectorFactory) getEngineFactoryMethod.invoke(null, new Object[]{context});

            // The factory is initialized before it is returned. An exception from createInstance
            // is wrapped like any loading error, so a factory that fails to start never reaches
            // the caller.
            collectorFactory.createInstance();
        } catch (ClassNotFoundException cnfe) {
            throw wrapReflectionException(cnfe, ncwDirectory);
        } catch (SecurityException se) {
            throw wrapReflectionException(se, ncwDirectory);
        } catch (ClassCastException cce) {
            throw wrapReflectionException(cce, ncwDirectory);
        } catch (LinkageError le) {
            throw wrapReflectionException(le, ncwDirectory);
        } catch (Exception e) {
            throw wrapReflectionException(e, ncwDirectory);
        }

        return collectorFactory;
    }

    /**
     * Wraps an exception as a collector exception.
     */
    private static CollectorException wrapReflectionException(Throwable throwable, File ncwDirectory) {
        // The message names the directory, and the original throwable is kept as the cause.
        return new CollectorException("Error loading or creating collector from directory " + ncwDirectory.getAbsolutePath(),
                throwable, 3);
    }

    /**
     * Deletes contents of a directory.
     *
     * Returns true on success.
     */
    private static boolean deleteDirectoryContents(File directory) {
        // Works depth-first, emptying each subdirectory before deleting it. The first failure
        // stops the walk and returns false, leaving later entries in place. The given directory
        // itself is kept, and a null listing counts as success.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    boolean success = deleteDirectoryContents(child);
                    if (!success) {
                        return false;
                    }
                }

                boolean success = child.delete();
                if (!success) {
                    Log.w(LOG_TAG, "Failed to delete file: " + child.getAbsolutePath());
                    return false;
                }
            }
        }

        return true;
    }
}
