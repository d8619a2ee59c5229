package com.lanretro.productinfo;

/**
 * Whether a product info key can be read: OK, or why not.
 */
enum PropertyKeySupportError {
    OK,
    UNKNOWN_KEY,
    MISSING_REQUIRED_PERMISSION,
    API_LEVEL_TOO_LOW
}
