/*
 * Defines an immutable proto2 message with one optional nested AlphaClientParameters field at tag
 * 1, plus a mutable Builder and a companion ADAPTER that reads and writes it. ADAPTER.decode
 * collects tag 1 and keeps every other tag as raw unknownFields bytes. encode writes the field
 * first and then those bytes, so unrecognised data survives a decode and re-encode. newBuilder and
 * Builder.build copy state in both directions. copy, equals, hashCode and redact all treat
 * unknownFields as part of the value.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ClientAlphaMigrationInitiated(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.alpha.client.AlphaClientParameters#ADAPTER"
  )
  @JvmField
  val client_parameters: AlphaClientParameters? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientAlphaMigrationInitiated, ClientAlphaMigrationInitiated.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder gets the field and the retained unknown bytes, so build() on an unchanged
     * builder yields an equal message.
     */
    override fun newBuilder(): Builder = Builder().also { it.clientParameters = client_parameters }.also { builder ->
        builder.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientAlphaMigrationInitiated ) return false
        // Unknown bytes count toward equality: two messages with the same client_parameters but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (client_parameters != other.client_parameters) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed, so a hash that really
        // comes out as 0 is recomputed on every call. Example: if unknownFields hashes to h and
        // client_parameters is null, the result is h*37+0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (client_parameters?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Absent fields are left out, so a message with nothing set prints as
        // ClientAlphaMigrationInitiated{}.
        if (client_parameters != null) {
            result += """client_parameters=$client_parameters"""
        }
        return result.joinToString(separator = ", ", prefix = "ClientAlphaMigrationInitiated{", postfix = "}")
    }

    fun copy(
      client_parameters: AlphaClientParameters? = this.client_parameters,
      unknownFields: ByteString = this.unknownFields
    ): ClientAlphaMigrationInitiated = ClientAlphaMigrationInitiated(client_parameters, unknownFields)

    class Builder : Message.Builder<ClientAlphaMigrationInitiated, Builder>() {
        @JvmField
        var clientParameters: AlphaClientParameters? = null

        override fun build(): ClientAlphaMigrationInitiated = ClientAlphaMigrationInitiated(
          client_parameters = clientParameters,
          unknownFields = buildUnknownFields()
        )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClientAlphaMigrationInitiated> = object : ProtoAdapter<ClientAlphaMigrationInitiated>(
          FieldEncoding.LENGTH_DELIMITED,
          ClientAlphaMigrationInitiated::class,
          "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientAlphaMigrationInitiated",
          Syntax.PROTO_2,
          null
        ) {
            override fun encodedSize(value: ClientAlphaMigrationInitiated): Int {
                var size = value.unknownFields.size
                // A null field adds 0, so an empty message's size is just its unknown bytes; this
                // total must match what encode writes.
                size += AlphaClientParameters.ADAPTER.encodedSizeWithTag(1, value.client_parameters)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClientAlphaMigrationInitiated) {
                AlphaClientParameters.ADAPTER.encodeWithTag(writer, 1, value.client_parameters)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClientAlphaMigrationInitiated {
                var client_parameters: AlphaClientParameters? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier value rather than merging into it.
                        1 -> client_parameters = AlphaClientParameters.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientAlphaMigrationInitiated(
                  client_parameters = client_parameters,
                  unknownFields = unknownFields
                )
            }

            // Drops all unknown bytes and hands a present client_parameters to that type's own
            // redact.
            override fun redact(value: ClientAlphaMigrationInitiated): ClientAlphaMigrationInitiated = value.copy(
              client_parameters = value.client_parameters?.let(AlphaClientParameters.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
        }
    }
}
