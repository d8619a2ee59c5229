/*
 * Models a proto2 message in Wire style: a Signature holds an optional name and a repeated list of
 * SignatureData key/data string pairs. Each class pairs an immutable value type, a mutable Builder
 * and a companion ProtoAdapter. Bytes enter through ADAPTER.decode, which feeds the constructors,
 * and leave through encode, whose sizes come from encodedSize. newBuilder and build round-trip the
 * values together with any unknown fields, so re-encoding keeps tags this code does not read.
 * Equality and hashing include those unknown fields, and the hash is cached in the base Message.
 */
package com.avast.analytics.payload.dyna_light

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * The sigData argument is not stored directly. The property below passes it through
 * immutableCopyOf, labelled with the field name.
 */
class Signature(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  sigData: List<SignatureData> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Signature, Signature.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.dyna_light.Signature${'$'}SignatureData#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val sigData: List<SignatureData> = immutableCopyOf("sigData", sigData)

  /**
   * The Builder gets the same list reference. Builder code replaces its sigData list rather than
   * editing it.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.sigData = sigData
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any omitted argument defaults to the current value. The result goes through the constructor,
   * so sigData is passed through immutableCopyOf again.
   */
  fun copy(
    name: String? = this.name,
    sigData: List<SignatureData> = this.sigData,
    unknownFields: ByteString = this.unknownFields
  ): Signature = Signature(name, sigData, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Signature) return false
    // Two messages with the same name and sigData but different unknown bytes compare as unequal.
    // This matches hashCode, which also mixes in unknownFields.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (sigData != other.sigData) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored value of 0 means the hash has not been computed yet. If the computed hash itself is
    // 0, it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null name contributes 0. For example, with unknown fields hashing to h and a null name,
      // the result at this step is h * 37.
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + sigData.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null or empty fields are left out. A message with only a name prints as Signature{name=...},
    // and an empty message prints as Signature{}.
    if (name != null) result += """name=${sanitize(name)}"""
    if (sigData.isNotEmpty()) result += """sigData=$sigData"""
    return result.joinToString(prefix = "Signature{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Signature, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var sigData: List<SignatureData> = emptyList()

    /**
     * buildUnknownFields gathers whatever was added through addUnknownFields, including the bytes
     * copied in by newBuilder.
     */
    override fun build(): Signature = Signature(
      name = name,
      sigData = sigData,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Schema field 2 is declared as "data". It is exposed here as the property data_, while the
   * nested Builder names it data.
   */
  class SignatureData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val key: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      declaredName = "data"
    )
    @JvmField
    val data_: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SignatureData, SignatureData.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.key = key
      // The builder's data field carries data_, and build maps it back.
      builder.data = data_
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      key: String? = this.key,
      data_: String? = this.data_,
      unknownFields: ByteString = this.unknownFields
    ): SignatureData = SignatureData(key, data_, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SignatureData) return false
      if (unknownFields != other.unknownFields) return false
      if (key != other.key) return false
      if (data_ != other.data_) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (key?.hashCode() ?: 0)
        result = result * 37 + (data_?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (key != null) result += """key=${sanitize(key)}"""
      if (data_ != null) result += """data_=${sanitize(data_)}"""
      return result.joinToString(prefix = "SignatureData{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SignatureData, Builder>() {
      @JvmField
      var key: String? = null

      @JvmField
      var data: String? = null

      override fun build(): SignatureData = SignatureData(
        key = key,
        data_ = data,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SignatureData> = object : ProtoAdapter<SignatureData>(
        FieldEncoding.LENGTH_DELIMITED, 
        SignatureData::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Signature.SignatureData", 
        Syntax.PROTO_2, 
        null
      ) {
        // encodedSizeWithTag returns 0 for a null value, so a message with both fields null and no
        // unknown fields has size 0.
        override fun encodedSize(value: SignatureData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: SignatureData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_)
          // Unknown fields are written after the known tags, as the raw bytes kept from decoding.
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): SignatureData {
          var key: String? = null
          var data_: String? = null
          // forEachTag reads tags until the end of this message and returns the bytes collected by
          // readUnknownField for unrecognised tags.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> key = ProtoAdapter.STRING.decode(reader)
              // If a tag appears more than once, each decode overwrites the variable, so the last
              // value wins.
              2 -> data_ = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SignatureData(
            key = key,
            data_ = data_,
            unknownFields = unknownFields
          )
        }

        // Neither string field is marked redacted, so redaction only drops the unknown fields.
        override fun redact(value: SignatureData): SignatureData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Signature> = object : ProtoAdapter<Signature>(
      FieldEncoding.LENGTH_DELIMITED, 
      Signature::class, 
      "type.googleapis.com/com.avast.analytics.payload.dyna_light.Signature", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Signature): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // asRepeated sizes each element as its own tag-2 entry with a length prefix. An empty list
        // adds 0 bytes.
        size += SignatureData.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sigData)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Signature) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        // Elements are written in list order, one tag-2 record each, which is the order decode
        // appends them back.
        SignatureData.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sigData)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Signature {
        var name: String? = null
        // Each occurrence of tag 2 appends to this mutable list, keeping wire order. The
        // constructor then passes the list through immutableCopyOf.
        val sigData = mutableListOf<SignatureData>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 record is decoded as a separate nested SignatureData message.
            2 -> sigData.add(SignatureData.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Signature(
          name = name,
          sigData = sigData,
          unknownFields = unknownFields
        )
      }

      // redactElements applies SignatureData redaction to every element, which strips each
      // element's unknown fields as well as this message's own.
      override fun redact(value: Signature): Signature = value.copy(
        sigData = value.sigData.redactElements(SignatureData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
