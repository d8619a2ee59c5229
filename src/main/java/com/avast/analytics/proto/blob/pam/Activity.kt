/*
 * Models one activity record as an immutable proto2 message that holds a nested CommonData and
 * five optional strings, plus any bytes from tags it does not recognise. The companion ADAPTER
 * converts it to and from the wire format. encodedSize and encode walk the fields in the same
 * order, decode rebuilds an instance from tags arriving in any order, and redact drops unknown
 * bytes and delegates to CommonData's adapter. Builder and copy both produce new instances, and
 * newBuilder followed by build round-trips every field, including the unknown bytes.
 */
package com.avast.analytics.proto.blob.pam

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
 * Every field is nullable, and null means the tag is absent on the wire. Tag numbers do not follow
 * declaration order: label is 6 and domain is 5. Changing a tag makes previously encoded data
 * decode into the wrong field, while reordering properties does not.
 */
class Activity(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.pam.CommonData#ADAPTER"
  )
  @JvmField
  val common: CommonData? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val category: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val action: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val label: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val domain: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val origin: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Activity, Activity.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field and the unknown bytes into a fresh Builder, so building it unchanged yields
   * an instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.common = common
    builder.category = category
    builder.action = action
    builder.label = label
    builder.domain = domain
    builder.origin = origin
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so naming only the changed fields keeps the
   * rest. unknownFields also carries over unless it is replaced, as redact does.
   */
  public fun copy(
    common: CommonData? = this.common,
    category: String? = this.category,
    action: String? = this.action,
    label: String? = this.label,
    domain: String? = this.domain,
    origin: String? = this.origin,
    unknownFields: ByteString = this.unknownFields
  ): Activity = Activity(common, category, action, label, domain, origin, unknownFields)

  /**
   * Unknown bytes take part in equality, so two instances with the same known fields differ if one
   * was decoded with extra tags.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Activity) return false
    if (unknownFields != other.unknownFields) return false
    if (common != other.common) return false
    if (category != other.category) return false
    if (action != other.action) return false
    if (label != other.label) return false
    if (domain != other.domain) return false
    if (origin != other.origin) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field and uses 0 to mean not yet computed, so a
   * result that is itself 0 is recomputed on every call. Each step multiplies by 37 and adds the
   * field's hash, or 0 for null, and Int overflow simply wraps.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      result = result * 37 + (label?.hashCode() ?: 0)
      result = result * 37 + (domain?.hashCode() ?: 0)
      result = result * 37 + (origin?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, passing strings through sanitize and nested messages through their
   * own toString. With every field null the result is Activity{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (common != null) result += """common=$common"""
    if (category != null) result += """category=${sanitize(category)}"""
    if (action != null) result += """action=${sanitize(action)}"""
    if (label != null) result += """label=${sanitize(label)}"""
    if (domain != null) result += """domain=${sanitize(domain)}"""
    if (origin != null) result += """origin=${sanitize(origin)}"""
    return result.joinToString(prefix = "Activity{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart with public fields; unknown bytes gathered through addUnknownFields are
   * attached when build runs.
   */
  public class Builder : Message.Builder<Activity, Builder>() {
    @JvmField
    public var common: CommonData? = null

    @JvmField
    public var category: String? = null

    @JvmField
    public var action: String? = null

    @JvmField
    public var label: String? = null

    @JvmField
    public var domain: String? = null

    @JvmField
    public var origin: String? = null

    public override fun build(): Activity = Activity(
      common = common,
      category = category,
      action = action,
      label = label,
      domain = domain,
      origin = origin,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Shared codec for this message, declared with length-delimited encoding and proto2 syntax
     * under its type URL. Enclosing code reaches it through this field.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Activity> = object : ProtoAdapter<Activity>(
      FieldEncoding.LENGTH_DELIMITED, 
      Activity::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.Activity", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because an enclosing message writes this size as the
      // length prefix. Null fields add nothing since encodedSizeWithTag returns 0 for them.
      public override fun encodedSize(`value`: Activity): Int {
        var size = value.unknownFields.size
        size += CommonData.ADAPTER.encodedSizeWithTag(1, value.common)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.action)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.label)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.domain)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.origin)
        return size
      }

      // Writes fields in declaration order, so tag 6 is emitted before tag 5. It then appends the
      // unknown bytes kept from decoding so they survive a round trip.
      public override fun encode(writer: ProtoWriter, `value`: Activity): Unit {
        CommonData.ADAPTER.encodeWithTag(writer, 1, value.common)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.action)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.label)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.domain)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.origin)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends, and a tag seen twice keeps its last value. Any tag not
      // listed goes to readUnknownField, which lets forEachTag return those bytes.
      public override fun decode(reader: ProtoReader): Activity {
        var common: CommonData? = null
        var category: String? = null
        var action: String? = null
        var label: String? = null
        var domain: String? = null
        var origin: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> common = CommonData.ADAPTER.decode(reader)
            2 -> category = ProtoAdapter.STRING.decode(reader)
            3 -> action = ProtoAdapter.STRING.decode(reader)
            6 -> label = ProtoAdapter.STRING.decode(reader)
            5 -> domain = ProtoAdapter.STRING.decode(reader)
            7 -> origin = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Activity(
          common = common,
          category = category,
          action = action,
          label = label,
          domain = domain,
          origin = origin,
          unknownFields = unknownFields
        )
      }

      // Only the nested CommonData is redacted and unknown bytes are dropped; the five string
      // fields are copied unchanged.
      public override fun redact(`value`: Activity): Activity = value.copy(
        common = value.common?.let(CommonData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
