package com.lanretro.starmobile.ncw.messages;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NcwMessages {

  public interface HeaderOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  public interface DeviceInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  public interface SessionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  public interface ReportOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  public interface AppInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  public interface NetworkInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  public interface UsageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  public interface RequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  public interface ResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  public static final class Report2 extends com.google.protobuf.GeneratedMessageLite implements ReportOrBuilder {

    public static Parser<Report2> parser =
            new com.google.protobuf.AbstractParser<Report2>() {
              @Override
              public Report2 parsePartialFrom(
                      com.google.protobuf.CodedInputStream input,
                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                      throws com.google.protobuf.InvalidProtocolBufferException {
                return new Report2(input, extensionRegistry, (byte) 0);
              }
            };
    public List<Chunk> items;
    // presence bits of the optional fields
    int bitField0;
    public List<Entry> entries;
    public List<Event> events;
    public long startTime;
    public long duration;
    public long bytesIn;
    public double ratio;
    public long endTime;

    public interface ChunkOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    public interface ConnectionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    public interface BatteryStateOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    public interface MetricsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    public interface ItemOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    public interface EventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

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
            int tag = input.a();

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
                kind = input.g();
                break;

              case 16:
                bitField0 |= 0x10;
                startTime = input.f();
                break;

              case 24:
                bitField0 |= 0x20;
                endTime = input.f();
                break;

              case 33:
                bitField0 |= 0x40;
                ratio = input.c();
                break;

              case 40:
                bitField0 |= 0x2;
                status = input.g();
                break;

              case 48:
                bitField0 |= 0x4;
                level = input.g();
                break;

              case 56:
                bitField0 |= 0x8;
                count = input.g();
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
                segments.add(input.readMessage(Segment.parser, extensionRegistry));
                break;
              }

              case 72:
                bitField0 |= 0x80;
                bytesIn = input.f();
                break;

              case 80:
                bitField0 |= 0x100;
                bytesOut = input.f();
                break;

              case 88:
                bitField0 |= 0x200;
                packetsIn = input.f();
                break;

              case 96:
                bitField0 |= 0x400;
                packetsOut = input.f();
                break;

              case 106:
              {
                // Same lazy creation as for segments, tracked with its own bit.
                if ((mutable_bitField0_ & 0x1000) != 0x1000)
                {
                  properties = new ArrayList<Property>();
                  mutable_bitField0_ |= 0x1000;
                }
                properties.add(input.readMessage(Property.parser, extensionRegistry));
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
          throw e.a(this);
        } catch (IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).a(this);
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

          a();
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
          size += com.google.protobuf.CodedOutputStream.f(1, kind);
        }
        if ((bitField0 & 0x10) == 0x10) {
          size += com.google.protobuf.CodedOutputStream.e(2, startTime);
        }
        if ((bitField0 & 0x20) == 0x20) {
          size += com.google.protobuf.CodedOutputStream.e(3, endTime);
        }
        if ((bitField0 & 0x40) == 0x40) {
          size += com.google.protobuf.CodedOutputStream.b(4, ratio);
        }
        if ((bitField0 & 0x2) == 0x2) {
          size += com.google.protobuf.CodedOutputStream.f(5, status);
        }
        if ((bitField0 & 0x4) == 0x4) {
          size += com.google.protobuf.CodedOutputStream.f(6, level);
        }
        if ((bitField0 & 0x8) == 0x8) {
          size += com.google.protobuf.CodedOutputStream.f(7, count);
        }
        // Repeated fields carry no presence bit. Each element counts, and an empty list adds
        // nothing.
        for (int i = 0; i < segments.size(); i++)
        {
          size += com.google.protobuf.CodedOutputStream
                  .e(8, segments.get(i));
        }
        if ((bitField0 & 0x80) == 0x80) {
          size += com.google.protobuf.CodedOutputStream.e(9, bytesIn);
        }
        if ((bitField0 & 0x100) == 0x100) {
          size += com.google.protobuf.CodedOutputStream.e(10, bytesOut);
        }
        if ((bitField0 & 0x200) == 0x200) {
          size += com.google.protobuf.CodedOutputStream.e(11, packetsIn);
        }
        if ((bitField0 & 0x400) == 0x400) {
          size += com.google.protobuf.CodedOutputStream.e(12, packetsOut);
        }
        for (int i = 0; i < properties.size(); i++)
        {
          size += com.google.protobuf.CodedOutputStream
                  .e(13, properties.get(i));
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
          output.a(1, kind);
        }
        if ((bitField0 & 0x10) == 0x10) {
          output.b(2, startTime);
        }
        if ((bitField0 & 0x20) == 0x20) {
          output.b(3, endTime);
        }
        if ((bitField0 & 0x40) == 0x40) {
          output.a(4, ratio);
        }
        if ((bitField0 & 0x2) == 0x2) {
          output.a(5, status);
        }
        if ((bitField0 & 0x4) == 0x4) {
          output.a(6, level);
        }
        if ((bitField0 & 0x8) == 0x8) {
          output.a(7, count);
        }
        for (int i = 0; i < segments.size(); i++)
        {
          output.b(8, segments.get(i));
        }
        if ((bitField0 & 0x80) == 0x80) {
          output.b(9, bytesIn);
        }
        if ((bitField0 & 0x100) == 0x100) {
          output.b(10, bytesOut);
        }
        if ((bitField0 & 0x200) == 0x200) {
          output.b(11, packetsIn);
        }
        if ((bitField0 & 0x400) == 0x400) {
          output.b(12, packetsOut);
        }
        for (int i = 0; i < properties.size(); i++)
        {
          output.b(13, properties.get(i));
        }
      }

      public static final class Builder extends
              com.google.protobuf.GeneratedMessageLite.Builder implements SampleOrBuilder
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
          return new Builder().mergeFrom(buildPartialMessage());
        }

        // The builder's presence bits are mapped onto the message's bit layout.
        private Sample buildPartialMessage() {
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
        public final com.google.protobuf.GeneratedMessageLite.Builder a() {
          return clearAll();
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

        @Override
        public final com.google.protobuf.GeneratedMessageLite.Builder b() {
          return copy();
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
         * Throws when any nested segment or property is not initialized; buildPartialMessage skips
         * that check.
         */
        public final Sample buildSample() {
          Sample result = buildPartialMessage();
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

    public interface SampleOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  }

}
