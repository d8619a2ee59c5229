/*
 * Defines a proto2 message on the Wire runtime that carries two lists of Detection messages, an
 * optional suppressed flag, an optional UrlSource enum value and an optional uid string. Instances
 * are immutable, and changes go through copy or newBuilder; the Builder holds mutable fields and
 * passes them back to the constructor in build. The companion ADAPTER converts instances to bytes
 * and back. encodedSize and encode walk the fields in tag order 1 to 5 and then append unknown
 * fields, while decode collects fields by tag and keeps unrecognised ones so they are written out
 * again.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class ODP(
  detections: List<Detection> = emptyList(),
  child_detections: List<Detection> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val suppressed: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.urlrefinery.ODP${'$'}UrlSource#ADAPTER"
  )
  @JvmField
  val source: UrlSource? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ODP, ODP.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated, so each Detection is written as its own tag-1 record and an empty list
   * writes nothing. The constructor argument goes through immutableCopyOf, so later changes to the
   * caller's list are not seen here.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.urlrefinery.Detection#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val detections: List<Detection> = immutableCopyOf("detections", detections)

  /**
   * Tag 2 has the same layout as tag 1. decode appends elements in the order they appear on the
   * wire.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.urlrefinery.Detection#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val child_detections: List<Detection> = immutableCopyOf("child_detections", child_detections)

  /**
   * The builder gets the same list references and the unknown-field bytes, so calling build with
   * no changes gives an ODP equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.detections = detections
    builder.child_detections = child_detections
    builder.suppressed = suppressed
    builder.source = source
    builder.uid = uid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(uid = null) changes only uid. The result
   * goes back through the constructor, which copies the lists again.
   */
  fun copy(
    detections: List<Detection> = this.detections, 
    child_detections: List<Detection> = this.child_detections, 
    suppressed: Boolean? = this.suppressed, 
    source: UrlSource? = this.source, 
    uid: String? = this.uid, 
    unknownFields: ByteString = this.unknownFields
  ): ODP = ODP(detections, child_detections, suppressed, source, uid, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ODP) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (detections != other.detections) return false
    if (child_detections != other.child_detections) return false
    if (suppressed != other.suppressed) return false
    if (source != other.source) return false
    if (uid != other.uid) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field from Message in which 0 means not yet computed, so a result that
    // happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + detections.hashCode()
      result = result * 37 + child_detections.hashCode()
      result = result * 37 + (suppressed?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (uid?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null fields are left out, so a message with nothing set prints as ODP{}.
    if (detections.isNotEmpty()) result += """detections=$detections"""
    if (child_detections.isNotEmpty()) result += """child_detections=$child_detections"""
    if (suppressed != null) result += """suppressed=$suppressed"""
    if (source != null) result += """source=$source"""
    // Only uid is passed through sanitize before it is printed.
    if (uid != null) result += """uid=${sanitize(uid)}"""
    return result.joinToString(prefix = "ODP{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ODP, Builder>() {
    var detections: List<Detection> = emptyList()

    var child_detections: List<Detection> = emptyList()

    var suppressed: Boolean? = null

    var source: UrlSource? = null

    var uid: String? = null

    override fun build(): ODP = ODP(
      detections = detections,
      child_detections = child_detections,
      suppressed = suppressed,
      source = source,
      uid = uid,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant's value is its number on the wire, and fromValue below must list the same pairs.
   */
  enum class UrlSource(
    override val `value`: Int
  ) : WireEnum {
    FROM_UNSPECIFIED(0),

    FROM_REMOTE_SOURCE_URL(1),

    FROM_REMOTE_SOURCE_LOCATION(2),

    FROM_REMOTE_REFERRERS(3),

    FROM_RAW_PATHS_FILE(4),

    FROM_RAW_PATHS_SOURCE(5),

    FROM_SOURCE_CHAIN(6),

    FROM_PROCESS_CMDLINE(7),

    FROM_PROCESS_CHAIN_CMDLINE(8),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UrlSource> = object : EnumAdapter<UrlSource>(
          UrlSource::class,
          Syntax.PROTO_2,
          FROM_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): UrlSource? = UrlSource.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): UrlSource? = when (`value`) {
        0 -> FROM_UNSPECIFIED
        1 -> FROM_REMOTE_SOURCE_URL
        2 -> FROM_REMOTE_SOURCE_LOCATION
        3 -> FROM_REMOTE_REFERRERS
        4 -> FROM_RAW_PATHS_FILE
        5 -> FROM_RAW_PATHS_SOURCE
        6 -> FROM_SOURCE_CHAIN
        7 -> FROM_PROCESS_CMDLINE
        8 -> FROM_PROCESS_CHAIN_CMDLINE
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ODP> = object : ProtoAdapter<ODP>(
      FieldEncoding.LENGTH_DELIMITED, 
      ODP::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.ODP", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes, and null fields and empty lists add 0.
      // For example, suppressed = true at tag 3 adds 2 bytes (one tag byte and one value byte),
      // and uid = "abc" at tag 5 adds 5 (tag, length and three bytes).
      override fun encodedSize(value: ODP): Int {
        var size = value.unknownFields.size
        size += Detection.ADAPTER.asRepeated().encodedSizeWithTag(1, value.detections)
        size += Detection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.child_detections)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.suppressed)
        size += UrlSource.ADAPTER.encodedSizeWithTag(4, value.source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ODP) {
        Detection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.detections)
        Detection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.child_detections)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.suppressed)
        UrlSource.ADAPTER.encodeWithTag(writer, 4, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.uid)
        // Unknown fields are written last, after all known tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ODP {
        val detections = mutableListOf<Detection>()
        val child_detections = mutableListOf<Detection>()
        // Scalar locals are reassigned on every occurrence of their tag, so the last value wins,
        // while list tags append instead.
        var suppressed: Boolean? = null
        var source: UrlSource? = null
        var uid: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> detections.add(Detection.ADAPTER.decode(reader))
            2 -> child_detections.add(Detection.ADAPTER.decode(reader))
            3 -> suppressed = ProtoAdapter.BOOL.decode(reader)
            4 -> try {
              source = UrlSource.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> uid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ODP(
          detections = detections,
          child_detections = child_detections,
          suppressed = suppressed,
          source = source,
          uid = uid,
          unknownFields = unknownFields
        )
      }

      // suppressed, source and uid are kept unchanged, each Detection is redacted by its own
      // adapter, and unknown fields are dropped.
      override fun redact(value: ODP): ODP = value.copy(
        detections = value.detections.redactElements(Detection.ADAPTER),
        child_detections = value.child_detections.redactElements(Detection.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
