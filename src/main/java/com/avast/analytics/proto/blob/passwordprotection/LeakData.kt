/*
 * Models a proto2 message with two optional strings, a domain and a user name, and converts it to
 * and from the wire format. The companion ADAPTER does all encoding and decoding. decode walks the
 * tags and builds an instance. encodedSize and encode must visit the same fields with the same
 * tags, so that the computed size matches the bytes written. Builder and newBuilder copy values
 * across the differing names user_name and userName, and any tags the adapter does not read travel
 * along as unknownFields.
 */
package com.avast.analytics.proto.blob.passwordprotection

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

class LeakData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val domain: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val user_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LeakData, LeakData.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.domain = domain
    builder.userName = user_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    domain: String? = this.domain,
    user_name: String? = this.user_name,
    unknownFields: ByteString = this.unknownFields
  ): LeakData = LeakData(domain, user_name, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LeakData) return false
    if (unknownFields != other.unknownFields) return false
    if (domain != other.domain) return false
    if (user_name != other.user_name) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base message's field, with 0 meaning not yet computed. A null
    // field adds 0 through Kotlin's nullable hashCode, so a message whose hash really is 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + domain.hashCode()
      result = result * 37 + user_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (domain != null) result += """domain=${sanitize(domain)}"""
    if (user_name != null) result += """user_name=${sanitize(user_name)}"""
    return result.joinToString(prefix = "LeakData{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<LeakData, Builder>() {
    @JvmField
    public var domain: String? = null

    @JvmField
    public var userName: String? = null

    public override fun build(): LeakData = LeakData(domain, userName, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LeakData> = object : ProtoAdapter<LeakData>(
      FieldEncoding.LENGTH_DELIMITED, 
      LeakData::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.passwordprotection.LeakData", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: LeakData): Int {
        var size = value.unknownFields.size
        // A null value adds nothing. For example, domain "ab" costs one key byte (tag 1 with wire
        // type 2 gives 10), one length byte and two data bytes, so 4 in total.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_name)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LeakData) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_name)
        // Unknown fields are written after the known ones, so a decoded message puts them at the
        // end when re-encoded, whatever their original position.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): LeakData {
        var domain: String? = null
        var userName: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once the last value wins, and a tag that never appears
            // leaves its field null.
            1 -> domain = ProtoAdapter.STRING.decode(reader)
            2 -> userName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LeakData(
          domain = domain,
          user_name = userName,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both strings are kept as they are.
      public override fun redact(value: LeakData): LeakData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
