/*
 * Defines a proto2 event message tree on the Wire runtime: the top-level message holds at most one
 * ExtStartCheckState, which nests an ExtInterceptConfig, four NetworkTypeCheckStatus records, an
 * ExtNetworkType value and two counters. Each message type pairs an immutable value class with a
 * mutable Builder and a companion ProtoAdapter. A parent adapter hands every nested field to the
 * child's adapter in encodedSize, encode, decode and redact, so sizing, encoding and redaction
 * rules compose down the tree. Every field is nullable, and null means absent from the wire. Bytes
 * under unrecognised tags are kept in unknownFields and written back out after the known fields.
 */
package com.avast.analytics.proto.blob.macav

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * Top-level event with a single optional nested field under tag 1. unknownFields carries any bytes
 * read under other tags, so they survive a decode and re-encode.
 */
class MacAVSecurednsEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent${'$'}ExtStartCheckState#ADAPTER"
  )
  val ext_start_check_state: ExtStartCheckState? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MacAVSecurednsEvent, MacAVSecurednsEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a fresh mutable Builder seeded with this message's field and unknown bytes. Edits to
   * the builder never change this instance, because build() constructs a new message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ext_start_check_state = ext_start_check_state
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new message with the chosen fields replaced. Omitted arguments keep the current
   * values, and passing null explicitly drops the field so it is not encoded.
   */
  fun copy(ext_start_check_state: ExtStartCheckState? = this.ext_start_check_state,
      unknownFields: ByteString = this.unknownFields): MacAVSecurednsEvent =
      MacAVSecurednsEvent(ext_start_check_state, unknownFields)

  /**
   * Compares unknownFields before the known field. Two events with the same nested state but
   * different preserved unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MacAVSecurednsEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (ext_start_check_state != other.ext_start_check_state) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed. A message
   * whose hash really comes out as 0 is recomputed on every call. Each field folds in as result *
   * 37 + fieldHash, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, with an unknown-bytes hash u and a nested hash of 5, the result is u * 37 +
      // 5; an absent field gives u * 37.
      result = result * 37 + (ext_start_check_state?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so an event with nothing set prints as MacAVSecurednsEvent{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ext_start_check_state != null) result += """ext_start_check_state=${ext_start_check_state}"""
    return result.joinToString(prefix = "MacAVSecurednsEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart returned by newBuilder(). Its fields are plain JVM fields, so Java callers
   * assign them directly, and each build() call creates a new message.
   */
  class Builder : Message.Builder<MacAVSecurednsEvent, Builder>() {
    @JvmField
    var ext_start_check_state: ExtStartCheckState? = null

    /**
     * buildUnknownFields() returns the bytes added through addUnknownFields, so unknown data
     * copied in by newBuilder() reaches the rebuilt message.
     */
    override fun build(): MacAVSecurednsEvent = MacAVSecurednsEvent(ext_start_check_state,
        buildUnknownFields())
  }

  /**
   * Closed set of network kinds carried in field 6 of ExtStartCheckState. Each constant's value is
   * the number written on the wire, so changing a number breaks the reading of data already
   * encoded.
   */
  enum class ExtNetworkType(
    override val `value`: Int
  ) : WireEnum {
    ENT_Wifi(1),
    ENT_WifiAndEthernet(2),
    ENT_Ethernet(3);

    companion object {
      /**
       * Adapter that turns wire varints into constants through fromValue. A number with no
       * constant makes decoding throw EnumConstantNotFoundException, which ExtStartCheckState's
       * decoder catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ExtNetworkType> = object : EnumAdapter<ExtNetworkType>(
          ExtNetworkType::class,
          PROTO_2,
          null
      ) {
        // Routes the adapter's lookup to the companion fromValue, so both share one mapping.
        override fun fromValue(`value`: Int): ExtNetworkType? = ExtNetworkType.fromValue(value)
      }

      /**
       * Maps a wire number to its constant; for example, 2 gives ENT_WifiAndEthernet. Zero,
       * negative numbers and anything above 3 give null rather than throwing.
       */
      @JvmStatic
      fun fromValue(`value`: Int): ExtNetworkType? = when (value) {
        1 -> ENT_Wifi
        2 -> ENT_WifiAndEthernet
        3 -> ENT_Ethernet
        else -> null
      }
    }
  }

  /**
   * Two optional values under tags 1 and 2. ExtStartCheckState reuses this type for four different
   * slots (tags 2 to 5), so one adapter serves all of them.
   */
  class NetworkTypeCheckStatus(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val disabled: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val counter: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<NetworkTypeCheckStatus, NetworkTypeCheckStatus.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the preserved unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.disabled = disabled
      builder.counter = counter
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Replaces fields one by one, with the current values as defaults; passing null clears a
     * field.
     */
    fun copy(
      disabled: Boolean? = this.disabled,
      counter: Int? = this.counter,
      unknownFields: ByteString = this.unknownFields
    ): NetworkTypeCheckStatus = NetworkTypeCheckStatus(disabled, counter, unknownFields)

    /**
     * Equal only when unknown bytes, disabled and counter all match. A null disabled and a false
     * disabled differ, since proto2 keeps "absent" and "present but false" apart.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NetworkTypeCheckStatus) return false
      if (unknownFields != other.unknownFields) return false
      if (disabled != other.disabled) return false
      if (counter != other.counter) return false
      return true
    }

    /**
     * Uses the same cached 37-multiplier scheme as the outer message. With unknown hash u,
     * disabled = true (Boolean hash 1231) and counter = 4, the result is (u * 37 + 1231) * 37 + 4.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (disabled?.hashCode() ?: 0)
        result = result * 37 + (counter?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Skips absent fields; disabled = false with no counter prints
     * NetworkTypeCheckStatus{disabled=false}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (disabled != null) result += """disabled=$disabled"""
      if (counter != null) result += """counter=$counter"""
      return result.joinToString(prefix = "NetworkTypeCheckStatus{", separator = ", ", postfix =
          "}")
    }

    /**
     * Builder whose null fields stay absent after build(), since nothing here supplies defaults.
     */
    class Builder : Message.Builder<NetworkTypeCheckStatus, Builder>() {
      @JvmField
      var disabled: Boolean? = null

      @JvmField
      var counter: Int? = null

      override fun build(): NetworkTypeCheckStatus = NetworkTypeCheckStatus(disabled, counter,
          buildUnknownFields())
    }

    companion object {
      /**
       * Adapter for this message. The type URL string names it when the message is wrapped in an
       * Any. encodedSize must agree exactly with encode, because a parent writes that size as this
       * message's length prefix.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<NetworkTypeCheckStatus> = object :
          ProtoAdapter<NetworkTypeCheckStatus>(
          FieldEncoding.LENGTH_DELIMITED, 
          NetworkTypeCheckStatus::class, 
          "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent.NetworkTypeCheckStatus", 
          PROTO_2, 
          null
      ) {
        // Sums the unknown bytes plus each present field's tag-and-value size, and
        // encodedSizeWithTag yields 0 for null. For disabled = true and counter = 300, that is 1
        // tag byte + 1 value byte, then 1 tag byte + 2 varint bytes, giving 5 plus the unknown
        // bytes.
        override fun encodedSize(`value`: NetworkTypeCheckStatus): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.disabled)
          // INT32 writes negative numbers as 10-byte varints, so counter = -1 costs 11 bytes with
          // its tag.
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.counter)
          return size
        }

        // Writes fields in tag order and then the raw unknown bytes. After a round trip, unknown
        // data always ends up after the known fields, wherever it first appeared.
        override fun encode(writer: ProtoWriter, `value`: NetworkTypeCheckStatus) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.disabled)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.counter)
          writer.writeBytes(value.unknownFields)
        }

        // Starts each field as null, so a tag missing from the input stays absent. If a tag
        // repeats, the later value overwrites the earlier one.
        override fun decode(reader: ProtoReader): NetworkTypeCheckStatus {
          var disabled: Boolean? = null
          var counter: Int? = null
          // forEachTag walks the tags of this length-delimited body. It returns whatever
          // readUnknownField recorded, as a ByteString that becomes unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> disabled = ProtoAdapter.BOOL.decode(reader)
              2 -> counter = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NetworkTypeCheckStatus(
            disabled = disabled,
            counter = counter,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps disabled and counter, since neither field is marked redacted, and only
        // drops the unknown bytes.
        override fun redact(`value`: NetworkTypeCheckStatus): NetworkTypeCheckStatus =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed id for Java serialization of the message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Six optional flags under tags 1 to 6, nested as field 1 of ExtStartCheckState. Nothing in this
   * code ties the flags to one another, so any combination encodes and decodes, including all
   * absent.
   */
  class ExtInterceptConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val kext_intercept_enabled: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val sext_intercept_enabled: Boolean? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val sext_intercept_network_specific: Boolean? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val sext_intercept_wifi_only: Boolean? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val sext_intercept_ethernet_only: Boolean? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val sext_intercept_wifi_and_ethernet: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ExtInterceptConfig, ExtInterceptConfig.Builder>(ADAPTER, unknownFields) {
    /**
     * Moves all six flags and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.kext_intercept_enabled = kext_intercept_enabled
      builder.sext_intercept_enabled = sext_intercept_enabled
      builder.sext_intercept_network_specific = sext_intercept_network_specific
      builder.sext_intercept_wifi_only = sext_intercept_wifi_only
      builder.sext_intercept_ethernet_only = sext_intercept_ethernet_only
      builder.sext_intercept_wifi_and_ethernet = sext_intercept_wifi_and_ethernet
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Positional arguments to the constructor follow tag order 1 to 6. Reordering the constructor
     * parameters without updating this call would silently swap flags, because all of them share
     * the Boolean? type.
     */
    fun copy(
      kext_intercept_enabled: Boolean? = this.kext_intercept_enabled,
      sext_intercept_enabled: Boolean? = this.sext_intercept_enabled,
      sext_intercept_network_specific: Boolean? = this.sext_intercept_network_specific,
      sext_intercept_wifi_only: Boolean? = this.sext_intercept_wifi_only,
      sext_intercept_ethernet_only: Boolean? = this.sext_intercept_ethernet_only,
      sext_intercept_wifi_and_ethernet: Boolean? = this.sext_intercept_wifi_and_ethernet,
      unknownFields: ByteString = this.unknownFields
    ): ExtInterceptConfig = ExtInterceptConfig(kext_intercept_enabled, sext_intercept_enabled,
        sext_intercept_network_specific, sext_intercept_wifi_only, sext_intercept_ethernet_only,
        sext_intercept_wifi_and_ethernet, unknownFields)

    /**
     * Checks unknown bytes first, then every flag; null, true and false are three distinct states
     * for each flag.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExtInterceptConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (kext_intercept_enabled != other.kext_intercept_enabled) return false
      if (sext_intercept_enabled != other.sext_intercept_enabled) return false
      if (sext_intercept_network_specific != other.sext_intercept_network_specific) return false
      if (sext_intercept_wifi_only != other.sext_intercept_wifi_only) return false
      if (sext_intercept_ethernet_only != other.sext_intercept_ethernet_only) return false
      if (sext_intercept_wifi_and_ethernet != other.sext_intercept_wifi_and_ethernet) return false
      return true
    }

    /**
     * Folds six flags into the cached hash. Each flag adds 1231 for true, 1237 for false and 0
     * when absent, and each sum is multiplied by 37 at every later step.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (kext_intercept_enabled?.hashCode() ?: 0)
        result = result * 37 + (sext_intercept_enabled?.hashCode() ?: 0)
        result = result * 37 + (sext_intercept_network_specific?.hashCode() ?: 0)
        result = result * 37 + (sext_intercept_wifi_only?.hashCode() ?: 0)
        result = result * 37 + (sext_intercept_ethernet_only?.hashCode() ?: 0)
        result = result * 37 + (sext_intercept_wifi_and_ethernet?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Includes only the flags that are set, in tag order, joined with a comma and a space.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (kext_intercept_enabled != null) result +=
          """kext_intercept_enabled=$kext_intercept_enabled"""
      if (sext_intercept_enabled != null) result +=
          """sext_intercept_enabled=$sext_intercept_enabled"""
      if (sext_intercept_network_specific != null) result +=
          """sext_intercept_network_specific=$sext_intercept_network_specific"""
      if (sext_intercept_wifi_only != null) result +=
          """sext_intercept_wifi_only=$sext_intercept_wifi_only"""
      if (sext_intercept_ethernet_only != null) result +=
          """sext_intercept_ethernet_only=$sext_intercept_ethernet_only"""
      if (sext_intercept_wifi_and_ethernet != null) result +=
          """sext_intercept_wifi_and_ethernet=$sext_intercept_wifi_and_ethernet"""
      return result.joinToString(prefix = "ExtInterceptConfig{", separator = ", ", postfix = "}")
    }

    /**
     * All flags start null, so an untouched builder builds a message that encodes to just its
     * unknown bytes.
     */
    class Builder : Message.Builder<ExtInterceptConfig, Builder>() {
      @JvmField
      var kext_intercept_enabled: Boolean? = null

      @JvmField
      var sext_intercept_enabled: Boolean? = null

      @JvmField
      var sext_intercept_network_specific: Boolean? = null

      @JvmField
      var sext_intercept_wifi_only: Boolean? = null

      @JvmField
      var sext_intercept_ethernet_only: Boolean? = null

      @JvmField
      var sext_intercept_wifi_and_ethernet: Boolean? = null

      override fun build(): ExtInterceptConfig = ExtInterceptConfig(kext_intercept_enabled,
          sext_intercept_enabled, sext_intercept_network_specific, sext_intercept_wifi_only,
          sext_intercept_ethernet_only, sext_intercept_wifi_and_ethernet, buildUnknownFields())
    }

    companion object {
      /**
       * Adapter for the flag set. Every flag is a BOOL, so each present one costs exactly 2 bytes:
       * 1 tag byte for tags below 16 and 1 value byte.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ExtInterceptConfig> = object :
          ProtoAdapter<ExtInterceptConfig>(
          FieldEncoding.LENGTH_DELIMITED, 
          ExtInterceptConfig::class, 
          "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent.ExtInterceptConfig", 
          PROTO_2, 
          null
      ) {
        // All six flags set gives 6 × 2 = 12 bytes plus the unknown bytes; with none set, only the
        // unknown bytes count.
        override fun encodedSize(`value`: ExtInterceptConfig): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.kext_intercept_enabled)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.sext_intercept_enabled)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.sext_intercept_network_specific)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.sext_intercept_wifi_only)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.sext_intercept_ethernet_only)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.sext_intercept_wifi_and_ethernet)
          return size
        }

        // Emits present flags in tag order 1 to 6, skipping nulls, then appends the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: ExtInterceptConfig) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.kext_intercept_enabled)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.sext_intercept_enabled)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.sext_intercept_network_specific)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.sext_intercept_wifi_only)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.sext_intercept_ethernet_only)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sext_intercept_wifi_and_ethernet)
          writer.writeBytes(value.unknownFields)
        }

        // Matches tags 1 to 6 to flags. Any other tag goes to readUnknownField, so fields this
        // class does not declare are carried along rather than lost.
        override fun decode(reader: ProtoReader): ExtInterceptConfig {
          var kext_intercept_enabled: Boolean? = null
          var sext_intercept_enabled: Boolean? = null
          var sext_intercept_network_specific: Boolean? = null
          var sext_intercept_wifi_only: Boolean? = null
          var sext_intercept_ethernet_only: Boolean? = null
          var sext_intercept_wifi_and_ethernet: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> kext_intercept_enabled = ProtoAdapter.BOOL.decode(reader)
              2 -> sext_intercept_enabled = ProtoAdapter.BOOL.decode(reader)
              3 -> sext_intercept_network_specific = ProtoAdapter.BOOL.decode(reader)
              4 -> sext_intercept_wifi_only = ProtoAdapter.BOOL.decode(reader)
              5 -> sext_intercept_ethernet_only = ProtoAdapter.BOOL.decode(reader)
              6 -> sext_intercept_wifi_and_ethernet = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ExtInterceptConfig(
            kext_intercept_enabled = kext_intercept_enabled,
            sext_intercept_enabled = sext_intercept_enabled,
            sext_intercept_network_specific = sext_intercept_network_specific,
            sext_intercept_wifi_only = sext_intercept_wifi_only,
            sext_intercept_ethernet_only = sext_intercept_ethernet_only,
            sext_intercept_wifi_and_ethernet = sext_intercept_wifi_and_ethernet,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped; all six flags survive redaction.
        override fun redact(`value`: ExtInterceptConfig): ExtInterceptConfig = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * State of one start check: an intercept configuration, four status records, a network kind, a
   * Boolean outcome and two 64-bit counters. Tags 2 to 5 share the NetworkTypeCheckStatus type, so
   * those records are told apart only by tag number.
   */
  class ExtStartCheckState(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent${'$'}ExtInterceptConfig#ADAPTER"
    )
    val config: ExtInterceptConfig? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent${'$'}NetworkTypeCheckStatus#ADAPTER"
    )
    val wifi_check_status: NetworkTypeCheckStatus? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent${'$'}NetworkTypeCheckStatus#ADAPTER"
    )
    val wifi_and_ethernet_check_status: NetworkTypeCheckStatus? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent${'$'}NetworkTypeCheckStatus#ADAPTER"
    )
    val ethernet_check_status: NetworkTypeCheckStatus? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent${'$'}NetworkTypeCheckStatus#ADAPTER"
    )
    val trigger_check_status: NetworkTypeCheckStatus? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent${'$'}ExtNetworkType#ADAPTER"
    )
    val trigger_network_type: ExtNetworkType? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val trigger_check_succeeded: Boolean? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val check_count: Long? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val failure_count: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ExtStartCheckState, ExtStartCheckState.Builder>(ADAPTER, unknownFields) {
    // Copies all nine fields plus the unknown bytes. Nested messages are shared by reference;
    // their fields are vals, so the builder cannot alter them.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.config = config
      builder.wifi_check_status = wifi_check_status
      builder.wifi_and_ethernet_check_status = wifi_and_ethernet_check_status
      builder.ethernet_check_status = ethernet_check_status
      builder.trigger_check_status = trigger_check_status
      builder.trigger_network_type = trigger_network_type
      builder.trigger_check_succeeded = trigger_check_succeeded
      builder.check_count = check_count
      builder.failure_count = failure_count
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Passes nine fields positionally. Tags 2 to 5 all have type NetworkTypeCheckStatus? and tags
    // 8 and 9 both have type Long?, so a slip in argument order would still compile and swap data.
    fun copy(
      config: ExtInterceptConfig? = this.config,
      wifi_check_status: NetworkTypeCheckStatus? = this.wifi_check_status,
      wifi_and_ethernet_check_status: NetworkTypeCheckStatus? = this.wifi_and_ethernet_check_status,
      ethernet_check_status: NetworkTypeCheckStatus? = this.ethernet_check_status,
      trigger_check_status: NetworkTypeCheckStatus? = this.trigger_check_status,
      trigger_network_type: ExtNetworkType? = this.trigger_network_type,
      trigger_check_succeeded: Boolean? = this.trigger_check_succeeded,
      check_count: Long? = this.check_count,
      failure_count: Long? = this.failure_count,
      unknownFields: ByteString = this.unknownFields
    ): ExtStartCheckState = ExtStartCheckState(config, wifi_check_status,
        wifi_and_ethernet_check_status, ethernet_check_status, trigger_check_status,
        trigger_network_type, trigger_check_succeeded, check_count, failure_count, unknownFields)

    // Nested fields compare through their own equals. Two states are equal only if every nested
    // status and config matches, including their unknown bytes.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExtStartCheckState) return false
      if (unknownFields != other.unknownFields) return false
      if (config != other.config) return false
      if (wifi_check_status != other.wifi_check_status) return false
      if (wifi_and_ethernet_check_status != other.wifi_and_ethernet_check_status) return false
      if (ethernet_check_status != other.ethernet_check_status) return false
      if (trigger_check_status != other.trigger_check_status) return false
      if (trigger_network_type != other.trigger_network_type) return false
      if (trigger_check_succeeded != other.trigger_check_succeeded) return false
      if (check_count != other.check_count) return false
      if (failure_count != other.failure_count) return false
      return true
    }

    // Nested messages contribute their own cached hashes. A Long hashes as the xor of its high and
    // low halves, so check_count = 5 adds 5 at its step.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (config?.hashCode() ?: 0)
        result = result * 37 + (wifi_check_status?.hashCode() ?: 0)
        result = result * 37 + (wifi_and_ethernet_check_status?.hashCode() ?: 0)
        result = result * 37 + (ethernet_check_status?.hashCode() ?: 0)
        result = result * 37 + (trigger_check_status?.hashCode() ?: 0)
        result = result * 37 + (trigger_network_type?.hashCode() ?: 0)
        result = result * 37 + (trigger_check_succeeded?.hashCode() ?: 0)
        result = result * 37 + (check_count?.hashCode() ?: 0)
        result = result * 37 + (failure_count?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Nested messages print through their own toString, giving output such as
    // ExtStartCheckState{wifi_check_status=NetworkTypeCheckStatus{counter=2}, check_count=7}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (config != null) result += """config=$config"""
      if (wifi_check_status != null) result += """wifi_check_status=$wifi_check_status"""
      if (wifi_and_ethernet_check_status != null) result +=
          """wifi_and_ethernet_check_status=$wifi_and_ethernet_check_status"""
      if (ethernet_check_status != null) result +=
          """ethernet_check_status=$ethernet_check_status"""
      if (trigger_check_status != null) result += """trigger_check_status=$trigger_check_status"""
      if (trigger_network_type != null) result += """trigger_network_type=$trigger_network_type"""
      if (trigger_check_succeeded != null) result +=
          """trigger_check_succeeded=$trigger_check_succeeded"""
      if (check_count != null) result += """check_count=$check_count"""
      if (failure_count != null) result += """failure_count=$failure_count"""
      return result.joinToString(prefix = "ExtStartCheckState{", separator = ", ", postfix = "}")
    }

    // Builder for the start-check state; nested values are assigned as finished messages, not as
    // nested builders.
    class Builder : Message.Builder<ExtStartCheckState, Builder>() {
      @JvmField
      var config: ExtInterceptConfig? = null

      @JvmField
      var wifi_check_status: NetworkTypeCheckStatus? = null

      @JvmField
      var wifi_and_ethernet_check_status: NetworkTypeCheckStatus? = null

      @JvmField
      var ethernet_check_status: NetworkTypeCheckStatus? = null

      @JvmField
      var trigger_check_status: NetworkTypeCheckStatus? = null

      @JvmField
      var trigger_network_type: ExtNetworkType? = null

      @JvmField
      var trigger_check_succeeded: Boolean? = null

      @JvmField
      var check_count: Long? = null

      @JvmField
      var failure_count: Long? = null

      override fun build(): ExtStartCheckState = ExtStartCheckState(config, wifi_check_status,
          wifi_and_ethernet_check_status, ethernet_check_status, trigger_check_status,
          trigger_network_type, trigger_check_succeeded, check_count, failure_count,
          buildUnknownFields())
    }

    companion object {
      /**
       * Adapter for the start-check state. It hands nested fields to the ExtInterceptConfig,
       * NetworkTypeCheckStatus and ExtNetworkType adapters, so their sizes, encodings and
       * redaction rules apply here too.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ExtStartCheckState> = object :
          ProtoAdapter<ExtStartCheckState>(
          FieldEncoding.LENGTH_DELIMITED, 
          ExtStartCheckState::class, 
          "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent.ExtStartCheckState", 
          PROTO_2, 
          null
      ) {
        // A nested message costs a tag byte, a length varint and its body. A wifi_check_status
        // holding only disabled = true has a 2-byte body, so tag 2 adds 1 + 1 + 2 = 4 bytes.
        override fun encodedSize(`value`: ExtStartCheckState): Int {
          var size = value.unknownFields.size
          size += ExtInterceptConfig.ADAPTER.encodedSizeWithTag(1, value.config)
          size += NetworkTypeCheckStatus.ADAPTER.encodedSizeWithTag(2, value.wifi_check_status)
          size +=
              NetworkTypeCheckStatus.ADAPTER.encodedSizeWithTag(3,
              value.wifi_and_ethernet_check_status)
          size += NetworkTypeCheckStatus.ADAPTER.encodedSizeWithTag(4, value.ethernet_check_status)
          size += NetworkTypeCheckStatus.ADAPTER.encodedSizeWithTag(5, value.trigger_check_status)
          // An enum costs its tag plus the varint of its number, so ENT_Ethernet (3) adds 2 bytes.
          size += ExtNetworkType.ADAPTER.encodedSizeWithTag(6, value.trigger_network_type)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.trigger_check_succeeded)
          // UINT64 treats the Long as unsigned: check_count = 300 adds 1 + 2 = 3 bytes. A negative
          // Long is read as a very large unsigned number and takes 10 varint bytes.
          size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.check_count)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.failure_count)
          return size
        }

        // Writes follow tags 1 to 9 and must match encodedSize, which sets this message's length
        // prefix when it is nested in MacAVSecurednsEvent.
        override fun encode(writer: ProtoWriter, `value`: ExtStartCheckState) {
          ExtInterceptConfig.ADAPTER.encodeWithTag(writer, 1, value.config)
          NetworkTypeCheckStatus.ADAPTER.encodeWithTag(writer, 2, value.wifi_check_status)
          NetworkTypeCheckStatus.ADAPTER.encodeWithTag(writer, 3,
              value.wifi_and_ethernet_check_status)
          NetworkTypeCheckStatus.ADAPTER.encodeWithTag(writer, 4, value.ethernet_check_status)
          NetworkTypeCheckStatus.ADAPTER.encodeWithTag(writer, 5, value.trigger_check_status)
          ExtNetworkType.ADAPTER.encodeWithTag(writer, 6, value.trigger_network_type)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.trigger_check_succeeded)
          ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.check_count)
          ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.failure_count)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag for a nested message replaces the earlier value outright instead of
        // merging the two.
        override fun decode(reader: ProtoReader): ExtStartCheckState {
          var config: ExtInterceptConfig? = null
          var wifi_check_status: NetworkTypeCheckStatus? = null
          var wifi_and_ethernet_check_status: NetworkTypeCheckStatus? = null
          var ethernet_check_status: NetworkTypeCheckStatus? = null
          var trigger_check_status: NetworkTypeCheckStatus? = null
          var trigger_network_type: ExtNetworkType? = null
          var trigger_check_succeeded: Boolean? = null
          var check_count: Long? = null
          var failure_count: Long? = null
          // The unknown bytes gathered here include both unrecognised tags and the rejected enum
          // numbers added in the catch below.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> config = ExtInterceptConfig.ADAPTER.decode(reader)
              2 -> wifi_check_status = NetworkTypeCheckStatus.ADAPTER.decode(reader)
              3 -> wifi_and_ethernet_check_status = NetworkTypeCheckStatus.ADAPTER.decode(reader)
              4 -> ethernet_check_status = NetworkTypeCheckStatus.ADAPTER.decode(reader)
              5 -> trigger_check_status = NetworkTypeCheckStatus.ADAPTER.decode(reader)
              // A number outside ExtNetworkType's constants throws, and catching it lets decoding
              // continue. For example, a 9 under tag 6 leaves trigger_network_type unchanged and
              // stores 9 as an unknown varint under tag 6. Re-encoding then writes it back after
              // the known fields.
              6 -> try {
                trigger_network_type = ExtNetworkType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              7 -> trigger_check_succeeded = ProtoAdapter.BOOL.decode(reader)
              // UINT64 decoding returns the raw 64 bits as a Long, so values above Long.MAX_VALUE
              // come back negative.
              8 -> check_count = ProtoAdapter.UINT64.decode(reader)
              9 -> failure_count = ProtoAdapter.UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ExtStartCheckState(
            config = config,
            wifi_check_status = wifi_check_status,
            wifi_and_ethernet_check_status = wifi_and_ethernet_check_status,
            ethernet_check_status = ethernet_check_status,
            trigger_check_status = trigger_check_status,
            trigger_network_type = trigger_network_type,
            trigger_check_succeeded = trigger_check_succeeded,
            check_count = check_count,
            failure_count = failure_count,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into each nested message through its adapter, which strips their
        // unknown bytes too. The enum, the Boolean and the counters are kept as they are, and
        // absent nested fields stay null through ?.let.
        override fun redact(`value`: ExtStartCheckState): ExtStartCheckState =
            value.copy(
          config = value.config?.let(ExtInterceptConfig.ADAPTER::redact),
          wifi_check_status = value.wifi_check_status?.let(NetworkTypeCheckStatus.ADAPTER::redact),
          wifi_and_ethernet_check_status =
              value.wifi_and_ethernet_check_status?.let(NetworkTypeCheckStatus.ADAPTER::redact),
          ethernet_check_status =
              value.ethernet_check_status?.let(NetworkTypeCheckStatus.ADAPTER::redact),
          trigger_check_status =
              value.trigger_check_status?.let(NetworkTypeCheckStatus.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Entry point for encoding and decoding the whole tree; it hands its single field to
   * ExtStartCheckState.ADAPTER.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MacAVSecurednsEvent> = object : ProtoAdapter<MacAVSecurednsEvent>(
        FieldEncoding.LENGTH_DELIMITED, 
        MacAVSecurednsEvent::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVSecurednsEvent", 
        PROTO_2, 
        null
    ) {
      // The size is the nested state's tag byte, length varint and body, plus the unknown bytes.
      // An event with no state and no unknown bytes encodes to 0 bytes.
      override fun encodedSize(`value`: MacAVSecurednsEvent): Int {
        var size = value.unknownFields.size
        size += ExtStartCheckState.ADAPTER.encodedSizeWithTag(1, value.ext_start_check_state)
        return size
      }

      // Writes the nested state first and the unknown bytes after it.
      override fun encode(writer: ProtoWriter, `value`: MacAVSecurednsEvent) {
        ExtStartCheckState.ADAPTER.encodeWithTag(writer, 1, value.ext_start_check_state)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tag 1 as a nested ExtStartCheckState. An input with no tags yields an event whose
      // field is null and whose unknown bytes are empty.
      override fun decode(reader: ProtoReader): MacAVSecurednsEvent {
        var ext_start_check_state: ExtStartCheckState? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ext_start_check_state = ExtStartCheckState.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MacAVSecurednsEvent(
          ext_start_check_state = ext_start_check_state,
          unknownFields = unknownFields
        )
      }

      // Redacts the whole tree: the nested state goes through ExtStartCheckState.ADAPTER.redact,
      // and this level's unknown bytes are dropped.
      override fun redact(`value`: MacAVSecurednsEvent): MacAVSecurednsEvent = value.copy(
        ext_start_check_state =
            value.ext_start_check_state?.let(ExtStartCheckState.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
