/*
 * Holds process-wide static settings that any screen can read or write. No instance can be
 * created. Defaults declared here apply until VersionCheckCallback overwrites most of them from
 * the config document. Server and host fields that are read together are grouped by purpose.
 */
package core.app.helper;

/**
 * Process-wide settings of the app. The version check fills most of them from the config
 * document; the screens read and write the rest.
 */
public final class AppConfig {
    // App and device
    public static int versionCode;
    public static String versionName = "";
    public static String packageName;
    public static int sdkVersion;
    public static String countryIso;
    public static String networkType;
    public static boolean inBackground;
    public static boolean multiWindowMode;
    public static int currentHour;

    // Config hosts, picked by the splash screen
    public static String mainHost = "http://host-one.example";
    /**
     * Appended after the package name in the config URL. VersionCheckTask requests main host +
     * "/config/" + package name + this suffix.
     */
    public static String mainSuffix = ".1H";
    public static String dataHost = "http://host-one.example";
    public static String dataSuffix = ".1H";
    /**
     * Used with backupSuffix only when the main host gives no answer.
     */
    public static String backupHost = "http://host-two.example";
    public static String backupSuffix = ".2J";

    // Update
    public static String latestVersion;
    public static int minUpdateSdk;
    public static String updateUrl = "market://details?id=com.IdeaDesign.ILoveYouQuotes";
    public static String updateFallbackUrl = "https://play.google.com/store/apps/details?id=com.IdeaDesign.ILoveYouQuotes";
    public static String marketUrl = "market://details?id=com.IdeaDesign.ILoveYouQuotes";
    public static String storeUrl = "https://play.google.com/store/apps/details?id=com.IdeaDesign.ILoveYouQuotes";

    // Features
    public static String featureFlags = "";
    public static boolean firstFeature, secondFeature, thirdFeature, fourthFeature, fifthFeature;
    public static int featureLevel;
    public static boolean featureLevelSet;

    // Consent
    public static String consentPublisherId = "";
    public static String consentStatus;

    // Content server
    public static String primaryServerUrl = "http://host-one.example";
    public static String primaryServerKey = "";
    public static String secondaryServerUrl = "http://host-two.example";
    public static String secondaryServerKey = "";
    /**
     * Takes the primary values at class initialisation. It must stay declared after them, or it
     * would be read as null. VersionCheckCallback later sets both primary and current values from
     * the config.
     */
    public static String serverUrl = primaryServerUrl;
    public static String serverKey = primaryServerKey;
    public static String apiPath = "/api.php";
    public static String apiQuery = "?items";
    /**
     * Combined with imagePath, a category and a file name to form image URLs. Both are replaced
     * from the config.
     */
    public static String baseUrl = "http://host-one.example/";
    public static String imagePath = "images/";
    public static String categoryUrl;
    public static String categoryId = "";
    public static String categoryName = "";
    public static String contentType = "P";
    public static int gridColumns;

    // Today section
    public static boolean todayEnabled;
    public static int greetingMode;
    /**
     * These start as empty arrays rather than null. They are replaced by the config's today
     * arrays, which run parallel to each other.
     */
    public static String[] todayImages = {};
    public static String[] todayCategories = {};
    public static String[] todayItemIds = {};

    // Ads
    public static boolean nativeAdsEnabled;
    public static boolean interstitialEnabled;
    public static boolean galleryAdDisabled;
    /**
     * A static field, separate from the adState field each AdManager instance keeps.
     */
    public static int adState;
    public static int exitDialogType;
    /**
     * The three exit ad fields stay null when the config omits their keys.
     */
    public static String exitAdTitle;
    public static String exitAdBody;
    public static String exitAdUrl;

    /**
     * The private constructor keeps this a holder of static fields only.
     */
    private AppConfig() {
    }
}
