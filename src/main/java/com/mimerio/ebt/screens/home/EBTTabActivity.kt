/*
 * Hosts the bottom-navigation tabs after sign-in and decides, from the home data the server
 * returns, whether the user may stay here. Each onResume either fetches home data through
 * getHomeData, showing progress on the first load, or refreshes the home tab from data already
 * held. A successful fetch stores the result in GlobalData.homeData and homeResponse, clears
 * GlobalData.isReloadHome, and hands control to manageUserState. That routine sends the user back
 * to LoginActivity with an onboarding status or a no-membership flag, offers a sample meal-plan
 * dialog, or shows home and moves on to the notification permission and FCM token upload.
 */
package com.mimerio.ebt.screens.home

import validation.ResponseValidator

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.ActivityTabBinding
import com.mimerio.ebt.models.HomeResponse
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.ebt.screens.more.MoreFragment
import com.mimerio.ebt.screens.nutrition.NutritionTabFragment
import com.mimerio.ebt.screens.onboarding.SelectSampleFragment
import com.mimerio.ebt.screens.progress.ProgressTabFragment
import com.mimerio.ebt.screens.training.TrainingTabFragment
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.StorageManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import com.google.gson.Gson

import timber.log.Timber

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EBTTabActivity : CoreActivity(), BottomNavigationView.OnNavigationItemSelectedListener {
    private lateinit var binding: ActivityTabBinding
    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * activity result API requires. A denial does nothing, and a grant fetches and uploads the FCM
     * token.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // FCM SDK (and your app) can post notifications.
                fetchFCM()
            }
        }

    /**
     * Last successful home payload for this activity instance. It stays null until a fetch
     * succeeds, and onResume uses that to tell a first load from a later one.
     */
    private var homeResponse: HomeResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // No tab fragment is placed here. On a first start the container stays empty until
        // manageUserState calls reloadHome, which adds the home tab.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this)

    }




    /**
     * Each known tab id replaces whatever fills flTabContainer with a new instance of that tab,
     * and an unknown id changes nothing. Returning true, even for an unknown id, makes
     * BottomNavigationView show the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.tab_home -> {
                CoreFragmentManager.replaceFragmentNoStack(
                    supportFragmentManager,
                    R.id.flTabContainer,
                    HomeTabFragment.newInstance()
                )
            }

            R.id.tab_progress -> {
                CoreFragmentManager.replaceFragmentNoStack(
                    supportFragmentManager,
                    R.id.flTabContainer,
                    ProgressTabFragment.newInstance()
                )

            }

            R.id.tab_training -> {
                CoreFragmentManager.replaceFragmentNoStack(
                    supportFragmentManager,
                    R.id.flTabContainer,
                    TrainingTabFragment.newInstance()
                )
            }

            R.id.tab_nutrition -> {
                CoreFragmentManager.replaceFragmentNoStack(
                    supportFragmentManager,
                    R.id.flTabContainer,
                    NutritionTabFragment.newInstance()
                )
            }

            R.id.tab_more -> {
                CoreFragmentManager.replaceFragmentNoStack(
                    supportFragmentManager,
                    R.id.flTabContainer,
                    MoreFragment.newInstance()
                )

            }
        }
        // Only an explicit true triggers a reload, fetched without the progress overlay. A
        // successful fetch clears the flag and reruns manageUserState, which can leave this
        // activity for LoginActivity.
        if(GlobalData.isReloadHome==true){
            Timber.i("EBTTabActivity Tabchange %d",item.itemId)
            getHomeData( false)
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        Timber.i("EBTTabActivity onResume%s",GlobalData.isReloadHome)

        // Three cases apply. With no data yet (first resume, or every earlier fetch failed), it
        // loads with progress shown. With a pending reload flag, it refetches silently. Otherwise
        // reloadHome refreshes the home tab without a network call.
        if(homeResponse==null){
            Timber.i("EBTTabActivity onResume 1")
            getHomeData( true)
        }else if(GlobalData.isReloadHome==true){
            Timber.i("EBTTabActivity onResume 2")
            getHomeData( false)
        }else {
            Timber.i("EBTTabActivity onResume 3")
            reloadHome()
        }
    }

    private fun reloadHome(){
        // Only the tab container's fragment is checked. If that is another tab, nothing is
        // refreshed; with an empty container, the home tab is added.
        val fragment = supportFragmentManager.findFragmentById(R.id.flTabContainer)
        if (fragment != null){
            if(fragment is HomeTabFragment){
                fragment.loadHome()
            }
        }else{
            CoreFragmentManager.addFragment(
                supportFragmentManager,
                R.id.flTabContainer,
                HomeTabFragment.newInstance()
            )
        }
    }

    /**
     * Routes the user by the fetched profile. With app_access true, a null completed_at sends them
     * to profile setup, and an onboarding_status of "complete" in any case shows home and asks for
     * notifications. Any other status, null included, returns them to LoginActivity carrying that
     * status. Without app_access (false, null, or no profile), a non-null sample_block gets the
     * same completed_at check. Then true shows home, false with sample plans opens
     * SelectSampleFragment, and false without plans returns to LoginActivity with the
     * no-membership flag, as a null sample_block does.
     */
    private fun manageUserState() {
        if(homeResponse?.profile?.app_access==true){
            if(homeResponse!!.profile?.completed_at==null){
                goToLogin("profile")
            }
            else if (homeResponse!!.profile?.onboarding_status.equals("complete",true)) {
                reloadHome()
                askNotificationPermission()
            }else
            {
                goToLogin(homeResponse!!.profile?.onboarding_status)
            }
        }else{
            if(homeResponse?.profile?.sample_block != null) {
                if(homeResponse!!.profile?.completed_at==null){
                    goToLogin("profile")
                }
                else if (homeResponse?.profile?.sample_block == true) {
                    reloadHome()
                    askNotificationPermission()
                } else if (!homeResponse?.profile?.sample_meal_plans.isNullOrEmpty()) {
                    // The non-empty check above is what lets the !! on sample_meal_plans hold. The
                    // dialog opens over the tabs, and this activity stays open.
                    val dialog = SelectSampleFragment.newInstance(
                        homeResponse?.profile?.sample_meal_plans!!
                    )
                    dialog.show(supportFragmentManager, "SelectSampleFragment")
                } else {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("no_active_subs", true)
                    startActivity(intent)
                    finish()
                }
            }else{
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("no_active_subs", true)
                startActivity(intent)
                finish()
            }
        }
    }


    /**
     * Builds the LoginActivity intent from the status and finishes this activity. An empty status
     * or exactly "profile" passes just the status. Any other value, null included, also passes the
     * profile's questions serialized by Gson as "onboarding_questions". For example, "Profile"
     * with a capital P takes that last branch, yet LoginActivity still matches it ignoring case
     * and opens profile setup.
     */
    private fun goToLogin(status: String?) {
        val intent = Intent(this, LoginActivity::class.java)
        if(status==""){
            intent.putExtra("onboarding_status","")
        }
        else if("profile".equals(status)){
            intent.putExtra("onboarding_status","profile")
        }else {
            intent.putExtra("onboarding_status", status)
            intent.putExtra(
                "onboarding_questions",
                Gson().toJson(
                    homeResponse!!.profile?.questions,
                )
            )
        }
        startActivity(intent)
        finish()
    }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // When the permission is already granted, analytics collection is also switched off
            // before the fetch. The launcher path and the pre-33 path do not touch it.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
                FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                    .setAnalyticsCollectionEnabled(false)
                fetchFCM()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // Nothing is requested while a rationale should be shown
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            fetchFCM()
        }
    }

    /**
     * The token task completes asynchronously, and its listener does the rest; a failed fetch is
     * only logged.
     */
    private fun fetchFCM() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener{

            if (!it.isSuccessful) {
                Timber.i("Fetching FCM registration token failed %s",it.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = it.result

            Timber.i("FCM token %s",token)

            // Only a token that differs from the one stored after the server last accepted it is
            // uploaded. Because getFCM saves it only on success, a failed upload is retried on a
            // later call.
            if (token != StorageManager.with(this).getString("fcm_token","")) {
                getFCM(token)
            }
        }
    }

    /**
     * Sends the FCM token with the session token. It is saved as fcm_token only when the HTTP call
     * succeeds and ResponseValidator accepts the body; otherwise the error body or the failure
     * goes to ApisRespHandler.
     */
    private fun getFCM(token : String?){

        ApiManager.get()!!.fcm(GlobalData.token,token!!).enqueue(object :
            Callback<CoreResponse> {
            override fun onResponse(
                call: Call<CoreResponse>?,
                response: Response<CoreResponse>?
            ) {
                if(response!!.isSuccessful() && ResponseValidator.isValid(response.body()!!)){
                    StorageManager.with(applicationContext).save("fcm_token",token)
                }else{
                    ApisRespHandler.apiError(response.errorBody(),this@EBTTabActivity)
                }
            }

            override fun onFailure(call: Call<CoreResponse>?, t: Throwable?) {
                ApisRespHandler.apiError(t!!,t.message,this@EBTTabActivity)
            }
        })
    }

    private fun managePullToRefresh() {
        // Stops at the first HomeTabFragment among the manager's fragments. When home is not among
        // them, nothing happens.
        for (i in supportFragmentManager.fragments){
            if(i is HomeTabFragment){
                i.homeDataUpdated()
                break
            }
        }
    }

    private fun homeFailed(string: String) {
        errorScreen(string)
    }

    /**
     * Fetches home data with the session token. showLoading is true only for the first load from
     * onResume; tab switches and flagged reloads pass false. hideProgress runs on every response
     * and failure either way.
     */
    fun getHomeData(showLoading: Boolean) {
        if(showLoading){
            showProgress()
        }
        ApiManager.get()!!.getHomeInfo(GlobalData.token)
            .enqueue(object :
                Callback<HomeResponse> {
                override fun onResponse(
                    call: Call<HomeResponse>?,
                    response: Response<HomeResponse>?
                ) {
                    hideProgress()
                    if (response!!.isSuccessful() && response.body()!!.success) {
                        // Stores the new data, then ends any pull-to-refresh (redrawing home from it)
                        // before user state is routed.
                        GlobalData.homeData = response.body()!!
                        // Cleared here so a later resume or tab switch does not refetch unless the
                        // flag is set again.
                        GlobalData.isReloadHome=false
                        managePullToRefresh()
                        // manageUserState and goToLogin read homeResponse, so it must be set
                        // before routing.
                        homeResponse=response.body()!!
                        manageUserState()

                    } else {
                        // A successful HTTP response whose body reports failure shows the body's
                        // message; an HTTP error response shows its status message. Both end any
                        // pull-to-refresh, except after a 401 sign-out, which has cleared the home
                        // data that home is redrawn from.
                        if(response.isSuccessful()) {
                            managePullToRefresh()
                            ApisRespHandler.apiError(
                                response.body()!!.message,
                            )
                        } else {
                            if (GlobalData.homeData != null) managePullToRefresh()
                            ApisRespHandler.apiError(response.message())
                        }
                    }
                }

                // A network failure ends any pull-to-refresh, reports the error, then shows the
                // no-internet screen. homeResponse keeps its previous value, so if nothing was
                // loaded yet, the next resume retries with progress shown.
                override fun onFailure(call: Call<HomeResponse>?, t: Throwable?) {
                    managePullToRefresh()
                    hideProgress()
                    ApisRespHandler.apiError(t!!,t.message,this@EBTTabActivity)
                    homeFailed(getString(R.string.no_internet))
                }
            })
    }
}
