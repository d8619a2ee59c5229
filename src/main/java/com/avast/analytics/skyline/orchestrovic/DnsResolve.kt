/*
 * Models a DNS lookup record as an immutable proto2 message holding an opaque transaction id and a
 * nested Query of name and numeric type. Each type's companion ADAPTER does the byte work. Decode
 * walks the tags into local variables and then builds the object. Encode writes the known fields
 * and then replays the stored unknown bytes. encodedSize must add up exactly what encode writes.
 * Builders hold the same fields in mutable form, and newBuilder and build move values between the
 * two forms while keeping unknown fields.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * DNS Resolve
 */
class DnsResolve(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val transaction_id: ByteString? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.skyline.orchestrovic.DnsResolve${'$'}Query#ADAPTER"
  )
  @JvmField
  val query: Query? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsResolve, DnsResolve.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the retained unknown bytes, so building the result again yields
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transactionId = transaction_id
    builder.query = query
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsResolve) return false
    // Unknown fields take part in equality, so two messages with the same known values but
    // different unrecognized bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (transaction_id != other.transaction_id) return false
    if (query != other.query) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so the hash is stored after the first call; a result that
    // happens to be zero is recomputed each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (transaction_id?.hashCode() ?: 0)
      result = result * 37 + (query?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed through ByteString's own toString, and null fields are left out entirely,
    // so an empty message prints DnsResolve{}.
    if (transaction_id != null) result += """transaction_id=$transaction_id"""
    if (query != null) result += """query=$query"""
    return result.joinToString(prefix = "DnsResolve{", separator = ", ", postfix = "}")
  }

  fun copy(
    transaction_id: ByteString? = this.transaction_id,
    query: Query? = this.query,
    unknownFields: ByteString = this.unknownFields
  ): DnsResolve = DnsResolve(transaction_id, query, unknownFields)

  /**
   * Mutable counterpart reached through newBuilder; build collects any unknown fields added to it
   * and produces an immutable DnsResolve.
   */
  class Builder : Message.Builder<DnsResolve, Builder>() {
    @JvmField
    var transactionId: ByteString? = null

    @JvmField
    var query: Query? = null

    override fun build(): DnsResolve = DnsResolve(
        unknownFields = buildUnknownFields(),
        transaction_id = transactionId,
        query = query
    )
  }

  /**
   * Nested question part, also reused by DnsResponse; type is kept as a raw int, so any value,
   * known or not, round-trips unchanged.
   */
  class Query(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val type: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Query, Query.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.type = type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Query) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (type != other.type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The name goes through sanitize before printing, unlike the numeric type.
      if (name != null) result += """name=${sanitize(name)}"""
      if (type != null) result += """type=$type"""
      return result.joinToString(prefix = "Query{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String? = this.name,
      type: Int? = this.type,
      unknownFields: ByteString = this.unknownFields
    ): Query = Query(name, type, unknownFields)

    class Builder : Message.Builder<Query, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var type: Int? = null

      override fun build(): Query = Query(
          unknownFields = buildUnknownFields(),
          name = name,
          type = type
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Query> = object : ProtoAdapter<Query>(
          FieldEncoding.LENGTH_DELIMITED, 
          Query::class, 
          "type.googleapis.com/DnsResolve.Query", 
          Syntax.PROTO_2, 
          null
      ) {
        // For name "a" and type 5 this is 3 bytes (tag, length, one character) plus 2 (tag,
        // varint), 5 in all, plus any unknown bytes; a null field adds nothing, and a negative
        // type takes a ten-byte varint.
        override fun encodedSize(value: Query): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Query) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
          // Unknown fields go after the known ones, so re-encoding a decoded message keeps bytes
          // this class cannot interpret.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Query {
          var name: String? = null
          var type: Int? = null
          // forEachTag reads to the end of this message's length-delimited span; a tag seen twice
          // keeps the last value, and unlisted tags end up in the returned unknown-field bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> type = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Query(
              name = name,
              type = type,
              unknownFields = unknownFields
          )
        }

        // Only unknown fields are removed; name and type survive because neither is marked for
        // redaction.
        override fun redact(value: Query): Query = value.copy(
            unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DnsResolve> = object : ProtoAdapter<DnsResolve>(
        FieldEncoding.LENGTH_DELIMITED, 
        DnsResolve::class, 
        "type.googleapis.com/DnsResolve", 
        Syntax.PROTO_2, 
        null
    ) {
      // An id of 2 bytes costs 4 (tag, length, data) and the 5-byte Query above costs 7 with its
      // tag and length prefix, giving 11 before unknown bytes.
      override fun encodedSize(value: DnsResolve): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.transaction_id)
        size += Query.ADAPTER.encodedSizeWithTag(2, value.query)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DnsResolve) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.transaction_id)
        Query.ADAPTER.encodeWithTag(writer, 2, value.query)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DnsResolve {
        var transaction_id: ByteString? = null
        var query: Query? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transaction_id = ProtoAdapter.BYTES.decode(reader)
            // A later tag 2 replaces the earlier Query instead of merging into it.
            2 -> query = Query.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsResolve(
            transaction_id = transaction_id,
            query = query,
            unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested Query while the transaction id is kept as is.
      override fun redact(value: DnsResolve): DnsResolve = value.copy(
          query = value.query?.let(Query.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
