/*
 * Holds a set of optional client identifiers as an immutable proto2 message on the Wire runtime:
 * ten strings and one 64-bit integer under tags 2 to 12. Data comes in through the companion
 * ADAPTER, whose decode collects each tag into a local and then calls the constructor, or through
 * Builder, newBuilder and copy. Data goes out through encodedSize and encode, which must visit the
 * same tags and then append the unknown-field bytes. Every field appears in the constructor,
 * newBuilder, copy, equals, hashCode, toString, Builder, build and all adapter methods, so adding
 * or renumbering a field means editing all of them together.
 */
package com.avast.feed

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
 * No field uses tag 1, so tag-1 data in incoming bytes maps to no property. decode keeps it among
 * the unknown-field bytes, and encode writes it back out after tags 2 to 12.
 */
class ClientIdentity(
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val uuid: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val recno: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val google_id: String? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val facebook_id: Long? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val auid: String? = null,
        @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val grime_fighter_id: String? = null,
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val hardware_id: String? = null,
        @field:WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val guid: String? = null,
        @field:WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val email: String? = null,
        @field:WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val license_id: String? = null,
        @field:WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val hardware_id_short: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientIdentity, ClientIdentity.Builder>(ADAPTER, unknownFields) {
    // Maps each snake_case property onto the Builder's camelCase field, for example google_id to
    // googleId and hardware_id_short to hardwareIdShort. It also carries the unknown-field bytes
    // over, so build() returns an equal message.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.recno = recno
        builder.googleId = google_id
        builder.facebookId = facebook_id
        builder.auid = auid
        builder.grimeFighterId = grime_fighter_id
        builder.hardwareId = hardware_id
        builder.guid = guid
        builder.email = email
        builder.licenseId = license_id
        builder.hardwareIdShort = hardware_id_short
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Parameters default to this instance's values, so copy(email = null) changes only that field.
    // The constructor call is positional, so the argument order must match the constructor's.
    fun copy(
            uuid: String? = this.uuid,
            recno: String? = this.recno,
            google_id: String? = this.google_id,
            facebook_id: Long? = this.facebook_id,
            auid: String? = this.auid,
            grime_fighter_id: String? = this.grime_fighter_id,
            hardware_id: String? = this.hardware_id,
            guid: String? = this.guid,
            email: String? = this.email,
            license_id: String? = this.license_id,
            hardware_id_short: String? = this.hardware_id_short,
            unknownFields: ByteString = this.unknownFields
    ): ClientIdentity = ClientIdentity(uuid, recno, google_id, facebook_id, auid, grime_fighter_id, hardware_id, guid,
            email, license_id, hardware_id_short, unknownFields)

    // Unknown-field bytes are compared first, so messages that agree on all eleven fields still
    // differ if the unrecognised data decoded with them differs. Fields are compared with ==,
    // which treats two nulls as equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientIdentity) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (recno != other.recno) return false
        if (google_id != other.google_id) return false
        if (facebook_id != other.facebook_id) return false
        if (auid != other.auid) return false
        if (grime_fighter_id != other.grime_fighter_id) return false
        if (hardware_id != other.hardware_id) return false
        if (guid != other.guid) return false
        if (email != other.email) return false
        if (license_id != other.license_id) return false
        if (hardware_id_short != other.hardware_id_short) return false
        return true
    }

    // The hash is cached in the inherited hashCode field, where 0 marks not yet computed, so a
    // message whose hash is really 0 recomputes it on every call. Each field folds in as result*37
    // plus its hash, or plus 0 when null. Example with unknown-field hash u and only facebook_id =
    // 7 set: uuid, recno and google_id each give result*37, facebook_id gives u*37^4 + 7, and the
    // seven later fields each multiply by 37 again.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (uuid?.hashCode() ?: 0)
            result = result * 37 + (recno?.hashCode() ?: 0)
            result = result * 37 + (google_id?.hashCode() ?: 0)
            result = result * 37 + (facebook_id?.hashCode() ?: 0)
            result = result * 37 + (auid?.hashCode() ?: 0)
            result = result * 37 + (grime_fighter_id?.hashCode() ?: 0)
            result = result * 37 + (hardware_id?.hashCode() ?: 0)
            result = result * 37 + (guid?.hashCode() ?: 0)
            result = result * 37 + (email?.hashCode() ?: 0)
            result = result * 37 + (license_id?.hashCode() ?: 0)
            result = result * 37 + (hardware_id_short?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Null fields are omitted, every string goes through Internal.sanitize, and facebook_id is
    // printed as a plain number. An instance with only facebook_id = 7 prints
    // ClientIdentity{facebook_id=7}. Every set field appears in the output, email included.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (uuid != null) result += """uuid=${sanitize(uuid)}"""
        if (recno != null) result += """recno=${sanitize(recno)}"""
        if (google_id != null) result += """google_id=${sanitize(google_id)}"""
        if (facebook_id != null) result += """facebook_id=$facebook_id"""
        if (auid != null) result += """auid=${sanitize(auid)}"""
        if (grime_fighter_id != null) result += """grime_fighter_id=${sanitize(grime_fighter_id)}"""
        if (hardware_id != null) result += """hardware_id=${sanitize(hardware_id)}"""
        if (guid != null) result += """guid=${sanitize(guid)}"""
        if (email != null) result += """email=${sanitize(email)}"""
        if (license_id != null) result += """license_id=${sanitize(license_id)}"""
        if (hardware_id_short != null) result += """hardware_id_short=${sanitize(hardware_id_short)}"""
        return result.joinToString(prefix = "ClientIdentity{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of the message. Fields start null, and build() reads whatever is set at
    // that moment, so one builder can produce several messages.
    class Builder : Message.Builder<ClientIdentity, Builder>() {
        @JvmField
        var uuid: String? = null

        @JvmField
        var recno: String? = null

        @JvmField
        var googleId: String? = null

        @JvmField
        var facebookId: Long? = null

        @JvmField
        var auid: String? = null

        @JvmField
        var grimeFighterId: String? = null

        @JvmField
        var hardwareId: String? = null

        @JvmField
        var guid: String? = null

        @JvmField
        var email: String? = null

        @JvmField
        var licenseId: String? = null

        @JvmField
        var hardwareIdShort: String? = null

        /**
         * Arguments go by position in constructor order, and unknown fields collected on the
         * builder are attached to the result.
         */
        override fun build(): ClientIdentity = ClientIdentity(uuid, recno, googleId, facebookId, auid, grimeFighterId,
                hardwareId, guid, email, licenseId, hardwareIdShort, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Single shared codec for this type, declared with LENGTH_DELIMITED encoding, its type
         * URL, proto2 syntax and no source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientIdentity> = object : ProtoAdapter<ClientIdentity>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientIdentity::class,
                "type.googleapis.com/com.avast.feed.ClientIdentity",
                Syntax.PROTO_2,
                null
        ) {
            // Must agree with encode byte for byte: the same eleven tags plus the raw
            // unknown-field bytes, with tag 5 sized as INT64 and the rest as STRING.
            override fun encodedSize(value: ClientIdentity): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(2, value.uuid)
                size += STRING.encodedSizeWithTag(3, value.recno)
                size += STRING.encodedSizeWithTag(4, value.google_id)
                size += INT64.encodedSizeWithTag(5, value.facebook_id)
                size += STRING.encodedSizeWithTag(6, value.auid)
                size += STRING.encodedSizeWithTag(7, value.grime_fighter_id)
                size += STRING.encodedSizeWithTag(8, value.hardware_id)
                size += STRING.encodedSizeWithTag(9, value.guid)
                size += STRING.encodedSizeWithTag(10, value.email)
                size += STRING.encodedSizeWithTag(11, value.license_id)
                size += STRING.encodedSizeWithTag(12, value.hardware_id_short)
                return size
            }

            // Fields are written in ascending tag order, 2 to 12. decode does not rely on this
            // order, because it matches each tag as it arrives.
            override fun encode(writer: ProtoWriter, value: ClientIdentity) {
                STRING.encodeWithTag(writer, 2, value.uuid)
                STRING.encodeWithTag(writer, 3, value.recno)
                STRING.encodeWithTag(writer, 4, value.google_id)
                INT64.encodeWithTag(writer, 5, value.facebook_id)
                STRING.encodeWithTag(writer, 6, value.auid)
                STRING.encodeWithTag(writer, 7, value.grime_fighter_id)
                STRING.encodeWithTag(writer, 8, value.hardware_id)
                STRING.encodeWithTag(writer, 9, value.guid)
                STRING.encodeWithTag(writer, 10, value.email)
                STRING.encodeWithTag(writer, 11, value.license_id)
                STRING.encodeWithTag(writer, 12, value.hardware_id_short)
                // Unrecognised bytes kept from decoding, such as any tag-1 data, are written last,
                // unchanged.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClientIdentity {
                var uuid: String? = null
                var recno: String? = null
                var google_id: String? = null
                var facebook_id: Long? = null
                var auid: String? = null
                var grime_fighter_id: String? = null
                var hardware_id: String? = null
                var guid: String? = null
                var email: String? = null
                var license_id: String? = null
                var hardware_id_short: String? = null
                // forEachTag runs the block once per field read and returns the unknown-field
                // bytes it gathered, which become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag seen more than once overwrites its local, so the last value read
                        // is the one kept.
                        2 -> uuid = STRING.decode(reader)
                        3 -> recno = STRING.decode(reader)
                        4 -> google_id = STRING.decode(reader)
                        // Tag 5 is the only numeric field and is read with INT64, matching how
                        // encode writes it.
                        5 -> facebook_id = INT64.decode(reader)
                        6 -> auid = STRING.decode(reader)
                        7 -> grime_fighter_id = STRING.decode(reader)
                        8 -> hardware_id = STRING.decode(reader)
                        9 -> guid = STRING.decode(reader)
                        10 -> email = STRING.decode(reader)
                        11 -> license_id = STRING.decode(reader)
                        12 -> hardware_id_short = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared in the input stay null.
                return ClientIdentity(
                        uuid = uuid,
                        recno = recno,
                        google_id = google_id,
                        facebook_id = facebook_id,
                        auid = auid,
                        grime_fighter_id = grime_fighter_id,
                        hardware_id = hardware_id,
                        guid = guid,
                        email = email,
                        license_id = license_id,
                        hardware_id_short = hardware_id_short,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown-field bytes are removed; all eleven declared fields, email
            // included, pass through unchanged.
            override fun redact(value: ClientIdentity): ClientIdentity = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
