/*
 * Defines a protobuf message, built with the Wire library, that records why a spoofing command
 * ran, whether a packet capture should be submitted, and which network it ran on, with a nested
 * network identifier that has its own context enum. Each level follows the same pattern: an
 * immutable message, a mutable Builder that converts back and forth through newBuilder() and
 * build(), and a companion ProtoAdapter that sizes, encodes, decodes and redacts it. The outer
 * adapter hands field 3 to the nested adapter for both encoding and decoding. Tag numbers must
 * match across the annotations, encodedSize, encode and decode.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws
import okio.ByteString

/**
 * Every known field is optional and defaults to null. Fields the decoder does not recognise are
 * kept as raw bytes in unknownFields, so they are written back out unchanged when the message is
 * re-encoded.
 */
class SpoofingCommandMetadata(
  /**
   * Informal name about the reason (e.g. unknown device)
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val spoofing_reason: String? = null,
  /**
   * Store pcap file in Cloud if client asks for it
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val pcap_record_submit: Boolean? = null,
  /**
   * Network, where command has been executed
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.hns.SpoofingCommandMetadata${'$'}NetworkId#ADAPTER"
  )
  val network_id: NetworkId? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpoofingCommandMetadata, SpoofingCommandMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so build() on an unmodified builder returns
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.spoofing_reason = spoofing_reason
    builder.pcap_record_submit = pcap_record_submit
    builder.network_id = network_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The parameter names are camelCase and differ from the snake_case properties, so named calls
   * must use the parameter names. Any argument left out keeps its current value.
   */
  fun copy(
    spoofingReason: String? = spoofing_reason,
    pcapRecordSubmit: Boolean? = pcap_record_submit,
    networkId: NetworkId? = network_id,
    unknownFields: ByteString = this.unknownFields
  ): SpoofingCommandMetadata = SpoofingCommandMetadata(spoofingReason, pcapRecordSubmit, networkId,
      unknownFields)

  /**
   * Unknown bytes are compared first, so two messages with identical known fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpoofingCommandMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (spoofing_reason != other.spoofing_reason) return false
    if (pcap_record_submit != other.pcap_record_submit) return false
    if (network_id != other.network_id) return false
    return true
  }

  /**
   * The result is cached in the base class field, where 0 means not yet computed. A hash that
   * really works out to 0 is therefore recomputed on every call. With all fields null and
   * unknown-field hash h, the result is h*37*37*37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (spoofing_reason?.hashCode() ?: 0)
      result = result * 37 + (pcap_record_submit?.hashCode() ?: 0)
      result = result * 37 + (network_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out. For example, a message with only pcap_record_submit=true prints as
   * SpoofingCommandMetadata{pcap_record_submit=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (spoofing_reason != null) result += """spoofing_reason=${sanitize(spoofing_reason)}"""
    if (pcap_record_submit != null) result += """pcap_record_submit=$pcap_record_submit"""
    if (network_id != null) result += """network_id=$network_id"""
    return result.joinToString(prefix = "SpoofingCommandMetadata{", separator = ", ", postfix = "}")
  }

  /**
   * Its fields are public and mutable. build() turns whatever unknown fields the builder has
   * collected into the new message's unknownFields.
   */
  class Builder : Message.Builder<SpoofingCommandMetadata, Builder>() {
    @JvmField
    var spoofing_reason: String? = null

    @JvmField
    var pcap_record_submit: Boolean? = null

    @JvmField
    var network_id: NetworkId? = null

    override fun build(): SpoofingCommandMetadata = SpoofingCommandMetadata(
      spoofing_reason = spoofing_reason,
      pcap_record_submit = pcap_record_submit,
      network_id = network_id,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Stored in field 3 of the outer message. It follows the same equality, hashing, copy and
   * builder rules as the outer class.
   */
  class NetworkId(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val network_guid: String? = null,
    @field:WireField(
      tag = 2,
      adapter =
          "com.avast.analytics.proto.blob.hns.SpoofingCommandMetadata${'$'}NetworkId${'$'}Context#ADAPTER"
    )
    val context: NetworkId.Context? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<NetworkId, NetworkId.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.network_guid = network_guid
      builder.context = context
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      networkGuid: String? = network_guid,
      context: NetworkId.Context? = this.context,
      unknownFields: ByteString = this.unknownFields
    ): NetworkId = NetworkId(networkGuid, context, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NetworkId) return false
      if (unknownFields != other.unknownFields) return false
      if (network_guid != other.network_guid) return false
      if (context != other.context) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (network_guid?.hashCode() ?: 0)
        result = result * 37 + (context?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (network_guid != null) result += """network_guid=${sanitize(network_guid)}"""
      if (context != null) result += """context=$context"""
      return result.joinToString(prefix = "NetworkId{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<NetworkId, Builder>() {
      @JvmField
      var network_guid: String? = null

      @JvmField
      var context: Context? = null

      override fun build(): NetworkId = NetworkId(
        network_guid = network_guid,
        context = context,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * The numbers passed to the constructor are the values written on the wire. They must stay in
     * step with fromValue below.
     */
    enum class Context(
      override val value: Int
    ) : WireEnum {
      UNKNOWN_DOMAIN(0),
      SMARTHOME(1),
      STANDALONE(2);

      companion object {
        /**
         * UNKNOWN_DOMAIN, value 0, is passed to EnumAdapter as the enum's default constant.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Context> = object : EnumAdapter<Context>(
          Context::class,
          Syntax.PROTO_2,
          UNKNOWN_DOMAIN
        ) {
          override fun fromValue(value: Int): Context? = Context.fromValue(value)
        }
        /**
         * Returns null for any number without a constant. The decoder below catches the exception
         * this causes and keeps the raw number instead.
         */
        @JvmStatic
        fun fromValue(value: Int): NetworkId.Context? = when (value) {
          0 -> UNKNOWN_DOMAIN
          1 -> SMARTHOME
          2 -> STANDALONE
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NetworkId> = object : ProtoAdapter<NetworkId>(
        FieldEncoding.LENGTH_DELIMITED, 
        NetworkId::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.hns.SpoofingCommandMetadata.NetworkId", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must agree exactly with encode: the sum of each tagged field's size plus the raw unknown
        // bytes. A null field adds nothing to the total.
        override fun encodedSize(value: NetworkId): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.network_guid)
          size += Context.ADAPTER.encodedSizeWithTag(2, value.context)
          return size
        }

        // Writes tag 1, then tag 2, then the unknown bytes. Re-encoded unknown fields therefore
        // always end up after the known ones.
        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: NetworkId) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.network_guid)
          Context.ADAPTER.encodeWithTag(writer, 2, value.context)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags in whatever order they arrive. If a tag repeats, the last value read wins.
        // Tags other than 1 and 2 are collected into the returned unknownFields.
        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): NetworkId {
          var network_guid: String? = null
          var context: Context? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> network_guid = ProtoAdapter.STRING.decode(reader)
              2 -> try {
                context = Context.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return NetworkId(
            network_guid = network_guid,
            context = context,
            unknownFields = unknownFields
          )
        }

        // Neither known field is marked redacted, so only the unknown bytes are dropped.
        override fun redact(value: NetworkId): NetworkId = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpoofingCommandMetadata> = object :
        ProtoAdapter<SpoofingCommandMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpoofingCommandMetadata::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.SpoofingCommandMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // The nested message's size comes from NetworkId.ADAPTER, which includes its own tag and
      // length prefix.
      override fun encodedSize(value: SpoofingCommandMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.spoofing_reason)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.pcap_record_submit)
        size += NetworkId.ADAPTER.encodedSizeWithTag(3, value.network_id)
        return size
      }

      // The write order is 1, 2, 3 and then the unknown bytes, matching encodedSize.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: SpoofingCommandMetadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.spoofing_reason)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.pcap_record_submit)
        NetworkId.ADAPTER.encodeWithTag(writer, 3, value.network_id)
        writer.writeBytes(value.unknownFields)
      }

      // Same tag loop as NetworkId's decoder. Field 3 is decoded recursively by the nested
      // adapter. A Context number that is not recognised is kept inside the nested message's
      // unknown fields, not the outer one's.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): SpoofingCommandMetadata {
        var spoofing_reason: String? = null
        var pcap_record_submit: Boolean? = null
        var network_id: NetworkId? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> spoofing_reason = ProtoAdapter.STRING.decode(reader)
            2 -> pcap_record_submit = ProtoAdapter.BOOL.decode(reader)
            3 -> network_id = NetworkId.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpoofingCommandMetadata(
          spoofing_reason = spoofing_reason,
          pcap_record_submit = pcap_record_submit,
          network_id = network_id,
          unknownFields = unknownFields
        )
      }

      // The nested message is redacted too, so unknown bytes are stripped at both levels. A null
      // network_id stays null.
      override fun redact(value: SpoofingCommandMetadata): SpoofingCommandMetadata =
          value.copy(networkId = value.network_id?.let(NetworkId.ADAPTER::redact), unknownFields =
          ByteString.EMPTY)
    }

    /**
     * Fixes the Java serialization version of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
