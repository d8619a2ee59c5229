/*
 * DeletedRelation is an immutable protobuf (proto2) message for the Wire runtime, carrying a
 * relation between a source and a target Identity together with a namespace, a context string, a
 * last_modified number and caller information. Kotlin callers change it through copy, Java callers
 * through newBuilder and Builder.build, and both paths end in the primary constructor. The
 * companion ADAPTER turns instances into bytes and back, and makes redacted copies. Tags it does
 * not recognise are kept as unknownFields, so they survive a decode and re-encode round trip.
 */
package com.avast.analytics.alpha.uim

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

@Suppress(
  "ACCIDENTAL_OVERRIDE_CLASH_BY_STATIC",
  "ACCIDENTAL_OVERRIDE_CLASH_BY_STATIC",
)
/**
 * Every field is nullable and defaults to null, so any absent field reads as null. unknownFields
 * holds the raw bytes of tags this class does not recognise, and the adapter writes them back
 * unchanged.
 */
public class DeletedRelation(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.alpha.uim.Identity#ADAPTER",
  )
  @JvmField
  public val source: Identity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.alpha.uim.Identity#ADAPTER",
  )
  @JvmField
  public val target: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.alpha.uim.Namespace#ADAPTER",
  )
  @JvmField
  public val namespace: Namespace? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val context: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val last_modified: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.alpha.uim.CallerInfo#ADAPTER",
  )
  @JvmField
  public val caller_info: CallerInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeletedRelation, DeletedRelation.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The Builder uses camelCase names, so last_modified and caller_info are copied into
   * lastModified and callerInfo. The hidden deprecation keeps this method out of Kotlin code,
   * which uses copy instead.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.source = source
    builder.target = target
    builder.namespace = namespace
    builder.context = context
    builder.lastModified = last_modified
    builder.callerInfo = caller_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(context = "x") changes only context and
   * keeps the unknown bytes.
   */
  public fun copy(
    source: Identity? = this.source,
    target: Identity? = this.target,
    namespace: Namespace? = this.namespace,
    context: String? = this.context,
    last_modified: Long? = this.last_modified,
    caller_info: CallerInfo? = this.caller_info,
    unknownFields: ByteString = this.unknownFields
  ): DeletedRelation = DeletedRelation(source, target, namespace, context, last_modified,
      caller_info, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeletedRelation) return false
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    if (target != other.target) return false
    if (namespace != other.namespace) return false
    if (context != other.context) return false
    if (last_modified != other.last_modified) return false
    if (caller_info != other.caller_info) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed", so a
    // message whose hash really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (target?.hashCode() ?: 0)
      result = result * 37 + (namespace?.hashCode() ?: 0)
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + (last_modified?.hashCode() ?: 0)
      result = result * 37 + (caller_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with only last_modified = 5 prints as
   * DeletedRelation{last_modified=5}. The context string goes through sanitize before it is
   * printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (source != null) result += """source=$source"""
    if (target != null) result += """target=$target"""
    if (namespace != null) result += """namespace=$namespace"""
    if (context != null) result += """context=${sanitize(context)}"""
    if (last_modified != null) result += """last_modified=$last_modified"""
    if (caller_info != null) result += """caller_info=$caller_info"""
    return result.joinToString(prefix = "DeletedRelation{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DeletedRelation, Builder>() {
    @JvmField
    public var source: Identity? = null

    @JvmField
    public var target: Identity? = null

    @JvmField
    public var namespace: Namespace? = null

    @JvmField
    public var context: String? = null

    @JvmField
    public var lastModified: Long? = null

    @JvmField
    public var callerInfo: CallerInfo? = null

    /**
     * Assembles the message from the builder's fields plus any unknown fields gathered in it.
     */
    public override fun build(): DeletedRelation = DeletedRelation(
      source = source,
      target = target,
      namespace = namespace,
      context = context,
      last_modified = lastModified,
      caller_info = callerInfo,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeletedRelation> = object :
        ProtoAdapter<DeletedRelation>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeletedRelation::class, 
      "type.googleapis.com/com.avast.analytics.alpha.uim.DeletedRelation", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each term here must match what encode writes for the same tag, because the encoded size is
      // used as the length prefix when this message is nested inside another.
      public override fun encodedSize(`value`: DeletedRelation): Int {
        var size = value.unknownFields.size
        size += Identity.ADAPTER.encodedSizeWithTag(1, value.source)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.target)
        size += Namespace.ADAPTER.encodedSizeWithTag(3, value.namespace)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.context)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.last_modified)
        size += CallerInfo.ADAPTER.encodedSizeWithTag(6, value.caller_info)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeletedRelation) {
        Identity.ADAPTER.encodeWithTag(writer, 1, value.source)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.target)
        Namespace.ADAPTER.encodeWithTag(writer, 3, value.namespace)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.context)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.last_modified)
        CallerInfo.ADAPTER.encodeWithTag(writer, 6, value.caller_info)
        // Unknown fields are written last, after tags 1 to 6.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DeletedRelation {
        var source: Identity? = null
        var target: Identity? = null
        var namespace: Namespace? = null
        var context: String? = null
        var last_modified: Long? = null
        var caller_info: CallerInfo? = null
        // forEachTag reads tags until the message ends and returns the unknown bytes it collected.
        // If a tag is repeated, a later value overwrites an earlier one. Unlisted tags go to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> source = Identity.ADAPTER.decode(reader)
            2 -> target = Identity.ADAPTER.decode(reader)
            // A namespace number with no matching enum constant is not dropped: its raw varint is
            // kept as an unknown field under tag 3, so re-encoding writes it out again.
            3 -> try {
              namespace = Namespace.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> context = ProtoAdapter.STRING.decode(reader)
            5 -> last_modified = ProtoAdapter.INT64.decode(reader)
            6 -> caller_info = CallerInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeletedRelation(
          source = source,
          target = target,
          namespace = namespace,
          context = context,
          last_modified = last_modified,
          caller_info = caller_info,
          unknownFields = unknownFields
        )
      }

      // Nested source, target and caller_info are redacted through their own adapters, and unknown
      // bytes are cleared. Namespace, context and last_modified are copied over unchanged.
      public override fun redact(`value`: DeletedRelation): DeletedRelation = value.copy(
        source = value.source?.let(Identity.ADAPTER::redact),
        target = value.target?.let(Identity.ADAPTER::redact),
        caller_info = value.caller_info?.let(CallerInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
