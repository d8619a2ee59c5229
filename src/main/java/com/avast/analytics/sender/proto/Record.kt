/*
 * One record of an envelope: the protocol version, who sent it (identity, product, connection,
 * licence) and the events that share these headers. Fields are the ones the sender sets and reads.
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class Record(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val proto_version: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.sender.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.sender.proto.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.sender.proto.Connection#ADAPTER"
  )
  @JvmField
  val connection: Connection? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.sender.proto.LicenseV3#ADAPTER"
  )
  @JvmField
  val license: LicenseV3? = null,
  event: List<Event> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Record, Record.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.sender.proto.Event#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val event: List<Event> = immutableCopyOf("event", event)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.proto_version = proto_version
    builder.identity = identity
    builder.product = product
    builder.connection = connection
    builder.license = license
    builder.event = event
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Record) return false
    if (unknownFields != other.unknownFields) return false
    if (proto_version != other.proto_version) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (connection != other.connection) return false
    if (license != other.license) return false
    if (event != other.event) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (proto_version?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (connection?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + event.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (proto_version != null) result += """proto_version=$proto_version"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (connection != null) result += """connection=$connection"""
    if (license != null) result += """license=$license"""
    if (event.isNotEmpty()) result += """event=$event"""
    return result.joinToString(prefix = "Record{", separator = ", ", postfix = "}")
  }

  fun copy(
    proto_version: Int? = this.proto_version,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    connection: Connection? = this.connection,
    license: LicenseV3? = this.license,
    event: List<Event> = this.event,
    unknownFields: ByteString = this.unknownFields
  ): Record = Record(proto_version, identity, product, connection, license, event, unknownFields)

  class Builder : Message.Builder<Record, Builder>() {
    @JvmField
    var proto_version: Int? = null

    @JvmField
    var identity: Identity? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var connection: Connection? = null

    @JvmField
    var license: LicenseV3? = null

    @JvmField
    var event: List<Event> = emptyList()

    fun proto_version(proto_version: Int?): Builder {
      this.proto_version = proto_version
      return this
    }

    fun identity(identity: Identity?): Builder {
      this.identity = identity
      return this
    }

    fun product(product: Product?): Builder {
      this.product = product
      return this
    }

    fun connection(connection: Connection?): Builder {
      this.connection = connection
      return this
    }

    fun license(license: LicenseV3?): Builder {
      this.license = license
      return this
    }

    fun event(event: List<Event>): Builder {
      checkElementsNotNull(event)
      this.event = event
      return this
    }

    override fun build(): Record = Record(
      proto_version = proto_version,
      identity = identity,
      product = product,
      connection = connection,
      license = license,
      event = event,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Record> = object : ProtoAdapter<Record>(
      FieldEncoding.LENGTH_DELIMITED,
      Record::class,
      "type.googleapis.com/com.avast.analytics.sender.proto.Record",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Record): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.proto_version)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Connection.ADAPTER.encodedSizeWithTag(4, value.connection)
        size += LicenseV3.ADAPTER.encodedSizeWithTag(5, value.license)
        size += Event.ADAPTER.asRepeated().encodedSizeWithTag(6, value.event)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Record) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.proto_version)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Connection.ADAPTER.encodeWithTag(writer, 4, value.connection)
        LicenseV3.ADAPTER.encodeWithTag(writer, 5, value.license)
        Event.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.event)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Record {
        var proto_version: Int? = null
        var identity: Identity? = null
        var product: Product? = null
        var connection: Connection? = null
        var license: LicenseV3? = null
        val event = mutableListOf<Event>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> proto_version = ProtoAdapter.INT32.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> connection = Connection.ADAPTER.decode(reader)
            5 -> license = LicenseV3.ADAPTER.decode(reader)
            6 -> event.add(Event.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Record(
          proto_version = proto_version,
          identity = identity,
          product = product,
          connection = connection,
          license = license,
          event = event,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Record): Record = value.copy(
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        connection = value.connection?.let(Connection.ADAPTER::redact),
        license = value.license?.let(LicenseV3.ADAPTER::redact),
        event = value.event.redactElements(Event.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
