/*
 * Test host: on a device, OpenCV's Utils.bitmapToMat copies a bitmap's pixels into an RGBA matrix
 * through Android's bitmap library, which the host's OpenCV lacks. This shadow copies them in Java:
 * the matrix gets the bitmap's size, four 8-bit channels, and each pixel's red, green, blue and
 * alpha. Registered for every test in robolectric.properties.
 */
package com.avast.android.cleaner.core;

import android.graphics.Bitmap;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Utils.class)
public class OpenCvBitmapShadow {

    @Implementation
    protected static void bitmapToMat(Bitmap bitmap, Mat mat, boolean unPremultiplyAlpha) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] colors = new int[width * height];
        bitmap.getPixels(colors, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[colors.length * 4];
        for (int i = 0; i < colors.length; i++) {
            rgba[i * 4] = (byte) (colors[i] >> 16);
            rgba[i * 4 + 1] = (byte) (colors[i] >> 8);
            rgba[i * 4 + 2] = (byte) colors[i];
            rgba[i * 4 + 3] = (byte) (colors[i] >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }
}
