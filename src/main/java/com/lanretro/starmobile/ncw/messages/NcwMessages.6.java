package com.lanretro.starmobile.ncw.messages;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** NCW protocol buffer messages. */
public final class NcwMessages {

  public interface HeaderOrBuilder extends MessageLiteOrBuilder {}

  public interface StatusOrBuilder extends MessageLiteOrBuilder {}

  public interface SettingsOrBuilder extends MessageLiteOrBuilder {}

  public interface ReportOrBuilder extends MessageLiteOrBuilder {}

  public interface ResultOrBuilder extends MessageLiteOrBuilder {}

  public interface SnapshotOrBuilder extends MessageLiteOrBuilder {}

  public interface StateOrBuilder extends MessageLiteOrBuilder {}

  public interface PayloadOrBuilder extends MessageLiteOrBuilder {}

  public interface RecordListOrBuilder extends MessageLiteOrBuilder {}

  public static final class Report2 extends GeneratedMessageLite implements ReportOrBuilder {
    public static final class Entry extends GeneratedMessageLite implements RecordOrBuilder {
      public static final class Builder
          extends GeneratedMessageLite.Builder implements RecordOrBuilder {
        public int bitField0;

        public Object name = "";

        private long size;

        public final Entry buildChecked() {
          Entry result = buildPartial2();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public final Builder mergeFrom(Entry other) {
          // The default instance has no has-bits set, so merging it would change nothing and is
          // skipped.
          if (other == Entry.getDefaultInstance()) {
            return this;
          }
          if (other.hasName()) {
            bitField0 |= 1;
            // The raw object is copied, so name may hold either a String or a ByteString here.
            name = other.name;
          }
          if (other.hasSize()) {
            setSize(other.size);
          }

          return this;
        }

        public final Builder setSize(long value) {
          bitField0 |= 2;
          size = value;
          return this;
        }

        @Override
        public final MessageLite build() {
          return buildChecked();
        }

        /**
         * Resets each field to its default and clears its has-bit, so hasName and hasSize report
         * false again.
         */
        private Builder clearFields() {
          super.clear();
          name = "";
          bitField0 &= ~1;
          size = 0L;
          bitField0 &= ~2;
          return this;
        }

        @Override
        public final Builder clear() {
          return clearFields();
        }

        @Override
        public final Builder clone() {
          return cloneBuilder();
        }

        private Builder cloneBuilder() {
          return new Builder().mergeFrom(buildPartial2());
        }

        /**
         * Values are copied even when their has-bit is clear; only the bits decide what is
         * serialized and what isInitialized accepts.
         */
        private Entry buildPartial2() {
          Entry result = new Entry(this);
          int from_bitField0 = bitField0;
          int to_bitField0 = 0;
          if ((from_bitField0 & 1) == 1) {
            to_bitField0 |= 1;
          }
          result.name = this.name;
          if ((from_bitField0 & 2) == 2) {
            to_bitField0 |= 2;
          }
          result.size = this.size;
          result.bitField0 = to_bitField0;
          return result;
        }

        @Override
        public final boolean isInitialized() {
          // Both fields are required: a builder missing either one makes buildChecked throw.
          if (!((bitField0 & 1) == 1)) {
            return false;
          }
          if (!((bitField0 & 2) == 2)) {
            return false;
          }
          return true;
        }

        @Override
        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // If parsing fails, the finally block still merges whatever fields were read before the
          // error, so the builder keeps that partial data while the exception propagates.
          Entry entry = null;
          try {
            Entry entry1 = PARSER.parsePartialFrom(input, extensionRegistry);
            entry = entry1;
          } catch (InvalidProtocolBufferException ex) {
            entry = (Entry) ex.getUnfinishedMessage();
            throw ex;
          } finally {
            // The result is null only when the failure carried no unfinished message, so there is
            // nothing to merge.
            if (entry != null) {
              mergeFrom(entry);
            }
          }
          return this;
        }
      }

      /**
       * Shared empty message with no fields set; mergeFrom methods compare against it by identity.
       */
      private static final Entry DEFAULT_INSTANCE = new Entry();
      public static Parser<Entry> PARSER =
          new AbstractParser() {
            @Override
            public final Object parsePartialFrom(
                CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException {
              Entry entry1 = new Entry(codedinputstream, extensionregistrylite);
              return entry1;
            }
          };
      private byte memoizedIsInitialized;

      private int memoizedSerializedSize;

      private int bitField0;

      private Object name;

      long size;

      private Entry() {
        // -1 means not yet computed for both caches; 0 and 1 in memoizedIsInitialized are the
        // cached false and true.
        memoizedIsInitialized = (byte) -1;
        memoizedSerializedSize = -1;
        name = "";
        size = 0L;
      }

      private Entry(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        memoizedIsInitialized = (byte) -1;
        memoizedSerializedSize = -1;
        initFields();

        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the end of the input was reached.
              case 0:
                done = true;
                break;
              default:
                // Unknown fields are skipped; parseUnknownField returns false on an end-group tag,
                // which also ends this message.
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited name.
              case 10:
                {
                  bitField0 |= 1;
                  name = input.l();
                  break;
                }
              // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint.
              case 16:
                {
                  bitField0 |= 2;
                  size = input.f();
                  break;
                }
            }
          }
        } catch (InvalidProtocolBufferException ex) {
          throw ex.setUnfinishedMessage(this);
        } catch (IOException ex) {
          // Any other I/O failure is rethrown as a protocol error that still carries the partly
          // filled message.
          throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
        } finally {
          makeExtensionsImmutable();
        }
      }

