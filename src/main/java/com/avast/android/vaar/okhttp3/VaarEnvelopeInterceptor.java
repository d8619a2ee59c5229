/*
 * OkHttp interceptor that tunnels each call through the envelope protocol. The outgoing body,
 * content type and headers are packed by the EnvelopeConverter into one octet-stream body. A 200
 * reply is then unpacked, so later code sees the inner payload, headers and status. Non-200
 * replies are logged from a peek of up to 1024 bytes and returned untouched. An unpacked response
 * gets a Vaar-Status header, and a negative envelope status replaces the HTTP code with 666.
 */
package com.avast.android.vaar.okhttp3;

import com.avast.android.utils.io.StreamUtils;
import com.avast.android.vaar.envelope.EnvelopeConverter;
import com.avast.android.vaar.envelope.EnvelopeException;
import com.avast.android.vaar.envelope.EnvelopeUtils;
import com.avast.android.vaar.envelope.TypedContent;
import com.avast.android.vaar.envelope.VaarConverter;
import com.avast.android.vaar.util.LH;
import com.avast.vaar.proto.Envelope;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class VaarEnvelopeInterceptor implements Interceptor {

    private final static Envelope.Version defaultVersion = Envelope.Version.V0;

    /**
     * Used both ways: toRequest in encodeRequest and parseResponse in parseEnvelopeResponse.
     */
    private EnvelopeConverter converter = new VaarConverter(defaultVersion);

    /**
     * Flattens the headers into a map, where a repeated name keeps only its last value: two Accept
     * headers collapse to the second.
     */
    private static Map<String, String> toMap(Headers headers) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            map.put(headers.name(i), headers.value(i));
        }
        return map;
    }

    /**
     * Turns a 200 response body into an Envelope.Response. A missing body or media type is passed
     * to the converter as null, and both a conversion failure and a null result raise
     * EnvelopeException.
     */
    private Envelope.Response parseEnvelopeResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        MediaType contentType = null;
        if (body != null) {
            contentType = body.contentType();
        }

        Envelope.Response envelopeResponse = null;
        try {
            InputStream stream = null;
            if (body != null) {
                stream = body.byteStream();
            }
            String mimeType = null;
            if (contentType != null) {
                mimeType = contentType.toString();
            }
            envelopeResponse = converter.parseResponse(
                    stream,
                    mimeType);
        } catch (EnvelopeConverter.EnvelopeConversionException e) {
            // Logs the media type and the body text still readable from the stream before wrapping
            // the failure.
            LH.logger.warn(e,
                    "Failed to parse Envelope.Response with mime-type [%s] and content: %s",
                    contentType != null ? contentType.toString() : null,
                    body != null ? StreamUtils.streamToString(body.byteStream()) : null);
            throw new EnvelopeException("Failed to parse Envelope.Response", e);
        }
        // Reached when the converter returns null; VaarConverter does so for a null stream, which
        // is the case when the body is null.
        if (envelopeResponse == null) {
            throw new EnvelopeException("Envelope.Response is null");
        }
        return envelopeResponse;
    }

    /**
     * A null list gives empty Headers. Headers.Builder.add keeps duplicate names in their given
     * order.
     */
    private Headers toOkHttpHeaders(List<Envelope.Header> headers) {
        Headers.Builder headersBuilder = new Headers.Builder();

        if (headers == null) {
            return headersBuilder.build();
        }

        for (Envelope.Header h : headers) {
            headersBuilder.add(h.getKey(), h.getValue());
        }

        return headersBuilder.build();
    }

    /**
     * Reads the whole original body into memory through an okio Buffer. It then rebuilds the
     * request with the same method and the envelope bytes as its body. newBuilder keeps the
     * original headers, so they stay on the outer request as well as inside the envelope.
     */
    private Request encodeRequest(Request request) throws IOException {
        // extract body
        RequestBody body = request.body();
        byte[] content;
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            content = buffer.readByteArray();
        } else {
            // A missing body, as on a GET, still yields an envelope with an empty payload.
            content = new byte[0];
        }

        // wrap body, content type and headers into the envelope
        MediaType contentType = null;
        if (body != null) {
            contentType = body.contentType();
        }
        String mimeType = null;
        if (contentType != null) {
            mimeType = contentType.toString();
        }
        // mimeType is null when there is no body or the body has no type. VaarConverter then adds
        // no Content-Type header to the envelope.
        TypedContent typedContent = converter.toRequest(
                content,
                mimeType,
                toMap(request.headers()));

        // create raw request body
        MediaType outerReqMediaType = MediaType.parse(typedContent.getContentType());
        // The outer body always uses the converter's content type, octet-stream for VaarConverter.
        RequestBody outerRequestBody = RequestBody.create(
                outerReqMediaType,
                typedContent.getBody());

        // create the new request, copying the original
        return request.newBuilder()
                .method(request.method(), outerRequestBody)
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // route the request
        request = encodeRequest(request);
        // Sends the encoded request on to the next link in the chain.
        Response response = chain.proceed(request);
        // peekBody copies up to 1024 bytes without consuming the body, so the response passed
        // through can still be read in full.
        if (response.code() != 200) {
            // non-OK responses are passed through unchanged
            ResponseBody body = response.peekBody(1024);
            MediaType mediaType = body.contentType();
            LH.logger.debug("Received HTTP status [%d] with mime-type [%s] and content (truncated): %s",
                    response.code(),
                    mediaType != null ? mediaType.toString() : null,
                    StreamUtils.streamToString(body.byteStream()));
            return response;
        }

        // decode OK response
        Envelope.Response envelopeResponse = parseEnvelopeResponse(response);

        // put the envelope payload, headers and status into a new HTTP response
        ResponseBody responseBody = ResponseBody.create(MediaType.parse(EnvelopeUtils.getContentType(envelopeResponse.getHeadersList())), envelopeResponse.getPayload().toByteArray());
        // These envelope headers replace every outer HTTP header. The new body's type comes from
        // the envelope's Content-Type, or octet-stream if it has none.
        Headers headers = toOkHttpHeaders(envelopeResponse.getHeadersList());
        final int status = envelopeResponse.getStatus();
        // Vaar-Status is appended after the header replacement, so it survives: envelope status 3
        // yields "Vaar-Status: 3".
        response = response.newBuilder()
                .body(responseBody)
                .headers(headers)
                .addHeader("Vaar-Status", String.valueOf(status))
                .build();
        // Only negative statuses change the code. Zero and positive statuses keep 200.
        if (status < 0) {
            // force code to 666
            return response.newBuilder().code(666).build();
        }
        return response;
    }

}
