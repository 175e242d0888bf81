package com.mimerio

import android.content.Intent

import com.mimerio.ebt.models.HomeResponse
import com.mimerio.ebt.screens.home.EBTTabActivity
import com.mimerio.engine.StorageManager

import w8.a_2

import kotlin.system.exitProcess

object GlobalData {

    private var token: String? = null
    private var homeResponse: HomeResponse? = null
    private var reloadHome = false
    var isReloadFoodDiary = false

    fun isReloadHome(): Boolean? {
        return reloadHome
    }

    fun setReloadHome(reloadHome: Boolean) {
        this.reloadHome = reloadHome
    }

    fun getToken(): String {
        // An empty cached token is treated like a missing one and reread from storage each call.
        if (token.isNullOrEmpty()) {
            token =
                StorageManager.with(EBTApp.applicationContext()).getString("token", "")
        }
        // Never throws here, since getString is given an empty-string default.
        return token!!
    }

    fun setToken(tkn: String) {
        this.token = tkn
    }

    fun setHomeData(hr: HomeResponse) {
        this.homeResponse = hr
    }

    fun removeUserData() {
        // Clears in-memory state only; the stored token stays and getToken will reload it.
        reloadHome = false
        homeResponse = null
        token = null
    }

    fun getHomeData(): HomeResponse {
        if (homeResponse == null) {
            a_2.b.b()
            // No cached home data: restart the app from the tab screen and kill this process
            val intent =
                Intent(EBTApp.applicationContext(), EBTTabActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops the existing back stack so the tab screen starts
            // fresh.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            EBTApp.applicationContext().startActivity(intent)
            // The process is killed right after starting the activity, so this method never
            // returns without home data.
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }

        return homeResponse!!
    }
}
