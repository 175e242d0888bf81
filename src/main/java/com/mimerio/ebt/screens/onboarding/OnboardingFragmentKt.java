/*
 * Holds two private string constants and no other members.
 */
package com.mimerio.ebt.screens.onboarding;

public final class OnboardingFragmentKt {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
}
