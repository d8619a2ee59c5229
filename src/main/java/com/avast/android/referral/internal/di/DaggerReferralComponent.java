package com.avast.android.referral.internal.di;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.avast.android.referral.ReferralResolver;
import com.avast.android.referral.internal.executor.InstallReferrerHandler;
import com.avast.android.referral.internal.setting.Settings;

/**
 * The {@link ReferralComponent} graph, written the way Dagger generates it: one Settings per
 * component, and a new InstallReferrerHandler (with its own Play referrer client) per request.
 */
public final class DaggerReferralComponent implements ReferralComponent {

    private final Context context;
    private Settings settings;

    private DaggerReferralComponent(Context context) {
        this.context = context;
    }

    public static ReferralComponent.Factory factory() {
        return DaggerReferralComponent::new;
    }

    private synchronized Settings settings() {
        if (settings == null) {
            settings = new Settings(context);
        }
        return settings;
    }

    private InstallReferrerHandler installReferrerHandler() {
        return new InstallReferrerHandler(InstallReferrerClient.newBuilder(context).build(), settings());
    }

    @Override
    public void inject(ReferralResolver resolver) {
        resolver.installReferrerHandler = this::installReferrerHandler;
        resolver.settings = settings();
    }
}
