/*
 * Lists every developer feature toggle the app knows. Each entry has the key it is stored under,
 * its starting value, and the title and explanation shown on the toggle screen.
 * FeatureToggleActivity lists all entries except LOCAL_DEVELOPMENT and asks FeatureToggleService
 * for each one's current state. FeatureToggleAdapter then shows one switch row per entry.
 */
package nl.dortaren.travelplanner.featuretoggle

/**
 * The toggle screen hides LOCAL_DEVELOPMENT by comparing toggleName strings, so toggleName must
 * stay unique or any entry sharing that string would be hidden too. defaultValue is a var on an
 * enum constant, and each constant is a single instance. Writing it therefore changes the value
 * for every reader in the process.
 */
enum class Feature(val toggleName: String,
                   var defaultValue: Boolean,
                   val toggleTitle: String,
                   val toggleInformationText: String,
                   val toggleNameShort: String? = null) {
    DEVICE_ID("deviceId", false, "Vast DeviceId", "Er zal een hardcoded Device id worden gebruikt voor boekingen."),
    LOCAL_DEVELOPMENT("LOCAL_DEVELOPMENT", false, "Locale Server", "De app zal praten tegen een local draaiende server"),
    MOCK_RESPONSES("MOCK_RESPONSES", false, "Mock responses", "Return mock responses (see src/debug/resources and MockResponseInterceptor)"),
    RECORD_MOCK_RESPONSES("RECORD_MOCK_RESPONSES", false, "Record mock responses", "Record mock responses and store them in /data on this device"),
    INSTANT_NOTIFICATIONS("Instant_Notifications", false, "Directe Notificatie", "Notificaties bij boekingen zullen binnen 2 minuten worden getoond."),
    ENABLE_TRAVELER_DISCOUNT_CARDS("enable_traveler_discount_cards", true, "Enable traveler discount cards", "Show the select discount cards button"),
    /**
     * Only CALAMITY_MESSAGE through SHOW_AND_IGNORE_SAVED_ACTION_PERSPECTIVE_FEEDBACK pass a
     * toggleNameShort; every other entry leaves it null.
     */
    CALAMITY_MESSAGE("calamity_message", false, "Enable calamity messages", "Enable calamity messages", "CM"),
    HOME_PRINT("home_print", true, "Enable homeprint in app", "Enable homeprint", "HP"),
    HOME_SCREEN_DATE_PICKER("home_screen_date_picker", false, "Show date picker on the new home screen", "Show date picker on the new home screen", "HSDP"),
    USE_MOCKED_ACTION_PERSPECTIVES("use_mocked_action_perspectives", false, "Show action perspectives", "Force journeys with action perspectives", "UMAP"),
    SHOW_AND_IGNORE_SAVED_ACTION_PERSPECTIVE_FEEDBACK("show_and_ignore_saved_action_perspective_feedback", false, "Show feedback action perspectives", "Show saved and ignore saving feedback on action perspectives", "SAISAPF"),
    SHOW_TEST_IN_APP_REVIEW("show_test_in_app_review", false, "Test in-app-review", "Show button in homescreen to start in-app-review"),
    SHOW_USABILLA_FORM("show_usabilla_form", false, "Show Usabilla form", "Show Usabilla form in homescreen for test purposes"),
    USE_USABILLA_PROD_ID_FOR_DEBUG("use_usabilla_prod_id_for_debug", false, "Use Usabilla prod ID", "Use Usabilla prod ID for test purposes, only active for DEBUG"),
    SHOW_HOME_IN_APP_REVIEW_WITHIN_1_MINUTE("show_home_in_app_review_within_1_minute", false, "Show home in-app review within 1 minute", "Show home in-app review within 1 minute")
}
