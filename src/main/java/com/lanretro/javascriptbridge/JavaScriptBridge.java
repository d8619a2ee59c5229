/*
 * Exposes handler methods to JavaScript in a WebView and sends their results back. On the main
 * thread, the constructor gets handler objects from the Listener, indexes their @Api methods under
 * every declared name, and registers this object as _JavaScriptCommunicator only if any name was
 * found. Each JavaScript request is posted to the main looper, checked by the Listener, and
 * invoked reflectively. An ApiCallback tied to the request's callbackId encodes the answer into a
 * call to SymEB.Bridge.onResponseFromNative. After destroy, queued requests and late answers are
 * dropped.
 */
package com.lanretro.javascriptbridge;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Pair;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lanretro.symlog.SymLog;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge between Native Code and JavaScript
 * This class is added as JavaScriptInterface to the {@link WebView} object
 * needed to communicate with JavaScript code.
 *
 * Bridge exposes set of methods that could be invoked by JavaScript code.
 * These methods must follow coding convention described below:
 * 1) Must be annotated with {@link Api} annotation
 * 2) Must have 3 parameters
 *      2.1) String api -> Name of the API to invoke
 *      2.2) JSONArray data -> Data passed along with the api call from JavaScript
 *      2.3) ApiCallback callback -> Callback object needed to provide response to JavaScript
 */
public class JavaScriptBridge {

    /**
     * Keys of the JSON object sent back; callbackId echoes the id JavaScript supplied so it can
     * match the response to its request.
     */
    static final String RESPONSE_CODE = "code";
    static final String RESPONSE_DATA = "data";
    static final String RESPONSE_CALLBACK_ID = "callbackId";

    /**
     * Negative codes the bridge reports itself when a request cannot be dispatched; codes chosen
     * by handlers through ApiCallback pass through unchanged.
     */
    static final int ERROR_CODE_API_NAME = -1;
    static final int ERROR_CODE_API_ARGS = -2;
    static final int ERROR_CODE_API_ACCESS = -3;
    static final int ERROR_CODE_API_INVOKE = -4;

    private static final String JAVA_SCRIPT_COMMUNICATOR = "_JavaScriptCommunicator";

    private static final String RESPONSE_JAVA_SCRIPT_FORMAT =
        "SymEB.Bridge.onResponseFromNative('%s')";

    private static final String TAG = "JavaScriptBridge";

    private Handler mHandler;
    private WebView mWebView;
    private Listener mListener;

    /**
     * Maps each exposed API name to the handler object and the method invoked on it; filled only
     * during construction.
     */
    private Map<String, Pair<Object, Method>> mApiHandlers = new ArrayMap<>();
    private boolean mIsDestroyed;

    /**
     * JavaScriptBridge Listener
     */
    public interface Listener {

        /**
         * Returns whether the given API invoked from JavaScript may be executed
         */
        boolean shouldExecuteJavaScriptApi(String api);

        /**
         * Return the API list to expose to JavaScript code
         */
        List<Object> getJavaScriptApiHandlers();

    }

    /**
     * The callback interface is used to send back the response to JavaScript code
     */
    public interface ApiCallback {

        /**
         * Callback method to send back the response from native to JavaScript
         */
        boolean onComplete(int code, Object data);

    }

