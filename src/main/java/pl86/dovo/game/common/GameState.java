/*
 * Holds the client's shared runtime state as public static fields: login and session data, server
 * and status text, feature flags and labels, player counters, audio settings and event data. Any
 * class reads and writes these fields directly, and the only locking comes from the two Vector
 * fields. Values are held for as long as the class stays loaded. The setters at the end each pair
 * a text write with a boolean flag, so a status update and its flag change together.
 */
package pl86.dovo.game.common;

import java.util.ArrayList;
import java.util.Vector;

import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.model.SaveData;
import pl86.dovo.game.model.Stats;
import pl86.dovo.game.popup.content.TransactionRow;
import pl86.dovo.game.response.PackagesIap;

public class GameState {
    public static long offlineMoney = 0;
    public static String playerName = "no name";
    public static long offlineJackpot = 0L;
    public static int musicLevel = 1;
    public static boolean soundEnabled = true;
    /**
     * Both effect lists are Vectors, whose single calls are synchronized, and they start empty
     * rather than null.
     */
    public static Vector<JsonObject> pendingEffects = new Vector<>();
    public static Vector<JsonObject> activeEffects = new Vector<>();
    public static ScreenType currentScreen = ScreenType.SANH_SCREEN;

    public static boolean inBattle = false;
    public static boolean paused = false;
    /**
     * Starts null, so readers must allow for that.
     */
    public static SaveData currentLevel = null;
    public static String token = "";
    public static float progress = 0.0f;
    public static String userId = "";
    /**
     * Sent as o3 with the open-id login.
     */
    public static String clientTag = "";
    /**
     * The site the lobby login screen links to.
     */
    public static String websiteUrl = "";
    public static int bonusLevel;

    /**
     * Starts null, as do errorMessage, productList and itemList. Only the fields created with new
     * Vector or new ArrayList are non-null from the start.
     */
    public static String[] fileNames;
    public static String serverUrl = "";
    public static String sessionKey = "";
    public static int rulesGameId = 0;
    public static int zoneId = 0;
    public static String errorMessage = null;
    /**
     * Must be filled before IapManager.getInstance first runs on Android or iOS, because
     * PlatformResolver.initialize iterates this list there.
     */
    public static Vector<PackagesIap> productList;
    private static boolean initialized = true;

