/*
 * Defines a protocol-buffer message with an optional server environment, hostname and version,
 * converted to and from bytes by the companion ADAPTER. The decoder gathers fields per tag and
 * builds an immutable instance at the end, and the Builder or copy produce altered versions.
 * Unknown tags and out-of-range environment numbers survive as unknown-field bytes that encode
 * appends, so decoding and re-encoding loses nothing.
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class UrlinfoServerInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.clickstream.UrlinfoServerInfo${'$'}ServerEnvironment#ADAPTER"
  )
  @JvmField
  val environment: ServerEnvironment? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hostname: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlinfoServerInfo, UrlinfoServerInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Transfers all three fields and the preserved unknown bytes into a fresh Builder, so an
   * unchanged builder rebuilds an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.environment = environment
    builder.hostname = hostname
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    environment: ServerEnvironment? = this.environment,
    hostname: String? = this.hostname,
    version: String? = this.version,
    unknownFields: ByteString = this.unknownFields
  ): UrlinfoServerInfo = UrlinfoServerInfo(environment, hostname, version, unknownFields)

  /**
   * Preserved unknown bytes are compared first; differing bytes make messages unequal even when
   * every named field matches.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlinfoServerInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (environment != other.environment) return false
    if (hostname != other.hostname) return false
    if (version != other.version) return false
    return true
  }

  /**
   * A zero in the inherited hashCode field means the hash is not yet cached, so a computed value
   * of zero is rebuilt each time. Starting from the unknown bytes' hash, each field adds on after
   * a multiply by 37, with null fields counting as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (environment?.hashCode() ?: 0)
      result = result * 37 + (hostname?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, and strings go through sanitize, so hostname "a" alone prints as
   * UrlinfoServerInfo{hostname=a}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (environment != null) result += """environment=$environment"""
    if (hostname != null) result += """hostname=${sanitize(hostname)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "UrlinfoServerInfo{", separator = ", ", postfix = "}")
  }

  enum class ServerEnvironment(
    override val `value`: Int
  ) : WireEnum {
    DEV(0),
    TEST(1),
    STAGE(2),
    PROD(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ServerEnvironment> = object : EnumAdapter<ServerEnvironment>(
          ServerEnvironment::class, Syntax.PROTO_2, ServerEnvironment.DEV) {
        override fun fromValue(`value`: Int) = ServerEnvironment.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ServerEnvironment? = when (value) {
        0 -> DEV
        1 -> TEST
        2 -> STAGE
        3 -> PROD
        else -> null
      }
    }
  }

  class Builder : Message.Builder<UrlinfoServerInfo, Builder>() {
    @JvmField
    var environment: ServerEnvironment? = null

    @JvmField
    var hostname: String? = null

    @JvmField
    var version: String? = null

    /**
     * The unknown bytes come from whatever was added to the builder, such as those copied in by
     * newBuilder.
     */
    override fun build(): UrlinfoServerInfo = UrlinfoServerInfo(
      environment = environment,
      hostname = hostname,
      version = version,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlinfoServerInfo> = object :
        ProtoAdapter<UrlinfoServerInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlinfoServerInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.clickstream.UrlinfoServerInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum has to match what encode writes exactly, since it sizes output and length
      // prefixes.
      override fun encodedSize(`value`: UrlinfoServerInfo): Int {
        var size = value.unknownFields.size
        size += ServerEnvironment.ADAPTER.encodedSizeWithTag(1, value.environment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hostname)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
        return size
      }

      // Named fields are written in tag order, followed by the preserved unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: UrlinfoServerInfo) {
        ServerEnvironment.ADAPTER.encodeWithTag(writer, 1, value.environment)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hostname)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UrlinfoServerInfo {
        var environment: ServerEnvironment? = null
        var hostname: String? = null
        var version: String? = null
        // The block runs for each field read, and forEachTag returns the collected unknown-field
        // bytes. If a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              environment = ServerEnvironment.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // For example a value of 9 under tag 1 keeps environment null and is recorded as a
              // varint unknown field with tag 1, so it is re-encoded later.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> hostname = ProtoAdapter.STRING.decode(reader)
            3 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlinfoServerInfo(
          environment = environment,
          hostname = hostname,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Keeps environment, hostname and version, discarding just the unknown bytes.
      override fun redact(`value`: UrlinfoServerInfo): UrlinfoServerInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
