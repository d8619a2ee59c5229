/*
 * Defines an immutable proto2 message reporting the end of a rollback: an optional Boolean success
 * at tag 1, a nested AlphaClientParameters at tag 2 and an error_reason string at tag 3. All three
 * are nullable and have no defaults. A mutable Builder with camelCase field names mirrors those
 * values; newBuilder fills it from a message, and build turns it back into one. The companion
 * ADAPTER computes sizes, encodes the fields in tag order followed by the retained unknown bytes,
 * decodes them back and produces redacted copies.
 */
package com.avast.analytics.proto.blob.alpha.client

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ClientAlphaMigrationRollbackFinished(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val success: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.alpha.client.AlphaClientParameters#ADAPTER"
  )
  @JvmField
  val client_parameters: AlphaClientParameters? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error_reason: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientAlphaMigrationRollbackFinished, ClientAlphaMigrationRollbackFinished.Builder>(ADAPTER,
  unknownFields) {
    /**
     * All three fields and the unknown bytes are carried over, so build() on an untouched builder
     * returns an equal message.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.success = success
        it.clientParameters = client_parameters
        it.errorReason = error_reason
    }.also { builder ->
        builder.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientAlphaMigrationRollbackFinished ) return false
        // Unrecognised tags kept from decoding take part in equality, so a message decoded from
        // bytes with an extra tag differs from one built locally with the same fields.
        if (unknownFields != other.unknownFields) return false
        if (success != other.success) return false
        if (client_parameters != other.client_parameters) return false
        if (error_reason != other.error_reason) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, with 0 as the not-yet-computed marker. Fields are
        // folded in tag order with factor 37, and null counts as 0. Example: unknownFields hashing
        // to 1 and success true (hash 1231), with the rest null, gives ((1*37+1231)*37+0)*37+0 =
        // 1735892.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (success?.hashCode() ?: 0)
            result = result * 37 + (client_parameters?.hashCode() ?: 0)
            result = result * 37 + (error_reason?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (success != null) {
            result += """success=$success"""
        }
        if (client_parameters != null) {
            result += """client_parameters=$client_parameters"""
        }
        if (error_reason != null) {
            // error_reason goes through Internal.sanitize before it is placed in the text; the
            // other fields are printed as they are.
            result += """error_reason=${sanitize(error_reason)}"""
        }
        return result.joinToString(separator = ", ", prefix = "ClientAlphaMigrationRollbackFinished{", postfix = "}")
    }

    fun copy(
      success: Boolean? = this.success,
      client_parameters: AlphaClientParameters? = this.client_parameters,
      error_reason: String? = this.error_reason,
      unknownFields: ByteString = this.unknownFields
    ): ClientAlphaMigrationRollbackFinished = ClientAlphaMigrationRollbackFinished(success, client_parameters,
      error_reason, unknownFields)

    class Builder : Message.Builder<ClientAlphaMigrationRollbackFinished, Builder>() {
        @JvmField
        var success: Boolean? = null

        @JvmField
        var clientParameters: AlphaClientParameters? = null

        @JvmField
        var errorReason: String? = null

        // Fields left unset stay null in the built message, because no field is required.
        override fun build(): ClientAlphaMigrationRollbackFinished = ClientAlphaMigrationRollbackFinished(
          success = success,
          client_parameters = clientParameters,
          error_reason = errorReason,
          unknownFields = buildUnknownFields()
        )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClientAlphaMigrationRollbackFinished> =
            object : ProtoAdapter<ClientAlphaMigrationRollbackFinished>(
          FieldEncoding.LENGTH_DELIMITED,
          ClientAlphaMigrationRollbackFinished::class,
          "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientAlphaMigrationRollbackFinished",
          Syntax.PROTO_2,
          null
        ) {
            override fun encodedSize(value: ClientAlphaMigrationRollbackFinished): Int {
                var size = value.unknownFields.size
                // Each call adds 0 when its value is null, so unset fields cost no bytes; the sum
                // must equal the bytes encode writes.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
                size += AlphaClientParameters.ADAPTER.encodedSizeWithTag(2, value.client_parameters)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_reason)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClientAlphaMigrationRollbackFinished) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
                AlphaClientParameters.ADAPTER.encodeWithTag(writer, 2, value.client_parameters)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_reason)
                // Unknown bytes go last, after the known fields, whatever positions they held in
                // the decoded input.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClientAlphaMigrationRollbackFinished {
                var success: Boolean? = null
                var client_parameters: AlphaClientParameters? = null
                var error_reason: String? = null
                // forEachTag runs the block once per tag until the message ends. It returns the
                // unknown fields captured by readUnknownField as a ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears twice, the later value overwrites the earlier one; for
                        // tag 2 the nested message is replaced, not merged.
                        1 -> success = ProtoAdapter.BOOL.decode(reader)
                        2 -> client_parameters = AlphaClientParameters.ADAPTER.decode(reader)
                        3 -> error_reason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientAlphaMigrationRollbackFinished(
                  success = success,
                  client_parameters = client_parameters,
                  error_reason = error_reason,
                  unknownFields = unknownFields
                )
            }

            // Only client_parameters is passed to its adapter's redact, and the unknown bytes are
            // dropped; success and error_reason are copied unchanged.
            override fun redact(value: ClientAlphaMigrationRollbackFinished): ClientAlphaMigrationRollbackFinished =
                value.copy(
              client_parameters = value.client_parameters?.let(AlphaClientParameters.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
        }
    }
}