    /**
     * Annotation to mark the method that should be identified as API to expose to JavaScript
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Api {

        /**
         * Array of names to expose to JavaScript as API
         */
        String[] names() default {};

    }

    /**
     * Must run on the main thread; the Listener is asked for handlers once, here, so handlers it
     * would return later are never exposed.
     */
    public JavaScriptBridge(WebView webView, Listener listener) {
        checkMainThread();

        mWebView = webView;
        mListener = listener;
        populateJsApiHandlers(mListener.getJavaScriptApiHandlers());
        mHandler = new Handler(Looper.getMainLooper());
    }

    private void checkMainThread() {
        if (Looper.getMainLooper().getThread().getId() != Thread.currentThread().getId()) {
            throw new IllegalStateException("not in main thread");
        }
    }

    private boolean onRequestCompleted(int code, Object data, String callbackId) {
        if (mIsDestroyed) {
            return false;
        }

        try {
            // Null data becomes JSONObject.NULL so the data key is still present; code 0, data
            // "ok", callbackId "7" gives {"code":0,"data":"ok","callbackId":"7"}.
            JSONObject jsonObject = new JSONObject()
                    .put(RESPONSE_CODE, code)
                    .put(RESPONSE_DATA, data == null ? JSONObject.NULL : data)
                    .put(RESPONSE_CALLBACK_ID, callbackId);

            String messageToSend = jsonObject.toString();
            SymLog.v(TAG, "response to send : " + messageToSend);
            // Base64 without padding or wrapping yields only letters, digits, '+' and '/', so the
            // message fits inside the single-quoted literal of the format without escaping.
            String response = String.format(RESPONSE_JAVA_SCRIPT_FORMAT,
                    Base64.encodeToString(messageToSend.getBytes("UTF-8"), Base64.NO_PADDING | Base64.NO_WRAP));
            mWebView.evaluateJavascript(response, null);

            return true;
        } catch (JSONException | UnsupportedEncodingException e) {
            SymLog.e(TAG, "Can't respond to JavaScript using data : " + data, e);
            return false;
        }
    }

    private void populateJsApiHandlers(List<Object> apiHandlers) {
        for (Object apiHandler : apiHandlers) {

            // Only methods declared on the handler's own class are scanned, not inherited ones; an
            // @Api method with no names registers nothing, and a name used twice keeps the method
            // put last.
            Method[] methods = apiHandler.getClass().getDeclaredMethods();

            for (Method method : methods) {

                if (method.isAnnotationPresent(Api.class)) {
                    Api apiAnnotation = method.getAnnotation(Api.class);

                    for (String apiName : apiAnnotation.names()) {
                        mApiHandlers.put(apiName, new Pair<>(apiHandler, method));
                    }

                }
            }
        }

        // With no API names the interface is never added, so JavaScript has no way to reach this
        // object.
        if (!mApiHandlers.isEmpty()) {
            mWebView.addJavascriptInterface(this, JAVA_SCRIPT_COMMUNICATOR);
        }
    }

    /**
     * Destroy JavaScriptInterface after usage
     */
    public void destroy() {
        checkMainThread();

        // The flag is set first so that requests already posted to the handler see it when they
        // run.
        mIsDestroyed = true;
        mWebView.removeJavascriptInterface(JAVA_SCRIPT_COMMUNICATOR);
    }

    /**
     * Callback method invoked from JavaScript
     * Forwards the request to the UI thread
     */
    @JavascriptInterface
    public void onRequestFromJavaScript(final String api, final String data, final String callbackId) {
        SymLog.d(TAG, "Request received at native : " + api + " data : " + data + " callbackId = " + callbackId);

        // JavascriptInterface methods run on a WebView background thread; posting moves dispatch
        // onto the main thread, and the flag is re-read in run because destroy may happen in
        // between.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mIsDestroyed) {
                    processJavaScriptRequest(api, data, callbackId);
                }
            }
        });

    }

    void processJavaScriptRequest(String api, String data, final String callbackId) {
        // JavaScript data execution is allowed only if client app allows
        if (!mListener.shouldExecuteJavaScriptApi(api)) {
            // Unlike an unknown API name, this case sends no response at all.
            SymLog.w(TAG, "Execution of native calls is not allowed by the client");
            return;
        }

        Pair<Object, Method> apiHandler = mApiHandlers.get(api);

        if (apiHandler == null) {
            SymLog.w(TAG, "API is not supported by native application : " + api);
            onRequestCompleted(ERROR_CODE_API_NAME, null, callbackId);
            return;
        }

        try {
            // The handler must take (String, JSONArray, ApiCallback) in that order; new
            // JSONArray(data) is evaluated before invoke, so data such as "{}" ends in the
            // JSONException branch.
            apiHandler.second.invoke(apiHandler.first, api, new JSONArray(data), new ApiCallback() {
                @Override
                public boolean onComplete(int code, Object data) {
                    return onRequestCompleted(code, data, callbackId);
                }
            });
        } catch (JSONException e) {
            SymLog.e(TAG, "data can't be parsed as JSON. data = " + data, e.getCause());
            onRequestCompleted(ERROR_CODE_API_ARGS, null, callbackId);
        } catch (IllegalAccessException e) {
            SymLog.e(TAG, "unable to access method = " + apiHandler.second, e.getCause());
            onRequestCompleted(ERROR_CODE_API_ACCESS, null, callbackId);
        } catch (InvocationTargetException e) {
            SymLog.e(TAG, "failed to invoke method = " + apiHandler.second, e.getCause());
            onRequestCompleted(ERROR_CODE_API_INVOKE, null, callbackId);
        }
    }


}
