/*
 * Protobuf (proto2) message that groups four optional nested records under tags 1 to 4 and four
 * repeated lists of records under tags 5 to 8. Each nested type supplies its own ADAPTER, which
 * this companion ADAPTER calls field by field for sizing, writing, reading and redaction. Builder,
 * copy and decode all funnel back through the primary constructor, which stores every list
 * argument via immutableCopyOf, so that handling sits in one place. Tags this schema does not know
 * are kept as raw bytes and written back after the known fields.
 */
package com.avast.analytics.payload.identity_protection

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class UserEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.identity_protection.UserDetails#ADAPTER"
  )
  @JvmField
  public val user_details: UserDetails? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.identity_protection.ApplicationDetails#ADAPTER"
  )
  @JvmField
  public val application_details: ApplicationDetails? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.identity_protection.LicenseDetails#ADAPTER"
  )
  @JvmField
  public val license_details: LicenseDetails? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.identity_protection.EventDetails#ADAPTER"
  )
  @JvmField
  public val event_details: EventDetails? = null,
  articles: List<Article> = emptyList(),
  brokers: List<Broker> = emptyList(),
  authorizations: List<Authorization> = emptyList(),
  breaches: List<Breach> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserEvent, UserEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated message field: each Article is written as its own tag-5 record through asRepeated.
   * The constructor argument goes through immutableCopyOf, with the field name passed as its
   * label; brokers, authorizations and breaches below follow the same pattern with tags 6 to 8.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.identity_protection.Article#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val articles: List<Article> = immutableCopyOf("articles", articles)

  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.payload.identity_protection.Broker#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val brokers: List<Broker> = immutableCopyOf("brokers", brokers)

  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.identity_protection.Authorization#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val authorizations: List<Authorization> = immutableCopyOf("authorizations",
      authorizations)

  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.payload.identity_protection.Breach#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val breaches: List<Breach> = immutableCopyOf("breaches", breaches)

  /**
   * The lists are handed over as the same instances held here. build passes them back through the
   * constructor, which applies immutableCopyOf again.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.user_details = user_details
    builder.application_details = application_details
    builder.license_details = license_details
    builder.event_details = event_details
    builder.articles = articles
    builder.brokers = brokers
    builder.authorizations = authorizations
    builder.breaches = breaches
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments left out keep this instance's values, and redact relies on this to replace only the
   * fields it rewrites.
   */
  public fun copy(
    user_details: UserDetails? = this.user_details,
    application_details: ApplicationDetails? = this.application_details,
    license_details: LicenseDetails? = this.license_details,
    event_details: EventDetails? = this.event_details,
    articles: List<Article> = this.articles,
    brokers: List<Broker> = this.brokers,
    authorizations: List<Authorization> = this.authorizations,
    breaches: List<Breach> = this.breaches,
    unknownFields: ByteString = this.unknownFields
  ): UserEvent = UserEvent(user_details, application_details, license_details, event_details,
      articles, brokers, authorizations, breaches, unknownFields)

  /**
   * unknownFields are compared first, so two messages with the same known fields but different
   * retained bytes are unequal. Lists must match element by element and in the same order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (user_details != other.user_details) return false
    if (application_details != other.application_details) return false
    if (license_details != other.license_details) return false
    if (event_details != other.event_details) return false
    if (articles != other.articles) return false
    if (brokers != other.brokers) return false
    if (authorizations != other.authorizations) return false
    if (breaches != other.breaches) return false
    return true
  }

  /**
   * Cached the same way as UserDetails, where 0 marks an uncomputed hash. Each field folds in as
   * result*37 plus its hash, with null counting as 0. For example, if the unknown-field hash is u,
   * all four nested fields are null and all lists are empty, the result is u·37⁴ followed by four
   * rounds of ×37+1, because an empty List hashes to 1.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user_details?.hashCode() ?: 0)
      result = result * 37 + (application_details?.hashCode() ?: 0)
      result = result * 37 + (license_details?.hashCode() ?: 0)
      result = result * 37 + (event_details?.hashCode() ?: 0)
      result = result * 37 + articles.hashCode()
      result = result * 37 + brokers.hashCode()
      result = result * 37 + authorizations.hashCode()
      result = result * 37 + breaches.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Nested messages print through their own toString and lists through List.toString. Null fields
   * and empty lists are skipped, so a default instance prints UserEvent{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (user_details != null) result += """user_details=$user_details"""
    if (application_details != null) result += """application_details=$application_details"""
    if (license_details != null) result += """license_details=$license_details"""
    if (event_details != null) result += """event_details=$event_details"""
    if (articles.isNotEmpty()) result += """articles=$articles"""
    if (brokers.isNotEmpty()) result += """brokers=$brokers"""
    if (authorizations.isNotEmpty()) result += """authorizations=$authorizations"""
    if (breaches.isNotEmpty()) result += """breaches=$breaches"""
    return result.joinToString(prefix = "UserEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart filled by newBuilder. Its fields are public, so callers set them directly
   * before calling build.
   */
  public class Builder : Message.Builder<UserEvent, Builder>() {
    @JvmField
    public var user_details: UserDetails? = null

    @JvmField
    public var application_details: ApplicationDetails? = null

    @JvmField
    public var license_details: LicenseDetails? = null

    @JvmField
    public var event_details: EventDetails? = null

    /**
     * Assigning a list here stores that reference as it is. It is only passed through
     * immutableCopyOf when build calls the constructor.
     */
    @JvmField
    public var articles: List<Article> = emptyList()

    @JvmField
    public var brokers: List<Broker> = emptyList()

    @JvmField
    public var authorizations: List<Authorization> = emptyList()

    @JvmField
    public var breaches: List<Breach> = emptyList()

    /**
     * Unknown fields collected through addUnknownFields are turned into bytes by
     * buildUnknownFields at this point.
     */
    public override fun build(): UserEvent = UserEvent(
      user_details = user_details,
      application_details = application_details,
      license_details = license_details,
      event_details = event_details,
      articles = articles,
      brokers = brokers,
      authorizations = authorizations,
      breaches = breaches,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserEvent> = object : ProtoAdapter<UserEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.identity_protection.UserEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree with encode tag for tag, because the total is used to size this message
      // when it is nested inside another. A null field or an empty list adds 0.
      public override fun encodedSize(`value`: UserEvent): Int {
        var size = value.unknownFields.size
        size += UserDetails.ADAPTER.encodedSizeWithTag(1, value.user_details)
        size += ApplicationDetails.ADAPTER.encodedSizeWithTag(2, value.application_details)
        size += LicenseDetails.ADAPTER.encodedSizeWithTag(3, value.license_details)
        size += EventDetails.ADAPTER.encodedSizeWithTag(4, value.event_details)
        size += Article.ADAPTER.asRepeated().encodedSizeWithTag(5, value.articles)
        size += Broker.ADAPTER.asRepeated().encodedSizeWithTag(6, value.brokers)
        size += Authorization.ADAPTER.asRepeated().encodedSizeWithTag(7, value.authorizations)
        size += Breach.ADAPTER.asRepeated().encodedSizeWithTag(8, value.breaches)
        return size
      }

      // Writes tags 1 to 8 in ascending order, skipping null fields and empty lists. unknownFields
      // are appended last, so retained bytes always land after the known fields whatever their
      // original position.
      public override fun encode(writer: ProtoWriter, `value`: UserEvent) {
        UserDetails.ADAPTER.encodeWithTag(writer, 1, value.user_details)
        ApplicationDetails.ADAPTER.encodeWithTag(writer, 2, value.application_details)
        LicenseDetails.ADAPTER.encodeWithTag(writer, 3, value.license_details)
        EventDetails.ADAPTER.encodeWithTag(writer, 4, value.event_details)
        Article.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.articles)
        Broker.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.brokers)
        Authorization.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.authorizations)
        Breach.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.breaches)
        writer.writeBytes(value.unknownFields)
      }

      // Lists start empty and grow as their tags arrive, so interleaved tag-5 and tag-6 records
      // still end up in per-field order of appearance. A repeated singular tag keeps the last
      // value.
      public override fun decode(reader: ProtoReader): UserEvent {
        var user_details: UserDetails? = null
        var application_details: ApplicationDetails? = null
        var license_details: LicenseDetails? = null
        var event_details: EventDetails? = null
        val articles = mutableListOf<Article>()
        val brokers = mutableListOf<Broker>()
        val authorizations = mutableListOf<Authorization>()
        val breaches = mutableListOf<Breach>()
        // forEachTag runs the block for each field and returns the bytes buffered by
        // readUnknownField for unmatched tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_details = UserDetails.ADAPTER.decode(reader)
            2 -> application_details = ApplicationDetails.ADAPTER.decode(reader)
            3 -> license_details = LicenseDetails.ADAPTER.decode(reader)
            4 -> event_details = EventDetails.ADAPTER.decode(reader)
            5 -> articles.add(Article.ADAPTER.decode(reader))
            6 -> brokers.add(Broker.ADAPTER.decode(reader))
            7 -> authorizations.add(Authorization.ADAPTER.decode(reader))
            8 -> breaches.add(Breach.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists pass through the constructor, which stores them via immutableCopyOf.
        return UserEvent(
          user_details = user_details,
          application_details = application_details,
          license_details = license_details,
          event_details = event_details,
          articles = articles,
          brokers = brokers,
          authorizations = authorizations,
          breaches = breaches,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested message is redacted by its own adapter, and each list is redacted
      // element by element. Null fields stay null, and all unknown bytes are dropped.
      public override fun redact(`value`: UserEvent): UserEvent = value.copy(
        user_details = value.user_details?.let(UserDetails.ADAPTER::redact),
        application_details = value.application_details?.let(ApplicationDetails.ADAPTER::redact),
        license_details = value.license_details?.let(LicenseDetails.ADAPTER::redact),
        event_details = value.event_details?.let(EventDetails.ADAPTER::redact),
        articles = value.articles.redactElements(Article.ADAPTER),
        brokers = value.brokers.redactElements(Broker.ADAPTER),
        authorizations = value.authorizations.redactElements(Authorization.ADAPTER),
        breaches = value.breaches.redactElements(Breach.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version used for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
