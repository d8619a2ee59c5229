/*
 * Sends protobuf requests through OkHttp to a base URL, with headers that carry one authorization
 * (connect token, service ticket, basic credentials or bearer token) plus a saved cookie while
 * cookie auth is on. doRequest builds the headers, runs the call and maps the status code to a
 * RestClientResponse. A 401, or an IOException whose message mentions authentication, goes to
 * reAuthenticate, which drops the stored user or machine node named in the path and retries. On
 * 2xx responses saveCookies stores the cookie header in the DataStore under the user or machine
 * id, and loadCookie reads it back for later paths that contain that id. The ids, nslToken,
 * lastResponse and responseHeaders are instance state shared across calls.
 */
package com.lanretro.oxygen;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.oxygen.rest.accounts.messages.Accounts;
import com.lanretro.oxygen.util.OxygenUtil;
import com.lanretro.propertymanager.PropertyManager;
import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RestClient {
  /**
   * Formats the Date header with English day and month names and a numeric zone offset, for
   * example +0000; one instance is shared by every client.
   */
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
      "EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
  private String basicCredentials;
  private String connectToken;
  private String serviceTicket;
  /**
   * Starts true so saved cookies are sent; the fetchAccessToken callbacks turn it off when a
   * bearer token arrives and back on when fetching fails.
   */
  private boolean cookieAuthEnabled = true;
  private String contentType = "application/x-protobuf";
  private String acceptType = "application/x-protobuf";
  /**
   * Prefix of every request URL; the path passed to execute is appended to it as is.
   */
  private String baseUrl;
  /**
   * Set by extractEntityId when it has parsed a key or machine-creation reply and cleared for
   * other paths; while set, doRequest returns it for non-error codes instead of building a new
   * response.
   */
  private RestClientResponse lastResponse;
  /**
   * Null for the first two constructors, in which case cookies are never saved or loaded and
   * reAuthenticate makes no retry.
   */
  private final DataStore dataStore;
  /**
   * Bearer token from fetchAccessToken; buildHeaders uses it only when no connect token, service
   * ticket or basic credentials are set.
   */
  private String nslToken;
  /**
   * Filled by loadIds; a request path that contains one of these ids ties the request to that
   * entity's stored cookie.
   */
  private String userId;
  private String machineId;
  /**
   * Headers of the last response that got past the 401 check; read by getHeaderValues.
   */
  private Headers responseHeaders;

  public RestClient() {
    dataStore = null;
    PropertyManager propertyManager = new PropertyManager();
    // A property value of X gives a base URL of X/api/1.
    baseUrl = String.format("%s/api/1",
        propertyManager.getProperties().getProperty("oxygen.comm"));
  }

  public RestClient(String baseUrl) {
    dataStore = null;
    this.baseUrl = baseUrl;
  }

  public RestClient(String baseUrl, DataStore dataStore) {
    this.dataStore = dataStore;
    this.baseUrl = baseUrl;
  }

  /**
   * Copies the stored user and machine ids into the fields as decimal strings; a missing user or
   * machine leaves the earlier field value untouched rather than clearing it.
   */
  private void loadIds() {
    Accounts.User resUser = dataStore.getUser() ;
    Accounts.Machine resMachine = dataStore.getMachine() ;
    if ( resUser != null){
      userId = String.valueOf(resUser.getId());
    }
    if ( resMachine != null){
      machineId = String.valueOf(resMachine.getId());
    }
  }

  /**
   * Needs a non-null dataStore for its context. Both callbacks set the token state first and then
   * notifyAll on this client, which wakes the thread waiting in reAuthenticate.
   */
  private void fetchAccessToken() {
    OxygenUtil oxygenUtil = new OxygenUtil(dataStore.getContext());
    oxygenUtil.getAccessToken(new OxygenUtil.AccessTokenCallback() {
      @Override public void onSuccess(String nslToken) {
        cookieAuthEnabled = false;
        RestClient.this.nslToken = nslToken;
        // notifyAll requires holding the monitor, and this is the same monitor reAuthenticate
        // waits on.
        synchronized (RestClient.this) {
          RestClient.this.notifyAll();
        }
      }

      @Override public void onFailure() {
        cookieAuthEnabled = true;
        RestClient.this.nslToken = null;
        synchronized (RestClient.this) {
          RestClient.this.notifyAll();
        }
      }
    });
  }

  /**
   * Runs only for 2xx responses. It resolves the entity id for the path, then stores the
   * Set-Cookie header, or set-cookie2 when Set-Cookie is absent, as that entity's metadata. If a
   * parsed cookie's name starts with authToken, the stored value becomes RegistrationToken=<its
   * value>, and the last such cookie wins.
   */
  private void saveCookies(String path, Response response, byte[] responseBuffer) {
    if (dataStore != null && !dataStore.isClosed()) {
      String entity;
      try {
        // For key and machine-creation paths this also parses the body and sets lastResponse; a
        // protobuf parse failure arrives here as an IOException and skips saving.
        entity = extractEntityId(path, response, responseBuffer);
      } catch (IOException e) {
        e.printStackTrace();
        SymLog.d(LOG_TAG, "Failed to get entity for cookies.");
        return;
      }

      if (entity == null) {
        SymLog.d(LOG_TAG, "Entity is null.");
        return;
      }

      String cookieValue = response.headers().get("Set-Cookie");

      if (cookieValue == null) {
        cookieValue = response.headers().get("set-cookie2");
      }

      if (!TextUtils.isEmpty(cookieValue)) {
        SymLog.v(LOG_TAG, "Save cookie - <length " + cookieValue.length() + ">");
        try {
          List<HttpCookie> cookies = HttpCookie.parse(cookieValue);

          for (HttpCookie c : cookies) {
            if (c.getName().startsWith("authToken")) {
              cookieValue = "RegistrationToken=" + c.getValue();
            }
          }
        } catch (IllegalArgumentException iae) {
          // A parse failure is only logged, and the unmodified header value is still stored below.
          SymLog.d(LOG_TAG, "IllegalArgumentException " + iae.getMessage());
        }
        dataStore.putMetadata(entity, cookieValue);
      }
    }
  }

  private static final String LOG_TAG = "RestClient";

  private String generateRequestId() {
    PropertyManager mgr = new PropertyManager();
    // Joins the oxygen.requestor property and a random UUID with its dashes removed; for example,
    // requestor abc gives abc- followed by 32 hex digits.
    return mgr.getProperties().getProperty("oxygen.requestor") + "-" + UUID.randomUUID()
        .toString().replace("-", "");
  }

  /**
   * Retries a request after an authentication failure and returns null when no retry was made.
   * Without an open DataStore it makes no retry. For a user path it removes the user
   * node, fetches a new access token and blocks on this client's monitor until a callback
   * notifies. It retries only when a token arrived, clearing basicCredentials so buildHeaders
   * falls through to the bearer token. For a machine path with a saved cookie it removes that
   * cookie and retries straight away.
   */
  private RestClientResponse reAuthenticate(String path,
      HttpMethod method, byte[] body) throws IOException {
    RestClientResponse restClinetResponse = null;

    if (dataStore == null || dataStore.isClosed()) {
      return null;
    }

    loadIds();
    // The user id is checked first, so a path containing both ids is handled as a user request.
    if (userId != null && path.contains(userId)) {
      synchronized (RestClient.this) {
        try {
          dataStore.removeNode(userId);
          // Cleared before fetching so that a token left from earlier is not mistaken for a fresh
          // one after the wait.
          nslToken = null;
          fetchAccessToken();
          // wait releases the monitor that the callbacks need for notifyAll, so a callback running
          // on another thread is not missed between the fetch and the wait.
          this.wait();
          if (nslToken != null) {
            basicCredentials = null;
            restClinetResponse = execute(method, path, body);
          }
        } catch (InterruptedException e) {
          // An interrupt ends the wait without a retry, so null is returned.
          e.printStackTrace();
          SymLog.d(LOG_TAG, "InterruptedException " + e.getMessage());
        }
      }
    } else if (machineId != null && path.contains(machineId)
        && dataStore.getMetadata(machineId) != null) {
      dataStore.removeNode(machineId);
      restClinetResponse = execute(method, path, body);
    }
    return restClinetResponse;
  }

  /*
   * User Id or Machine Id based on the URL
   */
  private String extractEntityId(String urlStr, Response response,
      byte[] responseBuffer)
      throws InvalidProtocolBufferException {
    String entity = null;

    // A 200 from a /users/key path takes the entity id from the parsed EncryptionKey, and a 201
    // from /users/machines takes the new machine's id; these are the only cases that fill
    // lastResponse. Other paths fall back to matching the stored user id, then the machine id, in
    // the URL.
    if (urlStr.contains("/users/key")
        && response.code() == HttpURLConnection.HTTP_OK) {
      lastResponse = new RestClientResponse(response.code(),
          response.headers().toMultimap(), responseBuffer);
      UserWrapper.AccResponse<Accounts.EncryptionKey> result =
          new UserWrapper.AccResponse<Accounts.EncryptionKey>(true, lastResponse.getStatusCode(),
              Accounts.EncryptionKey.parseFrom(lastResponse.body));
      entity = String.valueOf(result.entity.getEntityId());
    } else if (urlStr.contains("/users/machines")
        && response.code() == HttpURLConnection.HTTP_CREATED) {
      lastResponse = new RestClientResponse(response.code(),
          response.headers().toMultimap(), responseBuffer);
      UserWrapper.AccResponse<Accounts.Machine> result =
          new UserWrapper.AccResponse<>(true, response.code(),
              Accounts.Machine.parseFrom(lastResponse.body));
      entity = String.valueOf(result.entity.getId());
    } else if (dataStore != null && !dataStore.isClosed()) {
      // Cleared so doRequest builds a fresh response instead of returning one from an earlier
      // call.
      lastResponse = null;
      loadIds();
      if (userId != null && urlStr.contains(userId)) {
        entity = userId;
      } else if (machineId != null && urlStr.contains(machineId)) {
        entity = machineId;
      }
    }

    return entity;
  }

  /**
   * Returns every value of the header from the last stored response, or an empty list before any
   * response was stored.
   */
  public List getHeaderValues(String key) {
    if (responseHeaders != null) {
      return responseHeaders.values(key);
    }
    return new ArrayList();
  }

  public RestClientResponse execute(
      HttpMethod method,
      String path,
      byte[] body) throws IOException {
    // Same as doRequest with no extra headers.
    return doRequest(method, path, body, null);
  }

  /**
   * Sends one request and maps the result. buildHeaders throws AuthenticationMissingException
   * before any network call when neither a cookie nor an authorization is available. Codes 410,
   * 409 and 304 return the status message as the body without headers. Other codes of 400 and up
   * return the message with headers. The remaining codes return the real body and headers, or
   * lastResponse when extractEntityId set it.
   */
  public RestClientResponse doRequest(
      HttpMethod method,
      String path,
      byte[] body,
      List customHeaders) throws IOException {
    if (body != null) {
        SymLog.i(LOG_TAG, String.format(Locale.US, "%s%s (body length:%d)", baseUrl, path,
            body.length));
    } else {
        SymLog.i(LOG_TAG, String.format("%s%s", baseUrl, path));
    }

    String url = baseUrl + path;
    List<Pair<String, String>> headers = buildHeaders(customHeaders, path);

    Request.Builder builder = new Request.Builder().url(url);

    if (body != null) {
      // The body is always tagged application/x-protobuf, whatever contentType holds.
      MediaType mediaType = MediaType.parse("application/x-protobuf");
      RequestBody requestBody = RequestBody.create(mediaType, body);
      builder.method(method.method, requestBody);
    } else if (method != HttpMethod.POST && method != HttpMethod.PUT) {
      // When body is null, POST and PUT are not set, so OkHttp's builder keeps its default GET
      // for them.
      builder.method(method.method, null);
    }

    for (Pair<String, String> header : headers) {
      builder.addHeader(header.first, header.second);
    }
    int responseCode;
    String responseMsg;
    RestClientResponse restClientResponse = null;
    /*
     * Create Okhttpclient
     */

    OkHttpClient httpClient = new OkHttpClient();
    // A new OkHttpClient is created for every request.
    Response response = null;
    try {
      // Runs the call synchronously through the Firebase Performance wrapper, which records
      // network metrics.
      response = FirebasePerfOkHttpClient.execute(httpClient.newCall(builder.build()));
    } catch (IOException e) {
      String msg = e.getMessage();
      // Only authentication-related IOExceptions get a retry; when reAuthenticate returns null,
      // the original exception is rethrown.
      if (msg != null && msg.contains("authentication")) {
          SymLog.i(LOG_TAG, "Cookie expired. (Authentication challenge)");
        restClientResponse = reAuthenticate(path, method, body);
        if (restClientResponse != null) {
            return restClientResponse;
        }
      }
      throw e;
    }

    /*
     * Get response code
     */
    if ((responseCode = response.code()) == -1) {
      // A code of -1 means there is no usable status line; the response is closed before throwing
      // so its connection is released.
      response.close();
      throw new IOException("No valid response code for " + url);
    } else {
        SymLog.i(LOG_TAG, String.format(Locale.US, "%s %s %d",
            method.method,
            url,
            responseCode));
    }

    if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            SymLog.i(LOG_TAG, "Cookie expired.");
      // The 401 body is never read, so the response is closed before the retry; a null from
      // reAuthenticate becomes an IOException.
      response.close();
      restClientResponse = reAuthenticate(path, method, body);
      if (restClientResponse == null) {
        throw new IOException("Failed to reAuthenticate");
      }

      return restClientResponse;
    }

    // Stored only for responses that reach this point, so a 401 leaves the previous headers in
    // place.
    responseHeaders = response.headers();

    try {
      /*
       * Get response message and body
       */
      responseMsg = response.message();

      // The status message bytes become the body for 410, 409, 304 and error responses.
      byte[] messageBuffer = responseMsg.getBytes();
      byte[] responseBuffer = null;
      if (response.body() != null) {
        // Reads the whole body into memory before saveCookies, which may parse it.
        responseBuffer = response.body().bytes();
      }

      /*
       * If the response code was a success, save cookies
       */
      if ((response.code() / 100) == 2) {
        // Integer division selects 200 to 299; for example 201 / 100 is 2, while 304 / 100 is 3.
        saveCookies(path, response, responseBuffer);
      }

      if (responseCode == HttpURLConnection.HTTP_GONE) {
          SymLog.i(LOG_TAG, "SC_GONE.");
        restClientResponse = new RestClientResponse(responseCode, messageBuffer);
      } else if (responseCode == HttpURLConnection.HTTP_CONFLICT) {
          SymLog.i(LOG_TAG, "HTTP Conflict.");
        restClientResponse = new RestClientResponse(responseCode, messageBuffer);
      } else if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
          SymLog.i(LOG_TAG, "SC_NOT_MODIFIED.");
        restClientResponse = new RestClientResponse(responseCode, messageBuffer);
      } else if (responseCode >= 400) { //Error
        restClientResponse = new RestClientResponse(responseCode,
            response.headers().toMultimap(), messageBuffer);
      } else {
        // Reached for codes below 400 other than 304, 409 and 410, including 3xx codes, which
        // never run saveCookies.
        if (lastResponse != null) {
          restClientResponse = lastResponse;
        } else {
          restClientResponse =
              new RestClientResponse(responseCode, response.headers().toMultimap(), responseBuffer);
        }
      }
    } finally {
      // Closing in finally releases the connection even when reading the body or saving cookies
      // throws.
      response.close();
    }

    return restClientResponse;
  }

  /**
   * buildHeaders Base64-encodes this value as is into a Basic Authorization header, after a
   * connect token or service ticket.
   */
  public void setBasicCredentials(String credentials) {
    basicCredentials = credentials;
  }

  /**
   * A non-empty connect token takes priority over every other authorization source in
   * buildHeaders.
   */
  public void setConnectToken(String connectToken) {
    this.connectToken = connectToken;
  }

  /**
   * Adds the fixed headers, then a saved cookie when cookie auth is on, then at most one
   * Authorization header. Its source is picked in the order connect token, service ticket, basic
   * credentials, bearer token. Without a cookie or an authorization it throws
   * AuthenticationMissingException. Custom headers are appended after that check, so they cannot
   * satisfy it.
   */
  List buildHeaders(List customHeaders, String path)
      throws AuthenticationMissingException {
    PropertyManager mgr = new PropertyManager();
    List<Pair<String, String>> headers = new ArrayList<Pair<String, String>>();

    headers.add(new Pair<>("Accept", acceptType));
    headers.add(new Pair<>("Content-Type", contentType));
    headers.add(new Pair<>("User-Agent", mgr.getUserAgent()));
    synchronized (dateFormat) {
      headers.add(new Pair<>("Date", dateFormat.format(new Date())));
    }
    // Request and trace ids are new on every call, so a retry from reAuthenticate carries
    // different ones.
    headers.add(new Pair<>("X-Symc-Request-Id", generateRequestId()));
    String traceId = UUID.randomUUID().toString();
    headers.add(new Pair<>("X-NLOK-Trace-ID", traceId));
    String tenant = mgr.getProperty("tenant.id");
    headers.add(new Pair<>("X-NLOK-Tenant-ID", tenant));

    boolean hasCookie = false;

    if (cookieAuthEnabled) {
      hasCookie = loadCookie(path, headers);
    }

    boolean hasToken = false;

    if (!TextUtils.isEmpty(connectToken)) {
      SymLog.d(LOG_TAG, "Using connection token.");
      // For example, token abc is sent as Basic followed by the Base64 of connectToken:abc.
      String connectTokenValue = "connectToken:" + connectToken;
      String encodedConnectToken = Base64.encodeToString(connectTokenValue.getBytes(),
          Base64.NO_WRAP);
      headers.add(new Pair<>("Authorization",
          "Basic " + encodedConnectToken));
      hasToken = true;
    } else if (!TextUtils.isEmpty(serviceTicket)) {
      SymLog.d(LOG_TAG, "Using service ticket.");
      String serviceTicketValue = "token:" + serviceTicket;
      String encodedServiceTicket = Base64.encodeToString(serviceTicketValue.getBytes(),
          Base64.NO_WRAP);

      headers.add(new Pair<>("Authorization",
          "Basic " + encodedServiceTicket));
      hasToken = true;
    } else if (!TextUtils.isEmpty(basicCredentials)) {
      SymLog.d(LOG_TAG, "Using basic http authorization username/password or machine key.");
      headers.add(new Pair<>("Authorization",
          "Basic " + Base64.encodeToString(basicCredentials.getBytes(),
              Base64.NO_WRAP)));
      hasToken = true;
    } else if (!TextUtils.isEmpty(nslToken)) {
      SymLog.d(LOG_TAG, "Authorizing Using sers token from nsl.");
      headers.add(new Pair<>("Authorization", "Bearer " + nslToken));
      hasToken = true;
    }

    if (!(hasCookie || hasToken)) {
      SymLog.e(LOG_TAG, "No cookie, no auth token.");
      throw new AuthenticationMissingException();
    }

    if (customHeaders != null) {
      headers.addAll(customHeaders);
    }

    SymLog.d(LOG_TAG, "request headers:");
    // Authorization and Cookie values are logged only as lengths; other headers are logged in
    // full.
    for (Pair<String, String> p : headers) {
      if ("Authorization".equals(p.first) || "Cookie".equals(p.first)) {
        SymLog.d(LOG_TAG, " " + p.first + ": <length " + p.second.length() + ">");
      } else {
        SymLog.d(LOG_TAG, "  " + p.first + ": " + p.second);
      }
    }
    return headers;
  }

  /**
   * Adds one Cookie header for the user or machine whose id appears in the path, checking the user
   * first, from the metadata saveCookies stored. Only the first cookie parsed from the stored
   * value is sent, because the loop breaks after it. A stored value that fails to parse is
   * cleared, so later requests no longer read it.
   */
  boolean loadCookie(String path, List headers) {
    boolean hasCookie = false;
    if (dataStore == null || dataStore.isClosed()) {
      return false;
    }
    String entityId = null;
    loadIds();

    if (userId != null && path.contains(userId)) {
      entityId = userId;
    } else if (machineId != null && path.contains(machineId)) {
      entityId = machineId;
    } else {
      SymLog.d(LOG_TAG, " Failed to load entity.");
      return false;
    }

    String encodedCookie = dataStore.getMetadata(entityId);
    String cookieName;

    if (TextUtils.isEmpty(encodedCookie)) {
      return false;
    } else {
      try {
        List<HttpCookie> cookies = HttpCookie.parse(encodedCookie);

        for (HttpCookie c : cookies) {
          SymLog.v(LOG_TAG, "Loaded cookie - <length " + encodedCookie.length() + ">");
          String cookieValue = c.getValue();
          cookieName = c.getName();
          headers.add(new Pair<>("Cookie", cookieName + "=" + cookieValue));
          hasCookie = true;
          break;
        }
      } catch (IllegalArgumentException iae) {
        dataStore.putMetadata(entityId, null);
        SymLog.d(LOG_TAG, " IllegalArgumentException in loadCookie");
        return false;
      }
    }

    if (!hasCookie) {
      SymLog.i(LOG_TAG, "No saved cookie");
    }
    return hasCookie;
  }

  /**
   * Thrown by buildHeaders; as an IOException it reaches callers of execute through their existing
   * throws clause.
   */
  public static class AuthenticationMissingException extends IOException {
  }

  public enum HttpMethod {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    HEAD("HEAD"),
    DELETE("DELETE");

    /**
     * The verb string used for the request and in log lines.
     */
    public String method;

    HttpMethod(String method) {
      this.method = method;
    }
  }
}
