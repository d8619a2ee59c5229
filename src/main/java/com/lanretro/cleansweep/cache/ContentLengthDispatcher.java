/*
 * Answers every request, whatever its path, with status 200, no body and a content-length header
 * of Long.MAX_VALUE, for FreeCacheTask's local server.
 */
package com.lanretro.cleansweep.cache;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class ContentLengthDispatcher extends Dispatcher {

    @Override
    public final MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        MockResponse response = new MockResponse();
        response.addHeader(FreeCacheTask.CONTENT_LENGTH_HEADER);
        response.setResponseCode(200);
        return response;
    }
}
