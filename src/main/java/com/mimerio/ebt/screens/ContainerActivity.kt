/*
 * Hosts a single fragment container and, when created, reads the integer extra "nutrition_view" to
 * pick which screen to place in it. Any value matching no branch falls to the message screen. Each
 * navigate method builds a fresh fragment, passing along any intent extras it needs, and hands it
 * to CoreFragmentManager with R.id.flLoginContainer as the target. Most of them go through
 * addFragment. Three use replaceFragment, and one uses addFragmentWithBackStack. The
 * reset-password route reads the profile email from GlobalData.homeData, so that global must be
 * filled before this screen is asked for.
 */
package com.mimerio.ebt.screens

import android.os.Bundle
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.ebt.models.ResourceX
import com.mimerio.ebt.models.ResourcesResponse
import com.mimerio.ebt.screens.home.HabitGoalsFragment
import com.mimerio.ebt.screens.login.CreatePasswordFragment
import com.mimerio.ebt.screens.more.MembershipFragment
import com.mimerio.ebt.screens.more.MessageFragment
import com.mimerio.ebt.screens.more.MoreFragment
import com.mimerio.ebt.screens.more.NotificationFragment
import com.mimerio.ebt.screens.more.NotificationSettingsFragment
import com.mimerio.ebt.screens.more.WebViewFragment
import com.mimerio.ebt.screens.onboarding.ContactInformationFragment
import com.mimerio.ebt.screens.onboarding.OnboardingFragment
import com.mimerio.ebt.screens.onboarding.SetupProfileFragment
import com.mimerio.ebt.screens.other.ChallengePhotosFragment
import com.mimerio.ebt.screens.other.InfoVideoFragment
import com.mimerio.ebt.screens.other.KJCalculatorFragment
import com.mimerio.ebt.screens.other.VideoResourceFragment
import com.mimerio.ebt.screens.pb.PBExFragment
import com.mimerio.ebt.screens.progress.AddMeasurementsFragment
import com.mimerio.ebt.screens.progress.AddWeightFragment
import com.mimerio.ebt.screens.progress.AllPhotosFragment
import com.mimerio.ebt.screens.progress.ImageDetailFragment
import com.mimerio.ebt.screens.progress.MeasurementGuideFragment
import com.mimerio.ebt.screens.progress.MeasurementsFragment
import com.mimerio.ebt.screens.progress.SelectPhotosFragment
import com.mimerio.ebt.screens.progress.ViewSideBySideFragment
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.ui.CoreActivity

/**
 * Routes one launch intent to one screen. Each public navigate method can also be called on the
 * activity directly, and three of them are never chosen by onCreate.
 */
class ContainerActivity : CoreActivity() {

