/*
 * Carries scan results from the worker thread to the main thread. The post methods wrap a file
 * list, a missing item or the finish signal in messages with codes 0, 1 and 2. handleMessage turns
 * each code into the matching observer callback on the main looper. The iterator and observer are
 * held weakly, so a message that arrives after either has been collected is only logged.
 */
package com.lanretro.fileiterator;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;

class FileIteratorHandler extends Handler
{
    private final WeakReference<FileIterator> iteratorRef;
    private final WeakReference<FileIteratorObserver> observerRef;


    FileIteratorHandler(FileIterator it, FileIteratorObserver observer)
    {
        super(Looper.getMainLooper());
        iteratorRef = new WeakReference<FileIterator>(it);
        observerRef = new WeakReference<FileIteratorObserver>(observer);
    }


    void postFiles(List<String> files)
    {
        // The list is posted as it is, and the bridge swaps in a new pending list after posting,
        // so this one is not appended to again.
        Message message = Message.obtain(this, 0, files);

        sendMessage(message);
    }


    void postNotFound(String path)
    {
        Message message = Message.obtain(this, 1, path);

        sendMessage(message);
    }


    void postFinished()
    {
        Message message = Message.obtain(this, 2);

        sendMessage(message);
    }


    @Override
    public void handleMessage(Message msg)
    {
        FileIterator iterator = iteratorRef.get();
        FileIteratorObserver observer = observerRef.get();

        if (iterator == null)
        {
            Log.e("FileIterator", "Null file iterator reference!");
        }
        else if (observer == null)
        {
            Log.e("FileIterator", "Null file iterator observer reference!");
        }
        else
        {
            // Any other code is ignored silently.
            switch (msg.what)
            {
                case 0:
                    observer.onFilesCollected(iterator, (List<String>) msg.obj);
                    break;

                case 1:
                    observer.onItemNotFound(iterator, (String) msg.obj);
                    break;

                case 2:
                    observer.onFinished(iterator);
                    break;
            }
        }
    }
}
