/*
 * Chooses and swaps the screens of the sign-in and onboarding flow, all inside the single
 * container flLoginContainer. On a fresh start, onCreate picks the first screen from the intent
 * extras. It shows a no-membership message, a profile setup or onboarding step when a status and a
 * stored session token are both present, or the tutorial otherwise. The public navigateTo methods
 * then switch the container's fragment. navigateToDashboard leaves the flow for EBTTabActivity.
 */
package com.mimerio.ebt.screens

import android.content.Intent
import android.os.Bundle

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.ebt.models.ProfileTagResponseX
import com.mimerio.ebt.screens.home.EBTTabActivity
import com.mimerio.ebt.screens.login.ForgotPasswordFragment
import com.mimerio.ebt.screens.login.LoginFragment
import com.mimerio.ebt.screens.login.RegisterFragment
import com.mimerio.ebt.screens.more.MessageFragment
import com.mimerio.ebt.screens.onboarding.ContactInformationFragment
import com.mimerio.ebt.screens.onboarding.ExtendedOnboardingFragment
import com.mimerio.ebt.screens.onboarding.OnboardingFragment
import com.mimerio.ebt.screens.onboarding.ProfileTagFragment
import com.mimerio.ebt.screens.onboarding.SetupProfileFragment
import com.mimerio.ebt.screens.onboarding.TutorialFragment
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.ui.CoreActivity

import timber.log.Timber

class LoginActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Only a fresh start picks the first screen. After recreation the fragment manager
        // restores the fragment that was shown, so it is not chosen again.
        if(savedInstanceState == null){
            // The flag defaults to false when the extra is absent. Only a caller that sets it, as
            // EBTTabActivity does when the user has no access, gets the message screen.
            if(intent.getBooleanExtra("no_active_subs",false)){
                navigateToMessage(getString(R.string.no_membership))
            }else{
                gotoStep()
            }
        }
    }

    fun gotoStep() {
        val onboarding_status = intent.getStringExtra("onboarding_status")
        Timber.d("Status %s", onboarding_status)
        // Onboarding resumes only with both a status and a session token. For example, status
        // "Profile" with a token opens SetupProfileFragment, and status "questions" opens
        // OnboardingFragment. A null or empty status, or no token, falls back to the tutorial.
        if(!onboarding_status.isNullOrEmpty() && !GlobalData.token.isNullOrEmpty()){
            // The match ignores case, unlike the exact "profile" test in EBTTabActivity.goToLogin.
            if(onboarding_status.equals("profile", ignoreCase = true)){
                CoreFragmentManager.replaceFragmentNoStack(
                    supportFragmentManager, R.id.flLoginContainer, SetupProfileFragment()
                )
            }else{
                CoreFragmentManager.replaceFragmentNoStack(
                    supportFragmentManager, R.id.flLoginContainer, OnboardingFragment.newInstance()
                )
            }
        }else{
            navigateToTutorial()
        }

    }

    fun navigateToTutorial() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer, TutorialFragment()
        )
    }

    fun navigateToLogin() {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer, LoginFragment()
        )
    }

    fun navigateToForgotPwd() {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer, ForgotPasswordFragment()
        )
    }

    fun navigateToRegister() {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer, RegisterFragment()
        )
    }

    fun navigateToDashboard() {
        Timber.d("---------navigateToDashboard-----------")
        // NEW_TASK with CLEAR_TASK starts the dashboard as the root of a fresh task and discards
        // the activities already in it. finishAffinity then finishes this activity and those below
        // it that share its affinity, so Back cannot return to sign-in.
        val intent = Intent(this, EBTTabActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finishAffinity()
    }

    fun navigateToProfileTags() {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer, ProfileTagFragment()
        )
    }

    /**
     * info may be null and is handed to the fragment's factory unchanged.
     */
    fun navigateToExtendedOnboarding(info: ProfileTagResponseX?) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer, ExtendedOnboardingFragment.newInstance(info)
        )
    }

    fun navigateToContactInfo() {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer, ContactInformationFragment.newInstance(false)
        )
    }

    fun navigateToMessage(message: String?) {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer, MessageFragment.newInstance(message)
        )
    }
}
