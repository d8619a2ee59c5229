/*
 * Holds a proto2 request for an acquisition with an activation code and nested
 * AlphaClientParameters, and reads and writes it in the protobuf wire format through Wire.
 * Instances are immutable: edits go through copy() or through newBuilder(), which fills a Builder
 * whose build() returns a new message. All encoding and decoding sits in the companion ADAPTER,
 * whose size, write and read paths must use the same tags, 1 and 2. Unrecognized tags are kept as
 * unknownFields and written back out on encode.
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
import kotlin.jvm.JvmField

public class ClientAcv2AcquisitionRequested(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val activation_code: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.alpha.client.AlphaClientParameters#ADAPTER",
  )
  @JvmField
  public val client_parameters: AlphaClientParameters? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientAcv2AcquisitionRequested, ClientAcv2AcquisitionRequested.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies the unknown fields too, so a builder that is built without changes gives a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.activation_code = activation_code
    builder.client_parameters = client_parameters
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientAcv2AcquisitionRequested) return false
    // Messages that differ only in unrecognized tags still compare unequal, because unknownFields
    // is checked first.
    if (unknownFields != other.unknownFields) return false
    if (activation_code != other.activation_code) return false
    if (client_parameters != other.client_parameters) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is saved in the base class on first use; 0 stands for "not computed", so a true
    // hash of 0 is recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (activation_code?.hashCode() ?: 0)
      result = result * 37 + (client_parameters?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize is applied to the string before printing; absent fields are left out, so a message
    // with both fields null prints as "ClientAcv2AcquisitionRequested{}".
    if (activation_code != null) result += """activation_code=${sanitize(activation_code)}"""
    if (client_parameters != null) result += """client_parameters=$client_parameters"""
    return result.joinToString(prefix = "ClientAcv2AcquisitionRequested{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    activation_code: String? = this.activation_code,
    client_parameters: AlphaClientParameters? = this.client_parameters,
    unknownFields: ByteString = this.unknownFields,
  ): ClientAcv2AcquisitionRequested = ClientAcv2AcquisitionRequested(activation_code,
      client_parameters, unknownFields)

  /**
   * All builder fields start null, and any field never assigned stays absent after build().
   */
  public class Builder :
      Message.Builder<ClientAcv2AcquisitionRequested, Builder>() {
    @JvmField
    public var activation_code: String? = null

    @JvmField
    public var client_parameters: AlphaClientParameters? = null

    // buildUnknownFields() adds unknown bytes collected on the builder, for example those passed
    // in by newBuilder().
    public override fun build(): ClientAcv2AcquisitionRequested =
        ClientAcv2AcquisitionRequested(
      activation_code = activation_code,
      client_parameters = client_parameters,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Here client_parameters has tag 2, so these tags must stay in line with this class's
     * WireField annotations rather than with the acquisition-result message's.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientAcv2AcquisitionRequested> = object :
        ProtoAdapter<ClientAcv2AcquisitionRequested>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientAcv2AcquisitionRequested::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientAcv2AcquisitionRequested", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: ClientAcv2AcquisitionRequested): Int {
        // The size counts unknown bytes plus each present field with its tag, matching exactly
        // what encode writes; absent fields add nothing.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.activation_code)
        size += AlphaClientParameters.ADAPTER.encodedSizeWithTag(2, value.client_parameters)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ClientAcv2AcquisitionRequested): Unit {
        // Fields are written in tag order and the preserved unknown bytes are appended last.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activation_code)
        AlphaClientParameters.ADAPTER.encodeWithTag(writer, 2, value.client_parameters)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ClientAcv2AcquisitionRequested {
        var activation_code: String? = null
        var client_parameters: AlphaClientParameters? = null
        // Each field read runs the when block once; a repeated tag overwrites the earlier value,
        // and anything other than 1 or 2 is collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> activation_code = ProtoAdapter.STRING.decode(reader)
            2 -> client_parameters = AlphaClientParameters.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientAcv2AcquisitionRequested(
          activation_code = activation_code,
          client_parameters = client_parameters,
          unknownFields = unknownFields
        )
      }

      // Redaction removes every unknown byte and passes the nested parameters through their own
      // redact, while the activation code is kept unchanged.
      public override fun redact(`value`: ClientAcv2AcquisitionRequested): ClientAcv2AcquisitionRequested =
          value.copy(
        client_parameters = value.client_parameters?.let(AlphaClientParameters.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
