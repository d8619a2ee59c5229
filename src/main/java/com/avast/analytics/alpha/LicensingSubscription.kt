/*
 * Holds a licensing subscription as an immutable proto2 message on the Wire library. It has a
 * string id, a list of wallet key strings, an int version, and two longs named created and
 * lastModified. Builder collects values and build() creates the message, ADAPTER reads and writes
 * the wire form, and newBuilder and copy start from an existing instance. Bytes for tags not known
 * here, including tag 3, which no field uses, are kept in unknownFields and written back after the
 * known fields.
 */
package com.avast.analytics.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * walletKeys is a plain constructor parameter rather than a property because the stored list is
 * built from a copy of it.
 */
class LicensingSubscription(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val id: String? = null,
    walletKeys: List<String> = emptyList(),
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val version: Int? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val created: Long? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val lastModified: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensingSubscription, LicensingSubscription.Builder>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf copies the given list into a read-only one. Later changes to the list passed
   * in, such as the decoder's mutable list, therefore cannot alter this message.
   */
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val walletKeys: List<String> = immutableCopyOf("walletKeys", walletKeys)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    // Sharing the list is harmless because it is read-only; to change the keys, the builder must
    // be given a new list.
    builder.walletKeys = walletKeys
    builder.version = version
    builder.created = created
    builder.lastModified = lastModified
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicensingSubscription) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    // List equality depends on order and counts duplicates, so ["a", "b"] and ["b", "a"] are not
    // equal.
    if (walletKeys != other.walletKeys) return false
    if (version != other.version) return false
    if (created != other.created) return false
    if (lastModified != other.lastModified) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value uses 0 for not yet computed. Each field multiplies the running hash by 37
    // before adding its own hash, and the list always contributes its hash, which is non-null even
    // when the list is empty.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + walletKeys.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      result = result * 37 + (lastModified?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    // An empty list is left out just like a null field. The id and the key list go through
    // sanitize, while the numbers print as they are.
    if (walletKeys.isNotEmpty()) result += """walletKeys=${sanitize(walletKeys)}"""
    if (version != null) result += """version=$version"""
    if (created != null) result += """created=$created"""
    if (lastModified != null) result += """lastModified=$lastModified"""
    return result.joinToString(prefix = "LicensingSubscription{", separator = ", ", postfix = "}")
  }

  /**
   * This goes through the constructor, so any walletKeys list passed here is copied again.
   */
  fun copy(
    id: String? = this.id,
    walletKeys: List<String> = this.walletKeys,
    version: Int? = this.version,
    created: Long? = this.created,
    lastModified: Long? = this.lastModified,
    unknownFields: ByteString = this.unknownFields
  ): LicensingSubscription = LicensingSubscription(id, walletKeys, version, created, lastModified,
      unknownFields)

  class Builder : Message.Builder<LicensingSubscription, Builder>() {
    @JvmField
    var id: String? = null

    // This starts empty rather than null, and build() copies whatever list is assigned here.
    @JvmField
    var walletKeys: List<String> = emptyList()

    @JvmField
    var version: Int? = null

    @JvmField
    var created: Long? = null

    @JvmField
    var lastModified: Long? = null

    override fun build(): LicensingSubscription = LicensingSubscription(
      id = id,
      walletKeys = walletKeys,
      version = version,
      created = created,
      lastModified = lastModified,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicensingSubscription> = object : ProtoAdapter<LicensingSubscription>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicensingSubscription::class, 
      "type.googleapis.com/com.avast.analytics.alpha.LicensingSubscription", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: LicensingSubscription): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // Repeated strings are not packed: each key is its own tag-2 record, so keys ["ab", "c"]
        // add 4 + 3 = 7 bytes. INT32 is a varint, so version 5 adds 2 bytes, while -1 adds 11
        // because negatives are sign-extended to ten bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.walletKeys)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.version)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.created)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.lastModified)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LicensingSubscription) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.walletKeys)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.version)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.created)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.lastModified)
        // Unknown bytes come last, after every known field, exactly as they were retained.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LicensingSubscription {
        var id: String? = null
        // Every tag-2 record is appended in arrival order, duplicates included; the constructor
        // then makes the read-only copy.
        val walletKeys = mutableListOf<String>()
        var version: Int? = null
        var created: Long? = null
        var lastModified: Long? = null
        val token = reader.beginMessage()
        while (true) {
          // Tag -1 ends this message. A repeated singular tag keeps its last value, and any other
          // tag, 3 included, goes to unknownFields.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> walletKeys.add(ProtoAdapter.STRING.decode(reader))
            4 -> version = ProtoAdapter.INT32.decode(reader)
            5 -> created = ProtoAdapter.INT64.decode(reader)
            6 -> lastModified = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LicensingSubscription(
          id = id,
          walletKeys = walletKeys,
          version = version,
          created = created,
          lastModified = lastModified,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the unknown bytes are dropped; the id, keys, version and both longs are kept.
      override fun redact(value: LicensingSubscription): LicensingSubscription = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
