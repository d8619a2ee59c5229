package com.lanretro.fileiterator;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * <p>A class that can used to iterate a directory.</p>
 *
 * <p>In Linux systems, it is possible to create recursive directories by using
 * symbolic links. This class uses proper rules to avoid walking into recursive
 * sub directories.</p>
 *
 */
class DirectoryWalker
{
    /**
     * Two independent cursors share the same sorted listing: index for nextDirectory and
     * childIndex for nextChild.
     */
    final String root;
    int index;
    int childIndex;
    /**
     * Held weakly, so the listing can be reclaimed and then re-read and re-sorted. The cursors
     * then index into the fresh listing.
     */
    WeakReference<String[]> cachedNames;


    /**
     * Instantiate a directory walker.
     *
     * @param path the directory path, must not be {@code null}
     */
    DirectoryWalker(String path)
    {
        root = path;
        index = 0;
        childIndex = 0;
        cachedNames = null;
    }


    private String[] listNames()
    {
        String[] names;

        if ((cachedNames != null) && ((names = cachedNames.get()) != null))
        {
            return names;
        }

        // list() returns null when root cannot be listed. A null listing is not cached, and
        // callers then see no children.
        names = new File(root).list();

        if (names != null)
        {
            // Sort the names so that the walk order is deterministic.
            Arrays.sort(names);
            cachedNames = new WeakReference<String[]>(names);
        }

        return names;
    }


    String nextDirectory()
    {
        String result = null;
        String[] names = listNames();

        if (names != null)
        {
            while (index < names.length)
            {
                // index moves past files and symlinked directories, so each name is examined only
                // once.
                File subdir = new File(root, names[index++]);

                if (isRealDirectory(subdir))
                {
                    result = subdir.getAbsolutePath();
                    break;
                }
            }
        }

        return result;
    }


    /**
     * Return the next child. The result could be a file name or a directory name.
     *
     * @return the next child, could be {@code null} if there are no more children
     */
    String nextChild()
    {
        String[] names = listNames();
        String result;

        if ((names != null) && (childIndex < names.length))
        {
            result = names[childIndex++];
        }
        else
        {
            result = null;
        }

        return result;
    }


    /**
     * Determines whether a directory is a regular one rather than one reached
     * through a symbolic link, so that directory loops are not walked into.
     *
     * The directory is regular when its canonical path equals its path under
     * the canonical path of its parent directory.
     *
     * @param aFile the file to check
     * @return {@code true} if the specified file represents a regular file system
     *         directory.
     */
    boolean isRealDirectory(File aFile)
    {
        boolean result = false;

        try
        {
            if (aFile.isDirectory())
            {
                // Rebuilds the path from the canonical parent plus the name. If the last component
                // is a symlink, its canonical form differs. For example, /a/link pointing to /a
                // resolves to /a, not /a/link.
                File parentFile = new File(aFile.getParentFile().getCanonicalPath(),
                        aFile.getName());

                result = parentFile.getCanonicalFile().equals(parentFile.getAbsoluteFile());
            }
        }
        catch (IOException e)
        {
            // An I/O failure treats the entry as not a real directory.
            Log.e("FileWalker",
                    "receive IO exception when check regular folder. Message: "
                    + e.getMessage());
        }

        return result;
    }
}
