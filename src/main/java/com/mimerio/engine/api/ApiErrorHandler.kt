/*
 * Forwards a failure to the given handler's handleFailure and does nothing else.
 */
package com.mimerio.engine.api

/**
 * Reports a failed API call through the handler's failure routine.
 */
object ApiErrorHandler {
    fun handle(t: Throwable?, handler: ApisRespHandler) {
        handler.handleFailure(t)
    }
}
