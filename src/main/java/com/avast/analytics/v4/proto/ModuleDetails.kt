/*
 * Defines an immutable proto2 message with an optional nested application module under tag 1 and
 * an optional string under tag 6, along with the Wire adapter that sizes, writes and reads it.
 * Instances come from the constructor, Builder or copy. ADAPTER.decode fills the two known fields
 * and keeps every other tag, including 2 to 5, as raw unknownFields bytes, along with any
 * application-module number it cannot map. Those bytes take part in equality and hashing and are
 * written back after the known fields, so re-encoding preserves them.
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
import okio.ByteString

/**
 * Both fields default to null, meaning absent on the wire, and a null field is left out of
 * encoding and toString.
 */
class ModuleDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.ApplicationModule#ADAPTER"
  )
  @JvmField
  val application_module: ApplicationModule? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val morphing_skup: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ModuleDetails, ModuleDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries both fields and the unknown bytes into the builder, so an unchanged rebuild equals
   * this message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.application_module = application_module
    builder.morphing_skup = morphing_skup
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality also compares the raw unknown bytes, so messages with identical known fields but
   * different unrecognized tags are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModuleDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (application_module != other.application_module) return false
    if (morphing_skup != other.morphing_skup) return false
    return true
  }

  /**
   * Caches the hash in the inherited field, using 0 as the not-yet-computed mark; a null field
   * adds 0 after the multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (application_module?.hashCode() ?: 0)
      result = result * 37 + (morphing_skup?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * morphing_skup passes through sanitize, and unknown bytes are never printed, so an empty
   * message shows as ModuleDetails{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (application_module != null) result += """application_module=$application_module"""
    if (morphing_skup != null) result += """morphing_skup=${sanitize(morphing_skup)}"""
    return result.joinToString(prefix = "ModuleDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep their current values; redact uses this to replace only unknownFields.
   */
  public fun copy(
    application_module: ApplicationModule? = this.application_module,
    morphing_skup: String? = this.morphing_skup,
    unknownFields: ByteString = this.unknownFields
  ): ModuleDetails = ModuleDetails(application_module, morphing_skup, unknownFields)

  public class Builder : Message.Builder<ModuleDetails, Builder>() {
    @JvmField
    public var application_module: ApplicationModule? = null

    @JvmField
    public var morphing_skup: String? = null

    // buildUnknownFields folds in any bytes added to the builder, such as those copied by
    // newBuilder.
    public override fun build(): ModuleDetails = ModuleDetails(
      application_module,
      morphing_skup,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModuleDetails> = object : ProtoAdapter<ModuleDetails>(
        FieldEncoding.LENGTH_DELIMITED, 
        ModuleDetails::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.ModuleDetails", 
        Syntax.PROTO_2, 
        null
    ) {
      // Must match what encode writes, because the writer relies on this size for the length
      // prefix when the message is nested; null fields add 0.
      public override fun encodedSize(`value`: ModuleDetails): Int {
        var size = value.unknownFields.size
        size += ApplicationModule.ADAPTER.encodedSizeWithTag(1, value.application_module)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.morphing_skup)
        return size
      }

      // Writes tag 1 and then tag 6, skipping nulls, followed by the unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: ModuleDetails) {
        ApplicationModule.ADAPTER.encodeWithTag(writer, 1, value.application_module)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.morphing_skup)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ModuleDetails {
        var application_module: ApplicationModule? = null
        var morphing_skup: String? = null
        // Tags other than 1 and 6 are read as unknown fields; if a known tag repeats, its last
        // value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An application-module number the adapter cannot map throws
            // EnumConstantNotFoundException and is kept as a varint under tag 1, so the field
            // stays null and decoding continues.
            1 -> try {
              application_module = ApplicationModule.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> morphing_skup = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ModuleDetails(
          application_module = application_module,
          morphing_skup = morphing_skup,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes and keeps both known fields.
      public override fun redact(`value`: ModuleDetails): ModuleDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version ID for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
