package com.lanretro.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * IoUtils: copy characters from an InputStream or Reader into a Writer, or read them into a String.
 */
public class IoUtils {
  /**
   * Reads all input stream until reach end of file into out stream
   */
  public static void copy(InputStream in, Writer out) throws IOException {
    // Decodes bytes with the platform default charset, and the character count from copyInt is
    // discarded.
    copyInt(new InputStreamReader(in), out);
  }

  /**
   * Reads all input stream until reach end of file into out stream
   * Returns the number of characters copied, or -1 if it does not fit in an int.
   */
  public static int copyInt(Reader in, Writer out) throws IOException {
    // Counting in a long means inputs longer than Integer.MAX_VALUE characters are still fully
    // copied; only the reported count is lost.
    long count = copyLong(in, out);
    if (count > Integer.MAX_VALUE) {
      return -1;
    }
    return (int) count;
  }

  public static long copyLong(Reader in, Writer out) throws IOException {
    char[] buffer = new char[4096];
    long count = 0;
    while(true) {
      int r = in.read(buffer);
      // read returns -1 only at end of input, so the loop ends there; every other result is
      // written and counted.
      if (-1 == r) {
        return count;
      } else {
        out.write(buffer, 0, r);
        count += r;
      }
    }
  }

  /**
   * Reads all input stream and convert it to String.
   */
  public static String readString(InputStream in) throws IOException {
    StringWriter writer = new StringWriter();
    copy(in, writer);
    return writer.toString();
  }

}
