/*
 * Declares the protocol-buffer lite messages that decode, hold and re-encode a scan result.
 * ScanResult carries key and extra bytes plus a Report, a Group of Findings and Statistics with a
 * list of Revisions; each Finding holds Details that may nest a FileInfo, and Report nests a
 * Position, a Rating and a Token. Each message parses itself in a private stream constructor that
 * loops over wire tags, sets a presence bit per field, appends repeated elements and merges a
 * second occurrence of a nested message into the first. Builders collect fields through their
 * mergeFromX methods and hand lists and sub-message references to the messages that buildPartial
 * creates; they copy a shared list before appending to it. Every message caches its wire size and
 * its required-field check on first use, and build() and the parsers' parseFrom reject a message
 * that lacks a required field, while buildPartial and parsePartialFrom do not.
 */
package com.lanretro.starmobile.titan;

import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder with no fields or methods of its own; it only namespaces the message classes below and
 * the empty OrBuilder interfaces that each message and its Builder implement.
 */
public final class TitanProto {

    /**
     * Top-level message. On the wire, key is field 1 (bytes), report is field 2, extra is field 3
     * (bytes), group is field 4 and statistics is field 5. The presence bits in bitField0 follow a
     * different order: report 1, group 2, statistics 4, key 8, extra 0x10. Only report is
     * required, and group and statistics are validated only when they are present.
     */
    public static final class ScanResult extends com.google.protobuf.GeneratedMessageLite
            implements ScanResultOrBuilder {
        /**
         * Shared parser used by parseFrom and by the Builder. parsePartialFrom builds a message
         * through the stream constructor without checking required fields; AbstractParser's
         * parseFrom variants run that check afterwards and turn a failure into an
         * InvalidProtocolBufferException.
         */
        public static Parser<ScanResult> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new ScanResult(input, extensionRegistry);
            }
        };
        /**
         * Singleton returned by getDefaultInstance. The mergeFromScanResult method compares
         * against it by identity, so merging it returns at once. The private no-arg constructor
         * sets nothing, so the static block below fills its fields afterwards.
         */
        private static final ScanResult defaultInstance = new ScanResult();
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached wire size; -1 means not yet computed. Once set, it is returned without looking at
         * the fields again, so it matches the output only while the fields stay as they were when
         * it was computed.
         */
        private int memoizedSerializedSize = -1;
        Statistics statistics;
        /**
         * Presence bits. A field is sized, written and reported by hasX only when its bit is set,
         * whatever its value. For example, key holding an empty ByteString with bit 8 set still
         * writes field 1 with a zero length prefix.
         */
        int bitField0;
        Group group;
        com.google.protobuf.ByteString extra;
        public Report report;
        com.google.protobuf.ByteString key;

        static {
            // Gives the default instance non-null sub-message and byte-string values, so code that
            // reads an unset field gets a default object rather than null.
            defaultInstance.initFields();
        }

        /**
         * Used only for the default instance; its fields remain null until the static block calls
         * initFields.
         */
        private ScanResult() {}

        /**
         * Decodes fields until readTag returns 0 at the end of the input, or until
         * parseUnknownField reports an end-group tag. A decoding or I/O failure is rethrown with
         * this partly filled instance attached, so Builder.parseAndMerge can still merge what was
         * read before the failure.
         */
        private ScanResult(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Runs first so that every field absent from the input holds its default value instead
            // of null.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type; readTag returns 0 when no bytes
                    // remain.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (length-delimited): the raw key
                        // bytes. A later occurrence replaces the earlier value but keeps bit 8
                        // set.
                        case 10:
                            bitField0 |= 8;
                            key = input.readBytes();
                            break;
                        // Tag 18 is field 2, a length-delimited Report. If a report was already
                        // read (bit 1), the new one is merged into the old one, so fields from
                        // both survive. For example, a first report with code 1 followed by a
                        // second report holding only status 3 yields a report with code 1 and
                        // status 3.
                        case 18: {
                            Report.Builder subBuilder = null;
                            if ((bitField0 & 1) == 1) {
                                subBuilder = Report.newBuilder(report);
                            }
                            // readMessage reads the length prefix and parses exactly that many
                            // bytes with Report.PARSER, without checking required fields.
                            report = input.readMessage(Report.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromReport(report);
                                report = subBuilder.buildPartial();
                            }
                            // The bit is set after a successful read, so a Report that fails to
                            // parse leaves hasReport as it was before.
                            bitField0 |= 1;
                            break;
                        }
                        // Tag 26 is field 3, length-delimited: the extra bytes. As with key, a
                        // later occurrence replaces the earlier one.
                        case 26:
                            bitField0 |= 0x10;
                            extra = input.readBytes();
                            break;
                        // Tag 34 is field 4, a Group. A repeated occurrence is merged through
                        // asBuilder and mergeFromGroup, so the scalar value is overwritten while
                        // the findings lists of both occurrences are concatenated.
                        case 34: {
                            Group.Builder subBuilder = null;
                            if ((bitField0 & 2) == 2) {
                                subBuilder = group.asBuilder();
                            }
                            group = input.readMessage(Group.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromGroup(group);
                                group = subBuilder.buildPartial();
                            }
                            bitField0 |= 2;
                            break;
                        }
                        // Tag 42 is field 5, Statistics. A repeated occurrence is merged: present
                        // scalars are overwritten and the revisions lists are concatenated in
                        // order of arrival.
                        case 42: {
                            Statistics.Builder subBuilder = null;
                            if ((bitField0 & 4) == 4) {
                                subBuilder = Statistics.newBuilder(statistics);
                            }
                            statistics = input.readMessage(Statistics.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromStatistics(statistics);
                                statistics = subBuilder.buildPartial();
                            }
                            bitField0 |= 4;
                            break;
                        }
                        // An unknown tag is skipped by parseUnknownField, as is a known field
                        // number sent with an unexpected wire type. A false result marks an
                        // end-group tag, which ends this message.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                // Attaches this instance to the exception. Its fields hold whatever was decoded
                // before the failure, and the finally block still runs before the exception leaves
                // the constructor.
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                // Converts any other I/O failure into the protobuf exception type, so callers deal
                // with one checked exception that also carries the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so a partial message handed out through the
                // exception is finished the same way as a complete one.
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial, which then assigns every field and the presence bits
         * directly.
         */
        private ScanResult(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Parses the array and then requires an initialized result. An empty array, or any input
         * without field 2, therefore throws InvalidProtocolBufferException instead of returning a
         * message.
         */
        public static ScanResult parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ScanResult getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Each call returns a new, independent builder with every field unset and every
         * sub-message at its default instance.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Shared by the default instance and the stream constructor; it sets values only and
         * leaves bitField0 untouched, so no field counts as present afterwards.
         */
        private void initFields() {
            report = Report.getDefaultInstance();
            group = Group.getDefaultInstance();
            statistics = Statistics.getDefaultInstance();
            key = com.google.protobuf.ByteString.EMPTY;
            extra = com.google.protobuf.ByteString.EMPTY;
        }

        /**
         * Presence checks read bitField0 only. A report that was sent but is empty still makes
         * hasReport return true.
         */
        public final boolean hasReport() {
            return (bitField0 & 1) == 1;
        }

        public final boolean hasGroup() {
            return (bitField0 & 2) == 2;
        }

        public final boolean hasStatistics() {
            return (bitField0 & 4) == 4;
        }

        @Override
        public final Parser<ScanResult> getParserForType() {
            return PARSER;
        }

        /**
         * For each present field, adds the tag size plus the encoded payload; computeMessageSize
         * also adds the nested length prefix and the nested size. For example, a 3-byte key alone
         * gives 1 + 1 + 3 = 5, and adding an empty extra gives 5 + 1 + 1 = 7. Fields are summed in
         * field-number order, although the bit checks are in a different order.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 8) == 8) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, key);
            }
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, report);
            }
            if ((bitField0 & 0x10) == 0x10) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, extra);
            }
            if ((bitField0 & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, group);
            }
            if ((bitField0 & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, statistics);
            }
            // The size is cached only after the full sum, so a failure inside a nested size
            // computation leaves the cache at -1.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Requires a present and initialized report; group and statistics are checked only when
         * present. The first answer is cached, so later calls on the same instance skip the nested
         * checks.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            // A missing report fails here before any nested message is examined.
            if (!hasReport()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!report.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasGroup() && !group.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasStatistics() && !statistics.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Returns a builder that starts from this message's fields. The builder takes over the
         * sub-message and byte-string references; later merges replace them with new objects
         * instead of changing them in place, so this message is unaffected.
         */
        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return newBuilder().mergeFromScanResult(this);
        }

        /**
         * Writes the present fields in ascending field-number order, matching the sum in
         * getSerializedSize. The leading size call fills the cached sizes of this message and,
         * through computeMessageSize, of each present sub-message; writeMessage then uses those
         * sizes as length prefixes.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 8) == 8) {
                output.writeBytes(1, key);
            }
            if ((bitField0 & 1) == 1) {
                output.writeMessage(2, report);
            }
            if ((bitField0 & 0x10) == 0x10) {
                output.writeBytes(3, extra);
            }
            if ((bitField0 & 2) == 2) {
                output.writeMessage(4, group);
            }
            if ((bitField0 & 4) == 4) {
                output.writeMessage(5, statistics);
            }
        }

        /**
         * Mutable counterpart of ScanResult. It uses the same bit layout as the message: report 1,
         * group 2, statistics 4, key 8, extra 0x10.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ScanResult, Builder> implements ScanResultOrBuilder {
            private int bitField0;
            /**
             * Sub-message fields start at the shared default instances. mergeFromScanResult treats
             * a reference identical to a default as empty and adopts the incoming message instead
             * of merging into it.
             */
            private Report report = Report.getDefaultInstance();
            private Group group = Group.getDefaultInstance();
            private Statistics statistics = Statistics.getDefaultInstance();
            private com.google.protobuf.ByteString key = com.google.protobuf.ByteString.EMPTY;
            private com.google.protobuf.ByteString extra = com.google.protobuf.ByteString.EMPTY;

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if the parser throws without creating a message.
                ScanResult parsedMessage = null;
                try {
                    // parsePartialFrom does not check required fields, so a ScanResult without a
                    // report still merges here.
                    parsedMessage = ScanResult.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // The unfinished message attached by the stream constructor. The finally block
                    // merges it before the exception propagates, so the builder keeps the fields
                    // decoded before the error.
                    parsedMessage = (ScanResult) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    // Stays null when the exception carried no message, or when an exception of
                    // another type escaped; in that case the builder is left unchanged.
                    if (parsedMessage != null) {
                        mergeFromScanResult(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Clears the base builder state, then resets each field to its initial value and drops
             * its presence bit, leaving the builder as newBuilder returns it.
             */
            private Builder resetFields() {
                super.clear();
                report = Report.getDefaultInstance();
                bitField0 &= ~1;
                group = Group.getDefaultInstance();
                bitField0 &= ~2;
                statistics = Statistics.getDefaultInstance();
                bitField0 &= ~4;
                key = com.google.protobuf.ByteString.EMPTY;
                bitField0 &= ~8;
                extra = com.google.protobuf.ByteString.EMPTY;
                bitField0 &= ~0x10;
                return this;
            }

            /**
             * Clones the builder by building a partial message and merging it into a fresh
             * builder. Both builders then share sub-message and byte-string references, which are
             * replaced rather than changed in place, so later edits to either one stay separate.
             */
            private Builder copy() {
                return new Builder().mergeFromScanResult(buildPartial());
            }

            /**
             * Creates a message from the current fields without checking required ones. Values are
             * copied even when their bit is clear; this does not change the output, because sizing
             * and writing look only at the bits.
             */
            public final ScanResult buildPartial() {
                // Collects the message's presence bits. Because this builder's layout matches the
                // message's, bitField0 0x09 (report and key) becomes 0x09.
                int to = 0;
                ScanResult result = new ScanResult(this);
                int from = bitField0;
                if ((from & 1) == 1) {
                    to = 1;
                }
                result.report = report;
                if ((from & 2) == 2) {
                    to |= 2;
                }
                result.group = group;
                if ((from & 4) == 4) {
                    to |= 4;
                }
                result.statistics = statistics;
                if ((from & 8) == 8) {
                    to |= 8;
                }
                result.key = key;
                if ((from & 0x10) == 0x10) {
                    to |= 0x10;
                }
                result.extra = extra;
                // The bits are assigned last, after all fields, so the message is complete before
                // hasX can report anything as present.
                result.bitField0 = to;
                return result;
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Merges the fields present in other into this builder. Present scalars and byte
             * strings overwrite the current values; a present sub-message is merged field by field
             * when this builder already holds a non-default one, and otherwise it is adopted as
             * is. Passing the default instance returns at once.
             */
            public final Builder mergeFromScanResult(ScanResult other) {
                if (other == ScanResult.getDefaultInstance()) {
                    return this;
                }
                if (other.hasReport()) {
                    Report value = other.report;
                    // The merge path runs only if this builder has the field set and holds
                    // something other than the shared default. For example, a builder report with
                    // code 1 merged with an incoming report with status 3 becomes a new report
                    // with both fields; a builder still at the default simply takes the incoming
                    // report reference.
                    report = (bitField0 & 1) == 1 && report != Report.getDefaultInstance()
                            ? Report.newBuilder(report).mergeFromReport(value).buildPartial() : value;
                    bitField0 |= 1;
                }
                if (other.hasGroup()) {
                    Group value = other.group;
                    group = (bitField0 & 2) == 2 && group != Group.getDefaultInstance()
                            ? Group.newBuilder(group).mergeFromGroup(value).buildPartial() : value;
                    bitField0 |= 2;
                }
                if (other.hasStatistics()) {
                    Statistics value = other.statistics;
                    statistics = (bitField0 & 4) == 4 && statistics != Statistics.getDefaultInstance()
                            ? Statistics.newBuilder(statistics).mergeFromStatistics(value).buildPartial() : value;
                    bitField0 |= 4;
                }
                // Reads the bit directly from other. If other's key is null, a
                // NullPointerException is thrown after report, group and statistics have already
                // been merged.
                if ((other.bitField0 & 8) == 8) {
                    com.google.protobuf.ByteString value = other.key;
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 8;
                    key = value;
                }
                // Same rule for extra: bit 0x10 in other selects the value, and a null value
                // throws before this builder's bit is set.
                if ((other.bitField0 & 0x10) == 0x10) {
                    com.google.protobuf.ByteString value = other.extra;
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 0x10;
                    extra = value;
                }
                return this;
            }

            /**
             * Returns an independent copy through copy(), as clone() does.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            /**
             * Like buildPartial, but throws the library's UninitializedMessageException when
             * report is missing or a present sub-message fails its own check.
             */
            @Override
            public final com.google.protobuf.MessageLite build() {
                ScanResult result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same as clone(): returns a copy typed as the abstract builder.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns a copy typed as the MessageLite builder.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Applies the same rules as the message's isInitialized, but computes them on every
             * call and caches nothing, because builder fields keep changing.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0 & 1) != 1) {
                    return false;
                }
                if (!report.isInitialized()) {
                    return false;
                }
                if ((bitField0 & 2) == 2 && !group.isInitialized()) {
                    return false;
                }
                // True if statistics is absent, or if it is present and initialized.
                return (bitField0 & 4) != 4 || statistics.isInitialized();
            }

            /**
             * Delegates to parseAndMerge, exactly as the stream mergeFrom below does.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges the fields decoded from the stream into this builder. On a decode error, the
             * partly decoded fields are merged before the exception propagates, and required
             * fields are not checked here.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final ScanResult getDefaultInstanceForType() {
                return ScanResult.getDefaultInstance();
            }

            /**
             * Typed entry point; delegates to mergeFromScanResult with the same rules for
             * defaults, scalars and sub-messages.
             */
            @Override
            public final Builder mergeFrom(ScanResult other) {
                return mergeFromScanResult(other);
            }
        }

        @Override
        public final ScanResult getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns a fresh, empty builder, not one filled from this message; toBuilder provides the
         * filled variant.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface with no members of its own; both ScanResult and its Builder implement it.
     */
    public interface ScanResultOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * Holds one int32 value, field 1, which isInitialized requires. It is used as the element type
     * of the revisions list in Statistics.
     */
    public static final class Revision extends com.google.protobuf.GeneratedMessageLite
            implements RevisionOrBuilder {
        /**
         * Parser for a single Revision. Statistics also uses it through readMessage, once per
         * element of its revisions list.
         */
        public static Parser<Revision> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Revision(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance; mergeFromRevision uses an identity check against it to skip work.
         */
        private static final Revision defaultInstance = new Revision();
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Holds the value decoded or merged; it is meaningful only while bit 1 of bitField0 is
         * set.
         */
        int value;
        /**
         * Only bit 1 is used, to mark value as present.
         */
        private int bitField0;

        static {
            // Sets the default value directly, since this class has no initFields. With the
            // presence bit left clear, the default instance reports hasValue false and fails
            // isInitialized.
            defaultInstance.value = 0;
        }

        private Revision() {}

        /**
         * Reads tags until the end of input or an end-group tag. A failure is rethrown with this
         * partly filled instance attached, so parseAndMerge can still merge what was read.
         */
        private Revision(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Resets value before the loop, so a stream without field 1 leaves it at 0 with the
            // bit clear.
            value = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with varint wire type. readInt32 keeps the low 32 bits,
                        // so negative values round-trip. The same field number sent as
                        // length-delimited (tag 10) goes to the default branch and is skipped.
                        case 8:
                            bitField0 |= 1;
                            value = input.readInt32();
                            break;
                        // Unknown tags are skipped; an end-group tag stops the loop.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                // The attached instance has bit 1 set only if field 1 was read before the failure.
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or failed.
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial, which assigns the value and the bits afterwards.
         */
        private Revision(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        public static Revision getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Reports only the bit, so a value of 0 that was actually sent still counts as present.
         */
        public final boolean hasValue() {
            return (bitField0 & 1) == 1;
        }

        @Override
        public final Parser<Revision> getParserForType() {
            return PARSER;
        }

        /**
         * One varint field: tag byte plus the value. For example, 5 gives 1 + 1 = 2 bytes, and -1
         * gives 1 + 10 = 11 bytes, because a negative int32 is sign-extended to ten varint bytes.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, value);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * A Revision is valid only if value was present; the answer is cached after the first
         * call.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            if (!hasValue()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Returns a builder that starts from this revision's value and bit.
         */
        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return newBuilder().mergeFromRevision(this);
        }

        /**
         * Computes and caches the size, then writes field 1 only if present; an absent value
         * writes nothing, giving zero bytes.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                output.writeInt32(1, value);
            }
        }

        /**
         * Mutable counterpart of Revision, with bit 1 marking value as present.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Revision, Builder> implements RevisionOrBuilder {
            private int bitField0;
            private int value;

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if the parser fails before producing any message.
                Revision parsedMessage = null;
                try {
                    parsedMessage = Revision.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // Takes the partly read revision from the exception, so the finally block can
                    // merge whatever value was decoded.
                    parsedMessage = (Revision) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromRevision(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Resets value to 0 and clears its bit, after the base builder has cleared its own
             * state.
             */
            private Builder resetFields() {
                super.clear();
                value = 0;
                bitField0 &= ~1;
                return this;
            }

            /**
             * Clones the builder by building a partial message and merging it into a new builder.
             */
            private Builder copy() {
                return new Builder().mergeFromRevision(buildPartial());
            }

            /**
             * Copies value and its presence bit without checking that value is present.
             */
            public final Revision buildPartial() {
                Revision result = new Revision(this);
                // The only bit carried over; every other bit of the builder is dropped.
                int to = (bitField0 & 1) == 1 ? 1 : 0;
                result.value = value;
                result.bitField0 = to;
                return result;
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Takes other's value only when other has it. Merging a revision with no value into a
             * builder holding 7 keeps 7; merging one holding 9 replaces it with 9.
             */
            public final Builder mergeFromRevision(Revision other) {
                if (other == Revision.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    int otherValue = other.value;
                    bitField0 |= 1;
                    value = otherValue;
                }
                return this;
            }

            /**
             * Returns a copy, as clone() does.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            /**
             * Throws UninitializedMessageException when value was never set.
             */
            @Override
            public final com.google.protobuf.MessageLite build() {
                Revision result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Recomputed on each call: true only if value has been set or merged.
             */
            @Override
            public final boolean isInitialized() {
                return (bitField0 & 1) == 1;
            }

            /**
             * Delegates to parseAndMerge, like the stream mergeFrom below.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges stream data into this builder; partial data is merged even when a decode
             * error is thrown.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Revision getDefaultInstanceForType() {
                return Revision.getDefaultInstance();
            }

            @Override
            public final Builder mergeFrom(Revision other) {
                return mergeFromRevision(other);
            }
        }

        @Override
        public final Revision getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns a new, empty builder, not a copy of this revision.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface implemented by Revision and its Builder.
     */
    public interface RevisionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * Counters plus a list of revisions. Fields: files 1 (uint32), bytesScanned 2, misses 3, hits
     * 4, scans 5 (all int32), revisions 6 (repeated Revision), errors 7 and extra 8 (int32).
     * isInitialized requires fields 2 to 5 and an initialized element for each revision; files,
     * errors and extra are optional.
     */
    public static final class Statistics extends com.google.protobuf.GeneratedMessageLite
            implements StatisticsOrBuilder {
        public static Parser<Statistics> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Statistics(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance, used both for identity checks in mergeFromStatistics and as the
         * starting value of ScanResult.statistics.
         */
        private static final Statistics defaultInstance = new Statistics();
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Message bit layout: files 1, bytesScanned 2, misses 4, hits 8, scans 0x10, errors 0x20,
         * extra 0x40. The revisions list has no bit; it counts as present whenever it is
         * non-empty.
         */
        int bitField0;
        int extra;
        int errors;
        /**
         * Holds the shared empty list until the first element is parsed or merged, then the list
         * that buildPartial or the parser makes read-only.
         */
        private List<Revision> revisions;
        int scans;
        int hits;
        int misses;
        int bytesScanned;
        int files;

        static {
            defaultInstance.initFields();
        }

        private Statistics() {}

        private Statistics(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            // Local flag, with bit 0x20 meaning that this parse has created its own ArrayList for
            // revisions. It is unrelated to bit 0x20 of bitField0, which belongs to errors.
            int mutableBits = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1, varint. readUInt32 stores the 32 bits in a Java int,
                        // so counts above 2147483647 appear negative here but re-encode to the
                        // same bytes.
                        case 8:
                            bitField0 |= 1;
                            files = input.readUInt32();
                            break;
                        // Tags 16, 24, 32 and 40 are fields 2 to 5, varint. Each is read as int32,
                        // so negative values are accepted and later cost ten bytes when written.
                        case 16:
                            bitField0 |= 2;
                            bytesScanned = input.readInt32();
                            break;
                        case 24:
                            bitField0 |= 4;
                            misses = input.readInt32();
                            break;
                        case 32:
                            bitField0 |= 8;
                            hits = input.readInt32();
                            break;
                        case 40:
                            bitField0 |= 0x10;
                            scans = input.readInt32();
                            break;
                        // Tag 50 is field 6, length-delimited. Each occurrence appends one
                        // Revision. The list is created on the first element, so a message without
                        // revisions keeps the shared empty list.
                        case 50:
                            if ((mutableBits & 0x20) != 0x20) {
                                revisions = new ArrayList<>();
                                mutableBits |= 0x20;
                            }
                            // Elements are not checked for required fields here; that happens in
                            // isInitialized or in the parser's parseFrom.
                            revisions.add(input.readMessage(Revision.PARSER, extensionRegistry));
                            break;
                        // Tags 56 and 64 are fields 7 and 8, varint int32, stored under bits 0x20
                        // and 0x40.
                        case 56:
                            bitField0 |= 0x20;
                            errors = input.readInt32();
                            break;
                        case 64:
                            bitField0 |= 0x40;
                            extra = input.readInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps the list as read-only even after a failure, so the partial message
                // attached to the exception cannot have elements appended to it later.
                if ((mutableBits & 0x20) == 0x20) {
                    revisions = Collections.unmodifiableList(revisions);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial, which then assigns each counter, the list and the
         * message-layout bits.
         */
        private Statistics(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Builder seeded with prototype's present fields; ScanResult parsing uses it to merge a
         * second occurrence of field 5 into the first.
         */
        public static Builder newBuilder(Statistics prototype) {
            return newBuilder().mergeFromStatistics(prototype);
        }

        public static Statistics getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Puts each counter at 0 and revisions at the shared empty list; it leaves bitField0
         * alone, so nothing counts as present.
         */
        private void initFields() {
            files = 0;
            bytesScanned = 0;
            misses = 0;
            hits = 0;
            scans = 0;
            revisions = Collections.emptyList();
            errors = 0;
            extra = 0;
        }

        /**
         * These presence checks back the four required fields tested in isInitialized.
         */
        public final boolean hasBytesScanned() {
            return (bitField0 & 2) == 2;
        }

        public final boolean hasMisses() {
            return (bitField0 & 4) == 4;
        }

        public final boolean hasHits() {
            return (bitField0 & 8) == 8;
        }

        public final boolean hasScans() {
            return (bitField0 & 0x10) == 0x10;
        }

        @Override
        public final Parser<Statistics> getParserForType() {
            return PARSER;
        }

        /**
         * Sums the present counters and adds each revision as tag, length prefix and content. For
         * example, two revisions holding value 5 add 4 bytes each (1 + 1 + 2), and bytesScanned
         * 100 adds 1 + 1 = 2, giving 10 in total.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(1, files);
            }
            if ((bitField0 & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, bytesScanned);
            }
            if ((bitField0 & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, misses);
            }
            if ((bitField0 & 8) == 8) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, hits);
            }
            if ((bitField0 & 0x10) == 0x10) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, scans);
            }
            // Elements are sized in list order under field 6, so a repeated field costs one tag
            // per element.
            for (int i = 0; i < revisions.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, revisions.get(i));
            }
            if ((bitField0 & 0x20) == 0x20) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, errors);
            }
            if ((bitField0 & 0x40) == 0x40) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(8, extra);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Checks the four required counters in field order, then every revision; the first failure
         * is cached as 0. For example, a message missing only hits fails at the third check,
         * without looking at revisions.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            if (!hasBytesScanned()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMisses()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasHits()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasScans()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // An empty list passes this loop, so revisions are optional.
            for (int i = 0; i < revisions.size(); i++) {
                if (!revisions.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Returns a builder that starts from this message; the builder's bits for errors and extra
         * are shifted by mergeFromStatistics.
         */
        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return newBuilder().mergeFromStatistics(this);
        }

        /**
         * Writes the present counters and each revision in ascending field-number order, placing
         * revisions between scans and errors so the output matches getSerializedSize.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                output.writeUInt32(1, files);
            }
            if ((bitField0 & 2) == 2) {
                output.writeInt32(2, bytesScanned);
            }
            if ((bitField0 & 4) == 4) {
                output.writeInt32(3, misses);
            }
            if ((bitField0 & 8) == 8) {
                output.writeInt32(4, hits);
            }
            if ((bitField0 & 0x10) == 0x10) {
                output.writeInt32(5, scans);
            }
            for (int i = 0; i < revisions.size(); i++) {
                output.writeMessage(6, revisions.get(i));
            }
            if ((bitField0 & 0x20) == 0x20) {
                output.writeInt32(7, errors);
            }
            if ((bitField0 & 0x40) == 0x40) {
                output.writeInt32(8, extra);
            }
        }

        /**
         * Mutable counterpart of Statistics. Its bit layout differs from the message's: 0x20 marks
         * revisions as an ArrayList owned by this builder, errors uses 0x40 and extra uses 0x80.
         * buildPartial maps these back to the message's 0x20 and 0x40.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Statistics, Builder> implements StatisticsOrBuilder {
            private int bitField0;
            private int files;
            private int bytesScanned;
            private int misses;
            private int hits;
            private int scans;
            private int errors;
            private int extra;
            /**
             * Starts at the shared empty list; the builder switches to its own ArrayList only when
             * appending to a non-empty list.
             */
            private List<Revision> revisions = Collections.emptyList();

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsing fails before any message exists.
                Statistics parsedMessage = null;
                try {
                    parsedMessage = Statistics.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // The partial message from the exception; its revisions are already read-only,
                    // and mergeFromStatistics copies them before appending anything.
                    parsedMessage = (Statistics) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromStatistics(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Returns every field to its initial value. The bits cleared here follow the builder
             * layout, including 0x20 for list ownership and 0x80 for extra.
             */
            private Builder resetFields() {
                super.clear();
                files = 0;
                bitField0 &= ~1;
                bytesScanned = 0;
                bitField0 &= ~2;
                misses = 0;
                bitField0 &= ~4;
                hits = 0;
                bitField0 &= ~8;
                scans = 0;
                bitField0 &= ~0x10;
                // Dropping the list also drops ownership, so the next merge may adopt another
                // message's list directly.
                revisions = Collections.emptyList();
                bitField0 &= ~0x20;
                errors = 0;
                bitField0 &= ~0x40;
                extra = 0;
                bitField0 &= ~0x80;
                return this;
            }

            /**
             * Clones the builder through buildPartial, which leaves this builder's list read-only
             * and unowned; either builder will copy the list before appending to it.
             */
            private Builder copy() {
                return new Builder().mergeFromStatistics(buildPartial());
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Present counters from other overwrite this builder's values. Revisions are appended,
             * and other's bits for errors (0x20) and extra (0x40) are stored under this builder's
             * 0x40 and 0x80.
             */
            public final Builder mergeFromStatistics(Statistics other) {
                if (other == Statistics.getDefaultInstance()) {
                    return this;
                }
                if ((other.bitField0 & 1) == 1) {
                    int value = other.files;
                    bitField0 |= 1;
                    files = value;
                }
                if (other.hasBytesScanned()) {
                    int value = other.bytesScanned;
                    bitField0 |= 2;
                    bytesScanned = value;
                }
                if (other.hasMisses()) {
                    int value = other.misses;
                    bitField0 |= 4;
                    misses = value;
                }
                if (other.hasHits()) {
                    int value = other.hits;
                    bitField0 |= 8;
                    hits = value;
                }
                if (other.hasScans()) {
                    int value = other.scans;
                    bitField0 |= 0x10;
                    scans = value;
                }
                // Appends other's revisions. An empty builder list simply adopts other's read-only
                // list and drops ownership. Otherwise the current list is copied once into an
                // owned ArrayList and then extended. For example, [] merged with [a, b] shares [a,
                // b]; merging [c] next copies it and gives [a, b, c] with 0x20 set.
                if (!other.revisions.isEmpty()) {
                    if (revisions.isEmpty()) {
                        revisions = other.revisions;
                        bitField0 &= ~0x20;
                    } else {
                        if ((bitField0 & 0x20) != 0x20) {
                            revisions = new ArrayList<>(revisions);
                            bitField0 |= 0x20;
                        }
                        revisions.addAll(other.revisions);
                    }
                }
                // Message bit 0x20 for errors maps to builder bit 0x40, because builder bit 0x20
                // already tracks list ownership.
                if ((other.bitField0 & 0x20) == 0x20) {
                    int value = other.errors;
                    bitField0 |= 0x40;
                    errors = value;
                }
                // Message bit 0x40 for extra maps to builder bit 0x80.
                if ((other.bitField0 & 0x40) == 0x40) {
                    int value = other.extra;
                    bitField0 |= 0x80;
                    extra = value;
                }
                return this;
            }

            /**
             * Returns a copy, as clone() does.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            /**
             * Throws UninitializedMessageException when any of fields 2 to 5 is missing or any
             * revision lacks its value.
             */
            @Override
            public final com.google.protobuf.MessageLite build() {
                Statistics result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds a message without checking required fields and translates the bits. For
             * example, builder bits 0x7E (bytesScanned, misses, hits, scans, an owned list and
             * errors) become message bits 0x3E: the ownership bit is dropped and errors moves from
             * 0x40 to 0x20.
             */
            public final Statistics buildPartial() {
                int to = 0;
                Statistics result = new Statistics(this);
                int from = bitField0;
                if ((from & 1) == 1) {
                    to = 1;
                }
                result.files = files;
                if ((from & 2) == 2) {
                    to |= 2;
                }
                result.bytesScanned = bytesScanned;
                if ((from & 4) == 4) {
                    to |= 4;
                }
                result.misses = misses;
                if ((from & 8) == 8) {
                    to |= 8;
                }
                result.hits = hits;
                if ((from & 0x10) == 0x10) {
                    to |= 0x10;
                }
                result.scans = scans;
                // Hands the list to the message. An owned list is wrapped as read-only and its
                // ownership is dropped, so a later append in this builder copies first and never
                // alters the message just built.
                if ((bitField0 & 0x20) == 0x20) {
                    revisions = Collections.unmodifiableList(revisions);
                    bitField0 &= ~0x20;
                }
                result.revisions = revisions;
                // Builder bit 0x40 (errors) becomes message bit 0x20.
                if ((from & 0x40) == 0x40) {
                    to |= 0x20;
                }
                result.errors = errors;
                // Builder bit 0x80 (extra) becomes message bit 0x40.
                if ((from & 0x80) == 0x80) {
                    to |= 0x40;
                }
                result.extra = extra;
                result.bitField0 = to;
                return result;
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Applies the message's rules without caching. Bits 2 to 0x10 mean the same thing in
             * both layouts, so the checks read them directly.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0 & 2) != 2) {
                    return false;
                }
                if ((bitField0 & 4) != 4) {
                    return false;
                }
                if ((bitField0 & 8) != 8) {
                    return false;
                }
                if ((bitField0 & 0x10) != 0x10) {
                    return false;
                }
                for (int i = 0; i < revisions.size(); i++) {
                    if (!revisions.get(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Delegates to parseAndMerge, like the stream mergeFrom below.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges stream data, including a partial message on error, into this builder.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Statistics getDefaultInstanceForType() {
                return Statistics.getDefaultInstance();
            }

            /**
             * Typed entry point that delegates to mergeFromStatistics, with the same bit
             * remapping.
             */
            @Override
            public final Builder mergeFrom(Statistics other) {
                return mergeFromStatistics(other);
            }
        }

        @Override
        public final Statistics getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns an empty builder, not a copy of this message.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface implemented by Statistics and its Builder.
     */
    public interface StatisticsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * A uint32 value (field 1) and a repeated list of findings (field 2). A Group has no required
     * field of its own; isInitialized passes when every finding passes, so an empty group is
     * valid.
     */
    public static final class Group extends com.google.protobuf.GeneratedMessageLite
            implements GroupOrBuilder {
        public static Parser<Group> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Group(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance; it is the starting value of ScanResult.group and the identity
         * that mergeFromGroup skips.
         */
        private static final Group defaultInstance = new Group();
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Shared empty list until findings arrive. Lists produced by parsing or buildPartial are
         * read-only.
         */
        private List<Finding> findings;
        /**
         * Only bit 1, for value, is used in the message; the findings list has no presence bit.
         */
        int bitField0;
        int value;

        static {
            defaultInstance.initFields();
        }

        private Group() {}

        private Group(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            // Local flag, with bit 2 meaning that this parse has created its own ArrayList for
            // findings.
            int mutableBits = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1, varint, read as uint32 into an int; values above
                        // 2147483647 appear negative in Java but are written back unchanged.
                        case 8:
                            bitField0 |= 1;
                            value = input.readUInt32();
                            break;
                        // Tag 18 is field 2. Each occurrence appends one Finding, and the list is
                        // created only when the first one arrives.
                        case 18:
                            if ((mutableBits & 2) != 2) {
                                findings = new ArrayList<>();
                                mutableBits |= 2;
                            }
                            // Findings are stored without a required-field check; isInitialized
                            // examines them later.
                            findings.add(input.readMessage(Finding.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Makes the list read-only even on failure, so the partial group attached to the
                // exception matches a finished one.
                if ((mutableBits & 2) == 2) {
                    findings = Collections.unmodifiableList(findings);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial, which then assigns the value, the list and the bits.
         */
        private Group(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Builder seeded with prototype's value and findings.
         */
        public static Builder newBuilder(Group prototype) {
            return newBuilder().mergeFromGroup(prototype);
        }

        public static Group getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Resets value and installs the shared empty list; bitField0 is left clear.
         */
        private void initFields() {
            value = 0;
            findings = Collections.emptyList();
        }

        /**
         * Same as toBuilder. ScanResult parsing calls it when field 4 arrives a second time, so
         * the earlier findings are kept and the new ones are appended.
         */
        public final Builder asBuilder() {
            return newBuilder().mergeFromGroup(this);
        }

        @Override
        public final Parser<Group> getParserForType() {
            return PARSER;
        }

        /**
         * Adds the value, if present, and then each finding with its tag and length prefix. For
         * example, value 300 costs 1 + 2 = 3 bytes, because 300 needs two 7-bit varint groups.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(1, value);
            }
            for (int i = 0; i < findings.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, findings.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Only the findings are checked. A group whose value is absent still passes, and one
         * invalid finding makes the whole group fail.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            for (int i = 0; i < findings.size(); i++) {
                if (!findings.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return asBuilder();
        }

        /**
         * Writes value first, then the findings in list order, the same order as the size
         * computation.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                output.writeUInt32(1, value);
            }
            for (int i = 0; i < findings.size(); i++) {
                output.writeMessage(2, findings.get(i));
            }
        }

        /**
         * Mutable counterpart of Group: bit 1 marks value, and bit 2 marks findings as an
         * ArrayList owned by this builder.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Group, Builder> implements GroupOrBuilder {
            private int bitField0;
            private int value;
            private List<Finding> findings = Collections.emptyList();

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if the parser fails before creating a group.
                Group parsedMessage = null;
                try {
                    parsedMessage = Group.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // Partial group from the exception. The finally block merges its value and
                    // appends whatever findings were completed.
                    parsedMessage = (Group) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromGroup(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Resets value and the list and clears both bits, so the next merge may adopt another
             * group's list directly.
             */
            private Builder resetFields() {
                super.clear();
                value = 0;
                bitField0 &= ~1;
                findings = Collections.emptyList();
                bitField0 &= ~2;
                return this;
            }

            /**
             * Clones through buildPartial, which makes the list read-only and unowned, so both
             * builders copy it before appending.
             */
            private Builder copy() {
                return new Builder().mergeFromGroup(buildPartial());
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Takes other's value when present and appends other's findings, keeping the order in
             * which they were merged.
             */
            public final Builder mergeFromGroup(Group other) {
                if (other == Group.getDefaultInstance()) {
                    return this;
                }
                if ((other.bitField0 & 1) == 1) {
                    int otherValue = other.value;
                    bitField0 |= 1;
                    value = otherValue;
                }
                // An empty builder list adopts other's read-only list as is. A non-empty one is
                // copied once into an owned ArrayList before other's findings are added. For
                // example, [a] merged with [b, c] gives [a, b, c].
                if (!other.findings.isEmpty()) {
                    if (findings.isEmpty()) {
                        findings = other.findings;
                        bitField0 &= ~2;
                    } else {
                        if ((bitField0 & 2) != 2) {
                            findings = new ArrayList<>(findings);
                            bitField0 |= 2;
                        }
                        findings.addAll(other.findings);
                    }
                }
                return this;
            }

            /**
             * Returns a copy, as clone() does.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            /**
             * Throws UninitializedMessageException when any finding lacks severity or label, or
             * holds an invalid detail.
             */
            @Override
            public final com.google.protobuf.MessageLite build() {
                Group result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds a group without checks. Only bit 1 is carried over, because the message has
             * no bit for findings.
             */
            public final Group buildPartial() {
                int to = 0;
                Group result = new Group(this);
                if ((bitField0 & 1) == 1) {
                    to = 1;
                }
                result.value = value;
                // An owned list is wrapped read-only and disowned before it is shared with the
                // result, so later appends in this builder copy it first.
                if ((bitField0 & 2) == 2) {
                    findings = Collections.unmodifiableList(findings);
                    bitField0 &= ~2;
                }
                result.findings = findings;
                result.bitField0 = to;
                return result;
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Recomputed on each call: every finding must pass its own check, and an empty list
             * passes.
             */
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < findings.size(); i++) {
                    if (!findings.get(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Delegates to parseAndMerge, like the stream mergeFrom below.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges stream data into this builder, keeping partial data when a decode error is
             * thrown.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Group getDefaultInstanceForType() {
                return Group.getDefaultInstance();
            }

            /**
             * Typed entry point that delegates to mergeFromGroup.
             */
            @Override
            public final Builder mergeFrom(Group other) {
                return mergeFromGroup(other);
            }
        }

        @Override
        public final Group getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns an empty builder; asBuilder or toBuilder give one filled from this group.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface implemented by Group and its Builder.
     */
    public interface GroupOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * One finding. Fields: name 1 (string), score 2 (int32), severity 3 (uint32), label 4 (string)
     * and details 5 (repeated Detail). isInitialized requires severity and label, plus a valid
     * entry for each detail; name and score are optional.
     */
    public static final class Finding extends com.google.protobuf.GeneratedMessageLite
            implements FindingOrBuilder {
        public static Parser<Finding> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Finding(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance, skipped by identity in mergeFromFinding.
         */
        private static final Finding defaultInstance = new Finding();
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Shared empty list until details arrive; lists from parsing or buildPartial are
         * read-only.
         */
        private List<Detail> details;
        /**
         * Bit layout: name 1, score 2, severity 4, label 8. The details list has no bit.
         */
        int bitField0;
        // String or ByteString; a String is turned into bytes when first serialized
        private Object label;
        int severity;
        int score;
        // String or ByteString; a String is turned into bytes when first serialized
        private Object name;

        static {
            defaultInstance.initFields();
        }

        private Finding() {}

        private Finding(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            // Local flag, with bit 0x10 meaning that this parse has created its own ArrayList for
            // details.
            int mutableBits = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, length-delimited. The name is kept as the raw
                        // ByteString; its bytes are not checked as UTF-8 here, and serialization
                        // writes the same bytes back.
                        case 10:
                            bitField0 |= 1;
                            name = input.readBytes();
                            break;
                        // Tag 16 is field 2, int32 varint; a negative score is accepted.
                        case 16:
                            bitField0 |= 2;
                            score = input.readInt32();
                            break;
                        // Tag 24 is field 3, uint32 varint, stored in an int.
                        case 24:
                            bitField0 |= 4;
                            severity = input.readUInt32();
                            break;
                        // Tag 34 is field 4, length-delimited; the label is kept as raw bytes,
                        // like name.
                        case 34:
                            bitField0 |= 8;
                            label = input.readBytes();
                            break;
                        // Tag 42 is field 5. Each occurrence appends one Detail, and the list is
                        // created on the first one.
                        case 42:
                            if ((mutableBits & 0x10) != 0x10) {
                                details = new ArrayList<>();
                                mutableBits |= 0x10;
                            }
                            details.add(input.readMessage(Detail.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Makes the details list read-only on both success and failure.
                if ((mutableBits & 0x10) == 0x10) {
                    details = Collections.unmodifiableList(details);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial, which then assigns every field and bit.
         */
        private Finding(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        public static Finding getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Converts a String value to UTF-8 once and stores the ByteString back into name, so later
         * size and write calls reuse it; a ByteString is returned as is. For example, the String
         * "ab" becomes a 2-byte ByteString.
         */
        private com.google.protobuf.ByteString getNameBytes() {
            Object ref = name;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                name = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Same conversion and caching for label.
         */
        private com.google.protobuf.ByteString getLabelBytes() {
            Object ref = label;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                label = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Starts both string fields as String values and details as the shared empty list; no
         * presence bit is set.
         */
        private void initFields() {
            name = "";
            score = 0;
            severity = 0;
            label = "";
            details = Collections.emptyList();
        }

        /**
         * Presence of severity and label is what isInitialized requires.
         */
        public final boolean hasSeverity() {
            return (bitField0 & 4) == 4;
        }

        public final boolean hasLabel() {
            return (bitField0 & 8) == 8;
        }

        @Override
        public final Parser<Finding> getParserForType() {
            return PARSER;
        }

        /**
         * Sums the present fields in field order. The string fields are converted to bytes here,
         * which also replaces the stored String. For example, name "abc" costs 1 + 1 + 3 = 5 bytes
         * and severity 2 costs 1 + 1 = 2.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getNameBytes());
            }
            if ((bitField0 & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, score);
            }
            if ((bitField0 & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(3, severity);
            }
            if ((bitField0 & 8) == 8) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getLabelBytes());
            }
            for (int i = 0; i < details.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, details.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fails when severity or label is missing or when any detail fails; the result is cached
         * on first use.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            if (!hasSeverity()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasLabel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < details.size(); i++) {
                if (!details.get(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return newBuilder().mergeFromFinding(this);
        }

        /**
         * Writes the present fields in field order, then each detail; the string fields are
         * written from the byte form prepared by the size call.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                output.writeBytes(1, getNameBytes());
            }
            if ((bitField0 & 2) == 2) {
                output.writeInt32(2, score);
            }
            if ((bitField0 & 4) == 4) {
                output.writeUInt32(3, severity);
            }
            if ((bitField0 & 8) == 8) {
                output.writeBytes(4, getLabelBytes());
            }
            for (int i = 0; i < details.size(); i++) {
                output.writeMessage(5, details.get(i));
            }
        }

        /**
         * Mutable counterpart of Finding. Bits 1 to 8 match the message layout, and 0x10 marks
         * details as an ArrayList owned by this builder.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Finding, Builder> implements FindingOrBuilder {
            private int bitField0;
            private int score;
            private int severity;
            /**
             * Holds either a String or a ByteString; merges copy whichever form other stores, so
             * no conversion happens in the builder.
             */
            private Object name = "";
            private Object label = "";
            private List<Detail> details = Collections.emptyList();

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsing fails before creating a finding.
                Finding parsedMessage = null;
                try {
                    parsedMessage = Finding.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // Partial finding from the exception; its fields and completed details are
                    // merged in the finally block.
                    parsedMessage = (Finding) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromFinding(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Restores initial values, clears the bits for all five fields and drops list
             * ownership.
             */
            private Builder resetFields() {
                super.clear();
                name = "";
                bitField0 &= ~1;
                score = 0;
                bitField0 &= ~2;
                severity = 0;
                bitField0 &= ~4;
                label = "";
                bitField0 &= ~8;
                details = Collections.emptyList();
                bitField0 &= ~0x10;
                return this;
            }

            /**
             * Clones through buildPartial, so both builders share a read-only details list and
             * copy it before appending.
             */
            private Builder copy() {
                return new Builder().mergeFromFinding(buildPartial());
            }

            /**
             * Builds without checking required fields; the name and label references are passed on
             * unchanged, whether String or ByteString.
             */
            public final Finding buildPartial() {
                int to = 0;
                Finding result = new Finding(this);
                int from = bitField0;
                if ((from & 1) == 1) {
                    to = 1;
                }
                result.name = name;
                if ((from & 2) == 2) {
                    to |= 2;
                }
                result.score = score;
                if ((from & 4) == 4) {
                    to |= 4;
                }
                result.severity = severity;
                if ((from & 8) == 8) {
                    to |= 8;
                }
                result.label = label;
                // An owned details list is wrapped read-only and disowned before the result
                // receives it, so appends made later in this builder go to a fresh copy.
                if ((bitField0 & 0x10) == 0x10) {
                    details = Collections.unmodifiableList(details);
                    bitField0 &= ~0x10;
                }
                result.details = details;
                result.bitField0 = to;
                return result;
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Present scalar and string fields of other overwrite this builder's values, and its
             * details are appended. The default instance is skipped by identity.
             */
            public final Builder mergeFromFinding(Finding other) {
                if (other == Finding.getDefaultInstance()) {
                    return this;
                }
                if ((other.bitField0 & 1) == 1) {
                    bitField0 |= 1;
                    name = other.name;
                }
                if ((other.bitField0 & 2) == 2) {
                    int value = other.score;
                    bitField0 |= 2;
                    score = value;
                }
                if (other.hasSeverity()) {
                    int value = other.severity;
                    bitField0 |= 4;
                    severity = value;
                }
                if (other.hasLabel()) {
                    bitField0 |= 8;
                    label = other.label;
                }
                // An empty builder list adopts other's list. Otherwise the builder copies its list
                // once into an owned ArrayList and then appends other's details.
                if (!other.details.isEmpty()) {
                    if (details.isEmpty()) {
                        details = other.details;
                        bitField0 &= ~0x10;
                    } else {
                        if ((bitField0 & 0x10) != 0x10) {
                            details = new ArrayList<>(details);
                            bitField0 |= 0x10;
                        }
                        details.addAll(other.details);
                    }
                }
                return this;
            }

            /**
             * Returns a copy, as clone() does.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            /**
             * Throws UninitializedMessageException when severity or label is unset, or when a
             * detail is missing title or level.
             */
            @Override
            public final com.google.protobuf.MessageLite build() {
                Finding result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Recomputed on each call: checks bits 4 and 8, then every detail.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0 & 4) != 4) {
                    return false;
                }
                if ((bitField0 & 8) != 8) {
                    return false;
                }
                for (int i = 0; i < details.size(); i++) {
                    if (!details.get(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Delegates to parseAndMerge, like the stream mergeFrom below.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges stream data into this builder, keeping partial data when a decode error is
             * thrown.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Finding getDefaultInstanceForType() {
                return Finding.getDefaultInstance();
            }

            /**
             * Typed entry point that delegates to mergeFromFinding.
             */
            @Override
            public final Builder mergeFrom(Finding other) {
                return mergeFromFinding(other);
            }
        }

        @Override
        public final Finding getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns an empty builder, not a copy of this finding.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface implemented by Finding and its Builder.
     */
    public interface FindingOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * One detail entry. Fields: title 1 (string), info 2 (FileInfo) and level 3 (uint32).
     * isInitialized requires title and level; info is validated only when present.
     */
    public static final class Detail extends com.google.protobuf.GeneratedMessageLite
            implements DetailOrBuilder {
        public static Parser<Detail> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Detail(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance, skipped by identity in mergeFromDetail.
         */
        private static final Detail defaultInstance = new Detail();
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Bit layout: title 1, info 2, level 4.
         */
        private int bitField0;
        int level;
        /**
         * Starts as the shared FileInfo default, so reading it never yields null even when bit 2
         * is clear.
         */
        FileInfo info;
        // String or ByteString; a String is turned into bytes when first serialized
        private Object title;

        static {
            defaultInstance.initFields();
        }

        private Detail() {}

        private Detail(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, length-delimited; the title is kept as raw bytes.
                        case 10:
                            bitField0 |= 1;
                            title = input.readBytes();
                            break;
                        // Tag 18 is field 2, a FileInfo. If an info was read earlier, the new one
                        // is merged into it, so its present fields overwrite the old values and
                        // the others remain.
                        case 18: {
                            FileInfo.Builder subBuilder = null;
                            if ((bitField0 & 2) == 2) {
                                subBuilder = FileInfo.newBuilder(info);
                            }
                            info = input.readMessage(FileInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromFileInfo(info);
                                info = subBuilder.buildPartial();
                            }
                            bitField0 |= 2;
                            break;
                        }
                        // Tag 24 is field 3, uint32 varint.
                        case 24:
                            bitField0 |= 4;
                            level = input.readUInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or failed.
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial.
         */
        private Detail(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        public static Detail getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Converts a String title to UTF-8 on first use and stores the ByteString back, so later
         * calls return the cached bytes.
         */
        private com.google.protobuf.ByteString getTitleBytes() {
            Object ref = title;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                title = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Sets defaults without presence bits: a String title, the FileInfo default and level 0.
         */
        private void initFields() {
            title = "";
            info = FileInfo.getDefaultInstance();
            level = 0;
        }

        public final boolean hasTitle() {
            return (bitField0 & 1) == 1;
        }

        public final boolean hasInfo() {
            return (bitField0 & 2) == 2;
        }

        public final boolean hasLevel() {
            return (bitField0 & 4) == 4;
        }

        @Override
        public final Parser<Detail> getParserForType() {
            return PARSER;
        }

        /**
         * Adds title, info (with its own length prefix) and level when present. For example, title
         * "ab" plus level 1 costs (1 + 1 + 2) + (1 + 1) = 6 bytes.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getTitleBytes());
            }
            if ((bitField0 & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, info);
            }
            if ((bitField0 & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(3, level);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Checks title, then level, then info only when present; a present info fails here when
         * its type is missing.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            if (!hasTitle()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasLevel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasInfo() && !info.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return newBuilder().mergeFromDetail(this);
        }

        /**
         * Writes title, info and level in field order; info's length prefix comes from the size
         * cached by the leading size call.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                output.writeBytes(1, getTitleBytes());
            }
            if ((bitField0 & 2) == 2) {
                output.writeMessage(2, info);
            }
            if ((bitField0 & 4) == 4) {
                output.writeUInt32(3, level);
            }
        }

        /**
         * Mutable counterpart of Detail, with the same bit layout as the message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Detail, Builder> implements DetailOrBuilder {
            private int bitField0;
            private int level;
            private Object title = "";
            /**
             * Starts at the shared FileInfo default, which mergeFromDetail treats as empty.
             */
            private FileInfo info = FileInfo.getDefaultInstance();

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsing fails before creating a detail.
                Detail parsedMessage = null;
                try {
                    parsedMessage = Detail.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // Partial detail from the exception, merged in the finally block.
                    parsedMessage = (Detail) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromDetail(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Restores the initial values and clears all three bits.
             */
            private Builder resetFields() {
                super.clear();
                title = "";
                bitField0 &= ~1;
                info = FileInfo.getDefaultInstance();
                bitField0 &= ~2;
                level = 0;
                bitField0 &= ~4;
                return this;
            }

            /**
             * Clones through buildPartial and a merge into a fresh builder.
             */
            private Builder copy() {
                return new Builder().mergeFromDetail(buildPartial());
            }

            /**
             * Builds without checks, passing the title reference and the info reference on
             * unchanged.
             */
            public final Detail buildPartial() {
                int to = 0;
                Detail result = new Detail(this);
                int from = bitField0;
                if ((from & 1) == 1) {
                    to = 1;
                }
                result.title = title;
                if ((from & 2) == 2) {
                    to |= 2;
                }
                result.info = info;
                if ((from & 4) == 4) {
                    to |= 4;
                }
                result.level = level;
                result.bitField0 = to;
                return result;
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Present fields of other overwrite title and level. A present info is merged into
             * this builder's info only when that one is set and is not the shared default;
             * otherwise other's info is adopted as is.
             */
            public final Builder mergeFromDetail(Detail other) {
                if (other == Detail.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTitle()) {
                    bitField0 |= 1;
                    title = other.title;
                }
                if (other.hasInfo()) {
                    FileInfo value = other.info;
                    // For example, a builder info with type 1 merged with an incoming info holding
                    // only name "x" yields a new info with type 1 and name "x".
                    info = (bitField0 & 2) == 2 && info != FileInfo.getDefaultInstance()
                            ? FileInfo.newBuilder(info).mergeFromFileInfo(value).buildPartial() : value;
                    bitField0 |= 2;
                }
                if (other.hasLevel()) {
                    int value = other.level;
                    bitField0 |= 4;
                    level = value;
                }
                return this;
            }

            /**
             * Returns a copy, as clone() does.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            /**
             * Throws UninitializedMessageException when title or level is missing, or when a
             * present info lacks its type.
             */
            @Override
            public final com.google.protobuf.MessageLite build() {
                Detail result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Recomputed on each call: title and level must be set, and info is checked only when
             * bit 2 is set.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0 & 1) != 1) {
                    return false;
                }
                if ((bitField0 & 4) != 4) {
                    return false;
                }
                return (bitField0 & 2) != 2 || info.isInitialized();
            }

            /**
             * Delegates to parseAndMerge, like the stream mergeFrom below.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges stream data into this builder, keeping partial data when a decode error is
             * thrown.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Detail getDefaultInstanceForType() {
                return Detail.getDefaultInstance();
            }

            /**
             * Typed entry point that delegates to mergeFromDetail.
             */
            @Override
            public final Builder mergeFrom(Detail other) {
                return mergeFromDetail(other);
            }
        }

        @Override
        public final Detail getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns an empty builder, not a copy of this detail.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface implemented by Detail and its Builder.
     */
    public interface DetailOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * File attributes. Fields: type 1 and version 2 (uint32), name 3, score 4 and ratio 5 (float),
     * then path 6, origin 7, source 8 and note 9 (strings). Only type is required.
     */
    public static final class FileInfo extends com.google.protobuf.GeneratedMessageLite
            implements FileInfoOrBuilder {
        public static Parser<FileInfo> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new FileInfo(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance, used as the starting value of Detail.info and skipped by identity
         * in mergeFromFileInfo.
         */
        private static final FileInfo defaultInstance = new FileInfo();
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Bit layout follows field order: type 1, version 2, name 4, score 8, ratio 0x10, path
         * 0x20, origin 0x40, source 0x80, note 0x100.
         */
        int bitField0;
        // The Object fields hold a String or ByteString; a String is turned into bytes when first serialized
        private Object note;
        private Object source;
        private Object origin;
        private Object path;
        float ratio;
        float score;
        private Object name;
        int version;
        int type;

        static {
            defaultInstance.initFields();
        }

        private FileInfo() {}

        private FileInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags 8 and 16 are fields 1 and 2, uint32 varint, stored in ints.
                        case 8:
                            bitField0 |= 1;
                            type = input.readUInt32();
                            break;
                        case 16:
                            bitField0 |= 2;
                            version = input.readUInt32();
                            break;
                        // Tag 26 is field 3, length-delimited; the name is kept as raw bytes.
                        case 26:
                            bitField0 |= 4;
                            name = input.readBytes();
                            break;
                        // Tag 37 is field 4 with wire type 5, a fixed 32-bit float, which always
                        // occupies four bytes after the tag.
                        case 37:
                            bitField0 |= 8;
                            score = input.readFloat();
                            break;
                        // Tag 45 is field 5, also a fixed 32-bit float.
                        case 45:
                            bitField0 |= 0x10;
                            ratio = input.readFloat();
                            break;
                        // Tags 50, 58, 66 and 74 are fields 6 to 9, length-delimited. Each is kept
                        // as raw bytes and turned back into a ByteString-backed field.
                        case 50:
                            bitField0 |= 0x20;
                            path = input.readBytes();
                            break;
                        case 58:
                            bitField0 |= 0x40;
                            origin = input.readBytes();
                            break;
                        case 66:
                            bitField0 |= 0x80;
                            source = input.readBytes();
                            break;
                        case 74:
                            bitField0 |= 0x100;
                            note = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or failed.
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial.
         */
        private FileInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Builder seeded with prototype's present fields; Detail parsing uses it to merge a
         * repeated info.
         */
        public static Builder newBuilder(FileInfo prototype) {
            return newBuilder().mergeFromFileInfo(prototype);
        }

        public static FileInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Converts a String name to UTF-8 once and caches the ByteString in name. The four methods
         * below apply the same rule to path, origin, source and note.
         */
        private com.google.protobuf.ByteString getNameBytes() {
            Object ref = name;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                name = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        private com.google.protobuf.ByteString getPathBytes() {
            Object ref = path;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                path = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        private com.google.protobuf.ByteString getOriginBytes() {
            Object ref = origin;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                origin = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        private com.google.protobuf.ByteString getSourceBytes() {
            Object ref = source;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                source = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        private com.google.protobuf.ByteString getNoteBytes() {
            Object ref = note;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                note = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Sets the numeric fields to zero and the five string fields to String values, with no
         * presence bit set.
         */
        private void initFields() {
            type = 0;
            version = 0;
            name = "";
            score = 0.0F;
            ratio = 0.0F;
            path = "";
            origin = "";
            source = "";
            note = "";
        }

        /**
         * Presence of type is the only requirement isInitialized checks.
         */
        public final boolean hasType() {
            return (bitField0 & 1) == 1;
        }

        @Override
        public final Parser<FileInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Sums the present fields in field order. Each float costs 1 + 4 = 5 bytes whatever its
         * value. For example, type 1 plus score 0.5 gives 2 + 5 = 7.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(1, type);
            }
            if ((bitField0 & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, version);
            }
            if ((bitField0 & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getNameBytes());
            }
            if ((bitField0 & 8) == 8) {
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(4, score);
            }
            if ((bitField0 & 0x10) == 0x10) {
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(5, ratio);
            }
            if ((bitField0 & 0x20) == 0x20) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getPathBytes());
            }
            if ((bitField0 & 0x40) == 0x40) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getOriginBytes());
            }
            if ((bitField0 & 0x80) == 0x80) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getSourceBytes());
            }
            if ((bitField0 & 0x100) == 0x100) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getNoteBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Valid when type was present; the other eight fields are optional. The result is cached
         * after the first call.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return newBuilder().mergeFromFileInfo(this);
        }

        /**
         * Writes the present fields in field order 1 to 9, converting any remaining String fields
         * to bytes on the way.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                output.writeUInt32(1, type);
            }
            if ((bitField0 & 2) == 2) {
                output.writeUInt32(2, version);
            }
            if ((bitField0 & 4) == 4) {
                output.writeBytes(3, getNameBytes());
            }
            if ((bitField0 & 8) == 8) {
                output.writeFloat(4, score);
            }
            if ((bitField0 & 0x10) == 0x10) {
                output.writeFloat(5, ratio);
            }
            if ((bitField0 & 0x20) == 0x20) {
                output.writeBytes(6, getPathBytes());
            }
            if ((bitField0 & 0x40) == 0x40) {
                output.writeBytes(7, getOriginBytes());
            }
            if ((bitField0 & 0x80) == 0x80) {
                output.writeBytes(8, getSourceBytes());
            }
            if ((bitField0 & 0x100) == 0x100) {
                output.writeBytes(9, getNoteBytes());
            }
        }

        /**
         * Mutable counterpart of FileInfo, with the same nine-bit layout as the message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FileInfo, Builder> implements FileInfoOrBuilder {
            private int bitField0;
            private int type;
            private int version;
            private float score;
            private float ratio;
            /**
             * These five fields hold a String or a ByteString; merges copy whichever form other
             * stores.
             */
            private Object name = "";
            private Object path = "";
            private Object origin = "";
            private Object source = "";
            private Object note = "";

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsing fails before creating a FileInfo.
                FileInfo parsedMessage = null;
                try {
                    parsedMessage = FileInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // Partial FileInfo from the exception, merged in the finally block.
                    parsedMessage = (FileInfo) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromFileInfo(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Restores all nine fields to their initial values and clears bits 1 to 0x100.
             */
            private Builder resetFields() {
                super.clear();
                type = 0;
                bitField0 &= ~1;
                version = 0;
                bitField0 &= ~2;
                name = "";
                bitField0 &= ~4;
                score = 0.0F;
                bitField0 &= ~8;
                ratio = 0.0F;
                bitField0 &= ~0x10;
                path = "";
                bitField0 &= ~0x20;
                origin = "";
                bitField0 &= ~0x40;
                source = "";
                bitField0 &= ~0x80;
                note = "";
                bitField0 &= ~0x100;
                return this;
            }

            /**
             * Clones through buildPartial and a merge into a fresh builder.
             */
            private Builder copy() {
                return new Builder().mergeFromFileInfo(buildPartial());
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Each field present in other overwrites this builder's value and sets its bit; absent
             * fields leave this builder unchanged. The default instance is skipped by identity.
             */
            public final Builder mergeFromFileInfo(FileInfo other) {
                if (other == FileInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    int value = other.type;
                    bitField0 |= 1;
                    type = value;
                }
                if ((other.bitField0 & 2) == 2) {
                    int value = other.version;
                    bitField0 |= 2;
                    version = value;
                }
                if ((other.bitField0 & 4) == 4) {
                    bitField0 |= 4;
                    name = other.name;
                }
                // Float values are copied as is, so a NaN or a negative zero sent on the wire is
                // kept unchanged.
                if ((other.bitField0 & 8) == 8) {
                    float value = other.score;
                    bitField0 |= 8;
                    score = value;
                }
                if ((other.bitField0 & 0x10) == 0x10) {
                    float value = other.ratio;
                    bitField0 |= 0x10;
                    ratio = value;
                }
                if ((other.bitField0 & 0x20) == 0x20) {
                    bitField0 |= 0x20;
                    path = other.path;
                }
                if ((other.bitField0 & 0x40) == 0x40) {
                    bitField0 |= 0x40;
                    origin = other.origin;
                }
                if ((other.bitField0 & 0x80) == 0x80) {
                    bitField0 |= 0x80;
                    source = other.source;
                }
                if ((other.bitField0 & 0x100) == 0x100) {
                    bitField0 |= 0x100;
                    note = other.note;
                }
                return this;
            }

            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            @Override
            public final com.google.protobuf.MessageLite build() {
                FileInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds without checks, carrying all nine bits over one to one and passing the string
             * references on unchanged.
             */
            public final FileInfo buildPartial() {
                int to = 0;
                FileInfo result = new FileInfo(this);
                int from = bitField0;
                if ((from & 1) == 1) {
                    to = 1;
                }
                result.type = type;
                if ((from & 2) == 2) {
                    to |= 2;
                }
                result.version = version;
                if ((from & 4) == 4) {
                    to |= 4;
                }
                result.name = name;
                if ((from & 8) == 8) {
                    to |= 8;
                }
                result.score = score;
                if ((from & 0x10) == 0x10) {
                    to |= 0x10;
                }
                result.ratio = ratio;
                if ((from & 0x20) == 0x20) {
                    to |= 0x20;
                }
                result.path = path;
                if ((from & 0x40) == 0x40) {
                    to |= 0x40;
                }
                result.origin = origin;
                if ((from & 0x80) == 0x80) {
                    to |= 0x80;
                }
                result.source = source;
                if ((from & 0x100) == 0x100) {
                    to |= 0x100;
                }
                result.note = note;
                result.bitField0 = to;
                return result;
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Recomputed on each call: true once type has been set.
             */
            @Override
            public final boolean isInitialized() {
                return (bitField0 & 1) == 1;
            }

            /**
             * Delegates to parseAndMerge, like the stream mergeFrom below.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges stream data into this builder, keeping partial data when a decode error is
             * thrown.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final FileInfo getDefaultInstanceForType() {
                return FileInfo.getDefaultInstance();
            }

            /**
             * Typed entry point that delegates to mergeFromFileInfo.
             */
            @Override
            public final Builder mergeFrom(FileInfo other) {
                return mergeFromFileInfo(other);
            }
        }

        @Override
        public final FileInfo getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns an empty builder, not a copy of this FileInfo.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface implemented by FileInfo and its Builder.
     */
    public interface FileInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * Report attached to a scan result. Fields: code 1 (uint32), result 2 (sint32), status 3
     * (uint32), position 4, rating 5, token 6, offset 7 (sint32), flag 8 (bool), then text 9 and
     * extraText 10 (strings). isInitialized requires result and status, and checks position,
     * rating and token only when present.
     */
    public static final class Report extends com.google.protobuf.GeneratedMessageLite
            implements ReportOrBuilder {
        public static Parser<Report> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Report(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance, used as the starting value of ScanResult.report and skipped by
         * identity in mergeFromReport.
         */
        private static final Report defaultInstance = new Report();
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Bit layout follows field order: code 1, result 2, status 4, position 8, rating 0x10,
         * token 0x20, offset 0x40, flag 0x80, text 0x100, extraText 0x200.
         */
        int bitField0;
        // The Object fields hold a String or ByteString; a String is turned into bytes when first serialized
        private Object extraText;
        private Object text;
        boolean flag;
        int offset;
        Token token;
        Rating rating;
        Position position;
        int status;
        /**
         * Public and readable without a getter; its value counts only while bit 2 is set.
         */
        public int result;
        int code;

        static {
            defaultInstance.initFields();
        }

        private Report() {}

        private Report(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1, uint32 varint.
                        case 8:
                            bitField0 |= 1;
                            code = input.readUInt32();
                            break;
                        // Tag 16 is field 2, a zigzag-encoded sint32. The encoding maps -1 to 1, 1
                        // to 2 and -2 to 3, so small negative results take one byte instead of the
                        // ten an int32 needs.
                        case 16:
                            bitField0 |= 2;
                            result = input.readSInt32();
                            break;
                        // Tag 24 is field 3, uint32 varint.
                        case 24:
                            bitField0 |= 4;
                            status = input.readUInt32();
                            break;
                        // Tag 34 is field 4, a Position. A second occurrence is merged into the
                        // first, so a later line with no column keeps the earlier column.
                        case 34: {
                            Position.Builder subBuilder = null;
                            if ((bitField0 & 8) == 8) {
                                subBuilder = Position.newBuilder(position);
                            }
                            position = input.readMessage(Position.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromPosition(position);
                                position = subBuilder.buildPartial();
                            }
                            bitField0 |= 8;
                            break;
                        }
                        // Tag 42 is field 5, a Rating, merged the same way through asBuilder.
                        case 42: {
                            Rating.Builder subBuilder = null;
                            if ((bitField0 & 0x10) == 0x10) {
                                subBuilder = rating.asBuilder();
                            }
                            rating = input.readMessage(Rating.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromRating(rating);
                                rating = subBuilder.buildPartial();
                            }
                            bitField0 |= 0x10;
                            break;
                        }
                        // Tag 50 is field 6, a Token; a repeated occurrence overwrites expiresAt
                        // if it is present in the new one.
                        case 50: {
                            Token.Builder subBuilder = null;
                            if ((bitField0 & 0x20) == 0x20) {
                                subBuilder = token.asBuilder();
                            }
                            token = input.readMessage(Token.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromToken(token);
                                token = subBuilder.buildPartial();
                            }
                            bitField0 |= 0x20;
                            break;
                        }
                        // Tag 56 is field 7, zigzag sint32, like result.
                        case 56:
                            bitField0 |= 0x40;
                            offset = input.readSInt32();
                            break;
                        // Tag 64 is field 8, a varint bool; readBool treats any non-zero value as
                        // true.
                        case 64:
                            bitField0 |= 0x80;
                            flag = input.readBool();
                            break;
                        // Tags 74 and 82 are fields 9 and 10, length-delimited; both texts are
                        // kept as raw bytes.
                        case 74:
                            bitField0 |= 0x100;
                            text = input.readBytes();
                            break;
                        case 82:
                            bitField0 |= 0x200;
                            extraText = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or failed.
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial.
         */
        private Report(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Builder seeded with prototype's present fields; ScanResult parsing and merging use it to
         * combine two reports.
         */
        public static Builder newBuilder(Report prototype) {
            return newBuilder().mergeFromReport(prototype);
        }

        public static Report getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Converts a String text to UTF-8 once and caches the ByteString; getExtraTextBytes below
         * does the same for extraText.
         */
        private com.google.protobuf.ByteString getTextBytes() {
            Object ref = text;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                text = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        private com.google.protobuf.ByteString getExtraTextBytes() {
            Object ref = extraText;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                extraText = bytes;
                return bytes;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        /**
         * Puts every scalar at zero or false, each sub-message at its shared default and both
         * texts at String values, without setting any bit.
         */
        private void initFields() {
            code = 0;
            result = 0;
            status = 0;
            position = Position.getDefaultInstance();
            rating = Rating.getDefaultInstance();
            token = Token.getDefaultInstance();
            offset = 0;
            flag = false;
            text = "";
            extraText = "";
        }

        /**
         * Presence of result and status is what isInitialized requires; the other checks here
         * guard the optional sub-messages.
         */
        public final boolean hasResult() {
            return (bitField0 & 2) == 2;
        }

        public final boolean hasStatus() {
            return (bitField0 & 4) == 4;
        }

        public final boolean hasPosition() {
            return (bitField0 & 8) == 8;
        }

        public final boolean hasRating() {
            return (bitField0 & 0x10) == 0x10;
        }

        public final boolean hasToken() {
            return (bitField0 & 0x20) == 0x20;
        }

        @Override
        public final Parser<Report> getParserForType() {
            return PARSER;
        }

        /**
         * Sums the present fields in field order. The zigzag fields stay short for small
         * negatives: result -1 costs 1 + 1 = 2 bytes, whereas an int32 -1 would cost 11.
         * Sub-messages add a tag, a length prefix and their own size.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(1, code);
            }
            if ((bitField0 & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeSInt32Size(2, result);
            }
            if ((bitField0 & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(3, status);
            }
            if ((bitField0 & 8) == 8) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, position);
            }
            if ((bitField0 & 0x10) == 0x10) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, rating);
            }
            if ((bitField0 & 0x20) == 0x20) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, token);
            }
            if ((bitField0 & 0x40) == 0x40) {
                size += com.google.protobuf.CodedOutputStream.computeSInt32Size(7, offset);
            }
            if ((bitField0 & 0x80) == 0x80) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(8, flag);
            }
            if ((bitField0 & 0x100) == 0x100) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getTextBytes());
            }
            if ((bitField0 & 0x200) == 0x200) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getExtraTextBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fails when result or status is missing, or when a present position, rating or token
         * fails its own check; the answer is cached.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            if (!hasResult()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasPosition() && !position.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasRating() && !rating.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasToken() && !token.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return newBuilder().mergeFromReport(this);
        }

        /**
         * Writes the present fields in field order 1 to 10; the sub-message length prefixes come
         * from the sizes cached by the leading size call.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                output.writeUInt32(1, code);
            }
            if ((bitField0 & 2) == 2) {
                output.writeSInt32(2, result);
            }
            if ((bitField0 & 4) == 4) {
                output.writeUInt32(3, status);
            }
            if ((bitField0 & 8) == 8) {
                output.writeMessage(4, position);
            }
            if ((bitField0 & 0x10) == 0x10) {
                output.writeMessage(5, rating);
            }
            if ((bitField0 & 0x20) == 0x20) {
                output.writeMessage(6, token);
            }
            if ((bitField0 & 0x40) == 0x40) {
                output.writeSInt32(7, offset);
            }
            if ((bitField0 & 0x80) == 0x80) {
                output.writeBool(8, flag);
            }
            if ((bitField0 & 0x100) == 0x100) {
                output.writeBytes(9, getTextBytes());
            }
            if ((bitField0 & 0x200) == 0x200) {
                output.writeBytes(10, getExtraTextBytes());
            }
        }

        /**
         * Mutable counterpart of Report, with the same ten-bit layout as the message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Report, Builder> implements ReportOrBuilder {
            private int bitField0;
            private int code;
            private int result;
            private int status;
            private int offset;
            private boolean flag;
            /**
             * The sub-message fields start at their shared defaults, which mergeFromReport treats
             * as empty and replaces instead of merging into.
             */
            private Position position = Position.getDefaultInstance();
            private Rating rating = Rating.getDefaultInstance();
            private Token token = Token.getDefaultInstance();
            private Object text = "";
            private Object extraText = "";

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsing fails before creating a report.
                Report parsedMessage = null;
                try {
                    parsedMessage = Report.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // Partial report from the exception, merged in the finally block.
                    parsedMessage = (Report) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromReport(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Restores all ten fields to their initial values and clears bits 1 to 0x200.
             */
            private Builder resetFields() {
                super.clear();
                code = 0;
                bitField0 &= ~1;
                result = 0;
                bitField0 &= ~2;
                status = 0;
                bitField0 &= ~4;
                position = Position.getDefaultInstance();
                bitField0 &= ~8;
                rating = Rating.getDefaultInstance();
                bitField0 &= ~0x10;
                token = Token.getDefaultInstance();
                bitField0 &= ~0x20;
                offset = 0;
                bitField0 &= ~0x40;
                flag = false;
                bitField0 &= ~0x80;
                text = "";
                bitField0 &= ~0x100;
                extraText = "";
                bitField0 &= ~0x200;
                return this;
            }

            /**
             * Clones through buildPartial and a merge into a fresh builder.
             */
            private Builder copy() {
                return new Builder().mergeFromReport(buildPartial());
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Present scalars and strings from other overwrite this builder's values. Present
             * sub-messages are merged when this builder already holds a non-default one, and
             * adopted otherwise. The default instance is skipped by identity.
             */
            public final Builder mergeFromReport(Report other) {
                if (other == Report.getDefaultInstance()) {
                    return this;
                }
                if ((other.bitField0 & 1) == 1) {
                    int value = other.code;
                    bitField0 |= 1;
                    code = value;
                }
                if (other.hasResult()) {
                    int value = other.result;
                    bitField0 |= 2;
                    result = value;
                }
                if (other.hasStatus()) {
                    int value = other.status;
                    bitField0 |= 4;
                    status = value;
                }
                if (other.hasPosition()) {
                    Position value = other.position;
                    position = (bitField0 & 8) == 8 && position != Position.getDefaultInstance()
                            ? Position.newBuilder(position).mergeFromPosition(value).buildPartial() : value;
                    bitField0 |= 8;
                }
                if (other.hasRating()) {
                    Rating value = other.rating;
                    rating = (bitField0 & 0x10) == 0x10 && rating != Rating.getDefaultInstance()
                            ? Rating.newBuilder(rating).mergeFromRating(value).buildPartial() : value;
                    bitField0 |= 0x10;
                }
                // A token merge only overwrites expiresAt, so merging into a set token and
                // adopting the incoming token give the same value.
                if (other.hasToken()) {
                    Token value = other.token;
                    token = (bitField0 & 0x20) == 0x20 && token != Token.getDefaultInstance()
                            ? Token.newBuilder(token).mergeFromToken(value).buildPartial() : value;
                    bitField0 |= 0x20;
                }
                if ((other.bitField0 & 0x40) == 0x40) {
                    int value = other.offset;
                    bitField0 |= 0x40;
                    offset = value;
                }
                // Copied only when other has the bit, so an absent flag in other never resets a
                // true value here.
                if ((other.bitField0 & 0x80) == 0x80) {
                    boolean value = other.flag;
                    bitField0 |= 0x80;
                    flag = value;
                }
                if ((other.bitField0 & 0x100) == 0x100) {
                    bitField0 |= 0x100;
                    text = other.text;
                }
                if ((other.bitField0 & 0x200) == 0x200) {
                    bitField0 |= 0x200;
                    extraText = other.extraText;
                }
                return this;
            }

            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            @Override
            public final com.google.protobuf.MessageLite build() {
                // Throws UninitializedMessageException when result or status is missing, or when a
                // present sub-message fails its check.
                Report built = buildPartial();
                if (!built.isInitialized()) {
                    throw newUninitializedMessageException(built);
                }
                return built;
            }

            /**
             * Builds without checks, carrying the ten bits over one to one. The local is named
             * built because result is already a field.
             */
            public final Report buildPartial() {
                int to = 0;
                Report built = new Report(this);
                int from = bitField0;
                if ((from & 1) == 1) {
                    to = 1;
                }
                built.code = code;
                if ((from & 2) == 2) {
                    to |= 2;
                }
                built.result = result;
                if ((from & 4) == 4) {
                    to |= 4;
                }
                built.status = status;
                if ((from & 8) == 8) {
                    to |= 8;
                }
                built.position = position;
                if ((from & 0x10) == 0x10) {
                    to |= 0x10;
                }
                built.rating = rating;
                if ((from & 0x20) == 0x20) {
                    to |= 0x20;
                }
                built.token = token;
                if ((from & 0x40) == 0x40) {
                    to |= 0x40;
                }
                built.offset = offset;
                if ((from & 0x80) == 0x80) {
                    to |= 0x80;
                }
                built.flag = flag;
                if ((from & 0x100) == 0x100) {
                    to |= 0x100;
                }
                built.text = text;
                if ((from & 0x200) == 0x200) {
                    to |= 0x200;
                }
                built.extraText = extraText;
                built.bitField0 = to;
                return built;
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Recomputed on each call: result and status must be set, and position, rating and
             * token are checked only when present.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0 & 2) != 2) {
                    return false;
                }
                if ((bitField0 & 4) != 4) {
                    return false;
                }
                if ((bitField0 & 8) == 8 && !position.isInitialized()) {
                    return false;
                }
                if ((bitField0 & 0x10) == 0x10 && !rating.isInitialized()) {
                    return false;
                }
                return (bitField0 & 0x20) != 0x20 || token.isInitialized();
            }

            /**
             * Delegates to parseAndMerge, like the stream mergeFrom below.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges stream data into this builder, keeping partial data when a decode error is
             * thrown.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Report getDefaultInstanceForType() {
                return Report.getDefaultInstance();
            }

            /**
             * Typed entry point that delegates to mergeFromReport.
             */
            @Override
            public final Builder mergeFrom(Report other) {
                return mergeFromReport(other);
            }
        }

        @Override
        public final Report getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns an empty builder, not a copy of this report.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface implemented by Report and its Builder.
     */
    public interface ReportOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * A value (fixed32, field 1) with min (field 2) and max (field 3) as uint32. isInitialized
     * requires value and min; max is optional, and nothing here compares the three numbers.
     */
    public static final class Rating extends com.google.protobuf.GeneratedMessageLite
            implements RatingOrBuilder {
        public static Parser<Rating> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Rating(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance, used as the starting value of Report.rating and skipped by
         * identity in mergeFromRating.
         */
        private static final Rating defaultInstance = new Rating();
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Bit layout: value 1, min 2, max 4.
         */
        int bitField0;
        int max;
        int min;
        int value;

        static {
            defaultInstance.initFields();
        }

        private Rating() {}

        private Rating(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 13 is field 1 with wire type 5, a fixed 32-bit integer that always
                        // takes four bytes, even for 0.
                        case 13:
                            bitField0 |= 1;
                            value = input.readFixed32();
                            break;
                        // Tags 16 and 24 are fields 2 and 3, uint32 varint, stored in ints.
                        case 16:
                            bitField0 |= 2;
                            min = input.readUInt32();
                            break;
                        case 24:
                            bitField0 |= 4;
                            max = input.readUInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or failed.
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial.
         */
        private Rating(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Builder seeded with prototype's present fields; Report's builder uses it to merge
         * ratings.
         */
        public static Builder newBuilder(Rating prototype) {
            return newBuilder().mergeFromRating(prototype);
        }

        public static Rating getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Puts all three numbers at 0 without setting any bit.
         */
        private void initFields() {
            value = 0;
            min = 0;
            max = 0;
        }

        public final boolean hasValue() {
            return (bitField0 & 1) == 1;
        }

        public final boolean hasMin() {
            return (bitField0 & 2) == 2;
        }

        /**
         * Same as toBuilder; Report parsing uses it to merge a repeated rating.
         */
        public final Builder asBuilder() {
            return newBuilder().mergeFromRating(this);
        }

        @Override
        public final Parser<Rating> getParserForType() {
            return PARSER;
        }

        /**
         * The fixed32 value always costs 1 + 4 = 5 bytes, and min and max are varints. For
         * example, value 7, min 0 and max 10 give 5 + 2 + 2 = 9.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeFixed32Size(1, value);
            }
            if ((bitField0 & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, min);
            }
            if ((bitField0 & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(3, max);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Requires value and then min; the result is cached on first use.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            if (!hasValue()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMin()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return asBuilder();
        }

        /**
         * Writes value, min and max in field order, each only when its bit is set.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                output.writeFixed32(1, value);
            }
            if ((bitField0 & 2) == 2) {
                output.writeUInt32(2, min);
            }
            if ((bitField0 & 4) == 4) {
                output.writeUInt32(3, max);
            }
        }

        /**
         * Mutable counterpart of Rating, with the same three-bit layout.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Rating, Builder> implements RatingOrBuilder {
            private int bitField0;
            private int value;
            private int min;
            private int max;

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsing fails before creating a rating.
                Rating parsedMessage = null;
                try {
                    parsedMessage = Rating.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // Partial rating from the exception, merged in the finally block.
                    parsedMessage = (Rating) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromRating(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Restores the three numbers to 0 and clears their bits.
             */
            private Builder resetFields() {
                super.clear();
                value = 0;
                bitField0 &= ~1;
                min = 0;
                bitField0 &= ~2;
                max = 0;
                bitField0 &= ~4;
                return this;
            }

            /**
             * Clones through buildPartial and a merge into a fresh builder.
             */
            private Builder copy() {
                return new Builder().mergeFromRating(buildPartial());
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Each of value, min and max is copied only when other has it, so merging a rating
             * that holds only max changes only max.
             */
            public final Builder mergeFromRating(Rating other) {
                if (other == Rating.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    int otherValue = other.value;
                    bitField0 |= 1;
                    value = otherValue;
                }
                if (other.hasMin()) {
                    int otherMin = other.min;
                    bitField0 |= 2;
                    min = otherMin;
                }
                if ((other.bitField0 & 4) == 4) {
                    int otherMax = other.max;
                    bitField0 |= 4;
                    max = otherMax;
                }
                return this;
            }

            /**
             * Returns a copy, as clone() does.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            /**
             * Throws UninitializedMessageException when value or min is unset.
             */
            @Override
            public final com.google.protobuf.MessageLite build() {
                Rating result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds without checks, carrying the three bits over one to one.
             */
            public final Rating buildPartial() {
                int to = 0;
                Rating result = new Rating(this);
                int from = bitField0;
                if ((from & 1) == 1) {
                    to = 1;
                }
                result.value = value;
                if ((from & 2) == 2) {
                    to |= 2;
                }
                result.min = min;
                if ((from & 4) == 4) {
                    to |= 4;
                }
                result.max = max;
                result.bitField0 = to;
                return result;
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Recomputed on each call: value and min must both be set.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0 & 1) != 1) {
                    return false;
                }
                return (bitField0 & 2) == 2;
            }

            /**
             * Delegates to parseAndMerge, like the stream mergeFrom below.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges stream data into this builder, keeping partial data when a decode error is
             * thrown.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Rating getDefaultInstanceForType() {
                return Rating.getDefaultInstance();
            }

            /**
             * Typed entry point that delegates to mergeFromRating.
             */
            @Override
            public final Builder mergeFrom(Rating other) {
                return mergeFromRating(other);
            }
        }

        @Override
        public final Rating getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns an empty builder; asBuilder or toBuilder give one filled from this rating.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface implemented by Rating and its Builder.
     */
    public interface RatingOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * A line (fixed32, field 1) and a column (uint32, field 2); isInitialized requires both.
     */
    public static final class Position extends com.google.protobuf.GeneratedMessageLite
            implements PositionOrBuilder {
        public static Parser<Position> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Position(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance, used as the starting value of Report.position and skipped by
         * identity in mergeFromPosition.
         */
        private static final Position defaultInstance = new Position();
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0;
        int column;
        int line;

        static {
            defaultInstance.initFields();
        }

        private Position() {}

        private Position(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 13 is field 1 with wire type 5, a fixed four-byte line number.
                        case 13:
                            bitField0 |= 1;
                            line = input.readFixed32();
                            break;
                        // Tag 16 is field 2, uint32 varint.
                        case 16:
                            bitField0 |= 2;
                            column = input.readUInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or failed.
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial.
         */
        private Position(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Builder seeded with prototype's present fields; Report parsing uses it to merge a
         * repeated position.
         */
        public static Builder newBuilder(Position prototype) {
            return newBuilder().mergeFromPosition(prototype);
        }

        public static Position getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Puts both numbers at 0 without setting any bit.
         */
        private void initFields() {
            line = 0;
            column = 0;
        }

        public final boolean hasLine() {
            return (bitField0 & 1) == 1;
        }

        public final boolean hasColumn() {
            return (bitField0 & 2) == 2;
        }

        @Override
        public final Parser<Position> getParserForType() {
            return PARSER;
        }

        /**
         * The line always costs 1 + 4 = 5 bytes, and the column is a varint. For example, column
         * 10 gives 5 + 2 = 7 in total.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeFixed32Size(1, line);
            }
            if ((bitField0 & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, column);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Requires line and then column; the result is cached on first use.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            if (!hasLine()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasColumn()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return newBuilder().mergeFromPosition(this);
        }

        /**
         * Writes line, then column, each only when its bit is set.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                output.writeFixed32(1, line);
            }
            if ((bitField0 & 2) == 2) {
                output.writeUInt32(2, column);
            }
        }

        /**
         * Mutable counterpart of Position, with the same two-bit layout.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Position, Builder> implements PositionOrBuilder {
            private int bitField0;
            private int line;
            private int column;

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsing fails before creating a position.
                Position parsedMessage = null;
                try {
                    parsedMessage = Position.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // Partial position from the exception, merged in the finally block.
                    parsedMessage = (Position) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromPosition(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Restores both numbers to 0 and clears their bits.
             */
            private Builder resetFields() {
                super.clear();
                line = 0;
                bitField0 &= ~1;
                column = 0;
                bitField0 &= ~2;
                return this;
            }

            /**
             * Clones through buildPartial and a merge into a fresh builder.
             */
            private Builder copy() {
                return new Builder().mergeFromPosition(buildPartial());
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Copies line and column only when present in other, so merging a position with only a
             * column keeps this builder's line.
             */
            public final Builder mergeFromPosition(Position other) {
                if (other == Position.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLine()) {
                    int value = other.line;
                    bitField0 |= 1;
                    line = value;
                }
                if (other.hasColumn()) {
                    int value = other.column;
                    bitField0 |= 2;
                    column = value;
                }
                return this;
            }

            /**
             * Returns a copy, as clone() does.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            /**
             * Throws UninitializedMessageException when line or column is unset.
             */
            @Override
            public final com.google.protobuf.MessageLite build() {
                Position result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds without checks, carrying both bits over one to one.
             */
            public final Position buildPartial() {
                int to = 0;
                Position result = new Position(this);
                int from = bitField0;
                if ((from & 1) == 1) {
                    to = 1;
                }
                result.line = line;
                if ((from & 2) == 2) {
                    to |= 2;
                }
                result.column = column;
                result.bitField0 = to;
                return result;
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Recomputed on each call: both bits must be set.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0 & 1) != 1) {
                    return false;
                }
                return (bitField0 & 2) == 2;
            }

            /**
             * Delegates to parseAndMerge, like the stream mergeFrom below.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges stream data into this builder, keeping partial data when a decode error is
             * thrown.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Position getDefaultInstanceForType() {
                return Position.getDefaultInstance();
            }

            /**
             * Typed entry point that delegates to mergeFromPosition.
             */
            @Override
            public final Builder mergeFrom(Position other) {
                return mergeFromPosition(other);
            }
        }

        @Override
        public final Position getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns an empty builder, not a copy of this position.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface implemented by Position and its Builder.
     */
    public interface PositionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

    /**
     * Holds one required uint64 value, expiresAt (field 1).
     */
    public static final class Token extends com.google.protobuf.GeneratedMessageLite
            implements TokenOrBuilder {
        public static Parser<Token> PARSER = new com.google.protobuf.AbstractParser() {
            @Override
            public final Object parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Token(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance, used as the starting value of Report.token and skipped by
         * identity in mergeFromToken.
         */
        private static final Token defaultInstance = new Token();
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        long expiresAt;
        private int bitField0;

        static {
            // Sets the default directly, since this class has no initFields; with no bit set, the
            // default fails isInitialized.
            defaultInstance.expiresAt = 0L;
        }

        private Token() {}

        private Token(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Resets expiresAt before the loop, so a stream without field 1 leaves it at 0 with
            // the bit clear.
            expiresAt = 0L;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1, varint. The unsigned 64-bit value is stored in a
                        // signed long, so a wire value of 2^64 - 1 reads as -1 but is written back
                        // to the same bytes.
                        case 8:
                            bitField0 |= 1;
                            expiresAt = input.readUInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or failed.
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial.
         */
        private Token(com.google.protobuf.GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Builder seeded with prototype's expiresAt if present; Report's builder uses it to merge
         * tokens.
         */
        public static Builder newBuilder(Token prototype) {
            return newBuilder().mergeFromToken(prototype);
        }

        public static Token getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final boolean hasExpiresAt() {
            return (bitField0 & 1) == 1;
        }

        /**
         * Same as toBuilder; Report parsing uses it to merge a repeated token.
         */
        public final Builder asBuilder() {
            return newBuilder().mergeFromToken(this);
        }

        @Override
        public final Parser<Token> getParserForType() {
            return PARSER;
        }

        /**
         * One varint field. For example, 1 costs 1 + 1 = 2 bytes, and any negative long, read as
         * an unsigned value of at least 2^63, costs 1 + 10 = 11 bytes.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeUInt64Size(1, expiresAt);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Valid only if expiresAt was present; the answer is cached on first use.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            if (!hasExpiresAt()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder toBuilder() {
            return asBuilder();
        }

        /**
         * Writes field 1 only when present; an absent expiresAt gives zero bytes of output.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                output.writeUInt64(1, expiresAt);
            }
        }

        /**
         * Mutable counterpart of Token, with bit 1 marking expiresAt as present.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Token, Builder> implements TokenOrBuilder {
            private int bitField0;
            private long expiresAt;

            private Builder() {}

            // Merges whatever was parsed, also when parsing stopped on an invalid message.
            private Builder parseAndMerge(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsing fails before creating a token.
                Token parsedMessage = null;
                try {
                    parsedMessage = Token.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // Partial token from the exception, merged in the finally block.
                    parsedMessage = (Token) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromToken(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Resets expiresAt to 0 and clears its bit.
             */
            private Builder resetFields() {
                super.clear();
                expiresAt = 0L;
                bitField0 &= ~1;
                return this;
            }

            /**
             * Clones through buildPartial and a merge into a fresh builder.
             */
            private Builder copy() {
                return new Builder().mergeFromToken(buildPartial());
            }

            @Override
            public final Builder clear() {
                return resetFields();
            }

            /**
             * Copies expiresAt only when other has it; merging a token without it leaves this
             * builder unchanged.
             */
            public final Builder mergeFromToken(Token other) {
                if (other == Token.getDefaultInstance()) {
                    return this;
                }
                if (other.hasExpiresAt()) {
                    long value = other.expiresAt;
                    bitField0 |= 1;
                    expiresAt = value;
                }
                return this;
            }

            /**
             * Returns a copy, as clone() does.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
                return copy();
            }

            /**
             * Throws UninitializedMessageException when expiresAt is unset.
             */
            @Override
            public final com.google.protobuf.MessageLite build() {
                Token result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds without checks, carrying over only bit 1.
             */
            public final Token buildPartial() {
                Token result = new Token(this);
                int to = (bitField0 & 1) == 1 ? 1 : 0;
                result.expiresAt = expiresAt;
                result.bitField0 = to;
                return result;
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            /**
             * Same as clone(): returns an independent copy.
             */
            public final com.google.protobuf.MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Builder clone() {
                return copy();
            }

            /**
             * Recomputed on each call: true once expiresAt has been set.
             */
            @Override
            public final boolean isInitialized() {
                return (bitField0 & 1) == 1;
            }

            /**
             * Delegates to parseAndMerge, like the stream mergeFrom below.
             */
            public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            /**
             * Merges stream data into this builder, keeping partial data when a decode error is
             * thrown.
             */
            @Override
            public final Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseAndMerge(input, extensionRegistry);
            }

            @Override
            public final Token getDefaultInstanceForType() {
                return Token.getDefaultInstance();
            }

            /**
             * Typed entry point that delegates to mergeFromToken.
             */
            @Override
            public final Builder mergeFrom(Token other) {
                return mergeFromToken(other);
            }
        }

        @Override
        public final Token getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        /**
         * Returns an empty builder; asBuilder or toBuilder give one filled from this token.
         */
        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }
    }

    /**
     * Marker interface implemented by Token and its Builder.
     */
    public interface TokenOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}
}
