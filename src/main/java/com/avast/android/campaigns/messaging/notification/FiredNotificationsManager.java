/*
 * Records which campaign notifications have fired, as a set of "campaignId:category:messagingId"
 * strings that is mirrored to Settings. Every public instance method first calls loadFiredKeys, so
 * the set is read from Settings once and then kept in memory. Each change writes the whole set
 * back. Nothing here is synchronized, so concurrent callers share the same mutable set.
 */
package com.avast.android.campaigns.messaging.notification;

import com.avast.android.campaigns.CampaignKey;
import com.avast.android.campaigns.MessagingKey;
import com.avast.android.campaigns.config.persistence.Settings;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Keeps record of fired notifications.
 *
 * The keys are loaded lazily, on first use.
 */
@Singleton
public class FiredNotificationsManager {
    private final Settings settings;
    /**
     * Null until the first load, then shared between reads and writes.
     */
    private Set firedKeys;

    public FiredNotificationsManager(final Settings settings) {
        this.settings = settings;
    }

    private void loadFiredKeys() {
        if (firedKeys == null) {
            firedKeys = settings.getNotificationsFired();
        }
    }

    public static String toStorageKey(MessagingKey messagingKey) {
        return buildKey(messagingKey.getCampaignKey().getCampaignId(), messagingKey.getCampaignKey().getCategory(), messagingKey.getMessagingId());
    }

    public static String buildKey(String campaignId, String category, String messagingId) {
        // buildKey("c1", "promo", "m1") gives "c1:promo:m1". A null part is rendered as "null" by
        // string concatenation.
        return campaignId + ":" + category + ":" + messagingId;
    }

    public void markFired(MessagingKey messagingKey) {
        addFired(messagingKey.getCampaignKey().getCampaignId(), messagingKey.getCampaignKey().getCategory(), messagingKey.getMessagingId());
    }

    /**
     * Marks the given notification as fired and persists the record.
     */
    public void addFired(String campaignId, String category, String messagingId) {
        loadFiredKeys();
        firedKeys.add(buildKey(campaignId, category, messagingId));
        settings.setNotificationsFired(firedKeys);
    }

    public void removeCampaigns(Set campaignKeys) {
        loadFiredKeys();
        // Matches are collected first because removing from firedKeys while looping over it would
        // throw ConcurrentModificationException.
        Set toRemove = new HashSet();
        for (Object key : campaignKeys) {
            // The trailing ":" keeps campaign "c1" from matching keys that start with "c10:".
            String prefix = ((CampaignKey) key).getCampaignId() + ":" + ((CampaignKey) key).getCategory() + ":";
            for (String storeKey : (Set<String>) this.firedKeys) {
                if (storeKey.startsWith(prefix)) {
                    toRemove.add(storeKey);
                }
            }
        }
        this.firedKeys.removeAll(toRemove);
        // The set is saved even when nothing was removed.
        settings.setNotificationsFired(firedKeys);
    }

    /**
     * @return true if notification was fired
     */
    public boolean wasFired(String campaignId, String category, String messagingId) {
        loadFiredKeys();
        return firedKeys.contains(buildKey(campaignId, category, messagingId));
    }
}
