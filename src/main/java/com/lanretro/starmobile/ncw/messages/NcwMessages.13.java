package com.lanretro.starmobile.ncw.messages;

import com.google.protobuf.UnmodifiableLazyStringList;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class NcwMessages {

  public interface ChangeOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface HeaderOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface ReportOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface SummaryOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface DetailOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface AppChangeEventExtensionOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface AppChangeEventOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface ResultOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface ItemOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface RecordOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public static final class AppChangeEvent extends
          com.google.protobuf.GeneratedMessageLite implements AppChangeEventOrBuilder {

    public static Parser<AppChangeEvent> PARSER =
            new com.google.protobuf.AbstractParser<AppChangeEvent>() {
              @Override
              public final AppChangeEvent parsePartialFrom(
                      com.google.protobuf.CodedInputStream input,
                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                      throws com.google.protobuf.InvalidProtocolBufferException {
                // Each parse builds a new message straight from the input.
                return new AppChangeEvent(input, extensionRegistry);
              }
            };

    private static final AppChangeEvent DEFAULT_INSTANCE =
          new AppChangeEvent();

    // Serialized size of the packed codes field, without tag and length.
    private int codesMemoizedSerializedSize = -1;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    int bitField0;
    int revision;
    public int priority;
    ChangeType changeType;
    boolean forced;
    private Object summary;
    long sizeBytes;
    long timestamp;
    public int flags;
    boolean enabled;
    public int level;
    public int retries;
    int timeout;
    long installedAt;
    private Object packageName;
    int count;
    public int status;
    private com.google.protobuf.LazyStringList labels;
    public List<Integer> codes;
    private List<ComponentInfo> components;
    public List<Entry> entries;
    private List<Resource> resources;

    public interface ComponentInfoOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface EntryOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ResourceOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public enum ChangeType
            implements com.google.protobuf.Internal.EnumLite {
      INSTALL(0),
      REMOVE(1),
      UPDATE(2);

      private static com.google.protobuf.Internal.EnumLiteMap<ChangeType>
              internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<ChangeType>() {};
      private final int value;

      ChangeType(int value) {
        this.value = value;
      }

      /**
       * Returns null rather than throwing for any number outside 0 to 2.
       */
      public static ChangeType forNumber(int value) {
        switch (value) {
          case 0: return INSTALL;
          case 1: return REMOVE;
          case 2: return UPDATE;
          default: return null;
        }
      }

      @Override
      public final int getNumber() { return value; }
    }

    @Override
    public final Parser<AppChangeEvent> getParserForType() {
      return PARSER;
    }

    @Override
    public final int getSerializedSize() {
      // -1 means the size has not been computed yet. Nothing here resets the cache, so fields must
      // not change once the size has been computed, or the size and the written bytes will
      // disagree.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < resources.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .e(1, resources.get(i));
      }
      for (int i = 0; i < entries.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .e(2, entries.get(i));
      }
      for (int i = 0; i < components.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .e(3, components.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < codes.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .h(codes.get(i));
        }
        size += dataSize;
        // An empty packed list is omitted entirely, with no tag and no length, matching writeTo.
        // Otherwise the size is one tag byte plus the length prefix plus the payload. For example,
        // three codes whose encodings total 3 bytes add 3, plus 1 for the tag, plus the size of
        // the length prefix for 3.
        if (!codes.isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream.h(dataSize);
        }
        // Stored only for writeTo, which needs the packed payload length before writing any
        // element. It is set on every full computation, so an empty list leaves 0 here.
        codesMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < labels.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream.b(labels.c(i));
        }
        size += dataSize;
        // Field 5 has a one-byte tag, so each label adds exactly one byte on top of its encoded
        // string.
        size += 1 * labels.size();
      }
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .f(6, status);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .f(7, count);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .c(8, getPackageNameBytes());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .e(9, installedAt);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .f(10, timeout);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .f(11, retries);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .f(12, level);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .b(16, enabled);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .f(17, flags);
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .e(23, timestamp);
      }
      if (((bitField0 & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .e(25, sizeBytes);
      }
      if (((bitField0 & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .c(26, getSummaryBytes());
      }
      if (((bitField0 & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .b(27, forced);
      }
      if (((bitField0 & 0x00002000) == 0x00002000)) {
        // Only read when bit 0x2000 is set; the builder's null check keeps changeType non-null in
        // that case.
        size += com.google.protobuf.CodedOutputStream
          .i(28, changeType.getNumber());
      }
      if (((bitField0 & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .f(29, priority);
      }
      if (((bitField0 & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .f(30, revision);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      // -1 means not yet checked, 0 false, 1 true. Only nested messages are checked here. A
      // failing element caches false, so the walk does not repeat.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < resources.size(); i++) {
        if (!resources.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getEntriesCount(); i++) {
        if (!entries.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < components.size(); i++) {
        if (!components.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final com.google.protobuf.MessageLite.Builder toBuilder() {
      return new Builder().mergeFrom(this);
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // This call must come first: it fills codesMemoizedSerializedSize, which is written below as
      // the length of the packed codes field. Without it, the first writeTo on a fresh message
      // would write the placeholder -1 as that length.
      getSerializedSize();
      // Fields are written in ascending field-number order, the same order getSerializedSize sums
      // them. Optional fields are written only when their has-bit is set.
      for (int i = 0; i < resources.size(); i++) {
        output.b(1, resources.get(i));
      }
      for (int i = 0; i < entries.size(); i++) {
        output.b(2, entries.get(i));
      }
      for (int i = 0; i < components.size(); i++) {
        output.b(3, components.get(i));
      }
      // 34 is (4 << 3) | 2, field 4 with the length-delimited wire type. It fits in one byte,
      // which is why getSerializedSize adds only 1 for it.
      if (codes.size() > 0) {
        // Tag of the packed field 4, followed by its length.
        output.p(34);
        output.p(codesMemoizedSerializedSize);
      }
      for (int i = 0; i < codes.size(); i++) {
        output.b(codes.get(i));
      }
      for (int i = 0; i < labels.size(); i++) {
        output.a(5, labels.c(i));
      }
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.a(6, status);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.a(7, count);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.a(8, getPackageNameBytes());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.b(9, installedAt);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.a(10, timeout);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.a(11, retries);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        output.a(12, level);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        output.a(16, enabled);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        output.a(17, flags);
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        output.b(23, timestamp);
      }
      if (((bitField0 & 0x00000400) == 0x00000400)) {
        output.b(25, sizeBytes);
      }
      if (((bitField0 & 0x00000800) == 0x00000800)) {
        output.a(26, getSummaryBytes());
      }
      if (((bitField0 & 0x00001000) == 0x00001000)) {
        output.a(27, forced);
      }
      if (((bitField0 & 0x00002000) == 0x00002000)) {
        output.d(28, changeType.getNumber());
      }
      if (((bitField0 & 0x00004000) == 0x00004000)) {
        output.a(29, priority);
      }
      if (((bitField0 & 0x00008000) == 0x00008000)) {
        output.a(30, revision);
      }
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder implements
            AppChangeEventOrBuilder {

      /**
       * Bits 0 to 13 are has-bits shared with the message layout. Bits 14 to 18 do not mean "set":
       * each marks that resources, entries, components, codes or labels is a private mutable copy
       * this builder may change in place. Priority and revision take bits 19 and 20.
       */
      public int bitField0_;
      private int status;
      private int count;
      private long installedAt;
      private int timeout;
      private int retries;
      private int level;
      private boolean enabled;
      private int flags;
      private long timestamp;
      private long sizeBytes;
      private boolean forced;
      private int priority;
      private int revision;
      public Object packageName = "";
      public Object summary = "";
      /**
       * INSTALL is the default until a type is set, both here and after clearFields.
       */
      private ChangeType changeType = ChangeType.INSTALL;
      public java.util.List<Resource> resources =
              java.util.Collections.emptyList();
      public java.util.List<Entry> entries =
              java.util.Collections.emptyList();
      public java.util.List<ComponentInfo> components =
              java.util.Collections.emptyList();
      private java.util.List<Integer> codes =
              java.util.Collections.emptyList();
      private com.google.protobuf.LazyStringList labels =
              com.google.protobuf.LazyStringArrayList.a;

      private Builder() {

      }

      private Builder parseRecord(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
        // If parsing fails, whatever message the exception yields is still merged into this
        // builder in finally, before the exception propagates. Fields read before the failure are
        // therefore kept.
        AppChangeEvent parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AppChangeEvent) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Each value is reset together with its bit. Lists go back to the shared empty list with the
       * ownership bit cleared, so the next add copies rather than changing the shared empty list.
       */
      private Builder clearFields() {
        super.clear();
        status = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        count = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        packageName = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        installedAt = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        timeout = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        retries = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        level = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        enabled = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        flags = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        timestamp = 0L;
        bitField0_ = (bitField0_ & ~0x00000200);
        sizeBytes = 0L;
        bitField0_ = (bitField0_ & ~0x00000400);
        summary = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        forced = false;
        bitField0_ = (bitField0_ & ~0x00001000);
        changeType = ChangeType.INSTALL;
        bitField0_ = (bitField0_ & ~0x00002000);
        resources = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00004000);
        entries = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00008000);
        components = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00010000);
        codes = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00020000);
        labels = com.google.protobuf.LazyStringArrayList.a;
        bitField0_ = (bitField0_ & ~0x00040000);
        priority = 0;
        bitField0_ = (bitField0_ & ~0x00080000);
        revision = 0;
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
      }

      /**
       * buildPartial also hands this builder's lists to the snapshot and clears their ownership
       * bits. After copying, both builders copy a list before changing it.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private AppChangeEvent buildPartial() {
        AppChangeEvent result = new AppChangeEvent(this);
        // Scalar values are copied whether or not their has-bit is set. Only the bits copied into
        // to_bitField0_ decide what the message serializes.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.status = status;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.count = count;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.packageName = packageName;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.installedAt = installedAt;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.timeout = timeout;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.retries = retries;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.level = level;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.enabled = enabled;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.flags = flags;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.timestamp = timestamp;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.sizeBytes = sizeBytes;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.summary = summary;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.forced = forced;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.changeType = changeType;
        // When this builder owns a mutable list, it is wrapped read-only and handed to the result,
        // and the ownership bit is cleared. A later edit to this builder then copies the list
        // first instead of changing the built message.
        if (((bitField0_ & 0x00004000) ==
                0x00004000)) {
          resources = java.util.Collections.unmodifiableList(resources);
          bitField0_ = (bitField0_ & ~0x00004000);
        }
        result.resources = resources;
        if (((bitField0_ & 0x00008000) ==
                0x00008000)) {
          entries = java.util.Collections.unmodifiableList(entries);
          bitField0_ = (bitField0_ & ~0x00008000);
        }
        result.entries = entries;
        if (((bitField0_ & 0x00010000) ==
                0x00010000)) {
          components = java.util.Collections.unmodifiableList(components);
          bitField0_ = (bitField0_ & ~0x00010000);
        }
        result.components = components;
        if (((bitField0_ & 0x00020000) ==
                0x00020000)) {
          codes = java.util.Collections.unmodifiableList(codes);
          bitField0_ = (bitField0_ & ~0x00020000);
        }
        result.codes = codes;
        if (((bitField0_ & 0x00040000) ==
                0x00040000)) {
          labels = new UnmodifiableLazyStringList(labels);
          bitField0_ = (bitField0_ & ~0x00040000);
        }
        result.labels = labels;
        // Builder bits 19 and 20 map to message bits 14 and 15.
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.priority = priority;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.revision = revision;
        result.bitField0 = to_bitField0_;
        return result;
      }

      /**
       * The list may be an empty shared list or a list adopted from another message. It is copied
       * before the first change, and the bit makes later calls a no-op until build or merge clears
       * it again.
       */
      private void ensureCodesMutable() {
        if (!((bitField0_ & 0x00020000) ==
                0x00020000)) {
          codes = new java.util.ArrayList<Integer>(codes);
          bitField0_ |= 0x00020000;
        }
      }

      private void ensureLabelsMutable() {
        if (!((bitField0_ & 0x00040000) ==
                0x00040000)) {
          labels = new com.google.protobuf.LazyStringArrayList(labels);
          bitField0_ |= 0x00040000;
        }
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder a() {
        return clearFields();
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
        return copy();
      }

      public final Builder setStatus(int value) {
        bitField0_ |= 0x00000001;
        status = value;

        return this;
      }

      public final Builder setInstalledAt(long value) {
        bitField0_ |= 0x00000008;
        installedAt = value;

        return this;
      }

      /**
       * Null is rejected because serialization calls getNumber on the stored value whenever its
       * has-bit is set. forNumber returns null for unknown numbers, for example 3, so its result
       * must be checked before it is passed here.
       */
      public final Builder setChangeType(ChangeType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        changeType = value;

        return this;
      }

      /**
       * Set scalar and string fields in other overwrite this builder's values. Repeated fields are
       * appended rather than replaced.
       */
      public final Builder mergeFrom(AppChangeEvent other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == AppChangeEvent.getDefaultInstance()) return this;
        if (((other.bitField0 & 0x00000001)
                == 0x00000001)) {
          setStatus(other.status);
        }

        if (((other.bitField0 & 0x00000002)
                == 0x00000002)) {
          setCount(other.count);
        }

        // The stored object is copied as is, without a setter, so it stays in whichever form the
        // other message held it.
        if (((other.bitField0 & 0x00000004)
                == 0x00000004)) {
          bitField0_ |= 0x00000004;
          packageName = other.packageName;
        }

        if (((other.bitField0 & 0x00000008)
                == 0x00000008)) {
          setInstalledAt(other.installedAt);
        }

        if (((other.bitField0 & 0x00000010)
                == 0x00000010)) {
          setTimeout(other.timeout);
        }

        if (((other.bitField0 & 0x00000020)
                == 0x00000020)) {
          setRetries(other.retries);
        }

        if (((other.bitField0 & 0x00000040)
                == 0x00000040)) {
          setLevel(other.level);
        }

        if (((other.bitField0 & 0x00000080)
                == 0x00000080)) {
          setEnabled(other.enabled);
        }

        if (((other.bitField0 & 0x00000100)
                == 0x00000100)) {
          setFlags(other.flags);
        }

        if (((other.bitField0 & 0x00000200)
                == 0x00000200)) {
          setTimestamp(other.timestamp);
        }

        if (((other.bitField0 & 0x00000400)
                == 0x00000400)) {
          setSizeBytes(other.sizeBytes);
        }

        if (((other.bitField0 & 0x00000800)
                == 0x00000800)) {
          bitField0_ |= 0x00000800;
          summary = other.summary;
        }

        if (((other.bitField0 & 0x00001000)
                == 0x00001000)) {
          setForced(other.forced);
        }

        if (((other.bitField0 & 0x00002000)
                == 0x00002000)) {
          setChangeType(other.changeType);
        }

        // When this builder's list is empty, it adopts the other message's list without copying
        // and clears the ownership bit. Any later add therefore copies first and leaves the other
        // message's list untouched. Otherwise the elements are appended.
        if (!other.resources.isEmpty()) {
          if (resources.isEmpty()) {
            resources = other.resources;
            bitField0_ = (bitField0_ & ~0x00004000);
          } else {
            ensureResourcesMutable();
            resources.addAll(other.resources);
          }
        }

        if (!other.entries.isEmpty()) {
          if (entries.isEmpty()) {
            entries = other.entries;
            bitField0_ = (bitField0_ & ~0x00008000);
          } else {
            ensureEntriesMutable();
            entries.addAll(other.entries);
          }
        }

        if (!other.components.isEmpty()) {
          if (components.isEmpty()) {
            components = other.components;
            bitField0_ = (bitField0_ & ~0x00010000);
          } else {
            ensureComponentsMutable();
            components.addAll(other.components);
          }
        }

        if (!other.codes.isEmpty()) {
          if (codes.isEmpty()) {
            codes = other.codes;
            bitField0_ = (bitField0_ & ~0x00020000);
          } else {
            ensureCodesMutable();
            codes.addAll(other.codes);
          }
        }

        if (!other.labels.isEmpty()) {
          if (labels.isEmpty()) {
            labels = other.labels;
            bitField0_ = (bitField0_ & ~0x00040000);
          } else {
            ensureLabelsMutable();
            labels.addAll(other.labels);
          }
        }

        if (((other.bitField0 & 0x00004000)
                == 0x00004000)) {
          setPriority(other.priority);
        }

        if (((other.bitField0 & 0x00008000)
                == 0x00008000)) {
          setRevision(other.revision);
        }

        return this;
      }

      public final Builder addAllCodes(
              Iterable<? extends Integer> values) {
        // Making the list mutable first keeps the values from being appended to a list shared with
        // a built message or the empty default.
        ensureCodesMutable();
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(
                values, codes);

        return this;
      }

      public final Builder setEnabled(boolean value) {
        bitField0_ |= 0x00000080;
        enabled = value;

        return this;
      }

      public final Builder setCount(int value) {
        bitField0_ |= 0x00000002;
        count = value;

        return this;
      }

      public final Builder setTimestamp(long value) {
        bitField0_ |= 0x00000200;
        timestamp = value;

        return this;
      }

      public final Builder addAllLabels(
              Iterable<String> values) {
        ensureLabelsMutable();
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(
                values, labels);
        return this;
      }

      public final Builder setForced(boolean value) {
        bitField0_ |= 0x00001000;
        forced = value;

        return this;
      }

      @Override
      public final com.google.protobuf.MessageLite build() {
        return buildMessage();
      }

      public final Builder setTimeout(int value) {
        bitField0_ |= 0x00000010;
        timeout = value;

        return this;
      }

      public final Builder setSizeBytes(long value) {
        bitField0_ |= 0x00000400;
        sizeBytes = value;

        return this;
      }

      /**
       * Unlike buildPartial, this rejects a result whose nested messages are not initialized.
       */
      public final AppChangeEvent buildMessage() {
        AppChangeEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
                  result);
        }
        return result;
      }

      @Override
      public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
        return copy();
      }

      @Override
      public final com.google.protobuf.MessageLite.Builder clone_2() {
        return copy();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }

      public final Builder setRetries(int value) {
        bitField0_ |= 0x00000020;
        retries = value;

        return this;
      }

      public final void ensureResourcesMutable() {
        if (!((bitField0_ & 0x00004000) ==
                0x00004000)) {
          resources = new java.util.ArrayList<Resource>(resources);
          bitField0_ |= 0x00004000;
        }
      }

      public final Builder setLevel(int value) {
        bitField0_ |= 0x00000040;
        level = value;

        return this;
      }

      public final void ensureEntriesMutable() {
        if (!((bitField0_ & 0x00008000) ==
                0x00008000)) {
          entries = new java.util.ArrayList<Entry>(entries);
          bitField0_ |= 0x00008000;
        }
      }

      public final Builder setFlags(int value) {
        bitField0_ |= 0x00000100;
        flags = value;

        return this;
      }

      public final void ensureComponentsMutable() {
        if (!((bitField0_ & 0x00010000) ==
                0x00010000)) {
          components = new java.util.ArrayList<ComponentInfo>(components);
          bitField0_ |= 0x00010000;
        }
      }

      public final Builder setPriority(int value) {
        bitField0_ |= 0x00080000;
        priority = value;

        return this;
      }

      public final Builder setRevision(int value) {
        bitField0_ |= 0x00100000;
        revision = value;

        return this;
      }

      /**
       * Not cached, because the builder's lists keep changing.
       */
      @Override
      public final boolean isInitialized() {
        for (int i = 0; i < resources.size(); i++) {
          if (!resources.get(i)
                  .isInitialized()) {

            return false;
          }
        }
        for (int i = 0; i < entries.size(); i++) {
          if (!entries.get(i)
                  .isInitialized()) {

            return false;
          }
        }
        for (int i = 0; i < components.size(); i++) {
          if (!components.get(i)
                  .isInitialized()) {

            return false;
          }
        }
        return true;
      }

      @Override
      public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return parseRecord(input, extensionRegistry);
      }

      @Override
      public final com.google.protobuf.MessageLite.Builder mergeFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return parseRecord(input, extensionRegistry);
      }
    }
  }
}
