/*
 * Checks that the generated resources and view binding work under Robolectric. The application
 * object is EBTApp, the login layout inflated under Theme_EBT has the expected nesting, and the
 * button text resolves from the resources.
 */
package com.mimerio

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.mimerio.databinding.FragmentLoginBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build's resource table and R reach Robolectric: a first-commit binding inflates under the app's theme. */
@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {

    @Test
    fun loginBindingInflatesUnderTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EBT)
        val binding = FragmentLoginBinding.inflate(LayoutInflater.from(context))

        assertTrue(RuntimeEnvironment.getApplication() is EBTApp)
        // A Material TextInputLayout wraps its EditText in an inner frame, so the edit text's
        // grandparent must be the layout itself.
        assertSame(binding.tilEmail, binding.etEmail.parent.parent)
        assertTrue(binding.btnLogin.text.isNotEmpty())
    }
}
