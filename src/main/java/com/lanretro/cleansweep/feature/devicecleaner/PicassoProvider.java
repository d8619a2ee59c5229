/*
 * Builds one shared Picasso instance that loads thumbnails and icons from local sources, choosing
 * a handler by URI scheme. "file" URIs go to FileRequestHandler, which picks a sub-handler by the
 * MIME type guessed from the path. "resource" URIs load a drawable of this app by name, "apk" URIs
 * load an installed package's icon, and "bitmap" URIs stream a file as is. The downloader returns
 * no response for any request, and handlers that find nothing return null.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore.Video.Thumbnails;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.lanretro.cleansweep.R;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

class PicassoProvider {
    /**
     * Created on the first getPicasso call and reused afterwards, so the Context of that first
     * call supplies the handlers' resources.
     */
    private static PicassoProvider instance;

    private final Picasso picasso;

    static Picasso getPicasso(Context context) {
        if (null == instance) {
            instance = new PicassoProvider(context);
        }

        return instance.picasso;
    }

    private PicassoProvider(Context context) {
        // Picasso itself is built on the application context; each handler takes what it needs
        // from the passed context.
        picasso = new Picasso.Builder(context.getApplicationContext())
                .addRequestHandler(new com.lanretro.cleansweep.feature.devicecleaner.PicassoProvider.FileRequestHandler(context))
                .addRequestHandler(new com.lanretro.cleansweep.feature.devicecleaner.PicassoProvider.ResourceRequestHandler(context))
                .addRequestHandler(new com.lanretro.cleansweep.feature.devicecleaner.PicassoProvider.ApkIconHandler(context))
                .addRequestHandler(new com.lanretro.cleansweep.feature.devicecleaner.PicassoProvider.BitmapFileHandler())
                .downloader(new com.lanretro.cleansweep.feature.devicecleaner.PicassoProvider.NullDownloader())
                .build();
    }

    private static class NullDownloader implements Downloader {
        @Override
        public okhttp3.Response load(okhttp3.Request request)
                throws IOException {

            return null;
        }

        @Override
        public void shutdown() {
        }
    }

    private static class ResourceRequestHandler extends RequestHandler {
        private final Resources resources;
        private final String packageName;

        @Override
        public boolean canHandleRequest(Request data) {
            // Matches URIs such as resource:icon, whose part after the scheme is taken as a
            // drawable name.
            return "resource".equals(data.uri.getScheme());
        }

        ResourceRequestHandler(Context context) {
            this.resources = context.getResources();
            this.packageName = context.getPackageName();
        }

        @Override
        public RequestHandler.Result load(Request request, int networkPolicy)
                throws IOException {
            String resourceName = request.uri
                    .getSchemeSpecificPart();
            // Looks the name up as a drawable of this app's package; e.g. resource:icon resolves a
            // drawable named icon if one exists, and 0 means none, so the load yields null.
            int resource = resources.getIdentifier(
                    resourceName, "drawable", packageName);

            if (0 == resource) {
                return null;
            }

            // decodeResource returns null when the resource cannot be decoded as a bitmap, which
            // also yields null.
            Bitmap image = BitmapFactory
                    .decodeResource(resources, resource);

            if (null != image) {
                return new RequestHandler.Result(
                        image, Picasso.LoadedFrom.DISK);
            }

            return null;
        }
    }

    private static class BitmapFileHandler extends RequestHandler {
        @Override
        public boolean canHandleRequest(Request data) {
            return "bitmap".equals(data.uri.getScheme());
        }

        @Override
        public RequestHandler.Result load(Request request, int networkPolicy)
                throws IOException {
            // For bitmap:/path/to/file the part after the scheme is the file path; the raw bytes
            // are handed to Picasso to decode.
            final String filePath = request.uri
                    .getSchemeSpecificPart();
            return new RequestHandler.Result(okio.Okio.source(new File(filePath)),
                    Picasso.LoadedFrom.DISK);
        }
    }

    private static class ApkIconHandler extends RequestHandler {
        private final Context context;

        public ApkIconHandler(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public boolean canHandleRequest(Request data) {
            return "apk".equals(data.uri.getScheme());
        }

        @Override
        public RequestHandler.Result load(Request request, int networkPolicy)
                throws IOException {
            // For apk:some.package the part after the scheme is the package name; a name that is
            // not installed throws NameNotFoundException and the load yields null.
            String packageName = request.uri
                    .getSchemeSpecificPart();
            PackageManager packageManager = context.getPackageManager();

            try {
                return new RequestHandler.Result(
                        toBitmap(packageManager.getApplicationIcon(packageName)),
                        Picasso.LoadedFrom.DISK);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        private Bitmap toBitmap(Drawable drawable) {
            // A BitmapDrawable's own bitmap is returned directly when it has one, without drawing
            // a copy.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable)drawable;

                if (null != bd.getBitmap()) {
                    return bd.getBitmap();
                }
            }

            Bitmap bitmap;

            // Drawables without an intrinsic size report 0 or less, so a 1x1 bitmap is used;
            // otherwise a 48x48 icon, for example, is drawn into a 48x48 ARGB_8888 bitmap.
            if (drawable.getIntrinsicWidth() <= 0 ||
                    drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds must cover the canvas, or the drawable would draw with whatever bounds it
            // had, possibly empty ones.
            drawable.setBounds(0, 0,
                    canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    private static class FileRequestHandler extends RequestHandler {
        private final List<FileTypeHandler> handlers;

        FileRequestHandler(Context context) {
            // Order matters: the first handler, checked as image, video, then pdf, whose canHandle
            // accepts the MIME type wins.
            handlers = Arrays.asList(
                    new com.lanretro.cleansweep.feature.devicecleaner.PicassoProvider.ImageFileHandler(),
                    new com.lanretro.cleansweep.feature.devicecleaner.PicassoProvider.VideoThumbnailHandler(),
                    new com.lanretro.cleansweep.feature.devicecleaner.PicassoProvider.PdfIconHandler(context.getResources()));
        }

        @Override
        public boolean canHandleRequest(Request data) {
            return "file".equals(data.uri.getScheme());
        }

        @Override
        public RequestHandler.Result load(Request request, int networkPolicy)
                throws IOException {
            // Uses only the path, so file:/sdcard/a.png gives /sdcard/a.png and a guessed type of
            // image/png.
            String path = request.uri.getPath();
            String type = URLConnection.guessContentTypeFromName(path);

            // An extension with no known type, or no extension at all, gives a null type and the
            // load yields null.
            if (null != type) {
                for (FileTypeHandler h : handlers) {
                    if (h.canHandle(type)) {
                        return h.load(path);
                    }
                }
            }

            return null;
        }
    }

    private static class PdfIconHandler implements FileTypeHandler {
        private final Resources resources;

        PdfIconHandler(Resources resources) {
            this.resources = resources;
        }

        @Override
        public boolean canHandle(String type) {
            // Accepts types ending in pdf, such as application/pdf, and shows a fixed pdf drawable
            // rather than the file's contents.
            return type.endsWith("pdf");
        }

        @Override
        public RequestHandler.Result load(String path) throws IOException {
            Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.pdf);

            if (null != bitmap) {
                return new RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK);
            }

            return null;
        }
    }

    private static class ImageFileHandler implements FileTypeHandler {
        @Override
        public boolean canHandle(String type) {
            // Accepts any image type and streams the file for Picasso to decode.
            return type.startsWith("image");
        }

        @Override
        public RequestHandler.Result load(String path) throws IOException {

            return new RequestHandler.Result(
                    okio.Okio.source(new File(path)),
                    Picasso.LoadedFrom.DISK);
        }
    }

    private static class VideoThumbnailHandler implements FileTypeHandler {
        @Override
        public boolean canHandle(String type) {
            return type.startsWith("video");
        }

        @Override
        public RequestHandler.Result load(String path) throws IOException {
            // MICRO_KIND asks for a small thumbnail; null comes back when none can be made from
            // the file.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path,
                    Thumbnails.MICRO_KIND);

            if (null != bitmap) {
                return new RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK);
            }

            return null;
        }
    }

    /**
     * Sub-handler for file URIs: canHandle gets a non-null guessed MIME type and load gets the
     * file path.
     */
    private interface FileTypeHandler {
        boolean canHandle(String type);
        RequestHandler.Result load(String path) throws IOException;
    }
}
