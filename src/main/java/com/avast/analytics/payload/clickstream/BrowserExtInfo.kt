/*
 * Holds an immutable proto2 message with eight optional fields, and converts it to and from
 * protobuf wire bytes. Instances come from the constructor, copy or the Builder, and newBuilder
 * seeds a Builder with the current values so edits round-trip. The companion ADAPTER does the
 * serialization: encodedSize and encode walk tags 1 to 8 and then add the preserved unknown bytes,
 * while decode reads tags in any order into locals and builds the message at the end. Unrecognized
 * tags and enum numbers with no constant are kept in unknownFields rather than dropped, so
 * re-encoding writes them back out.
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, where null means absent: encode skips it and
 * toString leaves it out. unknownFields carries bytes this class can't interpret.
 */
class BrowserExtInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.clickstream.ExtensionType#ADAPTER"
    )
    @JvmField
    val extensionType: ExtensionType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#SINT32"
    )
    @JvmField
    val extensionVersion: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.clickstream.BrowserType#ADAPTER"
    )
    @JvmField
    val browserType: BrowserType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val browserVersion: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.payload.clickstream.OS#ADAPTER"
    )
    @JvmField
    val os: OS? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val osVersion: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#SINT32"
    )
    @JvmField
    val dataVersion: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val avVersion: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BrowserExtInfo, BrowserExtInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so build() on an unchanged
     * builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.extensionType = extensionType
        it.extensionVersion = extensionVersion
        it.browserType = browserType
        it.browserVersion = browserVersion
        it.os = os
        it.osVersion = osVersion
        it.dataVersion = dataVersion
        it.avVersion = avVersion
        it.addUnknownFields(unknownFields)
    }

    /**
     * Each parameter defaults to the current value, so copy(os = null) changes only os;
     * unknownFields is carried over unless given, which redact relies on to clear it.
     */
    fun copy(
        extensionType: ExtensionType? = this.extensionType,
        extensionVersion: Int? = this.extensionVersion,
        browserType: BrowserType? = this.browserType,
        browserVersion: String? = this.browserVersion,
        os: OS? = this.os,
        osVersion: String? = this.osVersion,
        dataVersion: Int? = this.dataVersion,
        avVersion: String? = this.avVersion,
        unknownFields: ByteString = this.unknownFields
    ): BrowserExtInfo = BrowserExtInfo(extensionType, extensionVersion, browserType, browserVersion,
        os, osVersion, dataVersion, avVersion, unknownFields)

    /**
     * unknownFields takes part in equality, so two messages with identical known fields but
     * different preserved bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BrowserExtInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (extensionType != other.extensionType) return false
        if (extensionVersion != other.extensionVersion) return false
        if (browserType != other.browserType) return false
        if (browserVersion != other.browserVersion) return false
        if (os != other.os) return false
        if (osVersion != other.osVersion) return false
        if (dataVersion != other.dataVersion) return false
        if (avVersion != other.avVersion) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning "not computed yet", and
     * every field is immutable, so the cache stays valid. Each step is result * 37 + fieldHash
     * with null counting as 0, so the order of fields changes the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (extensionType?.hashCode() ?: 0)
            result = result * 37 + (extensionVersion?.hashCode() ?: 0)
            result = result * 37 + (browserType?.hashCode() ?: 0)
            result = result * 37 + (browserVersion?.hashCode() ?: 0)
            result = result * 37 + (os?.hashCode() ?: 0)
            result = result * 37 + (osVersion?.hashCode() ?: 0)
            result = result * 37 + (dataVersion?.hashCode() ?: 0)
            result = result * 37 + (avVersion?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields and passes strings through sanitize; e.g. only dataVersion = 3
     * set gives "BrowserExtInfo{dataVersion=3}". unknownFields is never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (extensionType != null) result += """extensionType=$extensionType"""
        if (extensionVersion != null) result += """extensionVersion=$extensionVersion"""
        if (browserType != null) result += """browserType=$browserType"""
        if (browserVersion != null) result += """browserVersion=${sanitize(browserVersion)}"""
        if (os != null) result += """os=$os"""
        if (osVersion != null) result += """osVersion=${sanitize(osVersion)}"""
        if (dataVersion != null) result += """dataVersion=$dataVersion"""
        if (avVersion != null) result += """avVersion=${sanitize(avVersion)}"""
        return result.joinToString(prefix = "BrowserExtInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart whose public fields Java callers can assign directly; unknown bytes
     * added through the base builder are gathered by buildUnknownFields in build().
     */
    class Builder : Message.Builder<BrowserExtInfo, Builder>() {
        @JvmField
        var extensionType: ExtensionType? = null

        @JvmField
        var extensionVersion: Int? = null

        @JvmField
        var browserType: BrowserType? = null

        @JvmField
        var browserVersion: String? = null

        @JvmField
        var os: OS? = null

        @JvmField
        var osVersion: String? = null

        @JvmField
        var dataVersion: Int? = null

        @JvmField
        var avVersion: String? = null

        /**
         * No field is required, so build() accepts any mix of nulls and never fails.
         */
        override fun build(): BrowserExtInfo = BrowserExtInfo(
            extensionType = extensionType,
            extensionVersion = extensionVersion,
            browserType = browserType,
            browserVersion = browserVersion,
            os = os,
            osVersion = osVersion,
            dataVersion = dataVersion,
            avVersion = avVersion,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED because the message is embedded as a byte block when nested; the type
         * URL names it for Any-style packing.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BrowserExtInfo> =
            object : ProtoAdapter<BrowserExtInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                BrowserExtInfo::class, 
                "type.googleapis.com/com.avast.analytics.payload.clickstream.BrowserExtInfo", 
                Syntax.PROTO_2, 
                null
            ) {
                // Must match exactly what encode writes, or length prefixes of enclosing messages
                // go wrong; encodedSizeWithTag gives 0 for a null value, so absent fields add
                // nothing.
                override fun encodedSize(value: BrowserExtInfo): Int {
                    var size = value.unknownFields.size
                    size += ExtensionType.ADAPTER.encodedSizeWithTag(1, value.extensionType)
                    size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.extensionVersion)
                    size += BrowserType.ADAPTER.encodedSizeWithTag(3, value.browserType)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.browserVersion)
                    size += OS.ADAPTER.encodedSizeWithTag(5, value.os)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.osVersion)
                    size += ProtoAdapter.SINT32.encodedSizeWithTag(7, value.dataVersion)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.avVersion)
                    return size
                }

                // Writes present fields in ascending tag order, skipping nulls, then appends the
                // preserved unknown bytes verbatim.
                override fun encode(writer: ProtoWriter, value: BrowserExtInfo) {
                    ExtensionType.ADAPTER.encodeWithTag(writer, 1, value.extensionType)
                    ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.extensionVersion)
                    BrowserType.ADAPTER.encodeWithTag(writer, 3, value.browserType)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.browserVersion)
                    OS.ADAPTER.encodeWithTag(writer, 5, value.os)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.osVersion)
                    ProtoAdapter.SINT32.encodeWithTag(writer, 7, value.dataVersion)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.avVersion)
                    writer.writeBytes(value.unknownFields)
                }

                // Locals start null so tags missing from the input stay absent; if a tag repeats,
                // the last value read wins.
                override fun decode(reader: ProtoReader): BrowserExtInfo {
                    var extensionType: ExtensionType? = null
                    var extensionVersion: Int? = null
                    var browserType: BrowserType? = null
                    var browserVersion: String? = null
                    var os: OS? = null
                    var osVersion: String? = null
                    var dataVersion: Int? = null
                    var avVersion: String? = null
                    // forEachTag returns the bytes collected by addUnknownField and
                    // readUnknownField during the loop.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number with no constant raises
                            // EnumConstantNotFoundException; its raw value is stored as a varint
                            // unknown field under the same tag, so e.g. browserType 99 decodes to
                            // browserType = null plus tag 3 = 99 in unknownFields, and is
                            // re-emitted on encode.
                            1 -> try {
                                extensionType = ExtensionType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // SINT32 uses zigzag encoding, so small negatives stay short: -1 is
                            // written as 1 and 1 as 2.
                            2 -> extensionVersion = ProtoAdapter.SINT32.decode(reader)
                            3 -> try {
                                browserType = BrowserType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            4 -> browserVersion = ProtoAdapter.STRING.decode(reader)
                            5 -> try {
                                os = OS.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            6 -> osVersion = ProtoAdapter.STRING.decode(reader)
                            7 -> dataVersion = ProtoAdapter.SINT32.decode(reader)
                            8 -> avVersion = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return BrowserExtInfo(
                        extensionType = extensionType,
                        extensionVersion = extensionVersion,
                        browserType = browserType,
                        browserVersion = browserVersion,
                        os = os,
                        osVersion = osVersion,
                        dataVersion = dataVersion,
                        avVersion = avVersion,
                        unknownFields = unknownFields
                    )
                }

                // Keeps every known field and drops only the preserved unknown bytes.
                override fun redact(value: BrowserExtInfo): BrowserExtInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
