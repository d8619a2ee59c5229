package com.lanretro.starmobile.ncw.messages;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NcwMessages {

  public interface RequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface ReportOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface EntryOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface MetaOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface SummaryOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface StatusOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface RecordOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public static final class ContentInfo extends
      com.google.protobuf.GeneratedMessageLite
      implements AppChangeEventOrBuilder {
    private static final ContentInfo defaultInstance = new ContentInfo();
    public static Parser<ContentInfo> parser = new com.google.protobuf.AbstractParser() {
      @Override
      public final ContentInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ContentInfo(input, extensionRegistry);
      }
    };
    /**
     * Has-bits for fields 1 to 7 in order: 0x01 name, 0x02 value, 0x04 extra, 0x08 type, 0x10
     * hash, 0x20 key, 0x40 data. Only fields whose bit is set are sized and written.
     */
    int bitField0;
    // String fields hold either a String or its encoded ByteString.
    private Object name;
    com.google.protobuf.ByteString value;
    com.google.protobuf.ByteString extra;
    private Object type;
    private Object hash;
    private Object key;
    private Object data;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      // The no-argument constructor leaves the fields null. This gives the shared default instance
      // the same empty values a parsed message starts from.
      defaultInstance.initFields();
    }

    private ContentInfo() {
    }

    private ContentInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      boolean done = false;
      try {
        while (!done) {
          // Tags follow the protobuf wire format (field number << 3 | wire type 2). For example,
          // 10 is field 1 and 58 is field 7 (7 << 3 | 2).
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Placed first, but Java still takes default only for tags no case matches. Tag 0 ends
            // the loop, and so does a false result from a().
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // If a field repeats, the later occurrence overwrites the earlier one and the has-bit
            // stays set.
            case 10: {
              bitField0 |= 0x00000001;
              name = input.l();
              break;
            }
            case 18: {
              bitField0 |= 0x00000002;
              value = input.l();
              break;
            }
            case 26: {
              bitField0 |= 0x00000004;
              extra = input.l();
              break;
            }
            case 34: {
              bitField0 |= 0x00000008;
              type = input.l();
              break;
            }
            case 42: {
              bitField0 |= 0x00000010;
              hash = input.l();
              break;
            }
            case 50: {
              bitField0 |= 0x00000020;
              key = input.l();
              break;
            }
            case 58: {
              bitField0 |= 0x00000040;
              data = input.l();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).a(this);
      } finally {
        a();
      }
    }
    private ContentInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }

    public static Builder newBuilder(ContentInfo prototype) {
      return new Builder().mergeFrom(prototype);
    }
    public static ContentInfo getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * The first call replaces the String with its encoded form and keeps it in the field, so later
     * sizing and writing reuse it.
     */
    private com.google.protobuf.ByteString getNameBytes() {
      Object ref = name;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.a((String) ref);
        name = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private com.google.protobuf.ByteString getTypeBytes() {
      Object ref = type;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.a((String) ref);
        type = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private com.google.protobuf.ByteString getHashBytes() {
      Object ref = hash;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.a((String) ref);
        hash = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private com.google.protobuf.ByteString getKeyBytes() {
      Object ref = key;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.a((String) ref);
        key = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private com.google.protobuf.ByteString getDataBytes() {
      Object ref = data;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.a((String) ref);
        data = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      name = "";
      value = com.google.protobuf.ByteString.EMPTY;
      extra = com.google.protobuf.ByteString.EMPTY;
      type = "";
      hash = "";
      key = "";
      data = "";
    }

    public final Builder asBuilder() {
      return new Builder().mergeFrom(this);
    }

    @Override
    public final Parser<ContentInfo> getParserForType() {
      return parser;
    }

    @Override
    public final int getSerializedSize() {
      // -1 means not yet computed. Later calls return the cached total, which stays valid because
      // the message's fields are not reassigned after construction.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .c(1, getNameBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .c(2, value);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .c(3, extra);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .c(4, getTypeBytes());
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .c(5, getHashBytes());
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .c(6, getKeyBytes());
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .c(7, getDataBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      // There are no checks to fail, so this always caches 1 and returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final com.google.protobuf.MessageLite.Builder toBuilder() {
      return asBuilder();
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Called only to fill the size cache before writing; the result is not used here.
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.a(1, getNameBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.a(2, value);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.a(3, extra);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.a(4, getTypeBytes());
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.a(5, getHashBytes());
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.a(6, getKeyBytes());
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        output.a(7, getDataBytes());
      }
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements AppChangeEventOrBuilder {
      public int bitField;
      public Object name = "";
      private com.google.protobuf.ByteString value = com.google.protobuf.ByteString.EMPTY;
      private com.google.protobuf.ByteString extra = com.google.protobuf.ByteString.EMPTY;
      public Object type = "";
      public Object hash = "";
      public Object key = "";
      public Object data = "";

      private Builder() {
      }

      /**
       * A message obtained from the exception is still merged before the exception propagates, so
       * fields read before the failure reach the builder.
       */
      private Builder parseContentInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ContentInfo parsedMessage = null;
        try {
          parsedMessage = ContentInfo.parser.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ContentInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Each field returns to its empty value and loses its has-bit, so a reused builder writes
       * nothing from earlier use.
       */
      private Builder clearAll() {
        super.clear();
        name = "";
        bitField = (bitField & ~0x00000001);
        value = com.google.protobuf.ByteString.EMPTY;
        bitField = (bitField & ~0x00000002);
        extra = com.google.protobuf.ByteString.EMPTY;
        bitField = (bitField & ~0x00000004);
        type = "";
        bitField = (bitField & ~0x00000008);
        hash = "";
        bitField = (bitField & ~0x00000010);
        key = "";
        bitField = (bitField & ~0x00000020);
        data = "";
        bitField = (bitField & ~0x00000040);
        return this;
      }

      /**
       * Goes through a built message, so only fields marked set are carried into the copy.
       */
      private Builder cloneBuilder() {
        return new Builder().mergeFrom(buildPartial());
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder a() {
        return clearAll();
      }

      public final Builder setValue(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField |= 0x00000002;
        this.value = value;
        return this;
      }

      public final Builder mergeFrom(ContentInfo other) {
        // The default instance has no has-bits set, so merging it would change nothing.
        if (other == getDefaultInstance()) return this;
        // Only fields marked set in other overwrite this builder's values. value and extra go
        // through the setters, which throw on null.
        if (((other.bitField0 & 0x00000001) == 0x00000001)) {
          bitField |= 0x00000001;
          name = other.name;
        }
        if (((other.bitField0 & 0x00000002) == 0x00000002)) {
          setValue(other.value);
        }
        if (((other.bitField0 & 0x00000004) == 0x00000004)) {
          setExtra(other.extra);
        }
        if (((other.bitField0 & 0x00000008) == 0x00000008)) {
          bitField |= 0x00000008;
          type = other.type;
        }
        if (((other.bitField0 & 0x00000010) == 0x00000010)) {
          bitField |= 0x00000010;
          hash = other.hash;
        }
        if (((other.bitField0 & 0x00000020) == 0x00000020)) {
          bitField |= 0x00000020;
          key = other.key;
        }
        if (((other.bitField0 & 0x00000040) == 0x00000040)) {
          bitField |= 0x00000040;
          data = other.data;
        }
        return this;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
        return cloneBuilder();
      }

      public final Builder setExtra(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField |= 0x00000004;
        extra = value;
        return this;
      }

      @Override
      public final com.google.protobuf.MessageLite build() {
        return buildMessage();
      }

      public final ContentInfo buildMessage() {
        ContentInfo contentInfo = buildPartial();
        // isInitialized always returns true here, so this never throws.
        if (!contentInfo.isInitialized()) {
          throw newUninitializedMessageException(
              contentInfo);
        }
        return contentInfo;
      }

      @Override
      public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
        return cloneBuilder();
      }

      @Override
      public final com.google.protobuf.MessageLite.Builder clone_2() {
        return cloneBuilder();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
      }

      /**
       * Values are copied whether or not their bit is set. Only the bits decide what the result
       * reports as present and writes.
       */
      public final ContentInfo buildPartial() {
        ContentInfo result = new ContentInfo(this);
        int from_bitField0 = bitField;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) == 0x00000001)) {
          to_bitField0 |= 0x00000001;
        }
        result.name = name;
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
          to_bitField0 |= 0x00000002;
        }
        result.value = value;
        if (((from_bitField0 & 0x00000004) == 0x00000004)) {
          to_bitField0 |= 0x00000004;
        }
        result.extra = extra;
        if (((from_bitField0 & 0x00000008) == 0x00000008)) {
          to_bitField0 |= 0x00000008;
        }
        result.type = type;
        if (((from_bitField0 & 0x00000010) == 0x00000010)) {
          to_bitField0 |= 0x00000010;
        }
        result.hash = hash;
        if (((from_bitField0 & 0x00000020) == 0x00000020)) {
          to_bitField0 |= 0x00000020;
        }
        result.key = key;
        if (((from_bitField0 & 0x00000040) == 0x00000040)) {
          to_bitField0 |= 0x00000040;
        }
        result.data = data;
        result.bitField0 = to_bitField0;
        return result;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseContentInfo(input, extensionRegistry);
      }

      @Override
      public final com.google.protobuf.MessageLite.Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseContentInfo(input, extensionRegistry);
      }
    }
  }

  public interface AppChangeEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public static final class ByteStringList extends
      com.google.protobuf.GeneratedMessageLite
      implements ByteStringListOrBuilder {
    public static Parser<ByteStringList> parser = new com.google.protobuf.AbstractParser() {
      @Override
      public final ByteStringList parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ByteStringList(input, extensionRegistry);
      }
    };
    private static final ByteStringList defaultInstance = new ByteStringList();
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private List<com.google.protobuf.ByteString> items;

    static {
      // The default instance holds the shared empty list, never null, so size and write loops run
      // zero times.
      defaultInstance.items = Collections.emptyList();
    }

    private ByteStringList() {
    }

    private ByteStringList(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starts as the shared empty list, so a message with no field-1 entries allocates nothing.
      items = Collections.emptyList();
      int mutable_bitField0 = 0;
      boolean done = false;
      try {
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The first field-1 element replaces the shared empty list with a private ArrayList,
              // and the bit records that. Later elements append to it, each repeated occurrence
              // adding one item in wire order.
              if ((mutable_bitField0 & 0x00000001) != 0x00000001) {
                items = new ArrayList<com.google.protobuf.ByteString>();
                mutable_bitField0 |= 0x00000001;
              }
              items.add(input.l());
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).a(this);
      } finally {
        // This also runs when parsing fails, so the instance passed on from the catch blocks has a
        // read-only list too. With no element read, items stays the shared empty list and needs no
        // wrapping.
        if ((mutable_bitField0 & 0x00000001) == 0x00000001) {
          items = Collections.unmodifiableList(items);
        }
        a();
      }
    }
    private ByteStringList(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    public static ByteStringList getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() { return new Builder(); }

    @Override
    public final Parser<ByteStringList> getParserForType() {
      return parser;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < items.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .b(items.get(i));
        }
        size += dataSize;
        // Each item carries its own field-1 tag, and tag 10 fits in one byte. For example, 3 items
        // add 3 bytes on top of dataSize.
        size += 1 * items.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final com.google.protobuf.MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Items are written in list order, one field-1 entry each, matching the order they were
      // parsed or added.
      for (int i4 = 0; i4 < items.size(); i4++) {
        output.a(1, items.get(i4));
      }
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements ByteStringListOrBuilder {
      private int bitField;
      public List<com.google.protobuf.ByteString> items = Collections.emptyList();

      private Builder() {
      }

      private Builder parseByteStringList(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ByteStringList parsedMessage = null;
        try {
          parsedMessage = ByteStringList.parser.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ByteStringList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private Builder clearAll() {
        super.clear();
        items = Collections.emptyList();
        bitField = (bitField & ~0x00000001);
        return this;
      }

      /**
       * buildPartial clears the ownership bit, so the original and the clone share one read-only
       * list and each copies before its own next append.
       */
      private Builder cloneBuilder() {
        return new Builder().mergeFrom(buildPartial());
      }

      private ByteStringList buildPartial() {
        ByteStringList result = new ByteStringList(this);
        // Bit set means the builder owns a private mutable list. It is wrapped read-only and the
        // bit is cleared, so the next append copies instead of changing the list the built message
        // now holds.
        if ((bitField & 0x00000001) == 0x00000001) {
          items = Collections.unmodifiableList(items);
          bitField = (bitField & ~0x00000001);
        }
        result.items = items;
        return result;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder a() {
        return clearAll();
      }

      public final Builder mergeFrom(ByteStringList other) {
        if (other == getDefaultInstance()) return this;
        // An empty other leaves this builder's list and its ownership bit unchanged.
        if (!other.items.isEmpty()) {
          if (items.isEmpty()) {
            // An empty builder shares the other message's read-only list. The bit is cleared so
            // ensureItemsMutable copies before any append.
            items = other.items;
            bitField = (bitField & ~0x00000001);
          } else {
            ensureItemsMutable();
            items.addAll(other.items);
          }

        }
        return this;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
        return cloneBuilder();
      }

      @Override
      public final com.google.protobuf.MessageLite build() {
        return buildMessage();
      }

      public final ByteStringList buildMessage() {
        ByteStringList bsl = buildPartial();
        if (!bsl.isInitialized()) {
          throw newUninitializedMessageException(
              bsl);
        }
        return bsl;
      }

      @Override
      public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
        return cloneBuilder();
      }

      @Override
      public final com.google.protobuf.MessageLite.Builder clone_2() {
        return cloneBuilder();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
      }

      // Replaces a shared or immutable list with a private mutable copy before appending.
      public final void ensureItemsMutable() {
        // Bit clear means items may be shared or read-only; after the copy the builder owns it.
        if ((bitField & 0x00000001) != 0x00000001) {
          items = new ArrayList<com.google.protobuf.ByteString>(items);
          bitField |= 0x00000001;
        }
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseByteStringList(input, extensionRegistry);
      }

      @Override
      public final com.google.protobuf.MessageLite.Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseByteStringList(input, extensionRegistry);
      }
    }
  }

  public interface ByteStringListOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public static final class Report2 extends
      com.google.protobuf.GeneratedMessageLite
      implements ReportOrBuilder {

    public interface CounterOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ItemOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public static Parser<Report2> parser = new com.google.protobuf.AbstractParser() {
      @Override
      public final Report2 parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Report2(input, extensionRegistry);
      }
    };
    private static final Report2 DEFAULT_INSTANCE = new Report2();
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public List<ComponentGroup> items;
    int bitField0;
    boolean enabled;
    int kind;
    int state;
    int code;
    int count;
    long startTime;
    long endTime;
    public List<Range> ranges;
    public List<Detail> details;
    public List<Sample> samples;
    public long totalBytes;
    public long sentBytes;
    public long receivedBytes;
    public long duration;
    public double ratio;
    long timestamp;
    public long minValue;
    public long maxValue;
    public long sum;
    public long lastValue;

    static {
      DEFAULT_INSTANCE.initFields();
    }

    private Report2() {
    }
  }

}
