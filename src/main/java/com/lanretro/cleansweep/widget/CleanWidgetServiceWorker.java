/*
 * Drives the home-screen widget from a device cleaner by observing its scan and clean events and
 * turning them into numbered messages on a private background HandlerThread. The widget is redrawn
 * with RemoteViews from that thread. The service hands in widget actions through sendAction. The
 * cleaner callbacks move the state field between IDLE, SCANNING and CLEANING and reschedule
 * redraws, and WorkerHandler dispatches each message to a scan, a clean, a size query, an icon
 * animation frame or the cleaned screen. WorkerCallback receives 0 after a size query or the
 * startup timeout, and the message's start id for an unrecognised action. release must be called
 * to unhook the cleaner and end the thread.
 */
package com.lanretro.cleansweep.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.widget.RemoteViews;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerNotifier;
import com.lanretro.cleansweep.framework.CleanHeaderController;
import com.lanretro.cleansweep.home.StorageInfo;
import com.lanretro.devicecleaner.CleanTask;
import com.lanretro.devicecleaner.DeviceCleaner;

import java.util.Collection;

public class CleanWidgetServiceWorker implements DeviceCleaner.CleanerObserver {
    /**
     * Tracks the cleaner's phase; SCANNING and CLEANING count as busy.
     */
    private enum DeviceCleanState {
        IDLE,
        SCANNING,
        CLEANING
    }

    /**
     * Implemented by CleanWidgetService; the argument is the service start id to stop, or 0 to
     * stop the service entirely.
     */
    public interface WorkerCallback {
        void onWorkerFinished(int startId);
    }

    private final DeviceCleaner cleaner;
    private final StorageInfo storageStats;
    private final HandlerThread workerThread;
    private final WorkerHandler handler;

    private final Context context;
    private WorkerCallback callback;
    /**
     * This stays null until the cleaner reports a state, which is what the startup timeout and the
     * handler's retry check look for.
     */
    private DeviceCleanState state = null;
    /**
     * Accumulated icon angle in degrees; it grows by 30 per animation frame and is reduced modulo
     * 360 when drawn.
     */
    private int iconRotation = 0;

