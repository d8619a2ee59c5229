/*
 * Holds a proto2 message that records where something came from: a host name, a data center, an
 * application and a Type constant, plus any unrecognized fields. Builder uses camelCase property
 * names while the message uses snake_case field names, and newBuilder, build and decode translate
 * between the two. ADAPTER encodes the known fields in tag order, followed by the kept unknown
 * bytes. Decode sends unrecognized tags, and Type numbers with no matching constant, into
 * unknownFields so that they survive a round trip.
 */
package com.avast.analytics.payload.filerep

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

class Source(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val host_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val data_center: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val application: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.filerep.Source${'$'}Type#ADAPTER"
  )
  @JvmField
  val type: Type? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Source, Source.Builder>(ADAPTER, unknownFields) {
  /**
   * Maps each snake_case field onto its camelCase builder property and carries the unknown bytes
   * along, so build() returns an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hostName = host_name
    builder.dataCenter = data_center
    builder.application = application
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the unknown bytes first and then each field in turn, and enum constants compare by
   * identity.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Source) return false
    if (unknownFields != other.unknownFields) return false
    if (host_name != other.host_name) return false
    if (data_center != other.data_center) return false
    if (application != other.application) return false
    if (type != other.type) return false
    return true
  }

  /**
   * Uses the same cache-on-first-call scheme as the other messages, where 0 means uncomputed and
   * null adds 0. Type contributes its enum hash, which is identity-based, so the result can differ
   * between JVM runs.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (host_name?.hashCode() ?: 0)
      result = result * 37 + (data_center?.hashCode() ?: 0)
      result = result * 37 + (application?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize before they are printed, while type prints its constant
   * name, so a message holding only master prints as Source{type=master}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (host_name != null) result += """host_name=${sanitize(host_name)}"""
    if (data_center != null) result += """data_center=${sanitize(data_center)}"""
    if (application != null) result += """application=${sanitize(application)}"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "Source{", separator = ", ", postfix = "}")
  }

  public fun copy(
    host_name: String? = this.host_name,
    data_center: String? = this.data_center,
    application: String? = this.application,
    type: Type? = this.type,
    unknownFields: ByteString = this.unknownFields
  ): Source = Source(host_name, data_center, application, type, unknownFields)

  public class Builder : Message.Builder<Source, Builder>() {
    @JvmField
    public var hostName: String? = null

    @JvmField
    public var dataCenter: String? = null

    @JvmField
    public var application: String? = null

    @JvmField
    public var type: Type? = null

    public override fun build(): Source = Source(
      host_name = hostName,
      data_center = dataCenter,
      application = application,
      type = type,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Wire numbers 1 to 3 map through value to replica, master and feeder, and the constant names
   * are also what toString shows.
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
        // Returning null here makes the enum adapter's decode throw EnumConstantNotFoundException,
        // which Source's decode catches.
        public override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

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
      "type.googleapis.com/com.avast.analytics.payload.filerep.Source", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Source): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.host_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_center)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.application)
        // Goes through Type.ADAPTER, which writes the constant's value as a varint on tag 4, and a
        // null type adds nothing.
        size += Type.ADAPTER.encodedSizeWithTag(4, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Source) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.host_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_center)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.application)
        Type.ADAPTER.encodeWithTag(writer, 4, value.type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Source {
        var hostName: String? = null
        var dataCenter: String? = null
        var application: String? = null
        var type: Type? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hostName = ProtoAdapter.STRING.decode(reader)
            2 -> dataCenter = ProtoAdapter.STRING.decode(reader)
            3 -> application = ProtoAdapter.STRING.decode(reader)
            // An unknown enum number such as 7 leaves type null and is kept as a varint unknown
            // field on tag 4, so encode writes it back after the known fields.
            4 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Source(
          host_name = hostName,
          data_center = dataCenter,
          application = application,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Keeps host name, data center, application and type, and clears only the unknown bytes,
      // which also drops any unknown Type numbers stored there.
      override fun redact(value: Source): Source = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
