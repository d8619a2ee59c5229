package com.lanretro.starmobile.ncw.messages;

import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NcwMessages {

    public interface ItemOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface AppChangeEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface RequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ReportOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ChunkOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface LinkOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface HeaderOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface TagOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ItemOrBuilder2 extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface EventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    /**
     * Message type whose parser is the anonymous PARSER below. Each instance is built by the
     * three-argument constructor, so every parse yields a new object.
     */
    public static final class Report2 extends com.google.protobuf.GeneratedMessageLite implements ReportOrBuilder {
        public static Parser<Report2> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Report2(input, extensionRegistry, (byte) 0);
            }
        };
        public List<ComponentGroup> components;
        long size;
        public List<Range> chargeEvents;
        public double ratio;
        long baseline;
        public long count;
        public long bytesIn;

        public interface EntryOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface ElementOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface FieldOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface RecordOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface DetailOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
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
                            int tag = input.a();
                            // Tag 0 ends the loop, as does any tag the a(input, extensionRegistry,
                            // tag) call returns false for.
                            if (tag != 0) {
                                // Under the protobuf wire format, tags 8, 24, 32 and 40 are fields
                                // 1, 3, 4 and 5 with varint encoding. Tag 18 is field 2 as a
                                // length-delimited value.
                                if (tag == 8) {
                                    bitField0 |= 1;
                                    code = input.g();
                                    continue;
                                }
                                if (tag == 18) {
                                    bitField0 |= 2;
                                    label = input.l();
                                    continue;
                                }
                                if (tag == 24) {
                                    bitField0 |= 4;
                                    timestamp = input.f();
                                    continue;
                                }
                                // The unpacked and packed forms of field 4 append to the same
                                // list. A message that mixes both keeps every value in wire order.
                                if (tag == 32) {
                                    if ((mutableBits & 8) != 8) {
                                        codes = new ArrayList<>();
                                        mutableBits |= 8;
                                    }
                                    codes.add(Integer.valueOf(input.g()));
                                    continue;
                                }
                                // Packed form of field 4
                                if (tag == 34) {
                                    int limit = input.d(input.s());
                                    // A new list is made only when input.w() is positive.
                                    // Otherwise codes stays the shared empty list, so an empty
                                    // packed run allocates nothing.
                                    if ((mutableBits & 8) != 8 && input.w() > 0) {
                                        codes = new ArrayList<>();
                                        mutableBits |= 8;
                                    }
                                    while (input.w() > 0) {
                                        codes.add(Integer.valueOf(input.g()));
                                    }
                                    input.e(limit);
                                    continue;
                                }
                                if (tag == 40) {
                                    if ((mutableBits & 16) != 16) {
                                        flags = new ArrayList<>();
                                        mutableBits |= 16;
                                    }
                                    flags.add(Integer.valueOf(input.g()));
                                    continue;
                                }
                                // Packed form of field 5
                                if (tag == 42) {
                                    int limit = input.d(input.s());
                                    // Same rule as for field 4: allocate only when input.w() is
                                    // positive.
                                    if ((mutableBits & 16) != 16 && input.w() > 0) {
                                        flags = new ArrayList<>();
                                        mutableBits |= 16;
                                    }
                                    while (input.w() > 0) {
                                        flags.add(Integer.valueOf(input.g()));
                                    }
                                    input.e(limit);
                                    continue;
                                }
                                if (a(input, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // IOException is rewrapped so callers only ever see
                            // com.google.protobuf.InvalidProtocolBufferException. Both paths hand this partly filled object to
                            // a(...).
                            throw e.a(this);
                        } catch (IOException e2) {
                            throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).a(this);
                        }
                    } catch (Throwable th) {
                        if ((mutableBits & 8) == 8) {
                            codes = Collections.unmodifiableList(codes);
                        }
                        if ((mutableBits & 16) == 16) {
                            flags = Collections.unmodifiableList(flags);
                        }
                        a();
                        throw th;
                    }
                }
                if ((mutableBits & 8) == 8) {
                    codes = Collections.unmodifiableList(codes);
                }
                if ((mutableBits & 16) == 16) {
                    flags = Collections.unmodifiableList(flags);
                }
                a();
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
                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.a((String) obj);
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
                int size = (bitField0 & 1) == 1 ? com.google.protobuf.CodedOutputStream.f(1, code) + 0 : 0;
                if ((bitField0 & 2) == 2) {
                    size += com.google.protobuf.CodedOutputStream.c(2, getLabelBytes());
                }
                if ((bitField0 & 4) == 4) {
                    size += com.google.protobuf.CodedOutputStream.e(3, timestamp);
                }
                // Payload size of packed field 4. When the list is non-empty the field costs
                // payload, plus 1 for the tag byte (34 is below 128), plus the h-size of the
                // payload length. For example, a payload of 3 adds 3 + 1 + f.h(3).
                int i3 = 0;
                for (int i4 = 0; i4 < codes.size(); i4++) {
                    i3 += com.google.protobuf.CodedOutputStream.h(codes.get(i4).intValue());
                }
                int i5 = size + i3;
                if (!codes.isEmpty()) {
                    i5 = i5 + 1 + com.google.protobuf.CodedOutputStream.h(i3);
                }
                // Saved for writeTo, which writes this value as the field 4 length.
                entriesSerializedSize = i3;
                // Same packed-size computation for field 5, whose tag 42 also fits in one byte.
                int i6 = 0;
                for (int i7 = 0; i7 < flags.size(); i7++) {
                    i6 += com.google.protobuf.CodedOutputStream.h(flags.get(i7).intValue());
                }
                int i8 = i5 + i6;
                if (!flags.isEmpty()) {
                    i8 = i8 + 1 + com.google.protobuf.CodedOutputStream.h(i6);
                }
                flagsSerializedSize = i6;
                memoizedSerializedSize = i8;
                return i8;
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
                    memoizedIsInitialized = (byte) 0;
                    return false;
                } else {
                    memoizedIsInitialized = (byte) 1;
                    return true;
                }
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
                return Builder.create().merge(this);
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                // Called first for its side effect. It sets entriesSerializedSize and
                // flagsSerializedSize, which are written below as the packed lengths. Without it
                // those would still be -1.
                getSerializedSize();
                if ((bitField0 & 1) == 1) {
                    output.a(1, code);
                }
                if ((bitField0 & 2) == 2) {
                    output.a(2, getLabelBytes());
                }
                if ((bitField0 & 4) == 4) {
                    output.b(3, timestamp);
                }
                // Fields 4 and 5 are always written packed, even if they were parsed unpacked. An
                // empty list writes nothing, not even the tag.
                if (codes.size() > 0) {
                    output.p(34);
                    output.p(entriesSerializedSize);
                }
                for (int i = 0; i < codes.size(); i++) {
                    output.b(codes.get(i).intValue());
                }
                if (flags.size() > 0) {
                    output.p(42);
                    output.p(flagsSerializedSize);
                }
                for (int i2 = 0; i2 < flags.size(); i2++) {
                    output.b(flags.get(i2).intValue());
                }
            }

            /**
             * Builder for Entry2. In bitField0, bits 1, 2 and 4 mark scalar presence. Bits 8 and
             * 16 mark that codes or flags is a private mutable ArrayList rather than a list shared
             * with a message or the empty default.
             */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MetaOrBuilder {
                private int bitField0;
                private int code;
                private long timestamp;
                private Object label = "";
                private List<Integer> codes = Collections.emptyList();
                private List<Integer> flags = Collections.emptyList();

                private Builder() {
                }

                /**
                 * Merges a parsed message into this builder. If parsing throws, whatever e.a()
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
                            merge(unfinished);
                        }
                        throw th;
                    }
                    if (parsed != null) {
                        merge(parsed);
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
                    return new Entry2.Builder().merge(buildPartial());
                }

                /**
                 * Copies the scalars unconditionally and transfers only the presence bits that
                 * were set. The message's lists are frozen here and shared with it.
                 */
                private Entry2 buildPartial() {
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
                    // Clearing bit 8 after freezing means a later merge copies before appending.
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
                public final com.google.protobuf.GeneratedMessageLite.Builder a() {
                    return clearFields();
                }

                /**
                 * Scalars are overwritten only when set in the source. Lists are appended after
                 * existing entries.
                 */
                public final Entry2.Builder merge(Entry2 entry2) {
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

                @Override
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

                /**
                 * Mirrors Entry2.isInitialized: only the presence of code matters.
                 */
                @Override
                public final boolean isInitialized() {
                    return (bitField0 & 1) == 1;
                }

                @Override
                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return mergeFromInput(input, extensionRegistry);
                }

                @Override
                public final com.google.protobuf.MessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return mergeFromInput(input, extensionRegistry);
                }
            }
        }

        public interface MetaOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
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
                            int tag = input.a();
                            if (tag != 0) {
                                if (tag == 8) {
                                    bitField0 |= 1;
                                    first = input.g();
                                    continue;
                                }
                                if (tag == 16) {
                                    bitField0 |= 2;
                                    second = input.g();
                                    continue;
                                }
                                if (tag == 24) {
                                    bitField0 |= 4;
                                    third = input.g();
                                    continue;
                                }
                                if (a(input, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            throw e.a(this);
                        } catch (IOException e2) {
                            // IOException is rewrapped so callers only see com.google.protobuf.InvalidProtocolBufferException,
                            // with this partial object attached.
                            throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).a(this);
                        }
                    } catch (Throwable th) {
                        a();
                        throw th;
                    }
                }
                a();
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
                int size = (bits & 1) == 1 ? 0 + com.google.protobuf.CodedOutputStream.f(1, first) : 0;
                if ((bitField0 & 2) == 2) {
                    size += com.google.protobuf.CodedOutputStream.f(2, second);
                }
                if ((bitField0 & 4) == 4) {
                    size += com.google.protobuf.CodedOutputStream.f(3, third);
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
                memoizedIsInitialized = (byte) 1;
                return true;
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
                return Builder.create().merge(this);
            }

            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                // Makes sure the size cache is filled before writing.
                getSerializedSize();
                if ((bitField0 & 1) == 1) {
                    output.a(1, first);
                }
                if ((bitField0 & 2) == 2) {
                    output.a(2, second);
                }
                if ((bitField0 & 4) == 4) {
                    output.a(3, third);
                }
            }

            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements SummaryOrBuilder {
                private int bitField0;
                private int first;
                private int second;
                private int third;

                private Builder() {
                }

                /**
                 * On a parse failure, whatever e.a() returns is merged before rethrowing, so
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
                            merge(unfinished);
                        }
                        throw th;
                    }
                    if (parsed != null) {
                        merge(parsed);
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
                    return new Range.Builder().merge(buildPartial());
                }

                /**
                 * Copies all three values but carries over only the presence bits that are set. An
                 * unset field is stored as its value yet skipped when writing.
                 */
                private Range buildPartial() {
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
                public final com.google.protobuf.GeneratedMessageLite.Builder a() {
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
                public final Range.Builder merge(Range range) {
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

                @Override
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

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return mergeFromInput(input, extensionRegistry);
                }

                @Override
                public final com.google.protobuf.MessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return mergeFromInput(input, extensionRegistry);
                }
            }
        }

        public interface SummaryOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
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
        }
    }
}
