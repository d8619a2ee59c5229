/*
 * Holds an identity record with three optional proto2 fields: a provider enum, an id string and a
 * security_token string. The companion ADAPTER turns it into protobuf bytes and back through the
 * Wire runtime. Decoding tolerates provider numbers that IdentityProvider does not define by
 * keeping them as unknown-field bytes instead of failing, so they are written back on re-encode.
 * Builder and copy produce modified instances, and equality and hashing both include the unknown
 * fields.
 */
package com.avast.analytics.proto.blob.alpha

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

class Identity(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.alpha.IdentityProvider#ADAPTER"
    )
    @JvmField
    val provider: IdentityProvider? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val security_token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Identity, Identity.Builder>(ADAPTER, unknownFields) {
    /**
     * Transfers all three fields and the preserved unknown bytes to a new Builder, where
     * security_token goes under the name securityToken.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.provider = provider
        builder.id = id
        builder.securityToken = security_token
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Identity) return false
        // Unknown bytes are compared first, so an unrecognised provider number kept there makes
        // two otherwise identical identities unequal.
        if (unknownFields != other.unknownFields) return false
        if (provider != other.provider) return false
        if (id != other.id) return false
        if (security_token != other.security_token) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed lazily and cached in the inherited hashCode field, where 0 means not yet
        // computed; it uses the same fields as equals, so equal messages hash alike.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (provider?.hashCode() ?: 0)
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (security_token?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // provider prints by enum constant name, id and security_token are printed in full after
        // Internal.sanitize, and null fields are left out.
        if (provider != null) result += """provider=$provider"""
        if (id != null) result += """id=${sanitize(id)}"""
        if (security_token != null) result += """security_token=${sanitize(security_token)}"""
        return result.joinToString(prefix = "Identity{", separator = ", ", postfix = "}")
    }

    fun copy(
        provider: IdentityProvider? = this.provider,
        id: String? = this.id,
        security_token: String? = this.security_token,
        unknownFields: ByteString = this.unknownFields
    ): Identity = Identity(provider, id, security_token, unknownFields)

    /**
     * Mutable staging object for Identity; build() passes the three values plus any unknown fields
     * added through the base Builder.
     */
    class Builder : Message.Builder<Identity, Builder>() {
        @JvmField
        var provider: IdentityProvider? = null
        @JvmField
        var id: String? = null
        @JvmField
        var securityToken: String? = null
        override fun build(): Identity = Identity(
                    provider,
                    id,
                    securityToken,
                    buildUnknownFields()
                )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Identity> = object : ProtoAdapter<Identity>(
            FieldEncoding.LENGTH_DELIMITED,
            Identity::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.Identity",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: Identity): Int {
                var size = value.unknownFields.size
                // provider is sized as a varint of its number; for example FACEBOOK (2) under tag
                // 1 takes 2 bytes, and a null provider takes none.
                size += IdentityProvider.ADAPTER.encodedSizeWithTag(1, value.provider)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.security_token)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Identity) {
                IdentityProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.security_token)
                // Unknown bytes, including any unrecognised provider number kept by decode, are
                // written after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Identity {
                var provider: IdentityProvider? = null
                var id: String? = null
                var security_token: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For an unmapped number such as 9, fromValue returns null and the adapter
                        // throws. The catch stores 9 as a varint unknown field under tag 1 and
                        // leaves provider as it was, which is null unless an earlier tag 1 set it.
                        1 -> try {
                            provider = IdentityProvider.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Strings are read as length-delimited UTF-8, and a repeated tag
                        // overwrites the earlier value.
                        2 -> id = ProtoAdapter.STRING.decode(reader)
                        3 -> security_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Identity(
                            provider,
                            id,
                            security_token,
                            unknownFields
                        )
            }

            // Clears only the unknown bytes, which also drops any unrecognised provider numbers
            // kept there; provider, id and security_token stay as they are.
            override fun redact(value: Identity): Identity = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
