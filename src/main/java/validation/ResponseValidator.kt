/*
 * Reads only the success flag, so message and token never change the result.
 */
package validation

import com.mimerio.engine.models.CoreResponse

/**
 * Whether an API reply reports success.
 */
object ResponseValidator {
    fun isValid(response: CoreResponse): Boolean {
        return response.success
    }
}
