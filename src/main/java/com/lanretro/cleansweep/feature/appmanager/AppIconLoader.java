package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lanretro.cleansweep.R;
import com.lanretro.symlog.SymLog;

import java.lang.ref.WeakReference;

/**
 * Loads an app's icon scaled and centered into a square sized by a dimension resource, with a
 * placeholder when the package isn't found.
 */
class AppIconLoader {

    /**
     * Weak so the placeholder can be collected once no view uses it; it is reloaded on the next
     * request.
     */
    private WeakReference<Drawable> cachedPlaceholder;
    private Context context;

    AppIconLoader(Context context) {
        // Use application context for all operations
        this.context = context.getApplicationContext();
    }

    /**
     * This method returns a placeholder icon drawable which will be cached until there is
     * no reference to it.
     */
    private Drawable getPlaceholderIcon() {
        Drawable placeHolder = null;
        if (cachedPlaceholder != null) {
            placeHolder = cachedPlaceholder.get();
        }
        if (placeHolder == null) {
            placeHolder = android.support.v4.content.res.ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.ic_placeholder, null);
            // cache the place holder
            cachedPlaceholder = new WeakReference<>(placeHolder);
        }
        return placeHolder;
    }

    Drawable getAppIcon(String pkgName, int sizeDimenId) {
        Drawable result = null;
        Bitmap icon = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable temp = packageManager.getApplicationIcon(pkgName);
            // A bitmap icon is used directly; any other drawable is rendered onto a new bitmap at
            // its intrinsic size.
            if (temp instanceof BitmapDrawable) {
                icon = ((BitmapDrawable) temp).getBitmap();
            } else {
                // Handle non-bitmap drawable, like a vector drawable
                final int w = temp.getIntrinsicWidth();
                final int h = temp.getIntrinsicHeight();
                icon = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(icon);
                temp.setBounds(new Rect(0, 0, w, h));
                temp.draw(canvas);
            }
        } catch (PackageManager.NameNotFoundException e) {
            SymLog.logError("AppIconHelper",
                    "Exception: app icon not found for " + pkgName);
        }

        // icon stays null only when the package was not found.
        if (icon == null) {
            result = getPlaceholderIcon();
        } else {
            // Scale the icon to specified size
            int dimension = (int)context.getResources().getDimension(
                    sizeDimenId);
            int width = icon.getWidth();
            int height = icon.getHeight();
            Rect src = new Rect(0, 0, width, height);
            Rect scaledFit = scaleToFit(width, height, dimension, dimension);
            // Centers the fitted rect, e.g. a 100x50 icon in a 48 square fits to 48x24 and is
            // offset by (0, 12).
            scaledFit.offset((dimension - scaledFit.width()) / 2,
                    (dimension - scaledFit.height()) / 2);
            Bitmap scaled = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaled);
            // Bitmap filtering smooths the scaled result.
            canvas.drawBitmap(icon, src, scaledFit, new Paint(Paint.FILTER_BITMAP_FLAG));
            // Create a bitmap drawable, so that the density of the resources can be taken into
            // account
            BitmapDrawable bitmapDrawable =
                    new BitmapDrawable(context.getResources(), scaled);
            result = bitmapDrawable;
        }
        return result;
    }

    /**
     * Compute a new size that can perfectly fit into the target rect.
     *
     * @param sourceWidth
     * @param sourceHeight
     * @param targetWidth
     * @param targetHeight
     * @return the fitting rect
     */
    private Rect scaleToFit(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        // Keeps the aspect ratio: a wider source is limited by width, otherwise by height, e.g.
        // 30x60 into 48x48 gives 24x48.
        float sourceAspect = (float)sourceWidth / (float)sourceHeight;
        float targetAspect = (float)targetWidth / (float)targetHeight;

        if (sourceAspect > targetAspect) {
            targetHeight = (int)(targetWidth / sourceAspect);
        } else {
            targetWidth = (int)(targetHeight * sourceAspect);
        }
        return new Rect(0, 0, targetWidth, targetHeight);
    }
}
