/*
 * Implements EnvelopeConverter for the protobuf envelope. toRequest packs a body, its content type
 * and a header map into serialized Envelope.Request bytes, and parseResponse reads an
 * Envelope.Response from a stream. Both directions use application/octet-stream as the outer
 * content type.
 */
package com.avast.android.vaar.envelope;

import com.avast.vaar.proto.Envelope;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Envelope converter which uses the Vaar envelope model.
 */
public class VaarConverter implements EnvelopeConverter {
    /**
     * Version set on every request that toRequest builds.
     */
    private Envelope.Version version;

    public VaarConverter(Envelope.Version version) {
        this.version = version;
    }

    @Override
    public Envelope.Response parseResponse(InputStream stream, String contentType) throws EnvelopeConversionException {
        // Stays null when the stream is null, so a null stream returns null rather than throwing.
        Envelope.Response envelopeResponse = null;
        if (stream != null) {
            // Exact string match: a type with parameters, such as one carrying a charset suffix,
            // is rejected.
            if ("application/octet-stream".equals(contentType)) {
                try {
                    // parseFrom is looked up by reflection and invoked as a static method, with a
                    // null receiver.
                    Method parseMethod = Envelope.Response.class.getMethod("parseFrom", InputStream.class);
                    envelopeResponse = (Envelope.Response) parseMethod.invoke(null, stream);
                } catch (InvocationTargetException e) {
                    // Protobuf parse errors come wrapped in InvocationTargetException and become
                    // the checked conversion exception.
                    throw new EnvelopeConversionException(Envelope.Response.class.getName() + ".parseFrom() failed", e);
                } catch (NoSuchMethodException e) {
                    // Lookup and access failures concern the class, not the data, so they are
                    // thrown unchecked.
                    throw new IllegalArgumentException("Expected a protobuf message but was " + Envelope.Response.class.getName(), e);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            } else {
                throw new EnvelopeConversionException("Response content type was not a proto: " + contentType);
            }
        }
        return envelopeResponse;
    }

    @Override
    public TypedContent toRequest(byte[] body, String contentType, Map<String, String> headers) {
        if (body != null) {
            // The copy keeps the envelope from sharing the caller's array. A null body becomes an
            // empty payload.
            body = Arrays.copyOf(body, body.length);
        } else {
            body = new byte[0];
        }

        List<Envelope.Header> requestHeaders = EnvelopeUtils.toHeaders(headers);
        // The type header goes after the map headers. If the map already had a Content-Type, the
        // envelope carries both, and EnvelopeUtils.getContentType returns the first.
        if (contentType != null) {
            requestHeaders.add(EnvelopeUtils.createContentTypeHeader(contentType));
        }

        AbstractMessageLite envelopeRequest = Envelope.Request.newBuilder()
                .setPayload(ByteString.copyFrom(body))
                .setVersion(version)
                .addAllHeaders(requestHeaders)
                .build();

        // The outer type is fixed to octet-stream, the only type parseResponse accepts.
        return new TypedContent("application/octet-stream", envelopeRequest.toByteArray());
    }

}
