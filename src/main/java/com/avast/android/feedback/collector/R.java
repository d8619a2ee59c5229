package com.avast.android.feedback.collector;

/** Android resource class */
public final class R {
}
