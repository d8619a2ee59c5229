package com.lanretro.starmobile.ncw.messages;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NcwMessages {
    public interface HeaderOrBuilder
            extends com.google.protobuf.MessageLiteOrBuilder {

    }

    public interface ReportOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    }

    public interface ItemOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    }

    public interface ResultOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    }

    public interface DetailOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    }

    public static final class AppChangeEvent extends
            com.google.protobuf.GeneratedMessageLite
            implements AppChangeEventOrBuilder2 {
        public static com.google.protobuf.Parser<AppChangeEvent> PARSER =
            new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite _extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new AppChangeEvent(input, _extensionRegistry, (byte) 0);
            }
        };
        int bitField0_;
        ChangeType changeType;
        boolean enabled2;
        int timeout;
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
                        int tag = input.a();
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
                            if (!a(input, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), read as packageName.
                        // Bit 0x1 records that the field was seen, even if its text is empty.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            packageName_ = input.l();
                            break;
                        }
                        // Tag 16 = 2 << 3 | 0 is field 2 as a varint. Tag 24 below is field 3 in
                        // the same form, and 34 = 4 << 3 | 2 is field 4, length-delimited.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            versionCode_ = input.g();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            flags_ = input.g();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            versionName_ = input.l();
                            break;
                        }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.a(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(
                            e.getMessage()).a(this);
                } finally {
                    this.a();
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
                            com.google.protobuf.ByteString.a((String) ref);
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
                            com.google.protobuf.ByteString.a((String) ref);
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
                    output.a(1, getPackageNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.a(2, versionCode_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.a(3, flags_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    output.a(4, getVersionNameBytes());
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
                            .c(1, getPackageNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += com.google.protobuf.CodedOutputStream
                            .f(2, versionCode_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += com.google.protobuf.CodedOutputStream
                            .f(3, flags_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    size += com.google.protobuf.CodedOutputStream
                            .c(4, getVersionNameBytes());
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
                    com.google.protobuf.GeneratedMessageLite.Builder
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
                public final com.google.protobuf.GeneratedMessageLite.Builder a() {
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

                @Override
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

                @Override
                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return cloneBuilder();
                }
                @Override
                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return cloneBuilder();
                }
                @Override
                public final Object clone() throws CloneNotSupportedException {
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
                @Override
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
                public final com.google.protobuf.MessageLite.Builder mergeFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                throws java.io.IOException {
                    return parseFrom(input, extensionRegistry);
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
        }

        public interface AppInfoOrBuilder
                extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public enum ChangeType
                implements com.google.protobuf.Internal.EnumLite {
            INSTALL(0),
            REMOVE(1),
            UPDATE(2)
            ;

            /**
             * Returns the number given in the constant's declaration; for example, UPDATE gives 2.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns null for any number other than 0, 1 or 2, so callers must handle an unknown
             * value.
             */
            public static ChangeType forNumber(int value) {
                switch (value) {
                    case 0: return INSTALL;
                    case 1: return REMOVE;
                    case 2: return UPDATE;
                    default: return null;
                }
            }

            private static com.google.protobuf.Internal.EnumLiteMap<ChangeType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ChangeType>() { };

            private final int value;

            private ChangeType(int value) {
                this.value = value;
            }
        }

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
                    int tag = input.a();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!a(input, extensionRegistry,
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
                throw e.a(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).a(this);
            } finally {
                // Wraps only a list created here and leaves the shared empty list as it is.
                // Because this runs in finally, a message cut short by a parse error also ends
                // with a read-only list.
                if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                    entries_ = Collections.unmodifiableList(entries_);
                }
                this.a();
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
                        .e(1, entries_.get(index));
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
                output.b(1, entries_.get(index));
            }
        }

        public static final class ComponentInfoBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder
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
            public final com.google.protobuf.GeneratedMessageLite.Builder a() {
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

            @Override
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

            @Override
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }
            @Override
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return cloneBuilder();
            }
            @Override
            public final Object clone() throws CloneNotSupportedException {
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
            @Override
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws java.io.IOException {
                return parseFrom(input, extensionRegistry);
            }
            @Override
            public final com.google.protobuf.MessageLite.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws java.io.IOException {
                return parseFrom(input, extensionRegistry);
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
                        int tag = input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(input, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 (name), length-delimited, and tag 16 is field 2
                        // (value) as a varint. Each is recorded by its own presence bit.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            name_ = input.l();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            value_ = input.g();
                            break;
                        }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.a(this);
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(
                            e.getMessage()).a(this);
                } finally {
                    this.a();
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
                            com.google.protobuf.ByteString.a((String) ref);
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
                            .c(1, getNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += com.google.protobuf.CodedOutputStream
                            .f(2, value_);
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
                    output.a(1, getNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.a(2, value_);
                }
            }

            public static final class EntryBuilder extends
                    com.google.protobuf.GeneratedMessageLite.Builder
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
                public final com.google.protobuf.GeneratedMessageLite.Builder a() {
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

                @Override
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

                @Override
                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return cloneBuilder();
                }
                @Override
                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return cloneBuilder();
                }
                @Override
                public final Object clone() throws CloneNotSupportedException {
                    return cloneBuilder();
                }
                /**
                 * Entry has no required fields, so any builder state can be built.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }
                @Override
                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                throws java.io.IOException {
                    return parseFrom(input, extensionRegistry);
                }
                @Override
                public final com.google.protobuf.MessageLite.Builder mergeFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                throws java.io.IOException {
                    return parseFrom(input, extensionRegistry);
                }
            }
        }

        public interface EntryOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        }
    }

    public interface ChangeOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    }

}
