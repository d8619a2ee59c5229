/*
 * Static file helpers for deleting, moving, copying, reading and writing files and directory
 * trees. Deletion is mutually recursive: delete sends directories to deleteDirectory, which
 * empties them through cleanDirectory, which calls delete on each child. Moves try a rename first
 * and fall back to copyFile plus deletion, reusing one buffer for the whole tree. Methods marked
 * SneakyThrows can throw IOException without declaring it, so callers must catch it as a plain
 * Exception.
 */
package com.avast.android.utils.io;

import com.avast.android.utils.LH;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

import lombok.SneakyThrows;

/**
 * Utility class for IO operations
 */
public final class FileUtils {
    /**
     * Depth-first: children are removed before their directory, and the first failure stops the
     * walk and leaves the remaining entries in place; a missing path returns false because delete
     * fails.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            // list() returns null on an I/O error, and the later delete of a non-empty directory
            // then returns false.
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursively(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteRecursivelyByPath(String path) {
        return deleteRecursively(new File(path));
    }

    /**
     * A missing directory is a no-op, while a failure to empty it propagates from cleanDirectory
     * before the directory itself is removed.
     */
    public static void deleteDirectory(File directory) throws IOException {
        if (!directory.exists()) {
            return;
        }

        cleanDirectory(directory);
        if (!directory.delete()) {
            String message =
                    "Unable to delete directory " + directory + ".";
            throw new IOException(message);
        }
    }

    /**
     * mkdirs also returns false when the directory already exists, so failure is only logged; a
     * missing parent shows up later when a stream cannot be opened.
     */
    private static void createDirectories(File directory) {
        boolean directories = directory.mkdirs();
        if (!directories) {
            LH.logger.verbose("Directories not created [%s]", directory.getName());
        }
    }

    public static void move(File source, File destination) {
        // The 51200-byte buffer is shared by every file copied during a move of a whole tree.
        byte[] buffer = new byte[51200];
        moveWithBuffer(source, destination, buffer);
    }

