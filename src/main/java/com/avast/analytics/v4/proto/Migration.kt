/*
 * Holds a proto2 message with two optional strings, migrid and legacy_fingerprint, and an optional
 * boolean, brcm2gen_migrated, and converts it to and from protobuf bytes with Wire. The
 * constructor, copy, Builder.build and ADAPTER.decode all end in the primary constructor.
 * ADAPTER's encodedSize and encode cover tags 1 to 3 in the same order, and decode keeps any other
 * tags as unknownFields, which are written back after the known fields.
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

class Migration(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val migrid: String? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val legacy_fingerprint: String? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val brcm2gen_migrated: Boolean? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<Migration, Migration.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.migrid = migrid
        builder.legacy_fingerprint = legacy_fingerprint
        builder.brcm2gen_migrated = brcm2gen_migrated
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown field bytes take part in equality, so the same three values decoded from input
     * carrying different extra tags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Migration) return false
        if (unknownFields != other.unknownFields) return false
        if (migrid != other.migrid) return false
        if (legacy_fingerprint != other.legacy_fingerprint) return false
        if (brcm2gen_migrated != other.brcm2gen_migrated) return false
        return true
    }

    /**
     * The inherited hashCode slot is used as a cache, where 0 means not yet computed. Fields fold
     * in as result * 37 + hash, with null counting as 0, so the field order here fixes the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (migrid?.hashCode() ?: 0)
            result = result * 37 + (legacy_fingerprint?.hashCode() ?: 0)
            result = result * 37 + (brcm2gen_migrated?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out. With only brcm2gen_migrated set to true, this prints
     * Migration{brcm2gen_migrated=true}; the string fields pass through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (migrid != null) result += """migrid=${sanitize(migrid)}"""
        if (legacy_fingerprint != null) result += """legacy_fingerprint=${sanitize(legacy_fingerprint)}"""
        if (brcm2gen_migrated != null) result += """brcm2gen_migrated=$brcm2gen_migrated"""
        return result.joinToString(prefix = "Migration{", separator = ", ", postfix = "}")
    }

    fun copy(
        migrid: String? = this.migrid,
        legacy_fingerprint: String? = this.legacy_fingerprint,
        brcm2gen_migrated: Boolean? = this.brcm2gen_migrated,
        unknownFields: ByteString = this.unknownFields
    ): Migration = Migration(migrid, legacy_fingerprint, brcm2gen_migrated, unknownFields)

    /**
     * Mutable counterpart filled by newBuilder. Its fields start as null, and build attaches
     * whatever unknown fields were added through addUnknownFields.
     */
    class Builder : Message.Builder<Migration, Builder>() {
        @JvmField
        var migrid: String? = null

        @JvmField
        var legacy_fingerprint: String? = null

        @JvmField
        var brcm2gen_migrated: Boolean? = null

        override fun build(): Migration {
            return Migration(
                migrid = migrid,
                legacy_fingerprint = legacy_fingerprint,
                brcm2gen_migrated = brcm2gen_migrated,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Migration> = object : ProtoAdapter<Migration>(
            FieldEncoding.LENGTH_DELIMITED,
            Migration::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.Migration",
            Syntax.PROTO_2,
            null
        ) {
            // Must match encode byte for byte. A null field adds 0, so a message with nothing set
            // and no unknown fields has size 0.
            override fun encodedSize(`value`: Migration): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.migrid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.legacy_fingerprint)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.brcm2gen_migrated)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Migration) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.migrid)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.legacy_fingerprint)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.brcm2gen_migrated)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Migration {
                var migrid: String? = null
                var legacy_fingerprint: String? = null
                var brcm2gen_migrated: Boolean? = null
                // A repeated tag overwrites the earlier value, so the last occurrence wins. Tags
                // other than 1 to 3 are kept by readUnknownField and returned from forEachTag as
                // the unknownFields bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> migrid = ProtoAdapter.STRING.decode(reader)
                        2 -> legacy_fingerprint = ProtoAdapter.STRING.decode(reader)
                        3 -> brcm2gen_migrated = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Migration(
                    migrid = migrid,
                    legacy_fingerprint = legacy_fingerprint,
                    brcm2gen_migrated = brcm2gen_migrated,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknownFields; migrid, legacy_fingerprint and brcm2gen_migrated
            // stay as they were.
            override fun redact(`value`: Migration): Migration = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
