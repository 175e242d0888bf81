// Stand-in for the EBT backend's per-user records (tests only): everything the app's requests write
// for one account and later read back. StubServer.state(email) hands a JSON copy of it to tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Account {
    String email, password, firstName, lastName;

    // Membership: only StubServer.grantAccess / grantSampleBlock change these, never a route.
    boolean appAccess;
    Boolean sampleBlock;
    Long sampleMealPlanId;
    final List<JsonObject> subscriptions = new ArrayList<>();

    // Profile (POST profile), photo, questionnaire, tags, contact details.
    Double startWeight, goalWeight, eightWeekGoal, height;
    String gender = "", activityLevel = "", dob = "", partnerEmail = "", profileImg = "", completedAt;
    String onboardingStatus = "goals";
    final Map<String, String> answers = new LinkedHashMap<>();
    final List<Long> tags = new ArrayList<>();
    JsonObject contact;

    // Check-ins (type -> dd-MM-yyyy of the last one, plus the answers given), habits ("id@dd-MM-yyyy").
    final Map<String, String> lastCheckin = new HashMap<>();
    final List<JsonObject> checkinAnswers = new ArrayList<>();
    final Set<String> habitsDone = new TreeSet<>();

    // Progress.
    final List<JsonObject> weighIns = new ArrayList<>(), measurements = new ArrayList<>(), photos = new ArrayList<>();
    boolean socialMediaConsent;
    final Map<Long, JsonObject> challengeEntries = new HashMap<>();

    // Training: groups are keyed by their first item's id.
    final Set<Long> groupsDone = new LinkedHashSet<>(), daysDone = new LinkedHashSet<>();
    final Map<Long, String> feedback = new HashMap<>(), swapReasons = new HashMap<>(), weights = new HashMap<>();
    final Map<Long, JsonArray> itemSets = new HashMap<>();
    final Map<Long, Long> exerciseSwaps = new HashMap<>();
    final List<JsonObject> performances = new ArrayList<>();

    // Nutrition.
    final Map<Long, Long> mealSwaps = new HashMap<>();
    final List<Long> previousMeals = new ArrayList<>();
    final List<JsonObject> disliked = new ArrayList<>();
    final Set<Long> likedRecipes = new LinkedHashSet<>();
    final List<JsonObject> shoppingLists = new ArrayList<>();
    final Map<String, JsonObject> diaries = new LinkedHashMap<>();

    // Device and notifications.
    final Map<String, Boolean> notificationSettings = new LinkedHashMap<>();
    final List<String> fcmTokens = new ArrayList<>();
}
