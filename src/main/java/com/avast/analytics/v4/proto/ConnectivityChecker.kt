/*
 * Holds one connectivity-check record of nine optional numeric fields and converts it to and from
 * protobuf proto2 wire bytes through the companion ADAPTER. Instances are immutable, so changes go
 * through copy or through newBuilder, which loads a Builder whose build makes a new instance.
 * Decoding collects each known tag into a local and keeps any other tags as raw bytes in
 * unknownFields. Encoding writes the known fields in tag order and then those bytes, so fields
 * this class does not recognise survive a decode and re-encode round trip.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable with a null default, and null means the field was absent on the wire. A
 * null field is neither encoded nor counted in the size, so an instance with all fields null and
 * no unknown bytes encodes to zero bytes.
 */
public class ConnectivityChecker(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val event_time: Long? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val service_id: Int? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val status_code: Int? = null,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val error_code: Int? = null,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val vpn: Int? = null,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val wifi: Int? = null,
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val ipv4: Int? = null,
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val ipv6: Int? = null,
  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConnectivityChecker, ConnectivityChecker.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes into a fresh Builder, so calling build() on
   * an unchanged builder yields an instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_time = event_time
    builder.service_id = service_id
    builder.status_code = status_code
    builder.error_code = error_code
    builder.vpn = vpn
    builder.wifi = wifi
    builder.ipv4 = ipv4
    builder.ipv6 = ipv6
    builder.count = count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two instances with identical known fields but
   * different unrecognised fields from decoding compare unequal. Fields are compared by boxed
   * value equality, so null equals only null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConnectivityChecker) return false
    if (unknownFields != other.unknownFields) return false
    if (event_time != other.event_time) return false
    if (service_id != other.service_id) return false
    if (status_code != other.status_code) return false
    if (error_code != other.error_code) return false
    if (vpn != other.vpn) return false
    if (wifi != other.wifi) return false
    if (ipv4 != other.ipv4) return false
    if (ipv6 != other.ipv6) return false
    if (count != other.count) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field and treats 0 as not yet computed, so a
   * message whose hash really works out to 0 recomputes it on every call. Each step multiplies the
   * running value by 37 and adds the next field's hash. A null field counts as 0, and Int overflow
   * simply wraps.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_time?.hashCode() ?: 0)
      result = result * 37 + (service_id?.hashCode() ?: 0)
      result = result * 37 + (status_code?.hashCode() ?: 0)
      result = result * 37 + (error_code?.hashCode() ?: 0)
      result = result * 37 + (vpn?.hashCode() ?: 0)
      result = result * 37 + (wifi?.hashCode() ?: 0)
      result = result * 37 + (ipv4?.hashCode() ?: 0)
      result = result * 37 + (ipv6?.hashCode() ?: 0)
      result = result * 37 + (count?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, so an instance with nothing set prints as
   * ConnectivityChecker{} and one with only count = 3 prints as ConnectivityChecker{count=3}.
   * Unknown bytes never appear in the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_time != null) result += """event_time=$event_time"""
    if (service_id != null) result += """service_id=$service_id"""
    if (status_code != null) result += """status_code=$status_code"""
    if (error_code != null) result += """error_code=$error_code"""
    if (vpn != null) result += """vpn=$vpn"""
    if (wifi != null) result += """wifi=$wifi"""
    if (ipv4 != null) result += """ipv4=$ipv4"""
    if (ipv6 != null) result += """ipv6=$ipv6"""
    if (count != null) result += """count=$count"""
    return result.joinToString(prefix = "ConnectivityChecker{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(vpn = 1) changes only that field and
   * keeps the others and the unknown bytes.
   */
  public fun copy(
    event_time: Long? = this.event_time,
    service_id: Int? = this.service_id,
    status_code: Int? = this.status_code,
    error_code: Int? = this.error_code,
    vpn: Int? = this.vpn,
    wifi: Int? = this.wifi,
    ipv4: Int? = this.ipv4,
    ipv6: Int? = this.ipv6,
    count: Int? = this.count,
    unknownFields: ByteString = this.unknownFields,
  ): ConnectivityChecker = ConnectivityChecker(event_time, service_id, status_code, error_code,
      vpn, wifi, ipv4, ipv6, count, unknownFields)

  /**
   * Mutable counterpart for assembling an instance step by step. Its fields start null, which
   * matches an absent field.
   */
  public class Builder : Message.Builder<ConnectivityChecker, Builder>() {
    @JvmField
    public var event_time: Long? = null

    @JvmField
    public var service_id: Int? = null

    @JvmField
    public var status_code: Int? = null

    @JvmField
    public var error_code: Int? = null

    @JvmField
    public var vpn: Int? = null

    @JvmField
    public var wifi: Int? = null

    @JvmField
    public var ipv4: Int? = null

    @JvmField
    public var ipv6: Int? = null

    @JvmField
    public var count: Int? = null

    // Takes a snapshot of the current field values. buildUnknownFields gathers the bytes added
    // through addUnknownFields, such as those newBuilder copies in.
    public override fun build(): ConnectivityChecker {
      return ConnectivityChecker(
        event_time = event_time,
        service_id = service_id,
        status_code = status_code,
        error_code = error_code,
        vpn = vpn,
        wifi = wifi,
        ipv4 = ipv4,
        ipv6 = ipv6,
        count = count,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    /**
     * Uses proto2 syntax and LENGTH_DELIMITED encoding, so when this message is nested inside
     * another it is written as a length prefix followed by its bytes. The type URL string names
     * the message type when it is packed into an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ConnectivityChecker> = object :
        ProtoAdapter<ConnectivityChecker>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConnectivityChecker::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ConnectivityChecker", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree exactly with encode, because a writer that length-prefixes this message relies
      // on this count. A null field adds 0, and a set INT32 costs one tag byte plus its varint.
      // For example, status_code = 200 gives 1 + 2 = 3 bytes. A negative INT32 is sign-extended to
      // a 10-byte varint, so error_code = -1 costs 11 bytes.
      public override fun encodedSize(value: ConnectivityChecker): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.event_time)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.service_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.status_code)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.error_code)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.vpn)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.wifi)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.ipv4)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.ipv6)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.count)
        return size
      }

      // Writes the fields in ascending tag order and appends the retained unknown bytes last, so
      // after a round trip the unrecognised fields follow the known ones.
      public override fun encode(writer: ProtoWriter, value: ConnectivityChecker): Unit {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.event_time)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.service_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status_code)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.error_code)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.vpn)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.wifi)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.ipv4)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.ipv6)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.count)
        writer.writeBytes(value.unknownFields)
      }

      // The locals start null, so any tag missing from the input leaves its field null. If a tag
      // appears more than once, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): ConnectivityChecker {
        var event_time: Long? = null
        var service_id: Int? = null
        var status_code: Int? = null
        var error_code: Int? = null
        var vpn: Int? = null
        var wifi: Int? = null
        var ipv4: Int? = null
        var ipv6: Int? = null
        var count: Int? = null
        // forEachTag loops over the tags of this message and returns the bytes that
        // readUnknownField collected for tags outside 1 to 9.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_time = ProtoAdapter.INT64.decode(reader)
            2 -> service_id = ProtoAdapter.INT32.decode(reader)
            3 -> status_code = ProtoAdapter.INT32.decode(reader)
            4 -> error_code = ProtoAdapter.INT32.decode(reader)
            5 -> vpn = ProtoAdapter.INT32.decode(reader)
            6 -> wifi = ProtoAdapter.INT32.decode(reader)
            7 -> ipv4 = ProtoAdapter.INT32.decode(reader)
            8 -> ipv6 = ProtoAdapter.INT32.decode(reader)
            9 -> count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConnectivityChecker(
          event_time = event_time,
          service_id = service_id,
          status_code = status_code,
          error_code = error_code,
          vpn = vpn,
          wifi = wifi,
          ipv4 = ipv4,
          ipv6 = ipv6,
          count = count,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown bytes are dropped and every
      // known value is kept.
      public override fun redact(value: ConnectivityChecker): ConnectivityChecker = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
