/*
 * Holds one role record as an immutable proto2 message: an msp_id and a company_id, linked by a
 * role string and a suspended flag. The companion ADAPTER turns it into wire bytes and back,
 * writing and reading tags 1 to 4 in order, while newBuilder and copy produce modified instances.
 * During decode, unrecognized tags are gathered into unknownFields, and encode writes them back
 * after the known fields. Those bytes also take part in equals and hashCode, so unread data
 * survives a round trip.
 */
package com.avast.analytics.payload.smb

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

class MspCompanyRole(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val msp_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val company_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val role: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val suspended: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MspCompanyRole, MspCompanyRole.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries over the unknown bytes as well, so calling build() on the untouched builder returns
     * an equal message.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.msp_id = this.msp_id
        builder.company_id = this.company_id
        builder.role = this.role
        builder.suspended = this.suspended
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * A field that was never set and one explicitly passed as null compare equal, because both are
     * held as null.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MspCompanyRole) return false
        if (unknownFields != other.unknownFields) return false
        if (msp_id != other.msp_id) return false
        if (company_id != other.company_id) return false
        if (role != other.role) return false
        if (suspended != other.suspended) return false
        return true
    }

    /**
     * Computed once and then cached in the base Message. For example, with only suspended = true
     * set, the result is u*37*37*37*37 + 1231, where u is the hash of the unknown bytes and 1231
     * is the hash of Boolean true.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (msp_id?.hashCode() ?: 0)
            result = result * 37 + (company_id?.hashCode() ?: 0)
            result = result * 37 + (role?.hashCode() ?: 0)
            result = result * 37 + (suspended?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Omits null fields, so a message with nothing set prints as MspCompanyRole{}. String values
     * are escaped by Internal.sanitize.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (msp_id != null) result += """msp_id=${sanitize(msp_id)}"""
        if (company_id != null) result += """company_id=${sanitize(company_id)}"""
        if (role != null) result += """role=${sanitize(role)}"""
        if (suspended != null) result += """suspended=$suspended"""
        return result.joinToString(prefix = "MspCompanyRole{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps the current unknownFields unless a replacement is passed in.
     */
    public fun copy(
        msp_id: String? = this.msp_id,
        company_id: String? = this.company_id,
        role: String? = this.role,
        suspended: Boolean? = this.suspended,
        unknownFields: ByteString = this.unknownFields
    ): MspCompanyRole = MspCompanyRole(msp_id, company_id, role, suspended, unknownFields)

    /**
     * Setting suspended to false keeps it as an explicit value that gets encoded, whereas leaving
     * it null writes nothing for tag 4.
     */
    public class Builder : Message.Builder<MspCompanyRole, Builder>() {
        @JvmField
        public var msp_id: String? = null

        @JvmField
        public var company_id: String? = null

        @JvmField
        public var role: String? = null

        @JvmField
        public var suspended: Boolean? = null

        override fun build(): MspCompanyRole = MspCompanyRole(
            msp_id = msp_id,
            company_id = company_id,
            role = role,
            suspended = suspended,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MspCompanyRole> = object : ProtoAdapter<MspCompanyRole>(
            FieldEncoding.LENGTH_DELIMITED,
            MspCompanyRole::class,
            "type.googleapis.com/com.avast.analytics.payload.smb.MspCompanyRole",
            Syntax.PROTO_2,
            null
        ) {
            // Sum of the per-field sizes plus the unknown bytes. Any field added to encode must
            // also be added here, or the length written ahead of a nested copy will be wrong.
            public override fun encodedSize(`value`: MspCompanyRole): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.msp_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.company_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.role)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.suspended)
                return size
            }

            // Known fields go first in tag order, and the unknown bytes go last.
            public override fun encode(writer: ProtoWriter, `value`: MspCompanyRole): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msp_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.role)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.suspended)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown tags are consumed by readUnknownField, and their bytes become the
            // unknownFields passed to the constructor. A repeated known tag keeps its last value.
            public override fun decode(reader: ProtoReader): MspCompanyRole {
                var msp_id: String? = null
                var company_id: String? = null
                var role: String? = null
                var suspended: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> msp_id = ProtoAdapter.STRING.decode(reader)
                        2 -> company_id = ProtoAdapter.STRING.decode(reader)
                        3 -> role = ProtoAdapter.STRING.decode(reader)
                        4 -> suspended = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MspCompanyRole(
                    msp_id = msp_id,
                    company_id = company_id,
                    role = role,
                    suspended = suspended,
                    unknownFields = unknownFields
                )
            }

            // Strips only the unknown bytes; both ids, role and suspended stay as they are.
            public override fun redact(`value`: MspCompanyRole): MspCompanyRole =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Fixed version id used by Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
