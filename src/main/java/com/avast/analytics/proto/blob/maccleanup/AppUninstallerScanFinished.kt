/*
 * An immutable proto2 message with eleven optional fields: a nested ProductInfo, a session string,
 * a fixed-width app count and total size, five double timings, and two flags. Values flow in
 * through Builder.build(), copy() or ADAPTER.decode(), and go out through ADAPTER.encode(). The
 * encoder writes known tags in ascending order and then replays any unrecognized bytes kept in
 * unknownFields, so fields from a newer schema survive a decode and re-encode. Adding a field
 * means updating the constructor, newBuilder, equals, hashCode, toString, copy, the Builder and
 * all four adapter methods together.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent on the wire. The tag and adapter in
 * each annotation must match the numbers and adapters used in the companion ADAPTER. FIXED32 and
 * FIXED64 always take 4 and 8 bytes, whatever the value, unlike varint encodings.
 */
class AppUninstallerScanFinished(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER")
    @JvmField
    val product_info: ProductInfo? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val session_id: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FIXED32")
    @JvmField
    val apps_total_count: Int? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FIXED64")
    @JvmField
    val apps_total_size: Long? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    @JvmField
    val prescan_total_elapsed_time: Double? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    @JvmField
    val prescan_files_elapsed_time: Double? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    @JvmField
    val prescan_launchd_elapsed_time: Double? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    @JvmField
    val prescan_pkgutil_elapsed_time: Double? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    @JvmField
    val prescan_kexts_elapsed_time: Double? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val prescan_canceled: Boolean? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val trash_triggered: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AppUninstallerScanFinished, AppUninstallerScanFinished.Builder>(ADAPTER, unknownFields) {

    // Copies every field and the unknown bytes, so calling build() on the result gives a message
    // equal to this one. A field left out here would be silently dropped by newBuilder().build().
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.product_info = product_info
        builder.session_id = session_id
        builder.apps_total_count = apps_total_count
        builder.apps_total_size = apps_total_size
        builder.prescan_total_elapsed_time = prescan_total_elapsed_time
        builder.prescan_files_elapsed_time = prescan_files_elapsed_time
        builder.prescan_launchd_elapsed_time = prescan_launchd_elapsed_time
        builder.prescan_pkgutil_elapsed_time = prescan_pkgutil_elapsed_time
        builder.prescan_kexts_elapsed_time = prescan_kexts_elapsed_time
        builder.prescan_canceled = prescan_canceled
        builder.trash_triggered = trash_triggered
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // The unknown bytes are compared first, so two messages with identical known fields but
    // different unrecognized tags are not equal. Boxed numbers are compared with their equals().
    // For the Double fields this means NaN equals NaN, and 0.0 and -0.0 differ.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppUninstallerScanFinished) return false
        if (unknownFields != other.unknownFields) return false
        if (product_info != other.product_info) return false
        if (session_id != other.session_id) return false
        if (apps_total_count != other.apps_total_count) return false
        if (apps_total_size != other.apps_total_size) return false
        if (prescan_total_elapsed_time != other.prescan_total_elapsed_time) return false
        if (prescan_files_elapsed_time != other.prescan_files_elapsed_time) return false
        if (prescan_launchd_elapsed_time != other.prescan_launchd_elapsed_time) return false
        if (prescan_pkgutil_elapsed_time != other.prescan_pkgutil_elapsed_time) return false
        if (prescan_kexts_elapsed_time != other.prescan_kexts_elapsed_time) return false
        if (prescan_canceled != other.prescan_canceled) return false
        if (trash_triggered != other.trash_triggered) return false
        return true
    }

    // The hash is cached in the inherited hashCode slot, and 0 means "not yet computed". A message
    // whose real hash comes out as 0 is simply recomputed on every call, which is still correct.
    // Each step folds one field as result*37 + hash, with absent fields adding 0. For example, a
    // running value h with only session_id set becomes h*37 + session_id.hashCode(), and that
    // result is then carried through the remaining nine multiplications by 37.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (product_info?.hashCode() ?: 0)
            result = result * 37 + (session_id?.hashCode() ?: 0)
            result = result * 37 + (apps_total_count?.hashCode() ?: 0)
            result = result * 37 + (apps_total_size?.hashCode() ?: 0)
            result = result * 37 + (prescan_total_elapsed_time?.hashCode() ?: 0)
            result = result * 37 + (prescan_files_elapsed_time?.hashCode() ?: 0)
            result = result * 37 + (prescan_launchd_elapsed_time?.hashCode() ?: 0)
            result = result * 37 + (prescan_pkgutil_elapsed_time?.hashCode() ?: 0)
            result = result * 37 + (prescan_kexts_elapsed_time?.hashCode() ?: 0)
            result = result * 37 + (prescan_canceled?.hashCode() ?: 0)
            result = result * 37 + (trash_triggered?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Only non-null fields appear, in tag order. If only prescan_canceled=true is set, the result
    // is "AppUninstallerScanFinished{prescan_canceled=true}", and with nothing set it is
    // "AppUninstallerScanFinished{}". The session string is passed through Wire's
    // Internal.sanitize before it is embedded; the other values use their default string forms.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (product_info != null) result += """product_info=$product_info"""
        if (session_id != null) result += """session_id=${sanitize(session_id)}"""
        if (apps_total_count != null) result += """apps_total_count=$apps_total_count"""
        if (apps_total_size != null) result += """apps_total_size=$apps_total_size"""
        if (prescan_total_elapsed_time != null) result += """prescan_total_elapsed_time=$prescan_total_elapsed_time"""
        if (prescan_files_elapsed_time != null) result += """prescan_files_elapsed_time=$prescan_files_elapsed_time"""
        if (prescan_launchd_elapsed_time != null) result += """prescan_launchd_elapsed_time=$prescan_launchd_elapsed_time"""
        if (prescan_pkgutil_elapsed_time != null) result += """prescan_pkgutil_elapsed_time=$prescan_pkgutil_elapsed_time"""
        if (prescan_kexts_elapsed_time != null) result += """prescan_kexts_elapsed_time=$prescan_kexts_elapsed_time"""
        if (prescan_canceled != null) result += """prescan_canceled=$prescan_canceled"""
        if (trash_triggered != null) result += """trash_triggered=$trash_triggered"""
        return result.joinToString(prefix = "AppUninstallerScanFinished{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so callers override only what they name.
    // Passing null explicitly clears that field. unknownFields is kept unless it is overridden,
    // which redact relies on to discard it.
    fun copy(
        product_info: ProductInfo? = this.product_info,
        session_id: String? = this.session_id,
        apps_total_count: Int? = this.apps_total_count,
        apps_total_size: Long? = this.apps_total_size,
        prescan_total_elapsed_time: Double? = this.prescan_total_elapsed_time,
        prescan_files_elapsed_time: Double? = this.prescan_files_elapsed_time,
        prescan_launchd_elapsed_time: Double? = this.prescan_launchd_elapsed_time,
        prescan_pkgutil_elapsed_time: Double? = this.prescan_pkgutil_elapsed_time,
        prescan_kexts_elapsed_time: Double? = this.prescan_kexts_elapsed_time,
        prescan_canceled: Boolean? = this.prescan_canceled,
        trash_triggered: Boolean? = this.trash_triggered,
        unknownFields: ByteString = this.unknownFields
    ): AppUninstallerScanFinished = AppUninstallerScanFinished(product_info, session_id, apps_total_count,
        apps_total_size, prescan_total_elapsed_time, prescan_files_elapsed_time, prescan_launchd_elapsed_time,
        prescan_pkgutil_elapsed_time, prescan_kexts_elapsed_time, prescan_canceled, trash_triggered, unknownFields)

    // A mutable holder for building a message field by field. Unknown bytes added through
    // addUnknownFields are gathered by buildUnknownFields() when build() runs.
    class Builder : Message.Builder<AppUninstallerScanFinished, Builder>() {
        // The builder fields are public and mirror the message fields one to one. Each starts
        // null, so an unset field stays absent in the built message.
        @JvmField
        var product_info: ProductInfo? = null

        @JvmField
        var session_id: String? = null

        @JvmField
        var apps_total_count: Int? = null

        @JvmField
        var apps_total_size: Long? = null

        @JvmField
        var prescan_total_elapsed_time: Double? = null

        @JvmField
        var prescan_files_elapsed_time: Double? = null

        @JvmField
        var prescan_launchd_elapsed_time: Double? = null

        @JvmField
        var prescan_pkgutil_elapsed_time: Double? = null

        @JvmField
        var prescan_kexts_elapsed_time: Double? = null

        @JvmField
        var prescan_canceled: Boolean? = null

        @JvmField
        var trash_triggered: Boolean? = null

        // No validation is done because every field is optional, so an untouched builder yields an
        // empty message that encodes to zero bytes.
        override fun build(): AppUninstallerScanFinished = AppUninstallerScanFinished(
            product_info = product_info,
            session_id = session_id,
            apps_total_count = apps_total_count,
            apps_total_size = apps_total_size,
            prescan_total_elapsed_time = prescan_total_elapsed_time,
            prescan_files_elapsed_time = prescan_files_elapsed_time,
            prescan_launchd_elapsed_time = prescan_launchd_elapsed_time,
            prescan_pkgutil_elapsed_time = prescan_pkgutil_elapsed_time,
            prescan_kexts_elapsed_time = prescan_kexts_elapsed_time,
            prescan_canceled = prescan_canceled,
            trash_triggered = trash_triggered,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * The adapter uses LENGTH_DELIMITED encoding because the whole message is embedded as a
         * byte run with a length prefix. The type URL string identifies it when packed into an
         * Any, and PROTO_2 keeps the explicit presence semantics that the nullable fields rely on.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AppUninstallerScanFinished> = object : ProtoAdapter<AppUninstallerScanFinished>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppUninstallerScanFinished::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.AppUninstallerScanFinished", 
      Syntax.PROTO_2, 
      null
    ) {
            // This must agree exactly with encode(), because writers may size a length prefix from
            // it before writing. Null fields add 0. Every tag from 1 to 11 has a one-byte key,
            // since 11 shl 3 is 88, below 128. So apps_total_count adds 1+4=5, apps_total_size and
            // each double add 1+8=9, and each flag adds 1+1=2.
            override fun encodedSize(value: AppUninstallerScanFinished): Int {
        var size = value.unknownFields.size
        size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        size += ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.apps_total_count)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(4, value.apps_total_size)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.prescan_total_elapsed_time)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.prescan_files_elapsed_time)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.prescan_launchd_elapsed_time)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.prescan_pkgutil_elapsed_time)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.prescan_kexts_elapsed_time)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.prescan_canceled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.trash_triggered)
        return size
      }

            // Fields are written in ascending tag order, and encodeWithTag writes nothing for null
            // values. The raw unknown bytes are appended last, unchanged, so unrecognized fields
            // come back out after the known ones.
            override fun encode(writer: ProtoWriter, value: AppUninstallerScanFinished) {
        ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.apps_total_count)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 4, value.apps_total_size)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.prescan_total_elapsed_time)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.prescan_files_elapsed_time)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.prescan_launchd_elapsed_time)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.prescan_pkgutil_elapsed_time)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.prescan_kexts_elapsed_time)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.prescan_canceled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.trash_triggered)
        writer.writeBytes(value.unknownFields)
      }

            // Each local starts null, so any tag missing from the input leaves its field absent.
            // If a tag repeats, plain assignment keeps the last value, and for product_info this
            // also means a later occurrence replaces an earlier one rather than merging with it.
            override fun decode(reader: ProtoReader): AppUninstallerScanFinished {
        var product_info: ProductInfo? = null
        var session_id: String? = null
        var apps_total_count: Int? = null
        var apps_total_size: Long? = null
        var prescan_total_elapsed_time: Double? = null
        var prescan_files_elapsed_time: Double? = null
        var prescan_launchd_elapsed_time: Double? = null
        var prescan_pkgutil_elapsed_time: Double? = null
        var prescan_kexts_elapsed_time: Double? = null
        var prescan_canceled: Boolean? = null
        var trash_triggered: Boolean? = null
        // forEachTag loops over tags until the current message ends and returns the bytes of every
        // field passed to readUnknownField. Those bytes become this message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each known tag must be read with the same adapter used when encoding it, otherwise
            // the reader would consume the wrong number of bytes for that wire type.
            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            3 -> apps_total_count = ProtoAdapter.FIXED32.decode(reader)
            4 -> apps_total_size = ProtoAdapter.FIXED64.decode(reader)
            5 -> prescan_total_elapsed_time = ProtoAdapter.DOUBLE.decode(reader)
            6 -> prescan_files_elapsed_time = ProtoAdapter.DOUBLE.decode(reader)
            7 -> prescan_launchd_elapsed_time = ProtoAdapter.DOUBLE.decode(reader)
            8 -> prescan_pkgutil_elapsed_time = ProtoAdapter.DOUBLE.decode(reader)
            9 -> prescan_kexts_elapsed_time = ProtoAdapter.DOUBLE.decode(reader)
            10 -> prescan_canceled = ProtoAdapter.BOOL.decode(reader)
            11 -> trash_triggered = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction goes through the primary constructor with named arguments, so field order
        // here cannot cause mix-ups.
        return AppUninstallerScanFinished(
          product_info = product_info,
          session_id = session_id,
          apps_total_count = apps_total_count,
          apps_total_size = apps_total_size,
          prescan_total_elapsed_time = prescan_total_elapsed_time,
          prescan_files_elapsed_time = prescan_files_elapsed_time,
          prescan_launchd_elapsed_time = prescan_launchd_elapsed_time,
          prescan_pkgutil_elapsed_time = prescan_pkgutil_elapsed_time,
          prescan_kexts_elapsed_time = prescan_kexts_elapsed_time,
          prescan_canceled = prescan_canceled,
          trash_triggered = trash_triggered,
          unknownFields = unknownFields
        )
      }

            // No field of this message is marked redacted, so all scalars are kept. The nested
            // ProductInfo is passed through its own redact, and any unknown bytes are dropped
            // because their contents cannot be inspected.
            override fun redact(value: AppUninstallerScanFinished): AppUninstallerScanFinished = value.copy(
        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
          }

        /**
         * A fixed serialization version for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
