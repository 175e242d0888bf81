// Stand-in for the EBT app's JSON backend (https://service.example/api/v1/), tests only. It answers
// every route of the app's engine/api/API.kt from in-memory accounts (Account) and the catalogue in
// stubs/server/data.json; every answer is computed from that state and the request.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter APP = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final int PAGE = 10;
    static final Set<String> NO_TOKEN = Set.of("auth/login", "auth/register", "auth/forgot", "auth/validate");
    static final Set<String> NO_MEMBERSHIP = Set.of("auth/reset", "fcm", "home", "profile", "onboarding", "profile_tags",
            "extended_onboarding", "contact_info", "select_sample_plan");
    static final Set<String> TRAINING = Set.of("training_plan", "training_day", "training_complete", "set_training_item_sets",
            "training_swaps", "reset_training_swaps", "training_item_weights", "change_weight", "completed_exercise",
            "completed_exercise_detail", "exercise_progress");
    static final List<String> STEPS = List.of("goals", "lifestyle", "nutrition", "training", "complete");
    static final List<String> SLOTS = List.of("before_photo_front", "before_photo_side", "before_photo_back",
            "after_photo_front", "after_photo_side", "after_photo_back");
    static final List<String> MEASURES = List.of("neck", "shoulders", "chest", "biceps", "forearms", "waist", "hips", "thighs", "calf");
    static final List<String> MACROS = List.of("calories", "protein", "carbs", "fat");

    /** A business error: answered 200 {"success":false,"message":...}. */
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message, null, false, false); }
    }

    record Reply(int status, JsonObject body) { }

    final JsonObject data;
    final Map<Long, JsonObject> ingredients = new LinkedHashMap<>(), recipes = new LinkedHashMap<>(), plans = new LinkedHashMap<>(),
            meals = new LinkedHashMap<>(), planOfMeal = new HashMap<>(), exercises = new LinkedHashMap<>(), days = new LinkedHashMap<>(),
            items = new HashMap<>(), dayOfItem = new HashMap<>();
    final Map<Long, JsonArray> groupOfItem = new HashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>(), sessions = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, JsonObject> uploadSlots = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final String secret = UUID.randomUUID().toString();
    final String uploadUrl;
    boolean maintenance;
    long ids = 10000;

    Backend(JsonObject data, String uploadUrl) {
        this.data = data;
        this.uploadUrl = uploadUrl;
        index(ingredients, "ingredients", "id");
        index(recipes, "recipes", "id");
        index(plans, "meal_plans", "id");
        index(exercises, "exercises", "id");
        for (JsonObject plan : plans.values())
            for (JsonObject meal : objs(plan, "meals")) { meals.put(getLong(meal, "meal_id"), meal); planOfMeal.put(getLong(meal, "meal_id"), plan); }
        for (JsonObject plan : objs(data, "training_plans"))
            for (JsonObject day : objs(plan, "days")) {
                days.put(getLong(day, "training_day_id"), day);
                for (JsonElement g : day.getAsJsonArray("groups"))
                    for (JsonElement i : g.getAsJsonArray()) {
                        long id = getLong(i.getAsJsonObject(), "training_item_id");
                        items.put(id, i.getAsJsonObject());
                        dayOfItem.put(id, day);
                        groupOfItem.put(id, g.getAsJsonArray());
                    }
            }
    }

    private void index(Map<Long, JsonObject> map, String key, String id) {
        for (JsonObject o : objs(data, key)) map.put(getLong(o, id), o);
    }

    // ---------------------------------------------------------------- dispatch

    Reply call(String method, String route, Map<String, String> p) {
        if (maintenance) return new Reply(503, jsonObject("success", false, "message", getString(data, "maintenance_message")));
        Account a = null;
        if (!NO_TOKEN.contains(route)) {
            a = sessions.get(p.getOrDefault("token", ""));
            if (a == null) return new Reply(401, jsonObject("success", false, "message", "Your session has ended. Please sign in again."));
        }
        try {
            if (a != null && !NO_MEMBERSHIP.contains(route) && !member(a)) throw new Fail("You do not have an active membership.");
            if (a != null && TRAINING.contains(route) && !a.appAccess) throw new Fail("Your membership does not include training.");
            JsonObject r = dispatch(method + " " + route, a, p);
            return r == null ? new Reply(404, jsonObject("success", false, "message", "No route " + method + " " + route)) : new Reply(200, r);
        } catch (Fail f) {
            return new Reply(200, jsonObject("success", false, "message", f.getMessage(), "token", null));
        }
    }

    private JsonObject dispatch(String key, Account a, Map<String, String> p) {
        switch (key) {
            case "POST auth/login": return login(p);
            case "POST auth/register": return register(p);
            case "POST auth/forgot": return forgot(p);
            case "POST auth/validate": return validate(p);
            case "POST auth/reset": return reset(a, p);
            case "GET fcm": return fcm(a, p);
            case "GET home": return home(a, p.get("token"));
            case "GET profile": return profile(a, p.get("token"));
            case "POST profile": return saveProfile(a, p);
            case "GET onboarding": return ok("category", STEPS.get(0), "questions", questions(a, STEPS.get(0)));
            case "POST onboarding": return saveOnboarding(a, p);
            case "GET profile_tags": return profileTags(a);
            case "POST profile_tags": return saveProfileTags(a, p);
            case "GET extended_onboarding": return ok("questions", extendedQuestions(a, true));
            case "POST extended_onboarding": return saveExtended(a, p);
            case "GET contact_info": return ok("contact_details", a.contact);
            case "POST contact_info": return saveContact(a, p);
            case "POST select_sample_plan": return selectSample(a, p);
            case "GET checkin": return ok("questions", checkinQuestions(a, p));
            case "POST checkin": return saveCheckin(a, p);
            case "GET habits": return habitWeek(a, p);
            case "POST habits": return toggleHabit(a, p);
            case "GET habits_week_review": return habitReview(a, p);
            case "GET weight": return weighIns(a, page(p));
            case "POST weight": return saveWeight(a, p);
            case "GET measurements": return measurements(a, page(p));
            case "POST measurements": return saveMeasurements(a, p);
            case "GET presigned": return presigned(a, p);
            case "GET resources": return deletePhoto(a, p);
            case "POST resources": return savePhoto(a, p);
            case "POST photo_consent": a.socialMediaConsent = !a.socialMediaConsent; return ok();
            case "GET challenge_entry": return challengeEntry(a, p, false);
            case "POST challenge_entry": return challengeEntry(a, p, true);
            case "GET all_challenge_entries": return challengeEntries();
            case "GET training_plan": return trainingPlan(a, p);
            case "GET training_day": return ok("message", null, "training_day", dayJson(a, trainingDay(p.get("training_day_id"))));
            case "POST training_complete": return completeTraining(a, p);
            case "POST set_training_item_sets": return setSets(a, p);
            case "GET training_swaps": return trainingSwaps(a, p);
            case "POST training_swaps": return swapExercise(a, p);
            case "POST reset_training_swaps": return resetExerciseSwap(a, p);
            case "GET training_item_weights": return previousWeights(a, p);
            case "POST change_weight": return changeWeight(a, p);
            case "GET completed_exercise": return completedExercises(a, p);
            case "GET completed_exercise_detail": return exerciseDetail(a, p);
            case "GET exercise_progress": return exerciseProgress(a, p);
            case "GET meal_plan_list": return planList(a, "meal_plan");
            case "GET meal_plan": return mealDetail(a, plan(a, p, "meal_plan"));
            case "GET meal_swaps": return mealSwapOptions(a, p);
            case "POST meal_swaps": return swapMeal(a, p);
            case "POST reset_meal_swaps": return resetMealSwaps(a, p);
            case "GET preview_meal": return previewMeal(a, p);
            case "GET disliked_ingredient": return dislikedList(a, null);
            case "POST disliked_ingredient": return dislike(a, p);
            case "GET recipe_list": return recipeList(a, p);
            case "POST liked_recipes": return likeRecipe(a, p);
            case "GET liked_recipes": return likedRecipes(a, p);
            case "GET recipe_bundles": return planList(a, "bundle");
            case "GET recipe_bundle_detail": return mealDetail(a, plan(a, p, "bundle"));
            case "GET ebooks": return planList(a, "ebook");
            case "GET ebook_detail": return mealDetail(a, plan(a, p, "ebook"));
            case "GET shopping_list": return shoppingLists(a);
            case "POST shopping_list": return createShoppingList(a, p);
            case "GET shopping_list_detail": return shoppingDetail(shoppingList(a, p.get("shopping_list_id")));
            case "POST edit_shopping_list": return editShoppingList(a, p);
            case "POST shopping_list_add_meal": return addMealToList(a, p);
            case "POST add_diary_to_shopping_list": return addDiaryToList(a, p);
            case "GET diary": return ok("message", null, "diary", diaryJson(a, diary(a, date(p, "diary_date"))));
            case "POST diary": return saveDiary(a, p);
            case "GET diary_search": return p.get("search_type") == null ? foodSearch(p) : mealSearch(a, p);
            case "GET diary_history": return ok("message", null, "history_items", history(a));
            case "POST diary_copy": return copyDiary(a, p);
            case "GET notifications": return ok("notifications", data.get("notifications"));
            case "GET notification_settings": return notificationSettings(a);
            case "POST notification_settings": return saveNotificationSettings(a, p);
            case "GET info_videos": return infoVideos();
            default: return null;
        }
    }

    // ---------------------------------------------------------------- accounts and auth

    Account account(String email) {
        Account a = accounts.get(email == null ? "" : email.trim().toLowerCase(Locale.ROOT));
        if (a == null) throw new IllegalArgumentException("No account " + email);
        return a;
    }

    Account createAccount(String email, String password, String first, String last) {
        String key = email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
        if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid e-mail address.");
        if (password == null || password.isEmpty()) throw new Fail("Please enter a password.");
        if (accounts.containsKey(key)) throw new Fail("An account with this e-mail already exists.");
        Account a = new Account();
        a.email = key;
        a.password = password;
        a.firstName = first == null ? "" : first;
        a.lastName = last == null ? "" : last;
        for (JsonObject n : objs(data, "notification_settings")) a.notificationSettings.put(getString(n, "field"), getBoolean(n, "active"));
        accounts.put(key, a);
        return a;
    }

    String newSession(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        return token;
    }

    private static String decodePassword(String b64) {
        try {
            return new String(Base64.getDecoder().decode(b64 == null ? "" : b64.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail("The password could not be read.");
        }
    }

    private JsonObject login(Map<String, String> p) {
        Account a = accounts.get(p.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT));
        if (a == null || !a.password.equals(decodePassword(p.get("password")))) throw new Fail("Incorrect e-mail or password.");
        return ok("message", null, "token", newSession(a));
    }

    private JsonObject register(Map<String, String> p) {
        Account a = createAccount(p.get("email"), decodePassword(p.get("password")), p.get("first_name"), p.get("last_name"));
        return ok("message", "Your account has been created.", "token", newSession(a));
    }

    private JsonObject forgot(Map<String, String> p) {
        Account a = accounts.get(p.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT));
        if (a == null) throw new Fail("No account was found for this e-mail address.");
        otps.put(a.email, String.format("%04d", random.nextInt(10000)));
        return ok("message", "We have sent a verification code to " + a.email + ".");
    }

    private JsonObject validate(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        String otp = otps.get(email);
        if (otp == null || !otp.equals(p.getOrDefault("otp", "").trim())) throw new Fail("The code is incorrect or has expired.");
        otps.remove(email);
        return ok("message", null, "token", newSession(accounts.get(email)));
    }

    private JsonObject reset(Account a, Map<String, String> p) {
        if (!a.email.equalsIgnoreCase(p.getOrDefault("email", "").trim())) throw new Fail("This e-mail does not belong to your account.");
        String password = decodePassword(p.get("password"));
        if (password.isEmpty()) throw new Fail("Please enter a password.");
        a.password = password;
        return ok("message", "Your password has been reset.");
    }

    private JsonObject fcm(Account a, Map<String, String> p) {
        String token = req(p, "fcm_token");
        if ("1".equals(p.get("logout"))) a.fcmTokens.remove(token);
        else if (!a.fcmTokens.contains(token)) a.fcmTokens.add(token);
        return ok();
    }

    boolean member(Account a) { return a.appAccess || Boolean.TRUE.equals(a.sampleBlock); }

    // ---------------------------------------------------------------- home, profile, onboarding

    private JsonObject home(Account a, String token) {
        LocalDate today = LocalDate.now();
        JsonArray trainingPlans = new JsonArray(), dayIds = new JsonArray(), status = new JsonArray();
        if (a.appAccess) {
            for (JsonObject plan : objs(data, "training_plans"))
                trainingPlans.add(jsonObject("id", getLong(plan, "id"), "name", getString(plan, "name"), "completed",
                        objs(plan, "days").stream().allMatch(d -> a.daysDone.contains(getLong(d, "training_day_id")))));
            for (JsonObject d : objs(objs(data, "training_plans").get(0), "days")) {
                dayIds.add(getLong(d, "training_day_id"));
                status.add(a.daysDone.contains(getLong(d, "training_day_id")));
            }
        }
        List<JsonObject> measured = sortedByDate(a.measurements, "measurement_date");
        return ok("message", null, "profile", profile(a, token), "checkins", checkins(a, today), "challenge", challenge(today),
                "exclusive_content", a.appAccess && getBoolean(data, "exclusive_content"),
                "latest_measurement", measured.isEmpty() ? null : measured.get(0),
                "program_block", member(a) ? data.get("program_block") : null, "training_plans", trainingPlans,
                "weigh_ins", graph(a), "habits", habits(a, today), "post_date", APP.format(today),
                "workout_complete", jsonObject("day_ids", dayIds, "completed_status", status));
    }

    private JsonObject profile(Account a, String token) {
        double start = nz(a.startWeight), goal = nz(a.goalWeight);
        List<JsonObject> w = sortedByDate(a.weighIns, "weigh_in_date");
        double current = w.isEmpty() ? start : getDouble(w.get(0), "weight");
        double progress = Math.max(0, goal <= start ? start - current : current - start);
        JsonArray samples = new JsonArray();
        if (Boolean.FALSE.equals(a.sampleBlock))
            for (JsonObject plan : plans.values()) if ("sample".equals(getString(plan, "kind"))) samples.add(planBrief(plan));
        return jsonObject("first_name", a.firstName, "last_name", a.lastName, "email", a.email, "token", token, "app_access", a.appAccess,
                "completed_at", a.completedAt, "onboarding_status", a.onboardingStatus, "questions", questions(a, a.onboardingStatus),
                "sample_block", a.sampleBlock, "sample_meal_plans", samples, "subscriptions", a.subscriptions,
                "includes_training", a.appAccess, "includes_macros", a.appAccess, "includes_nutrition", member(a),
                "food_diary_access", a.appAccess, "profile_img", a.profileImg, "start_weight", start, "goal_weight", goal,
                "current_weight", current, "progress_weight", round(progress, 1), "eight_week_goal", nz(a.eightWeekGoal),
                "height", nz(a.height), "activity_level", a.activityLevel, "gender", a.gender, "dob", a.dob,
                "partner_email", a.partnerEmail);
    }

    private JsonObject saveProfile(Account a, Map<String, String> p) {
        Double start = optNum(p, "starting_weight"), goal = optNum(p, "goal_weight"), eight = optNum(p, "eight_week_goal"), height = optNum(p, "height");
        String dob = p.containsKey("date_of_birth") ? APP.format(date(p, "date_of_birth")) : null;
        if (start != null) a.startWeight = start;
        if (goal != null) a.goalWeight = goal;
        if (eight != null) a.eightWeekGoal = eight;
        if (height != null) a.height = height;
        if (dob != null) a.dob = dob;
        if (p.containsKey("gender")) a.gender = p.get("gender");
        if (p.containsKey("activity_level")) a.activityLevel = p.get("activity_level");
        if (p.containsKey("partner_email")) a.partnerEmail = p.get("partner_email");
        if (a.completedAt == null) a.completedAt = Instant.now().toString();
        return ok("message", "Profile saved.");
    }

    private JsonArray questions(Account a, String category) {
        JsonArray out = new JsonArray();
        JsonObject all = data.getAsJsonObject("onboarding_questions");
        if (all.has(category))
            for (JsonObject q : objs(all, category)) out.add(question(q, a.answers.get(getString(q, "id"))));
        return out;
    }

    private static JsonObject question(JsonObject q, String answer) {
        return jsonObject("id", getLong(q, "id"), "question", getString(q, "question"), "required", getBoolean(q, "required"), "answer", answer);
    }

    /** Parses the app's answers string ({"<id>":"text"}) and checks the required questions are answered. */
    private static Map<String, String> answers(Map<String, String> p, List<JsonObject> questions) {
        Map<String, String> answers = new LinkedHashMap<>();
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(req(p, "answers")).getAsJsonObject().entrySet())
                answers.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        } catch (RuntimeException e) {
            if (e instanceof Fail) throw e;
            throw new Fail("The answers could not be read.");
        }
        for (JsonObject q : questions)
            if (getBoolean(q, "required") && answers.getOrDefault(getString(q, "id"), "").isBlank()) throw new Fail("Please answer all required questions.");
        return answers;
    }

    private JsonObject saveOnboarding(Account a, Map<String, String> p) {
        String category = p.getOrDefault("category", "");
        if (!STEPS.contains(category) || category.equals("complete")) throw new Fail("Unknown questionnaire step: " + category);
        a.answers.putAll(answers(p, objs(data.getAsJsonObject("onboarding_questions"), category)));
        String next = STEPS.get(STEPS.indexOf(category) + 1);
        if (!"1".equals(p.get("edit")) && category.equals(a.onboardingStatus)) a.onboardingStatus = next;
        return ok("message", "Answers saved.", "category", next, "questions", questions(a, next), "profile", profile(a, p.get("token")));
    }

    private JsonObject profileTags(Account a) {
        JsonArray tags = new JsonArray();
        for (JsonObject t : objs(data, "tags")) tags.add(jsonObject("id", getLong(t, "id"), "name", getString(t, "name"), "is_checked", a.tags.contains(getLong(t, "id"))));
        return ok("message", null, "tags", tags);
    }

    private JsonObject saveProfileTags(Account a, Map<String, String> p) {
        List<Long> chosen = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(req(p, "profile_tags")).getAsJsonArray()) chosen.add(e.getAsLong());
        } catch (RuntimeException e) {
            throw new Fail("The tags could not be read.");
        }
        Set<Long> known = objs(data, "tags").stream().map(t -> getLong(t, "id")).collect(Collectors.toSet());
        if (!known.containsAll(chosen)) throw new Fail("Unknown tag.");
        a.tags.clear();
        a.tags.addAll(chosen);
        return ok("ex_questions", extendedQuestions(a, false));
    }

    private List<JsonObject> extendedFor(Account a) {
        return objs(data, "extended_questions").stream()
                .filter(q -> stream(q.getAsJsonArray("tag_ids")).anyMatch(t -> a.tags.contains(t.getAsLong())))
                .collect(Collectors.toList());
    }

    private JsonArray extendedQuestions(Account a, boolean withAnswers) {
        JsonArray out = new JsonArray();
        for (JsonObject q : extendedFor(a)) {
            JsonObject r = question(q, a.answers.get(getString(q, "id")));
            if (!withAnswers) r.remove("answer");
            out.add(r);
        }
        return out;
    }

    private JsonObject saveExtended(Account a, Map<String, String> p) {
        a.answers.putAll(answers(p, extendedFor(a)));
        return ok("message", "Thank you, your answers were saved.", "profile", profile(a, p.get("token")));
    }

    private JsonObject saveContact(Account a, Map<String, String> p) {
        if (a.contact == null) a.contact = jsonObject("phone_number", "", "location", "", "phone_time", "", "phone_prefs", "");
        for (String k : List.of("phone_number", "location", "phone_time", "phone_prefs"))
            if (p.get(k) != null && !p.get(k).isBlank()) a.contact.addProperty(k, p.get(k).trim());
        return ok("message", "Contact details saved.");
    }

    private JsonObject selectSample(Account a, Map<String, String> p) {
        JsonObject plan = plans.get(num(p, "sample_mp_id").longValue());
        if (!Boolean.FALSE.equals(a.sampleBlock) || plan == null || !"sample".equals(getString(plan, "kind")))
            throw new Fail("This sample plan is not available to you.");
        a.sampleBlock = true;
        a.sampleMealPlanId = getLong(plan, "id");
        return ok("message", "Sample plan selected.");
    }

    // ---------------------------------------------------------------- check-ins and habits

    private JsonArray checkins(Account a, LocalDate today) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objs(data, "checkins")) {
            String type = getString(c, "type"), date = null;
            Integer days = null;
            if (type.equals("measurement") && !a.measurements.isEmpty()) continue;
            if (type.equals("nutrition") || type.equals("training")) {
                if (!member(a)) continue;
                String last = a.lastCheckin.get(type);
                days = last == null ? 0 : (int) Math.max(0, getLong(c, "every_days") - ChronoUnit.DAYS.between(LocalDate.parse(last, APP), today));
                date = APP.format(today.plusDays(days));
            }
            out.add(jsonObject("type", type, "date", date, "days", days, "message", getString(c, "message"), "link", getString(c, "link")));
        }
        return out;
    }

    private List<JsonObject> checkinQuestions(Account a, Map<String, String> p) {
        JsonObject all = data.getAsJsonObject("checkin_questions");
        String type = p.getOrDefault("checkin_type", "");
        if (!all.has(type)) throw new Fail("Unknown check-in type: " + type);
        return objs(all, type).stream().map(q -> question(q, null)).collect(Collectors.toList());
    }

    private JsonObject saveCheckin(Account a, Map<String, String> p) {
        Map<String, String> answers = answers(p, checkinQuestions(a, p));
        String today = APP.format(LocalDate.now());
        a.lastCheckin.put(p.get("checkin_type"), today);
        a.checkinAnswers.add(jsonObject("checkin_type", p.get("checkin_type"), "date", today, "answers", answers));
        return ok("message", "Thanks, your check-in has been sent to your coach.", "profile", profile(a, p.get("token")));
    }

    private JsonArray habits(Account a, LocalDate day) {
        JsonArray out = new JsonArray();
        for (JsonObject h : objs(data, "habits"))
            out.add(jsonObject("id", getLong(h, "id"), "habit_name", getString(h, "habit_name"), "completed", a.habitsDone.contains(getLong(h, "id") + "@" + APP.format(day))));
        return out;
    }

    private LocalDate weekStart(Map<String, String> p) {
        LocalDate day = p.getOrDefault("start_date", "").isBlank() ? LocalDate.now() : date(p, "start_date");
        return day.with(DayOfWeek.MONDAY);
    }

    private JsonObject weekDay(Account a, LocalDate day) {
        JsonArray habits = habits(a, day);
        long done = stream(habits).filter(h -> h.getAsJsonObject().get("completed").getAsBoolean()).count();
        return jsonObject("date", day.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)),
                "day", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), "post_day", APP.format(day), "habits", habits,
                "percentage", habits.isEmpty() ? 0f : (float) round(100.0 * done / habits.size(), 1));
    }

    private JsonObject habitWeek(Account a, Map<String, String> p) {
        JsonArray week = new JsonArray();
        for (LocalDate d = weekStart(p), end = d.plusDays(7); d.isBefore(end) && !d.isAfter(LocalDate.now()); d = d.plusDays(1))
            week.add(weekDay(a, d));
        return ok("week_data", week);
    }

    private JsonObject toggleHabit(Account a, Map<String, String> p) {
        long id = num(p, "habit_id").longValue();
        if (objs(data, "habits").stream().noneMatch(h -> getLong(h, "id") == id)) throw new Fail("Unknown habit.");
        String key = id + "@" + APP.format(date(p, "date"));
        if (!a.habitsDone.remove(key)) a.habitsDone.add(key);
        return ok("message", null);
    }

    private JsonObject habitReview(Account a, Map<String, String> p) {
        JsonArray week = new JsonArray();
        double sum = 0;
        int elapsed = 0, tracked = 0;
        String best = null, worst = null;
        double max = -1, min = 101;
        for (LocalDate d = weekStart(p), end = d.plusDays(7); d.isBefore(end); d = d.plusDays(1)) {
            JsonObject day = weekDay(a, d);
            week.add(day);
            if (d.isAfter(LocalDate.now())) continue;
            double pct = getDouble(day, "percentage");
            elapsed++;
            sum += pct;
            if (pct > 0) tracked++;
            if (pct > max) { max = pct; best = getString(day, "day"); }
            if (pct < min) { min = pct; worst = getString(day, "day"); }
        }
        return ok("compliance_score", elapsed == 0 ? 0.0 : round(sum / elapsed, 1), "days_tracked", tracked,
                "max_tracked", best == null ? "-" : best, "min_tracked", worst == null ? "-" : worst, "week_data", week);
    }

    // ---------------------------------------------------------------- weigh-ins, measurements, photos, challenges

    private JsonArray graph(Account a) {
        JsonArray out = new JsonArray();
        sortedByDate(a.weighIns, "weigh_in_date").stream().limit(PAGE).forEach(out::add);
        return out;
    }

    private JsonObject weighIns(Account a, int page) {
        JsonObject r = paged(sortedByDate(a.weighIns, "weigh_in_date"), page, "weigh_ins");
        r.add("graph_weighins", graph(a));
        return r;
    }

    private JsonObject saveWeight(Account a, Map<String, String> p) {
        String id = p.get("weigh_in_id");
        if (id != null && !id.isBlank()) {
            JsonObject w = find(a.weighIns, "id", num(p, "weigh_in_id").longValue(), "That weigh-in no longer exists.");
            if ("1".equals(p.get("delete"))) a.weighIns.remove(w);
            else { w.addProperty("weight", weight(p)); w.addProperty("weigh_in_date", APP.format(date(p, "weigh_in_date"))); }
        } else {
            a.weighIns.add(jsonObject("id", ++ids, "weight", weight(p), "weigh_in_date", APP.format(date(p, "weigh_in_date")), "created_at", Instant.now().toString()));
        }
        JsonObject r = weighIns(a, 1);
        r.addProperty("message", "Weight recorded.");
        return r;
    }

    private static double weight(Map<String, String> p) {
        double w = num(p, "weight");
        if (w <= 0 || w > 999) throw new Fail("Please enter a weight between 0 and 999.");
        return w;
    }

    private JsonObject measurements(Account a, int page) {
        return paged(sortedByDate(a.measurements, "measurement_date"), page, "measurements");
    }

    private JsonObject saveMeasurements(Account a, Map<String, String> p) {
        JsonObject m = jsonObject("id", ++ids);
        for (String k : MEASURES) {
            Double v = optNum(p, k);
            if (v == null || v <= 0) throw new Fail("Enter " + k + " measurement.");
            m.addProperty(k, v);
        }
        m.addProperty("measurement_date", APP.format(date(p, "measurement_date")));
        a.measurements.add(m);
        JsonObject r = measurements(a, 1);
        r.addProperty("message", "Measurements saved.");
        return r;
    }

    private JsonObject presigned(Account a, Map<String, String> p) {
        String mime = p.getOrDefault("mime_type", "");
        String ext = switch (mime) { case "image/png" -> "png"; case "image/webp" -> "webp"; case "image/gif" -> "gif"; default -> "jpg"; };
        String key = UUID.randomUUID() + "." + ext;
        String policy = Base64.getEncoder().encodeToString(jsonObject("key", key, "content_type", mime, "account", a.email,
                "expiration", Instant.now().plusSeconds(3600).toString()).toString().getBytes(StandardCharsets.UTF_8));
        // The signature is the hex SHA-256 digest of a secret made fresh for each Backend,
        // followed by the Base64 policy, so only this Backend can check it. S3's own version 2
        // form signature is different: it is the Base64 HMAC-SHA1 of the policy under the
        // account's secret key, so S3 itself would reject these fields.
        String signature = sign(policy);
        uploadSlots.put(key, jsonObject("account", a.email, "mime_type", mime.isEmpty() ? "image/" + ext.replace("jpg", "jpeg") : mime, "signature", signature));
        return ok("presigned", jsonObject("url", uploadUrl, "fields", jsonObject("key", key, "policy", policy, "signature", signature,
                "AWSAccessKeyId", "STUBSERVER", "acl", "public-read")));
    }

    private String sign(String policy) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((secret + policy).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The S3-style form POST: stores the file under an issued key whose signature matches. */
    boolean upload(Map<String, byte[]> parts) {
        String key = text(parts.get("key")), signature = text(parts.get("signature"));
        JsonObject slot = uploadSlots.get(key);
        // An upload passes only if the key was issued here, the stored signature matches, the
        // policy re-signs to the same signature and a file part is present. The expiration written
        // into the policy is never compared with the clock here, unlike S3, which refuses a form
        // POST whose policy has expired.
        if (slot == null || !getString(slot, "signature").equals(signature) || !sign(text(parts.get("policy"))).equals(signature)
                || parts.get("file") == null) return false;
        files.put(key, parts.get("file"));
        return true;
    }

    private static String text(byte[] b) { return b == null ? "" : new String(b, StandardCharsets.UTF_8); }

    private JsonObject resources(Account a) {
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        for (JsonObject ph : sortedByDate(a.photos, "date")) byDate.computeIfAbsent(getString(ph, "date"), k -> new JsonArray()).add(ph);
        JsonArray out = new JsonArray();
        byDate.forEach((date, list) -> out.add(jsonObject("date", date, "resources", list)));
        return ok("social_media_consent", a.socialMediaConsent, "resources", out);
    }

    private JsonObject deletePhoto(Account a, Map<String, String> p) {
        if (p.get("resource_id") != null)
            a.photos.remove(find(a.photos, "id", num(p, "resource_id").longValue(), "That photo no longer exists."));
        return resources(a);
    }

    private JsonObject savePhoto(Account a, Map<String, String> p) {
        String url = req(p, "url");
        if ("profile".equals(p.get("type"))) a.profileImg = url;
        else a.photos.add(jsonObject("id", ++ids, "url", url, "date", APP.format(LocalDate.now())));
        return resources(a);
    }

    private JsonObject challenge(LocalDate today) {
        for (JsonObject c : objs(data, "challenges"))
            if (!today.isBefore(LocalDate.parse(getString(c, "start_date"), APP)) && !today.isAfter(LocalDate.parse(getString(c, "end_date"), APP)))
                return jsonObject("name", getString(c, "name"), "message", getString(c, "message"), "start_date", getString(c, "start_date"), "end_date", getString(c, "end_date"),
                        "challenge_entry_id", getLong(c, "challenge_entry_id"), "collect_photos", getBoolean(c, "collect_photos"), "link", getString(c, "link"));
        return null;
    }

    private JsonObject challengeEntry(Account a, Map<String, String> p, boolean save) {
        long id = num(p, "challenge_entry_id").longValue();
        JsonObject c = find(objs(data, "challenges"), "challenge_entry_id", id, "Challenge not found.");
        JsonObject photos = a.challengeEntries.computeIfAbsent(id, k -> new JsonObject());
        if (save) {
            if (!getBoolean(c, "accept_photos")) throw new Fail("This challenge no longer accepts photos.");
            for (String slot : SLOTS) if (p.get(slot) != null && !p.get(slot).isBlank()) photos.addProperty(slot, p.get(slot));
        }
        JsonObject entry = jsonObject("challenge_entry_id", id, "name", getString(c, "name"), "display_text", getString(c, "display_text"), "accept_photos", getBoolean(c, "accept_photos"));
        for (String slot : SLOTS) entry.add(slot, photos.has(slot) ? photos.get(slot) : JsonNull.INSTANCE);
        return ok("message", save ? "Photo saved." : null, "challenge_entry", entry);
    }

    private JsonObject challengeEntries() {
        JsonArray out = new JsonArray();
        for (JsonObject c : objs(data, "challenges")) out.add(jsonObject("challenge_entry_id", getLong(c, "challenge_entry_id"), "name", getString(c, "name")));
        return ok("challenge_entries", out);
    }

    // ---------------------------------------------------------------- training and personal bests

    private JsonObject trainingPlan(Account a, Map<String, String> p) {
        JsonObject plan = find(objs(data, "training_plans"), "id", num(p, "training_plan_id").longValue(), "Training plan not found.");
        JsonArray out = new JsonArray();
        for (JsonObject d : objs(plan, "days")) out.add(dayJson(a, d));
        return ok("training_days", out);
    }

    private JsonObject trainingDay(String id) {
        JsonObject day = id == null ? null : days.get(parseLong(id));
        if (day == null) throw new Fail("Training day not found.");
        return day;
    }

    private JsonObject trainingItem(Map<String, String> p) {
        JsonObject it = items.get(num(p, "training_item_id").longValue());
        if (it == null) throw new Fail("Exercise not found.");
        return it;
    }

    private static long firstOf(JsonArray group) { return getLong(group.get(0).getAsJsonObject(), "training_item_id"); }

    private long exerciseOf(Account a, JsonObject it) {
        return a.exerciseSwaps.getOrDefault(getLong(it, "training_item_id"), getLong(it, "exercise_id"));
    }

    private JsonObject dayJson(Account a, JsonObject day) {
        long dayId = getLong(day, "training_day_id");
        JsonArray groups = new JsonArray();
        int exercisesCount = 0, sets = 0;
        for (JsonElement g : day.getAsJsonArray("groups")) {
            boolean done = a.groupsDone.contains(firstOf(g.getAsJsonArray()));
            JsonArray out = new JsonArray();
            for (JsonElement e : g.getAsJsonArray()) {
                JsonObject it = e.getAsJsonObject();
                long id = getLong(it, "training_item_id");
                JsonObject ex = exercises.get(exerciseOf(a, it));
                JsonObject r = jsonObject("training_item_id", id, "exercise_id", getLong(ex, "id"), "exercise_name", getString(ex, "name"),
                        "description", getString(ex, "description"), "cues", getString(ex, "cues"), "video", getString(ex, "video"),
                        "order", groups.size() + 1, "sub_order", out.size() + 1, "is_completed", done, "is_swap", a.exerciseSwaps.containsKey(id),
                        "weight", a.weights.getOrDefault(id, getString(it, "weight")), "item_sets", a.itemSets.getOrDefault(id, new JsonArray()));
                for (String k : List.of("sets", "reps", "rir", "rest", "sub_rest", "timer", "tempo", "creator_comments")) r.add(k, it.get(k));
                out.add(r);
                exercisesCount++;
                sets += (int) getLong(it, "sets");
            }
            groups.add(out);
        }
        return jsonObject("training_day_id", dayId, "name", getString(day, "name"), "is_completed", a.daysDone.contains(dayId), "is_template", false,
                "creator_comments", getString(day, "creator_comments"),
                "client_comments", a.feedback.get(dayId), "number_exercises", exercisesCount, "number_groups", groups.size(),
                "number_sets", sets, "training_items", groups);
    }

    /** Records what was done for an item today (its logged sets, else the planned ones): the personal-best history. */
    private void logItem(Account a, JsonObject it) {
        long id = getLong(it, "training_item_id");
        String today = APP.format(LocalDate.now());
        a.performances.removeIf(x -> getLong(x, "training_item_id") == id && today.equals(getString(x, "completed_at")));
        JsonArray sets = a.itemSets.get(id);
        if (sets == null) {
            sets = new JsonArray();
            for (int i = 0; i < getLong(it, "sets"); i++) sets.add(jsonObject("reps", getLong(it, "reps"), "weight", a.weights.getOrDefault(id, getString(it, "weight"))));
        }
        for (JsonElement e : sets)
            a.performances.add(jsonObject("exercise_id", exerciseOf(a, it), "training_item_id", id, "reps", getLong(e.getAsJsonObject(), "reps"),
                    "weight", weightValue(e.getAsJsonObject().get("weight")), "completed_at", today));
    }

    private boolean completeGroup(Account a, JsonArray group) {
        if (!a.groupsDone.add(firstOf(group))) return false;
        for (JsonElement e : group) logItem(a, e.getAsJsonObject());
        return true;
    }

    private JsonObject completeTraining(Account a, Map<String, String> p) {
        String entity = p.getOrDefault("entity", "");
        String id = req(p, "id");
        switch (entity) {
            case "": {
                JsonArray group = groupOfItem.get(parseLong(id));
                if (group == null) throw new Fail("Exercise not found.");
                completeGroup(a, group);
                JsonObject day = dayOfItem.get(parseLong(id));
                boolean all = stream(day.getAsJsonArray("groups")).allMatch(g -> a.groupsDone.contains(firstOf(g.getAsJsonArray())));
                if (all) a.daysDone.add(getLong(day, "training_day_id"));
                return ok("day_completed", all, "message", all ? "Workout complete. Great job!" : "Exercise completed.");
            }
            case "completeday": {
                JsonObject day = trainingDay(id);
                for (JsonElement g : day.getAsJsonArray("groups")) completeGroup(a, g.getAsJsonArray());
                a.daysDone.add(getLong(day, "training_day_id"));
                return ok("day_completed", true, "message", "Workout complete. Great job!");
            }
            case "feedback":
            case "day": {
                JsonObject day = trainingDay(id);
                a.feedback.put(getLong(day, "training_day_id"), p.getOrDefault("feedback", ""));
                if (entity.equals("day")) {
                    for (JsonElement g : day.getAsJsonArray("groups")) completeGroup(a, g.getAsJsonArray());
                    a.daysDone.add(getLong(day, "training_day_id"));
                }
                return ok("day_completed", a.daysDone.contains(getLong(day, "training_day_id")), "message", "Feedback submitted.");
            }
            default:
                throw new Fail("Unknown entity: " + entity);
        }
    }

    private static double weightValue(JsonElement w) {
        if (w == null || w.isJsonNull() || w.getAsString().isBlank()) return 0;
        try {
            return Double.parseDouble(w.getAsString().trim());
        } catch (NumberFormatException e) {
            throw new Fail("Invalid weight: " + w.getAsString());
        }
    }

    private JsonObject setSets(Account a, Map<String, String> p) {
        JsonObject it = trainingItem(p);
        JsonArray out = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(req(p, "sets")).getAsJsonArray()) {
                JsonObject set = e.getAsJsonObject();
                int reps = set.get("reps").getAsInt();
                if (reps < 0) throw new Fail("Reps cannot be negative.");
                out.add(jsonObject("reps", reps, "weight", fmt(weightValue(set.get("weight")))));
            }
        } catch (Fail f) {
            throw f;
        } catch (RuntimeException e) {
            throw new Fail("The sets could not be read.");
        }
        long id = getLong(it, "training_item_id");
        a.itemSets.put(id, out);
        if (a.groupsDone.contains(firstOf(groupOfItem.get(id)))) logItem(a, it);
        return ok("message", "Sets saved.", "item_sets", out);
    }

    private JsonObject trainingSwaps(Account a, Map<String, String> p) {
        JsonObject it = trainingItem(p);
        JsonObject current = exercises.get(exerciseOf(a, it));
        boolean all = "1".equals(p.get("all"));
        String q = lower(p.get("query"));
        List<JsonObject> options = exercises.values().stream()
                .filter(e -> getLong(e, "id") != getLong(current, "id") && (all || getString(e, "muscle").equals(getString(current, "muscle")))
                        && lower(getString(e, "name")).contains(q))
                .sorted(Comparator.comparing(e -> getString(e, "name")))
                .map(e -> jsonObject("id", getLong(e, "id"), "name", getString(e, "name"))).collect(Collectors.toList());
        return paged(options, page(p), "training_item_swaps");
    }

    private JsonObject swapExercise(Account a, Map<String, String> p) {
        JsonObject it = trainingItem(p);
        long to = num(p, "exercise_id").longValue();
        if (!exercises.containsKey(to)) throw new Fail("Exercise not found.");
        if (to == exerciseOf(a, it)) throw new Fail("That is already the current exercise.");
        long id = getLong(it, "training_item_id");
        if (to == getLong(it, "exercise_id")) a.exerciseSwaps.remove(id); else a.exerciseSwaps.put(id, to);
        a.swapReasons.put(id, p.getOrDefault("swap_reason", ""));
        return ok("message", "Exercise swapped.");
    }

    private JsonObject resetExerciseSwap(Account a, Map<String, String> p) {
        long id = getLong(trainingItem(p), "training_item_id");
        if (a.exerciseSwaps.remove(id) == null) throw new Fail("This exercise has not been swapped.");
        a.swapReasons.remove(id);
        return ok("message", "Exercise reset.");
    }

    private JsonObject previousWeights(Account a, Map<String, String> p) {
        long ex = exerciseOf(a, trainingItem(p));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject x : performed(a, ex)) {
            JsonObject r = rows.computeIfAbsent(getLong(x, "reps") + "x" + getDouble(x, "weight"), k -> jsonObject("reps", getLong(x, "reps"), "sets", 0, "weight", getDouble(x, "weight")));
            r.addProperty("sets", getLong(r, "sets") + 1);
        }
        return ok("previous_weights", new ArrayList<>(rows.values()));
    }

    private JsonObject changeWeight(Account a, Map<String, String> p) {
        JsonObject it = trainingItem(p);
        a.weights.put(getLong(it, "training_item_id"), fmt(weightValue(new JsonPrimitive(req(p, "weight")))));
        return ok("message", "Weight saved.");
    }

    private List<JsonObject> performed(Account a, long exerciseId) {
        return a.performances.stream().filter(x -> getLong(x, "exercise_id") == exerciseId).collect(Collectors.toList());
    }

    private JsonObject completedExercises(Account a, Map<String, String> p) {
        String q = lower(p.get("query"));
        List<JsonObject> out = a.performances.stream().map(x -> getLong(x, "exercise_id")).distinct().map(exercises::get)
                .filter(e -> lower(getString(e, "name")).contains(q)).sorted(Comparator.comparing(e -> getString(e, "name")))
                .map(e -> jsonObject("id", getLong(e, "id"), "name", getString(e, "name"))).collect(Collectors.toList());
        JsonObject r = paged(out, page(p), "completed_exercises");
        r.add("message", JsonNull.INSTANCE);
        return r;
    }

    private JsonObject exercise(Map<String, String> p) {
        JsonObject ex = exercises.get(num(p, "exercise_id").longValue());
        if (ex == null) throw new Fail("No personal bests recorded for this exercise yet.");
        return ex;
    }

    private JsonObject exerciseDetail(Account a, Map<String, String> p) {
        JsonObject ex = exercise(p);
        List<JsonObject> done = performed(a, getLong(ex, "id"));
        TreeMap<Long, Double> best = new TreeMap<>();
        for (JsonObject x : done) best.merge(getLong(x, "reps"), getDouble(x, "weight"), Math::max);
        List<JsonObject> ranges = best.entrySet().stream().map(e -> jsonObject("reps", e.getKey(), "timer", 0, "weight", e.getValue())).collect(Collectors.toList());
        JsonObject r = paged(ranges, page(p), "pb_rep_range");
        r.add("message", JsonNull.INSTANCE);
        r.addProperty("exercise_id", getLong(ex, "id"));
        r.addProperty("exercise_name", getString(ex, "name"));
        r.add("max_reps_ever", done.isEmpty() ? JsonNull.INSTANCE : GSON.toJsonTree(best.lastKey()));
        r.add("max_weight_ever", done.isEmpty() ? JsonNull.INSTANCE : GSON.toJsonTree(done.stream().mapToDouble(x -> getDouble(x, "weight")).max().getAsDouble()));
        r.add("max_duration_ever", JsonNull.INSTANCE);
        return r;
    }

    private JsonObject exerciseProgress(Account a, Map<String, String> p) {
        JsonObject ex = exercise(p);
        Double reps = optNum(p, "reps");
        TreeMap<LocalDate, Double> byDay = new TreeMap<>();
        for (JsonObject x : performed(a, getLong(ex, "id")))
            if (reps == null || getLong(x, "reps") == reps.longValue()) byDay.merge(LocalDate.parse(getString(x, "completed_at"), APP), getDouble(x, "weight"), Math::max);
        List<JsonObject> points = byDay.entrySet().stream().map(e -> jsonObject("completed_at", APP.format(e.getKey()), "timer", null, "weight", e.getValue()))
                .collect(Collectors.toList());
        JsonObject r = paged(points, page(p), "data");
        r.add("message", JsonNull.INSTANCE);
        r.addProperty("exercise_id", String.valueOf(getLong(ex, "id")));
        r.addProperty("exercise_name", getString(ex, "name"));
        r.add("reps", reps == null ? JsonNull.INSTANCE : GSON.toJsonTree(reps.intValue()));
        return r;
    }

    // ---------------------------------------------------------------- meal plans, recipes, e-books

    private boolean visible(Account a, JsonObject plan, String kind) {
        return kind.equals(getString(plan, "kind")) || (kind.equals("meal_plan") && a.sampleMealPlanId != null && a.sampleMealPlanId == getLong(plan, "id"));
    }

    private List<JsonObject> visiblePlans(Account a, String kind) {
        return plans.values().stream().filter(pl -> visible(a, pl, kind)).collect(Collectors.toList());
    }

    private JsonObject plan(Account a, Map<String, String> p, String kind) {
        JsonObject plan = plans.get(num(p, "meal_plan_id").longValue());
        if (plan == null || !visible(a, plan, kind)) throw new Fail("Meal plan not found.");
        return plan;
    }

    private static JsonObject planBrief(JsonObject plan) { return jsonObject("id", getLong(plan, "id"), "name", getString(plan, "name"), "url", getString(plan, "url")); }

    private JsonObject planList(Account a, String kind) {
        return ok("meal_plans", visiblePlans(a, kind).stream().map(Backend::planBrief).collect(Collectors.toList()));
    }

    private JsonObject meal(Account a, String id) {
        JsonObject meal = id == null ? null : meals.get(parseLong(id));
        if (meal == null) throw new Fail("Meal not found.");
        return meal;
    }

    /** What a meal currently serves: the recipe swapped in, else its own recipe, else the meal's own ingredients. */
    private JsonObject content(Account a, JsonObject meal) {
        Long swapped = a == null ? null : a.mealSwaps.get(getLong(meal, "meal_id"));
        if (swapped != null) return recipes.get(swapped);
        return meal.has("recipe_id") ? recipes.get(getLong(meal, "recipe_id")) : meal;
    }

    /** Macros (calories, protein, carbs, fat, fibre) of an ingredient list. */
    private double[] totals(JsonObject content) {
        double[] t = new double[5];
        for (JsonObject i : objs(content, "ingredients")) {
            JsonObject ing = ingredients.get(getLong(i, "ingredient_id"));
            double f = getDouble(i, "amount") / getDouble(ing, "serving_size");
            for (int k = 0; k < 4; k++) t[k] += getDouble(ing, MACROS.get(k)) * f;
            t[4] += getDouble(ing, "fibre") * f;
        }
        return t;
    }

    /** A plan meal's own name, unless it is swapped or has none: then its recipe's. */
    private String mealName(Account a, JsonObject meal, JsonObject content) {
        return !a.mealSwaps.containsKey(getLong(meal, "meal_id")) && meal.has("name") ? getString(meal, "name") : getString(content, "name");
    }

    private JsonObject mealJson(Account a, JsonObject meal, JsonObject plan) {
        JsonObject c = content(a, meal);
        boolean swapped = a.mealSwaps.containsKey(getLong(meal, "meal_id"));
        double[] t = totals(c);
        JsonArray mealItems = new JsonArray();
        for (JsonObject i : objs(c, "ingredients")) {
            JsonObject ing = ingredients.get(getLong(i, "ingredient_id"));
            double f = getDouble(i, "amount") / getDouble(ing, "serving_size");
            mealItems.add(jsonObject("ingredient_id", getLong(ing, "id"), "name", getString(ing, "name"), "servings", f, "serving_size", (int) getDouble(ing, "serving_size"),
                    "serving_type", getString(ing, "serving_type"), "calories", fmt(getDouble(ing, "calories") * f), "protein", fmt(getDouble(ing, "protein") * f),
                    "carbs", fmt(getDouble(ing, "carbs") * f), "fat", fmt(getDouble(ing, "fat") * f), "fibre", fmt(getDouble(ing, "fibre") * f)));
        }
        return jsonObject("meal_id", getLong(meal, "meal_id"), "name", mealName(a, meal, c),
                "photo", getString(c, "photo"), "instructions", getString(c, "instructions"), "recipe_id", c == meal ? null : getLong(c, "id"),
                "is_swap", swapped, "swappable", getBoolean(meal, "swappable"), "order", objs(plan, "meals").indexOf(meal) + 1,
                "created_at", getString(plan, "created_at"), "calories_total", Math.round(t[0]), "protein_total", Math.round(t[1]),
                "carbs_total", Math.round(t[2]), "fat_total", Math.round(t[3]), "fibre_total", Math.round(t[4]), "meal_items", mealItems);
    }

    private JsonObject mealDetail(Account a, JsonObject plan) {
        JsonArray list = new JsonArray();
        double[] sum = new double[4];
        for (JsonObject meal : objs(plan, "meals")) {
            JsonObject m = mealJson(a, meal, plan);
            list.add(m);
            for (int k = 0; k < 4; k++) sum[k] += getDouble(m, MACROS.get(k) + "_total");
        }
        return ok("meals", list, "mp_summary", jsonObject("calories_total", Math.round(sum[0]), "protein_total", Math.round(sum[1]),
                        "carbs_total", Math.round(sum[2]), "fat_total", Math.round(sum[3])),
                "disliked_ingredients", a.disliked.stream().map(x -> getLong(x, "ingredient_id")).collect(Collectors.toList()),
                "restrict_swaps", getBoolean(plan, "restrict_swaps"), "dietitian", getBoolean(plan, "dietitian"), "disclaimer", getString(plan, "disclaimer"));
    }

    private JsonObject swappableMeal(Account a, Map<String, String> p) {
        JsonObject meal = meal(a, p.get("meal_id"));
        JsonObject plan = planOfMeal.get(getLong(meal, "meal_id"));
        if (!visible(a, plan, "meal_plan")) throw new Fail("Meal not found.");
        if (getBoolean(plan, "restrict_swaps") || !getBoolean(meal, "swappable") || !meal.has("recipe_id"))
            throw new Fail("You have exceeded the maximum number of swaps allowed for this meal.");
        return meal;
    }

    private JsonObject mealSwapOptions(Account a, Map<String, String> p) {
        JsonObject meal = swappableMeal(a, p);
        long current = getLong(content(a, meal), "id");
        Set<Long> disliked = a.disliked.stream().map(x -> getLong(x, "ingredient_id")).collect(Collectors.toSet());
        List<JsonObject> options = recipes.values().stream()
                .filter(r -> getLong(r, "id") != current && objs(r, "ingredients").stream().noneMatch(i -> disliked.contains(getLong(i, "ingredient_id"))))
                .map(r -> {
                    double[] t = totals(r);
                    return jsonObject("id", getLong(r, "id"), "name", getString(r, "name"), "photo", getString(r, "photo"), "cook_time", getLong(r, "cook_time"),
                            "description", getString(r, "description"), "instructions", getString(r, "instructions"), "tags", r.get("tags"),
                            "nutrition", jsonObject("calories", fmt(t[0]), "protein", fmt(t[1]), "carbs", fmt(t[2]), "fat", fmt(t[3]), "fibre", fmt(t[4]), "cost", ""));
                }).collect(Collectors.toList());
        int page = page(p);
        JsonObject r = paged(options, page, "recipe_options");
        JsonArray previous = new JsonArray();
        if (page == 1)
            for (long id : a.previousMeals) {
                if (id == getLong(meal, "meal_id")) continue;
                JsonObject m = meals.get(id);
                double[] t = totals(content(null, m));
                previous.add(jsonObject("id", id, "name", getString(content(null, m), "name"), "photo", getString(content(null, m), "photo"), "calories_total", Math.round(t[0]),
                        "protein_total", Math.round(t[1]), "carbs_total", Math.round(t[2]), "fat_total", Math.round(t[3]), "fibre_total", Math.round(t[4])));
            }
        r.add("meal_options", previous);
        return r;
    }

    private JsonObject swapMeal(Account a, Map<String, String> p) {
        JsonObject meal = swappableMeal(a, p);
        long recipe;
        if (p.get("swap_recipe_id") != null) {
            recipe = num(p, "swap_recipe_id").longValue();
            if (!recipes.containsKey(recipe)) throw new Fail("Recipe not found.");
        } else if (p.get("swap_meal_id") != null) {
            JsonObject other = meal(a, p.get("swap_meal_id"));
            if (!other.has("recipe_id")) throw new Fail("That meal cannot be swapped in.");
            recipe = getLong(other, "recipe_id");
        } else throw new Fail("Choose a meal or recipe to swap to.");
        long id = getLong(meal, "meal_id");
        if (!a.mealSwaps.containsKey(id) && !a.previousMeals.contains(id)) a.previousMeals.add(id);
        if (recipe == getLong(meal, "recipe_id")) a.mealSwaps.remove(id); else a.mealSwaps.put(id, recipe);
        return ok("message", "Meal swapped.");
    }

    private JsonObject resetMealSwaps(Account a, Map<String, String> p) {
        JsonObject plan = plan(a, p, "meal_plan");
        for (JsonObject meal : objs(plan, "meals")) a.mealSwaps.remove(getLong(meal, "meal_id"));
        return mealDetail(a, plan);
    }

    private JsonObject previewMeal(Account a, Map<String, String> p) {
        JsonObject c;
        if (p.get("recipe_id") != null) {
            c = recipes.get(num(p, "recipe_id").longValue());
            if (c == null) throw new Fail("Recipe not found.");
        } else c = content(null, meal(a, p.get("meal_id")));
        return ok("ingredients", objs(c, "ingredients").stream().map(i -> jsonObject("ingredient_id", getLong(i, "ingredient_id"),
                "name", getString(ingredients.get(getLong(i, "ingredient_id")), "name"))).collect(Collectors.toList()));
    }

    private JsonObject dislikedList(Account a, String message) {
        return ok("message", message, "disliked_ingredients",
                a.disliked.stream().map(x -> jsonObject("id", getLong(x, "id"), "name", getString(x, "name"))).collect(Collectors.toList()));
    }

    private JsonObject dislike(Account a, Map<String, String> p) {
        if ("1".equals(p.get("delete"))) {
            a.disliked.remove(find(a.disliked, "id", num(p, "disliked_ingredient_id").longValue(), "That ingredient is not in your list."));
            return dislikedList(a, "Ingredient removed from your dislikes.");
        }
        JsonObject ing = ingredients.get(num(p, "ingredient_id").longValue());
        if (ing == null) throw new Fail("Ingredient not found.");
        if (a.disliked.stream().noneMatch(x -> getLong(x, "ingredient_id") == getLong(ing, "id")))
            a.disliked.add(jsonObject("id", ++ids, "ingredient_id", getLong(ing, "id"), "name", getString(ing, "name")));
        return dislikedList(a, "We will avoid this ingredient in your swaps.");
    }

    private JsonObject recipeJson(Account a, JsonObject r) {
        return jsonObject("recipe_id", getLong(r, "id"), "name", getString(r, "name"), "photo", getString(r, "photo"), "is_liked", a.likedRecipes.contains(getLong(r, "id")));
    }

    private JsonObject recipePage(List<JsonObject> list, int page, String key) {
        JsonObject r = paged(list, page, key);
        int pages = Math.max(1, (list.size() + PAGE - 1) / PAGE);
        r.addProperty("page_number", page);
        r.addProperty("has_next", page < pages);
        r.addProperty("has_previous", page > 1);
        r.addProperty("total_pages", pages);
        return r;
    }

    private JsonObject recipeList(Account a, Map<String, String> p) {
        String q = lower(p.get("query"));
        List<String> wanted = new ArrayList<>();
        String tag = p.getOrDefault("tag", "").trim();
        if (tag.startsWith("[")) JsonParser.parseString(tag).getAsJsonArray().forEach(t -> wanted.add(lower(t.getAsString())));
        else for (String t : tag.split(",")) if (!t.isBlank()) wanted.add(lower(t.trim()));
        Predicate<JsonObject> tagged = r -> stream(r.getAsJsonArray("tags")).map(t -> lower(t.getAsString()))
                .collect(Collectors.toSet()).containsAll(wanted);
        List<JsonObject> found = recipes.values().stream().filter(r -> lower(getString(r, "name")).contains(q) && tagged.test(r))
                .map(r -> recipeJson(a, r)).collect(Collectors.toList());
        JsonObject r = recipePage(found, page(p), "recipes");
        r.add("search_tags", GSON.toJsonTree(recipes.values().stream().flatMap(x -> stream(x.getAsJsonArray("tags")))
                .map(JsonElement::getAsString).distinct().sorted().collect(Collectors.toList())));
        return r;
    }

    private JsonObject likeRecipe(Account a, Map<String, String> p) {
        long id = num(p, "recipe_id").longValue();
        if (!recipes.containsKey(id)) throw new Fail("Recipe not found.");
        boolean liked = a.likedRecipes.add(id);
        if (!liked) a.likedRecipes.remove(id);
        return ok("message", liked ? "Added to your liked recipes." : "Removed from your liked recipes.");
    }

    private JsonObject likedRecipes(Account a, Map<String, String> p) {
        List<JsonObject> liked = a.likedRecipes.stream().map(id -> recipeJson(a, recipes.get(id))).collect(Collectors.toList());
        return recipePage(liked, page(p), "liked_recipes");
    }

    // ---------------------------------------------------------------- shopping lists

    private JsonObject shoppingLists(Account a) {
        return ok("shopping_lists", a.shoppingLists.stream().map(l -> jsonObject("id", getLong(l, "id"), "name", getString(l, "name"))).collect(Collectors.toList()));
    }

    private JsonObject shoppingList(Account a, String id) {
        if (id == null || !id.trim().matches("\\d+")) throw new Fail("Please choose a shopping list.");
        return find(a.shoppingLists, "id", Long.parseLong(id.trim()), "Shopping list not found.");
    }

    private static int days(Map<String, String> p) {
        int days = num(p, "days").intValue();
        if (days < 1 || days > 20) throw new Fail("The number of days must be between 1 and 20.");
        return days;
    }

    /** Adds each ingredient amount times factor to the list, merging with an item of the same ingredient. */
    private void addIngredients(JsonObject list, List<JsonObject> spec, double factor) {
        JsonArray items = list.getAsJsonArray("items");
        for (JsonObject i : spec) {
            JsonObject ing = ingredients.get(getLong(i, "ingredient_id"));
            JsonObject item = stream(items).map(JsonElement::getAsJsonObject)
                    .filter(x -> getLong(x, "ingredient_id") == getLong(ing, "id")).findFirst().orElse(null);
            if (item == null) {
                item = jsonObject("id", ++ids, "ingredient_id", getLong(ing, "id"), "ingredient", getString(ing, "name"), "amount", 0.0,
                        "unit", getString(ing, "serving_type"), "category", getString(ing, "category"), "is_checked", false);
                items.add(item);
            }
            item.addProperty("amount", round(getDouble(item, "amount") + getDouble(i, "amount") * factor, 2));
        }
    }

    private JsonObject shoppingDetail(JsonObject list) {
        Map<String, JsonArray> byCategory = new TreeMap<>();
        JsonArray flat = new JsonArray();
        for (JsonObject x : objs(list, "items")) {
            String unit = getString(x, "unit");
            JsonObject item = jsonObject("id", getLong(x, "id"), "ingredient", getString(x, "ingredient"),
                    "amount", fmt(getDouble(x, "amount")) + ("whole".equals(unit) ? "" : " " + unit), "is_checked", getBoolean(x, "is_checked"));
            flat.add(item);
            byCategory.computeIfAbsent(getString(x, "category"), k -> new JsonArray()).add(item);
        }
        JsonArray grouped = new JsonArray();
        byCategory.forEach((c, items) -> grouped.add(jsonObject("category", c, "items", items)));
        return ok("name", getString(list, "name"), "items", flat, "list_items", grouped);
    }

    private JsonObject createShoppingList(Account a, Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) throw new Fail("Please enter a name for the list.");
        JsonObject list = jsonObject("id", ++ids, "name", name, "items", new JsonArray());
        if (p.get("meal_plan_id") != null) {
            JsonObject plan = plan(a, p, "meal_plan");
            int days = days(p);
            for (JsonObject meal : objs(plan, "meals")) addIngredients(list, objs(content(a, meal), "ingredients"), days);
        }
        a.shoppingLists.add(list);
        return ok("message", "Shopping list created.");
    }

    private JsonObject editShoppingList(Account a, Map<String, String> p) {
        if (p.get("shopping_list_item") != null) {
            long id = num(p, "shopping_list_item").longValue();
            JsonObject item = a.shoppingLists.stream().flatMap(l -> objs(l, "items").stream()).filter(x -> getLong(x, "id") == id)
                    .findFirst().orElseThrow(() -> new Fail("Item not found."));
            item.addProperty("is_checked", !getBoolean(item, "is_checked"));
            return ok("message", null);
        }
        JsonObject list = shoppingList(a, p.get("shopping_list_id"));
        switch (p.getOrDefault("operation", "")) {
            case "delete": a.shoppingLists.remove(list); return ok("message", "Shopping list deleted.");
            case "rename": {
                String name = p.getOrDefault("name", "").trim();
                if (name.isEmpty()) throw new Fail("Please enter a name for the list.");
                list.addProperty("name", name);
                return ok("message", "Shopping list renamed.");
            }
            case "edit": {
                JsonObject plan = plan(a, p, "meal_plan");
                int days = days(p);
                for (JsonObject meal : objs(plan, "meals")) addIngredients(list, objs(content(a, meal), "ingredients"), days);
                return ok("message", "Shopping list updated.");
            }
            default: throw new Fail("Unknown operation.");
        }
    }

    private JsonObject addMealToList(Account a, Map<String, String> p) {
        JsonObject list = shoppingList(a, p.get("shopping_list_id"));
        int days = num(p, "days").intValue();
        if (days < 1) throw new Fail("Please enter a valid number of days.");
        Double servings = optNum(p, "servings");
        addIngredients(list, objs(content(a, meal(a, p.get("meal_id"))), "ingredients"), days * (servings == null ? 1 : servings));
        return ok("message", "Added to your shopping list.");
    }

    private JsonObject addDiaryToList(Account a, Map<String, String> p) {
        JsonObject diary = diaryById(a, p.get("diary_id"));
        JsonObject list = shoppingList(a, p.get("shopping_list_id"));
        int days = days(p);
        boolean added = false;
        for (JsonObject item : objs(diary, "items")) {
            if (item.has("ingredient_id")) {
                addIngredients(list, List.of(jsonObject("ingredient_id", getLong(item, "ingredient_id"), "amount", getDouble(item, "serving_size") * getDouble(item, "servings"))), days);
                added = true;
            } else if (item.has("meal_id")) {
                addIngredients(list, objs(content(a, meals.get(getLong(item, "meal_id"))), "ingredients"), days * getDouble(item, "servings"));
                added = true;
            }
        }
        if (!added) throw new Fail("There is no food in this diary to add.");
        return ok("message", "Added to your shopping list.");
    }

    // ---------------------------------------------------------------- food diary

    private JsonObject diary(Account a, LocalDate day) {
        return a.diaries.computeIfAbsent(APP.format(day), k -> jsonObject("id", ++ids, "date", k, "items", new JsonArray()));
    }

    private JsonObject diaryById(Account a, String id) {
        return a.diaries.values().stream().filter(d -> String.valueOf(getLong(d, "id")).equals(id == null ? "" : id.trim()))
                .findFirst().orElseThrow(() -> new Fail("Diary not found."));
    }

    private long mealType(Map<String, String> p, String key) {
        String v = p.getOrDefault(key, "").trim();
        return objs(data, "meal_types").stream().map(m -> getLong(m, "id")).filter(id -> String.valueOf(id).equals(v))
                .findFirst().orElseThrow(() -> new Fail("Please choose a meal."));
    }

    private JsonObject diaryJson(Account a, JsonObject diary) {
        JsonArray meals = new JsonArray();
        double[] sum = new double[4];
        for (JsonObject mt : objs(data, "meal_types")) {
            JsonArray list = new JsonArray();
            double calories = 0;
            for (JsonObject item : objs(diary, "items"))
                if (getLong(item, "meal_type_id") == getLong(mt, "id")) {
                    list.add(item.deepCopy());
                    calories += getDouble(item, "calories");
                    for (int k = 0; k < 4; k++) sum[k] += getDouble(item, MACROS.get(k));
                }
            meals.add(jsonObject("meal_type", getString(mt, "name"), "meal_type_id", getLong(mt, "id"), "calories", round(calories, 1), "diary_items", list));
        }
        JsonObject block = data.getAsJsonObject("program_block");
        return jsonObject("id", getLong(diary, "id"), "calories", Math.round(sum[0]), "protein", Math.round(sum[1]), "carbs", Math.round(sum[2]),
                "fat", Math.round(sum[3]), "target_calories", member(a) && block != null ? getLong(block, "calories") : 0, "diary_meals", meals);
    }

    /** Sets an entry's name, portion and macros from its ingredient or meal. */
    private void portion(Account a, JsonObject item, double size, double servings) {
        if (size < 0.01 || servings < 0.01) throw new Fail("Serving size and number of servings should be greater than 0.01.");
        double f;
        JsonObject src;
        if (item.has("ingredient_id")) {
            src = ingredients.get(getLong(item, "ingredient_id"));
            f = size / getDouble(src, "serving_size") * servings;
            item.addProperty("name", getString(src, "name"));
            item.addProperty("serving_type", getString(src, "serving_type"));
            item.addProperty("sub_title", fmt(servings) + " x " + fmt(size) + " " + getString(src, "serving_type"));
        } else {
            JsonObject meal = meals.get(getLong(item, "meal_id"));
            src = jsonObject();
            double[] t = totals(content(a, meal));
            for (int k = 0; k < 4; k++) src.addProperty(MACROS.get(k), t[k]);
            size = 1;
            f = servings;
            item.addProperty("name", getString(content(a, meal), "name"));
            item.addProperty("serving_type", "meal");
            item.addProperty("sub_title", fmt(servings) + (servings == 1 ? " serving" : " servings"));
        }
        item.addProperty("serving_size", size);
        item.addProperty("servings", servings);
        item.addProperty("amount", round(size * servings, 2));
        for (String m : MACROS) item.addProperty(m, round(getDouble(src, m) * f, 1));
    }

    private JsonObject findDiaryItem(Account a, Map<String, String> p) {
        long id = num(p, "diary_item_id").longValue();
        return a.diaries.values().stream().flatMap(d -> objs(d, "items").stream()).filter(i -> getLong(i, "id") == id)
                .findFirst().orElseThrow(() -> new Fail("That entry no longer exists."));
    }

    private JsonObject saveDiary(Account a, Map<String, String> p) {
        if ("1".equals(p.get("delete"))) {
            if (p.get("diary_item_id") != null) {
                JsonObject item = findDiaryItem(a, p);
                a.diaries.values().forEach(d -> d.getAsJsonArray("items").remove(item));
            } else {
                long mt = mealType(p, "meal_type");
                removeIf(diaryById(a, p.get("diary_id")).getAsJsonArray("items"), i -> getLong(i, "meal_type_id") == mt);
            }
            return ok("message", "Deleted.");
        }
        JsonObject diary = diaryById(a, p.get("diary_id"));
        long mt = mealType(p, "meal_type");
        JsonObject item;
        if (p.containsKey("quick_name") || p.containsKey("quick_calories")) {
            item = p.get("diary_item_id") != null ? findDiaryItem(a, p) : null;
            String name = req(p, "quick_name");
            for (String m : MACROS) num(p, "quick_" + m);
            if (item == null) { item = jsonObject("id", ++ids); diary.getAsJsonArray("items").add(item); }
            item.addProperty("name", name);
            item.addProperty("sub_title", "Quick add");
            item.addProperty("serving_type", "");
            item.addProperty("serving_size", 1.0);
            item.addProperty("servings", 1.0);
            item.addProperty("amount", 1.0);
            item.addProperty("quick_add", true);
            for (String m : MACROS) item.addProperty(m, num(p, "quick_" + m));
        } else if (p.get("diary_item_id") != null) {
            JsonObject edited = findDiaryItem(a, p);
            if (getBoolean(edited, "quick_add")) throw new Fail("Edit quick entries with quick add.");
            portion(a, edited, num(p, "serving_size"), num(p, "servings"));
            if (!diary.getAsJsonArray("items").contains(edited)) {
                a.diaries.values().forEach(d -> d.getAsJsonArray("items").remove(edited));
                diary.getAsJsonArray("items").add(edited);
            }
            item = edited;
        } else {
            item = jsonObject("id", ++ids, "quick_add", false);
            if (p.get("ingredient_id") != null) {
                long id = num(p, "ingredient_id").longValue();
                if (!ingredients.containsKey(id)) throw new Fail("Food not found.");
                item.addProperty("ingredient_id", id);
            } else if (p.get("meal_id") != null) {
                item.addProperty("meal_id", getLong(meal(a, p.get("meal_id")), "meal_id"));
            } else throw new Fail("Choose a food or meal to log.");
            portion(a, item, num(p, "serving_size"), num(p, "servings"));
            if ("1".equals(p.get("replace_meal")))
                removeIf(diary.getAsJsonArray("items"), i -> getLong(i, "meal_type_id") == mt);
            diary.getAsJsonArray("items").add(item);
        }
        item.addProperty("meal_type_id", mt);
        return ok("message", "Logged!");
    }

    private JsonObject ingredientJson(JsonObject ing) {
        return jsonObject("id", getLong(ing, "id"), "name", getString(ing, "name"), "sub_title", getString(ing, "sub_title"), "serving_size", getDouble(ing, "serving_size"),
                "serving_type", getString(ing, "serving_type"), "calories", getDouble(ing, "calories"), "protein", getDouble(ing, "protein"),
                "carbs", getDouble(ing, "carbs"), "fat", getDouble(ing, "fat"));
    }

    private JsonObject foodSearch(Map<String, String> p) {
        String q = lower(p.get("q"));
        List<JsonObject> found = ingredients.values().stream().filter(i -> lower(getString(i, "name") + " " + getString(i, "sub_title")).contains(q))
                .sorted(Comparator.comparing(i -> getString(i, "name"))).map(this::ingredientJson).collect(Collectors.toList());
        JsonObject r = paged(found, page(p), "ingredients");
        r.add("message", JsonNull.INSTANCE);
        return r;
    }

    private JsonObject mealSearch(Account a, Map<String, String> p) {
        String kind = switch (p.get("search_type")) {
            case "meal" -> "meal_plan"; case "recipe" -> "bundle"; case "ebook" -> "ebook";
            default -> throw new Fail("Unknown search type.");
        };
        String q = lower(p.get("q"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject plan : visiblePlans(a, kind))
            for (JsonObject meal : objs(plan, "meals")) {
                JsonObject c = content(a, meal);
                String name = mealName(a, meal, c);
                if (!lower(name).contains(q)) continue;
                double[] t = totals(c);
                found.add(jsonObject("plan", getString(plan, "name"), "item", jsonObject("id", getLong(meal, "meal_id"), "name", name, "sub_title", getString(plan, "name"),
                        "serving_size", 1.0, "serving_type", "meal", "calories", t[0], "protein", t[1],
                        "carbs", t[2], "fat", t[3])));
            }
        JsonObject r = paged(found, page(p), "meal_plans_results");
        Map<String, JsonArray> byPlan = new LinkedHashMap<>();
        for (JsonElement e : r.getAsJsonArray("meal_plans_results"))
            byPlan.computeIfAbsent(getString(e.getAsJsonObject(), "plan"), k -> new JsonArray()).add(e.getAsJsonObject().get("item"));
        JsonArray groups = new JsonArray();
        byPlan.forEach((name, list) -> groups.add(jsonObject("name", name, "meal_items", list)));
        r.add("meal_plans_results", groups);
        r.add("message", JsonNull.INSTANCE);
        return r;
    }

    private List<JsonObject> history(Account a) {
        Map<String, JsonObject> recent = new LinkedHashMap<>();
        a.diaries.values().stream().flatMap(d -> objs(d, "items").stream()).filter(i -> !getBoolean(i, "quick_add"))
                .sorted(Comparator.comparingLong((JsonObject i) -> getLong(i, "id")).reversed())
                .forEach(i -> recent.putIfAbsent(i.has("meal_id") ? "m" + getLong(i, "meal_id") : "i" + getLong(i, "ingredient_id"), jsonObject(
                        "id", i.has("meal_id") ? getLong(i, "meal_id") : getLong(i, "ingredient_id"), "name", getString(i, "name"), "sub_title", getString(i, "sub_title"),
                        "serving_size", getDouble(i, "serving_size"), "serving_type", getString(i, "serving_type"), "servings", getDouble(i, "servings"),
                        "calories", getDouble(i, "calories"), "protein", getDouble(i, "protein"), "carbs", getDouble(i, "carbs"), "fat", getDouble(i, "fat"))));
        return recent.values().stream().limit(20).collect(Collectors.toList());
    }

    private JsonObject copyDiary(Account a, Map<String, String> p) {
        JsonObject here = diaryById(a, p.get("diary_id"));
        long source = mealType(p, "source_meal_type_id"), target = mealType(p, "target_meal_type_id");
        JsonObject from, to;
        if (p.get("to_date") != null) { from = here; to = diary(a, date(p, "to_date")); }
        else if (p.get("from_date") != null) { from = diary(a, date(p, "from_date")); to = here; }
        else throw new Fail("Please choose a date.");
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject item : objs(from, "items"))
            if (getLong(item, "meal_type_id") == source) {
                JsonObject c = item.deepCopy();
                c.addProperty("id", ++ids);
                c.addProperty("meal_type_id", target);
                copies.add(c);
            }
        if (copies.isEmpty()) throw new Fail("There is nothing to copy in that meal.");
        copies.forEach(to.getAsJsonArray("items")::add);
        return ok("message", "Copied.");
    }

    // ---------------------------------------------------------------- notifications, videos

    private JsonObject notificationSettings(Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject n : objs(data, "notification_settings"))
            list.add(jsonObject("field", getString(n, "field"), "name", getString(n, "name"), "active", a.notificationSettings.get(getString(n, "field"))));
        return ok("settings", jsonObject("notification_settings", list));
    }

    private JsonObject saveNotificationSettings(Account a, Map<String, String> p) {
        for (String field : a.notificationSettings.keySet())
            if (p.get(field) != null) a.notificationSettings.put(field, p.get(field).equals("1") || p.get(field).equalsIgnoreCase("true"));
        return notificationSettings(a);
    }

    private JsonObject infoVideos() {
        JsonArray out = data.getAsJsonArray("info_videos").deepCopy();
        for (JsonElement c : out)
            for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                for (String k : List.of("created_at", "updated_at")) video.addProperty(k, "01-01-2024");
                for (String k : List.of("created_by", "updated_by")) video.addProperty(k, "EBT");
                video.addProperty("client_visible", true);
            }
        return ok("video_list", out);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject jsonObject(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            j.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonObject ok(Object... kv) {
        JsonObject j = jsonObject(kv);
        j.addProperty("success", true);
        return j;
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static String getString(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static long getLong(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsLong(); }
    static double getDouble(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }
    static boolean getBoolean(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }
    static double nz(Double v) { return v == null ? 0 : v; }
    static String lower(String v) { return v == null ? "" : v.trim().toLowerCase(Locale.ROOT); }
    static double round(double v, int places) { double f = Math.pow(10, places); return Math.round(v * f) / f; }

    /** A number as the app shows it: at most one decimal, no trailing ".0". */
    static String fmt(double v) {
        double r = round(v, 1);
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            throw new Fail("Invalid id: " + v);
        }
    }

    static String req(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.isBlank()) throw new Fail("Missing " + k + ".");
        return v;
    }

    static Double optNum(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.isBlank()) return null;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("Invalid " + k.replace('_', ' ') + ": " + v);
        }
    }

    static Double num(Map<String, String> p, String k) {
        Double v = optNum(p, k);
        if (v == null) throw new Fail("Missing " + k.replace('_', ' ') + ".");
        return v;
    }

    static int page(Map<String, String> p) {
        Double v = optNum(p, "page");
        return v == null || v < 1 ? 1 : v.intValue();
    }

    static LocalDate date(Map<String, String> p, String k) {
        try {
            return LocalDate.parse(req(p, k).trim(), APP);
        } catch (java.time.format.DateTimeParseException e) {
            throw new Fail("Invalid date (dd-MM-yyyy expected): " + p.get(k));
        }
    }

    static Stream<JsonElement> stream(JsonArray array) { return StreamSupport.stream(array.spliterator(), false); }

    static void removeIf(JsonArray array, Predicate<JsonObject> test) {
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) if (test.test(it.next().getAsJsonObject())) it.remove();
    }

    static JsonObject find(List<JsonObject> list, String key, long id, String missing) {
        return list.stream().filter(x -> getLong(x, key) == id).findFirst().orElseThrow(() -> new Fail(missing));
    }

    /** Newest first by a dd-MM-yyyy field, then newest id first. */
    static List<JsonObject> sortedByDate(List<JsonObject> list, String key) {
        return list.stream().sorted(Comparator.comparing((JsonObject x) -> LocalDate.parse(getString(x, key), APP))
                .thenComparingLong(x -> getLong(x, "id")).reversed()).collect(Collectors.toList());
    }

    /** One page of a list: the items under key, next / previous page numbers (or null), count and page. */
    static JsonObject paged(List<JsonObject> all, int page, String key) {
        int from = Math.min(all.size(), (page - 1) * PAGE), to = Math.min(all.size(), from + PAGE);
        return ok(key, all.subList(from, to), "next", to < all.size() ? page + 1 : null, "previous", page > 1 ? page - 1 : null,
                "count", all.size(), "page", page, "total_pages", Math.max(1, (all.size() + PAGE - 1) / PAGE));
    }
}
