/*
 * Wraps FragmentManager transactions that put a fragment into a container view, either adding it
 * on top or replacing what is there, with or without a back-stack entry. Each commit uses
 * commitAllowingStateLoss, so it does not throw after the host has saved its state, though such a
 * change may not survive a state restore.
 */
package com.mimerio.engine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mimerio.R

object CoreFragmentManager {

    fun addFragment(supportFragmentManager: FragmentManager, containerId: Int, fragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .add(containerId, fragment)
                .commitAllowingStateLoss()
    }

    fun addFragmentWithBackStack(supportFragmentManager: FragmentManager, containerId: Int, fragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
    }

    fun replaceFragment(supportFragmentManager: FragmentManager, containerId: Int, fragment: Fragment, animate: Boolean = true) {
        val transaction = supportFragmentManager
                .beginTransaction()
        if (animate) {
            // The four resources cover enter, exit, pop-enter and pop-exit, so going back fades
            // too.
            transaction.setCustomAnimations(
                    R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        }
        transaction
                .replace(containerId, fragment)
                .addToBackStack(fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
    }

    fun replaceFragmentNoStack(supportFragmentManager: FragmentManager, containerId: Int, fragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
    }
}
