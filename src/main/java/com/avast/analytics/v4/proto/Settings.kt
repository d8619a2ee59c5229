/*
 * Defines the Settings protobuf message (an optional consent sub-message and two optional int32
 * values) and a nested Privacy message (three optional booleans), both built on the Wire runtime.
 * Each message is an immutable value with a mutable Builder for assembly, a copy function for
 * single-field changes, and a companion ADAPTER that does the wire encoding and decoding. Encoding
 * runs encodedSize and then encode, and decoding turns a tag stream back into a new instance. Tags
 * that are not recognised are kept as raw unknownFields bytes, so a decode followed by an encode
 * keeps data this schema does not declare.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable, and null means the field was absent on the wire, so it is skipped on
 * encode and omitted from toString.
 */
class Settings(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SettingsConsent#ADAPTER"
  )
  @JvmField
  val consent: SettingsConsent? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val eula: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val eula_version: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Settings, Settings.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets every field plus the preserved unknown bytes, so a later build() reproduces
   * an equal message unless the caller changes something.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.consent = consent
    builder.eula = eula
    builder.eula_version = eula_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The parameters use camelCase (eulaVersion) while the properties use snake_case (eula_version),
   * so named arguments must use the parameter spelling.
   */
  fun copy(
    consent: SettingsConsent? = this.consent,
    eula: Int? = this.eula,
    eulaVersion: Int? = this.eula_version,
    unknownFields: ByteString = this.unknownFields
  ): Settings = Settings(consent, eula, eulaVersion, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Settings) return false
    // Unknown bytes take part in equality, so two messages with the same declared fields still
    // differ if they carried different unrecognised tags.
    if (unknownFields != other.unknownFields) return false
    if (consent != other.consent) return false
    if (eula != other.eula) return false
    if (eula_version != other.eula_version) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value is held in the Message base field, where 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Absent fields add 0, following the usual multiply-by-37 combining step.
      result = result * 37 + (consent?.hashCode() ?: 0)
      result = result * 37 + (eula?.hashCode() ?: 0)
      result = result * 37 + (eula_version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (consent != null) result += """consent=$consent"""
    if (eula != null) result += """eula=$eula"""
    if (eula_version != null) result += """eula_version=$eula_version"""
    // Null fields are left out, so Settings(eula = 1) prints Settings{eula=1} and an empty message
    // prints Settings{}.
    return result.joinToString(prefix = "Settings{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Settings, Builder>() {
    @JvmField
    var consent: SettingsConsent? = null

    @JvmField
    var eula: Int? = null

    @JvmField
    var eula_version: Int? = null

    /**
     * build() snapshots the builder's current values, and the builder can keep being changed and
     * reused afterwards.
     */
    override fun build(): Settings = Settings(consent, eula, eula_version, buildUnknownFields())
  }

  /**
   * Privacy follows the same pattern as Settings, with three optional booleans on tags 1 to 3.
   */
  class Privacy(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val personalization: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val personalization_offers: Boolean? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val personalization_discounts: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Privacy, Privacy.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.personalization = personalization
      builder.personalization_offers = personalization_offers
      builder.personalization_discounts = personalization_discounts
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      personalization: Boolean? = this.personalization,
      personalizationOffers: Boolean? = this.personalization_offers,
      personalizationDiscounts: Boolean? = this.personalization_discounts,
      unknownFields: ByteString = this.unknownFields
    ): Privacy = Privacy(personalization, personalizationOffers, personalizationDiscounts, unknownFields)

    /**
     * Equality checks unknown bytes first and then each declared field.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Privacy) return false
      if (unknownFields != other.unknownFields) return false
      if (personalization != other.personalization) return false
      if (personalization_offers != other.personalization_offers) return false
      if (personalization_discounts != other.personalization_discounts) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (personalization?.hashCode() ?: 0)
        result = result * 37 + (personalization_offers?.hashCode() ?: 0)
        result = result * 37 + (personalization_discounts?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (personalization != null) result += """personalization=$personalization"""
      if (personalization_offers != null) result += """personalization_offers=$personalization_offers"""
      if (personalization_discounts != null) result += """personalization_discounts=$personalization_discounts"""
      return result.joinToString(prefix = "Privacy{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Privacy, Builder>() {
      @JvmField
      var personalization: Boolean? = null

      @JvmField
      var personalization_offers: Boolean? = null

      @JvmField
      var personalization_discounts: Boolean? = null

      /**
       * Any unknown fields added through the builder come into the new instance through
       * buildUnknownFields().
       */
      override fun build(): Privacy = Privacy(personalization, personalization_offers, personalization_discounts, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Privacy> = object : ProtoAdapter<Privacy>(
        FieldEncoding.LENGTH_DELIMITED, 
        Privacy::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.Settings.Privacy", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must agree byte-for-byte with encode. Each present bool costs a one-byte tag plus a
        // one-byte value, so all three set gives 6 bytes plus any unknown bytes.
        override fun encodedSize(value: Privacy): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.personalization)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.personalization_offers)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.personalization_discounts)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Privacy) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.personalization)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.personalization_offers)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.personalization_discounts)
          // Unknown bytes are written after the known tags, so re-encoded output keeps them even
          // though it may reorder them relative to the input.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Privacy {
          var personalization: Boolean? = null
          var personalizationOffers: Boolean? = null
          var personalizationDiscounts: Boolean? = null
          // forEachTag walks every tag until the message ends and returns whatever
          // readUnknownField buffered. A repeated tag overwrites the earlier value, so the last
          // one wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> personalization = ProtoAdapter.BOOL.decode(reader)
              2 -> personalizationOffers = ProtoAdapter.BOOL.decode(reader)
              3 -> personalizationDiscounts = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Privacy(
            personalization = personalization,
            personalization_offers = personalizationOffers,
            personalization_discounts = personalizationDiscounts,
            unknownFields = unknownFields
          )
        }

        // Redaction here only strips unknown bytes and leaves the three booleans as they are.
        override fun redact(value: Privacy): Privacy = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serialization version for the Serializable Message base.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The adapter is passed to the Message constructor and is referenced by name in the WireField
     * annotations, so it is the single codec for this type.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Settings> = object : ProtoAdapter<Settings>(
      FieldEncoding.LENGTH_DELIMITED, 
      Settings::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Settings", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Settings): Int {
        var size = value.unknownFields.size
        // Sizes add up per field and absent fields add nothing. eula = 1 on tag 2 costs 2 bytes,
        // but a negative int32 takes a 10-byte varint, giving 11 bytes.
        size += SettingsConsent.ADAPTER.encodedSizeWithTag(1, value.consent)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.eula)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.eula_version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Settings) {
        // Fields are written in ascending tag order, with consent written as a length-delimited
        // nested message through its own adapter.
        SettingsConsent.ADAPTER.encodeWithTag(writer, 1, value.consent)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.eula)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.eula_version)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Settings {
        var consent: SettingsConsent? = null
        var eula: Int? = null
        var eulaVersion: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second consent tag replaces the earlier decoded value instead of merging into it.
            1 -> consent = SettingsConsent.ADAPTER.decode(reader)
            2 -> eula = ProtoAdapter.INT32.decode(reader)
            3 -> eulaVersion = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared stay null, so an empty input decodes to a Settings with
        // all fields absent.
        return Settings(
          consent = consent,
          eula = eula,
          eula_version = eulaVersion,
          unknownFields = unknownFields
        )
      }

      // consent is redacted recursively through its own adapter, unknown bytes are dropped, and
      // eula and eula_version pass through unchanged.
      override fun redact(value: Settings): Settings = value.copy(
        consent = value.consent?.let(SettingsConsent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Same fixed serialization version as the nested Privacy type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
