/*
 * Holds one network-change event as an immutable proto2 message with eight optional fields, a
 * repeated list of NetworkAdapter messages, and any unrecognized wire data kept as raw bytes. The
 * companion ADAPTER turns the message into bytes and back. On encode it writes tags 1 to 9 in
 * ascending order and then appends the unknown bytes. On decode it collects tags into locals and
 * builds the message once at the end. Builder and copy produce changed instances. equals and
 * hashCode both include unknownFields.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which stands for "absent" in proto2. The
 * constructor parameter adapter_ is not itself a property; the body property of the same name
 * stores a copy of it.
 */
class NetworkChangedEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.hns.NetworkCategory#ADAPTER"
  )
  @JvmField
  val category: NetworkCategory? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val created: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val connected: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val friendly_name: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val suggested_name: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val nla_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.hns.NetworkConnectivity#ADAPTER"
  )
  @JvmField
  val ipv4_con: NetworkConnectivity? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.hns.NetworkConnectivity#ADAPTER"
  )
  @JvmField
  val ipv6_con: NetworkConnectivity? = null,
  adapter_: List<NetworkAdapter> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkChangedEvent, NetworkChangedEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * This is declared in the body so it can be initialized through immutableCopyOf. Later changes
   * to the caller's list therefore cannot alter the message. On the wire the field is named
   * adapter, as given by declaredName.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.proto.blob.hns.NetworkAdapter#ADAPTER",
    declaredName = "adapter",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val adapter_: List<NetworkAdapter> = immutableCopyOf("adapter_", adapter_)

  /**
   * Snake_case properties map onto camelCase builder fields. Unknown fields are carried over so
   * that a builder round trip keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.category = category
    builder.created = created
    builder.connected = connected
    builder.friendlyName = friendly_name
    builder.suggestedName = suggested_name
    builder.nlaId = nla_id
    builder.ipv4Con = ipv4_con
    builder.ipv6Con = ipv6_con
    builder.adapter = adapter_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two events that differ only in unrecognized wire data are unequal, because unknownFields is
   * compared first.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkChangedEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (category != other.category) return false
    if (created != other.created) return false
    if (connected != other.connected) return false
    if (friendly_name != other.friendly_name) return false
    if (suggested_name != other.suggested_name) return false
    if (nla_id != other.nla_id) return false
    if (ipv4_con != other.ipv4_con) return false
    if (ipv6_con != other.ipv6_con) return false
    if (adapter_ != other.adapter_) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not yet computed". A hash
   * that really comes out as 0 is therefore recomputed on every call. Each null field contributes
   * 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      result = result * 37 + (connected?.hashCode() ?: 0)
      result = result * 37 + (friendly_name?.hashCode() ?: 0)
      result = result * 37 + (suggested_name?.hashCode() ?: 0)
      result = result * 37 + (nla_id?.hashCode() ?: 0)
      result = result * 37 + (ipv4_con?.hashCode() ?: 0)
      result = result * 37 + (ipv6_con?.hashCode() ?: 0)
      result = result * 37 + adapter_.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty adapter list are left out. For example, an event with only created =
   * 5 prints NetworkChangedEvent{created=5}. String fields pass through Wire's sanitize before
   * joining.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (category != null) result += """category=$category"""
    if (created != null) result += """created=$created"""
    if (connected != null) result += """connected=$connected"""
    if (friendly_name != null) result += """friendly_name=${sanitize(friendly_name)}"""
    if (suggested_name != null) result += """suggested_name=${sanitize(suggested_name)}"""
    if (nla_id != null) result += """nla_id=${sanitize(nla_id)}"""
    if (ipv4_con != null) result += """ipv4_con=$ipv4_con"""
    if (ipv6_con != null) result += """ipv6_con=$ipv6_con"""
    if (adapter_.isNotEmpty()) result += """adapter_=$adapter_"""
    return result.joinToString(prefix = "NetworkChangedEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so only the named ones change. The new list still
   * goes through the constructor's immutable copy.
   */
  fun copy(
    category: NetworkCategory? = this.category,
    created: Long? = this.created,
    connected: Long? = this.connected,
    friendly_name: String? = this.friendly_name,
    suggested_name: String? = this.suggested_name,
    nla_id: String? = this.nla_id,
    ipv4_con: NetworkConnectivity? = this.ipv4_con,
    ipv6_con: NetworkConnectivity? = this.ipv6_con,
    adapter_: List<NetworkAdapter> = this.adapter_,
    unknownFields: ByteString = this.unknownFields
  ): NetworkChangedEvent = NetworkChangedEvent(category, created, connected, friendly_name,
      suggested_name, nla_id, ipv4_con, ipv6_con, adapter_, unknownFields)

  /**
   * This is a mutable staging object with no validation, since every field is optional. The
   * adapter list is held by reference until build copies it.
   */
  class Builder : Message.Builder<NetworkChangedEvent, Builder>() {
    @JvmField
    var category: NetworkCategory? = null

    @JvmField
    var created: Long? = null

    @JvmField
    var connected: Long? = null

    @JvmField
    var friendlyName: String? = null

    @JvmField
    var suggestedName: String? = null

    @JvmField
    var nlaId: String? = null

    @JvmField
    var ipv4Con: NetworkConnectivity? = null

    @JvmField
    var ipv6Con: NetworkConnectivity? = null

    @JvmField
    var adapter: List<NetworkAdapter> = listOf()

    // buildUnknownFields supplies the bytes added through addUnknownFields, for example by
    // newBuilder.
    override fun build(): NetworkChangedEvent = NetworkChangedEvent(
      category = category,
      created = created,
      connected = connected,
      friendly_name = friendlyName,
      suggested_name = suggestedName,
      nla_id = nlaId,
      ipv4_con = ipv4Con,
      ipv6_con = ipv6Con,
      adapter_ = adapter,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is used because this message is written as length-prefixed bytes when it is
     * embedded in another message. The type URL identifies it when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkChangedEvent> = object : ProtoAdapter<NetworkChangedEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkChangedEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.NetworkChangedEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result must equal the number of bytes encode writes. encodedSizeWithTag gives 0 for a
      // null value, so absent fields cost nothing. The repeated adapter charges a tag and a length
      // for every element.
      override fun encodedSize(value: NetworkChangedEvent): Int {
        var size = value.unknownFields.size
        size += NetworkCategory.ADAPTER.encodedSizeWithTag(1, value.category)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.created)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.connected)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.friendly_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.suggested_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.nla_id)
        size += NetworkConnectivity.ADAPTER.encodedSizeWithTag(7, value.ipv4_con)
        size += NetworkConnectivity.ADAPTER.encodedSizeWithTag(8, value.ipv6_con)
        size += NetworkAdapter.ADAPTER.asRepeated().encodedSizeWithTag(9, value.adapter_)
        return size
      }

      // Unknown bytes are written after all known tags. Data that arrived interleaved therefore
      // comes back out at the end rather than in its original position.
      override fun encode(writer: ProtoWriter, value: NetworkChangedEvent) {
        NetworkCategory.ADAPTER.encodeWithTag(writer, 1, value.category)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.created)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.connected)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.friendly_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.suggested_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.nla_id)
        NetworkConnectivity.ADAPTER.encodeWithTag(writer, 7, value.ipv4_con)
        NetworkConnectivity.ADAPTER.encodeWithTag(writer, 8, value.ipv6_con)
        NetworkAdapter.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.adapter_)
        writer.writeBytes(value.unknownFields)
      }

      // Tags may arrive in any order. For a singular tag seen twice, the later value overwrites
      // the earlier one. Tag 9 appends on every occurrence.
      override fun decode(reader: ProtoReader): NetworkChangedEvent {
        var category: NetworkCategory? = null
        var created: Long? = null
        var connected: Long? = null
        var friendly_name: String? = null
        var suggested_name: String? = null
        var nla_id: String? = null
        var ipv4_con: NetworkConnectivity? = null
        var ipv6_con: NetworkConnectivity? = null
        val adapter_ = mutableListOf<NetworkAdapter>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is not dropped. It is stored as an unknown
            // varint under the same tag, so re-encoding emits it again. For example, wire value 9
            // on tag 1 leaves category null and keeps tag 1 = 9 in unknownFields.
            1 -> try {
              category = NetworkCategory.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> created = ProtoAdapter.UINT64.decode(reader)
            3 -> connected = ProtoAdapter.UINT64.decode(reader)
            4 -> friendly_name = ProtoAdapter.STRING.decode(reader)
            5 -> suggested_name = ProtoAdapter.STRING.decode(reader)
            6 -> nla_id = ProtoAdapter.STRING.decode(reader)
            // The same fallback as for tag 1 applies. An unmatched connectivity number is kept as
            // an unknown varint under tag 7 and ipv4_con stays null.
            7 -> try {
              ipv4_con = NetworkConnectivity.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> try {
              ipv6_con = NetworkConnectivity.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-9 record holds one whole length-delimited NetworkAdapter.
            9 -> adapter_.add(NetworkAdapter.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is copied to an immutable one by the constructor, so it does not leak
        // out.
        return NetworkChangedEvent(
          category = category,
          created = created,
          connected = connected,
          friendly_name = friendly_name,
          suggested_name = suggested_name,
          nla_id = nla_id,
          ipv4_con = ipv4_con,
          ipv6_con = ipv6_con,
          adapter_ = adapter_,
          unknownFields = unknownFields
        )
      }

      // All singular fields are kept as they are. Each adapter element is redacted by its own
      // adapter, and unknown bytes are discarded.
      override fun redact(value: NetworkChangedEvent): NetworkChangedEvent = value.copy(
        adapter_ = value.adapter_.redactElements(NetworkAdapter.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Java serialization version is fixed at 0 for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
