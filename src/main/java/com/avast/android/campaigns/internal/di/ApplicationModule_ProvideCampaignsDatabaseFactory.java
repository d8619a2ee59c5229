/*
 * Supplies CampaignsDatabase by taking a Context and a Settings from their providers and handing
 * them to ApplicationModule.INSTANCE.provideCampaignsDatabase. Settings is the same type that
 * RoomDbMigrationHelper writes fired-notification keys into. The static provideCampaignsDatabase
 * serves callers that already hold both values and can skip the providers.
 */
package com.avast.android.campaigns.internal.di;

import android.content.Context;

import com.avast.android.campaigns.config.persistence.Settings;
import com.avast.android.campaigns.db.CampaignsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ApplicationModule_ProvideCampaignsDatabaseFactory implements Factory<CampaignsDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  public ApplicationModule_ProvideCampaignsDatabaseFactory(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CampaignsDatabase get() {
    // Both providers are queried on every call. This factory stores no result, so each get reaches
    // the module method again.
    return provideCampaignsDatabase(contextProvider.get(), settingsProvider.get());
  }

  public static ApplicationModule_ProvideCampaignsDatabaseFactory create(
      Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    return new ApplicationModule_ProvideCampaignsDatabaseFactory(contextProvider, settingsProvider);
  }

  public static CampaignsDatabase provideCampaignsDatabase(Context context, Settings settings) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideCampaignsDatabase(context, settings));
  }
}
