/*
 * Holds a proto2 message with an optional event name, an optional nested UserProperties message,
 * an optional boolean result, and any unrecognised bytes kept as unknown fields. Instances are
 * immutable: changes go through newBuilder or copy, and Builder.build creates a fresh instance.
 * The companion ADAPTER converts between instances and the wire format. encode writes tags 1 to 3
 * and then the kept unknown bytes, decode accepts tags in any order and keeps unrecognised ones,
 * and encodedSize must agree with encode byte for byte.
 */
package com.avast.analytics.proto.blob.skyring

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
 * Each property is null when its tag was absent on the wire. The WireField annotations tie each
 * property to its tag number and adapter.
 */
class PowerSaver(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val event_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER"
  )
  @JvmField
  public val user_properties: UserProperties? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val result: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PowerSaver, PowerSaver.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an unchanged builder yields a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_name = event_name
    builder.user_properties = user_properties
    builder.result = result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    event_name: String? = this.event_name,
    user_properties: UserProperties? = this.user_properties,
    result: Boolean? = this.result,
    unknownFields: ByteString = this.unknownFields,
  ): PowerSaver = PowerSaver(event_name, user_properties, result, unknownFields)

  /**
   * Unknown bytes take part in the comparison, so two messages with the same known fields but
   * different unrecognised data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PowerSaver) return false
    if (unknownFields != other.unknownFields) return false
    if (event_name != other.event_name) return false
    if (user_properties != other.user_properties) return false
    if (result != other.result) return false
    return true
  }

  /**
   * super.hashCode caches the value, with 0 meaning not yet computed, so a hash that works out to
   * exactly 0 is recomputed on every call. Null fields contribute 0 through Kotlin's nullable
   * hashCode.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event_name.hashCode()
      result = result * 37 + user_properties.hashCode()
      result = result * 37 + this.result.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and the name is passed through sanitize. A message with only
   * result set to true prints as PowerSaver{result=true}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_name != null) result += """event_name=${sanitize(event_name)}"""
    if (user_properties != null) result += """user_properties=$user_properties"""
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "PowerSaver{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<PowerSaver, Builder>() {
    @JvmField
    public var event_name: String? = null

    @JvmField
    public var user_properties: UserProperties? = null

    @JvmField
    public var result: Boolean? = null

    public override fun build(): PowerSaver {
      return PowerSaver(
        event_name = event_name,
        user_properties = user_properties,
        result = result,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PowerSaver> = object : ProtoAdapter<PowerSaver>(
      FieldEncoding.LENGTH_DELIMITED, 
      PowerSaver::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.PowerSaver", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the number of bytes encode writes. A null field adds 0, because
      // encodedSizeWithTag skips nulls.
      public override fun encodedSize(value: PowerSaver): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
        size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.result)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PowerSaver) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
        UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.result)
        // Unknown bytes go after the known fields, so re-encoding a decoded message keeps the data
        // from tags this type does not recognise.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): PowerSaver {
        var event_name: String? = null
        var user_properties: UserProperties? = null
        var result: Boolean? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField. If a known tag appears twice, the later value replaces the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_name = ProtoAdapter.STRING.decode(reader)
            2 -> user_properties = UserProperties.ADAPTER.decode(reader)
            3 -> result = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PowerSaver(
          event_name = event_name,
          user_properties = user_properties,
          result = result,
          unknownFields = unknownFields
        )
      }

      // Keeps the name and the result, passes the nested message through its own adapter's redact,
      // and drops all unknown bytes.
      public override fun redact(`value`: PowerSaver): PowerSaver = value.copy(
        user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
