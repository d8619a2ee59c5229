/*
 * Defines an immutable proto2 message with nineteen optional fields, plus the Wire codec that
 * turns it into bytes and back. Values come in through the constructor, the Builder or
 * ADAPTER.decode, and go out through ADAPTER.encode, whose output length is predicted by
 * encodedSize. A null scalar and an empty verified_emails list both mean the field is absent and
 * is not written. Bytes under tags the decoder does not know are kept in unknownFields and written
 * again on encode, so a decode and re-encode keeps them.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is a val set once from the constructor arguments, so an instance never changes after
 * it is built; changed values come from copy or from newBuilder followed by build.
 */
class AccountEvent(
  event_type: EventType? = null,
  event_timestamp: Long? = null,
  uuid: String? = null,
  created: Long? = null,
  p_email: String? = null,
  username: String? = null,
  verified: Boolean? = null,
  brand: Brand? = null,
  brand_id: String? = null,
  shadow: Boolean? = null,
  locale: String? = null,
  version: Long? = null,
  first_name: String? = null,
  last_name: String? = null,
  last_login: Long? = null,
  verified_emails: List<String> = emptyList(),
  has_password: Boolean? = null,
  has_facebook: Boolean? = null,
  has_google: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AccountEvent, AccountEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The tag number, not the property name, identifies a field in encoded bytes, so changing a tag
   * makes existing encoded data decode into the wrong field.
   */
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.id.EventType#ADAPTER",
  )
  /**
   * JvmField exposes the value to Java as a plain public field with no getter.
   */
  @JvmField
  public val event_type: EventType? = event_type

  /**
   * INT64 is written as a varint, so small non-negative values take few bytes while any negative
   * value takes ten.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val event_timestamp: Long? = event_timestamp

  /**
   * STRING values are written as UTF-8 with a length prefix.
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val uuid: String? = uuid

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val created: Long? = created

  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val p_email: String? = p_email

  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val username: String? = username

  /**
   * BOOL is a one-byte varint value after the field key.
   */
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val verified: Boolean? = verified

  @WireField(
    tag = 8,
    adapter = "com.avast.analytics.payload.id.Brand#ADAPTER",
  )
  @JvmField
  public val brand: Brand? = brand

  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val brand_id: String? = brand_id

  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val shadow: Boolean? = shadow

  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val locale: String? = locale

  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val version: Long? = version

  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val first_name: String? = first_name

  @WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val last_name: String? = last_name

  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val last_login: Long? = last_login

  /**
   * REPEATED means each list element is written as its own tag 16 entry, and decode appends them
   * in the order they arrive.
   */
  @WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf gives the message a read-only list of its own, so changes made later to the
   * list that was passed in do not show through; its first argument names the field in its error
   * messages.
   */
  @JvmField
  public val verified_emails: List<String> = immutableCopyOf("verified_emails", verified_emails)

  @WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val has_password: Boolean? = has_password

  @WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val has_facebook: Boolean? = has_facebook

  @WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val has_google: Boolean? = has_google

  /**
   * Moves every field, including the preserved unknown bytes, into a fresh Builder; editing that
   * builder leaves this message unchanged, because build creates a new instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_type = event_type
    builder.event_timestamp = event_timestamp
    builder.uuid = uuid
    builder.created = created
    builder.p_email = p_email
    builder.username = username
    builder.verified = verified
    builder.brand = brand
    builder.brand_id = brand_id
    builder.shadow = shadow
    builder.locale = locale
    builder.version = version
    builder.first_name = first_name
    builder.last_name = last_name
    builder.last_login = last_login
    // The read-only list is handed over as is; the Builder replaces the whole list rather than
    // adding to it.
    builder.verified_emails = verified_emails
    builder.has_password = has_password
    builder.has_facebook = has_facebook
    builder.has_google = has_google
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only when every field and the preserved unknown bytes match, and lists
   * are compared element by element.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccountEvent) return false
    // Unknown bytes are compared first, so messages with identical known fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (event_timestamp != other.event_timestamp) return false
    if (uuid != other.uuid) return false
    if (created != other.created) return false
    if (p_email != other.p_email) return false
    if (username != other.username) return false
    if (verified != other.verified) return false
    if (brand != other.brand) return false
    if (brand_id != other.brand_id) return false
    if (shadow != other.shadow) return false
    if (locale != other.locale) return false
    if (version != other.version) return false
    if (first_name != other.first_name) return false
    if (last_name != other.last_name) return false
    if (last_login != other.last_login) return false
    if (verified_emails != other.verified_emails) return false
    if (has_password != other.has_password) return false
    if (has_facebook != other.has_facebook) return false
    if (has_google != other.has_google) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet. A message whose
    // hash really is 0 is recomputed on every call. The cache stays valid because no field can
    // change.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null, and Int
      // overflow simply wraps. For example, with an unknown-bytes hash u and an event_type hash e,
      // the value after this line is u*37+e.
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (event_timestamp?.hashCode() ?: 0)
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      result = result * 37 + (p_email?.hashCode() ?: 0)
      result = result * 37 + (username?.hashCode() ?: 0)
      result = result * 37 + (verified?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (brand_id?.hashCode() ?: 0)
      result = result * 37 + (shadow?.hashCode() ?: 0)
      result = result * 37 + (locale?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (first_name?.hashCode() ?: 0)
      result = result * 37 + (last_name?.hashCode() ?: 0)
      result = result * 37 + (last_login?.hashCode() ?: 0)
      // The list is never null, so its own hash is used, and an empty list adds a fixed value.
      result = result * 37 + verified_emails.hashCode()
      result = result * 37 + (has_password?.hashCode() ?: 0)
      result = result * 37 + (has_facebook?.hashCode() ?: 0)
      result = result * 37 + (has_google?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set. A message holding only uuid "a" and verified true prints
   * AccountEvent{uuid=a, verified=true}, and an empty message prints AccountEvent{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    event_type?.let { result += """event_type=$it""" }
    event_timestamp?.let { result += """event_timestamp=$it""" }
    // Strings go through sanitize before they are joined into the output text.
    uuid?.let { result += """uuid=${sanitize(it)}""" }
    created?.let { result += """created=$it""" }
    p_email?.let { result += """p_email=${sanitize(it)}""" }
    username?.let { result += """username=${sanitize(it)}""" }
    verified?.let { result += """verified=$it""" }
    brand?.let { result += """brand=$it""" }
    brand_id?.let { result += """brand_id=${sanitize(it)}""" }
    shadow?.let { result += """shadow=$it""" }
    locale?.let { result += """locale=${sanitize(it)}""" }
    version?.let { result += """version=$it""" }
    first_name?.let { result += """first_name=${sanitize(it)}""" }
    last_name?.let { result += """last_name=${sanitize(it)}""" }
    last_login?.let { result += """last_login=$it""" }
    // The list is printed only when it has elements, which matches the way encode treats an empty
    // list as absent.
    if (verified_emails.isNotEmpty()) result += """verified_emails=${sanitize(verified_emails)}"""
    has_password?.let { result += """has_password=$it""" }
    has_facebook?.let { result += """has_facebook=$it""" }
    has_google?.let { result += """has_google=$it""" }
    return result.joinToString(prefix = "AccountEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change. The result
   * is built through the constructor, so the list gets its own copy again.
   */
  public fun copy(
    event_type: EventType? = this.event_type,
    event_timestamp: Long? = this.event_timestamp,
    uuid: String? = this.uuid,
    created: Long? = this.created,
    p_email: String? = this.p_email,
    username: String? = this.username,
    verified: Boolean? = this.verified,
    brand: Brand? = this.brand,
    brand_id: String? = this.brand_id,
    shadow: Boolean? = this.shadow,
    locale: String? = this.locale,
    version: Long? = this.version,
    first_name: String? = this.first_name,
    last_name: String? = this.last_name,
    last_login: Long? = this.last_login,
    verified_emails: List<String> = this.verified_emails,
    has_password: Boolean? = this.has_password,
    has_facebook: Boolean? = this.has_facebook,
    has_google: Boolean? = this.has_google,
    unknownFields: ByteString = this.unknownFields,
  ): AccountEvent = AccountEvent(
    event_type = event_type,
    event_timestamp = event_timestamp,
    uuid = uuid,
    created = created,
    p_email = p_email,
    username = username,
    verified = verified,
    brand = brand,
    brand_id = brand_id,
    shadow = shadow,
    locale = locale,
    version = version,
    first_name = first_name,
    last_name = last_name,
    last_login = last_login,
    verified_emails = verified_emails,
    has_password = has_password,
    has_facebook = has_facebook,
    has_google = has_google,
    unknownFields = unknownFields
  )

  /**
   * Mutable counterpart of the message. Every property starts as null or an empty list, so a
   * builder with nothing set yields a message with every field absent.
   */
  public class Builder : Message.Builder<AccountEvent, Builder>() {
    @JvmField
    public var event_type: EventType? = null

    @JvmField
    public var event_timestamp: Long? = null

    @JvmField
    public var uuid: String? = null

    @JvmField
    public var created: Long? = null

    @JvmField
    public var p_email: String? = null

    @JvmField
    public var username: String? = null

    @JvmField
    public var verified: Boolean? = null

    @JvmField
    public var brand: Brand? = null

    @JvmField
    public var brand_id: String? = null

    @JvmField
    public var shadow: Boolean? = null

    @JvmField
    public var locale: String? = null

    @JvmField
    public var version: Long? = null

    @JvmField
    public var first_name: String? = null

    @JvmField
    public var last_name: String? = null

    @JvmField
    public var last_login: Long? = null

    // Assign a whole list here; build passes it to the constructor, which takes its own copy.
    @JvmField
    public var verified_emails: List<String> = emptyList()

    @JvmField
    public var has_password: Boolean? = null

    @JvmField
    public var has_facebook: Boolean? = null

    @JvmField
    public var has_google: Boolean? = null

    // Each call makes a new message from the current values, so a builder can be reused.
    // buildUnknownFields gathers the bytes added through addUnknownFields.
    public override fun build(): AccountEvent = AccountEvent(
      event_type = event_type,
      event_timestamp = event_timestamp,
      uuid = uuid,
      created = created,
      p_email = p_email,
      username = username,
      verified = verified,
      brand = brand,
      brand_id = brand_id,
      shadow = shadow,
      locale = locale,
      version = version,
      first_name = first_name,
      last_name = last_name,
      last_login = last_login,
      verified_emails = verified_emails,
      has_password = has_password,
      has_facebook = has_facebook,
      has_google = has_google,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Holds the codec that every encode and decode of this message goes through.
   */
  public companion object {
    /**
     * Length-delimited encoding is how this message is framed when it is nested in another
     * message. The string argument is the type URL that names this message type, and
     * Syntax.PROTO_2 gives the rules for optional fields.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AccountEvent> = object : ProtoAdapter<AccountEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      AccountEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.id.AccountEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte, because callers rely on this number for length prefixes.
      // A null value adds 0. A set field with tag 7 adds 2 bytes: a one-byte key (7 shifted left
      // by 3) and one value byte. Tags 16 to 19 need a two-byte key, so a set tag 17 flag adds 3.
      public override fun encodedSize(`value`: AccountEvent): Int {
        var size = value.unknownFields.size
        size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.event_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uuid)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.created)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.p_email)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.username)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.verified)
        size += Brand.ADAPTER.encodedSizeWithTag(8, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.brand_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.shadow)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.locale)
        size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.first_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.last_name)
        size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.last_login)
        // Each element is counted with its own key. Two three-character ASCII strings cost 2 key
        // bytes, 1 length byte and 3 content bytes each, 12 in total.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.verified_emails)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.has_password)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.has_facebook)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.has_google)
        return size
      }

      // Writes known fields in tag order and skips nulls, then appends the unknown bytes exactly
      // as they were kept. Re-encoding therefore places unrecognized data after the known fields.
      public override fun encode(writer: ProtoWriter, `value`: AccountEvent) {
        EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.event_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uuid)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.p_email)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.username)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.verified)
        Brand.ADAPTER.encodeWithTag(writer, 8, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.brand_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.shadow)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.locale)
        ProtoAdapter.INT64.encodeWithTag(writer, 12, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.first_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.last_name)
        ProtoAdapter.INT64.encodeWithTag(writer, 15, value.last_login)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.verified_emails)
        ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.has_password)
        ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.has_facebook)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.has_google)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start out absent. forEachTag reads tags until the message ends, runs the branch for
      // each tag, and returns the bytes collected for unrecognized tags. If a scalar tag appears
      // twice, the later value replaces the earlier one.
      public override fun decode(reader: ProtoReader): AccountEvent {
        var event_type: EventType? = null
        var event_timestamp: Long? = null
        var uuid: String? = null
        var created: Long? = null
        var p_email: String? = null
        var username: String? = null
        var verified: Boolean? = null
        var brand: Brand? = null
        var brand_id: String? = null
        var shadow: Boolean? = null
        var locale: String? = null
        var version: Long? = null
        var first_name: String? = null
        var last_name: String? = null
        var last_login: Long? = null
        val verified_emails = mutableListOf<String>()
        var has_password: Boolean? = null
        var has_facebook: Boolean? = null
        var has_google: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant raises EnumConstantNotFoundException. The
            // number is then kept as an unknown varint under tag 1, so it is written back on
            // encode instead of being lost, while event_type keeps its earlier value.
            1 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
            3 -> uuid = ProtoAdapter.STRING.decode(reader)
            4 -> created = ProtoAdapter.INT64.decode(reader)
            5 -> p_email = ProtoAdapter.STRING.decode(reader)
            6 -> username = ProtoAdapter.STRING.decode(reader)
            7 -> verified = ProtoAdapter.BOOL.decode(reader)
            // Same handling as tag 1: an enum number that Brand does not know is kept as unknown
            // bytes under tag 8.
            8 -> try {
              brand = Brand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> brand_id = ProtoAdapter.STRING.decode(reader)
            10 -> shadow = ProtoAdapter.BOOL.decode(reader)
            11 -> locale = ProtoAdapter.STRING.decode(reader)
            12 -> version = ProtoAdapter.INT64.decode(reader)
            13 -> first_name = ProtoAdapter.STRING.decode(reader)
            14 -> last_name = ProtoAdapter.STRING.decode(reader)
            15 -> last_login = ProtoAdapter.INT64.decode(reader)
            // Each tag 16 entry adds one element, so repeated entries build the list in the order
            // of the bytes.
            16 -> verified_emails.add(ProtoAdapter.STRING.decode(reader))
            17 -> has_password = ProtoAdapter.BOOL.decode(reader)
            18 -> has_facebook = ProtoAdapter.BOOL.decode(reader)
            19 -> has_google = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is passed to the constructor, which turns it into the message's own
        // read-only list.
        return AccountEvent(
          event_type = event_type,
          event_timestamp = event_timestamp,
          uuid = uuid,
          created = created,
          p_email = p_email,
          username = username,
          verified = verified,
          brand = brand,
          brand_id = brand_id,
          shadow = shadow,
          locale = locale,
          version = version,
          first_name = first_name,
          last_name = last_name,
          last_login = last_login,
          verified_emails = verified_emails,
          has_password = has_password,
          has_facebook = has_facebook,
          has_google = has_google,
          unknownFields = unknownFields
        )
      }

      // Removes only the preserved unknown bytes; every known field, strings included, comes back
      // unchanged, because none of them is marked for redaction.
      public override fun redact(`value`: AccountEvent): AccountEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the version number used when a message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
