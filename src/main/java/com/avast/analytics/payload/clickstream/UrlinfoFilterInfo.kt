/*
 * Models a protocol-buffer message holding an optional server environment, hostname and version,
 * and moves it to and from the wire format through the companion ADAPTER. Decoding reads tags into
 * local variables and then builds an immutable instance, while newBuilder and copy derive changed
 * instances. Unrecognised tags and environment numbers outside the enum are kept as raw
 * unknown-field bytes and written back out by encode, so a round trip keeps data the class cannot
 * interpret.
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

class UrlinfoFilterInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.clickstream.UrlinfoFilterInfo${'$'}ServerEnvironment#ADAPTER"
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
) : Message<UrlinfoFilterInfo, UrlinfoFilterInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the retained unknown bytes along too, so calling build() on an untouched builder gives
   * an instance equal to this one.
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
  ): UrlinfoFilterInfo = UrlinfoFilterInfo(environment, hostname, version, unknownFields)

  /**
   * Unknown fields count toward equality, so two messages with the same known fields but different
   * preserved bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlinfoFilterInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (environment != other.environment) return false
    if (hostname != other.hostname) return false
    if (version != other.version) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where zero means not yet computed, so a
   * hash that really is zero is recomputed on each call. Each step multiplies by 37 and adds the
   * next field's hash, using 0 for a null field.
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
   * Null fields are omitted, so an instance with only environment PROD set prints as
   * UrlinfoFilterInfo{environment=PROD}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (environment != null) result += """environment=$environment"""
    if (hostname != null) result += """hostname=${sanitize(hostname)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "UrlinfoFilterInfo{", separator = ", ", postfix = "}")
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

  class Builder : Message.Builder<UrlinfoFilterInfo, Builder>() {
    @JvmField
    var environment: ServerEnvironment? = null

    @JvmField
    var hostname: String? = null

    @JvmField
    var version: String? = null

    override fun build(): UrlinfoFilterInfo = UrlinfoFilterInfo(
      environment = environment,
      hostname = hostname,
      version = version,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlinfoFilterInfo> = object :
        ProtoAdapter<UrlinfoFilterInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlinfoFilterInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.clickstream.UrlinfoFilterInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the number of bytes encode writes, because callers size output and length
      // prefixes from it.
      override fun encodedSize(`value`: UrlinfoFilterInfo): Int {
        var size = value.unknownFields.size
        size += ServerEnvironment.ADAPTER.encodedSizeWithTag(1, value.environment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hostname)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UrlinfoFilterInfo) {
        ServerEnvironment.ADAPTER.encodeWithTag(writer, 1, value.environment)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hostname)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UrlinfoFilterInfo {
        var environment: ServerEnvironment? = null
        var hostname: String? = null
        var version: String? = null
        // forEachTag runs the block once per field and returns whatever addUnknownField and
        // readUnknownField collected as the unknown-field bytes. A repeated tag overwrites the
        // earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              environment = ServerEnvironment.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An unmatched number, for example 7 under tag 1, leaves environment null and is
              // stored as a varint unknown field under tag 1, so encode emits it again.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> hostname = ProtoAdapter.STRING.decode(reader)
            3 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlinfoFilterInfo(
          environment = environment,
          hostname = hostname,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; environment, hostname and version stay as they are.
      override fun redact(`value`: UrlinfoFilterInfo): UrlinfoFilterInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
