/*
 * Defines a proto2 message tree and its enums on the Wire runtime, covering encoding, decoding,
 * equality, hashing, printing and redaction. The top-level event holds up to four optional
 * sub-messages, and the status sub-message nests a repeated per-component entry. Each message
 * class pairs an immutable value type with a mutable Builder and a ProtoAdapter in its companion.
 * Encoding runs top-down: each adapter sizes and writes its own tagged fields, hands nested
 * messages and enums to their adapters, then appends the preserved unknown bytes. Decoding accepts
 * tags in any order and keeps unrecognized tags and unrecognized enum numbers as unknown fields,
 * so they survive re-encoding.
 */
package com.avast.analytics.proto.blob.macav

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Immutable top-level message where every field is optional and null means the tag was absent on
 * the wire. unknownFields holds the raw bytes of tags this class does not declare and is passed to
 * Message, so encode, equals and hashCode all take it into account.
 */
class MacAVLifecycleEvent(
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}ProductInfo#ADAPTER"
  )
  @JvmField
  public val product_info: ProductInfo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}SystemInfo#ADAPTER"
  )
  @JvmField
  public val system_info: SystemInfo? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}ProductStatus#ADAPTER"
  )
  @JvmField
  public val product_status: ProductStatus? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}EventData#ADAPTER"
  )
  @JvmField
  public val event_data: EventData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MacAVLifecycleEvent, MacAVLifecycleEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the preserved unknown bytes into a fresh Builder, so
   * newBuilder().build() yields a message equal to this one. The nested sub-messages are handed
   * over by reference, not rebuilt.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.productInfo = product_info
    builder.systemInfo = system_info
    builder.productStatus = product_status
    builder.eventData = event_data
    // Without this step, unknown tags collected during decode would be lost whenever a message is
    // edited through its builder and rebuilt.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(event_data = null) keeps the other three
   * sub-messages and the unknown bytes and drops only tag 10. The adapter's redact relies on this
   * to replace sub-messages and clear unknownFields in a single call.
   */
  public fun copy(
    product_info: ProductInfo? = this.product_info,
    system_info: SystemInfo? = this.system_info,
    product_status: ProductStatus? = this.product_status,
    event_data: EventData? = this.event_data,
    unknownFields: ByteString = this.unknownFields,
  ): MacAVLifecycleEvent = MacAVLifecycleEvent(product_info, system_info, product_status, event_data, unknownFields)

  /**
   * Unknown bytes are compared before the declared fields, so two events with identical
   * sub-messages but different unrecognized tags are not equal. Sub-messages compare through their
   * own equals, which recurses down to the component entries.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MacAVLifecycleEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (product_info != other.product_info) return false
    if (system_info != other.system_info) return false
    if (product_status != other.product_status) return false
    if (event_data != other.event_data) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed. A message
   * whose combined hash happens to be 0 is recomputed on every call, which still gives the same
   * answer each time.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with a null field adding 0.
      // With unknown-bytes hash u and only product_info set with hash p, the result is
      // (u*37+p)*37*37*37, wrapping silently on Int overflow.
      result = result * 37 + (product_info?.hashCode() ?: 0)
      result = result * 37 + (system_info?.hashCode() ?: 0)
      result = result * 37 + (product_status?.hashCode() ?: 0)
      result = result * 37 + (event_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set. An event holding just system_info prints as
   * MacAVLifecycleEvent{system_info=SystemInfo{...}}, and an empty event prints as
   * MacAVLifecycleEvent{}. Unknown bytes are never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_info != null) result += """product_info=$product_info"""
    if (system_info != null) result += """system_info=$system_info"""
    if (product_status != null) result += """product_status=$product_status"""
    if (event_data != null) result += """event_data=$event_data"""
    return result.joinToString(prefix = "MacAVLifecycleEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart whose camel-case fields map one to one onto the snake-case message fields.
   * It does no checking, so any mix of null sub-messages builds.
   */
  public class Builder : Message.Builder<MacAVLifecycleEvent, Builder>() {
    @JvmField
    public var productInfo: ProductInfo? = null

    @JvmField
    public var systemInfo: SystemInfo? = null

    @JvmField
    public var productStatus: ProductStatus? = null

    @JvmField
    public var eventData: EventData? = null

    /**
     * Snapshots the current field values and the builder's accumulated unknown bytes into a new
     * immutable message. Reassigning a builder field afterwards does not reach messages already
     * built.
     */
    public override fun build(): MacAVLifecycleEvent = MacAVLifecycleEvent(
      productInfo,
      systemInfo,
      productStatus,
      eventData,
      buildUnknownFields()
    )
  }

  /**
   * Maps product identifiers to the integers written on the wire. The numbers are sparse and
   * unordered, so no code may assume that a constant's ordinal equals its value.
   */
  public enum class ProductCode(
    public override val `value`: Int
  ) : WireEnum {
    AVAST_SECURITY(84),
    AVAST_SECURELINE(33),
    AVAST_PASSWORDS(53),
    AVG_ANTIVIRUS(85),
    AVG_CLEANER(67),
    HMA_VPN(80),
    ;

    public companion object {
      /**
       * Enum adapter with no identity constant. Decode resolves numbers through fromValue below,
       * and a null result surfaces as EnumConstantNotFoundException, which the message decoders in
       * this file catch and turn into unknown fields.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ProductCode> = object : EnumAdapter<ProductCode>(
        ProductCode::class, 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun fromValue(`value`: Int): ProductCode? = ProductCode.fromValue(value)
      }

      /**
       * Reverse lookup by wire number that returns null, rather than throwing, for any number not
       * listed, for example 0 or 34. This when must stay in step with the constants above, or
       * decoding treats a newly added constant's number as unknown.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ProductCode? = when (value) {
        84 -> ProductCode.AVAST_SECURITY
        33 -> ProductCode.AVAST_SECURELINE
        53 -> ProductCode.AVAST_PASSWORDS
        85 -> ProductCode.AVG_ANTIVIRUS
        67 -> ProductCode.AVG_CLEANER
        80 -> ProductCode.HMA_VPN
        else -> null
      }
    }
  }

  /**
   * Includes the negative value -1. Enums go on the wire as varints, and a negative int is
   * sign-extended, so LICENSE_UNKNOWN costs ten value bytes while the others cost one.
   */
  public enum class LicenseStatus(
    public override val `value`: Int
  ) : WireEnum {
    LICENSE_UNKNOWN(-1),
    LICENSE_OK(0),
    LICENSE_NONE(1),
    LICENSE_INVALID(2),
    LICENSE_EXPIRED(3),
    LICENSE_BLACKLISTED(4),
    LICENSE_STALE(5),
    ;

    public companion object {
      /**
       * Unlike ProductCode's adapter, this one is given LICENSE_OK, the constant whose value is 0,
       * as its identity value.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<LicenseStatus> = object : EnumAdapter<LicenseStatus>(
        LicenseStatus::class, 
        Syntax.PROTO_2, 
        LICENSE_OK
      ) {
        public override fun fromValue(`value`: Int): LicenseStatus? = LicenseStatus.fromValue(value)
      }

      /**
       * Returns null for anything outside -1..5, such as 6 or -2. The ProductStatus decoder then
       * keeps that number under tag 2 as an unknown varint, and license_status stays null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): LicenseStatus? = when (value) {
        -1 -> LicenseStatus.LICENSE_UNKNOWN
        0 -> LicenseStatus.LICENSE_OK
        1 -> LicenseStatus.LICENSE_NONE
        2 -> LicenseStatus.LICENSE_INVALID
        3 -> LicenseStatus.LICENSE_EXPIRED
        4 -> LicenseStatus.LICENSE_BLACKLISTED
        5 -> LicenseStatus.LICENSE_STALE
        else -> null
      }
    }
  }

  /**
   * The numbers skip 11 to 14 and 22, so fromValue returns null for them, and decoding such a
   * number keeps it as an unknown field instead of producing a constant.
   */
  public enum class Component(
    public override val `value`: Int
  ) : WireEnum {
    COMPONENT_UNKNOWN(-1),
    COMPONENT_FILESHIELD(1),
    COMPONENT_MAILSHIELD(2),
    COMPONENT_WEBSHIELD(3),
    COMPONENT_RANSOMWARE(4),
    COMPONENT_WIFIGUARD(5),
    COMPONENT_DAEMON(6),
    COMPONENT_SECUREDNS(7),
    COMPONENT_ANTITRACK(8),
    COMPONENT_EXT_LOADER(9),
    COMPONENT_ACTIVITY(10),
    COMPONENT_SMARTVPN(15),
    COMPONENT_NETWORK_MONITOR(16),
    COMPONENT_FIREWALL(17),
    COMPONENT_USB_PROTECTION(18),
    COMPONENT_LEAP(19),
    COMPONENT_IPS_WEBSHIELD(20),
    COMPONENT_REMOTE_ACCESS_SHIELD(21),
    COMPONENT_DOWNLOAD_PROTECTION(23),
    COMPONENT_KILL_SWITCH(24),
    COMPONENT_WEBCONTROL(25),
    COMPONENT_BEHAVIOURSHIELD(26),
    ;

    public companion object {
      /**
       * Adapter used for the component tag of each entry. It has no identity constant, matching
       * the absence of any zero-valued component.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Component> = object : EnumAdapter<Component>(
        Component::class, 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun fromValue(`value`: Int): Component? = Component.fromValue(value)
      }

      /**
       * A plain when over literal numbers, so lookup cost does not depend on the declaration order
       * of the constants. Keep it consistent with the constant list when adding components.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Component? = when (value) {
        -1 -> Component.COMPONENT_UNKNOWN
        1 -> Component.COMPONENT_FILESHIELD
        2 -> Component.COMPONENT_MAILSHIELD
        3 -> Component.COMPONENT_WEBSHIELD
        4 -> Component.COMPONENT_RANSOMWARE
        5 -> Component.COMPONENT_WIFIGUARD
        6 -> Component.COMPONENT_DAEMON
        7 -> Component.COMPONENT_SECUREDNS
        8 -> Component.COMPONENT_ANTITRACK
        9 -> Component.COMPONENT_EXT_LOADER
        10 -> Component.COMPONENT_ACTIVITY
        15 -> Component.COMPONENT_SMARTVPN
        16 -> Component.COMPONENT_NETWORK_MONITOR
        17 -> Component.COMPONENT_FIREWALL
        18 -> Component.COMPONENT_USB_PROTECTION
        19 -> Component.COMPONENT_LEAP
        20 -> Component.COMPONENT_IPS_WEBSHIELD
        21 -> Component.COMPONENT_REMOTE_ACCESS_SHIELD
        23 -> Component.COMPONENT_DOWNLOAD_PROTECTION
        24 -> Component.COMPONENT_KILL_SWITCH
        25 -> Component.COMPONENT_WEBCONTROL
        26 -> Component.COMPONENT_BEHAVIOURSHIELD
        else -> null
      }
    }
  }

  /**
   * Status of one component, including a negative UNKNOWN value and ERROR at 0.
   */
  public enum class ComponentStatus(
    public override val `value`: Int
  ) : WireEnum {
    COMPONENT_STATUS_UNKNOWN(-1),
    COMPONENT_STATUS_ERROR(0),
    COMPONENT_STATUS_RUNNING(1),
    COMPONENT_STATUS_DISABLED(2),
    COMPONENT_STATUS_TEMPORARILY_DISABLED(3),
    COMPONENT_STATUS_FEATURE_DISABLED(4),
    COMPONENT_STATUS_PLATFORM_INCOMPATIBLE(5),
    COMPONENT_STATUS_ONBOARDING(6),
    ;

    public companion object {
      /**
       * COMPONENT_STATUS_ERROR, whose value is 0, is passed as the identity constant for this
       * adapter.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ComponentStatus> = object : EnumAdapter<ComponentStatus>(
        ComponentStatus::class, 
        Syntax.PROTO_2, 
        COMPONENT_STATUS_ERROR
      ) {
        public override fun fromValue(`value`: Int): ComponentStatus? = ComponentStatus.fromValue(value)
      }

      /**
       * Any number outside -1..6 gives null here, and the ComponentInfo decoder then preserves it
       * as an unknown varint under tag 2.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ComponentStatus? = when (value) {
        -1 -> ComponentStatus.COMPONENT_STATUS_UNKNOWN
        0 -> ComponentStatus.COMPONENT_STATUS_ERROR
        1 -> ComponentStatus.COMPONENT_STATUS_RUNNING
        2 -> ComponentStatus.COMPONENT_STATUS_DISABLED
        3 -> ComponentStatus.COMPONENT_STATUS_TEMPORARILY_DISABLED
        4 -> ComponentStatus.COMPONENT_STATUS_FEATURE_DISABLED
        5 -> ComponentStatus.COMPONENT_STATUS_PLATFORM_INCOMPATIBLE
        6 -> ComponentStatus.COMPONENT_STATUS_ONBOARDING
        else -> null
      }
    }
  }

  /**
   * Reason codes for a component failure, with -1 for unknown and 0 for none; values 1 to 10 are
   * contiguous.
   */
  public enum class ComponentErrorReason(
    public override val `value`: Int
  ) : WireEnum {
    COMPONENT_ERROR_UNKNOWN(-1),
    COMPONENT_ERROR_NONE(0),
    COMPONENT_ERROR_DRIVER_BLOCKED(1),
    COMPONENT_ERROR_DRIVER(2),
    COMPONENT_ERROR_GENERAL(3),
    COMPONENT_ERROR_MISSING_FULL_DISK_ACCESS(4),
    COMPONENT_ERROR_SEXT_BLOCKED(5),
    COMPONENT_ERROR_SEXT_WAITING_FOR_ALLOW(6),
    COMPONENT_ERROR_SEXT_GENERAL(7),
    COMPONENT_ERROR_ROOT_CA_CERT_INSTALL(8),
    COMPONENT_ERROR_SEXT_START_ERROR(9),
    COMPONENT_ERROR_MISSING_LOCATION_SERVICES(10),
    ;

    public companion object {
      /**
       * COMPONENT_ERROR_NONE, the zero-valued constant, is passed as the identity constant.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ComponentErrorReason> = object :
          EnumAdapter<ComponentErrorReason>(
        ComponentErrorReason::class, 
        Syntax.PROTO_2, 
        COMPONENT_ERROR_NONE
      ) {
        public override fun fromValue(`value`: Int): ComponentErrorReason? =
            ComponentErrorReason.fromValue(value)
      }

      /**
       * Returns null outside -1..10, which the ComponentInfo decoder turns into an unknown field
       * under tag 3.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ComponentErrorReason? = when (value) {
        -1 -> ComponentErrorReason.COMPONENT_ERROR_UNKNOWN
        0 -> ComponentErrorReason.COMPONENT_ERROR_NONE
        1 -> ComponentErrorReason.COMPONENT_ERROR_DRIVER_BLOCKED
        2 -> ComponentErrorReason.COMPONENT_ERROR_DRIVER
        3 -> ComponentErrorReason.COMPONENT_ERROR_GENERAL
        4 -> ComponentErrorReason.COMPONENT_ERROR_MISSING_FULL_DISK_ACCESS
        5 -> ComponentErrorReason.COMPONENT_ERROR_SEXT_BLOCKED
        6 -> ComponentErrorReason.COMPONENT_ERROR_SEXT_WAITING_FOR_ALLOW
        7 -> ComponentErrorReason.COMPONENT_ERROR_SEXT_GENERAL
        8 -> ComponentErrorReason.COMPONENT_ERROR_ROOT_CA_CERT_INSTALL
        9 -> ComponentErrorReason.COMPONENT_ERROR_SEXT_START_ERROR
        10 -> ComponentErrorReason.COMPONENT_ERROR_MISSING_LOCATION_SERVICES
        else -> null
      }
    }
  }

  /**
   * Values start at 1 and there is no zero constant. The type is used as a repeated field, so one
   * component entry can carry several of these at once.
   */
  public enum class ComponentErrorValue(
    public override val `value`: Int
  ) : WireEnum {
    COMPONENT_ERROR_VALUE_DRIVER(1),
    COMPONENT_ERROR_VALUE_SEXT(2),
    COMPONENT_ERROR_VALUE_SEXT_START(3),
    COMPONENT_ERROR_VALUE_ERROR_INIT_STUCK_OR_CYCLING(4),
    ;

    public companion object {
      /**
       * Adapter with no identity constant, used element by element through asRepeated in
       * ComponentInfo.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ComponentErrorValue> = object : EnumAdapter<ComponentErrorValue>(
        ComponentErrorValue::class, 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun fromValue(`value`: Int): ComponentErrorValue? =
            ComponentErrorValue.fromValue(value)
      }

      /**
       * Numbers outside 1..4, including 0, map to null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ComponentErrorValue? = when (value) {
        1 -> ComponentErrorValue.COMPONENT_ERROR_VALUE_DRIVER
        2 -> ComponentErrorValue.COMPONENT_ERROR_VALUE_SEXT
        3 -> ComponentErrorValue.COMPONENT_ERROR_VALUE_SEXT_START
        4 -> ComponentErrorValue.COMPONENT_ERROR_VALUE_ERROR_INIT_STUCK_OR_CYCLING
        else -> null
      }
    }
  }

  /**
   * Like ComponentErrorValue, values start at 1, there is no zero constant, and the type serves as
   * a repeated field in ComponentInfo.
   */
  public enum class ComponentOnboardingValue(
    public override val `value`: Int
  ) : WireEnum {
    COMPONENT_ONBOARDING_DRIVER_BLOCKED(1),
    COMPONENT_ONBOARDING_FULL_DISK_ACCESS(2),
    COMPONENT_ONBOARDING_SEXT_BLOCKED(3),
    COMPONENT_ONBOARDING_SEXT_WAITING_FOR_ALLOW(4),
    COMPONENT_ONBOARDING_ROOT_CA_CERT_INSTALL(5),
    COMPONENT_ONBOARDING_LOCATION_SERVICES(6),
    ;

    public companion object {
      /**
       * Adapter with no identity constant, applied per element through asRepeated.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ComponentOnboardingValue> = object : EnumAdapter<ComponentOnboardingValue>(
        ComponentOnboardingValue::class, 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun fromValue(`value`: Int): ComponentOnboardingValue? =
            ComponentOnboardingValue.fromValue(value)
      }

      /**
       * Numbers outside 1..6, including 0, map to null, and the decoder keeps them as unknown tag
       * 5 varints.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ComponentOnboardingValue? = when (value) {
        1 -> ComponentOnboardingValue.COMPONENT_ONBOARDING_DRIVER_BLOCKED
        2 -> ComponentOnboardingValue.COMPONENT_ONBOARDING_FULL_DISK_ACCESS
        3 -> ComponentOnboardingValue.COMPONENT_ONBOARDING_SEXT_BLOCKED
        4 -> ComponentOnboardingValue.COMPONENT_ONBOARDING_SEXT_WAITING_FOR_ALLOW
        5 -> ComponentOnboardingValue.COMPONENT_ONBOARDING_ROOT_CA_CERT_INSTALL
        6 -> ComponentOnboardingValue.COMPONENT_ONBOARDING_LOCATION_SERVICES
        else -> null
      }
    }
  }

  /**
   * Nested message with two optional strings and a repeated list of product codes. Tags 1 and 3
   * are not declared, so such tags arriving on the wire land in unknownFields.
   */
  public class ProductInfo(
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val vps_version: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val cookie: String? = null,
    installed_product: List<ProductCode> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProductInfo, ProductInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * The repeated field is declared in the body rather than as a constructor property, so it can
     * be assigned from immutableCopyOf of the constructor argument; the WireField annotation
     * therefore sits on this property.
     */
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}ProductCode#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val installed_product: List<ProductCode> = immutableCopyOf("installed_product",
        installed_product)

    /**
     * The builder receives this message's list instance. Reassigning builder.installedProduct
     * later leaves this message untouched.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.vpsVersion = vps_version
      builder.cookie = cookie
      builder.installedProduct = installed_product
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Passing a new installed_product list goes back through the constructor, so the result's list
     * again comes from immutableCopyOf.
     */
    public fun copy(
      vps_version: String? = this.vps_version,
      cookie: String? = this.cookie,
      installed_product: List<ProductCode> = this.installed_product,
      unknownFields: ByteString = this.unknownFields,
    ): ProductInfo = ProductInfo(vps_version, cookie, installed_product, unknownFields)

    /**
     * List equality is element-wise and order-sensitive, so installed_product lists holding the
     * same codes in a different order make two messages unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProductInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (vps_version != other.vps_version) return false
      if (cookie != other.cookie) return false
      if (installed_product != other.installed_product) return false
      return true
    }

    /**
     * An empty installed_product contributes the empty-list hash, which is 1 under the List hash
     * contract, not the 0 that a null optional field adds.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (vps_version?.hashCode() ?: 0)
        result = result * 37 + (cookie?.hashCode() ?: 0)
        result = result * 37 + installed_product.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * String values pass through sanitize before being embedded, while the enum list prints in its
     * default list form. An empty list is left out entirely.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (vps_version != null) result += """vps_version=${sanitize(vps_version)}"""
      if (cookie != null) result += """cookie=${sanitize(cookie)}"""
      if (installed_product.isNotEmpty()) result += """installed_product=$installed_product"""
      return result.joinToString(prefix = "ProductInfo{", separator = ", ", postfix = "}")
    }

    /**
     * installedProduct defaults to an empty list, never null, matching the non-null constructor
     * parameter it is passed to.
     */
    public class Builder : Message.Builder<ProductInfo, Builder>() {
      @JvmField
      public var vpsVersion: String? = null

      @JvmField
      public var cookie: String? = null

      @JvmField
      public var installedProduct: List<ProductCode> = emptyList()

      /**
       * Passes the builder's list to the constructor, which stores it through immutableCopyOf.
       */
      public override fun build(): ProductInfo = ProductInfo(
        vpsVersion,
        cookie,
        installedProduct,
        buildUnknownFields()
      )
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Length-delimited adapter for ProductInfo. The type URL identifies the message when it is
       * packed into google.protobuf.Any.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ProductInfo> = object : ProtoAdapter<ProductInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProductInfo::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent.ProductInfo", 
        PROTO_2, 
        null
      ) {
        // Must add up exactly what encode writes, because a parent uses this size as the length
        // prefix when ProductInfo is nested. Null strings and an empty list add 0. For example,
        // vps_version "ab" alone gives 1 key byte, 1 length byte and 2 content bytes, 4 in all,
        // plus any unknown bytes.
        public override fun encodedSize(`value`: ProductInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vps_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cookie)
          // Repeated enums are written unpacked, each code under its own tag 5 key. Three codes
          // with values below 128 cost three key bytes plus three one-byte varints, 6 bytes in
          // all.
          size += ProductCode.ADAPTER.asRepeated().encodedSizeWithTag(5, value.installed_product)
          return size
        }

        // Fields go out in tag order followed by the preserved unknown bytes, so unrecognized tags
        // read earlier are re-emitted after the known ones, not at their original positions.
        public override fun encode(writer: ProtoWriter, value: ProductInfo) {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vps_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cookie)
          ProductCode.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.installed_product)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags in whatever order they arrive. forEachTag loops until the message ends and
        // returns the bytes it collected for unknown tags. A repeated tag 2 or 4 overwrites the
        // earlier string, while each tag 5 appends one code.
        public override fun decode(reader: ProtoReader): ProductInfo {
          var vps_version: String? = null
          var cookie: String? = null
          val installed_product = mutableListOf<ProductCode>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> vps_version = ProtoAdapter.STRING.decode(reader)
              4 -> cookie = ProtoAdapter.STRING.decode(reader)
              // When fromValue does not know an enum number, the adapter throws
              // EnumConstantNotFoundException. Storing the number as an unknown varint under tag 5
              // keeps it, so encode writes it back, and the rest of the message still decodes.
              5 -> try {
                installed_product.add(ProductCode.ADAPTER.decode(reader))
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable list built during decoding goes through the constructor, which stores it
          // via immutableCopyOf.
          return ProductInfo(vps_version, cookie, installed_product, unknownFields)
        }

        // Only drops unknown bytes. No ProductInfo field is marked for redaction, so vps_version,
        // cookie and the product list are kept.
        public override fun redact(`value`: ProductInfo): ProductInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Holds a license state, a repeated list of per-component entries and four optional switches.
   * Tags 1 and 4 to 9 are not declared here, so they end up in unknownFields.
   */
  public class ProductStatus(
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}LicenseStatus#ADAPTER"
    )
    @JvmField
    public val license_status: LicenseStatus? = null,
    component_info: List<ComponentInfo> = emptyList(),
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val vps_auto_update: Boolean? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val vps_streaming_updates: Boolean? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val program_auto_update: Boolean? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val program_beta_channel: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProductStatus, ProductStatus.Builder>(ADAPTER, unknownFields) {
    /**
     * The repeated component list is declared in the body so it can be assigned from
     * immutableCopyOf of the constructor argument, as in ProductInfo.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}ProductStatus${'$'}ComponentInfo#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val component_info: List<ComponentInfo> = immutableCopyOf("component_info", component_info)

    /**
     * Hands the same component list and switch values to the builder, together with the unknown
     * bytes.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.licenseStatus = license_status
      builder.componentInfo = component_info
      builder.vpsAutoUpdate = vps_auto_update
      builder.vpsStreamingUpdates = vps_streaming_updates
      builder.programAutoUpdate = program_auto_update
      builder.programBetaChannel = program_beta_channel
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The adapter's redact uses this to swap in the redacted component list while keeping the
     * license and switch fields as they are.
     */
    public fun copy(
      license_status: LicenseStatus? = this.license_status,
      component_info: List<ComponentInfo> = this.component_info,
      vps_auto_update: Boolean? = this.vps_auto_update,
      vps_streaming_updates: Boolean? = this.vps_streaming_updates,
      program_auto_update: Boolean? = this.program_auto_update,
      program_beta_channel: Boolean? = this.program_beta_channel,
      unknownFields: ByteString = this.unknownFields,
    ): ProductStatus = ProductStatus(license_status, component_info, vps_auto_update,
        vps_streaming_updates, program_auto_update, program_beta_channel, unknownFields)

    /**
     * Comparing Boolean? keeps absence and an explicit false apart, so a switch left null is not
     * equal to one set to false.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProductStatus) return false
      if (unknownFields != other.unknownFields) return false
      if (license_status != other.license_status) return false
      if (component_info != other.component_info) return false
      if (vps_auto_update != other.vps_auto_update) return false
      if (vps_streaming_updates != other.vps_streaming_updates) return false
      if (program_auto_update != other.program_auto_update) return false
      if (program_beta_channel != other.program_beta_channel) return false
      return true
    }

    /**
     * On the JVM a false switch contributes 1237, true 1231 and null 0, so the three states also
     * differ in the hash, consistent with equals.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (license_status?.hashCode() ?: 0)
        result = result * 37 + component_info.hashCode()
        result = result * 37 + (vps_auto_update?.hashCode() ?: 0)
        result = result * 37 + (vps_streaming_updates?.hashCode() ?: 0)
        result = result * 37 + (program_auto_update?.hashCode() ?: 0)
        result = result * 37 + (program_beta_channel?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Booleans and the license enum print as is, and the component list prints through each
     * entry's own toString.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (license_status != null) result += """license_status=$license_status"""
      if (component_info.isNotEmpty()) result += """component_info=$component_info"""
      if (vps_auto_update != null) result += """vps_auto_update=$vps_auto_update"""
      if (vps_streaming_updates != null) result += """vps_streaming_updates=$vps_streaming_updates"""
      if (program_auto_update != null) result += """program_auto_update=$program_auto_update"""
      if (program_beta_channel != null) result += """program_beta_channel=$program_beta_channel"""
      return result.joinToString(prefix = "ProductStatus{", separator = ", ", postfix = "}")
    }

    /**
     * componentInfo starts as an empty list and the four switches start as null, so build() with
     * nothing set gives a ProductStatus that encodes only its unknown bytes.
     */
    public class Builder : Message.Builder<ProductStatus, Builder>() {
      @JvmField
      public var licenseStatus: LicenseStatus? = null

      @JvmField
      public var componentInfo: List<ComponentInfo> = emptyList()

      @JvmField
      public var vpsAutoUpdate: Boolean? = null

      @JvmField
      public var vpsStreamingUpdates: Boolean? = null

      @JvmField
      public var programAutoUpdate: Boolean? = null

      @JvmField
      public var programBetaChannel: Boolean? = null

      /**
       * Argument order must match the constructor, where the component list sits between
       * license_status and the four booleans.
       */
      public override fun build(): ProductStatus = ProductStatus(
        licenseStatus,
        componentInfo,
        vpsAutoUpdate,
        vpsStreamingUpdates,
        programAutoUpdate,
        programBetaChannel,
        buildUnknownFields()
      )
    }

    /**
     * One entry per component, holding which component it is, its status, an error reason, and
     * repeated error and onboarding values. Every field is an enum, so every tag decodes through
     * an enum adapter.
     */
    public class ComponentInfo(
      @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}Component#ADAPTER"
      )
      @JvmField
      public val component: Component? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}ComponentStatus#ADAPTER"
      )
      @JvmField
      public val status: ComponentStatus? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}ComponentErrorReason#ADAPTER"
      )
      @JvmField
      public val error_reason: ComponentErrorReason? = null,
      errors: List<ComponentErrorValue> = emptyList(),
      onboarding: List<ComponentOnboardingValue> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ComponentInfo, ComponentInfo.Builder>(ADAPTER, unknownFields) {
      /**
       * Repeated error values, stored through immutableCopyOf like the other repeated fields in
       * this file.
       */
      @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}ComponentErrorValue#ADAPTER",
        label = WireField.Label.REPEATED
      )
      @JvmField
      public val errors: List<ComponentErrorValue> = immutableCopyOf("errors", errors)

      /**
       * Repeated onboarding values under tag 5, stored the same way.
       */
      @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent${'$'}ComponentOnboardingValue#ADAPTER",
        label = WireField.Label.REPEATED
      )
      @JvmField
      public val onboarding: List<ComponentOnboardingValue> = immutableCopyOf("onboarding", onboarding)

      /**
       * Both repeated lists are handed over by reference along with the unknown bytes.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.component = component
        builder.status = status
        builder.errorReason = error_reason
        builder.errors = errors
        builder.onboarding = onboarding
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Defaults keep every field, so copy(unknownFields = ByteString.EMPTY) changes only the
       * unknown bytes, which is exactly what this entry's redact does.
       */
      public fun copy(
        component: Component? = this.component,
        status: ComponentStatus? = this.status,
        error_reason: ComponentErrorReason? = this.error_reason,
        errors: List<ComponentErrorValue> = this.errors,
        onboarding: List<ComponentOnboardingValue> = this.onboarding,
        unknownFields: ByteString = this.unknownFields,
      ): ComponentInfo = ComponentInfo(component, status, error_reason, errors, onboarding,
          unknownFields)

      /**
       * The errors and onboarding lists compare in order, so the same values in a different
       * sequence make two entries unequal.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ComponentInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (component != other.component) return false
        if (status != other.status) return false
        if (error_reason != other.error_reason) return false
        if (errors != other.errors) return false
        if (onboarding != other.onboarding) return false
        return true
      }

      /**
       * Empty errors and onboarding lists each contribute 1 before the next multiply, unlike a
       * null enum, which contributes 0.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (component?.hashCode() ?: 0)
          result = result * 37 + (status?.hashCode() ?: 0)
          result = result * 37 + (error_reason?.hashCode() ?: 0)
          result = result * 37 + errors.hashCode()
          result = result * 37 + onboarding.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Enums print by constant name, and empty lists are omitted.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (component != null) result += """component=$component"""
        if (status != null) result += """status=$status"""
        if (error_reason != null) result += """error_reason=$error_reason"""
        if (errors.isNotEmpty()) result += """errors=$errors"""
        if (onboarding.isNotEmpty()) result += """onboarding=$onboarding"""
        return result.joinToString(prefix = "ComponentInfo{", separator = ", ", postfix = "}")
      }

      /**
       * Builder names match the fields except errorReason for error_reason.
       */
      public class Builder : Message.Builder<ComponentInfo, Builder>() {
        @JvmField
        public var component: Component? = null

        @JvmField
        public var status: ComponentStatus? = null

        @JvmField
        public var errorReason: ComponentErrorReason? = null

        @JvmField
        public var errors: List<ComponentErrorValue> = emptyList()

        @JvmField
        public var onboarding: List<ComponentOnboardingValue> = emptyList()

        /**
         * Passes both lists to the constructor, which stores them through immutableCopyOf.
         */
        public override fun build(): ComponentInfo = ComponentInfo(
          component,
          status,
          errorReason,
          errors,
          onboarding,
          buildUnknownFields()
        )
      }

      public companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Adapter for one component entry. ProductStatus applies it per element through
         * asRepeated.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ComponentInfo> = object : ProtoAdapter<ComponentInfo>(
          FieldEncoding.LENGTH_DELIMITED, 
          ComponentInfo::class, 
          "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent.ProductStatus.ComponentInfo", 
          PROTO_2, 
          null
        ) {
          // A set enum field costs one key byte plus its varint. Status 1 takes 2 bytes, while
          // component -1 takes 1 + 10 = 11 bytes because negative ints are sign-extended.
          public override fun encodedSize(`value`: ComponentInfo): Int {
            var size = value.unknownFields.size
            size += Component.ADAPTER.encodedSizeWithTag(1, value.component)
            size += ComponentStatus.ADAPTER.encodedSizeWithTag(2, value.status)
            size += ComponentErrorReason.ADAPTER.encodedSizeWithTag(3, value.error_reason)
            size += ComponentErrorValue.ADAPTER.asRepeated().encodedSizeWithTag(4, value.errors)
            size += ComponentOnboardingValue.ADAPTER.asRepeated().encodedSizeWithTag(5,
                value.onboarding)
            return size
          }

          // Singular enums come first, then each repeated list element by element under its own
          // key, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: ComponentInfo) {
            Component.ADAPTER.encodeWithTag(writer, 1, value.component)
            ComponentStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
            ComponentErrorReason.ADAPTER.encodeWithTag(writer, 3, value.error_reason)
            ComponentErrorValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.errors)
            ComponentOnboardingValue.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.onboarding)
            writer.writeBytes(value.unknownFields)
          }

          // Every tag here is an enum, so each branch catches EnumConstantNotFoundException. An
          // unknown number under tag 1 leaves component at its earlier value (null if this is the
          // first) and keeps the number among the unknown fields.
          public override fun decode(reader: ProtoReader): ComponentInfo {
            var component: Component? = null
            var status: ComponentStatus? = null
            var error_reason: ComponentErrorReason? = null
            val errors = mutableListOf<ComponentErrorValue>()
            val onboarding = mutableListOf<ComponentOnboardingValue>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A later valid tag 1 overwrites an earlier one, so only the last known component
                // number is kept.
                1 -> try {
                  component = Component.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> try {
                  status = ComponentStatus.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                3 -> try {
                  error_reason = ComponentErrorReason.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // For the repeated tags only the unknown element is diverted, and known elements
                // stay in the list. Numbers [1, 99, 2] under tag 4 decode to two errors plus one
                // unknown tag 4 field.
                4 -> try {
                  errors.add(ComponentErrorValue.ADAPTER.decode(reader))
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                5 -> try {
                  onboarding.add(ComponentOnboardingValue.ADAPTER.decode(reader))
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            // Any number that was diverted shows up only in unknownFields, so it is absent from
            // toString but counts in equals and is re-encoded.
            return ComponentInfo(component, status, error_reason, errors, onboarding, unknownFields)
          }

          // ComponentInfo holds no nested messages, so clearing unknownFields is all that
          // redaction does here.
          public override fun redact(`value`: ComponentInfo): ComponentInfo = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Adapter for ProductStatus, which the top-level adapter calls for tag 9.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ProductStatus> = object : ProtoAdapter<ProductStatus>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProductStatus::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent.ProductStatus", 
        PROTO_2, 
        null
      ) {
        // Each component entry adds a key, a length varint and ComponentInfo's own encodedSize, so
        // nested sizes are computed bottom-up.
        public override fun encodedSize(`value`: ProductStatus): Int {
          var size = value.unknownFields.size
          size += LicenseStatus.ADAPTER.encodedSizeWithTag(2, value.license_status)
          size += ComponentInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.component_info)
          // A set boolean costs 2 bytes: the key for tags 10 to 13 fits in one byte because each
          // tag is below 16, plus a one-byte varint.
          size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.vps_auto_update)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.vps_streaming_updates)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.program_auto_update)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.program_beta_channel)
          return size
        }

        // Writes in tag order 2, 3, 10 to 13, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: ProductStatus) {
          LicenseStatus.ADAPTER.encodeWithTag(writer, 2, value.license_status)
          ComponentInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.component_info)
          ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.vps_auto_update)
          ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.vps_streaming_updates)
          ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.program_auto_update)
          ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.program_beta_channel)
          writer.writeBytes(value.unknownFields)
        }

        // Each tag 3 appends one decoded entry, and the other known tags overwrite their variable,
        // so the last occurrence wins.
        public override fun decode(reader: ProtoReader): ProductStatus {
          var license_status: LicenseStatus? = null
          var vps_auto_update: Boolean? = null
          var vps_streaming_updates: Boolean? = null
          var program_auto_update: Boolean? = null
          var program_beta_channel: Boolean? = null
          val component_info = mutableListOf<ComponentInfo>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognized license number leaves license_status as it was and keeps the
              // number under tag 2 as an unknown varint.
              2 -> try {
                license_status = LicenseStatus.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Nested messages need no enum catch here, because ComponentInfo.ADAPTER.decode
              // handles unknown enums inside each entry. Any exception from the nested decode
              // propagates out of this one.
              3 -> component_info.add(ComponentInfo.ADAPTER.decode(reader))
              // Booleans are read straight through ProtoAdapter.BOOL with no enum-style catch.
              10 -> vps_auto_update = ProtoAdapter.BOOL.decode(reader)
              11 -> vps_streaming_updates = ProtoAdapter.BOOL.decode(reader)
              12 -> program_auto_update = ProtoAdapter.BOOL.decode(reader)
              13 -> program_beta_channel = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ProductStatus(license_status, component_info, vps_auto_update,
              vps_streaming_updates, program_auto_update, program_beta_channel, unknownFields)
        }

        // Unlike the leaf redactors, this one recurses: redactElements applies
        // ComponentInfo.ADAPTER.redact to every entry, stripping their unknown bytes as well as
        // this message's own.
        public override fun redact(`value`: ProductStatus): ProductStatus = value.copy(
          component_info = value.component_info.redactElements(ComponentInfo.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Two optional fields, a build string and an uptime number. Tags 1 and 2 are not declared, so
   * they fall into unknownFields.
   */
  public class SystemInfo(
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val os_build: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    public val sys_uptime: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SystemInfo, SystemInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so newBuilder().build() equals the original.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.osBuild = os_build
      builder.sysUptime = sys_uptime
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * copy(sys_uptime = null) drops only tag 4 and keeps os_build and the unknown bytes.
     */
    public fun copy(
      os_build: String? = this.os_build,
      sys_uptime: Int? = this.sys_uptime,
      unknownFields: ByteString = this.unknownFields,
    ): SystemInfo = SystemInfo(os_build, sys_uptime, unknownFields)

    /**
     * Int? equality, so a null uptime differs from an uptime of 0.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SystemInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (os_build != other.os_build) return false
      if (sys_uptime != other.sys_uptime) return false
      return true
    }

    /**
     * An uptime of 0 and a null uptime both add 0 at this step, so they can hash alike even though
     * equals tells them apart.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (os_build?.hashCode() ?: 0)
        result = result * 37 + (sys_uptime?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * os_build passes through sanitize, while the uptime prints as a plain Int.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (os_build != null) result += """os_build=${sanitize(os_build)}"""
      if (sys_uptime != null) result += """sys_uptime=$sys_uptime"""
      return result.joinToString(prefix = "SystemInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Field names osBuild and sysUptime map onto os_build and sys_uptime.
     */
    public class Builder : Message.Builder<SystemInfo, Builder>() {
      @JvmField
      public var osBuild: String? = null

      @JvmField
      public var sysUptime: Int? = null

      public override fun build(): SystemInfo = SystemInfo(
        osBuild,
        sysUptime,
        buildUnknownFields()
      )
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Adapter for SystemInfo, called by the top-level adapter for tag 6.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<SystemInfo> = object : ProtoAdapter<SystemInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        SystemInfo::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent.SystemInfo", 
        PROTO_2, 
        null
      ) {
        // UINT32 takes a 1- to 5-byte varint. An uptime of 300 needs a 2-byte varint plus 1 key
        // byte, 3 bytes in all.
        public override fun encodedSize(`value`: SystemInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.os_build)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sys_uptime)
          return size
        }

        // Writes tag 3, then tag 4, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: SystemInfo) {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.os_build)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sys_uptime)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag overwrites the earlier value, and any tag other than 3 or 4 is kept as
        // unknown bytes.
        public override fun decode(reader: ProtoReader): SystemInfo {
          var os_build: String? = null
          var sys_uptime: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              3 -> os_build = ProtoAdapter.STRING.decode(reader)
              // The value is declared UINT32 but held in a Kotlin Int, so anything above
              // Int.MAX_VALUE reads back as negative: 3,000,000,000 decodes as -1,294,967,296, and
              // encoding writes the same bits back.
              4 -> sys_uptime = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SystemInfo(os_build, sys_uptime, unknownFields)
        }

        // No nested messages here, so only the unknown bytes are cleared.
        public override fun redact(`value`: SystemInfo): SystemInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Event details made of strings for reason, server and versions, two booleans, and a repeated
   * string field whose schema name is package, a Kotlin keyword. Constructor parameters list
   * http_fallback before old_version and new_version, even though its tag is higher.
   */
  public class EventData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val reason: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val need_reboot: Boolean? = null,
    package_: List<String> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val server: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val http_fallback: Boolean? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val old_version: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val new_version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<EventData, EventData.Builder>(ADAPTER, unknownFields) {
    /**
     * declaredName keeps the schema name package for this field while the Kotlin property is
     * package_. The builder exposes the same list as packageNames.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      declaredName = "package",
      label = WireField.Label.REPEATED
    )
    /**
     * Assigned from immutableCopyOf of the constructor argument, as with the other repeated
     * fields.
     */
    @JvmField
    public val package_: List<String> = immutableCopyOf("package_", package_)

    /**
     * package_ maps to packageNames; every other builder name is the camel-case form of its field
     * name.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.reason = reason
      builder.needReboot = need_reboot
      builder.packageNames = package_
      builder.server = server
      builder.httpFallback = http_fallback
      builder.oldVersion = old_version
      builder.newVersion = new_version
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Parameter order mirrors the constructor, so positional calls must put http_fallback between
     * server and old_version.
     */
    public fun copy(
      reason: String? = this.reason,
      need_reboot: Boolean? = this.need_reboot,
      package_: List<String> = this.package_,
      server: String? = this.server,
      http_fallback: Boolean? = this.http_fallback,
      old_version: String? = this.old_version,
      new_version: String? = this.new_version,
      unknownFields: ByteString = this.unknownFields,
    ): EventData = EventData(reason, need_reboot, package_, server, http_fallback, old_version,
        new_version, unknownFields)

    /**
     * The package_ list compares in order, and the nullable booleans keep null and false apart.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EventData) return false
      if (unknownFields != other.unknownFields) return false
      if (reason != other.reason) return false
      if (need_reboot != other.need_reboot) return false
      if (package_ != other.package_) return false
      if (server != other.server) return false
      if (http_fallback != other.http_fallback) return false
      if (old_version != other.old_version) return false
      if (new_version != other.new_version) return false
      return true
    }

    /**
     * The hash steps follow constructor order, not tag order, with package_ contributing its list
     * hash (1 when empty).
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (reason?.hashCode() ?: 0)
        result = result * 37 + (need_reboot?.hashCode() ?: 0)
        result = result * 37 + package_.hashCode()
        result = result * 37 + (server?.hashCode() ?: 0)
        result = result * 37 + (http_fallback?.hashCode() ?: 0)
        result = result * 37 + (old_version?.hashCode() ?: 0)
        result = result * 37 + (new_version?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * The package_ list is sanitized as a whole and printed under the Kotlin name package_, not
     * the schema name.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (reason != null) result += """reason=${sanitize(reason)}"""
      if (need_reboot != null) result += """need_reboot=$need_reboot"""
      if (package_.isNotEmpty()) result += """package_=${sanitize(package_)}"""
      if (server != null) result += """server=${sanitize(server)}"""
      if (http_fallback != null) result += """http_fallback=$http_fallback"""
      if (old_version != null) result += """old_version=${sanitize(old_version)}"""
      if (new_version != null) result += """new_version=${sanitize(new_version)}"""
      return result.joinToString(prefix = "EventData{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<EventData, Builder>() {
      @JvmField
      public var reason: String? = null

      @JvmField
      public var needReboot: Boolean? = null

      /**
       * Defaults to an empty list, never null.
       */
      @JvmField
      public var packageNames: List<String> = emptyList()

      @JvmField
      public var server: String? = null

      @JvmField
      public var httpFallback: Boolean? = null

      @JvmField
      public var oldVersion: String? = null

      @JvmField
      public var newVersion: String? = null

      /**
       * Argument order follows the constructor, which puts http_fallback (tag 7) between server
       * (tag 4) and old_version (tag 5).
       */
      public override fun build(): EventData = EventData(
        reason,
        needReboot,
        packageNames,
        server,
        httpFallback,
        oldVersion,
        newVersion,
        buildUnknownFields()
      )
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Adapter for EventData, called by the top-level adapter for tag 10.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<EventData> = object : ProtoAdapter<EventData>(
        FieldEncoding.LENGTH_DELIMITED, 
        EventData::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent.EventData", 
        PROTO_2, 
        null
      ) {
        // Sums the same fields that encode writes, in the same order, including tag 7 before tags
        // 5 and 6.
        public override fun encodedSize(`value`: EventData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reason)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.need_reboot)
          // Each list element costs its own key, length varint and UTF-8 bytes, so two
          // one-character names take 2 × 3 = 6 bytes.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.package_)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.server)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.http_fallback)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.old_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.new_version)
          return size
        }

        // Writes http_fallback (tag 7) before old_version and new_version. Decode below dispatches
        // by tag number, so this order does not change what is read back.
        public override fun encode(writer: ProtoWriter, `value`: EventData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.need_reboot)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.package_)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.server)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.http_fallback)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.old_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.new_version)
          writer.writeBytes(value.unknownFields)
        }

        // The local list uses backticks because package is a keyword. Each tag 3 appends one
        // string, while the other tags overwrite, so the last occurrence wins.
        public override fun decode(reader: ProtoReader): EventData {
          var reason: String? = null
          var need_reboot: Boolean? = null
          val `package` = mutableListOf<String>()
          var server: String? = null
          var http_fallback: Boolean? = null
          var old_version: String? = null
          var new_version: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> reason = ProtoAdapter.STRING.decode(reader)
              2 -> need_reboot = ProtoAdapter.BOOL.decode(reader)
              3 -> `package`.add(ProtoAdapter.STRING.decode(reader))
              4 -> server = ProtoAdapter.STRING.decode(reader)
              5 -> old_version = ProtoAdapter.STRING.decode(reader)
              6 -> new_version = ProtoAdapter.STRING.decode(reader)
              // Matched last here though written earlier by encode; the when dispatches on the
              // number alone.
              7 -> http_fallback = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The decoded package list is passed as the package_ argument, where immutableCopyOf
          // stores it.
          return EventData(reason, need_reboot, `package`, server, http_fallback, old_version,
              new_version, unknownFields)
        }

        // No field is marked for redaction, so all strings and booleans are kept and only the
        // unknown bytes are cleared.
        public override fun redact(`value`: EventData): EventData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Adapter for the whole event and the entry point for encoding or decoding it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MacAVLifecycleEvent> = object : ProtoAdapter<MacAVLifecycleEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MacAVLifecycleEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVLifecycleEvent", 
      PROTO_2, 
      null
    ) {
      // Each present sub-message adds a key, a length varint and its own encodedSize, while absent
      // ones add 0. A SystemInfo that encodes to 5 bytes under tag 6 adds 1 + 1 + 5 = 7.
      public override fun encodedSize(`value`: MacAVLifecycleEvent): Int {
        var size = value.unknownFields.size
        size += ProductInfo.ADAPTER.encodedSizeWithTag(5, value.product_info)
        size += SystemInfo.ADAPTER.encodedSizeWithTag(6, value.system_info)
        size += ProductStatus.ADAPTER.encodedSizeWithTag(9, value.product_status)
        size += EventData.ADAPTER.encodedSizeWithTag(10, value.event_data)
        return size
      }

      // Writes the sub-messages in tag order 5, 6, 9, 10, then the unknown bytes; each nested
      // adapter writes its own content after the length prefix.
      public override fun encode(writer: ProtoWriter, `value`: MacAVLifecycleEvent) {
        ProductInfo.ADAPTER.encodeWithTag(writer, 5, value.product_info)
        SystemInfo.ADAPTER.encodeWithTag(writer, 6, value.system_info)
        ProductStatus.ADAPTER.encodeWithTag(writer, 9, value.product_status)
        EventData.ADAPTER.encodeWithTag(writer, 10, value.event_data)
        writer.writeBytes(value.unknownFields)
      }

      // A sub-message tag seen twice replaces the earlier decoded value rather than merging into
      // it. Tags other than 5, 6, 9 and 10 are kept as unknown bytes.
      public override fun decode(reader: ProtoReader): MacAVLifecycleEvent {
        var product_info: ProductInfo? = null
        var system_info: SystemInfo? = null
        var product_status: ProductStatus? = null
        var event_data: EventData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            5 -> product_info = ProductInfo.ADAPTER.decode(reader)
            6 -> system_info = SystemInfo.ADAPTER.decode(reader)
            9 -> product_status = ProductStatus.ADAPTER.decode(reader)
            10 -> event_data = EventData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes returned by forEachTag become this event's unknownFields, so they are
        // written back after the known tags on the next encode.
        return MacAVLifecycleEvent(product_info, system_info, product_status, event_data,
            unknownFields)
      }

      // Recurses into each present sub-message through its adapter's redact, leaves null ones
      // null, and clears the event's own unknown bytes. A redacted event therefore carries no
      // unrecognized data at any level, including inside component entries.
      public override fun redact(`value`: MacAVLifecycleEvent): MacAVLifecycleEvent = value.copy(
        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
        system_info = value.system_info?.let(SystemInfo.ADAPTER::redact),
        product_status = value.product_status?.let(ProductStatus.ADAPTER::redact),
        event_data = value.event_data?.let(EventData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
