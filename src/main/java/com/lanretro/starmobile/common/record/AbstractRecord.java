/*
 * Base record: subclasses supply magic bytes, version and proto payload, and writeTo hands them
 * with the timestamp to RecordWriter.
 */
package com.lanretro.starmobile.common.record;

import com.lanretro.starmobile.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractRecord implements RecordSource {
  /**
   * Written as the header timestamp; it starts at -1.
   */
  private long timestamp = -1L;

  public void writeToFile(File dest) throws IOException {
    FileOutputStream os = null;
    try {
      os = new FileOutputStream(dest);
      writeTo(os);
    } finally {
      // The stream is closed even when writing throws, and the exception still propagates.
      FileUtils.closeQuietly(os);
    }
  }

  public void writeTo(OutputStream os) throws IOException {
    RecordWriter.Header header = new RecordWriter.Header()
        .setMagic(getMagic())
        .setVersion(getVersion())
        .setTimestamp(timestamp)
        .setPayload(getPayload().getProto());
    RecordWriter.write(os, header);
  }
}
