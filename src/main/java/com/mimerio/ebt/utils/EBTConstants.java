/*
 * Gathers constants shared across screens: string keys, integer container codes, nutrition and
 * training level numbers, two animation resource ids and one web address. The class holds no
 * state, and its private constructor leaves INSTANCE as the only object.
 */
package com.mimerio.ebt.utils;

import com.mimerio.R;

public final class EBTConstants {
    public static final String CHALLENGE_ID = "challenge_id";
    public static final String CHECKIN_TYPE = "checkin_type";
    public static final String COMPLETED_EXERCISE = "COMPLETED_EXERCISE";
    /**
     * Container codes cover 0 through 23 with no repeats, so each identifies one container and 24
     * is the next free value.
     */
    public static final int CONTAINER_ADD_MEASUREMENTS = 1;
    public static final int CONTAINER_ADD_WEIGHIN = 2;
    public static final int CONTAINER_ALL_PHOTOS = 6;
    public static final int CONTAINER_CHALLENGE_PHOTOS = 19;
    public static final int CONTAINER_CONTACT = 14;
    public static final int CONTAINER_EXCLUSIVE_CONTENT = 17;
    public static final int CONTAINER_HABIT_GOALS = 21;
    public static final int CONTAINER_INFO_VIDEO = 16;
    public static final int CONTAINER_KJTOKCAL = 20;
    public static final int CONTAINER_MEASUREMENTS = 13;
    public static final int CONTAINER_MEASUREMENT_GUIDE = 3;
    public static final int CONTAINER_MEMBERSHIP = 11;
    public static final int CONTAINER_MESSAGE = 0;
    public static final int CONTAINER_MORE = 15;
    public static final int CONTAINER_NOTIFICATION = 10;
    public static final int CONTAINER_NOTIFICATION_SETTINGS = 23;
    public static final int CONTAINER_ONBOARDING = 12;
    public static final int CONTAINER_PB = 22;
    public static final int CONTAINER_PHOTO_DETAIL = 7;
    public static final int CONTAINER_PROFILE = 4;
    public static final int CONTAINER_RESET_PASSWORD = 18;
    public static final int CONTAINER_SELECT_PHOTOS = 8;
    public static final int CONTAINER_SIDE_BY_SIDE = 9;
    /**
     * Same text as NUTRITION_VIEW, so a value stored under either key is read back through the
     * other.
     */
    public static final String CONTAINER_VIEW = "nutrition_view";
    public static final int CONTAINER_WEB_VIEW = 5;
    public static final String DIARY = "diary";
    public static final String DIARY_HISTORY = "diary_history";
    public static final String DIARY_INGREDIENT = "diary_ingredient";
    public static final String DIARY_ITEM = "diary_item";
    public static final String DIARY_MEAL = "diary_meal";
    public static final int ENTER_ANIM = R.anim.fade_in;
    public static final int EXIT_ANIM = R.anim.fade_out;
    public static final String FD_DATE = "fd_date";
    public static final String FD_ID = "fd_id";
    public static final String HEADER_TITLE = "header_title";
    public static final String INFO_CATEGORY = "info_category";
    public static final String INFO_VIDEO = "info_video";
    public static final String IS_EDIT_MODE = "is_edit_mode";
    public static final String LINK = "link";
    /**
     * A full web address, unlike the other strings here, which are short keys.
     */
    public static final String MACRO_CALCULATOR = "https://app.example/macro_calculator";
    public static final String MEAL_DETAIL = "meal_detail";
    public static final String MEAL_PLAN = "meal_plan";
    public static final String MEAL_TYPE = "meal_type";
    public static final String MESSAGE = "message";
    public static final String NO_ACTIVE_SUBS = "no_active_subs";
    /**
     * Nutrition section numbers cover 0 through 7, one per constant; NUTRITION_EBOOK below is a
     * string key outside this range.
     */
    public static final int NUTRITION_CHECKIN = 3;
    public static final String NUTRITION_EBOOK = "nutrition_bundle";
    public static final int NUTRITION_EBOOKS = 7;
    public static final int NUTRITION_FOOD_DIARY = 4;
    public static final int NUTRITION_MEALS = 0;
    public static final int NUTRITION_MYRECIPE_BUNDLE = 5;
    public static final int NUTRITION_MYRECIPE_LIST = 6;
    public static final int NUTRITION_RECIPES = 1;
    public static final int NUTRITION_SHOPPING_LISTS = 2;
    public static final String NUTRITION_VIEW = "nutrition_view";
    public static final String ONBOARDING_QUESTIONS = "onboarding_questions";
    public static final String ONBOARDING_STATUS = "onboarding_status";
    public static final String REQUIRES_TOKEN = "requires_token";
    /**
     * Lower case, so it is a different key from the upper-case RESOURCES string held privately in
     * AllPhotosFragmentKt.
     */
    public static final String RESOURCES = "resources";
    /**
     * The only instance, created through the private constructor; every member is static, so it
     * carries no state.
     */
    public static final EBTConstants INSTANCE = new EBTConstants();
    public static final String SAMPLE_PLAN_SELECTION = "sample_plan_selection";
    public static final String SETUP_PROFILE_VIEW = "setup_profile_view";
    public static final String SHOPPING_LIST = "shopping_list";
    public static final String SHOW_HEADER = "show_header";
    public static final String SWAP_ON = "swap_on";
    /**
     * Training levels use 0 for week, 1 for day and 2 for exercise; these numbers overlap the
     * container and nutrition codes, so context must tell which set a number belongs to.
     */
    public static final int TRAINING_DAY = 1;
    public static final String TRAINING_DAYS = "training_days";
    public static final String TRAINING_DAY_ID = "training_day_id";
    public static final String TRAINING_DAY_NUM = "training_day_num";
    public static final int TRAINING_EXERCISE = 2;
    public static final String TRAINING_ITEM = "training_item";
    public static final String TRAINING_PLAN = "training_plans";
    public static final String TRAINING_PLAN_ID = "training_plan_id";
    public static final String TRAINING_PLAN_NAME = "training_plan_name";
    public static final String TRAINING_VIEW = "training_view";
    public static final int TRAINING_WEEK = 0;
    /**
     * Same text as HEADER_TITLE, so both names address the same stored value.
     */
    public static final String WEB_VIEW = "header_title";
    public static final String WEIGH_IN = "weigh_in";

    /**
     * Private, so no instance exists besides INSTANCE.
     */
    private EBTConstants() {
    }
}
