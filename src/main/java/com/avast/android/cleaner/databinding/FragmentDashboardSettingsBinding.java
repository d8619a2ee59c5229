/*
 * Binds an inflated dashboard settings screen with a RelativeLayout root to a scroll view and nine
 * ActionRow fields. bind is the only way to build it: it looks up the ten children by id, stops at
 * the first that is absent, and otherwise passes them all to the private constructor. The fields
 * are final, so a binding always reflects the view tree it was bound to, and getRoot returns that
 * same root.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.ActionRow;

public final class FragmentDashboardSettingsBinding implements ViewBinding {

  @NonNull
  public final ActionRow settingsSendLogReport;
  /**
   * Private, so the root is reached through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ActionRow settingsLanguageItem;

  @NonNull
  public final ActionRow settingsNotificationsItem;

  @NonNull
  public final ActionRow settingsRealTimeItem;

  @NonNull
  public final ActionRow settingsAnalysisPreferencesItem;

  @NonNull
  public final ActionRow settingsQuickCleanItem;

  @NonNull
  public final ActionRow settingsPersonalPrivacyItem;

  @NonNull
  public final ActionRow settingsCloudServicesItem;

  @NonNull
  public final ActionRow settingsThemesItem;

  @NonNull
  public final ActionRow ninthAction;

  private FragmentDashboardSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView scrollContainer, @NonNull ActionRow settingsLanguageItem,
      @NonNull ActionRow settingsNotificationsItem, @NonNull ActionRow settingsRealTimeItem,
      @NonNull ActionRow settingsAnalysisPreferencesItem, @NonNull ActionRow settingsQuickCleanItem,
      @NonNull ActionRow settingsPersonalPrivacyItem, @NonNull ActionRow settingsCloudServicesItem,
      @NonNull ActionRow settingsThemesItem, @NonNull ActionRow ninthAction) {
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.settingsLanguageItem = settingsLanguageItem;
    this.settingsNotificationsItem = settingsNotificationsItem;
    this.settingsRealTimeItem = settingsRealTimeItem;
    this.settingsAnalysisPreferencesItem = settingsAnalysisPreferencesItem;
    this.settingsQuickCleanItem = settingsQuickCleanItem;
    this.settingsPersonalPrivacyItem = settingsPersonalPrivacyItem;
    this.settingsCloudServicesItem = settingsCloudServicesItem;
    this.settingsThemesItem = settingsThemesItem;
    this.ninthAction = ninthAction;
    this.settingsSendLogReport = rootView.findViewById(R.id.settings_send_log_report);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, scroll view first and then the setting rows in layout order. id
   * is set before each one, so a null result leaves it holding the id of the first missing view.
   */
  @NonNull
  public static FragmentDashboardSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.settings_language_item;
      ActionRow settingsLanguageItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageItem == null) {
        break missingId;
      }

      id = R.id.settings_notifications_item;
      ActionRow settingsNotificationsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationsItem == null) {
        break missingId;
      }

      id = R.id.settings_real_time_item;
      ActionRow settingsRealTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsRealTimeItem == null) {
        break missingId;
      }

      id = R.id.settings_analysis_preferences_item;
      ActionRow settingsAnalysisPreferencesItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsAnalysisPreferencesItem == null) {
        break missingId;
      }

      id = R.id.settings_quick_clean_item;
      ActionRow settingsQuickCleanItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsQuickCleanItem == null) {
        break missingId;
      }

      id = R.id.settings_personal_privacy_item;
      ActionRow settingsPersonalPrivacyItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsPersonalPrivacyItem == null) {
        break missingId;
      }

      id = R.id.settings_cloud_services_item;
      ActionRow settingsCloudServicesItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsCloudServicesItem == null) {
        break missingId;
      }

      id = R.id.settings_themes_item;
      ActionRow settingsThemesItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemesItem == null) {
        break missingId;
      }

      // The last required child; passing this check is what lets control fall through to the
      // constructor.
      id = R.id.ninth_action;
      ActionRow ninthAction = ViewBindings.findChildViewById(rootView, id);
      if (ninthAction == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentDashboardSettingsBinding((RelativeLayout) rootView, scrollContainer,
          settingsLanguageItem, settingsNotificationsItem, settingsRealTimeItem, settingsAnalysisPreferencesItem, settingsQuickCleanItem, settingsPersonalPrivacyItem,
          settingsCloudServicesItem, settingsThemesItem, ninthAction);
    }
    // On a break, for example when only ninth_action is absent, the eight actions already found
    // are dropped and getResourceName supplies the name of R.id.ninth_action for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
