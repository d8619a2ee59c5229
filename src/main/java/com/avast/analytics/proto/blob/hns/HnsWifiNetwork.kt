/*
 * Defines an immutable proto2 message describing one Wi-Fi network, along with the Wire adapter
 * that turns it into protobuf bytes and back. Decoding reads each tag from a ProtoReader into
 * local variables, then calls the constructor. Encoding writes each present field with its tag,
 * then appends the preserved unknown bytes. Builder and copy both rebuild through the same
 * constructor, so the beacon list is copied every time a message is made.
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
import okio.ByteString
import kotlin.jvm.JvmField

class HnsWifiNetwork(
  auth: HnsWifiAuth? = null,
  encryption: HnsWifiEncryption? = null,
  mode: HnsWifiConnectionMode? = null,
  ssid: String? = null,
  is_password: Boolean? = null,
  is_connected: Boolean? = null,
  beacon: List<HnsWifiBeaconInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsWifiNetwork, HnsWifiNetwork.Builder>(ADAPTER, unknownFields) {
  /**
   * The tag and adapter named here must agree with the numbers used directly in encodedSize,
   * encode and decode in ADAPTER below.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.hns.HnsWifiAuth#ADAPTER"
  )
  @JvmField
  val auth: HnsWifiAuth? = auth

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.hns.HnsWifiEncryption#ADAPTER"
  )
  @JvmField
  val encryption: HnsWifiEncryption? = encryption

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.hns.HnsWifiConnectionMode#ADAPTER"
  )
  @JvmField
  val mode: HnsWifiConnectionMode? = mode

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ssid: String? = ssid

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_password: Boolean? = is_password

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_connected: Boolean? = is_connected

  /**
   * REPEATED means each list element is written as its own tag-8 record. An empty list writes
   * nothing.
   */
  @field:WireField(
    tag = 8,
    label = WireField.Label.REPEATED,
    adapter = "com.avast.analytics.proto.blob.hns.HnsWifiBeaconInfo#ADAPTER"
  )
  @JvmField
  val beacon: List<HnsWifiBeaconInfo> = immutableCopyOf("beacon", beacon)

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
   * unchanged Builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.auth = auth
    builder.encryption = encryption
    builder.mode = mode
    builder.ssid = ssid
    builder.is_password = is_password
    builder.is_connected = is_connected
    builder.beacon = beacon
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first. Two messages with the same declared fields but different
   * preserved unknown data are therefore not equal. hashCode uses the same fields, which keeps the
   * two consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsWifiNetwork) return false
    if (unknownFields != other.unknownFields) return false
    if (auth != other.auth) return false
    if (encryption != other.encryption) return false
    if (mode != other.mode) return false
    if (ssid != other.ssid) return false
    if (is_password != other.is_password) return false
    if (is_connected != other.is_connected) return false
    if (beacon != other.beacon) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really is 0 is recomputed on every call, giving the same value. Each step
   * multiplies the running value by 37 and adds the next field's hash, with null adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (auth?.hashCode() ?: 0)
      result = result * 37 + (encryption?.hashCode() ?: 0)
      result = result * 37 + (mode?.hashCode() ?: 0)
      result = result * 37 + (ssid?.hashCode() ?: 0)
      result = result * 37 + (is_password?.hashCode() ?: 0)
      result = result * 37 + (is_connected?.hashCode() ?: 0)
      result = result * 37 + beacon.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and a non-empty beacon list. For example, ssid "home" with nothing
   * else set prints HnsWifiNetwork{ssid=home}. The ssid passes through sanitize, and unknown bytes
   * are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (auth != null) result += """auth=$auth"""
    if (encryption != null) result += """encryption=$encryption"""
    if (mode != null) result += """mode=$mode"""
    if (ssid != null) result += """ssid=${sanitize(ssid)}"""
    if (is_password != null) result += """is_password=$is_password"""
    if (is_connected != null) result += """is_connected=$is_connected"""
    if (beacon.isNotEmpty()) result += """beacon=$beacon"""
    return result.joinToString(prefix = "HnsWifiNetwork{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this message's values. The result goes through the constructor, so the
   * beacon list is copied again.
   */
  fun copy(
    auth: HnsWifiAuth? = this.auth,
    encryption: HnsWifiEncryption? = this.encryption,
    mode: HnsWifiConnectionMode? = this.mode,
    ssid: String? = this.ssid,
    is_password: Boolean? = this.is_password,
    is_connected: Boolean? = this.is_connected,
    beacon: List<HnsWifiBeaconInfo> = this.beacon,
    unknownFields: ByteString = this.unknownFields
  ): HnsWifiNetwork = HnsWifiNetwork(auth, encryption, mode, ssid, is_password, is_connected, beacon,
      unknownFields)

  /**
   * Mutable holder with no validation. Each build() call produces a new immutable message from the
   * current field values.
   */
  class Builder : Message.Builder<HnsWifiNetwork, Builder>() {
    @JvmField
    var auth: HnsWifiAuth? = null

    @JvmField
    var encryption: HnsWifiEncryption? = null

    @JvmField
    var mode: HnsWifiConnectionMode? = null

    @JvmField
    var ssid: String? = null

    @JvmField
    var is_password: Boolean? = null

    @JvmField
    var is_connected: Boolean? = null

    @JvmField
    var beacon: List<HnsWifiBeaconInfo> = emptyList()

    // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those copied
    // in by newBuilder.
    override fun build(): HnsWifiNetwork = HnsWifiNetwork(
      auth = auth,
      encryption = encryption,
      mode = mode,
      ssid = ssid,
      is_password = is_password,
      is_connected = is_connected,
      beacon = beacon,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HnsWifiNetwork> = object : ProtoAdapter<HnsWifiNetwork>(
      FieldEncoding.LENGTH_DELIMITED, 
      HnsWifiNetwork::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsWifiNetwork", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up to exactly what encode writes. A null field adds 0. For example, ssid "abc"
      // adds 5 bytes: one tag byte, one length byte and three UTF-8 bytes.
      override fun encodedSize(value: HnsWifiNetwork): Int {
        var size = value.unknownFields.size
        size += HnsWifiAuth.ADAPTER.encodedSizeWithTag(1, value.auth)
        size += HnsWifiEncryption.ADAPTER.encodedSizeWithTag(2, value.encryption)
        size += HnsWifiConnectionMode.ADAPTER.encodedSizeWithTag(4, value.mode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ssid)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_password)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_connected)
        size += HnsWifiBeaconInfo.ADAPTER.asRepeated().encodedSizeWithTag(8, value.beacon)
        return size
      }

      // Writes fields in ascending tag order and skips nulls. The unknown bytes kept from decoding
      // go last, so a decode-then-encode round trip keeps data this class does not model.
      override fun encode(writer: ProtoWriter, value: HnsWifiNetwork) {
        HnsWifiAuth.ADAPTER.encodeWithTag(writer, 1, value.auth)
        HnsWifiEncryption.ADAPTER.encodeWithTag(writer, 2, value.encryption)
        HnsWifiConnectionMode.ADAPTER.encodeWithTag(writer, 4, value.mode)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ssid)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_password)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_connected)
        HnsWifiBeaconInfo.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.beacon)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag passes each tag to the lambda and returns the bytes of every field handed to
      // readUnknownField or addUnknownField. A repeated single-value tag overwrites the earlier
      // value, so the last one wins. Each tag-8 record appends one beacon.
      override fun decode(reader: ProtoReader): HnsWifiNetwork {
        var auth: HnsWifiAuth? = null
        var encryption: HnsWifiEncryption? = null
        var mode: HnsWifiConnectionMode? = null
        var ssid: String? = null
        var is_password: Boolean? = null
        var is_connected: Boolean? = null
        val beacon = mutableListOf<HnsWifiBeaconInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              auth = HnsWifiAuth.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              encryption = HnsWifiEncryption.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              mode = HnsWifiConnectionMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> ssid = ProtoAdapter.STRING.decode(reader)
            6 -> is_password = ProtoAdapter.BOOL.decode(reader)
            7 -> is_connected = ProtoAdapter.BOOL.decode(reader)
            8 -> beacon.add(HnsWifiBeaconInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsWifiNetwork(
          auth = auth,
          encryption = encryption,
          mode = mode,
          ssid = ssid,
          is_password = is_password,
          is_connected = is_connected,
          beacon = beacon,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes and redacts each beacon through its own adapter. All other fields
      // are returned unchanged.
      override fun redact(value: HnsWifiNetwork): HnsWifiNetwork = value.copy(
        beacon = value.beacon.redactElements(HnsWifiBeaconInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
