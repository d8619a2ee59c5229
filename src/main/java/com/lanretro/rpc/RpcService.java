/*
 * Receives commands from bound clients through a Messenger, checks that the calling package is
 * trusted, and invokes the matching method of an API provider through reflection. On the first
 * command the API map is built from methods annotated with Api and the Trustor is created; both
 * are then kept. Each accepted command becomes an ApiResponseImpl held in pendingResponses until
 * it sends a done response, a send fails, or the client unbinds. Failures before or during
 * invocation are answered at once with a negative result code and done set.
 */
package com.lanretro.rpc;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.ArrayMap;
import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lanretro.symlog.SymLog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class RpcService extends Service {
    private static final String TAG = "rpc.RpcService";

    /**
     * Ties one command to its handler so the handler can answer through onResponse, possibly
     * several times and after it has returned.
     */
    private static class ApiResponseImpl implements ApiResponse {
        private RpcService service;
        private Message message;
        private Pair handler;
        private JsonArray args;
        private final String apiName;

        private ApiResponseImpl(RpcService service, Message message, Pair handler, String apiName, JsonArray args) {
            this.apiName = apiName;
            this.service = service;
            // A copy is needed because the Handler recycles the incoming Message once
            // handleMessage returns, while this object may reply long after that.
            this.message = Message.obtain(message);
            this.handler = handler;
            this.args = args;
        }

        /**
         * Returns null only after sending the final error response itself, so the caller just
         * skips it.
         */
        static ApiResponseImpl create(RpcService service, Message message) {
            final String apiName = RpcMessage.getApiName(message);
            // Each map value pairs the provider object (first) with its annotated Method (second).
            Pair handler = (Pair) service.apiMap.get(apiName);
            if (handler == null) {
                SymLog.w(TAG, "create: api handler not found for " + apiName);
                // -2: api not found
                RpcMessage.sendResponse(message, -2, null, true);
                return null;
            }

            JsonArray apiArgs = RpcMessage.getApiArgs(message);
            if (apiArgs == null) {
                SymLog.w(TAG, "create: args not found for " + apiName);
                // -3: invalid args
                RpcMessage.sendResponse(message, -3, null, true);
                return null;

            }

            return new ApiResponseImpl(service, message, handler, apiName, apiArgs);
        }

        /**
         * Handlers may call this repeatedly with done false to stream partial results; the first
         * call with done true, or any call whose send fails, recycles this object, and every later
         * call returns false.
         */
        @Override
        public boolean onResponse(int result, JsonElement data, boolean done) {
            // Keeps pendingResponses and the fields cleared by recycle on the main thread, where
            // the Handler also runs.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("not in main thread");
            }

            if (service == null) {
                SymLog.w(TAG, "onResponse: pending response has been recycled for method " +
                        apiName);
                return false;
            } else {
                boolean sent = RpcMessage.sendResponse(message, result, data, done);
                if (!sent || done) {
                    service.removePendingResponse(this);
                }

                return sent;
            }
        }

        /**
         * The handler method must take (JsonArray, ApiResponse) in that order; it runs
         * synchronously on the main thread and may answer before returning or keep this object to
         * answer later.
         */
        void invoke() {
            try {
                ((Method) (handler.second)).invoke(handler.first, args, this);
            } catch (IllegalAccessException e) {
                SymLog.e(TAG, "invoke: failed to access method " + apiName);
                // -4: method not accessible
                RpcMessage.sendResponse(message, -4, null, true);
                service.removePendingResponse(this);
            } catch (InvocationTargetException e) {
                SymLog.e(TAG, "invoke: failed to invoke method " + apiName + " " + e.getCause());
                if (service != null) {
                    // -5: method threw
                    RpcMessage.sendResponse(message, -5, null, true);
                    service.removePendingResponse(this);
                }
            }
        }

        /**
         * Drops all references and returns the copied Message to the pool; the null service is
         * what onResponse checks afterwards.
         */
        void recycle() {
            service = null;
            message.recycle();
            message = null;
            handler = null;
            args = null;
        }
    }

    public interface ApiResponse {
        boolean onResponse(int result, JsonElement data, boolean done);
    }

    /**
     * API interface, service implementation should implement this annotation
     * for each API.
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Api {
        String name();
    }

    /**
     * Maps each Api name to its provider and Method; null until the first command arrives.
     */
    private Map apiMap;
    private Trustor trustor;
    /**
     * Responses still waiting for a done answer, used only from the main thread.
     */
    private final List pendingResponses = new ArrayList();

    private void clearPendingResponses() {
        for (ApiResponseImpl response : (List<ApiResponseImpl>) pendingResponses) {
            response.recycle();
        }
        pendingResponses.clear();
    }

    private void removePendingResponse(ApiResponseImpl response) {
        response.recycle();
        pendingResponses.remove(response);
    }

    protected abstract List getApiProviders();

    /**
     * Return the trusted keys. The trusted keys are fetched once, on the first command;
     * after a trusted keys change, service needs to be restarted.
     *
     *
     * @return A list of trusted keys, or null/empty list if no trusted key is available
     */
    protected abstract List getTrustedKeys();

    /**
     * Tells the service whether it considers its own package trusted or not.
     *
     * The default behavior is always TRUE.
     * @return true or false
     */
    boolean isTrustingOwnPackage() {
        return true;
    }

    /**
     * Only methods declared on each provider's own class are scanned, not inherited ones. When two
     * methods share an Api name the later put replaces the earlier, and getDeclaredMethods has no
     * fixed order, so which one wins is not defined. A private method is found, but invoking it
     * throws IllegalAccessException, which is answered with -4.
     */
    Map buildApiMap(List apiProviders) {
        Map apiMap = new ArrayMap();

        for (Object apiProvider : apiProviders) {
            Method[] methods = apiProvider.getClass().getDeclaredMethods();

            for (Method method : methods) {
                if (method.isAnnotationPresent(Api.class)) {
                    Api annotation = (Api) method.getAnnotation(Api.class);
                    SymLog.d(TAG, "getApiMap: name=" + annotation.name());
                    apiMap.put(annotation.name(), new Pair(apiProvider, method));
                }
            }
        }

        return apiMap;
    }

    @Override
    public IBinder onBind(Intent intent) {
        SymLog.d(TAG, "onBind: " + this + " " + intent);
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        SymLog.d(TAG, "onCreate: " + this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        SymLog.d(TAG, "onDestroy: " + this);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        SymLog.d(TAG, "onUnbind: " + this + " " + intent);
        // Unbinding ends every outstanding call, so a handler that answers afterwards gets false
        // from onResponse.
        clearPendingResponses();
        return super.onUnbind(intent);
    }

    /**
     * Runs on the Handler's thread after the caller has passed the trust check.
     */
    void dispatchMessage(Message msg) {
        if (apiMap == null) {
            apiMap = buildApiMap(getApiProviders());
        }

        ApiResponseImpl apiResponse = ApiResponseImpl.create(this, msg);
        if (apiResponse != null) {
            // Added before invoke so a handler that answers with done set before returning can
            // remove itself from the list.
            pendingResponses.add(apiResponse);
            apiResponse.invoke();
        }
    }

    /**
     * The Handler is created while the service object is constructed, so it uses that thread's
     * Looper, which for a Service is the main thread.
     */
    private final Messenger messenger = new Messenger(new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // The caller is identified by the creator package of the PendingIntent it sent, a
            // value the system fills in, not by any string the client writes.
            String packageName = RpcMessage.getCreatorPackage(msg);
            SymLog.d(TAG, "handleMessage: what=" + msg.what + " senderPackageName=" + packageName);
            // what 1: command
            if (msg.what == 1) {
                if (trustor == null) {
                    trustor = new Trustor(getApplicationContext(), getTrustedKeys(), isTrustingOwnPackage());
                }
                // A command without a PendingIntent has a null package and is always answered with
                // -6.
                if(!trustor.shouldTrust(packageName)) {
                    SymLog.w(TAG, "handleMessage: not trusted " + packageName);
                    // -6: caller not trusted
                    RpcMessage.sendResponse(msg, -6, null, true);
                    return true;
                }

                dispatchMessage(msg);
            }

            // Messages other than commands are consumed and ignored.
            return true;
        }
    }));


}
