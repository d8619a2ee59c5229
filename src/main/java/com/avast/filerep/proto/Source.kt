/*
 * An immutable proto2 message describing where a record came from: three optional strings for host
 * name, data centre and application, an optional nested Type enum, and any unrecognised fields.
 * Its companion ADAPTER reads tags 1 to 4 into locals before building the message. It writes them
 * back in tag order, followed by the retained unknown bytes. Builder, copy and newBuilder give
 * mutable and functional ways to derive a changed instance, and all of them carry unknownFields
 * along. Type is nested with its own adapter and lookup, and the message adapter calls into it for
 * tag 4.
 */
package com.avast.filerep.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

public class Source(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val host_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val data_center: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val application: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.filerep.proto.Source${'$'}Type#ADAPTER"
  )
  public val type: Type? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Source, Source.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.host_name = host_name
    builder.data_center = data_center
    builder.application = application
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    host_name: String? = this.host_name,
    data_center: String? = this.data_center,
    application: String? = this.application,
    type: Type? = this.type,
    unknownFields: ByteString = this.unknownFields
  ): Source = Source(host_name, data_center, application, type, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Source) return false
    // Unknown fields are compared first, so instances that differ only in unrecognised data are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (host_name != other.host_name) return false
    if (data_center != other.data_center) return false
    if (application != other.application) return false
    if (type != other.type) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached 0 in the base class means not yet computed. The fold starts from unknownFields,
    // then multiplies by 37 before adding each field's hash, with null counting as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (host_name?.hashCode() ?: 0)
      result = result * 37 + (data_center?.hashCode() ?: 0)
      result = result * 37 + (application?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Wire's sanitize helper before being shown, while type prints as
    // its enum constant name.
    if (host_name != null) result += """host_name=${sanitize(host_name)}"""
    if (data_center != null) result += """data_center=${sanitize(data_center)}"""
    if (application != null) result += """application=${sanitize(application)}"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "Source{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Source, Builder>() {
    @JvmField
    public var host_name: String? = null

    @JvmField
    public var data_center: String? = null

    @JvmField
    public var application: String? = null

    @JvmField
    public var type: Type? = null

    public override fun build(): Source = Source(
        host_name = host_name,
        data_center = data_center,
        application = application,
        type = type,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * A nested enum numbered from 1 with no constant for 0, whose adapter is given null as its
   * identity value instead of a default constant.
   */
  public enum class Type(
    override val `value`: Int
  ) : WireEnum {
    replica(1),
    master(2),
    feeder(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class, 
        Syntax.PROTO_2, 
        null
      ) {
        override fun fromValue(`value`: Int): Type? = Type.fromValue(`value`)
      }

      /**
       * Returns null for 0 and for anything above 3, which the adapter turns into an
       * EnumConstantNotFoundException during decoding.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        1 -> replica
        2 -> master
        3 -> feeder
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Source> = object : ProtoAdapter<Source>(
      FieldEncoding.LENGTH_DELIMITED, 
      Source::class, 
      "type.googleapis.com/com.avast.filerep.proto.Source", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Source): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.host_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_center)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.application)
        // encodedSize must count exactly what encode writes, field for field, so a null type adds
        // nothing here, just as it writes nothing there.
        size += Type.ADAPTER.encodedSizeWithTag(4, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Source) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.host_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_center)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.application)
        Type.ADAPTER.encodeWithTag(writer, 4, value.type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Source {
        var host_name: String? = null
        var data_center: String? = null
        var application: String? = null
        var type: Type? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> host_name = ProtoAdapter.STRING.decode(reader)
            2 -> data_center = ProtoAdapter.STRING.decode(reader)
            3 -> application = ProtoAdapter.STRING.decode(reader)
            // An unrecognised enum number is not dropped. It is stored as a varint unknown field
            // under tag 4, so type stays null but the number is written back on re-encode. For
            // example, a wire value of 7 gives type null, and unknownFields then holds tag 4 with
            // the value 7.
            4 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Source(
          host_name = host_name,
          data_center = data_center,
          application = application,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown fields, including any preserved out-of-range type
      // number, and keeps the host name, data centre, application and type.
      public override fun redact(`value`: Source): Source = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
