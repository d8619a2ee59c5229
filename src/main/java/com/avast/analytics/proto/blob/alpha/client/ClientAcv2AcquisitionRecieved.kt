/*
 * Holds a proto2 record of an acquisition result with an activation code, an unsigned error code
 * and nested AlphaClientParameters, and converts it to and from the protobuf wire format using
 * Wire. The class is immutable: changes go through copy() or through newBuilder(), which copies
 * the state into a mutable Builder that build() turns back into a new instance. The companion
 * ADAPTER does all byte work, and encodedSize, encode and decode must agree on tags 1 to 3. Tags
 * it does not recognize are kept as unknownFields, so they survive a decode followed by an encode.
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

public class ClientAcv2AcquisitionRecieved(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val activation_code: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val error_code: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.alpha.client.AlphaClientParameters#ADAPTER",
  )
  @JvmField
  public val client_parameters: AlphaClientParameters? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientAcv2AcquisitionRecieved, ClientAcv2AcquisitionRecieved.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Carries the unknown fields across as well, so build() on an unchanged builder yields a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.activation_code = activation_code
    builder.error_code = error_code
    builder.client_parameters = client_parameters
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientAcv2AcquisitionRecieved) return false
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (activation_code != other.activation_code) return false
    if (error_code != other.error_code) return false
    if (client_parameters != other.client_parameters) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means "not yet computed"; a message whose real
    // hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (activation_code?.hashCode() ?: 0)
      result = result * 37 + (error_code?.hashCode() ?: 0)
      result = result * 37 + (client_parameters?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through sanitize while the other fields are printed as they are; null fields are
    // skipped, so an empty message prints "ClientAcv2AcquisitionRecieved{}".
    if (activation_code != null) result += """activation_code=${sanitize(activation_code)}"""
    if (error_code != null) result += """error_code=$error_code"""
    if (client_parameters != null) result += """client_parameters=$client_parameters"""
    return result.joinToString(prefix = "ClientAcv2AcquisitionRecieved{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    activation_code: String? = this.activation_code,
    error_code: Int? = this.error_code,
    client_parameters: AlphaClientParameters? = this.client_parameters,
    unknownFields: ByteString = this.unknownFields,
  ): ClientAcv2AcquisitionRecieved = ClientAcv2AcquisitionRecieved(activation_code, error_code,
      client_parameters, unknownFields)

  /**
   * A mutable collector whose fields all start as null, so any field left unset becomes absent in
   * the built message.
   */
  public class Builder :
      Message.Builder<ClientAcv2AcquisitionRecieved, Builder>() {
    @JvmField
    public var activation_code: String? = null

    @JvmField
    public var error_code: Int? = null

    @JvmField
    public var client_parameters: AlphaClientParameters? = null

    // buildUnknownFields() adds any unknown bytes gathered on the builder, such as those copied in
    // by newBuilder().
    public override fun build(): ClientAcv2AcquisitionRecieved = ClientAcv2AcquisitionRecieved(
        activation_code = activation_code,
        error_code = error_code,
        client_parameters = client_parameters,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Its declared type URL and PROTO_2 syntax identify the message, and tag numbers here must
     * match the WireField annotations on the constructor.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientAcv2AcquisitionRecieved> = object :
        ProtoAdapter<ClientAcv2AcquisitionRecieved>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientAcv2AcquisitionRecieved::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientAcv2AcquisitionRecieved", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: ClientAcv2AcquisitionRecieved): Int {
        // Starts from the raw unknown bytes because encode writes them out verbatim; null fields
        // add 0, so this total must equal the bytes encode produces.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.activation_code)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.error_code)
        size += AlphaClientParameters.ADAPTER.encodedSizeWithTag(3,
            value.client_parameters)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ClientAcv2AcquisitionRecieved): Unit {
        // Known fields are written in tag order and the unknown bytes come last, so a re-encoded
        // message can place unknown tags after known ones even if they came first when read.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activation_code)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.error_code)
        AlphaClientParameters.ADAPTER.encodeWithTag(writer, 3, value.client_parameters)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ClientAcv2AcquisitionRecieved {
        var activation_code: String? = null
        var error_code: Int? = null
        var client_parameters: AlphaClientParameters? = null
        // forEachTag calls the block once for each field read and returns the unknown ones; a tag
        // that occurs twice is assigned twice, so its last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> activation_code = ProtoAdapter.STRING.decode(reader)
            // UINT32 values are stored in a signed Int, so a wire value of 4294967295 reads back
            // as -1.
            2 -> error_code = ProtoAdapter.UINT32.decode(reader)
            3 -> client_parameters = AlphaClientParameters.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientAcv2AcquisitionRecieved(
          activation_code = activation_code,
          error_code = error_code,
          client_parameters = client_parameters,
          unknownFields = unknownFields
        )
      }

      // Drops all unknown bytes and redacts the nested parameters through their own adapter, while
      // activation_code and error_code are kept unchanged.
      public override fun redact(`value`: ClientAcv2AcquisitionRecieved): ClientAcv2AcquisitionRecieved = value.copy(
        client_parameters = value.client_parameters?.let(AlphaClientParameters.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
