/*
 * Builds a ScanReport protobuf from a payload, request id and client id that callers set, then has
 * the subclass add its own fields through populate before the message is built.
 */
package com.lanretro.starmobile.common.telemetry;

import com.google.protobuf.MessageLite;
import com.lanretro.starmobile.common.format.ProtoMessageSource;
import com.lanretro.starmobile.common.telemetry.generated.MobilePingDataProtobuf;

public abstract class TelemetryRecord implements ProtoMessageSource {

    private byte[] payload = null;

    private String requestId = null;

    private String clientId = null;

    @Override
    public MessageLite toProto() {
        final MobilePingDataProtobuf.ScanReport.ScanReportBuilder builder = MobilePingDataProtobuf.ScanReport.newBuilder();
	// Each common field is set only when it is non-null, so unset values are left out of the
	// message.
	if (null != payload) {
	    builder.setReportKey(com.google.protobuf.ByteString.copyFrom(payload));
	}
	if (null != requestId) {
	    builder.setHostName(requestId);
	}
	if (null != clientId) {
	    builder.setProductName(clientId);
	}
	// populate runs after the common fields are set, so the subclass receives a builder that
	// already holds them.
	populate(builder);
	return builder.buildChecked();
    }

    public abstract void populate(MobilePingDataProtobuf.ScanReport.ScanReportBuilder scanReportBuilder);

    public void setRequestId(String requestId) {
	this.requestId = requestId;
    }

    public void setPayload(byte[] payload) {
	this.payload = payload;
    }

    public void setClientId(String clientId) {
	this.clientId = clientId;
    }

}
