/*
 * OkHttp interceptor for the header-based variant. Every outgoing header gets a Vaar-Header-
 * prefix, and a Vaar-Version header is set; response headers lose that prefix on the way back, and
 * bodies are untouched. Non-200 replies are logged and passed on. For a 200 reply, a missing or
 * negative Vaar status from VaarStatusOkHttp3Helper turns the code into 666.
 */
package com.avast.android.vaar.okhttp3;

import com.avast.android.utils.io.StreamUtils;
import com.avast.android.vaar.util.LH;
import com.avast.vaar.proto.Envelope;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VaarHttpHeadersInterceptor implements Interceptor {

    private final static Envelope.Version version = Envelope.Version.V0;

    /**
     * substring(12) drops the prefix, so Vaar-Header-ETag becomes ETag. Names without the prefix,
     * such as Vaar-Status, are kept as they are.
     */
    private Headers stripVaarPrefix(Headers headers) {
        Headers.Builder resultHeaders = new Headers.Builder();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (name.startsWith("Vaar-Header-")) {
                // 12 is the length of "Vaar-Header-"
                resultHeaders.add(name.substring(12), value);
            } else {
                resultHeaders.add(name, value);
            }
        }
        return resultHeaders.build();
    }

    /**
     * Names already carrying the prefix are not prefixed twice: Accept becomes Vaar-Header-Accept,
     * and Vaar-Header-Accept stays as is.
     */
    private Headers addVaarPrefix(Headers headers) {
        Headers.Builder resultHeaders = new Headers.Builder();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (name.startsWith("Vaar-Header-")) {
                resultHeaders.add(name, value);
            } else {
                resultHeaders.add("Vaar-Header-" + name, value);
            }
        }
        return resultHeaders.build();
    }

    private Response unwrapResponse(Response response) {
        // strip the "Vaar-Header-" prefix
        return response.newBuilder()
                .headers(stripVaarPrefix(response.headers()))
                .build();
    }

    private Request wrapRequest(Request request) {
        // Vaar-Version is set after prefixing, so it is not itself prefixed. header() replaces any
        // existing value with the version enum's protobuf number.
        return request.newBuilder()
                .headers(addVaarPrefix(request.headers()))
                .header("Vaar-Version", String.valueOf(version.getNumber()))
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // route the request
        Response response = unwrapResponse(chain.proceed(wrapRequest(request)));
        // Unwrapping runs before this check, so non-200 responses also have their prefix stripped.
        // The peek leaves the body unconsumed.
        if (response.code() != 200) {
            // non-OK responses are passed through
            ResponseBody body = response.peekBody(1024);
            MediaType mediaType = body.contentType();
            LH.logger.debug("Received HTTP status [%d] with mime-type [%s] and content (truncated): %s",
                    response.code(),
                    mediaType,
                    StreamUtils.streamToString(body.byteStream()));
            return response;
        }

        Integer vaarStatus = VaarStatusOkHttp3Helper.getVaarStatus(response);
        // A missing status (null) and a negative one both force 666. Zero or above keeps the 200.
        if (vaarStatus == null || vaarStatus < 0) {
            // force http code to 666
            return response.newBuilder().code(666).build();
        }
        return response;
    }

}
