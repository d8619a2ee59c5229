/*
 * Static helpers shared by the collector: clearing containers and Executable objects, copying and
 * deleting files, hashing files, streams and strings, hex encoding, an XOR string transform,
 * shuffling, and logging under the "Smrs:ncw" tag. File digests go from computeDigest through
 * digestStream and digestStreamWith to MessageDigest. String digests go through digestString into
 * bytesToHex for upper-case hex text. Most log methods write only while
 * CollectorConfig.isLoggingEnabled() is true; logInfo, logInfoMessage and logInfoThrowable write
 * regardless. format fixes Locale.US so message text does not change with the device locale.
 */
package com.lanretro.starmobile.ncw.collector.util;

import android.util.Log;

import com.lanretro.starmobile.ncw.collector.Codes;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.Executable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class CollectorUtils implements Codes {

  public static long minutesToMillis(long minutes) {
      // For example, 5 minutes gives 5 * 60 * 1000 = 300000 ms.
      return minutes * 60 * 1000;
  }

  public static void clear3(Object obj) {
    // Shallow clear: nested containers inside obj are left as they are.
    clearObject(obj, false);
  }

  /**
   * Clears every object in the collection, not the collection itself.
   */
  public static <T> Collection<T> clearAll(Collection<T> unclearObjects) {
    // Returns the same collection, whose elements have each been cleared shallowly.
    for (T obj : unclearObjects) {
      clearObject(obj, false);
    }
    return unclearObjects;
  }

  /**
   * Takes an object and clears it to minimize chunk data memory.
   *
   * @param isDeep recursively clear containers within. No effect on clearable container itself.
   */
  public static void clearObject(Object obj, boolean isDeep) {
    if (obj == null) {
      return;
    }
    // Children are cleared first, depth-first, before the container's own clear drops its
    // references to them. For a Map only the values are visited; the keys are not.
    if (isDeep) {
      Collection c = null;
      if (obj instanceof Collection) {
        c = Collection.class.cast(obj);
      } else if (obj instanceof Map) {
        c = Map.class.cast(obj).values();
      }
      if (c != null) {
        for (Object child : c) {
          clearObject(child, isDeep);
        }
      }
    }
    try {
      // An Executable is cleared by running execute(), and this check comes first, so an
      // Executable that is also a Collection or Map is executed, not emptied.
      if (obj instanceof Executable) {
        Executable exe = Executable.class.cast(obj);
        exe.execute();
      } else if (obj instanceof Collection) {
        Collection.class.cast(obj).clear();
      } else if (obj instanceof Map) {
        Map.class.cast(obj).clear();
      }
    } catch (UnsupportedOperationException e) {
      // unmodifiable containers cannot be cleared; ignore
    } catch (Exception e) {
      logWarning("Error in clear object.", e);
    }
  }

  /**
   * Checks if entry is clearable. Does not perform clear.
   */
  public static boolean isClearable(Object Obj) {
    // Mirrors the three types clearObject acts on; null is not clearable, because instanceof is
    // false for null.
    if (Obj instanceof Executable) {
      return true;
    } else if (Obj instanceof Collection) {
      return true;
    } else if (Obj instanceof Map) {
      return true;
    } else {
      return false;
    }
  }

  public static <T> List<T> toList(T[] array) {
    // Returns a resizable copy, unlike Arrays.asList alone, whose list is fixed-size and backed by
    // the array; a null array gives null.
    return array == null ? null : new ArrayList<T>(Arrays.asList(array));
  }

  public static void deleteFiles(Collection<File> targetFiles) {
    // Failures are logged, never thrown. File.delete fails on a non-empty directory, so such a
    // directory is logged twice: once as a directory, then as a failed delete.
    for(File file : targetFiles){
      if(!file.exists()){
        logDebug("Deleting a file that does not exist : "+file.getName());
        continue;
      }
        if(file.isDirectory())
          logDebug("Deleting a directory : "+file.getName());
      if(file.delete()==false)
        logWarn("Failed to delete file : "+file.getName());
    }
  }

  public static void copyStream(InputStream from, OutputStream to) throws IOException {
    // Copies through a 32 KiB buffer until read returns -1; neither stream is flushed or closed
    // here, and the caller owns both.
    byte[] buffer = new byte[32768];
    int len = 0;
    while ((len = from.read(buffer, 0, buffer.length)) > 0) {
      to.write(buffer, 0, len);
    }
  }

  /**
   * Copy from one file to another using channels.
   */
  public static void copyFile(File src, File dest) throws IOException {
    // Placeholders let the finally block call close even when opening src or dest throws.
    InputStream copyFrom = NullInputStream.getInstance();
    OutputStream copyTo = EmptyOutputStreams.getInstance();
    try {
      copyFrom = new FileInputStream(src);
      copyTo = new FileOutputStream(dest);
      copyFileChannel(copyFrom, copyTo);
    } finally {
      copyFrom.close();
      copyTo.close();
    }
  }

  /**
   * Returns null when the file cannot be read.
   */
  public static byte[] computeMd5(File targetFile) {
    return computeDigest(targetFile, "MD5");
  }

  public static byte[] computeSha256(File targetFile) {
    return computeDigest(targetFile, "SHA-256");
  }

  private static byte[] computeDigest(File targetFile, String type) {
    InputStream isStream = null;
    byte[] result = null;
    try {
      // A missing file throws FileNotFoundException, an IOException, so the result stays null and
      // the error is logged.
      isStream = new FileInputStream(targetFile);
      // The result is also null when the platform has no provider for this algorithm name.
      result = digestStream(isStream, type);
    } catch (IOException e) {
      logErrorThrowable(
          format("IOException while computing %s of file: %s",
              type, targetFile.getAbsolutePath()), e);
    } finally {
      if (isStream != null) {
        try {
          isStream.close();
        } catch (IOException ex) {
          logErrorThrowable("IOException while closing file stream", ex);
        }
      }
    }
    return result;
  }

  /**
   * Digest input stream with given algorithm.
   * Return null if either of param is null,
   * throw IOException if inputStream fails to read content.
   */
  public static byte[] digestStream(InputStream in, String algo) throws IOException {
    if (in == null || algo == null) {
      return null;
    }
    MessageDigest digester;
    try {
      // The algo value uses the standard MessageDigest names, such as "MD5" or "SHA-256".
      digester = MessageDigest.getInstance(algo);
    } catch (NoSuchAlgorithmException e) {
      logErrorThrowable(format("SDK does not support such algorithm : %s.", algo), e);
      return null;
    }
    return digestStreamWith(in, digester);
  }

  /**
   * Digest input stream with given message digester.
   * Return null if any of param is null,
   * throw IOException if inputStream fails to read content.
   */
  public static byte[] digestStreamWith(InputStream in, MessageDigest digester) throws IOException {
    if (in == null || digester == null) {
      return null;
    }
    byte[] buf = new byte[1024];
    int len = 0;
    // The reset clears any earlier data fed to a digester that the caller reuses.
    digester.reset();
    if (in != null && digester != null) {
      // Reads in 1 KiB chunks until read returns -1; the stream is left open for the caller.
      while ((len = in.read(buf)) > 0) {
        digester.update(buf, 0, len);
      }
    }
    return digester.digest();
  }

  /**
   * Digest sha1 hex string.
   */
  public static String sha1Hex(String raw) throws NoSuchAlgorithmException {
    // A SHA-1 digest is 20 bytes, so the result is 40 upper-case hex characters with no
    // separators.
    return digestString(raw, "SHA1", false);
  }

  public static String digestString(String raw, String algo, boolean delimeter)
      throws NoSuchAlgorithmException {
    MessageDigest md = MessageDigest.getInstance(algo);
    String encoding = "UTF-8";
    try {
      // A null raw throws NullPointerException inside this try, so the method returns null instead
      // of throwing.
      md.update(raw.getBytes(encoding));
    } catch (Exception e) {
      logDebugThrowable(format("Encoding failed (in %s) : ", encoding), e);
      return null;
    }
    // With the delimiter set, the text reads like "0A:FF:..."; a ':' goes between bytes but not
    // after the last one.
    return bytesToHex(md.digest(), delimeter);
  }

  /**
   * XOR transformed string with tag bytes.
   */
  public static String xorTransform(String raw) {
    if (raw == null) {
      return "";
    }

    char[] tagBits = Codes.tagChars;
    StringBuilder sb = new StringBuilder();
    try {
      for (int i = 0; i < raw.length(); i++) {
        char c = raw.charAt(i);
        // The key characters repeat by index modulo their count, and XOR undoes itself, so
        // transforming the output again with the same key gives the input back.
        char xor = (char) (c ^ tagBits[i % tagBits.length]);
        sb.append(xor);
      }
    } catch (Exception e) {
      logDebugThrowable(format("xor failed (in %s), return plaintext :", raw), e);
      // Any exception during the loop returns the input unchanged.
      return raw;
    }
    return sb.toString();
  }

  /**
   * Random shuffle list.
   */
  public static <T> List<T> shuffle(List<T> src) {
    // Works on a copy, so src is not changed; each pass moves one element chosen at random into
    // dst until the copy is empty.
    LinkedList<T> orig = new LinkedList<T>(src);
    List<T> dst = new ArrayList<T>(orig.size());
    // A new unseeded Random is made on each call, so orders cannot be repeated between calls.
    Random rand = new Random();
    while (!orig.isEmpty()) {
      int sp = rand.nextInt(orig.size());
      dst.add(orig.get(sp));
      orig.remove(sp);
    }
    return dst;
  }

  /**
   * Logging methods
   */
  public static void logError(String message) {
    // Despite having no isLoggingEnabled check of its own, this is gated through logErrorTagged.
    logErrorTagged("Smrs:ncw", message);
  }

  public static void logInfo(String logTag, String message, Throwable t) {
    // Writes even while collector logging is off.
    Log.i(logTag, message, t);
  }

  public static void logVerbose(String message) {
    if (CollectorConfig.isLoggingEnabled()) {
      Log.v("Smrs:ncw", message);
    }
  }

  public static void logDebug(String message) {
    if (CollectorConfig.isLoggingEnabled()) {
      Log.d("Smrs:ncw", message);
    }
  }

  public static void logWarning(String name, Throwable e) {
    if (CollectorConfig.isLoggingEnabled()) {
      Log.w("Smrs:ncw", name, e);
    }
  }


  public static void logErrorThrowable(String message, Throwable t) {
    if (CollectorConfig.isLoggingEnabled()) {
      Log.e("Smrs:ncw", message, t);
    }
  }

  public static void logDebugInfo(String message) {
    if (CollectorConfig.isLoggingEnabled()) {
      Log.i("Smrs:ncw", message);
    }
  }

  public static void logInfoMessage(String message) {
    // Writes even while collector logging is off, so logText uses it for forced text.
    Log.i("Smrs:ncw", message);
  }

  public static void logInfoThrowable(String message, Throwable t) {
    Log.i("Smrs:ncw", message, t);
  }

  public static void logDebugThrowable(String message, Throwable t) {
    if (CollectorConfig.isLoggingEnabled()) {
      Log.d("Smrs:ncw", message, t);
    }
  }

  public static void logWarn(String message) {
    if (CollectorConfig.isLoggingEnabled()) {
      Log.w("Smrs:ncw", message);
    }
  }

  /** Logs a message of the collector at debug level. */
  public static void log(String message) {
    logDebug(message);
  }

  /** Logs the text of an object at debug level. */
  public static void logObject(Object obj) {
    logDebug(String.valueOf(obj));
  }

  /** Logs a text; a forced text is logged even while collector logging is off. */
  public static void logText(String text, boolean force) {
    if (force) {
      logInfoMessage(text);
    } else {
      logDebug(text);
    }
  }

  /** The items' texts, one a line. */
  public static String toLogText(List<?> items) {
    // Each item is followed by a newline, the last one too: [a, b] gives "a\nb\n". A null or empty
    // list gives "".
    StringBuilder sb = new StringBuilder();
    if (items != null) {
      for (Object item : items) {
        sb.append(item).append('\n');
      }
    }
    return sb.toString();
  }

  public static void logErrorTagged(String logTag, String message) {
    if (CollectorConfig.isLoggingEnabled()) {
      Log.e(logTag, message);
    }
  }

  public static String format(String formatStr, Object... args) {
    return String.format(Locale.US, formatStr, args);
  }

  /**
   * Get the upper-case hex representation of a byte array.
   */
  public static String toHex(byte[] data) {
    return bytesToHex(data, false);
  }

  /**
   * Convert bytes to upper-case hex string, optionally delimited by ':'.
   */
  private static String bytesToHex(byte[] data, boolean delimeter) {
    if (data == null) {
      return null;
    }
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < data.length; i++) {
      int halfByte = data[i];
      // Masking turns a negative byte into 0–255: byte -1 becomes 255, which prints as "ff".
      halfByte = halfByte & 0xff;
      String value = Integer.toHexString(halfByte);
      // A single digit is padded so each byte takes two characters: 10 prints as "a", which
      // becomes "0a".
      if (value.length() == 1) {
        value = "0" + value;
      }
      buf.append(value);
      if (delimeter && i < data.length - 1) {
        buf.append(':');
      }
    }
    // Upper-casing with Locale.US at the end gives "0A" and "FF".
    return buf.toString().toUpperCase(Locale.US);
  }

  /**
   * Least common multiple of 100 and the given value.
   */
  public static long scaleToHundred(long usage) {
    // Euclid's algorithm on 100 and usage leaves their greatest common divisor in a, and 100 / gcd
    // * usage is then their least common multiple. For usage 40, the remainders go 20, then 0, so
    // a = 20 and the result is 100 / 20 * 40 = 200. For usage 0 the loop is skipped and the result
    // is 0.
    long a = Math.max(100, usage);
    long b = Math.min(100, usage);
    while (b != 0) {
      long r = a % b;
      a = b;
      b = r;
    }
    return 100 / a * usage;
  }

  @SuppressWarnings("resource")
  private static void copyFileChannel(InputStream from, OutputStream to) throws IOException {
    // Class.cast passes null through, so the null check below can run; a non-file stream throws
    // ClassCastException here.
    FileInputStream src = FileInputStream.class.cast(from);
    FileOutputStream dest = FileOutputStream.class.cast(to);
    if (src == null || dest == null) {
      throw new IllegalArgumentException("File streams cannot be null.");
    }
    FileChannel fromChannel = src.getChannel();
    FileChannel toChannel = dest.getChannel();
    try {
      // Each transfer moves at most 20 MiB (20971520 bytes).
      long maxCount = 1024 * 1024 * (long) 20;
      while (fromChannel.position() < fromChannel.size()) {
        long count = Math.min(fromChannel.size() - fromChannel.position(), maxCount);
        // transferTo with an explicit position does not move the source channel, and it may move
        // fewer bytes than asked, so the position is advanced by the count actually transferred.
        long transferred = fromChannel.transferTo(fromChannel.position(), count, toChannel);
        fromChannel.position(fromChannel.position() + transferred);
      }
    } finally {
      fromChannel.close();
      toChannel.close();
    }
  }
}
