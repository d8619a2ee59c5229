/*
 * Encodes and decodes a set of protobuf-lite messages: a Request carrying device and product
 * fields plus repeated RequestDetail entries, and a Response carrying a code, a Status,
 * ResponseItem records and Result records, each Result holding a Token. Messages are made either
 * by a builder, whose buildPartial copies its fields and presence bits into a new message, or by a
 * private stream constructor reached through the class's PARSER. Every message keeps presence
 * flags in bitField0_ and caches its size and its required-field check in memoized fields, so its
 * fields must not change once built. writeTo first calls getSerializedSize, and builders freeze
 * their repeated lists on buildPartial so that later additions copy before writing.
 */
package com.lanretro.starmobile.titan;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only nested types: the Status enum, the four message classes with their builders, and one
 * empty marker interface per message.
 */
public final class TitanMessages {

    /**
     * Marker for Response and its builder; it adds no methods to MessageLiteOrBuilder.
     */
    public interface ResponseOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Wire values for field 2 of Response; each constant carries its number, and that number, not
     * the ordinal, is what gets written and read.
     */
    public enum Status implements com.google.protobuf.Internal.EnumLite {
        UNKNOWN(0),
        SUCCESS(1),
        AUTHENTICATION_FAILURE(2),
        INVALID_REQUEST(3),
        SERVER_ERROR(4),
        PRODUCT_NOT_REGISTERED(5);

        /**
         * Lookup object in the form the protobuf-lite EnumLiteMap interface expects; it defers to
         * forNumber, so unmatched numbers map to null in the same way.
         */
        private static com.google.protobuf.Internal.EnumLiteMap<Status> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<Status>() {
                @Override
                public Status findValueByNumber(int number) {
                    return Status.forNumber(number);
                }
            };
        /**
         * Wire number given in the constant's declaration; getNumber returns it and
         * Response.writeTo passes it to writeEnum.
         */
        private final int value;

