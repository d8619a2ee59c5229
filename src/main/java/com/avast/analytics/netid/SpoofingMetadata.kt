/*
 * Defines an immutable protobuf message that bundles a client identification, a spoofing inquiry,
 * a spoofing command and network metadata, all optional, and its Wire codec. Instances are built
 * directly, through copy, or by setting the public fields of Builder and calling build. The
 * companion ADAPTER does all wire work: encodedSize and encode write tags 1 to 4 in order and then
 * the preserved unknown bytes, and decode reads them back. The message, its builder and its
 * adapter must agree on the same four tags, so a new field has to be added in all of them.
 */
package com.avast.analytics.netid

import com.avast.analytics.skyline.ClientIdentification
import com.avast.analytics.skyline.Network
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class SpoofingMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.ClientIdentification#ADAPTER"
  )
  @JvmField
  val client_identification: ClientIdentification? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.netid.SpoofingInquiry#ADAPTER"
  )
  @JvmField
  val spoofing_inquiry: SpoofingInquiry? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.netid.SpoofingCommand#ADAPTER"
  )
  @JvmField
  val spoofing_command: SpoofingCommand? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.skyline.Network#ADAPTER"
  )
  @JvmField
  val network_metadata: Network? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpoofingMetadata, SpoofingMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field, including the preserved unknown bytes, goes into a fresh Builder, so calling
   * build without changes gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.clientIdentification = client_identification
    builder.spoofingInquiry = spoofing_inquiry
    builder.spoofingCommand = spoofing_command
    builder.networkMetadata = network_metadata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are part of equality, so two messages with the same known fields but different
   * unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpoofingMetadata) return false
    return unknownFields == other.unknownFields
        && client_identification == other.client_identification
        && spoofing_inquiry == other.spoofing_inquiry
        && spoofing_command == other.spoofing_command
        && network_metadata == other.network_metadata
  }

  /**
   * The hash is cached in the inherited hashCode slot, and 0 means "not yet computed", so a
   * message whose hash really is 0 gets it computed again on each call. Fields are folded in
   * declaration order with multiplier 37, and a null field contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client_identification?.hashCode() ?: 0)
      result = result * 37 + (spoofing_inquiry?.hashCode() ?: 0)
      result = result * 37 + (spoofing_command?.hashCode() ?: 0)
      result = result * 37 + (network_metadata?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and unknown fields are never shown, so a message with all
   * fields null prints as SpoofingMetadata{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_identification != null) result += """client_identification=$client_identification"""
    if (spoofing_inquiry != null) result += """spoofing_inquiry=$spoofing_inquiry"""
    if (spoofing_command != null) result += """spoofing_command=$spoofing_command"""
    if (network_metadata != null) result += """network_metadata=$network_metadata"""
    return result.joinToString(prefix = "SpoofingMetadata{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's current value, including the unknown bytes.
   */
  fun copy(
    client_identification: ClientIdentification? = this.client_identification,
    spoofing_inquiry: SpoofingInquiry? = this.spoofing_inquiry,
    spoofing_command: SpoofingCommand? = this.spoofing_command,
    network_metadata: Network? = this.network_metadata,
    unknownFields: ByteString = this.unknownFields
  ): SpoofingMetadata = SpoofingMetadata(client_identification, spoofing_inquiry, spoofing_command,
      network_metadata, unknownFields)

  /**
   * The fields are public and mutable, and build reads them only when it is called, together with
   * any unknown fields added so far.
   */
  class Builder : Message.Builder<SpoofingMetadata, Builder>() {
    @JvmField
    var clientIdentification: ClientIdentification? = null

    @JvmField
    var spoofingInquiry: SpoofingInquiry? = null

    @JvmField
    var spoofingCommand: SpoofingCommand? = null

    @JvmField
    var networkMetadata: Network? = null

    override fun build(): SpoofingMetadata = SpoofingMetadata(
      client_identification = clientIdentification,
      spoofing_inquiry = spoofingInquiry,
      spoofing_command = spoofingCommand,
      network_metadata = networkMetadata,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * This single codec is referenced by the WireField annotations and passed to the Message
     * constructor. It declares length-delimited encoding, proto2 syntax and the type URL used when
     * the message is packed as an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SpoofingMetadata> = object : ProtoAdapter<SpoofingMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpoofingMetadata::class, 
      "type.googleapis.com/com.avast.analytics.netid.SpoofingMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must match exactly what encode writes. encodedSizeWithTag counts 0 for a null
      // field, and the unknown bytes are counted at their raw length.
      override fun encodedSize(value: SpoofingMetadata): Int {
        var size = value.unknownFields.size
        size += ClientIdentification.ADAPTER.encodedSizeWithTag(1, value.client_identification)
        size += SpoofingInquiry.ADAPTER.encodedSizeWithTag(2, value.spoofing_inquiry)
        size += SpoofingCommand.ADAPTER.encodedSizeWithTag(3, value.spoofing_command)
        size += Network.ADAPTER.encodedSizeWithTag(4, value.network_metadata)
        return size
      }

      // Null fields are skipped. Unknown bytes are appended verbatim after tags 1 to 4, so
      // re-encoding a decoded message keeps unrecognized fields, but they end up after the known
      // ones.
      override fun encode(writer: ProtoWriter, value: SpoofingMetadata) {
        ClientIdentification.ADAPTER.encodeWithTag(writer, 1, value.client_identification)
        SpoofingInquiry.ADAPTER.encodeWithTag(writer, 2, value.spoofing_inquiry)
        SpoofingCommand.ADAPTER.encodeWithTag(writer, 3, value.spoofing_command)
        Network.ADAPTER.encodeWithTag(writer, 4, value.network_metadata)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag runs the lambda once per tag until the message ends and returns the bytes of
      // every tag sent to readUnknownField. If a tag occurs twice, the later value replaces the
      // earlier one.
      override fun decode(reader: ProtoReader): SpoofingMetadata {
        var client_identification: ClientIdentification? = null
        var spoofing_inquiry: SpoofingInquiry? = null
        var spoofing_command: SpoofingCommand? = null
        var network_metadata: Network? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client_identification = ClientIdentification.ADAPTER.decode(reader)
            2 -> spoofing_inquiry = SpoofingInquiry.ADAPTER.decode(reader)
            3 -> spoofing_command = SpoofingCommand.ADAPTER.decode(reader)
            4 -> network_metadata = Network.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpoofingMetadata(
          client_identification = client_identification,
          spoofing_inquiry = spoofing_inquiry,
          spoofing_command = spoofing_command,
          network_metadata = network_metadata,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each present nested message through its own adapter and discards
      // the unknown bytes entirely; null fields stay null.
      override fun redact(value: SpoofingMetadata): SpoofingMetadata = value.copy(
        client_identification = value.client_identification?.let(ClientIdentification.ADAPTER::redact),
        spoofing_inquiry = value.spoofing_inquiry?.let(SpoofingInquiry.ADAPTER::redact),
        spoofing_command = value.spoofing_command?.let(SpoofingCommand.ADAPTER::redact),
        network_metadata = value.network_metadata?.let(Network.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
