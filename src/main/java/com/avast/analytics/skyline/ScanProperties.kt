package com.avast.analytics.skyline

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Immutable proto2 message whose six fields are all optional and nullable; null means the field is
 * absent and nothing is written for it. Instances come from the constructor, copy, Builder.build
 * or ADAPTER.decode. unknownFields carries the raw bytes of tags this class does not recognise, so
 * they survive a decode and re-encode round trip.
 */
class ScanProperties(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.skyline.ScanProperties${'$'}HnsScanScope#ADAPTER"
    )
    @JvmField
    val hnsScanScope: HnsScanScope? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.skyline.ScanProperties${'$'}ScanDepth#ADAPTER"
    )
    @JvmField
    val scan_depth: ScanDepth? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.skyline.ScanProperties${'$'}ScanMode#ADAPTER"
    )
    @JvmField
    val scan_mode: ScanMode? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.skyline.ScanProperties${'$'}WindowsScanProperties#ADAPTER"
    )
    @JvmField
    val windows_scan_properties: WindowsScanProperties? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.skyline.ScanProperties${'$'}SmarthomeScanProperties#ADAPTER"
    )
    @JvmField
    val smarthome_scan_properties: SmarthomeScanProperties? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val scan_start_time: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanProperties, ScanProperties.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field into a fresh Builder, mapping the snake_case properties onto the
     * Builder's camelCase ones. It re-adds the unknown-field bytes, so calling build() on the
     * unchanged builder yields a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hnsScanScope = hnsScanScope
        builder.scanDepth = scan_depth
        builder.scanMode = scan_mode
        builder.windowsScanProperties = windows_scan_properties
        builder.smarthomeScanProperties = smarthome_scan_properties
        builder.scanStartTime = scan_start_time
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown-field bytes take part in equality. A message decoded with an unrecognised tag
     * therefore never equals one built from the same known values alone.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScanProperties) return false
        return unknownFields == other.unknownFields &&
                hnsScanScope == other.hnsScanScope &&
                scan_depth == other.scan_depth &&
                scan_mode == other.scan_mode &&
                windows_scan_properties == other.windows_scan_properties &&
                smarthome_scan_properties == other.smarthome_scan_properties &&
                scan_start_time == other.scan_start_time
    }

    /**
     * Computes the hash lazily and caches it in the inherited hashCode field, where 0 means "not
     * computed yet". A hash that really comes out as 0 is recomputed on every call, with the same
     * result. Each step folds in one field as result * 37 + fieldHash, with Int overflow wrapping
     * around, and an absent field contributes 0.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Enum constants hash by their JVM identity, so equal messages holding enum fields can
            // hash differently in separate processes. Compare these hashes only within one run.
            result = result * 37 + (hnsScanScope?.hashCode() ?: 0)
            result = result * 37 + (scan_depth?.hashCode() ?: 0)
            result = result * 37 + (scan_mode?.hashCode() ?: 0)
            result = result * 37 + (windows_scan_properties?.hashCode() ?: 0)
            result = result * 37 + (smarthome_scan_properties?.hashCode() ?: 0)
            // Example: if only scan_start_time = 5 is set and the unknown-field hash is h, the
            // result is h * 37^6 + 5. Long.hashCode(5) is 5, and the five null fields each add 0.
            result = result * 37 + (scan_start_time?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, in tag order, and nested messages print through their own
     * toString. An all-null message prints as ScanProperties{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (hnsScanScope != null) result += """hnsScanScope=$hnsScanScope"""
        if (scan_depth != null) result += """scan_depth=$scan_depth"""
        if (scan_mode != null) result += """scan_mode=$scan_mode"""
        if (windows_scan_properties != null) result += """windows_scan_properties=$windows_scan_properties"""
        if (smarthome_scan_properties != null) result += """smarthome_scan_properties=$smarthome_scan_properties"""
        if (scan_start_time != null) result += """scan_start_time=$scan_start_time"""
        return result.joinToString(prefix = "ScanProperties{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance in which every omitted argument keeps its current value, so copy()
     * with no arguments gives an equal message. Passing null explicitly clears that field. redact
     * passes ByteString.EMPTY here to drop the preserved unknown bytes.
     */
    fun copy(
        hnsScanScope: HnsScanScope? = this.hnsScanScope,
        scan_depth: ScanDepth? = this.scan_depth,
        scan_mode: ScanMode? = this.scan_mode,
        windows_scan_properties: WindowsScanProperties? = this.windows_scan_properties,
        smarthome_scan_properties: SmarthomeScanProperties? = this.smarthome_scan_properties,
        scan_start_time: Long? = this.scan_start_time,
        unknownFields: ByteString = this.unknownFields
    ): ScanProperties = ScanProperties(hnsScanScope, scan_depth, scan_mode, windows_scan_properties,
            smarthome_scan_properties, scan_start_time, unknownFields)

    /**
     * Mutable counterpart filled by newBuilder or by hand. Fields start null and may be set in any
     * order before build(). Only hnsScanScope has the same name as the message property; the
     * others are camelCase here but snake_case on the message.
     */
    class Builder : Message.Builder<ScanProperties, Builder>() {
        @JvmField
        var hnsScanScope: HnsScanScope? = null

        @JvmField
        var scanDepth: ScanDepth? = null

        @JvmField
        var scanMode: ScanMode? = null

        @JvmField
        var windowsScanProperties: WindowsScanProperties? = null

        @JvmField
        var smarthomeScanProperties: SmarthomeScanProperties? = null

        @JvmField
        var scanStartTime: Long? = null

        // Assembles the immutable message from the current field values. buildUnknownFields
        // returns whatever bytes were added through addUnknownFields, which is empty when none
        // were added.
        override fun build(): ScanProperties = ScanProperties(
            hnsScanScope,
            scanDepth,
            scanMode,
            windowsScanProperties,
            smarthomeScanProperties,
            scanStartTime,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * Single shared codec for ScanProperties. The Message base class receives it through the
         * constructor, and it is used for encoding, decoding and redaction. It uses
         * LENGTH_DELIMITED because an embedded message is written as a length-prefixed block of
         * bytes inside its parent.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ScanProperties> = object : ProtoAdapter<ScanProperties>(
            FieldEncoding.LENGTH_DELIMITED,
            ScanProperties::class,
            "type.googleapis.com/ScanProperties",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree exactly with what encode writes, because a parent message takes the
            // length prefix of this message from here. encodedSizeWithTag adds 0 for a null field,
            // and the unknown-field bytes are counted at their stored size.
            public override fun encodedSize(value: ScanProperties): Int {
                var size = value.unknownFields.size
                size += HnsScanScope.ADAPTER.encodedSizeWithTag(1, value.hnsScanScope)
                size += ScanDepth.ADAPTER.encodedSizeWithTag(2, value.scan_depth)
                size += ScanMode.ADAPTER.encodedSizeWithTag(3, value.scan_mode)
                size += WindowsScanProperties.ADAPTER.encodedSizeWithTag(4, value.windows_scan_properties)
                size += SmarthomeScanProperties.ADAPTER.encodedSizeWithTag(5, value.smarthome_scan_properties)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.scan_start_time)
                return size
            }

            // Writes known fields in ascending tag order and skips nulls, then appends the
            // preserved unknown-field bytes. An unknown tag that was decoded between known tags is
            // therefore emitted after all of them on re-encode.
            public override fun encode(writer: ProtoWriter, value: ScanProperties) {
                HnsScanScope.ADAPTER.encodeWithTag(writer, 1, value.hnsScanScope)
                ScanDepth.ADAPTER.encodeWithTag(writer, 2, value.scan_depth)
                ScanMode.ADAPTER.encodeWithTag(writer, 3, value.scan_mode)
                WindowsScanProperties.ADAPTER.encodeWithTag(writer, 4, value.windows_scan_properties)
                SmarthomeScanProperties.ADAPTER.encodeWithTag(writer, 5, value.smarthome_scan_properties)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.scan_start_time)
                writer.writeBytes(value.unknownFields)
            }

            // Builds a copy in which the three nested messages are redacted recursively and the
            // unknown fields are dropped. hnsScanScope, scan_mode and scan_start_time are kept
            // unchanged. A null nested message stays null, because let is skipped for null.
            public override fun redact(value: ScanProperties): ScanProperties = value.copy(
                scan_depth = value.scan_depth?.let(ScanDepth.ADAPTER::redact),
                windows_scan_properties = value.windows_scan_properties?.let(WindowsScanProperties.ADAPTER::redact),
                smarthome_scan_properties = value.smarthome_scan_properties?.let(SmarthomeScanProperties.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )

            // Reads tags until the end of the current message, assigning a local for each known
            // tag. If a tag repeats, the last occurrence wins; this holds for nested messages too,
            // which replace the earlier value rather than merge with it. forEachTag returns the
            // bytes collected for unrecognised tags.
            public override fun decode(reader: ProtoReader): ScanProperties {
                var hnsScanScope: HnsScanScope? = null
                var scanDepth: ScanDepth? = null
                var scanMode: ScanMode? = null
                var windowsScanProperties: WindowsScanProperties? = null
                var smarthomeScanProperties: SmarthomeScanProperties? = null
                var scanStartTime: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number with no matching constant, for example 7, makes the enum
                        // adapter throw. The number is then kept as a VARINT unknown field under
                        // tag 1 while hnsScanScope stays null, so encode writes it back instead of
                        // losing it.
                        1 -> try {
                            hnsScanScope = HnsScanScope.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // No catch is needed for nested messages, because their own decode already
                        // turns unknown enum numbers into unknown fields.
                        2 -> scanDepth = ScanDepth.ADAPTER.decode(reader)
                        3 -> try {
                            // Same handling as tag 1: an unrecognised scan mode number, such as 5,
                            // is preserved under tag 3 and scanMode stays null.
                            scanMode = ScanMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> windowsScanProperties = WindowsScanProperties.ADAPTER.decode(reader)
                        5 -> smarthomeScanProperties = SmarthomeScanProperties.ADAPTER.decode(reader)
                        // INT64 is a plain varint, so a negative start time takes ten bytes on the
                        // wire, while small positive values take only a few bytes.
                        6 -> scanStartTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any tag that never appears leaves its field null. Decoding an empty buffer
                // therefore gives a message equal to ScanProperties().
                return ScanProperties(
                    hnsScanScope = hnsScanScope,
                    scan_depth = scanDepth,
                    scan_mode = scanMode,
                    windows_scan_properties = windowsScanProperties,
                    smarthome_scan_properties = smarthomeScanProperties,
                    scan_start_time = scanStartTime,
                    unknownFields = unknownFields
                )
            }
        }

        /**
         * Fixes the serial version used when instances go through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Scope of a scan. The explicit value, not the ordinal, is what gets encoded, so reordering
     * constants changes nothing on the wire, but renumbering one changes how already-encoded data
     * decodes.
     */
    enum class HnsScanScope(
        override val value: Int
    ) : WireEnum {
        SCOPE_NETWORK_ENVIRONMENT(0),

        SCOPE_GATEWAY(1),

        SCOPE_ALL(2),

        SCOPE_DEVICE(3),

        SCOPE_DHCP_PROBE(4);

        companion object {
            /**
             * Decoding goes through fromValue. When fromValue returns null,
             * EnumConstantNotFoundException is thrown, and the message decoders above catch it.
             * The third argument is the constant numbered 0.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<HnsScanScope> = object : EnumAdapter<HnsScanScope>(
                HnsScanScope::class,
                Syntax.PROTO_2,
                HnsScanScope.SCOPE_NETWORK_ENVIRONMENT
            ) {
                override fun fromValue(value: Int): HnsScanScope? = HnsScanScope.fromValue(value)
            }

            /**
             * Maps wire numbers to constants and returns null outside 0..4 instead of throwing. A
             * new constant also needs a branch here, or it can be encoded but will never decode.
             */
            @JvmStatic
            fun fromValue(value: Int): HnsScanScope? = when (value) {
                0 -> SCOPE_NETWORK_ENVIRONMENT
                1 -> SCOPE_GATEWAY
                2 -> SCOPE_ALL
                3 -> SCOPE_DEVICE
                4 -> SCOPE_DHCP_PROBE
                else -> null
            }
        }
    }

    /**
     * Depth level used by all three ScanDepth fields, with wire numbers 0 through 5. As with the
     * other enums, the number is what is stored, not the position.
     */
    enum class HnsScanDepth(
        override val value: Int
    ) : WireEnum {
        DEPTH_DISCOVER(0),

        DEPTH_IDENTIFY(1),

        DEPTH_MINE(2),

        DEPTH_SCANNONINTRUSIVE(3),

        DEPTH_SCANQUICK(4),

        DEPTH_SCANFULL(5);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<HnsScanDepth> = object : EnumAdapter<HnsScanDepth>(
                HnsScanDepth::class,
                Syntax.PROTO_2,
                HnsScanDepth.DEPTH_DISCOVER
            ) {
                override fun fromValue(value: Int): HnsScanDepth? = HnsScanDepth.fromValue(value)
            }

            /**
             * Returns null for any number outside 0..5, which leads the adapter to raise
             * EnumConstantNotFoundException.
             */
            @JvmStatic
            fun fromValue(value: Int): HnsScanDepth? = when (value) {
                0 -> DEPTH_DISCOVER
                1 -> DEPTH_IDENTIFY
                2 -> DEPTH_MINE
                3 -> DEPTH_SCANNONINTRUSIVE
                4 -> DEPTH_SCANQUICK
                5 -> DEPTH_SCANFULL
                else -> null
            }
        }
    }

    /**
     * Nested message that holds one HnsScanDepth for each of gateway, self and others. The three
     * are independent and may each be null. It is reached from ScanProperties tag 2, and
     * ScanProperties.redact sends it through this class's adapter.
     */
    class ScanDepth(
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.skyline.ScanProperties${'$'}HnsScanDepth#ADAPTER"
        )
        @JvmField
        val gateway: HnsScanDepth? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.skyline.ScanProperties${'$'}HnsScanDepth#ADAPTER"
        )
        @JvmField
        val self: HnsScanDepth? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.skyline.ScanProperties${'$'}HnsScanDepth#ADAPTER"
        )
        @JvmField
        val others: HnsScanDepth? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ScanDepth, ScanDepth.Builder>(ADAPTER, unknownFields) {
        /**
         * Same pattern as ScanProperties.newBuilder. Here the Builder's property names match the
         * message's, so each field copies straight across.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.gateway = gateway
            builder.self = self
            builder.others = others
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Example: a ScanDepth decoded from gateway number 9 has gateway null but carries that
         * number as unknown bytes. It is therefore not equal to an empty ScanDepth, although every
         * known field is null in both.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ScanDepth) return false
            return unknownFields == other.unknownFields &&
                    gateway == other.gateway &&
                    self == other.self &&
                    others == other.others
        }

        /**
         * Same lazy, cached 37-multiplier scheme as ScanProperties.hashCode, folding in the three
         * depth fields after the unknown-field hash.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (gateway?.hashCode() ?: 0)
                result = result * 37 + (self?.hashCode() ?: 0)
                result = result * 37 + (others?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Omits null depths, so a message with only self set prints as ScanDepth{self=...}.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (gateway != null) result += """gateway=$gateway"""
            if (self != null) result += """self=$self"""
            if (others != null) result += """others=$others"""
            return result.joinToString(prefix = "ScanDepth{", separator = ", ", postfix = "}")
        }

        /**
         * Omitted arguments keep the current values; an explicit null clears one depth.
         */
        fun copy(
            gateway: HnsScanDepth? = this.gateway,
            self: HnsScanDepth? = this.self,
            others: HnsScanDepth? = this.others,
            unknownFields: ByteString = this.unknownFields
        ): ScanDepth = ScanDepth(gateway, self, others, unknownFields)

        /**
         * Mutable builder whose fields start null. build() may be called with none of them set.
         */
        class Builder : Message.Builder<ScanDepth, Builder>() {
            @JvmField
            var gateway: HnsScanDepth? = null

            @JvmField
            var self: HnsScanDepth? = null

            @JvmField
            var others: HnsScanDepth? = null

            // Passes the accumulated unknown bytes through, so depths that were unrecognised while
            // decoding are carried into the built message.
            override fun build(): ScanDepth = ScanDepth(
                gateway,
                self,
                others,
                buildUnknownFields()
            )
        }

        companion object {
            /**
             * Codec for ScanDepth, length-delimited because it is always embedded inside
             * ScanProperties.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ScanDepth> = object : ProtoAdapter<ScanDepth>(
                FieldEncoding.LENGTH_DELIMITED,
                ScanDepth::class,
                "type.googleapis.com/ScanProperties.ScanDepth",
                Syntax.PROTO_2,
                null
            ) {
                // Each depth costs a one-byte tag plus its varint value when present. encode must
                // stay consistent with this sum.
                public override fun encodedSize(value: ScanDepth): Int {
                    var size = value.unknownFields.size
                    size += HnsScanDepth.ADAPTER.encodedSizeWithTag(1, value.gateway)
                    size += HnsScanDepth.ADAPTER.encodedSizeWithTag(2, value.self)
                    size += HnsScanDepth.ADAPTER.encodedSizeWithTag(3, value.others)
                    return size
                }

                // Writes gateway, self and others in tag order, skipping nulls, followed by the
                // preserved unknown bytes.
                public override fun encode(writer: ProtoWriter, value: ScanDepth) {
                    HnsScanDepth.ADAPTER.encodeWithTag(writer, 1, value.gateway)
                    HnsScanDepth.ADAPTER.encodeWithTag(writer, 2, value.self)
                    HnsScanDepth.ADAPTER.encodeWithTag(writer, 3, value.others)
                    writer.writeBytes(value.unknownFields)
                }

                // Keeps all three depth values and drops only the unknown-field bytes.
                public override fun redact(value: ScanDepth): ScanDepth = value.copy(
                    unknownFields = ByteString.EMPTY
                )

                // All three fields are enums, so each tag branch guards against numbers that have
                // no constant.
                public override fun decode(reader: ProtoReader): ScanDepth {
                    var gateway: HnsScanDepth? = null
                    var self: HnsScanDepth? = null
                    var others: HnsScanDepth? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An unrecognised depth number, for example 9, is stored as a VARINT
                            // unknown field under its own tag, and the field stays null. The same
                            // applies to tags 2 and 3 below.
                            1 -> try {
                                gateway = HnsScanDepth.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> try {
                                self = HnsScanDepth.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> try {
                                others = HnsScanDepth.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Depths whose tags are absent, or whose numbers were unrecognised, come out
                    // null.
                    return ScanDepth(
                        gateway = gateway,
                        self = self,
                        others = others,
                        unknownFields = unknownFields
                    )
                }
            }

            /**
             * Fixes the serial version used when ScanDepth goes through Java serialization.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Mode of a scan, encoded by its explicit value 0..2.
     */
    enum class ScanMode(
        override val value: Int
    ) : WireEnum {
        MODE_DEEPEN(0),

        MODE_RESCAN(1),

        MODE_ENHANCE(2);

        companion object {
            /**
             * Enum codec built on fromValue; the constant numbered 0 is passed as the third
             * argument.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ScanMode> = object : EnumAdapter<ScanMode>(
                ScanMode::class,
                Syntax.PROTO_2,
                ScanMode.MODE_DEEPEN
            ) {
                override fun fromValue(value: Int): ScanMode? = ScanMode.fromValue(value)
            }

            /**
             * Returns null for numbers other than 0, 1 and 2.
             */
            @JvmStatic
            fun fromValue(value: Int): ScanMode? = when (value) {
                0 -> MODE_DEEPEN
                1 -> MODE_RESCAN
                2 -> MODE_ENHANCE
                else -> null
            }
        }
    }

    /**
     * Optional Windows details of a scan. Known tags start at 2, so a tag-1 entry in incoming data
     * goes to unknownFields and is re-emitted unchanged.
     */
    class WindowsScanProperties(
        @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.skyline.ScanProperties${'$'}WindowsScanProperties${'$'}WinScanStartType#ADAPTER"
        )
        @JvmField
        val start_type: WinScanStartType? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val start_type_details: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        val trigger_delay_ms: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<WindowsScanProperties, WindowsScanProperties.Builder>(ADAPTER, unknownFields) {
        /**
         * Maps the snake_case message properties onto the Builder's camelCase fields and carries
         * the unknown bytes across.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.startType = start_type
            builder.startTypeDetails = start_type_details
            builder.triggerDelayMs = trigger_delay_ms
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Compares unknown bytes first, then the start type, the details text and the delay.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is WindowsScanProperties) return false
            return unknownFields == other.unknownFields &&
                    start_type == other.start_type &&
                    start_type_details == other.start_type_details &&
                    trigger_delay_ms == other.trigger_delay_ms
        }

        /**
         * Same cached hashing scheme; the string and Int fields use their value hashes, while
         * start_type uses the enum identity hash.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (start_type?.hashCode() ?: 0)
                result = result * 37 + (start_type_details?.hashCode() ?: 0)
                result = result * 37 + (trigger_delay_ms?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Only fields that are present are printed, in tag order.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (start_type != null) result += """start_type=$start_type"""
            // sanitize escapes characters such as commas and braces, so free text in the details
            // cannot be mistaken for the separators of the printed form.
            if (start_type_details != null) result += """start_type_details=${sanitize(start_type_details)}"""
            if (trigger_delay_ms != null) result += """trigger_delay_ms=$trigger_delay_ms"""
            return result.joinToString(prefix = "WindowsScanProperties{", separator = ", ", postfix = "}")
        }

        /**
         * Omitted arguments keep the current values; explicit nulls clear fields.
         */
        fun copy(
            start_type: WinScanStartType? = this.start_type,
            start_type_details: String? = this.start_type_details,
            trigger_delay_ms: Int? = this.trigger_delay_ms,
            unknownFields: ByteString = this.unknownFields
        ): WindowsScanProperties = WindowsScanProperties(start_type, start_type_details, trigger_delay_ms,
                unknownFields)

        /**
         * Mutable builder with camelCase names. startTypeDetails, for example, maps to
         * start_type_details on the message.
         */
        class Builder : Message.Builder<WindowsScanProperties, Builder>() {
            @JvmField
            var startType: WinScanStartType? = null

            @JvmField
            var startTypeDetails: String? = null

            @JvmField
            var triggerDelayMs: Int? = null

            override fun build(): WindowsScanProperties = WindowsScanProperties(
                startType,
                startTypeDetails,
                triggerDelayMs,
                buildUnknownFields()
            )
        }

        /**
         * UNKNOWN (0) is a real constant and round-trips as such. A number that has no constant
         * instead becomes a null start_type plus unknown bytes.
         */
        enum class WinScanStartType(
            override val value: Int
        ) : WireEnum {
            UNKNOWN(0),

            USER_TRIGGERED(1),

            NETWORK_EVENT(2),

            TIME_SCHEDULED(3);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<WinScanStartType> = object : EnumAdapter<WinScanStartType>(
                    WinScanStartType::class,
                    Syntax.PROTO_2,
                    WinScanStartType.UNKNOWN
                ) {
                    override fun fromValue(value: Int): WinScanStartType? = WinScanStartType.fromValue(value)
                }

                /**
                 * Returns null for numbers outside 0..3.
                 */
                @JvmStatic
                fun fromValue(value: Int): WinScanStartType? = when (value) {
                    0 -> UNKNOWN
                    1 -> USER_TRIGGERED
                    2 -> NETWORK_EVENT
                    3 -> TIME_SCHEDULED
                    else -> null
                }
            }
        }

        companion object {
            /**
             * Codec for WindowsScanProperties, length-delimited because it is embedded at tag 4 of
             * ScanProperties.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<WindowsScanProperties> = object : ProtoAdapter<WindowsScanProperties>(
                FieldEncoding.LENGTH_DELIMITED,
                WindowsScanProperties::class,
                "type.googleapis.com/ScanProperties.WindowsScanProperties",
                Syntax.PROTO_2,
                null
            ) {
                // The string costs a tag, a length varint and its UTF-8 bytes, so the size grows
                // with the text. encode must produce exactly this count.
                public override fun encodedSize(value: WindowsScanProperties): Int {
                    var size = value.unknownFields.size
                    size += WinScanStartType.ADAPTER.encodedSizeWithTag(2, value.start_type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.start_type_details)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.trigger_delay_ms)
                    return size
                }

                // Writes tags 2, 3 and 4 in order, skipping nulls, and then the preserved unknown
                // bytes.
                public override fun encode(writer: ProtoWriter, value: WindowsScanProperties) {
                    WinScanStartType.ADAPTER.encodeWithTag(writer, 2, value.start_type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.start_type_details)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.trigger_delay_ms)
                    writer.writeBytes(value.unknownFields)
                }

                // Keeps start_type_details and the delay as they are and drops only the unknown
                // bytes.
                public override fun redact(value: WindowsScanProperties): WindowsScanProperties = value.copy(
                    unknownFields = ByteString.EMPTY
                )

                // Tag 2 is the only enum here, so it alone needs the unknown-constant guard.
                public override fun decode(reader: ProtoReader): WindowsScanProperties {
                    var startType: WinScanStartType? = null
                    var startTypeDetails: String? = null
                    var triggerDelayMs: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An unrecognised start type number is kept under tag 2 as a VARINT
                            // unknown field, and startType stays null.
                            2 -> try {
                                startType = WinScanStartType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // The string is read as UTF-8 text; a repeated tag 3 overwrites the
                            // earlier text.
                            3 -> startTypeDetails = ProtoAdapter.STRING.decode(reader)
                            // UINT32 is held in a signed Int, so values above 2147483647 show up
                            // as negatives. For example, 3000000000 reads as -1294967296.
                            4 -> triggerDelayMs = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Fields whose tags are absent come out null.
                    return WindowsScanProperties(
                        start_type = startType,
                        start_type_details = startTypeDetails,
                        trigger_delay_ms = triggerDelayMs,
                        unknownFields = unknownFields
                    )
                }
            }

            /**
             * Fixes the serial version used for Java serialization of this message.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Smart-home details of a scan, holding a single optional start type and reached from
     * ScanProperties tag 5.
     */
    class SmarthomeScanProperties(
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.skyline.ScanProperties${'$'}SmarthomeScanProperties${'$'}HnsScanSmhStartType#ADAPTER"
        )
        @JvmField
        val start_type: HnsScanSmhStartType? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SmarthomeScanProperties, SmarthomeScanProperties.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the one field and the unknown bytes, so building the unchanged builder gives an
         * equal message.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.startType = start_type
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Equal only when the unknown bytes and start_type both match.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SmarthomeScanProperties) return false
            return unknownFields == other.unknownFields &&
                    start_type == other.start_type
        }

        /**
         * Cached hash made from the unknown-field hash and start_type, using the same 37
         * multiplier.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (start_type?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints SmarthomeScanProperties{} when start_type is null.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (start_type != null) result += """start_type=$start_type"""
            return result.joinToString(prefix = "SmarthomeScanProperties{", separator = ", ", postfix = "}")
        }

        /**
         * Omitted arguments keep the current value; passing null clears start_type.
         */
        fun copy(start_type: HnsScanSmhStartType? = this.start_type, unknownFields: ByteString = this.unknownFields):
                SmarthomeScanProperties = SmarthomeScanProperties(start_type, unknownFields)

        /**
         * Single-field builder; startType starts null.
         */
        class Builder : Message.Builder<SmarthomeScanProperties, Builder>() {
            @JvmField
            var startType: HnsScanSmhStartType? = null

            override fun build(): SmarthomeScanProperties = SmarthomeScanProperties(
                startType,
                buildUnknownFields()
            )
        }

        /**
         * Constant names here are CamelCase rather than upper case, and are used as they stand.
         * ScheduledFull is 0 and NewDevice is 1.
         */
        enum class HnsScanSmhStartType(
            override val value: Int
        ) : WireEnum {
            ScheduledFull(0),

            NewDevice(1);

            companion object {
                /**
                 * Enum codec whose decode goes through fromValue; ScheduledFull, the 0 constant,
                 * is passed as the third argument.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<HnsScanSmhStartType> = object : EnumAdapter<HnsScanSmhStartType>(
                    HnsScanSmhStartType::class,
                    Syntax.PROTO_2,
                    HnsScanSmhStartType.ScheduledFull
                ) {
                    override fun fromValue(value: Int): HnsScanSmhStartType? = HnsScanSmhStartType.fromValue(value)
                }

                /**
                 * Returns null for any number other than 0 or 1.
                 */
                @JvmStatic
                fun fromValue(value: Int): HnsScanSmhStartType? = when (value) {
                    0 -> ScheduledFull
                    1 -> NewDevice
                    else -> null
                }
            }
        }

        companion object {
            /**
             * Codec for SmarthomeScanProperties, length-delimited because it is embedded inside
             * ScanProperties.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SmarthomeScanProperties> = object : ProtoAdapter<SmarthomeScanProperties>(
                FieldEncoding.LENGTH_DELIMITED,
                SmarthomeScanProperties::class,
                "type.googleapis.com/ScanProperties.SmarthomeScanProperties",
                Syntax.PROTO_2,
                null
            ) {
                // Zero plus the unknown bytes when start_type is null; otherwise it adds a
                // one-byte tag and the varint value.
                public override fun encodedSize(value: SmarthomeScanProperties): Int {
                    var size = value.unknownFields.size
                    size += HnsScanSmhStartType.ADAPTER.encodedSizeWithTag(1, value.start_type)
                    return size
                }

                // Writes the start type first, then any preserved unknown bytes.
                public override fun encode(writer: ProtoWriter, value: SmarthomeScanProperties) {
                    HnsScanSmhStartType.ADAPTER.encodeWithTag(writer, 1, value.start_type)
                    writer.writeBytes(value.unknownFields)
                }

                // Keeps start_type and drops only the unknown bytes.
                public override fun redact(value: SmarthomeScanProperties): SmarthomeScanProperties = value.copy(
                    unknownFields = ByteString.EMPTY
                )

                // Reads until the message ends; unrecognised tags are collected into the returned
                // unknown bytes.
                public override fun decode(reader: ProtoReader): SmarthomeScanProperties {
                    var startType: HnsScanSmhStartType? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A start type number with no constant, for example 2, is kept under
                            // tag 1 as a VARINT unknown field, and startType stays null.
                            1 -> try {
                                startType = HnsScanSmhStartType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // An empty input yields a message equal to SmarthomeScanProperties().
                    return SmarthomeScanProperties(
                        start_type = startType,
                        unknownFields = unknownFields
                    )
                }
            }

            /**
             * Fixes the serial version used for Java serialization of this message.
             */
            private const val serialVersionUID: Long = 0L
        }
    }
}
