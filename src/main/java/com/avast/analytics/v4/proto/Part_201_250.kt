/*
 * Defines a proto2 message of seven optional scalar fields under sparse tags 202 to 240, with an
 * immutable message class, a mutable Builder and a companion ADAPTER that moves it to and from
 * wire bytes. Decoding reads tags into locals, then builds the message; tags it does not recognise
 * are kept as unknownFields and written back after the known fields on encode. newBuilder and
 * build convert between the two forms, copy changes individual fields, and redact drops only the
 * unknown bytes. The hash code is computed lazily and cached in the base class.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Every field is nullable, and null means absent: such a field is neither written nor counted in
 * size. The tag numbers, not the property names, identify fields on the wire, so changing a tag
 * breaks compatibility with bytes already encoded. declaredName keeps the proto field name
 * Platform where the Kotlin property name differs.
 */
public class Part_201_250(
    @field:WireField(
        tag = 202,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    public val RunInDebug: Long? = null,
    @field:WireField(
        tag = 211,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "Platform",
    )
    @JvmField
    public val com_avast_analytics_v4_proto_Platform: String? = null,
    @field:WireField(
        tag = 232,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    public val HomeNetworkConnected: Long? = null,
    @field:WireField(
        tag = 233,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val ActiveFrame: String? = null,
    @field:WireField(
        tag = 237,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    public val FirstApplicationRunTimestamp: Long? = null,
    @field:WireField(
        tag = 238,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    public val ActualTimestamp: Long? = null,
    @field:WireField(
        tag = 240,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val PreferScreenName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Part_201_250, Part_201_250.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes, so that build() on an untouched builder returns an
     * equal message. A new field must be added here, in Builder, build, copy, equals, hashCode,
     * toString and all four adapter methods.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.runInDebug = RunInDebug
        builder.platform = com_avast_analytics_v4_proto_Platform
        builder.homeNetworkConnected = HomeNetworkConnected
        builder.activeFrame = ActiveFrame
        builder.firstApplicationRunTimestamp = FirstApplicationRunTimestamp
        builder.actualTimestamp = ActualTimestamp
        builder.preferScreenName = PreferScreenName
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Part_201_250) return false
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (RunInDebug != other.RunInDebug) return false
        if (com_avast_analytics_v4_proto_Platform != other.com_avast_analytics_v4_proto_Platform) return false
        if (HomeNetworkConnected != other.HomeNetworkConnected) return false
        if (ActiveFrame != other.ActiveFrame) return false
        if (FirstApplicationRunTimestamp != other.FirstApplicationRunTimestamp) return false
        if (ActualTimestamp != other.ActualTimestamp) return false
        if (PreferScreenName != other.PreferScreenName) return false
        return true
    }

    public override fun hashCode(): Int {
        // A cached value of 0 means not yet computed. A message whose real hash is 0 is therefore
        // recomputed on every call, which is slower but still correct because the fields never
        // change.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field hash, and a null field adds 0. For
            // example, with unknown-field hash h and RunInDebug = 5L, this step gives h*37 + 5.
            result = result * 37 + (RunInDebug?.hashCode() ?: 0)
            result = result * 37 + (com_avast_analytics_v4_proto_Platform?.hashCode() ?: 0)
            result = result * 37 + (HomeNetworkConnected?.hashCode() ?: 0)
            result = result * 37 + (ActiveFrame?.hashCode() ?: 0)
            result = result * 37 + (FirstApplicationRunTimestamp?.hashCode() ?: 0)
            result = result * 37 + (ActualTimestamp?.hashCode() ?: 0)
            result = result * 37 + (PreferScreenName?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, and unknownFields are never printed. An empty message prints as
     * Part_201_250{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (RunInDebug != null)
            result += """RunInDebug=$RunInDebug"""
        if (com_avast_analytics_v4_proto_Platform != null)
            // String values pass through sanitize before they are embedded in the output.
            result += """com_avast_analytics_v4_proto_Platform=${sanitize(com_avast_analytics_v4_proto_Platform)}"""
        if (HomeNetworkConnected != null)
            result += """HomeNetworkConnected=$HomeNetworkConnected"""
        if (ActiveFrame != null)
            result += """ActiveFrame=${sanitize(ActiveFrame)}"""
        if (FirstApplicationRunTimestamp != null)
            result += """FirstApplicationRunTimestamp=$FirstApplicationRunTimestamp"""
        if (ActualTimestamp != null)
            result += """ActualTimestamp=$ActualTimestamp"""
        if (PreferScreenName != null)
            result += """PreferScreenName=${sanitize(PreferScreenName)}"""
        return result.joinToString(prefix = "Part_201_250{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(ActualTimestamp = null) clears only
     * that field and keeps everything else, including unknownFields.
     */
    public fun copy(
        RunInDebug: Long? = this.RunInDebug,
        com_avast_analytics_v4_proto_Platform: String? = this.com_avast_analytics_v4_proto_Platform,
        HomeNetworkConnected: Long? = this.HomeNetworkConnected,
        ActiveFrame: String? = this.ActiveFrame,
        FirstApplicationRunTimestamp: Long? = this.FirstApplicationRunTimestamp,
        ActualTimestamp: Long? = this.ActualTimestamp,
        PreferScreenName: String? = this.PreferScreenName,
        unknownFields: ByteString = this.unknownFields,
    ): Part_201_250 = Part_201_250(RunInDebug, com_avast_analytics_v4_proto_Platform,
            HomeNetworkConnected, ActiveFrame, FirstApplicationRunTimestamp, ActualTimestamp,
            PreferScreenName, unknownFields)

    /**
     * The builder uses camelCase names, and platform feeds the property
     * com_avast_analytics_v4_proto_Platform. Fields left at null stay absent in the built message.
     */
    public class Builder : Message.Builder<Part_201_250, Builder>() {
        @JvmField
        public var runInDebug: Long? = null

        @JvmField
        public var platform: String? = null

        @JvmField
        public var homeNetworkConnected: Long? = null

        @JvmField
        public var activeFrame: String? = null

        @JvmField
        public var firstApplicationRunTimestamp: Long? = null

        @JvmField
        public var actualTimestamp: Long? = null

        @JvmField
        public var preferScreenName: String? = null

        // buildUnknownFields returns the bytes gathered through addUnknownFields, for example
        // those copied in by newBuilder.
        override fun build(): Part_201_250 = Part_201_250(
            RunInDebug = runInDebug,
            com_avast_analytics_v4_proto_Platform = platform,
            HomeNetworkConnected = homeNetworkConnected,
            ActiveFrame = activeFrame,
            FirstApplicationRunTimestamp = firstApplicationRunTimestamp,
            ActualTimestamp = actualTimestamp,
            PreferScreenName = preferScreenName,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested in another message.
         * The type URL names the message when it is packed into an Any, and PROTO_2 gives explicit
         * field presence, which matches the nullable properties.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Part_201_250> = object :
            ProtoAdapter<Part_201_250>(
                FieldEncoding.LENGTH_DELIMITED,
                Part_201_250::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.Part_201_250",
                Syntax.PROTO_2,
                null,
            ) {
            // The total must equal exactly what encode writes, because writers use it for length
            // prefixes. encodedSizeWithTag returns 0 for null. Example: tag 202 with wire type 0
            // gives key 1616, which needs a two-byte varint, so RunInDebug = 1 costs 2 + 1 = 3
            // bytes, while any negative INT64 value takes 10 bytes.
            override fun encodedSize(value: Part_201_250): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(202, value.RunInDebug)
                size += ProtoAdapter.STRING.encodedSizeWithTag(211, value.com_avast_analytics_v4_proto_Platform)
                size += ProtoAdapter.INT64.encodedSizeWithTag(232, value.HomeNetworkConnected)
                size += ProtoAdapter.STRING.encodedSizeWithTag(233, value.ActiveFrame)
                size += ProtoAdapter.INT64.encodedSizeWithTag(237,
                        value.FirstApplicationRunTimestamp)
                size += ProtoAdapter.INT64.encodedSizeWithTag(238, value.ActualTimestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(240, value.PreferScreenName)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: Part_201_250) {
                // Known fields are written in ascending tag order and null ones are skipped. The
                // raw unknown bytes are appended afterwards unchanged.
                ProtoAdapter.INT64.encodeWithTag(writer, 202, value.RunInDebug)
                ProtoAdapter.STRING.encodeWithTag(writer, 211, value.com_avast_analytics_v4_proto_Platform)
                ProtoAdapter.INT64.encodeWithTag(writer, 232, value.HomeNetworkConnected)
                ProtoAdapter.STRING.encodeWithTag(writer, 233, value.ActiveFrame)
                ProtoAdapter.INT64.encodeWithTag(writer, 237,
                        value.FirstApplicationRunTimestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 238, value.ActualTimestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 240, value.PreferScreenName)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Part_201_250 {
                // All locals start at null, so tags missing from the input produce null fields.
                var runInDebug: Long? = null
                var platform: String? = null
                var homeNetworkConnected: Long? = null
                var activeFrame: String? = null
                var firstApplicationRunTimestamp: Long? = null
                var actualTimestamp: Long? = null
                var preferScreenName: String? = null
                // forEachTag reads the message boundaries and returns the bytes collected by
                // readUnknownField. If a tag occurs twice, the later value overwrites the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        202 -> runInDebug = ProtoAdapter.INT64.decode(reader)
                        211 -> platform = ProtoAdapter.STRING.decode(reader)
                        232 -> homeNetworkConnected = ProtoAdapter.INT64.decode(reader)
                        233 -> activeFrame = ProtoAdapter.STRING.decode(reader)
                        237 -> firstApplicationRunTimestamp = ProtoAdapter.INT64.decode(reader)
                        238 -> actualTimestamp = ProtoAdapter.INT64.decode(reader)
                        240 -> preferScreenName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Part_201_250(
                    RunInDebug = runInDebug,
                    com_avast_analytics_v4_proto_Platform = platform,
                    HomeNetworkConnected = homeNetworkConnected,
                    ActiveFrame = activeFrame,
                    FirstApplicationRunTimestamp = firstApplicationRunTimestamp,
                    ActualTimestamp = actualTimestamp,
                    PreferScreenName = preferScreenName,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared, because no field here is marked redacted. All known
            // values survive redaction.
            override fun redact(`value`: Part_201_250): Part_201_250 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialization version id is used when the message is serialized with Java
         * serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
