package com.avast.analytics.deviceid

import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceTest {

    @Test
    fun `device with members from all former slices survives encode and decode`() {
        val device = Device(
            device_id = "dev-1",
            interface_ = listOf(Device.Interface(mac_address = "aabbcc".encodeUtf8(), ip_address_friendly = "10.0.0.2")),
            service_scan = listOf(
                Device.Service(
                    port_number = 443,
                    service_type = Device.Service.ServiceType.HTTPS,
                    response = listOf(Device.Service.Response(request_url = "/", original_length = 12)),
                    state = Device.Service.State.OPEN,
                ),
            ),
            passive_data = Device.PassiveData(
                dhcp_capture = listOf(Device.PassiveData.DhcpCapture(capture_timestamp = 5L, hostname = "tv")),
                wifi = listOf(Device.WifiData(ssid = "home", wps_version = 2)),
            ),
            scan_status = Device.ScanStatus.VULN_SCAN,
            device_api = Device.DeviceApi(api_group = listOf(Device.DeviceApi.ApiGroup.ASUS_REQUEST)),
            device_discovery = Device.DeviceDiscovery(),
        )

        val decoded = Device.ADAPTER.decode(Device.ADAPTER.encode(device))

        assertEquals(device, decoded)
        assertEquals("tv", decoded.passive_data!!.dhcp_capture.single().hostname)
        assertEquals(Device.Service.ServiceType.HTTPS, decoded.service_scan.single().service_type)
    }
}
