/*
 * Writes a record as raw magic bytes, a big-endian int version and a long timestamp. The payload
 * follows, encrypted under a fresh random AES-128 key whose 16 raw bytes come before the
 * ciphertext. Header is a fluent holder for these fields.
 */
package com.lanretro.starmobile.common.record;

import com.google.protobuf.MessageLite;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;

public class RecordWriter {

  public static void writeEncrypted(OutputStream os, MessageLite body)
      throws IOException {
    try {
      KeyGenerator kgen = KeyGenerator.getInstance("AES");
      kgen.init(128);
      Key key = kgen.generateKey();
      byte[] keyData = key.getEncoded();
      // A key from a 128-bit init encodes to 16 bytes, and any other length aborts before the key
      // is written. Readers can therefore take exactly 16 key bytes.
      if (keyData.length != 16) {
        throw new IOException("Got unexpected encoded key size.  Expected 16, got " + keyData.length);
      }

      os.write(keyData);

      // "AES" alone uses the provider's default mode and padding.
      Cipher cipher = Cipher.getInstance("AES");
      cipher.init(Cipher.ENCRYPT_MODE, key);

      // Body bytes pass through cipher.update via the wrapper, and doFinal's last padded block is
      // written straight to os after them.
      CipherOutputStream cos = new CipherOutputStream(os, cipher);
      body.writeTo(cos);
      os.write(cipher.doFinal());
    } catch (GeneralSecurityException e) {
      throw new IOException("Unexpected error while encrypting content: " + e.toString());
    }
  }

  public static void write(OutputStream os, Header header) throws IOException {
    os.write(header.magic);
    // DataOutputStream writes through unbuffered, so the int and long land before the key bytes
    // that writeEncrypted sends to os.
    DataOutputStream dos = new DataOutputStream(os);
    dos.writeInt(header.version);
    dos.writeLong(header.timestamp);
    writeEncrypted(os, header.getPayload());
  }

  public static class Header {
    private byte[] magic;
    private int version;
    private long timestamp;
    private MessageLite payload;

    public Header setVersion(int version) {
      this.version = version;
      return this;
    }

    public Header setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Header setPayload(MessageLite payload) {
      this.payload = payload;
      return this;
    }

    public Header setMagic(byte[] magic) {
      this.magic = magic;
      return this;
    }

    public MessageLite getPayload() {
      return payload;
    }
  }
}
