/*
 * Defines the protobuf-lite message classes for a telemetry report. A ScanReport carries a report
 * key, host and product names, and repeated AvPing and ScanEvent messages; each AvPing nests
 * repeated Detection entries, each ScanEvent nests repeated ScanEventItem entries, and both use
 * the shared InstallType enum. A message is built in one of two ways: its nested parser reads
 * tag/value pairs from a CodedInputStream, or its builder hands field values and presence bits to
 * a new instance through buildPartial. Presence of each optional field is one bit in bitField0,
 * and writeTo, getSerializedSize and isInitialized all test those bits. Serialized size and
 * initialization results are memoized per instance, and every message class keeps a default
 * instance, created in a static block, that merge methods treat as a no-op source.
 */
package com.lanretro.starmobile.common.telemetry.generated;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the message types and the InstallType enum as static nested members and has no fields of
 * its own.
 */
public final class MobilePingDataProtobuf {
  /**
   * Carries signature and hash bytes, a label, an install type, a duration and a timestamp as
   * unsigned 64-bit values, a scan count and a scan limit as int32, and repeated ScanEventItem
   * records written as field 9.
   */
  public static final class ScanEvent extends
      GeneratedMessageLite
      implements ScanEventOrBuilder {
    /**
     * Shared parser that ScanReport's parse loop uses for field 5 and ScanEventBuilder.mergeFrom
     * uses directly. It only runs the stream constructor, so a message that fails part-way reaches
     * the caller inside the thrown exception.
     */
    public static Parser<ScanEvent> parser = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ScanEvent(input, extensionRegistry);
      }
    };

    /**
     * Called from ScanEventBuilder.buildPartial, which then assigns every field directly. Because
     * of that, initFields is not run on this path.
     */
    private ScanEvent(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    /**
     * Used only by the static block to create the default instance, which then gets its field
     * values from initFields.
     */
    private ScanEvent() {}

    // Reads tagged fields until the end of input or a tag that cannot be handled.
    private ScanEvent(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets every field to its default before the loop runs, so a field absent from the input
      // reads as empty bytes, an empty label, USER, zero or an empty list rather than null.
      initFields();
      // Local flag word for the repeated items field. Bit 0x100 records that items_ has been
      // swapped from the shared empty list to an ArrayList this constructor may append to, and it
      // decides whether the finally block must freeze that list.
      int mutableBitField0 = 0;
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input. Any other tag is the field number shifted left
          // three bits, ORed with the wire type. For example, 10 = (1<<3)|2 is field 1,
          // length-delimited, and 32 = (4<<3)|0 is field 4, varint.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              // Bit 0x1 marks signature as present. If tag 10 appears again, the later value
              // overwrites the earlier one, so the last occurrence wins.
              bitField0 |= 0x00000001;
              signature_ = input.readBytes();
              break;
            case 18:
              bitField0 |= 0x00000002;
              hash_ = input.readBytes();
              break;
            case 26:
              bitField0 |= 0x00000004;
              label_ = input.readBytes();
              break;
            case 32: {
              // Unknown enum numbers are skipped.
              MobilePingDataProtobuf.InstallType value = MobilePingDataProtobuf.InstallType.valueOf(input.readEnum());
              // valueOf returns null for any number other than 0, 1 or 2. In that case the number
              // is consumed and dropped: the presence bit stays clear and installType_ keeps USER,
              // or the value from an earlier tag 32.
              if (value != null) {
                bitField0 |= 0x00000008;
                installType_ = value;
              }
              break;
            }
            case 40:
              bitField0 |= 0x00000010;
              // readUInt64 decodes a varint into a long. Because Java has no unsigned long, a wire
              // value above Long.MAX_VALUE shows up here as a negative number.
              durationMs_ = input.readUInt64();
              break;
            case 48:
              bitField0 |= 0x00000020;
              timestampMs_ = input.readUInt64();
              break;
            case 56:
              bitField0 |= 0x00000040;
              // Field 7 is a signed int32. Negative counts arrive as ten-byte varints and still
              // decode to the negative int.
              scanCount_ = input.readInt32();
              break;
            case 64:
              bitField0 |= 0x00000080;
              scanLimit_ = input.readInt32();
              break;
            case 74:
              // Tag 74 is field 9, length-delimited. The first occurrence replaces the immutable
              // empty list from initFields with an ArrayList, and later occurrences append. Each
              // occurrence adds exactly one item, so list order matches wire order.
              if ((mutableBitField0 & 0x00000100) != 0x00000100) {
                items_ = new ArrayList<>();
                mutableBitField0 |= 0x00000100;
              }
              // readMessage limits the stream to the item's length prefix and parses the item with
              // ScanEventItem's own parser. A failure inside the item surfaces as
              // InvalidProtocolBufferException in the catch below.
              items_.add(input.readMessage(ScanEventItem.parser, extensionRegistry));
              break;
            default:
              // Tags this class does not know, including known field numbers with an unexpected
              // wire type, go to the library. It skips the field, and it returns false only when
              // the tag ends a group, which stops the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so ScanEventBuilder.mergeFrom can
        // still merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps stream-level IOExceptions, so the constructor only ever throws
        // InvalidProtocolBufferException, which is the type parsePartialFrom declares. The partial
        // message goes with it.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike. If the list was replaced, it is wrapped as
        // unmodifiable, so neither the finished message nor an unfinished one handed to a builder
        // lets the items be changed.
        if ((mutableBitField0 & 0x00000100) == 0x00000100) {
          items_ = java.util.Collections.unmodifiableList(items_);
        }
        makeExtensionsImmutable();
      }
    }

    /**
     * Assigned once in the static block near the end of the class. Merge methods compare against
     * it by identity.
     */
    private static final ScanEvent defaultInstance;
    public static ScanEvent getDefaultInstance() {
      return defaultInstance;
    }

    public static ScanEventBuilder newBuilder() {
      return new ScanEventBuilder();
    }

    public static ScanEventBuilder newBuilder(ScanEvent prototype) {
      // Copies only the fields whose presence bits are set in the prototype. Passing the default
      // instance returns an empty builder, because of the identity check in mergeScanEvent.
      return newBuilder().mergeScanEvent(prototype);
    }

    @Override
    public final ScanEventBuilder toBuilder() {
      return newBuilder(this);
    }

    @Override
    public final Parser<ScanEvent> getParserForType() {
      return parser;
    }

    /**
     * Presence bits run from 0x1 (signature) to 0x80 (scanLimit), in field order. Bit 0x100 never
     * lands in a message's bitField0: the parser tracks it locally, and the builder uses it to
     * mark list ownership.
     */
    private int bitField0;
    private ByteString signature_;
    public boolean hasSignature() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public ByteString getSignature() {
      return signature_;
    }

    private ByteString hash_;
    public boolean hasHash() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public ByteString getHash() {
      return hash_;
    }

    /**
     * Holds either a String, which is the default or was copied from a builder, or a ByteString
     * read from the wire. getLabelBytes converts it as needed.
     */
    private Object label_;
    public boolean hasLabel() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    public ByteString
        getLabelBytes() {
      // On the first call with a String, the label is UTF-8 encoded and the ByteString is stored
      // back into label_. Later calls, writeTo and getSerializedSize then reuse the same bytes;
      // for example, "scan" becomes a four-byte ByteString once.
      Object ref = label_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        label_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private MobilePingDataProtobuf.InstallType installType_;
    public boolean hasInstallType() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }
    public MobilePingDataProtobuf.InstallType getInstallType() {
      return installType_;
    }

    private long durationMs_;
    public boolean hasDurationMs() {
      return ((bitField0 & 0x00000010) == 0x00000010);
    }
    public long getDurationMs() {
      return durationMs_;
    }

    private long timestampMs_;
    public boolean hasTimestampMs() {
      return ((bitField0 & 0x00000020) == 0x00000020);
    }
    public long getTimestampMs() {
      return timestampMs_;
    }

    private int scanCount_;
    public boolean hasScanCount() {
      return ((bitField0 & 0x00000040) == 0x00000040);
    }
    public int getScanCount() {
      return scanCount_;
    }

    private int scanLimit_;
    public boolean hasScanLimit() {
      return ((bitField0 & 0x00000080) == 0x00000080);
    }
    public int getScanLimit() {
      return scanLimit_;
    }

    private List<ScanEventItem> items_;
    public int getItemsCount() {
      // items_ is never null: initFields sets an empty list, and both the parser and buildPartial
      // assign a list.
      return items_.size();
    }
    public ScanEventItem getItems(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to getItemsCount()-1.
      return items_.get(index);
    }

    /**
     * Called by the parse constructor and by the static block. The builder path skips it, because
     * buildPartial writes every field itself.
     */
    private void initFields() {
      signature_ = ByteString.EMPTY;
      hash_ = ByteString.EMPTY;
      label_ = "";
      installType_ = MobilePingDataProtobuf.InstallType.USER;
      durationMs_ = 0L;
      timestampMs_ = 0L;
      scanCount_ = 0;
      scanLimit_ = 0;
      items_ = java.util.Collections.emptyList();
    }
    /**
     * Stores -1 when not yet computed, 0 for false and 1 for true. The cache holds because no
     * method of the message changes the fields it checks once construction ends.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }

      // durationMs, timestampMs, scanCount and scanLimit must all be present; signature, hash,
      // label and install type may be absent. Only presence is tested, so a scanCount explicitly
      // set to 0 passes.
      if (!hasDurationMs()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTimestampMs()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasScanCount()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasScanLimit()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each item must in turn have its path present. One item without it makes the whole event
      // report false, and a ScanReport containing this event then fails as well.
      for (int i = 0; i < getItemsCount(); i++) {
        if (!getItems(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and memoizes the size of this message and, through computeMessageSize, of every
      // item before any bytes go out. writeMessage then writes each item's memoized size as its
      // length prefix.
      getSerializedSize();
      // Writes fields in ascending field-number order, and only when their presence bit is set. A
      // present field whose value equals the default, such as an empty signature, is still
      // written.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, signature_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, hash_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getLabelBytes());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        // The enum goes on the wire as its number, so USER is written as 0 when its bit is set.
        output.writeEnum(4, installType_.getNumber());
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeUInt64(5, durationMs_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.writeUInt64(6, timestampMs_);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, scanCount_);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, scanLimit_);
      }
      // Writes each item as its own field-9 record, in list order. An empty list adds nothing.
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(9, items_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      // Once computed, the size is returned without walking the fields again. This relies on the
      // fields staying fixed after construction.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        // computeBytesSize counts the tag, the length varint and the data. For example, a 32-byte
        // signature costs 1 + 1 + 32 = 34 bytes.
        size += CodedOutputStream
          .computeBytesSize(1, signature_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, hash_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getLabelBytes());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeEnumSize(4, installType_.getNumber());
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        // computeUInt64Size counts the tag plus the value's varint length. For example, a
        // durationMs of 300 needs a 2-byte varint, for 3 bytes in all.
        size += CodedOutputStream
          .computeUInt64Size(5, durationMs_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeUInt64Size(6, timestampMs_);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        // Negative int32 values are sign-extended to ten-byte varints, so a scanCount of -1 costs
        // 11 bytes including the tag.
        size += CodedOutputStream
          .computeInt32Size(7, scanCount_);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(8, scanLimit_);
      }
      for (int i = 0; i < items_.size(); i++) {
        // Each item adds its tag, its length prefix and its own memoized serialized size.
        size += CodedOutputStream
          .computeMessageSize(9, items_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Mutable staging area for a ScanEvent. It has its own copies of the fields, with the same
     * defaults as initFields, and its own presence bits; bit 0x100 marks that items_ is a private
     * ArrayList this builder may change.
     */
    public static final class ScanEventBuilder extends
        GeneratedMessageLite.Builder<ScanEvent, ScanEventBuilder>
        implements ScanEventOrBuilder {
      private ScanEventBuilder() {}

      private int bitField0;

      private ByteString signature_ = ByteString.EMPTY;
      public ScanEventBuilder setSignature(ByteString value) {
        // The null check comes before the presence bit is set, so a rejected call leaves the
        // builder unchanged.
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000001;
        signature_ = value;

        return this;
      }

      private ByteString hash_ = ByteString.EMPTY;
      public ScanEventBuilder setHash(ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000002;
        hash_ = value;

        return this;
      }

      private Object label_ = "";

      /**
       * Defaults to USER, as in initFields, so an unset install type reads the same in the builder
       * and in the built message.
       */
      private MobilePingDataProtobuf.InstallType installType_ = MobilePingDataProtobuf.InstallType.USER;
      public ScanEventBuilder setInstallType(MobilePingDataProtobuf.InstallType value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000008;
        installType_ = value;

        return this;
      }

      private long durationMs_ ;
      public boolean hasDurationMs() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }
      /**
       * Accepts any long without a range check. Negative values serialize as uint64 values above
       * Long.MAX_VALUE.
       */
      public ScanEventBuilder setDurationMs(long value) {
        bitField0 |= 0x00000010;
        durationMs_ = value;

        return this;
      }

      private long timestampMs_ ;
      public boolean hasTimestampMs() {
        return ((bitField0 & 0x00000020) == 0x00000020);
      }
      public ScanEventBuilder setTimestampMs(long value) {
        bitField0 |= 0x00000020;
        timestampMs_ = value;

        return this;
      }

      private int scanCount_ ;
      public boolean hasScanCount() {
        return ((bitField0 & 0x00000040) == 0x00000040);
      }
      public ScanEventBuilder setScanCount(int value) {
        bitField0 |= 0x00000040;
        scanCount_ = value;

        return this;
      }

      private int scanLimit_ ;
      public boolean hasScanLimit() {
        return ((bitField0 & 0x00000080) == 0x00000080);
      }
      public ScanEventBuilder setScanLimit(int value) {
        bitField0 |= 0x00000080;
        scanLimit_ = value;

        return this;
      }

      private List<ScanEventItem> items_ = java.util.Collections.emptyList();
      /**
       * Copy-on-write guard. items_ may be the shared empty list or an unmodifiable list taken
       * from a built or merged message, so it is copied into a new ArrayList before any change.
       * Setting bit 0x100 makes that copy happen only once until the list is handed off again.
       */
      private void ensureItemsIsMutable() {
        if (!((bitField0 & 0x00000100) == 0x00000100)) {
          items_ = new ArrayList<>(items_);
          bitField0 |= 0x00000100;
         }
      }

      public int getItemsCount() {
        return items_.size();
      }
      public ScanEventItem getItems(int index) {
        return items_.get(index);
      }

      public ScanEventBuilder clearAll() {
        // Resets the library state first, then each field to its initFields default with its
        // presence bit cleared. items_ returns to the shared empty list and bit 0x100 is cleared,
        // so the next change copies again.
        super.clear();
        signature_ = ByteString.EMPTY;
        bitField0 = (bitField0 & ~0x00000001);
        hash_ = ByteString.EMPTY;
        bitField0 = (bitField0 & ~0x00000002);
        label_ = "";
        bitField0 = (bitField0 & ~0x00000004);
        installType_ = MobilePingDataProtobuf.InstallType.USER;
        bitField0 = (bitField0 & ~0x00000008);
        durationMs_ = 0L;
        bitField0 = (bitField0 & ~0x00000010);
        timestampMs_ = 0L;
        bitField0 = (bitField0 & ~0x00000020);
        scanCount_ = 0;
        bitField0 = (bitField0 & ~0x00000040);
        scanLimit_ = 0;
        bitField0 = (bitField0 & ~0x00000080);
        items_ = java.util.Collections.emptyList();
        bitField0 = (bitField0 & ~0x00000100);
        return this;
      }

      // Resets the builder through clearAll().
      @Override
      public final ScanEventBuilder clear() {
        return clearAll();
      }

      public ScanEventBuilder cloneBuilder() {
        // Builds a partial message and merges it into a fresh builder. buildPartial freezes items_
        // and clears bit 0x100, so afterwards both builders share one unmodifiable list, and each
        // copies it on its next change.
        return new ScanEventBuilder().mergeScanEvent(buildPartial());
      }

      // Returns a copy of this builder.
      public final GeneratedMessageLite.Builder b() {
        return cloneBuilder();
      }

      @Override
      public final ScanEventBuilder clone() {
        return cloneBuilder();
      }

      @Override
      public ScanEvent build() {
        // Runs isInitialized on the built message and throws UninitializedMessageException if a
        // required field or an item is missing. Even when it throws, this builder has already
        // given up ownership of its list.
        ScanEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ScanEvent buildPartial() {
        // Copies the presence bits one by one into to_bitField0_, but copies the field values
        // unconditionally. An unset field therefore carries the builder's default value into the
        // message.
        ScanEvent result = new ScanEvent(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.signature_ = signature_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.hash_ = hash_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.label_ = label_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.installType_ = installType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.durationMs_ = durationMs_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.timestampMs_ = timestampMs_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.scanCount_ = scanCount_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.scanLimit_ = scanLimit_;
        // Uses the live bitField0 rather than the snapshot, because this step clears the bit.
        // Freezing the list and dropping ownership means a later change on this builder copies the
        // list instead of altering the built message's items.
        if (((bitField0 & 0x00000100) == 0x00000100)) {
          items_ = java.util.Collections.unmodifiableList(items_);
          bitField0 = (bitField0 & ~0x00000100);
        }
        result.items_ = items_;
        // Only bits 0x1 to 0x80 reach the message, so the ownership bit never becomes a presence
        // bit there.
        result.bitField0 = to_bitField0_;
        return result;
      }

      public ScanEventBuilder mergeScanEvent(ScanEvent other) {
        // The identity check against the default instance skips all per-field tests, so merging an
        // empty default changes nothing.
        if (other == ScanEvent.getDefaultInstance()) {
          return this;
        }

        if (other.hasSignature()) {
          setSignature(other.getSignature());
        }
        if (other.hasHash()) {
          setHash(other.getHash());
        }
        // Copies the raw label object, whether String or ByteString, and sets the presence bit
        // directly; no label setter is involved.
        if (other.hasLabel()) {
          bitField0 |= 0x00000004;
          label_ = other.label_;

        }
        if (other.hasInstallType()) {
          setInstallType(other.getInstallType());
        }
        if (other.hasDurationMs()) {
          setDurationMs(other.getDurationMs());
        }
        if (other.hasTimestampMs()) {
          setTimestampMs(other.getTimestampMs());
        }
        if (other.hasScanCount()) {
          setScanCount(other.getScanCount());
        }
        if (other.hasScanLimit()) {
          setScanLimit(other.getScanLimit());
        }
        // If this builder's list is empty, it adopts the other message's unmodifiable list without
        // copying and clears ownership, so a later change copies it. Otherwise it copies, then
        // appends. For example, 2 existing items merged with 3 gives 5, with this builder's items
        // first.
        if (!other.items_.isEmpty()) {
          if (items_.isEmpty()) {
            items_ = other.items_;
            bitField0 = (bitField0 & ~0x00000100);
          } else {
            ensureItemsIsMutable();
            items_.addAll(other.items_);
          }

        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Repeats the message's rule against the builder's own bits and items. It is not memoized,
        // because builder fields keep changing.
        if (!hasDurationMs()) {

          return false;
        }
        if (!hasTimestampMs()) {

          return false;
        }
        if (!hasScanCount()) {

          return false;
        }
        if (!hasScanLimit()) {

          return false;
        }
        for (int i = 0; i < getItemsCount(); i++) {
          if (!getItems(i).isInitialized()) {

            return false;
          }
        }
        return true;
      }

      @Override
      public ScanEventBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // If parsing fails, whatever e.getUnfinishedMessage() yields is merged in the finally block before the
        // exception propagates. Fields read up to the failure thus remain in this builder.
        ScanEvent parsedMessage = null;
        try {
          // parsePartialFrom does not check required fields. Those are enforced only if build() is
          // called afterwards.
          parsedMessage = ScanEvent.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ScanEvent) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeScanEvent(parsedMessage);
          }
        }
        return this;
      }

        @Override
        public final ScanEvent getDefaultInstanceForType() {
            // Returns the message-side default instance, which the library uses as the type's
            // empty prototype.
            return ScanEvent.getDefaultInstance();
        }

        @Override
        public final ScanEventBuilder mergeFrom(ScanEvent other) {
            return mergeScanEvent(other);
        }
    }

    /**
     * Carries one path string, an optional boolean flag, an int32 offset and an int64 length, as
     * fields 1 to 4. Only path is required by isInitialized.
     */
    public static final class ScanEventItem extends
        GeneratedMessageLite
        implements ScanEventItemOrBuilder {
      /**
       * ScanEvent's parse loop uses this parser for each field-9 record, and
       * ScanEventItemBuilder.mergeFrom uses it directly.
       */
      public static Parser<ScanEventItem> parser = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new ScanEventItem(input, extensionRegistry);
        }
      };

      private ScanEventItem(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private ScanEventItem() {}

      // Reads tagged fields until the end of input or a tag that cannot be handled.
      private ScanEventItem(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // This type has no repeated fields, so it needs no local ownership flags and no lists to
        // freeze in the finally block.
        initFields();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                // Tag 10 is field 1, length-delimited. The path is stored as a ByteString in the
                // Object field, and getPathBytes later returns it unchanged.
                bitField0 |= 0x00000001;
                path_ = input.readBytes();
                break;
              case 16:
                bitField0 |= 0x00000002;
                // Tag 16 is field 2 as a varint. readBool treats any non-zero varint as true.
                flagged_ = input.readBool();
                break;
              case 24:
                bitField0 |= 0x00000004;
                offset_ = input.readInt32();
                break;
              case 32:
                bitField0 |= 0x00000008;
                // Tag 32 is field 4, a signed int64. A negative length decodes as a negative long.
                length_ = input.readInt64();
                break;
              default:
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Only the library's extension state is frozen here, because there are no lists to wrap.
          makeExtensionsImmutable();
        }
      }

      private static final ScanEventItem defaultInstance;
      public static ScanEventItem getDefaultInstance() {
        return defaultInstance;
      }

      public static ScanEventItemBuilder newBuilder() {
        return new ScanEventItemBuilder();
      }

      public static ScanEventItemBuilder newBuilder(ScanEventItem prototype) {
        return newBuilder().mergeScanEventItem(prototype);
      }

      @Override
      public final ScanEventItemBuilder toBuilder() {
        return newBuilder(this);
      }

      @Override
      public final Parser<ScanEventItem> getParserForType() {
        return parser;
      }

      private int bitField0;
      /**
       * Holds a String (the default, or copied from a builder) or a ByteString (read from the
       * wire). getPathBytes converts it lazily.
       */
      private Object path_;
      public boolean hasPath() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public ByteString
          getPathBytes() {
        // A String is encoded to UTF-8 once and cached back into path_, so writeTo and
        // getSerializedSize reuse the same bytes.
        Object ref = path_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          path_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      private boolean flagged_;
      public boolean hasFlagged() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public boolean getFlagged() {
        return flagged_;
      }

      private int offset_;
      public boolean hasOffset() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      public int getOffset() {
        return offset_;
      }

      private long length_;
      public boolean hasLength() {
        return ((bitField0 & 0x00000008) == 0x00000008);
      }
      public long getLength() {
        return length_;
      }

      private void initFields() {
        path_ = "";
        flagged_ = false;
        offset_ = 0;
        length_ = 0L;
      }
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
          return isInitialized == 1;
        }

        // Path is the only required field: flagged, offset and length may be absent. An empty path
        // still counts if its bit is set.
        if (!hasPath()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          // Goes through getPathBytes, so a String path is encoded and cached on the first write
          // or size computation.
          output.writeBytes(1, getPathBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeBool(2, flagged_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          output.writeInt32(3, offset_);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          // writeInt64 sign-extends, so a negative length costs ten varint bytes plus the tag.
          output.writeInt64(4, length_);
        }
      }

      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeBytesSize(1, getPathBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeBoolSize(2, flagged_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeInt32Size(3, offset_);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream
            .computeInt64Size(4, length_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Stages ScanEventItem values. path_ is filled by mergeScanEventItem or mergeFrom, which
       * copy the other message's path object and presence bit; the other fields also have setters.
       */
      public static final class ScanEventItemBuilder extends
          GeneratedMessageLite.Builder<ScanEventItem, ScanEventItemBuilder>
          implements ScanEventItemOrBuilder {
        private ScanEventItemBuilder() {}

        private int bitField0;

        private Object path_ = "";
        /**
         * Read by this builder's isInitialized, and thus decides whether build() succeeds.
         */
        public boolean hasPath() {
          return ((bitField0 & 0x00000001) == 0x00000001);
        }

        private boolean flagged_ ;
        public ScanEventItemBuilder setFlagged(boolean value) {
          bitField0 |= 0x00000002;
          flagged_ = value;

          return this;
        }

        private int offset_ ;
        public ScanEventItemBuilder setOffset(int value) {
          bitField0 |= 0x00000004;
          offset_ = value;

          return this;
        }

        private long length_ ;
        public ScanEventItemBuilder setLength(long value) {
          bitField0 |= 0x00000008;
          length_ = value;

          return this;
        }

        public ScanEventItemBuilder clearAll() {
          // Resets all four fields to their initFields defaults and clears each presence bit after
          // the library reset.
          super.clear();
          path_ = "";
          bitField0 = (bitField0 & ~0x00000001);
          flagged_ = false;
          bitField0 = (bitField0 & ~0x00000002);
          offset_ = 0;
          bitField0 = (bitField0 & ~0x00000004);
          length_ = 0L;
          bitField0 = (bitField0 & ~0x00000008);
          return this;
        }

        // Resets the builder through clearAll().
        @Override
        public final ScanEventItemBuilder clear() {
          return clearAll();
        }

        public ScanEventItemBuilder cloneBuilder() {
          // The copy shares the same path object. That is harmless, because Strings and
          // ByteStrings cannot be changed.
          return new ScanEventItemBuilder().mergeScanEventItem(buildPartial());
        }

        // Returns a copy of this builder.
        public final GeneratedMessageLite.Builder b() {
          return cloneBuilder();
        }

        @Override
        public final ScanEventItemBuilder clone() {
          return cloneBuilder();
        }

        @Override
        public ScanEventItem build() {
          // Throws if path was never set, since isInitialized requires it.
          ScanEventItem result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public ScanEventItem buildPartial() {
          // Copies the presence bits individually and the values unconditionally, so an unset
          // field carries its default into the message.
          ScanEventItem result = new ScanEventItem(this);
          int from_bitField0_ = bitField0;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.path_ = path_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.flagged_ = flagged_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.offset_ = offset_;
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
          }
          result.length_ = length_;
          result.bitField0 = to_bitField0_;
          return result;
        }

        public ScanEventItemBuilder mergeScanEventItem(ScanEventItem other) {
          // Copies only present fields. For path, it takes the raw object and sets bit 0x1
          // directly.
          if (other == ScanEventItem.getDefaultInstance()) {
            return this;
          }
          if (other.hasPath()) {
            bitField0 |= 0x00000001;
            path_ = other.path_;

          }
          if (other.hasFlagged()) {
            setFlagged(other.getFlagged());
          }
          if (other.hasOffset()) {
            setOffset(other.getOffset());
          }
          if (other.hasLength()) {
            setLength(other.getLength());
          }
          return this;
        }

        @Override
        public final boolean isInitialized() {
          // Mirrors the message-side rule on the builder's own presence bits, without memoization.
          if (!hasPath()) {

            return false;
          }
          return true;
        }

        @Override
        public ScanEventItemBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          ScanEventItem parsedMessage = null;
          try {
            // On failure, the finally block merges whatever the exception carries before the
            // exception propagates, so fields read up to the failure stay in this builder.
            parsedMessage = ScanEventItem.parser.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ScanEventItem) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeScanEventItem(parsedMessage);
            }
          }
          return this;
        }

          @Override
          public final ScanEventItem getDefaultInstanceForType() {
              return ScanEventItem.getDefaultInstance();
          }

          @Override
          public final ScanEventItemBuilder mergeFrom(ScanEventItem other) {
              return mergeScanEventItem(other);
          }
      }

      static {
        // Creates the default instance through the no-argument constructor and fills its defaults.
        // getDefaultInstance returns this same object.
        defaultInstance = new ScanEventItem();
        defaultInstance.initFields();
      }

        @Override
        public final ScanEventItem getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final ScanEventItemBuilder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Empty marker interface shared by ScanEventItem and its builder. It extends the library's
     * read-side interface.
     */
    public interface ScanEventItemOrBuilder extends
        MessageLiteOrBuilder {
    }

    static {
      // Creates ScanEvent's default instance, with an empty items list and USER as its install
      // type.
      defaultInstance = new ScanEvent();
      defaultInstance.initFields();
    }

      @Override
      public final ScanEvent getDefaultInstanceForType() {
          return getDefaultInstance();
      }

      @Override
      public final ScanEventBuilder newBuilderForType() {
          return newBuilder();
      }
  }

  /**
   * Empty marker interface implemented by both ScanEvent and ScanEventBuilder.
   */
  public interface ScanEventOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Shares fields 1 to 6 with ScanEvent (signature, hash, label, install type, duration,
   * timestamp) and adds repeated Detection records as field 7. Only durationMs is required.
   */
  public static final class AvPing extends
      GeneratedMessageLite
      implements AvPingOrBuilder {
    /**
     * ScanReport's parse loop uses this parser for field 4, and AvPingBuilder.mergeFrom uses it
     * directly.
     */
    public static Parser<AvPing> parser = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AvPing(input, extensionRegistry);
      }
    };

    private AvPing(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private AvPing() {}

    // Reads tagged fields until the end of input or a tag that cannot be handled.
    private AvPing(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Bit 0x40 records that detections_ has become a growable ArrayList that the finally block
      // must freeze.
      int mutableBitField0 = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              bitField0 |= 0x00000001;
              signature_ = input.readBytes();
              break;
            case 18:
              bitField0 |= 0x00000002;
              hash_ = input.readBytes();
              break;
            case 26:
              bitField0 |= 0x00000004;
              label_ = input.readBytes();
              break;
            case 32: {
              // Unknown enum numbers are skipped.
              InstallType value = InstallType.valueOf(input.readEnum());
              if (value != null) {
                bitField0 |= 0x00000008;
                installType_ = value;
              }
              break;
            }
            case 40:
              bitField0 |= 0x00000010;
              // Decodes an unsigned varint into a signed long. Values above Long.MAX_VALUE appear
              // negative.
              durationMs_ = input.readUInt64();
              break;
            case 48:
              bitField0 |= 0x00000020;
              timestampMs_ = input.readUInt64();
              break;
            case 58:
              // Tag 58 is field 7, length-delimited. The first occurrence creates the list, and
              // each one appends a single Detection in wire order.
              if ((mutableBitField0 & 0x00000040) != 0x00000040) {
                detections_ = new ArrayList<>();
                mutableBitField0 |= 0x00000040;
              }
              // Each record is parsed with Detection's own parser, limited to its length prefix.
              detections_.add(input.readMessage(Detection.parser, extensionRegistry));
              break;
            default:
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Wraps the detections list as unmodifiable on success and on failure, so an unfinished
        // message handed to a builder cannot have its list changed.
        if ((mutableBitField0 & 0x00000040) == 0x00000040) {
          detections_ = java.util.Collections.unmodifiableList(detections_);
        }
        makeExtensionsImmutable();
      }
    }

    private static final AvPing defaultInstance;
    public static AvPing getDefaultInstance() {
      return defaultInstance;
    }

    public static AvPingBuilder newBuilder() {
      return new AvPingBuilder();
    }

    public static AvPingBuilder newBuilder(AvPing prototype) {
      return newBuilder().mergeAvPing(prototype);
    }

    @Override
    public final AvPingBuilder toBuilder() {
      return newBuilder(this);
    }

    @Override
    public final Parser<AvPing> getParserForType() {
      return parser;
    }

    /**
     * Presence bits 0x1 to 0x20 follow fields 1 to 6. Bit 0x40 is never set in a message; only the
     * parser and the builder use it, for list ownership.
     */
    private int bitField0;
    private ByteString signature_;
    public boolean hasSignature() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public ByteString getSignature() {
      return signature_;
    }

    private ByteString hash_;
    public boolean hasHash() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public ByteString getHash() {
      return hash_;
    }

    /**
     * Either a String or a ByteString, as with ScanEvent's label; getLabelBytes normalizes it to
     * bytes.
     */
    private Object label_;
    public boolean hasLabel() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    public ByteString
        getLabelBytes() {
      // The first call on a String caches its UTF-8 ByteString. For example, a label of "abc"
      // becomes three bytes and is not encoded again.
      Object ref = label_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        label_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private InstallType installType_;
    public boolean hasInstallType() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }
    public InstallType getInstallType() {
      return installType_;
    }

    private long durationMs_;
    public boolean hasDurationMs() {
      return ((bitField0 & 0x00000010) == 0x00000010);
    }
    public long getDurationMs() {
      return durationMs_;
    }

    private long timestampMs_;
    public boolean hasTimestampMs() {
      return ((bitField0 & 0x00000020) == 0x00000020);
    }
    public long getTimestampMs() {
      return timestampMs_;
    }

    private List<Detection> detections_;
    public int getDetectionsCount() {
      return detections_.size();
    }
    public Detection getDetections(int index) {
      return detections_.get(index);
    }

    private void initFields() {
      signature_ = ByteString.EMPTY;
      hash_ = ByteString.EMPTY;
      label_ = "";
      installType_ = InstallType.USER;
      durationMs_ = 0L;
      timestampMs_ = 0L;
      detections_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }

      // Unlike ScanEvent, only durationMs is mandatory here, so an AvPing without a timestamp
      // still passes.
      if (!hasDurationMs()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each detection needs kind and severity present. A single incomplete detection makes the
      // ping, and any ScanReport holding it, report false.
      for (int i = 0; i < getDetectionsCount(); i++) {
        if (!getDetections(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Memoizes this message's size and every detection's size before writing, so the nested
      // length prefixes come from the cached values.
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, signature_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, hash_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getLabelBytes());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        // Writes the enum number. Absent install types are skipped, not written as USER.
        output.writeEnum(4, installType_.getNumber());
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeUInt64(5, durationMs_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.writeUInt64(6, timestampMs_);
      }
      // Each detection becomes its own field-7 record, written in list order.
      for (int i = 0; i < detections_.size(); i++) {
        output.writeMessage(7, detections_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, signature_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, hash_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getLabelBytes());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        // computeEnumSize sizes the enum number as an int32 varint, so each of the three defined
        // values costs 1 byte plus the tag.
        size += CodedOutputStream
          .computeEnumSize(4, installType_.getNumber());
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeUInt64Size(5, durationMs_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeUInt64Size(6, timestampMs_);
      }
      for (int i = 0; i < detections_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(7, detections_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Stages AvPing values, with setters for the scalar fields, label and install type. Bit 0x40
     * marks detections_ as a private ArrayList this builder may change.
     */
    public static final class AvPingBuilder extends
        GeneratedMessageLite.Builder<AvPing, AvPingBuilder>
        implements AvPingOrBuilder {
      private AvPingBuilder() {}

      private int bitField0;

      private ByteString signature_ = ByteString.EMPTY;
      public AvPingBuilder setSignature(ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000001;
        signature_ = value;

        return this;
      }

      private ByteString hash_ = ByteString.EMPTY;
      public AvPingBuilder setHash(ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000002;
        hash_ = value;

        return this;
      }

      private Object label_ = "";
      /**
       * Stores the String unchanged. The built message encodes it to UTF-8 lazily, the first time
       * it is written or sized.
       */
      public AvPingBuilder setLabel(
          String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000004;
        label_ = value;

        return this;
      }

      private InstallType installType_ = InstallType.USER;
      public AvPingBuilder setInstallType(InstallType value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000008;
        installType_ = value;

        return this;
      }

      private long durationMs_ ;
      public boolean hasDurationMs() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }
      public AvPingBuilder setDurationMs(long value) {
        bitField0 |= 0x00000010;
        durationMs_ = value;

        return this;
      }

      private long timestampMs_ ;
      public AvPingBuilder setTimestampMs(long value) {
        bitField0 |= 0x00000020;
        timestampMs_ = value;

        return this;
      }

      private List<Detection> detections_ = java.util.Collections.emptyList();
      /**
       * Copies the current list, which may be the shared empty list or an unmodifiable list from a
       * message, into a new ArrayList before the first change, then sets bit 0x40 so the copy
       * happens once.
       */
      private void ensureDetectionsIsMutable() {
        if (!((bitField0 & 0x00000040) == 0x00000040)) {
          detections_ = new ArrayList<>(detections_);
          bitField0 |= 0x00000040;
         }
      }

      public int getDetectionsCount() {
        return detections_.size();
      }
      public Detection getDetections(int index) {
        return detections_.get(index);
      }

      /**
       * Calls build() on the detection builder before adding. If kind or severity is missing, the
       * UninitializedMessageException propagates and no detection is added.
       */
      public AvPingBuilder addDetections(Detection.DetectionBuilder builderForValue) {
        ensureDetectionsIsMutable();
        detections_.add(builderForValue.build());

        return this;
      }

      public AvPingBuilder clearAll() {
        // Clears the library state, then resets every field and presence bit to its initFields
        // default. detections_ returns to the shared empty list, without ownership.
        super.clear();
        signature_ = ByteString.EMPTY;
        bitField0 = (bitField0 & ~0x00000001);
        hash_ = ByteString.EMPTY;
        bitField0 = (bitField0 & ~0x00000002);
        label_ = "";
        bitField0 = (bitField0 & ~0x00000004);
        installType_ = InstallType.USER;
        bitField0 = (bitField0 & ~0x00000008);
        durationMs_ = 0L;
        bitField0 = (bitField0 & ~0x00000010);
        timestampMs_ = 0L;
        bitField0 = (bitField0 & ~0x00000020);
        detections_ = java.util.Collections.emptyList();
        bitField0 = (bitField0 & ~0x00000040);
        return this;
      }

      // Resets the builder through clearAll().
      @Override
      public final AvPingBuilder clear() {
        return clearAll();
      }

      public AvPingBuilder cloneBuilder() {
        // Both builders afterwards share the frozen detections list, and each copies it before its
        // own next change.
        return new AvPingBuilder().mergeAvPing(buildPartial());
      }

      // Returns a copy of this builder.
      public final GeneratedMessageLite.Builder b() {
        return cloneBuilder();
      }

      @Override
      public final AvPingBuilder clone() {
        return cloneBuilder();
      }

      @Override
      public AvPing build() {
        // Enforces the same rules as AvPing.isInitialized and throws if durationMs is absent or
        // any detection is incomplete.
        AvPing result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public AvPing buildPartial() {
        // Presence bits are copied individually and values unconditionally. An unset timestamp
        // therefore reaches the message as 0 with its bit clear.
        AvPing result = new AvPing(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.signature_ = signature_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.hash_ = hash_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.label_ = label_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.installType_ = installType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.durationMs_ = durationMs_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.timestampMs_ = timestampMs_;
        // Freezes the list and drops ownership before sharing it, so adding to this builder
        // afterwards copies instead of changing the built message's detections.
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          detections_ = java.util.Collections.unmodifiableList(detections_);
          bitField0 = (bitField0 & ~0x00000040);
        }
        result.detections_ = detections_;
        result.bitField0 = to_bitField0_;
        return result;
      }

      public AvPingBuilder mergeAvPing(AvPing other) {
        // The identity check with the default instance makes merging an empty ping a no-op.
        if (other == AvPing.getDefaultInstance()) {
          return this;
        }
        if (other.hasSignature()) {
          setSignature(other.getSignature());
        }
        if (other.hasHash()) {
          setHash(other.getHash());
        }
        // Copies the label object as stored, String or ByteString, and sets bit 0x4 directly
        // rather than going through setLabel.
        if (other.hasLabel()) {
          bitField0 |= 0x00000004;
          label_ = other.label_;

        }
        if (other.hasInstallType()) {
          setInstallType(other.getInstallType());
        }
        if (other.hasDurationMs()) {
          setDurationMs(other.getDurationMs());
        }
        if (other.hasTimestampMs()) {
          setTimestampMs(other.getTimestampMs());
        }
        // An empty builder list adopts the other's unmodifiable list and clears ownership;
        // otherwise the other's detections are appended after this builder's own. For example, 1 +
        // 2 gives 3, in that order.
        if (!other.detections_.isEmpty()) {
          if (detections_.isEmpty()) {
            detections_ = other.detections_;
            bitField0 = (bitField0 & ~0x00000040);
          } else {
            ensureDetectionsIsMutable();
            detections_.addAll(other.detections_);
          }

        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Checks the builder's current bits and detections each time it is called, with nothing
        // cached.
        if (!hasDurationMs()) {

          return false;
        }
        for (int i = 0; i < getDetectionsCount(); i++) {
          if (!getDetections(i).isInitialized()) {

            return false;
          }
        }
        return true;
      }

      @Override
      public AvPingBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        AvPing parsedMessage = null;
        try {
          // The parser skips required-field checks, so incomplete data is accepted here and caught
          // only if build() runs later.
          parsedMessage = AvPing.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Whatever e.getUnfinishedMessage() yields is merged before the exception propagates.
          parsedMessage = (AvPing) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeAvPing(parsedMessage);
          }
        }
        return this;
      }

        @Override
        public final AvPing getDefaultInstanceForType() {
            return AvPing.getDefaultInstance();
        }

        @Override
        public final AvPingBuilder mergeFrom(AvPing other) {
            return mergeAvPing(other);
        }
    }

    /**
     * Carries three uint32 values: kind, severity and score. Kind and severity are required by
     * isInitialized; score is optional.
     */
    public static final class Detection extends
        GeneratedMessageLite
        implements DetectionOrBuilder {
      /**
       * AvPing's parse loop uses this parser for each field-7 record, and
       * DetectionBuilder.mergeFrom uses it directly.
       */
      public static Parser<Detection> parser = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Detection(input, extensionRegistry);
        }
      };

      private Detection(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private Detection() {}

      // Reads tagged fields until the end of input or a tag that cannot be handled.
      private Detection(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                bitField0 |= 0x00000001;
                // Tag 8 is field 1 as a varint. readUInt32 returns a Java int, so a wire value
                // above Integer.MAX_VALUE appears negative; for example, 4294967295 becomes -1.
                kind_ = input.readUInt32();
                break;
              case 16:
                bitField0 |= 0x00000002;
                severity_ = input.readUInt32();
                break;
              case 24:
                bitField0 |= 0x00000004;
                score_ = input.readUInt32();
                break;
              default:
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Detection has no lists, so only the library's extension state needs freezing.
          makeExtensionsImmutable();
        }
      }

      private static final Detection defaultInstance;
      public static Detection getDefaultInstance() {
        return defaultInstance;
      }

      public static DetectionBuilder newBuilder() {
        return new DetectionBuilder();
      }

      public static DetectionBuilder newBuilder(Detection prototype) {
        return newBuilder().mergeDetection(prototype);
      }

      @Override
      public final DetectionBuilder toBuilder() {
        return newBuilder(this);
      }

      @Override
      public final Parser<Detection> getParserForType() {
        return parser;
      }

      /**
       * Each constant's number is a distinct single bit (1, 2, 4, 8), so several can be combined
       * into one integer with OR.
       */
      public enum Flags
          implements Internal.EnumLite {
        SILENT_DETECTION(1),
        ENGINE_BASED_DETECTION(2),
        GREYWARE_DETECTION(4),
        MALWARE_DETECTION(8),
        ;

        public static final int SILENT_DETECTION_VALUE = 1;
        public static final int ENGINE_BASED_DETECTION_VALUE = 2;
        public static final int GREYWARE_DETECTION_VALUE = 4;
        public static final int MALWARE_DETECTION_VALUE = 8;

        @Override
        public final int getNumber() { return value; }

        /**
         * Maps single numbers only. 0 and combined values, such as 9 for
         * SILENT_DETECTION|MALWARE_DETECTION, return null.
         */
        public static Flags valueOf(int value) {
          switch (value) {
            case 1: return SILENT_DETECTION;
            case 2: return ENGINE_BASED_DETECTION;
            case 4: return GREYWARE_DETECTION;
            case 8: return MALWARE_DETECTION;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<Flags>
            internalGetValueMap() {
          return valueMap;
        }
        /**
         * Library lookup hook that delegates to valueOf, so it returns null for the same numbers.
         */
        private static Internal.EnumLiteMap<Flags>
            valueMap = new Internal.EnumLiteMap<Flags>() {
                    @Override
                    public Flags findValueByNumber(int number) {
                        return Flags.valueOf(number);
                    }
                };

        private final int value;

        private Flags(int value) {
          this.value = value;
        }
      }

      /**
       * Presence bits are 0x1 for kind, 0x2 for severity and 0x4 for score.
       */
      private int bitField0;
      private int kind_;
      public boolean hasKind() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public int getKind() {
        return kind_;
      }

      private int severity_;
      public boolean hasSeverity() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public int getSeverity() {
        return severity_;
      }

      private int score_;
      public boolean hasScore() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      public int getScore() {
        return score_;
      }

      private void initFields() {
        kind_ = 0;
        severity_ = 0;
        score_ = 0;
      }
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
          return isInitialized == 1;
        }

        // Kind and severity must both be present, and either may be 0. Score may be absent.
        if (!hasKind()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasSeverity()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          // writeUInt32 treats the int as unsigned, so a negative kind is written as a five-byte
          // varint rather than sign-extended to ten bytes.
          output.writeUInt32(1, kind_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeUInt32(2, severity_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          output.writeUInt32(3, score_);
        }
      }

      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          // computeUInt32Size matches writeUInt32. For example, a kind of 5 costs 2 bytes and a
          // kind of -1 costs 6 bytes, including the tag.
          size += CodedOutputStream
            .computeUInt32Size(1, kind_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeUInt32Size(2, severity_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeUInt32Size(3, score_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Stages Detection values. AvPingBuilder.addDetections consumes it by calling build().
       */
      public static final class DetectionBuilder extends
          GeneratedMessageLite.Builder<Detection, DetectionBuilder>
          implements DetectionOrBuilder {
        private DetectionBuilder() {}

        private int bitField0;

        private int kind_ ;
        public boolean hasKind() {
          return ((bitField0 & 0x00000001) == 0x00000001);
        }
        /**
         * Accepts any int. Negative values are written as their unsigned 32-bit form.
         */
        public DetectionBuilder setKind(int value) {
          bitField0 |= 0x00000001;
          kind_ = value;

          return this;
        }

        private int severity_ ;
        public boolean hasSeverity() {
          return ((bitField0 & 0x00000002) == 0x00000002);
        }
        public DetectionBuilder setSeverity(int value) {
          bitField0 |= 0x00000002;
          severity_ = value;

          return this;
        }

        private int score_ ;
        public DetectionBuilder setScore(int value) {
          bitField0 |= 0x00000004;
          score_ = value;

          return this;
        }

        public DetectionBuilder clearAll() {
          // Resets the three fields to 0 and clears their presence bits after the library reset.
          super.clear();
          kind_ = 0;
          bitField0 = (bitField0 & ~0x00000001);
          severity_ = 0;
          bitField0 = (bitField0 & ~0x00000002);
          score_ = 0;
          bitField0 = (bitField0 & ~0x00000004);
          return this;
        }

        // Resets the builder through clearAll().
        @Override
        public final DetectionBuilder clear() {
          return clearAll();
        }

        public DetectionBuilder cloneBuilder() {
          // Detection has only primitive fields, so the new builder is fully independent of this
          // one.
          return new DetectionBuilder().mergeDetection(buildPartial());
        }

        // Returns a copy of this builder.
        public final GeneratedMessageLite.Builder b() {
          return cloneBuilder();
        }

        @Override
        public final DetectionBuilder clone() {
          return cloneBuilder();
        }

        @Override
        public Detection build() {
          // Throws if kind or severity was never set, even when the intended value is 0.
          Detection result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public Detection buildPartial() {
          // Copies each presence bit individually and each value unconditionally into the new
          // message.
          Detection result = new Detection(this);
          int from_bitField0_ = bitField0;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.kind_ = kind_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.severity_ = severity_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.score_ = score_;
          result.bitField0 = to_bitField0_;
          return result;
        }

        public DetectionBuilder mergeDetection(Detection other) {
          // Copies only the present fields of the other detection; a score absent there leaves
          // this builder's score untouched.
          if (other == Detection.getDefaultInstance()) {
            return this;
          }
          if (other.hasKind()) {
            setKind(other.getKind());
          }
          if (other.hasSeverity()) {
            setSeverity(other.getSeverity());
          }
          if (other.hasScore()) {
            setScore(other.getScore());
          }
          return this;
        }

        @Override
        public final boolean isInitialized() {
          // Same rule as the message side, applied to the builder's current bits and not cached.
          if (!hasKind()) {

            return false;
          }
          if (!hasSeverity()) {

            return false;
          }
          return true;
        }

        @Override
        public DetectionBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Detection parsedMessage = null;
          try {
            // Any fields parsed before a failure are merged in the finally block before the
            // exception propagates.
            parsedMessage = Detection.parser.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Detection) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeDetection(parsedMessage);
            }
          }
          return this;
        }

          @Override
          public final Detection getDefaultInstanceForType() {
              return Detection.getDefaultInstance();
          }

          @Override
          public final DetectionBuilder mergeFrom(Detection other) {
              return mergeDetection(other);
          }
      }

      static {
        // Creates Detection's default instance with all three fields at 0 and no presence bits
        // set.
        defaultInstance = new Detection();
        defaultInstance.initFields();
      }

        @Override
        public final Detection getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final DetectionBuilder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Empty marker interface implemented by both Detection and DetectionBuilder.
     */
    public interface DetectionOrBuilder extends
        MessageLiteOrBuilder {
    }

    static {
      // Creates AvPing's default instance, with empty detections and USER as its install type.
      defaultInstance = new AvPing();
      defaultInstance.initFields();
    }

      @Override
      public final AvPing getDefaultInstanceForType() {
          return getDefaultInstance();
      }

      @Override
      public final AvPingBuilder newBuilderForType() {
          return newBuilder();
      }
  }

  /**
   * Empty marker interface implemented by both AvPing and AvPingBuilder.
   */
  public interface AvPingOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Top-level report: a bytes report key, host and product names, repeated AvPing records as field
   * 4 and repeated ScanEvent records as field 5. It has no required fields of its own.
   */
  public static final class ScanReport extends
      GeneratedMessageLite
      implements ScanReportOrBuilder {
    /**
     * Parses a whole report; nested records are handed to the AvPing and ScanEvent parsers.
     */
    public static Parser<ScanReport> parser = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ScanReport(input, extensionRegistry);
      }
    };

    private ScanReport(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private ScanReport() {}

    // Reads tagged fields until the end of input or a tag that cannot be handled.
    private ScanReport(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Bit 0x8 tracks ownership of avPings_ and bit 0x10 tracks scanEvents_, so that each list is
      // created on its first record and frozen in the finally block.
      int mutableBitField0 = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              bitField0 |= 0x00000001;
              // Tag 10 is field 1. The key is kept as raw bytes, with no string conversion.
              reportKey_ = input.readBytes();
              break;
            case 18:
              bitField0 |= 0x00000002;
              // Tag 18 is field 2. The host name is stored as a ByteString in the Object field
              // until getHostNameBytes is called.
              hostName_ = input.readBytes();
              break;
            case 26:
              bitField0 |= 0x00000004;
              productName_ = input.readBytes();
              break;
            case 34:
              // Tag 34 is field 4, length-delimited. Each occurrence appends one AvPing, in wire
              // order.
              if ((mutableBitField0 & 0x00000008) != 0x00000008) {
                avPings_ = new ArrayList<>();
                mutableBitField0 |= 0x00000008;
              }
              avPings_.add(input.readMessage(AvPing.parser, extensionRegistry));
              break;
            case 42:
              // Tag 42 is field 5. Records for fields 4 and 5 may be interleaved on the wire, and
              // each list keeps its own order.
              if ((mutableBitField0 & 0x00000010) != 0x00000010) {
                scanEvents_ = new ArrayList<>();
                mutableBitField0 |= 0x00000010;
              }
              scanEvents_.add(input.readMessage(ScanEvent.parser, extensionRegistry));
              break;
            default:
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Both lists are frozen independently, and only if their records actually appeared. An
        // absent list keeps the shared empty list from initFields.
        if ((mutableBitField0 & 0x00000008) == 0x00000008) {
          avPings_ = java.util.Collections.unmodifiableList(avPings_);
        }
        if ((mutableBitField0 & 0x00000010) == 0x00000010) {
          scanEvents_ = java.util.Collections.unmodifiableList(scanEvents_);
        }
        makeExtensionsImmutable();
      }
    }

    private static final ScanReport defaultInstance;
    public static ScanReport getDefaultInstance() {
      return defaultInstance;
    }

    public static ScanReportBuilder newBuilder() {
      return new ScanReportBuilder();
    }

    public static ScanReportBuilder newBuilder(ScanReport prototype) {
      return newBuilder().mergeScanReport(prototype);
    }

    @Override
    public final ScanReportBuilder toBuilder() {
      return newBuilder(this);
    }

    @Override
    public final Parser<ScanReport> getParserForType() {
      return parser;
    }

    /**
     * Presence bits are 0x1 for reportKey, 0x2 for hostName and 0x4 for productName. The repeated
     * fields have no presence bits in the message.
     */
    private int bitField0;
    private ByteString reportKey_;
    public boolean hasReportKey() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public ByteString getReportKey() {
      return reportKey_;
    }

    /**
     * A String (the default, or copied from a builder) or a ByteString (read from the wire).
     */
    private Object hostName_;
    public boolean hasHostName() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public ByteString
        getHostNameBytes() {
      // Encodes a String host name to UTF-8 on the first call and caches the bytes back into
      // hostName_.
      Object ref = hostName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        hostName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private Object productName_;
    public boolean hasProductName() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    public ByteString
        getProductNameBytes() {
      // Same lazy UTF-8 caching as for the host name, applied to productName_.
      Object ref = productName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        productName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private List<AvPing> avPings_;
    public int getAvPingsCount() {
      return avPings_.size();
    }
    public AvPing getAvPings(int index) {
      return avPings_.get(index);
    }

    private List<ScanEvent> scanEvents_;
    public int getScanEventsCount() {
      return scanEvents_.size();
    }
    public ScanEvent getScanEvents(int index) {
      return scanEvents_.get(index);
    }

    private void initFields() {
      reportKey_ = ByteString.EMPTY;
      hostName_ = "";
      productName_ = "";
      avPings_ = java.util.Collections.emptyList();
      scanEvents_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }

      // With no required fields of its own, the report is initialized exactly when every AvPing
      // and every ScanEvent is. An empty report passes.
      for (int i = 0; i < getAvPingsCount(); i++) {
        if (!getAvPings(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getScanEventsCount(); i++) {
        if (!getScanEvents(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Memoizes the sizes of the report and of all nested messages before writing, so each nested
      // length prefix comes from the cache.
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, reportKey_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getHostNameBytes());
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getProductNameBytes());
      }
      // All AvPings are written before all ScanEvents. Interleaved input such as 4, 5, 4 comes out
      // as 4, 4, 5, which reparses into the same two lists.
      for (int i = 0; i < avPings_.size(); i++) {
        output.writeMessage(4, avPings_.get(i));
      }
      for (int i = 0; i < scanEvents_.size(); i++) {
        output.writeMessage(5, scanEvents_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, reportKey_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getHostNameBytes());
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getProductNameBytes());
      }
      // Each nested message adds its tag, its length prefix and its own memoized size.
      for (int i = 0; i < avPings_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, avPings_.get(i));
      }
      for (int i = 0; i < scanEvents_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, scanEvents_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Stages report values. Bits 0x8 and 0x10 mark avPings_ and scanEvents_ as private ArrayLists
     * this builder may change.
     */
    public static final class ScanReportBuilder extends
        GeneratedMessageLite.Builder<ScanReport, ScanReportBuilder>
        implements ScanReportOrBuilder {
      private ScanReportBuilder() {}

      private int bitField0;

      private ByteString reportKey_ = ByteString.EMPTY;
      /**
       * Null is rejected before the presence bit changes, so a failed call leaves the builder as
       * it was.
       */
      public ScanReportBuilder setReportKey(ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000001;
        reportKey_ = value;

        return this;
      }

      private Object hostName_ = "";
      /**
       * Stores the String as given. The built report converts it to UTF-8 only when it is written
       * or sized.
       */
      public ScanReportBuilder setHostName(
          String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000002;
        hostName_ = value;

        return this;
      }

      private Object productName_ = "";
      public ScanReportBuilder setProductName(
          String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000004;
        productName_ = value;

        return this;
      }

      private List<AvPing> avPings_ = java.util.Collections.emptyList();
      /**
       * Copies the current AvPing list into a new ArrayList before its first change, then sets bit
       * 0x8, so repeated adds copy only once.
       */
      private void ensureAvPingsIsMutable() {
        if (!((bitField0 & 0x00000008) == 0x00000008)) {
          avPings_ = new ArrayList<>(avPings_);
          bitField0 |= 0x00000008;
         }
      }

      public int getAvPingsCount() {
        return avPings_.size();
      }
      public AvPing getAvPings(int index) {
        return avPings_.get(index);
      }

      /**
       * Takes ownership of the list first, then lets the library append each value in iteration
       * order to this builder's own copy.
       */
      public ScanReportBuilder addAllAvPings(
          Iterable<? extends AvPing> values) {
        ensureAvPingsIsMutable();
        GeneratedMessageLite.Builder.addAll(values, avPings_);
        return this;
      }

      private List<ScanEvent> scanEvents_ = java.util.Collections.emptyList();
      /**
       * Same copy-on-write step for scanEvents_, tracked by bit 0x10.
       */
      private void ensureScanEventsIsMutable() {
        if (!((bitField0 & 0x00000010) == 0x00000010)) {
          scanEvents_ = new ArrayList<>(scanEvents_);
          bitField0 |= 0x00000010;
         }
      }

      public int getScanEventsCount() {
        return scanEvents_.size();
      }
      public ScanEvent getScanEvents(int index) {
        return scanEvents_.get(index);
      }

      public ScanReportBuilder clearAll() {
        // Resets the key and names to their defaults and both lists to the shared empty list,
        // clearing every presence and ownership bit.
        super.clear();
        reportKey_ = ByteString.EMPTY;
        bitField0 = (bitField0 & ~0x00000001);
        hostName_ = "";
        bitField0 = (bitField0 & ~0x00000002);
        productName_ = "";
        bitField0 = (bitField0 & ~0x00000004);
        avPings_ = java.util.Collections.emptyList();
        bitField0 = (bitField0 & ~0x00000008);
        scanEvents_ = java.util.Collections.emptyList();
        bitField0 = (bitField0 & ~0x00000010);
        return this;
      }

      // Resets the builder through clearAll().
      @Override
      public final ScanReportBuilder clear() {
        return clearAll();
      }

      public ScanReportBuilder cloneBuilder() {
        // Both builders afterwards share the frozen lists, and each copies a list before changing
        // it.
        return new ScanReportBuilder().mergeScanReport(buildPartial());
      }

      // Returns a copy of this builder.
      public final GeneratedMessageLite.Builder b() {
        return cloneBuilder();
      }

      @Override
      public final ScanReportBuilder clone() {
        return cloneBuilder();
      }

      @Override
      public ScanReport build() {
        // Fails if any nested AvPing or ScanEvent is incomplete, because the report has no other
        // requirements.
        ScanReport result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ScanReport buildPartial() {
        // Copies the three presence bits individually and the values unconditionally, then hands
        // off both lists.
        ScanReport result = new ScanReport(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.reportKey_ = reportKey_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.hostName_ = hostName_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.productName_ = productName_;
        // Freezes the AvPing list and drops ownership, so a later addAllAvPings on this builder
        // copies instead of altering the built report.
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          avPings_ = java.util.Collections.unmodifiableList(avPings_);
          bitField0 = (bitField0 & ~0x00000008);
        }
        result.avPings_ = avPings_;
        // Same hand-off for the ScanEvent list.
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          scanEvents_ = java.util.Collections.unmodifiableList(scanEvents_);
          bitField0 = (bitField0 & ~0x00000010);
        }
        result.scanEvents_ = scanEvents_;
        result.bitField0 = to_bitField0_;
        return result;
      }

      public ScanReportBuilder mergeScanReport(ScanReport other) {
        // The identity check with the default instance makes merging an empty report a no-op.
        if (other == ScanReport.getDefaultInstance()) {
          return this;
        }
        if (other.hasReportKey()) {
          setReportKey(other.getReportKey());
        }
        // Copies the stored host-name object, String or ByteString, and sets bit 0x2 directly.
        if (other.hasHostName()) {
          bitField0 |= 0x00000002;
          hostName_ = other.hostName_;

        }
        if (other.hasProductName()) {
          bitField0 |= 0x00000004;
          productName_ = other.productName_;

        }
        // An empty builder list adopts the other's unmodifiable list without copying; otherwise
        // the other's AvPings are appended after this builder's own.
        if (!other.avPings_.isEmpty()) {
          if (avPings_.isEmpty()) {
            avPings_ = other.avPings_;
            bitField0 = (bitField0 & ~0x00000008);
          } else {
            ensureAvPingsIsMutable();
            avPings_.addAll(other.avPings_);
          }

        }
        // Same adopt-or-append rule for ScanEvents. For example, 0 existing plus 4 merged adopts
        // the other list, while 1 plus 4 copies and gives 5.
        if (!other.scanEvents_.isEmpty()) {
          if (scanEvents_.isEmpty()) {
            scanEvents_ = other.scanEvents_;
            bitField0 = (bitField0 & ~0x00000010);
          } else {
            ensureScanEventsIsMutable();
            scanEvents_.addAll(other.scanEvents_);
          }

        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Recomputed on each call from the builder's current lists, with nothing cached.
        for (int i = 0; i < getAvPingsCount(); i++) {
          if (!getAvPings(i).isInitialized()) {

            return false;
          }
        }
        for (int i = 0; i < getScanEventsCount(); i++) {
          if (!getScanEvents(i).isInitialized()) {

            return false;
          }
        }
        return true;
      }

      @Override
      public ScanReportBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ScanReport parsedMessage = null;
        try {
          // Partial results from a failed parse are merged in the finally block before the
          // exception leaves this method.
          parsedMessage = ScanReport.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Whatever e.getUnfinishedMessage() yields is merged before the exception propagates.
          parsedMessage = (ScanReport) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeScanReport(parsedMessage);
          }
        }
        return this;
      }

        @Override
        public final ScanReport getDefaultInstanceForType() {
            return ScanReport.getDefaultInstance();
        }

        @Override
        public final ScanReportBuilder mergeFrom(ScanReport other) {
            return mergeScanReport(other);
        }
    }

    static {
      // Creates the report's default instance, with empty bytes and names and two empty lists.
      defaultInstance = new ScanReport();
      defaultInstance.initFields();
    }

      @Override
      public final ScanReport getDefaultInstanceForType() {
          return getDefaultInstance();
      }

      @Override
      public final ScanReportBuilder newBuilderForType() {
          return newBuilder();
      }
  }

  /**
   * Empty marker interface implemented by both ScanReport and ScanReportBuilder.
   */
  public interface ScanReportOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Install kinds used by ScanEvent and AvPing. USER has number 0 and is the default in both
   * messages and both builders.
   */
  public enum InstallType
      implements Internal.EnumLite {
    USER(0),
    SYSTEM(1),
    NON_INSTALLED(2),
    ;

    public static final int USER_VALUE = 0;
    public static final int SYSTEM_VALUE = 1;
    public static final int NON_INSTALLED_VALUE = 2;

    @Override
    public final int getNumber() { return value; }

    /**
     * Returns null for any number outside 0 to 2. Both parse loops read that null as a signal to
     * skip the value.
     */
    public static InstallType valueOf(int value) {
      switch (value) {
        case 0: return USER;
        case 1: return SYSTEM;
        case 2: return NON_INSTALLED;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<InstallType>
        internalGetValueMap() {
      return valueMap;
    }
    /**
     * Library lookup hook that delegates to valueOf.
     */
    private static Internal.EnumLiteMap<InstallType>
        valueMap = new Internal.EnumLiteMap<InstallType>() {
                @Override
                public InstallType findValueByNumber(int number) {
                    return InstallType.valueOf(number);
                }
            };

    private final int value;

    /**
     * Stores the wire number that getNumber returns and that writeEnum and computeEnumSize use.
     */
    private InstallType(int value) {
      this.value = value;
    }
  }
}