    /**
     * The three private navigate methods are reachable only through the onCreate branches for the
     * calculator, habit goals and PB views.
     */
    private fun navigateToCalculator() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            KJCalculatorFragment()
        )
    }

    private fun navigateToHabitGoals() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            HabitGoalsFragment()
        )
    }

    private fun navigateToPB() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            PBExFragment()
        )
    }

    fun navigateToAddMeasurements() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            AddMeasurementsFragment()
        )
    }

    fun navigateToAddWeight() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            AddWeightFragment()
        )
    }

    fun navigateToAllPhotos() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            AllPhotosFragment()
        )
    }

    /**
     * When launched from onCreate without a "challenge_id" extra, the id arrives here as 0.
     */
    fun navigateToChallengePhotos(id: Long) {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            ChallengePhotosFragment.newInstance(id)
        )
    }

    /**
     * Passes true to newInstance, as the onboarding and profile routes also do.
     */
    fun navigateToContact() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            ContactInformationFragment.newInstance(true)
        )
    }

    /**
     * This is the only route that goes through addFragmentWithBackStack, and no onCreate branch
     * calls it.
     */
    fun navigateToImageDetail(resource: ResourceX) {
        CoreFragmentManager.addFragmentWithBackStack(
            supportFragmentManager, R.id.flLoginContainer,
            ImageDetailFragment.newInstance(resource)
        )
    }

    /**
     * info is null when the intent carries no "info_video" extra, and it is passed through
     * unchanged.
     */
    fun navigateToInfoVideo(info: String?) {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            InfoVideoFragment.newInstance(info)
        )
    }

    /**
     * Uses replaceFragment rather than addFragment, like the select-photos and side-by-side
     * routes.
     */
    fun navigateToMeasureGuide() {
        CoreFragmentManager.replaceFragment(supportFragmentManager, R.id.flLoginContainer,
            MeasurementGuideFragment())
    }

    fun navigateToMeasurements() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            MeasurementsFragment.newInstance()
        )
    }

    fun navigateToMembership() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            MembershipFragment.newInstance()
        )
    }

    fun navigateToMessage(message: String?) {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            MessageFragment.newInstance(message)
        )
    }

    fun navigateToMore() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            MoreFragment.newInstance()
        )
    }

    fun navigateToNotification() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            NotificationFragment.newInstance()
        )
    }

    fun navigateToNotificationSettings() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            NotificationSettingsFragment.newInstance()
        )
    }

    fun navigateToOnboarding() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            OnboardingFragment.newInstance(true)
        )
    }

    /**
     * Like the onboarding and contact routes, it passes true to newInstance.
     */
    fun navigateToProfile() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            SetupProfileFragment.newInstance(true)
        )
    }

    fun navigateToResetPwd() {
        // CreatePasswordFragment receives its inputs as a Bundle: a reset flag plus the email to
        // show.
        val bundle = Bundle()
        bundle.putBoolean("RESET_PWD", true)
        // The !! throws a NullPointerException if GlobalData.homeData is null. A null profile only
        // leaves the email value null.
        bundle.putString("email", GlobalData.homeData!!.profile?.email)
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            CreatePasswordFragment.newInstance(bundle)
        )
    }

    /**
     * Called only from outside onCreate, with a ResourcesResponse the caller already holds.
     */
    fun navigateToSelectPhotos(resources: ResourcesResponse) {
        CoreFragmentManager.replaceFragment(supportFragmentManager, R.id.flLoginContainer,
            SelectPhotosFragment.newInstance(resources))
    }

    fun navigateToVideoResource() {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            VideoResourceFragment.newInstance()
        )
    }

    /**
     * Called only from outside onCreate, with the list of resources to show side by side.
     */
    fun navigateToViewSideBySide(resources: List<ResourceX>) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager, R.id.flLoginContainer,
            ViewSideBySideFragment.newInstance(resources))
    }

    /**
     * From onCreate this receives the whole intent extras bundle, including the "nutrition_view"
     * selector itself, and may receive null.
     */
    fun navigateToWebView(bundle: Bundle?) {
        CoreFragmentManager.addFragment(
            supportFragmentManager, R.id.flLoginContainer,
            WebViewFragment.newInstance(bundle)
        )
    }

    /**
     * The screen is chosen again on every call, including when savedInstanceState is non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every navigate method targets R.id.flLoginContainer, so this layout has to be set before
        // any of them runs.
        setContentView(R.layout.activity_login)

        // A missing "nutrition_view" extra reads as 0. That goes to whichever constant equals 0,
        // or else to the message screen through the else branch.
        when(intent.getIntExtra("nutrition_view", 0)) {
            EBTConstants.CONTAINER_MESSAGE -> {
                // getStringExtra returns null when "message" is absent, and
                // MessageFragment.newInstance gets that null as is.
                navigateToMessage(intent.getStringExtra("message"))
            }
            EBTConstants.CONTAINER_ADD_MEASUREMENTS -> {
                navigateToAddMeasurements()
            }
            EBTConstants.CONTAINER_ADD_WEIGHIN -> {
                navigateToAddWeight()
            }
            EBTConstants.CONTAINER_MEASUREMENT_GUIDE -> {
                navigateToMeasureGuide()
            }
            EBTConstants.CONTAINER_PROFILE -> {
                navigateToProfile()
            }
            EBTConstants.CONTAINER_WEB_VIEW -> {
                // The web view gets every extra the launcher put on the intent, not just one
                // chosen key.
                navigateToWebView(intent.extras)
            }
            EBTConstants.CONTAINER_ALL_PHOTOS -> {
                navigateToAllPhotos()
            }
            EBTConstants.CONTAINER_NOTIFICATION -> {
                navigateToNotification()
            }
            EBTConstants.CONTAINER_MEMBERSHIP -> {
                navigateToMembership()
            }
            EBTConstants.CONTAINER_ONBOARDING -> {
                navigateToOnboarding()
            }
            EBTConstants.CONTAINER_MEASUREMENTS -> {
                navigateToMeasurements()
            }
            EBTConstants.CONTAINER_CONTACT -> {
                navigateToContact()
            }
            EBTConstants.CONTAINER_MORE -> {
                navigateToMore()
            }
            EBTConstants.CONTAINER_INFO_VIDEO -> {
                // The info text comes from the "info_video" extra, which may be absent and so
                // null.
                navigateToInfoVideo(intent.getStringExtra("info_video"))
            }
            EBTConstants.CONTAINER_EXCLUSIVE_CONTENT -> {
                navigateToVideoResource()
            }
            EBTConstants.CONTAINER_RESET_PASSWORD -> {
                // This branch depends on GlobalData.homeData being non-null, or it throws.
                navigateToResetPwd()
            }
            EBTConstants.CONTAINER_CHALLENGE_PHOTOS -> {
                // The 0 default means a missing "challenge_id" still opens the challenge photos
                // screen, with id 0.
                navigateToChallengePhotos(intent.getLongExtra("challenge_id", 0))
            }
            // These last four branches call their navigate methods directly, without blocks, and
            // behave the same as the braced ones.
            EBTConstants.CONTAINER_KJTOKCAL -> navigateToCalculator()
            EBTConstants.CONTAINER_HABIT_GOALS -> navigateToHabitGoals()
            EBTConstants.CONTAINER_PB -> navigateToPB()
            EBTConstants.CONTAINER_NOTIFICATION_SETTINGS -> navigateToNotificationSettings()
            else -> navigateToMessage(intent.getStringExtra("message"))
        }
    }
}
