/*
 * Defines a proto2 message, encoded with the Wire library, that holds a list of servers,
 * voted_index and blob_version. It also defines a nested message describing one server by
 * ip_address, name, latency and load. Both messages are immutable: a Builder collects field values
 * and build() creates the instance, while newBuilder() and copy() go from an instance back to
 * editable values. Each companion ADAPTER turns instances into protobuf bytes and back, and the
 * outer adapter calls the nested one for every list element. Bytes under unrecognised tags are
 * kept as unknownFields, so they survive a decode followed by a re-encode.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The scalar fields are nullable because proto2 optional fields may be absent: null means the tag
 * was never on the wire, which is different from an explicit zero.
 */
public class DnsDohVote(
  servers: List<AvastDOH> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val voted_index: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val blob_version: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DnsDohVote, DnsDohVote.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DnsDohVote${'$'}AvastDOH#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val servers: List<AvastDOH> = immutableCopyOf("servers", servers)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives this same unmodifiable list, so change servers by assigning a new list
    // rather than mutating it.
    builder.servers = servers
    builder.voted_index = voted_index
    builder.blob_version = blob_version
    // Carries unrecognised tags over so that a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * An argument left out keeps the current value, and passing null for voted_index or blob_version
   * clears it. The new instance copies servers again.
   */
  public fun copy(
    servers: List<AvastDOH> = this.servers,
    voted_index: Int? = this.voted_index,
    blob_version: Int? = this.blob_version,
    unknownFields: ByteString = this.unknownFields,
  ): DnsDohVote = DnsDohVote(servers, voted_index, blob_version, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohVote) return false
    // Unknown fields take part in equality, so two votes with identical known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (servers != other.servers) return false
    if (voted_index != other.voted_index) return false
    if (blob_version != other.blob_version) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on every call. Fields are combined with the
    // multiplier 37, and a null field contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + servers.hashCode()
      result = result * 37 + (voted_index?.hashCode() ?: 0)
      result = result * 37 + (blob_version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only present fields are printed: a vote with just voted_index = 1 renders as
    // DnsDohVote{voted_index=1}, and an empty one renders as DnsDohVote{}.
    if (servers.isNotEmpty()) result += """servers=$servers"""
    if (voted_index != null) result += """voted_index=$voted_index"""
    if (blob_version != null) result += """blob_version=$blob_version"""
    return result.joinToString(prefix = "DnsDohVote{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DnsDohVote, Builder>() {
    @JvmField
    public var servers: List<AvastDOH> = emptyList()

    @JvmField
    public var voted_index: Int? = null

    @JvmField
    public var blob_version: Int? = null

    /**
     * buildUnknownFields() gathers the bytes added through addUnknownFields(). The constructor
     * copies servers, so the builder can be reused afterwards.
     */
    public override fun build(): DnsDohVote =
        DnsDohVote(servers, voted_index, blob_version, buildUnknownFields())
  }

  public companion object {
    /**
     * The type URL identifies the message when it is packed in an Any. Under proto2 syntax, absent
     * optional fields decode as null rather than defaulting to zero.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DnsDohVote> = object : ProtoAdapter<DnsDohVote>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohVote::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohVote", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: DnsDohVote): Int {
        // Must return exactly the byte count that encode() writes, because an enclosing message
        // uses it as the length prefix. Null fields add nothing. For example, voted_index = 5 adds
        // 2 bytes (one tag byte and one varint byte), while a negative int32 takes a 10-byte
        // varint plus its tag.
        var size = value.unknownFields.size
        // Each server is sized as its own tag-1 length-delimited entry, so n servers produce n
        // entries.
        size += AvastDOH.ADAPTER.asRepeated().encodedSizeWithTag(1, value.servers)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.voted_index)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.blob_version)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DnsDohVote) {
        AvastDOH.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.servers)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.voted_index)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.blob_version)
        // Unknown bytes are appended after the known fields, in their original encoded form.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DnsDohVote {
        // The list is created only when a tag-1 entry arrives. If none does, orEmpty() below
        // yields an empty list.
        var servers: MutableList<AvastDOH>? = null
        var voted_index: Int? = null
        var blob_version: Int? = null
        // forEachTag walks every tag until the message ends. It returns the bytes that
        // readUnknownField skipped, and these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> (servers ?: mutableListOf<AvastDOH>().also { servers = it }).add(AvastDOH.ADAPTER.decode(reader))
              // If a scalar tag repeats, the later value overwrites the earlier one, so the last
              // occurrence wins.
              2 -> voted_index = ProtoAdapter.INT32.decode(reader)
              3 -> blob_version = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
        }
        return DnsDohVote(
          servers = servers.orEmpty(),
          voted_index = voted_index,
          blob_version = blob_version,
          unknownFields = unknownFields
        )
      }

      // Redacts each server through its own adapter and drops the unknown bytes. voted_index and
      // blob_version are kept unchanged.
      public override fun redact(`value`: DnsDohVote): DnsDohVote = value.copy(
        servers = value.servers.redactElements(AvastDOH.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Every field is optional. latency and load are uint64 carried in a Long, so a value above
   * Long.MAX_VALUE arrives as a negative Long.
   */
  public class AvastDOH(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val ip_address: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val name: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val latency: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    public val load: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AvastDOH, AvastDOH.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.ip_address = ip_address
      builder.name = name
      builder.latency = latency
      builder.load = load
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      ip_address: String? = this.ip_address,
      name: String? = this.name,
      latency: Long? = this.latency,
      load: Long? = this.load,
      unknownFields: ByteString = this.unknownFields,
    ): AvastDOH = AvastDOH(ip_address, name, latency, load, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AvastDOH) return false
      if (unknownFields != other.unknownFields) return false
      if (ip_address != other.ip_address) return false
      if (name != other.name) return false
      if (latency != other.latency) return false
      if (load != other.load) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      // Uses the same caching scheme as the outer hashCode, with 0 marking a value not yet
      // computed.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ip_address?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (latency?.hashCode() ?: 0)
        result = result * 37 + (load?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Strings pass through sanitize(), which escapes characters that would confuse the printed
      // form.
      if (ip_address != null) result += """ip_address=${sanitize(ip_address)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (latency != null) result += """latency=$latency"""
      if (load != null) result += """load=$load"""
      return result.joinToString(prefix = "AvastDOH{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<AvastDOH, Builder>() {
      @JvmField
      public var ip_address: String? = null

      @JvmField
      public var name: String? = null

      @JvmField
      public var latency: Long? = null

      @JvmField
      public var load: Long? = null

      public override fun build(): AvastDOH = AvastDOH(ip_address, name, latency, load,
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AvastDOH> = object : ProtoAdapter<AvastDOH>(
        FieldEncoding.LENGTH_DELIMITED, 
        AvastDOH::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohVote.AvastDOH", 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun encodedSize(`value`: AvastDOH): Int {
          var size = value.unknownFields.size
          // A string is sized as its UTF-8 bytes plus a length prefix and a tag: a name of "abc"
          // adds 1 + 1 + 3 = 5 bytes.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ip_address)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          // uint64 is a plain varint, so latency = 300 takes two bytes plus one tag byte.
          size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.latency)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.load)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: AvastDOH) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip_address)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.latency)
          ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.load)
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): AvastDOH {
          var ip_address: String? = null
          var name: String? = null
          var latency: Long? = null
          var load: Long? = null
          // There is no list here: each tag overwrites its variable, and tags outside 1–4 are kept
          // as unknown bytes.
          val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> ip_address = ProtoAdapter.STRING.decode(reader)
                2 -> name = ProtoAdapter.STRING.decode(reader)
                3 -> latency = ProtoAdapter.UINT64.decode(reader)
                4 -> load = ProtoAdapter.UINT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
          }
          return AvastDOH(
            ip_address = ip_address,
            name = name,
            latency = latency,
            load = load,
            unknownFields = unknownFields
          )
        }

        // No field of this message is marked as redacted, so only the unknown bytes are dropped,
        // and ip_address and name stay visible.
        public override fun redact(`value`: AvastDOH): AvastDOH = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
