/*
 * Holds seven optional values (an operation enum, four free-text strings, a ref and a click id as
 * strings, and one int) as an immutable protobuf message, and converts it to and from the proto2
 * wire format. The companion ADAPTER does all sizing, encoding and decoding, while Builder and
 * copy are the only ways to get a changed instance, since every field is read-only. A null value
 * means the field is absent. Bytes under tags this class does not recognise are kept in
 * unknownFields, carried through newBuilder and copy, and written back after the known fields, so
 * a decode followed by an encode keeps them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * The tag numbers on these fields must agree with the ones ADAPTER uses below; changing one side
 * alone breaks compatibility with data already encoded.
 */
class SetupCommon(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SetupOperation#ADAPTER",
  )
  @JvmField
  val operation: SetupOperation? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val session_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val stage: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val title: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val package_id: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val ref: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val clickid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetupCommon, SetupCommon.Builder>(ADAPTER, unknownFields) {
  /**
   * Builder properties use camelCase while message fields keep snake_case, so each is mapped by
   * hand. Unknown fields are copied as well, so a rebuilt message still re-encodes them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation = operation
    builder.sessionId = session_id
    builder.stage = stage
    builder.title = title
    builder.packageId = package_id
    builder.ref = ref
    builder.clickid = clickid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(stage = "x") changes only stage.
   * unknownFields is carried over unless a new ByteString is passed, which is how redact drops
   * them.
   */
  fun copy(
    operation: SetupOperation? = this.operation,
    sessionId: String? = this.session_id,
    stage: String? = this.stage,
    title: String? = this.title,
    packageId: Int? = this.package_id,
    ref: String? = this.ref,
    clickid: String? = this.clickid,
    unknownFields: ByteString = this.unknownFields,
  ): SetupCommon = SetupCommon(operation, sessionId, stage, title, packageId, ref, clickid,
      unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages that differ only in an unrecognised tag
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupCommon) return false
    if (unknownFields != other.unknownFields) return false
    if (operation != other.operation) return false
    if (session_id != other.session_id) return false
    if (stage != other.stage) return false
    if (title != other.title) return false
    if (package_id != other.package_id) return false
    if (ref != other.ref) return false
    if (clickid != other.clickid) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not yet computed". A
   * message whose hash really comes out as 0 is simply recomputed on every call. The cache is
   * valid only because no field can change. Each step multiplies by 37 and adds the next field's
   * hash, with null counting as 0, so the order of the steps matters.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (operation?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (stage?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (package_id?.hashCode() ?: 0)
      result = result * 37 + (ref?.hashCode() ?: 0)
      result = result * 37 + (clickid?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and string values pass through sanitize first. For example,
   * stage "a" with package_id 5 gives SetupCommon{stage=a, package_id=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (operation != null) result += """operation=$operation"""
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (stage != null) result += """stage=${sanitize(stage)}"""
    if (title != null) result += """title=${sanitize(title)}"""
    if (package_id != null) result += """package_id=$package_id"""
    if (ref != null) result += """ref=${sanitize(ref)}"""
    if (clickid != null) result += """clickid=${sanitize(clickid)}"""
    return result.joinToString(prefix = "SetupCommon{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for assembling a message step by step. Nothing is validated, so build()
   * accepts any mix of nulls.
   */
  class Builder : Message.Builder<SetupCommon, Builder>() {
    @JvmField
    var operation: SetupOperation? = null

    @JvmField
    var sessionId: String? = null

    @JvmField
    var stage: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var packageId: Int? = null

    @JvmField
    var ref: String? = null

    @JvmField
    var clickid: String? = null

    /**
     * buildUnknownFields returns whatever addUnknownFields collected, including the bytes
     * newBuilder copied in.
     */
    override fun build(): SetupCommon = SetupCommon(
      operation = operation,
      session_id = sessionId,
      stage = stage,
      title = title,
      package_id = packageId,
      ref = ref,
      clickid = clickid,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
  	/**
  	 * Declared LENGTH_DELIMITED because, when this message is nested inside another, it is written
  	 * as a length-prefixed block.
  	 */
  	@JvmField
    val ADAPTER: ProtoAdapter<SetupCommon> = object : ProtoAdapter<SetupCommon>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetupCommon::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupCommon",
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the exact byte count that encode writes, because an enclosing message's length
      // prefix is computed from it. encodedSizeWithTag gives 0 for a null value, so absent fields
      // cost nothing.
      override fun encodedSize(value: SetupCommon): Int {
        var size = value.unknownFields.size
        size += SetupOperation.ADAPTER.encodedSizeWithTag(1, value.operation)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.stage)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.package_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.ref)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.clickid)
        return size
      }

      // Known fields are written in tag order, then the raw unknown bytes are appended unchanged.
      // encodeWithTag skips null values.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: SetupCommon) {
        SetupOperation.ADAPTER.encodeWithTag(writer, 1, value.operation)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.stage)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.package_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ref)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.clickid)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag visits every field on the wire and returns the unhandled ones as bytes. If a
      // tag appears twice, the later value overwrites the earlier one.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): SetupCommon {
        var operation: SetupOperation? = null
        var sessionId: String? = null
        var stage: String? = null
        var title: String? = null
        var packageId: Int? = null
        var ref: String? = null
        var clickid: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that SetupOperation does not define is not lost. It is stored back as
            // a varint unknown field under tag 1, so operation stays null but re-encoding still
            // writes the original number.
            1 -> try {
              operation = SetupOperation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> sessionId = ProtoAdapter.STRING.decode(reader)
            3 -> stage = ProtoAdapter.STRING.decode(reader)
            4 -> title = ProtoAdapter.STRING.decode(reader)
            5 -> packageId = ProtoAdapter.INT32.decode(reader)
            6 -> ref = ProtoAdapter.STRING.decode(reader)
            7 -> clickid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetupCommon(
          operation = operation,
          session_id = sessionId,
          stage = stage,
          title = title,
          package_id = packageId,
          ref = ref,
          clickid = clickid,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so all seven values survive and only unknownFields
      // is stripped.
      override fun redact(value: SetupCommon): SetupCommon = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message is serializable, and a fixed id keeps the serialized form stable.
     */
    private const val serialVersionUID: Long = 0L
  }
}
