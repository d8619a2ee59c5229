/*
 * Represents one detailed file hit as an immutable Wire proto2 message with five optional fields
 * on tags 1 to 5: a byte string, a scanner value and three nested detail messages. The companion
 * ADAPTER does all binary work. encodedSize and encode walk the fields in tag order and append the
 * preserved unknown bytes last, while decode accepts tags in any order and rebuilds the message.
 * newBuilder and Builder.build convert to and from a mutable form and carry unknown fields across,
 * and copy replaces fields without a builder.
 */
package com.avast.viruslab.scavenger.filehits

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Every field defaults to null, meaning absent on the wire, and unknownFields defaults to empty,
 * so a no-argument call gives an empty message.
 */
class DetailedFileHit(
    sha256: ByteString? = null,
    scanner: Scanner? = null,
    avast_hit_details: AvastFileHitDetails? = null,
    other_hit_details: OtherAvScannerFileHitDetails? = null,
    yara_hit_details: YaraFileHitsDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DetailedFileHit, DetailedFileHit.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 here must stay in step with the numbers used in encodedSize, encode and decode below,
     * or the annotation and the adapter will disagree.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val sha256: ByteString? = sha256

    @field:WireField(
        tag = 2,
        adapter = "com.avast.viruslab.scavenger.filehits.Scanner#ADAPTER"
    )
    @JvmField
    val scanner: Scanner? = scanner

    @field:WireField(
        tag = 3,
        adapter = "com.avast.viruslab.scavenger.filehits.AvastFileHitDetails#ADAPTER"
    )
    @JvmField
    val avast_hit_details: AvastFileHitDetails? = avast_hit_details

    @field:WireField(
        tag = 4,
        adapter = "com.avast.viruslab.scavenger.filehits.OtherAvScannerFileHitDetails#ADAPTER"
    )
    @JvmField
    val other_hit_details: OtherAvScannerFileHitDetails? = other_hit_details

    @field:WireField(
        tag = 5,
        adapter = "com.avast.viruslab.scavenger.filehits.YaraFileHitsDetails#ADAPTER"
    )
    @JvmField
    val yara_hit_details: YaraFileHitsDetails? = yara_hit_details

    /**
     * Message fields use snake_case and Builder fields use camelCase, so each one is mapped by
     * hand; adding the unknown fields lets build() reproduce them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sha256 = sha256
        builder.scanner = scanner
        builder.avastHitDetails = avast_hit_details
        builder.otherHitDetails = other_hit_details
        builder.yaraHitDetails = yara_hit_details
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DetailedFileHit) return false
        // Unknown fields are compared too, so two hits with equal known fields but different
        // preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (sha256 != other.sha256) return false
        if (scanner != other.scanner) return false
        if (avast_hit_details != other.avast_hit_details) return false
        if (other_hit_details != other.other_hit_details) return false
        if (yara_hit_details != other.yara_hit_details) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in super.hashCode, with 0 meaning not yet computed; if the mix
        // itself comes out as 0 it is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding, so with hashes u, a, b the start is
            // (u*37+a)*37+b; a null field adds 0 but still shifts the earlier terms, so field
            // order matters.
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (scanner?.hashCode() ?: 0)
            result = result * 37 + (avast_hit_details?.hashCode() ?: 0)
            result = result * 37 + (other_hit_details?.hashCode() ?: 0)
            result = result * 37 + (yara_hit_details?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so a hit with only scanner set prints as
        // DetailedFileHit{scanner=...}, and unknown fields never appear.
        val result = mutableListOf<String>()
        if (sha256 != null) result += """sha256=$sha256"""
        if (scanner != null) result += """scanner=$scanner"""
        if (avast_hit_details != null) result += """avast_hit_details=$avast_hit_details"""
        if (other_hit_details != null) result += """other_hit_details=$other_hit_details"""
        if (yara_hit_details != null) result += """yara_hit_details=$yara_hit_details"""
        return result.joinToString(prefix = "DetailedFileHit{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(scanner = s) changes only scanner and
     * keeps unknownFields.
     */
    fun copy(
        sha256: ByteString? = this.sha256,
        scanner: Scanner? = this.scanner,
        avast_hit_details: AvastFileHitDetails? = this.avast_hit_details,
        other_hit_details: OtherAvScannerFileHitDetails? = this.other_hit_details,
        yara_hit_details: YaraFileHitsDetails? = this.yara_hit_details,
        unknownFields: ByteString = this.unknownFields
    ): DetailedFileHit = DetailedFileHit(sha256, scanner, avast_hit_details, other_hit_details,
            yara_hit_details, unknownFields)

    class Builder : Message.Builder<DetailedFileHit, Builder>() {
        @JvmField
        var sha256: ByteString? = null

        @JvmField
        var scanner: Scanner? = null

        @JvmField
        var avastHitDetails: AvastFileHitDetails? = null

        @JvmField
        var otherHitDetails: OtherAvScannerFileHitDetails? = null

        @JvmField
        var yaraHitDetails: YaraFileHitsDetails? = null

        // buildUnknownFields returns whatever newBuilder or other callers added, so a
        // newBuilder().build() round trip keeps unknown fields.
        override fun build(): DetailedFileHit = DetailedFileHit(
            sha256 = sha256,
            scanner = scanner,
            avast_hit_details = avastHitDetails,
            other_hit_details = otherHitDetails,
            yara_hit_details = yaraHitDetails,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested in another, and the
         * type URL names it when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DetailedFileHit> = object : ProtoAdapter<DetailedFileHit>(
          FieldEncoding.LENGTH_DELIMITED, 
          DetailedFileHit::class, 
          "type.googleapis.com/com.avast.viruslab.scavenger.filehits.DetailedFileHit", 
          Syntax.PROTO_2, 
          null
        ) {
            override fun encodedSize(value: DetailedFileHit): Int {
                // Starts from the unknown byte count; encodedSizeWithTag gives 0 for a null value,
                // so absent fields add nothing, and the total must equal what encode writes.
                var size = value.unknownFields.size
                size += BYTES.encodedSizeWithTag(1, value.sha256)
                size += Scanner.ADAPTER.encodedSizeWithTag(2, value.scanner)
                size += AvastFileHitDetails.ADAPTER.encodedSizeWithTag(3, value.avast_hit_details)
                size += OtherAvScannerFileHitDetails.ADAPTER.encodedSizeWithTag(4, value.other_hit_details)
                size += YaraFileHitsDetails.ADAPTER.encodedSizeWithTag(5, value.yara_hit_details)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DetailedFileHit) {
                BYTES.encodeWithTag(writer, 1, value.sha256)
                Scanner.ADAPTER.encodeWithTag(writer, 2, value.scanner)
                AvastFileHitDetails.ADAPTER.encodeWithTag(writer, 3, value.avast_hit_details)
                OtherAvScannerFileHitDetails.ADAPTER.encodeWithTag(writer, 4, value.other_hit_details)
                YaraFileHitsDetails.ADAPTER.encodeWithTag(writer, 5, value.yara_hit_details)
                // Unknown fields always go after the known ones, so after a decode and encode they
                // may sit in a different place than in the input.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DetailedFileHit {
                var sha256: ByteString? = null
                var scanner: Scanner? = null
                var avast_hit_details: AvastFileHitDetails? = null
                var other_hit_details: OtherAvScannerFileHitDetails? = null
                var yara_hit_details: YaraFileHitsDetails? = null
        // forEachTag reads to the end of the message and returns the bytes recorded through
        // readUnknownField or addUnknownField; if a tag appears twice, the later value replaces
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha256 = BYTES.decode(reader)
            // An unrecognized scanner number throws EnumConstantNotFoundException, so it is kept
            // as an unknown varint on tag 2 instead, scanner stays null, and re-encoding still
            // writes the number.
            2 -> try {
              scanner = Scanner.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> avast_hit_details = AvastFileHitDetails.ADAPTER.decode(reader)
            4 -> other_hit_details = OtherAvScannerFileHitDetails.ADAPTER.decode(reader)
            5 -> yara_hit_details = YaraFileHitsDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
                return DetailedFileHit(
                    sha256 = sha256,
                    scanner = scanner,
                    avast_hit_details = avast_hit_details,
                    other_hit_details = other_hit_details,
                    yara_hit_details = yara_hit_details,
                    unknownFields = unknownFields
                )
            }

            // sha256 and scanner are kept as they are, each present nested detail is redacted by
            // its own adapter, and unknown fields are dropped.
            override fun redact(value: DetailedFileHit): DetailedFileHit = value.copy(
                avast_hit_details = value.avast_hit_details?.let(AvastFileHitDetails.ADAPTER::redact),
                other_hit_details = value.other_hit_details?.let(OtherAvScannerFileHitDetails.ADAPTER::redact),
                yara_hit_details = value.yara_hit_details?.let(YaraFileHitsDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