      /**
       * Fields are left unset here; the builder's buildPartial2 assigns name, size and the
       * has-bits afterward.
       */
      private Entry(GeneratedMessageLite.Builder builder) {
        super(builder);
        memoizedIsInitialized = (byte) -1;
        memoizedSerializedSize = -1;
      }

      public static Entry getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return new Builder();
      }

      @Override
      public final Parser<Entry> getParserForType() {
        return PARSER;
      }

      @Override
      public final int getSerializedSize() {
        int dataSize = 0;
        // The message is not changed after construction, so the first computed size is cached and
        // reused.
        if (memoizedSerializedSize != -1) {
          return memoizedSerializedSize;
        }

        if ((bitField0 & 1) == 1) {
          dataSize += CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        if ((bitField0 & 2) == 2) {
          dataSize += CodedOutputStream.e(2, size);
        }
        memoizedSerializedSize = dataSize;
        return dataSize;
      }

      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // Cached result: -1 unknown, 0 false, 1 true.
        if (isInitialized != -1) {
          return isInitialized == 1;
        }

        if (!hasName()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasSize()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public final MessageLite.Builder toBuilder() {
        return new Builder().mergeFrom(this);
      }

      @Override
      public final void writeTo(CodedOutputStream codedoutputstream) throws IOException {
        // Called first so the size cache is filled and name is already in byte form before
        // writing.
        getSerializedSize();
        if ((bitField0 & 1) == 1) {
          codedoutputstream.writeBytes(1, getNameBytes());
        }
        if ((bitField0 & 2) == 2) {
          codedoutputstream.b(2, size);
        }
      }

      public final boolean hasName() {
        return (bitField0 & 1) == 1;
      }

      public final boolean hasSize() {
        return (bitField0 & 2) == 2;
      }

      /** Converts a String name to bytes once and keeps the bytes in its place. */
      private ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          name = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      private void initFields() {
        name = "";
        size = 0L;
      }
    }

    public interface RecordOrBuilder extends MessageLiteOrBuilder {}

    public static final class Item extends GeneratedMessageLite
        implements ChildOrBuilder {
      public static final class Builder
          extends GeneratedMessageLite.Builder
          implements ChildOrBuilder {
        /**
         * Bit 1 set means entries is a private ArrayList owned by this builder and may be modified
         * in place; clear means it may be shared and must be copied first.
         */
        private int bitField0;

        private List<Entry> entries = Collections.emptyList();

        public final Item buildChecked() {
          Item result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * The list is made read-only and bit 1 is cleared, so the built Item and this builder
         * share one list, and the next addEntry copies it instead of changing the Item.
         */
        public final Item buildPartial() {
          Item result = new Item(this);
          int mutable_bitField0_ = bitField0;
          if ((mutable_bitField0_ & 1) == 1) {
            entries = Collections.unmodifiableList(entries);
            mutable_bitField0_ &= ~1;
          }
          result.entries = entries;
          bitField0 = mutable_bitField0_;
          return result;
        }

        @Override
        public final MessageLite build() {
          return buildChecked();
        }

        private Builder clearEntries() {
          super.clear();
          entries = Collections.emptyList();
          bitField0 &= ~1;
          return this;
        }

        @Override
        public final Builder clear() {
          return clearEntries();
        }

        @Override
        public final Builder clone() {
          return buildPartial2();
        }

        private Builder buildPartial2() {
          return new Builder().mergeFrom(buildPartial());
        }

        @Override
        public final boolean isInitialized() {
          for (int i = 0; i < entries.size(); i++) {
            if (!entries.get(i).isInitialized()) {
              return false;
            }
          }
          return true;
        }

        @Override
        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Item item = null;
          try {
            Item item1 = PARSER.parsePartialFrom(input, extensionRegistry);
            item = item1;
          } catch (InvalidProtocolBufferException ex) {
            item = (Item) ex.getUnfinishedMessage();
            throw ex;
          } finally {
            if (item != null) {
              mergeFrom(item);
            }
          }
          return this;
        }

        /**
         * Adopting the other list without copying is allowed only because bit 1 is cleared,
         * forcing a copy before any later add.
         */
        public final Builder mergeFrom(Item other) {
          if (other == Item.getDefaultInstance()) {
            return this;
          }
          if (!other.entries.isEmpty()) {
            if (this.entries.isEmpty()) {
              this.entries = other.entries;
              bitField0 &= ~1;
            } else {
              ensureEntriesIsMutable();
              this.entries.addAll(other.entries);
            }
          }
          return this;
        }

        public final Builder addEntry(Entry value) {
          // Null entries are rejected up front so that serializing the list cannot fail later.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEntriesIsMutable();
          entries.add(value);
          return this;
        }

        /**
         * Copy-on-write: the first change after sharing or building replaces the list with a fresh
         * ArrayList.
         */
        private void ensureEntriesIsMutable() {
          if ((bitField0 & 1) != 1) {
            entries = new ArrayList<Entry>(entries);
            bitField0 |= 1;
          }
        }
      }

      public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return new Builder();
      }

      public static Builder newBuilder(Item prototype) {
        return new Builder().mergeFrom(prototype);
      }

      @Override
      public final Parser<Item> getParserForType() {
        return PARSER;
      }

      @Override
      public final int getSerializedSize() {
        int dataSize = 0;
        if (memoizedSerializedSize != -1) {
          return memoizedSerializedSize;
        }

        // Each entry counts its tag, its length prefix and its body; tag 170 is at least 128, so
        // the tag alone takes 2 bytes per entry.
        for (int i = 0; i < entries.size(); i++) {
          dataSize += CodedOutputStream.computeMessageSize(21, entries.get(i));
        }
        memoizedSerializedSize = dataSize;
        return dataSize;
      }

      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
          return isInitialized == 1;
        }

        for (int i = 0; i < entries.size(); i++) {
          if (!entries.get(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public final MessageLite.Builder toBuilder() {
        return new Builder().mergeFrom(this);
      }

      @Override
      public final void writeTo(CodedOutputStream codedoutputstream) throws IOException {
        getSerializedSize();
        for (int i = 0; i < entries.size(); i++) {
          codedoutputstream.writeMessage(21, entries.get(i));
        }
      }

      private static final Item DEFAULT_INSTANCE = new Item();
      public static Parser<Item> PARSER =
          new AbstractParser() {
            @Override
            public final Object parsePartialFrom(
                CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException {
              Item item = new Item(codedinputstream, extensionregistrylite);
              return item;
            }
          };
      private byte memoizedIsInitialized;

      private int memoizedSerializedSize;

      private List<Entry> entries;

      private Item() {
        memoizedIsInitialized = (byte) -1;
        memoizedSerializedSize = -1;
        entries = Collections.emptyList();
      }

      private Item(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
          throws InvalidProtocolBufferException {
        int mutable_bitField0_ = 0;
        memoizedIsInitialized = (byte) -1;
        memoizedSerializedSize = -1;
        entries = Collections.emptyList();

        try {
          boolean done = false;
          while (!done) {
            int tag = codedinputstream.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default:
                if (!parseUnknownField(codedinputstream, extensionregistrylite, tag)) {
                  done = true;
                }
                break;
              // Tag 170 is field 21 with wire type 2 (21 << 3 | 2 = 170); each occurrence adds one
              // entry, in input order.
              case 170:
                {
                  // field 21: repeated entry
                  if ((mutable_bitField0_ & 1) != 1) {
                    entries = new ArrayList<Entry>();
                    mutable_bitField0_ |= 1;
                  }

                  entries.add(codedinputstream.readMessage(Entry.PARSER, extensionregistrylite));
                }
            }
          }
        } catch (InvalidProtocolBufferException ex) {
          throw ex.setUnfinishedMessage(this);
        } catch (IOException ex) {
          throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Runs even when parsing fails, so an unfinished message handed out with the exception
          // still holds a read-only list.
          if ((mutable_bitField0_ & 1) == 1) {
            entries = Collections.unmodifiableList(entries);
          }
          makeExtensionsImmutable();
        }
      }

      /**
       * Fields are left unset here; the builder's buildPartial assigns entries after this
       * constructor returns.
       */
      private Item(GeneratedMessageLite.Builder builder) {
        super(builder);
        memoizedIsInitialized = (byte) -1;
        memoizedSerializedSize = -1;
      }
    }

    public interface ChildOrBuilder extends MessageLiteOrBuilder {}

    public interface AppChangeEventOrBuilder extends MessageLiteOrBuilder {}

    public interface ExtraOrBuilder extends MessageLiteOrBuilder {}

    public interface FieldOrBuilder extends MessageLiteOrBuilder {}

    public interface SummaryOrBuilder extends MessageLiteOrBuilder {}

    public interface ChunkOrBuilder extends MessageLiteOrBuilder {}

    public static Parser<Report2> PARSER =
        new AbstractParser() {
          @Override
          public final Object parsePartialFrom(
              CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
              throws InvalidProtocolBufferException {
            Report2 report2 = new Report2(codedinputstream, extensionregistrylite);
            return report2;
          }
        };

    public long count;

    public List<AppChangeEvent> chargeEvents;

    int bitField02;

    public List<Chunk> items;

    public long bytesIn;

    public double ratio;

    public long tag;
  }
}
