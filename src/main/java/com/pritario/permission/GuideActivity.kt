package com.pritario.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.avast.android.ui.compose.UiThemeInterop

class GuideActivity : AppCompatActivity() {

    private val descriptionText: String
        get() =
            intent.getStringExtra(EXTRA_DESCRIPTION_TEXT)
                ?: run {
                    getString(R.string.guide_default_description, getString(R.string.guide_default_description_arg))
                }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            UiThemeInterop {
                AnimatedPermissionGuideOverlayScreen(
                    descriptionText = AnnotatedString.fromHtml(descriptionText),
                    onDismiss = ::finish
                )
            }
        }
    }

    companion object {

        private const val EXTRA_DESCRIPTION_TEXT = "description_text"
        fun start(context: Context, descriptionText: String) {
            val intent = Intent(context, GuideActivity::class.java).apply {
                putExtra(EXTRA_DESCRIPTION_TEXT, descriptionText)
            }
            context.startActivity(intent)
        }
    }
}
