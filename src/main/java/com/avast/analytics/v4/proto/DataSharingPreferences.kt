/*
 * Models a protobuf message with one optional nested Privacy message, which holds two optional
 * booleans, along with the Wire adapters that size, encode, decode and redact both levels. The
 * outer ADAPTER hands field 1 to Privacy.ADAPTER, so every operation recurses into the nested
 * message. Instances are immutable, and changes go through copy() or through newBuilder() followed
 * by build(). Tags that decode does not recognise are kept as unknownFields and written back after
 * the known fields, so they survive a round trip.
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

/**
 * A null privacy means field 1 was absent; it is not the same as a Privacy whose booleans are all
 * null.
 */
public class DataSharingPreferences(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DataSharingPreferences${'$'}Privacy#ADAPTER"
  )
  @JvmField
  public val privacy: Privacy? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DataSharingPreferences, DataSharingPreferences.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes are carried over along with privacy, so build() on an unchanged builder
   * yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.privacy = privacy
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(privacy: Privacy? = this.privacy, unknownFields: ByteString =
      this.unknownFields): DataSharingPreferences = DataSharingPreferences(privacy, unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with the same privacy but different
   * unrecognised tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataSharingPreferences) return false
    if (unknownFields != other.unknownFields) return false
    if (privacy != other.privacy) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. A hash
   * that really comes out as 0 is therefore recomputed on every call, which is harmless because
   * the message is immutable.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (privacy?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with no privacy prints as DataSharingPreferences{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (privacy != null) result += """privacy=$privacy"""
    return result.joinToString(prefix = "DataSharingPreferences{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DataSharingPreferences, Builder>() {
    @JvmField
    public var privacy: Privacy? = null

    public override fun build(): DataSharingPreferences = DataSharingPreferences(privacy,
        buildUnknownFields())
  }

  /**
   * Each flag is three-state: null means the tag is absent from the wire, which encode treats
   * differently from an explicit false.
   */
  public class Privacy(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val personalization_discounts: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val share_appusage_3rdparty: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Privacy, Privacy.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.personalization_discounts = personalization_discounts
      builder.share_appusage_3rdparty = share_appusage_3rdparty
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      personalization_discounts: Boolean? = this.personalization_discounts,
      share_appusage_3rdparty: Boolean? = this.share_appusage_3rdparty,
      unknownFields: ByteString = this.unknownFields
    ): Privacy = Privacy(personalization_discounts, share_appusage_3rdparty, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Privacy) return false
      if (unknownFields != other.unknownFields) return false
      if (personalization_discounts != other.personalization_discounts) return false
      if (share_appusage_3rdparty != other.share_appusage_3rdparty) return false
      return true
    }

    /**
     * The same fold as the outer class: the unknown-bytes hash, then times 37 plus each field's
     * hash, with 0 for null.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (personalization_discounts?.hashCode() ?: 0)
        result = result * 37 + (share_appusage_3rdparty?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (personalization_discounts != null)
          result += """personalization_discounts=$personalization_discounts"""
      if (share_appusage_3rdparty != null)
          result += """share_appusage_3rdparty=$share_appusage_3rdparty"""
      return result.joinToString(prefix = "Privacy{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<Privacy, Builder>() {
      @JvmField
      public var personalization_discounts: Boolean? = null

      @JvmField
      public var share_appusage_3rdparty: Boolean? = null

      public override fun build(): Privacy = Privacy(personalization_discounts,
          share_appusage_3rdparty, buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Privacy> = object : ProtoAdapter<Privacy>(
        FieldEncoding.LENGTH_DELIMITED, 
        Privacy::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.DataSharingPreferences.Privacy", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must agree with encode. A present flag costs one key byte and one value byte, so
        // both set with no unknown bytes gives 4, and a null flag adds 0.
        public override fun encodedSize(value: Privacy): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.personalization_discounts)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.share_appusage_3rdparty)
          return size
        }

        // Known fields go first in tag order and unknown bytes follow, so re-encoding a decoded
        // message can move unknown tags after the known ones.
        public override fun encode(writer: ProtoWriter, value: Privacy) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.personalization_discounts)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.share_appusage_3rdparty)
          writer.writeBytes(value.unknownFields)
        }

        // If a tag appears more than once, the later value overwrites the earlier one. Tags other
        // than 1 and 2 are collected by forEachTag and become the unknownFields of the result.
        public override fun decode(reader: ProtoReader): Privacy {
          var personalization_discounts: Boolean? = null
          var share_appusage_3rdparty: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> personalization_discounts = ProtoAdapter.BOOL.decode(reader)
              2 -> share_appusage_3rdparty = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Privacy(
            personalization_discounts = personalization_discounts,
            share_appusage_3rdparty = share_appusage_3rdparty,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped; both flags are kept as they are.
        public override fun redact(value: Privacy): Privacy = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DataSharingPreferences> = object :
        ProtoAdapter<DataSharingPreferences>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataSharingPreferences::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DataSharingPreferences", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null privacy adds nothing. Otherwise the nested size is prefixed with its tag and
      // length, which encodedSizeWithTag works out through Privacy.ADAPTER.
      public override fun encodedSize(value: DataSharingPreferences): Int {
        var size = value.unknownFields.size
        size += Privacy.ADAPTER.encodedSizeWithTag(1, value.privacy)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: DataSharingPreferences) {
        Privacy.ADAPTER.encodeWithTag(writer, 1, value.privacy)
        writer.writeBytes(value.unknownFields)
      }

      // Each occurrence of tag 1 is decoded on its own, and the last one replaces any earlier
      // Privacy rather than being merged with it.
      public override fun decode(reader: ProtoReader): DataSharingPreferences {
        var privacy: Privacy? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> privacy = Privacy.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DataSharingPreferences(
          privacy = privacy,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: the nested Privacy loses its own unknown bytes, and this message loses
      // its unknown bytes as well.
      public override fun redact(value: DataSharingPreferences): DataSharingPreferences =
          value.copy(
        privacy = value.privacy?.let(Privacy.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0
  }
}
