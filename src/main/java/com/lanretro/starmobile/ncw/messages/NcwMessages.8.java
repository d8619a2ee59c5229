package com.lanretro.starmobile.ncw.messages;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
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

    public interface ItemOrBuilder extends MessageLiteOrBuilder {}

    public interface AppChangeEventOrBuilder extends MessageLiteOrBuilder {}

    public interface RequestOrBuilder extends MessageLiteOrBuilder {}

    public interface ReportOrBuilder extends MessageLiteOrBuilder {}

    public interface ChunkOrBuilder extends MessageLiteOrBuilder {}

    public interface LinkOrBuilder extends MessageLiteOrBuilder {}

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {}

    public interface TagOrBuilder extends MessageLiteOrBuilder {}

    public interface ItemOrBuilder2 extends MessageLiteOrBuilder {}

    public interface EventOrBuilder extends MessageLiteOrBuilder {}

    public static final class Report2 extends GeneratedMessageLite implements ReportOrBuilder {
        public static Parser<Report2> parser = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Report2(input, extensionRegistry, (byte) 0);
            }
        };
        public List<ComponentGroup> items;
        int bitField0;
        int kind;
        long longSeventeen;
        long size;
        public List<Measurement> entries;
        public List<Range> chargeEvents;
        public long startTime;
        public long endTime2;
        public long duration;
        public double ratio;
        public long bytesIn;
        public long count;

        public interface EntryOrBuilder extends MessageLiteOrBuilder {}

        public interface ElementOrBuilder extends MessageLiteOrBuilder {}

        public interface BatteryStateOrBuilder extends MessageLiteOrBuilder {}

        public interface FieldOrBuilder extends MessageLiteOrBuilder {}

        public interface ChildOrBuilder extends MessageLiteOrBuilder {}

        public interface RecordOrBuilder extends MessageLiteOrBuilder {}

        public interface MetaOrBuilder extends MessageLiteOrBuilder {}

        public interface SummaryOrBuilder extends MessageLiteOrBuilder {}

        public interface DetailOrBuilder extends MessageLiteOrBuilder {}

        /**
         * Lite message with fifteen fields. Scalars 1 to 6 and 10 to 15 are tracked by presence
         * bits in flags; fields 7 and 8 are repeated messages and field 9 is repeated strings.
         * Instances come from Builder or from parsing.
         */
        public static final class Detail extends GeneratedMessageLite implements DetailOrBuilder {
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
            private static final Detail DEFAULT_INSTANCE = new Detail();
            private byte memoizedIsInitialized = -1;
            private int memoizedSize = -1;
            /**
             * Message presence bits: 0x1 to 0x20 cover fields 1 to 6 in order, then 0x40 is
             * duration (10), 0x80 offset2 (14), 0x100 delay (11), 0x200 count2 (15), 0x400 ratio
             * (12) and 0x800 priority (13).
             */
            int flags;
            public long count2;
            public long offset2;
            public int priority;
            public double ratio;
            public long delay;
            public long duration;
            // Repeated string field 9.
            private LazyStringList unknownFields;
            public List<Measurement> children;
            public List<Metric> items;
            long lowBound;
            long endTime;
            long offset;
            public int codes;
            public int count;
            public int flagsSet;

            public interface FlagsOrBuilder extends MessageLiteOrBuilder {}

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
                unknownFields = LazyStringArrayList.a;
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
                    size += CodedOutputStream.f(1, flagsSet);
                }
                if ((flags & 0x2) == 0x2) {
                    size += CodedOutputStream.f(2, count);
                }
                if ((flags & 0x4) == 0x4) {
                    size += CodedOutputStream.f(3, codes);
                }
                if ((flags & 0x8) == 0x8) {
                    size += CodedOutputStream.e(4, offset);
                }
                if ((flags & 0x10) == 0x10) {
                    size += CodedOutputStream.e(5, endTime);
                }
                if ((flags & 0x20) == 0x20) {
                    size += CodedOutputStream.e(6, lowBound);
                }
                // Repeated fields have no presence bit. Each element adds its own tagged entry, so
                // an empty list adds nothing.
                for (int i = 0; i < items.size(); i++) {
                    size += CodedOutputStream.e(7, items.get(i));
                }
                for (int i = 0; i < children.size(); i++) {
                    size += CodedOutputStream.e(8, children.get(i));
                }
                int labelsSize = 0;
                for (int i = 0; i < unknownFields.size(); i++) {
                    labelsSize += CodedOutputStream.b(unknownFields.c(i));
                }
                // One tag byte per entry of field 9.
                size += labelsSize + unknownFields.size() * 1;
                // Fields 10 to 15 are written in field-number order, but their presence bits do
                // not follow that order. writeTo, getSerializedSize, the has methods and the
                // parser must all use the same bit for each field.
                if ((flags & 0x40) == 0x40) {
                    size += CodedOutputStream.e(10, duration);
                }
                if ((flags & 0x100) == 0x100) {
                    size += CodedOutputStream.e(11, delay);
                }
                if ((flags & 0x400) == 0x400) {
                    size += CodedOutputStream.computeDoubleSize(12, ratio);
                }
                if ((flags & 0x800) == 0x800) {
                    size += CodedOutputStream.f(13, priority);
                }
                if ((flags & 0x80) == 0x80) {
                    size += CodedOutputStream.e(14, offset2);
                }
                if ((flags & 0x200) == 0x200) {
                    size += CodedOutputStream.e(15, count2);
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
                    output.a(1, flagsSet);
                }
                if ((flags & 0x2) == 0x2) {
                    output.a(2, count);
                }
                if ((flags & 0x4) == 0x4) {
                    output.a(3, codes);
                }
                if ((flags & 0x8) == 0x8) {
                    output.b(4, offset);
                }
                if ((flags & 0x10) == 0x10) {
                    output.b(5, endTime);
                }
                if ((flags & 0x20) == 0x20) {
                    output.b(6, lowBound);
                }
                for (int i = 0; i < items.size(); i++) {
                    output.b(7, items.get(i));
                }
                for (int i = 0; i < children.size(); i++) {
                    output.b(8, children.get(i));
                }
                for (int i = 0; i < unknownFields.size(); i++) {
                    output.a(9, unknownFields.c(i));
                }
                if ((flags & 0x40) == 0x40) {
                    output.b(10, duration);
                }
                if ((flags & 0x100) == 0x100) {
                    output.b(11, delay);
                }
                if ((flags & 0x400) == 0x400) {
                    output.writeDouble(12, ratio);
                }
                if ((flags & 0x800) == 0x800) {
                    output.a(13, priority);
                }
                if ((flags & 0x80) == 0x80) {
                    output.b(14, offset2);
                }
                if ((flags & 0x200) == 0x200) {
                    output.b(15, count2);
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder implements DetailOrBuilder {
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
                private LazyStringList unknownFields = LazyStringArrayList.a;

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
                            partial = (Detail) ex.a();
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
                    unknownFields = LazyStringArrayList.a;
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

                private Detail buildPartial() {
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
                public final GeneratedMessageLite.Builder a() {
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

                @Override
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
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                flags |= 0x1;
                                flagsSet = input.g();
                                break;
                            case 16:
                                flags |= 0x2;
                                count = input.g();
                                break;
                            case 24:
                                flags |= 0x4;
                                codes = input.g();
                                break;
                            case 32:
                                flags |= 0x8;
                                offset = input.f();
                                break;
                            case 40:
                                flags |= 0x10;
                                endTime = input.f();
                                break;
                            case 48:
                                flags |= 0x20;
                                lowBound = input.f();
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
                                items.add(input.readMessage(Metric.parser, extensionRegistry));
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
                                unknownFields.a(input.l());
                                break;
                            case 80:
                                flags |= 0x40;
                                duration = input.f();
                                break;
                            case 88:
                                flags |= 0x100;
                                delay = input.f();
                                break;
                            case 97:
                                flags |= 0x400;
                                ratio = input.c();
                                break;
                            case 104:
                                flags |= 0x800;
                                priority = input.g();
                                break;
                            case 112:
                                flags |= 0x80;
                                offset2 = input.f();
                                break;
                            case 120:
                                flags |= 0x200;
                                count2 = input.f();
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
                    a();
                }
            }

            // The byte argument only gives this constructor its own signature.
            Detail(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) throws InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }
        }
    }
}
