/*
 * Shows the tracking events recorded by DebugTracking, newest first, one line each with its type
 * (B for Burger, F for Firebase), name and parameters. The list follows DebugTracking.events while
 * the screen is started; it opens in a floating window or from the debug tracking bubble.
 */
package com.avast.android.cleaner.debug

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class DebugTrackingActivity : AppCompatActivity() {

    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (8 * resources.displayMetrics.density).toInt()
        val textView = TextView(this).apply {
            setPadding(padding, padding, padding, padding)
            setTextIsSelectable(true)
        }
        setContentView(ScrollView(this).apply { addView(textView) })
        title = "Debug tracking"

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DebugTracking.events.collect { items ->
                    textView.text = if (items.isEmpty()) {
                        "No events tracked yet"
                    } else {
                        items.asReversed().joinToString("\n\n") { item -> format(item) }
                    }
                }
            }
        }
    }

    private fun format(item: DebugTracking.TrackItem): String = buildString {
        append(timeFormat.format(Date(item.time))).append(" [").append(item.type).append("] ").append(item.message)
        item.params.forEach { (key, value) -> append("\n  ").append(key).append(" = ").append(value) }
        if (item.text.isNotEmpty()) append("\n  ").append(item.text)
    }
}
