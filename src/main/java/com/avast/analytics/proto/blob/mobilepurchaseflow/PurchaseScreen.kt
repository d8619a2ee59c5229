/*
 * Holds one purchase-screen record as an immutable proto2 message and converts it to and from the
 * protobuf wire format. Values can enter three ways: the constructor, the Builder (whose build()
 * calls the constructor), or ADAPTER.decode (which reads tags into locals and then calls the
 * constructor). Every path goes through the constructor, so both repeated fields always pass
 * through immutableCopyOf. Field numbers the decoder does not recognise, and enum numbers with no
 * matching constant, are kept in unknownFields and written back out by encode. When the message is
 * framed, the adapter's encodedSize must agree with what encode writes.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Most properties are nullable and default to null, meaning absent on the wire. shown_sku and
 * web_action_extras are plain constructor parameters rather than vals, and the class body defines
 * them. Constructor order is not tag order: web_action_event_type (14) and web_action_extras (15)
 * come before webview_version (13). Positional calls such as the one in copy depend on this exact
 * order, so reordering parameters would silently misassign values of the same type.
 */
class PurchaseScreen(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @field:JvmField
  val screen_id: String? = null,
  @WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreen${'$'}ScreenType#ADAPTER"
  )
  @field:JvmField
  val type: ScreenType? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @field:JvmField
  val sku: String? = null,
  @WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.Origin#ADAPTER"
  )
  @field:JvmField
  val origin: Origin? = null,
  @WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.Customer#ADAPTER"
  )
  @field:JvmField
  val customer: Customer? = null,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @field:JvmField
  val error: String? = null,
  @WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.Test#ADAPTER"
  )
  @field:JvmField
  val ipm_test: Test? = null,
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @field:JvmField
  val provider_transaction_id: String? = null,
  @WireField(
    tag = 9,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.ScreenTheme#ADAPTER"
  )
  @field:JvmField
  val screen_theme: ScreenTheme? = null,
  shown_sku: List<String> = emptyList(),
  @WireField(
    tag = 11,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreen${'$'}Reason#ADAPTER"
  )
  @field:JvmField
  val reason: Reason? = null,
  @WireField(
    tag = 12,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreen${'$'}WebAction#ADAPTER"
  )
  @field:JvmField
  val web_action: WebAction? = null,
  @WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @field:JvmField
  val web_action_event_type: String? = null,
  web_action_extras: List<WebActionExtra> = emptyList(),
  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @field:JvmField
  val webview_version: String? = null,
  @WireField(
    tag = 16,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreenSection#ADAPTER"
  )
  @field:JvmField
  val section: PurchaseScreenSection? = null,
  @WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @field:JvmField
  val total_sections_count: Int? = null,
  @WireField(
    tag = 18,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreen${'$'}BillingProvider#ADAPTER"
  )
  @field:JvmField
  val billing_provider: BillingProvider? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseScreen, PurchaseScreen.Builder>(ADAPTER, unknownFields) {
  // The annotation sits on the backing field with label REPEATED, because this property is
  // declared in the body and not in the constructor.
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // This property, not the raw constructor argument, is what equals, hashCode, toString,
  // newBuilder and the adapter read. The name string passed to immutableCopyOf identifies the
  // field to that helper.
  @JvmField
  val shown_sku: List<String> = immutableCopyOf("shown_sku", shown_sku)

  @field:WireField(
    tag = 15,
    adapter = "com.avast.analytics.proto.blob.mobilepurchaseflow.WebActionExtra#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // Same pattern as shown_sku for tag 15. Each element is a nested message with its own adapter,
  // which redact relies on.
  @JvmField
  val web_action_extras: List<WebActionExtra> = immutableCopyOf("web_action_extras", web_action_extras)

  // Moves every field and the raw unknown bytes into a new Builder. The lists are handed over by
  // reference, but Builder setters replace a list rather than change it, so editing the builder
  // leaves this message unchanged.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.screen_id = screen_id
    builder.type = type
    builder.sku = sku
    builder.origin = origin
    builder.customer = customer
    builder.error = error
    builder.ipm_test = ipm_test
    builder.provider_transaction_id = provider_transaction_id
    builder.screen_theme = screen_theme
    builder.shown_sku = shown_sku
    builder.reason = reason
    builder.web_action = web_action
    builder.web_action_event_type = web_action_event_type
    builder.web_action_extras = web_action_extras
    builder.webview_version = webview_version
    builder.section = section
    builder.total_sections_count = total_sections_count
    builder.billing_provider = billing_provider
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so a call like copy(sku = "a") changes one field
  // and keeps the rest, including unknownFields. The result is built by a positional constructor
  // call, so this argument order must keep matching the constructor order.
  fun copy(
    screen_id: String? = this.screen_id,
    type: PurchaseScreen.ScreenType? = this.type,
    sku: String? = this.sku,
    origin: Origin? = this.origin,
    customer: Customer? = this.customer,
    error: String? = this.error,
    ipm_test: Test? = this.ipm_test,
    provider_transaction_id: String? = this.provider_transaction_id,
    screen_theme: ScreenTheme? = this.screen_theme,
    shown_sku: List<String> = this.shown_sku,
    reason: PurchaseScreen.Reason? = this.reason,
    web_action: PurchaseScreen.WebAction? = this.web_action,
    web_action_event_type: String? = this.web_action_event_type,
    web_action_extras: List<WebActionExtra> = this.web_action_extras,
    webview_version: String? = this.webview_version,
    section: PurchaseScreenSection? = this.section,
    total_sections_count: Int? = this.total_sections_count,
    billing_provider: PurchaseScreen.BillingProvider? = this.billing_provider,
    unknownFields: ByteString = this.unknownFields
  ): PurchaseScreen = PurchaseScreen(screen_id, type, sku, origin, customer, error, ipm_test,
      provider_transaction_id, screen_theme, shown_sku, reason, web_action, web_action_event_type,
      web_action_extras, webview_version, section, total_sections_count, billing_provider,
      unknownFields)

  // unknownFields is compared first and takes part in equality. Two messages with identical known
  // fields but different preserved unknown bytes are therefore not equal. The lists are compared
  // element by element in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PurchaseScreen) return false
    if (unknownFields != other.unknownFields) return false
    if (screen_id != other.screen_id) return false
    if (type != other.type) return false
    if (sku != other.sku) return false
    if (origin != other.origin) return false
    if (customer != other.customer) return false
    if (error != other.error) return false
    if (ipm_test != other.ipm_test) return false
    if (provider_transaction_id != other.provider_transaction_id) return false
    if (screen_theme != other.screen_theme) return false
    if (shown_sku != other.shown_sku) return false
    if (reason != other.reason) return false
    if (web_action != other.web_action) return false
    if (web_action_event_type != other.web_action_event_type) return false
    if (web_action_extras != other.web_action_extras) return false
    if (webview_version != other.webview_version) return false
    if (section != other.section) return false
    if (total_sections_count != other.total_sections_count) return false
    if (billing_provider != other.billing_provider) return false
    return true
  }

  // The result is cached in super.hashCode, and 0 means not yet computed. If the computed value
  // happens to be 0, it is recomputed on every call, which is still correct. Each step multiplies
  // by 37 and adds the next field, with null counting as 0. For example, a running value of 5
  // followed by a null screen_id becomes 5*37+0 = 185. Int overflow wraps silently. Because all
  // fields are immutable, threads that race on the cache store the same value.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (screen_id?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (sku?.hashCode() ?: 0)
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (customer?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (ipm_test?.hashCode() ?: 0)
      result = result * 37 + (provider_transaction_id?.hashCode() ?: 0)
      result = result * 37 + (screen_theme?.hashCode() ?: 0)
      result = result * 37 + shown_sku.hashCode()
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (web_action?.hashCode() ?: 0)
      result = result * 37 + (web_action_event_type?.hashCode() ?: 0)
      result = result * 37 + web_action_extras.hashCode()
      result = result * 37 + (webview_version?.hashCode() ?: 0)
      result = result * 37 + (section?.hashCode() ?: 0)
      result = result * 37 + (total_sections_count?.hashCode() ?: 0)
      result = result * 37 + (billing_provider?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Null fields and empty lists are left out, and string fields go through sanitize. For example,
  // a message with only type = IAB and total_sections_count = 3 prints as PurchaseScreen{type=IAB,
  // total_sections_count=3}. A message with nothing set prints as PurchaseScreen{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (screen_id != null) result += """screen_id=${sanitize(screen_id)}"""
    if (type != null) result += """type=$type"""
    if (sku != null) result += """sku=${sanitize(sku)}"""
    if (origin != null) result += """origin=$origin"""
    if (customer != null) result += """customer=$customer"""
    if (error != null) result += """error=${sanitize(error)}"""
    if (ipm_test != null) result += """ipm_test=$ipm_test"""
    if (provider_transaction_id != null) result +=
        """provider_transaction_id=${sanitize(provider_transaction_id)}"""
    if (screen_theme != null) result += """screen_theme=$screen_theme"""
    if (shown_sku.isNotEmpty()) result += """shown_sku=${sanitize(shown_sku)}"""
    if (reason != null) result += """reason=$reason"""
    if (web_action != null) result += """web_action=$web_action"""
    if (web_action_event_type != null) result +=
        """web_action_event_type=${sanitize(web_action_event_type)}"""
    if (web_action_extras.isNotEmpty()) result += """web_action_extras=$web_action_extras"""
    if (webview_version != null) result += """webview_version=${sanitize(webview_version)}"""
    if (section != null) result += """section=$section"""
    if (total_sections_count != null) result += """total_sections_count=$total_sections_count"""
    if (billing_provider != null) result += """billing_provider=$billing_provider"""
    return result.joinToString(prefix = "PurchaseScreen{", separator = ", ", postfix = "}")
  }

  // A mutable accumulator whose fields start unset. Each setter returns this so calls can be
  // chained. The public vars can also be assigned directly, which skips the null-element checks
  // that the list setters perform.
  class Builder : Message.Builder<PurchaseScreen, Builder>() {
    @JvmField
    var screen_id: String? = null

    @JvmField
    var type: ScreenType? = null

    @JvmField
    var sku: String? = null

    @JvmField
    var origin: Origin? = null

    @JvmField
    var customer: Customer? = null

    @JvmField
    var error: String? = null

    @JvmField
    var ipm_test: Test? = null

    @JvmField
    var provider_transaction_id: String? = null

    @JvmField
    var screen_theme: ScreenTheme? = null

    /**
     * Starts empty, matching the constructor default, so build() without a call to shown_sku
     * yields an empty list rather than null.
     */
    @JvmField
    var shown_sku: List<String> = listOf()

    @JvmField
    var reason: Reason? = null

    @JvmField
    var web_action: WebAction? = null

    @JvmField
    var web_action_event_type: String? = null

    /**
     * Starts empty for the same reason as shown_sku.
     */
    @JvmField
    var web_action_extras: List<WebActionExtra> = listOf()

    @JvmField
    var webview_version: String? = null

    @JvmField
    var section: PurchaseScreenSection? = null

    @JvmField
    var total_sections_count: Int? = null

    @JvmField
    var billing_provider: BillingProvider? = null

    fun screen_id(screen_id: String?): Builder {
      this.screen_id = screen_id
      return this
    }

    fun type(type: ScreenType?): Builder {
      this.type = type
      return this
    }

    fun sku(sku: String?): Builder {
      this.sku = sku
      return this
    }

    fun origin(origin: Origin?): Builder {
      this.origin = origin
      return this
    }

    fun customer(customer: Customer?): Builder {
      this.customer = customer
      return this
    }

    fun error(error: String?): Builder {
      this.error = error
      return this
    }

    fun ipm_test(ipm_test: Test?): Builder {
      this.ipm_test = ipm_test
      return this
    }

    fun provider_transaction_id(provider_transaction_id: String?): Builder {
      this.provider_transaction_id = provider_transaction_id
      return this
    }

    fun screen_theme(screen_theme: ScreenTheme?): Builder {
      this.screen_theme = screen_theme
      return this
    }

    /**
     * checkElementsNotNull rejects a list containing null before it is stored. This matters mainly
     * for callers outside Kotlin's null checks, such as Java code.
     */
    fun shown_sku(shown_sku: List<String>): Builder {
      checkElementsNotNull(shown_sku)
      this.shown_sku = shown_sku
      return this
    }

    fun reason(reason: Reason?): Builder {
      this.reason = reason
      return this
    }

    fun web_action(web_action: WebAction?): Builder {
      this.web_action = web_action
      return this
    }

    fun web_action_event_type(web_action_event_type: String?): Builder {
      this.web_action_event_type = web_action_event_type
      return this
    }

    /**
     * Applies the same null-element check as shown_sku, for the nested WebActionExtra messages.
     */
    fun web_action_extras(web_action_extras: List<WebActionExtra>): Builder {
      checkElementsNotNull(web_action_extras)
      this.web_action_extras = web_action_extras
      return this
    }

    fun webview_version(webview_version: String?): Builder {
      this.webview_version = webview_version
      return this
    }

    fun section(section: PurchaseScreenSection?): Builder {
      this.section = section
      return this
    }

    fun total_sections_count(total_sections_count: Int?): Builder {
      this.total_sections_count = total_sections_count
      return this
    }

    fun billing_provider(billing_provider: BillingProvider?): Builder {
      this.billing_provider = billing_provider
      return this
    }

    /**
     * Creates a new message on every call and does not reset the builder, so one builder can
     * produce several messages. Unknown fields come from what addUnknownFields gathered, for
     * example in newBuilder.
     */
    override fun build(): PurchaseScreen = PurchaseScreen(
      screen_id = screen_id,
      type = type,
      sku = sku,
      origin = origin,
      customer = customer,
      error = error,
      ipm_test = ipm_test,
      provider_transaction_id = provider_transaction_id,
      screen_theme = screen_theme,
      shown_sku = shown_sku,
      reason = reason,
      web_action = web_action,
      web_action_event_type = web_action_event_type,
      web_action_extras = web_action_extras,
      webview_version = webview_version,
      section = section,
      total_sections_count = total_sections_count,
      billing_provider = billing_provider,
      unknownFields = buildUnknownFields()
    )
  }

  // Each constant carries its wire number in value. UNDEFINED(0) is passed to the adapter as the
  // enum's default constant.
  enum class ScreenType(
    override val value: Int
  ) : WireEnum {
    UNDEFINED(0),
    IAB(1),
    NIAB(2),
    DB(3),
    OVERLAY(4),
    EXIT_OVERLAY(5),
    POST_PURCHASE_MESSAGE(6),
    POST_PURCHASE_UPSELL(7);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ScreenType> = object : EnumAdapter<ScreenType>(
        ScreenType::class,
        Syntax.PROTO_2,
        UNDEFINED
      ) {
        // The adapter resolves numbers through the companion fromValue. A null result there makes
        // the adapter's decode throw EnumConstantNotFoundException, which PurchaseScreen's decode
        // catches.
        override fun fromValue(`value`: Int): ScreenType? = ScreenType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ScreenType? = when (value) {
        0 -> UNDEFINED
        1 -> IAB
        2 -> NIAB
        3 -> DB
        4 -> OVERLAY
        5 -> EXIT_OVERLAY
        6 -> POST_PURCHASE_MESSAGE
        7 -> POST_PURCHASE_UPSELL
        else -> null
      }
    }
  }

  // Wire numbers 0 to 3. REASON_UNDEFINED is the adapter's default constant.
  enum class Reason(
    override val value: Int
  ) : WireEnum {
    REASON_UNDEFINED(0),
    REASON_DEFAULT(1),
    REASON_FORCED(2),
    REASON_FALLBACK(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Reason> = object : EnumAdapter<Reason>(
        Reason::class,
        Syntax.PROTO_2,
        REASON_UNDEFINED
      ) {
        override fun fromValue(`value`: Int): Reason? = Reason.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Reason? = when (value) {
        0 -> REASON_UNDEFINED
        1 -> REASON_DEFAULT
        2 -> REASON_FORCED
        3 -> REASON_FALLBACK
        else -> null
      }
    }
  }

  // ACTION_UNKNOWN(5) is an ordinary constant with its own number. It is not what unrecognised
  // numbers map to.
  enum class WebAction(
    override val value: Int
  ) : WireEnum {
    ACTION_UNDEFINED(0),
    ACTION_CLOSE(1),
    ACTION_PURCHASE(2),
    ACTION_NOTIFICATION(3),
    ACTION_EVENT(4),
    ACTION_UNKNOWN(5);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<WebAction> = object : EnumAdapter<WebAction>(
        WebAction::class,
        Syntax.PROTO_2,
        ACTION_UNDEFINED
      ) {
        override fun fromValue(`value`: Int): WebAction? = WebAction.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): WebAction? = when (value) {
        0 -> ACTION_UNDEFINED
        1 -> ACTION_CLOSE
        2 -> ACTION_PURCHASE
        3 -> ACTION_NOTIFICATION
        4 -> ACTION_EVENT
        5 -> ACTION_UNKNOWN
        else -> null
      }
    }
  }

  // Wire numbers 0 to 3. BILLING_PROVIDER_UNDEFINED is the adapter's default constant.
  enum class BillingProvider(
    override val value: Int
  ) : WireEnum {
    BILLING_PROVIDER_UNDEFINED(0),
    BILLING_PROVIDER_E_STORE(1),
    BILLING_PROVIDER_GOOGLE(2),
    BILLING_PROVIDER_APPLE(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BillingProvider> = object : EnumAdapter<BillingProvider>(
        BillingProvider::class,
        Syntax.PROTO_2,
        BILLING_PROVIDER_UNDEFINED
      ) {
        override fun fromValue(`value`: Int): BillingProvider? = BillingProvider.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): BillingProvider? = when (value) {
        0 -> BILLING_PROVIDER_UNDEFINED
        1 -> BILLING_PROVIDER_E_STORE
        2 -> BILLING_PROVIDER_GOOGLE
        3 -> BILLING_PROVIDER_APPLE
        else -> null
      }
    }
  }

  // The adapter uses LENGTH_DELIMITED encoding because this type is a message. The type URL string
  // identifies the message type, and PROTO_2 marks absent fields as null rather than zero values.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PurchaseScreen> = object : ProtoAdapter<PurchaseScreen>(
      FieldEncoding.LENGTH_DELIMITED, 
      PurchaseScreen::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreen", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly what encode writes, field by field with the same tags, plus the
      // unknown bytes. A null field adds 0. Each shown_sku or web_action_extras element is counted
      // as its own tagged entry. If a field is added to encode but not here, the length prefix of
      // an enclosing message will be wrong.
      override fun encodedSize(`value`: PurchaseScreen): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.screen_id)
        size += ScreenType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sku)
        size += Origin.ADAPTER.encodedSizeWithTag(4, value.origin)
        size += Customer.ADAPTER.encodedSizeWithTag(5, value.customer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.error)
        size += Test.ADAPTER.encodedSizeWithTag(7, value.ipm_test)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.provider_transaction_id)
        size += ScreenTheme.ADAPTER.encodedSizeWithTag(9, value.screen_theme)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.shown_sku)
        size += Reason.ADAPTER.encodedSizeWithTag(11, value.reason)
        size += WebAction.ADAPTER.encodedSizeWithTag(12, value.web_action)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.web_action_event_type)
        size += WebActionExtra.ADAPTER.asRepeated().encodedSizeWithTag(15, value.web_action_extras)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.webview_version)
        size += PurchaseScreenSection.ADAPTER.encodedSizeWithTag(16, value.section)
        size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.total_sections_count)
        size += BillingProvider.ADAPTER.encodedSizeWithTag(18, value.billing_provider)
        return size
      }

      // Fields are written in declaration order, so tags 14 and 15 go out before 13. Protobuf
      // readers accept any tag order. Null fields write nothing, and the preserved unknown bytes
      // are appended last.
      override fun encode(writer: ProtoWriter, `value`: PurchaseScreen) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_id)
        ScreenType.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sku)
        Origin.ADAPTER.encodeWithTag(writer, 4, value.origin)
        Customer.ADAPTER.encodeWithTag(writer, 5, value.customer)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error)
        Test.ADAPTER.encodeWithTag(writer, 7, value.ipm_test)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.provider_transaction_id)
        ScreenTheme.ADAPTER.encodeWithTag(writer, 9, value.screen_theme)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.shown_sku)
        Reason.ADAPTER.encodeWithTag(writer, 11, value.reason)
        WebAction.ADAPTER.encodeWithTag(writer, 12, value.web_action)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.web_action_event_type)
        WebActionExtra.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.web_action_extras)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.webview_version)
        PurchaseScreenSection.ADAPTER.encodeWithTag(writer, 16, value.section)
        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.total_sections_count)
        BillingProvider.ADAPTER.encodeWithTag(writer, 18, value.billing_provider)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every scalar as null and every list as empty, so fields missing from the input stay
      // absent. If a scalar tag appears more than once, the last value wins.
      override fun decode(reader: ProtoReader): PurchaseScreen {
        var screen_id: String? = null
        var type: ScreenType? = null
        var sku: String? = null
        var origin: Origin? = null
        var customer: Customer? = null
        var error: String? = null
        var ipm_test: Test? = null
        var provider_transaction_id: String? = null
        var screen_theme: ScreenTheme? = null
        val shown_sku = mutableListOf<String>()
        var reason: Reason? = null
        var web_action: WebAction? = null
        var web_action_event_type: String? = null
        val web_action_extras = mutableListOf<WebActionExtra>()
        var webview_version: String? = null
        var section: PurchaseScreenSection? = null
        var total_sections_count: Int? = null
        var billing_provider: BillingProvider? = null
        // forEachTag calls the block once per field in the input and returns the bytes of every
        // field stored as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_id = ProtoAdapter.STRING.decode(reader)
            // An unknown enum number does not fail the decode. For example, tag 2 carrying 9
            // leaves type null and records varint 9 under tag 2 in unknownFields, so encode writes
            // it back unchanged.
            2 -> try {
              type = ScreenType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> sku = ProtoAdapter.STRING.decode(reader)
            4 -> origin = Origin.ADAPTER.decode(reader)
            5 -> customer = Customer.ADAPTER.decode(reader)
            6 -> error = ProtoAdapter.STRING.decode(reader)
            7 -> ipm_test = Test.ADAPTER.decode(reader)
            8 -> provider_transaction_id = ProtoAdapter.STRING.decode(reader)
            9 -> screen_theme = ScreenTheme.ADAPTER.decode(reader)
            // Each occurrence of tag 10 appends one element, in the order the entries arrive.
            10 -> shown_sku.add(ProtoAdapter.STRING.decode(reader))
            // Same fallback as tag 2: an unmatched reason number is kept as an unknown varint
            // under tag 11.
            11 -> try {
              reason = Reason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // An unmatched web_action number is kept under tag 12 instead of being mapped to
            // ACTION_UNKNOWN.
            12 -> try {
              web_action = WebAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> webview_version = ProtoAdapter.STRING.decode(reader)
            14 -> web_action_event_type = ProtoAdapter.STRING.decode(reader)
            // Each tag-15 entry decodes one nested WebActionExtra and appends it.
            15 -> web_action_extras.add(WebActionExtra.ADAPTER.decode(reader))
            16 -> section = PurchaseScreenSection.ADAPTER.decode(reader)
            17 -> total_sections_count = ProtoAdapter.INT32.decode(reader)
            // An unmatched billing provider number is kept under tag 18 and billing_provider stays
            // null.
            18 -> try {
              billing_provider = BillingProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable local lists are passed to the constructor, which stores them through
        // immutableCopyOf.
        return PurchaseScreen(
          screen_id = screen_id,
          type = type,
          sku = sku,
          origin = origin,
          customer = customer,
          error = error,
          ipm_test = ipm_test,
          provider_transaction_id = provider_transaction_id,
          screen_theme = screen_theme,
          shown_sku = shown_sku,
          reason = reason,
          web_action = web_action,
          web_action_event_type = web_action_event_type,
          web_action_extras = web_action_extras,
          webview_version = webview_version,
          section = section,
          total_sections_count = total_sections_count,
          billing_provider = billing_provider,
          unknownFields = unknownFields
        )
      }

      // Nested messages are passed through their own adapters' redact, and the list is redacted
      // element by element. All unknown fields are dropped. The string fields, enums, shown_sku
      // and total_sections_count are kept exactly as they are.
      override fun redact(`value`: PurchaseScreen): PurchaseScreen = value.copy(
        origin = value.origin?.let(Origin.ADAPTER::redact),
        customer = value.customer?.let(Customer.ADAPTER::redact),
        ipm_test = value.ipm_test?.let(Test.ADAPTER::redact),
        screen_theme = value.screen_theme?.let(ScreenTheme.ADAPTER::redact),
        web_action_extras = value.web_action_extras.redactElements(WebActionExtra.ADAPTER),
        section = value.section?.let(PurchaseScreenSection.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed value of 0 used for Java serialization of the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
