/*
 * Defines proto2 messages for asking for a network's classification and receiving it, built on the
 * Wire runtime: an empty NetworkClassifier container plus nested request and response types. Each
 * message is immutable. Its Builder collects field values, build() creates the message, and
 * newBuilder() copies a message back into a fresh Builder. Each companion ADAPTER turns a message
 * into bytes and back. encodedSize and encode must walk the same fields with the same tags. decode
 * reads tags through forEachTag and keeps any tag it does not recognise as raw unknownFields, so
 * those bytes survive a decode and re-encode round trip.
 */
package com.avast.analytics.skyline

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Has no fields of its own, so its only state is unknownFields, and two instances are equal
 * exactly when those bytes match; it mainly serves as the enclosing scope for the request and
 * response types.
 */
class NetworkClassifier(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkClassifier, NetworkClassifier.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown bytes into the builder so that building again keeps tags this type cannot
   * read.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(unknownFields: ByteString = this.unknownFields): NetworkClassifier =
      NetworkClassifier(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkClassifier) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes only unknownFields, which matches equals comparing only unknownFields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always prints empty braces; the unknown bytes never appear in the text.
   */
  override fun toString(): String = "NetworkClassifier{}"

  class Builder : Message.Builder<NetworkClassifier, Builder>() {
    override fun build(): NetworkClassifier = NetworkClassifier(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkClassifier> = object : ProtoAdapter<NetworkClassifier>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkClassifier::class, 
      "type.googleapis.com/com.avast.analytics.skyline.NetworkClassifier", 
      PROTO_2, 
      null
    ) {
      // With no known fields the size is just the byte count of unknownFields, which is exactly
      // what encode writes.
      override fun encodedSize(value: NetworkClassifier): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: NetworkClassifier) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag falls to readUnknownField, so all input bytes end up in unknownFields and
      // nothing is dropped.
      override fun decode(reader: ProtoReader): NetworkClassifier {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkClassifier(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an empty message, since there is nothing else to redact.
      override fun redact(value: NetworkClassifier): NetworkClassifier = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Every singular field is optional: null means absent, and an absent field is neither encoded
   * nor printed. net_history is the only repeated field and defaults to an empty list, not null.
   */
  class GetNetworkClassificationRequest(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata#ADAPTER"
    )
    @JvmField
    val connection_metadata: Network.ConnectionMetadata? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.skyline.ClientIdentification#ADAPTER"
    )
    @JvmField
    val client_identification: ClientIdentification? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val scan_id: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.skyline.ScanProperties#ADAPTER"
    )
    @JvmField
    val scan_properties: ScanProperties? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.skyline.NetworkClassificationGatewayCPE#ADAPTER"
    )
    @JvmField
    val gateway_cpe: NetworkClassificationGatewayCPE? = null,
    net_history: List<NetworkHistoryEntry> = emptyList(),
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val net_history_size_before_cutoff: Int? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val sniffed_device_count: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<GetNetworkClassificationRequest, GetNetworkClassificationRequest.Builder>(ADAPTER,
      unknownFields) {
    // Declared in the body rather than the constructor so the stored list is the result of
    // immutableCopyOf on the constructor argument, with the field name passed along, instead of
    // the caller's list itself.
    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.skyline.NetworkHistoryEntry#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val net_history: List<NetworkHistoryEntry> = immutableCopyOf("net_history", net_history)

    // Copies every field and the unknown bytes, so calling build() on the returned builder without
    // changes gives a message equal to this one.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.connection_metadata = connection_metadata
      builder.client_identification = client_identification
      builder.scan_id = scan_id
      builder.scan_properties = scan_properties
      builder.gateway_cpe = gateway_cpe
      builder.net_history = net_history
      builder.net_history_size_before_cutoff = net_history_size_before_cutoff
      builder.sniffed_device_count = sniffed_device_count
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Each parameter defaults to the current value, so only the arguments named at the call
    // change; the new list also goes through immutableCopyOf in the constructor.
    fun copy(
      connection_metadata: Network.ConnectionMetadata? = this.connection_metadata,
      client_identification: ClientIdentification? = this.client_identification,
      scan_id: String? = this.scan_id,
      scan_properties: ScanProperties? = this.scan_properties,
      gateway_cpe: NetworkClassificationGatewayCPE? = this.gateway_cpe,
      net_history: List<NetworkHistoryEntry> = this.net_history,
      net_history_size_before_cutoff: Int? = this.net_history_size_before_cutoff,
      sniffed_device_count: Int? = this.sniffed_device_count,
      unknownFields: ByteString = this.unknownFields
    ): GetNetworkClassificationRequest = GetNetworkClassificationRequest(connection_metadata,
        client_identification, scan_id, scan_properties, gateway_cpe, net_history,
        net_history_size_before_cutoff, sniffed_device_count, unknownFields)

    // unknownFields take part in equality, so two requests with the same known fields but
    // different unrecognised tags are not equal; net_history compares element by element in order.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GetNetworkClassificationRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (connection_metadata != other.connection_metadata) return false
      if (client_identification != other.client_identification) return false
      if (scan_id != other.scan_id) return false
      if (scan_properties != other.scan_properties) return false
      if (gateway_cpe != other.gateway_cpe) return false
      if (net_history != other.net_history) return false
      if (net_history_size_before_cutoff != other.net_history_size_before_cutoff) return false
      if (sniffed_device_count != other.sniffed_device_count) return false
      return true
    }

    // The result is cached in super.hashCode, and 0 means not yet computed, so a message whose
    // hash really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next
    // field's hash, with null counting as 0; for example, a running value of 5 followed by a null
    // field becomes 5 * 37 + 0 = 185.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (connection_metadata?.hashCode() ?: 0)
        result = result * 37 + (client_identification?.hashCode() ?: 0)
        result = result * 37 + (scan_id?.hashCode() ?: 0)
        result = result * 37 + (scan_properties?.hashCode() ?: 0)
        result = result * 37 + (gateway_cpe?.hashCode() ?: 0)
        result = result * 37 + net_history.hashCode()
        result = result * 37 + (net_history_size_before_cutoff?.hashCode() ?: 0)
        result = result * 37 + (sniffed_device_count?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Lists only non-null fields and a non-empty net_history, and passes scan_id through sanitize.
    // For example, scan_id "a" with sniffed_device_count 3 and nothing else gives
    // GetNetworkClassificationRequest{scan_id=a, sniffed_device_count=3}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (connection_metadata != null) result += """connection_metadata=$connection_metadata"""
      if (client_identification != null) result +=
          """client_identification=$client_identification"""
      if (scan_id != null) result += """scan_id=${sanitize(scan_id)}"""
      if (scan_properties != null) result += """scan_properties=$scan_properties"""
      if (gateway_cpe != null) result += """gateway_cpe=$gateway_cpe"""
      if (net_history.isNotEmpty()) result += """net_history=$net_history"""
      if (net_history_size_before_cutoff != null) result +=
          """net_history_size_before_cutoff=$net_history_size_before_cutoff"""
      if (sniffed_device_count != null) result +=
          """sniffed_device_count=$sniffed_device_count"""
      return result.joinToString(prefix = "GetNetworkClassificationRequest{", separator = ", ",
          postfix = "}")
    }

    // Mutable, public holder for the request fields; all of them are optional, so build() never
    // rejects a builder, even an empty one.
    class Builder : Message.Builder<GetNetworkClassificationRequest, Builder>() {
      @JvmField
      var connection_metadata: Network.ConnectionMetadata? = null

      @JvmField
      var client_identification: ClientIdentification? = null

      @JvmField
      var scan_id: String? = null

      @JvmField
      var scan_properties: ScanProperties? = null

      @JvmField
      var gateway_cpe: NetworkClassificationGatewayCPE? = null

      @JvmField
      var net_history: List<NetworkHistoryEntry> = emptyList()

      @JvmField
      var net_history_size_before_cutoff: Int? = null

      @JvmField
      var sniffed_device_count: Int? = null

      /**
       * buildUnknownFields supplies any unknown bytes that were added through addUnknownFields,
       * for example by newBuilder.
       */
      override fun build(): GetNetworkClassificationRequest = GetNetworkClassificationRequest(
        connection_metadata = connection_metadata,
        client_identification = client_identification,
        scan_id = scan_id,
        scan_properties = scan_properties,
        gateway_cpe = gateway_cpe,
        net_history = net_history,
        net_history_size_before_cutoff = net_history_size_before_cutoff,
        sniffed_device_count = sniffed_device_count,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GetNetworkClassificationRequest> = object :
          ProtoAdapter<GetNetworkClassificationRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        GetNetworkClassificationRequest::class, 
        "type.googleapis.com/com.avast.analytics.skyline.NetworkClassifier.GetNetworkClassificationRequest", 
        PROTO_2, 
        null
      ) {
        // Sums the tag-plus-value byte count for each field; a null field adds 0. The repeated
        // adapter adds one tagged record per history entry. This total must match what encode
        // writes, field for field.
        override fun encodedSize(value: GetNetworkClassificationRequest): Int {
          var size = value.unknownFields.size
          size += Network.ConnectionMetadata.ADAPTER.encodedSizeWithTag(1, value.connection_metadata)
          size += ClientIdentification.ADAPTER.encodedSizeWithTag(2, value.client_identification)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.scan_id)
          size += ScanProperties.ADAPTER.encodedSizeWithTag(4, value.scan_properties)
          size += NetworkClassificationGatewayCPE.ADAPTER.encodedSizeWithTag(5, value.gateway_cpe)
          size += NetworkHistoryEntry.ADAPTER.asRepeated().encodedSizeWithTag(6, value.net_history)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.net_history_size_before_cutoff)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.sniffed_device_count)
          return size
        }

        // Known fields are written in tag order and the unknown bytes last, so after a round trip
        // any unrecognised tags follow the known ones, whatever their order in the input.
        override fun encode(writer: ProtoWriter, value: GetNetworkClassificationRequest) {
          Network.ConnectionMetadata.ADAPTER.encodeWithTag(writer, 1, value.connection_metadata)
          ClientIdentification.ADAPTER.encodeWithTag(writer, 2, value.client_identification)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.scan_id)
          ScanProperties.ADAPTER.encodeWithTag(writer, 4, value.scan_properties)
          NetworkClassificationGatewayCPE.ADAPTER.encodeWithTag(writer, 5, value.gateway_cpe)
          NetworkHistoryEntry.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.net_history)
          // UINT32 values are held in a Kotlin Int, so an unsigned value above 2147483647 reads
          // back as a negative Int.
          ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.net_history_size_before_cutoff)
          ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.sniffed_device_count)
          writer.writeBytes(value.unknownFields)
        }

        // Locals start as null or an empty list, so any tag missing from the input leaves its
        // field absent in the result.
        override fun decode(reader: ProtoReader): GetNetworkClassificationRequest {
          var connection_metadata: Network.ConnectionMetadata? = null
          var client_identification: ClientIdentification? = null
          var scan_id: String? = null
          var scan_properties: ScanProperties? = null
          var gateway_cpe: NetworkClassificationGatewayCPE? = null
          val net_history = mutableListOf<NetworkHistoryEntry>()
          var net_history_size_before_cutoff: Int? = null
          var sniffed_device_count: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If a singular tag occurs more than once, each later occurrence is assigned over
              // the earlier one, so the last value read is kept.
              1 -> connection_metadata =
                  Network.ConnectionMetadata.ADAPTER.decode(reader)
              2 -> client_identification =
                  ClientIdentification.ADAPTER.decode(reader)
              3 -> scan_id = ProtoAdapter.STRING.decode(reader)
              4 -> scan_properties = ScanProperties.ADAPTER.decode(reader)
              5 -> gateway_cpe =
                  NetworkClassificationGatewayCPE.ADAPTER.decode(reader)
              // Each tag-6 record appends one entry, so net_history keeps the order in which the
              // entries appear on the wire.
              6 -> net_history.add(NetworkHistoryEntry.ADAPTER.decode(reader))
              7 -> net_history_size_before_cutoff = ProtoAdapter.UINT32.decode(reader)
              8 -> sniffed_device_count = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable list built during decode is handed to the constructor, which stores the
          // immutableCopyOf result in its place.
          return GetNetworkClassificationRequest(
            connection_metadata = connection_metadata,
            client_identification = client_identification,
            scan_id = scan_id,
            scan_properties = scan_properties,
            gateway_cpe = gateway_cpe,
            net_history = net_history,
            net_history_size_before_cutoff = net_history_size_before_cutoff,
            sniffed_device_count = sniffed_device_count,
            unknownFields = unknownFields
          )
        }

        // Nested messages are redacted by their own adapters, each history entry is redacted on
        // its own, and unknown bytes are dropped. scan_id and the two counts are copied unchanged.
        override fun redact(value: GetNetworkClassificationRequest): GetNetworkClassificationRequest =
            value.copy(
          connection_metadata = value.connection_metadata?.let { Network.ConnectionMetadata.ADAPTER.redact(it) },
          client_identification = value.client_identification?.let { ClientIdentification.ADAPTER.redact(it) },
          scan_properties = value.scan_properties?.let { ScanProperties.ADAPTER.redact(it) },
          gateway_cpe = value.gateway_cpe?.let { NetworkClassificationGatewayCPE.ADAPTER.redact(it) },
          net_history = value.net_history.redactElements(NetworkHistoryEntry.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Carries the classification result: a NetworkCategory enum value and an optional reason text.
   * Both are null when absent.
   */
  class GetNetworkClassificationResponse(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.skyline.Network${'$'}NetworkCategory#ADAPTER"
    )
    @JvmField
    val network_category: Network.NetworkCategory? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val classification_reason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<GetNetworkClassificationResponse, GetNetworkClassificationResponse.Builder>(ADAPTER,
      unknownFields) {
    /**
     * Copies both fields and the unknown bytes, including any category number that decode could
     * not map to a constant.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.network_category = network_category
      builder.classification_reason = classification_reason
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      network_category: Network.NetworkCategory? = this.network_category,
      classification_reason: String? = this.classification_reason,
      unknownFields: ByteString = this.unknownFields
    ): GetNetworkClassificationResponse = GetNetworkClassificationResponse(network_category,
        classification_reason, unknownFields)

    /**
     * unknownFields are compared too, so a response holding an unmapped category number in its
     * unknown bytes differs from one with the same visible fields but no unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GetNetworkClassificationResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (network_category != other.network_category) return false
      if (classification_reason != other.classification_reason) return false
      return true
    }

    /**
     * Uses the same caching and 37-multiplier scheme as the request: 0 means not cached, and a
     * null field adds 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (network_category?.hashCode() ?: 0)
        result = result * 37 + (classification_reason?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Omits null fields and passes classification_reason through sanitize; an empty response
     * prints as GetNetworkClassificationResponse{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (network_category != null) result += """network_category=$network_category"""
      if (classification_reason != null) result +=
          """classification_reason=${sanitize(classification_reason)}"""
      return result.joinToString(prefix = "GetNetworkClassificationResponse{", separator = ", ",
          postfix = "}")
    }

    class Builder : Message.Builder<GetNetworkClassificationResponse, Builder>() {
      @JvmField
      var network_category: Network.NetworkCategory? = null

      @JvmField
      var classification_reason: String? = null

      override fun build(): GetNetworkClassificationResponse = GetNetworkClassificationResponse(
        network_category = network_category,
        classification_reason = classification_reason,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GetNetworkClassificationResponse> = object :
          ProtoAdapter<GetNetworkClassificationResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        GetNetworkClassificationResponse::class, 
        "type.googleapis.com/com.avast.analytics.skyline.NetworkClassifier.GetNetworkClassificationResponse", 
        PROTO_2, 
        null
      ) {
        // A null category or reason adds 0 bytes, matching encode, which writes nothing for null
        // fields.
        override fun encodedSize(value: GetNetworkClassificationResponse): Int {
          var size = value.unknownFields.size
          size += Network.NetworkCategory.ADAPTER.encodedSizeWithTag(1, value.network_category)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.classification_reason)
          return size
        }

        override fun encode(writer: ProtoWriter, value: GetNetworkClassificationResponse) {
          Network.NetworkCategory.ADAPTER.encodeWithTag(writer, 1, value.network_category)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.classification_reason)
          writer.writeBytes(value.unknownFields)
        }

        // A category number that NetworkCategory does not define does not fail the decode; it is
        // kept as described below.
        override fun decode(reader: ProtoReader): GetNetworkClassificationResponse {
          var network_category: Network.NetworkCategory? = null
          var classification_reason: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // For a number with no matching constant, the enum adapter throws
              // EnumConstantNotFoundException. The catch stores the raw number as a varint under
              // tag 1 in unknownFields, so network_category stays null but re-encoding writes the
              // number back. For example, an undefined value 99 ends up as unknown tag 1 with
              // varint 99.
              1 -> try {
                network_category = Network.NetworkCategory.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> classification_reason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return GetNetworkClassificationResponse(
            network_category = network_category,
            classification_reason = classification_reason,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared; network_category and classification_reason are
        // returned unchanged.
        override fun redact(value: GetNetworkClassificationResponse): GetNetworkClassificationResponse =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
