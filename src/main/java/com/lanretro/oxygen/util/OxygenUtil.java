package com.lanretro.oxygen.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanretro.rpc.RpcClient;
import com.lanretro.symlog.SymLog;

/**
 * Fetches the signed-in user's access token for Oxygen REST calls from the app's account API
 * service over RPC ("getSSOAccount"), reading oidc_token_info.access_token from its reply.
 */
public class OxygenUtil {

    private static final String TAG = "OxygenUtil";

    /** Receives the token, or a failure when none could be had. */
    public interface AccessTokenCallback {
        void onSuccess(String token);

        void onFailure();
    }

    private final Context context;

    public OxygenUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public void getAccessToken(final AccessTokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("rpc.intent.action.RPC_SERVICE_BIND");
                intent.addCategory("rpc.intent.category.account.API");
                intent.setPackage(context.getPackageName());
                final RpcClient client = new RpcClient.Builder(context).setIntent(intent).build();
                client.callApi(new RpcClient.ApiResponse() {
                    @Override
                    public void onApiResponse(int status, JsonElement result, boolean done) {
                        client.disconnect();
                        String token = status == 0 ? readToken(result) : null;
                        if (token == null || token.isEmpty()) {
                            SymLog.d(TAG, "no access token, status " + status);
                            callback.onFailure();
                        } else {
                            callback.onSuccess(token);
                        }
                    }
                }, "getSSOAccount");
            }
        });
    }

    private static String readToken(JsonElement result) {
        if (result == null || !result.isJsonObject()) {
            return null;
        }
        JsonObject bundle = result.getAsJsonObject();
        if (!bundle.has("oidc_token_info") || !bundle.get("oidc_token_info").isJsonObject()) {
            return null;
        }
        JsonObject info = bundle.getAsJsonObject("oidc_token_info");
        return info.has("access_token") && !info.get("access_token").isJsonNull()
                ? info.get("access_token").getAsString() : null;
    }
}
