package com.lanretro.starmobile.ncw.messages;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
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

public final class NcwMessages {

    public interface RequestOrBuilder extends MessageLiteOrBuilder {}

    public interface ReportOrBuilder extends MessageLiteOrBuilder {}

    public interface LinkOrBuilder extends MessageLiteOrBuilder {}

    public interface ItemOrBuilder2 extends MessageLiteOrBuilder {}

    public interface EventOrBuilder extends MessageLiteOrBuilder {}

    public interface ResponseOrBuilder extends MessageLiteOrBuilder {}

    public static final class Report2 extends GeneratedMessageLite implements ReportOrBuilder {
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
        public List<ComponentGroup> items;
        public long startTime;
        public long endTime2;
        public double ratio;
        public long lastSeen;
        public long duration;
        public long bytesIn;
        public long bytesOut;
        public List<Measurement> entries;
        public List<Detail> counterList;
        public List<Range> chargeEvents;
        public long endTime;
        /**
         * Message presence bits, packed densely by buildPartialReport. Bits 0x1 to 0x400 match the
         * builder, and 0x800 to 0x10000 stand for builder bits 0x4000 to 0x80000.
         */
        int bitField0;
        boolean enabled;
        int count3;
        public long total;
        long baseline;

        long longSeventeen;
        long size;

        int kind;
        int count2;
        int bitField02;

        public static final class Builder2 extends GeneratedMessageLite.Builder implements ReportOrBuilder {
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
                return new Builder2().merge(buildPartialReport());
            }

            @Override
            public final Builder2 clone() {
                return cloneBuilder();
            }

            /**
             * Throws if any nested message in the checked lists is not initialized.
             * buildPartialReport does not check, so parsing and cloning can carry incomplete
             * nested messages.
             */
            public final Report2 buildChecked() {
                Report2 result = buildPartialReport();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            private Report2 buildPartialReport() {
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

            public final Builder2 merge(Report2 other) {
                // Merging the default instance adds nothing, so it returns at once.
                if (other == getDefaultInstance()) {
                    return this;
                }
                if ((other.bitField0 & 0x00000001) == 0x00000001) {
                    setEnabled(other.enabled);
                }
                if ((other.bitField0 & 0x00000002) == 0x00000002) {
                    // The reverse of buildPartialReport's mapping: message lastSeen goes back into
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
                // through 0x80000 through the setters, undoing the packing in buildPartialReport.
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
                        merge(parsedMessage);
                    }
                }
                return this;
            }
        }

        public interface MetaOrBuilder extends MessageLiteOrBuilder {}

        public interface RecordOrBuilder extends MessageLiteOrBuilder {}

        public interface FieldOrBuilder extends MessageLiteOrBuilder {}

        public interface SummaryOrBuilder extends MessageLiteOrBuilder {}

        public interface ExtraOrBuilder extends MessageLiteOrBuilder {}

        public interface BatteryStateOrBuilder extends MessageLiteOrBuilder {}

        public interface ChildOrBuilder extends MessageLiteOrBuilder {}
    }

}
