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

/**
 * Outer holder for the nested message types and their builder-facing interfaces; it has no state
 * of its own.
 */
public final class NcwMessages {

  public interface ItemOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface AppChangeEventOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface RequestOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface LinkOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface HeaderOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface TagOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface EventOrBuilder
      extends MessageLiteOrBuilder {
  }

  public static final class Report2 extends
      GeneratedMessageLite implements NcwMessages.ReportOrBuilder {
    public static Parser<Report2> PARSER = new AbstractParser<Report2>() {
      @Override
      public final Report2 parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Report2(input, extensionRegistry, (byte) 0);
      }
    };
    public List<ChunkOrBuilder> items;
    int bitField0;
    public List<AppChangeEventOrBuilder> chargeEvents;
    public long duration;
    public double ratio;
    public long count;
    public long timestamp;

    public interface SummaryOrBuilder
        extends MessageLiteOrBuilder {
    }

    public interface SampleOrBuilder
        extends MessageLiteOrBuilder {
    }

    public interface TimerOrBuilder
        extends MessageLiteOrBuilder {
    }

    public interface CounterOrBuilder
        extends MessageLiteOrBuilder {
    }

    public interface EntryOrBuilder
        extends MessageLiteOrBuilder {
    }

    public interface RecordOrBuilder
        extends MessageLiteOrBuilder {
    }

    public static final class Detail extends
        GeneratedMessageLite implements DetailOrBuilder {
      public static Parser<Detail> PARSER = new AbstractParser<Detail>() {
        @Override
        public final Detail parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Detail(input, extensionRegistry, (byte) 0);
        }
      };
      private int memoizedSize = -1;
      int flags;
      public long duration;
      public double ratio;
      public long count2;
      public List<NcwMessages.Measurement> children;
      public List<Metric> items;
      long offset;
      long endTime;
      long lowBound;
      public int count;
      public int flagsSet;
      public int codes;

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
              int tag = input.a();
              switch (tag) {
                // Tag 0 marks the end of the input for this message.
                case 0:{done = true;}break;
                case 10:{bits |= 0x00000001;name = input.l();}break;
                case 24:{bits |= 0x00000002;stamp = input.f();}break;
                case 32:{bits |= 0x00000004;window = input.f();}break;
                // 41 is (5 << 3) | 1, the fixed 64-bit wire type, which is the encoding a double
                // uses.
                case 41:{bits |= 0x00000008;ratio = input.c();}break;
                case 48:{bits |= 0x00000010;code = input.g();}break;
                case 64:{bits |= 0x00000020;code2 = input.g();}break;
                case 72:{bits |= 0x00000040;code3 = input.g();}break;
                case 80:{bits |= 0x00000080;code4 = input.g();}break;
                // 88 is (11 << 3) | 0, one unpacked element. Accepting it alongside 90 lets both
                // encodings of field 11 parse, and they may be mixed in one stream.
                case 88:{
                  if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
                    values = new ArrayList<>();
                    mutable_bitField0_ |= 0x00000008;
                  }
                  values.add(input.g());
                }
                break;
                // packed encoding of the repeated values
                case 90: {
                  // 90 is (11 << 3) | 2, a length-delimited run of packed elements. The list is
                  // created once and shared with any unpacked elements read before or after.
                  int length = input.d(input.s());
                  if ((mutable_bitField0_ & 0x00000008) != 0x00000008 && input.w() > 0) {
                    values = new ArrayList<>();
                    mutable_bitField0_ |= 0x00000008;
                  }
                  while (input.w() > 0) {
                    values.add(input.g());
                  }
                  input.e(length);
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
            if (bs.f()) {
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
                .c(1, getNameBytes());
          }
          if (((bits & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                .e(3, stamp);
          }
          if (((bits & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                .e(4, window);
          }
          if (((bits & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                .computeDoubleSize(5, ratio);
          }
          if (((bits & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                .f(6, code);
          }
          if (((bits & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                .f(8, code2);
          }
          if (((bits & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                .f(9, code3);
          }
          if (((bits & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                .f(10, code4);
          }
          {
            // Field 11 is always written packed, as one tag followed by a length and then the
            // elements with no per-element tags.
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
              dataSize += CodedOutputStream
                  .h(values.get(i));
            }
            size += dataSize;
            // An empty list contributes nothing, not even the tag.
            if (!values.isEmpty()) {
              // Tag 90 is below 128, so it takes a single byte.
              size += 1;
              size += CodedOutputStream.h(dataSize);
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
            output.a(1, getNameBytes());
          }
          if (((bits & 0x00000002) == 0x00000002)) {
            output.b(3, stamp);
          }
          if (((bits & 0x00000004) == 0x00000004)) {
            output.b(4, window);
          }
          if (((bits & 0x00000008) == 0x00000008)) {
            output.writeDouble(5, ratio);
          }
          if (((bits & 0x00000010) == 0x00000010)) {
            output.a(6, code);
          }
          if (((bits & 0x00000020) == 0x00000020)) {
            output.a(8, code2);
          }
          if (((bits & 0x00000040) == 0x00000040)) {
            output.a(9, code3);
          }
          if (((bits & 0x00000080) == 0x00000080)) {
            output.a(10, code4);
          }
          // The tag and length are written only for a non-empty list, matching the size counted
          // above.
          if (values.size() > 0) {
            output.p(90);
            output.p(valuesMemoizedSerializedSize);
          }
          for (int i = 0; i < values.size(); i++) {
            output.b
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
            GeneratedMessageLite.Builder implements FlagsOrBuilder {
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
          private Metric buildPartial() {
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
          public final GeneratedMessageLite.Builder clear() {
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
        }
      }

      public interface FlagsOrBuilder
          extends MessageLiteOrBuilder {
      }
    }

    public interface DetailOrBuilder
        extends MessageLiteOrBuilder {
    }
  }

  public interface ReportOrBuilder
      extends MessageLiteOrBuilder {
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
          int tag = input.a();
          switch (tag) {
            case 0:{done = true;}break;
            // 8 is (1 << 3) | 0 and 16 is (2 << 3) | 0, both varint fields.
            case 8:{bitField0 |= 0x00000001;value = input.g();}break;
            case 16:{bitField0 |= 0x00000002;id = input.f();}break;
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
            .f(1, value);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .e(2, id);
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
        output.a(1, value);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.b(2, id);
      }
    }

    /**
     * Builder for Chunk. Its bits match the message layout one-to-one, with 0x01 for value and
     * 0x02 for id.
     */
    public static final class StampBuilder extends
        GeneratedMessageLite.Builder implements ChunkOrBuilder {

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
      private Chunk buildPartial() {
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
      public final GeneratedMessageLite.Builder clear() {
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
    }
  }

  public interface ChunkOrBuilder
      extends MessageLiteOrBuilder {
  }
}
