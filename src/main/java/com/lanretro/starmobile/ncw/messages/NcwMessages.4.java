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

    public interface EventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }

    public static final class Report2 extends com.google.protobuf.GeneratedMessageLite implements ReportOrBuilder {
        public static Parser<Report2> parser = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Report2(input, registry, (byte) 0);
            }
        };
        public List<ComponentGroup> items;
        boolean enabled;
        int bitField02;
        public List<Summary> chargeEvents;
        public long endTime2;
        public long bytesIn;
        public double ratio;
        public long bytesOut;
        public long endTime;

        public interface DetailOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface FieldOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface RecordOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public interface SummaryOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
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
                        int tag = input.a();
                        if (tag != 0) {
                            if (tag != 10) {
                                if (tag != 18) {
                                    if (tag != 26) {
                                        if (tag != 34) {
                                            if (tag != 40) {
                                                if (tag != 50) {
                                                    if (tag != 56) {
                                                        if (tag != 64) {
                                                            if (!this.a(input, registry, tag)) {
                                                                done = true;
                                                            }
                                                        } else {
                                                            this.bitField0 |= 32;
                                                            this.durationMs = input.f();
                                                        }
                                                    } else {
                                                        this.bitField0 |= 16;
                                                        this.offsetMs = input.f();
                                                    }
                                                } else {
                                                    // A repeated occurrence of field 6 is merged into
                                                    // the value already read instead of replacing it.
                                                    // The first occurrence is kept as parsed.
                                                    Window.WindowBuilder timingBuilder = null;
                                                    if ((this.bitField0 & 8) == 8) {
                                                        timingBuilder = Window.newBuilderFrom(this.timing);
                                                    }

                                                    this.timing = input.a(Window.parser, registry);
                                                    if (timingBuilder != null) {
                                                        timingBuilder.mergeWindow(this.timing);
                                                        this.timing = timingBuilder.buildPartial();
                                                    }

                                                    this.bitField0 |= 8;
                                                }
                                            } else {
                                                this.bitField0 |= 4;
                                                this.flags = input.f();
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

                                            this.details.add(input.a(Detail.parser, registry));
                                        }
                                    } else {
                                        if ((mutableBits & 4) != 4) {
                                            this.items = new ArrayList<>();
                                            mutableBits |= 4;
                                        }

                                        this.items.add(input.a(GroupEntry.parser, registry));
                                    }
                                } else {
                                    Meta.MetaBuilder metaBuilder = null;
                                    if ((this.bitField0 & 2) == 2) {
                                        metaBuilder = Meta.newBuilderFrom(this.meta);
                                    }

                                    this.meta = input.a(Meta.parser, registry);
                                    if (metaBuilder != null) {
                                        metaBuilder.mergeMeta(this.meta);
                                        this.meta = metaBuilder.buildPartial();
                                    }

                                    this.bitField0 |= 2;
                                }
                            } else {
                                Field.FieldBuilder infoBuilder = null;
                                if ((this.bitField0 & 1) == 1) {
                                    infoBuilder = Field.newBuilderFrom(this.info);
                                }

                                this.info = input.a(Field.parser, registry);
                                if (infoBuilder != null) {
                                    infoBuilder.mergeField(this.info);
                                    this.info = infoBuilder.buildPartial();
                                }

                                this.bitField0 |= 1;
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // The partly filled instance goes through ex.a before the rethrow.
                    // parseAndMerge reads it back with ex.a() and merges whatever was parsed
                    // before the error.
                    throw ex.a(this);
                } catch (IOException ex) {
                    // Other I/O failures are rewrapped in the same exception type and passed
                    // through the same .a(this) call, so callers see one failure type.
                    throw (new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage())).a(this);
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

                    this.a();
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
                        size = com.google.protobuf.CodedOutputStream.e(1, this.info) + 0;
                    }

                    if ((this.bitField0 & 2) == 2) {
                        size += com.google.protobuf.CodedOutputStream.e(2, this.meta);
                    }

                    for (int index = 0; index < this.items.size(); ++index) {
                        size += com.google.protobuf.CodedOutputStream.e(3, this.items.get(index));
                    }

                    for (int index = 0; index < this.details.size(); ++index) {
                        size += com.google.protobuf.CodedOutputStream.e(4, this.details.get(index));
                    }

                    if ((this.bitField0 & 4) == 4) {
                        size += com.google.protobuf.CodedOutputStream.e(5, this.flags);
                    }

                    if ((this.bitField0 & 8) == 8) {
                        size += com.google.protobuf.CodedOutputStream.e(6, this.timing);
                    }

                    if ((this.bitField0 & 16) == 16) {
                        size += com.google.protobuf.CodedOutputStream.e(7, this.offsetMs);
                    }

                    if ((this.bitField0 & 32) == 32) {
                        size += com.google.protobuf.CodedOutputStream.e(8, this.durationMs);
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
                    output.b(1, this.info);
                }

                if ((this.bitField0 & 2) == 2) {
                    output.b(2, this.meta);
                }

                // Fields go out in field-number order, each repeated element as its own field 3 or
                // 4 entry, mirroring getSerializedSize.
                for (int index = 0; index < this.items.size(); ++index) {
                    output.b(3, this.items.get(index));
                }

                for (int index = 0; index < this.details.size(); ++index) {
                    output.b(4, this.details.get(index));
                }

                if ((this.bitField0 & 4) == 4) {
                    output.b(5, this.flags);
                }

                if ((this.bitField0 & 8) == 8) {
                    output.b(6, this.timing);
                }

                if ((this.bitField0 & 16) == 16) {
                    output.b(7, this.offsetMs);
                }

                if ((this.bitField0 & 32) == 32) {
                    output.b(8, this.durationMs);
                }

            }

            public static final class ComponentItem extends com.google.protobuf.GeneratedMessageLite.Builder implements EntryOrBuilder {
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
                            unfinished = (ComponentGroup) ex.a();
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
                private ComponentGroup buildPartial() {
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
                public final com.google.protobuf.GeneratedMessageLite.Builder a() {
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
                                this.info = Field.newBuilderFrom(this.info).mergeField(otherInfo).buildPartial();
                            } else {
                                this.info = otherInfo;
                            }

                            this.bitField0 |= 1;
                        }

                        if (other.hasMeta()) {
                            Meta otherMeta = other.meta;
                            if ((this.bitField0 & 2) == 2 && this.meta != Meta.getDefaultInstance()) {
                                this.meta = Meta.newBuilderFrom(this.meta).mergeMeta(otherMeta).buildPartial();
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

                @Override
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

                @Override
                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return this.cloneBuilder();
                }

                @Override
                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return this.cloneBuilder();
                }

                @Override
                public final Object clone() throws CloneNotSupportedException {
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

                @Override
                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws IOException {
                    return this.parseAndMerge(input, registry);
                }

                @Override
                public final com.google.protobuf.MessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws IOException {
                    return this.parseAndMerge(input, registry);
                }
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
                        int tag = input.a();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (tag != 16) {
                                    if (!this.a(input, registry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    this.bitField0 |= 2;
                                    this.endTime = input.f();
                                }
                            } else {
                                this.bitField0 |= 1;
                                this.startTime = input.f();
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    throw ex.a(this);
                } catch (IOException ex) {
                    throw (new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage())).a(this);
                } finally {
                    this.a();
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
                        size = 0 + com.google.protobuf.CodedOutputStream.e(1, this.startTime);
                    }

                    if ((this.bitField0 & 2) == 2) {
                        size += com.google.protobuf.CodedOutputStream.e(2, this.endTime);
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
                    output.b(1, this.startTime);
                }

                if ((this.bitField0 & 2) == 2) {
                    output.b(2, this.endTime);
                }

            }

            public static final class WindowBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements ExtraOrBuilder {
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
                            unfinished = (Window) ex.a();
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
                public final com.google.protobuf.GeneratedMessageLite.Builder a() {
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

                @Override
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

                @Override
                public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                    return this.cloneBuilder();
                }

                @Override
                public final com.google.protobuf.MessageLite.Builder clone_2() {
                    return this.cloneBuilder();
                }

                @Override
                public final Object clone() throws CloneNotSupportedException {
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

                @Override
                public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws IOException {
                    return this.parseAndMerge(input, registry);
                }

                @Override
                public final com.google.protobuf.MessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
                        throws IOException {
                    return this.parseAndMerge(input, registry);
                }
            }
        }

        public interface ExtraOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }
    }
}
