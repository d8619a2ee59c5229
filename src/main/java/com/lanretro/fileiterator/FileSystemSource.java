package com.lanretro.fileiterator;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * fs: reports the path and its direct entries. fsr: also descends through every real
 * sub-directory.
 */
class FileSystemSource extends FileSource {
    private final Deque<String> paths;

    FileSystemSource(Deque<String> p, FileSink s) {
        super(s);

        paths = p;
    }

    /**
     * Check whether the path is a file system path.
     *
     * @param path Testing path
     * @return Return true if the path starts with fs: or fsr: and has more than the prefix.
     */
    static boolean isFileSystemPath(String path) {
        // A bare prefix, even with trailing whitespace, is rejected.
        if (path.startsWith("fs:") && !"fs:".equals(path.trim()))
            return true;

        if (path.startsWith("fsr:") && !"fsr:".equals(path.trim()))
            return true;

        return false;
    }

    /**
     * Start iterating FileSystem source.
     *
     * @throws CancelledException Throws exception when file iterating has been cancelled.
     */
    @Override
    protected void iterate() throws CancelledException {
        while (!paths.isEmpty()) {
            String path = paths.poll();

            if (path != null)
                processPath(path);
        }
    }

    /**
     * Collect the path and, for a directory, its entries. fsr: paths are walked recursively.
     * A path that does not exist is reported as not found.
     *
     * @param path fs: or fsr: path.
     * @throws CancelledException Throws exception when file iterating has been cancelled.
     */
    private void processPath(String path) throws CancelledException {
        boolean recursive;
        File file;

        if (path.startsWith("fs:")) {
            // fs: is three characters and fsr: four. For example, fsr:/data/x opens /data/x
            // recursively.
            file = new File(path.substring(3));
            recursive = false;
        } else {
            file = new File(path.substring(4));
            recursive = true;
        }

        if (!file.exists()) {
            sink.onPathMissing(path);
            return;
        } else {
            // The starting path itself is reported, with a trailing separator when it is a
            // directory.
            sink.onFileFound(toCollectedPath(file));
        }

        if (!file.isDirectory())
            return;

        // Direct entries are reported even for fs:. Only descending further needs fsr:.
        DirectoryWalker current = walkDirectory(file.getAbsolutePath());

        // A null walker means no sub-directory was seen, so there is nothing to descend into.
        if (!recursive || current == null)
            return;

        // Depth-first with an explicit stack, so deep trees do not grow the call stack.
        Deque<DirectoryWalker> walkers = new LinkedList<>();
        walkers.push(current);

        while (true) {
            // The stack is never empty here, because the loop breaks as soon as it empties.
            String sub = walkers.peekFirst().nextDirectory();

            if (sub == null) {
                walkers.pop();
            } else {
                // A sub-directory's entries are reported before its own sub-directories are
                // visited.
                DirectoryWalker walker = walkDirectory(sub);

                if (walker != null)
                    walkers.push(walker);
            }

            if (walkers.isEmpty())
                break;
        }
    }

    /**
     * When the file type is directory, append a path separator to the end
     *
     * @param file File object
     * @return Current path for corresponding file, if file is a directory, then add File.separator.
     */
    private String toCollectedPath(File file) {
        // For example, directory /a/b is collected as /a/b/, while a file /a/b.txt stays as is.
        return file.isDirectory() ? file.getAbsolutePath()
                .concat(File.separator) : file.getAbsolutePath();
    }

    /**
     * Collect every existing entry of the directory.
     *
     * @param path The path of walking directory
     * @return Return a walker over this directory when it contains a sub-directory, otherwise null.
     * @throws CancelledException Throws exception when file iterating has been cancelled.
     */
    private DirectoryWalker walkDirectory(String path) throws CancelledException {
        DirectoryWalker walker = new DirectoryWalker(path);
        String entry = walker.nextEntry();
        boolean isDir = false;

        while (entry != null) {
            File current = new File(path, entry);

            // An entry that vanished after listing is skipped silently rather than reported
            // missing.
            if (current.exists())
                sink.onFileFound(toCollectedPath(current));

            if (current.isDirectory())
                isDir = true;

            entry = walker.nextEntry();
        }

        // isDirectory follows links here, but nextDirectory later skips directories that are not
        // real.
        return !isDir ? null : walker;
    }

    /**
     * A directory walker which used for walking sub-directory of current path.
     * It keeps a weakly referenced, sorted listing of the current path to avoid
     * listing the directory again.
     */
    private static class DirectoryWalker {
        /**
         * Two independent cursors over the same sorted listing: one for all entries, one for
         * sub-directories only.
         */
        final String path;
        int dirCursor;
        int entryCursor;
        WeakReference<List<String>> cachedListing;

        DirectoryWalker(String p) {
            path = p;
            dirCursor = 0;
            entryCursor = 0;
            cachedListing = null;
        }

        private String[] listEntries() {
            // If the cached listing was collected, the directory is listed and sorted again.
            // Sorting keeps both cursors on the same order.
            if (cachedListing != null) {
                List<String> cached = cachedListing.get();

                if (cached != null)
                    return cached.toArray(new String[0]);
            }

            // null when the path cannot be listed. Callers treat that as no entries.
            String[] entries = new File(path).list();

            if (entries != null) {
                Arrays.sort(entries);
                cachedListing = new WeakReference<>(Arrays.asList(entries));
            }

            return entries;
        }

        String nextDirectory() {
            String[] entries = listEntries();
            if (entries == null)
                return null;

            while (dirCursor < entries.length) {
                File current = new File(path, entries[dirCursor++]);
                // Directories reached through a symbolic link are not descended, which keeps link
                // cycles from looping.
                if (isRealDirectory(current))
                    return current.getAbsolutePath();
            }

            return null;
        }

        String nextEntry() {
            String[] entries = listEntries();

            return (entries != null && entryCursor < entries.length) ?
                    entries[entryCursor++] : null;
        }

        /**
         * Check whether the path is directory and its canonical path equals its absolute path.
         *
         * @param file   Input file object
         * @return Return true if current path is a directory and its canonical path equals its
         * absolute path.
         */
        boolean isRealDirectory(File file) {
            try {
                if (!file.isDirectory())
                    return false;

                File parent = file.getParentFile();
                if (parent != null) {
                    // The parent is canonicalized first so only the last component can differ. A
                    // link in an ancestor does not reject the entry.
                    File resolved = new File(parent.getCanonicalPath(), file.getName());
                    if (resolved.getCanonicalFile().equals(resolved.getAbsoluteFile()))
                        return true;
                }
            } catch (IOException e) {
                // An IO error counts as not a real directory.
                Log.e("FileWalker", "receive IO exception when check regular folder. Message: " + e.getMessage());
            }
            return false;
        }
    }
}
