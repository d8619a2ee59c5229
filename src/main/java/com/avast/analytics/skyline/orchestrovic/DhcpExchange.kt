/*
 * Defines an immutable proto2 message for the Wire runtime, along with the adapter that serializes
 * it. The message holds byte-string fields, a repeated list of byte strings, four optional boolean
 * flags and a nested DhcpOptions message. Instances come from the constructor, from
 * Builder.build(), or from ADAPTER.decode, and all three end in the same constructor.
 * ADAPTER.encode writes the known fields in tag order and then appends the preserved unknown
 * bytes, so tags this code does not recognise survive a decode and re-encode. DhcpOptions follows
 * the same pattern with its own Builder and ADAPTER, and the outer adapter delegates tag 5 to it.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every singular field defaults to null, which the adapter treats as absent and skips when
 * encoding. A null flag is therefore different from an explicit false. ADAPTER and unknownFields
 * are passed to the Message base class, which stores the unknown bytes for later encoding and
 * comparison.
 */
class DhcpExchange(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val client_ip: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val server_ip: ByteString? = null,
    offered_ips: List<ByteString> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val assigned_ip: ByteString? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.skyline.orchestrovic.DhcpExchange${'$'}DhcpOptions#ADAPTER"
    )
    @JvmField
    val options: DhcpExchange.DhcpOptions? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val discover: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val request: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val ack: Boolean? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val nak: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DhcpExchange, DhcpExchange.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the class body rather than as a constructor property so that the incoming list,
   * which decode builds as a mutable list, passes through immutableCopyOf before it is stored.
   * Unlike the singular fields, this one is never null, and absence is an empty list.
   */
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val offered_ips: List<ByteString> = immutableCopyOf("offered_ips", offered_ips)

  /**
   * Copies every field and the unknown bytes into a fresh Builder. Calling build() on it without
   * changes yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client_ip = client_ip
    builder.server_ip = server_ip
    builder.offered_ips = offered_ips
    builder.assigned_ip = assigned_ip
    builder.options = options
    builder.discover = discover
    builder.request = request
    builder.ack = ack
    builder.nak = nak
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first. Two messages with identical known fields but different
   * unrecognised tags are therefore not equal. The repeated field compares element by element and
   * in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DhcpExchange) return false
    if (unknownFields != other.unknownFields) return false
    if (client_ip != other.client_ip) return false
    if (server_ip != other.server_ip) return false
    if (offered_ips != other.offered_ips) return false
    if (assigned_ip != other.assigned_ip) return false
    if (options != other.options) return false
    if (discover != other.discover) return false
    if (request != other.request) return false
    if (ack != other.ack) return false
    if (nak != other.nak) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode slot, and 0 there means not yet computed.
   * Example: with every field null or empty and an unknownFields hash h, the steps give h·37^9 +
   * 37^6, because the empty list hashes to 1 and each null adds 0. The arithmetic wraps on Int
   * overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client_ip?.hashCode() ?: 0)
      result = result * 37 + (server_ip?.hashCode() ?: 0)
      result = result * 37 + offered_ips.hashCode()
      result = result * 37 + (assigned_ip?.hashCode() ?: 0)
      result = result * 37 + (options?.hashCode() ?: 0)
      result = result * 37 + (discover?.hashCode() ?: 0)
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (ack?.hashCode() ?: 0)
      result = result * 37 + (nak?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed, so an empty message prints as DhcpExchange{}. Byte strings appear
   * through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_ip != null) result += """client_ip=$client_ip"""
    if (server_ip != null) result += """server_ip=$server_ip"""
    if (offered_ips.isNotEmpty()) result += """offered_ips=$offered_ips"""
    if (assigned_ip != null) result += """assigned_ip=$assigned_ip"""
    if (options != null) result += """options=$options"""
    if (discover != null) result += """discover=$discover"""
    if (request != null) result += """request=$request"""
    if (ack != null) result += """ack=$ack"""
    if (nak != null) result += """nak=$nak"""
    return result.joinToString(prefix = "DhcpExchange{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value. The call goes through the constructor, so a
   * replacement offered_ips list is passed to immutableCopyOf again. redact relies on this to swap
   * out only options and unknownFields.
   */
  fun copy(
    client_ip: ByteString? = this.client_ip,
    server_ip: ByteString? = this.server_ip,
    offered_ips: List<ByteString> = this.offered_ips,
    assigned_ip: ByteString? = this.assigned_ip,
    options: DhcpExchange.DhcpOptions? = this.options,
    discover: Boolean? = this.discover,
    request: Boolean? = this.request,
    ack: Boolean? = this.ack,
    nak: Boolean? = this.nak,
    unknownFields: ByteString = this.unknownFields
  ): DhcpExchange = DhcpExchange(client_ip, server_ip, offered_ips, assigned_ip, options, discover, request, ack,
      nak, unknownFields)

  /**
   * A mutable counterpart used by newBuilder and by callers assembling a message field by field.
   * Nothing is validated, because no field is required, so any combination builds.
   */
  class Builder : Message.Builder<DhcpExchange, Builder>() {
    @JvmField
    var client_ip: ByteString? = null

    @JvmField
    var server_ip: ByteString? = null

    @JvmField
    var offered_ips: List<ByteString> = emptyList()

    @JvmField
    var assigned_ip: ByteString? = null

    @JvmField
    var options: DhcpExchange.DhcpOptions? = null

    @JvmField
    var discover: Boolean? = null

    @JvmField
    var request: Boolean? = null

    @JvmField
    var ack: Boolean? = null

    @JvmField
    var nak: Boolean? = null

    // buildUnknownFields() supplies whatever bytes were added through addUnknownFields, such as
    // the ones newBuilder carries over.
    override fun build(): DhcpExchange = DhcpExchange(
        client_ip = client_ip,
        server_ip = server_ip,
        offered_ips = offered_ips,
        assigned_ip = assigned_ip,
        options = options,
        discover = discover,
        request = request,
        ack = ack,
        nak = nak,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * A nested message with the same structure as the outer one. lease_time uses the UINT32 wire
   * adapter but is held in a signed Kotlin Int. Wire values above Int.MAX_VALUE therefore appear
   * negative: 4294967295 on the wire reads back as -1 and encodes back to the same bytes.
   */
  class DhcpOptions(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val subnet_mask: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val lease_time: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val class_id: ByteString? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val client_id: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DhcpOptions, DhcpOptions.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all four fields and the unknown bytes, so build() on the result reproduces an equal
     * message.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.subnet_mask = subnet_mask
      builder.lease_time = lease_time
      builder.class_id = class_id
      builder.client_id = client_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * As in the outer class, differing unknown bytes alone make two option messages unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DhcpOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (subnet_mask != other.subnet_mask) return false
      if (lease_time != other.lease_time) return false
      if (class_id != other.class_id) return false
      if (client_id != other.client_id) return false
      return true
    }

    /**
     * Uses the same zero-means-uncomputed cache as the outer hashCode. The outer hash folds in
     * this value whenever options is set.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (subnet_mask?.hashCode() ?: 0)
        result = result * 37 + (lease_time?.hashCode() ?: 0)
        result = result * 37 + (class_id?.hashCode() ?: 0)
        result = result * 37 + (client_id?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (subnet_mask != null) result += """subnet_mask=$subnet_mask"""
      if (lease_time != null) result += """lease_time=$lease_time"""
      if (class_id != null) result += """class_id=$class_id"""
      if (client_id != null) result += """client_id=$client_id"""
      return result.joinToString(prefix = "DhcpOptions{", separator = ", ", postfix = "}")
    }

    /**
     * redact uses this to keep the four fields while clearing only the unknown bytes.
     */
    fun copy(
      subnet_mask: ByteString? = this.subnet_mask,
      lease_time: Int? = this.lease_time,
      class_id: ByteString? = this.class_id,
      client_id: ByteString? = this.client_id,
      unknownFields: ByteString = this.unknownFields
    ): DhcpOptions = DhcpOptions(subnet_mask, lease_time, class_id, client_id, unknownFields)

    class Builder : Message.Builder<DhcpOptions, Builder>() {
      @JvmField
      var subnet_mask: ByteString? = null

      @JvmField
      var lease_time: Int? = null

      @JvmField
      var class_id: ByteString? = null

      @JvmField
      var client_id: ByteString? = null

      override fun build(): DhcpOptions = DhcpOptions(
          subnet_mask = subnet_mask,
          lease_time = lease_time,
          class_id = class_id,
          client_id = client_id,
          unknownFields = buildUnknownFields()
      )
    }

    /**
     * LENGTH_DELIMITED is the encoding an embedded message needs: the outer adapter writes it
     * under tag 5 with a length prefix taken from encodedSize.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DhcpOptions> = object : ProtoAdapter<DhcpOptions>(
        FieldEncoding.LENGTH_DELIMITED,
        DhcpOptions::class,
        "type.googleapis.com/DhcpExchange.DhcpOptions",
        Syntax.PROTO_2,
        null
      ) {
        // Must agree byte for byte with encode, since the length prefix written by the outer
        // message comes from here. Null fields add 0. Example: lease_time = 300 costs one key byte
        // plus a two-byte varint, which is 3 bytes.
        override fun encodedSize(`value`: DhcpOptions): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.subnet_mask)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.lease_time)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.class_id)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.client_id)
          return size
        }

        // Fields are written in ascending tag order, and the unknown bytes are appended afterwards
        // rather than in their original positions.
        override fun encode(writer: ProtoWriter, `value`: DhcpOptions) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.subnet_mask)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.lease_time)
          ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.class_id)
          ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.client_id)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag walks each field until the end of this message and returns the bytes gathered
        // by readUnknownField for unrecognised tags. If a singular tag repeats, the later value
        // overwrites the earlier one.
        override fun decode(reader: ProtoReader): DhcpOptions {
          var subnet_mask: ByteString? = null
          var lease_time: Int? = null
          var class_id: ByteString? = null
          var client_id: ByteString? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> subnet_mask = ProtoAdapter.BYTES.decode(reader)
              2 -> lease_time = ProtoAdapter.UINT32.decode(reader)
              3 -> class_id = ProtoAdapter.BYTES.decode(reader)
              4 -> client_id = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DhcpOptions(
            subnet_mask = subnet_mask,
            lease_time = lease_time,
            class_id = class_id,
            client_id = client_id,
            unknownFields = unknownFields
          )
        }

        // No field is marked for redaction, so only the unknown bytes are dropped.
        override fun redact(`value`: DhcpOptions): DhcpOptions = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DhcpExchange> = object : ProtoAdapter<DhcpExchange>(
      FieldEncoding.LENGTH_DELIMITED,
      DhcpExchange::class,
      "type.googleapis.com/DhcpExchange",
      Syntax.PROTO_2,
      null
    ) {
      // The repeated bytes field is not packed: each element gets its own key and length. Example:
      // two 4-byte entries cost 1 + 1 + 4 bytes each, which is 12 bytes in total. The nested
      // options size already includes its own length prefix.
      override fun encodedSize(`value`: DhcpExchange): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.client_ip)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.server_ip)
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(3, value.offered_ips)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.assigned_ip)
        size += DhcpExchange.DhcpOptions.ADAPTER.encodedSizeWithTag(5, value.options)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.discover)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.request)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.ack)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.nak)
        return size
      }

      // Writes in the same order that encodedSize counts. Absent options and flags produce no
      // bytes at all.
      override fun encode(writer: ProtoWriter, `value`: DhcpExchange) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.client_ip)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.server_ip)
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 3, value.offered_ips)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.assigned_ip)
        DhcpExchange.DhcpOptions.ADAPTER.encodeWithTag(writer, 5, value.options)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.discover)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.request)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.ack)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.nak)
        writer.writeBytes(value.unknownFields)
      }

      // The singular locals start as null, so a tag missing from the input leaves that field
      // absent rather than defaulted.
      override fun decode(reader: ProtoReader): DhcpExchange {
        var client_ip: ByteString? = null
        var server_ip: ByteString? = null
        val offered_ips = mutableListOf<ByteString>()
        var assigned_ip: ByteString? = null
        var options: DhcpExchange.DhcpOptions? = null
        var discover: Boolean? = null
        var request: Boolean? = null
        var ack: Boolean? = null
        var nak: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client_ip = ProtoAdapter.BYTES.decode(reader)
            2 -> server_ip = ProtoAdapter.BYTES.decode(reader)
            // Each tag 3 occurrence is appended, which keeps the wire order of the entries,
            // including duplicates.
            3 -> offered_ips.add(ProtoAdapter.BYTES.decode(reader))
            4 -> assigned_ip = ProtoAdapter.BYTES.decode(reader)
            // A second tag 5 replaces the first options message entirely. The two are not merged.
            5 -> options = DhcpExchange.DhcpOptions.ADAPTER.decode(reader)
            6 -> discover = ProtoAdapter.BOOL.decode(reader)
            7 -> request = ProtoAdapter.BOOL.decode(reader)
            8 -> ack = ProtoAdapter.BOOL.decode(reader)
            9 -> nak = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DhcpExchange(
          client_ip = client_ip,
          server_ip = server_ip,
          offered_ips = offered_ips,
          assigned_ip = assigned_ip,
          options = options,
          discover = discover,
          request = request,
          ack = ack,
          nak = nak,
          unknownFields = unknownFields
        )
      }

      // Applies the nested adapter's redact to options when it is present, so unknown bytes are
      // cleared at both levels while every known field is kept.
      override fun redact(`value`: DhcpExchange): DhcpExchange = value.copy(
        options = value.options?.let(DhcpExchange.DhcpOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
