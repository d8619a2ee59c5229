/*
 * Defines a proto2 message for one hygiene report, with one nested message, three enums and Wire
 * adapters that convert instances to and from protobuf bytes. Values enter through the
 * constructor, Builder.build, copy, or the companion ADAPTER's decode, which reads tags from a
 * ProtoReader and passes everything it collected to the constructor. encode and encodedSize walk
 * the same fields in ascending tag order and must stay in step with each other and with decode.
 * Fields are read-only vals; newBuilder moves them and the retained unknownFields into a mutable
 * Builder, and build makes a fresh instance. Tags and enum numbers that nothing here maps are kept
 * as unknownFields so they survive re-encoding, and redact clears them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Every parameter defaults to null or an empty list, so a bare CyberHygieneEvent() is valid and
 * encodes to no bytes at all. ADAPTER and unknownFields go to the Message base, which uses them
 * for serialization and supplies the hashCode cache that hashCode below reads and writes.
 */
class CyberHygieneEvent(
    client_timestamp: Long? = null,
    hygiene_vector: HygieneVector? = null,
    event_type: EventType? = null,
    event_id: Long? = null,
    chs_platform: ChsPlatform? = null,
    os_version: OsVersion? = null,
    windows_updates: WindowsUpdates? = null,
    user_accounts: kotlin.collections.List<UserAccounts> = emptyList(),
    uac_settings: UacSettings? = null,
    applications_outdated: ApplicationsOutdated? = null,
    malware_apps: MalwareApps? = null,
    os_drivers_outdated: OsDriversOutdated? = null,
    ms_office_settings: kotlin.collections.List<MsOfficeSettings> = emptyList(),
    av_shields: AvShields? = null,
    android_security_settings: AndroidSecuritySettings? = null,
    disk_encryption: DiskEncryption? = null,
    password_settings: PasswordSettings? = null,
    backup_settings: BackupSettings? = null,
    web_stats: WebStats? = null,
    network_settings: NetworkSettings? = null,
    cyber_hygiene_profile: kotlin.collections.List<CyberHygieneProfile> = emptyList(),
    osx_sharing_settings: OsxSharingSettings? = null,
    bluetooth_settings: BluetoothSettings? = null,
    scan_results: kotlin.collections.List<ScanResult> = emptyList(),
    date_time_settings: DateTimeSettings? = null,
    vulnerable_drivers: VulnerableDrivers? = null,
    windows_security_settings: WindowsSecuritySettings? = null,
    wifi_connections: WifiConnections? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CyberHygieneEvent, CyberHygieneEvent.Builder>(ADAPTER, unknownFields) {
    // Tag 1, written as a varint by INT64. A null value is skipped by encode and adds nothing in
    // encodedSize, so on the wire an unset field and an absent field look the same.
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val client_timestamp: Long? = client_timestamp

    // Tag 2 holds a HygieneVector number. When decode meets a number that fromValue cannot map,
    // this field stays null and the raw number goes to unknownFields instead.
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.CyberHygieneEvent${'$'}HygieneVector#ADAPTER"
    )
    val hygiene_vector: HygieneVector? = hygiene_vector

    // Tag 3. EventType has no constants for 2, 13 and 20, so those numbers decode as unknown
    // fields rather than as a constant.
    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.CyberHygieneEvent${'$'}EventType#ADAPTER"
    )
    val event_type: EventType? = event_type

    // Tag 4, another INT64 with no range check. Negative values are accepted and INT64 writes them
    // as ten-byte varints.
    @JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val event_id: Long? = event_id

    // Tag 5. The header fields use tags 1 to 5 and the detail sections start at 10. decode
    // dispatches purely on these numbers, so renumbering any of them breaks reading of bytes that
    // are already encoded.
    @JvmField
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.CyberHygieneEvent${'$'}ChsPlatform#ADAPTER"
    )
    val chs_platform: ChsPlatform? = chs_platform

    // Tag 10, a nested message handled by OsVersion.ADAPTER. If several tag-10 records arrive,
    // decode keeps only the last one it reads.
    @JvmField
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.OsVersion#ADAPTER"
    )
    val os_version: OsVersion? = os_version

    @JvmField
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.v4.proto.WindowsUpdates#ADAPTER"
    )
    val windows_updates: WindowsUpdates? = windows_updates

    // Tag 30 is repeated. Each element is written as its own tag-30 record in list order, and
    // decode appends them in the order read, so element order survives a round trip.
    @JvmField
    @field:WireField(
        tag = 30,
        adapter = "com.avast.analytics.v4.proto.UserAccounts#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val user_accounts: kotlin.collections.List<UserAccounts> = com.squareup.wire.internal.immutableCopyOf("user_accounts", user_accounts)

    @JvmField
    @field:WireField(
        tag = 40,
        adapter = "com.avast.analytics.v4.proto.UacSettings#ADAPTER"
    )
    val uac_settings: UacSettings? = uac_settings

    @JvmField
    @field:WireField(
        tag = 50,
        adapter = "com.avast.analytics.v4.proto.ApplicationsOutdated#ADAPTER"
    )
    val applications_outdated: ApplicationsOutdated? = applications_outdated

    @JvmField
    @field:WireField(
        tag = 51,
        adapter = "com.avast.analytics.v4.proto.MalwareApps#ADAPTER"
    )
    val malware_apps: MalwareApps? = malware_apps

    // Tag 61. Numbers between the section tags are not handled anywhere, so any such tag arriving
    // on the wire lands in unknownFields.
    @JvmField
    @field:WireField(
        tag = 61,
        adapter = "com.avast.analytics.v4.proto.OsDriversOutdated#ADAPTER"
    )
    val os_drivers_outdated: OsDriversOutdated? = os_drivers_outdated

    // Tag 71, repeated like user_accounts. An empty list writes nothing and is left out of
    // toString.
    @JvmField
    @field:WireField(
        tag = 71,
        adapter = "com.avast.analytics.v4.proto.MsOfficeSettings#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val ms_office_settings: kotlin.collections.List<MsOfficeSettings> = com.squareup.wire.internal.immutableCopyOf("ms_office_settings", ms_office_settings)

    @JvmField
    @field:WireField(
        tag = 80,
        adapter = "com.avast.analytics.v4.proto.AvShields#ADAPTER"
    )
    val av_shields: AvShields? = av_shields

    @JvmField
    @field:WireField(
        tag = 81,
        adapter = "com.avast.analytics.v4.proto.AndroidSecuritySettings#ADAPTER"
    )
    val android_security_settings: AndroidSecuritySettings? = android_security_settings

    @JvmField
    @field:WireField(
        tag = 90,
        adapter = "com.avast.analytics.v4.proto.DiskEncryption#ADAPTER"
    )
    val disk_encryption: DiskEncryption? = disk_encryption

    @JvmField
    @field:WireField(
        tag = 100,
        adapter = "com.avast.analytics.v4.proto.PasswordSettings#ADAPTER"
    )
    val password_settings: PasswordSettings? = password_settings

    @JvmField
    @field:WireField(
        tag = 110,
        adapter = "com.avast.analytics.v4.proto.BackupSettings#ADAPTER"
    )
    val backup_settings: BackupSettings? = backup_settings

    @JvmField
    @field:WireField(
        tag = 120,
        adapter = "com.avast.analytics.v4.proto.WebStats#ADAPTER"
    )
    val web_stats: WebStats? = web_stats

    @JvmField
    @field:WireField(
        tag = 130,
        adapter = "com.avast.analytics.v4.proto.NetworkSettings#ADAPTER"
    )
    val network_settings: NetworkSettings? = network_settings

    // Tag 140 is a repeated list of the nested CyberHygieneProfile defined below. Each element
    // carries its own vector, type and score, encoded inside its own length-delimited record.
    @JvmField
    @field:WireField(
        tag = 140,
        adapter = "com.avast.analytics.v4.proto.CyberHygieneEvent${'$'}CyberHygieneProfile#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val cyber_hygiene_profile: kotlin.collections.List<CyberHygieneProfile> = com.squareup.wire.internal.immutableCopyOf("cyber_hygiene_profile", cyber_hygiene_profile)

    @JvmField
    @field:WireField(
        tag = 150,
        adapter = "com.avast.analytics.v4.proto.OsxSharingSettings#ADAPTER"
    )
    val osx_sharing_settings: OsxSharingSettings? = osx_sharing_settings

    @JvmField
    @field:WireField(
        tag = 160,
        adapter = "com.avast.analytics.v4.proto.BluetoothSettings#ADAPTER"
    )
    val bluetooth_settings: BluetoothSettings? = bluetooth_settings

    // Tag 171, repeated ScanResult records. decode appends them in wire order.
    @JvmField
    @field:WireField(
        tag = 171,
        adapter = "com.avast.analytics.v4.proto.ScanResult#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val scan_results: kotlin.collections.List<ScanResult> = com.squareup.wire.internal.immutableCopyOf("scan_results", scan_results)

    @JvmField
    @field:WireField(
        tag = 180,
        adapter = "com.avast.analytics.v4.proto.DateTimeSettings#ADAPTER"
    )
    val date_time_settings: DateTimeSettings? = date_time_settings

    @JvmField
    @field:WireField(
        tag = 190,
        adapter = "com.avast.analytics.v4.proto.VulnerableDrivers#ADAPTER"
    )
    val vulnerable_drivers: VulnerableDrivers? = vulnerable_drivers

    @JvmField
    @field:WireField(
        tag = 200,
        adapter = "com.avast.analytics.v4.proto.WindowsSecuritySettings#ADAPTER"
    )
    val windows_security_settings: WindowsSecuritySettings? = windows_security_settings

    // Tag 210 is the highest tag decode recognises. encode still writes it before the
    // unknownFields bytes, which always come last.
    @JvmField
    @field:WireField(
        tag = 210,
        adapter = "com.avast.analytics.v4.proto.WifiConnections#ADAPTER"
    )
    val wifi_connections: WifiConnections? = wifi_connections

    // Hands every field to a fresh Builder and appends the retained unknownFields, so
    // newBuilder().build() equals this instance. Lists are passed over as the same List objects.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.client_timestamp = client_timestamp
        builder.hygiene_vector = hygiene_vector
        builder.event_type = event_type
        builder.event_id = event_id
        builder.chs_platform = chs_platform
        builder.os_version = os_version
        builder.windows_updates = windows_updates
        builder.user_accounts = user_accounts
        builder.uac_settings = uac_settings
        builder.applications_outdated = applications_outdated
        builder.malware_apps = malware_apps
        builder.os_drivers_outdated = os_drivers_outdated
        builder.ms_office_settings = ms_office_settings
        builder.av_shields = av_shields
        builder.android_security_settings = android_security_settings
        builder.disk_encryption = disk_encryption
        builder.password_settings = password_settings
        builder.backup_settings = backup_settings
        builder.web_stats = web_stats
        builder.network_settings = network_settings
        builder.cyber_hygiene_profile = cyber_hygiene_profile
        builder.osx_sharing_settings = osx_sharing_settings
        builder.bluetooth_settings = bluetooth_settings
        builder.scan_results = scan_results
        builder.date_time_settings = date_time_settings
        builder.vulnerable_drivers = vulnerable_drivers
        builder.windows_security_settings = windows_security_settings
        builder.wifi_connections = wifi_connections
        // Without this step, unknown tags kept by decode would be lost on a rebuild, and the
        // rebuilt message would no longer equal the original.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Builds a new instance with any subset of fields replaced. Omitted arguments default to the
    // current values, and passing null or emptyList clears that field. It goes straight to the
    // constructor, so lists get the same immutableCopyOf treatment. For example, copy(event_id =
    // 9) keeps unknownFields and every other field and changes only tag 4.
    fun copy(
        client_timestamp: Long? = this.client_timestamp,
        hygiene_vector: HygieneVector? = this.hygiene_vector,
        event_type: EventType? = this.event_type,
        event_id: Long? = this.event_id,
        chs_platform: ChsPlatform? = this.chs_platform,
        os_version: OsVersion? = this.os_version,
        windows_updates: WindowsUpdates? = this.windows_updates,
        user_accounts: kotlin.collections.List<UserAccounts> = this.user_accounts,
        uac_settings: UacSettings? = this.uac_settings,
        applications_outdated: ApplicationsOutdated? = this.applications_outdated,
        malware_apps: MalwareApps? = this.malware_apps,
        os_drivers_outdated: OsDriversOutdated? = this.os_drivers_outdated,
        ms_office_settings: kotlin.collections.List<MsOfficeSettings> = this.ms_office_settings,
        av_shields: AvShields? = this.av_shields,
        android_security_settings: AndroidSecuritySettings? = this.android_security_settings,
        disk_encryption: DiskEncryption? = this.disk_encryption,
        password_settings: PasswordSettings? = this.password_settings,
        backup_settings: BackupSettings? = this.backup_settings,
        web_stats: WebStats? = this.web_stats,
        network_settings: NetworkSettings? = this.network_settings,
        cyber_hygiene_profile: kotlin.collections.List<CyberHygieneProfile> = this.cyber_hygiene_profile,
        osx_sharing_settings: OsxSharingSettings? = this.osx_sharing_settings,
        bluetooth_settings: BluetoothSettings? = this.bluetooth_settings,
        scan_results: kotlin.collections.List<ScanResult> = this.scan_results,
        date_time_settings: DateTimeSettings? = this.date_time_settings,
        vulnerable_drivers: VulnerableDrivers? = this.vulnerable_drivers,
        windows_security_settings: WindowsSecuritySettings? = this.windows_security_settings,
        wifi_connections: WifiConnections? = this.wifi_connections,
        unknownFields: ByteString = this.unknownFields
    ): CyberHygieneEvent = CyberHygieneEvent(client_timestamp, hygiene_vector, event_type, event_id,
            chs_platform, os_version, windows_updates, user_accounts, uac_settings, applications_outdated,
            malware_apps, os_drivers_outdated, ms_office_settings, av_shields, android_security_settings,
            disk_encryption, password_settings, backup_settings, web_stats, network_settings,
            cyber_hygiene_profile, osx_sharing_settings, bluetooth_settings, scan_results, date_time_settings,
            vulnerable_drivers, windows_security_settings, wifi_connections, unknownFields)

    // Compares unknownFields first, then each known field with ==, which delegates to the nested
    // messages' and lists' own equals. Two events with identical known fields but different
    // leftover bytes are therefore unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CyberHygieneEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (client_timestamp != other.client_timestamp) return false
        if (hygiene_vector != other.hygiene_vector) return false
        if (event_type != other.event_type) return false
        if (event_id != other.event_id) return false
        if (chs_platform != other.chs_platform) return false
        if (os_version != other.os_version) return false
        if (windows_updates != other.windows_updates) return false
        if (user_accounts != other.user_accounts) return false
        if (uac_settings != other.uac_settings) return false
        if (applications_outdated != other.applications_outdated) return false
        if (malware_apps != other.malware_apps) return false
        if (os_drivers_outdated != other.os_drivers_outdated) return false
        if (ms_office_settings != other.ms_office_settings) return false
        if (av_shields != other.av_shields) return false
        if (android_security_settings != other.android_security_settings) return false
        if (disk_encryption != other.disk_encryption) return false
        if (password_settings != other.password_settings) return false
        if (backup_settings != other.backup_settings) return false
        if (web_stats != other.web_stats) return false
        if (network_settings != other.network_settings) return false
        if (cyber_hygiene_profile != other.cyber_hygiene_profile) return false
        if (osx_sharing_settings != other.osx_sharing_settings) return false
        if (bluetooth_settings != other.bluetooth_settings) return false
        if (scan_results != other.scan_results) return false
        if (date_time_settings != other.date_time_settings) return false
        if (vulnerable_drivers != other.vulnerable_drivers) return false
        if (windows_security_settings != other.windows_security_settings) return false
        if (wifi_connections != other.wifi_connections) return false
        return true
    }

    // Caches its result in the hashCode field inherited from Message, where 0 means not yet
    // computed. Each step multiplies by 37 and adds the next field's hash, with null counting as
    // 0. The fields are visited in the same set that equals compares, so equal messages hash
    // equally. A message whose computed hash is exactly 0 is recomputed on every call. Int
    // overflow wraps silently, as Kotlin arithmetic does.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // Starting from unknownFields keeps hashCode consistent with equals, which also
            // compares them.
            result = unknownFields.hashCode()
            // With unknownFields hashing to h and only client_timestamp = 5 set, this step gives
            // h*37 + 5, because a Long's hash of 5 is 5. Every later null field then multiplies by
            // 37 and adds 0.
            result = result * 37 + (client_timestamp?.hashCode() ?: 0)
            result = result * 37 + (hygiene_vector?.hashCode() ?: 0)
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (event_id?.hashCode() ?: 0)
            result = result * 37 + (chs_platform?.hashCode() ?: 0)
            result = result * 37 + (os_version?.hashCode() ?: 0)
            result = result * 37 + (windows_updates?.hashCode() ?: 0)
            result = result * 37 + user_accounts.hashCode()
            result = result * 37 + (uac_settings?.hashCode() ?: 0)
            result = result * 37 + (applications_outdated?.hashCode() ?: 0)
            result = result * 37 + (malware_apps?.hashCode() ?: 0)
            result = result * 37 + (os_drivers_outdated?.hashCode() ?: 0)
            result = result * 37 + ms_office_settings.hashCode()
            result = result * 37 + (av_shields?.hashCode() ?: 0)
            result = result * 37 + (android_security_settings?.hashCode() ?: 0)
            result = result * 37 + (disk_encryption?.hashCode() ?: 0)
            result = result * 37 + (password_settings?.hashCode() ?: 0)
            result = result * 37 + (backup_settings?.hashCode() ?: 0)
            result = result * 37 + (web_stats?.hashCode() ?: 0)
            result = result * 37 + (network_settings?.hashCode() ?: 0)
            result = result * 37 + cyber_hygiene_profile.hashCode()
            result = result * 37 + (osx_sharing_settings?.hashCode() ?: 0)
            result = result * 37 + (bluetooth_settings?.hashCode() ?: 0)
            result = result * 37 + scan_results.hashCode()
            result = result * 37 + (date_time_settings?.hashCode() ?: 0)
            result = result * 37 + (vulnerable_drivers?.hashCode() ?: 0)
            result = result * 37 + (windows_security_settings?.hashCode() ?: 0)
            result = result * 37 + (wifi_connections?.hashCode() ?: 0)
            // Two threads may both compute and store the same value here, since nothing
            // synchronizes the cache.
            hashCode = result
        }
        return result
    }

    // Lists only fields that are set. Null scalars, null messages and empty lists are skipped, and
    // unknownFields never appear. An event with only event_id = 7 prints as
    // CyberHygieneEvent{event_id=7}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Nested messages and list elements are interpolated through their own toString, so each
        // section prints in its own TypeName{...} form.
        if (client_timestamp != null) result += """client_timestamp=$client_timestamp"""
        if (hygiene_vector != null) result += """hygiene_vector=$hygiene_vector"""
        if (event_type != null) result += """event_type=$event_type"""
        if (event_id != null) result += """event_id=$event_id"""
        if (chs_platform != null) result += """chs_platform=$chs_platform"""
        if (os_version != null) result += """os_version=$os_version"""
        if (windows_updates != null) result += """windows_updates=$windows_updates"""
        if (user_accounts.isNotEmpty()) result += """user_accounts=$user_accounts"""
        if (uac_settings != null) result += """uac_settings=$uac_settings"""
        if (applications_outdated != null) result += """applications_outdated=$applications_outdated"""
        if (malware_apps != null) result += """malware_apps=$malware_apps"""
        if (os_drivers_outdated != null) result += """os_drivers_outdated=$os_drivers_outdated"""
        if (ms_office_settings.isNotEmpty()) result += """ms_office_settings=$ms_office_settings"""
        if (av_shields != null) result += """av_shields=$av_shields"""
        if (android_security_settings != null) result += """android_security_settings=$android_security_settings"""
        if (disk_encryption != null) result += """disk_encryption=$disk_encryption"""
        if (password_settings != null) result += """password_settings=$password_settings"""
        if (backup_settings != null) result += """backup_settings=$backup_settings"""
        if (web_stats != null) result += """web_stats=$web_stats"""
        if (network_settings != null) result += """network_settings=$network_settings"""
        if (cyber_hygiene_profile.isNotEmpty()) result += """cyber_hygiene_profile=$cyber_hygiene_profile"""
        if (osx_sharing_settings != null) result += """osx_sharing_settings=$osx_sharing_settings"""
        if (bluetooth_settings != null) result += """bluetooth_settings=$bluetooth_settings"""
        if (scan_results.isNotEmpty()) result += """scan_results=$scan_results"""
        if (date_time_settings != null) result += """date_time_settings=$date_time_settings"""
        if (vulnerable_drivers != null) result += """vulnerable_drivers=$vulnerable_drivers"""
        if (windows_security_settings != null) result += """windows_security_settings=$windows_security_settings"""
        if (wifi_connections != null) result += """wifi_connections=$wifi_connections"""
        // joinToString always adds the prefix and postfix, so an event with nothing set prints
        // CyberHygieneEvent{}.
        return result.joinToString(prefix = "CyberHygieneEvent{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart used by newBuilder and by Java callers. Its fields are public @JvmField
    // vars with the same null and empty defaults as the constructor, and nothing is checked until
    // build calls the constructor.
    class Builder : Message.Builder<CyberHygieneEvent, Builder>() {
        @JvmField
        var client_timestamp: Long? = null

        @JvmField
        var hygiene_vector: HygieneVector? = null

        @JvmField
        var event_type: EventType? = null

        @JvmField
        var event_id: Long? = null

        @JvmField
        var chs_platform: ChsPlatform? = null

        @JvmField
        var os_version: OsVersion? = null

        @JvmField
        var windows_updates: WindowsUpdates? = null

        /**
         * Repeated fields here are replaced whole by assignment. No add method exists, so callers
         * build a list and assign it.
         */
        @JvmField
        var user_accounts: kotlin.collections.List<UserAccounts> = emptyList()

        @JvmField
        var uac_settings: UacSettings? = null

        @JvmField
        var applications_outdated: ApplicationsOutdated? = null

        @JvmField
        var malware_apps: MalwareApps? = null

        @JvmField
        var os_drivers_outdated: OsDriversOutdated? = null

        @JvmField
        var ms_office_settings: kotlin.collections.List<MsOfficeSettings> = emptyList()

        @JvmField
        var av_shields: AvShields? = null

        @JvmField
        var android_security_settings: AndroidSecuritySettings? = null

        @JvmField
        var disk_encryption: DiskEncryption? = null

        @JvmField
        var password_settings: PasswordSettings? = null

        @JvmField
        var backup_settings: BackupSettings? = null

        @JvmField
        var web_stats: WebStats? = null

        @JvmField
        var network_settings: NetworkSettings? = null

        @JvmField
        var cyber_hygiene_profile: kotlin.collections.List<CyberHygieneProfile> = emptyList()

        @JvmField
        var osx_sharing_settings: OsxSharingSettings? = null

        @JvmField
        var bluetooth_settings: BluetoothSettings? = null

        @JvmField
        var scan_results: kotlin.collections.List<ScanResult> = emptyList()

        @JvmField
        var date_time_settings: DateTimeSettings? = null

        @JvmField
        var vulnerable_drivers: VulnerableDrivers? = null

        @JvmField
        var windows_security_settings: WindowsSecuritySettings? = null

        @JvmField
        var wifi_connections: WifiConnections? = null

        /**
         * Creates a new event from the current field values, plus the unknown bytes gathered
         * through addUnknownFields and returned by buildUnknownFields.
         */
        public override fun build(): CyberHygieneEvent = CyberHygieneEvent(
            client_timestamp = client_timestamp,
            hygiene_vector = hygiene_vector,
            event_type = event_type,
            event_id = event_id,
            chs_platform = chs_platform,
            os_version = os_version,
            windows_updates = windows_updates,
            user_accounts = user_accounts,
            uac_settings = uac_settings,
            applications_outdated = applications_outdated,
            malware_apps = malware_apps,
            os_drivers_outdated = os_drivers_outdated,
            ms_office_settings = ms_office_settings,
            av_shields = av_shields,
            android_security_settings = android_security_settings,
            disk_encryption = disk_encryption,
            password_settings = password_settings,
            backup_settings = backup_settings,
            web_stats = web_stats,
            network_settings = network_settings,
            cyber_hygiene_profile = cyber_hygiene_profile,
            osx_sharing_settings = osx_sharing_settings,
            bluetooth_settings = bluetooth_settings,
            scan_results = scan_results,
            date_time_settings = date_time_settings,
            vulnerable_drivers = vulnerable_drivers,
            windows_security_settings = windows_security_settings,
            wifi_connections = wifi_connections,
            unknownFields = buildUnknownFields()
        )
    }

    // Nested message stored in the parent's tag-140 list. It pairs a HygieneVector and an
    // EventType with an Int score, repeated explanation records and a timestamp. It reuses the
    // parent's enum types, so the same unknown-number handling applies to its tags 1 and 2. It
    // follows the same read-only instance, Builder and ADAPTER pattern as the outer class.
    class CyberHygieneProfile(
        hygiene_vector: HygieneVector? = null,
        event_type: EventType? = null,
        score: Int? = null,
        explanations: kotlin.collections.List<ChsExplanations> = emptyList(),
        intelligence_data_timestamp: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CyberHygieneProfile, CyberHygieneProfile.Builder>(ADAPTER, unknownFields) {
        @JvmField
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.v4.proto.CyberHygieneEvent${'$'}HygieneVector#ADAPTER"
        )
        val hygiene_vector: HygieneVector? = hygiene_vector

        @JvmField
        @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.v4.proto.CyberHygieneEvent${'$'}EventType#ADAPTER"
        )
        val event_type: EventType? = event_type

        /**
         * Tag 3, a plain INT32 with no bounds enforced here. Under INT32 a negative score still
         * encodes as a ten-byte varint.
         */
        @JvmField
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        val score: Int? = score

        /**
         * Declared before explanations even though its tag 5 is higher. Wire order comes from the
         * adapter, which writes tag 4 before tag 5, not from declaration order.
         */
        @JvmField
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        val intelligence_data_timestamp: Long? = intelligence_data_timestamp

        /**
         * Tag 4, repeated. Each element is a separate tag-4 record, appended in read order by
         * decode.
         */
        @JvmField
        @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.v4.proto.ChsExplanations#ADAPTER",
            label = WireField.Label.REPEATED
        )
        val explanations: kotlin.collections.List<ChsExplanations> = com.squareup.wire.internal.immutableCopyOf("explanations", explanations)

        /**
         * Same round trip as the outer newBuilder: all five fields plus unknownFields are carried
         * over, so build() reproduces an equal profile.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.hygiene_vector = hygiene_vector
            builder.event_type = event_type
            builder.score = score
            builder.explanations = explanations
            builder.intelligence_data_timestamp = intelligence_data_timestamp
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Replaces any subset of fields. unknownFields is carried over unless it is passed
         * explicitly, which is how this adapter's redact drops them.
         */
        fun copy(
            hygiene_vector: HygieneVector? = this.hygiene_vector,
            event_type: EventType? = this.event_type,
            score: Int? = this.score,
            explanations: kotlin.collections.List<ChsExplanations> = this.explanations,
            intelligence_data_timestamp: Long? = this.intelligence_data_timestamp,
            unknownFields: ByteString = this.unknownFields
        ): CyberHygieneProfile = CyberHygieneProfile(hygiene_vector, event_type, score, explanations,
            intelligence_data_timestamp, unknownFields)

        /**
         * Mirrors the outer equals over five fields plus unknownFields. The order of the checks
         * affects only how soon a mismatch returns, not the result.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CyberHygieneProfile) return false
            if (unknownFields != other.unknownFields) return false
            if (hygiene_vector != other.hygiene_vector) return false
            if (event_type != other.event_type) return false
            if (score != other.score) return false
            if (explanations != other.explanations) return false
            if (intelligence_data_timestamp != other.intelligence_data_timestamp) return false
            return true
        }

        /**
         * Same cached 37-multiplier scheme as the outer class. With unknownFields hashing to h,
         * only score = 2 set, and an empty explanations list hashing to 1 under the List contract,
         * the steps give h*37, h*1369, h*50653+2, h*1874161+75, and finally h*69343957+2775.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (hygiene_vector?.hashCode() ?: 0)
                result = result * 37 + (event_type?.hashCode() ?: 0)
                result = result * 37 + (score?.hashCode() ?: 0)
                result = result * 37 + explanations.hashCode()
                result = result * 37 + (intelligence_data_timestamp?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Same skip-if-unset listing as the outer toString. With only score = 2 it prints
         * CyberHygieneProfile{score=2}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (hygiene_vector != null) result += """hygiene_vector=$hygiene_vector"""
            if (event_type != null) result += """event_type=$event_type"""
            if (score != null) result += """score=$score"""
            if (explanations.isNotEmpty()) result += """explanations=$explanations"""
            if (intelligence_data_timestamp != null) result += """intelligence_data_timestamp=$intelligence_data_timestamp"""
            return result.joinToString(prefix = "CyberHygieneProfile{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable holder for the five profile fields with null and empty defaults. build passes
         * them, plus the collected unknown bytes, to the constructor.
         */
        class Builder : Message.Builder<CyberHygieneProfile, Builder>() {
            @JvmField
            var hygiene_vector: HygieneVector? = null

            @JvmField
            var event_type: EventType? = null

            @JvmField
            var score: Int? = null

            @JvmField
            var explanations: kotlin.collections.List<ChsExplanations> = emptyList()

            @JvmField
            var intelligence_data_timestamp: Long? = null

            public override fun build(): CyberHygieneProfile = CyberHygieneProfile(
                hygiene_vector = hygiene_vector,
                event_type = event_type,
                score = score,
                explanations = explanations,
                intelligence_data_timestamp = intelligence_data_timestamp,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Serializes profiles as length-delimited proto2 messages. The outer adapter calls it for
         * each tag-140 element, nesting these bytes inside the parent's record.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CyberHygieneProfile> = object :
                    ProtoAdapter<CyberHygieneProfile>(
                FieldEncoding.LENGTH_DELIMITED, 
                CyberHygieneProfile::class, 
                "type.googleapis.com/com.avast.analytics.v4.proto.CyberHygieneEvent.CyberHygieneProfile",
                PROTO_2, 
                null
            ) {
                // Must match exactly what encode writes, because the enclosing writer uses this
                // size as the length prefix of the nested record. A field added to encode but not
                // here would desynchronise the surrounding message.
                override fun encodedSize(value: CyberHygieneProfile): Int {
                    var size = value.unknownFields.size + HygieneVector.ADAPTER.encodedSizeWithTag(1, value.hygiene_vector)
                    size += EventType.ADAPTER.encodedSizeWithTag(2, value.event_type)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.score)
                    // asRepeated sizes the explanations list as one tagged record per element. An
                    // empty list adds zero.
                    size += ChsExplanations.ADAPTER.asRepeated().encodedSizeWithTag(4, value.explanations)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.intelligence_data_timestamp)
                    return size
                }

                // Writes tags 1 to 5 in ascending order, skipping nulls and empty lists, then
                // appends the raw unknownFields so unrecognised data is passed on unchanged.
                override fun encode(writer: ProtoWriter, value: CyberHygieneProfile) {
                    HygieneVector.ADAPTER.encodeWithTag(writer, 1, value.hygiene_vector)
                    EventType.ADAPTER.encodeWithTag(writer, 2, value.event_type)
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.score)
                    ChsExplanations.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.explanations)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.intelligence_data_timestamp)
                    writer.writeBytes(value.unknownFields)
                }

                // Reads tag by tag until the nested record ends. forEachTag returns the bytes of
                // every field routed to readUnknownField or addUnknownField, and these become
                // unknownFields. A singular field that appears twice keeps the last value read.
                override fun decode(reader: ProtoReader): CyberHygieneProfile {
                    var hygiene_vector: HygieneVector? = null
                    var event_type: EventType? = null
                    var score: Int? = null
                    var intelligence_data_timestamp: Long? = null
                    val explanations = mutableListOf<ChsExplanations>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number with no constant throws
                            // EnumConstantNotFoundException. Re-recording it as a varint unknown
                            // field under the same tag keeps the number, so re-encoding writes it
                            // back even though hygiene_vector stays null. For example, a tag-1
                            // value of 50 leaves hygiene_vector null and keeps 50 in
                            // unknownFields.
                            1 -> try {
                                hygiene_vector = HygieneVector.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> try {
                                event_type = EventType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> score = ProtoAdapter.INT32.decode(reader)
                            // If decoding an element throws EnumConstantNotFoundException, that
                            // element is not added, and its number is kept under tag 4 as a varint
                            // unknown field.
                            4 -> try {
                                explanations.add(ChsExplanations.ADAPTER.decode(reader))
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            5 -> intelligence_data_timestamp = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable explanations list built above goes to the constructor, which
                    // passes it through immutableCopyOf.
                    return CyberHygieneProfile(
                        hygiene_vector = hygiene_vector,
                        event_type = event_type,
                        score = score,
                        explanations = explanations,
                        intelligence_data_timestamp = intelligence_data_timestamp,
                        unknownFields = unknownFields
                    )
                }

                // Only clears unknownFields. All five known fields, including the explanations
                // list, are kept as they are.
                override fun redact(value: CyberHygieneProfile): CyberHygieneProfile = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed serial version for Java serialization of this message class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    // Wire enum whose value is the number written on the wire. The numbers are 0 to 9 plus 101,
    // and fromValue maps anything else to null.
    enum class HygieneVector(
        override val value: Int
    ) : WireEnum {
        EMPTY_VECTOR(0),

        OS(1),

        APPLICATION(2),

        WEB(3),

        ADMIN(4),

        PASSWORD(5),

        HARDWARE(6),

        SECURITY_SETTINGS(7),

        BACKUP(8),

        NETWORK(9),

        SCORES(101);

        companion object {
            /**
             * EnumAdapter writes value as a varint and calls fromValue on read. A null from
             * fromValue surfaces as EnumConstantNotFoundException, which the message decoders
             * catch. EMPTY_VECTOR is handed over as the adapter's identity constant.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<HygieneVector> = object :
                    EnumAdapter<HygieneVector>(HygieneVector::class, PROTO_2, HygieneVector.EMPTY_VECTOR)
                    {
                override fun fromValue(value: Int): HygieneVector? = HygieneVector.fromValue(value)
            }

            /**
             * Uses an explicit when over the numbers, so the jump from 9 to 101 needs no special
             * handling. For example, fromValue(101) gives SCORES and fromValue(10) gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): HygieneVector? = when (value) {
                0 -> EMPTY_VECTOR
                1 -> OS
                2 -> APPLICATION
                3 -> WEB
                4 -> ADMIN
                5 -> PASSWORD
                6 -> HARDWARE
                7 -> SECURITY_SETTINGS
                8 -> BACKUP
                9 -> NETWORK
                101 -> SCORES
                else -> null
            }
        }
    }

    // Numbers skip 2, 13 and 20. fromValue returns null for those, so a message carrying one keeps
    // it only in unknownFields.
    enum class EventType(
        override val value: Int
    ) : WireEnum {
        NONE_EVENT_TYPE(0),

        OS_VERSION(1),

        USER_ACCOUNTS(3),

        UAC_SETTINGS(4),

        APPLICATIONS_OUTDATED(5),

        DRIVERS_OUTDATED(6),

        MS_OFFICE_MACROS(7),

        AV_SHIELDS(8),

        DISK_ENCRYPTION(9),

        PASSWORD_SETTINGS(10),

        BACKUP_SETTINGS(11),

        WEB_STATS(12),

        NETWORK_SETTINGS(14),

        BLENDED_SCORE(15),

        ANDROID_SECURITY_SETTINGS(16),

        SCORE_UPDATES(17),

        MALWARE_APPS(18),

        WINDOWS_UPDATES(19),

        BLUETOOTH_SETTINGS(21),

        SCAN_RESULT(22),

        OSX_SHARING_SETTINGS(23),

        DATE_TIME_SETTINGS(24),

        VULNERABLE_DRIVERS(25),

        WINDOWS_SECURITY_SETTINGS(26),

        WIFI_CONNECTIONS(27);

        companion object {
            /**
             * Same EnumAdapter arrangement as HygieneVector, with NONE_EVENT_TYPE as the identity
             * constant. Both the outer event and the nested profile decode their event_type
             * through this adapter.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(EventType::class,
                    PROTO_2, EventType.NONE_EVENT_TYPE) {
                override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
            }

            /**
             * fromValue(27) gives WIFI_CONNECTIONS and fromValue(13) gives null. A constant added
             * to the enum also needs a branch here, otherwise it encodes but never decodes back to
             * itself.
             */
            @JvmStatic
            fun fromValue(value: Int): EventType? = when (value) {
                0 -> NONE_EVENT_TYPE
                1 -> OS_VERSION
                3 -> USER_ACCOUNTS
                4 -> UAC_SETTINGS
                5 -> APPLICATIONS_OUTDATED
                6 -> DRIVERS_OUTDATED
                7 -> MS_OFFICE_MACROS
                8 -> AV_SHIELDS
                9 -> DISK_ENCRYPTION
                10 -> PASSWORD_SETTINGS
                11 -> BACKUP_SETTINGS
                12 -> WEB_STATS
                14 -> NETWORK_SETTINGS
                15 -> BLENDED_SCORE
                16 -> ANDROID_SECURITY_SETTINGS
                17 -> SCORE_UPDATES
                18 -> MALWARE_APPS
                19 -> WINDOWS_UPDATES
                21 -> BLUETOOTH_SETTINGS
                22 -> SCAN_RESULT
                23 -> OSX_SHARING_SETTINGS
                24 -> DATE_TIME_SETTINGS
                25 -> VULNERABLE_DRIVERS
                26 -> WINDOWS_SECURITY_SETTINGS
                27 -> WIFI_CONNECTIONS
                else -> null
            }
        }
    }

    // Contiguous numbers 0 to 5, with UNKNOWN_PLATFORM at 0 as the adapter's identity constant.
    // Numbers above 5 decode to null and are kept by the event decoder as tag-5 unknown fields.
    enum class ChsPlatform(
        override val value: Int
    ) : WireEnum {
        UNKNOWN_PLATFORM(0),

        WINDOWS(1),

        OSX(2),

        IOS(3),

        LINUX(4),

        ANDROID(5);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ChsPlatform> = object :
                    EnumAdapter<ChsPlatform>(ChsPlatform::class, PROTO_2, ChsPlatform.UNKNOWN_PLATFORM) {
                override fun fromValue(value: Int): ChsPlatform? = ChsPlatform.fromValue(value)
            }

            /**
             * fromValue(5) gives ANDROID and fromValue(6) gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): ChsPlatform? = when (value) {
                0 -> UNKNOWN_PLATFORM
                1 -> WINDOWS
                2 -> OSX
                3 -> IOS
                4 -> LINUX
                5 -> ANDROID
                else -> null
            }
        }
    }

    // Entry point for wire I/O. ADAPTER.encode(event) produces bytes and ADAPTER.decode(bytes)
    // rebuilds an event, and the Message base also uses this adapter for its own encode calls.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CyberHygieneEvent> = object : ProtoAdapter<CyberHygieneEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            CyberHygieneEvent::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.CyberHygieneEvent",
            PROTO_2, 
            null
        ) {
            // Sums per-field sizes in the same order and with the same tags as encode. Null
            // singular fields and empty repeated fields contribute zero, so an event with nothing
            // set and no unknown bytes has size 0. Any tag change must be made here, in encode and
            // in decode together.
            override fun encodedSize(value: CyberHygieneEvent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.client_timestamp)
                size += HygieneVector.ADAPTER.encodedSizeWithTag(2, value.hygiene_vector)
                size += EventType.ADAPTER.encodedSizeWithTag(3, value.event_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.event_id)
                size += ChsPlatform.ADAPTER.encodedSizeWithTag(5, value.chs_platform)
                size += OsVersion.ADAPTER.encodedSizeWithTag(10, value.os_version)
                size += WindowsUpdates.ADAPTER.encodedSizeWithTag(11, value.windows_updates)
                // asRepeated sizes each list element with its own tag and length prefix, matching
                // how encode writes repeated messages one record at a time.
                size += UserAccounts.ADAPTER.asRepeated().encodedSizeWithTag(30, value.user_accounts)
                size += UacSettings.ADAPTER.encodedSizeWithTag(40, value.uac_settings)
                size += ApplicationsOutdated.ADAPTER.encodedSizeWithTag(50, value.applications_outdated)
                size += MalwareApps.ADAPTER.encodedSizeWithTag(51, value.malware_apps)
                size += OsDriversOutdated.ADAPTER.encodedSizeWithTag(61, value.os_drivers_outdated)
                size += MsOfficeSettings.ADAPTER.asRepeated().encodedSizeWithTag(71, value.ms_office_settings)
                size += AvShields.ADAPTER.encodedSizeWithTag(80, value.av_shields)
                size += AndroidSecuritySettings.ADAPTER.encodedSizeWithTag(81, value.android_security_settings)
                size += DiskEncryption.ADAPTER.encodedSizeWithTag(90, value.disk_encryption)
                size += PasswordSettings.ADAPTER.encodedSizeWithTag(100, value.password_settings)
                size += BackupSettings.ADAPTER.encodedSizeWithTag(110, value.backup_settings)
                size += WebStats.ADAPTER.encodedSizeWithTag(120, value.web_stats)
                size += NetworkSettings.ADAPTER.encodedSizeWithTag(130, value.network_settings)
                size += CyberHygieneProfile.ADAPTER.asRepeated().encodedSizeWithTag(140, value.cyber_hygiene_profile)
                size += OsxSharingSettings.ADAPTER.encodedSizeWithTag(150, value.osx_sharing_settings)
                size += BluetoothSettings.ADAPTER.encodedSizeWithTag(160, value.bluetooth_settings)
                size += ScanResult.ADAPTER.asRepeated().encodedSizeWithTag(171, value.scan_results)
                size += DateTimeSettings.ADAPTER.encodedSizeWithTag(180, value.date_time_settings)
                size += VulnerableDrivers.ADAPTER.encodedSizeWithTag(190, value.vulnerable_drivers)
                size += WindowsSecuritySettings.ADAPTER.encodedSizeWithTag(200, value.windows_security_settings)
                size += WifiConnections.ADAPTER.encodedSizeWithTag(210, value.wifi_connections)
                return size
            }

            // Emits known fields in ascending tag order and appends unknownFields last. Decoded
            // data therefore re-encodes with unknown content after the known fields, not at its
            // original position.
            override fun encode(writer: ProtoWriter, value: CyberHygieneEvent) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.client_timestamp)
                HygieneVector.ADAPTER.encodeWithTag(writer, 2, value.hygiene_vector)
                EventType.ADAPTER.encodeWithTag(writer, 3, value.event_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.event_id)
                ChsPlatform.ADAPTER.encodeWithTag(writer, 5, value.chs_platform)
                OsVersion.ADAPTER.encodeWithTag(writer, 10, value.os_version)
                WindowsUpdates.ADAPTER.encodeWithTag(writer, 11, value.windows_updates)
                UserAccounts.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.user_accounts)
                UacSettings.ADAPTER.encodeWithTag(writer, 40, value.uac_settings)
                ApplicationsOutdated.ADAPTER.encodeWithTag(writer, 50, value.applications_outdated)
                MalwareApps.ADAPTER.encodeWithTag(writer, 51, value.malware_apps)
                OsDriversOutdated.ADAPTER.encodeWithTag(writer, 61, value.os_drivers_outdated)
                MsOfficeSettings.ADAPTER.asRepeated().encodeWithTag(writer, 71, value.ms_office_settings)
                AvShields.ADAPTER.encodeWithTag(writer, 80, value.av_shields)
                AndroidSecuritySettings.ADAPTER.encodeWithTag(writer, 81, value.android_security_settings)
                DiskEncryption.ADAPTER.encodeWithTag(writer, 90, value.disk_encryption)
                PasswordSettings.ADAPTER.encodeWithTag(writer, 100, value.password_settings)
                BackupSettings.ADAPTER.encodeWithTag(writer, 110, value.backup_settings)
                WebStats.ADAPTER.encodeWithTag(writer, 120, value.web_stats)
                NetworkSettings.ADAPTER.encodeWithTag(writer, 130, value.network_settings)
                CyberHygieneProfile.ADAPTER.asRepeated().encodeWithTag(writer, 140,
                        value.cyber_hygiene_profile)
                OsxSharingSettings.ADAPTER.encodeWithTag(writer, 150, value.osx_sharing_settings)
                BluetoothSettings.ADAPTER.encodeWithTag(writer, 160, value.bluetooth_settings)
                ScanResult.ADAPTER.asRepeated().encodeWithTag(writer, 171, value.scan_results)
                DateTimeSettings.ADAPTER.encodeWithTag(writer, 180, value.date_time_settings)
                VulnerableDrivers.ADAPTER.encodeWithTag(writer, 190, value.vulnerable_drivers)
                WindowsSecuritySettings.ADAPTER.encodeWithTag(writer, 200, value.windows_security_settings)
                WifiConnections.ADAPTER.encodeWithTag(writer, 210, value.wifi_connections)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field as null or an empty mutable list, fills them while forEachTag
            // walks the input, then hands them to the constructor. A singular field seen twice
            // keeps the later value, while repeated fields append. Missing fields stay null, and
            // no field is checked for presence.
            override fun decode(reader: ProtoReader): CyberHygieneEvent {
                var client_timestamp: Long? = null
                var hygiene_vector: HygieneVector? = null
                var event_type: EventType? = null
                var event_id: Long? = null
                var chs_platform: ChsPlatform? = null
                var os_version: OsVersion? = null
                var windows_updates: WindowsUpdates? = null
                val user_accounts = mutableListOf<UserAccounts>()
                var uac_settings: UacSettings? = null
                var applications_outdated: ApplicationsOutdated? = null
                var malware_apps: MalwareApps? = null
                var os_drivers_outdated: OsDriversOutdated? = null
                val ms_office_settings = mutableListOf<MsOfficeSettings>()
                var av_shields: AvShields? = null
                var android_security_settings: AndroidSecuritySettings? = null
                var disk_encryption: DiskEncryption? = null
                var password_settings: PasswordSettings? = null
                var backup_settings: BackupSettings? = null
                var web_stats: WebStats? = null
                var network_settings: NetworkSettings? = null
                val cyber_hygiene_profile = mutableListOf<CyberHygieneProfile>()
                var osx_sharing_settings: OsxSharingSettings? = null
                var bluetooth_settings: BluetoothSettings? = null
                val scan_results = mutableListOf<ScanResult>()
                var date_time_settings: DateTimeSettings? = null
                var vulnerable_drivers: VulnerableDrivers? = null
                var windows_security_settings: WindowsSecuritySettings? = null
                var wifi_connections: WifiConnections? = null
                // forEachTag drives the loop and returns the collected unknown bytes. Every branch
                // must consume its field's payload, otherwise the reader would misread the next
                // tag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> client_timestamp = ProtoAdapter.INT64.decode(reader)
                        // Only the three enum fields need a try block here; each catch stores the
                        // unmapped number as a varint unknown field under its own tag.
                        2 -> try {
                            hygiene_vector = HygieneVector.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> try {
                            event_type = EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> event_id = ProtoAdapter.INT64.decode(reader)
                        5 -> try {
                            chs_platform = ChsPlatform.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Nested message branches read one length-delimited record each. Tags
                        // outside the listed set, including gaps such as 12 or 60, fall to
                        // readUnknownField and are kept.
                        10 -> os_version = OsVersion.ADAPTER.decode(reader)
                        11 -> windows_updates = WindowsUpdates.ADAPTER.decode(reader)
                        // Each tag-30 record adds one element, so a list of three accounts arrives
                        // as three separate records.
                        30 -> user_accounts.add(UserAccounts.ADAPTER.decode(reader))
                        40 -> uac_settings = UacSettings.ADAPTER.decode(reader)
                        50 -> applications_outdated = ApplicationsOutdated.ADAPTER.decode(reader)
                        51 -> malware_apps = MalwareApps.ADAPTER.decode(reader)
                        61 -> os_drivers_outdated = OsDriversOutdated.ADAPTER.decode(reader)
                        71 -> ms_office_settings.add(MsOfficeSettings.ADAPTER.decode(reader))
                        80 -> av_shields = AvShields.ADAPTER.decode(reader)
                        81 -> android_security_settings = AndroidSecuritySettings.ADAPTER.decode(reader)
                        90 -> disk_encryption = DiskEncryption.ADAPTER.decode(reader)
                        100 -> password_settings = PasswordSettings.ADAPTER.decode(reader)
                        110 -> backup_settings = BackupSettings.ADAPTER.decode(reader)
                        120 -> web_stats = WebStats.ADAPTER.decode(reader)
                        130 -> network_settings = NetworkSettings.ADAPTER.decode(reader)
                        // Each profile element is decoded by CyberHygieneProfile.ADAPTER, and its
                        // own unknown fields stay inside that element rather than in this event's
                        // unknownFields.
                        140 -> cyber_hygiene_profile.add(CyberHygieneProfile.ADAPTER.decode(reader))
                        150 -> osx_sharing_settings = OsxSharingSettings.ADAPTER.decode(reader)
                        160 -> bluetooth_settings = BluetoothSettings.ADAPTER.decode(reader)
                        171 -> scan_results.add(ScanResult.ADAPTER.decode(reader))
                        180 -> date_time_settings = DateTimeSettings.ADAPTER.decode(reader)
                        190 -> vulnerable_drivers = VulnerableDrivers.ADAPTER.decode(reader)
                        200 -> windows_security_settings =
                                WindowsSecuritySettings.ADAPTER.decode(reader)
                        210 -> wifi_connections = WifiConnections.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The lists built above go to the constructor as mutable lists, and the
                // constructor passes them through immutableCopyOf.
                return CyberHygieneEvent(
                    client_timestamp = client_timestamp,
                    hygiene_vector = hygiene_vector,
                    event_type = event_type,
                    event_id = event_id,
                    chs_platform = chs_platform,
                    os_version = os_version,
                    windows_updates = windows_updates,
                    user_accounts = user_accounts,
                    uac_settings = uac_settings,
                    applications_outdated = applications_outdated,
                    malware_apps = malware_apps,
                    os_drivers_outdated = os_drivers_outdated,
                    ms_office_settings = ms_office_settings,
                    av_shields = av_shields,
                    android_security_settings = android_security_settings,
                    disk_encryption = disk_encryption,
                    password_settings = password_settings,
                    backup_settings = backup_settings,
                    web_stats = web_stats,
                    network_settings = network_settings,
                    cyber_hygiene_profile = cyber_hygiene_profile,
                    osx_sharing_settings = osx_sharing_settings,
                    bluetooth_settings = bluetooth_settings,
                    scan_results = scan_results,
                    date_time_settings = date_time_settings,
                    vulnerable_drivers = vulnerable_drivers,
                    windows_security_settings = windows_security_settings,
                    wifi_connections = wifi_connections,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each nested message, and each element of the four repeated
            // lists, goes through its own adapter's redact. Null sections stay null and
            // unknownFields are dropped. The header scalars and enums, tags 1 to 5, are copied
            // unchanged because no redaction is applied to them here.
            override fun redact(value: CyberHygieneEvent): CyberHygieneEvent = value.copy(
                os_version = value.os_version?.let(OsVersion.ADAPTER::redact),
                windows_updates = value.windows_updates?.let(WindowsUpdates.ADAPTER::redact),
                user_accounts = value.user_accounts.redactElements(UserAccounts.ADAPTER),
                uac_settings = value.uac_settings?.let(UacSettings.ADAPTER::redact),
                applications_outdated = value.applications_outdated?.let(ApplicationsOutdated.ADAPTER::redact),
                malware_apps = value.malware_apps?.let(MalwareApps.ADAPTER::redact),
                os_drivers_outdated = value.os_drivers_outdated?.let(OsDriversOutdated.ADAPTER::redact),
                ms_office_settings = value.ms_office_settings.redactElements(MsOfficeSettings.ADAPTER),
                av_shields = value.av_shields?.let(AvShields.ADAPTER::redact),
                android_security_settings = value.android_security_settings?.let(AndroidSecuritySettings.ADAPTER::redact),
                disk_encryption = value.disk_encryption?.let(DiskEncryption.ADAPTER::redact),
                password_settings = value.password_settings?.let(PasswordSettings.ADAPTER::redact),
                backup_settings = value.backup_settings?.let(BackupSettings.ADAPTER::redact),
                web_stats = value.web_stats?.let(WebStats.ADAPTER::redact),
                network_settings = value.network_settings?.let(NetworkSettings.ADAPTER::redact),
                cyber_hygiene_profile = value.cyber_hygiene_profile.redactElements(CyberHygieneProfile.ADAPTER),
                osx_sharing_settings = value.osx_sharing_settings?.let(OsxSharingSettings.ADAPTER::redact),
                bluetooth_settings = value.bluetooth_settings?.let(BluetoothSettings.ADAPTER::redact),
                scan_results = value.scan_results.redactElements(ScanResult.ADAPTER),
                date_time_settings = value.date_time_settings?.let(DateTimeSettings.ADAPTER::redact),
                vulnerable_drivers = value.vulnerable_drivers?.let(VulnerableDrivers.ADAPTER::redact),
                windows_security_settings = value.windows_security_settings?.let(WindowsSecuritySettings.ADAPTER::redact),
                wifi_connections = value.wifi_connections?.let(WifiConnections.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the outer message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
