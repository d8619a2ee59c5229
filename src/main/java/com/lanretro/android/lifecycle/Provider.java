/*
 * Process-wide factory for the lifecycle engine's collaborators: WorkManager, RPC clients for the
 * license and threat APIs, and TaskScheduler. Both RPC clients bind with the same action, differ
 * only by category, and are limited to this app's own package.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

import com.lanretro.rpc.RpcClient;

public class Provider {

    /**
     * Created eagerly; getInstance always returns this same object, and Facts uses it to create
     * both RPC clients.
     */
    private static Provider instance = new Provider();

    static Provider getInstance() {
        return instance;
    }

    private Intent createBindIntent(Context context, String category) {
        Intent intent = new Intent("rpc.intent.action.RPC_SERVICE_BIND");
        intent.addCategory(category);
        // setPackage limits the bind to services inside the caller's own package.
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public WorkManager getWorkManager(Context context) {
        return WorkManager.getInstance(context);
    }

    public RpcClient createLicenseClient(Context context) {
        return new RpcClient.Builder(context)
                .setIntent(createBindIntent(context, "rpc.intent.category.license.API"))
                .build();
    }

    public RpcClient createThreatClient(Context context) {
        return new RpcClient.Builder(context)
                .setIntent(createBindIntent(context, "rpc.intent.category.threat.API"))
                .build();
    }

    public TaskScheduler createTaskScheduler(Context context) {
        return new TaskScheduler(context);
    }

}
