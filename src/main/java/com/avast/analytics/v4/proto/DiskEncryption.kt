/*
 * Holds a proto2 message with a repeated list of BitLocker entries, each carrying an optional
 * volume string, two optional int32 values and an optional boolean, plus Wire adapters that size,
 * encode, decode and redact them. On decoding, ADAPTER.decode gathers every tag-1 record by
 * handing it to BitLocker.ADAPTER.decode, and the results feed the constructors. Encoding reverses
 * that path, writing known fields in tag order and then the preserved unknown bytes. Builders let
 * callers change a copy through newBuilder and build, and equals and hashCode also cover
 * unknownFields.
 */
package com.avast.analytics.v4.proto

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
import kotlin.jvm.JvmField
import okio.ByteString

class DiskEncryption(
  bitlocker: List<BitLocker> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DiskEncryption, DiskEncryption.Builder>(ADAPTER, unknownFields) {
  /**
   * Each list element is written as its own tag-1 length-delimited record, so an empty list puts
   * nothing on the wire.
   */
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DiskEncryption${'$'}BitLocker#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @kotlin.jvm.JvmField
  val bitlocker: List<BitLocker> = immutableCopyOf("bitlocker", bitlocker)

  /**
   * The builder receives the same immutable list reference, so assigning a new list in the builder
   * never alters this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.bitlocker = bitlocker
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(bitlocker: List<BitLocker> = this.bitlocker, unknownFields: ByteString =
      this.unknownFields): DiskEncryption = DiskEncryption(bitlocker, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiskEncryption) return false
    // Unknown fields take part in equality, so two messages that differ only in unrecognised tags
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (bitlocker != other.bitlocker) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not yet computed; a result that happens
    // to be 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + bitlocker.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no entries prints as DiskEncryption{}.
    if (bitlocker.isNotEmpty()) result += """bitlocker=$bitlocker"""
    return result.joinToString(prefix = "DiskEncryption{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DiskEncryption, Builder>() {
    @JvmField
    var bitlocker: List<BitLocker> = emptyList()

    /**
     * buildUnknownFields returns the bytes collected through addUnknownFields, for example those
     * copied in by newBuilder.
     */
    override fun build(): DiskEncryption = DiskEncryption(
      bitlocker = bitlocker,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Every field is nullable, and null means absent: the adapter neither writes it nor counts it in
   * the size.
   */
  class BitLocker(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @kotlin.jvm.JvmField
    val volume: String? = null,
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @kotlin.jvm.JvmField
    val protection: Int? = null,
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @kotlin.jvm.JvmField
    val status: Int? = null,
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @kotlin.jvm.JvmField
    val boot_volume: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<BitLocker, BitLocker.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.volume = volume
      builder.protection = protection
      builder.status = status
      // The builder names this field bootVolume while the message names it boot_volume; build maps
      // it back.
      builder.bootVolume = boot_volume
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      volume: String? = this.volume,
      protection: Int? = this.protection,
      status: Int? = this.status,
      boot_volume: Boolean? = this.boot_volume,
      unknownFields: ByteString = this.unknownFields
    ): BitLocker = BitLocker(volume, protection, status, boot_volume, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BitLocker) return false
      if (unknownFields != other.unknownFields) return false
      if (volume != other.volume) return false
      if (protection != other.protection) return false
      if (status != other.status) return false
      if (boot_volume != other.boot_volume) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Null fields add 0 to the hash, so a null volume and an empty-string volume still hash
        // differently because "".hashCode() is also 0 only by chance of the formula; they are
        // compared separately in equals.
        result = result * 37 + (volume?.hashCode() ?: 0)
        result = result * 37 + (protection?.hashCode() ?: 0)
        result = result * 37 + (status?.hashCode() ?: 0)
        result = result * 37 + (boot_volume?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The volume text is passed through sanitize before it is printed; the numeric and boolean
      // fields print as they are.
      if (volume != null) result += """volume=${sanitize(volume)}"""
      if (protection != null) result += """protection=$protection"""
      if (status != null) result += """status=$status"""
      if (boot_volume != null) result += """boot_volume=$boot_volume"""
      return result.joinToString(prefix = "BitLocker{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<BitLocker, Builder>() {
      @JvmField
      var volume: String? = null

      @JvmField
      var protection: Int? = null

      @JvmField
      var status: Int? = null

      @JvmField
      var bootVolume: Boolean? = null

      override fun build(): BitLocker = BitLocker(
        volume = volume,
        protection = protection,
        status = status,
        boot_volume = bootVolume,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BitLocker> = object : ProtoAdapter<BitLocker>(
        FieldEncoding.LENGTH_DELIMITED, 
        BitLocker::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.DiskEncryption.BitLocker", 
        PROTO_2, 
        null
      ) {
        // encodedSizeWithTag gives 0 for a null value, so only present fields add bytes; this
        // total must match what encode writes, because the outer length prefix depends on it.
        override fun encodedSize(value: BitLocker): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.volume)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.protection)
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.status)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.boot_volume)
          return size
        }

        override fun encode(writer: ProtoWriter, value: BitLocker) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.volume)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.protection)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.boot_volume)
          // Unknown bytes are appended after the known fields, so re-encoding a decoded message
          // keeps unrecognised tags but may place them after known ones.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): BitLocker {
          var volume: String? = null
          var protection: Int? = null
          var status: Int? = null
          var bootVolume: Boolean? = null
          // forEachTag reads tags until the message ends and returns the unknown fields captured
          // by readUnknownField; if a tag appears twice, the later value overwrites the earlier
          // one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> volume = ProtoAdapter.STRING.decode(reader)
              2 -> protection = ProtoAdapter.INT32.decode(reader)
              3 -> status = ProtoAdapter.INT32.decode(reader)
              4 -> bootVolume = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BitLocker(
            volume = volume,
            protection = protection,
            status = status,
            boot_volume = bootVolume,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops unknownFields; volume, protection, status and boot_volume stay
        // unchanged.
        override fun redact(value: BitLocker): BitLocker = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DiskEncryption> = object : ProtoAdapter<DiskEncryption>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiskEncryption::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DiskEncryption", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DiskEncryption): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element with its tag and its length prefix and adds them up; for
        // example, two entries produce two tag-1 records.
        size += BitLocker.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bitlocker)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DiskEncryption) {
        BitLocker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bitlocker)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DiskEncryption {
        // Each tag-1 occurrence is decoded on its own and appended, which keeps wire order; the
        // constructor then copies this list into an immutable one.
        val bitlocker = mutableListOf<BitLocker>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> bitlocker.add(BitLocker.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DiskEncryption(
          bitlocker = bitlocker,
          unknownFields = unknownFields
        )
      }

      // Redaction runs BitLocker.ADAPTER.redact on each element as well as clearing this message's
      // own unknown fields.
      override fun redact(value: DiskEncryption): DiskEncryption = value.copy(
        bitlocker = value.bitlocker.redactElements(BitLocker.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
