/*
 * Turns API results into toasts and a success verdict. The apiError overloads show a message or
 * reason phrase as a toast and skip null messages; the ones returning Boolean always return false,
 * so they can be used directly as a failed result. isSuccess maps a status code to true or false.
 * It shows the error body for the client-error codes and hands 401 and 403 to their own handlers.
 */
package com.mimerio.engine.api

import android.app.Activity
import android.widget.Toast
import com.mimerio.EBTApp
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import org.json.JSONException

object ApisRespHandler {
    /**
     * STATUS_FAIL and STATUS_OK share the isSuccess switch with the HTTP codes, so a status of 0
     * or 1 is read as an app-level result.
     */
    private const val STATUS_FAIL = 0
    private const val STATUS_OK = 1
    private const val OK = 200
    private const val CREATED = 201
    private const val DELETED = 204
    private const val BAD_REQUEST = 400
    private const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val CONFLICT = 409
    private const val SERVER_ERROR = 500
    private const val MAINTAINANCE = 503

    /**
     * The one report of a failed call (Retrofit onFailure): the failure's message as a toast.
     */
    fun handleFailure(t: Throwable?) {
        // A null throwable, or one without a message, yields a null string, which
        // apiError(String?) ignores.
        apiError(t?.message)
    }

    fun apiError(t: Throwable, activity: Activity) {
        Toast.makeText(activity,t.message,Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the HTTP reason phrase rather than the body, and any exception while doing so is
     * swallowed.
     */
    fun apiError(response: Response): Boolean {
        try {
            apiError(response.message())
        } catch (ignored: Exception) {
        }
        return false
    }

    fun apiError(errorMessage: String?) {
        if (errorMessage != null) {
            Toast.makeText(
                EBTApp.applicationContext(),
                errorMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The toast uses the application context, not activity, and any exception while showing it is
     * swallowed.
     */
    fun apiError(errorMessage: String?, activity: Activity) {
        try {
            if (errorMessage != null) {
                Toast.makeText(
                    EBTApp.applicationContext(),
                    errorMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * string() reads and consumes the whole body, so it cannot be read again afterwards. Read and
     * parse errors are swallowed, and the result is always false.
     */
    fun apiError(errorBody: ResponseBody?, activity: Activity): Boolean {
        try {
            if (errorBody != null) {
                apiError(null, errorBody.string(), activity)
            }
        } catch (ignored: StackOverflowError) {
        } catch (ignored: JSONException) {
        } catch (ignored: IOException) {
        }
        return false
    }

    /**
     * Returns true for 200, 201, 204 and STATUS_OK, and for 400, 404 and 409 toasts the error body
     * first. STATUS_FAIL also toasts but then falls out of the when to the final false. Unlisted
     * codes such as 503 return false silently. For example, isSuccess(0, "Denied", a) shows
     * "Denied" and returns false.
     */
    fun isSuccess(statusCode: Int, errorBody: String?, activity: Activity): Boolean {
        when (statusCode) {
            OK -> return true
            CREATED -> return true
            DELETED -> return true
            STATUS_FAIL -> Toast.makeText(
                activity,
                errorBody,
                Toast.LENGTH_LONG
            ).show()
            STATUS_OK -> return true
            BAD_REQUEST -> {
                Toast.makeText(
                    activity,
                    errorBody,
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            CONFLICT -> {
                Toast.makeText(
                    activity,
                    errorBody,
                    Toast.LENGTH_LONG
                ).show()

                return false
            }
            // Only the 403 handler receives the error body; the 401 handler gets just the
            // activity.
            UNAUTHORIZED -> {
                tokenExpired(activity)
                return false
            }
            NOT_FOUND -> {
                Toast.makeText(
                    activity,
                    errorBody,
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            FORBIDDEN -> {
                accountBlocked(activity, errorBody)
                return false
            }
            SERVER_ERROR -> return false
        }
        return false
    }

    private fun tokenExpired(activity: Activity) {
    }

    private fun accountBlocked(activity: Activity, errorBody: String?) {
    }

    fun apiError(e: Throwable?, errorMessage: String?, activity: Activity) {
    }
}