        Status(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps a wire number back to its constant, returning null for anything outside 0 to 5, for
         * example 7 or -1; the Response stream constructor tests for that null before storing a
         * status.
         */
        public static Status forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return SUCCESS;
                case 2:
                    return AUTHENTICATION_FAILURE;
                case 3:
                    return INVALID_REQUEST;
                case 4:
                    return SERVER_ERROR;
                case 5:
                    return PRODUCT_NOT_REGISTERED;
                default:
                    return null;
            }
        }
    }

    /**
     * Message with fields 1 to 8: clientVersion, deviceId, productId, platform, repeated
     * RequestDetail entries, locale, sequence and signature. isInitialized demands the first four
     * plus valid entries, so build rejects a request that lacks any of them.
     */
    public static final class Request extends com.google.protobuf.GeneratedMessageLite implements RequestOrBuilder {
        /**
         * Public, non-final, and assigned once in the static block below; Builder.parseFromStream,
         * nested readMessage calls and getParserForType all go through it.
         */
        public static Parser<Request> PARSER;
        /**
         * Shared empty instance; mergeFrom compares against it by identity and returns at once, so
         * merging the default copies nothing.
         */
        private static final Request DEFAULT_INSTANCE;
        /**
         * Three-state cache for isInitialized: -1 means not yet computed, 0 means a required field
         * is missing, 1 means complete. It is only written by isInitialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached byte count from getSerializedSize; -1 means not yet computed. Nothing resets it,
         * so fields must stay unchanged after the first size or write call.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Message presence bits: 1 clientVersion, 2 deviceId, 4 productId, 8 platform, 16 locale,
         * 32 sequence, 64 signature. The builder numbers sequence and signature differently, and
         * buildPartial and mergeFrom translate between the two layouts.
         */
        int bitField0_;
        int clientVersion_;
        com.google.protobuf.ByteString deviceId_;
        /**
         * Holds a String when set through the builder, or a ByteString when read from the wire;
         * getProductIdBytes turns a String into bytes and stores them back.
         */
        private Object productId_;
        int platform_;
        /**
         * Unmodifiable once a parse or buildPartial finishes; it can be the same list object the
         * builder used, as buildPartial hands it over without copying.
         */
        private List<RequestDetail> entries_;
        private Object locale_;
        int sequence_;
        private Object signature_;

        static {
            // parsePartialFrom only runs the stream constructor and does not check required
            // fields; that check happens in isInitialized or in library entry points that call it.
            PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Request(input, extensionRegistry);
                }
            };
            // The private constructor leaves reference fields null, so initFields must run before
            // DEFAULT_INSTANCE is compared against or serialized.
            DEFAULT_INSTANCE = new Request();
            DEFAULT_INSTANCE.initFields();
        }

        /**
         * Collects field values before a Request exists. Its bits are 1 clientVersion, 2 deviceId,
         * 4 productId, 8 platform, 16 locale, 32 entries-list-owned, 64 sequence, 128 signature;
         * bit 32 marks ownership of a private list, not presence of a field.
         */
        public static final class RequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Request, RequestBuilder> implements RequestOrBuilder {
            /**
             * Public because productId_, locale_, entries_ and signature_ have no setters here; a
             * caller that assigns one of them must also set that field's bit, or buildPartial
             * copies the value but marks it absent.
             */
            public int bitField0_;
            private int clientVersion_;
            private com.google.protobuf.ByteString deviceId_;
            /**
             * Any caller that writes this field directly must also OR 4 into bitField0_. Setting
             * productId_ to "app" without the bit leaves the built message reporting hasProductId
             * false, so isInitialized fails and writeTo skips field 3.
             */
            public Object productId_;
            /**
             * Needs bit 16 in bitField0_ when assigned directly, the same bit the message uses for
             * locale.
             */
            public Object locale_;
            /**
             * Starts as Collections.emptyList, which rejects add; call ensureEntriesMutable before
             * changing it so the builder first owns an ArrayList copy.
             */
            public List<RequestDetail> entries_;
            /**
             * Needs bit 128 in bitField0_ when assigned directly; buildPartial turns that into
             * message bit 64.
             */
            public Object signature_;
            private int platform_;
            private int sequence_;

            /**
             * Seeds each reference field with an empty value, so buildPartial never copies a null
             * into the message even when nothing was set.
             */
            private RequestBuilder() {
                this.deviceId_ = com.google.protobuf.ByteString.EMPTY;
                this.productId_ = "";
                this.locale_ = "";
                this.entries_ = Collections.emptyList();
                this.signature_ = "";
            }

            /**
             * Parses one Request from the stream and merges it into this builder. If parsing
             * fails, the exception's unfinished message is merged in the finally block before the
             * rethrow, so fields read before the error stay in the builder.
             */
            private RequestBuilder parseFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Request parsedMessage = null;
                try {
                    parsedMessage = Request.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * super.clear() runs first, then every field goes back to its empty value and its bit
             * is cleared, including bit 32, so the next change to entries copies again.
             */
            public final RequestBuilder clearFields() {
                super.clear();
                this.clientVersion_ = 0;
                this.bitField0_ &= ~1;
                this.deviceId_ = com.google.protobuf.ByteString.EMPTY;
                this.bitField0_ &= ~2;
                this.productId_ = "";
                this.bitField0_ &= ~4;
                this.platform_ = 0;
                this.bitField0_ &= ~8;
                this.locale_ = "";
                this.bitField0_ &= ~0x10;
                this.entries_ = Collections.emptyList();
                this.bitField0_ &= ~0x20;
                this.sequence_ = 0;
                this.bitField0_ &= ~0x40;
                this.signature_ = "";
                this.bitField0_ &= ~0x80;
                return this;
            }

            /**
             * Copies by building a partial message and merging it into a fresh builder.
             * buildPartial freezes this builder's entries list, so both builders share it until
             * one of them copies on write.
             */
            private RequestBuilder cloneBuilder() {
                return new RequestBuilder().mergeFrom(buildPartial());
            }

            /**
             * Uses the message's own isInitialized, so missing clientVersion, deviceId, productId
             * or platform, or an incomplete entry, makes newUninitializedMessageException produce
             * the thrown error.
             */
            public final Request buildChecked() {
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Applies the same rule as Request.isInitialized but reads the builder's bits, where
             * the required fields also sit at 1, 2, 4 and 8; each entry is checked through its own
             * cached isInitialized.
             */
            @Override
            public final boolean isInitialized() {
                if (!((this.bitField0_ & 1) == 1)) {
                    return false;
                }
                if (!((this.bitField0_ & 2) == 2)) {
                    return false;
                }
                if (!((this.bitField0_ & 4) == 4)) {
                    return false;
                }
                if (!((this.bitField0_ & 8) == 8)) {
                    return false;
                }
                for (int i = 0; i < this.entries_.size(); i++) {
                    if (!this.entries_.get(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Accepts any int; writeTo emits it as uint32, so a negative number is written as its
             * unsigned 32-bit form.
             */
            public final RequestBuilder setClientVersion(int value) {
                this.bitField0_ |= 1;
                this.clientVersion_ = value;
                return this;
            }

            /**
             * Rejects null up front because buildPartial copies the reference as is and
             * getSerializedSize would then fail on it.
             */
            public final RequestBuilder setDeviceId(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.deviceId_ = value;
                return this;
            }

            /**
             * Marks bit 8, which both layouts use for platform, so buildPartial carries it over
             * unchanged.
             */
            public final RequestBuilder setPlatform(int value) {
                this.bitField0_ |= 8;
                this.platform_ = value;
                return this;
            }

            /**
             * Overwrites each scalar field that the other message has, leaves the rest alone, and
             * appends the other message's entries after this builder's.
             */
            public final RequestBuilder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                }
                if (other.hasClientVersion()) {
                    setClientVersion(other.clientVersion_);
                }
                if (other.hasDeviceId()) {
                    setDeviceId(other.deviceId_);
                }
                // Copies the reference as it stands, String or ByteString, so no UTF-8 conversion
                // happens during a merge.
                if (other.hasProductId()) {
                    this.bitField0_ |= 4;
                    this.productId_ = other.productId_;
                }
                if (other.hasPlatform()) {
                    setPlatform(other.platform_);
                }
                // Locale is bit 16 in both layouts, so the same mask tests the other message and
                // sets the builder.
                if ((other.bitField0_ & 16) == 16) {
                    this.bitField0_ |= 16;
                    this.locale_ = other.locale_;
                }
                // With no entries yet, the builder takes the other message's unmodifiable list by
                // reference and clears bit 32; with entries already present it copies first and
                // appends. For example, 2 entries here plus 3 there gives a new 5-entry ArrayList.
                if (!other.entries_.isEmpty()) {
                    if (this.entries_.isEmpty()) {
                        this.entries_ = other.entries_;
                        this.bitField0_ &= ~0x20;
                    } else {
                        ensureEntriesMutable();
                        this.entries_.addAll(other.entries_);
                    }
                }
                // Message bit 32 (sequence) becomes builder bit 64, and message bit 64 (signature)
                // becomes builder bit 128, because the builder keeps bit 32 for list ownership.
                if ((other.bitField0_ & 32) == 32) {
                    this.bitField0_ |= 64;
                    this.sequence_ = other.sequence_;
                }
                if ((other.bitField0_ & 64) == 64) {
                    this.bitField0_ |= 128;
                    this.signature_ = other.signature_;
                }
                return this;
            }

            /**
             * Copies the current list into a new ArrayList only if bit 32 is clear, then sets the
             * bit; later calls skip the copy while the builder still owns its list.
             */
            public final void ensureEntriesMutable() {
                if ((this.bitField0_ & 32) != 32) {
                    this.entries_ = new ArrayList<>(this.entries_);
                    this.bitField0_ |= 32;
                }
            }

            @Override
            public final RequestBuilder clear() {
                return clearFields();
            }

            /**
             * Returns the same independent copy as clone, typed as the
             * GeneratedMessageLite.Builder base.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return cloneBuilder();
            }

            /**
             * Returns the same copy as clone, typed as the AbstractMessageLite.Builder base.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            /**
             * Returns the same copy as clone, typed as the MessageLite.Builder interface.
             */
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final RequestBuilder clone() {
                return cloneBuilder();
            }

            /**
             * Same checked build as buildChecked, returned as MessageLite; it throws if a required
             * field is missing.
             */
            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            /**
             * Makes a message that shares this builder's field objects and translates presence
             * bits into the message layout. For example, builder bits 1|2|4|8|64 = 79 become
             * message bits 1|2|4|8|32 = 47. It does not check required fields.
             */
            public final Request buildPartial() {
                Request result = new Request(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 1;
                }
                result.clientVersion_ = this.clientVersion_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.deviceId_ = this.deviceId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.productId_ = this.productId_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.platform_ = this.platform_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.locale_ = this.locale_;
                // If the builder owns its list, the list is wrapped as unmodifiable and bit 32 is
                // cleared. The message and builder then share one list that neither can change,
                // and the builder's next addition copies it first.
                if ((this.bitField0_ & 32) == 32) {
                    this.entries_ = Collections.unmodifiableList(this.entries_);
                    this.bitField0_ &= ~0x20;
                }
                result.entries_ = this.entries_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 32;
                }
                result.sequence_ = this.sequence_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 64;
                }
                result.signature_ = this.signature_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Same stream merge as mergeFrom(CodedInputStream, ExtensionRegistryLite), returned
             * under the AbstractMessageLite.Builder type.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public final RequestBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public final Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }
        }

        /**
         * Entry message with fields 1 to 9: key, title, repeated values, level, label, repeated
         * options, hint, note and comment. Only title and level are required, and
         * Request.isInitialized checks them on each entry.
         */
        public static final class RequestDetail extends com.google.protobuf.GeneratedMessageLite implements RequestDetailOrBuilder {
            public static Parser<RequestDetail> PARSER;
            private static final RequestDetail DEFAULT_INSTANCE;
            private byte memoizedIsInitialized = -1;
            private int memoizedSerializedSize = -1;
            /**
             * Message presence bits: 1 key, 2 title, 4 level, 8 label, 16 hint, 32 note, 64
             * comment. Repeated values and options have no presence bit; an empty list means
             * absent.
             */
            int bitField0_;
            com.google.protobuf.ByteString key_;
            private Object title_;
            /**
             * Raw byte entries for field 3; unmodifiable after parse or build. Each element is
             * written as its own tagged field rather than packed.
             */
            private List<com.google.protobuf.ByteString> values_;
            int level_;
            private Object label_;
            /**
             * Raw byte entries for field 6, handled the same way as values_.
             */
            private List<com.google.protobuf.ByteString> options_;
            com.google.protobuf.ByteString hint_;
            com.google.protobuf.ByteString note_;
            com.google.protobuf.ByteString comment_;

            static {
                PARSER = new com.google.protobuf.AbstractParser() {
                    @Override
                    public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                        return new RequestDetail(input, extensionRegistry);
                    }
                };
                DEFAULT_INSTANCE = new RequestDetail();
                DEFAULT_INSTANCE.initFields();
            }

            /**
             * Builder bits: 1 key, 2 title, 4 values-list-owned, 8 level, 16 label, 32
             * options-list-owned, 64 hint, 128 note, 256 comment. buildPartial and mergeFrom
             * translate these to and from the message layout.
             */
            public static final class RequestDetailBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<RequestDetail, RequestDetailBuilder>
                    implements RequestDetailOrBuilder {
                /**
                 * Public together with title_; a caller that assigns title_ directly must also OR
                 * in bit 2, or the entry is built without a title and fails isInitialized.
                 */
                public int bitField0_;
                private com.google.protobuf.ByteString key_;
                /**
                 * Has no setter here; it can be set only by direct assignment, which must also set
                 * bit 2, or by merging.
                 */
                public Object title_;
                private List<com.google.protobuf.ByteString> values_;
                private int level_;
                private Object label_;
                private List<com.google.protobuf.ByteString> options_;
                private com.google.protobuf.ByteString hint_;
                private com.google.protobuf.ByteString note_;
                private com.google.protobuf.ByteString comment_;

                private RequestDetailBuilder() {
                    this.key_ = com.google.protobuf.ByteString.EMPTY;
                    this.title_ = "";
                    this.values_ = Collections.emptyList();
                    this.label_ = "";
                    this.options_ = Collections.emptyList();
                    this.hint_ = com.google.protobuf.ByteString.EMPTY;
                    this.note_ = com.google.protobuf.ByteString.EMPTY;
                    this.comment_ = com.google.protobuf.ByteString.EMPTY;
                }

                /**
                 * Parses one RequestDetail and merges it in; on a parse error the partial entry is
                 * merged in the finally block before the exception is rethrown.
                 */
                private RequestDetailBuilder parseFromStream(com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    RequestDetail parsedMessage = null;
                    try {
                        parsedMessage = RequestDetail.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsedMessage = (RequestDetail) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                /**
                 * Copies through buildPartial, which also freezes this builder's values and
                 * options lists until the next write copies them.
                 */
                private RequestDetailBuilder cloneBuilder() {
                    return new RequestDetailBuilder().mergeFrom(buildPartial());
                }

                /**
                 * super.clear() runs first, then each field and its bit are reset, ownership bits
                 * 4 and 32 included, so both lists start shared and empty again.
                 */
                public final RequestDetailBuilder clearFields() {
                    super.clear();
                    this.key_ = com.google.protobuf.ByteString.EMPTY;
                    this.bitField0_ &= ~1;
                    this.title_ = "";
                    this.bitField0_ &= ~2;
                    this.values_ = Collections.emptyList();
                    this.bitField0_ &= ~4;
                    this.level_ = 0;
                    this.bitField0_ &= ~8;
                    this.label_ = "";
                    this.bitField0_ &= ~0x10;
                    this.options_ = Collections.emptyList();
                    this.bitField0_ &= ~0x20;
                    this.hint_ = com.google.protobuf.ByteString.EMPTY;
                    this.bitField0_ &= ~0x40;
                    this.note_ = com.google.protobuf.ByteString.EMPTY;
                    this.bitField0_ &= ~0x80;
                    this.comment_ = com.google.protobuf.ByteString.EMPTY;
                    this.bitField0_ &= ~0x100;
                    return this;
                }

                /**
                 * Throws through newUninitializedMessageException when the built entry lacks title
                 * or level.
                 */
                public final RequestDetail buildChecked() {
                    RequestDetail result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Requires builder bits 2 (title) and 8 (level), matching the message's required
                 * title and level at its bits 2 and 4.
                 */
                @Override
                public final boolean isInitialized() {
                    if (!((this.bitField0_ & 2) == 2)) {
                        return false;
                    }
                    return (this.bitField0_ & 8) == 8;
                }

                /**
                 * Translates the other entry's message bits into builder bits: level 4 becomes 8,
                 * label 8 becomes 16, hint 16 becomes 64, note 32 becomes 128, comment 64 becomes
                 * 256. Lists are appended.
                 */
                public final RequestDetailBuilder mergeFrom(RequestDetail other) {
                    if (other == RequestDetail.getDefaultInstance()) {
                        return this;
                    }
                    // Key is bit 1 in both layouts; setKey also rejects a null key.
                    if ((other.bitField0_ & 1) == 1) {
                        setKey(other.key_);
                    }
                    if (other.hasTitle()) {
                        this.bitField0_ |= 2;
                        this.title_ = other.title_;
                    }
                    // Takes the other list by reference when this one is empty, otherwise copies
                    // on first write using bit 4 and appends. For example, 1 value here plus 2
                    // there gives 3, in that order.
                    if (!other.values_.isEmpty()) {
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0_ &= ~4;
                        } else {
                            if ((this.bitField0_ & 4) != 4) {
                                this.values_ = new ArrayList<>(this.values_);
                                this.bitField0_ |= 4;
                            }
                            this.values_.addAll(other.values_);
                        }
                    }
                    // hasLevel reads message bit 4, while setLevel sets builder bit 8.
                    if (other.hasLevel()) {
                        setLevel(other.level_);
                    }
                    // Message bit 8 (label) maps to builder bit 16; the value is copied as it
                    // stands, String or ByteString.
                    if ((other.bitField0_ & 8) == 8) {
                        this.bitField0_ |= 16;
                        this.label_ = other.label_;
                    }
                    // Same copy-on-write rule as values_, using ownership bit 32.
                    if (!other.options_.isEmpty()) {
                        if (this.options_.isEmpty()) {
                            this.options_ = other.options_;
                            this.bitField0_ &= ~0x20;
                        } else {
                            if ((this.bitField0_ & 32) != 32) {
                                this.options_ = new ArrayList<>(this.options_);
                                this.bitField0_ |= 32;
                            }
                            this.options_.addAll(other.options_);
                        }
                    }
                    if ((other.bitField0_ & 16) == 16) {
                        setHint(other.hint_);
                    }
                    if ((other.bitField0_ & 32) == 32) {
                        setNote(other.note_);
                    }
                    if ((other.bitField0_ & 64) == 64) {
                        setComment(other.comment_);
                    }
                    return this;
                }

                @Override
                public final RequestDetailBuilder clear() {
                    return clearFields();
                }

                /**
                 * Null is rejected because the key is later written and sized without its own null
                 * check.
                 */
                public final RequestDetailBuilder setKey(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 1;
                    this.key_ = value;
                    return this;
                }

                /**
                 * Sets builder bit 8, which buildPartial turns into message bit 4.
                 */
                public final RequestDetailBuilder setLevel(int value) {
                    this.bitField0_ |= 8;
                    this.level_ = value;
                    return this;
                }

                /**
                 * Sets builder bit 64 (message bit 16 after build) and rejects null.
                 */
                public final RequestDetailBuilder setHint(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 64;
                    this.hint_ = value;
                    return this;
                }

                /**
                 * Sets builder bit 128 (message bit 32 after build) and rejects null.
                 */
                public final RequestDetailBuilder setNote(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 128;
                    this.note_ = value;
                    return this;
                }

                /**
                 * Sets builder bit 256 (message bit 64 after build) and rejects null.
                 */
                public final RequestDetailBuilder setComment(com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 256;
                    this.comment_ = value;
                    return this;
                }

                /**
                 * Returns the same copy as clone, typed as the GeneratedMessageLite.Builder base.
                 */
                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                    return cloneBuilder();
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return cloneBuilder();
                }

                public final MessageLite.Builder clone_2() {
                    return cloneBuilder();
                }

                @Override
                public final RequestDetailBuilder clone() {
                    return cloneBuilder();
                }

                @Override
                public final MessageLite build() {
                    return buildChecked();
                }

                /**
                 * Copies fields by reference and compacts the bits. For example, builder bits
                 * 2|8|64 = 74 (title, level, hint) become message bits 2|4|16 = 22.
                 */
                public final RequestDetail buildPartial() {
                    RequestDetail result = new RequestDetail(this);
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) == 1) {
                        to_bitField0_ = 1;
                    }
                    result.key_ = this.key_;
                    if ((from_bitField0_ & 2) == 2) {
                        to_bitField0_ |= 2;
                    }
                    result.title_ = this.title_;
                    // Freezes the owned values list and clears bit 4, so the built entry and this
                    // builder share an unmodifiable list.
                    if ((this.bitField0_ & 4) == 4) {
                        this.values_ = Collections.unmodifiableList(this.values_);
                        this.bitField0_ &= ~4;
                    }
                    result.values_ = this.values_;
                    if ((from_bitField0_ & 8) == 8) {
                        to_bitField0_ |= 4;
                    }
                    result.level_ = this.level_;
                    if ((from_bitField0_ & 16) == 16) {
                        to_bitField0_ |= 8;
                    }
                    result.label_ = this.label_;
                    // Same freeze for options, using bit 32.
                    if ((this.bitField0_ & 32) == 32) {
                        this.options_ = Collections.unmodifiableList(this.options_);
                        this.bitField0_ &= ~0x20;
                    }
                    result.options_ = this.options_;
                    if ((from_bitField0_ & 64) == 64) {
                        to_bitField0_ |= 16;
                    }
                    result.hint_ = this.hint_;
                    if ((from_bitField0_ & 128) == 128) {
                        to_bitField0_ |= 32;
                    }
                    result.note_ = this.note_;
                    if ((from_bitField0_ & 256) == 256) {
                        to_bitField0_ |= 64;
                    }
                    result.comment_ = this.comment_;
                    // The compacted bits replace whatever the new message held; fields marked
                    // absent here are neither written nor sized.
                    result.bitField0_ = to_bitField0_;
                    return result;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    return parseFromStream(input, extensionRegistry);
                }

                @Override
                public final RequestDetailBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return parseFromStream(input, extensionRegistry);
                }

                @Override
                public final RequestDetail getDefaultInstanceForType() {
                    return RequestDetail.getDefaultInstance();
                }
            }

            /**
             * Used for DEFAULT_INSTANCE, whose static block calls initFields to fill the fields
             * this constructor leaves null.
             */
            private RequestDetail() {
            }

            /**
             * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Each
             * tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 32 is
             * field 4 varint, 74 is field 9 length-delimited.
             */
            private RequestDetail(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initFields();
                boolean done = false;
                // Local record of which repeated list this parse allocated: bit 4 values, bit 32
                // options. Only those lists are frozen in the finally block.
                int mutable_bitField0_ = 0;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.bitField0_ |= 1;
                                this.key_ = input.readBytes();
                                break;
                            case 18:
                                this.bitField0_ |= 2;
                                // Stores the raw bytes without decoding UTF-8; getTitleBytes then
                                // returns them unchanged.
                                this.title_ = input.readBytes();
                                break;
                            case 26:
                                // On the first values element the shared empty list is replaced by
                                // a new ArrayList; later elements with tag 26 append to it in
                                // stream order.
                                if ((mutable_bitField0_ & 4) != 4) {
                                    this.values_ = new ArrayList<>();
                                    mutable_bitField0_ |= 4;
                                }
                                this.values_.add(input.readBytes());
                                break;
                            case 32:
                                this.bitField0_ |= 4;
                                // Reads an unsigned varint into an int; values above
                                // Integer.MAX_VALUE come out negative.
                                this.level_ = input.readUInt32();
                                break;
                            case 42:
                                this.bitField0_ |= 8;
                                this.label_ = input.readBytes();
                                break;
                            case 50:
                                if ((mutable_bitField0_ & 32) != 32) {
                                    this.options_ = new ArrayList<>();
                                    mutable_bitField0_ |= 32;
                                }
                                this.options_.add(input.readBytes());
                                break;
                            case 58:
                                this.bitField0_ |= 16;
                                this.hint_ = input.readBytes();
                                break;
                            case 66:
                                this.bitField0_ |= 32;
                                this.note_ = input.readBytes();
                                break;
                            case 74:
                                this.bitField0_ |= 64;
                                this.comment_ = input.readBytes();
                                break;
                            // Any other tag goes to parseUnknownField; its false result, as on an
                            // end-group tag, ends the loop.
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Attaches this half-filled message to the exception so parseFromStream can
                    // merge what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Any other IOException is rewrapped as InvalidProtocolBufferException with
                    // this message attached, so callers handle one exception type.
                    throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                } finally {
                    // Runs on success and failure alike, so even an unfinished message handed out
                    // by an exception has unmodifiable lists.
                    if ((mutable_bitField0_ & 4) == 4) {
                        this.values_ = Collections.unmodifiableList(this.values_);
                    }
                    if ((mutable_bitField0_ & 32) == 32) {
                        this.options_ = Collections.unmodifiableList(this.options_);
                    }
                    makeExtensionsImmutable();
                }
            }

            /**
             * Fields stay unset here; the builder's buildPartial assigns them and the bits right
             * after.
             */
            private RequestDetail(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            /**
             * Fresh builder with empty defaults; also used by toBuilder.
             */
            public static RequestDetailBuilder newBuilder() {
                return new RequestDetailBuilder();
            }

            /**
             * title_ holds either a String or a com.google.protobuf.ByteString. A String is replaced by the
             * value from com.google.protobuf.ByteString.a, so later size and write calls reuse it without
             * converting again.
             */
            private com.google.protobuf.ByteString getTitleBytes() {
                Object ref = this.title_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.title_ = b;
                    return b;
                }
                return (com.google.protobuf.ByteString) ref;
            }

            /**
             * Same convert-once rule as getTitleBytes: a String label becomes a UTF-8 ByteString
             * and replaces the field.
             */
            private com.google.protobuf.ByteString getLabelBytes() {
                Object ref = this.label_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.label_ = b;
                    return b;
                }
                return (com.google.protobuf.ByteString) ref;
            }

            /**
             * Sets every field to its empty default; the stream constructor calls it before
             * reading so absent fields are not null.
             */
            private void initFields() {
                this.key_ = com.google.protobuf.ByteString.EMPTY;
                this.title_ = "";
                this.values_ = Collections.emptyList();
                this.level_ = 0;
                this.label_ = "";
                this.options_ = Collections.emptyList();
                this.hint_ = com.google.protobuf.ByteString.EMPTY;
                this.note_ = com.google.protobuf.ByteString.EMPTY;
                this.comment_ = com.google.protobuf.ByteString.EMPTY;
            }

            /**
             * Reads message bit 2; isInitialized and the builder's mergeFrom rely on it.
             */
            public final boolean hasTitle() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * Reads message bit 4, not the builder's level bit 8.
             */
            public final boolean hasLevel() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public final Parser<RequestDetail> getParserForType() {
                return PARSER;
            }

            /**
             * Sums tag, length and data for each present field and caches the total. For example,
             * title "ab" with level 3: computeBytesSize(2, 2 bytes) = 1 + 1 + 2 = 4,
             * computeUInt32Size(4, 3) = 2, total 6.
             */
            @Override
            public final int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, this.key_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getTitleBytes());
                }
                int dataSize = 0;
                for (int i = 0; i < this.values_.size(); i++) {
                    // computeBytesSizeNoTag counts the length varint plus the bytes; for elements
                    // of 3 and 5 bytes that is 4 + 6 = 10, and two tag bytes make 12.
                    dataSize += com.google.protobuf.CodedOutputStream.computeBytesSizeNoTag(this.values_.get(i));
                }
                // each repeated entry also carries a one-byte tag
                size += dataSize + this.values_.size() * 1;
                if ((this.bitField0_ & 4) == 4) {
                    size += com.google.protobuf.CodedOutputStream.computeUInt32Size(4, this.level_);
                }
                if ((this.bitField0_ & 8) == 8) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getLabelBytes());
                }
                dataSize = 0;
                for (int i = 0; i < this.options_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream.computeBytesSizeNoTag(this.options_.get(i));
                }
                // Field 6 has tag 50, which also fits one byte, so each option adds one byte on
                // top of its length and data.
                size += dataSize + this.options_.size() * 1;
                if ((this.bitField0_ & 16) == 16) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, this.hint_);
                }
                if ((this.bitField0_ & 32) == 32) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, this.note_);
                }
                if ((this.bitField0_ & 64) == 64) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, this.comment_);
                }
                this.memoizedSerializedSize = size;
                return size;
            }

            /**
             * Caches the answer: missing title or missing level stores 0, both present stores 1.
             * Later calls return the cached value without checking the bits again.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized != -1) {
                    return isInitialized == 1;
                } else if (!hasTitle()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasLevel()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                } else {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            /**
             * Builder seeded by merging this entry; it starts sharing this entry's unmodifiable
             * lists until it changes them.
             */
            @Override
            public final MessageLite.Builder toBuilder() {
                return newBuilder().mergeFrom(this);
            }

            public static RequestDetail getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Writes present fields in ascending field number, matching getSerializedSize. The
             * leading size call fills the cache and converts title and label to ByteString before
             * they are written.
             */
            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                getSerializedSize();
                if ((this.bitField0_ & 1) == 1) {
                    output.writeBytes(1, this.key_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    output.writeBytes(2, getTitleBytes());
                }
                // Each value is written as its own field 3 record, so a decoder sees them in list
                // order.
                for (int i = 0; i < this.values_.size(); i++) {
                    output.writeBytes(3, this.values_.get(i));
                }
                if ((this.bitField0_ & 4) == 4) {
                    output.writeUInt32(4, this.level_);
                }
                if ((this.bitField0_ & 8) == 8) {
                    output.writeBytes(5, getLabelBytes());
                }
                for (int i2 = 0; i2 < this.options_.size(); i2++) {
                    output.writeBytes(6, this.options_.get(i2));
                }
                if ((this.bitField0_ & 16) == 16) {
                    output.writeBytes(7, this.hint_);
                }
                if ((this.bitField0_ & 32) == 32) {
                    output.writeBytes(8, this.note_);
                }
                if ((this.bitField0_ & 64) == 64) {
                    output.writeBytes(9, this.comment_);
                }
            }

            @Override
            public final RequestDetail getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final RequestDetailBuilder newBuilderForType() {
                return newBuilder();
            }
        }

        /**
         * Marker for RequestDetail and its builder; it adds no methods.
         */
        public interface RequestDetailOrBuilder extends MessageLiteOrBuilder {
        }

        /**
         * Used for DEFAULT_INSTANCE; its fields stay null until initFields runs in the static
         * block.
         */
        private Request() {
        }

        /**
         * Tags read: 8 clientVersion, 18 deviceId, 26 productId, 32 platform, 42 an entry (field 5
         * length-delimited), 50 locale, 56 sequence, 66 signature. Tag 0 or a false result from
         * parseUnknownField ends the loop.
         */
        private Request(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            int mutable_bitField0_ = 0;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.clientVersion_ = input.readUInt32();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.deviceId_ = input.readBytes();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.productId_ = input.readBytes();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.platform_ = input.readUInt32();
                            break;
                        case 42:
                            // Bit 32 here only tracks whether this parse allocated entries_; it
                            // matches the builder's ownership bit, not a message presence bit.
                            if ((mutable_bitField0_ & 32) != 32) {
                                this.entries_ = new ArrayList<>();
                                mutable_bitField0_ |= 32;
                            }
                            // Each entry is read with RequestDetail.PARSER and appended in stream
                            // order; isInitialized later checks the entries for title and level.
                            this.entries_.add(input.readMessage(RequestDetail.PARSER, extensionRegistry));
                            break;
                        case 50:
                            this.bitField0_ |= 16;
                            this.locale_ = input.readBytes();
                            break;
                        case 56:
                            this.bitField0_ |= 32;
                            this.sequence_ = input.readUInt32();
                            break;
                        case 66:
                            this.bitField0_ |= 64;
                            this.signature_ = input.readBytes();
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
            } catch (IOException e2) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the list only if this parse created it; otherwise entries_ is still the
                // immutable empty list from initFields.
                if ((mutable_bitField0_ & 32) == 32) {
                    this.entries_ = Collections.unmodifiableList(this.entries_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Fields are filled in by RequestBuilder.buildPartial right after construction.
         */
        private Request(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        public static RequestBuilder newBuilder() {
            return new RequestBuilder();
        }

        /**
         * Converts a String productId to UTF-8 once and stores the ByteString, so
         * getSerializedSize and writeTo both use the same cached bytes.
         */
        private com.google.protobuf.ByteString getProductIdBytes() {
            Object ref = this.productId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.productId_ = b;
                return b;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Same convert-once rule for locale.
         */
        private com.google.protobuf.ByteString getLocaleBytes() {
            Object ref = this.locale_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.locale_ = b;
                return b;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Same convert-once rule for signature; it is sized and written as raw bytes with tag 66.
         */
        private com.google.protobuf.ByteString getSignatureBytes() {
            Object ref = this.signature_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.signature_ = b;
                return b;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Gives each field its empty default; the stream constructor relies on this for fields
         * missing from the input.
         */
        private void initFields() {
            this.clientVersion_ = 0;
            this.deviceId_ = com.google.protobuf.ByteString.EMPTY;
            this.productId_ = "";
            this.platform_ = 0;
            this.locale_ = "";
            this.entries_ = Collections.emptyList();
            this.sequence_ = 0;
            this.signature_ = "";
        }

        /**
         * The has methods read the message layout, where bit 1 is clientVersion, 2 deviceId, 4
         * productId and 8 platform.
         */
        public final boolean hasClientVersion() {
            return (this.bitField0_ & 1) == 1;
        }

        public final boolean hasDeviceId() {
            return (this.bitField0_ & 2) == 2;
        }

        public final boolean hasProductId() {
            return (this.bitField0_ & 4) == 4;
        }

        public final boolean hasPlatform() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public final Parser<Request> getParserForType() {
            return PARSER;
        }

        /**
         * Totals each present field and every entry, then caches the total. For example,
         * clientVersion 300 costs computeUInt32Size(1, 300) = 1 + 2 = 3, and a 16-byte deviceId
         * costs 1 + 1 + 16 = 18.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = (this.bitField0_ & 1) == 1 ? com.google.protobuf.CodedOutputStream.computeUInt32Size(1, this.clientVersion_) : 0;
            if ((this.bitField0_ & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, this.deviceId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getProductIdBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(4, this.platform_);
            }
            for (int i = 0; i < this.entries_.size(); i++) {
                // computeMessageSize adds tag, length varint and the entry's own
                // getSerializedSize, so sizing a request also caches each entry's size; a 4-byte
                // entry costs 1 + 1 + 4 = 6.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, this.entries_.get(i));
            }
            if ((this.bitField0_ & 16) == 16) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getLocaleBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(7, this.sequence_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getSignatureBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Checks the four required bits in order, then every entry, and caches 0 at the first
         * failure or 1 when all pass. For example, a request missing platform stores 0 even if all
         * entries are complete.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!hasClientVersion()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasDeviceId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasProductId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasPlatform()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                for (int i = 0; i < this.entries_.size(); i++) {
                    if (!this.entries_.get(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Builder seeded by mergeFrom, which takes this request's frozen entries list by reference
         * until the builder changes it.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        /**
         * Writes fields in ascending number; the leading size call fills every cached size,
         * entries included, before any bytes go out.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.clientVersion_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.deviceId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getProductIdBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt32(4, this.platform_);
            }
            for (int i = 0; i < this.entries_.size(); i++) {
                output.writeMessage(5, this.entries_.get(i));
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(6, getLocaleBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeUInt32(7, this.sequence_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(8, getSignatureBytes());
            }
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Request getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final RequestBuilder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker for Request and its builder; it adds no methods.
     */
    public interface RequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with field 1 code (required), field 2 status as a Status enum, and repeated fields 3
     * ResponseItem and 4 Result. isInitialized also requires every item and result to be complete.
     */
    public static final class Response extends com.google.protobuf.GeneratedMessageLite implements ResponseOrBuilder {
        public static Parser<Response> PARSER;
        private static final Response DEFAULT_INSTANCE;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Presence bits: 1 code, 2 status. The two lists have no bits; an empty list means absent.
         */
        int bitField0_;
        int code_;
        /**
         * Starts as Status.UNKNOWN; writeTo sends it only when bit 2 is set, so the default itself
         * is never written.
         */
        Status status_;
        /**
         * Public, unlike the other lists; after a parse or build it is unmodifiable, so callers
         * can read it but not add to it.
         */
        public List<ResponseItem> items_;
        private List<Result> results_;

        /**
         * Builder bits: 1 code, 2 status, 4 items-list-owned, 8 results-list-owned. It has no
         * setters here; its fields change only through mergeFrom, clearFields and stream parsing.
         */
        public static final class ResponseBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Response, ResponseBuilder> implements ResponseOrBuilder {
            private int bitField0_;
            private int code_;
            private Status status_;
            private List<ResponseItem> items_;
            private List<Result> results_;

            /**
             * Seeds status with UNKNOWN and both lists with the immutable empty list so
             * buildPartial never copies nulls.
             */
            private ResponseBuilder() {
                this.status_ = Status.UNKNOWN;
                this.items_ = Collections.emptyList();
                this.results_ = Collections.emptyList();
            }

            /**
             * Parses one Response and merges it; a parse error still merges the unfinished message
             * in the finally block before the rethrow.
             */
            private ResponseBuilder parseFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Response parsedMessage = null;
                try {
                    parsedMessage = Response.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * super.clear() runs first, then every field and bit is reset, ownership bits 4 and 8
             * included.
             */
            private ResponseBuilder clearFields() {
                super.clear();
                this.code_ = 0;
                this.bitField0_ &= ~1;
                this.status_ = Status.UNKNOWN;
                this.bitField0_ &= ~2;
                this.items_ = Collections.emptyList();
                this.bitField0_ &= ~4;
                this.results_ = Collections.emptyList();
                this.bitField0_ &= ~8;
                return this;
            }

            /**
             * Copies through buildPartial, which also freezes this builder's item and result
             * lists.
             */
            private ResponseBuilder cloneBuilder() {
                return new ResponseBuilder().mergeFrom(buildPartial());
            }

            @Override
            public final ResponseBuilder clone() {
                return cloneBuilder();
            }

            /**
             * Returns the same copy as clone, typed as the AbstractMessageLite.Builder base.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return cloneBuilder();
            }

            /**
             * Requires bit 1 (code) and complete items and results; status is optional.
             */
            @Override
            public final boolean isInitialized() {
                if (!((this.bitField0_ & 1) == 1)) {
                    return false;
                }
                for (int i = 0; i < this.items_.size(); i++) {
                    if (!this.items_.get(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i2 = 0; i2 < this.results_.size(); i2++) {
                    if (!this.results_.get(i2).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Overwrites code and status when the other response has them and appends its items
             * and results after this builder's.
             */
            public final ResponseBuilder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCode()) {
                    int i = other.code_;
                    this.bitField0_ |= 1;
                    this.code_ = i;
                }
                // Status uses bit 2 in both layouts; a null status throws instead of being stored.
                if ((other.bitField0_ & 2) == 2) {
                    Status status = other.status_;
                    if (status == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 2;
                    this.status_ = status;
                }
                // Shares the other list when this one is empty, otherwise copies on first write
                // using bit 4 and appends. For example, 2 items here plus 1 there gives 3.
                if (!other.items_.isEmpty()) {
                    if (this.items_.isEmpty()) {
                        this.items_ = other.items_;
                        this.bitField0_ &= ~4;
                    } else {
                        if ((this.bitField0_ & 4) != 4) {
                            this.items_ = new ArrayList<>(this.items_);
                            this.bitField0_ |= 4;
                        }
                        this.items_.addAll(other.items_);
                    }
                }
                // Same copy-on-write rule for results, using ownership bit 8.
                if (!other.results_.isEmpty()) {
                    if (this.results_.isEmpty()) {
                        this.results_ = other.results_;
                        this.bitField0_ &= ~8;
                    } else {
                        if ((this.bitField0_ & 8) != 8) {
                            this.results_ = new ArrayList<>(this.results_);
                            this.bitField0_ |= 8;
                        }
                        this.results_.addAll(other.results_);
                    }
                }
                return this;
            }

            @Override
            public final ResponseBuilder clear() {
                return clearFields();
            }

            /**
             * Builds, then throws through newUninitializedMessageException when code is missing or
             * an item or result is incomplete.
             */
            @Override
            public final MessageLite build() {
                Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Code and status keep bits 1 and 2; ownership bits 4 and 8 are not carried over, so
             * builder bits 1|2|4 = 7 yield message bits 3.
             */
            public final Response buildPartial() {
                Response result = new Response(this);
                int i = this.bitField0_;
                int to_bitField0_ = (i & 1) == 1 ? 1 : 0;
                result.code_ = this.code_;
                if ((i & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.status_ = this.status_;
                // Freezes owned lists and clears their bits, so message and builder share
                // read-only lists until the builder copies again.
                if ((this.bitField0_ & 4) == 4) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                    this.bitField0_ &= ~4;
                }
                result.items_ = this.items_;
                if ((this.bitField0_ & 8) == 8) {
                    this.results_ = Collections.unmodifiableList(this.results_);
                    this.bitField0_ &= ~8;
                }
                result.results_ = this.results_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public final ResponseBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public final Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }
        }

        /**
         * Record with four uint32 or bytes fields: id (1), version (2), payload (3) and flags (4).
         * isInitialized requires all four.
         */
        public static final class ResponseItem extends com.google.protobuf.GeneratedMessageLite implements ResponseItemOrBuilder {
            public static Parser<ResponseItem> PARSER;
            private static final ResponseItem DEFAULT_INSTANCE;
            private byte memoizedIsInitialized = -1;
            private int memoizedSerializedSize = -1;
            /**
             * Presence bits 1 id, 2 version, 4 payload, 8 flags; the builder uses the same layout,
             * so bits pass through unchanged.
             */
            private int bitField0_;
            public int id_;
            /**
             * Public fields without the trailing underscore used elsewhere; assigning them
             * directly does not touch bitField0_, which is private here.
             */
            public int version;
            public com.google.protobuf.ByteString payload;
            public int flags;

            static {
                PARSER = new com.google.protobuf.AbstractParser() {
                    @Override
                    public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                        return new ResponseItem(input, extensionRegistry);
                    }
                };
                DEFAULT_INSTANCE = new ResponseItem();
                DEFAULT_INSTANCE.initFields();
            }

            public static final class ResponseItemBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ResponseItem, ResponseItemBuilder>
                    implements ResponseItemOrBuilder {
                private int bitField0_;
                private int id_;
                private int version;
                private int flags;
                private com.google.protobuf.ByteString payload;

                /**
                 * Only payload needs a non-null default; the int fields start at 0.
                 */
                private ResponseItemBuilder() {
                    this.payload = com.google.protobuf.ByteString.EMPTY;
                }

                /**
                 * Parses one ResponseItem and merges it; a parse error still merges the partial
                 * item in the finally block.
                 */
                private ResponseItemBuilder parseFromStream(com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    ResponseItem parsedMessage = null;
                    try {
                        parsedMessage = ResponseItem.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsedMessage = (ResponseItem) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                /**
                 * super.clear() runs first, then each field returns to 0 or EMPTY and its bit is
                 * cleared.
                 */
                private ResponseItemBuilder clearFields() {
                    super.clear();
                    this.id_ = 0;
                    this.bitField0_ &= ~1;
                    this.version = 0;
                    this.bitField0_ &= ~2;
                    this.payload = com.google.protobuf.ByteString.EMPTY;
                    this.bitField0_ &= ~4;
                    this.flags = 0;
                    this.bitField0_ &= ~8;
                    return this;
                }

                private ResponseItemBuilder cloneBuilder() {
                    return new ResponseItemBuilder().mergeFrom(buildPartial());
                }

                @Override
                public final ResponseItemBuilder clone() {
                    return cloneBuilder();
                }

                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return cloneBuilder();
                }

                public final MessageLite.Builder clone_2() {
                    return cloneBuilder();
                }

                public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                    return cloneBuilder();
                }

                @Override
                public final ResponseItemBuilder clear() {
                    return clearFields();
                }

                /**
                 * Copies each field the other item has, leaving the rest; a null payload throws
                 * instead of being stored.
                 */
                public final ResponseItemBuilder mergeFrom(ResponseItem other) {
                    if (other == ResponseItem.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasId()) {
                        int value = other.id_;
                        this.bitField0_ |= 1;
                        this.id_ = value;
                    }
                    if (other.hasVersion()) {
                        int value = other.version;
                        this.bitField0_ |= 2;
                        this.version = value;
                    }
                    if (other.hasPayload()) {
                        com.google.protobuf.ByteString value = other.payload;
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0_ |= 4;
                        this.payload = value;
                    }
                    if (other.hasFlags()) {
                        int value = other.flags;
                        this.bitField0_ |= 8;
                        this.flags = value;
                    }
                    return this;
                }

                /**
                 * Requires all four bits; for example, bits 1|2|4 = 7 without flags fails.
                 */
                @Override
                public final boolean isInitialized() {
                    if (!((this.bitField0_ & 1) == 1)) {
                        return false;
                    }
                    if (!((this.bitField0_ & 2) == 2)) {
                        return false;
                    }
                    if (!((this.bitField0_ & 4) == 4)) {
                        return false;
                    }
                    return (this.bitField0_ & 8) == 8;
                }

                /**
                 * Throws through newUninitializedMessageException when any of the four fields is
                 * missing.
                 */
                @Override
                public final MessageLite build() {
                    ResponseItem result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Bits map one to one, so builder bits 15 become message bits 15; fields are
                 * copied by reference.
                 */
                public final ResponseItem buildPartial() {
                    ResponseItem result = new ResponseItem(this);
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) == 1) {
                        to_bitField0_ = 1;
                    }
                    result.id_ = this.id_;
                    if ((from_bitField0_ & 2) == 2) {
                        to_bitField0_ |= 2;
                    }
                    result.version = this.version;
                    if ((from_bitField0_ & 4) == 4) {
                        to_bitField0_ |= 4;
                    }
                    result.payload = this.payload;
                    if ((from_bitField0_ & 8) == 8) {
                        to_bitField0_ |= 8;
                    }
                    result.flags = this.flags;
                    result.bitField0_ = to_bitField0_;
                    return result;
                }

                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    return parseFromStream(input, extensionRegistry);
                }

                @Override
                public final ResponseItemBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return parseFromStream(input, extensionRegistry);
                }

                @Override
                public final ResponseItem getDefaultInstanceForType() {
                    return ResponseItem.getDefaultInstance();
                }
            }

            private ResponseItem() {
            }

            /**
             * Tags read: 8 id, 16 version and 32 flags as varints, 26 payload as bytes. Tag 0 or a
             * false result from parseUnknownField ends the loop.
             */
            private ResponseItem(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                initFields();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.id_ = input.readUInt32();
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.version = input.readUInt32();
                                break;
                            case 26:
                                this.bitField0_ |= 4;
                                this.payload = input.readBytes();
                                break;
                            case 32:
                                this.bitField0_ |= 8;
                                this.flags = input.readUInt32();
                                break;
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Hands the partial item back through the exception so parseFromStream can
                    // merge it.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }

            private ResponseItem(com.google.protobuf.GeneratedMessageLite.Builder builder) {
                super(builder);
            }

            public static ResponseItem getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static ResponseItemBuilder newBuilder() {
                return new ResponseItemBuilder();
            }

            /**
             * Defaults used for absent fields: zeros and an empty payload.
             */
            private void initFields() {
                this.id_ = 0;
                this.version = 0;
                this.payload = com.google.protobuf.ByteString.EMPTY;
                this.flags = 0;
            }

            public final boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            public final boolean hasVersion() {
                return (this.bitField0_ & 2) == 2;
            }

            public final boolean hasPayload() {
                return (this.bitField0_ & 4) == 4;
            }

            public final boolean hasFlags() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public final Parser<ResponseItem> getParserForType() {
                return PARSER;
            }

            /**
             * Adds each present field's tag and value size and caches the total. For example, id
             * 1, version 2, flags 0 and a 10-byte payload give 2 + 2 + 12 + 2 = 18.
             */
            @Override
            public final int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += com.google.protobuf.CodedOutputStream.computeUInt32Size(1, this.id_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, this.version);
                }
                if ((this.bitField0_ & 4) == 4) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, this.payload);
                }
                if ((this.bitField0_ & 8) == 8) {
                    size += com.google.protobuf.CodedOutputStream.computeUInt32Size(4, this.flags);
                }
                this.memoizedSerializedSize = size;
                return size;
            }

            /**
             * Caches 0 at the first missing field in the order id, version, payload, flags, or 1
             * when all four are present.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized != -1) {
                    return isInitialized == 1;
                }
                if (!hasId()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                if (!hasVersion()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                if (!hasPayload()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                if (!hasFlags()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public final MessageLite.Builder toBuilder() {
                return newBuilder().mergeFrom(this);
            }

            /**
             * Writes the fields in number order after the size call fills the cache.
             */
            @Override
            public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                getSerializedSize();
                if ((this.bitField0_ & 1) == 1) {
                    output.writeUInt32(1, this.id_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    output.writeUInt32(2, this.version);
                }
                if ((this.bitField0_ & 4) == 4) {
                    output.writeBytes(3, this.payload);
                }
                if ((this.bitField0_ & 8) == 8) {
                    output.writeUInt32(4, this.flags);
                }
            }

            @Override
            public final ResponseItem getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final ResponseItemBuilder newBuilderForType() {
                return newBuilder();
            }
        }

        /**
         * Marker for ResponseItem and its builder; it adds no methods.
         */
        public interface ResponseItemOrBuilder extends MessageLiteOrBuilder {
        }

        /**
         * Used for DEFAULT_INSTANCE, whose fields are filled by initFields in the static block at
         * the end of the class.
         */
        private Response() {
        }

        /**
         * Tags read: 8 code, 16 status, 26 an item (field 3), 34 a result (field 4). Items and
         * results are appended in stream order.
         */
        private Response(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            // Local record of lists allocated by this parse: bit 4 items, bit 8 results; only
            // these are frozen afterwards.
            int mutable_bitField0_ = 0;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.code_ = input.readUInt32();
                            break;
                        case 16:
                            // unknown status numbers are skipped
                            Status valueOf = Status.forNumber(input.readEnum());
                            // A number that maps to a constant sets bit 2; otherwise status_ keeps
                            // its previous value and bit 2 keeps its previous state.
                            if (valueOf != null) {
                                this.bitField0_ |= 2;
                                this.status_ = valueOf;
                            }
                            break;
                        case 26:
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.items_ = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }
                            // Each item is read with ResponseItem.PARSER; Response.isInitialized
                            // later checks that all four of its fields are present.
                            this.items_.add(input.readMessage(ResponseItem.PARSER, extensionRegistry));
                            break;
                        case 34:
                            if ((mutable_bitField0_ & 8) != 8) {
                                this.results_ = new ArrayList<>();
                                mutable_bitField0_ |= 8;
                            }
                            // Each result is read with Result.PARSER, so repeated token fields
                            // inside it are merged by Result's own constructor.
                            this.results_.add(input.readMessage(Result.PARSER, extensionRegistry));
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
            } catch (IOException e2) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes whichever lists this parse created, even when the parse failed.
                if ((mutable_bitField0_ & 4) == 4) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                }
                if ((mutable_bitField0_ & 8) == 8) {
                    this.results_ = Collections.unmodifiableList(this.results_);
                }
                makeExtensionsImmutable();
            }
        }

        private Response(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Reads a whole Response from the stream. The library's parseFrom also checks
         * isInitialized, so a response without a code, or with an incomplete item or result, fails
         * here with an exception.
         */
        public static Response parseFrom(InputStream stream) throws IOException {
            return PARSER.parseFrom(stream);
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ResponseBuilder newBuilder() {
            return new ResponseBuilder();
        }

        /**
         * Defaults for absent fields: code 0, status UNKNOWN and two immutable empty lists.
         */
        private void initFields() {
            this.code_ = 0;
            this.status_ = Status.UNKNOWN;
            this.items_ = Collections.emptyList();
            this.results_ = Collections.emptyList();
        }

        /**
         * Reads bit 1, the only presence bit isInitialized requires on a Response.
         */
        public final boolean hasCode() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public final Parser<Response> getParserForType() {
            return PARSER;
        }

        /**
         * Status is sized by its wire number through computeEnumSize; each item and result adds
         * tag, length and its own cached size.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = (this.bitField0_ & 1) == 1 ? com.google.protobuf.CodedOutputStream.computeUInt32Size(1, this.code_) : 0;
            if ((this.bitField0_ & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, this.status_.getNumber());
            }
            for (int i = 0; i < this.items_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, this.items_.get(i));
            }
            for (int i = 0; i < this.results_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, this.results_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Caches 0 when code is missing or any item or result fails its own check, otherwise 1;
         * for example, one item without flags makes the whole response incomplete.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!hasCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                for (int i = 0; i < this.items_.size(); i++) {
                    if (!this.items_.get(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }
                for (int i2 = 0; i2 < this.results_.size(); i2++) {
                    if (!this.results_.get(i2).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Builder seeded by mergeFrom; it shares this response's read-only lists until it changes
         * them.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        /**
         * Writes code, status by number, then each item and each result, after the size call has
         * filled every cached size.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.code_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.status_.getNumber());
            }
            for (int i = 0; i < this.items_.size(); i++) {
                output.writeMessage(3, this.items_.get(i));
            }
            for (int i2 = 0; i2 < this.results_.size(); i2++) {
                output.writeMessage(4, this.results_.get(i2));
            }
        }

        static {
            PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Response(input, extensionRegistry);
                }
            };
            DEFAULT_INSTANCE = new Response();
            DEFAULT_INSTANCE.initFields();
        }

        @Override
        public final Response getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final ResponseBuilder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Record with a required uint32 code (field 1) and an optional nested Token (field 2).
     */
    public static final class Result extends com.google.protobuf.GeneratedMessageLite implements ResultOrBuilder {
        public static Parser<Result> PARSER;
        private static final Result DEFAULT_INSTANCE;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Presence bits 1 code, 2 token; the builder uses the same layout.
         */
        int bitField0_;
        int code_;
        /**
         * Starts as Token.getDefaultInstance() rather than null, so merging code can compare
         * against that instance by identity.
         */
        Token token_;

        static {
            PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Result(input, extensionRegistry);
                }
            };
            DEFAULT_INSTANCE = new Result();
            DEFAULT_INSTANCE.initFields();
        }

        public static final class ResultBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Result, ResultBuilder> implements ResultOrBuilder {
            private int bitField0_;
            private int code_;
            private Token token_;

            /**
             * Starts the token at Token's default instance so mergeFrom can tell an unset token by
             * identity.
             */
            private ResultBuilder() {
                this.token_ = Token.getDefaultInstance();
            }

            /**
             * Parses one Result and merges it; a parse error still merges the partial result in
             * the finally block before the rethrow.
             */
            private ResultBuilder parseFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Result parsedMessage = null;
                try {
                    parsedMessage = Result.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Result) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * super.clear() runs first, then code returns to 0 and the token to Token's default
             * instance, with both bits cleared.
             */
            private ResultBuilder clearFields() {
                super.clear();
                this.code_ = 0;
                this.bitField0_ &= ~1;
                this.token_ = Token.getDefaultInstance();
                this.bitField0_ &= ~2;
                return this;
            }

            private ResultBuilder cloneBuilder() {
                return new ResultBuilder().mergeFrom(buildPartial());
            }

            /**
             * Only bit 1 (code) is required; the token is not checked because Token has no
             * required fields.
             */
            @Override
            public final boolean isInitialized() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Copies code when present; for the token, see below.
             */
            public final ResultBuilder mergeFrom(Result other) {
                if (other == Result.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCode()) {
                    int i = other.code_;
                    this.bitField0_ |= 1;
                    this.code_ = i;
                }
                if ((other.bitField0_ & 2) == 2) {
                    Token value = other.token_;
                    // an already set token is merged with the incoming one
                    if ((this.bitField0_ & 2) == 2 && this.token_ != Token.getDefaultInstance()) {
                        // Builds a merged token from this builder's token overlaid with the
                        // incoming one; if this builder has no token or holds the default
                        // instance, the incoming token is stored unchanged.
                        value = Token.newBuilder(this.token_).mergeFrom(value).buildPartial();
                    }
                    this.token_ = value;
                    this.bitField0_ |= 2;
                }
                return this;
            }

            @Override
            public final ResultBuilder clear() {
                return clearFields();
            }

            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return cloneBuilder();
            }

            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final ResultBuilder clone() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite build() {
                // Throws through newUninitializedMessageException when code is missing.
                Result result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Bits pass through unchanged; the token is shared by reference with the new result.
             */
            public final Result buildPartial() {
                Result result = new Result(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = (from_bitField0_ & 1) == 1 ? 1 : 0;
                result.code_ = this.code_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.token_ = this.token_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public final ResultBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public final Result getDefaultInstanceForType() {
                return Result.getDefaultInstance();
            }
        }

        private Result() {
        }

        /**
         * Tags read: 8 code, 18 token (field 2 length-delimited). Tag 0 or a false result from
         * parseUnknownField ends the loop.
         */
        private Result(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.code_ = input.readUInt32();
                            break;
                        case 18: {
                            // a repeated token field is merged into the one read before
                            Token.TokenBuilder subBuilder = null;
                            if ((this.bitField0_ & 2) == 2) {
                                subBuilder = this.token_.toTokenBuilder();
                            }
                            // For example, if the first token field held value and dummyKey and a
                            // second holds only signature, Token's mergeFrom keeps the first two
                            // and takes the new signature.
                            this.token_ = input.readMessage(Token.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.token_);
                                this.token_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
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
                // Returns the partial result through the exception for parseFromStream to merge.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        private Result(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        public static Result getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ResultBuilder newBuilder() {
            return new ResultBuilder();
        }

        /**
         * Defaults for absent fields: code 0 and Token's shared default instance.
         */
        private void initFields() {
            this.code_ = 0;
            this.token_ = Token.getDefaultInstance();
        }

        public final boolean hasCode() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public final Parser<Result> getParserForType() {
            return PARSER;
        }

        /**
         * Adds code's tag and varint and, if present, the token's tag, length and cached size; a
         * 5-byte token costs 1 + 1 + 5 = 7.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(1, this.code_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.token_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Caches 1 when code is present and 0 otherwise; the token never affects the answer.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        /**
         * Writes code, then the token as a nested message, after the size call fills both cached
         * sizes.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.code_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.token_);
            }
        }

        @Override
        public final Result getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final ResultBuilder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker for Result and its builder; it adds no methods.
     */
    public interface ResultOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Record with three optional length-delimited fields: dummyKey (1), value (2) and signature
     * (3). It has no required fields, so isInitialized always returns true.
     */
    public static final class Token extends com.google.protobuf.GeneratedMessageLite implements TokenOrBuilder {
        public static Parser<Token> PARSER;
        private static final Token DEFAULT_INSTANCE;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Presence bits 1 dummyKey, 2 value, 4 signature, the same in the builder.
         */
        int bitField0_;
        com.google.protobuf.ByteString signature_;
        /**
         * Holds a String when set from a builder default or by a caller, or a ByteString when
         * parsed; getValueBytes converts once and caches the bytes.
         */
        private Object value_;
        com.google.protobuf.ByteString dummyKey_;

        static {
            PARSER = new com.google.protobuf.AbstractParser() {
                @Override
                public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Token(input, extensionRegistry);
                }
            };
            DEFAULT_INSTANCE = new Token();
            DEFAULT_INSTANCE.initFields();
        }

        public static final class TokenBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Token, TokenBuilder> implements TokenOrBuilder {
            private int bitField0_;
            private com.google.protobuf.ByteString dummyKey_;
            private Object value_;
            private com.google.protobuf.ByteString signature_;

            /**
             * Seeds all three fields with empty values so buildPartial never copies null.
             */
            private TokenBuilder() {
                this.dummyKey_ = com.google.protobuf.ByteString.EMPTY;
                this.value_ = "";
                this.signature_ = com.google.protobuf.ByteString.EMPTY;
            }

            /**
             * Parses one Token and merges it; a parse error still merges the partial token in the
             * finally block before the rethrow.
             */
            private TokenBuilder parseFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Token parsedMessage = null;
                try {
                    parsedMessage = Token.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Token) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * super.clear() runs first, then all three fields and their bits are reset.
             */
            private TokenBuilder clearFields() {
                super.clear();
                this.dummyKey_ = com.google.protobuf.ByteString.EMPTY;
                this.bitField0_ &= ~1;
                this.value_ = "";
                this.bitField0_ &= ~2;
                this.signature_ = com.google.protobuf.ByteString.EMPTY;
                this.bitField0_ &= ~4;
                return this;
            }

            private TokenBuilder cloneBuilder() {
                return new TokenBuilder().mergeFrom(buildPartial());
            }

            @Override
            public final TokenBuilder clear() {
                return clearFields();
            }

            /**
             * Each field present in the other token overwrites this builder's field; absent fields
             * are kept. This is what lets Result combine two token fields.
             */
            public final TokenBuilder mergeFrom(Token other) {
                if (other == Token.getDefaultInstance()) {
                    return this;
                }
                if ((other.bitField0_ & 1) == 1) {
                    com.google.protobuf.ByteString value = other.dummyKey_;
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 1;
                    this.dummyKey_ = value;
                }
                // Value is copied as it stands, String or ByteString, without conversion.
                if ((other.bitField0_ & 2) == 2) {
                    this.bitField0_ |= 2;
                    this.value_ = other.value_;
                }
                if ((other.bitField0_ & 4) == 4) {
                    com.google.protobuf.ByteString value = other.signature_;
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 4;
                    this.signature_ = value;
                }
                return this;
            }

            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return cloneBuilder();
            }

            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final TokenBuilder clone() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite build() {
                Token result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Bits map one to one; for example, builder bits 1|4 = 5 yield a token with dummyKey
             * and signature present and value absent.
             */
            public final Token buildPartial() {
                Token result = new Token(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = (from_bitField0_ & 1) == 1 ? 1 : 0;
                result.dummyKey_ = this.dummyKey_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.value_ = this.value_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.signature_ = this.signature_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Always true, because Token declares no required fields.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public final TokenBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public final Token getDefaultInstanceForType() {
                return Token.getDefaultInstance();
            }
        }

        private Token() {
        }

        /**
         * Tags read: 10 dummyKey, 18 value, 26 signature, all stored as raw bytes; a repeated tag
         * replaces the earlier value.
         */
        private Token(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.bitField0_ |= 1;
                            this.dummyKey_ = input.readBytes();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.value_ = input.readBytes();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.signature_ = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Returns the partial token through the exception so parseFromStream can merge it.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        private Token(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Builder preloaded with the prototype's present fields; Result's builder uses it before
         * merging a second token.
         */
        public static TokenBuilder newBuilder(Token prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static Token getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TokenBuilder newBuilder() {
            return new TokenBuilder();
        }

        /**
         * Converts a String value to UTF-8 once and stores the bytes for later size and write
         * calls.
         */
        private com.google.protobuf.ByteString getValueBytes() {
            Object ref = this.value_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.value_ = b;
                return b;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Defaults for absent fields: empty bytes and an empty string.
         */
        private void initFields() {
            this.dummyKey_ = com.google.protobuf.ByteString.EMPTY;
            this.value_ = "";
            this.signature_ = com.google.protobuf.ByteString.EMPTY;
        }

        /**
         * Builder preloaded with this token's fields; Result's stream constructor uses it to merge
         * a repeated token field.
         */
        public final TokenBuilder toTokenBuilder() {
            return newBuilder().mergeFrom(this);
        }

        @Override
        public final Parser<Token> getParserForType() {
            return PARSER;
        }

        /**
         * Adds tag, length and data for each present field; an 8-byte signature alone gives 1 + 1
         * + 8 = 10.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, this.dummyKey_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getValueBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, this.signature_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Caches 1 on the first call and returns true after that, because no field is required.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return toTokenBuilder();
        }

        /**
         * Writes the present fields in number order after the size call converts value to bytes
         * and fills the cache.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.dummyKey_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getValueBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.signature_);
            }
        }

        @Override
        public final Token getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public final TokenBuilder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker for Token and its builder; it adds no methods.
     */
    public interface TokenOrBuilder extends MessageLiteOrBuilder {
    }
}
