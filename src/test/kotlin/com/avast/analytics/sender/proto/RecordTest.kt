package com.avast.analytics.sender.proto

import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Test

class RecordTest {

    @Test
    fun `record as the sender builds it survives an envelope round trip`() {
        val event = Event.Builder()
            .type(listOf(42, 1, 7))
            .time(1_700_000_000L)
            .time_zone(60)
            .params(listOf(CustomParam.Builder().key("af_id").value("p1").build(), CustomParam(key = "n", num_value = 3L)))
            .blob(byteArrayOf(1, 2, 3).toByteString())
            .blob_type(1)
            .build()
        val record = Record.Builder()
            .proto_version(18)
            .identity(Identity(uuid = "u", guid = "g", allowed_event_types = listOf("42")))
            .product(Product(code = 7, build_variant = "release", partner_id = "p1"))
            .connection(Connection.Builder().origin(Origin.CLIENT).send_time(1_700_000_100L).build())
            .license(LicenseV3(gen_license = GenLicenseV3(psn = "psn"), stack = PlatformStackV3.STACK_GEN))
            .event(listOf(event))
            .build()
        val envelope = Envelope.Builder().record(listOf(record)).build()

        val decoded = Envelope.ADAPTER.decode(envelope.encode())

        assertEquals(envelope, decoded)
        assertEquals(listOf(42, 1, 7), decoded.record.single().event.single().type)
        assertEquals(Origin.CLIENT, decoded.record.single().connection!!.origin)
    }
}