    public static byte[] readBytes(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file);
             FileChannel fc = fis.getChannel()) {
            // The channel size sets both the mapped region and the array, so the whole file is
            // read in one copy from the read-only mapping.
            int size = (int) fc.size();
            ByteBuffer buffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, size);
            byte[] bytes = new byte[size];
            buffer.get(bytes);
            return bytes;
        }

    }

    /**
     * Deletion continues after a failure so as many entries as possible are removed; afterwards
     * only the last IOException is rethrown, while any other exception stops the loop at once.
     */
    @SneakyThrows
    public static void cleanDirectory(File directory) {
        File[] files = listFilesOrThrow(directory);

        IOException exception = null;
        for (File file : files) {
            try {
                delete(file);
            } catch (Exception e) {
                // delete() throws IOException without declaring it
                if (!(e instanceof IOException)) {
                    throw e;
                }
                exception = (IOException) e;
            }
        }

        if (exception != null) {
            throw exception;
        }
    }

    public static void copy(File source, File destination) {
        byte[] buffer = new byte[51200];
        copyFile(source, destination, buffer);
    }

    @SneakyThrows
    public static String readString(File file, String charsetName) {
        // A null charset means the platform default here, unlike writeString, which falls back to
        // UTF-8.
        if (charsetName == null) {
            charsetName = Charset.defaultCharset().name();
        }
        // The byte length is only a capacity hint; multi-byte charsets produce fewer chars.
        StringBuilder result = new StringBuilder((int) file.length());
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charsetName)) {
            char[] buffer = new char[51200];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                result.append(buffer, 0, read);
            }
        }
        return result.toString();
    }

    /**
     * Recurses into subdirectories by appending each name to the destination path. With newerOnly,
     * a file is copied when the target is missing or older: a source modified at 2000 ms over a
     * target at 1500 ms is copied, but equal times are skipped.
     */
    public static void copyContents(File directory, String toDirectoryName, boolean newerOnly) {
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException("Cannot copy contents of the file ["
                    + directory.getAbsolutePath() + "]: specify a directory instead.");
        }
        // A null listing after an I/O error ends the copy silently.
        String[] fileNames = directory.list();

        if (fileNames == null) {
            return;
        }

        for (int j = 0; j < fileNames.length; j++) {
            String fileName = fileNames[j];
            File currentFile = new File(directory.getAbsolutePath() + File.separatorChar + fileName);

            if (currentFile.isDirectory()) {
                copyContents(currentFile, toDirectoryName + File.separatorChar + fileName, newerOnly);
            } else {
                File newCopyFile = new File(toDirectoryName + File.separatorChar + fileName);
                if (newerOnly) {
                    if (!newCopyFile.exists() || currentFile.lastModified() > newCopyFile.lastModified()) {
                        copy(currentFile, newCopyFile);
                    }
                } else {
                    copy(currentFile, newCopyFile);
                }
            }
        }
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        writeBytes(file, bytes, false);
    }

    /**
     * Parent directories are created first; append true adds to the end instead of truncating.
     */
    public static void writeBytes(File file, byte[] bytes, boolean append) throws IOException {
        ensureParentDirectory(file);
        try (FileOutputStream fos = new FileOutputStream(file, append)) {
            fos.write(bytes);
        }
    }

    public static void writeString(File file, String content) {
        writeString(file, content, false, null);
    }

    @SneakyThrows
    public static void writeString(File file, String content, boolean append, String charsetName) {
        ensureParentDirectory(file);
        if (charsetName == null) {
            charsetName = "UTF-8";
        }
        // Opening the stream or an unsupported charset throws, but PrintWriter does not throw on
        // print errors.
        try (PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file, append), charsetName))) {
            writer.print(content);
            if (writer.checkError()) {
                throw new IOException("Failed to write file: " + file);
            }
        }
    }

    /**
     * A missing file raises FileNotFoundException and an existing file that cannot be removed
     * raises IOException; directories take the recursive path.
     */
    @SneakyThrows
    public static void delete(File file) {
        if (file.isDirectory()) {
            deleteDirectory(file);
            return;
        }

        // Existence is checked before the delete so the two failure kinds can be told apart.
        boolean filePresent = file.exists();
        if (!file.delete()) {
            if (!filePresent) {
                throw new FileNotFoundException("File does not exist: " + file);
            }
            String message = "Unable to delete file: " + file;
            throw new IOException(message);
        }
    }

    /**
     * For a directory, child files are renamed into the destination, falling back to copy and
     * delete, and subdirectories recurse; nothing moves if the destination exists but is a file. A
     * single file moved onto a directory is placed inside it under its own name.
     */
    static void moveWithBuffer(File source, File destination, byte[] buffer) {
        if (source.isDirectory()) {
            if (!destination.exists()) {
                createDirectories(destination);
            }
            if (destination.isDirectory()) {
                File[] listFiles = source.listFiles();
                if (listFiles != null) {
                    for (int i = 0; i < listFiles.length; i++) {
                        File child = listFiles[i];

                        File childDest = new File(destination, child.getName());
                        if (child.isFile()) {
                            // An existing target is removed first because renameTo behavior over
                            // an existing file depends on the platform.
                            if (childDest.exists()) deleteQuietly(childDest);
                            if (!child.renameTo(childDest)) {
                                copyFile(child, childDest, buffer);
                                deleteQuietly(child);
                            }
                        } else {
                            moveWithBuffer(child, childDest, buffer);
                        }
                    }
                }
                // This only succeeds when every child left the source, and a failure is only
                // logged.
                deleteQuietly(source);
            }
        } else {
            if (destination.isDirectory()) {
                destination = new File(destination, source.getName());
            }
            if (!source.renameTo(destination)) {
                copyFile(source, destination, buffer);
                deleteQuietly(source);
            }
        }
    }

    /**
     * Failures are logged at verbose level and never thrown, so moves do not abort over leftovers.
     */
    private static void deleteQuietly(File file) {
        boolean deleted = file.delete();
        if (!deleted) {
            LH.logger.verbose("File [%s] not deleted", file.getName());
        }
    }

    private static void ensureParentDirectory(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            createDirectories(parent);
        }
    }

    /**
     * Missing paths and non-directories raise IllegalArgumentException, and a null listing, which
     * signals an I/O error, raises IOException.
     */
    @SneakyThrows
    private static File[] listFilesOrThrow(File directory) {
        if (!directory.exists()) {
            throw new IllegalArgumentException(directory + " does not exist");
        }
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException(directory + " is not a directory");
        }

        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException("Failed to list contents of " + directory);
        }
        return files;
    }

    @SneakyThrows
    private static void copyFile(File source, File destination, byte[] buffer) {
        File destinationParent = destination.getParentFile();
        if (destinationParent != null && !destinationParent.exists()) {
            createDirectories(destinationParent);
        }

        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {
            StreamUtils.copy(in, out, buffer);
        }
    }
}
