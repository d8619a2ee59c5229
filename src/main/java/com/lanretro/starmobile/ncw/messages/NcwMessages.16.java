package com.lanretro.starmobile.ncw.messages;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class NcwMessages {

    public interface ReportOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface EntryOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface HeaderOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ResultOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface DetailOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface PayloadOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface StatusOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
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
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // A field that appears more than once keeps its last value. The bit
                            // records only that it appeared at least once.
                            bitField |= 0x00000001;
                            count = input.g();
                            break;
                        case 16:
                            bitField |= 0x00000002;
                            timestamp = input.f();
                            break;
                        case 25:
                            bitField |= 0x00000004;
                            ratio = input.c();
                            break;
                        case 34:
                            bitField |= 0x00000008;
                            label = input.l();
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
                throw e.a(this);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).a(this);
            } finally {
                // Runs after success and after every failure path alike.
                a();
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
                        com.google.protobuf.ByteString.a((String) ref);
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
                        .f(1, count);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .e(2, timestamp);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .b(3, ratio);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .c(4, getLabelBytes());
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
                output.a(1, count);
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.b(2, timestamp);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                output.a(3, ratio);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                output.a(4, getLabelBytes());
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
                extends com.google.protobuf.GeneratedMessageLite.Builder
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

            private Builder clear() {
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

            private Measurement buildPartial() {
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

            @Override
            public com.google.protobuf.GeneratedMessageLite.Builder a() {
                return clear();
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
            public com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return cloneBuilder();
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
            public com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public com.google.protobuf.MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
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
            public com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public com.google.protobuf.MessageLite.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }
    }

    public interface ItemOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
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
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bitField |= 0x00000001;
                            name2 = input.l();
                            break;
                        case 18:
                            bitField |= 0x00000002;
                            type2 = input.l();
                            break;
                        case 24:
                            bitField |= 0x00000004;
                            version = input.g();
                            break;
                        case 32:
                            bitField |= 0x00000008;
                            enabled = input.j();
                            break;
                        case 42:
                            bitField |= 0x00000010;
                            description = input.l();
                            break;
                        case 48:
                            bitField |= 0x00000020;
                            priority = input.g();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).a(this);
            } finally {
                a();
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
                        .c(1, getNameBytes());
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .c(2, getThirdBytes());
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .f(3, version);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .b(4, enabled);
            }
            if (((bitField & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .c(5, getDescriptionBytes());
            }
            if (((bitField & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .f(6, priority);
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
                        com.google.protobuf.ByteString.a((String) ref);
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
                output.a(1, getNameBytes());
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.a(2, getThirdBytes());
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                output.a(3, version);
            }
            if (((bitField & 0x00000008) == 0x00000008)) {
                output.a(4, enabled);
            }
            if (((bitField & 0x00000010) == 0x00000010)) {
                output.a(5, getDescriptionBytes());
            }
            if (((bitField & 0x00000020) == 0x00000020)) {
                output.a(6, priority);
            }
        }

        private com.google.protobuf.ByteString getThirdBytes() {
            Object ref = type2;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.a((String) ref);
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
                        com.google.protobuf.ByteString.a((String) ref);
                description = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final class Builder
                extends com.google.protobuf.GeneratedMessageLite.Builder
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

            private Builder clear() {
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
            private Extras buildPartial() {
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

            @Override
            public com.google.protobuf.GeneratedMessageLite.Builder a() {
                return clear();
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

            @Override
            public com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return cloneBuilder();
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
            public com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public com.google.protobuf.MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public boolean isInitialized() {
                // Matches the message: no field is required.
                return true;
            }

            @Override
            public com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public com.google.protobuf.MessageLite.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }
    }

    public interface EventOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {
    }
}
