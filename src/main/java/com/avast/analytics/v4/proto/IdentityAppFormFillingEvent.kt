/*
 * Defines a proto2 analytics message with two optional string IDs, an optional unsigned age and
 * two enum fields, plus the Wire ProtoAdapter that turns it into protobuf bytes and back.
 * Instances are immutable. Builder and copy produce changed versions, and newBuilder seeds a
 * Builder from an existing instance. The companion ADAPTER is handed to the Message base and
 * drives sizing, encoding, decoding and redaction. Unrecognized tags and unrecognized enum numbers
 * are kept in unknownFields, so they are written back out on re-encode.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * The WireField annotations record each property's tag and adapter for Wire's annotation-based
 * lookups. The explicit ADAPTER below must use the same tags.
 */
@Suppress("NAME_SHADOWING")
public class IdentityAppFormFillingEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val temp_user_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val temp_device_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val user_age: Int? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.IdentityAppActionStatus#ADAPTER",
  )
  @JvmField
  public val status: IdentityAppActionStatus? = null,
  @field:WireField(
    tag = 1001,
    adapter = "com.avast.analytics.v4.proto.IdentityAppFormFillingTechnologyType#ADAPTER",
  )
  @JvmField
  public val tech: IdentityAppFormFillingTechnologyType? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdentityAppFormFillingEvent, IdentityAppFormFillingEvent.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Carries every field and the preserved unknown bytes into the Builder, so calling build() on an
   * untouched builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.temp_user_id = temp_user_id
    builder.temp_device_id = temp_device_id
    builder.user_age = user_age
    builder.status = status
    builder.tech = tech
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep the current values. Passing null clears a field, which is then left out
   * of the encoding entirely.
   */
  public fun copy(
    temp_user_id: String? = this.temp_user_id,
    temp_device_id: String? = this.temp_device_id,
    user_age: Int? = this.user_age,
    status: IdentityAppActionStatus? = this.status,
    tech: IdentityAppFormFillingTechnologyType? = this.tech,
    unknownFields: ByteString = this.unknownFields,
  ): IdentityAppFormFillingEvent = IdentityAppFormFillingEvent(temp_user_id, temp_device_id,
      user_age, status, tech, unknownFields)

  /**
   * unknownFields take part in equality, so two messages with identical known fields but different
   * preserved bytes compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityAppFormFillingEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (temp_user_id != other.temp_user_id) return false
    if (temp_device_id != other.temp_device_id) return false
    if (user_age != other.user_age) return false
    if (status != other.status) return false
    if (tech != other.tech) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not yet computed". Each
   * step folds in one field as result*37 plus its hash, with null counting as 0. A result that
   * happens to be 0 is recomputed on every call but stays correct.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (temp_user_id?.hashCode() ?: 0)
      result = result * 37 + (temp_device_id?.hashCode() ?: 0)
      result = result * 37 + (user_age?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (tech?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and the strings pass through sanitize. For example, a message
   * with only user_age = 30 prints as IdentityAppFormFillingEvent{user_age=30}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (temp_user_id != null) result += """temp_user_id=${sanitize(temp_user_id)}"""
    if (temp_device_id != null) result += """temp_device_id=${sanitize(temp_device_id)}"""
    if (user_age != null) result += """user_age=$user_age"""
    if (status != null) result += """status=$status"""
    if (tech != null) result += """tech=$tech"""
    return result.joinToString(prefix = "IdentityAppFormFillingEvent{", separator = ", ", postfix =
        "}")
  }

  /**
   * Mutable counterpart used to assemble a message. Every field starts null, and build() checks
   * nothing because all fields are optional.
   */
  public class Builder : Message.Builder<IdentityAppFormFillingEvent, Builder>() {
    @JvmField
    public var temp_user_id: String? = null

    @JvmField
    public var temp_device_id: String? = null

    @JvmField
    public var user_age: Int? = null

    @JvmField
    public var status: IdentityAppActionStatus? = null

    @JvmField
    public var tech: IdentityAppFormFillingTechnologyType? = null

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, such as those copied
     * in by newBuilder.
     */
    public override fun build(): IdentityAppFormFillingEvent = IdentityAppFormFillingEvent(temp_user_id,
        temp_device_id, user_age, status, tech, buildUnknownFields())
  }

  public companion object {
    /**
     * Proto2 syntax means an absent field decodes as null rather than as a type default.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<IdentityAppFormFillingEvent> = object :
        ProtoAdapter<IdentityAppFormFillingEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdentityAppFormFillingEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IdentityAppFormFillingEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must account for exactly the bytes that encode writes, and a null field adds 0. For
      // example, temp_user_id "ab" costs 1 key byte + 1 length byte + 2 = 4. Tag 1000's key is
      // 8000 as a varint, which takes 2 bytes.
      public override fun encodedSize(`value`: IdentityAppFormFillingEvent): Int =
          value.unknownFields.size + STRING.encodedSizeWithTag(1, value.temp_user_id) +
          STRING.encodedSizeWithTag(2, value.temp_device_id) +
          ProtoAdapter.UINT32.encodedSizeWithTag(3, value.user_age) +
          IdentityAppActionStatus.ADAPTER.encodedSizeWithTag(1000, value.status) +
          IdentityAppFormFillingTechnologyType.ADAPTER.encodedSizeWithTag(1001, value.tech)

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: IdentityAppFormFillingEvent): Unit {
        // Fields go out in ascending tag order, and null values write nothing.
        STRING.encodeWithTag(writer, 1, value.temp_user_id)
        STRING.encodeWithTag(writer, 2, value.temp_device_id)
        // UINT32 writes the Int as an unsigned 32-bit varint, so -1 goes out as 4294967295 in 5
        // bytes.
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.user_age)
        IdentityAppActionStatus.ADAPTER.encodeWithTag(writer, 1000, value.status)
        IdentityAppFormFillingTechnologyType.ADAPTER.encodeWithTag(writer, 1001, value.tech)
        // Preserved unknown bytes are appended after the known fields, unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // Fields missing from the input stay null. If a tag repeats, the later value overwrites the
      // earlier one.
      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): IdentityAppFormFillingEvent {
        var temp_user_id: String? = null
        var temp_device_id: String? = null
        var user_age: Int? = null
        var status: IdentityAppActionStatus? = null
        var tech: IdentityAppFormFillingTechnologyType? = null
        // forEachTag reads tags until the message ends and returns the bytes of every field
        // recorded as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> temp_user_id = STRING.decode(reader)
            2 -> temp_device_id = STRING.decode(reader)
            3 -> user_age = ProtoAdapter.UINT32.decode(reader)
            // An enum number with no matching constant makes the adapter throw. Catching it stores
            // the raw number as a varint unknown field, so status stays null but the value
            // survives a re-encode.
            1000 -> try {
              status = IdentityAppActionStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            1001 -> try {
              tech = IdentityAppFormFillingTechnologyType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentityAppFormFillingEvent(
          temp_user_id = temp_user_id,
          temp_device_id = temp_device_id,
          user_age = user_age,
          status = status,
          tech = tech,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so only the unknown bytes are dropped. The IDs and age
      // remain.
      public override fun redact(`value`: IdentityAppFormFillingEvent): IdentityAppFormFillingEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed version identifier for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
