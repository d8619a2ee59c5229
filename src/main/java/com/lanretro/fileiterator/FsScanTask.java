/*
 * Walks "fs:" and "fsr:" paths and reports what it finds to the collector. Each entry reports the
 * item itself and, if it is a directory, every direct child. "fsr:" entries then go on depth first
 * through subdirectories, using a stack of DirectoryWalker objects that each list their directory
 * once and hand out subdirectories one at a time. Missing items are reported as not found, with
 * the prefixed path. Cancellation thrown by any collector call ends the scan.
 */
package com.lanretro.fileiterator;

import java.io.File;
import java.util.Deque;
import java.util.LinkedList;

/**
 * A file system scan task.
 */
class FsScanTask extends ScanTask
{
    private final Deque<String> pendingPaths;


    /**
     * Whether a path represents a file system path.
     *
     * @param path the path
     * @return {@code true} if the path represents a file system path
     */
    static boolean isFsPath(String path)
    {
        // As for APK paths, a bare prefix, even one followed by spaces, does not count.
        return path.startsWith("fs:") && ! "fs:".equals(path.trim())
                || path.startsWith("fsr:") && ! "fsr:".equals(path.trim());
    }


    FsScanTask(Deque<String> paths, FileCollector fileListener)
    {
        super(fileListener);
        pendingPaths = paths;
    }


    /**
     * Scan file system paths. This method scans a path and sends the found
     * items to the registered file listener.
     */
    @Override
    protected void scan() throws FileIterationCancelledException
    {
        while (! pendingPaths.isEmpty())
        {
            scanPath(pendingPaths.poll());
        }
    }


    private void scanPath(String path) throws FileIterationCancelledException
    {
        String itemName;
        boolean recursive;

        // Any path that does not start with "fs:" is taken as "fsr:" without further check.
        if (path.startsWith("fs:"))
        {
            recursive = false;
            itemName = path.substring("fs:".length());
        }
        else
        {
            recursive = true;
            itemName = path.substring("fsr:".length());
        }

        File item = new File(itemName);

        if (! item.exists())
        {
            listener.onItemNotFound(path);
        }
        else
        {
            // The item is reported before its children, so a directory always comes before its
            // contents.
            listener.onFileFound(toPath(item));

            if (item.isDirectory())
            {
                DirectoryWalker root =
                        walkDirectory(item.getAbsolutePath());

                // A non-recursive scan stops here, after the direct children. walkDirectory
                // returns null when no child is a directory, so there is nothing to descend into.
                if (recursive && (root != null))
                {
                    // Depth-first walk over the regular subdirectories.
                    Deque<DirectoryWalker> walkers = new LinkedList<DirectoryWalker>();

                    walkers.push(root);

                    do
                    {
                        DirectoryWalker walker = walkers.peekFirst();
                        // nextDirectory skips entries that are not real directories, such as links
                        // back up the tree. It uses its own index, separate from the one
                        // walkDirectory used up.
                        String subdir = walker.nextDirectory();

                        if (subdir == null)
                        {
                            // The walker has been exhausted. Discard it.
                            walkers.pop();
                        }
                        else
                        {
                            // Listing a subdirectory reports all its children at once, before its
                            // own subdirectories are visited. For example, for fsr:/a containing
                            // /a/b/c, /a/ and /a/b/ are reported first, then /a/b/c on descending
                            // into /a/b.
                            DirectoryWalker sub = walkDirectory(subdir);

                            if (sub != null)
                            {
                                walkers.push(sub);
                            }
                        }
                    }
                    while ( ! walkers.isEmpty());
                }
            }
        }
    }


    private String toPath(File file)
    {
        // Directories get a trailing separator, so /data/x is reported as /data/x/.
        return file.isDirectory()
                // Append the separator.
                ?  file.getAbsolutePath().concat(File.separator)
                : file.getAbsolutePath();
    }


    private DirectoryWalker walkDirectory(String aPath)
            throws FileIterationCancelledException
    {
        DirectoryWalker walker = new DirectoryWalker(aPath);
        String childName = walker.nextChild();
        boolean hasRegularSubdir = false;

        while (childName != null)
        {
            File child = new File(aPath, childName);

            if (child.exists())
            {
                listener.onFileFound(toPath(child));
            }

            // A child counts here by isDirectory alone, links included, and the real-directory
            // filter is applied later by nextDirectory.
            if (child.isDirectory())
            {
                hasRegularSubdir = true;
            }

            childName = walker.nextChild();
        }

        return hasRegularSubdir ? walker : null;
    }
}