    CleanWidgetServiceWorker(Context context, WorkerCallback callback) {
        this.context = context;
        this.callback = callback;

        cleaner = new DeviceCleaner(context);
        cleaner.setNotification(new DeviceCleanerNotifier(context).buildContentNotification());
        cleaner.registerObserver(this);

        // Every message, and so all widget drawing and the cleaner requests they trigger, runs on
        // this background looper rather than on the caller's thread.
        workerThread = new HandlerThread("CleanWidgetThread", Process.THREAD_PRIORITY_BACKGROUND);
        workerThread.start();
        handler = new WorkerHandler(workerThread.getLooper());

        storageStats = new StorageInfo();

        // If the device cleaner has not reported any state within 5 sec, finish directly.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the state is still null after 5 s, every pending message is dropped and the
                // callback gets 0, which makes the service call stopSelf().
                if (state == null) {
                    handler.removeCallbacksAndMessages(null);
                    CleanWidgetServiceWorker.this.callback.onWorkerFinished(0);
                }
            }
        }, 5000);
    }

    public void release() {
        // Stops observing first, then drops queued messages, then quits the looper so the thread
        // ends; messages posted after this are not delivered.
        cleaner.unregisterObserver();
        cancelPendingMessages();
        workerThread.quit();
    }

    boolean isBusy() {
        // A null state does not count as busy, so the service still forwards actions before the
        // cleaner has reported.
        return state == DeviceCleanState.CLEANING || state == DeviceCleanState.SCANNING;
    }

    // Message codes: 1 start scan, 2 start clean, 3 update widget, 4 show cleaned, 5 animate icon.
    void sendAction(int startId, String action, int delayMillis) {
        // obtainMessage starts with what set to 0, so an unrecognised action keeps 0 and the
        // handler only finishes its start id.
        Message message = handler.obtainMessage();
        if (action.equals("com.lanretro.cleansweep.widget.ACTION_UPDATE")) {
            message.what = 3;
        } else if (action.equals("com.lanretro.cleansweep.widget.ACTION_CLEAN")) {
            message.what = 2;
        } else if (action.equals("com.lanretro.cleansweep.widget.ACTION_SCAN")) {
            message.what = 1;
        }
        // arg1 carries the start id so the handler can report it back; arg2 stays 0 and serves as
        // the retry counter.
        message.arg1 = startId;
        handler.sendMessageDelayed(message, delayMillis);
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onCleanStarted() {
    }

    @Override
    public void onIdle() {
        // Only records the state; no widget redraw is scheduled here.
        state = DeviceCleanState.IDLE;
    }

    @Override
    public void onScanStarted() {
        state = DeviceCleanState.SCANNING;
        // Clearing the queue also cancels the startup timeout and any pending action. The widget
        // then shows the scanning text at once, and the spinning refresh icon starts half a second
        // later.
        handler.removeCallbacksAndMessages(null);
        postMessage(3, 0);
        postMessage(5, 500);
    }

    @Override
    public void onComponentStopped(int componentId, int componentCount, long bytesCleared) {
    }

    @Override
    public void onScanProgress(long freeableSize) {
    }

    @Override
    public void onScanFinished(long freeableSize) {
        // Clears the queued animation frame and switches to IDLE so no further frame reposts
        // itself; the widget then redraws with the new junk size after 100 ms.
        cancelPendingMessages();
        state = DeviceCleanState.IDLE;
        postMessage(3, 100);
    }

    @Override
    public void onCleaning() {
        // Follows the same steps as onScanStarted, but the update draws nothing while CLEANING and
        // the spinning icon uses the clean drawable.
        state = DeviceCleanState.CLEANING;
        handler.removeCallbacksAndMessages(null);
        postMessage(3, 0);
        postMessage(5, 500);
    }

    @Override
    public void onCleanFinished(Collection<CleanTask> totalApps,
                                Collection<CleanTask> selectedApps,
                                long clearedSize) {
        // Shows the cleaned message after 100 ms, then after 1 s redraws with either the remaining
        // junk size or the storage usage.
        cancelPendingMessages();
        state = DeviceCleanState.IDLE;
        postMessage(4, 100);
        postMessage(3, 1000);
    }

    @Override
    public void onTaskCleaned(CleanTask application, long bytesCleared) {
    }

    private void cancelPendingMessages() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Internally posted messages leave arg1 at 0, so they never finish a particular service start.
     */
    protected void postMessage(int what, long delay) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        handler.sendMessageDelayed(msg, delay);
    }

    private final class WorkerHandler extends Handler {
        WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            int startId = msg.arg1;

            // Code 0 comes only from an unrecognised action in sendAction; it finishes that start
            // without touching the cleaner.
            if (what == 0) {
                if (startId != 0) {
                    callback.onWorkerFinished(startId);
                }
                return;
            }

            // Sometime state is NULL when worker is created, re-send message to itself as workaround.
            if (state == null) {
                // arg2 counts attempts: each pass adds one and reposts a copy after 1 s, so a
                // message is reposted five times and dropped on its sixth pass, about 5 s later,
                // with no callback. A copy is sent because the looper recycles msg once
                // handleMessage returns.
                msg.arg2 = msg.arg2 + 1;
                if (msg.arg2 > 5) {
                    return;
                } else {
                    Message message = handler.obtainMessage();
                    message.copyFrom(msg);
                    handler.sendMessageDelayed(message, 1000);
                    return;
                }
            }

            if (what == 3) {
                queryJunkSize();
            } else if (what == 2) {
                startClean();
            } else if (what == 1) {
                startScan();
            } else if (what == 5) {
                animateIcon(state == DeviceCleanState.CLEANING ? R.drawable.ic_widget_clean : R.drawable.ic_widget_refresh);
            } else if (what == 4) {
                showCleaned();
            } else if (startId != 0) {
                callback.onWorkerFinished(startId);
            }
        }
    }

    private void startClean() {
        // Both start methods act only from IDLE and set the busy state before calling the cleaner,
        // so repeated taps during a scan or clean do nothing.
        if (state == DeviceCleanState.IDLE) {
            state = DeviceCleanState.CLEANING;
            cleaner.startClean();
        }
    }

    private void startScan() {
        if (state == DeviceCleanState.IDLE) {
            state = DeviceCleanState.SCANNING;
            cleaner.startScan();
        }
    }

    private void queryJunkSize() {
        if (state == DeviceCleanState.IDLE) {
            // Asks the cleaner for the selected tasks and sums their freeable bytes in the
            // callback. For example, tasks of 3 MB and 2 MB show 5 MB of junk with a clean action
            // on the icon, while a total of 0 shows storage usage with a scan action.
            cleaner.cleanTasks(DeviceCleaner.TaskState.SELECTED, new DeviceCleaner.ResultCallback() {
                @Override
                public void onResult(Collection<CleanTask> tasks) {
                    long cleanSize = 0;
                    for (CleanTask task : tasks) {
                        cleanSize += task.getFreeableSize();
                    }
                    if (cleanSize > 0) {
                        showJunkSize(cleanSize);
                    } else {
                        // The percentage is truncated: 30 GB used out of 128 GB gives 23.4375,
                        // shown as 23.
                        int storageUsage = (int) (storageStats.getUsedSize() * 100f / storageStats.getTotalSize());
                        showStorageUsed(storageUsage);
                    }

                    // Reports 0 after every size result, which makes the service stop itself
                    // entirely.
                    callback.onWorkerFinished(0);
                }
            });
        } else if (state == DeviceCleanState.SCANNING) {
            // During a clean no update is drawn, so the widget keeps its previous content apart
            // from the spinning icon.
            showScanning();
        } else if (state == DeviceCleanState.CLEANING) {
            // nothing to update while cleaning.
        }
    }

    private void showStorageUsed(int usedSpace) {
        Resources resources = context.getResources();
        String widgetInfo = resources.getString(R.string.clean_widget_storage_used, usedSpace);

        Intent intent = new Intent(context, CleanWidget.class);
        intent.setAction("com.lanretro.cleansweep.widget.ACTION_SCAN");
        // Tapping the icon broadcasts ACTION_SCAN back to CleanWidget, which starts a scan through
        // the service.
        PendingIntent screenClickIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.clean_widget);
        updateViews.setInt(R.id.clean_widget_background, "setBackgroundResource", R.drawable.bg_widget_clean_usage);
        updateViews.setTextViewText(R.id.clean_widget_title, widgetInfo);
        updateViews.setTextViewCompoundDrawables(R.id.clean_widget_title, 0, 0, 0, 0);
        updateViews.setImageViewResource(R.id.clean_widget_icon, R.drawable.ic_widget_refresh);
        updateViews.setOnClickPendingIntent(R.id.clean_widget_icon, screenClickIntent);
        // A full update by component name replaces the layout on every instance of this widget.
        manager.updateAppWidget(new ComponentName(context, CleanWidget.class), updateViews);
    }

    private void showJunkSize(long freeableSize) {
        Resources resources = context.getResources();
        String cleanSize = CleanHeaderController.formatSize(context, freeableSize);
        String widgetInfo = resources.getString(R.string.clean_widget_junk_file, cleanSize);

        Intent intent = new Intent(context, CleanWidget.class);
        // Uses the same layout as showStorageUsed but with the junk background, the clean icon and
        // a tap that starts a clean.
        intent.setAction("com.lanretro.cleansweep.widget.ACTION_CLEAN");
        PendingIntent screenClickIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.clean_widget);
        updateViews.setInt(R.id.clean_widget_background, "setBackgroundResource", R.drawable.bg_widget_junk);
        updateViews.setTextViewText(R.id.clean_widget_title, widgetInfo);
        updateViews.setTextViewCompoundDrawables(R.id.clean_widget_title, 0, 0, 0, 0);
        updateViews.setImageViewResource(R.id.clean_widget_icon, R.drawable.ic_widget_clean);
        updateViews.setOnClickPendingIntent(R.id.clean_widget_icon, screenClickIntent);
        manager.updateAppWidget(new ComponentName(context, CleanWidget.class), updateViews);
    }

    private void animateIcon(int id) {
        // Each frame adds 30 degrees, so 12 frames make a full turn, about 0.36 s at one frame
        // every 30 ms plus drawing time.
        iconRotation += 30;
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), id);
        final Bitmap rotatedBitmap = rotateBitmap(src, iconRotation % 360);

        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.clean_widget);
        updateViews.setImageViewBitmap(R.id.clean_widget_icon, rotatedBitmap);
        // partiallyUpdateAppWidget changes only the icon and keeps the text and background from
        // the last full update.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(new ComponentName(context, CleanWidget.class)), updateViews);

        // The frame loop keeps reposting itself until the state becomes IDLE, and each state
        // change in the cleaner callbacks clears the queue first.
        if (state != DeviceCleanState.IDLE) {
            postMessage(5, 30);
        }
    }

    private void showScanning() {
        Resources resources = context.getResources();
        String widgetInfo = resources.getString(R.string.home_scanning);

        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.clean_widget);
        updateViews.setInt(R.id.clean_widget_background, "setBackgroundResource", R.drawable.bg_widget_scanning);
        updateViews.setTextViewText(R.id.clean_widget_title, widgetInfo);
        updateViews.setTextViewCompoundDrawables(R.id.clean_widget_title, 0, 0, 0, 0);
        updateViews.setImageViewResource(R.id.clean_widget_icon, R.drawable.ic_widget_refresh);
        manager.updateAppWidget(new ComponentName(context, CleanWidget.class), updateViews);
    }

    private void showCleaned() {
        Resources resources = context.getResources();
        String widgetInfo = resources.getString(R.string.home_circle_cleaned);

        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.clean_widget);
        updateViews.setInt(R.id.clean_widget_background, "setBackgroundResource", R.drawable.bg_widget_clean_usage);
        updateViews.setTextViewText(R.id.clean_widget_title, widgetInfo);
        // Puts the check mark to the left of the title; the other full updates clear it by passing
        // zeros.
        updateViews.setTextViewCompoundDrawables(R.id.clean_widget_title, R.drawable.ic_widget_check, 0, 0, 0);
        updateViews.setImageViewResource(R.id.clean_widget_icon, R.drawable.ic_widget_refresh);
        manager.updateAppWidget(new ComponentName(context, CleanWidget.class), updateViews);
    }

    private static Bitmap rotateBitmap(Bitmap src, int degrees) {
        int width = src.getWidth();
        int height = src.getHeight();
        // A quarter or three-quarter turn swaps width and height by XOR, so 48x64 becomes 64x48.
        // Other angles keep the source size, so the corners of the rotated image can fall outside
        // the canvas.
        if (degrees == 90 || degrees == 270) {
            width ^= height;
            height ^= width;
            width ^= height;
        }

        Bitmap dest = Bitmap.createBitmap(width, height, src.getConfig());
        Canvas canvas = new Canvas(dest);
        Rect bounds = new Rect(0, 0, width, height);
        Matrix matrix = new Matrix();
        float px = bounds.exactCenterX();
        float py = bounds.exactCenterY();
        // Moves the source centre to the origin, rotates there, then moves it to the destination
        // centre, so the image turns about its middle; the integer halves round down for odd
        // sizes.
        matrix.postTranslate(-src.getWidth()/2, -src.getHeight()/2);
        matrix.postRotate(degrees);
        matrix.postTranslate(px, py);
        canvas.drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG));
        matrix.reset();
        return dest;
    }
}
