/*
 * Stores translated strings per normalized locale and looks them up with fallbacks.
 * loadTranslations fills one key-to-text map per locale from DefinitionSet2 entries. translate
 * tries the exact locale first, then the locale with its last dash part removed, then the default
 * English table. hasNewKeys reports whether any requested locale lacks a table.
 */
package com.lanretro.starmobile.definitionsfiles;

import com.lanretro.starmobile.common.utils.StringUtils;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf;
import com.lanretro.starmobile.definitionsfiles.generated.MalwareDefsProtobuf.DefinitionSet2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalizationTable {
    /**
     * Normalized once so that it compares with the normalized language in translate.
     */
    private static final String DEFAULT_LANGUAGE = StringUtils.normalize("en");
    private Map<String, Map<String, String>> translations;

    public LocalizationTable() {
        this.translations = new HashMap<String, Map<String, String>>();
    }

    /**
     * For en-US returns en. With no dash, lastIndexOf gives -1, substring throws, and the input
     * comes back unchanged. Only the last part is cut, so zh-Hant-TW becomes zh-Hant.
     */
    public static String stripRegion(String language) {
        if (language == null) {
            return null;
        }
        // Handle both "en-US" and "en"
        try {
            return language.substring(0, language.lastIndexOf('-'));
        } catch (StringIndexOutOfBoundsException e) {
            return language;
        }
    }

    public String translate(String language, String key) {
        String f_language = StringUtils.normalize(language);
        String f_key = StringUtils.normalize(key);

        // Try language
        Map<String, String> table = translations.get(f_language);

        // Try stripping region
        if (table == null) {
            table = translations.get(stripRegion(f_language));
        }

        // If found in a translation table
        if (table != null) {
            String result = table.get(f_key);
            if (result != null) {
                return result;
            }
        }

        // Try default language if not already attempted
        if (!f_language.equals(DEFAULT_LANGUAGE)) {
            table = translations.get(DEFAULT_LANGUAGE);
            if (table == null) {
                table = translations.get("english");
            }
        }

        // If found in a translation table
        if (table != null) {
            return table.get(f_key);
        }

        return null;
    }

    public Map<String, Map<String, String>> getTranslations() {
        // The outer map is read-only, but the per-locale maps inside it are the live ones.
        return Collections.unmodifiableMap(translations);
    }

    /**
     * Each set replaces the whole map for its locale, dropping keys from an earlier load of that
     * locale. The result turns false when a key already existed in that earlier map; duplicates
     * inside one set overwrite without notice. Empties the input list as it reads it.
     */
    public boolean loadTranslations(List<DefinitionSet2> localizations) {
        boolean noCollision = true;
        Iterator<DefinitionSet2> iterator = localizations.iterator();
        while (iterator.hasNext()) {
            final DefinitionSet2 localization = iterator.next();
            String f_locale = StringUtils.normalize(localization.getLabel());
            Map<String, String> localeMap = new HashMap<String, String>();
            for (MalwareDefsProtobuf.LocalizedString container : localization.getEntriesList()) {
                String f_key = StringUtils.normalize(container.getName());
                Map<String, String> existingLocaleMap = translations.get(f_locale);
                if (existingLocaleMap != null && existingLocaleMap.get(f_key) != null) {
                    noCollision = false;
                }
                localeMap.put(f_key, container.getValue());
            }
            translations.put(f_locale, localeMap);
            iterator.remove();
        }
        return noCollision;
    }

    /**
     * Compares locales as given, not normalized; returns true once any locale is in codes and has
     * no table yet.
     */
    public boolean hasNewKeys(Set<String> locales, Set<String> codes) {
        for (String locale : locales) {
            if (codes.contains(locale) && !translations.containsKey(locale)) {
                return true;
            }
        }
        return false;
    }
}
