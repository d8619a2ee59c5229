/*
 * Holds one PAM diagnostic report as an immutable Wire protobuf message with ten optional fields,
 * all nullable, where null means the field was absent on the wire. The companion ADAPTER converts
 * between instances and proto2 bytes. Encoding writes each non-null field under its tag and then
 * the preserved unknown bytes. Decoding rebuilds an instance from tags in any order. Builder and
 * newBuilder give a mutable round trip, and copy changes single fields. equals, hashCode,
 * toString, copy, Builder and the adapter all list the same fields, so a new field must be added
 * to each of them together.
 */
package com.avast.analytics.proto.blob.pam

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
 * Report of the diagnostic data from PAM.
 *
 * @param group_id group id
 * @param mail account mail
 * @param errors number of found errors
 * @param errors_json errors encoded as JSON
 * @param warnings number of found warnings
 * @param warnings_json warnings encoded as JSON
 * @param flag_missing_identity_desc True if there is at least one missing identity description
 * @param flag_missing_backup_identity True if there is at least one missing backup identity
 * @param flag_record_integrity True if there is at least one record with integrity issues
 * @param flag_record_kek_missing True if there is at least one record with a missing KEK
 */
class DiagnosticReport(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val group_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val mail: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val errors: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val errors_json: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val warnings: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val warnings_json: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val flag_missing_identity_desc: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val flag_missing_backup_identity: Boolean? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val flag_record_integrity: Boolean? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val flag_record_kek_missing: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DiagnosticReport, DiagnosticReport.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the retained unknown bytes into a fresh Builder, so calling build()
    // on the untouched builder yields an instance equal to this one. A field left out here would
    // silently reset to null on that round trip.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.group_id = group_id
        builder.mail = mail
        builder.errors = errors
        builder.errors_json = errors_json
        builder.warnings = warnings
        builder.warnings_json = warnings_json
        builder.flag_missing_identity_desc = flag_missing_identity_desc
        builder.flag_missing_backup_identity = flag_missing_backup_identity
        builder.flag_record_integrity = flag_record_integrity
        builder.flag_record_kek_missing = flag_record_kek_missing
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields first and then each field in declaration order. Two reports that
    // differ only in bytes from tags this class does not know are therefore unequal, and null
    // equals only null.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DiagnosticReport) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (mail != other.mail) return false
        if (errors != other.errors) return false
        if (errors_json != other.errors_json) return false
        if (warnings != other.warnings) return false
        if (warnings_json != other.warnings_json) return false
        if (flag_missing_identity_desc != other.flag_missing_identity_desc) return false
        if (flag_missing_backup_identity != other.flag_missing_backup_identity) return false
        if (flag_record_integrity != other.flag_record_integrity) return false
        if (flag_record_kek_missing != other.flag_record_kek_missing) return false
        return true
    }

    // Caches the hash in the base class's hashCode slot, where 0 means not yet computed. Each
    // field is folded in as result * 37 plus its own hash, and a null field adds 0. A report whose
    // computed hash is exactly 0 is recomputed on every call, which gives the same value because
    // none of the fields can change.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (group_id?.hashCode() ?: 0)
            result = result * 37 + (mail?.hashCode() ?: 0)
            result = result * 37 + (errors?.hashCode() ?: 0)
            result = result * 37 + (errors_json?.hashCode() ?: 0)
            result = result * 37 + (warnings?.hashCode() ?: 0)
            result = result * 37 + (warnings_json?.hashCode() ?: 0)
            result = result * 37 + (flag_missing_identity_desc?.hashCode() ?: 0)
            result = result * 37 + (flag_missing_backup_identity?.hashCode() ?: 0)
            result = result * 37 + (flag_record_integrity?.hashCode() ?: 0)
            result = result * 37 + (flag_record_kek_missing?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order, so an empty report prints as DiagnosticReport{}.
    // String fields pass through Wire's sanitize so their contents cannot be confused with the
    // separators, while numbers and flags print raw. For example, errors = 2 with
    // flag_record_integrity = true prints DiagnosticReport{errors=2, flag_record_integrity=true}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (group_id != null) result += """group_id=${sanitize(group_id)}"""
        if (mail != null) result += """mail=${sanitize(mail)}"""
        if (errors != null) result += """errors=$errors"""
        if (errors_json != null) result += """errors_json=${sanitize(errors_json)}"""
        if (warnings != null) result += """warnings=$warnings"""
        if (warnings_json != null) result += """warnings_json=${sanitize(warnings_json)}"""
        if (flag_missing_identity_desc != null) result +=
                """flag_missing_identity_desc=$flag_missing_identity_desc"""
        if (flag_missing_backup_identity != null) result +=
                """flag_missing_backup_identity=$flag_missing_backup_identity"""
        if (flag_record_integrity != null) result += """flag_record_integrity=$flag_record_integrity"""
        if (flag_record_kek_missing != null) result += """flag_record_kek_missing=$flag_record_kek_missing"""
        return result.joinToString(prefix = "DiagnosticReport{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so a named call such as copy(errors = 0)
    // changes one field and keeps the rest, unknownFields included. The positional constructor
    // call below must follow the constructor's parameter order exactly.
    fun copy(
        group_id: String? = this.group_id,
        mail: String? = this.mail,
        errors: Int? = this.errors,
        errors_json: String? = this.errors_json,
        warnings: Int? = this.warnings,
        warnings_json: String? = this.warnings_json,
        flag_missing_identity_desc: Boolean? = this.flag_missing_identity_desc,
        flag_missing_backup_identity: Boolean? = this.flag_missing_backup_identity,
        flag_record_integrity: Boolean? = this.flag_record_integrity,
        flag_record_kek_missing: Boolean? = this.flag_record_kek_missing,
        unknownFields: ByteString = this.unknownFields
    ): DiagnosticReport = DiagnosticReport(
        group_id,
        mail,
        errors,
        errors_json,
        warnings,
        warnings_json,
        flag_missing_identity_desc,
        flag_missing_backup_identity,
        flag_record_integrity,
        flag_record_kek_missing,
        unknownFields
    )

    // Mutable counterpart used by newBuilder and by Java callers through its public JvmField
    // fields, which all start as null. build() takes the fields as they are with no required-field
    // check, so any subset of them may be set.
    class Builder : Message.Builder<DiagnosticReport, Builder>() {
        @JvmField
        public var group_id: String? = null

        @JvmField
        public var mail: String? = null

        @JvmField
        public var errors: Int? = null

        @JvmField
        public var errors_json: String? = null

        @JvmField
        public var warnings: Int? = null

        @JvmField
        public var warnings_json: String? = null

        @JvmField
        public var flag_missing_identity_desc: Boolean? = null

        @JvmField
        public var flag_missing_backup_identity: Boolean? = null

        @JvmField
        public var flag_record_integrity: Boolean? = null

        @JvmField
        public var flag_record_kek_missing: Boolean? = null

        // Passes the fields positionally in constructor order, together with the unknown bytes
        // gathered through addUnknownFields, so the built message keeps data from tags it does not
        // recognise.
        override fun build(): DiagnosticReport = DiagnosticReport(
            group_id,
            mail,
            errors,
            errors_json,
            warnings,
            warnings_json,
            flag_missing_identity_desc,
            flag_missing_backup_identity,
            flag_record_integrity,
            flag_record_kek_missing,
            buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * A single shared adapter does all wire conversion for this type. LENGTH_DELIMITED means a
         * report nested in another message is written as a length-prefixed block. The type URL
         * string is the name used when a report is packed into a google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DiagnosticReport> = object : ProtoAdapter<DiagnosticReport>(
            FieldEncoding.LENGTH_DELIMITED,
            DiagnosticReport::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.pam.DiagnosticReport",
            Syntax.PROTO_2,
            null
        ) {
            // Must add up to exactly the number of bytes encode writes, because that size is used
            // to frame the message; encodedSizeWithTag gives 0 for a null field. For example,
            // errors = 5 costs 2 bytes: one tag byte for tag 3 and one varint byte. errors = -1
            // costs 11 bytes, because a negative INT32 is written as a 10-byte varint.
            override fun encodedSize(`value`: DiagnosticReport): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mail)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.errors)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.errors_json)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.warnings)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.warnings_json)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.flag_missing_identity_desc)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.flag_missing_backup_identity)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.flag_record_integrity)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.flag_record_kek_missing)
                return size
            }

            // Writes the known fields in tag order and skips nulls, then appends the unknown bytes
            // unchanged. A report decoded from a sender that had extra fields therefore re-encodes
            // without losing them.
            override fun encode(writer: ProtoWriter, `value`: DiagnosticReport) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mail)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.errors)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.errors_json)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.warnings)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.warnings_json)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.flag_missing_identity_desc)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.flag_missing_backup_identity)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.flag_record_integrity)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.flag_record_kek_missing)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts as null so that tags absent from the input stay absent rather
            // than becoming 0, false or an empty string.
            override fun decode(reader: ProtoReader): DiagnosticReport {
                var group_id: String? = null
                var mail: String? = null
                var errors: Int? = null
                var errors_json: String? = null
                var warnings: Int? = null
                var warnings_json: String? = null
                var flag_missing_identity_desc: Boolean? = null
                var flag_missing_backup_identity: Boolean? = null
                var flag_record_integrity: Boolean? = null
                var flag_record_kek_missing: Boolean? = null
                // forEachTag walks the tags in whatever order they arrive and returns the bytes of
                // every field passed to readUnknownField. A tag that appears twice is decoded
                // twice, and the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> group_id = ProtoAdapter.STRING.decode(reader)
                        2 -> mail = ProtoAdapter.STRING.decode(reader)
                        3 -> errors = ProtoAdapter.INT32.decode(reader)
                        4 -> errors_json = ProtoAdapter.STRING.decode(reader)
                        5 -> warnings = ProtoAdapter.INT32.decode(reader)
                        6 -> warnings_json = ProtoAdapter.STRING.decode(reader)
                        7 -> flag_missing_identity_desc = ProtoAdapter.BOOL.decode(reader)
                        8 -> flag_missing_backup_identity = ProtoAdapter.BOOL.decode(reader)
                        9 -> flag_record_integrity = ProtoAdapter.BOOL.decode(reader)
                        10 -> flag_record_kek_missing = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DiagnosticReport(
                    group_id = group_id,
                    mail = mail,
                    errors = errors,
                    errors_json = errors_json,
                    warnings = warnings,
                    warnings_json = warnings_json,
                    flag_missing_identity_desc = flag_missing_identity_desc,
                    flag_missing_backup_identity = flag_missing_backup_identity,
                    flag_record_integrity = flag_record_integrity,
                    flag_record_kek_missing = flag_record_kek_missing,
                    unknownFields = unknownFields
                )
            }

            // Produces the form meant for logging by dropping only the unknown bytes. No field is
            // marked as redacted, so every known value, mail included, is kept.
            override fun redact(`value`: DiagnosticReport): DiagnosticReport = value.copy(unknownFields =
                    ByteString.EMPTY)
        }
    }
}
