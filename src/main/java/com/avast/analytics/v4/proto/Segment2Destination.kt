/*
 * Models a destination record as a Wire proto2 message holding an optional nested Identity and an
 * optional string payload. Identity carries three repeated string lists of keys and ids. Each
 * message type pairs an immutable value class with a mutable Builder and a companion ADAPTER. The
 * outer adapter hands the identity field to Identity.ADAPTER when sizing, writing, reading and
 * redacting. Unrecognized field bytes are kept at both levels through decode and re-encode, and
 * they count in equality and hashing.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Segment2Destination(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Segment2Destination${'$'}Identity#ADAPTER",
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val payload: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Segment2Destination, Segment2Destination.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identity = identity
    builder.payload = payload
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    identity: Identity? = this.identity,
    payload: String? = this.payload,
    unknownFields: ByteString = this.unknownFields
  ): Segment2Destination  = Segment2Destination(identity, payload, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Segment2Destination) return false
    if (unknownFields != other.unknownFields) return false
    // identity is compared with Identity.equals, so a difference anywhere in its lists or its own
    // unknown bytes makes the outer messages unequal.
    if (identity != other.identity) return false
    if (payload != other.payload) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The nested identity's own cached hash feeds in here, and a null identity contributes 0.
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (payload?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // identity is rendered with Identity.toString, so the text nests as identity=Identity{...}.
    if (identity != null) result += """identity=$identity"""
    if (payload != null) result += """payload=${sanitize(payload)}"""
    return result.joinToString(prefix = "Segment2Destination{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Segment2Destination, Builder>() {
    var identity: Identity? = null

    var payload: String? = null

    override fun build(): Segment2Destination = Segment2Destination(identity, payload, buildUnknownFields())
  }

  /**
   * Absent lists are empty rather than null, so every default or decoded instance has three
   * non-null lists.
   */
  class Identity(
    wallet_key: List<String> = emptyList(),
    container_id: List<String> = emptyList(),
    customer_instance_id: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Identity, Identity.Builder>(ADAPTER, unknownFields) {
    /**
     * For this repeated field, the argument passes through immutableCopyOf with the field name as
     * its label. toString and encode treat an empty list as absent.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val wallet_key: List<@JvmSuppressWildcards String> = immutableCopyOf("wallet_key", wallet_key)

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val container_id: List<@JvmSuppressWildcards String> = immutableCopyOf("container_id", container_id)

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val customer_instance_id: List<@JvmSuppressWildcards String> = immutableCopyOf("customer_instance_id", customer_instance_id)

    override fun newBuilder(): Builder {
      val builder = Builder()
      // Builder properties use camelCase names such as walletKey, while the message uses
      // snake_case, so code moving between the two must switch naming.
      builder.walletKey = wallet_key
      builder.containerId = container_id
      builder.customerInstanceId = customer_instance_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      wallet_key: List<String> = this.wallet_key,
      container_id: List<String> = this.container_id,
      customer_instance_id: List<String> = this.customer_instance_id,
      unknownFields: ByteString = this.unknownFields
    ): Identity  = Identity(wallet_key, container_id, customer_instance_id, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Identity) return false
      if (unknownFields != other.unknownFields) return false
      if (wallet_key != other.wallet_key) return false
      if (container_id != other.container_id) return false
      if (customer_instance_id != other.customer_instance_id) return false
      return true
    }

    /**
     * List hashes depend on element order, so the same ids in a different order give a different
     * hash. This matches equals, which also compares lists in order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + wallet_key.hashCode()
        result = result * 37 + container_id.hashCode()
        result = result * 37 + customer_instance_id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Empty lists are left out, mirroring the null checks on scalar fields; with nothing set the
      // result is Identity{}.
      if (wallet_key.isNotEmpty()) result += """wallet_key=${sanitize(wallet_key)}"""
      if (container_id.isNotEmpty()) result += """container_id=${sanitize(container_id)}"""
      if (customer_instance_id.isNotEmpty()) result += """customer_instance_id=${sanitize(customer_instance_id)}"""
      return result.joinToString(prefix = "Identity{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Identity, Builder>() {
      var walletKey: List<String> = emptyList()

      var containerId: List<String> = emptyList()

      var customerInstanceId: List<String> = emptyList()

      override fun build(): Identity = Identity(walletKey, containerId, customerInstanceId, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Identity> = object : ProtoAdapter<Identity>(
        FieldEncoding.LENGTH_DELIMITED, 
        Identity::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.Segment2Destination.Identity", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: Identity): Int {
          var size = value.unknownFields.size
          // Strings cannot be packed, so each element is written as its own tag-1 entry. For
          // wallet_key = ["ab","c"] that is 1 key byte, 1 length byte and the text per entry, 4 +
          // 3 = 7 bytes, and an empty list adds 0.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.wallet_key)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.container_id)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.customer_instance_id)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Identity) {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.wallet_key)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.container_id)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.customer_instance_id)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Identity {
          val wallet_key = mutableListOf<String>()
          val container_id = mutableListOf<String>()
          val customer_instance_id = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each occurrence of a tag appends one element, so elements keep their wire order.
              // Entries interleaved with other tags still land in the right list.
              1 -> wallet_key.add(ProtoAdapter.STRING.decode(reader))
              2 -> container_id.add(ProtoAdapter.STRING.decode(reader))
              3 -> customer_instance_id.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Identity(
            wallet_key = wallet_key,
            container_id = container_id,
            customer_instance_id = customer_instance_id,
            unknownFields = unknownFields
          )
        }

        // Identity declares no redacted fields, so only the unknown bytes are dropped and all
        // three lists stay.
        override fun redact(`value`: Identity): Identity = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Segment2Destination> = object : ProtoAdapter<Segment2Destination>(
      FieldEncoding.LENGTH_DELIMITED, 
      Segment2Destination::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Segment2Destination", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: Segment2Destination): Int {
        var size = value.unknownFields.size
        // A null identity adds 0. Otherwise the size includes the key, a length prefix and
        // Identity.ADAPTER's own encodedSize for the embedded message.
        size += Identity.ADAPTER.encodedSizeWithTag(1, value.identity)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.payload)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Segment2Destination) {
        Identity.ADAPTER.encodeWithTag(writer, 1, value.identity)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payload)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Segment2Destination {
        var identity: Identity? = null
        var payload: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The nested message is read through Identity.ADAPTER within its length-delimited
            // span. A second tag-1 entry replaces the first rather than merging with it.
            1 -> identity = Identity.ADAPTER.decode(reader)
            2 -> payload = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Segment2Destination(
          identity = identity,
          payload = payload,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Segment2Destination): Segment2Destination = value.copy(
        identity = value.identity?.let(Identity.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
