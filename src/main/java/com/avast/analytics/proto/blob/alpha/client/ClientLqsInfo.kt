/*
 * Holds a proto2 message carrying an optional token, a repeated list of wallet_keys strings, an
 * LqsDataFound enum (named "data" on the wire and data_ here), a success flag, and an optional
 * error code and message. The companion ADAPTER decodes by collecting repeated tag-2 entries into
 * a mutable list, and the constructor then freezes that list with immutableCopyOf. An enum number
 * that LqsDataFound does not define is kept as an unknown varint field, so decoding does not fail
 * on it. newBuilder, Builder and copy convert between mutable and immutable forms, and toString
 * runs string values through sanitize.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ClientLqsInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val token: String? = null,
    wallet_keys: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.alpha.client.ClientLqsInfo${'$'}LqsDataFound#ADAPTER",
        declaredName = "data"
    )
    @JvmField
    val data_: LqsDataFound? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val success: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val error_code: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val error_msg: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientLqsInfo, ClientLqsInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the class body rather than the constructor, so the stored value is always the
     * copy made below and not the caller's list; later changes to the caller's list do not show
     * through.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val wallet_keys: List<String> = immutableCopyOf("wallet_keys", wallet_keys)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.token = token
        // The builder gets the same immutable list, so it must be replaced with a new list rather
        // than changed in place.
        builder.wallet_keys = wallet_keys
        builder.data_ = data_
        builder.success = success
        builder.error_code = error_code
        builder.error_msg = error_msg
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        token: String? = this.token,
        wallet_keys: List<String> = this.wallet_keys,
        data_: LqsDataFound? = this.data_,
        success: Boolean? = this.success,
        error_code: String? = this.error_code,
        error_msg: String? = this.error_msg,
        unknownFields: ByteString = this.unknownFields
    ): ClientLqsInfo = ClientLqsInfo(token, wallet_keys, data_, success, error_code, error_msg,
        unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientLqsInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        // List equality compares elements in order, so the same keys in a different order make the
        // messages unequal.
        if (wallet_keys != other.wallet_keys) return false
        if (data_ != other.data_) return false
        if (success != other.success) return false
        if (error_code != other.error_code) return false
        if (error_msg != other.error_msg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (token?.hashCode() ?: 0)
            // wallet_keys is never null, so it is hashed directly without the null check the other
            // fields use.
            result = result * 37 + wallet_keys.hashCode()
            result = result * 37 + (data_?.hashCode() ?: 0)
            result = result * 37 + (success?.hashCode() ?: 0)
            result = result * 37 + (error_code?.hashCode() ?: 0)
            result = result * 37 + (error_msg?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (token != null) result += """token=${sanitize(token)}"""
        // An empty list is left out entirely; string values pass through sanitize before printing,
        // while data_ and success are printed as they are.
        if (wallet_keys.isNotEmpty()) result += """wallet_keys=${sanitize(wallet_keys)}"""
        if (data_ != null) result += """data_=$data_"""
        if (success != null) result += """success=$success"""
        if (error_code != null) result += """error_code=${sanitize(error_code)}"""
        if (error_msg != null) result += """error_msg=${sanitize(error_msg)}"""
        return result.joinToString(prefix = "ClientLqsInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Wire values 0, 1 and 2 map to the three constants; UNKNOWN_DATA is the value the adapter
     * falls back to as the enum's default.
     */
    enum class LqsDataFound(
        override val value: Int
    ) : WireEnum {
        UNKNOWN_DATA(0),
        NO_DATA(1),
        SOME_DATA(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<LqsDataFound> = object : EnumAdapter<LqsDataFound>(
                LqsDataFound::class,
                Syntax.PROTO_2,
                UNKNOWN_DATA
            ) {
                // Defers to the companion's fromValue, so the mapping lives in one place.
                override fun fromValue(value: Int): LqsDataFound? = LqsDataFound.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): LqsDataFound? = when (value) {
                0 -> UNKNOWN_DATA
                1 -> NO_DATA
                2 -> SOME_DATA
                else -> null
            }
        }
    }

    class Builder : Message.Builder<ClientLqsInfo, Builder>() {
        @JvmField
        var token: String? = null

        @JvmField
        var wallet_keys: List<String> = emptyList()

        @JvmField
        var data_: LqsDataFound? = null

        @JvmField
        var success: Boolean? = null

        @JvmField
        var error_code: String? = null

        @JvmField
        var error_msg: String? = null

        /**
         * The constructor copies wallet_keys into an immutable list, so changing the builder after
         * build() does not affect the message.
         */
        override fun build(): ClientLqsInfo = ClientLqsInfo(
            token = token,
            wallet_keys = wallet_keys,
            data_ = data_,
            success = success,
            error_code = error_code,
            error_msg = error_msg,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClientLqsInfo> = object : ProtoAdapter<ClientLqsInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientLqsInfo::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientLqsInfo",
            Syntax.PROTO_2
        ) {
            // Each repeated string carries its own tag and length; for example, wallet_keys ["a",
            // "bc"] adds (1+1+1) + (1+1+2) = 7 bytes.
            override fun encodedSize(value: ClientLqsInfo): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.token)
                size += STRING.asRepeated().encodedSizeWithTag(2, value.wallet_keys)
                size += LqsDataFound.ADAPTER.encodedSizeWithTag(3, value.data_)
                size += BOOL.encodedSizeWithTag(4, value.success)
                size += STRING.encodedSizeWithTag(5, value.error_code)
                size += STRING.encodedSizeWithTag(6, value.error_msg)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClientLqsInfo) {
                STRING.encodeWithTag(writer, 1, value.token)
                // asRepeated writes one tag-2 record per element, in list order.
                STRING.asRepeated().encodeWithTag(writer, 2, value.wallet_keys)
                LqsDataFound.ADAPTER.encodeWithTag(writer, 3, value.data_)
                BOOL.encodeWithTag(writer, 4, value.success)
                STRING.encodeWithTag(writer, 5, value.error_code)
                STRING.encodeWithTag(writer, 6, value.error_msg)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClientLqsInfo {
                var token: String? = null
                // Each occurrence of tag 2 is appended in the order read, so decoding keeps the
                // encoded order.
                val wallet_keys = mutableListOf<String>()
                var data_: LqsDataFound? = null
                var success: Boolean? = null
                var error_code: String? = null
                var error_msg: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = STRING.decode(reader)
                        2 -> wallet_keys.add(STRING.decode(reader))
                        // For an enum number with no constant, such as 7, the raw number is stored
                        // as a varint unknown field under tag 3, which encode later writes back
                        // out; data_ keeps any earlier value, or stays null if there was none.
                        3 -> try {
                            data_ = LqsDataFound.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> success = BOOL.decode(reader)
                        5 -> error_code = STRING.decode(reader)
                        6 -> error_msg = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientLqsInfo(
                    token = token,
                    wallet_keys = wallet_keys,
                    data_ = data_,
                    success = success,
                    error_code = error_code,
                    error_msg = error_msg,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; token, wallet_keys, data_, success and both
            // error strings are kept unchanged.
            override fun redact(value: ClientLqsInfo): ClientLqsInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
