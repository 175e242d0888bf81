/*
 * Process-wide cache of the auth token, the home screen response and two reload flags that screens
 * set and read. The token is loaded lazily from StorageManager under the key "token", and
 * removeUserData clears the cached copies. getHomeData relaunches the tab screen and ends the
 * process when no response is cached, so setHomeData must run before any caller needs it.
 */
package com.mimerio

import android.content.Intent

import com.mimerio.ebt.models.HomeResponse
import com.mimerio.ebt.screens.home.EBTTabActivity
import com.mimerio.engine.StorageManager

import timber.log.Timber

import kotlin.system.exitProcess

object GlobalData {

    private var storedToken: String? = null
    private var homeResponse: HomeResponse? = null
    var reloadHome = false
    var isReloadFoodDiary = false

    /**
     * Property forms for Kotlin callers: token is getToken(); homeData may be null; isReloadHome and
     * reloadFoodDiary are the reloadHome and isReloadFoodDiary flags under their other names.
     */
    val token: String
        /**
         * The JVM name avoids a signature clash with the getToken() function declared below;
         * homeData and reloadFoodDiary rename their accessors for the same reason.
         */
        @JvmName("tokenValue") get() = getToken()

    var homeData: HomeResponse?
        @JvmName("homeDataOrNull") get() = homeResponse
        @JvmName("putHomeData") set(value) { homeResponse = value }

    var isReloadHome: Boolean?
        get() = reloadHome
        set(value) {
            // A null assignment is stored as false.
            this.reloadHome = value == true
        }

    var reloadFoodDiary: Boolean
        get() = isReloadFoodDiary
        @JvmName("putReloadFoodDiary") set(value) { isReloadFoodDiary = value }

    fun getToken(): String {
        // An empty cached token is treated like null, so storage is read again on each call until
        // a non-empty token is set.
        if (storedToken.isNullOrEmpty()) {
            storedToken =
                StorageManager.with(EBTApp.applicationContext()).getString("token", "")
        }
        return storedToken!!
    }

    fun setToken(tkn: String) {
        this.storedToken = tkn
    }

    fun setHomeData(hr: HomeResponse) {
        this.homeResponse = hr
    }

    fun removeUserData() {
        reloadHome = false
        homeResponse = null
        // Only the in-memory copy is cleared, so the next getToken() call reads whatever
        // StorageManager still holds.
        storedToken = null
    }

    fun getHomeData(): HomeResponse {
        if (homeResponse == null) {
            Timber.d("getHomeData: no home data")
            // No cached home data: restart the app from the tab screen and kill this process
            val intent =
                Intent(EBTApp.applicationContext(), EBTTabActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            EBTApp.applicationContext().startActivity(intent)
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }

        return homeResponse!!
    }
}
