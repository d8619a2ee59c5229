/*
 * Who sends a record: installation, device and licence identifiers, the product and API keys the
 * sender takes from its config, the optional Skyring identity and the event types it may send.
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class Identity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uuid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hwid: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val wallet_key: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val container_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val machine_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vpn_name: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val application_id: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val api_key: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_language: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val platform_version: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val licence_guid: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.avast.analytics.sender.proto.SkyringIdentity#ADAPTER"
  )
  @JvmField
  val master_guid: SkyringIdentity? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_version: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val backend_id: String? = null,
  allowed_event_types: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Identity, Identity.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val allowed_event_types: List<String> = immutableCopyOf("allowed_event_types", allowed_event_types)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uuid = uuid
    builder.guid = guid
    builder.hwid = hwid
    builder.wallet_key = wallet_key
    builder.container_id = container_id
    builder.machine_id = machine_id
    builder.vpn_name = vpn_name
    builder.product = product
    builder.application_id = application_id
    builder.api_key = api_key
    builder.product_language = product_language
    builder.platform_version = platform_version
    builder.licence_guid = licence_guid
    builder.master_guid = master_guid
    builder.product_version = product_version
    builder.session = session
    builder.backend_id = backend_id
    builder.allowed_event_types = allowed_event_types
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Identity) return false
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (guid != other.guid) return false
    if (hwid != other.hwid) return false
    if (wallet_key != other.wallet_key) return false
    if (container_id != other.container_id) return false
    if (machine_id != other.machine_id) return false
    if (vpn_name != other.vpn_name) return false
    if (product != other.product) return false
    if (application_id != other.application_id) return false
    if (api_key != other.api_key) return false
    if (product_language != other.product_language) return false
    if (platform_version != other.platform_version) return false
    if (licence_guid != other.licence_guid) return false
    if (master_guid != other.master_guid) return false
    if (product_version != other.product_version) return false
    if (session != other.session) return false
    if (backend_id != other.backend_id) return false
    if (allowed_event_types != other.allowed_event_types) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (hwid?.hashCode() ?: 0)
      result = result * 37 + (wallet_key?.hashCode() ?: 0)
      result = result * 37 + (container_id?.hashCode() ?: 0)
      result = result * 37 + (machine_id?.hashCode() ?: 0)
      result = result * 37 + (vpn_name?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (application_id?.hashCode() ?: 0)
      result = result * 37 + (api_key?.hashCode() ?: 0)
      result = result * 37 + (product_language?.hashCode() ?: 0)
      result = result * 37 + (platform_version?.hashCode() ?: 0)
      result = result * 37 + (licence_guid?.hashCode() ?: 0)
      result = result * 37 + (master_guid?.hashCode() ?: 0)
      result = result * 37 + (product_version?.hashCode() ?: 0)
      result = result * 37 + (session?.hashCode() ?: 0)
      result = result * 37 + (backend_id?.hashCode() ?: 0)
      result = result * 37 + allowed_event_types.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    if (guid != null) result += """guid=${sanitize(guid)}"""
    if (hwid != null) result += """hwid=${sanitize(hwid)}"""
    if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (machine_id != null) result += """machine_id=${sanitize(machine_id)}"""
    if (vpn_name != null) result += """vpn_name=${sanitize(vpn_name)}"""
    if (product != null) result += """product=${sanitize(product)}"""
    if (application_id != null) result += """application_id=${sanitize(application_id)}"""
    if (api_key != null) result += """api_key=${sanitize(api_key)}"""
    if (product_language != null) result += """product_language=${sanitize(product_language)}"""
    if (platform_version != null) result += """platform_version=${sanitize(platform_version)}"""
    if (licence_guid != null) result += """licence_guid=${sanitize(licence_guid)}"""
    if (master_guid != null) result += """master_guid=$master_guid"""
    if (product_version != null) result += """product_version=${sanitize(product_version)}"""
    if (session != null) result += """session=${sanitize(session)}"""
    if (backend_id != null) result += """backend_id=${sanitize(backend_id)}"""
    if (allowed_event_types.isNotEmpty()) result += """allowed_event_types=${sanitize(allowed_event_types)}"""
    return result.joinToString(prefix = "Identity{", separator = ", ", postfix = "}")
  }

  fun copy(
    uuid: String? = this.uuid,
    guid: String? = this.guid,
    hwid: String? = this.hwid,
    wallet_key: String? = this.wallet_key,
    container_id: String? = this.container_id,
    machine_id: String? = this.machine_id,
    vpn_name: String? = this.vpn_name,
    product: String? = this.product,
    application_id: String? = this.application_id,
    api_key: String? = this.api_key,
    product_language: String? = this.product_language,
    platform_version: String? = this.platform_version,
    licence_guid: String? = this.licence_guid,
    master_guid: SkyringIdentity? = this.master_guid,
    product_version: String? = this.product_version,
    session: String? = this.session,
    backend_id: String? = this.backend_id,
    allowed_event_types: List<String> = this.allowed_event_types,
    unknownFields: ByteString = this.unknownFields
  ): Identity = Identity(uuid, guid, hwid, wallet_key, container_id, machine_id, vpn_name, product, application_id, api_key, product_language, platform_version, licence_guid, master_guid, product_version, session, backend_id, allowed_event_types, unknownFields)

  class Builder : Message.Builder<Identity, Builder>() {
    @JvmField
    var uuid: String? = null

    @JvmField
    var guid: String? = null

    @JvmField
    var hwid: String? = null

    @JvmField
    var wallet_key: String? = null

    @JvmField
    var container_id: String? = null

    @JvmField
    var machine_id: String? = null

    @JvmField
    var vpn_name: String? = null

    @JvmField
    var product: String? = null

    @JvmField
    var application_id: String? = null

    @JvmField
    var api_key: String? = null

    @JvmField
    var product_language: String? = null

    @JvmField
    var platform_version: String? = null

    @JvmField
    var licence_guid: String? = null

    @JvmField
    var master_guid: SkyringIdentity? = null

    @JvmField
    var product_version: String? = null

    @JvmField
    var session: String? = null

    @JvmField
    var backend_id: String? = null

    @JvmField
    var allowed_event_types: List<String> = emptyList()

    fun uuid(uuid: String?): Builder {
      this.uuid = uuid
      return this
    }

    fun guid(guid: String?): Builder {
      this.guid = guid
      return this
    }

    fun hwid(hwid: String?): Builder {
      this.hwid = hwid
      return this
    }

    fun wallet_key(wallet_key: String?): Builder {
      this.wallet_key = wallet_key
      return this
    }

    fun container_id(container_id: String?): Builder {
      this.container_id = container_id
      return this
    }

    fun machine_id(machine_id: String?): Builder {
      this.machine_id = machine_id
      return this
    }

    fun vpn_name(vpn_name: String?): Builder {
      this.vpn_name = vpn_name
      return this
    }

    fun product(product: String?): Builder {
      this.product = product
      return this
    }

    fun application_id(application_id: String?): Builder {
      this.application_id = application_id
      return this
    }

    fun api_key(api_key: String?): Builder {
      this.api_key = api_key
      return this
    }

    fun product_language(product_language: String?): Builder {
      this.product_language = product_language
      return this
    }

    fun platform_version(platform_version: String?): Builder {
      this.platform_version = platform_version
      return this
    }

    fun licence_guid(licence_guid: String?): Builder {
      this.licence_guid = licence_guid
      return this
    }

    fun master_guid(master_guid: SkyringIdentity?): Builder {
      this.master_guid = master_guid
      return this
    }

    fun product_version(product_version: String?): Builder {
      this.product_version = product_version
      return this
    }

    fun session(session: String?): Builder {
      this.session = session
      return this
    }

    fun backend_id(backend_id: String?): Builder {
      this.backend_id = backend_id
      return this
    }

    fun allowed_event_types(allowed_event_types: List<String>): Builder {
      checkElementsNotNull(allowed_event_types)
      this.allowed_event_types = allowed_event_types
      return this
    }

    override fun build(): Identity = Identity(
      uuid = uuid,
      guid = guid,
      hwid = hwid,
      wallet_key = wallet_key,
      container_id = container_id,
      machine_id = machine_id,
      vpn_name = vpn_name,
      product = product,
      application_id = application_id,
      api_key = api_key,
      product_language = product_language,
      platform_version = platform_version,
      licence_guid = licence_guid,
      master_guid = master_guid,
      product_version = product_version,
      session = session,
      backend_id = backend_id,
      allowed_event_types = allowed_event_types,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Identity> = object : ProtoAdapter<Identity>(
      FieldEncoding.LENGTH_DELIMITED,
      Identity::class,
      "type.googleapis.com/com.avast.analytics.sender.proto.Identity",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Identity): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.hwid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.wallet_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.container_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.machine_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.vpn_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.product)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.application_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.api_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.product_language)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.platform_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.licence_guid)
        size += SkyringIdentity.ADAPTER.encodedSizeWithTag(14, value.master_guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.product_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.session)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.backend_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.allowed_event_types)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Identity) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hwid)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wallet_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.container_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.machine_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.vpn_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.product)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.application_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.api_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.product_language)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.platform_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.licence_guid)
        SkyringIdentity.ADAPTER.encodeWithTag(writer, 14, value.master_guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.product_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.session)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.backend_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.allowed_event_types)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Identity {
        var uuid: String? = null
        var guid: String? = null
        var hwid: String? = null
        var wallet_key: String? = null
        var container_id: String? = null
        var machine_id: String? = null
        var vpn_name: String? = null
        var product: String? = null
        var application_id: String? = null
        var api_key: String? = null
        var product_language: String? = null
        var platform_version: String? = null
        var licence_guid: String? = null
        var master_guid: SkyringIdentity? = null
        var product_version: String? = null
        var session: String? = null
        var backend_id: String? = null
        val allowed_event_types = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            2 -> guid = ProtoAdapter.STRING.decode(reader)
            3 -> hwid = ProtoAdapter.STRING.decode(reader)
            4 -> wallet_key = ProtoAdapter.STRING.decode(reader)
            5 -> container_id = ProtoAdapter.STRING.decode(reader)
            6 -> machine_id = ProtoAdapter.STRING.decode(reader)
            7 -> vpn_name = ProtoAdapter.STRING.decode(reader)
            8 -> product = ProtoAdapter.STRING.decode(reader)
            9 -> application_id = ProtoAdapter.STRING.decode(reader)
            10 -> api_key = ProtoAdapter.STRING.decode(reader)
            11 -> product_language = ProtoAdapter.STRING.decode(reader)
            12 -> platform_version = ProtoAdapter.STRING.decode(reader)
            13 -> licence_guid = ProtoAdapter.STRING.decode(reader)
            14 -> master_guid = SkyringIdentity.ADAPTER.decode(reader)
            15 -> product_version = ProtoAdapter.STRING.decode(reader)
            16 -> session = ProtoAdapter.STRING.decode(reader)
            17 -> backend_id = ProtoAdapter.STRING.decode(reader)
            18 -> allowed_event_types.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Identity(
          uuid = uuid,
          guid = guid,
          hwid = hwid,
          wallet_key = wallet_key,
          container_id = container_id,
          machine_id = machine_id,
          vpn_name = vpn_name,
          product = product,
          application_id = application_id,
          api_key = api_key,
          product_language = product_language,
          platform_version = platform_version,
          licence_guid = licence_guid,
          master_guid = master_guid,
          product_version = product_version,
          session = session,
          backend_id = backend_id,
          allowed_event_types = allowed_event_types,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Identity): Identity = value.copy(
        master_guid = value.master_guid?.let(SkyringIdentity.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