    public static String nickname = "";
    public static String avatarUrl = "";
    public static String noticeText = "";
    public static String region = "";
    public static String statusText = "";
    public static int statusCode = 0;
    public static String statusDetailText = "";
    public static boolean loggedIn = false;
    public static boolean statusPending = false;
    public static boolean statusDetailSet = false;
    public static boolean connected = false;
    public static boolean ready = false;
    public static int stage = 1;
    public static String facebookName = "";
    public static int killCount = 0;
    public static int level = 0;
    public static int maxStamina = 20;
    public static int maxEnergy = 200;
    public static ArrayList<Stats> itemList;
    public static int taxRate = 1;
    public static int agentTaxRate = 1;
    /**
     * These three TransactionRow lists start empty and are shared by reference, so a change made
     * through one holder is seen by every other.
     */
    public static ArrayList<TransactionRow> activeSprites = new ArrayList<TransactionRow>();
    public static ArrayList<TransactionRow> transactionRows = new ArrayList<TransactionRow>();
    public static ArrayList<TransactionRow> removedSprites = new ArrayList<TransactionRow>();
    public static int taxPlayGame = 0;
    public static boolean muted = false;
    public static int diamondCount;
    public static String headerText = "";
    public static String footerText = "";
    public static String hintText = "";
    public static String tipText = "";
    public static int bulletLimit = 15;
    public static int reloadTime = 10;
    public static int hitPoints = 15;
    public static long lastTickTime = 0;
    public static int comboLimit = 20;
    public static int spawnDelay = 15;
    public static int respawnDelay = 15;
    /**
     * The switches and amounts in this block are stored as text, mostly defaulting to "0", each
     * with an empty label or note beside it.
     */
    public static String showMoneyHistory = "0";
    public static String showMoneyHistoryNote = "";
    public static String gemAmount = "0";
    public static String gemLabel = "";
    public static String keyAmount = "0";
    public static String keyLabel = "";
    public static String ticketAmount = "0";
    public static String ticketLabel = "";
    public static String potionAmount = "0";
    public static String potionLabel = "";
    public static String scrollAmount = "0";
    public static String scrollLabel = "";
    public static String allowChat = "0";
    public static String shardLabel = "";
    public static String bombAmount = "0";
    public static String bombLabel = "";
    public static String arrowAmount = "0";
    public static String arrowLabel = "";
    public static String allowGiftcode = "0";
    public static String allowGiftcodeNote = "";
    public static String starAmount = "0";
    public static String starLabel = "";
    public static String allowInboxBtn = "0";
    public static String allowInboxBtnNote = "0";
    public static String bonusKeyAmount = "0";
    public static String bonusCoinLabel = "";
    public static String allowNotification = "0";
    public static String allowNotificationNote = "";
    public static String slotBAmount = "0";
    public static String slotBLabel = "";
    public static String slotCAmount = "0";
    public static String slotCLabel = "";
    public static String slotDAmount = "0";
    public static String slotDLabel = "";
    public static String slotEAmount = "0";
    public static String slotELabel = "";
    public static String slotFAmount = "0";
    public static String slotFLabel = "";
    public static String allowVipPolicy = "0";
    public static String allowVipPolicyNote = "";
    public static String slotHAmount = " 0";
    public static String slotHLabel = " ";
    public static String showRanking = "0";
    public static String showRankingNote = "";
    public static int slotJCount = 0;
    public static String defaultImg = "";
    public static int passwordChanged = 0;
    public static int allowOpenIdChangePass = 0;
    public static String slotMAmount = "0";
    public static String fbFanpage = "";
    public static String telegramSupport = "";
    public static int slotNCount = 0;
    public static boolean slotOEnabled = false;
    public static String slotPLabel = "";
    public static String slotQLabel = "";
    public static String slotRLabel = "";
    public static String appOtpUrl = "";
    public static boolean slotTEnabled = false;
    public static String slotULabel = "";
    public static String slotVLabel = "";
    public static String slotWLabel = "";
    public static boolean showTxmn = false;
    public static boolean showNat = false;
    public static boolean showMnpk = false;
    public static boolean showDragon = false;
    public static long lastPurchaseTime = 0;
    public static int playerRank = 1;
    public static int totalInbox = 0;
    public static int losses = 0;
    public static int totalNotify = 0;
    public static int streak = 0;
    /**
     * Starts empty. eventIndex and the event fields below are separate statics that are set
     * independently of this list.
     */
    public static ArrayList<GameStatus> eventList = new ArrayList<GameStatus>();
    public static int eventIndex = 0;
    public static String eventAmount = "0";
    public static String eventLabel = "";
    public static boolean eventActive = false;
    public static String eventTitle = "";
    public static String eventDescription = "";
    public static String eventFooter = "";
    public static int eventCount = 0;
    public static String eventIcon = "";
    public static int eventSlot = 0;
    public static float screenWidth = 400;
    public static int cameraX = 0;
    public static boolean musicOn = true;
    public static int cameraY = 0;
    public static String soundPackName = "";

    /**
     * Stores the message and raises statusPending. statusCode is left untouched here;
     * setStatusDetail is the method that writes it.
     */
    public static void setStatus(int statusCodePending, String message) {
        statusPending = true;
        statusText = message;
    }

    /**
     * A null message keeps the previous statusDetailText, while the code and the statusDetailSet
     * flag are written on every call.
     */
    public static void setStatusDetail(int code, String message) {
        if (message != null) {
            statusDetailText = message;
        }

        statusCode = code;
        statusDetailSet = true;
    }

    /**
     * Writes the private initialized flag, which starts out true.
     */
    public static void setInitialized(boolean initializedState) {
        initialized = initializedState;
    }
}
