/*
 * Holds four optional scan-depth settings as an immutable protobuf message encoded through Wire:
 * one each for the gateway, self, other and whole-network targets. Values come from the
 * constructor, from copy, or from a Builder obtained through newBuilder and finished with build,
 * and all three carry the same four fields plus the unknown-field bytes. The companion ADAPTER
 * reads and writes fields 1 to 4 with the HnsScanDepth adapter. It keeps any tag or enum number it
 * does not recognize as unknown bytes and appends them after the known fields, so such data
 * survives a decode and re-encode.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import java.io.IOException

import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Message holds settings for scan depth.
 */
public class ScanDepth(
  gateway: HnsScanDepth? = null,
  self: HnsScanDepth? = null,
  others: HnsScanDepth? = null,
  netenv: HnsScanDepth? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanDepth, ScanDepth.Builder>(ADAPTER, unknownFields) {
  /**
   * Targets scan depth limited to gateway devices
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.hns.HnsScanDepth#ADAPTER"
  )
  @JvmField
  public val gateway: HnsScanDepth? = gateway

  /**
   * Targets scan depth limited to "self" device
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.hns.HnsScanDepth#ADAPTER"
  )
  @JvmField
  public val self: HnsScanDepth? = self

  /**
   * Targets scan depth limited to "other" devices (devices that are not gateway nor "self")
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.hns.HnsScanDepth#ADAPTER"
  )
  @JvmField
  public val others: HnsScanDepth? = others

  /**
   * Targets scan depth of the entire current network environment
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.hns.HnsScanDepth#ADAPTER"
  )
  @JvmField
  public val netenv: HnsScanDepth? = netenv

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so later changes to the Builder
   * never touch this instance; build then yields a new message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.gateway = gateway
    builder.self = self
    builder.others = others
    builder.netenv = netenv
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScanDepth) return false
    // Unknown fields count for equality: two messages with the same four settings but different
    // unrecognized bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (gateway != other.gateway) return false
    if (self != other.self) return false
    if (others != other.others) return false
    if (netenv != other.netenv) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 recomputes it on every call and still returns the right
    // value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. If the
      // unknown bytes hash to h, the result goes h, then h*37 plus the gateway hash, then that
      // times 37 plus the self hash, and so on.
      result = result * 37 + (gateway?.hashCode() ?: 0)
      result = result * 37 + (self?.hashCode() ?: 0)
      result = result * 37 + (others?.hashCode() ?: 0)
      result = result * 37 + (netenv?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, so a message with just self set prints as ScanDepth{self=...}
    // and an all-null one as ScanDepth{}; unknown fields are never printed.
    if (gateway != null) result += """gateway=$gateway"""
    if (self != null) result += """self=$self"""
    if (others != null) result += """others=$others"""
    if (netenv != null) result += """netenv=$netenv"""
    return result.joinToString(prefix = "ScanDepth{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, while passing null explicitly clears that
   * field in the new message.
   */
  public fun copy(
    gateway: HnsScanDepth? = this.gateway,
    self: HnsScanDepth? = this.self,
    others: HnsScanDepth? = this.others,
    netenv: HnsScanDepth? = this.netenv,
    unknownFields: ByteString = this.unknownFields
  ): ScanDepth = ScanDepth(gateway, self, others, netenv, unknownFields)

  /**
   * Mutable staging area whose fields start null and can be set in any order before build is
   * called.
   */
  public class Builder : Message.Builder<ScanDepth, Builder>() {
    @JvmField
    public var gateway: HnsScanDepth? = null

    @JvmField
    public var self: HnsScanDepth? = null

    @JvmField
    public var others: HnsScanDepth? = null

    @JvmField
    public var netenv: HnsScanDepth? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those copied
    // in by newBuilder.
    override fun build(): ScanDepth = ScanDepth(
      gateway = gateway,
      self = self,
      others = others,
      netenv = netenv,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ScanDepth> = object : ProtoAdapter<ScanDepth>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScanDepth::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.ScanDepth", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the number of bytes encode writes: the unknown bytes plus each tagged field,
      // with a null field adding nothing.
      override fun encodedSize(value: ScanDepth): Int {
        var size = value.unknownFields.size
        size += HnsScanDepth.ADAPTER.encodedSizeWithTag(1, value.gateway)
        size += HnsScanDepth.ADAPTER.encodedSizeWithTag(2, value.self)
        size += HnsScanDepth.ADAPTER.encodedSizeWithTag(3, value.others)
        size += HnsScanDepth.ADAPTER.encodedSizeWithTag(4, value.netenv)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ScanDepth) {
        HnsScanDepth.ADAPTER.encodeWithTag(writer, 1, value.gateway)
        HnsScanDepth.ADAPTER.encodeWithTag(writer, 2, value.self)
        HnsScanDepth.ADAPTER.encodeWithTag(writer, 3, value.others)
        HnsScanDepth.ADAPTER.encodeWithTag(writer, 4, value.netenv)
        // Unknown bytes go last, after fields 1 to 4, in the order they were collected.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ScanDepth {
        var gateway: HnsScanDepth? = null
        var self: HnsScanDepth? = null
        var others: HnsScanDepth? = null
        var netenv: HnsScanDepth? = null
        // forEachTag runs the block once per field on the wire and returns the unknown fields
        // collected along the way; a repeated tag overwrites the earlier value, so the last one
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that HnsScanDepth does not know leaves this field null. The number is
            // kept as a varint unknown field under the same tag, so re-encoding writes it back
            // unchanged.
            1 -> try {
              gateway = HnsScanDepth.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              self = HnsScanDepth.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              others = HnsScanDepth.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              netenv = HnsScanDepth.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ScanDepth(
          gateway = gateway,
          self = self,
          others = others,
          netenv = netenv,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and the four settings are kept as they are.
      override fun redact(value: ScanDepth): ScanDepth = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
