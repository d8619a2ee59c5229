/*
 * Models a protobuf user record with an optional string id and an optional string name, and keeps
 * any unrecognised fields as raw bytes. ADAPTER is the single path to and from bytes. It decodes
 * tags into locals and builds once, and it encodes the two known fields in tag order with unknown
 * bytes last. Builder, copy and the constructor all produce the same immutable shape.
 */
package com.avast.analytics.payload.edr

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The id here is text rather than a number, so both fields share the STRING adapter and the same
 * length-prefixed encoding.
 */
public class User(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<User, User.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The builder receives the unknown bytes as well, so build() on an unchanged builder yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.name = name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    id: String? = this.id,
    name: String? = this.name,
    unknownFields: ByteString = this.unknownFields
  ): User = User(id, name, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is User) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    return true
  }

  /**
   * Field order matters in this hash: swapping id and name gives a different result because each
   * step multiplies the running value by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both values are sanitized, so a name holding separator characters cannot be mistaken for a
    // second field in the output.
    if (id != null) result += """id=${sanitize(id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "User{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<User, Builder>() {
    @JvmField
    public var id: String? = null

    @JvmField
    public var name: String? = null

    public override fun build(): User = User(
      id = id,
      name = name,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<User> = object : ProtoAdapter<User>(
      FieldEncoding.LENGTH_DELIMITED, 
      User::class, 
      "type.googleapis.com/com.avast.analytics.payload.edr.User", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: User): Int {
        var size = value.unknownFields.size
        // A string costs a tag byte, a varint length and its UTF-8 bytes, so a name of "ab" adds 4
        // bytes, and a null adds 0.
        size += STRING.encodedSizeWithTag(1, value.id)
        size += STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: User) {
        STRING.encodeWithTag(writer, 1, value.id)
        STRING.encodeWithTag(writer, 2, value.name)
        // Writing unknown bytes last keeps the encoded length equal to the sum encodedSize
        // computes.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): User {
        var id: String? = null
        var name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tags 1 and 2 are both strings, so a sender that swaps them still decodes without
            // error, but into the wrong fields.
            1 -> id = STRING.decode(reader)
            2 -> name = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return User(id, name, unknownFields)
      }

      // Redaction drops only the unrecognised bytes; id and name stay in the copy.
      public override fun redact(`value`: User): User = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
