package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Mobile SDK callback type (SDK not served).
 */
public interface AdobeCallback<T> {
    void call(T value);
}
