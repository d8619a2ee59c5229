package com.lanretro.starmobile.ncw.messages;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class NcwMessages {

  public interface ContentInfoOrBuilder
          extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface ReportOrBuilder
          extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface AppChangeEventOrBuilder
          extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface RequestOrBuilder
          extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface ResponseOrBuilder
          extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface HeaderOrBuilder
          extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface ConfigOrBuilder
          extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface SummaryOrBuilder
          extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public static final class Item extends
          com.google.protobuf.GeneratedMessageLite
          implements ItemOrBuilder {
    public static Parser<Item> PARSER = new com.google.protobuf.AbstractParser() {
      @Override
      public final Item parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return new Item(input, extensionRegistry);
      }
    };
    private static final Item DEFAULT_INSTANCE;
    /**
     * -1 means not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized2 = -1;
    /**
     * -1 means not yet computed; the cached size assumes the fields never change after the first
     * call.
     */
    private int memoizedSerializedSize2 = -1;
    /**
     * Has-bits: field n uses bit 1 << (n - 1), so content is 0x1 and retries (field 12) is 0x800.
     * Only fields whose bit is set are sized and written.
     */
    int bitField03;
    int retries;
    int errors;
    int misses;
    int hits;
    int count;
    Action action;
    /**
     * Holds a String or a ByteString; parsing stores a ByteString, and the byte getters replace a
     * String with its UTF-8 bytes on first use.
     */
    private Object thirdText;
    private Object secondText;
    private Object firstText;
    long duration;
    long timestamp;
    ContentInfo content;

    static {
      // Shared default with every field at its default and no has-bits set; mergeFromEvent
      // recognises it by identity.
      DEFAULT_INSTANCE = new Item();
      DEFAULT_INSTANCE.initFields2();
    }

    private Item(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }

    private Item() {
    }

    /**
     * Reads one Item until end of input or an end-group tag. Each tag is (field number << 3) |
     * wire type, so 10 is field 1 length-delimited and 96 is field 12 varint. A repeated scalar or
     * text field keeps its last value.
     */
    private Item(com.google.protobuf.CodedInputStream input,
                 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      // Defaults are set before reading so that absent fields stay zero, empty text, UNKNOWN and
      // the default ContentInfo.
      initFields2();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Tags this switch does not handle go to the base class; false means the tag closed
              // a group, so parsing stops.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              ContentInfo.Builder subBuilder2 = null;
              // A second occurrence of field 1 is merged into the content read so far rather than
              // replacing it, as the wire format requires for embedded messages.
              if (((bitField03 & 0x00000001) == 0x00000001)) {
                subBuilder2 = content.newBuilder();
              }
              content = input.readMessage(ContentInfo.PARSER, extensionRegistry);
              if (subBuilder2 != null) {
                subBuilder2.mergeFrom(content);
                content = subBuilder2.buildPartial();
              }
              bitField03 |= 0x00000001;
              break;
            }
            case 16: {
              bitField03 |= 0x00000002;
              timestamp = input.readInt64();
              break;
            }
            case 24: {
              bitField03 |= 0x00000004;
              duration = input.readInt64();
              break;
            }
            case 34: {
              bitField03 |= 0x00000008;
              firstText = input.readBytes();
              break;
            }
            case 42: {
              bitField03 |= 0x00000010;
              secondText = input.readBytes();
              break;
            }
            case 50: {
              bitField03 |= 0x00000020;
              thirdText = input.readBytes();
              break;
            }
            case 56: {
              int rawValue = input.readEnum();
              Action value = Action.forNumber(rawValue);
              // A number outside 0..5 maps to null and is dropped: the has-bit stays clear and
              // action keeps UNKNOWN, so it is not written back out.
              if (value != null) {
                bitField03 |= 0x00000040;
                action = value;
              }
              break;
            }
            case 64: {
              bitField03 |= 0x00000080;
              count = input.readInt32();
              break;
            }
            case 72: {
              bitField03 |= 0x00000100;
              hits = input.readInt32();
              break;
            }
            case 80: {
              bitField03 |= 0x00000200;
              misses = input.readInt32();
              break;
            }
            case 88: {
              bitField03 |= 0x00000400;
              errors = input.readInt32();
              break;
            }
            case 96: {
              bitField03 |= 0x00000800;
              retries = input.readInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching the partly read message lets Builder.mergeFrom keep whatever was parsed before
        // the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are rewrapped so callers see one exception type, with the partial
        // message attached as well.
        throw new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so a partial message is frozen the same way as a
        // complete one.
        makeExtensionsImmutable();
      }
    }

    public static Item getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Caches the UTF-8 encoding in the field so later size and write calls reuse it; the other two
     * byte getters do the same.
     */
    private com.google.protobuf.ByteString getFirstTextBytes() {
      java.lang.Object ref = firstText;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        firstText = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private com.google.protobuf.ByteString getSecondTextBytes() {
      java.lang.Object ref = secondText;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        secondText = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private com.google.protobuf.ByteString getThirdBytes() {
      java.lang.Object ref = thirdText;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        thirdText = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields2() {
      content = ContentInfo.getDefaultInstance();
      timestamp = 0L;
      duration = 0L;
      firstText = "";
      secondText = "";
      thirdText = "";
      action = Action.UNKNOWN;
      count = 0;
      hits = 0;
      misses = 0;
      errors = 0;
      retries = 0;
    }

    @Override
    public final Parser<Item> getParserForType() {
      return PARSER;
    }

    @Override
    public final int getSerializedSize() {
      // Each branch must mirror one in writeTo, since the cached total has to match exactly what
      // is written.
      int size = memoizedSerializedSize2;
      if (size != -1) return size;

      size = 0;
      if (((bitField03 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(1, content);
      }
      if (((bitField03 & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
                .computeInt64Size(2, timestamp);
      }
      if (((bitField03 & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
                .computeInt64Size(3, duration);
      }
      if (((bitField03 & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
                .computeBytesSize(4, getFirstTextBytes());
      }
      if (((bitField03 & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
                .computeBytesSize(5, getSecondTextBytes());
      }
      if (((bitField03 & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
                .computeBytesSize(6, getThirdBytes());
      }
      if (((bitField03 & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
                .computeEnumSize(7, action.getNumber());
      }
      if (((bitField03 & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(8, count);
      }
      if (((bitField03 & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(9, hits);
      }
      if (((bitField03 & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(10, misses);
      }
      if (((bitField03 & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(11, errors);
      }
      if (((bitField03 & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(12, retries);
      }
      memoizedSerializedSize2 = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so the check always ends true and is cached as 1.
      byte isInitialized = memoizedIsInitialized2;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized2 = 1;
      return true;
    }

    @Override
    public final com.google.protobuf.MessageLite.Builder toBuilder() {
      return Builder.create().mergeFromEvent(this);
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
      // Computes and caches sizes first, including the nested content size used as its length
      // prefix.
      getSerializedSize();
      // Fields go out in ascending field number, each only when its has-bit is set.
      if (((bitField03 & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, content);
      }
      if (((bitField03 & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, timestamp);
      }
      if (((bitField03 & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, duration);
      }
      if (((bitField03 & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getFirstTextBytes());
      }
      if (((bitField03 & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSecondTextBytes());
      }
      if (((bitField03 & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getThirdBytes());
      }
      if (((bitField03 & 0x00000040) == 0x00000040)) {
        output.writeEnum(7, action.getNumber());
      }
      if (((bitField03 & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, count);
      }
      if (((bitField03 & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, hits);
      }
      if (((bitField03 & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, misses);
      }
      if (((bitField03 & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, errors);
      }
      if (((bitField03 & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, retries);
      }
    }

    public enum Action
            implements com.google.protobuf.Internal.EnumLite {
      UNKNOWN(0),
      ACCEPTED(1),
      REJECTED(2),
      BLOCKED(3),
      MISSED(4),
      SMART_BLOCKED(5);

      private static com.google.protobuf.Internal.EnumLiteMap<Action>
              internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<Action>() {
              };
      private final int value;

      private Action(int value) {
        this.value = value;
      }

      /**
       * Returns null for a number without a constant; callers must check, as the parser does.
       */
      public static Action forNumber(int value) {
        switch (value) {
          case 0:
            return UNKNOWN;
          case 1:
            return ACCEPTED;
          case 2:
            return REJECTED;
          case 3:
            return BLOCKED;
          case 4:
            return MISSED;
          case 5:
            return SMART_BLOCKED;
          default:
            return null;
        }
      }

      @Override
      public final int getNumber() {
        return value;
      }

    }

    /**
     * Mutable counterpart of Item; its bitField0 uses the same bit per field as Item.bitField03.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements ItemOrBuilder {
      private Action action_ = Action.UNKNOWN;
      private long timestamp_;
      private long duration_;
      private int count_;
      private int hits_;
      private int misses_;
      private int errors_;
      private int retries_;
      public ContentInfo content = ContentInfo.getDefaultInstance();
      public Object firstText = "";
      public Object secondText = "";
      public Object thirdText = "";
      // One bit per field that has been set on this builder.
      public int bitField0;

      private Builder() {
      }

      private static Builder create() {
        return new Builder();
      }

      @Override
      public final Builder mergeFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
        // On a parse failure the partial message is still merged in the finally block before the
        // exception propagates, so the builder keeps the fields read so far.
        Item parsedMessage = null;
        try {
          parsedMessage = Item.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Item) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            this.mergeFromEvent(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Each value is reset together with its has-bit, so a cleared builder builds a message that
       * writes nothing.
       */
      private Builder clearAll() {
        super.clear();
        content = ContentInfo.getDefaultInstance();
        bitField0 = (bitField0 & ~0x00000001);
        timestamp_ = 0L;
        bitField0 = (bitField0 & ~0x00000002);
        duration_ = 0L;
        bitField0 = (bitField0 & ~0x00000004);
        firstText = "";
        bitField0 = (bitField0 & ~0x00000008);
        secondText = "";
        bitField0 = (bitField0 & ~0x00000010);
        thirdText = "";
        bitField0 = (bitField0 & ~0x00000020);
        action_ = Action.UNKNOWN;
        bitField0 = (bitField0 & ~0x00000040);
        count_ = 0;
        bitField0 = (bitField0 & ~0x00000080);
        hits_ = 0;
        bitField0 = (bitField0 & ~0x00000100);
        misses_ = 0;
        bitField0 = (bitField0 & ~0x00000200);
        errors_ = 0;
        bitField0 = (bitField0 & ~0x00000400);
        retries_ = 0;
        bitField0 = (bitField0 & ~0x00000800);
        return this;
      }

      /**
       * Goes through buildPartial, so only fields whose has-bits are set carry over to the copy.
       */
      private Builder copyBuilder() {
        return new Builder().mergeFromEvent(buildPartial());
      }

      /**
       * Every value is copied whatever its bit; only the copied has-bits decide what the new Item
       * writes. Text and content are shared by reference.
       */
      private Item buildPartial() {
        Item result = new Item(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.content = content;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.timestamp = timestamp_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.duration = duration_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.firstText = firstText;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.secondText = secondText;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.thirdText = thirdText;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.action = action_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.count = count_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.hits = hits_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.misses = misses_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.errors = errors_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.retries = retries_;
        result.bitField03 = to_bitField0_;
        return result;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder clear() {
        return clearAll();
      }

      public final Builder setCount(int value) {
        bitField0 |= 0x00000080;
        count_ = value;
        return this;
      }

      public final Builder setTimestamp(long value) {
        bitField0 |= 0x00000002;
        timestamp_ = value;
        return this;
      }

      public final Builder setAction(Action value) {
        // A set action bit with a null value would fail later when sizing or writing the enum.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000040;
        action_ = value;
        return this;
      }

      /**
       * Copies only fields whose has-bits are set in other, setting the same bits here. Text is
       * taken as stored, String or ByteString.
       */
      public final Builder mergeFromEvent(Item other) {
        // The default instance has no has-bits, so merging it would change nothing.
        if (other == Item.getDefaultInstance()) return this;
        if ((other.bitField03 & 0x00000001) == 0x00000001) {
          ContentInfo otherContent = other.content;
          // Merge into an already set content, otherwise take the other one as is.
          content = (bitField0 & 0x00000001) == 0x00000001
                  && content != ContentInfo.getDefaultInstance()
                  ? ContentInfo.builderFrom(content).mergeFrom(otherContent).buildPartial()
                  : otherContent;
          bitField0 |= 0x00000001;
        }
        if ((other.bitField03 & 0x00000002) == 0x00000002) {
          setTimestamp(other.timestamp);
        }
        if ((other.bitField03 & 0x00000004) == 0x00000004) {
          setDuration(other.duration);
        }
        if ((other.bitField03 & 0x00000008) == 0x00000008) {
          bitField0 |= 0x00000008;
          firstText = other.firstText;
        }
        if ((other.bitField03 & 0x00000010) == 0x00000010) {
          bitField0 |= 0x00000010;
          secondText = other.secondText;
        }
        if ((other.bitField03 & 0x00000020) == 0x00000020) {
          bitField0 |= 0x00000020;
          thirdText = other.thirdText;
        }
        if ((other.bitField03 & 0x00000040) == 0x00000040) {
          setAction(other.action);
        }
        if ((other.bitField03 & 0x00000080) == 0x00000080) {
          setCount(other.count);
        }
        if ((other.bitField03 & 0x00000100) == 0x00000100) {
          setHits(other.hits);
        }
        if ((other.bitField03 & 0x00000200) == 0x00000200) {
          setMisses(other.misses);
        }
        if ((other.bitField03 & 0x00000400) == 0x00000400) {
          setErrors(other.errors);
        }
        if ((other.bitField03 & 0x00000800) == 0x00000800) {
          setRetries(other.retries);
        }
        return this;
      }

      public final Builder setHits(int value) {
        bitField0 |= 0x00000100;
        hits_ = value;
        return this;
      }

      public final Builder setDuration(long value) {
        bitField0 |= 0x00000004;
        duration_ = value;
        return this;
      }

      @Override
      public final com.google.protobuf.MessageLite build() {
        return buildChecked();
      }

      public final Builder setMisses(int value) {
        bitField0 |= 0x00000200;
        misses_ = value;
        return this;
      }

      /**
       * Never throws, because Item.isInitialized always returns true.
       */
      public final Item buildChecked() {
        Item result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final Builder clone() {
        return copyBuilder();
      }

      public final Builder setErrors(int value) {
        bitField0 |= 0x00000400;
        errors_ = value;
        return this;
      }

      public final Builder setRetries(int value) {
        bitField0 |= 0x00000800;
        retries_ = value;
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }

  public interface ItemOrBuilder
          extends com.google.protobuf.MessageLiteOrBuilder {
  }
}
