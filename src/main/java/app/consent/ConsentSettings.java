/*
 * Process-wide configuration and state for the consent and ad code, kept entirely in static
 * fields. The class is abstract and has no instance fields, so any code in the process reads and
 * writes the same values directly. In the shown code only connected and lastConsentStatus are
 * used: ConsentFormController.initialize writes lastConsentStatus and reads both, and
 * ConsentFormCallback.onFormLoaded reads connected. Fields without an initializer start as null,
 * zero or false, so readers must handle those defaults.
 */
package app.consent;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class ConsentSettings implements Serializable {
    public static String lastRequest;
    /**
     * Starts as an empty string, unlike most String fields here, which start as null.
     */
    public static String deviceId = "";
    public static String region;
    public static String countryIso = "";
    public static String packageName;
    /**
     * Raw collection types throughout this class carry no element type, so every reader must cast
     * what it takes out.
     */
    public static ArrayList pendingRequests;
    public static String secondarySuffix;
    public static ArrayList queuedEvents;
    public static String language;
    /**
     * Starts true; suggestEnabled is the only other boolean that also starts true.
     */
    public static boolean consentRequired = true;
    public static String exitAdTitle;
    public static int requestCount;
    public static String lastUpdateTime;
    public static int successCount;
    public static String lastError;
    public static ArrayList pendingResponses;
    public static String minVersion;
    public static String[] cachedLabels;
    public static int timeoutMillis = 5000;
    public static String[] cachedTypes;
    public static long startTime;
    public static String[] cachedRegions;
    public static long endTime;
    public static String[] cachedHeaders;
    public static double latitude;
    public static String[] cachedTags;
    public static double longitude;
    public static String[] cachedCountries;
    public static String updateUrl;
    public static String[] tagNames;
    public static int retryCount;
    public static String[] cachedScreens;
    public static int minUpdateSdk = 21;
    public static String[] cachedFormats;
    public static int exitDialogType;
    public static String[] cachedMessages;
    public static String adUnitId;
    public static String[] cachedPages;
    public static String userId;
    public static String[] cachedPaths;
    public static boolean ready;
    public static String[] cachedHosts;
    public static boolean offlineMode;
    public static String[] personalizedAdsType;
    public static boolean adsEnabled;
    public static String[] cachedCategories;
    public static boolean inBackground;
    public static String[] cachedBodies;
    public static boolean testMode;
    public static ArrayList pendingItems;
    public static boolean verified;
    public static ArrayList adSlots;
    public static ArrayList historyItems;
    public static ArrayList queuedAds;
    /**
     * Set by ConsentFormController.initialize to the status it read and then compared against 1 in
     * the same method.
     */
    public static int lastConsentStatus;
    public static String[] cachedCookies;
    /**
     * When true, a consent request is started even when the status is neither 2 nor 0, as long as
     * it is not 1, and the form is shown even when the status is not 2.
     */
    public static boolean connected;
    public static String[] cachedLocales;
    public static boolean nativeAdsEnabled;
    public static String[] cachedEvents;
    public static boolean secureMode;
    public static String[] cachedTokens;
    public static boolean rewardPending;
    public static String[] cachedGroups;
    public static boolean paused;
    public static String[] cachedSizes;
    public static String sessionSource;
    public static String[] cachedIds;
    public static boolean suggestEnabled = true;
    public static String[] cachedAudiences;
    public static int sdkVersion;
    public static String[] cachedUrls;
    public static int attemptCount;
    public static String[] cachedEndpoints;
    public static int errorCount;
    public static String[] cachedPlacements;
    public static int maxRetries = 6;
    public static String[] cachedCurrencies;
    public static int retryDelay = 2;
    public static String[] cachedNames;
    /**
     * The two ad fields hold ad objects statically, so they outlive whichever screen assigned them
     * until they are replaced or cleared.
     */
    public static InterstitialAd interstitialAd;
    public static int currentPosition;
    public static String[] cachedKeys;
    public static RewardedAd rewardedAd;
    public static boolean sessionFlag;
    public static String[] cachedScreenNames;
    public static String primaryBaseUrl = "https://ads.example";
    public static boolean exitMenuVisible;
    public static String[] cachedValues;
    public static String fallbackBaseUrl = "https://ads.example";
    public static boolean debugEnabled;
    public static String lastPublisherId;
    public static String secondaryBaseUrl = "https://backup.example";
    public static String versionName;
    public static String lastAdUnitId;
    public static String primarySuffix = "J";
    public static String publisherId;
    public static String consentCode = "P";
    public static String deviceToken;
    public static String exitAdBody;
    public static String featureFlags;
    public static String defaultPersonalizedAds = "PERSONALIZED";
    public static List partnerList;
    public static String policyText;
    public static String imageString = "";
    public static List vendorList;
    public static String userAgent;
    public static String exitAdUrl = "";
    public static String advertisingId;
    public static String sessionNote = "";
    /**
     * These three lists are final, so the list references never change, but their contents can be
     * changed by any code.
     */
    public static final ArrayList listenerCache = new ArrayList<>();
    public static final ArrayList policyHistory = new ArrayList<>();
    public static final ArrayList contactHistory = new ArrayList<>();
    public static String sessionLabel = "";
    public static String pendingToken = "";
    public static boolean premiumUser = false;
    public static int packageVersionCode;
    public static String fallbackSuffix;
    public static String personalizationStatus;
    public static String storeUrl;
}
