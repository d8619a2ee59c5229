package com.lanretro.starmobile.ncw.messages;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
                    subBuilder2 = ContentInfo.newBuilder(content);
                  }
                  content = input.readMessage(ContentInfo.parser, extensionRegistry);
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
                            @Override
                            public Action findValueByNumber(int number) {
                                return Action.forNumber(number);
                            }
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
                com.google.protobuf.GeneratedMessageLite.Builder<Item, Builder>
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
            public final Item buildPartial() {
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
            public final Builder clear() {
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
                        ? ContentInfo.newBuilder(content).mergeFrom(otherContent).buildPartial()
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

            @Override
            public final Item getDefaultInstanceForType() {
                return Item.getDefaultInstance();
            }

            @Override
            public final Builder mergeFrom(Item other) {
                return mergeFromEvent(other);
            }
        }

        @Override
        public final Item getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final Builder newBuilderForType() {
            return Builder.create();
        }
    }

    public interface ItemOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface EntryOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface MetaOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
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
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Placed first, but Java still takes default only for tags no case matches. Tag 0 ends
                // the loop, and so does a false result from parseUnknownField().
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
                  name = input.readBytes();
                  break;
                }
                case 18: {
                  bitField0 |= 0x00000002;
                  value = input.readBytes();
                  break;
                }
                case 26: {
                  bitField0 |= 0x00000004;
                  extra = input.readBytes();
                  break;
                }
                case 34: {
                  bitField0 |= 0x00000008;
                  type = input.readBytes();
                  break;
                }
                case 42: {
                  bitField0 |= 0x00000010;
                  hash = input.readBytes();
                  break;
                }
                case 50: {
                  bitField0 |= 0x00000020;
                  key = input.readBytes();
                  break;
                }
                case 58: {
                  bitField0 |= 0x00000040;
                  data = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
          } finally {
            makeExtensionsImmutable();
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
                com.google.protobuf.ByteString.copyFromUtf8((String) ref);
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
                com.google.protobuf.ByteString.copyFromUtf8((String) ref);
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
                com.google.protobuf.ByteString.copyFromUtf8((String) ref);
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
                com.google.protobuf.ByteString.copyFromUtf8((String) ref);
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
                com.google.protobuf.ByteString.copyFromUtf8((String) ref);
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
              .computeBytesSize(1, getNameBytes());
          }
          if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(2, value);
          }
          if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(3, extra);
          }
          if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(4, getTypeBytes());
          }
          if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(5, getHashBytes());
          }
          if (((bitField0 & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(6, getKeyBytes());
          }
          if (((bitField0 & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(7, getDataBytes());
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
            output.writeBytes(1, getNameBytes());
          }
          if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, value);
          }
          if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, extra);
          }
          if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getTypeBytes());
          }
          if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getHashBytes());
          }
          if (((bitField0 & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, getKeyBytes());
          }
          if (((bitField0 & 0x00000040) == 0x00000040)) {
            output.writeBytes(7, getDataBytes());
          }
        }

        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ContentInfo, Builder>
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
            public final Builder clear() {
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

            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
              return cloneBuilder();
            }

            public final com.google.protobuf.MessageLite.Builder clone_2() {
              return cloneBuilder();
            }

            @Override
            public final Builder clone() {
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

            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return parseContentInfo(input, extensionRegistry);
            }

            @Override
            public final Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return parseContentInfo(input, extensionRegistry);
            }

            @Override
            public final ContentInfo getDefaultInstanceForType() {
                return ContentInfo.getDefaultInstance();
            }
        }

        @Override
        public final ContentInfo getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final Builder newBuilderForType() {
            return new Builder();
        }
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
              int tag = input.readTag();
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
                  items.add(input.readBytes());
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
          } finally {
            // This also runs when parsing fails, so the instance passed on from the catch blocks has a
            // read-only list too. With no element read, items stays the shared empty list and needs no
            // wrapping.
            if ((mutable_bitField0 & 0x00000001) == 0x00000001) {
              items = Collections.unmodifiableList(items);
            }
            makeExtensionsImmutable();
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
                .computeBytesSizeNoTag(items.get(i));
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
          for (int i = 0; i < items.size(); i++) {
            output.writeBytes(1, items.get(i));
          }
        }

        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ByteStringList, Builder>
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

            public final ByteStringList buildPartial() {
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
            public final Builder clear() {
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

            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
              return cloneBuilder();
            }

            public final com.google.protobuf.MessageLite.Builder clone_2() {
              return cloneBuilder();
            }

            @Override
            public final Builder clone() {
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

            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return parseByteStringList(input, extensionRegistry);
            }

            @Override
            public final Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return parseByteStringList(input, extensionRegistry);
            }

            @Override
            public final ByteStringList getDefaultInstanceForType() {
                return ByteStringList.getDefaultInstance();
            }
        }

        @Override
        public final ByteStringList getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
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

        private Report2(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private Report2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            int mutable = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0 |= 0x1;
                            enabled = input.readBool();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x2;
                            lastSeen = input.readInt64();
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x4;
                            bytesOut = input.readInt64();
                            break;
                        }
                        case 32: {
                            bitField0 |= 0x8;
                            bytesIn = input.readInt64();
                            break;
                        }
                        case 40: {
                            bitField0 |= 0x10;
                            total = input.readInt64();
                            break;
                        }
                        case 48: {
                            bitField0 |= 0x20;
                            baseline = input.readInt64();
                            break;
                        }
                        case 57: {
                            bitField0 |= 0x40;
                            ratio = input.readDouble();
                            break;
                        }
                        case 64: {
                            bitField0 |= 0x80;
                            endTime = input.readInt64();
                            break;
                        }
                        case 72: {
                            bitField0 |= 0x100;
                            duration = input.readInt64();
                            break;
                        }
                        case 80: {
                            bitField0 |= 0x200;
                            endTime2 = input.readInt64();
                            break;
                        }
                        case 88: {
                            bitField0 |= 0x400;
                            startTime = input.readInt64();
                            break;
                        }
                        case 98: {
                            if ((mutable & 0x1) == 0) {
                                counterList = new ArrayList<Detail>();
                                mutable |= 0x1;
                            }
                            counterList.add(input.readMessage(Detail.PARSER, extensionRegistry));
                            break;
                        }
                        case 106: {
                            if ((mutable & 0x2) == 0) {
                                chargeEvents = new ArrayList<Range>();
                                mutable |= 0x2;
                            }
                            chargeEvents.add(input.readMessage(Range.PARSER, extensionRegistry));
                            break;
                        }
                        case 114: {
                            if ((mutable & 0x4) == 0) {
                                entries = new ArrayList<Measurement>();
                                mutable |= 0x4;
                            }
                            entries.add(input.readMessage(Measurement.parser, extensionRegistry));
                            break;
                        }
                        case 120: {
                            bitField0 |= 0x800;
                            size = input.readInt64();
                            break;
                        }
                        case 128: {
                            bitField0 |= 0x1000;
                            longSeventeen = input.readInt64();
                            break;
                        }
                        case 136: {
                            bitField0 |= 0x2000;
                            kind = input.readInt32();
                            break;
                        }
                        case 144: {
                            bitField0 |= 0x4000;
                            count2 = input.readInt32();
                            break;
                        }
                        case 152: {
                            bitField0 |= 0x8000;
                            bitField02 = input.readInt32();
                            break;
                        }
                        case 160: {
                            bitField0 |= 0x10000;
                            count3 = input.readInt32();
                            break;
                        }
                        case 170: {
                            if ((mutable & 0x8) == 0) {
                                items = new ArrayList<ComponentGroup>();
                                mutable |= 0x8;
                            }
                            items.add(input.readMessage(ComponentGroup.parser, extensionRegistry));
                            break;
                        }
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
                if ((mutable & 0x1) == 0x1) {
                    counterList = Collections.unmodifiableList(counterList);
                }
                if ((mutable & 0x2) == 0x2) {
                    chargeEvents = Collections.unmodifiableList(chargeEvents);
                }
                if ((mutable & 0x4) == 0x4) {
                    entries = Collections.unmodifiableList(entries);
                }
                if ((mutable & 0x8) == 0x8) {
                    items = Collections.unmodifiableList(items);
                }
                makeExtensionsImmutable();
            }
        }

        public static Report2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Report2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private void initFields() {
            counterList = Collections.emptyList();
            chargeEvents = Collections.emptyList();
            entries = Collections.emptyList();
            items = Collections.emptyList();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            for (int i = 0; i < counterList.size(); i++) {
                if (!counterList.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < entries.size(); i++) {
                if (!entries.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 0x1) == 0x1) {
                output.writeBool(1, enabled);
            }
            if ((bitField0 & 0x2) == 0x2) {
                output.writeInt64(2, lastSeen);
            }
            if ((bitField0 & 0x4) == 0x4) {
                output.writeInt64(3, bytesOut);
            }
            if ((bitField0 & 0x8) == 0x8) {
                output.writeInt64(4, bytesIn);
            }
            if ((bitField0 & 0x10) == 0x10) {
                output.writeInt64(5, total);
            }
            if ((bitField0 & 0x20) == 0x20) {
                output.writeInt64(6, baseline);
            }
            if ((bitField0 & 0x40) == 0x40) {
                output.writeDouble(7, ratio);
            }
            if ((bitField0 & 0x80) == 0x80) {
                output.writeInt64(8, endTime);
            }
            if ((bitField0 & 0x100) == 0x100) {
                output.writeInt64(9, duration);
            }
            if ((bitField0 & 0x200) == 0x200) {
                output.writeInt64(10, endTime2);
            }
            if ((bitField0 & 0x400) == 0x400) {
                output.writeInt64(11, startTime);
            }
            for (int i = 0; i < counterList.size(); i++) {
                output.writeMessage(12, counterList.get(i));
            }
            for (int i = 0; i < chargeEvents.size(); i++) {
                output.writeMessage(13, chargeEvents.get(i));
            }
            for (int i = 0; i < entries.size(); i++) {
                output.writeMessage(14, entries.get(i));
            }
            if ((bitField0 & 0x800) == 0x800) {
                output.writeInt64(15, size);
            }
            if ((bitField0 & 0x1000) == 0x1000) {
                output.writeInt64(16, longSeventeen);
            }
            if ((bitField0 & 0x2000) == 0x2000) {
                output.writeInt32(17, kind);
            }
            if ((bitField0 & 0x4000) == 0x4000) {
                output.writeInt32(18, count2);
            }
            if ((bitField0 & 0x8000) == 0x8000) {
                output.writeInt32(19, bitField02);
            }
            if ((bitField0 & 0x10000) == 0x10000) {
                output.writeInt32(20, count3);
            }
            for (int i = 0; i < items.size(); i++) {
                output.writeMessage(21, items.get(i));
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 0x1) == 0x1) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(1, enabled);
            }
            if ((bitField0 & 0x2) == 0x2) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, lastSeen);
            }
            if ((bitField0 & 0x4) == 0x4) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, bytesOut);
            }
            if ((bitField0 & 0x8) == 0x8) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, bytesIn);
            }
            if ((bitField0 & 0x10) == 0x10) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, total);
            }
            if ((bitField0 & 0x20) == 0x20) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, baseline);
            }
            if ((bitField0 & 0x40) == 0x40) {
                size += com.google.protobuf.CodedOutputStream.computeDoubleSize(7, ratio);
            }
            if ((bitField0 & 0x80) == 0x80) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, endTime);
            }
            if ((bitField0 & 0x100) == 0x100) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(9, duration);
            }
            if ((bitField0 & 0x200) == 0x200) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(10, endTime2);
            }
            if ((bitField0 & 0x400) == 0x400) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(11, startTime);
            }
            for (int i = 0; i < counterList.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, counterList.get(i));
            }
            for (int i = 0; i < chargeEvents.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(13, chargeEvents.get(i));
            }
            for (int i = 0; i < entries.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, entries.get(i));
            }
            if ((bitField0 & 0x800) == 0x800) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(15, this.size);
            }
            if ((bitField0 & 0x1000) == 0x1000) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(16, longSeventeen);
            }
            if ((bitField0 & 0x2000) == 0x2000) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(17, kind);
            }
            if ((bitField0 & 0x4000) == 0x4000) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(18, count2);
            }
            if ((bitField0 & 0x8000) == 0x8000) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(19, bitField02);
            }
            if ((bitField0 & 0x10000) == 0x10000) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(20, count3);
            }
            for (int i = 0; i < items.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(21, items.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final Builder2 newBuilderForType() {
            return new Builder2();
        }

        @Override
        public final Builder2 toBuilder() {
            return new Builder2().mergeFrom(this);
        }

        /**
         * Parsing goes through parsePartialFrom, which does not check initialization.
         * mergeFromStream relies on this to get partial messages.
         */
        public static Parser<Report2> PARSER =
                new AbstractParser<Report2>() {
                    @Override
                    public Report2 parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new Report2(input, extensionRegistry);
                    }
                };

        public long endTime2;

        public long lastSeen;

        public long bytesIn;

        public long bytesOut;

        public List<Measurement> entries;

        public List<Detail> counterList;

        public List<Range> chargeEvents;

        int count3;

        public long total;

        long baseline;

        long longSeventeen;

        long size;

        int count2;

        int bitField02;

        public static final class Builder2 extends GeneratedMessageLite.Builder<Report2, Builder2> implements ReportOrBuilder {

            public List<Detail> hashes = Collections.emptyList();

            public List<Range> events = Collections.emptyList();

            // presence bits of the builder's fields
            public int bits;

            public boolean enabled;

            public long packets;

            public long total;

            private long baseline;

            private long size;

            private long offset;

            public long duration;

            private int kind;

            public double ratio;

            private int count;

            public long endTime;

            private int mode;

            public long lastSeen;

            public long bytesIn;

            public long bytesOut;

            public long startTime;

            private int level;

            private List<Measurement> records = Collections.emptyList();

            private List<ComponentGroup> entries = Collections.emptyList();

            private Builder2() {
            }

            /**
             * Each setter sets its field's presence bit, so merge and build treat the value as
             * present even when it equals the default.
             */
            public final Builder2 setTotal(long value) {
                bits |= 16;
                total = value;
                return this;
            }

            public final Builder2 setBaseline(long value) {
                bits |= 32;
                baseline = value;
                return this;
            }

            public final Builder2 setRatio(double value) {
                bits |= 64;
                ratio = value;
                return this;
            }

            public final Builder2 setLastSeen(long value) {
                bits |= 128;
                lastSeen = value;
                return this;
            }

            public final Builder2 setDuration(long value) {
                bits |= 256;
                duration = value;
                return this;
            }

            public final Builder2 setEndTime(long value) {
                bits |= 512;
                endTime = value;
                return this;
            }

            public final Builder2 setStartTime(long value) {
                bits |= 1024;
                startTime = value;
                return this;
            }

            public final Builder2 setSize(long value) {
                bits |= 16384;
                size = value;
                return this;
            }

            public final Builder2 setOffset(long value) {
                bits |= 32768;
                offset = value;
                return this;
            }

            public final Builder2 setKind(int value) {
                bits |= 65536;
                kind = value;
                return this;
            }

            public final Builder2 setCount(int value) {
                bits |= 131072;
                count = value;
                return this;
            }

            public final Builder2 setMode(int value) {
                bits |= 262144;
                mode = value;
                return this;
            }

            public final Builder2 setLevel(int value) {
                bits |= 524288;
                level = value;
                return this;
            }

            /**
             * Each field goes back to its zero value and its bit is cleared. Lists become the
             * shared empty list with their ownership bit cleared, so the next add allocates a new
             * ArrayList rather than writing into the empty list.
             */
            private Builder2 clearFields() {
                super.clear();
                enabled = false;
                bits = (bits & ~1);
                packets = 0L;
                bits = (bits & ~2);
                bytesOut = 0L;
                bits = (bits & ~4);
                bytesIn = 0L;
                bits = (bits & ~8);
                total = 0L;
                bits = (bits & ~16);
                baseline = 0L;
                bits = (bits & ~32);
                ratio = 0.0D;
                bits = (bits & ~64);
                lastSeen = 0L;
                bits = (bits & ~128);
                duration = 0L;
                bits = (bits & ~256);
                endTime = 0L;
                bits = (bits & ~512);
                startTime = 0L;
                bits = (bits & ~1024);
                hashes = Collections.emptyList();
                bits = (bits & ~2048);
                events = Collections.emptyList();
                bits = (bits & ~4096);
                records = Collections.emptyList();
                bits = (bits & ~8192);
                size = 0L;
                bits = (bits & ~16384);
                offset = 0L;
                bits = (bits & ~32768);
                kind = 0;
                bits = (bits & ~65536);
                count = 0;
                bits = (bits & ~131072);
                mode = 0;
                bits = (bits & ~262144);
                level = 0;
                bits = (bits & ~524288);
                entries = Collections.emptyList();
                bits = (bits & ~1048576);
                return this;
            }

            @Override
            public final Builder2 clear() {
                return clearFields();
            }

            /**
             * Building freezes the lists and clears their ownership bits on this builder. The
             * clone then adopts the same lists by reference, so each side copies before its next
             * add and neither sees the other's additions.
             */
            private Builder2 cloneBuilder() {
                return new Builder2().mergeFrom(buildPartial());
            }

            @Override
            public final Builder2 clone() {
                return cloneBuilder();
            }

            /**
             * Throws if any nested message in the checked lists is not initialized.
             * buildPartial does not check, so parsing and cloning can carry incomplete
             * nested messages.
             */
            public final Report2 buildChecked() {
                Report2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            public final Report2 getDefaultInstanceForType() {
                return Report2.getDefaultInstance();
            }

            public final Report2 buildPartial() {
                Report2 result = new Report2(this);
                // The scalar presence bits are read from this snapshot. The list checks below read
                // the live bits, because they clear ownership bits as they go.
                int from_bitField0 = bits;
                int to_bitField0 = 0;
                if ((from_bitField0 & 0x00000001) == 0x00000001) {
                    to_bitField0 |= 0x00000001;
                }
                result.enabled = enabled;
                if ((from_bitField0 & 0x00000002) == 0x00000002) {
                    to_bitField0 |= 0x00000002;
                }
                // Builder fields do not always land in message fields of the same name. packets
                // goes to lastSeen, lastSeen to endTime, endTime to endTime2, offset to
                // longSeventeen, count to count2, mode to bitField02 and level to count3. merge
                // reads them back in reverse. Both methods must change together, or clone and
                // merge will move values into the wrong field.
                result.lastSeen = packets;
                if ((from_bitField0 & 0x00000004) == 0x00000004) {
                    to_bitField0 |= 0x00000004;
                }
                result.bytesOut = bytesOut;
                if ((from_bitField0 & 0x00000008) == 0x00000008) {
                    to_bitField0 |= 0x00000008;
                }
                result.bytesIn = bytesIn;
                if ((from_bitField0 & 0x00000010) == 0x00000010) {
                    to_bitField0 |= 0x00000010;
                }
                result.total = total;
                if ((from_bitField0 & 0x00000020) == 0x00000020) {
                    to_bitField0 |= 0x00000020;
                }
                result.baseline = baseline;
                if ((from_bitField0 & 0x00000040) == 0x00000040) {
                    to_bitField0 |= 0x00000040;
                }
                result.ratio = ratio;
                if ((from_bitField0 & 0x00000080) == 0x00000080) {
                    to_bitField0 |= 0x00000080;
                }
                result.endTime = lastSeen;
                if ((from_bitField0 & 0x00000100) == 0x00000100) {
                    to_bitField0 |= 0x00000100;
                }
                result.duration = duration;
                if ((from_bitField0 & 0x00000200) == 0x00000200) {
                    to_bitField0 |= 0x00000200;
                }
                result.endTime2 = endTime;
                if ((from_bitField0 & 0x00000400) == 0x00000400) {
                    to_bitField0 |= 0x00000400;
                }
                result.startTime = startTime;
                // Once built, the message shares this list, so it is made read-only and the
                // ownership bit is cleared. The next addHash then copies into a fresh ArrayList
                // instead of changing a list the message already holds. Building therefore changes
                // this builder's bits as well as producing a result.
                if ((bits & 0x00000800) == 0x00000800) {
                    hashes = Collections.unmodifiableList(hashes);
                    bits = (bits & ~0x00000800);
                }
                result.counterList = hashes;
                if ((bits & 0x00001000) == 0x00001000) {
                    events = Collections.unmodifiableList(events);
                    bits = (bits & ~0x00001000);
                }
                result.chargeEvents = events;
                if ((bits & 0x00002000) == 0x00002000) {
                    records = Collections.unmodifiableList(records);
                    bits = (bits & ~0x00002000);
                }
                result.entries = records;
                // the message packs the remaining presence bits after its own lists
                if ((from_bitField0 & 0x00004000) == 0x00004000) {
                    to_bitField0 |= 0x00000800;
                }
                result.size = size;
                if ((from_bitField0 & 0x00008000) == 0x00008000) {
                    to_bitField0 |= 0x00001000;
                }
                result.longSeventeen = offset;
                if ((from_bitField0 & 0x00010000) == 0x00010000) {
                    to_bitField0 |= 0x00002000;
                }
                result.kind = kind;
                if ((from_bitField0 & 0x00020000) == 0x00020000) {
                    to_bitField0 |= 0x00004000;
                }
                result.count2 = count;
                if ((from_bitField0 & 0x00040000) == 0x00040000) {
                    to_bitField0 |= 0x00008000;
                }
                result.bitField02 = mode;
                if ((from_bitField0 & 0x00080000) == 0x00080000) {
                    to_bitField0 |= 0x00010000;
                }
                result.count3 = level;
                // entries works like the other lists. Its ownership bit 0x100000 is cleared so
                // that a later addEntry copies before writing.
                if ((bits & 0x00100000) == 0x00100000) {
                    entries = Collections.unmodifiableList(entries);
                    bits = (bits & ~0x00100000);
                }
                result.items = entries;
                result.bitField0 = to_bitField0;
                return result;
            }

            /**
             * Copy-on-write: the list is copied only when this builder does not already own it.
             * Owning it is shown by bit 0x800 being set.
             */
            private void ensureHashesMutable() {
                if ((bits & 0x00000800) != 0x00000800) {
                    hashes = new ArrayList<Detail>(hashes);
                    bits |= 0x00000800;
                }
            }

            public final Builder2 addHash(Detail value) {
                // Null is rejected before the list is copied or changed, so a failed call leaves
                // the builder as it was.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureHashesMutable();
                hashes.add(value);

                return this;
            }

            public final Builder2 clearHashes() {
                hashes = Collections.emptyList();
                bits = (bits & ~0x00000800);
                return this;
            }

            public void ensureEventsMutable() {
                if ((bits & 0x00001000) != 0x00001000) {
                    events = new ArrayList<Range>(events);
                    bits |= 0x00001000;
                }
            }

            private void ensureEntriesMutable() {
                if ((bits & 0x00100000) != 0x00100000) {
                    entries = new ArrayList<ComponentGroup>(entries);
                    bits |= 0x00100000;
                }
            }

            public final Builder2 addEntry(ComponentGroup value) {
                // Null is rejected before ensureEntriesMutable, so a failed call does not take
                // ownership of or change the list.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEntriesMutable();
                entries.add(value);

                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Only the Detail, Measurement and ComponentGroup lists are checked. Scalar fields
                // are not required, so a builder with empty lists always reports true.
                for (int i = 0; i < hashes.size(); i++) {
                    if (!hashes.get(i).isInitialized()) {

                        return false;
                    }
                }

                for (int i = 0; i < records.size(); i++) {
                    if (!records.get(i).isInitialized()) {

                        return false;
                    }
                }

                for (int i = 0; i < entries.size(); i++) {
                    if (!entries.get(i).isInitialized()) {

                        return false;
                    }
                }

                return true;
            }

            public final Builder2 setEnabled(boolean value) {
                bits |= 0x00000001;
                enabled = value;

                return this;
            }

            public final Builder2 setPackets(long value) {
                bits |= 0x00000002;
                packets = value;

                return this;
            }

            public final Builder2 setBytesOut(long value) {
                bits |= 0x00000004;
                bytesOut = value;

                return this;
            }

            public final Builder2 setBytesIn(long value) {
                bits |= 0x00000008;
                bytesIn = value;

                return this;
            }

            public final Builder2 mergeFrom(Report2 other) {
                // Merging the default instance adds nothing, so it returns at once.
                if (other == getDefaultInstance()) {
                    return this;
                }
                if ((other.bitField0 & 0x00000001) == 0x00000001) {
                    setEnabled(other.enabled);
                }
                if ((other.bitField0 & 0x00000002) == 0x00000002) {
                    // The reverse of buildPartial's mapping: message lastSeen goes back into
                    // builder packets.
                    setPackets(other.lastSeen);
                }
                if ((other.bitField0 & 0x00000004) == 0x00000004) {
                    setBytesOut(other.bytesOut);
                }
                if ((other.bitField0 & 0x00000008) == 0x00000008) {
                    setBytesIn(other.bytesIn);
                }
                if ((other.bitField0 & 0x00000010) == 0x00000010) {
                    setTotal(other.total);
                }
                if ((other.bitField0 & 0x00000020) == 0x00000020) {
                    setBaseline(other.baseline);
                }
                if ((other.bitField0 & 0x00000040) == 0x00000040) {
                    setRatio(other.ratio);
                }
                if ((other.bitField0 & 0x00000080) == 0x00000080) {
                    setLastSeen(other.endTime);
                }
                if ((other.bitField0 & 0x00000100) == 0x00000100) {
                    setDuration(other.duration);
                }
                if ((other.bitField0 & 0x00000200) == 0x00000200) {
                    setEndTime(other.endTime2);
                }
                if ((other.bitField0 & 0x00000400) == 0x00000400) {
                    setStartTime(other.startTime);
                }
                // If this builder has no hashes yet, the other message's list is adopted by
                // reference rather than copied. Clearing the ownership bit makes any later add
                // copy it first, so the other message's list is never written through this
                // builder. A non-empty builder list is made owned and the other list is appended
                // after it.
                if (!other.counterList.isEmpty()) {
                    if (hashes.isEmpty()) {
                        hashes = other.counterList;
                        bits = (bits & ~0x00000800);
                    } else {
                        ensureHashesMutable();
                        hashes.addAll(other.counterList);
                    }

                }
                if (!other.chargeEvents.isEmpty()) {
                    if (events.isEmpty()) {
                        events = other.chargeEvents;
                        bits = (bits & ~0x00001000);
                    } else {
                        ensureEventsMutable();
                        events.addAll(other.chargeEvents);
                    }

                }
                // records inlines what an ensure-mutable helper would do, using ownership bit
                // 0x2000.
                if (!other.entries.isEmpty()) {
                    if (records.isEmpty()) {
                        records = other.entries;
                        bits = (bits & ~0x00002000);
                    } else {
                        if ((bits & 0x00002000) != 0x00002000) {
                            records = new ArrayList<Measurement>(records);
                            bits |= 0x00002000;
                        }
                        records.addAll(other.entries);
                    }

                }
                // Message bits 0x800 through 0x10000 are read back into builder bits 0x4000
                // through 0x80000 through the setters, undoing the packing in buildPartial.
                if ((other.bitField0 & 0x00000800) == 0x00000800) {
                    setSize(other.size);
                }
                if ((other.bitField0 & 0x00001000) == 0x00001000) {
                    setOffset(other.longSeventeen);
                }
                if ((other.bitField0 & 0x00002000) == 0x00002000) {
                    setKind(other.kind);
                }
                if ((other.bitField0 & 0x00004000) == 0x00004000) {
                    setCount(other.count2);
                }
                if ((other.bitField0 & 0x00008000) == 0x00008000) {
                    setMode(other.bitField02);
                }
                if ((other.bitField0 & 0x00010000) == 0x00010000) {
                    setLevel(other.count3);
                }
                if (!other.items.isEmpty()) {
                    if (entries.isEmpty()) {
                        entries = other.items;
                        bits = (bits & ~0x00100000);
                    } else {
                        ensureEntriesMutable();
                        entries.addAll(other.items);
                    }

                }

                return this;
            }

            @Override
            public final Builder2 mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            private Builder2 mergeFromStream(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Report2 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // When parsing fails, the fields read before the error are still merged into
                    // this builder before the exception is rethrown. A caller that catches the
                    // exception sees those partial values.
                    parsedMessage = (Report2) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }

        public interface MetaOrBuilder extends MessageLiteOrBuilder {
        }

        public interface RecordOrBuilder extends MessageLiteOrBuilder {
        }

        public interface FieldOrBuilder extends MessageLiteOrBuilder {
        }

        public interface SummaryOrBuilder extends MessageLiteOrBuilder {
        }

        public interface ExtraOrBuilder extends MessageLiteOrBuilder {
        }

        public interface BatteryStateOrBuilder extends MessageLiteOrBuilder {
        }

        public interface ChildOrBuilder extends MessageLiteOrBuilder {
        }

        public interface DetailOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class ComponentGroup extends com.google.protobuf.GeneratedMessageLite implements EntryOrBuilder {

            public static Parser<ComponentGroup> parser = new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new ComponentGroup(input, registry, (byte) 0);
                }
            };

            /**
             * Built with the private no-argument constructor. The static block gives it default
             * field values, and mergeFromMessage compares against it by identity.
             */
            private static final ComponentGroup defaultInstance = new ComponentGroup();

            private byte memoizedIsInitialized = -1;

            private int memoizedSerializedSize = -1;

            int bitField0;

            long durationMs;

            long offsetMs;

            Window timing;

            long flags;

            public List<Detail> details;

            public List<GroupEntry> items;

            Meta meta;

            Field info;

            static {
                defaultInstance.initFields();
            }

            private ComponentGroup() {
            }

            private ComponentGroup(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                this.initFields();
                boolean done = false;
                // Tracks which repeated fields were replaced by mutable lists while parsing.
                int mutableBits = 0;

                try {
                    while (!done) {
                        // Tags follow the protobuf (field number << 3) | wire type layout. 10, 18,
                        // 26, 34 and 50 are fields 1, 2, 3, 4 and 6 as length-delimited values,
                        // and 40, 56 and 64 are fields 5, 7 and 8 as varints. Tag 0 ends the loop;
                        // any other tag goes to the base-class hook, and a false result from it
                        // also ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 10) {
                                if (tag != 18) {
                                    if (tag != 26) {
                                        if (tag != 34) {
                                            if (tag != 40) {
                                                if (tag != 50) {
                                                    if (tag != 56) {
                                                        if (tag != 64) {
                                                            if (!this.parseUnknownField(input, registry, tag)) {
                                                                done = true;
                                                            }
                                                        } else {
                                                            this.bitField0 |= 32;
                                                            this.durationMs = input.readInt64();
                                                        }
                                                    } else {
                                                        this.bitField0 |= 16;
                                                        this.offsetMs = input.readInt64();
                                                    }
                                                } else {
                                                    // A repeated occurrence of field 6 is merged into
                                                    // the value already read instead of replacing it.
                                                    // The first occurrence is kept as parsed.
                                                    Window.WindowBuilder timingBuilder = null;
                                                    if ((this.bitField0 & 8) == 8) {
                                                        timingBuilder = Window.newBuilderFrom(this.timing);
                                                    }

                                                    this.timing = input.readMessage(Window.parser, registry);
                                                    if (timingBuilder != null) {
                                                        timingBuilder.mergeWindow(this.timing);
                                                        this.timing = timingBuilder.buildPartial();
                                                    }

                                                    this.bitField0 |= 8;
                                                }
                                            } else {
                                                this.bitField0 |= 4;
                                                this.flags = input.readInt64();
                                            }
                                        } else {
                                            // Bit 8 marks details and bit 4 marks items. The first
                                            // element swaps the shared empty list for an
                                            // ArrayList, and later elements append to it in wire
                                            // order.
                                            if ((mutableBits & 8) != 8) {
                                                this.details = new ArrayList<>();
                                                mutableBits |= 8;
                                            }

                                            this.details.add(input.readMessage(Detail.parser, registry));
                                        }
                                    } else {
                                        if ((mutableBits & 4) != 4) {
                                            this.items = new ArrayList<>();
                                            mutableBits |= 4;
                                        }

                                        this.items.add(input.readMessage(GroupEntry.PARSER, registry));
                                    }
                                } else {
                                    Meta.Builder metaBuilder = null;
                                    if ((this.bitField0 & 2) == 2) {
                                        metaBuilder = Meta.newBuilder(this.meta);
                                    }

                                    this.meta = input.readMessage(Meta.PARSER, registry);
                                    if (metaBuilder != null) {
                                        metaBuilder.mergeFrom(this.meta);
                                        this.meta = metaBuilder.buildPartial();
                                    }

                                    this.bitField0 |= 2;
                                }
                            } else {
                                Field.Builder infoBuilder = null;
                                if ((this.bitField0 & 1) == 1) {
                                    infoBuilder = Field.newBuilder(this.info);
                                }

                                this.info = input.readMessage(Field.PARSER, registry);
                                if (infoBuilder != null) {
                                    infoBuilder.mergeFrom(this.info);
                                    this.info = infoBuilder.buildPartial();
                                }

                                this.bitField0 |= 1;
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // The partly filled instance goes through ex.setUnfinishedMessage before the rethrow.
                    // parseAndMerge reads it back with ex.getUnfinishedMessage() and merges whatever was parsed
                    // before the error.
                    throw ex.setUnfinishedMessage(this);
                } catch (IOException ex) {
                    // Other I/O failures are rewrapped in the same exception type and passed
                    // through the same .setUnfinishedMessage(this) call, so callers see one failure type.
                    throw (new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage())).setUnfinishedMessage(this);
                } finally {
                    // Only lists replaced during parsing are wrapped; untouched ones are still the
                    // immutable empty list from initFields. This runs on failure too, so a partial
                    // message never exposes an ArrayList it filled.
                    if ((mutableBits & 4) == 4) {
                        this.items = Collections.unmodifiableList(this.items);
                    }

                    if ((mutableBits & 8) == 8) {
                        this.details = Collections.unmodifiableList(this.details);
                    }

                    makeExtensionsImmutable();
                }

            }

            /**
             * The unused byte only gives this package-private overload a signature distinct from
             * the private constructor it calls.
             */
            ComponentGroup(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry, byte unused)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                this(input, registry);
            }

            /**
             * Messages made this way get every field from buildPartial right after construction;
             * initFields is not run for them.
             */
            private ComponentGroup(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            ComponentGroup(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
                this(builder);
            }

            public static ComponentGroup getDefaultInstance() {
                return defaultInstance;
            }

            /**
             * Returns an empty builder; ComponentItem is the builder type for ComponentGroup.
             */
            public static ComponentItem newBuilder() {
                return new ComponentItem();
            }

            /**
             * Defaults for a message: submessages take their shared default instances and lists
             * take the immutable empty list. Presence comes only from bitField0, not from these
             * values.
             */
            private void initFields() {
                this.info = Field.getDefaultInstance();
                this.meta = Meta.getDefaultInstance();
                this.items = Collections.emptyList();
                this.details = Collections.emptyList();
                this.flags = 0L;
                this.timing = Window.getDefaultInstance();
                this.offsetMs = 0L;
                this.durationMs = 0L;
            }

            public final boolean hasMeta() {
                return (this.bitField0 & 2) == 2;
            }

            public final int getDetailsCount() {
                return this.details.size();
            }

            @Override
            public final Parser<ComponentGroup> getParserForType() {
                return parser;
            }

            /**
             * The size is computed once and cached, and nothing resets memoizedSerializedSize, so
             * the fields must not change after the first call. Each block here must match the
             * corresponding write in writeTo, field for field.
             */
            @Override
            public final int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                } else {
                    size = 0;
                    if ((this.bitField0 & 1) == 1) {
                        size = com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.info) + 0;
                    }

                    if ((this.bitField0 & 2) == 2) {
                        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.meta);
                    }

                    for (int index = 0; index < this.items.size(); ++index) {
                        size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, this.items.get(index));
                    }

                    for (int index = 0; index < this.details.size(); ++index) {
                        size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, this.details.get(index));
                    }

                    if ((this.bitField0 & 4) == 4) {
                        size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, this.flags);
                    }

                    if ((this.bitField0 & 8) == 8) {
                        size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, this.timing);
                    }

                    if ((this.bitField0 & 16) == 16) {
                        size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, this.offsetMs);
                    }

                    if ((this.bitField0 & 32) == 32) {
                        size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, this.durationMs);
                    }

                    this.memoizedSerializedSize = size;
                    return size;
                }
            }

            @Override
            public final boolean isInitialized() {
                // memoizedIsInitialized is -1 until computed, then 0 or 1. Only meta, when
                // present, and every detail are checked; info, items and timing do not affect the
                // result.
                byte initialized = this.memoizedIsInitialized;
                if (initialized != -1) {
                    return initialized == 1;
                } else if (this.hasMeta() && !this.meta.isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else {
                    for (int index = 0; index < this.getDetailsCount(); ++index) {
                        if (!this.details.get(index).isInitialized()) {
                            this.memoizedIsInitialized = 0;
                            return false;
                        }
                    }

                    this.memoizedIsInitialized = 1;
                    return true;
                }
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
                // A fresh builder merged with this message shares this message's lists until it
                // first appends to them.
                return (new ComponentItem()).mergeFromMessage(this);
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                // The returned size is discarded; the call only fills memoizedSerializedSize
                // before any field is written.
                this.getSerializedSize();
                if ((this.bitField0 & 1) == 1) {
                    output.writeMessage(1, this.info);
                }

                if ((this.bitField0 & 2) == 2) {
                    output.writeMessage(2, this.meta);
                }

                // Fields go out in field-number order, each repeated element as its own field 3 or
                // 4 entry, mirroring getSerializedSize.
                for (int index = 0; index < this.items.size(); ++index) {
                    output.writeMessage(3, this.items.get(index));
                }

                for (int index = 0; index < this.details.size(); ++index) {
                    output.writeMessage(4, this.details.get(index));
                }

                if ((this.bitField0 & 4) == 4) {
                    output.writeInt64(5, this.flags);
                }

                if ((this.bitField0 & 8) == 8) {
                    output.writeMessage(6, this.timing);
                }

                if ((this.bitField0 & 16) == 16) {
                    output.writeInt64(7, this.offsetMs);
                }

                if ((this.bitField0 & 32) == 32) {
                    output.writeInt64(8, this.durationMs);
                }

            }

            public static final class ComponentItem extends com.google.protobuf.GeneratedMessageLite.Builder<ComponentGroup, ComponentItem> implements EntryOrBuilder {

                public int bitField0;

                private long flags;

                private long offsetMs;

                private long durationMs;

                public Field info;

                public Meta meta;

                public List<GroupEntry> items;

                public List<Detail> details;

                public Window timing;

                private ComponentItem() {
                    this.info = Field.getDefaultInstance();
                    this.meta = Meta.getDefaultInstance();
                    this.items = Collections.emptyList();
                    this.details = Collections.emptyList();
                    this.timing = Window.getDefaultInstance();
                }

                /**
                 * On a parse failure the partial message is merged into this builder before the
                 * exception is rethrown, so fields read before the error remain in the builder.
                 */
                private ComponentItem parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws IOException {
                    ComponentGroup unfinished = null;
                    ComponentGroup parsed;
                    try {
                        try {
                            parsed = ComponentGroup.parser.parsePartialFrom(input, registry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                            unfinished = (ComponentGroup) ex.getUnfinishedMessage();
                            throw ex;
                        }
                    } catch (Throwable ex) {
                        if (unfinished != null) {
                            this.mergeFromMessage(unfinished);
                        }

                        throw ex;
                    }

                    if (parsed != null) {
                        this.mergeFromMessage(parsed);
                    }

                    return this;
                }

                /**
                 * Each mask clears one builder bit: -2 is ~1, -3 is ~2, -5 is ~4, and so on up to
                 * -129, which is ~128. The list bits 4 and 8 are cleared along with the lists, so
                 * both start out immutable and shared again.
                 */
                private ComponentItem clearFields() {
                    super.clear();
                    this.info = Field.getDefaultInstance();
                    this.bitField0 &= -2;
                    this.meta = Meta.getDefaultInstance();
                    this.bitField0 &= -3;
                    this.items = Collections.emptyList();
                    this.bitField0 &= -5;
                    this.details = Collections.emptyList();
                    this.bitField0 &= -9;
                    this.flags = 0L;
                    this.bitField0 &= -17;
                    this.timing = Window.getDefaultInstance();
                    this.bitField0 &= -33;
                    this.offsetMs = 0L;
                    this.bitField0 &= -65;
                    this.durationMs = 0L;
                    this.bitField0 &= -129;
                    return this;
                }

                /**
                 * Cloning goes through buildPartial, so it also freezes this builder's lists and
                 * clears its mutable bits. Both builders then copy before their next list
                 * addition.
                 */
                private ComponentItem cloneBuilder() {
                    return (new ComponentItem()).mergeFromMessage(this.buildPartial());
                }

                /**
                 * The builder and the message use different bit layouts. The builder spends bits 4
                 * and 8 on list mutability, so flags, timing, offsetMs and durationMs sit at
                 * builder bits 16, 32, 64 and 128, and this method shifts them down to 4, 8, 16
                 * and 32. For example, builder bits 163 (info, meta, timing, durationMs) become
                 * message bits 1+2+8+32 = 43.
                 */
                public final ComponentGroup buildPartial() {
                    ComponentGroup result = new ComponentGroup(this, (byte) 0);
                    int fromBits = this.bitField0;
                    int toBits = 0;
                    if ((fromBits & 1) == 1) {
                        toBits = 1;
                    }

                    // info and meta are copied whatever their bits say. An unset one still holds
                    // the default instance set at construction or by clearFields.
                    result.info = this.info;
                    if ((fromBits & 2) == 2) {
                        toBits |= 2;
                    }

                    result.meta = this.meta;
                    // Freezing the list in place and dropping the mutable bit lets the message
                    // share the builder's list. The builder's next ensureItemsIsMutable call
                    // copies it rather than writing into the built message. Code that adds to the
                    // public items field directly, without that call, hits an unmodifiable list
                    // after any build.
                    if ((this.bitField0 & 4) == 4) {
                        this.items = Collections.unmodifiableList(this.items);
                        this.bitField0 &= -5;
                    }

                    result.items = this.items;
                    if ((this.bitField0 & 8) == 8) {
                        this.details = Collections.unmodifiableList(this.details);
                        this.bitField0 &= -9;
                    }

                    result.details = this.details;
                    if ((fromBits & 16) == 16) {
                        toBits |= 4;
                    }

                    result.flags = this.flags;
                    if ((fromBits & 32) == 32) {
                        toBits |= 8;
                    }

                    result.timing = this.timing;
                    if ((fromBits & 64) == 64) {
                        toBits |= 16;
                    }

                    result.offsetMs = this.offsetMs;
                    if ((fromBits & 128) == 128) {
                        toBits |= 32;
                    }

                    result.durationMs = this.durationMs;
                    result.bitField0 = toBits;
                    return result;
                }

                @Override
                public final ComponentItem clear() {
                    return this.clearFields();
                }

                /**
                 * Builder bit 16; buildPartial maps it to message bit 4.
                 */
                public final ComponentItem setFlags(long value) {
                    this.bitField0 |= 16;
                    this.flags = value;
                    return this;
                }

                public final ComponentItem mergeFromMessage(ComponentGroup other) {
                    // Merging the shared default instance changes nothing, so it returns at once;
                    // the check is by identity, not by content.
                    if (other == ComponentGroup.getDefaultInstance()) {
                        return this;
                    } else {
                        if ((other.bitField0 & 1) == 1) {
                            Field otherInfo = other.info;
                            // A set, non-default info is merged field by field with the incoming
                            // one. Otherwise the incoming instance replaces it by reference.
                            if ((this.bitField0 & 1) == 1 && this.info != Field.getDefaultInstance()) {
                                this.info = Field.newBuilder(this.info).mergeFrom(otherInfo).buildPartial();
                            } else {
                                this.info = otherInfo;
                            }

                            this.bitField0 |= 1;
                        }

                        if (other.hasMeta()) {
                            Meta otherMeta = other.meta;
                            if ((this.bitField0 & 2) == 2 && this.meta != Meta.getDefaultInstance()) {
                                this.meta = Meta.newBuilder(this.meta).mergeFrom(otherMeta).buildPartial();
                            } else {
                                this.meta = otherMeta;
                            }

                            this.bitField0 |= 2;
                        }

                        // An empty target adopts the other message's list by reference and clears
                        // the mutable bit, because that list is unmodifiable and must be copied
                        // before anything is appended. Otherwise the other's entries are appended
                        // after the existing ones.
                        if (!other.items.isEmpty()) {
                            if (this.items.isEmpty()) {
                                this.items = other.items;
                                this.bitField0 &= -5;
                            } else {
                                this.ensureItemsIsMutable();
                                this.items.addAll(other.items);
                            }
                        }

                        if (!other.details.isEmpty()) {
                            if (this.details.isEmpty()) {
                                this.details = other.details;
                                this.bitField0 &= -9;
                            } else {
                                this.ensureDetailsIsMutable();
                                this.details.addAll(other.details);
                            }
                        }

                        // other.bitField0 uses the message layout, so flags is bit 4 there and
                        // setFlags records it as builder bit 16. Likewise timing is bit 8 on other
                        // but 32 in this builder.
                        if ((other.bitField0 & 4) == 4) {
                            this.setFlags(other.flags);
                        }

                        if ((other.bitField0 & 8) == 8) {
                            Window otherTiming = other.timing;
                            if ((this.bitField0 & 32) == 32 && this.timing != Window.getDefaultInstance()) {
                                this.timing = Window.newBuilderFrom(this.timing).mergeWindow(otherTiming).buildPartial();
                            } else {
                                this.timing = otherTiming;
                            }

                            this.bitField0 |= 32;
                        }

                        // Message bits 16 and 32 become builder bits 64 and 128 through the
                        // setters.
                        if ((other.bitField0 & 16) == 16) {
                            this.setOffsetMs(other.offsetMs);
                        }

                        if ((other.bitField0 & 32) == 32) {
                            this.setDurationMs(other.durationMs);
                        }

                        return this;
                    }
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                    return this.cloneBuilder();
                }

                public final ComponentItem setOffsetMs(long value) {
                    this.bitField0 |= 64;
                    this.offsetMs = value;
                    return this;
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                    return this.buildGroup();
                }

                public final ComponentItem setDurationMs(long value) {
                    this.bitField0 |= 128;
                    this.durationMs = value;
                    return this;
                }

                /**
                 * Unlike buildPartial, this refuses a message whose meta or any detail fails
                 * isInitialized.
                 */
                public final ComponentGroup buildGroup() {
                    ComponentGroup result = this.buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return this.cloneBuilder();
                }

                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return this.cloneBuilder();
                }

                @Override
                public final ComponentItem clone() {
                    return this.cloneBuilder();
                }

                /**
                 * Copies a list that is shared with a built message, or is still the empty
                 * default, before the first write. Bit 4 means items is already this builder's own
                 * ArrayList.
                 */
                public final void ensureItemsIsMutable() {
                    if ((this.bitField0 & 4) != 4) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField0 |= 4;
                    }
                }

                public final void ensureDetailsIsMutable() {
                    if ((this.bitField0 & 8) != 8) {
                        this.details = new ArrayList<>(this.details);
                        this.bitField0 |= 8;
                    }
                }

                @Override
                public final boolean isInitialized() {
                    // Same checks as the message's isInitialized, but against builder bit 2 and
                    // without caching, because builder fields can still change.
                    if ((this.bitField0 & 2) == 2 && !this.meta.isInitialized()) {
                        return false;
                    } else {
                        for (int index = 0; index < this.details.size(); ++index) {
                            if (!this.details.get(index).isInitialized()) {
                                return false;
                            }
                        }

                        return true;
                    }
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws IOException {
                    return this.parseAndMerge(input, registry);
                }

                @Override
                public final ComponentItem mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws IOException {
                    return this.parseAndMerge(input, registry);
                }

                @Override
                public final ComponentGroup getDefaultInstanceForType() {
                    return ComponentGroup.getDefaultInstance();
                }

                @Override
                public final ComponentItem mergeFrom(ComponentGroup other) {
                    return mergeFromMessage(other);
                }
            }

            @Override
            public final ComponentGroup getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final ComponentItem newBuilderForType() {
                return newBuilder();
            }
        }

        public interface EntryOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class Window extends com.google.protobuf.GeneratedMessageLite implements ExtraOrBuilder {

            public static Parser<Window> parser = new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Window(input, registry, (byte) 0);
                }
            };

            private static final Window defaultInstance = new Window();

            private byte memoizedIsInitialized = -1;

            private int memoizedSerializedSize = -1;

            int bitField0;

            long endTime;

            long startTime;

            static {
                defaultInstance.initFields();
            }

            private Window() {
            }

            private Window(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry) throws com.google.protobuf.InvalidProtocolBufferException {
                this.initFields();
                boolean done = false;

                try {
                    while (!done) {
                        // Tag 8 is field 1 (startTime) and tag 16 is field 2 (endTime), both
                        // varints; tag 0 ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (tag != 16) {
                                    if (!this.parseUnknownField(input, registry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.bitField0 |= 2;
                                    this.endTime = input.readInt64();
                                }
                            } else {
                                this.bitField0 |= 1;
                                this.startTime = input.readInt64();
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    throw ex.setUnfinishedMessage(this);
                } catch (IOException ex) {
                    throw (new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage())).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }

            }

            Window(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry, byte unused)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                this(input, registry);
            }

            private Window(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            Window(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
                this(builder);
            }

            public static WindowBuilder newBuilderFrom(Window prototype) {
                return (new WindowBuilder()).mergeWindow(prototype);
            }

            public static Window getDefaultInstance() {
                return defaultInstance;
            }

            public static WindowBuilder newBuilder() {
                return new WindowBuilder();
            }

            private void initFields() {
                this.startTime = 0L;
                this.endTime = 0L;
            }

            @Override
            public final Parser<Window> getParserForType() {
                return parser;
            }

            @Override
            public final int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                } else {
                    size = 0;
                    if ((this.bitField0 & 1) == 1) {
                        size = 0 + com.google.protobuf.CodedOutputStream.computeInt64Size(1, this.startTime);
                    }

                    if ((this.bitField0 & 2) == 2) {
                        size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, this.endTime);
                    }

                    this.memoizedSerializedSize = size;
                    return size;
                }
            }

            /**
             * Window has no required content, so the cached answer is always 1.
             */
            @Override
            public final boolean isInitialized() {
                byte initialized = this.memoizedIsInitialized;
                if (initialized != -1) {
                    return initialized == 1;
                } else {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
                return (new WindowBuilder()).mergeWindow(this);
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                this.getSerializedSize();
                if ((this.bitField0 & 1) == 1) {
                    output.writeInt64(1, this.startTime);
                }

                if ((this.bitField0 & 2) == 2) {
                    output.writeInt64(2, this.endTime);
                }

            }

            public static final class WindowBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Window, WindowBuilder> implements ExtraOrBuilder {

                private int bitField0;

                private long startTime;

                private long endTime;

                private WindowBuilder() {
                }

                /**
                 * Same recovery as ComponentGroup's builder: the partial Window is merged before
                 * the exception is rethrown.
                 */
                private WindowBuilder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws IOException {
                    Window unfinished = null;
                    Window parsed;
                    try {
                        try {
                            parsed = Window.parser.parsePartialFrom(input, registry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                            unfinished = (Window) ex.getUnfinishedMessage();
                            throw ex;
                        }
                    } catch (Throwable ex) {
                        if (unfinished != null) {
                            this.mergeWindow(unfinished);
                        }

                        throw ex;
                    }

                    if (parsed != null) {
                        this.mergeWindow(parsed);
                    }

                    return this;
                }

                private WindowBuilder clearFields() {
                    super.clear();
                    this.startTime = 0L;
                    this.bitField0 &= -2;
                    this.endTime = 0L;
                    this.bitField0 &= -3;
                    return this;
                }

                private WindowBuilder cloneBuilder() {
                    return (new WindowBuilder()).mergeWindow(this.buildPartial());
                }

                @Override
                public final WindowBuilder clear() {
                    return this.clearFields();
                }

                public final WindowBuilder setStart(long value) {
                    this.bitField0 |= 1;
                    this.startTime = value;
                    return this;
                }

                /**
                 * Fields set in other overwrite this builder's values; unset ones leave them as
                 * they are.
                 */
                public final WindowBuilder mergeWindow(Window other) {
                    if (other == Window.getDefaultInstance()) {
                        return this;
                    } else {
                        if ((other.bitField0 & 1) == 1) {
                            this.setStart(other.startTime);
                        }

                        if ((other.bitField0 & 2) == 2) {
                            this.setEnd(other.endTime);
                        }

                        return this;
                    }
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                    return this.cloneBuilder();
                }

                public final WindowBuilder setEnd(long value) {
                    this.bitField0 |= 2;
                    this.endTime = value;
                    return this;
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                    return this.buildWindow();
                }

                public final Window buildWindow() {
                    Window result = this.buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return this.cloneBuilder();
                }

                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return this.cloneBuilder();
                }

                @Override
                public final WindowBuilder clone() {
                    return this.cloneBuilder();
                }

                /**
                 * Window's builder uses the same bit layout as the message, so presence bits carry
                 * over one to one.
                 */
                public final Window buildPartial() {
                    Window result = new Window(this, (byte) 0);
                    int fromBits = this.bitField0;
                    int toBits = 0;
                    if ((fromBits & 1) == 1) {
                        toBits = 1;
                    }

                    result.startTime = this.startTime;
                    if ((fromBits & 2) == 2) {
                        toBits |= 2;
                    }

                    result.endTime = this.endTime;
                    result.bitField0 = toBits;
                    return result;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws IOException {
                    return this.parseAndMerge(input, registry);
                }

                @Override
                public final WindowBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws IOException {
                    return this.parseAndMerge(input, registry);
                }

                @Override
                public final Window getDefaultInstanceForType() {
                    return Window.getDefaultInstance();
                }

                @Override
                public final WindowBuilder mergeFrom(Window other) {
                    return mergeWindow(other);
                }
            }

            @Override
            public final Window getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final WindowBuilder newBuilderForType() {
                return newBuilder();
            }
        }

        public List<Event> events;

        public interface ChunkOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface ConnectionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface MetricsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface EventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class Sample extends com.google.protobuf.GeneratedMessageLite implements SampleOrBuilder {

            public static Parser<Sample> parser =
                    new com.google.protobuf.AbstractParser<Sample>() {
                      @Override
                      public Sample parsePartialFrom(
                              com.google.protobuf.CodedInputStream input,
                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                              throws com.google.protobuf.InvalidProtocolBufferException {
                        return new Sample(input, extensionRegistry, (byte) 0);
                      }
                    };

            private static final Sample defaultInstance = new Sample();

            /**
             * -1 means not computed yet; 0 and 1 cache false and true.
             */
            private byte memoizedIsInitialized = -1;

            /**
             * -1 means not computed yet. The size is computed once and kept, so fields assigned after
             * the first call are not reflected.
             */
            private int memoizedSerializedSize = -1;

            private List<Property> properties;

            // presence bits of the optional fields
            int bitField0;

            long packetsOut;

            long packetsIn;

            long bytesOut;

            long bytesIn;

            private List<Segment> segments;

            public int count;

            public int level;

            public int status;

            double ratio;

            long endTime;

            long startTime;

            int kind;

            static {
              // The private no-arg constructor sets no fields, so the shared default is filled here.
              // mergeFrom recognises it by identity.
              defaultInstance.initFields();
            }

            private Sample() {}

            private Sample(com.google.protobuf.CodedInputStream input,
                           com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
            {
              initFields();
              // Records which lists this parse has created. It is kept apart from bitField0 because 0x80
              // there already marks bytesIn.
              int mutable_bitField0_ = 0;

              boolean done = false;
              try
              {
                while (!done)
                {
                  int tag = input.readTag();

                  // Each tag is field number times 8 plus wire type. 8 is field 1 as a varint, 33 is
                  // field 4 as a 64-bit fixed value (4*8+1), and 66 is field 8 as length-delimited
                  // (8*8+2). These numbers must match the ones used in getSerializedSize and writeTo.
                  switch (tag)
                  {
                    // A zero tag ends the input.
                    case 0:
                      done = true;
                      break;

                    case 8:
                      bitField0 |= 0x1;
                      kind = input.readInt32();
                      break;

                    case 16:
                      bitField0 |= 0x10;
                      startTime = input.readInt64();
                      break;

                    case 24:
                      bitField0 |= 0x20;
                      endTime = input.readInt64();
                      break;

                    case 33:
                      bitField0 |= 0x40;
                      ratio = input.readDouble();
                      break;

                    case 40:
                      bitField0 |= 0x2;
                      status = input.readInt32();
                      break;

                    case 48:
                      bitField0 |= 0x4;
                      level = input.readInt32();
                      break;

                    case 56:
                      bitField0 |= 0x8;
                      count = input.readInt32();
                      break;

                    case 66:
                    {
                      // The list is created on the first element only, so a message without segments
                      // keeps the shared empty list from initFields.
                      if ((mutable_bitField0_ & 0x80) != 0x80)
                      {
                        segments = new ArrayList<Segment>();
                        mutable_bitField0_ |= 0x80;
                      }
                      segments.add(input.readMessage(Segment.PARSER, extensionRegistry));
                      break;
                    }

                    case 72:
                      bitField0 |= 0x80;
                      bytesIn = input.readInt64();
                      break;

                    case 80:
                      bitField0 |= 0x100;
                      bytesOut = input.readInt64();
                      break;

                    case 88:
                      bitField0 |= 0x200;
                      packetsIn = input.readInt64();
                      break;

                    case 96:
                      bitField0 |= 0x400;
                      packetsOut = input.readInt64();
                      break;

                    case 106:
                    {
                      // Same lazy creation as for segments, tracked with its own bit.
                      if ((mutable_bitField0_ & 0x1000) != 0x1000)
                      {
                        properties = new ArrayList<Property>();
                        mutable_bitField0_ |= 0x1000;
                      }
                      properties.add(input.readMessage(Property.PARSER, extensionRegistry));
                      break;
                    }

                    default:
                      // unknown tags are kept; stop when they cannot be read
                      if (!parseUnknownField(input, extensionRegistry, tag))
                      {
                        done = true;
                      }
                      break;
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
              } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
              } finally {
                // This runs on failure too, so a partly read message still exposes read-only lists.
                if ((mutable_bitField0_ & 0x80) == 0x80)
                {
                  segments = Collections.unmodifiableList(segments);
                }
                if ((mutable_bitField0_ & 0x1000) == 0x1000)
                {
                  properties = Collections.unmodifiableList(properties);
                }

                makeExtensionsImmutable();
              }
            }

            Sample(com.google.protobuf.CodedInputStream input,
                   com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte marker) throws com.google.protobuf.InvalidProtocolBufferException {
              // The byte argument only selects this package-visible overload and is otherwise unused.
              this(input, extensionRegistry);
            }

            private Sample(com.google.protobuf.GeneratedMessageLite.Builder builder) {
              super(builder);
            }

            Sample(com.google.protobuf.GeneratedMessageLite.Builder builder, byte marker) {
              this(builder);
            }

            public static Sample getDefaultInstance() {
              return defaultInstance;
            }

            public static Builder newBuilder() { return Builder.create(); }

            public final Builder newBuilderForType() { return newBuilder(); }

            public final Sample getDefaultInstanceForType() { return defaultInstance; }

            /**
             * Resets values to zero and lists to shared empty lists without touching the presence bits.
             */
            private void initFields() {
              kind = 0;
              status = 0;
              level = 0;
              count = 0;
              startTime = 0L;
              endTime = 0L;
              ratio = 0.0;
              segments = Collections.emptyList();
              bytesIn = 0L;
              bytesOut = 0L;
              packetsIn = 0L;
              packetsOut = 0L;
              properties = Collections.emptyList();
            }

            @Override
            public final Parser<Sample> getParserForType() {
              return parser;
            }

            @Override
            public final int getSerializedSize() {
              int size = memoizedSerializedSize;
              if (size != -1) {
                return size;
              }

              size = 0;
              if ((bitField0 & 0x1) == 0x1) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, kind);
              }
              if ((bitField0 & 0x10) == 0x10) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, startTime);
              }
              if ((bitField0 & 0x20) == 0x20) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, endTime);
              }
              if ((bitField0 & 0x40) == 0x40) {
                size += com.google.protobuf.CodedOutputStream.computeDoubleSize(4, ratio);
              }
              if ((bitField0 & 0x2) == 0x2) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, status);
              }
              if ((bitField0 & 0x4) == 0x4) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, level);
              }
              if ((bitField0 & 0x8) == 0x8) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, count);
              }
              // Repeated fields carry no presence bit. Each element counts, and an empty list adds
              // nothing.
              for (int i = 0; i < segments.size(); i++)
              {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(8, segments.get(i));
              }
              if ((bitField0 & 0x80) == 0x80) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(9, bytesIn);
              }
              if ((bitField0 & 0x100) == 0x100) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(10, bytesOut);
              }
              if ((bitField0 & 0x200) == 0x200) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(11, packetsIn);
              }
              if ((bitField0 & 0x400) == 0x400) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(12, packetsOut);
              }
              for (int i = 0; i < properties.size(); i++)
              {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(13, properties.get(i));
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
              // A message is initialized only when every nested segment and property is. The first
              // failure is cached.
              for (int i = 0; i < segments.size(); i++)
              {
                if (!segments.get(i).isInitialized()) {
                  memoizedIsInitialized = 0;
                  return false;
                }
              }
              for (int i = 0; i < properties.size(); i++)
              {
                if (!properties.get(i).isInitialized()) {
                  memoizedIsInitialized = 0;
                  return false;
                }
              }
              memoizedIsInitialized = 1;
              return true;
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
              return Builder.create().mergeFrom(this);
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws IOException
            {
              // Fills the memoized size before writing; the returned value is not used here.
              getSerializedSize();
              // Fields are written in field-number order (1 to 13), not in presence-bit order. status
              // holds bit 0x2 but, as field 5, follows ratio (field 4).
              if ((bitField0 & 0x1) == 0x1) {
                output.writeInt32(1, kind);
              }
              if ((bitField0 & 0x10) == 0x10) {
                output.writeInt64(2, startTime);
              }
              if ((bitField0 & 0x20) == 0x20) {
                output.writeInt64(3, endTime);
              }
              if ((bitField0 & 0x40) == 0x40) {
                output.writeDouble(4, ratio);
              }
              if ((bitField0 & 0x2) == 0x2) {
                output.writeInt32(5, status);
              }
              if ((bitField0 & 0x4) == 0x4) {
                output.writeInt32(6, level);
              }
              if ((bitField0 & 0x8) == 0x8) {
                output.writeInt32(7, count);
              }
              for (int i = 0; i < segments.size(); i++)
              {
                output.writeMessage(8, segments.get(i));
              }
              if ((bitField0 & 0x80) == 0x80) {
                output.writeInt64(9, bytesIn);
              }
              if ((bitField0 & 0x100) == 0x100) {
                output.writeInt64(10, bytesOut);
              }
              if ((bitField0 & 0x200) == 0x200) {
                output.writeInt64(11, packetsIn);
              }
              if ((bitField0 & 0x400) == 0x400) {
                output.writeInt64(12, packetsOut);
              }
              for (int i = 0; i < properties.size(); i++)
              {
                output.writeMessage(13, properties.get(i));
              }
            }

            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<Sample, Builder> implements SampleOrBuilder
            {

                // presence bits of the builder's fields
                private int bitField0;

                private int kind;

                private int status;

                private int level;

                private int count;

                private long startTime;

                private long endTime;

                private double ratio;

                private long bytesIn;

                private long bytesOut;

                private long packetsIn;

                private long packetsOut;

                private List<Segment> segments = Collections.emptyList();

                public List<Property> properties = Collections.emptyList();

                private Builder()
                {

                }

                private Builder parseAndMerge(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                  // Whatever was parsed before a failure is still merged in the finally block, and then
                  // the error is rethrown.
                  Sample parsedMessage = null;
                  try {
                    parsedMessage = Sample.parser.parsePartialFrom(input, extensionRegistry);
                  } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Sample) e.getUnfinishedMessage();
                    throw e;
                  } finally {
                    if (parsedMessage != null) {
                      mergeFrom(parsedMessage);
                    }
                  }
                  return this;
                }

                static Builder create() {
                  return new Builder();
                }

                /**
                 * Clears values and presence bits in builder layout. Dropping 0x80 and 0x1000 means the
                 * next add copies the list rather than reusing it.
                 */
                private Builder clearAll() {
                  super.clear();
                  kind = 0;
                  bitField0 = bitField0 & ~0x1;
                  status = 0;
                  bitField0 = bitField0 & ~0x2;
                  level = 0;
                  bitField0 = bitField0 & ~0x4;
                  count = 0;
                  bitField0 = bitField0 & ~0x8;
                  startTime = 0L;
                  bitField0 = bitField0 & ~0x10;
                  endTime = 0L;
                  bitField0 = bitField0 & ~0x20;
                  ratio = 0.0;
                  bitField0 = bitField0 & ~0x40;
                  segments = Collections.emptyList();
                  bitField0 = bitField0 & ~0x80;
                  bytesIn = 0L;
                  bitField0 = bitField0 & ~0x100;
                  bytesOut = 0L;
                  bitField0 = bitField0 & ~0x200;
                  packetsIn = 0L;
                  bitField0 = bitField0 & ~0x400;
                  packetsOut = 0L;
                  bitField0 = bitField0 & ~0x800;
                  properties = Collections.emptyList();
                  bitField0 = bitField0 & ~0x1000;
                  return this;
                }

                private Builder copy() {
                  // Building freezes this builder's lists and clears their mutable bits. The clone and
                  // this builder share them until either one adds and so copies.
                  return new Builder().mergeFrom(buildPartial());
                }

                // The builder's presence bits are mapped onto the message's bit layout.
                public final Sample buildPartial() {
                  Sample result = new Sample(this, (byte) 0);
                  int from_bitField0_ = bitField0;
                  int to_bitField0_ = 0;

                  if ((from_bitField0_ & 0x1) == 0x1) {
                    to_bitField0_ |= 0x1;
                  }
                  // Values are copied whether or not their bit is set; only the bits record presence.
                  result.kind = kind;
                  if ((from_bitField0_ & 0x2) == 0x2) {
                    to_bitField0_ |= 0x2;
                  }
                  result.status = status;
                  if ((from_bitField0_ & 0x4) == 0x4) {
                    to_bitField0_ |= 0x4;
                  }
                  result.level = level;
                  if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x8;
                  }
                  result.count = count;
                  if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                  }
                  result.startTime = startTime;
                  if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x20;
                  }
                  result.endTime = endTime;
                  if ((from_bitField0_ & 0x40) == 0x40) {
                    to_bitField0_ |= 0x40;
                  }
                  result.ratio = ratio;
                  // The list is handed to the result read-only and its mutable bit is cleared. A later add
                  // on this builder therefore copies first instead of changing the built message.
                  if ((bitField0 & 0x80) == 0x80)
                  {
                    segments = Collections.unmodifiableList(segments);
                    bitField0 = (bitField0 & ~0x80);
                  }
                  result.segments = segments;
                  // The builder and the message use different bit layouts. Builder bit 0x100 (bytesIn)
                  // becomes message bit 0x80, and so on down to packetsOut, where 0x800 becomes 0x400. The
                  // builder reserves 0x80 and 0x1000 for list ownership, which the message does not store.
                  if ((from_bitField0_ & 0x100) == 0x100) {
                    to_bitField0_ |= 0x80;
                  }
                  result.bytesIn = bytesIn;
                  if ((from_bitField0_ & 0x200) == 0x200) {
                    to_bitField0_ |= 0x100;
                  }
                  result.bytesOut = bytesOut;
                  if ((from_bitField0_ & 0x400) == 0x400) {
                    to_bitField0_ |= 0x200;
                  }
                  result.packetsIn = packetsIn;
                  if ((from_bitField0_ & 0x800) == 0x800) {
                    to_bitField0_ |= 0x400;
                  }
                  result.packetsOut = packetsOut;
                  if ((bitField0 & 0x1000) == 0x1000)
                  {
                    properties = Collections.unmodifiableList(properties);
                    bitField0 = (bitField0 & ~0x1000);
                  }
                  result.properties = properties;
                  result.bitField0 = to_bitField0_;
                  return result;
                }

                private void ensureSegmentsIsMutable() {
                  // Copies the list the first time it is changed after being shared or frozen. From then
                  // on the builder owns it.
                  if ((bitField0 & 0x80) != 0x80) {
                    segments = new ArrayList<Segment>(segments);
                    bitField0 |= 0x80;
                  }
                }

                @Override
                public final Builder clear() {
                  return clearAll();
                }

                public final Sample getDefaultInstanceForType() {
                  return Sample.getDefaultInstance();
                }

                public final Builder setRatio(double value) {
                  bitField0 |= 0x40;
                  ratio = value;
                  return this;
                }

                public final Builder setKind(int value) {
                  bitField0 |= 0x1;
                  kind = value;
                  return this;
                }

                public final Builder setStartTime(long value) {
                  bitField0 |= 0x10;
                  startTime = value;
                  return this;
                }

                public Builder mergeFrom(Sample other) {
                  // The default instance carries nothing to merge.
                  if (other == Sample.getDefaultInstance()) {
                    return this;
                  }
                  // Scalars are taken only when present in other, and then they overwrite this builder's
                  // value.
                  if ((other.bitField0 & 0x1) == 0x1) {
                    setKind(other.kind);
                  }
                  if ((other.bitField0 & 0x2) == 0x2) {
                    setStatus(other.status);
                  }
                  if ((other.bitField0 & 0x4) == 0x4) {
                    setLevel(other.level);
                  }
                  if ((other.bitField0 & 0x8) == 0x8) {
                    setCount(other.count);
                  }
                  if ((other.bitField0 & 0x10) == 0x10) {
                    setStartTime(other.startTime);
                  }
                  if ((other.bitField0 & 0x20) == 0x20) {
                    setEndTime(other.endTime);
                  }
                  if ((other.bitField0 & 0x40) == 0x40) {
                    setRatio(other.ratio);
                  }
                  if (!other.segments.isEmpty())
                  {
                    // When this builder has no segments, it shares other's list without copying and clears
                    // the mutable bit, so a later add copies before changing it.
                    if (segments.isEmpty())
                    {
                      segments = other.segments;
                      bitField0 = (bitField0 & ~0x80);
                    } else {
                      ensureSegmentsIsMutable();
                      segments.addAll(other.segments);
                    }
                  }
                  // Here other uses the message layout, where 0x80 is bytesIn, while the setters write
                  // builder bits.
                  if ((other.bitField0 & 0x80) == 0x80) {
                    setBytesIn(other.bytesIn);
                  }
                  if ((other.bitField0 & 0x100) == 0x100) {
                    setBytesOut(other.bytesOut);
                  }
                  if ((other.bitField0 & 0x200) == 0x200) {
                    setPacketsIn(other.packetsIn);
                  }
                  if ((other.bitField0 & 0x400) == 0x400) {
                    setPacketsOut(other.packetsOut);
                  }
                  if (!other.properties.isEmpty())
                  {
                    if (properties.isEmpty())
                    {
                      properties = other.properties;
                      bitField0 = (bitField0 & ~0x1000);
                    } else {
                      ensurePropertiesIsMutable();
                      properties.addAll(other.properties);
                    }
                  }
                  return this;
                }

                public final Builder addAllSegments(Iterable<? extends Segment> values) {
                  ensureSegmentsIsMutable();
                  com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, segments);
                  return this;
                }

                public final Builder setStatus(int value) {
                  bitField0 |= 0x2;
                  status = value;
                  return this;
                }

                public final Builder setEndTime(long value) {
                  bitField0 |= 0x20;
                  endTime = value;
                  return this;
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                  return buildSample();
                }

                public final Builder setLevel(int value) {
                  bitField0 |= 0x4;
                  level = value;
                  return this;
                }

                public final Builder setBytesIn(long value) {
                  bitField0 |= 0x100;
                  bytesIn = value;
                  return this;
                }

                /**
                 * Throws when any nested segment or property is not initialized; buildPartial skips
                 * that check.
                 */
                public final Sample buildSample() {
                  Sample result = buildPartial();
                  if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                  }
                  return result;
                }

                @Override
                public final Builder clone() {
                  return copy();
                }

                public final Builder setCount(int value) {
                  bitField0 |= 0x8;
                  count = value;
                  return this;
                }

                public final Builder setBytesOut(long value) {
                  bitField0 |= 0x200;
                  bytesOut = value;
                  return this;
                }

                public final void ensurePropertiesIsMutable() {
                  if ((bitField0 & 0x1000) != 0x1000) {
                    properties = new ArrayList<Property>(properties);
                    bitField0 |= 0x1000;
                  }
                }

                public final Builder setPacketsIn(long value) {
                  bitField0 |= 0x400;
                  packetsIn = value;
                  return this;
                }

                public final Builder setPacketsOut(long value) {
                  bitField0 |= 0x800;
                  packetsOut = value;
                  return this;
                }

                @Override
                public final boolean isInitialized() {
                  for (int i = 0; i < segments.size(); i++)
                  {
                    if (!segments.get(i).isInitialized()) {
                      return false;
                    }
                  }
                  for (int i = 0; i < properties.size(); i++)
                  {
                    if (!properties.get(i).isInitialized()) {
                      return false;
                    }
                  }
                  return true;
                }

                @Override
                public final Builder mergeFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                  return parseAndMerge(input, extensionRegistry);
                }
            }
        }

        public interface SampleOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class Entry extends GeneratedMessageLite implements RecordOrBuilder {

            public static final class Builder
                extends GeneratedMessageLite.Builder<Entry, Builder> implements RecordOrBuilder {

                public int bitField0;

                public Object name = "";

                private long size;

                public final Entry buildChecked() {
                  Entry result = buildPartial();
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
                  return new Builder().mergeFrom(buildPartial());
                }

                /**
                 * Values are copied even when their has-bit is clear; only the bits decide what is
                 * serialized and what isInitialized accepts.
                 */
                public final Entry getDefaultInstanceForType() {
                  return Entry.getDefaultInstance();
                }

                public final Entry buildPartial() {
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
                    return new Entry(codedinputstream, extensionregistrylite);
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
              memoizedIsInitialized = -1;
              memoizedSerializedSize = -1;
              name = "";
              size = 0L;
            }

            private Entry(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              memoizedIsInitialized = -1;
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
                        name = input.readBytes();
                        break;
                      }
                    // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint.
                    case 16:
                      {
                        bitField0 |= 2;
                        size = input.readInt64();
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
              memoizedIsInitialized = -1;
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
                dataSize += CodedOutputStream.computeInt64Size(2, size);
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
                codedoutputstream.writeInt64(2, size);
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

            @Override
            public final Entry getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final Builder newBuilderForType() {
                return newBuilder();
            }
        }

        public static final class Item extends GeneratedMessageLite
            implements ChildOrBuilder {

            public static final class Builder
                extends GeneratedMessageLite.Builder<Item, Builder>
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

                @Override
                public final Item getDefaultInstanceForType() {
                    return Item.getDefaultInstance();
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
                    return new Item(codedinputstream, extensionregistrylite);
                  }
                };

            private byte memoizedIsInitialized;

            private int memoizedSerializedSize;

            private List<Entry> entries;

            private Item() {
              memoizedIsInitialized = -1;
              memoizedSerializedSize = -1;
              entries = Collections.emptyList();
            }

            private Item(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException {
              int mutable_bitField0_ = 0;
              memoizedIsInitialized = -1;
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
              memoizedIsInitialized = -1;
              memoizedSerializedSize = -1;
            }

            @Override
            public final Item getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final Builder newBuilderForType() {
                return newBuilder();
            }
        }

        public interface AppChangeEventOrBuilder extends MessageLiteOrBuilder {
        }

        public long tag;

        public List<ComponentGroup> components;

        public interface ElementOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        /**
         * Message with a required scalar field 1, optional fields 2 and 3, and repeated int fields
         * 4 and 5. Parsed and built instances hold their repeated lists unmodifiable. Their cached
         * sizes therefore stay valid for the object's lifetime.
         */
        public static final class Entry2 extends com.google.protobuf.GeneratedMessageLite implements MetaOrBuilder {

            public static Parser<Entry2> PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Entry2(input, extensionRegistry, (byte) 0);
                }
            };

            /**
             * Shared empty instance. Builder.merge returns early when handed this exact object,
             * since it holds no set fields.
             */
            private static final Entry2 DEFAULT_INSTANCE = new Entry2();

            /**
             * Byte totals of the packed payloads for fields 4 and 5. getSerializedSize fills them
             * and writeTo writes them as the payload lengths. They mean nothing before the first
             * getSerializedSize call.
             */
            private int entriesSerializedSize = -1;

            private int flagsSerializedSize = -1;

            /**
             * -1 means not yet computed; after that, 1 means initialized and 0 means not.
             */
            private byte memoizedIsInitialized = -1;

            private int memoizedSerializedSize = -1;

            public List<Integer> flags;

            public List<Integer> codes;

            /**
             * Presence bits: 1 for code, 2 for label, 4 for timestamp. Repeated fields use no bit
             * here; their presence is list non-emptiness.
             */
            int bitField0;

            long timestamp;

            /**
             * Holds either a String or the converted form cached by getLabelBytes, so readers must
             * handle both.
             */
            private Object label;

            int code;

            static {
                // The private no-arg constructor leaves the lists null, so the shared default must
                // be filled here before anything reads it.
                DEFAULT_INSTANCE.initFields();
            }

            private Entry2() {
            }

            /**
             * Parses one message from input. Fields may arrive in any order and repeat. A repeated
             * scalar keeps the last value; repeated list fields accumulate.
             */
            private Entry2(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                initFields();
                boolean done = false;
                // Local bits 8 and 16 record that codes or flags has been replaced by a fresh
                // ArrayList owned by this parse. Only those lists are wrapped unmodifiable at the
                // end.
                int mutableBits = 0;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            // Tag 0 ends the loop, as does any tag the a(input, extensionRegistry,
                            // tag) call returns false for.
                            if (tag != 0) {
                                // Under the protobuf wire format, tags 8, 24, 32 and 40 are fields
                                // 1, 3, 4 and 5 with varint encoding. Tag 18 is field 2 as a
                                // length-delimited value.
                                if (tag == 8) {
                                    bitField0 |= 1;
                                    code = input.readInt32();
                                    continue;
                                }
                                if (tag == 18) {
                                    bitField0 |= 2;
                                    label = input.readBytes();
                                    continue;
                                }
                                if (tag == 24) {
                                    bitField0 |= 4;
                                    timestamp = input.readInt64();
                                    continue;
                                }
                                // The unpacked and packed forms of field 4 append to the same
                                // list. A message that mixes both keeps every value in wire order.
                                if (tag == 32) {
                                    if ((mutableBits & 8) != 8) {
                                        codes = new ArrayList<>();
                                        mutableBits |= 8;
                                    }
                                    codes.add(Integer.valueOf(input.readInt32()));
                                    continue;
                                }
                                // Packed form of field 4
                                if (tag == 34) {
                                    int limit = input.pushLimit(input.readRawVarint32());
                                    // A new list is made only when input.getBytesUntilLimit() is positive.
                                    // Otherwise codes stays the shared empty list, so an empty
                                    // packed run allocates nothing.
                                    if ((mutableBits & 8) != 8 && input.getBytesUntilLimit() > 0) {
                                        codes = new ArrayList<>();
                                        mutableBits |= 8;
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        codes.add(Integer.valueOf(input.readInt32()));
                                    }
                                    input.popLimit(limit);
                                    continue;
                                }
                                if (tag == 40) {
                                    if ((mutableBits & 16) != 16) {
                                        flags = new ArrayList<>();
                                        mutableBits |= 16;
                                    }
                                    flags.add(Integer.valueOf(input.readInt32()));
                                    continue;
                                }
                                // Packed form of field 5
                                if (tag == 42) {
                                    int limit = input.pushLimit(input.readRawVarint32());
                                    // Same rule as for field 4: allocate only when input.getBytesUntilLimit() is
                                    // positive.
                                    if ((mutableBits & 16) != 16 && input.getBytesUntilLimit() > 0) {
                                        flags = new ArrayList<>();
                                        mutableBits |= 16;
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        flags.add(Integer.valueOf(input.readInt32()));
                                    }
                                    input.popLimit(limit);
                                    continue;
                                }
                                if (parseUnknownField(input, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // IOException is rewrapped so callers only ever see
                            // com.google.protobuf.InvalidProtocolBufferException. Both paths hand this partly filled object to
                            // a(...).
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        if ((mutableBits & 8) == 8) {
                            codes = Collections.unmodifiableList(codes);
                        }
                        if ((mutableBits & 16) == 16) {
                            flags = Collections.unmodifiableList(flags);
                        }
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                if ((mutableBits & 8) == 8) {
                    codes = Collections.unmodifiableList(codes);
                }
                if ((mutableBits & 16) == 16) {
                    flags = Collections.unmodifiableList(flags);
                }
                makeExtensionsImmutable();
            }

            Entry2(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte unused) throws com.google.protobuf.InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }

            private Entry2(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            Entry2(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
                this(builder);
            }

            public static Entry2 getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Converts a String label once and stores the result back into label. Later size and
             * write calls reuse it instead of converting again.
             */
            private com.google.protobuf.ByteString getLabelBytes() {
                Object obj = label;
                if (obj instanceof String) {
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
                    label = bytes;
                    return bytes;
                }
                return (com.google.protobuf.ByteString) obj;
            }

            /**
             * Defaults matching an absent field. The empty lists are shared immutable instances.
             */
            private void initFields() {
                code = 0;
                label = "";
                timestamp = 0L;
                codes = Collections.emptyList();
                flags = Collections.emptyList();
            }

            public final boolean hasCode() {
                return (bitField0 & 1) == 1;
            }

            @Override
            public final Parser<Entry2> getParserForType() {
                return PARSER;
            }

            /**
             * Result is cached in memoizedSerializedSize. This is valid only because the fields
             * and lists never change after construction.
             */
            @Override
            public final int getSerializedSize() {
                int memoized = memoizedSerializedSize;
                if (memoized != -1) {
                    return memoized;
                }
                int size = (bitField0 & 1) == 1 ? com.google.protobuf.CodedOutputStream.computeInt32Size(1, code) + 0 : 0;
                if ((bitField0 & 2) == 2) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getLabelBytes());
                }
                if ((bitField0 & 4) == 4) {
                    size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, timestamp);
                }
                // Payload size of packed field 4. When the list is non-empty the field costs
                // payload, plus 1 for the tag byte (34 is below 128), plus the varint size of the
                // payload length. For example, a payload of 3 adds 3 + 1 + computeInt32SizeNoTag(3).
                int codesDataSize = 0;
                for (int i = 0; i < codes.size(); i++) {
                    codesDataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(codes.get(i).intValue());
                }
                int sizeWithCodes = size + codesDataSize;
                if (!codes.isEmpty()) {
                    sizeWithCodes = sizeWithCodes + 1 + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(codesDataSize);
                }
                // Saved for writeTo, which writes this value as the field 4 length.
                entriesSerializedSize = codesDataSize;
                // Same packed-size computation for field 5, whose tag 42 also fits in one byte.
                int flagsDataSize = 0;
                for (int i = 0; i < flags.size(); i++) {
                    flagsDataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(flags.get(i).intValue());
                }
                int totalSize = sizeWithCodes + flagsDataSize;
                if (!flags.isEmpty()) {
                    totalSize = totalSize + 1 + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(flagsDataSize);
                }
                flagsSerializedSize = flagsDataSize;
                memoizedSerializedSize = totalSize;
                return totalSize;
            }

            /**
             * Only field 1 is required. A message without code reports false, and Builder.build
             * rejects it.
             */
            @Override
            public final boolean isInitialized() {
                byte initialized = memoizedIsInitialized;
                if (initialized != -1) {
                    return initialized == 1;
                } else if (!hasCode()) {
                    memoizedIsInitialized = 0;
                    return false;
                } else {
                    memoizedIsInitialized = 1;
                    return true;
                }
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
                return Builder.create().mergeFrom(this);
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                // Called first for its side effect. It sets entriesSerializedSize and
                // flagsSerializedSize, which are written below as the packed lengths. Without it
                // those would still be -1.
                getSerializedSize();
                if ((bitField0 & 1) == 1) {
                    output.writeInt32(1, code);
                }
                if ((bitField0 & 2) == 2) {
                    output.writeBytes(2, getLabelBytes());
                }
                if ((bitField0 & 4) == 4) {
                    output.writeInt64(3, timestamp);
                }
                // Fields 4 and 5 are always written packed, even if they were parsed unpacked. An
                // empty list writes nothing, not even the tag.
                if (codes.size() > 0) {
                    output.writeRawVarint32(34);
                    output.writeRawVarint32(entriesSerializedSize);
                }
                for (int i = 0; i < codes.size(); i++) {
                    output.writeInt32NoTag(codes.get(i).intValue());
                }
                if (flags.size() > 0) {
                    output.writeRawVarint32(42);
                    output.writeRawVarint32(flagsSerializedSize);
                }
                for (int i2 = 0; i2 < flags.size(); i2++) {
                    output.writeInt32NoTag(flags.get(i2).intValue());
                }
            }

            /**
             * Builder for Entry2. In bitField0, bits 1, 2 and 4 mark scalar presence. Bits 8 and
             * 16 mark that codes or flags is a private mutable ArrayList rather than a list shared
             * with a message or the empty default.
             */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Entry2, Builder> implements MetaOrBuilder {

                private int bitField0;

                private int code;

                private long timestamp;

                private Object label = "";

                private List<Integer> codes = Collections.emptyList();

                private List<Integer> flags = Collections.emptyList();

                private Builder() {
                }

                /**
                 * Merges a parsed message into this builder. If parsing throws, whatever e.getUnfinishedMessage()
                 * returns is merged first, then the exception is rethrown. Fields read before the
                 * failure are therefore kept.
                 */
                private Entry2.Builder mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    Entry2 unfinished = null;
                    Entry2 parsed;
                    try {
                        try {
                            parsed = Entry2.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            unfinished = (Entry2) e.getUnfinishedMessage();
                            throw e;
                        }
                    } catch (Throwable th) {
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw th;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                }

                static Entry2.Builder create() {
                    return new Entry2.Builder();
                }

                /**
                 * Resets to the initFields defaults and clears every presence bit. Afterwards
                 * build throws until code is set again.
                 */
                private Entry2.Builder clearFields() {
                    super.clear();
                    code = 0;
                    bitField0 &= ~1;
                    label = "";
                    bitField0 &= ~2;
                    timestamp = 0L;
                    bitField0 &= ~4;
                    codes = Collections.emptyList();
                    bitField0 &= ~8;
                    flags = Collections.emptyList();
                    bitField0 &= ~16;
                    return this;
                }

                private Entry2.Builder copy() {
                    return new Entry2.Builder().mergeFrom(buildPartial());
                }

                /**
                 * Copies the scalars unconditionally and transfers only the presence bits that
                 * were set. The message's lists are frozen here and shared with it.
                 */
                public final Entry2 buildPartial() {
                    int toBits = 0;
                    Entry2 entry2 = new Entry2(this, (byte) 0);
                    int fromBits = bitField0;
                    if ((fromBits & 1) == 1) {
                        toBits = 1;
                    }
                    entry2.code = code;
                    if ((fromBits & 2) == 2) {
                        toBits |= 2;
                    }
                    entry2.label = label;
                    if ((fromBits & 4) == 4) {
                        toBits |= 4;
                    }
                    entry2.timestamp = timestamp;
                    // Clearing bit 8 after freezing means a later mergeFrom copies before appending.
                    // The built message's list is never mutated.
                    if ((bitField0 & 8) == 8) {
                        codes = Collections.unmodifiableList(codes);
                        bitField0 &= ~8;
                    }
                    entry2.codes = codes;
                    if ((bitField0 & 16) == 16) {
                        flags = Collections.unmodifiableList(flags);
                        bitField0 &= ~16;
                    }
                    entry2.flags = flags;
                    entry2.bitField0 = toBits;
                    return entry2;
                }

                @Override
                public final Builder clear() {
                    return clearFields();
                }

                /**
                 * Scalars are overwritten only when set in the source. Lists are appended after
                 * existing entries.
                 */
                public final Entry2.Builder mergeFrom(Entry2 entry2) {
                    if (entry2 == Entry2.getDefaultInstance()) {
                        return this;
                    }
                    if (entry2.hasCode()) {
                        int value = entry2.code;
                        bitField0 |= 1;
                        code = value;
                    }
                    if ((entry2.bitField0 & 2) == 2) {
                        bitField0 |= 2;
                        label = entry2.label;
                    }
                    if ((entry2.bitField0 & 4) == 4) {
                        long value = entry2.timestamp;
                        bitField0 |= 4;
                        timestamp = value;
                    }
                    if (!entry2.codes.isEmpty()) {
                        // The source list is immutable, so it is adopted without copying and bit 8
                        // is cleared. A later append then copies it first.
                        if (codes.isEmpty()) {
                            codes = entry2.codes;
                            bitField0 &= ~8;
                        } else {
                            // Copy-on-write: the first append after sharing makes a private
                            // ArrayList.
                            if ((bitField0 & 8) != 8) {
                                codes = new ArrayList<>(codes);
                                bitField0 |= 8;
                            }
                            codes.addAll(entry2.codes);
                        }
                    }
                    if (!entry2.flags.isEmpty()) {
                        if (flags.isEmpty()) {
                            flags = entry2.flags;
                            bitField0 &= ~16;
                        } else {
                            if ((bitField0 & 16) != 16) {
                                flags = new ArrayList<>(flags);
                                bitField0 |= 16;
                            }
                            flags.addAll(entry2.flags);
                        }
                    }
                    return this;
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                    return copy();
                }

                /**
                 * Fails when code is unset; buildPartial never does.
                 */
                @Override
                public final com.google.protobuf.MessageLite build() {
                    Entry2 entry2 = buildPartial();
                    if (!entry2.isInitialized()) {
                        throw newUninitializedMessageException(entry2);
                    }
                    return entry2;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return copy();
                }

                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return copy();
                }

                @Override
                public final Builder clone() {
                    return copy();
                }

                /**
                 * Mirrors Entry2.isInitialized: only the presence of code matters.
                 */
                @Override
                public final boolean isInitialized() {
                    return (bitField0 & 1) == 1;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return mergeFromInput(input, extensionRegistry);
                }

                @Override
                public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return mergeFromInput(input, extensionRegistry);
                }

                @Override
                public final Entry2 getDefaultInstanceForType() {
                    return Entry2.getDefaultInstance();
                }
            }

            @Override
            public final Entry2 getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final Builder newBuilderForType() {
                return Builder.create();
            }
        }

        /**
         * Message with three optional varint fields 1 to 3 (tags 8, 16 and 24) and no required
         * fields. isInitialized is therefore always true, and buildRange never throws for a
         * missing field.
         */
        public static final class Range extends com.google.protobuf.GeneratedMessageLite implements SummaryOrBuilder {

            public static Parser<Range> PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Range(input, extensionRegistry, (byte) 0);
                }
            };

            /**
             * Shared empty instance, filled by the static block below. Builder.merge skips it by
             * identity.
             */
            private static final Range DEFAULT_INSTANCE = new Range();

            private byte memoizedIsInitialized = -1;

            private int memoizedSerializedSize = -1;

            int bitField0;

            int third;

            public int second;

            public int first;

            static {
                DEFAULT_INSTANCE.initFields();
            }

            private Range() {
            }

            /**
             * A field repeated on the wire keeps the last value read. Tag 0, or a tag a(input,
             * extensionRegistry, tag) rejects, ends the loop.
             */
            private Range(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                initFields();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    bitField0 |= 1;
                                    first = input.readInt32();
                                    continue;
                                }
                                if (tag == 16) {
                                    bitField0 |= 2;
                                    second = input.readInt32();
                                    continue;
                                }
                                if (tag == 24) {
                                    bitField0 |= 4;
                                    third = input.readInt32();
                                    continue;
                                }
                                if (parseUnknownField(input, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            // IOException is rewrapped so callers only see com.google.protobuf.InvalidProtocolBufferException,
                            // with this partial object attached.
                            throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                makeExtensionsImmutable();
            }

            /**
             * The extra byte only provides a package-visible signature for PARSER; its value is
             * ignored.
             */
            Range(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte unused) throws com.google.protobuf.InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }

            private Range(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            Range(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
                this(builder);
            }

            public static Range getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return Builder.create();
            }

            private void initFields() {
                first = 0;
                second = 0;
                third = 0;
            }

            @Override
            public final Parser<Range> getParserForType() {
                return PARSER;
            }

            /**
             * Only fields whose presence bit is set count toward the size. Zero values are still
             * written when set explicitly.
             */
            @Override
            public final int getSerializedSize() {
                int memoized = memoizedSerializedSize;
                if (memoized != -1) {
                    return memoized;
                }
                int bits = bitField0;
                int size = (bits & 1) == 1 ? 0 + com.google.protobuf.CodedOutputStream.computeInt32Size(1, first) : 0;
                if ((bitField0 & 2) == 2) {
                    size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, second);
                }
                if ((bitField0 & 4) == 4) {
                    size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, third);
                }
                memoizedSerializedSize = size;
                return size;
            }

            @Override
            public final boolean isInitialized() {
                byte initialized = memoizedIsInitialized;
                if (initialized != -1) {
                    return initialized == 1;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
                return Builder.create().mergeFrom(this);
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                // Makes sure the size cache is filled before writing.
                getSerializedSize();
                if ((bitField0 & 1) == 1) {
                    output.writeInt32(1, first);
                }
                if ((bitField0 & 2) == 2) {
                    output.writeInt32(2, second);
                }
                if ((bitField0 & 4) == 4) {
                    output.writeInt32(3, third);
                }
            }

            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Range, Builder> implements SummaryOrBuilder {

                private int bitField0;

                private int first;

                private int second;

                private int third;

                private Builder() {
                }

                /**
                 * On a parse failure, whatever e.getUnfinishedMessage() returns is merged before rethrowing, so
                 * fields read so far are kept.
                 */
                private Range.Builder mergeFromInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    Range unfinished = null;
                    Range parsed;
                    try {
                        try {
                            parsed = Range.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            unfinished = (Range) e.getUnfinishedMessage();
                            throw e;
                        }
                    } catch (Throwable th) {
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw th;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                }

                static Range.Builder create() {
                    return new Range.Builder();
                }

                /**
                 * Returns every field to 0 with no presence bits, matching the default instance.
                 */
                private Range.Builder clearFields() {
                    super.clear();
                    first = 0;
                    bitField0 &= ~1;
                    second = 0;
                    bitField0 &= ~2;
                    third = 0;
                    bitField0 &= ~4;
                    return this;
                }

                private Range.Builder copy() {
                    return new Range.Builder().mergeFrom(buildPartial());
                }

                /**
                 * Copies all three values but carries over only the presence bits that are set. An
                 * unset field is stored as its value yet skipped when writing.
                 */
                public final Range buildPartial() {
                    int toBits = 0;
                    Range range = new Range(this, (byte) 0);
                    int fromBits = bitField0;
                    if ((fromBits & 1) == 1) {
                        toBits = 1;
                    }
                    range.first = first;
                    if ((fromBits & 2) == 2) {
                        toBits |= 2;
                    }
                    range.second = second;
                    int allBits = (fromBits & 4) == 4 ? toBits | 4 : toBits;
                    range.third = third;
                    range.bitField0 = allBits;
                    return range;
                }

                @Override
                public final Builder clear() {
                    return clearFields();
                }

                /**
                 * Setting any value, including 0, marks the field present so it gets written.
                 */
                public final Range.Builder setFirst(int value) {
                    bitField0 |= 1;
                    first = value;
                    return this;
                }

                /**
                 * Only fields set in the source overwrite this builder. Unset fields there leave
                 * current values as they are.
                 */
                public final Range.Builder mergeFrom(Range range) {
                    if (range == Range.getDefaultInstance()) {
                        return this;
                    }
                    if ((range.bitField0 & 1) == 1) {
                        setFirst(range.first);
                    }
                    if ((range.bitField0 & 2) == 2) {
                        setSecond(range.second);
                    }
                    if ((range.bitField0 & 4) == 4) {
                        setThird(range.third);
                    }
                    return this;
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                    return copy();
                }

                public final Range.Builder setSecond(int value) {
                    bitField0 |= 2;
                    second = value;
                    return this;
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                    return buildRange();
                }

                public final Range.Builder setThird(int value) {
                    bitField0 |= 4;
                    third = value;
                    return this;
                }

                public final Range buildRange() {
                    Range range = buildPartial();
                    if (!range.isInitialized()) {
                        throw newUninitializedMessageException(range);
                    }
                    return range;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return copy();
                }

                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return copy();
                }

                @Override
                public final Builder clone() {
                    return copy();
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return mergeFromInput(input, extensionRegistry);
                }

                @Override
                public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return mergeFromInput(input, extensionRegistry);
                }

                @Override
                public final Range getDefaultInstanceForType() {
                    return Range.getDefaultInstance();
                }
            }

            @Override
            public final Range getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final Builder newBuilderForType() {
                return newBuilder();
            }
        }

        /**
         * Nested message type. Its fields hold the defaults from initFields, which the static
         * block applies to the shared instance.
         */
        public static final class Detail extends com.google.protobuf.GeneratedMessageLite implements DetailOrBuilder {

            public interface FlagsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
            }

            public static Parser<Detail> PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Detail(input, extensionRegistry, (byte) 0);
                }
            };

            private static final Detail DEFAULT_INSTANCE = new Detail();

            private byte memoizedIsInitialized = -1;

            private int memoizedSize = -1;

            int flags;

            public long duration;

            public long offset2;

            public int priority;

            public double ratio;

            public long delay;

            public long count2;

            private com.google.protobuf.LazyStringList unknownFields;

            public List<Measurement> children;

            public List<Detail.Metric> items;

            long endTime;

            long offset;

            long lowBound;

            public int codes;

            public int flagsSet;

            public int count;

            static {
                DEFAULT_INSTANCE.initFields();
            }

            private Detail() {
            }

            /**
             * parsePartialFrom does not run the isInitialized check; callers that need it must
             * make it themselves.
             */
            public static Parser<Detail> parser = new AbstractParser() {
                @Override
                public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Detail(input, extensionRegistry, (byte) 0);
                }
            };

            private Detail(GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            // The byte argument only gives this constructor its own signature.
            Detail(GeneratedMessageLite.Builder builder, byte unused) {
                this(builder);
            }

            /**
             * Starts an empty builder, so mergeFrom adopts this message's lists by reference; they
             * are copied on the builder's first add.
             */
            public static Builder newBuilderFrom(Detail detail) {
                return new Builder().mergeFrom(detail);
            }

            public static Detail getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            /**
             * Sets every field to its default before parsing. Repeated fields start as shared
             * empty lists that must be replaced, never written to.
             */
            private void initFields() {
                flagsSet = 0;
                count = 0;
                codes = 0;
                offset = 0L;
                endTime = 0L;
                lowBound = 0L;
                items = Collections.emptyList();
                children = Collections.emptyList();
                unknownFields = LazyStringArrayList.EMPTY;
                duration = 0L;
                offset2 = 0L;
                delay = 0L;
                count2 = 0L;
                ratio = 0.0;
                priority = 0;
            }

            public final boolean hasDuration() {
                return (flags & 0x40) == 0x40;
            }

            /**
             * Reports offset2 (field 14), not the offset field.
             */
            public final boolean hasOffset() {
                return (flags & 0x80) == 0x80;
            }

            public final boolean hasDelay() {
                return (flags & 0x100) == 0x100;
            }

            /**
             * Reports count2 (field 15).
             */
            public final boolean hasLimit() {
                return (flags & 0x200) == 0x200;
            }

            public final boolean hasRatio() {
                return (flags & 0x400) == 0x400;
            }

            @Override
            public final Parser<Detail> getParserForType() {
                return parser;
            }

            @Override
            public final int getSerializedSize() {
                // -1 means not yet computed. The first call stores the result and later calls
                // return it, so fields must not change once the size has been asked for.
                int cached = memoizedSize;
                if (cached != -1) {
                    return cached;
                }
                int size = 0;
                if ((flags & 0x1) == 0x1) {
                    size += CodedOutputStream.computeInt32Size(1, flagsSet);
                }
                if ((flags & 0x2) == 0x2) {
                    size += CodedOutputStream.computeInt32Size(2, count);
                }
                if ((flags & 0x4) == 0x4) {
                    size += CodedOutputStream.computeInt32Size(3, codes);
                }
                if ((flags & 0x8) == 0x8) {
                    size += CodedOutputStream.computeInt64Size(4, offset);
                }
                if ((flags & 0x10) == 0x10) {
                    size += CodedOutputStream.computeInt64Size(5, endTime);
                }
                if ((flags & 0x20) == 0x20) {
                    size += CodedOutputStream.computeInt64Size(6, lowBound);
                }
                // Repeated fields have no presence bit. Each element adds its own tagged entry, so
                // an empty list adds nothing.
                for (int i = 0; i < items.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(7, items.get(i));
                }
                for (int i = 0; i < children.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(8, children.get(i));
                }
                int labelsSize = 0;
                for (int i = 0; i < unknownFields.size(); i++) {
                    labelsSize += CodedOutputStream.computeBytesSizeNoTag(unknownFields.getByteString(i));
                }
                // One tag byte per entry of field 9.
                size += labelsSize + unknownFields.size() * 1;
                // Fields 10 to 15 are written in field-number order, but their presence bits do
                // not follow that order. writeTo, getSerializedSize, the has methods and the
                // parser must all use the same bit for each field.
                if ((flags & 0x40) == 0x40) {
                    size += CodedOutputStream.computeInt64Size(10, duration);
                }
                if ((flags & 0x100) == 0x100) {
                    size += CodedOutputStream.computeInt64Size(11, delay);
                }
                if ((flags & 0x400) == 0x400) {
                    size += CodedOutputStream.computeDoubleSize(12, ratio);
                }
                if ((flags & 0x800) == 0x800) {
                    size += CodedOutputStream.computeInt32Size(13, priority);
                }
                if ((flags & 0x80) == 0x80) {
                    size += CodedOutputStream.computeInt64Size(14, offset2);
                }
                if ((flags & 0x200) == 0x200) {
                    size += CodedOutputStream.computeInt64Size(15, count2);
                }
                memoizedSize = size;
                return size;
            }

            @Override
            public final boolean isInitialized() {
                // -1 means unknown, 0 false and 1 true. Only the children list is checked; entries
                // in items never affect the result.
                byte initialized = memoizedIsInitialized;
                if (initialized != -1) {
                    return initialized == 1;
                }
                for (int i = 0; i < children.size(); i++) {
                    if (!children.get(i).isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public final MessageLite.Builder toBuilder() {
                return newBuilderFrom(this);
            }

            @Override
            public final void writeTo(CodedOutputStream output) throws IOException {
                // Computes and caches the size before writing. The fields written and their order
                // must match getSerializedSize exactly.
                getSerializedSize();
                if ((flags & 0x1) == 0x1) {
                    output.writeInt32(1, flagsSet);
                }
                if ((flags & 0x2) == 0x2) {
                    output.writeInt32(2, count);
                }
                if ((flags & 0x4) == 0x4) {
                    output.writeInt32(3, codes);
                }
                if ((flags & 0x8) == 0x8) {
                    output.writeInt64(4, offset);
                }
                if ((flags & 0x10) == 0x10) {
                    output.writeInt64(5, endTime);
                }
                if ((flags & 0x20) == 0x20) {
                    output.writeInt64(6, lowBound);
                }
                for (int i = 0; i < items.size(); i++) {
                    output.writeMessage(7, items.get(i));
                }
                for (int i = 0; i < children.size(); i++) {
                    output.writeMessage(8, children.get(i));
                }
                for (int i = 0; i < unknownFields.size(); i++) {
                    output.writeBytes(9, unknownFields.getByteString(i));
                }
                if ((flags & 0x40) == 0x40) {
                    output.writeInt64(10, duration);
                }
                if ((flags & 0x100) == 0x100) {
                    output.writeInt64(11, delay);
                }
                if ((flags & 0x400) == 0x400) {
                    output.writeDouble(12, ratio);
                }
                if ((flags & 0x800) == 0x800) {
                    output.writeInt32(13, priority);
                }
                if ((flags & 0x80) == 0x80) {
                    output.writeInt64(14, offset2);
                }
                if ((flags & 0x200) == 0x200) {
                    output.writeInt64(15, count2);
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Detail, Builder> implements DetailOrBuilder {

                public int bitField0;

                /**
                 * Builder field names differ from the message fields they fill. setDuration stores
                 * startTime, which becomes duration (field 10). setRecordDelay stores endTime,
                 * which becomes offset2 (field 14). setRecordLimit stores delay (field 11).
                 * setRecordRatio stores limit, which becomes count2 (field 15).
                 */
                public long startTime;

                public long endTime;

                public long delay;

                public long limit;

                public double ratio;

                /**
                 * setLevel stores level, which becomes flagsSet (field 1). setPriority stores
                 * priority, which becomes codes (field 3). setStartTime stores recordStart, which
                 * becomes offset (field 4). setEndTime stores recordEnd, which becomes endTime
                 * (field 5). setOffset stores offset, which becomes lowBound (field 6).
                 * setFlagsCount stores flagsCount, which becomes priority (field 13).
                 */
                private int level;

                private int count;

                private int priority;

                private long recordStart;

                private long recordEnd;

                private long offset;

                private int flagsCount;

                public List<Metric> items = Collections.emptyList();

                public List<Measurement> pages = Collections.emptyList();

                private LazyStringList unknownFields = LazyStringArrayList.EMPTY;

                private Builder() {}

                /**
                 * Merges one parsed Detail into this builder. When parsing fails and the exception
                 * yields a non-null message, that message is merged before the error is rethrown,
                 * so fields read before the failure stay in the builder.
                 */
                private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Detail partial = null;
                    Detail parsed;
                    try {
                        try {
                            parsed = Detail.parser.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException ex) {
                            partial = (Detail) ex.getUnfinishedMessage();
                            throw ex;
                        }
                    } catch (Throwable error) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw error;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                }

                /**
                 * Resets every value and every bit, including the ownership bits. The lists go
                 * back to the shared empty instances, and the next add allocates a fresh list.
                 */
                private Builder clearFields() {
                    super.clear();
                    level = 0;
                    bitField0 &= ~0x1;
                    count = 0;
                    bitField0 &= ~0x2;
                    priority = 0;
                    bitField0 &= ~0x4;
                    recordStart = 0L;
                    bitField0 &= ~0x8;
                    recordEnd = 0L;
                    bitField0 &= ~0x10;
                    offset = 0L;
                    bitField0 &= ~0x20;
                    items = Collections.emptyList();
                    bitField0 &= ~0x40;
                    pages = Collections.emptyList();
                    bitField0 &= ~0x80;
                    unknownFields = LazyStringArrayList.EMPTY;
                    bitField0 &= ~0x100;
                    startTime = 0L;
                    bitField0 &= ~0x200;
                    endTime = 0L;
                    bitField0 &= ~0x400;
                    delay = 0L;
                    bitField0 &= ~0x800;
                    limit = 0L;
                    bitField0 &= ~0x1000;
                    ratio = 0.0;
                    bitField0 &= ~0x2000;
                    flagsCount = 0;
                    bitField0 &= ~0x4000;
                    return this;
                }

                /**
                 * Copies through buildPartial, which also hands this builder's lists over as
                 * unmodifiable. Both builders then share those lists and each copies on its next
                 * add.
                 */
                private Builder cloneBuilder() {
                    return new Builder().mergeFrom(buildPartial());
                }

                public final Detail buildPartial() {
                    Detail detail = new Detail(this, (byte) 0);
                    // from holds builder bits and to holds message bits. Values are copied even
                    // when their bit is clear; only to decides what counts as present.
                    int from = bitField0;
                    int to = 0;
                    if ((from & 0x1) == 0x1) {
                        to |= 0x1;
                    }
                    detail.flagsSet = level;
                    if ((from & 0x2) == 0x2) {
                        to |= 0x2;
                    }
                    detail.count = count;
                    if ((from & 0x4) == 0x4) {
                        to |= 0x4;
                    }
                    detail.codes = priority;
                    if ((from & 0x8) == 0x8) {
                        to |= 0x8;
                    }
                    detail.offset = recordStart;
                    if ((from & 0x10) == 0x10) {
                        to |= 0x10;
                    }
                    detail.endTime = recordEnd;
                    if ((from & 0x20) == 0x20) {
                        to |= 0x20;
                    }
                    detail.lowBound = offset;
                    // Builder bits 0x40, 0x80 and 0x100 mean this builder owns a mutable copy of
                    // that list; they are not presence bits. Wrapping the list and clearing the
                    // bit hands it to the message, so the next add in this builder copies it again
                    // instead of changing the built message.
                    if ((bitField0 & 0x40) == 0x40) {
                        items = Collections.unmodifiableList(items);
                        bitField0 &= ~0x40;
                    }
                    detail.items = items;
                    if ((bitField0 & 0x80) == 0x80) {
                        pages = Collections.unmodifiableList(pages);
                        bitField0 &= ~0x80;
                    }
                    detail.children = pages;
                    if ((bitField0 & 0x100) == 0x100) {
                        unknownFields = new UnmodifiableLazyStringList(unknownFields);
                        bitField0 &= ~0x100;
                    }
                    detail.unknownFields = unknownFields;
                    // Builder bits 0x200..0x4000 map to message bits 0x40..0x800.
                    if ((from & 0x200) == 0x200) {
                        to |= 0x40;
                    }
                    detail.duration = startTime;
                    if ((from & 0x400) == 0x400) {
                        to |= 0x80;
                    }
                    detail.offset2 = endTime;
                    if ((from & 0x800) == 0x800) {
                        to |= 0x100;
                    }
                    detail.delay = delay;
                    if ((from & 0x1000) == 0x1000) {
                        to |= 0x200;
                    }
                    detail.count2 = limit;
                    if ((from & 0x2000) == 0x2000) {
                        to |= 0x400;
                    }
                    detail.ratio = ratio;
                    if ((from & 0x4000) == 0x4000) {
                        to |= 0x800;
                    }
                    detail.priority = flagsCount;
                    detail.flags = to;
                    return detail;
                }

                private void ensureItemsMutable() {
                    if ((bitField0 & 0x40) != 0x40) {
                        items = new ArrayList<>(items);
                        bitField0 |= 0x40;
                    }
                }

                private void ensurePagesMutable() {
                    if ((bitField0 & 0x80) != 0x80) {
                        pages = new ArrayList<>(pages);
                        bitField0 |= 0x80;
                    }
                }

                private void ensureLabelsMutable() {
                    if ((bitField0 & 0x100) != 0x100) {
                        unknownFields = new LazyStringArrayList(unknownFields);
                        bitField0 |= 0x100;
                    }
                }

                @Override
                public final Builder clear() {
                    return clearFields();
                }

                public final Builder setRatio(double value) {
                    bitField0 |= 0x2000;
                    ratio = value;
                    return this;
                }

                public final Builder setLevel(int value) {
                    bitField0 |= 0x1;
                    level = value;
                    return this;
                }

                public final Builder setStartTime(long value) {
                    bitField0 |= 0x8;
                    recordStart = value;
                    return this;
                }

                /**
                 * Null is rejected before the list is copied, so a failed add leaves the builder
                 * unchanged.
                 */
                public final Builder addPage(Measurement value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePagesMutable();
                    pages.add(value);
                    return this;
                }

                public final Builder addItem(Metric value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureItemsMutable();
                    items.add(value);
                    return this;
                }

                public final Builder mergeFrom(Detail other) {
                    // Merging the shared default instance changes nothing, so it returns at once.
                    // Scalars present in other overwrite this builder's values, and repeated
                    // fields append.
                    if (other == Detail.getDefaultInstance()) {
                        return this;
                    }
                    if ((other.flags & 0x1) == 0x1) {
                        setLevel(other.flagsSet);
                    }
                    if ((other.flags & 0x2) == 0x2) {
                        setCount(other.count);
                    }
                    if ((other.flags & 0x4) == 0x4) {
                        setPriority(other.codes);
                    }
                    if ((other.flags & 0x8) == 0x8) {
                        setStartTime(other.offset);
                    }
                    if ((other.flags & 0x10) == 0x10) {
                        setEndTime(other.endTime);
                    }
                    if ((other.flags & 0x20) == 0x20) {
                        setOffset(other.lowBound);
                    }
                    // An empty builder list adopts the other message's list by reference with its
                    // ownership bit cleared, so a later add copies first and the other message
                    // stays unchanged. Otherwise the other entries are appended after this
                    // builder's own.
                    if (!other.items.isEmpty()) {
                        if (items.isEmpty()) {
                            items = other.items;
                            bitField0 &= ~0x40;
                        } else {
                            ensureItemsMutable();
                            items.addAll(other.items);
                        }
                    }
                    if (!other.children.isEmpty()) {
                        if (pages.isEmpty()) {
                            pages = other.children;
                            bitField0 &= ~0x80;
                        } else {
                            ensurePagesMutable();
                            pages.addAll(other.children);
                        }
                    }
                    if (!other.unknownFields.isEmpty()) {
                        if (unknownFields.isEmpty()) {
                            unknownFields = other.unknownFields;
                            bitField0 &= ~0x100;
                        } else {
                            ensureLabelsMutable();
                            unknownFields.addAll(other.unknownFields);
                        }
                    }
                    if (other.hasDuration()) {
                        setDuration(other.duration);
                    }
                    if (other.hasOffset()) {
                        setRecordDelay(other.offset2);
                    }
                    if (other.hasDelay()) {
                        setRecordLimit(other.delay);
                    }
                    if (other.hasLimit()) {
                        setRecordRatio(other.count2);
                    }
                    if (other.hasRatio()) {
                        setRatio(other.ratio);
                    }
                    if ((other.flags & 0x800) == 0x800) {
                        setFlagsCount(other.priority);
                    }
                    return this;
                }

                /**
                 * Makes the string list builder-owned before appending, so a list adopted from
                 * another message in mergeFrom is never written.
                 */
                public final Builder addAllLabels(Iterable<String> values) {
                    ensureLabelsMutable();
                    GeneratedMessageLite.Builder.addAll(values, unknownFields);
                    return this;
                }

                public final GeneratedMessageLite.Builder b() {
                    return cloneBuilder();
                }

                public final Builder setCount(int value) {
                    bitField0 |= 0x2;
                    count = value;
                    return this;
                }

                public final Builder setEndTime(long value) {
                    bitField0 |= 0x10;
                    recordEnd = value;
                    return this;
                }

                @Override
                public final MessageLite build() {
                    return buildChecked();
                }

                public final Builder setPriority(int value) {
                    bitField0 |= 0x4;
                    priority = value;
                    return this;
                }

                public final Builder setOffset(long value) {
                    bitField0 |= 0x20;
                    offset = value;
                    return this;
                }

                /**
                 * Throws when any pages entry reports uninitialized. buildPartial has already run,
                 * so the builder's lists are handed over even when this throws.
                 */
                public final Detail buildChecked() {
                    Detail detail = buildPartial();
                    if (!detail.isInitialized()) {
                        throw newUninitializedMessageException(detail);
                    }
                    return detail;
                }

                @Override
                public final Builder clone() {
                    return cloneBuilder();
                }

                public final Builder setFlagsCount(int value) {
                    bitField0 |= 0x4000;
                    flagsCount = value;
                    return this;
                }

                public final Builder setDuration(long value) {
                    bitField0 |= 0x200;
                    startTime = value;
                    return this;
                }

                public final Builder setRecordDelay(long value) {
                    bitField0 |= 0x400;
                    endTime = value;
                    return this;
                }

                public final Builder setRecordLimit(long value) {
                    bitField0 |= 0x800;
                    delay = value;
                    return this;
                }

                public final Builder setRecordRatio(long value) {
                    bitField0 |= 0x1000;
                    limit = value;
                    return this;
                }

                /**
                 * Mirrors the message check: only pages entries are consulted.
                 */
                @Override
                public final boolean isInitialized() {
                    for (int i = 0; i < pages.size(); i++) {
                        if (!pages.get(i).isInitialized()) {
                            return false;
                        }
                    }
                    return true;
                }

                @Override
                public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return mergeFromStream(input, extensionRegistry);
                }

                @Override
                public final Detail getDefaultInstanceForType() {
                    return Detail.getDefaultInstance();
                }
            }

            private Detail(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                initFields();
                int mutable = 0;
                boolean done = false;
                try {
                    while (!done) {
                        // Each tag is the field number shifted left by three plus the wire type.
                        // For example, 58 is field 7 with type 2 (7 * 8 + 2), and 97 is field 12
                        // with type 1, a 64-bit double (12 * 8 + 1). A tag of 0 ends the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                flags |= 0x1;
                                flagsSet = input.readInt32();
                                break;
                            case 16:
                                flags |= 0x2;
                                count = input.readInt32();
                                break;
                            case 24:
                                flags |= 0x4;
                                codes = input.readInt32();
                                break;
                            case 32:
                                flags |= 0x8;
                                offset = input.readInt64();
                                break;
                            case 40:
                                flags |= 0x10;
                                endTime = input.readInt64();
                                break;
                            case 48:
                                flags |= 0x20;
                                lowBound = input.readInt64();
                                break;
                            case 58:
                                // Repeated fields begin as shared empty lists from initFields. The
                                // first element replaces that with a fresh ArrayList, so the
                                // shared list is never written. The local mutable bits record
                                // which lists were replaced.
                                if ((mutable & 0x40) != 0x40) {
                                    items = new ArrayList<>();
                                    mutable |= 0x40;
                                }
                                items.add(input.readMessage(Metric.PARSER, extensionRegistry));
                                break;
                            case 66:
                                if ((mutable & 0x80) != 0x80) {
                                    children = new ArrayList<>();
                                    mutable |= 0x80;
                                }
                                children.add(input.readMessage(Measurement.parser, extensionRegistry));
                                break;
                            case 74:
                                if ((mutable & 0x100) != 0x100) {
                                    unknownFields = new LazyStringArrayList();
                                    mutable |= 0x100;
                                }
                                unknownFields.add(input.readBytes());
                                break;
                            case 80:
                                flags |= 0x40;
                                duration = input.readInt64();
                                break;
                            case 88:
                                flags |= 0x100;
                                delay = input.readInt64();
                                break;
                            case 97:
                                flags |= 0x400;
                                ratio = input.readDouble();
                                break;
                            case 104:
                                flags |= 0x800;
                                priority = input.readInt32();
                                break;
                            case 112:
                                flags |= 0x80;
                                offset2 = input.readInt64();
                                break;
                            case 120:
                                flags |= 0x200;
                                count2 = input.readInt64();
                                break;
                            // Unrecognized tags go to parseUnknownField, and a false result stops
                            // the loop the same way tag 0 does.
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException ex) {
                    // The partly filled message travels with the exception. Plain I/O errors are
                    // rewrapped as InvalidProtocolBufferException so callers handle one exception
                    // type.
                    throw ex.setUnfinishedMessage(this);
                } catch (IOException ex) {
                    throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
                } finally {
                    // This runs even when parsing throws, so the unfinished message carried by the
                    // exception exposes only unmodifiable lists.
                    if ((mutable & 0x40) == 0x40) {
                        items = Collections.unmodifiableList(items);
                    }
                    if ((mutable & 0x80) == 0x80) {
                        children = Collections.unmodifiableList(children);
                    }
                    if ((mutable & 0x100) == 0x100) {
                        unknownFields = new UnmodifiableLazyStringList(unknownFields);
                    }
                    makeExtensionsImmutable();
                }
            }

            // The byte argument only gives this constructor its own signature.
            Detail(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) throws InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }

            /**
             * Message with optional fields on wire numbers 1, 3, 4, 5, 6, 8, 9 and 10, plus repeated int
             * field 11. Presence is tracked in bits, and numbers 2 and 7 are never read or written.
             */
            public static final class Metric extends
                GeneratedMessageLite implements FlagsOrBuilder {

                public static Parser<Metric> PARSER = new AbstractParser<Metric>() {
                  @Override
                  public final Metric parsePartialFrom(
                      CodedInputStream input,
                      ExtensionRegistryLite extensionRegistry)
                      throws InvalidProtocolBufferException {
                    return new Metric(input, extensionRegistry, (byte) 0);
                  }
                };

                /**
                 * Shared empty instance. Builders compare against it by identity, so it must never be
                 * handed out with fields set.
                 */
                private static final Metric DEFAULT_INSTANCE = new Metric();

                /**
                 * Byte length of the packed field 11 payload. getSerializedSize fills it and writeTo reads
                 * it, so it is only valid after a size computation.
                 */
                private int valuesMemoizedSerializedSize = -1;

                /**
                 * -1 means not yet computed, 0 means false and 1 means true.
                 */
                private byte memoizedIsInitialized = -1;

                private int memoizedSerializedSize = -1;

                public List<Integer> values;

                int bits;

                int code4;

                int code3;

                int code2;

                public int code;

                public double ratio;

                public long window;

                public long stamp;

                /**
                 * Holds either a String or a ByteString. Each accessor converts it lazily and caches the
                 * result back into this field.
                 */
                private Object name;

                static {
                  DEFAULT_INSTANCE.initFields();
                }

                private Metric() {}

                private Metric(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                  initFields();
                  // Bit 0x08 here only records that values now points at a list this constructor
                  // allocated. It is unrelated to bit 0x08 of bits, which means ratio is present.
                  int mutable_bitField0_ = 0;
                  try {
                    boolean done = false;
                    while (!done) {
                      // A tag is the field number shifted left by three and OR'd with the wire type. For
                      // example, 10 is (1 << 3) | 2, field 1 as a length-delimited string.
                      int tag = input.readTag();
                      switch (tag) {
                        // Tag 0 marks the end of the input for this message.
                        case 0:{done = true;}break;
                        case 10:{bits |= 0x00000001;name = input.readBytes();}break;
                        case 24:{bits |= 0x00000002;stamp = input.readInt64();}break;
                        case 32:{bits |= 0x00000004;window = input.readInt64();}break;
                        // 41 is (5 << 3) | 1, the fixed 64-bit wire type, which is the encoding a double
                        // uses.
                        case 41:{bits |= 0x00000008;ratio = input.readDouble();}break;
                        case 48:{bits |= 0x00000010;code = input.readInt32();}break;
                        case 64:{bits |= 0x00000020;code2 = input.readInt32();}break;
                        case 72:{bits |= 0x00000040;code3 = input.readInt32();}break;
                        case 80:{bits |= 0x00000080;code4 = input.readInt32();}break;
                        // 88 is (11 << 3) | 0, one unpacked element. Accepting it alongside 90 lets both
                        // encodings of field 11 parse, and they may be mixed in one stream.
                        case 88:{
                          if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
                            values = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000008;
                          }
                          values.add(input.readInt32());
                        }
                        break;
                        // packed encoding of the repeated values
                        case 90: {
                          // 90 is (11 << 3) | 2, a length-delimited run of packed elements. The list is
                          // created once and shared with any unpacked elements read before or after.
                          int length = input.pushLimit(input.readRawVarint32());
                          if ((mutable_bitField0_ & 0x00000008) != 0x00000008 && input.getBytesUntilLimit() > 0) {
                            values = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000008;
                          }
                          while (input.getBytesUntilLimit() > 0) {
                            values.add(input.readInt32());
                          }
                          input.popLimit(length);
                          break;
                        }
                        default: {
                          // A false result ends the loop just as tag 0 does.
                          if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                          }
                        }
                        break;
                      }
                    }
                  } catch (InvalidProtocolBufferException e) {
                    // Attaching the partly built message lets callers recover the fields read before the
                    // error.
                    throw e.setUnfinishedMessage(this);
                  } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage())
                        .setUnfinishedMessage(this);
                  } finally {
                    // This runs on failure too, so even an unfinished message exposes values as read-only.
                    if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
                      values = Collections.unmodifiableList(values);
                    }
                    makeExtensionsImmutable();
                  }
                }

                Metric(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
                    throws InvalidProtocolBufferException {
                  this(input, extensionRegistry);
                }

                private Metric(GeneratedMessageLite.Builder builder) {
                  super(builder);
                }

                Metric(GeneratedMessageLite.Builder builder, byte unused) {
                  this(builder);
                }

                public static MetricBuilder newBuilder(Metric prototype) {
                  return MetricBuilder.create().mergeFrom(prototype);
                }

                public static Metric getDefaultInstance() {
                  return DEFAULT_INSTANCE;
                }

                public static MetricBuilder newBuilder() {
                  return MetricBuilder.create();
                }

                /**
                 * Caches the UTF-8 encoding in name, so later size and write passes reuse the same
                 * ByteString.
                 */
                private ByteString getNameBytes() {
                  Object ref = name;
                  if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                    name = b;
                    return b;
                  } else {
                    return (ByteString) ref;
                  }
                }

                private void initFields() {
                  name = "";
                  stamp = 0L;
                  window = 0L;
                  values = Collections.emptyList();
                  ratio = 0D;
                  code = 0;
                  code2 = 0;
                  code3 = 0;
                  code4 = 0;
                }

                public final int getItem(int index) {
                  return values.get(index);
                }

                public final boolean hasName() {
                  return (bits & 0x00000001) == 0x00000001;
                }

                public final String getName() {
                  Object ref = name;
                  if (ref instanceof String) {
                    return (String) ref;
                  } else {
                    ByteString bs =
                        (ByteString) ref;
                    String s = bs.toStringUtf8();
                    // The decoded string replaces the cached bytes only when this check on bs passes.
                    // Otherwise decoding is repeated on every call.
                    if (bs.isValidUtf8()) {
                      name = s;
                    }
                    return s;
                  }
                }

                public final boolean hasStamp() {
                  return (bits & 0x00000002) == 0x00000002;
                }

                public final boolean hasWindow() {
                  return (bits & 0x00000004) == 0x00000004;
                }

                public final boolean hasRatio() {
                  return (bits & 0x00000008) == 0x00000008;
                }

                @Override
                public final Parser<Metric> getParserForType() {
                  return PARSER;
                }

                @Override
                public final int getSerializedSize() {
                  // The size is computed once and reused. It assumes no field changes after the message is
                  // built.
                  int size = memoizedSerializedSize;
                  if (size != -1) {
                    return size;
                  }

                  size = 0;
                  if (((bits & 0x00000001) == 0x00000001)) {
                    size += CodedOutputStream
                        .computeBytesSize(1, getNameBytes());
                  }
                  if (((bits & 0x00000002) == 0x00000002)) {
                    size += CodedOutputStream
                        .computeInt64Size(3, stamp);
                  }
                  if (((bits & 0x00000004) == 0x00000004)) {
                    size += CodedOutputStream
                        .computeInt64Size(4, window);
                  }
                  if (((bits & 0x00000008) == 0x00000008)) {
                    size += CodedOutputStream
                        .computeDoubleSize(5, ratio);
                  }
                  if (((bits & 0x00000010) == 0x00000010)) {
                    size += CodedOutputStream
                        .computeInt32Size(6, code);
                  }
                  if (((bits & 0x00000020) == 0x00000020)) {
                    size += CodedOutputStream
                        .computeInt32Size(8, code2);
                  }
                  if (((bits & 0x00000040) == 0x00000040)) {
                    size += CodedOutputStream
                        .computeInt32Size(9, code3);
                  }
                  if (((bits & 0x00000080) == 0x00000080)) {
                    size += CodedOutputStream
                        .computeInt32Size(10, code4);
                  }
                  {
                    // Field 11 is always written packed, as one tag followed by a length and then the
                    // elements with no per-element tags.
                    int dataSize = 0;
                    for (int i = 0; i < values.size(); i++) {
                      dataSize += CodedOutputStream
                          .computeInt32SizeNoTag(values.get(i));
                    }
                    size += dataSize;
                    // An empty list contributes nothing, not even the tag.
                    if (!values.isEmpty()) {
                      // Tag 90 is below 128, so it takes a single byte.
                      size += 1;
                      size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                    }
                    // Stored even when the list is empty, as 0, so writeTo never sees a stale length.
                    valuesMemoizedSerializedSize = dataSize;
                  }
                  memoizedSerializedSize = size;
                  return size;
                }

                public final boolean hasCode() {
                  return (bits & 0x00000010) == 0x00000010;
                }

                @Override
                public final boolean isInitialized() {
                  byte isInitialized = memoizedIsInitialized;
                  if (isInitialized != -1) {
                    return isInitialized == 1;
                  }
                  // There are no required fields, so a Metric is always initialized.
                  memoizedIsInitialized = 1;
                  return true;
                }

                @Override
                public final MessageLite.Builder toBuilder() {
                  return MetricBuilder.create().mergeFrom(this);
                }

                @Override
                public final void writeTo(CodedOutputStream output)
                    throws IOException {
                  // Called first so that valuesMemoizedSerializedSize is set before the packed length for
                  // field 11 is written.
                  getSerializedSize();
                  if (((bits & 0x00000001) == 0x00000001)) {
                    output.writeBytes(1, getNameBytes());
                  }
                  if (((bits & 0x00000002) == 0x00000002)) {
                    output.writeInt64(3, stamp);
                  }
                  if (((bits & 0x00000004) == 0x00000004)) {
                    output.writeInt64(4, window);
                  }
                  if (((bits & 0x00000008) == 0x00000008)) {
                    output.writeDouble(5, ratio);
                  }
                  if (((bits & 0x00000010) == 0x00000010)) {
                    output.writeInt32(6, code);
                  }
                  if (((bits & 0x00000020) == 0x00000020)) {
                    output.writeInt32(8, code2);
                  }
                  if (((bits & 0x00000040) == 0x00000040)) {
                    output.writeInt32(9, code3);
                  }
                  if (((bits & 0x00000080) == 0x00000080)) {
                    output.writeInt32(10, code4);
                  }
                  // The tag and length are written only for a non-empty list, matching the size counted
                  // above.
                  if (values.size() > 0) {
                    output.writeRawVarint32(90);
                    output.writeRawVarint32(valuesMemoizedSerializedSize);
                  }
                  for (int i = 0; i < values.size(); i++) {
                    output.writeInt32NoTag
                        (values.get(i));
                  }
                }

                /**
                 * Builder bit layout differs from the message. 0x01 is name, 0x02 stamp and 0x04 window.
                 * 0x08 means valuesBuilder is a private mutable list. 0x10 is ratio and 0x20 code. 0x40,
                 * 0x80 and 0x100 are the first, second and third builders, which become code2, code3 and
                 * code4.
                 */
                public static final class MetricBuilder extends
                    GeneratedMessageLite.Builder<Metric, MetricBuilder> implements FlagsOrBuilder {

                    public int bitField0;

                    public long timestampBuilder;

                    public long windowBuilder;

                    public double ratioBuilder;

                    public int codeBuilder;

                    private int firstBuilder;

                    private int secondBuilder;

                    private int thirdBuilder;

                    public Object nameBuilder;

                    public List<Integer> valuesBuilder;

                    private MetricBuilder() {
                      this.nameBuilder = "";
                      this.valuesBuilder = Collections.emptyList();
                    }

                    /**
                     * On a parse error the partial message is merged before rethrowing, so the builder keeps
                     * every field read up to the failure.
                     */
                    private MetricBuilder mergeFromInput(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                      Metric parsedMessage = null;
                      try {
                        parsedMessage = Metric.PARSER.parsePartialFrom(input, extensionRegistry);
                      } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Metric) e.getUnfinishedMessage();
                        throw e;
                      } finally {
                        if (parsedMessage != null) {
                          mergeFrom(parsedMessage);
                        }
                      }
                      return this;
                    }

                    static MetricBuilder create() {
                      return new MetricBuilder();
                    }

                    private MetricBuilder resetFields() {
                      super.clear();
                      nameBuilder = "";
                      bitField0 = (bitField0 & ~0x00000001);
                      timestampBuilder = 0L;
                      bitField0 = (bitField0 & ~0x00000002);
                      windowBuilder = 0L;
                      bitField0 = (bitField0 & ~0x00000004);
                      valuesBuilder = Collections.emptyList();
                      bitField0 = (bitField0 & ~0x00000008);
                      ratioBuilder = 0D;
                      bitField0 = (bitField0 & ~0x00000010);
                      codeBuilder = 0;
                      bitField0 = (bitField0 & ~0x00000020);
                      firstBuilder = 0;
                      bitField0 = (bitField0 & ~0x00000040);
                      secondBuilder = 0;
                      bitField0 = (bitField0 & ~0x00000080);
                      thirdBuilder = 0;
                      bitField0 = (bitField0 & ~0x00000100);
                      return this;
                    }

                    private MetricBuilder copy() {
                      return new MetricBuilder().mergeFrom(buildPartial());
                    }

                    /**
                     * Remaps builder bits to message bits. For example, builder ratio bit 0x10 becomes
                     * message bit 0x08, and builder bit 0x08 is left out because it means list ownership,
                     * not presence.
                     */
                    public final Metric buildPartial() {
                      Metric result = new Metric( this,  (byte) 0 );
                      int from_bitField0_ = bitField0;
                      int to_bitField0_ = 0;
                      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        to_bitField0_ |= 0x00000001;
                      }
                      result.name = nameBuilder;
                      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                        to_bitField0_ |= 0x00000002;
                      }
                      result.stamp = timestampBuilder;
                      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                        to_bitField0_ |= 0x00000004;
                      }
                      result.window = windowBuilder;
                      // The list is frozen and ownership is dropped here. A later addItem then copies it
                      // instead of changing the list the built message now shares.
                      if ((bitField0 & 0x00000008) == 0x00000008) {
                        valuesBuilder = Collections.unmodifiableList(valuesBuilder);
                        bitField0 = (bitField0 & ~0x00000008);
                      }
                      result.values = valuesBuilder;
                      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                        to_bitField0_ |= 0x00000008;
                      }
                      result.ratio = ratioBuilder;
                      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                        to_bitField0_ |= 0x00000010;
                      }
                      result.code = codeBuilder;
                      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                        to_bitField0_ |= 0x00000020;
                      }
                      result.code2 = firstBuilder;
                      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                        to_bitField0_ |= 0x00000040;
                      }
                      result.code3 = secondBuilder;
                      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                        to_bitField0_ |= 0x00000080;
                      }
                      result.code4 = thirdBuilder;
                      result.bits = to_bitField0_;
                      return result;
                    }

                    /**
                     * Copy-on-write: the shared or read-only list is replaced by a private ArrayList before
                     * the first mutation.
                     */
                    private void ensureEntriesIsMutable() {
                      if ((bitField0 & 0x00000008) != 0x00000008) {
                        valuesBuilder = new ArrayList<>(valuesBuilder);
                        bitField0 |= 0x00000008;
                      }
                    }

                    @Override
                    public final MetricBuilder clear() {
                      return resetFields();
                    }

                    public final MetricBuilder setRatio(double value) {
                      bitField0 |= 0x00000010;
                      ratioBuilder = value;
                      return this;
                    }

                    public final MetricBuilder addItem(int value) {
                      ensureEntriesIsMutable();
                      valuesBuilder.add(value);
                      return this;
                    }

                    public final MetricBuilder setStamp(long value) {
                      bitField0 |= 0x00000002;
                      timestampBuilder = value;
                      return this;
                    }

                    /**
                     * Scalar fields present in other overwrite this builder's values, while field 11
                     * elements are appended, not replaced.
                     */
                    public final MetricBuilder mergeFrom(Metric other) {
                      // The default instance has nothing set, so merging it is a no-op.
                      if (other == Metric.getDefaultInstance()) {
                        return this;
                      }
                      if (other.hasName()) {
                        bitField0 |= 0x00000001;
                        // The name is taken as stored, String or ByteString, without conversion.
                        nameBuilder = other.name;
                      }
                      if (other.hasStamp()) {
                        setStamp(other.stamp);
                      }
                      if (other.hasWindow()) {
                        setWindow(other.window);
                      }
                      if (!other.values.isEmpty()) {
                        if (valuesBuilder.isEmpty()) {
                          // The incoming list is shared rather than copied. Clearing the ownership bit makes
                          // the next addItem copy it first.
                          valuesBuilder = other.values;
                          bitField0 = (bitField0 & ~0x00000008);
                        } else {
                          ensureEntriesIsMutable();
                          valuesBuilder.addAll(other.values);
                        }
                      }
                      if (other.hasRatio()) {
                        setRatio(other.ratio);
                      }
                      if (other.hasCode()) {
                        setCode(other.code);
                      }
                      if (((other.bits & 0x00000020) == 0x00000020)) {
                        setFirst(other.code2);
                      }
                      if (((other.bits & 0x00000040) == 0x00000040)) {
                        setSecond(other.code3);
                      }
                      if (((other.bits & 0x00000080) == 0x00000080)) {
                        setThird(other.code4);
                      }
                      return this;
                    }

                    public final MetricBuilder setCode(int value) {
                      bitField0 |= 0x00000020;
                      codeBuilder = value;
                      return this;
                    }

                    public final MetricBuilder setWindow(long value) {
                      bitField0 |= 0x00000004;
                      windowBuilder = value;
                      return this;
                    }

                    @Override
                    public final MessageLite build() {
                      return buildChecked();
                    }

                    public final MetricBuilder setFirst(int value) {
                      bitField0 |= 0x00000040;
                      firstBuilder = value;
                      return this;
                    }

                    /**
                     * Never throws in practice, since Metric.isInitialized always returns true.
                     */
                    public final Metric buildChecked() {
                      Metric result = buildPartial();
                      if (!result.isInitialized()) {
                        throw newUninitializedMessageException(
                            result);
                      }
                      return result;
                    }

                    @Override
                    public final MetricBuilder clone() {
                      return copy();
                    }

                    public final MetricBuilder setSecond(int value) {
                      bitField0 |= 0x00000080;
                      secondBuilder = value;
                      return this;
                    }

                    public final MetricBuilder setThird(int value) {
                      bitField0 |= 0x00000100;
                      thirdBuilder = value;
                      return this;
                    }

                    @Override
                    public final boolean isInitialized() {
                      return true;
                    }

                    @Override
                    public final MetricBuilder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                      return mergeFromInput(input, extensionRegistry);
                    }

                    @Override
                    public final Metric getDefaultInstanceForType() {
                        return Metric.getDefaultInstance();
                    }
                }

                @Override
                public final Metric getDefaultInstanceForType() {
                    return getDefaultInstance();
                }

                @Override
                public final MetricBuilder newBuilderForType() {
                    return newBuilder();
                }
            }

            @Override
            public final Detail getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final Builder newBuilderForType() {
                return newBuilder();
            }
        }

        public interface TimerOrBuilder
            extends MessageLiteOrBuilder {
        }
    }

    public interface LinkOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ItemOrBuilder2 extends MessageLiteOrBuilder {
    }

    public interface EventOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ChunkOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface TagOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface DeviceInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface SessionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface AppInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface NetworkInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface UsageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface SettingsOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ResultOrBuilder extends MessageLiteOrBuilder {
    }

    public interface SnapshotOrBuilder extends MessageLiteOrBuilder {
    }

    public interface StateOrBuilder extends MessageLiteOrBuilder {
    }

    public interface PayloadOrBuilder extends MessageLiteOrBuilder {
    }

    public interface RecordListOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with two fields, value on wire number 1 and id on wire number 2. Both must be present
     * for the message to count as initialized.
     */
    public static final class Chunk extends
        GeneratedMessageLite implements ChunkOrBuilder {

        public static Parser<Chunk> PARSER = new AbstractParser<Chunk>() {
          @Override
          public final Chunk parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new Chunk(input, extensionRegistry, (byte) 0);
          }
        };

        private static final Chunk DEFAULT_INSTANCE = new Chunk();

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        private int bitField0;

        long id;

        int value;

        static {
          DEFAULT_INSTANCE.initFields();
        }

        private Chunk() {}

        private Chunk(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          initFields();
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:{done = true;}break;
                // 8 is (1 << 3) | 0 and 16 is (2 << 3) | 0, both varint fields.
                case 8:{bitField0 |= 0x00000001;value = input.readInt32();}break;
                case 16:{bitField0 |= 0x00000002;id = input.readInt64();}break;
                default: {
                  if (!parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                  }
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                .setUnfinishedMessage(this);
          } finally {
            makeExtensionsImmutable();
          }
        }

        Chunk(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
          this(input, extensionRegistry);
        }

        private Chunk(GeneratedMessageLite.Builder builder) {
          super(builder);
        }

        Chunk(GeneratedMessageLite.Builder builder, byte unused) {
          this(builder);
        }

        public static Chunk getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static StampBuilder newBuilder() {
          return StampBuilder.create();
        }

        private void initFields() {
          value = 0;
          id = 0L;
        }

        public final boolean hasValue() {
          return (bitField0 & 0x00000001) == 0x00000001;
        }

        public final boolean hasId() {
          return (bitField0 & 0x00000002) == 0x00000002;
        }

        @Override
        public final Parser<Chunk> getParserForType() {
          return PARSER;
        }

        @Override
        public final int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) {
            return size;
          }

          size = 0;
          if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                .computeInt32Size(1, value);
          }
          if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                .computeInt64Size(2, id);
          }
          memoizedSerializedSize = size;
          return size;
        }

        @Override
        public final boolean isInitialized() {
          // Same three-state cache as in Metric: -1 unknown, 0 false, 1 true.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) {
            return isInitialized == 1;
          }

          // A Chunk missing value or id is reported as uninitialized, and the answer is cached.
          if (!hasValue()) {
            memoizedIsInitialized = 0;
            return false;
          }
          if (!hasId()) {
            memoizedIsInitialized = 0;
            return false;
          }
          memoizedIsInitialized = 1;
          return true;
        }

        @Override
        public final MessageLite.Builder toBuilder() {
          return StampBuilder.create().mergeFrom(this);
        }

        @Override
        public final void writeTo(CodedOutputStream output)
            throws IOException {
          getSerializedSize();
          if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, value);
          }
          if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, id);
          }
        }

        /**
         * Builder for Chunk. Its bits match the message layout one-to-one, with 0x01 for value and
         * 0x02 for id.
         */
        public static final class StampBuilder extends
            GeneratedMessageLite.Builder<Chunk, StampBuilder> implements ChunkOrBuilder {

            private int bitField0;

            private int value;

            private long id;

            private StampBuilder() {

            }

            /**
             * Merges whatever was parsed before an error, then rethrows.
             */
            private StampBuilder mergeFromInput(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              Chunk parsedMessage = null;
              try {
                parsedMessage = Chunk.PARSER.parsePartialFrom(input, extensionRegistry);
              } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Chunk) e.getUnfinishedMessage();
                throw e;
              } finally {
                if (parsedMessage != null) {
                  mergeFrom(parsedMessage);
                }
              }
              return this;
            }

            static StampBuilder create() {
              return new StampBuilder();
            }

            private StampBuilder resetFields() {
              super.clear();
              value = 0;
              bitField0 = (bitField0 & ~0x00000001);
              id = 0L;
              bitField0 = (bitField0 & ~0x00000002);
              return this;
            }

            private StampBuilder copy() {
              return new StampBuilder().mergeFrom(buildPartial());
            }

            /**
             * Copies the fields and presence bits unchanged. It performs no required-field check, so the
             * result may be uninitialized.
             */
            public final Chunk buildPartial() {
              Chunk result = new Chunk( this,  (byte) 0 );
              int from_bitField0_ = bitField0;
              int to_bitField0_ = 0;
              if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
              }
              result.value = value;
              if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
              }
              result.id = id;
              result.bitField0 = to_bitField0_;
              return result;
            }

            @Override
            public final StampBuilder clear() {
              return resetFields();
            }

            public final StampBuilder setValue(int value) {
              bitField0 |= 0x00000001;
              this.value = value;
              return this;
            }

            public final StampBuilder setId(long id) {
              bitField0 |= 0x00000002;
              this.id = id;
              return this;
            }

            /**
             * Only fields present in other overwrite this builder.
             */
            public final StampBuilder mergeFrom(Chunk other) {
              if (other == Chunk.getDefaultInstance()) {
                return this;
              }
              if (other.hasValue()) {
                setValue(other.value);
              }
              if (other.hasId()) {
                setId(other.id);
              }
              return this;
            }

            @Override
            public final MessageLite build() {
              return buildChecked();
            }

            /**
             * Throws through newUninitializedMessageException when value or id was never set.
             */
            public final Chunk buildChecked() {
              Chunk result = buildPartial();
              if (!result.isInitialized()) {
                throw newUninitializedMessageException(
                    result);
              }
              return result;
            }

            @Override
            public final StampBuilder clone() {
              return copy();
            }

            /**
             * Mirrors Chunk.isInitialized, requiring both the value and id bits.
             */
            @Override
            public final boolean isInitialized() {
              if (!((bitField0 & 0x00000001) == 0x00000001)) {
                return false;
              }
              return (bitField0 & 0x00000002) == 0x00000002;
            }

            @Override
            public final StampBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final Chunk getDefaultInstanceForType() {
                return Chunk.getDefaultInstance();
            }
        }

        @Override
        public final Chunk getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final StampBuilder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Holds info (field 1), detail (field 2), the repeated string list addons (field 3) and extras
     * (field 4). Only present fields are written, so a field left at its default is not sent.
     */
    public static final class Report extends
        com.google.protobuf.GeneratedMessageLite implements
        LinkOrBuilder {

        public interface DetailOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface ConfigOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        }

        public static Parser<Report> PARSER =
            new com.google.protobuf.AbstractParser() {
          @Override
          public final Object parsePartialFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
            return new Report(input, extensionRegistry, (byte) 0);
          }
        };

        private static final Report defaultInstance = new Report();

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        /**
         * The bits in bitField0 are 0x1 for info, 0x2 for detail and 0x4 for extras. The builder
         * numbers them differently.
         */
        PageList extras;

        int bitField0;

        private com.google.protobuf.LazyStringList addons;

        Detail detail;

        MetaInfo info;

        static {
          // The no-argument constructor sets no fields, so without this the default instance would
          // hold nulls.
          defaultInstance.initFields();
        }

        private Report() {}

        /**
         * Reads fields until tag 0 or until the unknown-field handler returns false. The tag is (field
         * number << 3) | wire type, so 10, 18, 26 and 34 are fields 1 to 4, all length-delimited.
         */
        private Report(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          initFields();
          int mutable_bitField0 = 0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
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
                  // If field 1 appears more than once, the later value is merged into the earlier one
                  // instead of replacing it.
                  MetaInfo.Builder subBuilder = null;
                  if (((bitField0 & 0x00000001) == 0x00000001)) {
                    subBuilder = MetaInfo.newBuilder(info);
                  }
                  info = input.readMessage(MetaInfo.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(info);
                    info = subBuilder.buildPartial();
                  }
                  bitField0 |= 0x00000001;
                  break;
                }
                case 18: {
                  Detail.Builder subBuilder = null;
                  if (((bitField0 & 0x00000002) == 0x00000002)) {
                    subBuilder = Detail.newBuilder(detail);
                  }
                  detail = input.readMessage(Detail.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(detail);
                    detail = subBuilder.buildPartial();
                  }
                  bitField0 |= 0x00000002;
                  break;
                }
                case 26: {
                  // The list is created when the first element is read. Until then addons stays the
                  // shared empty default, and an input with no field 3 never allocates.
                  if (!((mutable_bitField0 & 0x00000004) == 0x00000004)) {
                    addons = new com.google.protobuf.LazyStringArrayList();
                    mutable_bitField0 |= 0x00000004;
                  }
                  addons.add(input.readBytes());
                  break;
                }
                case 34: {
                  PageList.PageListBuilder subBuilder = null;
                  if (((bitField0 & 0x00000004) == 0x00000004)) {
                    subBuilder = PageList.newBuilder(extras);
                  }
                  extras = input.readMessage(PageList.parser, extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(extras);
                    extras = subBuilder.buildPartial();
                  }
                  bitField0 |= 0x00000004;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
          } finally {
            // This runs on failure too, so a message handed out through the exception already holds
            // its final list.
            if (((mutable_bitField0 & 0x00000004) == 0x00000004)) {
              addons = new UnmodifiableLazyStringList(addons);
            }
            makeExtensionsImmutable();
          }
        }

        // Called by the parser; the byte only tells this constructor apart.
        Report(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry,
            byte unused)
            throws com.google.protobuf.InvalidProtocolBufferException {
          this(input, extensionRegistry);
        }

        // Use Report.newBuilder() to construct.
        private Report(com.google.protobuf.GeneratedMessageLite.Builder builder) {
          super(builder);
        }

        // Called by the builder; the byte only tells this constructor apart.
        Report(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
          this(builder);
        }

        public static Report getDefaultInstance() {
          return defaultInstance;
        }

        public static Builder newBuilder() { return Builder.create(); }

        private void initFields() {
          info = MetaInfo.getDefaultInstance();
          detail = Detail.getDefaultInstance();
          addons = com.google.protobuf.LazyStringArrayList.EMPTY;
          extras = PageList.getDefaultInstance();
        }

        @Override
        public final Parser<Report> getParserForType() {
          return PARSER;
        }

        /**
         * The result is cached, with -1 meaning not yet computed. Fields must not change after the
         * first call or the cached size goes stale.
         */
        @Override
        public final int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(1, info);
          }
          if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(2, detail);
          }
          {
            int dataSize = 0;
            for (int i = 0; i < addons.size(); i++) {
              dataSize += com.google.protobuf.CodedOutputStream
                .computeBytesSizeNoTag(addons.getByteString(i));
            }
            size += dataSize;
            // Each element has one tag byte, because 26 is below 128 and fits in one byte. This is
            // added on top of the element sizes summed above.
            size += 1 * addons.size();
          }
          if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(4, extras);
          }
          memoizedSerializedSize = size;
          return size;
        }

        @Override
        public final boolean isInitialized() {
          // -1 means not yet checked. This message has no checks, so the answer is always true.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;

          memoizedIsInitialized = 1;
          return true;
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() { return Builder.create().mergeFrom(this); }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws IOException {
          // Fills the size cache before anything is written.
          getSerializedSize();
          if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, info);
          }
          if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, detail);
          }
          // Writes one field-3 entry per element, in list order, so repeated strings keep their order
          // and any duplicates.
          for (int i = 0; i < addons.size(); i++) {
            output.writeBytes(3, addons.getByteString(i));
          }
          if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeMessage(4, extras);
          }
        }

        /**
         * Builder bit 0x4 means "addons is a private copy this builder may change". Because of that,
         * extras uses bit 0x8 here and is mapped back to 0x4 in buildPartial.
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<Report, Builder>
            implements
            LinkOrBuilder {

            public int bitField0;

            public MetaInfo info = MetaInfo.getDefaultInstance();

            public Detail detail = Detail.getDefaultInstance();

            private com.google.protobuf.LazyStringList addons = com.google.protobuf.LazyStringArrayList.EMPTY;

            public PageList extras = PageList.getDefaultInstance();

            // Construct using NcwMessages.Report.newBuilder()
            private Builder() {}

            /**
             * If parsing fails, any message the exception carries is still merged into this builder
             * before the exception propagates.
             */
            private Builder parseAndMerge(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
              Report parsedMessage = null;
              try {
                parsedMessage = Report.PARSER.parsePartialFrom(input, extensionRegistry);
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (Report) e.getUnfinishedMessage();
                throw e;
              } finally {
                if (parsedMessage != null) {
                  mergeFrom(parsedMessage);
                }
              }
              return this;
            }

            static Builder create() {
              return new Builder();
            }

            private Builder clearFields() {
              super.clear();
              info = MetaInfo.getDefaultInstance();
              bitField0 = (bitField0 & ~0x00000001);
              detail = Detail.getDefaultInstance();
              bitField0 = (bitField0 & ~0x00000002);
              addons = com.google.protobuf.LazyStringArrayList.EMPTY;
              bitField0 = (bitField0 & ~0x00000004);
              extras = PageList.getDefaultInstance();
              bitField0 = (bitField0 & ~0x00000008);
              return this;
            }

            private Builder cloneBuilder() {
              return new Builder().mergeFrom(buildPartial());
            }

            /**
             * The finished message receives the builder's addons list itself. Clearing bit 0x4 makes the
             * next change copy the list first, so the built message never sees later edits.
             */
            public final Report buildPartial() {
              Report result = new Report(this, (byte) 0);
              int from_bitField0 = bitField0;
              int to_bitField0 = 0;
              if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                to_bitField0 |= 0x00000001;
              }
              result.info = info;
              if (((from_bitField0 & 0x00000002) == 0x00000002)) {
                to_bitField0 |= 0x00000002;
              }
              result.detail = detail;
              if (((bitField0 & 0x00000004) == 0x00000004)) {
                addons = new UnmodifiableLazyStringList(addons);
                bitField0 = (bitField0 & ~0x00000004);
              }
              result.addons = addons;
              // Builder bit 0x8 becomes message bit 0x4, for example builder bits 0b1011 give message
              // bits 0b111.
              if (((from_bitField0 & 0x00000008) == 0x00000008)) {
                to_bitField0 |= 0x00000004;
              }
              result.extras = extras;
              result.bitField0 = to_bitField0;
              return result;
            }

            // Copies the list before the first change, so a shared list is never modified.
            private void ensureAddonsIsMutable() {
              if (!((bitField0 & 0x00000004) == 0x00000004)) {
                addons = new com.google.protobuf.LazyStringArrayList(addons);
                bitField0 |= 0x00000004;
               }
            }

            @Override
            public final Builder clear() {
              return clearFields();
            }

            public final Builder mergeFrom(Report other) {
              // Merging the shared default adds nothing, so it returns early.
              if (other == Report.getDefaultInstance()) return this;
              if (((other.bitField0 & 0x00000001) == 0x00000001)) {
                MetaInfo.Builder subBuilder = null;
                // When this builder has no value of its own, or holds the default, it takes the other
                // value by reference instead of copying it.
                if (((bitField0 & 0x00000001) == 0x00000001)
                    && info != MetaInfo.getDefaultInstance()) {
                  subBuilder = MetaInfo.newBuilder(info);
                  subBuilder.mergeFrom(other.info);
                  info = subBuilder.buildPartial();
                } else {
                  info = other.info;
                }
                bitField0 |= 0x00000001;
              }
              if (((other.bitField0 & 0x00000002) == 0x00000002)) {
                Detail.Builder subBuilder = null;
                if (((bitField0 & 0x00000002) == 0x00000002)
                    && detail != Detail.getDefaultInstance()) {
                  subBuilder = Detail.newBuilder(detail);
                  subBuilder.mergeFrom(other.detail);
                  detail = subBuilder.buildPartial();
                } else {
                  detail = other.detail;
                }
                bitField0 |= 0x00000002;
              }
              if (!other.addons.isEmpty()) {
                // An empty list here is replaced by the other message's list without copying. The
                // mutable bit is cleared, so a later edit copies the list before changing it.
                if (addons.isEmpty()) {
                  addons = other.addons;
                  bitField0 = (bitField0 & ~0x00000004);
                } else {
                  ensureAddonsIsMutable();
                  addons.addAll(other.addons);
                }
              }
              if (((other.bitField0 & 0x00000004) == 0x00000004)) {
                PageList.PageListBuilder subBuilder = null;
                if (((bitField0 & 0x00000008) == 0x00000008)
                    && extras != PageList.getDefaultInstance()) {
                  subBuilder = PageList.newBuilder(extras);
                  subBuilder.mergeFrom(other.extras);
                  extras = subBuilder.buildPartial();
                } else {
                  extras = other.extras;
                }
                bitField0 |= 0x00000008;
              }
              return this;
            }

            /**
             * Elements are appended after any existing ones.
             */
            public final Builder addAllAddons(
                Iterable<String> values) {
              ensureAddonsIsMutable();
              com.google.protobuf.GeneratedMessageLite.Builder.addAll(
                  values, addons);
              return this;
            }

            /**
             * Each clone shares lists with this builder until either side edits. buildPartial clears the
             * mutable bits so the first edit on either side makes a copy.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
              return cloneBuilder();
            }

            @Override
            public final com.google.protobuf.MessageLite build() {
              return buildReport();
            }

            /**
             * Because isInitialized is always true, this never throws in practice, but it keeps the
             * build contract.
             */
            public final Report buildReport() {
              Report result = buildPartial();
              if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
              }
              return result;
            }

            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
              return cloneBuilder();
            }

            public final com.google.protobuf.MessageLite.Builder clone_2() {
              return cloneBuilder();
            }

            @Override
            public final Builder clone() {
              return cloneBuilder();
            }

            @Override
            public final boolean isInitialized() {
              return true;
            }

            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Report getDefaultInstanceForType() {
                return Report.getDefaultInstance();
            }
        }

        /**
         * Two repeated int lists: firstList is field 1 and secondList is field 2. Both are written
         * packed and both forms are accepted when read.
         */
        public static final class PageList extends
            com.google.protobuf.GeneratedMessageLite implements
            PageListOrBuilder {

            public static Parser<PageList> parser =
                new com.google.protobuf.AbstractParser() {
              @Override
              public final Object parsePartialFrom(
                  com.google.protobuf.CodedInputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws com.google.protobuf.InvalidProtocolBufferException {
                return new PageList(input, extensionRegistry, (byte) 0);
              }
            };

            private static final PageList defaultInstance = new PageList();

            /**
             * These hold the payload byte counts of the two packed blocks. getSerializedSize fills them
             * and writeTo reads them as the length prefixes.
             */
            private int firstMemoizedSerializedSize = -1;

            private int secondMemoizedSerializedSize = -1;

            private byte memoizedIsInitialized = -1;

            private int memoizedSerializedSize = -1;

            private List<Integer> secondList;

            private List<Integer> firstList;

            static {
              defaultInstance.initFields();
            }

            private PageList() {}

            private PageList(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
              initFields();
              int mutable_bitField0 = 0;
              try {
                boolean done = false;
                while (!done) {
                  int tag = input.readTag();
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
                    // Tag 8 is field 1 in unpacked varint form. Both it and the packed tag 10 append to
                    // the same list in the order read.
                    case 8: {
                      if (!((mutable_bitField0 & 0x00000001) == 0x00000001)) {
                        firstList = new ArrayList<Integer>();
                        mutable_bitField0 |= 0x00000001;
                      }
                      firstList.add(input.readInt32());
                      break;
                    }
                    case 10: {
                      // Packed encoding: the values follow as one length-delimited block.
                      int length = input.pushLimit(input.readRawVarint32());
                      // The list is only created if the block has bytes, so an empty packed block leaves
                      // the shared empty list unchanged.
                      if (!((mutable_bitField0 & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                        firstList = new ArrayList<Integer>();
                        mutable_bitField0 |= 0x00000001;
                      }
                      while (input.getBytesUntilLimit() > 0) {
                        firstList.add(input.readInt32());
                      }
                      input.popLimit(length);
                      break;
                    }
                    // Tag 16 is field 2 unpacked and tag 18 is field 2 packed, handled in the same way
                    // as field 1.
                    case 16: {
                      if (!((mutable_bitField0 & 0x00000002) == 0x00000002)) {
                        secondList = new ArrayList<Integer>();
                        mutable_bitField0 |= 0x00000002;
                      }
                      secondList.add(input.readInt32());
                      break;
                    }
                    case 18: {
                      int length = input.pushLimit(input.readRawVarint32());
                      if (!((mutable_bitField0 & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                        secondList = new ArrayList<Integer>();
                        mutable_bitField0 |= 0x00000002;
                      }
                      while (input.getBytesUntilLimit() > 0) {
                        secondList.add(input.readInt32());
                      }
                      input.popLimit(length);
                      break;
                    }
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
              } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
              } finally {
                // The lists are made read-only even when parsing fails part way through.
                if (((mutable_bitField0 & 0x00000001) == 0x00000001)) {
                  firstList = Collections.unmodifiableList(firstList);
                }
                if (((mutable_bitField0 & 0x00000002) == 0x00000002)) {
                  secondList = Collections.unmodifiableList(secondList);
                }
                makeExtensionsImmutable();
              }
            }

            // Called by the parser; the byte only tells this constructor apart.
            PageList(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry,
                byte unused)
                throws com.google.protobuf.InvalidProtocolBufferException {
              this(input, extensionRegistry);
            }

            // Use PageList.newBuilder() to construct.
            private PageList(com.google.protobuf.GeneratedMessageLite.Builder builder) {
              super(builder);
            }

            // Called by the builder; the byte only tells this constructor apart.
            PageList(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
              this(builder);
            }

            public static PageListBuilder newBuilder(PageList prototype) {
              return PageListBuilder.create().mergeFrom(prototype);
            }

            public static PageList getDefaultInstance() {
              return defaultInstance;
            }

            public static PageListBuilder newBuilder() { return PageListBuilder.create(); }

            private void initFields() {
              firstList = Collections.emptyList();
              secondList = Collections.emptyList();
            }

            @Override
            public final Parser<PageList> getParserForType() {
              return parser;
            }

            /**
             * Each non-empty list costs one tag byte, plus a length prefix, plus its payload. An empty
             * list costs nothing and is skipped in writeTo.
             */
            @Override
            public final int getSerializedSize() {
              int size = memoizedSerializedSize;
              if (size != -1) return size;

              size = 0;
              {
                int dataSize = 0;
                for (int element : firstList) {
                  dataSize += com.google.protobuf.CodedOutputStream
                    .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                if (!firstList.isEmpty()) {
                  size += 1;
                  size += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                // Stored even when the list is empty, in which case it is 0 and not written.
                firstMemoizedSerializedSize = dataSize;
              }
              {
                int dataSize = 0;
                for (int element : secondList) {
                  dataSize += com.google.protobuf.CodedOutputStream
                    .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                if (!secondList.isEmpty()) {
                  size += 1;
                  size += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                secondMemoizedSerializedSize = dataSize;
              }
              memoizedSerializedSize = size;
              return size;
            }

            @Override
            public final boolean isInitialized() {
              byte isInitialized = memoizedIsInitialized;
              if (isInitialized != -1) return isInitialized == 1;

              memoizedIsInitialized = 1;
              return true;
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() { return PageListBuilder.create().mergeFrom(this); }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output)
                                throws IOException {
              // Must run first, because the length prefixes written below come from the cached block
              // sizes.
              getSerializedSize();
              if (firstList.size() > 0) {
                // 10 is (1 << 3) | 2: field 1, length-delimited, which is how the packed form is marked.
                output.writeRawVarint32(10);
                output.writeRawVarint32(firstMemoizedSerializedSize);
              }
              for (int element : firstList) {
                output.writeInt32NoTag(element);
              }
              if (secondList.size() > 0) {
                // 18 is (2 << 3) | 2: field 2, length-delimited.
                output.writeRawVarint32(18);
                output.writeRawVarint32(secondMemoizedSerializedSize);
              }
              for (int element : secondList) {
                output.writeInt32NoTag(element);
              }
            }

            /**
             * Bit 0x1 means firstList is a private, changeable copy and bit 0x2 means the same for
             * secondList. With a bit clear, the list may be shared with a built message or the default.
             */
            public static final class PageListBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<PageList, PageListBuilder>
                implements
                PageListOrBuilder {

                private int bitField;

                private List<Integer> firstList = Collections.emptyList();

                private List<Integer> secondList = Collections.emptyList();

                // Construct using NcwMessages.Report.PageList.newBuilder()
                private PageListBuilder() {}

                private PageListBuilder parseAndMerge(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  PageList parsedMessage = null;
                  try {
                    parsedMessage = PageList.parser.parsePartialFrom(input, extensionRegistry);
                  } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (PageList) e.getUnfinishedMessage();
                    throw e;
                  } finally {
                    if (parsedMessage != null) {
                      mergeFrom(parsedMessage);
                    }
                  }
                  return this;
                }

                static PageListBuilder create() {
                  return new PageListBuilder();
                }

                private PageListBuilder clearFields() {
                  super.clear();
                  firstList = Collections.emptyList();
                  bitField = (bitField & ~0x00000001);
                  secondList = Collections.emptyList();
                  bitField = (bitField & ~0x00000002);
                  return this;
                }

                private PageListBuilder cloneBuilder() {
                  return new PageListBuilder().mergeFrom(buildPartial());
                }

                // Copies the list before the first change, so a shared list is never modified.
                private void ensureFirstListMutable() {
                  if (!((bitField & 0x00000001) == 0x00000001)) {
                    firstList = new ArrayList<Integer>(firstList);
                    bitField |= 0x00000001;
                   }
                }

                private void ensureSecondListMutable() {
                  if (!((bitField & 0x00000002) == 0x00000002)) {
                    secondList = new ArrayList<Integer>(secondList);
                    bitField |= 0x00000002;
                   }
                }

                @Override
                public final PageListBuilder clear() {
                  return clearFields();
                }

                public final PageListBuilder mergeFrom(PageList other) {
                  if (other == PageList.getDefaultInstance()) return this;
                  if (!other.firstList.isEmpty()) {
                    // When this builder's list is empty, the other message's read-only list is taken as
                    // is. The bit is cleared so the next edit copies it.
                    if (firstList.isEmpty()) {
                      firstList = other.firstList;
                      bitField = (bitField & ~0x00000001);
                    } else {
                      ensureFirstListMutable();
                      firstList.addAll(other.firstList);
                    }
                  }
                  if (!other.secondList.isEmpty()) {
                    if (secondList.isEmpty()) {
                      secondList = other.secondList;
                      bitField = (bitField & ~0x00000002);
                    } else {
                      ensureSecondListMutable();
                      secondList.addAll(other.secondList);
                    }
                  }
                  return this;
                }

                /**
                 * Elements are appended after any already present, in the order given.
                 */
                public final PageListBuilder addAllFirst(
                    Iterable<? extends Integer> values) {
                  ensureFirstListMutable();
                  com.google.protobuf.GeneratedMessageLite.Builder.addAll(
                      values, firstList);
                  return this;
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                  return cloneBuilder();
                }

                public final PageListBuilder addAllSecond(
                    Iterable<? extends Integer> values) {
                  ensureSecondListMutable();
                  com.google.protobuf.GeneratedMessageLite.Builder.addAll(
                      values, secondList);
                  return this;
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                  return buildPageList();
                }

                public final PageList buildPageList() {
                  PageList result = buildPartial();
                  if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                  }
                  return result;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                  return cloneBuilder();
                }

                public final com.google.protobuf.MessageLite.Builder clone_2() {
                  return cloneBuilder();
                }

                @Override
                public final PageListBuilder clone() {
                  return cloneBuilder();
                }

                /**
                 * The builder's lists are wrapped read-only and handed to the result. Clearing the bits
                 * forces a copy before the builder changes them again.
                 */
                public final PageList buildPartial() {
                  PageList result = new PageList(this, (byte) 0);
                  if (((bitField & 0x00000001) == 0x00000001)) {
                    firstList = Collections.unmodifiableList(firstList);
                    bitField = (bitField & ~0x00000001);
                  }
                  result.firstList = firstList;
                  if (((bitField & 0x00000002) == 0x00000002)) {
                    secondList = Collections.unmodifiableList(secondList);
                    bitField = (bitField & ~0x00000002);
                  }
                  result.secondList = secondList;
                  return result;
                }

                @Override
                public final boolean isInitialized() {
                  return true;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  return parseAndMerge(input, extensionRegistry);
                }

                @Override
                public final PageListBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  return parseAndMerge(input, extensionRegistry);
                }

                @Override
                public final PageList getDefaultInstanceForType() {
                    return PageList.getDefaultInstance();
                }
            }

            @Override
            public final PageList getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final PageListBuilder newBuilderForType() {
                return newBuilder();
            }
        }

        public interface PageListOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        }

        /** MetaInfo message (protobuf 2.5 lite), with the fields its callers use. */
        public static final class MetaInfo extends com.google.protobuf.GeneratedMessageLite {
            public int bitField0;
            public int major = 0;
            public int minor = 0;
            public java.lang.String name = "";
            public java.lang.String version = "";
            public java.lang.String hash = "";
            public java.lang.String path = "";
            public java.lang.String signature = "";
            public java.lang.String description = "";
            public boolean enabled = false;
            private int memoizedSerializedSize = -1;

            private MetaInfo(Builder builder) { super(builder); }
            private MetaInfo() {}

            private static final MetaInfo defaultInstance = new MetaInfo();
            public static MetaInfo getDefaultInstance() { return defaultInstance; }
            public MetaInfo getDefaultInstanceForType() { return defaultInstance; }

            private MetaInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initDefaults();
                int mutable = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0 |= 0x1;
                                major = input.readInt32();
                                break;
                            }
                            case 16: {
                                bitField0 |= 0x2;
                                minor = input.readInt32();
                                break;
                            }
                            case 26: {
                                bitField0 |= 0x4;
                                name = input.readString();
                                break;
                            }
                            case 34: {
                                bitField0 |= 0x8;
                                version = input.readString();
                                break;
                            }
                            case 42: {
                                bitField0 |= 0x10;
                                hash = input.readString();
                                break;
                            }
                            case 50: {
                                bitField0 |= 0x20;
                                path = input.readString();
                                break;
                            }
                            case 58: {
                                bitField0 |= 0x40;
                                signature = input.readString();
                                break;
                            }
                            case 66: {
                                bitField0 |= 0x80;
                                description = input.readString();
                                break;
                            }
                            case 72: {
                                bitField0 |= 0x100;
                                enabled = input.readBool();
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }

            public static final com.google.protobuf.Parser<MetaInfo> PARSER = new com.google.protobuf.AbstractParser<MetaInfo>() {
                public MetaInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new MetaInfo(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<MetaInfo> getParserForType() { return PARSER; }

            public boolean hasMajor() { return (bitField0 & 0x1) == 0x1; }
            public int getMajor() { return major; }
            public boolean hasMinor() { return (bitField0 & 0x2) == 0x2; }
            public int getMinor() { return minor; }
            public boolean hasName() { return (bitField0 & 0x4) == 0x4; }
            public java.lang.String getName() { return name; }
            public boolean hasVersion() { return (bitField0 & 0x8) == 0x8; }
            public java.lang.String getVersion() { return version; }
            public boolean hasHash() { return (bitField0 & 0x10) == 0x10; }
            public java.lang.String getHash() { return hash; }
            public boolean hasPath() { return (bitField0 & 0x20) == 0x20; }
            public java.lang.String getPath() { return path; }
            public boolean hasSignature() { return (bitField0 & 0x40) == 0x40; }
            public java.lang.String getSignature() { return signature; }
            public boolean hasDescription() { return (bitField0 & 0x80) == 0x80; }
            public java.lang.String getDescription() { return description; }
            public boolean hasEnabled() { return (bitField0 & 0x100) == 0x100; }
            public boolean getEnabled() { return enabled; }

            public final boolean isInitialized() { return true; }

            public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                getSerializedSize();
                if ((bitField0 & 0x1) == 0x1) { output.writeInt32(1, major); }
                if ((bitField0 & 0x2) == 0x2) { output.writeInt32(2, minor); }
                if ((bitField0 & 0x4) == 0x4) { output.writeString(3, name); }
                if ((bitField0 & 0x8) == 0x8) { output.writeString(4, version); }
                if ((bitField0 & 0x10) == 0x10) { output.writeString(5, hash); }
                if ((bitField0 & 0x20) == 0x20) { output.writeString(6, path); }
                if ((bitField0 & 0x40) == 0x40) { output.writeString(7, signature); }
                if ((bitField0 & 0x80) == 0x80) { output.writeString(8, description); }
                if ((bitField0 & 0x100) == 0x100) { output.writeBool(9, enabled); }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, major); }
                if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, minor); }
                if ((bitField0 & 0x4) == 0x4) { size += com.google.protobuf.CodedOutputStream.computeStringSize(3, name); }
                if ((bitField0 & 0x8) == 0x8) { size += com.google.protobuf.CodedOutputStream.computeStringSize(4, version); }
                if ((bitField0 & 0x10) == 0x10) { size += com.google.protobuf.CodedOutputStream.computeStringSize(5, hash); }
                if ((bitField0 & 0x20) == 0x20) { size += com.google.protobuf.CodedOutputStream.computeStringSize(6, path); }
                if ((bitField0 & 0x40) == 0x40) { size += com.google.protobuf.CodedOutputStream.computeStringSize(7, signature); }
                if ((bitField0 & 0x80) == 0x80) { size += com.google.protobuf.CodedOutputStream.computeStringSize(8, description); }
                if ((bitField0 & 0x100) == 0x100) { size += com.google.protobuf.CodedOutputStream.computeBoolSize(9, enabled); }
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder() { return new Builder(); }
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder(MetaInfo prototype) { return newBuilder().mergeFrom(prototype); }
            public Builder toBuilder() { return newBuilder(this); }

            /** Builder of {@link MetaInfo}. */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MetaInfo, Builder> {
                public int bitField0;
                public int major = 0;
                public int minor = 0;
                public java.lang.String name = "";
                public java.lang.String version = "";
                public java.lang.String hash = "";
                public java.lang.String path = "";
                public java.lang.String signature = "";
                public java.lang.String description = "";
                public boolean enabled = false;

                private Builder() {}

                public Builder clear() {
                    super.clear();
                    major = 0;
                    minor = 0;
                    name = "";
                    version = "";
                    hash = "";
                    path = "";
                    signature = "";
                    description = "";
                    enabled = false;
                    bitField0 = 0;
                    return this;
                }

                public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                public MetaInfo getDefaultInstanceForType() { return MetaInfo.getDefaultInstance(); }

                public MetaInfo build() {
                    MetaInfo result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public MetaInfo buildPartial() {
                    MetaInfo result = new MetaInfo(this);
                    result.bitField0 = bitField0;
                    result.major = major;
                    result.minor = minor;
                    result.name = name;
                    result.version = version;
                    result.hash = hash;
                    result.path = path;
                    result.signature = signature;
                    result.description = description;
                    result.enabled = enabled;
                    return result;
                }

                public Builder mergeFrom(MetaInfo other) {
                    if (other == MetaInfo.getDefaultInstance()) return this;
                    if (other.hasMajor()) {
                        bitField0 |= 0x1;
                        major = other.major;
                    }
                    if (other.hasMinor()) {
                        bitField0 |= 0x2;
                        minor = other.minor;
                    }
                    if (other.hasName()) {
                        bitField0 |= 0x4;
                        name = other.name;
                    }
                    if (other.hasVersion()) {
                        bitField0 |= 0x8;
                        version = other.version;
                    }
                    if (other.hasHash()) {
                        bitField0 |= 0x10;
                        hash = other.hash;
                    }
                    if (other.hasPath()) {
                        bitField0 |= 0x20;
                        path = other.path;
                    }
                    if (other.hasSignature()) {
                        bitField0 |= 0x40;
                        signature = other.signature;
                    }
                    if (other.hasDescription()) {
                        bitField0 |= 0x80;
                        description = other.description;
                    }
                    if (other.hasEnabled()) {
                        bitField0 |= 0x100;
                        enabled = other.enabled;
                    }
                    return this;
                }

                public final boolean isInitialized() { return true; }

                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    MetaInfo parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsed = (MetaInfo) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }

                public Builder setMajor(int value) {
                    bitField0 |= 0x1;
                    major = value;
                    return this;
                }

                public Builder setMinor(int value) {
                    bitField0 |= 0x2;
                    minor = value;
                    return this;
                }

                public Builder setName(java.lang.String value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x4;
                    name = value;
                    return this;
                }

                public Builder setVersion(java.lang.String value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x8;
                    version = value;
                    return this;
                }

                public Builder setHash(java.lang.String value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x10;
                    hash = value;
                    return this;
                }

                public Builder setPath(java.lang.String value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x20;
                    path = value;
                    return this;
                }

                public Builder setSignature(java.lang.String value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x40;
                    signature = value;
                    return this;
                }

                public Builder setDescription(java.lang.String value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x80;
                    description = value;
                    return this;
                }

                public Builder setEnabled(boolean value) {
                    bitField0 |= 0x100;
                    enabled = value;
                    return this;
                }
            }

            static {
                defaultInstance.initDefaults();
            }

            private void initDefaults() {
            }
        }

        public interface MetaInfoOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {
        }

        /**
         * Message with fourteen optional fields. Bit (n - 1) of bitField0 marks field number n as
         * present, so title (field 1) uses 1 and flag (field 14) uses 8192. The fields are
         * declared in reverse order of their field numbers.
         */
        public static final class Detail extends
                com.google.protobuf.GeneratedMessageLite
                implements
                DetailOrBuilder2 {

            /**
             * Parses through the private stream constructor; parsePartialFrom does not call
             * isInitialized.
             */
            public static Parser<Report.Detail> PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public final Report.Detail parsePartialFrom(
                        com.google.protobuf.CodedInputStream codedInput,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws
                        com.google.protobuf.InvalidProtocolBufferException {
                    return new Report.Detail(codedInput, extensionRegistry, (byte) 0);
                }
            };

            /**
             * Built by the no-arg constructor, which leaves every Object field null. The static
             * block further down fills them in, and it runs after this initializer because it
             * comes later in the file.
             */
            private static final Report.Detail DEFAULT_INSTANCE = new Report.Detail();

            private byte memoizedIsInitialized = -1;

            private int memoizedSerializedSize = -1;

            /**
             * Presence bits. A field whose bit is clear is neither written nor counted in the
             * size, even if it holds a non-default value.
             */
            int bitField0;

            boolean flag;

            int count;

            private Object locale;

            private Object region;

            private Object owner;

            private Object label;

            private Object version;

            private Object type;

            private Object hash;

            private Object path;

            private Object source;

            private Object author;

            private Object summary;

            private Object title;

            /**
             * Defaults are set first, so a field that never appears in the input keeps "", 0 or
             * false with its presence bit clear.
             */
            private Detail(com.google.protobuf.CodedInputStream codedInput,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initFields();
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 0 ends the loop. Every known case below uses length-delimited wire
                        // type 2 (n << 3 | 2) for strings, or varint wire type 0 for the last two
                        // fields.
                        int tag = codedInput.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            // 10 = 1 << 3 | 2 is field 1, title; the other string cases follow the
                            // same pattern, for example 98 = 12 << 3 | 2 is field 12, locale.
                            case 10: {
                                bitField0 |= 1;
                                title = codedInput.readBytes();
                                continue;
                            }
                            case 18: {
                                bitField0 |= 2;
                                summary = codedInput.readBytes();
                                continue;
                            }
                            case 26: {
                                bitField0 |= 4;
                                author = codedInput.readBytes();
                                continue;
                            }
                            case 34: {
                                bitField0 |= 8;
                                source = codedInput.readBytes();
                                continue;
                            }
                            case 42: {
                                bitField0 |= 16;
                                path = codedInput.readBytes();
                                continue;
                            }
                            case 50: {
                                bitField0 |= 32;
                                hash = codedInput.readBytes();
                                continue;
                            }
                            case 58: {
                                bitField0 |= 64;
                                type = codedInput.readBytes();
                                continue;
                            }
                            case 66: {
                                bitField0 |= 128;
                                version = codedInput.readBytes();
                                continue;
                            }
                            case 74: {
                                bitField0 |= 256;
                                label = codedInput.readBytes();
                                continue;
                            }
                            case 82: {
                                bitField0 |= 512;
                                owner = codedInput.readBytes();
                                continue;
                            }
                            case 90: {
                                bitField0 |= 1024;
                                region = codedInput.readBytes();
                                continue;
                            }
                            case 98: {
                                bitField0 |= 2048;
                                locale = codedInput.readBytes();
                                continue;
                            }
                            // 104 = 13 << 3 | 0 is field 13, count, a varint.
                            case 104: {
                                bitField0 |= 4096;
                                count = codedInput.readInt32();
                                continue;
                            }
                            // 112 = 14 << 3 | 0 is field 14, flag, a varint.
                            case 112: {
                                bitField0 |= 8192;
                                flag = codedInput.readBool();
                                continue;
                            }
                        }
                        // unknown tag: stop once it cannot be skipped
                        if (!parseUnknownField(codedInput, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    // Runs after a successful parse and after a failed one alike.
                    makeExtensionsImmutable();
                }
            }

            /**
             * The byte argument only picks this overload and is ignored. It lets PARSER reach the
             * private constructor.
             */
            Detail(com.google.protobuf.CodedInputStream codedInput,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry,
                    byte unused)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                this(codedInput, extensionRegistry);
            }

            /**
             * This path does not call initFields; buildPartial assigns every field itself.
             */
            private Detail(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            Detail(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
                this(builder);
            }

            private Detail() {
            }

            public static Detail getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Detail.Builder newBuilder() {
                return new Detail.Builder();
            }

            /**
             * Starts from an empty builder and copies only the fields that are marked present in
             * prototype.
             */
            public static Detail.Builder newBuilder(Detail prototype) {
                return newBuilder().mergeFrom(prototype);
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
                return newBuilder().mergeFrom(this);
            }

            @Override
            public final Parser<Report.Detail> getParserForType() {
                return PARSER;
            }

            // String fields are stored as either String or bytes; converts to bytes once and caches it.
            private com.google.protobuf.ByteString getTitleBytes() {
                Object ref = title;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    title = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * Same as getTitleBytes, for field 2. The remaining get...Bytes methods repeat it for
             * fields 3 to 12.
             */
            private com.google.protobuf.ByteString getSummaryBytes() {
                Object ref = summary;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    summary = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getAuthorBytes() {
                Object ref = author;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    author = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getSourceBytes() {
                Object ref = source;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    source = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getPathBytes() {
                Object ref = path;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    path = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getHashBytes() {
                Object ref = hash;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    hash = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getTypeBytes() {
                Object ref = type;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    type = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getVersionBytes() {
                Object ref = version;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    version = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getLabelBytes() {
                Object ref = label;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    label = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getOwnerBytes() {
                Object ref = owner;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    owner = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getRegionBytes() {
                Object ref = region;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    region = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getLocaleBytes() {
                Object ref = locale;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    locale = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * The twelve string fields start as "" and the scalars as 0 and false. Without this,
             * the Object fields would stay null.
             */
            private void initFields() {
                title = "";
                summary = "";
                author = "";
                source = "";
                path = "";
                hash = "";
                type = "";
                version = "";
                label = "";
                owner = "";
                region = "";
                locale = "";
                count = 0;
                flag = false;
            }

            @Override
            public final boolean isInitialized() {
                // -1 means not yet computed. Because nothing here can fail, the cached value is
                // always 1.
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized != -1) {
                    return isInitialized == 1;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws IOException {
                // Computes and caches the size before any bytes are written. Fields are then
                // written in ascending field number order, and only when their presence bit is
                // set.
                getSerializedSize();
                if ((bitField0 & 1) == 1) {
                    output.writeBytes(1, getTitleBytes());
                }
                if ((bitField0 & 2) == 2) {
                    output.writeBytes(2, getSummaryBytes());
                }
                if ((bitField0 & 4) == 4) {
                    output.writeBytes(3, getAuthorBytes());
                }
                if ((bitField0 & 8) == 8) {
                    output.writeBytes(4, getSourceBytes());
                }
                if ((bitField0 & 16) == 16) {
                    output.writeBytes(5, getPathBytes());
                }
                if ((bitField0 & 32) == 32) {
                    output.writeBytes(6, getHashBytes());
                }
                if ((bitField0 & 64) == 64) {
                    output.writeBytes(7, getTypeBytes());
                }
                if ((bitField0 & 128) == 128) {
                    output.writeBytes(8, getVersionBytes());
                }
                if ((bitField0 & 256) == 256) {
                    output.writeBytes(9, getLabelBytes());
                }
                if ((bitField0 & 512) == 512) {
                    output.writeBytes(10, getOwnerBytes());
                }
                if ((bitField0 & 1024) == 1024) {
                    output.writeBytes(11, getRegionBytes());
                }
                if ((bitField0 & 2048) == 2048) {
                    output.writeBytes(12, getLocaleBytes());
                }
                if ((bitField0 & 4096) == 4096) {
                    // Field 13 is written only when bit 4096 is set, so an explicitly set 0 is
                    // still sent.
                    output.writeInt32(13, count);
                }
                if ((bitField0 & 8192) == 8192) {
                    output.writeBool(14, flag);
                }
            }

            @Override
            public final int getSerializedSize() {
                // -1 marks the size as not yet computed. After the first call the cached value is
                // returned, so the presence bits and values must not change once the size has been
                // taken.
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((bitField0 & 1) == 1) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getTitleBytes());
                }
                if ((bitField0 & 2) == 2) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getSummaryBytes());
                }
                if ((bitField0 & 4) == 4) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getAuthorBytes());
                }
                if ((bitField0 & 8) == 8) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getSourceBytes());
                }
                if ((bitField0 & 16) == 16) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getPathBytes());
                }
                if ((bitField0 & 32) == 32) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getHashBytes());
                }
                if ((bitField0 & 64) == 64) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getTypeBytes());
                }
                if ((bitField0 & 128) == 128) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getVersionBytes());
                }
                if ((bitField0 & 256) == 256) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getLabelBytes());
                }
                if ((bitField0 & 512) == 512) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getOwnerBytes());
                }
                if ((bitField0 & 1024) == 1024) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getRegionBytes());
                }
                if ((bitField0 & 2048) == 2048) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getLocaleBytes());
                }
                if ((bitField0 & 4096) == 4096) {
                    // Counted only when bit 4096 is set, so size and writeTo agree on the same
                    // fields.
                    size += com.google.protobuf.CodedOutputStream.computeInt32Size(13, count);
                }
                if ((bitField0 & 8192) == 8192) {
                    size += com.google.protobuf.CodedOutputStream.computeBoolSize(14, flag);
                }
                memoizedSerializedSize = size;
                return size;
            }

            static {
                // Gives the shared default instance "" and zero values in place of nulls. Its
                // bitField0 stays 0, so it reports no field as present.
                DEFAULT_INSTANCE.initFields();
            }

            /**
             * The builder's fields start with the same defaults as initFields, and its presence
             * bits follow the same layout as Detail's.
             */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Detail, Builder>
                    implements
                    DetailOrBuilder2 {

                public int bitField0;

                private boolean flag;

                private int count;

                public Object locale = "";

                public Object region = "";

                public Object owner = "";

                public Object label = "";

                public Object version = "";

                public Object type = "";

                public Object hash = "";

                public Object path = "";

                public Object source = "";

                public Object author = "";

                public Object summary = "";

                public Object title = "";

                private Builder() {
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream codedInput,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return mergeFrom18(codedInput, extensionRegistry);
                }

                // merges whatever was parsed, even when parsing fails part-way
                private Builder mergeFrom18(com.google.protobuf.CodedInputStream codedInput,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    Report.Detail parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(codedInput, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsedMessage = (Detail) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                private Builder clear2() {
                    super.clear();
                    title = "";
                    // Each mask is the complement of one presence bit: -2 = ~1, -3 = ~2, and so on
                    // up to -8193 = ~8192. Together they clear all fourteen bits and leave any
                    // higher bits as they were.
                    int bitField0_ = bitField0;
                    bitField0_ &= -2;
                    summary = "";
                    bitField0_ &= -3;
                    author = "";
                    bitField0_ &= -5;
                    source = "";
                    bitField0_ &= -9;
                    path = "";
                    bitField0_ &= -17;
                    hash = "";
                    bitField0_ &= -33;
                    type = "";
                    bitField0_ &= -65;
                    version = "";
                    bitField0_ &= -129;
                    label = "";
                    bitField0_ &= -257;
                    owner = "";
                    bitField0_ &= -513;
                    region = "";
                    bitField0_ &= -1025;
                    locale = "";
                    bitField0_ &= -2049;
                    count = 0;
                    bitField0_ &= -4097;
                    flag = false;
                    bitField0_ &= -8193;
                    bitField0 = bitField0_;
                    return this;
                }

                private Builder clone2() {
                    // Goes through buildPartial and then mergeFrom, so the copy only receives
                    // fields whose presence bit is set; a public field assigned without its bit is
                    // dropped.
                    return new Detail.Builder().mergeFrom(buildPartial());
                }

                @Override
                public final Builder clear() {
                    return clear2();
                }

                public final Detail.Builder setCount(int value) {
                    // Setting the bit marks the field present even when value is 0.
                    bitField0 |= 4096;
                    count = value;
                    return this;
                }

                public final Detail.Builder setFlag(boolean value) {
                    // Setting the bit marks the field present even when value is false.
                    bitField0 |= 8192;
                    flag = value;
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public final Builder mergeFrom(com.google.protobuf.CodedInputStream codedInput,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return mergeFrom18(codedInput, extensionRegistry);
                }

                public final Detail buildDetail() {
                    Detail result = buildPartial();
                    // Never throws here, because isInitialized on Detail always returns true.
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public final Detail buildPartial() {
                    // Every value is copied whether or not its bit is set. Only the presence bits
                    // decide what the result writes and what it reports as set.
                    Detail result = new Detail(this, (byte) 0);
                    int bitField0_ = bitField0;
                    int to_bitField0_ = 0;
                    if ((bitField0_ & 1) == 1) {
                        to_bitField0_ |= 1;
                    }
                    // The result gets the same reference the builder holds, either a String or a
                    // byte form.
                    result.title = title;
                    if ((bitField0_ & 2) == 2) {
                        to_bitField0_ |= 2;
                    }
                    result.summary = summary;
                    if ((bitField0_ & 4) == 4) {
                        to_bitField0_ |= 4;
                    }
                    result.author = author;
                    if ((bitField0_ & 8) == 8) {
                        to_bitField0_ |= 8;
                    }
                    result.source = source;
                    if ((bitField0_ & 16) == 16) {
                        to_bitField0_ |= 16;
                    }
                    result.path = path;
                    if ((bitField0_ & 32) == 32) {
                        to_bitField0_ |= 32;
                    }
                    result.hash = hash;
                    if ((bitField0_ & 64) == 64) {
                        to_bitField0_ |= 64;
                    }
                    result.type = type;
                    if ((bitField0_ & 128) == 128) {
                        to_bitField0_ |= 128;
                    }
                    result.version = version;
                    if ((bitField0_ & 256) == 256) {
                        to_bitField0_ |= 256;
                    }
                    result.label = label;
                    if ((bitField0_ & 512) == 512) {
                        to_bitField0_ |= 512;
                    }
                    result.owner = owner;
                    if ((bitField0_ & 1024) == 1024) {
                        to_bitField0_ |= 1024;
                    }
                    result.region = region;
                    if ((bitField0_ & 2048) == 2048) {
                        to_bitField0_ |= 2048;
                    }
                    result.locale = locale;
                    if ((bitField0_ & 4096) == 4096) {
                        to_bitField0_ |= 4096;
                    }
                    result.count = count;
                    if ((bitField0_ & 8192) == 8192) {
                        to_bitField0_ |= 8192;
                    }
                    result.flag = flag;
                    // Only bits 1 through 8192 are carried over; any other bit in the builder's
                    // bitField0 is dropped.
                    result.bitField0 = to_bitField0_;
                    return result;
                }

                /**
                 * Overwrites only the fields that are present in other; the builder keeps its own
                 * value for every other field. Merging the shared default instance is skipped
                 * outright, since it has no fields present.
                 */
                public final Detail.Builder mergeFrom(Report.Detail other) {
                    // Compares by identity; an equal but separate empty instance goes through the
                    // checks below and changes nothing.
                    if (other == getDefaultInstance()) {
                        return this;
                    }
                    if ((other.bitField0 & 1) == 1) {
                        bitField0 |= 1;
                        title = other.title;
                    }
                    if ((other.bitField0 & 2) == 2) {
                        bitField0 |= 2;
                        summary = other.summary;
                    }
                    if ((other.bitField0 & 4) == 4) {
                        bitField0 |= 4;
                        author = other.author;
                    }
                    if ((other.bitField0 & 8) == 8) {
                        bitField0 |= 8;
                        source = other.source;
                    }
                    if ((other.bitField0 & 16) == 16) {
                        bitField0 |= 16;
                        path = other.path;
                    }
                    if ((other.bitField0 & 32) == 32) {
                        bitField0 |= 32;
                        hash = other.hash;
                    }
                    if ((other.bitField0 & 64) == 64) {
                        bitField0 |= 64;
                        type = other.type;
                    }
                    if ((other.bitField0 & 128) == 128) {
                        bitField0 |= 128;
                        version = other.version;
                    }
                    if ((other.bitField0 & 256) == 256) {
                        bitField0 |= 256;
                        label = other.label;
                    }
                    if ((other.bitField0 & 512) == 512) {
                        bitField0 |= 512;
                        owner = other.owner;
                    }
                    if ((other.bitField0 & 1024) == 1024) {
                        bitField0 |= 1024;
                        region = other.region;
                    }
                    if ((other.bitField0 & 2048) == 2048) {
                        bitField0 |= 2048;
                        locale = other.locale;
                    }
                    if ((other.bitField0 & 4096) == 4096) {
                        // Goes through the setter, which sets bit 4096 just like the direct
                        // assignments above.
                        setCount(other.count);
                    }
                    if ((other.bitField0 & 8192) == 8192) {
                        setFlag(other.flag);
                    }
                    return this;
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                    return clone2();
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return clone2();
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                    return buildDetail();
                }

                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return clone2();
                }

                @Override
                public final Builder clone() {
                    return clone2();
                }

                @Override
                public final Detail getDefaultInstanceForType() {
                    return Detail.getDefaultInstance();
                }
            }

            @Override
            public final Detail getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final Builder newBuilderForType() {
                return newBuilder();
            }
        }

        public interface DetailOrBuilder2 extends
                com.google.protobuf.MessageLiteOrBuilder {
        }

        /**
         * Shared instance created with the no-arg constructor.
         */
        private static final Report DEFAULT_INSTANCE2 = new Report();

        private byte memoizedIsInitialized3 = -1;

        private int memoizedSerializedSize3 = -1;

        private com.google.protobuf.LazyStringList unknownFields;

        Summary summary_;

        int bitField0_;

        private LazyStringList tags_;

        Detail detail_;

        Info info_;

        public interface SummaryOrBuilder extends
            MessageLiteOrBuilder {
        }

        /**
         * All nine fields are optional. bitField0_ records which ones were set, from bit 0x1 for field
         * 1 to 0x100 for field 9.
         */
        public static final class Info extends
            GeneratedMessageLite
            implements InfoOrBuilder {

            public static Parser<Info> PARSER = new AbstractParser() {
              @Override
              public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
                return new Info(input, extensionRegistry, (byte) 0);
              }
            };

            private static final Info defaultInstance = new Info();

            private byte memoizedIsInitialized = -1;

            private int memoizedSerializedSize = -1;

            int bitField0_;

            boolean enabled_;

            private Object comment_;

            private Object source_;

            private Object path_;

            private Object value_;

            private Object label_;

            private Object name_;

            int code_;

            int type_;

            static {
              // The no-argument constructor leaves every field unset, so without this call the default
              // instance's string fields would be null rather than "".
              defaultInstance.initFields();
            }

            private Info() {}

            private Info(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              initFields();
              try {
                boolean done = false;
                while (!done) {
                  int tag = input.readTag();
                  // For example, 8 is field 1 as a varint, 26 is field 3 length-delimited, and 72 is
                  // field 9 as a varint. Each case sets its has-bit, so the field is written back even
                  // when the value read equals the default.
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    case 8:
                      bitField0_ |= 0x1;
                      type_ = input.readInt32();
                      break;
                    case 16:
                      bitField0_ |= 0x2;
                      code_ = input.readInt32();
                      break;
                    case 26:
                      bitField0_ |= 0x4;
                      name_ = input.readBytes();
                      break;
                    case 34:
                      bitField0_ |= 0x8;
                      label_ = input.readBytes();
                      break;
                    case 42:
                      bitField0_ |= 0x10;
                      value_ = input.readBytes();
                      break;
                    case 50:
                      bitField0_ |= 0x20;
                      path_ = input.readBytes();
                      break;
                    case 58:
                      bitField0_ |= 0x40;
                      source_ = input.readBytes();
                      break;
                    case 66:
                      bitField0_ |= 0x80;
                      comment_ = input.readBytes();
                      break;
                    case 72:
                      bitField0_ |= 0x100;
                      enabled_ = input.readBool();
                      break;
                    default:
                      // A false return ends parsing just as tag 0 does. Otherwise the unknown field is
                      // consumed and the loop continues.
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
                makeExtensionsImmutable();
              }
            }

            /**
             * The byte argument is ignored. It only gives the parser a distinct package-visible
             * constructor to call.
             */
            Info(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte noInit)
                throws InvalidProtocolBufferException {
              this(input, extensionRegistry);
            }

            private Info(GeneratedMessageLite.Builder builder) {
              super(builder);
            }

            Info(GeneratedMessageLite.Builder builder, byte noInit) {
              this(builder);
            }

            public static Builder newBuilder(Info prototype) {
              return Builder.create().mergeFrom(prototype);
            }

            public static Info getDefaultInstance() {
              return defaultInstance;
            }

            public static Builder newBuilder() {
              return Builder.create();
            }

            public final Builder newBuilderForType() {
              return newBuilder();
            }

            public final Info getDefaultInstanceForType() {
              return defaultInstance;
            }

            // String fields hold either a String or its cached UTF-8 ByteString.
            private ByteString getNameBytes() {
              Object ref = name_;
              if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                name_ = bytes;
                return bytes;
              }
              return (ByteString) ref;
            }

            private ByteString getLabelBytes() {
              Object ref = label_;
              if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                label_ = bytes;
                return bytes;
              }
              return (ByteString) ref;
            }

            private ByteString getValueBytes() {
              Object ref = value_;
              if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                value_ = bytes;
                return bytes;
              }
              return (ByteString) ref;
            }

            private ByteString getPathBytes() {
              Object ref = path_;
              if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                path_ = bytes;
                return bytes;
              }
              return (ByteString) ref;
            }

            private ByteString getSourceBytes() {
              Object ref = source_;
              if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                source_ = bytes;
                return bytes;
              }
              return (ByteString) ref;
            }

            private ByteString getCommentBytes() {
              Object ref = comment_;
              if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                comment_ = bytes;
                return bytes;
              }
              return (ByteString) ref;
            }

            private void initFields() {
              type_ = 0;
              code_ = 0;
              name_ = "";
              label_ = "";
              value_ = "";
              path_ = "";
              source_ = "";
              comment_ = "";
              enabled_ = false;
            }

            @Override
            public final Parser<Info> getParserForType() {
              return PARSER;
            }

            @Override
            public final int getSerializedSize() {
              // -1 means the size has not been computed yet. The cached size is never invalidated, so
              // fields must not change after the first call. Computing it also replaces String field
              // values with ByteStrings through the get...Bytes methods.
              int size = memoizedSerializedSize;
              if (size != -1) {
                return size;
              }
              size = 0;
              // Only fields whose has-bit is set are counted. Bits 0x1 through 0x100 follow field
              // numbers 1 through 9.
              if ((bitField0_ & 0x1) == 0x1) {
                size += CodedOutputStream.computeInt32Size(1, type_);
              }
              if ((bitField0_ & 0x2) == 0x2) {
                size += CodedOutputStream.computeInt32Size(2, code_);
              }
              if ((bitField0_ & 0x4) == 0x4) {
                size += CodedOutputStream.computeBytesSize(3, getNameBytes());
              }
              if ((bitField0_ & 0x8) == 0x8) {
                size += CodedOutputStream.computeBytesSize(4, getLabelBytes());
              }
              if ((bitField0_ & 0x10) == 0x10) {
                size += CodedOutputStream.computeBytesSize(5, getValueBytes());
              }
              if ((bitField0_ & 0x20) == 0x20) {
                size += CodedOutputStream.computeBytesSize(6, getPathBytes());
              }
              if ((bitField0_ & 0x40) == 0x40) {
                size += CodedOutputStream.computeBytesSize(7, getSourceBytes());
              }
              if ((bitField0_ & 0x80) == 0x80) {
                size += CodedOutputStream.computeBytesSize(8, getCommentBytes());
              }
              if ((bitField0_ & 0x100) == 0x100) {
                size += CodedOutputStream.computeBoolSize(9, enabled_);
              }
              memoizedSerializedSize = size;
              return size;
            }

            /**
             * This message has no required fields, so the answer is always true. It is cached in
             * memoizedIsInitialized anyway.
             */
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
            public final MessageLite.Builder toBuilder() {
              return Builder.create().mergeFrom(this);
            }

            @Override
            public final void writeTo(CodedOutputStream output) throws IOException {
              // This is called first for its side effects: it caches the size and leaves the string
              // fields as ByteStrings, so the writes below reuse them.
              getSerializedSize();
              if ((bitField0_ & 0x1) == 0x1) {
                output.writeInt32(1, type_);
              }
              if ((bitField0_ & 0x2) == 0x2) {
                output.writeInt32(2, code_);
              }
              if ((bitField0_ & 0x4) == 0x4) {
                output.writeBytes(3, getNameBytes());
              }
              if ((bitField0_ & 0x8) == 0x8) {
                output.writeBytes(4, getLabelBytes());
              }
              if ((bitField0_ & 0x10) == 0x10) {
                output.writeBytes(5, getValueBytes());
              }
              if ((bitField0_ & 0x20) == 0x20) {
                output.writeBytes(6, getPathBytes());
              }
              if ((bitField0_ & 0x40) == 0x40) {
                output.writeBytes(7, getSourceBytes());
              }
              if ((bitField0_ & 0x80) == 0x80) {
                output.writeBytes(8, getCommentBytes());
              }
              if ((bitField0_ & 0x100) == 0x100) {
                output.writeBool(9, enabled_);
              }
            }

            public static final class Builder extends
                GeneratedMessageLite.Builder<Info, Builder>
                implements InfoOrBuilder {

                public int bitField0_;

                private int type_;

                private int code_;

                private boolean enabled_;

                /**
                 * These initial values match initFields, so an untouched builder builds a message equal to
                 * the default instance.
                 */
                public Object name_ = "";

                public Object label_ = "";

                public Object value_ = "";

                public Object path_ = "";

                public Object source_ = "";

                public Object comment_ = "";

                private Builder() {}

                /**
                 * If parsing fails, the finally block still merges whatever was read before rethrowing.
                 * The builder therefore keeps the fields read before the error.
                 */
                private Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  Info parsedMessage = null;
                  try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                  } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Info) e.getUnfinishedMessage();
                    throw e;
                  } finally {
                    if (parsedMessage != null) {
                      mergeFrom(parsedMessage);
                    }
                  }
                  return this;
                }

                static Builder create() {
                  return new Builder();
                }

                /**
                 * Each field is reset to the same default that initFields uses and its has-bit is cleared,
                 * so a following build writes nothing.
                 */
                private Builder clearFields() {
                  super.clear();
                  type_ = 0;
                  bitField0_ &= ~0x1;
                  code_ = 0;
                  bitField0_ &= ~0x2;
                  name_ = "";
                  bitField0_ &= ~0x4;
                  label_ = "";
                  bitField0_ &= ~0x8;
                  value_ = "";
                  bitField0_ &= ~0x10;
                  path_ = "";
                  bitField0_ &= ~0x20;
                  source_ = "";
                  bitField0_ &= ~0x40;
                  comment_ = "";
                  bitField0_ &= ~0x80;
                  enabled_ = false;
                  bitField0_ &= ~0x100;
                  return this;
                }

                /**
                 * The copy goes through a partial build, so a clone keeps exactly the fields whose
                 * has-bits are set.
                 */
                private Builder copy() {
                  return new Builder().mergeFrom(buildPartial());
                }

                @Override
                public final Builder clear() {
                  return clearFields();
                }

                public final Info getDefaultInstanceForType() {
                  return Info.getDefaultInstance();
                }

                public final Builder setType(int value) {
                  bitField0_ |= 0x1;
                  type_ = value;
                  return this;
                }

                /**
                 * Only fields whose has-bit is set in other are copied, so unset fields never overwrite
                 * values already held here. Merging the default instance returns at once. String fields
                 * are shared by reference.
                 */
                public final Builder mergeFrom(Info other) {
                  if (other == Info.getDefaultInstance()) {
                    return this;
                  }
                  if ((other.bitField0_ & 0x1) == 0x1) {
                    setType(other.type_);
                  }
                  if ((other.bitField0_ & 0x2) == 0x2) {
                    setCode(other.code_);
                  }
                  if ((other.bitField0_ & 0x4) == 0x4) {
                    bitField0_ |= 0x4;
                    name_ = other.name_;
                  }
                  if ((other.bitField0_ & 0x8) == 0x8) {
                    bitField0_ |= 0x8;
                    label_ = other.label_;
                  }
                  if ((other.bitField0_ & 0x10) == 0x10) {
                    bitField0_ |= 0x10;
                    value_ = other.value_;
                  }
                  if ((other.bitField0_ & 0x20) == 0x20) {
                    bitField0_ |= 0x20;
                    path_ = other.path_;
                  }
                  if ((other.bitField0_ & 0x40) == 0x40) {
                    bitField0_ |= 0x40;
                    source_ = other.source_;
                  }
                  if ((other.bitField0_ & 0x80) == 0x80) {
                    bitField0_ |= 0x80;
                    comment_ = other.comment_;
                  }
                  if ((other.bitField0_ & 0x100) == 0x100) {
                    setEnabled(other.enabled_);
                  }
                  return this;
                }

                public final Builder setEnabled(boolean value) {
                  bitField0_ |= 0x100;
                  enabled_ = value;
                  return this;
                }

                public final Builder setCode(int value) {
                  bitField0_ |= 0x2;
                  code_ = value;
                  return this;
                }

                @Override
                public final MessageLite build() {
                  return buildInfo();
                }

                /**
                 * Info.isInitialized always returns true, so this check never throws here.
                 */
                public final Info buildInfo() {
                  Info result = buildPartial();
                  if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                  }
                  return result;
                }

                @Override
                public final Builder clone() {
                  return copy();
                }

                /**
                 * Values are copied whether or not they are set, and only the has-bits are filtered. A
                 * cleared field therefore carries its default with no bit and is not written.
                 */
                public final Info buildPartial() {
                  Info result = new Info(this, (byte) 0);
                  int fromBitField0 = bitField0_;
                  int toBitField0 = 0;
                  if ((fromBitField0 & 0x1) == 0x1) {
                    toBitField0 |= 0x1;
                  }
                  result.type_ = type_;
                  if ((fromBitField0 & 0x2) == 0x2) {
                    toBitField0 |= 0x2;
                  }
                  result.code_ = code_;
                  if ((fromBitField0 & 0x4) == 0x4) {
                    toBitField0 |= 0x4;
                  }
                  result.name_ = name_;
                  if ((fromBitField0 & 0x8) == 0x8) {
                    toBitField0 |= 0x8;
                  }
                  result.label_ = label_;
                  if ((fromBitField0 & 0x10) == 0x10) {
                    toBitField0 |= 0x10;
                  }
                  result.value_ = value_;
                  if ((fromBitField0 & 0x20) == 0x20) {
                    toBitField0 |= 0x20;
                  }
                  result.path_ = path_;
                  if ((fromBitField0 & 0x40) == 0x40) {
                    toBitField0 |= 0x40;
                  }
                  result.source_ = source_;
                  if ((fromBitField0 & 0x80) == 0x80) {
                    toBitField0 |= 0x80;
                  }
                  result.comment_ = comment_;
                  if ((fromBitField0 & 0x100) == 0x100) {
                    toBitField0 |= 0x100;
                  }
                  result.enabled_ = enabled_;
                  result.bitField0_ = toBitField0;
                  return result;
                }

                @Override
                public final boolean isInitialized() {
                  return true;
                }

                @Override
                public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  return mergeFromInput(input, extensionRegistry);
                }
            }
        }

        public interface InfoOrBuilder extends
            MessageLiteOrBuilder {
        }

        @Override
        public final Report getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    public interface ChangeOrBuilder extends
        MessageLiteOrBuilder {
    }

    public interface ComponentOrBuilder extends
        MessageLiteOrBuilder {
    }

    /**
     * Instances come from parseFrom or PARSER. After parsing, every repeated field that received
     * data is a read-only list.
     */
    public static final class AppChangeEvent extends
        GeneratedMessageLite
        implements AppChangeEventOrBuilder {

        public interface ElementOrBuilder extends
            MessageLiteOrBuilder {
        }

        public interface RecordOrBuilder extends
            MessageLiteOrBuilder {
        }

        public interface EntryOrBuilder extends
            MessageLiteOrBuilder {
        }

        /**
         * The wire numbers are 0 to 2. INSTALL is also the value a parsed event holds when field 28 is
         * absent or unknown.
         */
        public enum ChangeType implements Internal.EnumLite {

            INSTALL(0),
            REMOVE(1),
            UPDATE(2);

            private static Internal.EnumLiteMap<ChangeType> internalValueMap =
                new Internal.EnumLiteMap<ChangeType>() {
                  @Override
                  public ChangeType findValueByNumber(int number) {
                    return ChangeType.valueOf(number);
                  }
                };

            private final int value;

            ChangeType(int value) {
              this.value = value;
            }

            /**
             * This returns null for any number outside 0 to 2, so callers must check the result, as the
             * parser does for tag 224.
             */
            public static ChangeType valueOf(int value) {
              switch (value) {
                case 0:
                  return INSTALL;
                case 1:
                  return REMOVE;
                case 2:
                  return UPDATE;
                default:
                  return null;
              }
            }

            @Override
            public final int getNumber() {
              return value;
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
        }

        public static Parser<AppChangeEvent> PARSER = new AbstractParser() {
          @Override
          public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new AppChangeEvent(input, extensionRegistry, (byte) 0);
          }
        };

        private static final AppChangeEvent defaultInstance = new AppChangeEvent();

        private int codesMemoizedSerializedSize = -1;

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;


        static {
          defaultInstance.initFields();
        }

        private AppChangeEvent() {}

        private AppChangeEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // initFields runs first so that absent fields read as their defaults instead of null.
          initFields();
          // mutableBitField0 tracks which repeated lists this parse has replaced with its own
          // ArrayList. It is separate from bitField0_, even though values such as 0x4000 and 0x8000
          // appear in both with different meanings.
          int mutableBitField0 = 0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 ends the loop. Every other tag is the field number << 3 | wire type, for
                // example 48 = 6 << 3 | 0 and 210 = 26 << 3 | 2.
                case 0:
                  done = true;
                  break;
                // Tags 10, 18 and 26 are fields 1, 2 and 3, each a length-delimited nested message.
                // Every occurrence appends, so repeats accumulate rather than replace.
                case 10: {
                  // The first occurrence swaps the immutable empty default for a private ArrayList.
                  // Adding to the default directly would throw.
                  if ((mutableBitField0 & 0x4000) != 0x4000) {
                    resources = new ArrayList<AppInfo2>();
                    mutableBitField0 |= 0x4000;
                  }
                  resources.add(input.readMessage(AppInfo2.PARSER, extensionRegistry));
                  break;
                }
                case 18: {
                  if ((mutableBitField0 & 0x8000) != 0x8000) {
                    entries = new ArrayList<ManifestEntry>();
                    mutableBitField0 |= 0x8000;
                  }
                  entries.add(input.readMessage(ManifestEntry.PARSER, extensionRegistry));
                  break;
                }
                case 26: {
                  if ((mutableBitField0 & 0x10000) != 0x10000) {
                    components = new ArrayList<ComponentInfo>();
                    mutableBitField0 |= 0x10000;
                  }
                  components.add(input.readMessage(ComponentInfo.PARSER, extensionRegistry));
                  break;
                }
                case 32: {
                  if ((mutableBitField0 & 0x20000) != 0x20000) {
                    codes = new ArrayList<Integer>();
                    mutableBitField0 |= 0x20000;
                  }
                  codes.add(input.readInt32());
                  break;
                }
                // Tag 34 is field 4 with wire type 2 (4 << 3 | 2). Its values go into the same list as
                // tag 32, so unpacked and packed runs may be mixed in one message and all of them
                // accumulate.
                case 34: {
                  // Packed encoding of the same repeated field.
                  int limit = input.pushLimit(input.readRawVarint32());
                  // The list is created only when input.getBytesUntilLimit() is positive. An empty packed run therefore
                  // keeps the shared empty default and leaves bit 0x20000 clear.
                  if ((mutableBitField0 & 0x20000) != 0x20000 && input.getBytesUntilLimit() > 0) {
                    codes = new ArrayList<Integer>();
                    mutableBitField0 |= 0x20000;
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    codes.add(Integer.valueOf(input.readInt32()));
                  }
                  // This must come after the loop and must receive the value that input.pushLimit returned for
                  // this run.
                  input.popLimit(limit);
                  break;
                }
                case 42: {
                  if ((mutableBitField0 & 0x40000) != 0x40000) {
                    labels = new LazyStringArrayList();
                    mutableBitField0 |= 0x40000;
                  }
                  labels.add(input.readBytes());
                  break;
                }
                case 48:
                  bitField0 |= 0x1;
                  status = input.readInt32();
                  break;
                case 56:
                  bitField0 |= 0x2;
                  count = input.readInt32();
                  break;
                case 66:
                  bitField0 |= 0x4;
                  packageName = input.readBytes();
                  break;
                case 72:
                  bitField0 |= 0x8;
                  installedAt = input.readInt64();
                  break;
                case 80:
                  bitField0 |= 0x10;
                  timeout = input.readInt32();
                  break;
                case 88:
                  bitField0 |= 0x20;
                  retries = input.readInt32();
                  break;
                case 96:
                  bitField0 |= 0x40;
                  level = input.readInt32();
                  break;
                // 128 = 16 << 3 | 0. Field numbers jump from 12 to 16 here, and 184 and 200 are fields
                // 23 and 25.
                case 128:
                  bitField0 |= 0x80;
                  enabled = input.readBool();
                  break;
                case 136:
                  bitField0 |= 0x100;
                  flags = input.readInt32();
                  break;
                case 184:
                  bitField0 |= 0x200;
                  timestamp = input.readInt64();
                  break;
                case 200:
                  bitField0 |= 0x400;
                  sizeBytes = input.readInt64();
                  break;
                case 210:
                  bitField0 |= 0x800;
                  summary = input.readBytes();
                  break;
                case 216:
                  bitField0 |= 0x1000;
                  forced = input.readBool();
                  break;
                case 224: {
                  // Unknown enum numbers are dropped.
                  ChangeType value = ChangeType.valueOf(input.readEnum());
                  // When the number is unknown, has-bit 0x2000 stays clear and changeType_ keeps
                  // INSTALL from initFields.
                  if (value != null) {
                    bitField0 |= 0x2000;
                    changeType = value;
                  }
                  break;
                }
                case 232:
                  bitField0 |= 0x4000;
                  priority = input.readInt32();
                  break;
                case 240:
                  bitField0 |= 0x8000;
                  revision = input.readInt32();
                  break;
                // Field numbers with no case here, such as 13 to 15 or 18 to 22, land in this branch.
                // A false return from parseUnknownField ends the loop the same way tag 0 does.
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
            // This runs even when parsing fails, so the unfinished message attached to the exception
            // also exposes only read-only lists. Lists that were never replaced still point at the
            // shared empty defaults and are left as they are.
            if ((mutableBitField0 & 0x4000) == 0x4000) {
              resources = Collections.unmodifiableList(resources);
            }
            if ((mutableBitField0 & 0x8000) == 0x8000) {
              entries = Collections.unmodifiableList(entries);
            }
            if ((mutableBitField0 & 0x10000) == 0x10000) {
              components = Collections.unmodifiableList(components);
            }
            if ((mutableBitField0 & 0x20000) == 0x20000) {
              codes = Collections.unmodifiableList(codes);
            }
            if ((mutableBitField0 & 0x40000) == 0x40000) {
              labels = new UnmodifiableLazyStringList(labels);
            }
            makeExtensionsImmutable();
          }
        }

        AppChangeEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte noInit)
            throws InvalidProtocolBufferException {
          this(input, extensionRegistry);
        }

        private AppChangeEvent(GeneratedMessageLite.Builder builder) {
          super(builder);
        }

        AppChangeEvent(GeneratedMessageLite.Builder builder, byte noInit) {
          this(builder);
        }

        /**
         * Malformed data raises InvalidProtocolBufferException. Unknown fields are skipped rather than
         * rejected.
         */
        public static AppChangeEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static AppChangeEvent getDefaultInstance() {
          return defaultInstance;
        }

        public static Builder newBuilder() {
          return new Builder();
        }

        // String fields hold either a String or its cached UTF-8 ByteString.
        private ByteString getPackageNameBytes() {
          Object ref = packageName;
          if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            packageName = bytes;
            return bytes;
          }
          return (ByteString) ref;
        }

        private void initFields() {
          status = 0;
          count = 0;
          packageName = "";
          installedAt = 0L;
          timeout = 0;
          retries = 0;
          level = 0;
          enabled = false;
          flags = 0;
          timestamp = 0L;
          sizeBytes = 0L;
          summary = "";
          forced = false;
          changeType = ChangeType.INSTALL;
          resources = Collections.emptyList();
          entries = Collections.emptyList();
          components = Collections.emptyList();
          codes = Collections.emptyList();
          labels = LazyStringArrayList.EMPTY;
          priority = 0;
          revision = 0;
        }

        /**
         * records_ is never null, because initFields sets the empty default and parsing replaces it
         * only with a list of parsed records.
         */
        public final int getRecordCount() {
          return entries.size();
        }

        private static final AppChangeEvent DEFAULT_INSTANCE =
              new AppChangeEvent();

        int bitField0;

        int revision;

        public int priority;

        ChangeType changeType;

        boolean forced;

        private Object summary;

        private com.google.protobuf.ByteString getSummaryBytes() {
            Object ref = summary;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                summary = b;
                return b;
            }
            return (com.google.protobuf.ByteString) ref;
        }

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

        public List<ManifestEntry> entries;

        private List<AppInfo2> resources;

        public interface ComponentInfoOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface ResourceOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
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
              .computeMessageSize(1, resources.get(i));
          }
          for (int i = 0; i < entries.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(2, entries.get(i));
          }
          for (int i = 0; i < components.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(3, components.get(i));
          }
          {
            int dataSize = 0;
            for (int i = 0; i < codes.size(); i++) {
              dataSize += com.google.protobuf.CodedOutputStream
                .computeInt32SizeNoTag(codes.get(i));
            }
            size += dataSize;
            // An empty packed list is omitted entirely, with no tag and no length, matching writeTo.
            // Otherwise the size is one tag byte plus the length prefix plus the payload. For example,
            // three codes whose encodings total 3 bytes add 3, plus 1 for the tag, plus the size of
            // the length prefix for 3.
            if (!codes.isEmpty()) {
              size += 1;
              size += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }
            // Stored only for writeTo, which needs the packed payload length before writing any
            // element. It is set on every full computation, so an empty list leaves 0 here.
            codesMemoizedSerializedSize = dataSize;
          }
          {
            int dataSize = 0;
            for (int i = 0; i < labels.size(); i++) {
              dataSize += com.google.protobuf.CodedOutputStream.computeBytesSizeNoTag(labels.getByteString(i));
            }
            size += dataSize;
            // Field 5 has a one-byte tag, so each label adds exactly one byte on top of its encoded
            // string.
            size += 1 * labels.size();
          }
          if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(6, status);
          }
          if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(7, count);
          }
          if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(8, getPackageNameBytes());
          }
          if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt64Size(9, installedAt);
          }
          if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(10, timeout);
          }
          if (((bitField0 & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(11, retries);
          }
          if (((bitField0 & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(12, level);
          }
          if (((bitField0 & 0x00000080) == 0x00000080)) {
            size += com.google.protobuf.CodedOutputStream
              .computeBoolSize(16, enabled);
          }
          if (((bitField0 & 0x00000100) == 0x00000100)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(17, flags);
          }
          if (((bitField0 & 0x00000200) == 0x00000200)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt64Size(23, timestamp);
          }
          if (((bitField0 & 0x00000400) == 0x00000400)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt64Size(25, sizeBytes);
          }
          if (((bitField0 & 0x00000800) == 0x00000800)) {
            size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(26, getSummaryBytes());
          }
          if (((bitField0 & 0x00001000) == 0x00001000)) {
            size += com.google.protobuf.CodedOutputStream
              .computeBoolSize(27, forced);
          }
          if (((bitField0 & 0x00002000) == 0x00002000)) {
            // Only read when bit 0x2000 is set; the builder's null check keeps changeType non-null in
            // that case.
            size += com.google.protobuf.CodedOutputStream
              .computeEnumSize(28, changeType.getNumber());
          }
          if (((bitField0 & 0x00004000) == 0x00004000)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(29, priority);
          }
          if (((bitField0 & 0x00008000) == 0x00008000)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(30, revision);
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
          for (int i = 0; i < getRecordCount(); i++) {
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
            output.writeMessage(1, resources.get(i));
          }
          for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(2, entries.get(i));
          }
          for (int i = 0; i < components.size(); i++) {
            output.writeMessage(3, components.get(i));
          }
          // 34 is (4 << 3) | 2, field 4 with the length-delimited wire type. It fits in one byte,
          // which is why getSerializedSize adds only 1 for it.
          if (codes.size() > 0) {
            // Tag of the packed field 4, followed by its length.
            output.writeRawVarint32(34);
            output.writeRawVarint32(codesMemoizedSerializedSize);
          }
          for (int i = 0; i < codes.size(); i++) {
            output.writeInt32NoTag(codes.get(i));
          }
          for (int i = 0; i < labels.size(); i++) {
            output.writeBytes(5, labels.getByteString(i));
          }
          if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(6, status);
          }
          if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(7, count);
          }
          if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeBytes(8, getPackageNameBytes());
          }
          if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeInt64(9, installedAt);
          }
          if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeInt32(10, timeout);
          }
          if (((bitField0 & 0x00000020) == 0x00000020)) {
            output.writeInt32(11, retries);
          }
          if (((bitField0 & 0x00000040) == 0x00000040)) {
            output.writeInt32(12, level);
          }
          if (((bitField0 & 0x00000080) == 0x00000080)) {
            output.writeBool(16, enabled);
          }
          if (((bitField0 & 0x00000100) == 0x00000100)) {
            output.writeInt32(17, flags);
          }
          if (((bitField0 & 0x00000200) == 0x00000200)) {
            output.writeInt64(23, timestamp);
          }
          if (((bitField0 & 0x00000400) == 0x00000400)) {
            output.writeInt64(25, sizeBytes);
          }
          if (((bitField0 & 0x00000800) == 0x00000800)) {
            output.writeBytes(26, getSummaryBytes());
          }
          if (((bitField0 & 0x00001000) == 0x00001000)) {
            output.writeBool(27, forced);
          }
          if (((bitField0 & 0x00002000) == 0x00002000)) {
            output.writeEnum(28, changeType.getNumber());
          }
          if (((bitField0 & 0x00004000) == 0x00004000)) {
            output.writeInt32(29, priority);
          }
          if (((bitField0 & 0x00008000) == 0x00008000)) {
            output.writeInt32(30, revision);
          }
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<AppChangeEvent, Builder> implements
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

            public java.util.List<AppInfo2> resources =
                    java.util.Collections.emptyList();

            public java.util.List<ManifestEntry> entries =
                    java.util.Collections.emptyList();

            public java.util.List<ComponentInfo> components =
                    java.util.Collections.emptyList();

            private java.util.List<Integer> codes =
                    java.util.Collections.emptyList();

            private com.google.protobuf.LazyStringList labels =
                    com.google.protobuf.LazyStringArrayList.EMPTY;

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
              labels = com.google.protobuf.LazyStringArrayList.EMPTY;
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

            public final AppChangeEvent buildPartial() {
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
            public final Builder clear() {
              return clearFields();
            }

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

            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
              return copy();
            }

            public final com.google.protobuf.MessageLite.Builder clone_2() {
              return copy();
            }

            @Override
            public final Builder clone() {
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
                resources = new java.util.ArrayList<AppInfo2>(resources);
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
                entries = new java.util.ArrayList<ManifestEntry>(entries);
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

            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
              return parseRecord(input, extensionRegistry);
            }

            @Override
            public final Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
              return parseRecord(input, extensionRegistry);
            }

            @Override
            public final AppChangeEvent getDefaultInstanceForType() {
                return AppChangeEvent.getDefaultInstance();
            }
        }

        public int status_;

        long timestamp_;

        public interface ChangeOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class ComponentInfo extends com.google.protobuf.GeneratedMessageLite
            implements ChangeOrBuilder {

            private static final ComponentInfo defaultInstance = new ComponentInfo();

            private byte memoizedIsInitialized = -1;

            static {
              // The private no-arg constructor sets no fields, so this block fills in the "" defaults.
              // Without it the default instance would hold nulls.
              defaultInstance.initFields();
            }

            private ComponentInfo() {
            }

    
              private ComponentInfo(com.google.protobuf.CodedInputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws com.google.protobuf.InvalidProtocolBufferException {
                initFields();
                try {
                  boolean done = false;
                  while (!done) {
                    int tag = input.readTag();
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
                      // Tag 10 is field 1 as a length-delimited value (1 << 3 | 2 = 10), and 18 is field 2
                      // (2 << 3 | 2).
                      case 10: {
                        bitField0_ |= 0x00000001;
                        name_ = input.readBytes();
                        break;
                      }
                      case 18: {
                        bitField0_ |= 0x00000002;
                        value_ = input.readBytes();
                        break;
                      }
                    }
                  }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                  throw new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this);
                } finally {
                  makeExtensionsImmutable();
                }
              }

            ComponentInfo(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte ignored)
                throws com.google.protobuf.InvalidProtocolBufferException {
              this(input, extensionRegistry);
            }

            private ComponentInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
              super(builder);
            }

            ComponentInfo(com.google.protobuf.GeneratedMessageLite.Builder builder, byte ignored) {
              this(builder);
            }

    
              public static Parser<ComponentInfo> PARSER =
                  new com.google.protobuf.AbstractParser() {
                public ComponentInfo parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                  return new ComponentInfo(input, extensionRegistry, (byte) 0);
                }
              };

    
              @Override
              public final Parser<ComponentInfo> getParserForType() {
                return PARSER;
              }

    
              int bitField0_;

            private Object name_;

            public final boolean hasName() {
              return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            private Object value_;

    
              private void initFields() {
                name_ = "";
                value_ = "";
              }

            @Override
            public final boolean isInitialized() {
              byte isInitialized = memoizedIsInitialized;
              if (isInitialized != -1) return isInitialized == 1;
    
              if (!hasName()) {
                memoizedIsInitialized = 0;
                return false;
              }
              memoizedIsInitialized = 1;
              return true;
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
              return new ServiceBuilder().mergeFrom(this);
            }

    
              @Override
              public final void writeTo(com.google.protobuf.CodedOutputStream output)
                                  throws IOException {
                getSerializedSize();
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                  output.writeBytes(1, getNameBytes());
                }
                // Each field is written only when its presence bit is set, so an unset value_ is left out
                // rather than sent as an empty string.
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                  output.writeBytes(2, getValueBytes());
                }
              }

    
              private int memoizedSerializedSize = -1;

            @Override
            public final int getSerializedSize() {
              int size = memoizedSerializedSize;
              if (size != -1) return size;
    
              size = 0;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                  .computeBytesSize(1, getNameBytes());
              }
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                  .computeBytesSize(2, getValueBytes());
              }
       
              memoizedSerializedSize = size;
              return size;
            }

      
            public static ComponentInfo getDefaultInstance() {
              return defaultInstance;
            }

            public static ServiceBuilder newBuilder() {
              return new ServiceBuilder();
            }

    
              private com.google.protobuf.ByteString getNameBytes () {
                  Object ref = name_;
                  if (ref instanceof String) {
                    com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                  } else {
                    return (com.google.protobuf.ByteString) ref;
                  }
                }

            private com.google.protobuf.ByteString getValueBytes () {
                Object ref = value_;
                if (ref instanceof String) {
                  com.google.protobuf.ByteString b = 
                      com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                  value_ = b;
                  return b;
                } else {
                  return (com.google.protobuf.ByteString) ref;
                }
              }

      
            public static final class ServiceBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ComponentInfo, ServiceBuilder>
               implements ChangeOrBuilder {

                public int bitField;

                private Object name_ = "";

                public Object value_ = "";

                private ServiceBuilder() {
                }

                private ServiceBuilder parseAndMerge(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  ComponentInfo parsedMessage = null;
                  try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                  } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (ComponentInfo) e.getUnfinishedMessage();
                    throw e;
                  } finally {
                    if (parsedMessage != null) {
                      mergeFrom(parsedMessage);
                    }
                  }
                  return this;
                }

                private ServiceBuilder resetFields() {
                  super.clear();
                  name_ = "";
                  bitField = (bitField & ~0x00000001);
                  value_ = "";
                  bitField = (bitField & ~0x00000002);
                  return this;
                }

        
                private ServiceBuilder cloneBuilder() {
                  return new ServiceBuilder().mergeFrom(buildPartial());
                }

                /**
                 * Presence bits are copied separately from the values, so unset fields still carry the ""
                 * default while reading as absent.
                 */
                public final ComponentInfo buildPartial() {
                  ComponentInfo result = new ComponentInfo(this, (byte) 0);
                  int from_bitField = bitField;
                  int to_bitField = 0;
                  if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                  }
                  result.name_ = name_;
                   if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                  }
                  result.value_ = value_;
           
                  result.bitField0_ = to_bitField;
          
                  return result;
                }

                @Override
                public final ServiceBuilder clear() {
                  return resetFields();
                }

                public final ServiceBuilder mergeFrom(ComponentInfo other) {
                  if (other == ComponentInfo.getDefaultInstance()) return this;
                  if (other.hasName()) {
                    bitField |= 0x00000001;
                    name_ = other.name_;

                  }
                  if ((other.bitField0_ & 0x00000002) == 0x00000002) {
                    bitField |= 0x00000002;
                    value_ = other.value_;
            
                  }
          
                  return this;
                }

                public final ServiceBuilder setName(
                    String value) {
                  if (value == null) {
                    throw new NullPointerException();
                  }
                  bitField |= 0x00000001;
                  name_ = value;

                  return this;
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                  return cloneBuilder();
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                  return buildMessage();
                }

                public final ComponentInfo buildMessage() {
                  ComponentInfo result = buildPartial();
                  if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                  }
                  return result;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                  return cloneBuilder();
                }

                public final com.google.protobuf.MessageLite.Builder clone_2() {
                  return cloneBuilder();
                }

                @Override
                public final ServiceBuilder clone() {
                  return cloneBuilder();
                }

                @Override
                public final boolean isInitialized() {
                  if (!((bitField & 0x00000001) == 0x00000001)) {
                    return false;
                  }

                  return true;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  return parseAndMerge(input, extensionRegistry);
                }

                @Override
                public final ServiceBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  return parseAndMerge(input, extensionRegistry);
                }

                @Override
                public final ComponentInfo getDefaultInstanceForType() {
                    return ComponentInfo.getDefaultInstance();
                }
            }

            @Override
            public final ComponentInfo getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final ServiceBuilder newBuilderForType() {
                return newBuilder();
            }
        }

        private List<ComponentInfo> components_;

        public interface AppChangeEventExtensionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class ManifestEntry extends com.google.protobuf.GeneratedMessageLite
            implements AppChangeEventExtensionOrBuilder {

            private static final ManifestEntry defaultInstance = new ManifestEntry();

            static {
              // The private no-arg constructor sets no fields, so this block fills in the "" and
              // empty-list defaults. Without it the default instance would hold nulls.
              defaultInstance.initFields();
            }

            private ManifestEntry() {
            }

            private ManifestEntry(com.google.protobuf.GeneratedMessageLite.Builder builder) {
              super(builder);

            }

            /**
             * The byte argument only gives a distinct signature; its value is unused.
             */
            ManifestEntry(com.google.protobuf.GeneratedMessageLite.Builder builder, byte ignored) {
              this(builder);
            }

            private ManifestEntry(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
              initFields();
              int mutable_bitField0_ = 0;
              try {
                boolean done = false;
                while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                    // No field has number 0, so tag 0 marks the end of the input.
                    case 0:
                      done = true;
                      break;
                    // default stands before the numbered cases, but Java still tries every case label
                    // first, so only unlisted tags reach it. A false result from the call ends the loop
                    // just as tag 0 does.
                    default: {
                      if (!parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                      }
                      break;
                    }
                    // Tag 10 is field 1 as a length-delimited value (1 << 3 | 2 = 10), and 18 is field 2
                    // (2 << 3 | 2).
                    case 10: {
                      bitField0_ |= 0x00000001;
                      name_ = input.readBytes();
                      break;
                    }
                    case 18: {
                      bitField0_ |= 0x00000002;
                      label_ = input.readBytes();
                      break;
                    }
                    // Tag 24 is field 3 sent one value at a time (3 << 3 | 0). This form and the packed
                    // form 26 both append to the same list.
                    case 24: {
                      // codes_ starts as the shared empty list from initFields, so a fresh ArrayList is
                      // made for the first value. Bit 0x4 of mutable_bitField0_ records that the list
                      // now belongs to this parse.
                      if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                        codes_ = new ArrayList<Integer>();
                        mutable_bitField0_ |= 0x00000004;
                      }
                      codes_.add(input.readInt32());
                      break;
                    }
                    // packed form of field 3: a length followed by the values
                    case 26: {
                      int length = input.pushLimit(input.readRawVarint32());
                      // The list is created under the same condition the loop below runs on, so an empty
                      // packed run leaves codes_ as the shared empty list from initFields.
                      if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                        codes_ = new ArrayList<Integer>();
                        mutable_bitField0_ |= 0x00000004;
                      }
                      while (input.getBytesUntilLimit() > 0) {
                        codes_.add(input.readInt32());
                      }
                      input.popLimit(length);
                      break;
                    }
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
              } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
              } finally {
                // Runs on success and failure alike, so even a partially parsed message exposes only a
                // read-only codes_.
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                  codes_ = Collections.unmodifiableList(codes_);
                }
                makeExtensionsImmutable();
              }
            }

            ManifestEntry(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte ignored)
                throws com.google.protobuf.InvalidProtocolBufferException {
              this(input, extensionRegistry);
            }

    
              public static Parser<ManifestEntry> PARSER =
                  new com.google.protobuf.AbstractParser() {
                public ManifestEntry parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                  return new ManifestEntry(input, extensionRegistry, (byte) 0);
                }
              };

    
              @Override
              public final Parser<ManifestEntry> getParserForType() {
                return PARSER;
              }

    
              int bitField0_;

            private Object name_;

            public final boolean hasName() {
              return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            private Object label_;

            public List<Integer> codes_;

            private int memoizedSerializedSizeCodes = -1;

    
              private void initFields() {
                name_ = "";
                label_= "";

                codes_ = Collections.emptyList();
              }

            private byte memoizedIsInitialized = -1;

            @Override
            public final boolean isInitialized() {
              // The cache holds -1 for unknown, 0 for false and 1 for true. It assumes the fields do not
              // change after the first call.
              byte isInitialized = memoizedIsInitialized;
              if (isInitialized != -1) return isInitialized == 1;
    
              // name is the only required field; label and codes may be absent.
              if (!hasName()) {
                memoizedIsInitialized = 0;
                return false;
              }

              memoizedIsInitialized = 1;
              return true;
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
              return new ReceiverBuilder().mergeFrom(this);
            }

    
              @Override
              public final void writeTo(com.google.protobuf.CodedOutputStream output)
                                  throws IOException {
                // getSerializedSize must run first because it stores memoizedSerializedSizeCodes, which
                // the packed length prefix below writes; without it the prefix would be the initial -1.
                getSerializedSize();
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                  output.writeBytes(1, getNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                  output.writeBytes(2, getLabelBytes());
                }
                if (codes_.size() > 0) {
                  output.writeRawVarint32(26);
                  output.writeRawVarint32(memoizedSerializedSizeCodes);
                }
                for (int i = 0; i < codes_.size(); i++) {
                  output.writeInt32NoTag(codes_.get(i));
                }
              }

    
              private int memoizedSerializedSize = -1;

            @Override
            public final int getSerializedSize() {
              // -1 marks a size not yet computed, and later calls return the first result.
              int size = memoizedSerializedSize;
              if (size != -1) return size;
    
              size = 0;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                  .computeBytesSize(1, getNameBytes());
              }
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                  .computeBytesSize(2, getLabelBytes());
              }


              int dataSize = 0;
              for (int i = 0; i < codes_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                    .computeInt32SizeNoTag(codes_.get(i));
              }
              size += dataSize;
              // Tag and length are counted only when there are codes, matching writeTo, which writes
              // neither for an empty list. The added 1 is tag 26 (3 << 3 | 2 = 24 + 2), which fits in
              // one byte because it is below 128.
              if (!codes_.isEmpty()) {
                size += 1;
                size += com.google.protobuf.CodedOutputStream
                    .computeInt32SizeNoTag(dataSize);
              }
              // writeTo uses this as the length prefix of the packed run, so it must equal the bytes its
              // loop writes for codes_.
              memoizedSerializedSizeCodes = dataSize;


              memoizedSerializedSize = size;
              return size;
            }

            public static ManifestEntry getDefaultInstance() {
              return defaultInstance;
            }

            /**
             * The String is converted to its byte form once and stored back in name_, so the size and
             * write paths reuse the same bytes.
             */
            private com.google.protobuf.ByteString getNameBytes () {
                Object ref = name_;
                if (ref instanceof String) {
                  com.google.protobuf.ByteString b = 
                      com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                  name_ = b;
                  return b;
                } else {
                  return (com.google.protobuf.ByteString) ref;
                }
              }

    
              private com.google.protobuf.ByteString getLabelBytes () {
                  Object ref = label_;
                  if (ref instanceof String) {
                    com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    label_ = b;
                    return b;
                  } else {
                    return (com.google.protobuf.ByteString) ref;
                  }
                }

            public static final class ReceiverBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ManifestEntry, ReceiverBuilder>
               implements AppChangeEventExtensionOrBuilder {

                public int bitField;

                private Object name_ = "";

                public Object label_ = "";

                public List<Integer> codes_ = Collections.emptyList();

                private ReceiverBuilder() {
                }

                private ReceiverBuilder parseAndMerge(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  ManifestEntry parsedMessage = null;
                  try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                  } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (ManifestEntry) e.getUnfinishedMessage();
                    throw e;
                  } finally {
                    if (parsedMessage != null) {
                      // Whatever message the exception carried, if it is not null, is merged before the
                      // exception propagates, so fields read before the failure are kept.
                      mergeFrom(parsedMessage);
                    }
                  }
                  return this;
                }

                /**
                 * Restores the state of a new builder: default values and all presence bits cleared.
                 */
                private ReceiverBuilder resetFields() {
                  super.clear();
                  name_ = "";
                  bitField = (bitField & ~0x00000001);
                  label_ = "";
                  bitField = (bitField & ~0x00000002);
                  codes_ = Collections.emptyList();
                  bitField = (bitField & ~0x00000004);
                  return this;
                }

                /**
                 * Cloning goes through buildPartial, so it works even while name is unset. Afterwards both
                 * builders share the frozen codes_ list and copy it on their next change.
                 */
                private ReceiverBuilder cloneBuilder() {
                  return new ReceiverBuilder().mergeFrom(buildPartial());
                }

                public final ManifestEntry buildPartial() {
                  ManifestEntry result = new ManifestEntry(this, (byte) 0);
                  int from_bitField = bitField;
                  int to_bitField = 0;
                  if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                  }
                  // name_ is copied even when unset, so the message holds the builder's "" default rather
                  // than null.
                  result.name_ = name_;

                  if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                  }
                  result.label_ = label_;

                  // Bit 0x4 means the builder owns a mutable codes_ list. Freezing the list and clearing
                  // the bit lets the built message share it, and the next builder change copies it first
                  // through ensureCodesIsMutable, so the message never sees later edits.
                  if (((bitField & 0x00000004) == 0x00000004)) {
                    codes_ = Collections.unmodifiableList(codes_);
                    bitField = (bitField & ~0x00000004);
                  }
                  result.codes_ = codes_;

                  // Only presence bits 0x1 and 0x2 carry over. codes_ has no presence bit in the message,
                  // and writeTo checks its size instead.
                  result.bitField0_ = to_bitField;
          
                  return result;
                }

                @Override
                public final ReceiverBuilder clear() {
                  return resetFields();
                }

 
                       public final ReceiverBuilder mergeFrom(ManifestEntry other) {
                         // The default instance has no fields set, so merging it changes nothing.
                         if (other == ManifestEntry.getDefaultInstance()) return this;
                         if (other.hasName()) {
                           bitField |= 0x00000001;
                           name_ = other.name_;

                         }
                         if ((other.bitField0_ & 0x00000002) == 0x00000002) {
                           bitField |= 0x00000002;
                           label_ = other.label_;

                           }
                         // Repeated values append while singular fields overwrite. For example, a builder holding
                         // [1, 2] that merges [3] ends with [1, 2, 3].
                         if (!other.codes_.isEmpty()) {
                           if (codes_.isEmpty()) {
                             // This shares the other message's list without copying it. Clearing 0x4 makes any
                             // later edit copy the list first.
                             codes_ = other.codes_;
                             bitField = (bitField & ~0x00000004);
                           } else {
                             ensureCodesIsMutable();
                             codes_.addAll(other.codes_);
                           }

                         }

                         return this;
                       }

                public final ReceiverBuilder setName(
                    String value) {
                  if (value == null) {
                    throw new NullPointerException();
                  }
                  // The presence bit is set even for an empty string, so "" still counts as a name and
                  // passes isInitialized.
                  bitField |= 0x00000001;
                  name_ = value;

                  return this;
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                  return cloneBuilder();
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                  return buildMessage();
                }

  
                      /**
                       * Unlike buildPartial, this rejects a message whose required name was never set.
                       */
                      public final ManifestEntry buildMessage() {
                        ManifestEntry result = buildPartial();
                        if (!result.isInitialized()) {
                          throw newUninitializedMessageException(result);
                        }
                        return result;
                      }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                  return cloneBuilder();
                }

                public final com.google.protobuf.MessageLite.Builder clone_2() {
                  return cloneBuilder();
                }

                @Override
                public final ReceiverBuilder clone() {
                  return cloneBuilder();
                }

                /**
                 * Copy-on-write: codes_ is copied into a builder-owned ArrayList once. Later calls do
                 * nothing until buildPartial or a merge clears bit 0x4 again.
                 */
                public final void ensureCodesIsMutable() {
                  if (!((bitField & 0x00000004) == 0x00000004)) {
                    codes_ = new ArrayList<Integer>(codes_);
                    bitField |= 0x00000004;
                  }
                }

                @Override
                public final boolean isInitialized() {
                  if (!((bitField & 0x00000001) == 0x00000001)) {
                    return false;
                  }

                  return true;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  return parseAndMerge(input, extensionRegistry);
                }

                @Override
                public final ReceiverBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                  return parseAndMerge(input, extensionRegistry);
                }

                @Override
                public final ManifestEntry getDefaultInstanceForType() {
                    return ManifestEntry.getDefaultInstance();
                }
            }

            public static ReceiverBuilder newBuilder() { return new ReceiverBuilder(); }

            @Override
            public final ManifestEntry getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final ReceiverBuilder newBuilderForType() {
                return newBuilder();
            }
        }

        boolean enabled2;

        private Object text;

        int count4;

        private List<Header> headers;

        public interface AppChangeEventOrBuilder
                extends com.google.protobuf.MessageLiteOrBuilder {
        }

        /**
         * Message with packageName (field 1, required by isInitialized), versionCode (2), flags
         * (3) and versionName (4). Bits 0x1 through 0x8 in bitField0_ mark which of them were
         * present.
         */
        public static final class AppInfo2 extends
                com.google.protobuf.GeneratedMessageLite
                implements AppInfoOrBuilder {

            @Override
            public com.google.protobuf.Parser<AppInfo2> getParserForType() {
                return PARSER;
            }

            private byte memoizedIsInitialized = -1;

            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                // -1 means not yet checked, 0 means false and 1 means true. The result is cached,
                // so fields must not change after the first call.
                if (isInitialized != -1) return isInitialized == 1;

                // packageName is the only field whose presence is required. The default instance
                // has no bits set and reports false here.
                if (!hasPackageName()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            private AppInfo2() {
            }

            private AppInfo2(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initFields();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // The order of cases in this switch does not affect matching. default is
                        // taken only for tags not listed, and a tag of 0 ends the loop. A repeated
                        // tag overwrites the value read earlier.
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // A false result stops reading at this tag, and the fields read before
                            // it are kept.
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), read as packageName.
                        // Bit 0x1 records that the field was seen, even if its text is empty.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            packageName_ = input.readBytes();
                            break;
                        }
                        // Tag 16 = 2 << 3 | 0 is field 2 as a varint. Tag 24 below is field 3 in
                        // the same form, and 34 = 4 << 3 | 2 is field 4, length-delimited.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            versionCode_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            flags_ = input.readInt32();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            versionName_ = input.readBytes();
                            break;
                        }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }

            /**
             * The trailing byte is never read. It only gives the parser a package-visible overload
             * of the private parsing constructor.
             */
            AppInfo2(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte unused)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }

            private AppInfo2(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            /**
             * Same pattern for the builder path: buildPartialInternal reaches the private
             * constructor through this overload.
             */
            AppInfo2(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
                this(builder);
            }

            /**
             * Gives the text fields empty values and the numbers 0 without setting any presence
             * bit. The no-argument constructor leaves the text fields null until this runs.
             */
            private void initFields() {
                packageName_ = "";
                versionCode_ = 0;
                flags_ = 0;
                versionName_ = "";
            }

            int bitField0_;

            private Object packageName_;

            /**
             * Presence comes only from bit 0x1, not from the value, so a name that was explicitly
             * set to empty text still counts as present.
             */
            public final boolean hasPackageName() {
                return (bitField0_ & 0x00000001) == 0x00000001;
            }

            /**
             * Replaces the stored String with its converted form so the conversion runs only once.
             * After that, packageName_ holds the converted object and the else branch returns it.
             */
            private com.google.protobuf.ByteString getPackageNameBytes() {
                Object ref = packageName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString bytes =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    packageName_ = bytes;
                    return bytes;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            int versionCode_;

            int flags_;

            private Object versionName_;

            /**
             * Same caching as getPackageNameBytes, applied to versionName_.
             */
            private com.google.protobuf.ByteString getVersionNameBytes() {
                Object ref = versionName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString bytes =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    versionName_ = bytes;
                    return bytes;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws java.io.IOException {
                // Fills the cached size before any field is written, so the size is set even when
                // writeTo is the first call on this message.
                getSerializedSize();
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeBytes(1, getPackageNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeInt32(2, versionCode_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.writeInt32(3, flags_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    output.writeBytes(4, getVersionNameBytes());
                }
            }

            private int memoizedSerializedSize = -1;

            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                // -1 marks a size that has not been computed yet. Once cached, the size is never
                // recomputed, so later changes to the fields would not be reflected.
                if (size != -1) return size;

                size = 0;
                // Only fields whose presence bit is set contribute, using the same conditions as
                // writeTo.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBytesSize(1, getPackageNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32Size(2, versionCode_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32Size(3, flags_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBytesSize(4, getVersionNameBytes());
                }
                memoizedSerializedSize = size;
                return size;
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
                return AppInfoBuilder.create().mergeFrom(this);
            }

            /**
             * Holds values and presence bits until buildPartialInternal copies them into a new
             * AppInfo2.
             */
            public static final class AppInfoBuilder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<AppInfo2, AppInfoBuilder>
                    implements NcwMessages.AppChangeEvent.AppInfoOrBuilder {

                public int bitField0_;

                private int versionCode_;

                private int flags_;

                private Object packageName_ = "";

                public Object versionName_ = "";

                private AppInfoBuilder() {
                }

                private AppInfoBuilder parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                throws java.io.IOException {
                    AppInfo2 parsedMessage = null;
                    try {
                        parsedMessage = AppInfo2.PARSER.parsePartialFrom(
                                input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // When parsing fails, the message obtained from the exception is still
                        // merged in the finally block before the exception propagates. The builder
                        // therefore keeps the fields read so far; if parsedMessage stays null, the
                        // builder is unchanged.
                        parsedMessage = (AppInfo2) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                static AppInfoBuilder create() {
                    return new AppInfoBuilder();
                }

                /**
                 * Each value is reset together with its presence bit, so a cleared field is not
                 * marked present by buildPartialInternal.
                 */
                private AppInfoBuilder clearFields() {
                    super.clear();
                    packageName_ = "";
                    bitField0_ = (bitField0_ & ~0x00000001);
                    versionCode_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000002);
                    flags_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000004);
                    versionName_ = "";
                    bitField0_ = (bitField0_ & ~0x00000008);
                    return this;
                }

                /**
                 * Goes through buildPartialInternal rather than buildPartial, so a builder that is
                 * missing packageName can still be cloned.
                 */
                private AppInfoBuilder cloneBuilder() {
                    return new AppInfoBuilder().mergeFrom(
                            buildPartialInternal());
                }

                /**
                 * Copies every value but only the presence bits that are set. Unset fields
                 * therefore carry their default values into the message without being marked
                 * present. No required-field check happens here.
                 */
                private AppInfo2 buildPartialInternal() {
                    AppInfo2 result = new AppInfo2(this, (byte) 0);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.packageName_ = packageName_;
                    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.versionCode_ = versionCode_;
                    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                        to_bitField0_ |= 0x00000004;
                    }
                    result.flags_ = flags_;
                    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                        to_bitField0_ |= 0x00000008;
                    }
                    result.versionName_ = versionName_;
                    result.bitField0_ = to_bitField0_;
                    return result;
                }

                @Override
                public final AppInfoBuilder clear() {
                    return clearFields();
                }

                public final AppInfoBuilder setVersionCode(int value) {
                    bitField0_ |= 0x00000002;
                    versionCode_ = value;
                    return this;
                }

                public final AppInfoBuilder mergeFrom(
                        AppInfo2 other) {
                    // Identity check against the shared default instance. Any other message with
                    // no bits set copies nothing anyway.
                    if (other == AppInfo2.getDefaultInstance()) return this;
                    // Only fields marked present are copied, so unset fields in other never
                    // overwrite values already held by this builder.
                    if (other.hasPackageName()) {
                        bitField0_ |= 0x00000001;
                        // Copies the stored reference as it is, which may be the String or its
                        // cached converted form.
                        packageName_ = other.packageName_;
                    }
                    if ((other.bitField0_ & 0x00000002) == 0x00000002) {
                        setVersionCode(other.versionCode_);
                    }
                    if ((other.bitField0_ & 0x00000004) == 0x00000004) {
                        setFlags(other.flags_);
                    }
                    if ((other.bitField0_ & 0x00000008) == 0x00000008) {
                        bitField0_ |= 0x00000008;
                        versionName_ = other.versionName_;
                    }
                    return this;
                }

                public final AppInfoBuilder setPackageName(
                        String value) {
                    // Null is rejected before the presence bit is set, so a failed call leaves the
                    // builder unchanged.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    packageName_ = value;
                    return this;
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                    return cloneBuilder();
                }

                public final AppInfoBuilder setFlags(int value) {
                    bitField0_ |= 0x00000004;
                    flags_ = value;
                    return this;
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                    return buildPartial();
                }

                /**
                 * Checks isInitialized and throws when packageName was never set. build()
                 * delegates here, so both reject an incomplete builder.
                 */
                public final AppInfo2 buildPartial() {
                    AppInfo2 result = buildPartialInternal();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(
                                result);
                    }
                    return result;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return cloneBuilder();
                }

                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return cloneBuilder();
                }

                @Override
                public final AppInfoBuilder clone() {
                    return cloneBuilder();
                }

                /**
                 * Mirrors the message rule: the builder is valid only once packageName has been
                 * set or merged in.
                 */
                @Override
                public final boolean isInitialized() {
                    return (bitField0_ & 0x00000001) == 0x00000001;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                throws java.io.IOException {
                    return parseFrom(input, extensionRegistry);
                }

                /**
                 * Both parsing overloads merge into the current builder state rather than
                 * replacing it. Parsed fields that are present overwrite existing values, and all
                 * others are kept.
                 */
                @Override
                public final AppInfoBuilder mergeFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                throws java.io.IOException {
                    return parseFrom(input, extensionRegistry);
                }

                @Override
                public final AppInfo2 getDefaultInstanceForType() {
                    return AppInfo2.getDefaultInstance();
                }
            }

            private static final AppInfo2 defaultInstance;

            public static AppInfo2 getDefaultInstance() {
                return defaultInstance;
            }

            static {
                // The no-argument constructor leaves the fields unset, so initFields must run
                // before the default instance is handed out. With bitField0_ at 0, it reports no
                // fields present.
                defaultInstance = new AppInfo2();
                defaultInstance.initFields();
            }

            public static com.google.protobuf.Parser<AppInfo2> PARSER =
                new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new AppInfo2(input, extensionRegistry, (byte) 0);
                }
            };

            public static AppInfoBuilder newBuilder() {
                return AppInfoBuilder.create();
            }

            @Override
            public final AppInfo2 getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final AppInfoBuilder newBuilderForType() {
                return newBuilder();
            }
        }

        public interface AppInfoOrBuilder
                extends com.google.protobuf.MessageLiteOrBuilder {
        }

        @Override
        public final AppChangeEvent getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    public interface DetailOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface AppChangeEventExtensionOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface AppChangeEventOrBuilder2 extends com.google.protobuf.MessageLiteOrBuilder {
    }

    /**
     * Message with one repeated field 1 of Entry records. Its list is read-only once parsed or
     * built.
     */
    public static final class ComponentInfo extends
            com.google.protobuf.GeneratedMessageLite implements
            ChangeOrBuilder {

        public static com.google.protobuf.Parser<ComponentInfo> PARSER =
            new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new ComponentInfo(input, extensionRegistry, (byte) 0);
            }
        };

        private static final ComponentInfo defaultInstance = new ComponentInfo();

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        private List<Entry> entries_;

        static {
            defaultInstance.entries_ = Collections.emptyList();
        }

        private ComponentInfo() {
        }

        private ComponentInfo(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            entries_ = Collections.emptyList();
            // Bit 0x1 records that entries_ was replaced by a fresh ArrayList during this parse.
            // Until then it is still the shared empty list, which must not be added to.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, extensionRegistry,
                                tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form
                    // that a nested Entry uses.
                    case 10: {
                        if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                            entries_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // Each field-1 record appends one Entry, so repeated tags accumulate in
                        // wire order and nothing removes duplicates.
                        entries_.add(input.readMessage(Entry.PARSER, extensionRegistry));
                        break;
                    }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps only a list created here and leaves the shared empty list as it is.
                // Because this runs in finally, a message cut short by a parse error also ends
                // with a read-only list.
                if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                    entries_ = Collections.unmodifiableList(entries_);
                }
                makeExtensionsImmutable();
            }
        }

        ComponentInfo(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte unused)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        private ComponentInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        ComponentInfo(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
            this(builder);
        }

        public static ComponentInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static ComponentInfoBuilder newBuilder() {
            return ComponentInfoBuilder.create();
        }

        @Override
        public com.google.protobuf.Parser<ComponentInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Adds one term per entry, so an empty list gives a size of 0.
            for (int index = 0; index < entries_.size(); index++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, entries_.get(index));
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // This message has no required fields, so the result is always true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return ComponentInfoBuilder.create().mergeFrom(this);
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            // Entries are written in list order, one field-1 record each, matching how the parsing
            // constructor reads them back.
            for (int index = 0; index < entries_.size(); index++) {
                output.writeMessage(1, entries_.get(index));
            }
        }

        public static final class ComponentInfoBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<ComponentInfo, ComponentInfoBuilder>
                implements ChangeOrBuilder {

            /**
             * When bit 0x1 is set, entries_ is a list this builder created and may change. When it
             * is clear, the list may be shared (the empty list, another message's list, or one
             * frozen by a build) and must be copied first.
             */
            private int bitField0_;

            public List<Entry> entries_ = Collections.emptyList();

            private ComponentInfoBuilder() {
            }

            private ComponentInfoBuilder parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws java.io.IOException {
                ComponentInfo parsedMessage = null;
                try {
                    parsedMessage = ComponentInfo.PARSER.parsePartialFrom(
                            input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (ComponentInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            static ComponentInfoBuilder create() {
                return new ComponentInfoBuilder();
            }

            private ComponentInfoBuilder clearFields() {
                super.clear();
                // Resets to the shared empty list and clears the ownership bit, so
                // ensureEntriesIsMutable allocates a fresh list before the next change.
                entries_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            private ComponentInfoBuilder cloneBuilder() {
                return new ComponentInfoBuilder().mergeFrom(
                        buildPartialInternal());
            }

            private ComponentInfo buildPartialInternal() {
                ComponentInfo result = new ComponentInfo(this, (byte) 0);
                if ((bitField0_ & 0x00000001) == 0x00000001) {
                    // Freezes the builder's list so the built message can share it without a copy.
                    // Clearing the ownership bit makes the next change to this builder copy the
                    // list first, which leaves the built message untouched.
                    entries_ = Collections.unmodifiableList(entries_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.entries_ = entries_;
                return result;
            }

            @Override
            public final ComponentInfoBuilder clear() {
                return clearFields();
            }

            public final ComponentInfoBuilder mergeFrom(
                    ComponentInfo other) {
                if (other == ComponentInfo.getDefaultInstance()) return this;
                if (!other.entries_.isEmpty()) {
                    if (entries_.isEmpty()) {
                        // Adopts the other message's list by reference instead of copying it. The
                        // ownership bit is cleared so that a later change goes through
                        // ensureEntriesIsMutable and copies before touching anything the other
                        // message can see.
                        entries_ = other.entries_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureEntriesIsMutable();
                        entries_.addAll(other.entries_);
                    }
                }
                return this;
            }

            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return cloneBuilder();
            }

            @Override
            public final com.google.protobuf.MessageLite build() {
                return buildPartial();
            }

            public final ComponentInfo buildPartial() {
                ComponentInfo result = buildPartialInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final ComponentInfoBuilder clone() {
                return cloneBuilder();
            }

            // Copies a shared list before it is changed.
            public final void ensureEntriesIsMutable() {
                if ((bitField0_ & 0x00000001) != 0x00000001) {
                    entries_ = new ArrayList<>(entries_);
                    bitField0_ |= 0x00000001;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws java.io.IOException {
                return parseFrom(input, extensionRegistry);
            }

            @Override
            public final ComponentInfoBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws java.io.IOException {
                return parseFrom(input, extensionRegistry);
            }

            @Override
            public final ComponentInfo getDefaultInstanceForType() {
                return ComponentInfo.getDefaultInstance();
            }
        }

        /**
         * Message with name (field 1) and value (field 2), each with its own presence bit. Neither
         * field is required.
         */
        public static final class Entry extends
                com.google.protobuf.GeneratedMessageLite
                implements EntryOrBuilder {

            public static com.google.protobuf.Parser<Entry> PARSER =
                new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Entry(input, extensionRegistry, (byte) 0);
                }
            };

            private static final Entry defaultInstance = new Entry();

            private byte memoizedIsInitialized = -1;

            private int memoizedSerializedSize = -1;

            int bitField0_;

            int value_;

            private Object name_;

            static {
                defaultInstance.initFields();
            }

            private Entry() {
            }

            private Entry(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initFields();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 (name), length-delimited, and tag 16 is field 2
                        // (value) as a varint. Each is recorded by its own presence bit.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            name_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            value_ = input.readInt32();
                            break;
                        }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }

            Entry(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte unused)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }

            private Entry(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            Entry(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
                this(builder);
            }

            public static Entry getDefaultInstance() {
                return defaultInstance;
            }

            public static EntryBuilder newBuilder() {
                return EntryBuilder.create();
            }

            private com.google.protobuf.ByteString getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString bytes =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    name_ = bytes;
                    return bytes;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private void initFields() {
                name_ = "";
                value_ = 0;
            }

            @Override
            public com.google.protobuf.Parser<Entry> getParserForType() {
                return PARSER;
            }

            @Override
            public final int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBytesSize(1, getNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32Size(2, value_);
                }
                memoizedSerializedSize = size;
                return size;
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized != -1) return isInitialized == 1;

                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
                return EntryBuilder.create().mergeFrom(this);
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws java.io.IOException {
                getSerializedSize();
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeBytes(1, getNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeInt32(2, value_);
                }
            }

            public static final class EntryBuilder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<Entry, EntryBuilder>
                    implements EntryOrBuilder {

                public int bitField0_;

                private int value_;

                public Object name_ = "";

                private EntryBuilder() {
                }

                private EntryBuilder parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                throws java.io.IOException {
                    Entry parsedMessage = null;
                    try {
                        parsedMessage = Entry.PARSER.parsePartialFrom(
                                input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsedMessage = (Entry) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                static EntryBuilder create() {
                    return new EntryBuilder();
                }

                private EntryBuilder clearFields() {
                    super.clear();
                    name_ = "";
                    bitField0_ = (bitField0_ & ~0x00000001);
                    value_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }

                private EntryBuilder cloneBuilder() {
                    return new EntryBuilder().mergeFrom(
                            buildPartialInternal());
                }

                private Entry buildPartialInternal() {
                    Entry result = new Entry(this, (byte) 0);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.name_ = name_;
                    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.value_ = value_;
                    result.bitField0_ = to_bitField0_;
                    return result;
                }

                @Override
                public final EntryBuilder clear() {
                    return clearFields();
                }

                public final EntryBuilder setValue(int value) {
                    bitField0_ |= 0x00000002;
                    value_ = value;
                    return this;
                }

                public final EntryBuilder mergeFrom(Entry other) {
                    if (other == Entry.getDefaultInstance()) return this;
                    // The bits are read once into a local for the first test. The second test
                    // reads other.bitField0_ directly, which gives the same result because other
                    // is not changed here.
                    int fromBitField0_ = other.bitField0_;
                    if ((fromBitField0_ & 0x00000001) == 0x00000001) {
                        bitField0_ |= 0x00000001;
                        name_ = other.name_;
                    }
                    if ((other.bitField0_ & 0x00000002) == 0x00000002) {
                        setValue(other.value_);
                    }
                    return this;
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                    return cloneBuilder();
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                    return buildPartial();
                }

                public final Entry buildPartial() {
                    Entry result = buildPartialInternal();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(
                                result);
                    }
                    return result;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return cloneBuilder();
                }

                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return cloneBuilder();
                }

                @Override
                public final EntryBuilder clone() {
                    return cloneBuilder();
                }

                /**
                 * Entry has no required fields, so any builder state can be built.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                throws java.io.IOException {
                    return parseFrom(input, extensionRegistry);
                }

                @Override
                public final EntryBuilder mergeFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                throws java.io.IOException {
                    return parseFrom(input, extensionRegistry);
                }

                @Override
                public final Entry getDefaultInstanceForType() {
                    return Entry.getDefaultInstance();
                }
            }

            @Override
            public final Entry getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final EntryBuilder newBuilderForType() {
                return newBuilder();
            }
        }

        public interface EntryOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        @Override
        public final ComponentInfo getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final ComponentInfoBuilder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Presence of each field is tracked in bitField: 0x1 count (field 1), 0x2 timestamp (field 2),
     * 0x4 ratio (field 3), 0x8 label (field 4). Only count is required by isInitialized.
     */
    public static final class Measurement extends com.google.protobuf.GeneratedMessageLite
            implements ItemOrBuilder {

        private static final Measurement defaultInstance;

        public static Parser<Measurement> parser
                = new com.google.protobuf.AbstractParser<Measurement>() {
            @Override
            public Measurement parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Measurement(input, extensionRegistry);
            }
        };

        static {
            // The shared default has bitField 0, so every has check on it is false. The merge
            // methods recognise it by identity only.
            defaultInstance = new Measurement();
            defaultInstance.initFields();
        }

        int bitField;

        public int count;

        public long timestamp;

        public double ratio;

        private Object label;

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        // Use Measurement.newBuilder() to construct.
        private Measurement(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private Measurement() {
        }

        // Reads fields until the end tag or a field that ends the message.
        private Measurement(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag packs field number and wire type as (field << 3) | wireType. Here 8
                    // and 16 are fields 1 and 2 with wire type 0, 25 is (3 << 3) | 1 for a 64-bit
                    // value, and 34 is (4 << 3) | 2 for a length-delimited value.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // A field that appears more than once keeps its last value. The bit
                            // records only that it appeared at least once.
                            bitField |= 0x00000001;
                            count = input.readInt32();
                            break;
                        case 16:
                            bitField |= 0x00000002;
                            timestamp = input.readInt64();
                            break;
                        case 25:
                            bitField |= 0x00000004;
                            ratio = input.readDouble();
                            break;
                        case 34:
                            bitField |= 0x00000008;
                            label = input.readBytes();
                            break;
                        default:
                            // Tags not listed above are passed to a(...), and the loop stops only
                            // when that returns false. An unmatched tag does not by itself end
                            // parsing.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Failures leave only as n, and a plain IOException is converted below. Callers
                // handle one exception type either way.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs after success and after every failure path alike.
                makeExtensionsImmutable();
            }
        }

        public static Measurement getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * label holds either a String or the converted value. The first call replaces a String
         * with its converted form, so later size and write calls reuse it instead of converting
         * again.
         */
        private com.google.protobuf.ByteString getLabelBytes() {
            Object ref = label;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                label = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Defaults for absent fields. Presence is decided by the bits in bitField, not by these
         * values, so a count of 0 read from input and a missing count differ only in hasCount.
         */
        private void initFields() {
            count = 0;
            timestamp = 0L;
            ratio = 0.0;
            label = "";
        }

        @Override
        public Parser<Measurement> getParserForType() {
            return parser;
        }

        @Override
        public int getSerializedSize() {
            // -1 means not computed yet. The first computed size is cached for the life of the
            // instance.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Only fields whose bit is set add to the size, so a field never set contributes
            // nothing even if its value is non-default.
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, count);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, timestamp);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(3, ratio);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getLabelBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Fills the size cache before writing; the returned value is not needed here.
            getSerializedSize();
            // Fields are written in ascending field number, in the same order the size was summed.
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, count);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, timestamp);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                output.writeDouble(3, ratio);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getLabelBytes());
            }
        }

        @Override
        public boolean isInitialized() {
            // Cached as -1 for unknown, 0 for false and 1 for true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // count is the only required field; a message without it reports itself as not
            // initialized.
            if (!hasCount()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public com.google.protobuf.MessageLite.Builder toBuilder() {
            // Goes through the merge, so only fields that are set, with their bits, carry over to
            // the new builder.
            return newBuilder().mergeMeasurement(this);
        }

        public boolean hasCount() {
            return ((bitField & 0x00000001) == 0x00000001);
        }

        public boolean hasTimestamp() {
            return ((bitField & 0x00000002) == 0x00000002);
        }

        public boolean hasRatio() {
            return ((bitField & 0x00000004) == 0x00000004);
        }

        public static final class Builder
                extends com.google.protobuf.GeneratedMessageLite.Builder<Measurement, Builder>
                implements ItemOrBuilder {

            private Object label = "";

            public int bitField;

            private int count;

            private long timestamp;

            public double ratio;

            // Construct using Measurement.newBuilder()
            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            private Builder mergeFromInput(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // If parsing throws, whatever the catch branch recovers from the exception is
                // still merged by the finally block before the exception propagates. Fields read
                // before the failure therefore stay in this builder.
                Measurement parsedMessage = null;
                try {
                    parsedMessage = Measurement.parser.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Measurement) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeMeasurement(parsedMessage);
                    }
                }
                return this;
            }

            public Builder clear() {
                // The superclass reset runs first. Each field is then reset together with its bit,
                // so the next build sees it as unset.
                super.clear();
                count = 0;
                bitField = (bitField & ~0x00000001);
                timestamp = 0L;
                bitField = (bitField & ~0x00000002);
                ratio = 0.0;
                bitField = (bitField & ~0x00000004);
                label = "";
                bitField = (bitField & ~0x00000008);
                return this;
            }

            private Builder cloneBuilder() {
                // Uses buildPartial rather than buildMeasurement, so a builder without count can
                // still be cloned.
                return create().mergeMeasurement(buildPartial());
            }

            public final Measurement buildPartial() {
                Measurement result = new Measurement(this);
                // Values are copied even when their bit is clear, in which case they hold the
                // defaults. Only the bits decide which fields the result treats as present.
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.count = count;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.timestamp = timestamp;
                if (((from_bitField & 0x00000004) == 0x00000004)) {
                    to_bitField |= 0x00000004;
                }
                result.ratio = ratio;
                if (((from_bitField & 0x00000008) == 0x00000008)) {
                    to_bitField |= 0x00000008;
                }
                result.label = label;
                result.bitField = to_bitField;
                return result;
            }

            public Builder setRatio(double value) {
                bitField |= 0x00000004;
                ratio = value;

                return this;
            }

            public Builder setCount(int value) {
                bitField |= 0x00000001;
                count = value;

                return this;
            }

            public Builder setTimestamp(long value) {
                bitField |= 0x00000002;
                timestamp = value;

                return this;
            }

            // Copies the fields that are set in other into this builder.
            public Builder mergeMeasurement(Measurement other) {
                // Merging the default would change nothing, since it has no bits set, so it
                // returns early.
                if (other == Measurement.getDefaultInstance()) {
                    return this;
                }
                // Only fields set in other overwrite this builder; fields other lacks keep their
                // current values here.
                if (other.hasCount()) {
                    setCount(other.count);
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.timestamp);
                }
                if (other.hasRatio()) {
                    setRatio(other.ratio);
                }
                // label is copied in whatever form other stores it, String or converted, without
                // going through setLabel.
                if (((other.bitField & 0x00000008) == 0x00000008)) {
                    bitField |= 0x00000008;
                    label = other.label;
                }
                return this;
            }

            public Builder setLabel(
                    String value) {
                // Null is rejected, so label is never null when size or write code reads it.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 0x00000008;
                label = value;

                return this;
            }

            @Override
            public com.google.protobuf.MessageLite build() {
                return buildMeasurement();
            }

            /**
             * Throws through newUninitializedMessageException when count was never set.
             */
            public Measurement buildMeasurement() {
                Measurement result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Builder clone() {
                return cloneBuilder();
            }

            @Override
            public boolean isInitialized() {
                // Same rule as the message: only count is required.
                if (!((bitField & 0x00000001) == 0x00000001)) {

                    return false;
                }

                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final Measurement getDefaultInstanceForType() {
                return Measurement.getDefaultInstance();
            }

            @Override
            public final Builder mergeFrom(Measurement other) {
                return mergeMeasurement(other);
            }
        }

        @Override
        public final Measurement getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * No field is required. Bits: 0x01 name2 (field 1), 0x02 type2 (field 2), 0x04 version (field
     * 3), 0x08 enabled (field 4), 0x10 description (field 5), 0x20 priority (field 6).
     */
    public static final class Extras extends com.google.protobuf.GeneratedMessageLite
            implements EventOrBuilder {

        private static final Extras defaultInstance3;

        public static Parser<Extras> parser
                = new com.google.protobuf.AbstractParser<Extras>() {
            @Override
            public Extras parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Extras(input, extensionRegistry);
            }
        };

        static {
            // All bits are clear on the shared default, and mergeRecord skips it by identity.
            defaultInstance3 = new Extras();
            defaultInstance3.initFields();
        }

        int bitField;

        int priority;

        boolean enabled;

        int version;

        private Object description;

        private Object name2;

        private Object type2;

        private byte memoizedIsInitialized5 = -1;

        private int memoizedSerializedSize5 = -1;

        // Use Extras.newBuilder() to construct.
        private Extras(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private Extras() {
        }

        // Reads fields until the end tag or a field that ends the message.
        private Extras(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    // Tags 10, 18 and 42 are (1 << 3) | 2, (2 << 3) | 2 and (5 << 3) | 2, so
                    // fields 1, 2 and 5 are length-delimited. Tags 24, 32 and 48 are fields 3, 4
                    // and 6 with wire type 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bitField |= 0x00000001;
                            name2 = input.readBytes();
                            break;
                        case 18:
                            bitField |= 0x00000002;
                            type2 = input.readBytes();
                            break;
                        case 24:
                            bitField |= 0x00000004;
                            version = input.readInt32();
                            break;
                        case 32:
                            bitField |= 0x00000008;
                            enabled = input.readBool();
                            break;
                        case 42:
                            bitField |= 0x00000010;
                            description = input.readBytes();
                            break;
                        case 48:
                            bitField |= 0x00000020;
                            priority = input.readInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static Extras getDefaultInstance() {
            return defaultInstance3;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Defaults for absent fields; presence is decided by bitField alone.
         */
        private void initFields() {
            name2 = "";
            type2 = "";
            version = 0;
            enabled = false;
            description = "";
            priority = 0;
        }

        @Override
        public Parser<Extras> getParserForType() {
            return parser;
        }

        @Override
        public int getSerializedSize() {
            // -1 means not computed; the first result is cached for this instance.
            int size = memoizedSerializedSize5;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getNameBytes());
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getThirdBytes());
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, version);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(4, enabled);
            }
            if (((bitField & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, getDescriptionBytes());
            }
            if (((bitField & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, priority);
            }
            memoizedSerializedSize5 = size;
            return size;
        }

        /**
         * Converts a String once and stores the result back in name2, so later calls skip the
         * conversion.
         */
        private com.google.protobuf.ByteString getNameBytes() {
            Object ref = name2;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                name2 = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Fills the size cache before writing; fields then go out in ascending field number.
            getSerializedSize();
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getNameBytes());
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getThirdBytes());
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, version);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                output.writeBool(4, enabled);
            }
            if (((bitField & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getDescriptionBytes());
            }
            if (((bitField & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, priority);
            }
        }

        private com.google.protobuf.ByteString getThirdBytes() {
            Object ref = type2;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                type2 = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        @Override
        public boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized5;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // Nothing is required, so this always caches and returns true.
            memoizedIsInitialized5 = 1;
            return true;
        }

        @Override
        public com.google.protobuf.MessageLite.Builder toBuilder() {
            return newBuilder().mergeRecord(this);
        }

        private com.google.protobuf.ByteString getDescriptionBytes() {
            Object ref = description;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                description = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final class Builder
                extends com.google.protobuf.GeneratedMessageLite.Builder<Extras, Builder>
                implements EventOrBuilder {

            public int bitField;

            /**
             * name3, type3 and description hold a String or a converted value. buildPartial copies
             * them into name2, type2 and description of the built message.
             */
            public Object name3 = "";

            public Object type3 = "";

            public Object description = "";

            private int version;

            private boolean enabled;

            private int priority;

            // Construct using Extras.newBuilder()
            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            private Builder mergeFromInput(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Extras parsedMessage = null;
                try {
                    parsedMessage = Extras.parser.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Extras) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeRecord(parsedMessage);
                    }
                }
                return this;
            }

            public Builder clear() {
                // Each field is reset together with its bit, after the superclass reset.
                super.clear();
                name3 = "";
                bitField = (bitField & ~0x00000001);
                type3 = "";
                bitField = (bitField & ~0x00000002);
                version = 0;
                bitField = (bitField & ~0x00000004);
                enabled = false;
                bitField = (bitField & ~0x00000008);
                description = "";
                bitField = (bitField & ~0x00000010);
                priority = 0;
                bitField = (bitField & ~0x00000020);
                return this;
            }

            private Builder cloneBuilder() {
                // Built with buildPartial, so cloning needs no initialization check.
                return create().mergeRecord(buildPartial());
            }

            /**
             * Values are copied whether or not their bit is set; only the copied bits mark fields
             * as present.
             */
            public final Extras buildPartial() {
                Extras result = new Extras(this);
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.name2 = name3;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.type2 = type3;
                if (((from_bitField & 0x00000004) == 0x00000004)) {
                    to_bitField |= 0x00000004;
                }
                result.version = version;
                if (((from_bitField & 0x00000008) == 0x00000008)) {
                    to_bitField |= 0x00000008;
                }
                result.enabled = enabled;
                if (((from_bitField & 0x00000010) == 0x00000010)) {
                    to_bitField |= 0x00000010;
                }
                result.description = description;
                if (((from_bitField & 0x00000020) == 0x00000020)) {
                    to_bitField |= 0x00000020;
                }
                result.priority = priority;
                result.bitField = to_bitField;
                return result;
            }

            public Builder setVersion(int value) {
                bitField |= 0x00000004;
                version = value;

                return this;
            }

            // Copies the fields that are set in other into this builder.
            public Builder mergeRecord(Extras other) {
                // The default has no bits set, so merging it would be a no-op.
                if (other == Extras.getDefaultInstance()) {
                    return this;
                }
                // String fields are copied as stored, bypassing any setter. The scalar fields
                // below go through setters, which set their bits as well.
                if (((other.bitField & 0x00000001) == 0x00000001)) {
                    bitField |= 0x00000001;
                    name3 = other.name2;
                }
                if (((other.bitField & 0x00000002) == 0x00000002)) {
                    bitField |= 0x00000002;
                    type3 = other.type2;
                }
                if (((other.bitField & 0x00000004) == 0x00000004)) {
                    setVersion(other.version);
                }
                if (((other.bitField & 0x00000008) == 0x00000008)) {
                    setEnabled(other.enabled);
                }
                if (((other.bitField & 0x00000010) == 0x00000010)) {
                    bitField |= 0x00000010;
                    description = other.description;
                }
                if (((other.bitField & 0x00000020) == 0x00000020)) {
                    setPriority(other.priority);
                }
                return this;
            }

            public Builder setEnabled(boolean value) {
                bitField |= 0x00000008;
                enabled = value;

                return this;
            }

            public Builder setPriority(int value) {
                bitField |= 0x00000020;
                priority = value;

                return this;
            }

            @Override
            public com.google.protobuf.MessageLite build() {
                return buildExtras();
            }

            public Extras buildExtras() {
                Extras result = buildPartial();
                // Never throws here, because Extras.isInitialized always returns true.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Builder clone() {
                return cloneBuilder();
            }

            @Override
            public boolean isInitialized() {
                // Matches the message: no field is required.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final Extras getDefaultInstanceForType() {
                return Extras.getDefaultInstance();
            }

            @Override
            public final Builder mergeFrom(Extras other) {
                return mergeRecord(other);
            }
        }

        @Override
        public final Extras getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * The string-index records a report carries: each entry an index with the name it stands for.
     */
    public interface AppInfoListOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry> 
                getEntriesList();
        com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry getEntries(int index);
        int getEntriesCount();
    }
    public static final class AppInfoList extends
            com.google.protobuf.GeneratedMessageLite
            implements AppInfoListOrBuilder {
        private AppInfoList(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);

        }
        private AppInfoList(boolean noInit) {}

        private static final AppInfoList defaultInstance;
        public static AppInfoList getDefaultInstance() {
            return defaultInstance;
        }

        public AppInfoList getDefaultInstanceForType() {
            return defaultInstance;
        }

        private AppInfoList(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input,
                                                                          extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                entries_ = new java.util.ArrayList<com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            entries_.add(input.readMessage(com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    entries_ = java.util.Collections.unmodifiableList(entries_);
                }
                makeExtensionsImmutable();
            }
        }
        public static com.google.protobuf.Parser<AppInfoList> PARSER =
                new com.google.protobuf.AbstractParser<AppInfoList>() {
            public AppInfoList parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new AppInfoList(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public com.google.protobuf.Parser<AppInfoList> getParserForType() {
            return PARSER;
        }

        public interface AppInfoEntryOrBuilder
                extends com.google.protobuf.MessageLiteOrBuilder {

            boolean hasIndex();
            int getIndex();

            boolean hasName();
            java.lang.String getName();
            com.google.protobuf.ByteString
                    getNameBytes();
        }
        public static final class AppInfoEntry extends
                com.google.protobuf.GeneratedMessageLite
                implements AppInfoEntryOrBuilder {
            private AppInfoEntry(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);

            }
            private AppInfoEntry(boolean noInit) {}

            private static final AppInfoEntry defaultInstance;
            public static AppInfoEntry getDefaultInstance() {
                return defaultInstance;
            }

            public AppInfoEntry getDefaultInstanceForType() {
                return defaultInstance;
            }

            private AppInfoEntry(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initFields();
                int mutable_bitField0_ = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!parseUnknownField(input,
                                                                              extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                bitField0_ |= 0x00000001;
                                index_ = input.readInt32();
                                break;
                            }
                            case 18: {
                                bitField0_ |= 0x00000002;
                                name_ = input.readBytes();
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }
            public static com.google.protobuf.Parser<AppInfoEntry> PARSER =
                    new com.google.protobuf.AbstractParser<AppInfoEntry>() {
                public AppInfoEntry parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new AppInfoEntry(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<AppInfoEntry> getParserForType() {
                return PARSER;
            }

            private int bitField0_;
            public static final int INDEX_FIELD_NUMBER = 1;
            private int index_;
            public boolean hasIndex() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public int getIndex() {
                return index_;
            }

            public static final int NAME_FIELD_NUMBER = 2;
            private java.lang.Object name_;
            public boolean hasName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            public java.lang.String getName() {
                java.lang.Object ref = name_;
                if (ref instanceof java.lang.String) {
                    return (java.lang.String) ref;
                } else {
                    com.google.protobuf.ByteString bs = 
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        name_ = s;
                    }
                    return s;
                }
            }
            public com.google.protobuf.ByteString
                    getNameBytes() {
                java.lang.Object ref = name_;
                if (ref instanceof java.lang.String) {
                    com.google.protobuf.ByteString b = 
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private void initFields() {
                index_ = 0;
                name_ = "";
            }
            private byte memoizedIsInitialized = -1;
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized != -1) return isInitialized == 1;

                memoizedIsInitialized = 1;
                return true;
            }

            public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                    throws java.io.IOException {
                getSerializedSize();
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeInt32(1, index_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeBytes(2, getNameBytes());
                }
            }

            private int memoizedSerializedSize = -1;
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, index_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getNameBytes());
                }
                memoizedSerializedSize = size;
                return size;
            }

            private static final long serialVersionUID = 0L;
            @java.lang.Override
            protected java.lang.Object writeReplace()
                    throws java.io.ObjectStreamException {
                return super.writeReplace();
            }


            public static AppInfoEntryBuilder newBuilder() { return AppInfoEntryBuilder.create(); }
            public AppInfoEntryBuilder newBuilderForType() { return newBuilder(); }
            public static AppInfoEntryBuilder newBuilder(com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry prototype) {
                return newBuilder().mergeFrom(prototype);
            }
            public AppInfoEntryBuilder toBuilder() { return newBuilder(this); }

            public static final class AppInfoEntryBuilder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                        com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry, AppInfoEntryBuilder>
                    implements com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntryOrBuilder {
                private AppInfoEntryBuilder() {
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                }
                private static AppInfoEntryBuilder create() {
                    return new AppInfoEntryBuilder();
                }

                public AppInfoEntryBuilder clear() {
                    super.clear();
                    index_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    name_ = "";
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }

                public AppInfoEntryBuilder clone() {
                    return create().mergeFrom(buildPartial());
                }

                public com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry getDefaultInstanceForType() {
                    return com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry.getDefaultInstance();
                }

                public com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry build() {
                    com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry buildPartial() {
                    com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry result = new com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.index_ = index_;
                    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.name_ = name_;
                    result.bitField0_ = to_bitField0_;
                    return result;
                }

                public AppInfoEntryBuilder mergeFrom(com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry other) {
                    if (other == com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry.getDefaultInstance()) return this;
                    if (other.hasIndex()) {
                        setIndex(other.getIndex());
                    }
                    if (other.hasName()) {
                        bitField0_ |= 0x00000002;
                        name_ = other.name_;

                    }
                    return this;
                }

                public final boolean isInitialized() {
                    return true;
                }

                public AppInfoEntryBuilder mergeFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsedMessage = (com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }
                private int bitField0_;

                private int index_ ;
                public boolean hasIndex() {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }
                public int getIndex() {
                    return index_;
                }
                public AppInfoEntryBuilder setIndex(int value) {
                    bitField0_ |= 0x00000001;
                    index_ = value;

                    return this;
                }

                private java.lang.Object name_ = "";
                public boolean hasName() {
                    return ((bitField0_ & 0x00000002) == 0x00000002);
                }
                public java.lang.String getName() {
                    java.lang.Object ref = name_;
                    if (!(ref instanceof java.lang.String)) {
                        java.lang.String s = ((com.google.protobuf.ByteString) ref)
                                .toStringUtf8();
                        name_ = s;
                        return s;
                    } else {
                        return (java.lang.String) ref;
                    }
                }
                public com.google.protobuf.ByteString
                        getNameBytes() {
                    java.lang.Object ref = name_;
                    if (ref instanceof String) {
                        com.google.protobuf.ByteString b = 
                                com.google.protobuf.ByteString.copyFromUtf8(
                                        (java.lang.String) ref);
                        name_ = b;
                        return b;
                    } else {
                        return (com.google.protobuf.ByteString) ref;
                    }
                }
                public AppInfoEntryBuilder setName(
                        java.lang.String value) {
                    if (value == null) {
        throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
                    name_ = value;

                    return this;
                }

            }

            static {
                defaultInstance = new AppInfoEntry(true);
                defaultInstance.initFields();
            }

        }

        public static final int ENTRIES_FIELD_NUMBER = 1;
        private java.util.List<com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry> entries_;
        public java.util.List<com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry> getEntriesList() {
            return entries_;
        }
        public int getEntriesCount() {
            return entries_.size();
        }
        public com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry getEntries(int index) {
            return entries_.get(index);
        }

        private void initFields() {
            entries_ = java.util.Collections.emptyList();
        }
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                throws java.io.IOException {
            getSerializedSize();
            for (int i = 0; i < entries_.size(); i++) {
                output.writeMessage(1, entries_.get(i));
            }
        }

        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < entries_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, entries_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @java.lang.Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }


        public static AppInfoListBuilder newBuilder() { return AppInfoListBuilder.create(); }
        public AppInfoListBuilder newBuilderForType() { return newBuilder(); }
        public static AppInfoListBuilder newBuilder(com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public AppInfoListBuilder toBuilder() { return newBuilder(this); }

        public static final class AppInfoListBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                    com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList, AppInfoListBuilder>
                implements com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoListOrBuilder {
            private AppInfoListBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
            private static AppInfoListBuilder create() {
                return new AppInfoListBuilder();
            }

            public AppInfoListBuilder clear() {
                super.clear();
                entries_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public AppInfoListBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList getDefaultInstanceForType() {
                return com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.getDefaultInstance();
            }

            public com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList build() {
                com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList buildPartial() {
                com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList result = new com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList(this);
                int from_bitField0_ = bitField0_;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    entries_ = java.util.Collections.unmodifiableList(entries_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.entries_ = entries_;
                return result;
            }

            public AppInfoListBuilder mergeFrom(com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList other) {
                if (other == com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.getDefaultInstance()) return this;
                if (!other.entries_.isEmpty()) {
                    if (entries_.isEmpty()) {
                        entries_ = other.entries_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureEntriesIsMutable();
                        entries_.addAll(other.entries_);
                    }

                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public AppInfoListBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private java.util.List<com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry> entries_ =
                java.util.Collections.emptyList();
            private void ensureEntriesIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    entries_ = new java.util.ArrayList<com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry>(entries_);
                    bitField0_ |= 0x00000001;
                  }
            }

            public java.util.List<com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry> getEntriesList() {
                return java.util.Collections.unmodifiableList(entries_);
            }
            public int getEntriesCount() {
                return entries_.size();
            }
            public com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry getEntries(int index) {
                return entries_.get(index);
            }
            public AppInfoListBuilder addEntries(com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList.AppInfoEntry value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureEntriesIsMutable();
                entries_.add(value);

                return this;
            }

        }

        static {
            defaultInstance = new AppInfoList(true);
            defaultInstance.initFields();
        }

    }


    static {
    }

    /** RuntimeInfo message (protobuf 2.5 lite), with the fields its callers use. */
    public static final class RuntimeInfo extends com.google.protobuf.GeneratedMessageLite {
        /** Detail message (protobuf 2.5 lite), with the fields its callers use. */
        public static final class Detail extends com.google.protobuf.GeneratedMessageLite {
            /** Metric message (protobuf 2.5 lite), with the fields its callers use. */
            public static final class Metric extends com.google.protobuf.GeneratedMessageLite {
                public int bitField0;
                public java.lang.String name = "";
                public long userTime = 0L;
                public long systemTime = 0L;
                public java.util.List<java.lang.Integer> values = java.util.Collections.emptyList();
                public double cpuUsage = 0D;
                public int faultCount = 0;
                public int priority = 0;
                public int status = 0;
                public int detail = 0;
                private int memoizedSerializedSize = -1;

                private Metric(Builder builder) { super(builder); }
                private Metric() {}

                private static final Metric defaultInstance = new Metric();
                public static Metric getDefaultInstance() { return defaultInstance; }
                public Metric getDefaultInstanceForType() { return defaultInstance; }

                private Metric(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    initDefaults();
                    int mutable = 0;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    bitField0 |= 0x1;
                                    name = input.readString();
                                    break;
                                }
                                case 16: {
                                    bitField0 |= 0x2;
                                    userTime = input.readInt64();
                                    break;
                                }
                                case 24: {
                                    bitField0 |= 0x4;
                                    systemTime = input.readInt64();
                                    break;
                                }
                                case 32: {
                                    if ((mutable & 0x8) == 0) { values = new java.util.ArrayList<java.lang.Integer>(); mutable |= 0x8; }
                                    values.add(input.readInt32());
                                    break;
                                }
                                case 41: {
                                    bitField0 |= 0x10;
                                    cpuUsage = input.readDouble();
                                    break;
                                }
                                case 48: {
                                    bitField0 |= 0x20;
                                    faultCount = input.readInt32();
                                    break;
                                }
                                case 56: {
                                    bitField0 |= 0x40;
                                    priority = input.readInt32();
                                    break;
                                }
                                case 64: {
                                    bitField0 |= 0x80;
                                    status = input.readInt32();
                                    break;
                                }
                                case 72: {
                                    bitField0 |= 0x100;
                                    detail = input.readInt32();
                                    break;
                                }
                                default:
                                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (java.io.IOException e) {
                        throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    } finally {
                        if ((mutable & 0x8) != 0) { values = java.util.Collections.unmodifiableList(values); }
                        makeExtensionsImmutable();
                    }
                }

                public static final com.google.protobuf.Parser<Metric> PARSER = new com.google.protobuf.AbstractParser<Metric>() {
                    public Metric parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new Metric(input, extensionRegistry);
                    }
                };

                @java.lang.Override
                public com.google.protobuf.Parser<Metric> getParserForType() { return PARSER; }

                public boolean hasName() { return (bitField0 & 0x1) == 0x1; }
                public java.lang.String getName() { return name; }
                public boolean hasUserTime() { return (bitField0 & 0x2) == 0x2; }
                public long getUserTime() { return userTime; }
                public boolean hasSystemTime() { return (bitField0 & 0x4) == 0x4; }
                public long getSystemTime() { return systemTime; }
                public int getValue(int index) { return values.get(index); }
                public boolean hasCpuUsage() { return (bitField0 & 0x10) == 0x10; }
                public double getCpuUsage() { return cpuUsage; }
                public boolean hasFaultCount() { return (bitField0 & 0x20) == 0x20; }
                public int getFaultCount() { return faultCount; }
                public boolean hasPriority() { return (bitField0 & 0x40) == 0x40; }
                public int getPriority() { return priority; }
                public boolean hasStatus() { return (bitField0 & 0x80) == 0x80; }
                public int getStatus() { return status; }
                public boolean hasDetail() { return (bitField0 & 0x100) == 0x100; }
                public int getDetail() { return detail; }

                public final boolean isInitialized() { return true; }

                public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                    getSerializedSize();
                    if ((bitField0 & 0x1) == 0x1) { output.writeString(1, name); }
                    if ((bitField0 & 0x2) == 0x2) { output.writeInt64(2, userTime); }
                    if ((bitField0 & 0x4) == 0x4) { output.writeInt64(3, systemTime); }
                    for (int i = 0; i < values.size(); i++) { output.writeInt32(4, values.get(i)); }
                    if ((bitField0 & 0x10) == 0x10) { output.writeDouble(5, cpuUsage); }
                    if ((bitField0 & 0x20) == 0x20) { output.writeInt32(6, faultCount); }
                    if ((bitField0 & 0x40) == 0x40) { output.writeInt32(7, priority); }
                    if ((bitField0 & 0x80) == 0x80) { output.writeInt32(8, status); }
                    if ((bitField0 & 0x100) == 0x100) { output.writeInt32(9, detail); }
                }

                public int getSerializedSize() {
                    int size = memoizedSerializedSize;
                    if (size != -1) return size;
                    size = 0;
                    if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, name); }
                    if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, userTime); }
                    if ((bitField0 & 0x4) == 0x4) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, systemTime); }
                    for (int i = 0; i < values.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, values.get(i)); }
                    if ((bitField0 & 0x10) == 0x10) { size += com.google.protobuf.CodedOutputStream.computeDoubleSize(5, cpuUsage); }
                    if ((bitField0 & 0x20) == 0x20) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, faultCount); }
                    if ((bitField0 & 0x40) == 0x40) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, priority); }
                    if ((bitField0 & 0x80) == 0x80) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(8, status); }
                    if ((bitField0 & 0x100) == 0x100) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(9, detail); }
                    memoizedSerializedSize = size;
                    return size;
                }

                public static Builder newBuilder() { return new Builder(); }
                public Builder newBuilderForType() { return newBuilder(); }
                public static Builder newBuilder(Metric prototype) { return newBuilder().mergeFrom(prototype); }
                public Builder toBuilder() { return newBuilder(this); }

                /** Builder of {@link Metric}. */
                public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Metric, Builder> {
                    public int bitField0;
                    public java.lang.String name = "";
                    public long userTime = 0L;
                    public long systemTime = 0L;
                    public java.util.List<java.lang.Integer> values = java.util.Collections.emptyList();
                    public double cpuUsage = 0D;
                    public int faultCount = 0;
                    public int priority = 0;
                    public int status = 0;
                    public int detail = 0;

                    private Builder() {}

                    public Builder clear() {
                        super.clear();
                        name = "";
                        userTime = 0L;
                        systemTime = 0L;
                        values = java.util.Collections.emptyList();
                        cpuUsage = 0D;
                        faultCount = 0;
                        priority = 0;
                        status = 0;
                        detail = 0;
                        bitField0 = 0;
                        return this;
                    }

                    public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                    public Metric getDefaultInstanceForType() { return Metric.getDefaultInstance(); }

                    public Metric build() {
                        Metric result = buildPartial();
                        if (!result.isInitialized()) {
                            throw newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    public Metric buildPartial() {
                        Metric result = new Metric(this);
                        result.bitField0 = bitField0;
                        result.name = name;
                        result.userTime = userTime;
                        result.systemTime = systemTime;
                        if ((bitField0 & 0x8) == 0x8) {
                            values = java.util.Collections.unmodifiableList(values);
                            bitField0 &= ~0x8;
                        }
                        result.values = values;
                        result.cpuUsage = cpuUsage;
                        result.faultCount = faultCount;
                        result.priority = priority;
                        result.status = status;
                        result.detail = detail;
                        return result;
                    }

                    public Builder mergeFrom(Metric other) {
                        if (other == Metric.getDefaultInstance()) return this;
                        if (other.hasName()) {
                            bitField0 |= 0x1;
                            name = other.name;
                        }
                        if (other.hasUserTime()) {
                            bitField0 |= 0x2;
                            userTime = other.userTime;
                        }
                        if (other.hasSystemTime()) {
                            bitField0 |= 0x4;
                            systemTime = other.systemTime;
                        }
                        if (!other.values.isEmpty()) {
                            ensureValuesIsMutable();
                            values.addAll(other.values);
                        }
                        if (other.hasCpuUsage()) {
                            bitField0 |= 0x10;
                            cpuUsage = other.cpuUsage;
                        }
                        if (other.hasFaultCount()) {
                            bitField0 |= 0x20;
                            faultCount = other.faultCount;
                        }
                        if (other.hasPriority()) {
                            bitField0 |= 0x40;
                            priority = other.priority;
                        }
                        if (other.hasStatus()) {
                            bitField0 |= 0x80;
                            status = other.status;
                        }
                        if (other.hasDetail()) {
                            bitField0 |= 0x100;
                            detail = other.detail;
                        }
                        return this;
                    }

                    public final boolean isInitialized() { return true; }

                    public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws java.io.IOException {
                        Metric parsed = null;
                        try {
                            parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            parsed = (Metric) e.getUnfinishedMessage();
                            throw e;
                        } finally {
                            if (parsed != null) {
                                mergeFrom(parsed);
                            }
                        }
                        return this;
                    }

                    public Builder setName(java.lang.String value) {
                        if (value == null) { throw new NullPointerException(); }
                        bitField0 |= 0x1;
                        name = value;
                        return this;
                    }

                    public Builder setUserTime(long value) {
                        bitField0 |= 0x2;
                        userTime = value;
                        return this;
                    }

                    public Builder setSystemTime(long value) {
                        bitField0 |= 0x4;
                        systemTime = value;
                        return this;
                    }

                    public void ensureValuesIsMutable() {
                        if ((bitField0 & 0x8) != 0x8) {
                            values = new java.util.ArrayList<java.lang.Integer>(values);
                            bitField0 |= 0x8;
                        }
                    }
                    public Builder addValue(int value) {
                        ensureValuesIsMutable();
                        values.add(value);
                        return this;
                    }

                    public Builder setCpuUsage(double value) {
                        bitField0 |= 0x10;
                        cpuUsage = value;
                        return this;
                    }

                    public Builder setFaultCount(int value) {
                        bitField0 |= 0x20;
                        faultCount = value;
                        return this;
                    }

                    public Builder setPriority(int value) {
                        bitField0 |= 0x40;
                        priority = value;
                        return this;
                    }

                    public Builder setStatus(int value) {
                        bitField0 |= 0x80;
                        status = value;
                        return this;
                    }

                    public Builder setDetail(int value) {
                        bitField0 |= 0x100;
                        detail = value;
                        return this;
                    }
                }

                static {
                    defaultInstance.initDefaults();
                }

                private void initDefaults() {
                }
            }

            public int bitField0;
            public int uid = 0;
            public long startTime = 0L;
            public long totalBytes = 0L;
            public long totalPackets = 0L;
            public long incomingBytes = 0L;
            public long incomingPackets = 0L;
            public java.util.List<Metric> processes = java.util.Collections.emptyList();
            public java.util.List<NcwMessages.Measurement> sensors = java.util.Collections.emptyList();
            public double power = 0D;
            public java.util.List<java.lang.String> connections = java.util.Collections.emptyList();
            public int digestIndex = 0;
            public int signerIndex = 0;
            public int installerIndex = 0;
            public long installTime = 0L;
            public long updateTime = 0L;
            private int memoizedSerializedSize = -1;

            private Detail(Builder builder) { super(builder); }
            private Detail() {}

            private static final Detail defaultInstance = new Detail();
            public static Detail getDefaultInstance() { return defaultInstance; }
            public Detail getDefaultInstanceForType() { return defaultInstance; }

            private Detail(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initDefaults();
                int mutable = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0 |= 0x1;
                                uid = input.readInt32();
                                break;
                            }
                            case 16: {
                                bitField0 |= 0x2;
                                startTime = input.readInt64();
                                break;
                            }
                            case 24: {
                                bitField0 |= 0x4;
                                totalBytes = input.readInt64();
                                break;
                            }
                            case 32: {
                                bitField0 |= 0x8;
                                totalPackets = input.readInt64();
                                break;
                            }
                            case 40: {
                                bitField0 |= 0x10;
                                incomingBytes = input.readInt64();
                                break;
                            }
                            case 48: {
                                bitField0 |= 0x20;
                                incomingPackets = input.readInt64();
                                break;
                            }
                            case 58: {
                                if ((mutable & 0x40) == 0) { processes = new java.util.ArrayList<Metric>(); mutable |= 0x40; }
                                processes.add(input.readMessage(Metric.PARSER, extensionRegistry));
                                break;
                            }
                            case 66: {
                                if ((mutable & 0x80) == 0) { sensors = new java.util.ArrayList<NcwMessages.Measurement>(); mutable |= 0x80; }
                                sensors.add(input.readMessage(NcwMessages.Measurement.parser, extensionRegistry));
                                break;
                            }
                            case 73: {
                                bitField0 |= 0x100;
                                power = input.readDouble();
                                break;
                            }
                            case 82: {
                                if ((mutable & 0x200) == 0) { connections = new java.util.ArrayList<java.lang.String>(); mutable |= 0x200; }
                                connections.add(input.readString());
                                break;
                            }
                            case 88: {
                                bitField0 |= 0x400;
                                digestIndex = input.readInt32();
                                break;
                            }
                            case 96: {
                                bitField0 |= 0x800;
                                signerIndex = input.readInt32();
                                break;
                            }
                            case 104: {
                                bitField0 |= 0x1000;
                                installerIndex = input.readInt32();
                                break;
                            }
                            case 112: {
                                bitField0 |= 0x2000;
                                installTime = input.readInt64();
                                break;
                            }
                            case 120: {
                                bitField0 |= 0x4000;
                                updateTime = input.readInt64();
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    if ((mutable & 0x40) != 0) { processes = java.util.Collections.unmodifiableList(processes); }
                    if ((mutable & 0x80) != 0) { sensors = java.util.Collections.unmodifiableList(sensors); }
                    if ((mutable & 0x200) != 0) { connections = java.util.Collections.unmodifiableList(connections); }
                    makeExtensionsImmutable();
                }
            }

            public static final com.google.protobuf.Parser<Detail> PARSER = new com.google.protobuf.AbstractParser<Detail>() {
                public Detail parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Detail(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<Detail> getParserForType() { return PARSER; }

            public boolean hasUid() { return (bitField0 & 0x1) == 0x1; }
            public int getUid() { return uid; }
            public boolean hasStartTime() { return (bitField0 & 0x2) == 0x2; }
            public long getStartTime() { return startTime; }
            public boolean hasTotalBytes() { return (bitField0 & 0x4) == 0x4; }
            public long getTotalBytes() { return totalBytes; }
            public boolean hasTotalPackets() { return (bitField0 & 0x8) == 0x8; }
            public long getTotalPackets() { return totalPackets; }
            public boolean hasIncomingBytes() { return (bitField0 & 0x10) == 0x10; }
            public long getIncomingBytes() { return incomingBytes; }
            public boolean hasIncomingPackets() { return (bitField0 & 0x20) == 0x20; }
            public long getIncomingPackets() { return incomingPackets; }
            public boolean hasPower() { return (bitField0 & 0x100) == 0x100; }
            public double getPower() { return power; }
            public boolean hasDigestIndex() { return (bitField0 & 0x400) == 0x400; }
            public int getDigestIndex() { return digestIndex; }
            public boolean hasSignerIndex() { return (bitField0 & 0x800) == 0x800; }
            public int getSignerIndex() { return signerIndex; }
            public boolean hasInstallerIndex() { return (bitField0 & 0x1000) == 0x1000; }
            public int getInstallerIndex() { return installerIndex; }
            public boolean hasInstallTime() { return (bitField0 & 0x2000) == 0x2000; }
            public long getInstallTime() { return installTime; }
            public boolean hasUpdateTime() { return (bitField0 & 0x4000) == 0x4000; }
            public long getUpdateTime() { return updateTime; }

            public final boolean isInitialized() { return true; }

            public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                getSerializedSize();
                if ((bitField0 & 0x1) == 0x1) { output.writeInt32(1, uid); }
                if ((bitField0 & 0x2) == 0x2) { output.writeInt64(2, startTime); }
                if ((bitField0 & 0x4) == 0x4) { output.writeInt64(3, totalBytes); }
                if ((bitField0 & 0x8) == 0x8) { output.writeInt64(4, totalPackets); }
                if ((bitField0 & 0x10) == 0x10) { output.writeInt64(5, incomingBytes); }
                if ((bitField0 & 0x20) == 0x20) { output.writeInt64(6, incomingPackets); }
                for (int i = 0; i < processes.size(); i++) { output.writeMessage(7, processes.get(i)); }
                for (int i = 0; i < sensors.size(); i++) { output.writeMessage(8, sensors.get(i)); }
                if ((bitField0 & 0x100) == 0x100) { output.writeDouble(9, power); }
                for (int i = 0; i < connections.size(); i++) { output.writeString(10, connections.get(i)); }
                if ((bitField0 & 0x400) == 0x400) { output.writeInt32(11, digestIndex); }
                if ((bitField0 & 0x800) == 0x800) { output.writeInt32(12, signerIndex); }
                if ((bitField0 & 0x1000) == 0x1000) { output.writeInt32(13, installerIndex); }
                if ((bitField0 & 0x2000) == 0x2000) { output.writeInt64(14, installTime); }
                if ((bitField0 & 0x4000) == 0x4000) { output.writeInt64(15, updateTime); }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, uid); }
                if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, startTime); }
                if ((bitField0 & 0x4) == 0x4) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, totalBytes); }
                if ((bitField0 & 0x8) == 0x8) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, totalPackets); }
                if ((bitField0 & 0x10) == 0x10) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, incomingBytes); }
                if ((bitField0 & 0x20) == 0x20) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, incomingPackets); }
                for (int i = 0; i < processes.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, processes.get(i)); }
                for (int i = 0; i < sensors.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, sensors.get(i)); }
                if ((bitField0 & 0x100) == 0x100) { size += com.google.protobuf.CodedOutputStream.computeDoubleSize(9, power); }
                for (int i = 0; i < connections.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeStringSize(10, connections.get(i)); }
                if ((bitField0 & 0x400) == 0x400) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(11, digestIndex); }
                if ((bitField0 & 0x800) == 0x800) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(12, signerIndex); }
                if ((bitField0 & 0x1000) == 0x1000) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(13, installerIndex); }
                if ((bitField0 & 0x2000) == 0x2000) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(14, installTime); }
                if ((bitField0 & 0x4000) == 0x4000) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(15, updateTime); }
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder() { return new Builder(); }
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder(Detail prototype) { return newBuilder().mergeFrom(prototype); }
            public Builder toBuilder() { return newBuilder(this); }

            /** Builder of {@link Detail}. */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Detail, Builder> {
                public int bitField0;
                public int uid = 0;
                public long startTime = 0L;
                public long totalBytes = 0L;
                public long totalPackets = 0L;
                public long incomingBytes = 0L;
                public long incomingPackets = 0L;
                public java.util.List<Metric> processes = java.util.Collections.emptyList();
                public java.util.List<NcwMessages.Measurement> sensors = java.util.Collections.emptyList();
                public double power = 0D;
                public java.util.List<java.lang.String> connections = java.util.Collections.emptyList();
                public int digestIndex = 0;
                public int signerIndex = 0;
                public int installerIndex = 0;
                public long installTime = 0L;
                public long updateTime = 0L;

                private Builder() {}

                public Builder clear() {
                    super.clear();
                    uid = 0;
                    startTime = 0L;
                    totalBytes = 0L;
                    totalPackets = 0L;
                    incomingBytes = 0L;
                    incomingPackets = 0L;
                    processes = java.util.Collections.emptyList();
                    sensors = java.util.Collections.emptyList();
                    power = 0D;
                    connections = java.util.Collections.emptyList();
                    digestIndex = 0;
                    signerIndex = 0;
                    installerIndex = 0;
                    installTime = 0L;
                    updateTime = 0L;
                    bitField0 = 0;
                    return this;
                }

                public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                public Detail getDefaultInstanceForType() { return Detail.getDefaultInstance(); }

                public Detail build() {
                    Detail result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public Detail buildPartial() {
                    Detail result = new Detail(this);
                    result.bitField0 = bitField0;
                    result.uid = uid;
                    result.startTime = startTime;
                    result.totalBytes = totalBytes;
                    result.totalPackets = totalPackets;
                    result.incomingBytes = incomingBytes;
                    result.incomingPackets = incomingPackets;
                    if ((bitField0 & 0x40) == 0x40) {
                        processes = java.util.Collections.unmodifiableList(processes);
                        bitField0 &= ~0x40;
                    }
                    result.processes = processes;
                    if ((bitField0 & 0x80) == 0x80) {
                        sensors = java.util.Collections.unmodifiableList(sensors);
                        bitField0 &= ~0x80;
                    }
                    result.sensors = sensors;
                    result.power = power;
                    if ((bitField0 & 0x200) == 0x200) {
                        connections = java.util.Collections.unmodifiableList(connections);
                        bitField0 &= ~0x200;
                    }
                    result.connections = connections;
                    result.digestIndex = digestIndex;
                    result.signerIndex = signerIndex;
                    result.installerIndex = installerIndex;
                    result.installTime = installTime;
                    result.updateTime = updateTime;
                    return result;
                }

                public Builder mergeFrom(Detail other) {
                    if (other == Detail.getDefaultInstance()) return this;
                    if (other.hasUid()) {
                        bitField0 |= 0x1;
                        uid = other.uid;
                    }
                    if (other.hasStartTime()) {
                        bitField0 |= 0x2;
                        startTime = other.startTime;
                    }
                    if (other.hasTotalBytes()) {
                        bitField0 |= 0x4;
                        totalBytes = other.totalBytes;
                    }
                    if (other.hasTotalPackets()) {
                        bitField0 |= 0x8;
                        totalPackets = other.totalPackets;
                    }
                    if (other.hasIncomingBytes()) {
                        bitField0 |= 0x10;
                        incomingBytes = other.incomingBytes;
                    }
                    if (other.hasIncomingPackets()) {
                        bitField0 |= 0x20;
                        incomingPackets = other.incomingPackets;
                    }
                    if (!other.processes.isEmpty()) {
                        ensureProcessesIsMutable();
                        processes.addAll(other.processes);
                    }
                    if (!other.sensors.isEmpty()) {
                        ensureSensorsIsMutable();
                        sensors.addAll(other.sensors);
                    }
                    if (other.hasPower()) {
                        bitField0 |= 0x100;
                        power = other.power;
                    }
                    if (!other.connections.isEmpty()) {
                        ensureConnectionsIsMutable();
                        connections.addAll(other.connections);
                    }
                    if (other.hasDigestIndex()) {
                        bitField0 |= 0x400;
                        digestIndex = other.digestIndex;
                    }
                    if (other.hasSignerIndex()) {
                        bitField0 |= 0x800;
                        signerIndex = other.signerIndex;
                    }
                    if (other.hasInstallerIndex()) {
                        bitField0 |= 0x1000;
                        installerIndex = other.installerIndex;
                    }
                    if (other.hasInstallTime()) {
                        bitField0 |= 0x2000;
                        installTime = other.installTime;
                    }
                    if (other.hasUpdateTime()) {
                        bitField0 |= 0x4000;
                        updateTime = other.updateTime;
                    }
                    return this;
                }

                public final boolean isInitialized() { return true; }

                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    Detail parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsed = (Detail) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }

                public Builder setUid(int value) {
                    bitField0 |= 0x1;
                    uid = value;
                    return this;
                }

                public Builder setStartTime(long value) {
                    bitField0 |= 0x2;
                    startTime = value;
                    return this;
                }

                public Builder setTotalBytes(long value) {
                    bitField0 |= 0x4;
                    totalBytes = value;
                    return this;
                }

                public Builder setTotalPackets(long value) {
                    bitField0 |= 0x8;
                    totalPackets = value;
                    return this;
                }

                public Builder setIncomingBytes(long value) {
                    bitField0 |= 0x10;
                    incomingBytes = value;
                    return this;
                }

                public Builder setIncomingPackets(long value) {
                    bitField0 |= 0x20;
                    incomingPackets = value;
                    return this;
                }

                public void ensureProcessesIsMutable() {
                    if ((bitField0 & 0x40) != 0x40) {
                        processes = new java.util.ArrayList<Metric>(processes);
                        bitField0 |= 0x40;
                    }
                }
                public Builder addProcess(Metric value) {
                    if (value == null) { throw new NullPointerException(); }
                    ensureProcessesIsMutable();
                    processes.add(value);
                    return this;
                }

                public void ensureSensorsIsMutable() {
                    if ((bitField0 & 0x80) != 0x80) {
                        sensors = new java.util.ArrayList<NcwMessages.Measurement>(sensors);
                        bitField0 |= 0x80;
                    }
                }
                public Builder addSensor(NcwMessages.Measurement value) {
                    if (value == null) { throw new NullPointerException(); }
                    ensureSensorsIsMutable();
                    sensors.add(value);
                    return this;
                }

                public Builder setPower(double value) {
                    bitField0 |= 0x100;
                    power = value;
                    return this;
                }

                public void ensureConnectionsIsMutable() {
                    if ((bitField0 & 0x200) != 0x200) {
                        connections = new java.util.ArrayList<java.lang.String>(connections);
                        bitField0 |= 0x200;
                    }
                }
                public Builder addAllConnections(java.lang.Iterable<? extends java.lang.String> values) {
                    ensureConnectionsIsMutable();
                    for (java.lang.String value : values) { connections.add(value); }
                    return this;
                }

                public Builder setDigestIndex(int value) {
                    bitField0 |= 0x400;
                    digestIndex = value;
                    return this;
                }

                public Builder setSignerIndex(int value) {
                    bitField0 |= 0x800;
                    signerIndex = value;
                    return this;
                }

                public Builder setInstallerIndex(int value) {
                    bitField0 |= 0x1000;
                    installerIndex = value;
                    return this;
                }

                public Builder setInstallTime(long value) {
                    bitField0 |= 0x2000;
                    installTime = value;
                    return this;
                }

                public Builder setUpdateTime(long value) {
                    bitField0 |= 0x4000;
                    updateTime = value;
                    return this;
                }
            }

            static {
                defaultInstance.initDefaults();
            }

            private void initDefaults() {
            }
        }

        /** ComponentGroup message (protobuf 2.5 lite), with the fields its callers use. */
        public static final class ComponentGroup extends com.google.protobuf.GeneratedMessageLite {
            public int bitField0;
            public ChargeEvent chargeEvent;
            public SettingsInfo settings;
            public java.util.List<AppRecord> appRecords = java.util.Collections.emptyList();
            public java.util.List<UsageRecord> usageRecords = java.util.Collections.emptyList();
            public long elapsed = 0L;
            public ScreenSpan screenSpan;
            public long downgradeStart = 0L;
            public long downgradeEnd = 0L;
            private int memoizedSerializedSize = -1;

            private ComponentGroup(Builder builder) { super(builder); }
            private ComponentGroup() {}

            private static final ComponentGroup defaultInstance = new ComponentGroup();
            public static ComponentGroup getDefaultInstance() { return defaultInstance; }
            public ComponentGroup getDefaultInstanceForType() { return defaultInstance; }

            private ComponentGroup(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initDefaults();
                int mutable = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                bitField0 |= 0x1;
                                chargeEvent = input.readMessage(ChargeEvent.PARSER, extensionRegistry);
                                break;
                            }
                            case 18: {
                                bitField0 |= 0x2;
                                settings = input.readMessage(SettingsInfo.PARSER, extensionRegistry);
                                break;
                            }
                            case 26: {
                                if ((mutable & 0x4) == 0) { appRecords = new java.util.ArrayList<AppRecord>(); mutable |= 0x4; }
                                appRecords.add(input.readMessage(AppRecord.PARSER, extensionRegistry));
                                break;
                            }
                            case 34: {
                                if ((mutable & 0x8) == 0) { usageRecords = new java.util.ArrayList<UsageRecord>(); mutable |= 0x8; }
                                usageRecords.add(input.readMessage(UsageRecord.PARSER, extensionRegistry));
                                break;
                            }
                            case 40: {
                                bitField0 |= 0x10;
                                elapsed = input.readInt64();
                                break;
                            }
                            case 50: {
                                bitField0 |= 0x20;
                                screenSpan = input.readMessage(ScreenSpan.PARSER, extensionRegistry);
                                break;
                            }
                            case 56: {
                                bitField0 |= 0x40;
                                downgradeStart = input.readInt64();
                                break;
                            }
                            case 64: {
                                bitField0 |= 0x80;
                                downgradeEnd = input.readInt64();
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    if ((mutable & 0x4) != 0) { appRecords = java.util.Collections.unmodifiableList(appRecords); }
                    if ((mutable & 0x8) != 0) { usageRecords = java.util.Collections.unmodifiableList(usageRecords); }
                    makeExtensionsImmutable();
                }
            }

            public static final com.google.protobuf.Parser<ComponentGroup> PARSER = new com.google.protobuf.AbstractParser<ComponentGroup>() {
                public ComponentGroup parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new ComponentGroup(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<ComponentGroup> getParserForType() { return PARSER; }

            public boolean hasChargeEvent() { return (bitField0 & 0x1) == 0x1; }
            public ChargeEvent getChargeEvent() { return chargeEvent; }
            public boolean hasSettings() { return (bitField0 & 0x2) == 0x2; }
            public SettingsInfo getSettings() { return settings; }
            public boolean hasElapsed() { return (bitField0 & 0x10) == 0x10; }
            public long getElapsed() { return elapsed; }
            public boolean hasScreenSpan() { return (bitField0 & 0x20) == 0x20; }
            public ScreenSpan getScreenSpan() { return screenSpan; }
            public boolean hasDowngradeStart() { return (bitField0 & 0x40) == 0x40; }
            public long getDowngradeStart() { return downgradeStart; }
            public boolean hasDowngradeEnd() { return (bitField0 & 0x80) == 0x80; }
            public long getDowngradeEnd() { return downgradeEnd; }

            public final boolean isInitialized() { return true; }

            public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                getSerializedSize();
                if ((bitField0 & 0x1) == 0x1) { output.writeMessage(1, chargeEvent); }
                if ((bitField0 & 0x2) == 0x2) { output.writeMessage(2, settings); }
                for (int i = 0; i < appRecords.size(); i++) { output.writeMessage(3, appRecords.get(i)); }
                for (int i = 0; i < usageRecords.size(); i++) { output.writeMessage(4, usageRecords.get(i)); }
                if ((bitField0 & 0x10) == 0x10) { output.writeInt64(5, elapsed); }
                if ((bitField0 & 0x20) == 0x20) { output.writeMessage(6, screenSpan); }
                if ((bitField0 & 0x40) == 0x40) { output.writeInt64(7, downgradeStart); }
                if ((bitField0 & 0x80) == 0x80) { output.writeInt64(8, downgradeEnd); }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, chargeEvent); }
                if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, settings); }
                for (int i = 0; i < appRecords.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, appRecords.get(i)); }
                for (int i = 0; i < usageRecords.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, usageRecords.get(i)); }
                if ((bitField0 & 0x10) == 0x10) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, elapsed); }
                if ((bitField0 & 0x20) == 0x20) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, screenSpan); }
                if ((bitField0 & 0x40) == 0x40) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, downgradeStart); }
                if ((bitField0 & 0x80) == 0x80) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, downgradeEnd); }
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder() { return new Builder(); }
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder(ComponentGroup prototype) { return newBuilder().mergeFrom(prototype); }
            public Builder toBuilder() { return newBuilder(this); }

            /** Builder of {@link ComponentGroup}. */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ComponentGroup, Builder> {
                public int bitField0;
                public ChargeEvent chargeEvent = ChargeEvent.getDefaultInstance();
                public SettingsInfo settings = SettingsInfo.getDefaultInstance();
                public java.util.List<AppRecord> appRecords = java.util.Collections.emptyList();
                public java.util.List<UsageRecord> usageRecords = java.util.Collections.emptyList();
                public long elapsed = 0L;
                public ScreenSpan screenSpan = ScreenSpan.getDefaultInstance();
                public long downgradeStart = 0L;
                public long downgradeEnd = 0L;

                private Builder() {}

                public Builder clear() {
                    super.clear();
                    chargeEvent = ChargeEvent.getDefaultInstance();
                    settings = SettingsInfo.getDefaultInstance();
                    appRecords = java.util.Collections.emptyList();
                    usageRecords = java.util.Collections.emptyList();
                    elapsed = 0L;
                    screenSpan = ScreenSpan.getDefaultInstance();
                    downgradeStart = 0L;
                    downgradeEnd = 0L;
                    bitField0 = 0;
                    return this;
                }

                public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                public ComponentGroup getDefaultInstanceForType() { return ComponentGroup.getDefaultInstance(); }

                public ComponentGroup build() {
                    ComponentGroup result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public ComponentGroup buildPartial() {
                    ComponentGroup result = new ComponentGroup(this);
                    result.bitField0 = bitField0;
                    result.chargeEvent = chargeEvent;
                    result.settings = settings;
                    if ((bitField0 & 0x4) == 0x4) {
                        appRecords = java.util.Collections.unmodifiableList(appRecords);
                        bitField0 &= ~0x4;
                    }
                    result.appRecords = appRecords;
                    if ((bitField0 & 0x8) == 0x8) {
                        usageRecords = java.util.Collections.unmodifiableList(usageRecords);
                        bitField0 &= ~0x8;
                    }
                    result.usageRecords = usageRecords;
                    result.elapsed = elapsed;
                    result.screenSpan = screenSpan;
                    result.downgradeStart = downgradeStart;
                    result.downgradeEnd = downgradeEnd;
                    return result;
                }

                public Builder mergeFrom(ComponentGroup other) {
                    if (other == ComponentGroup.getDefaultInstance()) return this;
                    if (other.hasChargeEvent()) {
                        chargeEvent = (bitField0 & 0x1) == 0x1 && chargeEvent != ChargeEvent.getDefaultInstance()
                                ? ChargeEvent.newBuilder(chargeEvent).mergeFrom(other.chargeEvent).buildPartial() : other.chargeEvent;
                        bitField0 |= 0x1;
                    }
                    if (other.hasSettings()) {
                        settings = (bitField0 & 0x2) == 0x2 && settings != SettingsInfo.getDefaultInstance()
                                ? SettingsInfo.newBuilder(settings).mergeFrom(other.settings).buildPartial() : other.settings;
                        bitField0 |= 0x2;
                    }
                    if (!other.appRecords.isEmpty()) {
                        ensureAppRecordsIsMutable();
                        appRecords.addAll(other.appRecords);
                    }
                    if (!other.usageRecords.isEmpty()) {
                        ensureUsageRecordsIsMutable();
                        usageRecords.addAll(other.usageRecords);
                    }
                    if (other.hasElapsed()) {
                        bitField0 |= 0x10;
                        elapsed = other.elapsed;
                    }
                    if (other.hasScreenSpan()) {
                        screenSpan = (bitField0 & 0x20) == 0x20 && screenSpan != ScreenSpan.getDefaultInstance()
                                ? ScreenSpan.newBuilder(screenSpan).mergeFrom(other.screenSpan).buildPartial() : other.screenSpan;
                        bitField0 |= 0x20;
                    }
                    if (other.hasDowngradeStart()) {
                        bitField0 |= 0x40;
                        downgradeStart = other.downgradeStart;
                    }
                    if (other.hasDowngradeEnd()) {
                        bitField0 |= 0x80;
                        downgradeEnd = other.downgradeEnd;
                    }
                    return this;
                }

                public final boolean isInitialized() { return true; }

                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    ComponentGroup parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsed = (ComponentGroup) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }

                public Builder setChargeEvent(ChargeEvent value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x1;
                    chargeEvent = value;
                    return this;
                }

                public Builder setSettings(SettingsInfo value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x2;
                    settings = value;
                    return this;
                }

                public void ensureAppRecordsIsMutable() {
                    if ((bitField0 & 0x4) != 0x4) {
                        appRecords = new java.util.ArrayList<AppRecord>(appRecords);
                        bitField0 |= 0x4;
                    }
                }

                public void ensureUsageRecordsIsMutable() {
                    if ((bitField0 & 0x8) != 0x8) {
                        usageRecords = new java.util.ArrayList<UsageRecord>(usageRecords);
                        bitField0 |= 0x8;
                    }
                }

                public Builder setElapsed(long value) {
                    bitField0 |= 0x10;
                    elapsed = value;
                    return this;
                }

                public Builder setScreenSpan(ScreenSpan value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x20;
                    screenSpan = value;
                    return this;
                }

                public Builder setDowngradeStart(long value) {
                    bitField0 |= 0x40;
                    downgradeStart = value;
                    return this;
                }

                public Builder setDowngradeEnd(long value) {
                    bitField0 |= 0x80;
                    downgradeEnd = value;
                    return this;
                }
            }

            static {
                defaultInstance.initDefaults();
            }

            private void initDefaults() {
                chargeEvent = ChargeEvent.getDefaultInstance();
                settings = SettingsInfo.getDefaultInstance();
                screenSpan = ScreenSpan.getDefaultInstance();
            }
        }

        /** ChargeEvent message (protobuf 2.5 lite), with the fields its callers use. */
        public static final class ChargeEvent extends com.google.protobuf.GeneratedMessageLite {
            /** EventType values. */
            public enum EventType implements com.google.protobuf.Internal.EnumLite {
                ScreenOn(0),
                ScreenOff(1),
                Plug(2),
                UnPlug(3),
                BatteryDownGrade(4);
                private final int value;
                EventType(int value) { this.value = value; }
                public final int getNumber() { return value; }
                public static EventType valueOf(int value) {
                    for (EventType v : values()) { if (v.value == value) return v; }
                    return null;
                }
            }

            public int bitField0;
            public EventType eventType = EventType.values()[0];
            public long timestamp = 0L;
            public int batteryLevel = 0;
            private int memoizedSerializedSize = -1;

            private ChargeEvent(Builder builder) { super(builder); }
            private ChargeEvent() {}

            private static final ChargeEvent defaultInstance = new ChargeEvent();
            public static ChargeEvent getDefaultInstance() { return defaultInstance; }
            public ChargeEvent getDefaultInstanceForType() { return defaultInstance; }

            private ChargeEvent(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initDefaults();
                int mutable = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0 |= 0x1;
                                EventType v = EventType.valueOf(input.readEnum());
                                if (v != null) { eventType = v; } else { bitField0 &= ~0x1; }
                                break;
                            }
                            case 16: {
                                bitField0 |= 0x2;
                                timestamp = input.readInt64();
                                break;
                            }
                            case 24: {
                                bitField0 |= 0x4;
                                batteryLevel = input.readInt32();
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }

            public static final com.google.protobuf.Parser<ChargeEvent> PARSER = new com.google.protobuf.AbstractParser<ChargeEvent>() {
                public ChargeEvent parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new ChargeEvent(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<ChargeEvent> getParserForType() { return PARSER; }

            public boolean hasEventType() { return (bitField0 & 0x1) == 0x1; }
            public EventType getEventType() { return eventType; }
            public boolean hasTimestamp() { return (bitField0 & 0x2) == 0x2; }
            public long getTimestamp() { return timestamp; }
            public boolean hasBatteryLevel() { return (bitField0 & 0x4) == 0x4; }
            public int getBatteryLevel() { return batteryLevel; }

            public final boolean isInitialized() { return true; }

            public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                getSerializedSize();
                if ((bitField0 & 0x1) == 0x1) { output.writeEnum(1, eventType.getNumber()); }
                if ((bitField0 & 0x2) == 0x2) { output.writeInt64(2, timestamp); }
                if ((bitField0 & 0x4) == 0x4) { output.writeInt32(3, batteryLevel); }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, eventType.getNumber()); }
                if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, timestamp); }
                if ((bitField0 & 0x4) == 0x4) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, batteryLevel); }
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder() { return new Builder(); }
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder(ChargeEvent prototype) { return newBuilder().mergeFrom(prototype); }
            public Builder toBuilder() { return newBuilder(this); }

            /** Builder of {@link ChargeEvent}. */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ChargeEvent, Builder> {
                public int bitField0;
                public EventType eventType = EventType.values()[0];
                public long timestamp = 0L;
                public int batteryLevel = 0;

                private Builder() {}

                public Builder clear() {
                    super.clear();
                    eventType = EventType.values()[0];
                    timestamp = 0L;
                    batteryLevel = 0;
                    bitField0 = 0;
                    return this;
                }

                public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                public ChargeEvent getDefaultInstanceForType() { return ChargeEvent.getDefaultInstance(); }

                public ChargeEvent build() {
                    ChargeEvent result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public ChargeEvent buildPartial() {
                    ChargeEvent result = new ChargeEvent(this);
                    result.bitField0 = bitField0;
                    result.eventType = eventType;
                    result.timestamp = timestamp;
                    result.batteryLevel = batteryLevel;
                    return result;
                }

                public Builder mergeFrom(ChargeEvent other) {
                    if (other == ChargeEvent.getDefaultInstance()) return this;
                    if (other.hasEventType()) {
                        bitField0 |= 0x1;
                        eventType = other.eventType;
                    }
                    if (other.hasTimestamp()) {
                        bitField0 |= 0x2;
                        timestamp = other.timestamp;
                    }
                    if (other.hasBatteryLevel()) {
                        bitField0 |= 0x4;
                        batteryLevel = other.batteryLevel;
                    }
                    return this;
                }

                public final boolean isInitialized() { return true; }

                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    ChargeEvent parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsed = (ChargeEvent) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }

                public Builder setEventType(EventType value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x1;
                    eventType = value;
                    return this;
                }

                public Builder setTimestamp(long value) {
                    bitField0 |= 0x2;
                    timestamp = value;
                    return this;
                }

                public Builder setBatteryLevel(int value) {
                    bitField0 |= 0x4;
                    batteryLevel = value;
                    return this;
                }
            }

            static {
                defaultInstance.initDefaults();
            }

            private void initDefaults() {
            }
        }

        /** ScreenSpan message (protobuf 2.5 lite), with the fields its callers use. */
        public static final class ScreenSpan extends com.google.protobuf.GeneratedMessageLite {
            public int bitField0;
            public long start = 0L;
            public long end = 0L;
            private int memoizedSerializedSize = -1;

            private ScreenSpan(Builder builder) { super(builder); }
            private ScreenSpan() {}

            private static final ScreenSpan defaultInstance = new ScreenSpan();
            public static ScreenSpan getDefaultInstance() { return defaultInstance; }
            public ScreenSpan getDefaultInstanceForType() { return defaultInstance; }

            private ScreenSpan(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initDefaults();
                int mutable = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0 |= 0x1;
                                start = input.readInt64();
                                break;
                            }
                            case 16: {
                                bitField0 |= 0x2;
                                end = input.readInt64();
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }

            public static final com.google.protobuf.Parser<ScreenSpan> PARSER = new com.google.protobuf.AbstractParser<ScreenSpan>() {
                public ScreenSpan parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new ScreenSpan(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<ScreenSpan> getParserForType() { return PARSER; }

            public boolean hasStart() { return (bitField0 & 0x1) == 0x1; }
            public long getStart() { return start; }
            public boolean hasEnd() { return (bitField0 & 0x2) == 0x2; }
            public long getEnd() { return end; }

            public final boolean isInitialized() { return true; }

            public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                getSerializedSize();
                if ((bitField0 & 0x1) == 0x1) { output.writeInt64(1, start); }
                if ((bitField0 & 0x2) == 0x2) { output.writeInt64(2, end); }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, start); }
                if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, end); }
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder() { return new Builder(); }
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder(ScreenSpan prototype) { return newBuilder().mergeFrom(prototype); }
            public Builder toBuilder() { return newBuilder(this); }

            /** Builder of {@link ScreenSpan}. */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ScreenSpan, Builder> {
                public int bitField0;
                public long start = 0L;
                public long end = 0L;

                private Builder() {}

                public Builder clear() {
                    super.clear();
                    start = 0L;
                    end = 0L;
                    bitField0 = 0;
                    return this;
                }

                public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                public ScreenSpan getDefaultInstanceForType() { return ScreenSpan.getDefaultInstance(); }

                public ScreenSpan build() {
                    ScreenSpan result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public ScreenSpan buildPartial() {
                    ScreenSpan result = new ScreenSpan(this);
                    result.bitField0 = bitField0;
                    result.start = start;
                    result.end = end;
                    return result;
                }

                public Builder mergeFrom(ScreenSpan other) {
                    if (other == ScreenSpan.getDefaultInstance()) return this;
                    if (other.hasStart()) {
                        bitField0 |= 0x1;
                        start = other.start;
                    }
                    if (other.hasEnd()) {
                        bitField0 |= 0x2;
                        end = other.end;
                    }
                    return this;
                }

                public final boolean isInitialized() { return true; }

                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    ScreenSpan parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsed = (ScreenSpan) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }

                public Builder setStart(long value) {
                    bitField0 |= 0x1;
                    start = value;
                    return this;
                }

                public Builder setEnd(long value) {
                    bitField0 |= 0x2;
                    end = value;
                    return this;
                }
            }

            static {
                defaultInstance.initDefaults();
            }

            private void initDefaults() {
            }
        }

        /** SettingsInfo message (protobuf 2.5 lite), with the fields its callers use. */
        public static final class SettingsInfo extends com.google.protobuf.GeneratedMessageLite {
            public int bitField0;
            public java.util.List<Entry> entries = java.util.Collections.emptyList();
            private int memoizedSerializedSize = -1;

            private SettingsInfo(Builder builder) { super(builder); }
            private SettingsInfo() {}

            private static final SettingsInfo defaultInstance = new SettingsInfo();
            public static SettingsInfo getDefaultInstance() { return defaultInstance; }
            public SettingsInfo getDefaultInstanceForType() { return defaultInstance; }

            private SettingsInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initDefaults();
                int mutable = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                if ((mutable & 0x1) == 0) { entries = new java.util.ArrayList<Entry>(); mutable |= 0x1; }
                                entries.add(input.readMessage(Entry.PARSER, extensionRegistry));
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    if ((mutable & 0x1) != 0) { entries = java.util.Collections.unmodifiableList(entries); }
                    makeExtensionsImmutable();
                }
            }

            public static final com.google.protobuf.Parser<SettingsInfo> PARSER = new com.google.protobuf.AbstractParser<SettingsInfo>() {
                public SettingsInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new SettingsInfo(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<SettingsInfo> getParserForType() { return PARSER; }


            public final boolean isInitialized() { return true; }

            public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                getSerializedSize();
                for (int i = 0; i < entries.size(); i++) { output.writeMessage(1, entries.get(i)); }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                for (int i = 0; i < entries.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, entries.get(i)); }
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder() { return new Builder(); }
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder(SettingsInfo prototype) { return newBuilder().mergeFrom(prototype); }
            public Builder toBuilder() { return newBuilder(this); }

            /** Builder of {@link SettingsInfo}. */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SettingsInfo, Builder> {
                public int bitField0;
                public java.util.List<Entry> entries = java.util.Collections.emptyList();

                private Builder() {}

                public Builder clear() {
                    super.clear();
                    entries = java.util.Collections.emptyList();
                    bitField0 = 0;
                    return this;
                }

                public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                public SettingsInfo getDefaultInstanceForType() { return SettingsInfo.getDefaultInstance(); }

                public SettingsInfo build() {
                    SettingsInfo result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public SettingsInfo buildPartial() {
                    SettingsInfo result = new SettingsInfo(this);
                    result.bitField0 = bitField0;
                    if ((bitField0 & 0x1) == 0x1) {
                        entries = java.util.Collections.unmodifiableList(entries);
                        bitField0 &= ~0x1;
                    }
                    result.entries = entries;
                    return result;
                }

                public Builder mergeFrom(SettingsInfo other) {
                    if (other == SettingsInfo.getDefaultInstance()) return this;
                    if (!other.entries.isEmpty()) {
                        ensureEntriesIsMutable();
                        entries.addAll(other.entries);
                    }
                    return this;
                }

                public final boolean isInitialized() { return true; }

                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    SettingsInfo parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsed = (SettingsInfo) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }

                public void ensureEntriesIsMutable() {
                    if ((bitField0 & 0x1) != 0x1) {
                        entries = new java.util.ArrayList<Entry>(entries);
                        bitField0 |= 0x1;
                    }
                }
                public Builder addEntry(Entry value) {
                    if (value == null) { throw new NullPointerException(); }
                    ensureEntriesIsMutable();
                    entries.add(value);
                    return this;
                }
            }

            static {
                defaultInstance.initDefaults();
            }

            private void initDefaults() {
            }
        }

        /** Entry message (protobuf 2.5 lite), with the fields its callers use. */
        public static final class Entry extends com.google.protobuf.GeneratedMessageLite {
            public int bitField0;
            public java.lang.String name = "";
            public long value = 0L;
            private int memoizedSerializedSize = -1;

            private Entry(Builder builder) { super(builder); }
            private Entry() {}

            private static final Entry defaultInstance = new Entry();
            public static Entry getDefaultInstance() { return defaultInstance; }
            public Entry getDefaultInstanceForType() { return defaultInstance; }

            private Entry(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initDefaults();
                int mutable = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                bitField0 |= 0x1;
                                name = input.readString();
                                break;
                            }
                            case 16: {
                                bitField0 |= 0x2;
                                value = input.readInt64();
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }

            public static final com.google.protobuf.Parser<Entry> PARSER = new com.google.protobuf.AbstractParser<Entry>() {
                public Entry parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Entry(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<Entry> getParserForType() { return PARSER; }

            public boolean hasName() { return (bitField0 & 0x1) == 0x1; }
            public java.lang.String getName() { return name; }
            public boolean hasValue() { return (bitField0 & 0x2) == 0x2; }
            public long getValue() { return value; }

            public final boolean isInitialized() { return true; }

            public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                getSerializedSize();
                if ((bitField0 & 0x1) == 0x1) { output.writeString(1, name); }
                if ((bitField0 & 0x2) == 0x2) { output.writeInt64(2, value); }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeStringSize(1, name); }
                if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, value); }
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder() { return new Builder(); }
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder(Entry prototype) { return newBuilder().mergeFrom(prototype); }
            public Builder toBuilder() { return newBuilder(this); }

            /** Builder of {@link Entry}. */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Entry, Builder> {
                public int bitField0;
                public java.lang.String name = "";
                public long value = 0L;

                private Builder() {}

                public Builder clear() {
                    super.clear();
                    name = "";
                    value = 0L;
                    bitField0 = 0;
                    return this;
                }

                public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                public Entry getDefaultInstanceForType() { return Entry.getDefaultInstance(); }

                public Entry build() {
                    Entry result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public Entry buildPartial() {
                    Entry result = new Entry(this);
                    result.bitField0 = bitField0;
                    result.name = name;
                    result.value = value;
                    return result;
                }

                public Builder mergeFrom(Entry other) {
                    if (other == Entry.getDefaultInstance()) return this;
                    if (other.hasName()) {
                        bitField0 |= 0x1;
                        name = other.name;
                    }
                    if (other.hasValue()) {
                        bitField0 |= 0x2;
                        value = other.value;
                    }
                    return this;
                }

                public final boolean isInitialized() { return true; }

                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    Entry parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsed = (Entry) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }

                public Builder setName(java.lang.String value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x1;
                    name = value;
                    return this;
                }

                public Builder setValue(long value) {
                    bitField0 |= 0x2;
                    this.value = value;
                    return this;
                }
            }

            static {
                defaultInstance.initDefaults();
            }

            private void initDefaults() {
            }
        }

        /** CrashInfo message (protobuf 2.5 lite), with the fields its callers use. */
        public static final class CrashInfo extends com.google.protobuf.GeneratedMessageLite {
            public int bitField0;
            public int signerIndex = 0;
            public int digestIndex = 0;
            public int crashCount = 0;
            private int memoizedSerializedSize = -1;

            private CrashInfo(Builder builder) { super(builder); }
            private CrashInfo() {}

            private static final CrashInfo defaultInstance = new CrashInfo();
            public static CrashInfo getDefaultInstance() { return defaultInstance; }
            public CrashInfo getDefaultInstanceForType() { return defaultInstance; }

            private CrashInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initDefaults();
                int mutable = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0 |= 0x1;
                                signerIndex = input.readInt32();
                                break;
                            }
                            case 16: {
                                bitField0 |= 0x2;
                                digestIndex = input.readInt32();
                                break;
                            }
                            case 24: {
                                bitField0 |= 0x4;
                                crashCount = input.readInt32();
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }

            public static final com.google.protobuf.Parser<CrashInfo> PARSER = new com.google.protobuf.AbstractParser<CrashInfo>() {
                public CrashInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new CrashInfo(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<CrashInfo> getParserForType() { return PARSER; }

            public boolean hasSignerIndex() { return (bitField0 & 0x1) == 0x1; }
            public int getSignerIndex() { return signerIndex; }
            public boolean hasDigestIndex() { return (bitField0 & 0x2) == 0x2; }
            public int getDigestIndex() { return digestIndex; }
            public boolean hasCrashCount() { return (bitField0 & 0x4) == 0x4; }
            public int getCrashCount() { return crashCount; }

            public final boolean isInitialized() { return true; }

            public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                getSerializedSize();
                if ((bitField0 & 0x1) == 0x1) { output.writeInt32(1, signerIndex); }
                if ((bitField0 & 0x2) == 0x2) { output.writeInt32(2, digestIndex); }
                if ((bitField0 & 0x4) == 0x4) { output.writeInt32(3, crashCount); }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, signerIndex); }
                if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, digestIndex); }
                if ((bitField0 & 0x4) == 0x4) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, crashCount); }
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder() { return new Builder(); }
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder(CrashInfo prototype) { return newBuilder().mergeFrom(prototype); }
            public Builder toBuilder() { return newBuilder(this); }

            /** Builder of {@link CrashInfo}. */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CrashInfo, Builder> {
                public int bitField0;
                public int signerIndex = 0;
                public int digestIndex = 0;
                public int crashCount = 0;

                private Builder() {}

                public Builder clear() {
                    super.clear();
                    signerIndex = 0;
                    digestIndex = 0;
                    crashCount = 0;
                    bitField0 = 0;
                    return this;
                }

                public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                public CrashInfo getDefaultInstanceForType() { return CrashInfo.getDefaultInstance(); }

                public CrashInfo build() {
                    CrashInfo result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public CrashInfo buildPartial() {
                    CrashInfo result = new CrashInfo(this);
                    result.bitField0 = bitField0;
                    result.signerIndex = signerIndex;
                    result.digestIndex = digestIndex;
                    result.crashCount = crashCount;
                    return result;
                }

                public Builder mergeFrom(CrashInfo other) {
                    if (other == CrashInfo.getDefaultInstance()) return this;
                    if (other.hasSignerIndex()) {
                        bitField0 |= 0x1;
                        signerIndex = other.signerIndex;
                    }
                    if (other.hasDigestIndex()) {
                        bitField0 |= 0x2;
                        digestIndex = other.digestIndex;
                    }
                    if (other.hasCrashCount()) {
                        bitField0 |= 0x4;
                        crashCount = other.crashCount;
                    }
                    return this;
                }

                public final boolean isInitialized() { return true; }

                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    CrashInfo parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsed = (CrashInfo) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }

                public Builder setSignerIndex(int value) {
                    bitField0 |= 0x1;
                    signerIndex = value;
                    return this;
                }

                public Builder setDigestIndex(int value) {
                    bitField0 |= 0x2;
                    digestIndex = value;
                    return this;
                }

                public Builder setCrashCount(int value) {
                    bitField0 |= 0x4;
                    crashCount = value;
                    return this;
                }
            }

            static {
                defaultInstance.initDefaults();
            }

            private void initDefaults() {
            }
        }

        /** AppRecord message (protobuf 2.5 lite), with the fields its callers use. */
        public static final class AppRecord extends com.google.protobuf.GeneratedMessageLite {
            public int bitField0;
            public int uid = 0;
            public long timestamp = 0L;
            public int digestIndex = 0;
            public int signerIndex = 0;
            public java.lang.String packageName = "";
            public java.lang.String versionName = "";
            public int installerIndex = 0;
            private int memoizedSerializedSize = -1;

            private AppRecord(Builder builder) { super(builder); }
            private AppRecord() {}

            private static final AppRecord defaultInstance = new AppRecord();
            public static AppRecord getDefaultInstance() { return defaultInstance; }
            public AppRecord getDefaultInstanceForType() { return defaultInstance; }

            private AppRecord(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initDefaults();
                int mutable = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0 |= 0x1;
                                uid = input.readInt32();
                                break;
                            }
                            case 16: {
                                bitField0 |= 0x2;
                                timestamp = input.readInt64();
                                break;
                            }
                            case 24: {
                                bitField0 |= 0x4;
                                digestIndex = input.readInt32();
                                break;
                            }
                            case 32: {
                                bitField0 |= 0x8;
                                signerIndex = input.readInt32();
                                break;
                            }
                            case 42: {
                                bitField0 |= 0x10;
                                packageName = input.readString();
                                break;
                            }
                            case 50: {
                                bitField0 |= 0x20;
                                versionName = input.readString();
                                break;
                            }
                            case 56: {
                                bitField0 |= 0x40;
                                installerIndex = input.readInt32();
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }

            public static final com.google.protobuf.Parser<AppRecord> PARSER = new com.google.protobuf.AbstractParser<AppRecord>() {
                public AppRecord parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new AppRecord(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<AppRecord> getParserForType() { return PARSER; }

            public boolean hasUid() { return (bitField0 & 0x1) == 0x1; }
            public int getUid() { return uid; }
            public boolean hasTimestamp() { return (bitField0 & 0x2) == 0x2; }
            public long getTimestamp() { return timestamp; }
            public boolean hasDigestIndex() { return (bitField0 & 0x4) == 0x4; }
            public int getDigestIndex() { return digestIndex; }
            public boolean hasSignerIndex() { return (bitField0 & 0x8) == 0x8; }
            public int getSignerIndex() { return signerIndex; }
            public boolean hasPackageName() { return (bitField0 & 0x10) == 0x10; }
            public java.lang.String getPackageName() { return packageName; }
            public boolean hasVersionName() { return (bitField0 & 0x20) == 0x20; }
            public java.lang.String getVersionName() { return versionName; }
            public boolean hasInstallerIndex() { return (bitField0 & 0x40) == 0x40; }
            public int getInstallerIndex() { return installerIndex; }

            public final boolean isInitialized() { return true; }

            public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                getSerializedSize();
                if ((bitField0 & 0x1) == 0x1) { output.writeInt32(1, uid); }
                if ((bitField0 & 0x2) == 0x2) { output.writeInt64(2, timestamp); }
                if ((bitField0 & 0x4) == 0x4) { output.writeInt32(3, digestIndex); }
                if ((bitField0 & 0x8) == 0x8) { output.writeInt32(4, signerIndex); }
                if ((bitField0 & 0x10) == 0x10) { output.writeString(5, packageName); }
                if ((bitField0 & 0x20) == 0x20) { output.writeString(6, versionName); }
                if ((bitField0 & 0x40) == 0x40) { output.writeInt32(7, installerIndex); }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, uid); }
                if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, timestamp); }
                if ((bitField0 & 0x4) == 0x4) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, digestIndex); }
                if ((bitField0 & 0x8) == 0x8) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, signerIndex); }
                if ((bitField0 & 0x10) == 0x10) { size += com.google.protobuf.CodedOutputStream.computeStringSize(5, packageName); }
                if ((bitField0 & 0x20) == 0x20) { size += com.google.protobuf.CodedOutputStream.computeStringSize(6, versionName); }
                if ((bitField0 & 0x40) == 0x40) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, installerIndex); }
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder() { return new Builder(); }
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder(AppRecord prototype) { return newBuilder().mergeFrom(prototype); }
            public Builder toBuilder() { return newBuilder(this); }

            /** Builder of {@link AppRecord}. */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AppRecord, Builder> {
                public int bitField0;
                public int uid = 0;
                public long timestamp = 0L;
                public int digestIndex = 0;
                public int signerIndex = 0;
                public java.lang.String packageName = "";
                public java.lang.String versionName = "";
                public int installerIndex = 0;

                private Builder() {}

                public Builder clear() {
                    super.clear();
                    uid = 0;
                    timestamp = 0L;
                    digestIndex = 0;
                    signerIndex = 0;
                    packageName = "";
                    versionName = "";
                    installerIndex = 0;
                    bitField0 = 0;
                    return this;
                }

                public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                public AppRecord getDefaultInstanceForType() { return AppRecord.getDefaultInstance(); }

                public AppRecord build() {
                    AppRecord result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public AppRecord buildPartial() {
                    AppRecord result = new AppRecord(this);
                    result.bitField0 = bitField0;
                    result.uid = uid;
                    result.timestamp = timestamp;
                    result.digestIndex = digestIndex;
                    result.signerIndex = signerIndex;
                    result.packageName = packageName;
                    result.versionName = versionName;
                    result.installerIndex = installerIndex;
                    return result;
                }

                public Builder mergeFrom(AppRecord other) {
                    if (other == AppRecord.getDefaultInstance()) return this;
                    if (other.hasUid()) {
                        bitField0 |= 0x1;
                        uid = other.uid;
                    }
                    if (other.hasTimestamp()) {
                        bitField0 |= 0x2;
                        timestamp = other.timestamp;
                    }
                    if (other.hasDigestIndex()) {
                        bitField0 |= 0x4;
                        digestIndex = other.digestIndex;
                    }
                    if (other.hasSignerIndex()) {
                        bitField0 |= 0x8;
                        signerIndex = other.signerIndex;
                    }
                    if (other.hasPackageName()) {
                        bitField0 |= 0x10;
                        packageName = other.packageName;
                    }
                    if (other.hasVersionName()) {
                        bitField0 |= 0x20;
                        versionName = other.versionName;
                    }
                    if (other.hasInstallerIndex()) {
                        bitField0 |= 0x40;
                        installerIndex = other.installerIndex;
                    }
                    return this;
                }

                public final boolean isInitialized() { return true; }

                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    AppRecord parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsed = (AppRecord) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }

                public Builder setUid(int value) {
                    bitField0 |= 0x1;
                    uid = value;
                    return this;
                }

                public Builder setTimestamp(long value) {
                    bitField0 |= 0x2;
                    timestamp = value;
                    return this;
                }

                public Builder setDigestIndex(int value) {
                    bitField0 |= 0x4;
                    digestIndex = value;
                    return this;
                }

                public Builder setSignerIndex(int value) {
                    bitField0 |= 0x8;
                    signerIndex = value;
                    return this;
                }

                public Builder setPackageName(java.lang.String value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x10;
                    packageName = value;
                    return this;
                }

                public Builder setVersionName(java.lang.String value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x20;
                    versionName = value;
                    return this;
                }

                public Builder setInstallerIndex(int value) {
                    bitField0 |= 0x40;
                    installerIndex = value;
                    return this;
                }
            }

            static {
                defaultInstance.initDefaults();
            }

            private void initDefaults() {
            }
        }

        /** UsageRecord message (protobuf 2.5 lite), with the fields its callers use. */
        public static final class UsageRecord extends com.google.protobuf.GeneratedMessageLite {
            public int bitField0;
            public int uid = 0;
            public long startTime = 0L;
            public long endTime = 0L;
            public double power = 0D;
            public long cpuTime = 0L;
            public java.lang.String processName = "";
            public long wakeLockTime = 0L;
            public int state = 0;
            public int digestIndex = 0;
            public int signerIndex = 0;
            public int installerIndex = 0;
            public java.util.List<NcwMessages.Measurement> sensors = java.util.Collections.emptyList();
            public java.util.List<NcwMessages.Chunk> drains = java.util.Collections.emptyList();
            private int memoizedSerializedSize = -1;

            private UsageRecord(Builder builder) { super(builder); }
            private UsageRecord() {}

            private static final UsageRecord defaultInstance = new UsageRecord();
            public static UsageRecord getDefaultInstance() { return defaultInstance; }
            public UsageRecord getDefaultInstanceForType() { return defaultInstance; }

            private UsageRecord(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initDefaults();
                int mutable = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0 |= 0x1;
                                uid = input.readInt32();
                                break;
                            }
                            case 16: {
                                bitField0 |= 0x2;
                                startTime = input.readInt64();
                                break;
                            }
                            case 24: {
                                bitField0 |= 0x4;
                                endTime = input.readInt64();
                                break;
                            }
                            case 33: {
                                bitField0 |= 0x8;
                                power = input.readDouble();
                                break;
                            }
                            case 40: {
                                bitField0 |= 0x10;
                                cpuTime = input.readInt64();
                                break;
                            }
                            case 50: {
                                bitField0 |= 0x20;
                                processName = input.readString();
                                break;
                            }
                            case 56: {
                                bitField0 |= 0x40;
                                wakeLockTime = input.readInt64();
                                break;
                            }
                            case 64: {
                                bitField0 |= 0x80;
                                state = input.readInt32();
                                break;
                            }
                            case 72: {
                                bitField0 |= 0x100;
                                digestIndex = input.readInt32();
                                break;
                            }
                            case 80: {
                                bitField0 |= 0x200;
                                signerIndex = input.readInt32();
                                break;
                            }
                            case 88: {
                                bitField0 |= 0x400;
                                installerIndex = input.readInt32();
                                break;
                            }
                            case 98: {
                                if ((mutable & 0x800) == 0) { sensors = new java.util.ArrayList<NcwMessages.Measurement>(); mutable |= 0x800; }
                                sensors.add(input.readMessage(NcwMessages.Measurement.parser, extensionRegistry));
                                break;
                            }
                            case 106: {
                                if ((mutable & 0x1000) == 0) { drains = new java.util.ArrayList<NcwMessages.Chunk>(); mutable |= 0x1000; }
                                drains.add(input.readMessage(NcwMessages.Chunk.PARSER, extensionRegistry));
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    if ((mutable & 0x800) != 0) { sensors = java.util.Collections.unmodifiableList(sensors); }
                    if ((mutable & 0x1000) != 0) { drains = java.util.Collections.unmodifiableList(drains); }
                    makeExtensionsImmutable();
                }
            }

            public static final com.google.protobuf.Parser<UsageRecord> PARSER = new com.google.protobuf.AbstractParser<UsageRecord>() {
                public UsageRecord parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new UsageRecord(input, extensionRegistry);
                }
            };

            @java.lang.Override
            public com.google.protobuf.Parser<UsageRecord> getParserForType() { return PARSER; }

            public boolean hasUid() { return (bitField0 & 0x1) == 0x1; }
            public int getUid() { return uid; }
            public boolean hasStartTime() { return (bitField0 & 0x2) == 0x2; }
            public long getStartTime() { return startTime; }
            public boolean hasEndTime() { return (bitField0 & 0x4) == 0x4; }
            public long getEndTime() { return endTime; }
            public boolean hasPower() { return (bitField0 & 0x8) == 0x8; }
            public double getPower() { return power; }
            public boolean hasCpuTime() { return (bitField0 & 0x10) == 0x10; }
            public long getCpuTime() { return cpuTime; }
            public boolean hasProcessName() { return (bitField0 & 0x20) == 0x20; }
            public java.lang.String getProcessName() { return processName; }
            public boolean hasWakeLockTime() { return (bitField0 & 0x40) == 0x40; }
            public long getWakeLockTime() { return wakeLockTime; }
            public boolean hasState() { return (bitField0 & 0x80) == 0x80; }
            public int getState() { return state; }
            public boolean hasDigestIndex() { return (bitField0 & 0x100) == 0x100; }
            public int getDigestIndex() { return digestIndex; }
            public boolean hasSignerIndex() { return (bitField0 & 0x200) == 0x200; }
            public int getSignerIndex() { return signerIndex; }
            public boolean hasInstallerIndex() { return (bitField0 & 0x400) == 0x400; }
            public int getInstallerIndex() { return installerIndex; }

            public final boolean isInitialized() { return true; }

            public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
                getSerializedSize();
                if ((bitField0 & 0x1) == 0x1) { output.writeInt32(1, uid); }
                if ((bitField0 & 0x2) == 0x2) { output.writeInt64(2, startTime); }
                if ((bitField0 & 0x4) == 0x4) { output.writeInt64(3, endTime); }
                if ((bitField0 & 0x8) == 0x8) { output.writeDouble(4, power); }
                if ((bitField0 & 0x10) == 0x10) { output.writeInt64(5, cpuTime); }
                if ((bitField0 & 0x20) == 0x20) { output.writeString(6, processName); }
                if ((bitField0 & 0x40) == 0x40) { output.writeInt64(7, wakeLockTime); }
                if ((bitField0 & 0x80) == 0x80) { output.writeInt32(8, state); }
                if ((bitField0 & 0x100) == 0x100) { output.writeInt32(9, digestIndex); }
                if ((bitField0 & 0x200) == 0x200) { output.writeInt32(10, signerIndex); }
                if ((bitField0 & 0x400) == 0x400) { output.writeInt32(11, installerIndex); }
                for (int i = 0; i < sensors.size(); i++) { output.writeMessage(12, sensors.get(i)); }
                for (int i = 0; i < drains.size(); i++) { output.writeMessage(13, drains.get(i)); }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, uid); }
                if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, startTime); }
                if ((bitField0 & 0x4) == 0x4) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, endTime); }
                if ((bitField0 & 0x8) == 0x8) { size += com.google.protobuf.CodedOutputStream.computeDoubleSize(4, power); }
                if ((bitField0 & 0x10) == 0x10) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, cpuTime); }
                if ((bitField0 & 0x20) == 0x20) { size += com.google.protobuf.CodedOutputStream.computeStringSize(6, processName); }
                if ((bitField0 & 0x40) == 0x40) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, wakeLockTime); }
                if ((bitField0 & 0x80) == 0x80) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(8, state); }
                if ((bitField0 & 0x100) == 0x100) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(9, digestIndex); }
                if ((bitField0 & 0x200) == 0x200) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(10, signerIndex); }
                if ((bitField0 & 0x400) == 0x400) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(11, installerIndex); }
                for (int i = 0; i < sensors.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, sensors.get(i)); }
                for (int i = 0; i < drains.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(13, drains.get(i)); }
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder() { return new Builder(); }
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder(UsageRecord prototype) { return newBuilder().mergeFrom(prototype); }
            public Builder toBuilder() { return newBuilder(this); }

            /** Builder of {@link UsageRecord}. */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UsageRecord, Builder> {
                public int bitField0;
                public int uid = 0;
                public long startTime = 0L;
                public long endTime = 0L;
                public double power = 0D;
                public long cpuTime = 0L;
                public java.lang.String processName = "";
                public long wakeLockTime = 0L;
                public int state = 0;
                public int digestIndex = 0;
                public int signerIndex = 0;
                public int installerIndex = 0;
                public java.util.List<NcwMessages.Measurement> sensors = java.util.Collections.emptyList();
                public java.util.List<NcwMessages.Chunk> drains = java.util.Collections.emptyList();

                private Builder() {}

                public Builder clear() {
                    super.clear();
                    uid = 0;
                    startTime = 0L;
                    endTime = 0L;
                    power = 0D;
                    cpuTime = 0L;
                    processName = "";
                    wakeLockTime = 0L;
                    state = 0;
                    digestIndex = 0;
                    signerIndex = 0;
                    installerIndex = 0;
                    sensors = java.util.Collections.emptyList();
                    drains = java.util.Collections.emptyList();
                    bitField0 = 0;
                    return this;
                }

                public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

                public UsageRecord getDefaultInstanceForType() { return UsageRecord.getDefaultInstance(); }

                public UsageRecord build() {
                    UsageRecord result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public UsageRecord buildPartial() {
                    UsageRecord result = new UsageRecord(this);
                    result.bitField0 = bitField0;
                    result.uid = uid;
                    result.startTime = startTime;
                    result.endTime = endTime;
                    result.power = power;
                    result.cpuTime = cpuTime;
                    result.processName = processName;
                    result.wakeLockTime = wakeLockTime;
                    result.state = state;
                    result.digestIndex = digestIndex;
                    result.signerIndex = signerIndex;
                    result.installerIndex = installerIndex;
                    if ((bitField0 & 0x800) == 0x800) {
                        sensors = java.util.Collections.unmodifiableList(sensors);
                        bitField0 &= ~0x800;
                    }
                    result.sensors = sensors;
                    if ((bitField0 & 0x1000) == 0x1000) {
                        drains = java.util.Collections.unmodifiableList(drains);
                        bitField0 &= ~0x1000;
                    }
                    result.drains = drains;
                    return result;
                }

                public Builder mergeFrom(UsageRecord other) {
                    if (other == UsageRecord.getDefaultInstance()) return this;
                    if (other.hasUid()) {
                        bitField0 |= 0x1;
                        uid = other.uid;
                    }
                    if (other.hasStartTime()) {
                        bitField0 |= 0x2;
                        startTime = other.startTime;
                    }
                    if (other.hasEndTime()) {
                        bitField0 |= 0x4;
                        endTime = other.endTime;
                    }
                    if (other.hasPower()) {
                        bitField0 |= 0x8;
                        power = other.power;
                    }
                    if (other.hasCpuTime()) {
                        bitField0 |= 0x10;
                        cpuTime = other.cpuTime;
                    }
                    if (other.hasProcessName()) {
                        bitField0 |= 0x20;
                        processName = other.processName;
                    }
                    if (other.hasWakeLockTime()) {
                        bitField0 |= 0x40;
                        wakeLockTime = other.wakeLockTime;
                    }
                    if (other.hasState()) {
                        bitField0 |= 0x80;
                        state = other.state;
                    }
                    if (other.hasDigestIndex()) {
                        bitField0 |= 0x100;
                        digestIndex = other.digestIndex;
                    }
                    if (other.hasSignerIndex()) {
                        bitField0 |= 0x200;
                        signerIndex = other.signerIndex;
                    }
                    if (other.hasInstallerIndex()) {
                        bitField0 |= 0x400;
                        installerIndex = other.installerIndex;
                    }
                    if (!other.sensors.isEmpty()) {
                        ensureSensorsIsMutable();
                        sensors.addAll(other.sensors);
                    }
                    if (!other.drains.isEmpty()) {
                        ensureDrainsIsMutable();
                        drains.addAll(other.drains);
                    }
                    return this;
                }

                public final boolean isInitialized() { return true; }

                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    UsageRecord parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsed = (UsageRecord) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }

                public Builder setUid(int value) {
                    bitField0 |= 0x1;
                    uid = value;
                    return this;
                }

                public Builder setStartTime(long value) {
                    bitField0 |= 0x2;
                    startTime = value;
                    return this;
                }

                public Builder setEndTime(long value) {
                    bitField0 |= 0x4;
                    endTime = value;
                    return this;
                }

                public Builder setPower(double value) {
                    bitField0 |= 0x8;
                    power = value;
                    return this;
                }

                public Builder setCpuTime(long value) {
                    bitField0 |= 0x10;
                    cpuTime = value;
                    return this;
                }

                public Builder setProcessName(java.lang.String value) {
                    if (value == null) { throw new NullPointerException(); }
                    bitField0 |= 0x20;
                    processName = value;
                    return this;
                }

                public Builder setWakeLockTime(long value) {
                    bitField0 |= 0x40;
                    wakeLockTime = value;
                    return this;
                }

                public Builder setState(int value) {
                    bitField0 |= 0x80;
                    state = value;
                    return this;
                }

                public Builder setDigestIndex(int value) {
                    bitField0 |= 0x100;
                    digestIndex = value;
                    return this;
                }

                public Builder setSignerIndex(int value) {
                    bitField0 |= 0x200;
                    signerIndex = value;
                    return this;
                }

                public Builder setInstallerIndex(int value) {
                    bitField0 |= 0x400;
                    installerIndex = value;
                    return this;
                }

                public void ensureSensorsIsMutable() {
                    if ((bitField0 & 0x800) != 0x800) {
                        sensors = new java.util.ArrayList<NcwMessages.Measurement>(sensors);
                        bitField0 |= 0x800;
                    }
                }

                public void ensureDrainsIsMutable() {
                    if ((bitField0 & 0x1000) != 0x1000) {
                        drains = new java.util.ArrayList<NcwMessages.Chunk>(drains);
                        bitField0 |= 0x1000;
                    }
                }
                public Builder addAllDrains(java.lang.Iterable<? extends NcwMessages.Chunk> values) {
                    ensureDrainsIsMutable();
                    for (NcwMessages.Chunk value : values) { drains.add(value); }
                    return this;
                }
            }

            static {
                defaultInstance.initDefaults();
            }

            private void initDefaults() {
            }
        }

        public int bitField0;
        public boolean full = false;
        public long uptime = 0L;
        public long realtime = 0L;
        public long batteryUptime = 0L;
        public long batteryRealtime = 0L;
        public long timestamp = 0L;
        public double batteryEstimate = 0D;
        public long totalBytes = 0L;
        public long totalPackets = 0L;
        public long incomingBytes = 0L;
        public long incomingPackets = 0L;
        public long elapsedRealtimeMillis = 0L;
        public long uptimeMillis = 0L;
        public int smsOutgoingCount = 0;
        public int smsIncomingCount = 0;
        public int callIncomingCount = 0;
        public int callOutgoingCount = 0;
        public java.util.List<Detail> uidInfos = java.util.Collections.emptyList();
        public java.util.List<ComponentGroup> componentGroups = java.util.Collections.emptyList();
        public java.util.List<CrashInfo> crashInfos = java.util.Collections.emptyList();
        private int memoizedSerializedSize = -1;

        private RuntimeInfo(Builder builder) { super(builder); }
        private RuntimeInfo() {}

        private static final RuntimeInfo defaultInstance = new RuntimeInfo();
        public static RuntimeInfo getDefaultInstance() { return defaultInstance; }
        public RuntimeInfo getDefaultInstanceForType() { return defaultInstance; }

        private RuntimeInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initDefaults();
            int mutable = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0 |= 0x1;
                            full = input.readBool();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x2;
                            uptime = input.readInt64();
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x4;
                            realtime = input.readInt64();
                            break;
                        }
                        case 32: {
                            bitField0 |= 0x8;
                            batteryUptime = input.readInt64();
                            break;
                        }
                        case 40: {
                            bitField0 |= 0x10;
                            batteryRealtime = input.readInt64();
                            break;
                        }
                        case 48: {
                            bitField0 |= 0x20;
                            timestamp = input.readInt64();
                            break;
                        }
                        case 57: {
                            bitField0 |= 0x40;
                            batteryEstimate = input.readDouble();
                            break;
                        }
                        case 64: {
                            bitField0 |= 0x80;
                            totalBytes = input.readInt64();
                            break;
                        }
                        case 72: {
                            bitField0 |= 0x100;
                            totalPackets = input.readInt64();
                            break;
                        }
                        case 80: {
                            bitField0 |= 0x200;
                            incomingBytes = input.readInt64();
                            break;
                        }
                        case 88: {
                            bitField0 |= 0x400;
                            incomingPackets = input.readInt64();
                            break;
                        }
                        case 96: {
                            bitField0 |= 0x800;
                            elapsedRealtimeMillis = input.readInt64();
                            break;
                        }
                        case 104: {
                            bitField0 |= 0x1000;
                            uptimeMillis = input.readInt64();
                            break;
                        }
                        case 112: {
                            bitField0 |= 0x2000;
                            smsOutgoingCount = input.readInt32();
                            break;
                        }
                        case 120: {
                            bitField0 |= 0x4000;
                            smsIncomingCount = input.readInt32();
                            break;
                        }
                        case 128: {
                            bitField0 |= 0x8000;
                            callIncomingCount = input.readInt32();
                            break;
                        }
                        case 136: {
                            bitField0 |= 0x10000;
                            callOutgoingCount = input.readInt32();
                            break;
                        }
                        case 146: {
                            if ((mutable & 0x20000) == 0) { uidInfos = new java.util.ArrayList<Detail>(); mutable |= 0x20000; }
                            uidInfos.add(input.readMessage(Detail.PARSER, extensionRegistry));
                            break;
                        }
                        case 154: {
                            if ((mutable & 0x40000) == 0) { componentGroups = new java.util.ArrayList<ComponentGroup>(); mutable |= 0x40000; }
                            componentGroups.add(input.readMessage(ComponentGroup.PARSER, extensionRegistry));
                            break;
                        }
                        case 162: {
                            if ((mutable & 0x80000) == 0) { crashInfos = new java.util.ArrayList<CrashInfo>(); mutable |= 0x80000; }
                            crashInfos.add(input.readMessage(CrashInfo.PARSER, extensionRegistry));
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable & 0x20000) != 0) { uidInfos = java.util.Collections.unmodifiableList(uidInfos); }
                if ((mutable & 0x40000) != 0) { componentGroups = java.util.Collections.unmodifiableList(componentGroups); }
                if ((mutable & 0x80000) != 0) { crashInfos = java.util.Collections.unmodifiableList(crashInfos); }
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Parser<RuntimeInfo> PARSER = new com.google.protobuf.AbstractParser<RuntimeInfo>() {
            public RuntimeInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new RuntimeInfo(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public com.google.protobuf.Parser<RuntimeInfo> getParserForType() { return PARSER; }

        public boolean hasFull() { return (bitField0 & 0x1) == 0x1; }
        public boolean getFull() { return full; }
        public boolean hasUptime() { return (bitField0 & 0x2) == 0x2; }
        public long getUptime() { return uptime; }
        public boolean hasRealtime() { return (bitField0 & 0x4) == 0x4; }
        public long getRealtime() { return realtime; }
        public boolean hasBatteryUptime() { return (bitField0 & 0x8) == 0x8; }
        public long getBatteryUptime() { return batteryUptime; }
        public boolean hasBatteryRealtime() { return (bitField0 & 0x10) == 0x10; }
        public long getBatteryRealtime() { return batteryRealtime; }
        public boolean hasTimestamp() { return (bitField0 & 0x20) == 0x20; }
        public long getTimestamp() { return timestamp; }
        public boolean hasBatteryEstimate() { return (bitField0 & 0x40) == 0x40; }
        public double getBatteryEstimate() { return batteryEstimate; }
        public boolean hasTotalBytes() { return (bitField0 & 0x80) == 0x80; }
        public long getTotalBytes() { return totalBytes; }
        public boolean hasTotalPackets() { return (bitField0 & 0x100) == 0x100; }
        public long getTotalPackets() { return totalPackets; }
        public boolean hasIncomingBytes() { return (bitField0 & 0x200) == 0x200; }
        public long getIncomingBytes() { return incomingBytes; }
        public boolean hasIncomingPackets() { return (bitField0 & 0x400) == 0x400; }
        public long getIncomingPackets() { return incomingPackets; }
        public boolean hasElapsedRealtimeMillis() { return (bitField0 & 0x800) == 0x800; }
        public long getElapsedRealtimeMillis() { return elapsedRealtimeMillis; }
        public boolean hasUptimeMillis() { return (bitField0 & 0x1000) == 0x1000; }
        public long getUptimeMillis() { return uptimeMillis; }
        public boolean hasSmsOutgoingCount() { return (bitField0 & 0x2000) == 0x2000; }
        public int getSmsOutgoingCount() { return smsOutgoingCount; }
        public boolean hasSmsIncomingCount() { return (bitField0 & 0x4000) == 0x4000; }
        public int getSmsIncomingCount() { return smsIncomingCount; }
        public boolean hasCallIncomingCount() { return (bitField0 & 0x8000) == 0x8000; }
        public int getCallIncomingCount() { return callIncomingCount; }
        public boolean hasCallOutgoingCount() { return (bitField0 & 0x10000) == 0x10000; }
        public int getCallOutgoingCount() { return callOutgoingCount; }

        public final boolean isInitialized() { return true; }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            if ((bitField0 & 0x1) == 0x1) { output.writeBool(1, full); }
            if ((bitField0 & 0x2) == 0x2) { output.writeInt64(2, uptime); }
            if ((bitField0 & 0x4) == 0x4) { output.writeInt64(3, realtime); }
            if ((bitField0 & 0x8) == 0x8) { output.writeInt64(4, batteryUptime); }
            if ((bitField0 & 0x10) == 0x10) { output.writeInt64(5, batteryRealtime); }
            if ((bitField0 & 0x20) == 0x20) { output.writeInt64(6, timestamp); }
            if ((bitField0 & 0x40) == 0x40) { output.writeDouble(7, batteryEstimate); }
            if ((bitField0 & 0x80) == 0x80) { output.writeInt64(8, totalBytes); }
            if ((bitField0 & 0x100) == 0x100) { output.writeInt64(9, totalPackets); }
            if ((bitField0 & 0x200) == 0x200) { output.writeInt64(10, incomingBytes); }
            if ((bitField0 & 0x400) == 0x400) { output.writeInt64(11, incomingPackets); }
            if ((bitField0 & 0x800) == 0x800) { output.writeInt64(12, elapsedRealtimeMillis); }
            if ((bitField0 & 0x1000) == 0x1000) { output.writeInt64(13, uptimeMillis); }
            if ((bitField0 & 0x2000) == 0x2000) { output.writeInt32(14, smsOutgoingCount); }
            if ((bitField0 & 0x4000) == 0x4000) { output.writeInt32(15, smsIncomingCount); }
            if ((bitField0 & 0x8000) == 0x8000) { output.writeInt32(16, callIncomingCount); }
            if ((bitField0 & 0x10000) == 0x10000) { output.writeInt32(17, callOutgoingCount); }
            for (int i = 0; i < uidInfos.size(); i++) { output.writeMessage(18, uidInfos.get(i)); }
            for (int i = 0; i < componentGroups.size(); i++) { output.writeMessage(19, componentGroups.get(i)); }
            for (int i = 0; i < crashInfos.size(); i++) { output.writeMessage(20, crashInfos.get(i)); }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if ((bitField0 & 0x1) == 0x1) { size += com.google.protobuf.CodedOutputStream.computeBoolSize(1, full); }
            if ((bitField0 & 0x2) == 0x2) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, uptime); }
            if ((bitField0 & 0x4) == 0x4) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, realtime); }
            if ((bitField0 & 0x8) == 0x8) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, batteryUptime); }
            if ((bitField0 & 0x10) == 0x10) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, batteryRealtime); }
            if ((bitField0 & 0x20) == 0x20) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, timestamp); }
            if ((bitField0 & 0x40) == 0x40) { size += com.google.protobuf.CodedOutputStream.computeDoubleSize(7, batteryEstimate); }
            if ((bitField0 & 0x80) == 0x80) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, totalBytes); }
            if ((bitField0 & 0x100) == 0x100) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(9, totalPackets); }
            if ((bitField0 & 0x200) == 0x200) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(10, incomingBytes); }
            if ((bitField0 & 0x400) == 0x400) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(11, incomingPackets); }
            if ((bitField0 & 0x800) == 0x800) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(12, elapsedRealtimeMillis); }
            if ((bitField0 & 0x1000) == 0x1000) { size += com.google.protobuf.CodedOutputStream.computeInt64Size(13, uptimeMillis); }
            if ((bitField0 & 0x2000) == 0x2000) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(14, smsOutgoingCount); }
            if ((bitField0 & 0x4000) == 0x4000) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(15, smsIncomingCount); }
            if ((bitField0 & 0x8000) == 0x8000) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(16, callIncomingCount); }
            if ((bitField0 & 0x10000) == 0x10000) { size += com.google.protobuf.CodedOutputStream.computeInt32Size(17, callOutgoingCount); }
            for (int i = 0; i < uidInfos.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(18, uidInfos.get(i)); }
            for (int i = 0; i < componentGroups.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(19, componentGroups.get(i)); }
            for (int i = 0; i < crashInfos.size(); i++) { size += com.google.protobuf.CodedOutputStream.computeMessageSize(20, crashInfos.get(i)); }
            memoizedSerializedSize = size;
            return size;
        }

        public static RuntimeInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() { return new Builder(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(RuntimeInfo prototype) { return newBuilder().mergeFrom(prototype); }
        public Builder toBuilder() { return newBuilder(this); }

        /** Builder of {@link RuntimeInfo}. */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RuntimeInfo, Builder> {
            public int bitField0;
            public boolean full = false;
            public long uptime = 0L;
            public long realtime = 0L;
            public long batteryUptime = 0L;
            public long batteryRealtime = 0L;
            public long timestamp = 0L;
            public double batteryEstimate = 0D;
            public long totalBytes = 0L;
            public long totalPackets = 0L;
            public long incomingBytes = 0L;
            public long incomingPackets = 0L;
            public long elapsedRealtimeMillis = 0L;
            public long uptimeMillis = 0L;
            public int smsOutgoingCount = 0;
            public int smsIncomingCount = 0;
            public int callIncomingCount = 0;
            public int callOutgoingCount = 0;
            public java.util.List<Detail> uidInfos = java.util.Collections.emptyList();
            public java.util.List<ComponentGroup> componentGroups = java.util.Collections.emptyList();
            public java.util.List<CrashInfo> crashInfos = java.util.Collections.emptyList();

            private Builder() {}

            public Builder clear() {
                super.clear();
                full = false;
                uptime = 0L;
                realtime = 0L;
                batteryUptime = 0L;
                batteryRealtime = 0L;
                timestamp = 0L;
                batteryEstimate = 0D;
                totalBytes = 0L;
                totalPackets = 0L;
                incomingBytes = 0L;
                incomingPackets = 0L;
                elapsedRealtimeMillis = 0L;
                uptimeMillis = 0L;
                smsOutgoingCount = 0;
                smsIncomingCount = 0;
                callIncomingCount = 0;
                callOutgoingCount = 0;
                uidInfos = java.util.Collections.emptyList();
                componentGroups = java.util.Collections.emptyList();
                crashInfos = java.util.Collections.emptyList();
                bitField0 = 0;
                return this;
            }

            public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

            public RuntimeInfo getDefaultInstanceForType() { return RuntimeInfo.getDefaultInstance(); }

            public RuntimeInfo build() {
                RuntimeInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public RuntimeInfo buildPartial() {
                RuntimeInfo result = new RuntimeInfo(this);
                result.bitField0 = bitField0;
                result.full = full;
                result.uptime = uptime;
                result.realtime = realtime;
                result.batteryUptime = batteryUptime;
                result.batteryRealtime = batteryRealtime;
                result.timestamp = timestamp;
                result.batteryEstimate = batteryEstimate;
                result.totalBytes = totalBytes;
                result.totalPackets = totalPackets;
                result.incomingBytes = incomingBytes;
                result.incomingPackets = incomingPackets;
                result.elapsedRealtimeMillis = elapsedRealtimeMillis;
                result.uptimeMillis = uptimeMillis;
                result.smsOutgoingCount = smsOutgoingCount;
                result.smsIncomingCount = smsIncomingCount;
                result.callIncomingCount = callIncomingCount;
                result.callOutgoingCount = callOutgoingCount;
                if ((bitField0 & 0x20000) == 0x20000) {
                    uidInfos = java.util.Collections.unmodifiableList(uidInfos);
                    bitField0 &= ~0x20000;
                }
                result.uidInfos = uidInfos;
                if ((bitField0 & 0x40000) == 0x40000) {
                    componentGroups = java.util.Collections.unmodifiableList(componentGroups);
                    bitField0 &= ~0x40000;
                }
                result.componentGroups = componentGroups;
                if ((bitField0 & 0x80000) == 0x80000) {
                    crashInfos = java.util.Collections.unmodifiableList(crashInfos);
                    bitField0 &= ~0x80000;
                }
                result.crashInfos = crashInfos;
                return result;
            }

            public Builder mergeFrom(RuntimeInfo other) {
                if (other == RuntimeInfo.getDefaultInstance()) return this;
                if (other.hasFull()) {
                    bitField0 |= 0x1;
                    full = other.full;
                }
                if (other.hasUptime()) {
                    bitField0 |= 0x2;
                    uptime = other.uptime;
                }
                if (other.hasRealtime()) {
                    bitField0 |= 0x4;
                    realtime = other.realtime;
                }
                if (other.hasBatteryUptime()) {
                    bitField0 |= 0x8;
                    batteryUptime = other.batteryUptime;
                }
                if (other.hasBatteryRealtime()) {
                    bitField0 |= 0x10;
                    batteryRealtime = other.batteryRealtime;
                }
                if (other.hasTimestamp()) {
                    bitField0 |= 0x20;
                    timestamp = other.timestamp;
                }
                if (other.hasBatteryEstimate()) {
                    bitField0 |= 0x40;
                    batteryEstimate = other.batteryEstimate;
                }
                if (other.hasTotalBytes()) {
                    bitField0 |= 0x80;
                    totalBytes = other.totalBytes;
                }
                if (other.hasTotalPackets()) {
                    bitField0 |= 0x100;
                    totalPackets = other.totalPackets;
                }
                if (other.hasIncomingBytes()) {
                    bitField0 |= 0x200;
                    incomingBytes = other.incomingBytes;
                }
                if (other.hasIncomingPackets()) {
                    bitField0 |= 0x400;
                    incomingPackets = other.incomingPackets;
                }
                if (other.hasElapsedRealtimeMillis()) {
                    bitField0 |= 0x800;
                    elapsedRealtimeMillis = other.elapsedRealtimeMillis;
                }
                if (other.hasUptimeMillis()) {
                    bitField0 |= 0x1000;
                    uptimeMillis = other.uptimeMillis;
                }
                if (other.hasSmsOutgoingCount()) {
                    bitField0 |= 0x2000;
                    smsOutgoingCount = other.smsOutgoingCount;
                }
                if (other.hasSmsIncomingCount()) {
                    bitField0 |= 0x4000;
                    smsIncomingCount = other.smsIncomingCount;
                }
                if (other.hasCallIncomingCount()) {
                    bitField0 |= 0x8000;
                    callIncomingCount = other.callIncomingCount;
                }
                if (other.hasCallOutgoingCount()) {
                    bitField0 |= 0x10000;
                    callOutgoingCount = other.callOutgoingCount;
                }
                if (!other.uidInfos.isEmpty()) {
                    ensureUidInfosIsMutable();
                    uidInfos.addAll(other.uidInfos);
                }
                if (!other.componentGroups.isEmpty()) {
                    ensureComponentGroupsIsMutable();
                    componentGroups.addAll(other.componentGroups);
                }
                if (!other.crashInfos.isEmpty()) {
                    ensureCrashInfosIsMutable();
                    crashInfos.addAll(other.crashInfos);
                }
                return this;
            }

            public final boolean isInitialized() { return true; }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                RuntimeInfo parsed = null;
                try {
                    parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsed = (RuntimeInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }

            public Builder setFull(boolean value) {
                bitField0 |= 0x1;
                full = value;
                return this;
            }

            public Builder setUptime(long value) {
                bitField0 |= 0x2;
                uptime = value;
                return this;
            }

            public Builder setRealtime(long value) {
                bitField0 |= 0x4;
                realtime = value;
                return this;
            }

            public Builder setBatteryUptime(long value) {
                bitField0 |= 0x8;
                batteryUptime = value;
                return this;
            }

            public Builder setBatteryRealtime(long value) {
                bitField0 |= 0x10;
                batteryRealtime = value;
                return this;
            }

            public Builder setTimestamp(long value) {
                bitField0 |= 0x20;
                timestamp = value;
                return this;
            }

            public Builder setBatteryEstimate(double value) {
                bitField0 |= 0x40;
                batteryEstimate = value;
                return this;
            }

            public Builder setTotalBytes(long value) {
                bitField0 |= 0x80;
                totalBytes = value;
                return this;
            }

            public Builder setTotalPackets(long value) {
                bitField0 |= 0x100;
                totalPackets = value;
                return this;
            }

            public Builder setIncomingBytes(long value) {
                bitField0 |= 0x200;
                incomingBytes = value;
                return this;
            }

            public Builder setIncomingPackets(long value) {
                bitField0 |= 0x400;
                incomingPackets = value;
                return this;
            }

            public Builder setElapsedRealtimeMillis(long value) {
                bitField0 |= 0x800;
                elapsedRealtimeMillis = value;
                return this;
            }

            public Builder setUptimeMillis(long value) {
                bitField0 |= 0x1000;
                uptimeMillis = value;
                return this;
            }

            public Builder setSmsOutgoingCount(int value) {
                bitField0 |= 0x2000;
                smsOutgoingCount = value;
                return this;
            }

            public Builder setSmsIncomingCount(int value) {
                bitField0 |= 0x4000;
                smsIncomingCount = value;
                return this;
            }

            public Builder setCallIncomingCount(int value) {
                bitField0 |= 0x8000;
                callIncomingCount = value;
                return this;
            }

            public Builder setCallOutgoingCount(int value) {
                bitField0 |= 0x10000;
                callOutgoingCount = value;
                return this;
            }

            public void ensureUidInfosIsMutable() {
                if ((bitField0 & 0x20000) != 0x20000) {
                    uidInfos = new java.util.ArrayList<Detail>(uidInfos);
                    bitField0 |= 0x20000;
                }
            }
            public Builder addUidInfo(Detail value) {
                if (value == null) { throw new NullPointerException(); }
                ensureUidInfosIsMutable();
                uidInfos.add(value);
                return this;
            }
            public Builder clearUidInfos() {
                uidInfos = java.util.Collections.emptyList();
                bitField0 &= ~0x20000;
                return this;
            }

            public void ensureComponentGroupsIsMutable() {
                if ((bitField0 & 0x40000) != 0x40000) {
                    componentGroups = new java.util.ArrayList<ComponentGroup>(componentGroups);
                    bitField0 |= 0x40000;
                }
            }
            public Builder addComponentGroup(ComponentGroup value) {
                if (value == null) { throw new NullPointerException(); }
                ensureComponentGroupsIsMutable();
                componentGroups.add(value);
                return this;
            }

            public void ensureCrashInfosIsMutable() {
                if ((bitField0 & 0x80000) != 0x80000) {
                    crashInfos = new java.util.ArrayList<CrashInfo>(crashInfos);
                    bitField0 |= 0x80000;
                }
            }
        }

        static {
            defaultInstance.initDefaults();
        }

        private void initDefaults() {
        }
    }

    /** Meta message (protobuf 2.5 lite); its callers read none of its fields. */
    public static final class Meta extends com.google.protobuf.GeneratedMessageLite {
        public int bitField0;
        private int memoizedSerializedSize = -1;

        private Meta(Builder builder) { super(builder); }
        private Meta() {}

        private static final Meta defaultInstance = new Meta();
        public static Meta getDefaultInstance() { return defaultInstance; }
        public Meta getDefaultInstanceForType() { return defaultInstance; }

        private Meta(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initDefaults();
            int mutable = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Parser<Meta> PARSER = new com.google.protobuf.AbstractParser<Meta>() {
            public Meta parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Meta(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public com.google.protobuf.Parser<Meta> getParserForType() { return PARSER; }


        public final boolean isInitialized() { return true; }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() { return new Builder(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Meta prototype) { return newBuilder().mergeFrom(prototype); }
        public Builder toBuilder() { return newBuilder(this); }

        /** Builder of {@link Meta}. */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Meta, Builder> {
            public int bitField0;

            private Builder() {}

            public Builder clear() {
                super.clear();
                bitField0 = 0;
                return this;
            }

            public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

            public Meta getDefaultInstanceForType() { return Meta.getDefaultInstance(); }

            public Meta build() {
                Meta result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Meta buildPartial() {
                Meta result = new Meta(this);
                result.bitField0 = bitField0;
                return result;
            }

            public Builder mergeFrom(Meta other) {
                if (other == Meta.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() { return true; }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Meta parsed = null;
                try {
                    parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsed = (Meta) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }
        }

        static {
            defaultInstance.initDefaults();
        }

        private void initDefaults() {
        }
    }

    /** Field message (protobuf 2.5 lite); its callers read none of its fields. */
    public static final class Field extends com.google.protobuf.GeneratedMessageLite {
        public int bitField0;
        private int memoizedSerializedSize = -1;

        private Field(Builder builder) { super(builder); }
        private Field() {}

        private static final Field defaultInstance = new Field();
        public static Field getDefaultInstance() { return defaultInstance; }
        public Field getDefaultInstanceForType() { return defaultInstance; }

        private Field(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initDefaults();
            int mutable = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Parser<Field> PARSER = new com.google.protobuf.AbstractParser<Field>() {
            public Field parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Field(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public com.google.protobuf.Parser<Field> getParserForType() { return PARSER; }


        public final boolean isInitialized() { return true; }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() { return new Builder(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Field prototype) { return newBuilder().mergeFrom(prototype); }
        public Builder toBuilder() { return newBuilder(this); }

        /** Builder of {@link Field}. */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Field, Builder> {
            public int bitField0;

            private Builder() {}

            public Builder clear() {
                super.clear();
                bitField0 = 0;
                return this;
            }

            public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

            public Field getDefaultInstanceForType() { return Field.getDefaultInstance(); }

            public Field build() {
                Field result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Field buildPartial() {
                Field result = new Field(this);
                result.bitField0 = bitField0;
                return result;
            }

            public Builder mergeFrom(Field other) {
                if (other == Field.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() { return true; }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Field parsed = null;
                try {
                    parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsed = (Field) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }
        }

        static {
            defaultInstance.initDefaults();
        }

        private void initDefaults() {
        }
    }

    /** Segment message (protobuf 2.5 lite); its callers read none of its fields. */
    public static final class Segment extends com.google.protobuf.GeneratedMessageLite {
        public int bitField0;
        private int memoizedSerializedSize = -1;

        private Segment(Builder builder) { super(builder); }
        private Segment() {}

        private static final Segment defaultInstance = new Segment();
        public static Segment getDefaultInstance() { return defaultInstance; }
        public Segment getDefaultInstanceForType() { return defaultInstance; }

        private Segment(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initDefaults();
            int mutable = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Parser<Segment> PARSER = new com.google.protobuf.AbstractParser<Segment>() {
            public Segment parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Segment(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public com.google.protobuf.Parser<Segment> getParserForType() { return PARSER; }


        public final boolean isInitialized() { return true; }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() { return new Builder(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Segment prototype) { return newBuilder().mergeFrom(prototype); }
        public Builder toBuilder() { return newBuilder(this); }

        /** Builder of {@link Segment}. */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Segment, Builder> {
            public int bitField0;

            private Builder() {}

            public Builder clear() {
                super.clear();
                bitField0 = 0;
                return this;
            }

            public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

            public Segment getDefaultInstanceForType() { return Segment.getDefaultInstance(); }

            public Segment build() {
                Segment result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Segment buildPartial() {
                Segment result = new Segment(this);
                result.bitField0 = bitField0;
                return result;
            }

            public Builder mergeFrom(Segment other) {
                if (other == Segment.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() { return true; }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Segment parsed = null;
                try {
                    parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsed = (Segment) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }
        }

        static {
            defaultInstance.initDefaults();
        }

        private void initDefaults() {
        }
    }

    /** Property message (protobuf 2.5 lite); its callers read none of its fields. */
    public static final class Property extends com.google.protobuf.GeneratedMessageLite {
        public int bitField0;
        private int memoizedSerializedSize = -1;

        private Property(Builder builder) { super(builder); }
        private Property() {}

        private static final Property defaultInstance = new Property();
        public static Property getDefaultInstance() { return defaultInstance; }
        public Property getDefaultInstanceForType() { return defaultInstance; }

        private Property(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initDefaults();
            int mutable = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Parser<Property> PARSER = new com.google.protobuf.AbstractParser<Property>() {
            public Property parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Property(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public com.google.protobuf.Parser<Property> getParserForType() { return PARSER; }


        public final boolean isInitialized() { return true; }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() { return new Builder(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Property prototype) { return newBuilder().mergeFrom(prototype); }
        public Builder toBuilder() { return newBuilder(this); }

        /** Builder of {@link Property}. */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Property, Builder> {
            public int bitField0;

            private Builder() {}

            public Builder clear() {
                super.clear();
                bitField0 = 0;
                return this;
            }

            public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

            public Property getDefaultInstanceForType() { return Property.getDefaultInstance(); }

            public Property build() {
                Property result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Property buildPartial() {
                Property result = new Property(this);
                result.bitField0 = bitField0;
                return result;
            }

            public Builder mergeFrom(Property other) {
                if (other == Property.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() { return true; }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Property parsed = null;
                try {
                    parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsed = (Property) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }
        }

        static {
            defaultInstance.initDefaults();
        }

        private void initDefaults() {
        }
    }

    /** Header message (protobuf 2.5 lite); its callers read none of its fields. */
    public static final class Header extends com.google.protobuf.GeneratedMessageLite {
        public int bitField0;
        private int memoizedSerializedSize = -1;

        private Header(Builder builder) { super(builder); }
        private Header() {}

        private static final Header defaultInstance = new Header();
        public static Header getDefaultInstance() { return defaultInstance; }
        public Header getDefaultInstanceForType() { return defaultInstance; }

        private Header(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initDefaults();
            int mutable = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Parser<Header> PARSER = new com.google.protobuf.AbstractParser<Header>() {
            public Header parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Header(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public com.google.protobuf.Parser<Header> getParserForType() { return PARSER; }


        public final boolean isInitialized() { return true; }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() { return new Builder(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Header prototype) { return newBuilder().mergeFrom(prototype); }
        public Builder toBuilder() { return newBuilder(this); }

        /** Builder of {@link Header}. */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Header, Builder> {
            public int bitField0;

            private Builder() {}

            public Builder clear() {
                super.clear();
                bitField0 = 0;
                return this;
            }

            public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

            public Header getDefaultInstanceForType() { return Header.getDefaultInstance(); }

            public Header build() {
                Header result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Header buildPartial() {
                Header result = new Header(this);
                result.bitField0 = bitField0;
                return result;
            }

            public Builder mergeFrom(Header other) {
                if (other == Header.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() { return true; }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Header parsed = null;
                try {
                    parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsed = (Header) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }
        }

        static {
            defaultInstance.initDefaults();
        }

        private void initDefaults() {
        }
    }

    /** GroupEntry message (protobuf 2.5 lite); its callers read none of its fields. */
    public static final class GroupEntry extends com.google.protobuf.GeneratedMessageLite {
        public int bitField0;
        private int memoizedSerializedSize = -1;

        private GroupEntry(Builder builder) { super(builder); }
        private GroupEntry() {}

        private static final GroupEntry defaultInstance = new GroupEntry();
        public static GroupEntry getDefaultInstance() { return defaultInstance; }
        public GroupEntry getDefaultInstanceForType() { return defaultInstance; }

        private GroupEntry(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initDefaults();
            int mutable = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Parser<GroupEntry> PARSER = new com.google.protobuf.AbstractParser<GroupEntry>() {
            public GroupEntry parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new GroupEntry(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public com.google.protobuf.Parser<GroupEntry> getParserForType() { return PARSER; }


        public final boolean isInitialized() { return true; }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() { return new Builder(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(GroupEntry prototype) { return newBuilder().mergeFrom(prototype); }
        public Builder toBuilder() { return newBuilder(this); }

        /** Builder of {@link GroupEntry}. */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GroupEntry, Builder> {
            public int bitField0;

            private Builder() {}

            public Builder clear() {
                super.clear();
                bitField0 = 0;
                return this;
            }

            public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

            public GroupEntry getDefaultInstanceForType() { return GroupEntry.getDefaultInstance(); }

            public GroupEntry build() {
                GroupEntry result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GroupEntry buildPartial() {
                GroupEntry result = new GroupEntry(this);
                result.bitField0 = bitField0;
                return result;
            }

            public Builder mergeFrom(GroupEntry other) {
                if (other == GroupEntry.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() { return true; }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                GroupEntry parsed = null;
                try {
                    parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsed = (GroupEntry) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }
        }

        static {
            defaultInstance.initDefaults();
        }

        private void initDefaults() {
        }
    }

    /** Summary message (protobuf 2.5 lite); its callers read none of its fields. */
    public static final class Summary extends com.google.protobuf.GeneratedMessageLite {
        public int bitField0;
        private int memoizedSerializedSize = -1;

        private Summary(Builder builder) { super(builder); }
        private Summary() {}

        private static final Summary defaultInstance = new Summary();
        public static Summary getDefaultInstance() { return defaultInstance; }
        public Summary getDefaultInstanceForType() { return defaultInstance; }

        private Summary(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initDefaults();
            int mutable = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Parser<Summary> PARSER = new com.google.protobuf.AbstractParser<Summary>() {
            public Summary parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Summary(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public com.google.protobuf.Parser<Summary> getParserForType() { return PARSER; }


        public final boolean isInitialized() { return true; }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() { return new Builder(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Summary prototype) { return newBuilder().mergeFrom(prototype); }
        public Builder toBuilder() { return newBuilder(this); }

        /** Builder of {@link Summary}. */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Summary, Builder> {
            public int bitField0;

            private Builder() {}

            public Builder clear() {
                super.clear();
                bitField0 = 0;
                return this;
            }

            public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

            public Summary getDefaultInstanceForType() { return Summary.getDefaultInstance(); }

            public Summary build() {
                Summary result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Summary buildPartial() {
                Summary result = new Summary(this);
                result.bitField0 = bitField0;
                return result;
            }

            public Builder mergeFrom(Summary other) {
                if (other == Summary.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() { return true; }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Summary parsed = null;
                try {
                    parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsed = (Summary) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }
        }

        static {
            defaultInstance.initDefaults();
        }

        private void initDefaults() {
        }
    }

    /** Event message (protobuf 2.5 lite); its callers read none of its fields. */
    public static final class Event extends com.google.protobuf.GeneratedMessageLite {
        public int bitField0;
        private int memoizedSerializedSize = -1;

        private Event(Builder builder) { super(builder); }
        private Event() {}

        private static final Event defaultInstance = new Event();
        public static Event getDefaultInstance() { return defaultInstance; }
        public Event getDefaultInstanceForType() { return defaultInstance; }

        private Event(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initDefaults();
            int mutable = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Parser<Event> PARSER = new com.google.protobuf.AbstractParser<Event>() {
            public Event parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Event(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public com.google.protobuf.Parser<Event> getParserForType() { return PARSER; }


        public final boolean isInitialized() { return true; }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() { return new Builder(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Event prototype) { return newBuilder().mergeFrom(prototype); }
        public Builder toBuilder() { return newBuilder(this); }

        /** Builder of {@link Event}. */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Event, Builder> {
            public int bitField0;

            private Builder() {}

            public Builder clear() {
                super.clear();
                bitField0 = 0;
                return this;
            }

            public Builder clone() { return new Builder().mergeFrom(buildPartial()); }

            public Event getDefaultInstanceForType() { return Event.getDefaultInstance(); }

            public Event build() {
                Event result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Event buildPartial() {
                Event result = new Event(this);
                result.bitField0 = bitField0;
                return result;
            }

            public Builder mergeFrom(Event other) {
                if (other == Event.getDefaultInstance()) return this;
                return this;
            }

            public final boolean isInitialized() { return true; }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Event parsed = null;
                try {
                    parsed = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsed = (Event) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }
        }

        static {
            defaultInstance.initDefaults();
        }

        private void initDefaults() {
        }
    }

}
