/*
 * Holds three repeated lists of named parameters, one each for 64-bit integers, strings and
 * booleans, and reads and writes them as proto2 messages with Wire. Each nested pair type and the
 * outer type follow the same pattern: an immutable value class, a mutable Builder, and a companion
 * ProtoAdapter whose encodedSize and encode walk the same fields in the same tag order. Each
 * adapter's decode rebuilds its value through the class constructor. Fields the adapter does not
 * recognise are kept as raw unknownFields bytes. Those bytes travel through copy, newBuilder and
 * equality, and encode writes them back after the known fields.
 */
package com.avast.analytics.payload.ipm

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Instances never change after construction. To change a list, make a new instance with copy or
 * the Builder; both go back through this constructor.
 */
@Suppress("NAME_SHADOWING")
class GenericParamStructure(
  long_values: List<KeyLongValue> = emptyList(),
  string_values: List<KeyStringValue> = emptyList(),
  bool_values: List<KeyBoolValue> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GenericParamStructure, GenericParamStructure.Builder>(ADAPTER, unknownFields) {
  /**
   * With the REPEATED label, each list element is written as its own length-delimited field with
   * key 1. Decode appends elements in arrival order, so list order survives a round trip.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.ipm.GenericParamStructure${'$'}KeyLongValue#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The property holds what immutableCopyOf returns, not the argument itself. This keeps the
   * mutable lists handed over by the Builder or by decode from being exposed here.
   */
  @JvmField
  val long_values: List<KeyLongValue> = immutableCopyOf("long_values", long_values)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.ipm.GenericParamStructure${'$'}KeyStringValue#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val string_values: List<KeyStringValue> = immutableCopyOf("string_values", string_values)

  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.ipm.GenericParamStructure${'$'}KeyBoolValue#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val bool_values: List<KeyBoolValue> = immutableCopyOf("bool_values", bool_values)

  /**
   * Hidden from Kotlin callers, who are expected to use copy instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The Builder receives the same list references. Its build passes them back through the
    // constructor, so the result again holds immutableCopyOf results.
    builder.longValues = this.long_values
    builder.stringValues = this.string_values
    builder.boolValues = this.bool_values
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenericParamStructure) return false
    // Unknown fields are compared first. Two messages with equal lists but different unrecognised
    // bytes are therefore unequal.
    if (unknownFields != other.unknownFields) return false
    // List equality is positional, so the same pairs in a different order do not match.
    if (long_values != other.long_values) return false
    if (string_values != other.string_values) return false
    if (bool_values != other.bool_values) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, and 0 means it has not been
    // computed yet. A message whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 in Int arithmetic, which wraps silently on overflow. For
      // example, unknown-field hash 1 and list hash 2 give 1*37+2 = 39 before the next list is
      // folded in.
      result = result * 37 + long_values.hashCode()
      result = result * 37 + string_values.hashCode()
      result = result * 37 + bool_values.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out, so a message with all three lists empty prints as
    // GenericParamStructure{}.
    if (long_values.isNotEmpty()) result += """long_values=$long_values"""
    if (string_values.isNotEmpty()) result += """string_values=$string_values"""
    if (bool_values.isNotEmpty()) result += """bool_values=$bool_values"""
    return result.joinToString(prefix = "GenericParamStructure{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value. Passing a new list still goes through the
   * constructor.
   */
  fun copy(
    long_values: List<KeyLongValue> = this.long_values,
    string_values: List<KeyStringValue> = this.string_values,
    bool_values: List<KeyBoolValue> = this.bool_values,
    unknownFields: ByteString = this.unknownFields
  ): GenericParamStructure = GenericParamStructure(long_values, string_values, bool_values, unknownFields)

  /**
   * A named 64-bit integer: name is tag 1 and value is tag 2. Both are optional and stay null when
   * absent from the input.
   */
  class KeyLongValue(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val value: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<KeyLongValue, KeyLongValue.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    // Hidden from Kotlin like the outer newBuilder. It copies both fields and the unknown bytes
    // into a fresh Builder.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = this.name
      builder.value = this.value
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is KeyLongValue) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Null fields contribute 0. A null name and a name whose hash is 0 therefore hash alike,
        // but equals still tells them apart.
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (value?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only the string goes through sanitize; the numeric value is printed as is.
      if (name != null) result += """name=${sanitize(name)}"""
      if (value != null) result += """value=$value"""
      return result.joinToString(prefix = "KeyLongValue{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String? = this.name,
      value: Long? = this.value,
      unknownFields: ByteString = this.unknownFields
    ): KeyLongValue = KeyLongValue(name, value, unknownFields)

    class Builder : Message.Builder<KeyLongValue, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var value: Long? = null

      // The result carries whatever unknown bytes were added to the Builder through
      // addUnknownFields.
      override fun build(): KeyLongValue = KeyLongValue(name, value,
          buildUnknownFields())
    }

    companion object {
      /**
       * LENGTH_DELIMITED because each instance travels as an embedded message inside the outer
       * list. The string argument is the type URL the adapter reports for this message.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<KeyLongValue> = object : ProtoAdapter<KeyLongValue>(
        FieldEncoding.LENGTH_DELIMITED, 
        KeyLongValue::class, 
        "type.googleapis.com/com.avast.analytics.payload.ipm.GenericParamStructure.KeyLongValue", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(value: KeyLongValue): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          // INT64 writes negative numbers as 10-byte varints. A value of -1 costs 1 key byte plus
          // 10, which is 11 bytes, while 1 costs only 2 bytes. A null value adds 0.
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.value)
          return size
        }

        override fun encode(writer: ProtoWriter, value: KeyLongValue) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.value)
          // Known fields are written in tag order, then the unknown bytes verbatim. encodedSize
          // sums exactly these parts, so the length prefix the parent writes stays correct.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): KeyLongValue {
          var name: String? = null
          var value: Long? = null
          // forEachTag runs the lambda once per field and returns the bytes gathered by
          // readUnknownField. If tag 1 or 2 occurs more than once, each assignment overwrites the
          // last, so the final occurrence wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> value = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return KeyLongValue(
            name = name,
            value = value,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops unknown fields. The name and value are kept because neither field
        // is marked as redacted.
        override fun redact(value: KeyLongValue): KeyLongValue = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for Java serialization of the message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A named string value: name is tag 1 and value is tag 2. Both are optional and null when
   * absent.
   */
  class KeyStringValue(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val value: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<KeyStringValue, KeyStringValue.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = this.name
      builder.value = this.value
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is KeyStringValue) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (value?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      // Both strings go through sanitize, unlike the numeric and boolean pair types.
      if (value != null) result += """value=${sanitize(value)}"""
      return result.joinToString(prefix = "KeyStringValue{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String? = this.name,
      value: String? = this.value,
      unknownFields: ByteString = this.unknownFields
    ): KeyStringValue = KeyStringValue(name, value, unknownFields)

    class Builder : Message.Builder<KeyStringValue, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var value: String? = null

      override fun build(): KeyStringValue = KeyStringValue(name, value,
          buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<KeyStringValue> = object : ProtoAdapter<KeyStringValue>(
        FieldEncoding.LENGTH_DELIMITED, 
        KeyStringValue::class, 
        "type.googleapis.com/com.avast.analytics.payload.ipm.GenericParamStructure.KeyStringValue", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(value: KeyStringValue): Int {
          var size = value.unknownFields.size
          // An empty string is non-null and is still written. For example, name "k" with value ""
          // costs 3 + 2 = 5 bytes, whereas a null value would add nothing.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          return size
        }

        override fun encode(writer: ProtoWriter, value: KeyStringValue) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): KeyStringValue {
          var name: String? = null
          var value: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              // A second tag 2 replaces the earlier string rather than concatenating with it.
              2 -> value = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return KeyStringValue(
            name = name,
            value = value,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are cleared; both strings pass through unchanged.
        override fun redact(value: KeyStringValue): KeyStringValue = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A named boolean: name is tag 1 and value is tag 2. Both are optional and null when absent.
   */
  class KeyBoolValue(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val value: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<KeyBoolValue, KeyBoolValue.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = this.name
      builder.value = this.value
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is KeyBoolValue) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (value?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      // The boolean is printed directly, without sanitize.
      if (value != null) result += """value=$value"""
      return result.joinToString(prefix = "KeyBoolValue{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String? = this.name,
      value: Boolean? = this.value,
      unknownFields: ByteString = this.unknownFields
    ): KeyBoolValue = KeyBoolValue(name, value, unknownFields)

    class Builder : Message.Builder<KeyBoolValue, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var value: Boolean? = null

      override fun build(): KeyBoolValue = KeyBoolValue(name, value,
          buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<KeyBoolValue> = object : ProtoAdapter<KeyBoolValue>(
        FieldEncoding.LENGTH_DELIMITED, 
        KeyBoolValue::class, 
        "type.googleapis.com/com.avast.analytics.payload.ipm.GenericParamStructure.KeyBoolValue", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(value: KeyBoolValue): Int {
          var size = value.unknownFields.size
          // For example, name "a" with value true costs 3 bytes for tag 1 (key, length, one
          // character) plus 2 bytes for tag 2 (key and varint), so 5 in total.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.value)
          return size
        }

        override fun encode(writer: ProtoWriter, value: KeyBoolValue) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): KeyBoolValue {
          var name: String? = null
          var value: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              // A later tag 2 overwrites an earlier one, so the last boolean read is kept.
              2 -> value = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return KeyBoolValue(
            name = name,
            value = value,
            unknownFields = unknownFields
          )
        }

        // Drops unknown fields and keeps name and value.
        override fun redact(value: KeyBoolValue): KeyBoolValue = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Lists default to empty and are replaced wholesale by assignment. The Builder offers no
   * per-element add.
   */
  class Builder : Message.Builder<GenericParamStructure, Builder>() {
    @JvmField
    var longValues: List<KeyLongValue> = emptyList()

    @JvmField
    var stringValues: List<KeyStringValue> = emptyList()

    @JvmField
    var boolValues: List<KeyBoolValue> = emptyList()

    /**
     * Passes the assigned lists to the constructor, which stores immutableCopyOf results.
     */
    override fun build(): GenericParamStructure = GenericParamStructure(longValues, stringValues,
        boolValues, buildUnknownFields())
  }

  companion object {
    /**
     * The top-level adapter delegates each list element to the matching nested ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GenericParamStructure> = object : ProtoAdapter<GenericParamStructure>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenericParamStructure::class, 
      "type.googleapis.com/com.avast.analytics.payload.ipm.GenericParamStructure", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(value: GenericParamStructure): Int {
        var size = value.unknownFields.size
        // asRepeated charges each element its own key and length prefix. A 5-byte KeyBoolValue
        // costs 1 + 1 + 5 = 7 bytes in the parent, and an empty list adds nothing.
        size += KeyLongValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.long_values)
        size += KeyStringValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.string_values)
        size += KeyBoolValue.ADAPTER.asRepeated().encodedSizeWithTag(3, value.bool_values)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GenericParamStructure) {
        // All integer pairs are written before all string pairs, then all boolean pairs. Decode
        // does not rely on this order.
        KeyLongValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.long_values)
        KeyStringValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.string_values)
        KeyBoolValue.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.bool_values)
        // Unrecognised top-level bytes are appended last, after the three lists.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GenericParamStructure {
        val long_values = mutableListOf<KeyLongValue>()
        val string_values = mutableListOf<KeyStringValue>()
        val bool_values = mutableListOf<KeyBoolValue>()
        // Each tag occurrence decodes one nested message and appends it. Elements that arrive
        // interleaved on the wire end up grouped by kind, each group keeping its own relative
        // order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> long_values.add(KeyLongValue.ADAPTER.decode(reader))
            2 -> string_values.add(KeyStringValue.ADAPTER.decode(reader))
            3 -> bool_values.add(KeyBoolValue.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The local mutable lists go to the constructor, which stores immutableCopyOf results
        // rather than these lists.
        return GenericParamStructure(
          long_values = long_values,
          string_values = string_values,
          bool_values = bool_values,
          unknownFields = unknownFields
        )
      }

      // redactElements runs each nested adapter's redact on every element, stripping nested
      // unknown fields. The top-level unknown fields are then cleared as well.
      override fun redact(value: GenericParamStructure): GenericParamStructure = value.copy(
        long_values = value.long_values.redactElements(KeyLongValue.ADAPTER),
        string_values = value.string_values.redactElements(KeyStringValue.ADAPTER),
        bool_values = value.bool_values.redactElements(KeyBoolValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for Java serialization of the outer message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
