/*
 * Hosts the authentication screens in a shared layout with a toolbar and a fragment container. On
 * newer Android it pads that layout for the system bars and keyboard. It also builds a
 * SecondaryAuthenticationManager for subclasses. Subclasses should call setToolbarTitle and
 * showFragment only after super.onCreate, because both look up views in the inflated layout.
 */
package com.evtevo.authenticator.authentication

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.evtevo.authenticator.R

open class AuthenticationBaseActivity : AppCompatActivity() {

    /**
     * Assigned at the end of onCreate, so a subclass must not read it before super.onCreate
     * returns.
     */
    protected lateinit var authenticationManager: SecondaryAuthenticationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        applyWindowInsets()

        authenticationManager = Provider.createSecondaryAuthenticationManager(this)
    }

    private fun applyWindowInsets() {
        // Insets are handled only on API 35 and newer; older versions install no listener, and the
        // layout keeps its normal padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return

        val rootView = findViewById<View>(android.R.id.content)

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            view.applyInsetsPadding(windowInsets)
        }
    }

    private fun View.applyInsetsPadding(windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.ime()
        )

        // The content root is a ViewGroup whose first child is the inflated activity layout, so
        // the padding goes there; an empty root is left untouched.
        val group = this as ViewGroup
        if (group.childCount != 0) {
            group.getChildAt(0).setPadding(
                insets.left,
                insets.top,
                insets.right,
                insets.bottom
            )
        }

        // The insets are returned rather than consumed, so child views still receive them.
        return windowInsets
    }

    protected fun setToolbarTitle(
        titleText: String,
        isVisible: Boolean = true
    ) =
        with(findViewById<Toolbar>(R.id.toolbar)) {
            visibility = if (isVisible) View.VISIBLE else View.GONE
            this.title = titleText
            // Tapping the toolbar's navigation icon behaves like pressing back.
            setNavigationOnClickListener(::navigateBack)
        }

    private fun navigateBack(view: View) = onBackPressed()

    fun showFragment(fragment: Fragment) {
        // replace drops whatever fragment was in the container. Nothing is added to the back
        // stack, so back leaves the activity instead of restoring the previous fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
}
