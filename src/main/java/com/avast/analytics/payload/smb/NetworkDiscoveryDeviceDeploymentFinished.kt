/*
 * Holds one record with seven optional fields (an event type, two string ids, a scan type, a
 * status with a free-text detail, and an unsigned 64-bit created value) and converts it to and
 * from the protobuf wire format. The companion ADAPTER does the conversion. decode gathers fields
 * tag by tag and hands them to the constructor, while encode writes them back in tag order
 * followed by any bytes it did not recognise. Instances are immutable, so changes go through copy,
 * or through newBuilder, editing the Builder and then build.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable with a null default, and null means the field is absent on the wire.
 * unknownFields keeps the raw bytes of unrecognised tags, so they survive a decode followed by a
 * re-encode.
 */
class NetworkDiscoveryDeviceDeploymentFinished(
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.smb.EventType#ADAPTER",
    )
    val event_type: EventType? = null,
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val company_id: String? = null,
    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val entity_id: String? = null,
    @JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.smb.NetworkDiscoveryFoundByScanType#ADAPTER",
    )
    val scan_type: NetworkDiscoveryFoundByScanType? = null,
    @JvmField
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.payload.smb.NetworkDiscoveryDeviceDeploymentStatus#ADAPTER",
    )
    val status: NetworkDiscoveryDeviceDeploymentStatus? = null,
    @JvmField
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val status_detail: String? = null,
    @JvmField
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    val created: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NetworkDiscoveryDeviceDeploymentFinished, NetworkDiscoveryDeviceDeploymentFinished.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies the unknown-field bytes as well, so building the returned Builder without changes gives
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eventType = event_type
    builder.companyId = company_id
    builder.entityId = entity_id
    builder.scanType = scan_type
    builder.status = status
    builder.statusDetail = status_detail
    builder.created = created
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkDiscoveryDeviceDeploymentFinished) return false
    // Unknown fields take part in equality, so two messages with identical known fields still
    // differ if one kept extra bytes from decoding.
    return unknownFields == other.unknownFields
        && event_type == other.event_type
        && company_id == other.company_id
        && entity_id == other.entity_id
        && scan_type == other.scan_type
        && status == other.status
        && status_detail == other.status_detail
        && created == other.created
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the cached slot means the hash has not been computed yet, so a hash that really
    // comes out as zero is recomputed on every call. Each step is result*37 plus the field hash,
    // and absent fields add 0. With unknown-field hash u and only event_type set to hash e, the
    // result is (u*37+e)*37^6.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (company_id?.hashCode() ?: 0)
      result = result * 37 + (entity_id?.hashCode() ?: 0)
      result = result * 37 + (scan_type?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (status_detail?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      // Caching holds because every field is a val, so the hash cannot change later.
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a message with just created=5 prints
   * NetworkDiscoveryDeviceDeploymentFinished{created=5}. String fields pass through sanitize
   * first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    if (company_id != null) result += """company_id=${sanitize(company_id)}"""
    if (entity_id != null) result += """entity_id=${sanitize(entity_id)}"""
    if (scan_type != null) result += """scan_type=$scan_type"""
    if (status != null) result += """status=$status"""
    if (status_detail != null) result += """status_detail=${sanitize(status_detail)}"""
    if (created != null) result += """created=$created"""
    return result.joinToString(prefix = "NetworkDiscoveryDeviceDeploymentFinished{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so naming one argument replaces just that field,
   * and an explicit null clears it.
   */
  fun copy(
    event_type: EventType? = this.event_type,
    company_id: String? = this.company_id,
    entity_id: String? = this.entity_id,
    scan_type: NetworkDiscoveryFoundByScanType? = this.scan_type,
    status: NetworkDiscoveryDeviceDeploymentStatus? = this.status,
    status_detail: String? = this.status_detail,
    created: Long? = this.created,
    unknownFields: ByteString = this.unknownFields,
  ): NetworkDiscoveryDeviceDeploymentFinished =
      NetworkDiscoveryDeviceDeploymentFinished(event_type, company_id, entity_id, scan_type, status,
      status_detail, created, unknownFields)

  /**
   * Fields start null, and nothing is checked before build, so an empty Builder yields a message
   * with every field absent.
   */
  class Builder : Message.Builder<NetworkDiscoveryDeviceDeploymentFinished, Builder>() {
    @JvmField
    var eventType: EventType? = null

    @JvmField
    var companyId: String? = null

    @JvmField
    var entityId: String? = null

    @JvmField
    var scanType: NetworkDiscoveryFoundByScanType? = null

    @JvmField
    var status: NetworkDiscoveryDeviceDeploymentStatus? = null

    @JvmField
    var statusDetail: String? = null

    @JvmField
    var created: Long? = null

    // buildUnknownFields returns the bytes added through addUnknownFields, so they carry over into
    // the built message.
    override fun build(): NetworkDiscoveryDeviceDeploymentFinished = NetworkDiscoveryDeviceDeploymentFinished(
      eventType, companyId, entityId, scanType, status, statusDetail, created, buildUnknownFields())
  }

  companion object {
    /**
     * The type URL is the name this message carries when packed into a google.protobuf.Any, and
     * LENGTH_DELIMITED is how the whole message is framed when it is nested in another one.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkDiscoveryDeviceDeploymentFinished> = object :
        ProtoAdapter<NetworkDiscoveryDeviceDeploymentFinished>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkDiscoveryDeviceDeploymentFinished::class, 
      "type.googleapis.com/com.avast.analytics.payload.smb.NetworkDiscoveryDeviceDeploymentFinished", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because a writer uses it for the length prefix, and
      // null fields add nothing. For example, created=1 alone costs 2 bytes: one key byte (7<<3 =
      // 56) and one varint byte.
      override fun encodedSize(`value`: NetworkDiscoveryDeviceDeploymentFinished): Int {
        var size = value.unknownFields.size
        size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.company_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.entity_id)
        size += NetworkDiscoveryFoundByScanType.ADAPTER.encodedSizeWithTag(4, value.scan_type)
        size += NetworkDiscoveryDeviceDeploymentStatus.ADAPTER.encodedSizeWithTag(5, value.status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.status_detail)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.created)
        return size
      }

      // Known fields go out in ascending tag order, and the kept unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, `value`: NetworkDiscoveryDeviceDeploymentFinished) {
        EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.entity_id)
        NetworkDiscoveryFoundByScanType.ADAPTER.encodeWithTag(writer, 4, value.scan_type)
        NetworkDiscoveryDeviceDeploymentStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.status_detail)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.created)
        writer.writeBytes(value.unknownFields)
      }

      // The locals start null and are overwritten per tag, so a tag seen twice keeps its last
      // value and a tag never seen stays null.
      override fun decode(reader: ProtoReader): NetworkDiscoveryDeviceDeploymentFinished {
        var event_type: EventType? = null
        var company_id: String? = null
        var entity_id: String? = null
        var scan_type: NetworkDiscoveryFoundByScanType? = null
        var status: NetworkDiscoveryDeviceDeploymentStatus? = null
        var status_detail: String? = null
        var created: Long? = null
        // Returns the bytes collected through readUnknownField and addUnknownField during the
        // loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is not dropped. The exception carries the
            // raw number, which is stored as a VARINT unknown field under the same tag, so
            // event_type stays null but the value is written again on re-encode. Tags 4 and 5
            // follow the same path.
            1 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> company_id = ProtoAdapter.STRING.decode(reader)
            3 -> entity_id = ProtoAdapter.STRING.decode(reader)
            4 -> try {
              scan_type = NetworkDiscoveryFoundByScanType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              status = NetworkDiscoveryDeviceDeploymentStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> status_detail = ProtoAdapter.STRING.decode(reader)
            // UINT64 is read into a signed Long, so values above Long.MAX_VALUE come back
            // negative.
            7 -> created = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkDiscoveryDeviceDeploymentFinished(
          event_type = event_type,
          company_id = company_id,
          entity_id = entity_id,
          scan_type = scan_type,
          status = status,
          status_detail = status_detail,
          created = created,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, and all seven known fields, strings included, are returned
      // unchanged.
      override fun redact(`value`: NetworkDiscoveryDeviceDeploymentFinished):
          NetworkDiscoveryDeviceDeploymentFinished = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
