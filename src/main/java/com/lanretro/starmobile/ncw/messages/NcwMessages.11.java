package com.lanretro.starmobile.ncw.messages;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Holds the message classes; the nested types read and write the protocol buffer wire format, in
 * which every tag equals (field number << 3) | wire type.
 */
public final class NcwMessages {

    public interface ReportOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    /**
     * Carries three nested messages, extras, detail and info; fields not handled by this class are
     * kept in unknownFields.
     */
    public static final class Report extends
            com.google.protobuf.GeneratedMessageLite
            implements
            LinkOrBuilder {

        public interface ConfigOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {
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
                        int tag = codedInput.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            // 10 = 1 << 3 | 2 is field 1, title; the other string cases follow the
                            // same pattern, for example 98 = 12 << 3 | 2 is field 12, locale.
                            case 10: {
                                bitField0 |= 1;
                                title = codedInput.l();
                                continue;
                            }
                            case 18: {
                                bitField0 |= 2;
                                summary = codedInput.l();
                                continue;
                            }
                            case 26: {
                                bitField0 |= 4;
                                author = codedInput.l();
                                continue;
                            }
                            case 34: {
                                bitField0 |= 8;
                                source = codedInput.l();
                                continue;
                            }
                            case 42: {
                                bitField0 |= 16;
                                path = codedInput.l();
                                continue;
                            }
                            case 50: {
                                bitField0 |= 32;
                                hash = codedInput.l();
                                continue;
                            }
                            case 58: {
                                bitField0 |= 64;
                                type = codedInput.l();
                                continue;
                            }
                            case 66: {
                                bitField0 |= 128;
                                version = codedInput.l();
                                continue;
                            }
                            case 74: {
                                bitField0 |= 256;
                                label = codedInput.l();
                                continue;
                            }
                            case 82: {
                                bitField0 |= 512;
                                owner = codedInput.l();
                                continue;
                            }
                            case 90: {
                                bitField0 |= 1024;
                                region = codedInput.l();
                                continue;
                            }
                            case 98: {
                                bitField0 |= 2048;
                                locale = codedInput.l();
                                continue;
                            }
                            // 104 = 13 << 3 | 0 is field 13, count, a varint.
                            case 104: {
                                bitField0 |= 4096;
                                count = codedInput.g();
                                continue;
                            }
                            // 112 = 14 << 3 | 0 is field 14, flag, a varint.
                            case 112: {
                                bitField0 |= 8192;
                                flag = codedInput.j();
                                continue;
                            }
                        }
                        // unknown tag: stop once it cannot be skipped
                        if (!a(codedInput, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.a(this);
                } catch (IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).a(this);
                } finally {
                    // Runs after a successful parse and after a failed one alike.
                    a();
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
                return newBuilder().mergeFrom17(prototype);
            }

            @Override
            public final com.google.protobuf.MessageLite.Builder toBuilder() {
                return newBuilder().mergeFrom17(this);
            }

            @Override
            public final Parser<Report.Detail> getParserForType() {
                return PARSER;
            }

            // String fields are stored as either String or bytes; converts to bytes once and caches it.
            private com.google.protobuf.ByteString getTitleBytes() {
                Object ref = title;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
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
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
                    summary = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getAuthorBytes() {
                Object ref = author;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
                    author = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getSourceBytes() {
                Object ref = source;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
                    source = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getPathBytes() {
                Object ref = path;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
                    path = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getHashBytes() {
                Object ref = hash;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
                    hash = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getTypeBytes() {
                Object ref = type;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
                    type = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getVersionBytes() {
                Object ref = version;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
                    version = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getLabelBytes() {
                Object ref = label;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
                    label = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getOwnerBytes() {
                Object ref = owner;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
                    owner = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getRegionBytes() {
                Object ref = region;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
                    region = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            private com.google.protobuf.ByteString getLocaleBytes() {
                Object ref = locale;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.a((String) ref);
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
                    output.a(1, getTitleBytes());
                }
                if ((bitField0 & 2) == 2) {
                    output.a(2, getSummaryBytes());
                }
                if ((bitField0 & 4) == 4) {
                    output.a(3, getAuthorBytes());
                }
                if ((bitField0 & 8) == 8) {
                    output.a(4, getSourceBytes());
                }
                if ((bitField0 & 16) == 16) {
                    output.a(5, getPathBytes());
                }
                if ((bitField0 & 32) == 32) {
                    output.a(6, getHashBytes());
                }
                if ((bitField0 & 64) == 64) {
                    output.a(7, getTypeBytes());
                }
                if ((bitField0 & 128) == 128) {
                    output.a(8, getVersionBytes());
                }
                if ((bitField0 & 256) == 256) {
                    output.a(9, getLabelBytes());
                }
                if ((bitField0 & 512) == 512) {
                    output.a(10, getOwnerBytes());
                }
                if ((bitField0 & 1024) == 1024) {
                    output.a(11, getRegionBytes());
                }
                if ((bitField0 & 2048) == 2048) {
                    output.a(12, getLocaleBytes());
                }
                if ((bitField0 & 4096) == 4096) {
                    // Field 13 is written only when bit 4096 is set, so an explicitly set 0 is
                    // still sent.
                    output.a(13, count);
                }
                if ((bitField0 & 8192) == 8192) {
                    output.a(14, flag);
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
                    size += com.google.protobuf.CodedOutputStream.c(1, getTitleBytes());
                }
                if ((bitField0 & 2) == 2) {
                    size += com.google.protobuf.CodedOutputStream.c(2, getSummaryBytes());
                }
                if ((bitField0 & 4) == 4) {
                    size += com.google.protobuf.CodedOutputStream.c(3, getAuthorBytes());
                }
                if ((bitField0 & 8) == 8) {
                    size += com.google.protobuf.CodedOutputStream.c(4, getSourceBytes());
                }
                if ((bitField0 & 16) == 16) {
                    size += com.google.protobuf.CodedOutputStream.c(5, getPathBytes());
                }
                if ((bitField0 & 32) == 32) {
                    size += com.google.protobuf.CodedOutputStream.c(6, getHashBytes());
                }
                if ((bitField0 & 64) == 64) {
                    size += com.google.protobuf.CodedOutputStream.c(7, getTypeBytes());
                }
                if ((bitField0 & 128) == 128) {
                    size += com.google.protobuf.CodedOutputStream.c(8, getVersionBytes());
                }
                if ((bitField0 & 256) == 256) {
                    size += com.google.protobuf.CodedOutputStream.c(9, getLabelBytes());
                }
                if ((bitField0 & 512) == 512) {
                    size += com.google.protobuf.CodedOutputStream.c(10, getOwnerBytes());
                }
                if ((bitField0 & 1024) == 1024) {
                    size += com.google.protobuf.CodedOutputStream.c(11, getRegionBytes());
                }
                if ((bitField0 & 2048) == 2048) {
                    size += com.google.protobuf.CodedOutputStream.c(12, getLocaleBytes());
                }
                if ((bitField0 & 4096) == 4096) {
                    // Counted only when bit 4096 is set, so size and writeTo agree on the same
                    // fields.
                    size += com.google.protobuf.CodedOutputStream.f(13, count);
                }
                if ((bitField0 & 8192) == 8192) {
                    size += com.google.protobuf.CodedOutputStream.b(14, flag);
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
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder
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

                @Override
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
                            mergeFrom17(parsedMessage);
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
                    // Goes through buildPartial and then mergeFrom17, so the copy only receives
                    // fields whose presence bit is set; a public field assigned without its bit is
                    // dropped.
                    return new Detail.Builder().mergeFrom17(buildPartial());
                }

                @Override
                public final com.google.protobuf.GeneratedMessageLite.Builder a() {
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
                public final com.google.protobuf.MessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream codedInput,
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
                public final Detail.Builder mergeFrom17(Report.Detail other) {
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

                @Override
                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                    return clone2();
                }

                @Override
                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return clone2();
                }

                @Override
                public final com.google.protobuf.MessageLite build() {
                    return buildDetail();
                }

                @Override
                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return clone2();
                }

                @Override
                public final Object clone()
                        throws
                        CloneNotSupportedException {
                    return clone2();
                }
            }
        }

        public interface DetailOrBuilder2 extends
                com.google.protobuf.MessageLiteOrBuilder {
        }

        /**
         * Parses through a constructor that takes a byte argument, the same overload pattern
         * Detail uses.
         */
        public static Parser<Report> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Report parsePartialFrom(com.google.protobuf.CodedInputStream codedInput,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws
                    com.google.protobuf.InvalidProtocolBufferException {
                return new Report(codedInput, extensionRegistry, (byte) 0);
            }
        };
        /**
         * Shared instance created with the no-arg constructor.
         */
        private static final Report DEFAULT_INSTANCE2 = new Report();
        private byte memoizedIsInitialized3 = -1;
        private int memoizedSerializedSize3 = -1;
        private com.google.protobuf.LazyStringList unknownFields;
        PageList extras;
        Detail detail;
        Report.MetaInfo info;
    }

    public interface LinkOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ChunkOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface RequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface AppChangeEventOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ItemOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface EventOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ItemOrBuilder2 extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface TagOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface HeaderOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }
}
