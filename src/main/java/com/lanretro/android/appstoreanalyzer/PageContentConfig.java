package com.lanretro.android.appstoreanalyzer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Takes a value from a fetched page: the first element matching a CSS selector (a template that
 * gets the two search values), its attribute when one is named, else its text.
 */
final class PageContentConfig {
    @SerializedName("selector")
    String selector;
    @SerializedName("attribute")
    String attribute;

    String get(Document doc, String first, String second) {
        Element element = doc.selectFirst(String.format(selector, first, second));
        if (element == null) {
            return "";
        }
        return TextUtils.isEmpty(attribute) ? element.text() : element.attr(attribute);
    }
}
