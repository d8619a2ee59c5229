/*
 * Test host: on a device, OpenCVLoader.initLocal loads the OpenCV library that the OpenCV AAR packs
 * for Android (libopencv_java4), which a host JVM can't load. This shadow loads the same OpenCV
 * 4.10 built for the host instead (bytedeco's opencv with its natives for linux x86_64 or arm64,
 * test dependencies of the tests module), whose JNI functions are those the AAR's org.opencv
 * classes declare. Registered for every test in robolectric.properties.
 */
package com.avast.android.cleaner.core;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.opencv_java;
import org.opencv.android.OpenCVLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(OpenCVLoader.class)
public class OpenCvLoaderShadow {

    @Implementation
    protected static boolean initLocal() {
        Loader.load(opencv_java.class);
        return true;
    }
}
