/*
 * Connection header of a record: the client's IPv4 address as four bytes, who sent it and the send
 * time in seconds, which the sender stamps just before upload.
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class Connection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val ip: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.sender.proto.Origin#ADAPTER"
  )
  @JvmField
  val origin: Origin? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val send_time: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Connection, Connection.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ip = ip
    builder.origin = origin
    builder.send_time = send_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Connection) return false
    if (unknownFields != other.unknownFields) return false
    if (ip != other.ip) return false
    if (origin != other.origin) return false
    if (send_time != other.send_time) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ip?.hashCode() ?: 0)
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (send_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ip != null) result += """ip=$ip"""
    if (origin != null) result += """origin=$origin"""
    if (send_time != null) result += """send_time=$send_time"""
    return result.joinToString(prefix = "Connection{", separator = ", ", postfix = "}")
  }

  fun copy(
    ip: ByteString? = this.ip,
    origin: Origin? = this.origin,
    send_time: Long? = this.send_time,
    unknownFields: ByteString = this.unknownFields
  ): Connection = Connection(ip, origin, send_time, unknownFields)

  class Builder : Message.Builder<Connection, Builder>() {
    @JvmField
    var ip: ByteString? = null

    @JvmField
    var origin: Origin? = null

    @JvmField
    var send_time: Long? = null

    fun ip(ip: ByteString?): Builder {
      this.ip = ip
      return this
    }

    fun origin(origin: Origin?): Builder {
      this.origin = origin
      return this
    }

    fun send_time(send_time: Long?): Builder {
      this.send_time = send_time
      return this
    }

    override fun build(): Connection = Connection(
      ip = ip,
      origin = origin,
      send_time = send_time,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Connection> = object : ProtoAdapter<Connection>(
      FieldEncoding.LENGTH_DELIMITED,
      Connection::class,
      "type.googleapis.com/com.avast.analytics.sender.proto.Connection",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Connection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.ip)
        size += Origin.ADAPTER.encodedSizeWithTag(2, value.origin)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.send_time)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Connection) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ip)
        Origin.ADAPTER.encodeWithTag(writer, 2, value.origin)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.send_time)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Connection {
        var ip: ByteString? = null
        var origin: Origin? = null
        var send_time: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ip = ProtoAdapter.BYTES.decode(reader)
            2 -> try {
              origin = Origin.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> send_time = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Connection(
          ip = ip,
          origin = origin,
          send_time = send_time,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Connection): Connection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
