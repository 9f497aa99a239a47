/*
 * Runs the Tai Xiu betting table as one scene2d Group. applyResult copies each server response
 * into the shared SessionInfo, and handleStateEvent, handleBetEvent, handleWinEvent and
 * showToastForCode then read that session to change the phase, bet controls, labels, dice faces
 * and player balance. Phase timing lives in the static currentState and countdown: a handler sets
 * a state, a countdown and pendingStart, and act calls tick each frame, which restarts the clock
 * and, once elapsed seconds pass the countdown, moves to the next timed phase or stops in
 * STATE_DONOTHING. getInstance builds the panel, open supplies the stage for popups, and destroy
 * detaches it.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.widget.MarqueeLabel;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.model.HistoryEntry;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.MinigamePlayer;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widgets.CounterBadge;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.chat.ChatPanel;
import pl86.dovo.game.taixiu.data.HonorTaixiuEntry;
import pl86.dovo.game.taixiu.data.MiniTaixiuResponse;
import pl86.dovo.game.taixiu.data.SessionHistoryResponse;
import pl86.dovo.game.popup.tabs.HistoryPopup;
import pl86.dovo.game.popup3.EventBanner;
import pl86.dovo.game.popup3.MainPopup;
import pl86.dovo.game.popup3.ResultPanel;
import pl86.dovo.game.popup3.SessionHistoryPopup;
import pl86.dovo.game.taixiu.history.SoicauDialog;
import pl86.dovo.game.toast.Toast;

public class TaiXiuPanel extends Group {
    // ===== Các hằng số trạng thái game =====
    public static GameState currentState = GameState.STATE_DONOTHING; // Trạng thái hiện tại của game
    /**
     * Length in seconds of the current timed phase. tick compares whole elapsed seconds against
     * it, and the handlers set it from the response countdown or from quarters and halves of
     * roundTime.
     */
    public static int countdown = 0; // Giá trị đếm ngược (giây)
    /**
     * Set by getInstance and cleared by destroy; act compares itself against it so that a detached
     * panel stops running phase logic.
     */
    private static TaiXiuPanel instance = null; // Singleton instance
    public static boolean shown = false;

    // ===== Các thành phần UI =====

    private Image miniBg;
    private Image taiHighlight;
    Image historyButton;
    private Image xiuHighlight;
    Image chovanmoiImage;

    // Các label hiển thị thông tin (số người cược, tổng cược, tiền đã cược)
    private Label taiWinLabel;
    private Label xiuWinLabel;
    private Label taiTotalLabel;
    private Label xiuTotalLabel;
    private Label taiCountLabel;
    private Label xiuCountLabel;

    // Các label hiển thị số phiên và tổng điểm xúc xắc
    Label sessionLabel;
    Label chatMessageLabel;

    private MarqueeLabel announcementBar; // Thanh thông báo cuộn qua màn hình

    private DiceEffectGroup historyPanel;

    private TaixiuDecor rankButton;

    LabeledButton historyButtonTai;
    LabeledButton infoButton;
    LabeledButton rankingButton;
    private PulsingGlow taiBetButton;
    private PulsingGlow xiuBetButton;

    private DiceRoller resultBanner;

    /**
     * Status strip whose state follows the phase: 1 when betting opens, 2 when it closes, 3 when
     * the result phase hands over to the next wait, and 0 from clearBetState and on each second of
     * STATE_NAN.
     */
    private pl86.dovo.game.taixiu.ui.ResultPanel statusBar;
    // 3 chip hiển thị số xúc xắc tài xỉu

    private DiceFaces chipLeft;
    private DiceFaces chipCenter;
    private DiceFaces chipRight;
    PopupCallback2 dimOverlay;
    ModeToggle dicePanel;
    Stage stage;
    float offsetX;
    float offsetY;
    private EventBanner eventBanner; // Banner thông báo sự kiện đặc biệt
    private MainPopup headerButtons;
    // Các thành phần khác
    public PlatePanel plate; // Đĩa xúc xắc
    public CounterBadge chatButton; // Nút mở bảng chat


    public BetDisplay taiBet;
    public BetDisplay xiuBet;

    // ===== Biến trạng thái và gameplay =====
    private boolean betLocked = false; // Cờ đánh dấu đã qua giờ cược

    public ChatPanel chatPanel; // Bảng chat panel
    public NumberDisplay numberDisplay; // Hiển thị số đếm ngược


    /**
     * Seconds of the whole cycle as reported by the last action-5 or action-6 event. The later
     * phases use integer quarters and halves of it, so a value of 30 gives phases of 7 and 15
     * seconds.
     */
    public int roundTime; // Tổng thời gian mỗi vòng cược (giây)
    /**
     * Index that setSession passes to SessionHistoryPopup.selectRound, pointing into the board
     * panel's history entries.
     */
    public int roundIndex; // Chỉ số phiên đá trong danh sách lịch sử
    private GameScreen screen; // Màn hình game chính


    private Image background; // Ảnh nền
    private Image closeButton; // Nút đóng
    Image blackBg; // Lớp nền đen làm mờ

    // ===== Thông tin phiên cược =====
    private long sessionId = 0; // ID phiên cược
    private long taiTotal = 0; // Tổng tiền cược đặt lên "Tài"
    private long xiuTotal = 0; // Tổng tiền cược đặt lên "Xỉu"
    private long taiCount = 0; // Tiền người chơi đã cược "Tài"
    private long xiuCount = 0; // Tiền người chơi đã cược "Xỉu"

    // ===== Biến gameplay bổ sung =====
    public int tickCount = 0;
    /**
     * These side codes match the response values: 1 is compared with getRoundNo and getResultCode
     * for Tai, 0 for Xiu, and -1 means that no side is chosen.
     */
    public final int sideTai = 1; // Hằng số đại diện cho phía "Tài"
    public final int sideXiu = 0; // Hằng số đại diện cho phía "Xỉu"
    public final int sideNone = -1; // Hằng số cho trạng thái không cược
    /**
     * handleBetEvent sets this to the literal 0 or 1 after an accepted bet, and resetBets puts it
     * back to sideNone. showToastForCode reads it to decide which bet control to re-enable after a
     * rejected bet.
     */
    public int selectedSide = sideNone; // Phía người chơi đã chọn
    /**
     * One-shot flag. The next tick consumes it and restarts the clock from now instead of
     * measuring elapsed time, which is why each place here that sets countdown also sets this
     * flag.
     */
    public boolean pendingStart = false; // Cờ đánh dấu cần khởi động lại bộ đếm

    // Biến hỗ trợ tính toán thời gian
    private float lastElapsed = 0; // Thời gian đã trôi qua lần tick trước
    /**
     * Whole-second timestamp from TimeUtil.nowSeconds, taken when a phase clock restarts; elapsed
     * time is measured from it.
     */
    private long startTime = 0; // Thời điểm bắt đầu phiên (đơn vị giây)

    // Cờ trạng thái
    public boolean enabled = true;
    // Grab point of the current touch; MainDragListener moves the panel by the distance from it.
    float touchX;
    float touchY;
    // Set when the plate slides in for a new betting phase.
    public boolean sessionPending = false;
    // Cleared when the plate is touched, so touches on the plate area do not drag the panel.
    public boolean inputBlocked = false;
    /**
     * True after construction and after every action-1 event. The first action-3 event that
     * follows clears it and restarts the betting countdown; later action-3 events leave the clock
     * alone.
     */
    boolean firstRound = true; // Cờ đánh dấu vòng cược đầu tiên
    /**
     * Created in the constructor rather than in init, because init builds it and adds it as the
     * last child.
     */
    private ResultPanel boardPanel;

    /**
     * Holds the fields of the latest response as copied by applyResult. The handlers read from
     * here, so applyResult must run on a response before the handlers that act on that same
     * response.
     */
    public SessionInfo session;

    // ===== Constructor riêng (Singleton) =====
    private TaiXiuPanel() {
        // The drag listener sits on the whole group, so a drag anywhere on the panel can move it.
        addListener(new MainDragListener(this));
        boardPanel = new ResultPanel();
        session = new SessionInfo();
        toFront();
    }

    // ===== Singleton getter (lazy initialization) =====
    public static TaiXiuPanel getInstance() {
        // The panel is built lazily, and init runs right after, once per instance. Calling init a
        // second time would add another copy of every child.
        if (instance == null) {
            instance = new TaiXiuPanel();
            instance.init();
        }
        return instance;
    }

    // ===== Phương thức mở panel =====
    public void open(GameScreen screen, Stage stage, Stage tempStage) {
        setScreen(screen);
        // this.stage is assigned only here. showToast, showFloatingScore, showAnnouncement,
        // toggleDialog and setSession all add actors to it, so open must be called before any of
        // them.
        this.stage = tempStage;

        // Re-applies the stored row states so that the board shows the data it already holds when
        // the panel is reopened. With no last row, the board is left as it is.
        if (getBoardPanel().getLastRow() != null){
            getBoardPanel().setValues(getBoardPanel().getRowStates());
        }

    }

    // ===== Game loop - cập nhật trạng thái mỗi frame =====
    @Override
    public void act(float delta) {
        // super.act runs the queued actions first, including the removeActor queued by destroy,
        // before the guard below skips the phase logic.
        super.act(delta);
        // A panel that destroy() has detached from the singleton stops ticking here.
        if (instance != this) {
            return;
        }
        // Only the listed phases tick. STATE_DONOTHING has no case, so after a phase ends the
        // clock stays stopped until an event sets a new state.
        switch (currentState) {
            case STATE_DATCUA ->
            {
                tick();
                // During betting, the countdown widget also gets its own per-frame update.
                numberDisplay.tick();
            } // Giai đoạn đặt cược

            case STATE_CANCUA -> tick(); // Giai đoạn cân cửa
            case STATE_RETURNMONEY -> tick(); // Giai đoạn hoàn tiền
            case STATE_NAN -> tick(); // Giai đoạn nặn xúc xắc
            case STATE_DOXUCXAC -> {
                // This runs on every frame of the phase and keeps the banner visible and rolling;
                // showResult and action 1 turn it off again.
                showResultBanner(roundTime / 4);
                tick();
            } // Giai đoạn đổ xúc xắc
            case STATE_TRAKETQUA -> tick(); // Giai đoạn trả kết quả
            case STATE_CHOVANMOI -> tick(); // Giai đoạn chờ vòng mới
        }
    }


    // ===== Áp dụng phản hồi từ server =====
    public void applyResult(MiniTaixiuResponse response) {

        // Field names differ between the response and the session. uid goes to startTime, action
        // to betCount, type to resultCode, result to roundNo, dice to message and countTime to
        // playerCount, and the handlers read these values under the session names.
        session.setStartTime(response.getUid());
        session.setStatus(response.getCode());
        session.setResultText(response.getMessage());
        session.setTotalBet(response.getMatchNum());
        session.setBetCount(response.getAction());

        session.setResultCode(response.getType());

        // The player's own bet amount is copied only when the response carries the current
        // player's id, so updates about other players do not overwrite it.
        if(response.getUid() == pl86.dovo.game.common.GameState.currentLevel.id)
        {
            session.setTotalWin(response.getBetMoney());
        }

        // returnMoney becomes the session jackpot and winMoney becomes the balance change; action
        // 5 and showResult show these as floating scores.
        session.setJackpot(response.getReturnMoney());
        session.setBalanceChange(response.getWinMoney());

        session.setRoundNo(response.getResult());
        session.setMessage(response.getDice());
        session.setPlayerCount(response.getCountTime());
        // The Tai and Xiu money totals and player counts are stored in pot, rake, rank and score,
        // which refreshLabels shows in the total labels and the player-count labels.
        session.setPot(response.getTotalTaiMoney());
        session.setRake(response.getTotalXiuMoney());
        session.setRank(response.getTotalTaiPlayer());
        session.setScore(response.getTotalXiuPlayer());
        session.setLevel(response.getMoneyType());
        // realMoney is stored as deadline and later replaces the player's balance after a return
        // or a win.
        session.setDeadline(response.getRealMoney());
        session.setServerTime(response.getGameMoney());
        // Wall-clock time in whole seconds at which this response was applied.
        session.setNextRoundTime(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));

        // The history is reloaded on every response, together with the money type.
        getBoardPanel().loadEntries(response.getHistory(), response.getMoneyType());


        // The banner is created on the first non-empty event and placed at a fixed point on the
        // table. Later non-empty events only make it visible again, and a null or empty event
        // leaves it as it is.
        if (response.getEvent() != null && !response.getEvent().equals("")) {
            if(eventBanner == null){
                eventBanner = new EventBanner(response.getEvent());
                eventBanner.setPosition(
                        475f,795f
                );
                addActor(eventBanner);
            }
            else
            {
                eventBanner.setVisible(true);
            }

        }
    }


    // ===== Phương thức khởi tạo UI chính =====
    public void init() {


        // The hidden mini background is kept for getMiniBg and does not take touches.
        miniBg = new Image(Assets.INSTANCE.skin.getDrawable("mini/minitaixiu-bg"));
        miniBg.setPosition(80,-50);
        miniBg.setScaleX(4.5f);
        miniBg.setScaleY(4.2f);
        getMiniBg().setVisible(false);
        miniBg.setTouchable(Touchable.disabled);

        // The dim layer is 5760 by 3240 and placed at -1920, -1080, which is three times a 1920 by
        // 1080 area in each direction. It therefore still covers the view when the panel is moved
        // up to one such width or height from its origin.
        blackBg = new Image(Assets.getNinePatch("blackbg"));
        blackBg.getColor().a = 0.7f;
        blackBg.setWidth(5760);
        blackBg.setHeight(3240);
        blackBg.setPosition(-1920,-1080);
        blackBg.addListener(new ToggleClickListener2(this));

        this.addActor(blackBg);

        Image image = new Image(Assets.getNinePatch("tranferent"));
        image.setWidth(1250);
        image.setHeight(900);
        image.setPosition(220,80);
        this.addActor(image);


        dimOverlay = new PopupCallback2();
        dimOverlay.addAction(
                Actions.alpha(0, 0.1f)
        );
        this.addActor(dimOverlay);
        dimOverlay.setPosition(280,352);

        // Nền chính của bàn chơi
        background = Assets.newImage("effect/background-tx");
        background.setTouchable(Touchable.disabled);
        background.setScale(2);


        rankButton = new TaixiuDecor();
        rankButton.addListener(new DateClickListener(this));

        historyPanel = new DiceEffectGroup();

        // Highlight cho tài và xỉu
        TextureRegion flip = Assets.INSTANCE.skin.getRegion("new_images/taixiu/choosebg-tx");
        taiHighlight = new Image(flip);
        // The Xiu highlight flips a copy of the region, because flipping the skin region itself
        // would also mirror the Tai highlight, which draws from that region.
        TextureRegion temp = new TextureRegion(flip);
        temp.flip(true, false);
        xiuHighlight = new Image(temp);
        taiHighlight.setTouchable(Touchable.disabled);
        xiuHighlight.setTouchable(Touchable.disabled);
        taiHighlight.setScale(2);
        xiuHighlight.setScale(2);
        taiHighlight.setVisible(false);
        xiuHighlight.setVisible(false);

        // Nút đóng
        closeButton = Assets.newImage("taixiu/close-tx");
        closeButton.addListener(new CloseClickListener(this));

        // sessionId is still 0 here, so the label starts as "#0" until refreshLabels writes the
        // grouped match number.
        sessionLabel = new Label("#" + sessionId, Assets.INSTANCE.skin, "azuki-font", new Color(-1735169));
        announcementBar = new MarqueeLabel("", "azuki-font", 0.7f, new Vector2(330 * 2, 22 * 2), new Vector2(330 * 2, 22 * 2), new Vector2(800, 0), 2.0f);




        taiBetButton = new PulsingGlow("new_images/taixiu/tai-tx", "new_images/taixiu/tai-tx-show");
        xiuBetButton = new PulsingGlow("new_images/taixiu/xiu-tx", "new_images/taixiu/xiu-tx-show");

        chatMessageLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(-1049750785));
        chovanmoiImage = new Image(Assets.INSTANCE.skin.getDrawable("taixiu-chovanmoi"));
        chovanmoiImage.setScale(0.8f);

        // Label số người cược
        taiWinLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(1042481919));
        xiuWinLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(1042481919));

        // Label tổng cược
        taiTotalLabel = new Label(taiTotal + "", Assets.INSTANCE.skin, "azukicustom-font", new Color(-23041));
        xiuTotalLabel = new Label(xiuTotal + "", Assets.INSTANCE.skin, "azukicustom-font", new Color(-23041));

        // Label tiền người chơi đã cược
        taiCountLabel = new Label(taiCount + "", Assets.INSTANCE.skin, "azuki-font", new Color(-84635393));
        xiuCountLabel = new Label(xiuCount + "", Assets.INSTANCE.skin, "azuki-font", new Color(-84635393));
        taiCountLabel.setAlignment(Align.center);
        xiuCountLabel.setAlignment(Align.center);

        // Nút cược
        taiBet = new BetDisplay(this);
        taiBet.addListener(new SelectOptionZeroListener(this));
        xiuBet = new BetDisplay(this);
        xiuBet.addListener(new SelectOptionOneListener(this));

        taiBet.setPulsing(false);
        xiuBet.setPulsing(false);

        Interpolation.Swing swing = Interpolation.swing;
        // This runs alongside the earlier fade. Over 0.4 s the overlay fades in, and over 0.5 s it
        // swings from y 352 down to 32; after that move, ShowBoardRunnable runs.
        dimOverlay.addAction(
                Actions.parallel(
                        Actions.alpha(1, 0.4f),
                        Actions.sequence(
                                Actions.moveTo(280, 32, 0.5f, swing),
                                Actions.run(new ShowBoardRunnable(this))
                        )
                )
        );



        dicePanel = new ModeToggle();



        rankingButton = new LabeledButton("btn-tranferrent", "new_images/taixiu/xephang-tx");
        rankingButton.addListener(new Bet8ClickListener(this));

        historyButtonTai = new LabeledButton("btn-tranferrent", "new_images/taixiu/history-tx");
        historyButtonTai.addListener(new Bet7ClickListener(this));

        infoButton = new LabeledButton("btn-tranferrent", "new_images/taixiu/info-tx");
        infoButton.addListener(new Bet30Listener(this));

        // The origin is centred so that any scale or rotation applied to this button turns around
        // its middle.
        historyButton = new Image(Assets.INSTANCE.skin.getDrawable("new_images/taixiu/soicau-tx"));
        historyButton.setOrigin(Align.center);
        historyButton.addListener(new OpenPanelListener(this));

        // Plate
        plate = new PlatePanel();

        // Nút chat
        chatButton = new CounterBadge("btn-tranferrent", "new_images/taixiu/chat", "db-tx-chat-newchat", 1);
        chatButton.addListener(new ConfirmListener(this));

        // Số đếm ngược

        numberDisplay = new NumberDisplay(countdown);

        // Thanh trạng thái

        statusBar = new pl86.dovo.game.taixiu.ui.ResultPanel();

        // Hiệu ứng lắc xúc xắc

        resultBanner = new DiceRoller();
        // Rolling stays off until showResultBanner is called in the dice phase.
        resultBanner.setRolling(false);

        // chip kq


        chipLeft = new DiceFaces(0, 1.2f);
        chipCenter = new DiceFaces(0, 1.2f);
        chipRight = new DiceFaces(0, 1.2f);



        closeButton.setPosition(1318f, 833f);
        sessionLabel.setPosition(429f, 823f);
        sessionLabel.setWidth(164f);
        sessionLabel.setHeight(34f);
        sessionLabel.setAlignment(Align.center);
        announcementBar.setPosition(295f * 2, 409f * 2);
        background.setPosition(251f, 339f);
        taiHighlight.setPosition(250f, 342f);
        xiuHighlight.setPosition(835f, 342f);
        rankButton.setPosition(410f, 863f);
        taiBetButton.setPosition(368f, 698f);
        xiuBetButton.setPosition(1153f, 698f);
        numberDisplay.setPosition(720f, 540f);
        chatMessageLabel.setPosition(948f, 667f);
        chovanmoiImage.setPosition(960f, 679f);
        taiWinLabel.setPosition(521f, 388f);
        xiuWinLabel.setPosition(1055f, 388f);
        taiTotalLabel.setPosition(279f, 617f);
        xiuTotalLabel.setPosition(1066f, 617f);
        taiCountLabel.setPosition(304f, 445f);
        xiuCountLabel.setPosition(1066f, 445f);
        taiBet.setPosition(290f, 503f);
        xiuBet.setPosition(1066f, 503f);
        dicePanel.setPosition(192*2,424*2);
        rankingButton.setPosition(261f, 755f);
        historyButtonTai.setPosition(200f, 508f);
        infoButton.setPosition(208f, 647f);
        historyButton.setPosition(264f, 360f);
        plate.setPosition(1260f, 309f);
        chatButton.setPosition(1375f, 693f);
        statusBar.setPosition(680f, 425f);
        // rotateTo sets the left chip to an absolute 20 degrees, while the other two rotate by -10
        // and 10 from their current angle, all over 0.1 s.
        chipLeft.addAction(Actions.rotateTo(20, 0.1f));
        chipCenter.addAction(Actions.rotateBy(-10, 0.1f));
        chipRight.addAction(Actions.rotateBy(10, 0.1f));
        chipLeft.setPosition(725f, 470f);
        chipCenter.setPosition(775f, 645f);
        chipRight.setPosition(875f, 477f);
        resultBanner.setPosition(640f, 420f);
        // Both stay hidden until a phase shows them; tick makes the number visible each time the
        // clock restarts.
        resultBanner.setVisible(false);
        numberDisplay.setVisible(false);

        taiWinLabel.setWidth(93f);
        taiWinLabel.setHeight(37f);
        xiuWinLabel.setWidth(93f);
        xiuWinLabel.setHeight(37f);
        taiTotalLabel.setWidth(344f);
        xiuTotalLabel.setWidth(344f);
        taiTotalLabel.setHeight(64f);
        xiuTotalLabel.setHeight(64f);
        taiCountLabel.setWidth(320f);
        xiuCountLabel.setWidth(320f);
        taiCountLabel.setHeight(60f);
        xiuCountLabel.setHeight(60f);
        chatMessageLabel.setWidth(102f);
        chatMessageLabel.setHeight(102f);
        chovanmoiImage.setVisible(false);
        numberDisplay.setScale(1.1f);
        taiTotalLabel.setFontScale(1.4f);
        xiuTotalLabel.setFontScale(1.4f);
        taiCountLabel.setFontScale(1.0f);
        xiuCountLabel.setFontScale(1.0f);
        taiWinLabel.setFontScale(0.9f);
        xiuWinLabel.setFontScale(0.9f);
        sessionLabel.setFontScale(0.75f);
        chatMessageLabel.setFontScale(1.4f);
        taiTotalLabel.setAlignment(Align.center); // CENTER
        xiuTotalLabel.setAlignment(Align.center); // CENTER
        taiWinLabel.setAlignment(Align.center); // CENTER
        xiuWinLabel.setAlignment(Align.center); // CENTER
        chatMessageLabel.setAlignment(Align.center); // CENTER
        taiBetButton.setOrigin(Align.center);
        xiuBetButton.setOrigin(Align.center);
        
        // Children draw in the order they are added, so later ones appear on top. The background
        // covers the rank button, and the two bet buttons, the chat panel and the board panel,
        // which are added last, end up topmost.
        addActor(rankButton);
        addActor(background);
        addActor(closeButton);
        addActor(taiWinLabel);
        addActor(xiuWinLabel);
        addActor(taiTotalLabel);
        addActor(xiuTotalLabel);
        addActor(taiCountLabel);
        addActor(xiuCountLabel);
        addActor(taiHighlight);
        addActor(xiuHighlight);
        addActor(taiBet);
        addActor(xiuBet);
        this.addActor(historyPanel);

        this.addActor(resultBanner);
        this.addActor(chipLeft);
        this.addActor(chipCenter);
        this.addActor(chipRight);
        this.addActor(plate);
        this.addActor(sessionLabel);
        this.addActor(announcementBar);
        this.addActor(dicePanel);
        this.addActor(rankingButton);
        this.addActor(historyButtonTai);
        this.addActor(infoButton);
        this.addActor(historyButton);
        // The chat button and chat panel join the panel only when allowChat is "1". Otherwise
        // they are still built but never drawn.
        if(pl86.dovo.game.common.GameState.allowChat.equals("1"))
        {
            this.addActor(chatButton);
        }
        this.addActor(statusBar);
        this.addActor(chovanmoiImage);
        this.addActor(chatMessageLabel);
        this.addActor(numberDisplay);
        this.addActor(taiBetButton);
        this.addActor(xiuBetButton);


        // The chat panel is created, scaled and opened in every case, but it only joins the group
        // when allowChat is "1". Action 6 checks the same flag before bringing it forward.
        chatPanel = new ChatPanel();
        chatPanel.setPosition(1360f, 600f); // đặt trước

        if(pl86.dovo.game.common.GameState.allowChat.equals("1"))
        {
            this.addActor(chatPanel);
        }

        chatPanel.setScale(1.2f); // tuỳ chỉnh kích thước

        chatPanel.setOpen(true); // mở sẵn


        // The chat button starts inactive with an empty badge.
        chatButton.setActive(false);
        chatButton.updateBadge(false, 0);


        // The board panel is built and added last, so at this point it sits above every other
        // child.
        getBoardPanel().build();
        addActor(getBoardPanel());

    }

    /**
     * Each toFront call moves the actor above all its siblings, so the order matters: the board
     * panel, raised last, ends on top.
     */
    public void bringOverlaysToFront() {
        sessionLabel.toFront();
        historyButton.toFront();
        chatMessageLabel.toFront();
        statusBar.toFront();
        numberDisplay.toFront();
        getBoardPanel().toFront();
    }

    /**
     * The display text depends on touchability, so callers set touchable first. A disabled side
     * shows "- - -" and keeps its amount; an enabled side is zeroed and shows the prompt text.
     */
    public void resetBets() {
        selectedSide = sideNone;
        taiBet.setSelected(false);
        xiuBet.setSelected(false);
        if (!taiBet.isTouchable()) {
            taiBet.setDisplayText("- - -");
        } else {
            taiBet.setAmount(0);
            taiBet.setDisplayText(Assets.getText("popup-text17"));
        }

        if (!xiuBet.isTouchable()) {
            xiuBet.setDisplayText("- - -");
        } else {
            xiuBet.setAmount(0);
            xiuBet.setDisplayText(Assets.getText("popup-text17"));
        }

        taiBet.setPulsing(false);
        xiuBet.setPulsing(false);
    }

    public void resetRound() {
        // Zeroes the number display, the player-count labels and all four money fields, then fades
        // the dice text out before ClearResultRunnable runs.
        numberDisplay.setValue(0);
        taiWinLabel.setText("0");
        xiuWinLabel.setText("0");
        setTaiTotal(0);
        setXiuTotal(0);
        setTaiCount(0);
        setXiuCount(0);
        chatMessageLabel.addAction(Actions.sequence(
                Actions.alpha(0, 0.03f),
                Actions.run(new ClearResultRunnable(this))
        ));
        // Touch is enabled before resetBets, so both controls get amount 0 and the prompt text
        // rather than "- - -".
        taiBet.setTouchable(Touchable.enabled);
        xiuBet.setTouchable(Touchable.enabled);
        resetBets();
        taiBetButton.setActive(false);
        xiuBetButton.setActive(false);
        chipLeft.hideAll();
        chipCenter.hideAll();
        chipRight.hideAll();
        resultBanner.setTimer(0f);
        taiHighlight.setVisible(false);
        xiuHighlight.setVisible(false);
        // Ends by resetting the status bar. Unless betting is active, the countdown and the spin
        // effect are reset as well.
        clearBetState();
    }

    /**
     * Status state 0 is applied in every phase. Outside betting, the countdown is hidden and the
     * history panel's spin is set to -3 with rate -1 and its lit fade turned off; tick uses the
     * same values when betting closes.
     */
    public void clearBetState() {
        statusBar.setState(0);
        if (currentState != GameState.STATE_DATCUA) {
            numberDisplay.setVisible(false);
            getInstance().getHistoryPanel().setSpin(-3f);
            getInstance().getHistoryPanel().setSpinRate(-1f);
            getInstance().getHistoryPanel().setLitFade(false, 0);
        }
    }

    /**
     * Turns the rolling banner on; showResult and action 1 turn it off.
     */
    public void showResultBanner(int timeLimit) {
        resultBanner.setVisible(true);
        resultBanner.setRolling(true);
    }

    /**
     * tick calls this once per second, passing the response action as playerCount, while the
     * countdown is visible and the session status is non-zero.
     */
    public void refreshLabels(int playerCount, int playerState) {
        // The # label shows the match number, the two small labels show the Tai and Xiu player
        // counts, and the totals show the two money sums, all grouped by FormatUtil.
        sessionLabel.setText("#" + FormatUtil.formatGrouped(session.getTotalBet()));
        taiWinLabel.setText(FormatUtil.formatGrouped(session.getRank()));
        xiuWinLabel.setText(FormatUtil.formatGrouped(session.getScore()));
        setTaiTotal(session.getPot());
        setXiuTotal(session.getRake());


        // With playerCount 5, both totals are set to the smaller of the two. Tai 300 and Xiu 500
        // give 300 on both sides, Tai 500 and Xiu 300 also give 300, and equal totals stay
        // unchanged.
        if (playerCount == 5)
        {
            if(getTaiTotal() < getXiuTotal())
            {
                setTaiTotal(getTaiTotal());
                setXiuTotal(getTaiTotal());
            }
            else {
                setTaiTotal(getXiuTotal());
                setXiuTotal(getXiuTotal());
            }

        }

        // With playerCount 3 and a response carrying the current player's id, that player's own
        // amount is shown on the side given by resultCode, 1 for Tai and 0 for Xiu. Any other code
        // writes neither side.
        if (playerCount == 3    && session.getStartTime() == pl86.dovo.game.common.GameState.currentLevel.id)
        {
            if (session.getResultCode() == 1) {
                setTaiCount(session.getTotalWin());
            } else if(session.getResultCode() == 0){
                setXiuCount(session.getTotalWin());
            }
        }



        // The board cells are redrawn from their stored row states on every refresh.
        getBoardPanel().setValues(getBoardPanel().getRowStates());
    }

    /**
     * Acts only for the current player's response with code 11000. Type 1 takes the Tai control's
     * balance off the stored player balance and shows it as a floating negative score; type 0 does
     * the same for Xiu. The other side's control then reads "- - -", and the balance panel
     * refreshes for any type.
     */
    public void handleWinEvent(MiniTaixiuResponse response) {
        if (response.getUid() == pl86.dovo.game.common.GameState.currentLevel.id && response.getResponseCode() == 11000) {
            if (response.getType() == 1) {
                pl86.dovo.game.common.GameState.currentLevel.balance = pl86.dovo.game.common.GameState.currentLevel.balance - taiBet.getBalance();
                showFloatingScore(stage, -taiBet.getBalance(), (int) getX() + 800, (int) getY() + 700, 0, 40, 3, session.getResultCode());
                xiuBet.setDisplayText("- - -");
            } else if (response.getType() == 0) {
                pl86.dovo.game.common.GameState.currentLevel.balance = pl86.dovo.game.common.GameState.currentLevel.balance - xiuBet.getBalance();
                showFloatingScore(stage, -xiuBet.getBalance(), (int) getX() + 800, (int) getY() + 700, 0, 40, 3, session.getResultCode());
                taiBet.setDisplayText("- - -");
            }
            BalancePanel.refreshBalance();
        }
    }

    /**
     * Each call either restarts the phase clock, when pendingStart is set, or measures whole
     * seconds since startTime. For example, with countdown 15 and elapsed 4 the display shows 11.
     * The last value shown is 0 at elapsed 15, and the phase switch runs when elapsed reaches 16.
     */
    public void tick() {
        if (pendingStart) {
            startTime = TimeUtil.nowSeconds();
            // -1 makes the first measured second count as new, even when it is 0, so the display
            // refreshes right away.
            lastElapsed = -1.0F;
            pendingStart = false;
            numberDisplay.setVisible(true);
            numberDisplay.reset();

            // These phases run a clock without showing the number.
            if (currentState == GameState.STATE_DOXUCXAC
                    || currentState == GameState.STATE_RETURNMONEY
                    || currentState == GameState.STATE_TRAKETQUA
                    || currentState == GameState.STATE_CANCUA) {
                numberDisplay.setVisible(false);
            }

            // In STATE_NAN, the number is also hidden when the plate's action flag is set.
            if (currentState == GameState.STATE_NAN && plate.isActionTaken()) {
                numberDisplay.setVisible(false);
            }

            // Outside betting, the overlay's options are un-hidden.
            if (currentState != GameState.STATE_DATCUA) {
                dimOverlay.setOptionsHidden(false);
            }

            // The first value shown is the full countdown.
            numberDisplay.setValue(countdown);

        } else {
            long elapsed = TimeUtil.secondsSince(startTime);
            // The comparison is strict, so a phase ends once elapsed reaches countdown plus one.
            // Each case below either moves on to the next timed phase with a new countdown and
            // pendingStart, or drops to STATE_DONOTHING and waits for the next event.
            if (elapsed > countdown) {
                numberDisplay.setVisible(false);
                switch (currentState) {
                    // Betting closes on its own clock. The controls are disabled before resetBets
                    // so that both show "- - -", and betLocked makes later action-3 events do
                    // nothing.
                    case STATE_DATCUA:
                        clearBetState();
                        taiBet.setTouchable(Touchable.disabled);
                        xiuBet.setTouchable(Touchable.disabled);
                        resetBets();
                        statusBar.setState(2);
                        getInstance().getHistoryPanel().setSpin(-3f);
                        getInstance().getHistoryPanel().setSpinRate(-1f);
                        getInstance().getHistoryPanel().setLitFade(false, 0);
                        betLocked = true;
                        dimOverlay.setOptionsHidden(false);
                        currentState = GameState.STATE_DONOTHING;
                        break;

                    case STATE_CANCUA:
                        currentState = GameState.STATE_DONOTHING;
                        break;

                    // pendingStart stays set while the panel is idle. Because tick does not run in
                    // STATE_DONOTHING, the flag is only consumed once an event sets a ticking
                    // state.
                    case STATE_RETURNMONEY:
                        pendingStart = true;
                        clearBetState();
                        currentState = GameState.STATE_DONOTHING;
                        break;

                    // When the squeeze time runs out, the plate stops taking input. Unless the
                    // plate hides itself after its action, the result is revealed here, and the
                    // result phase then runs for a quarter of roundTime.
                    case STATE_NAN:
                        plate.setPlateInteractive(false);
                        clearBetState();

                        if (!plate.isHideAfterAction()) {
                            if (plate.isActionTaken()) {
                                plate.hidePlate();
                            }
                            showResult();
                        }

                        pendingStart = true;
                        // Integer division applies here: a roundTime of 30 gives a 7-second result
                        // phase.
                        countdown = roundTime / 4;
                        currentState = GameState.STATE_TRAKETQUA;
                        break;

                    // After the dice phase, the result phase gets half of roundTime, for example
                    // 15 seconds for a roundTime of 30.
                    case STATE_DOXUCXAC:
                        clearBetState();
                        if(plate.isActionTaken())
                        {
                            plate.hidePlate();
                        }

                        pendingStart = true;
                        countdown = roundTime / 2;
                        currentState = GameState.STATE_TRAKETQUA;
                        break;

                    // The result phase leads into the waiting phase, which lasts another quarter
                    // of roundTime and shows status 3.
                    case STATE_TRAKETQUA:
                        clearBetState();
                        pendingStart = true;
                        countdown = roundTime / 4;
                        statusBar.setState(3);
                        currentState = GameState.STATE_CHOVANMOI;
                        break;

                    // The wait ends the cycle. betLocked is cleared so that action-3 events take
                    // effect again, and the dice chips are hidden.
                    case STATE_CHOVANMOI:
                        betLocked = false;
                        chipLeft.hideAll();
                        chipCenter.hideAll();
                        chipRight.hideAll();
                        clearBetState();
                        statusBar.setState(3);
                        currentState = GameState.STATE_DONOTHING;
                        break;
                }
            } else if (elapsed > lastElapsed) {
                int remaining = (int)(countdown - elapsed);
                // The same remaining seconds are also published to GameState.bonusLevel.
                pl86.dovo.game.common.GameState.bonusLevel = (int)(countdown - elapsed);

                if (currentState == GameState.STATE_NAN) {
                    statusBar.setState(0);
                }

                if (numberDisplay.isVisible()) {
                    numberDisplay.setValue(remaining);

                    // The labels refresh only while the session status, which holds the code field
                    // of the last response, is non-zero.
                    if (session.getStatus() != 0) {
                        refreshLabels(session.getBetCount(), 2);
                    }
                }

                lastElapsed = elapsed;
            }
        }
    }

    /**
     * Branches on the response action, which applyResult also stores as betCount. Countdowns come
     * from session.getPlayerCount, which holds the response countTime. Actions other than 1, 3, 4,
     * 5 and 6 change nothing except the winners bar.
     */
    public void handleStateEvent(MiniTaixiuResponse response) {
        switch (response.getAction())
        {
            // Action 1 starts a round: everything is reset, and betting runs for countTime
            // seconds. A countTime of 0 leaves the state unchanged and shows status 3 instead.
            case 1:
                resetRound();
                statusBar.setState(1);
                resultBanner.setVisible(false);
                resultBanner.setRolling(false);
                pendingStart = true;
                countdown = session.getPlayerCount();
                if (countdown != 0)
                {
                    currentState = GameState.STATE_DATCUA;
                }
                else
                {

                    clearBetState();
                    statusBar.setState(3);


                }

                firstRound = true;
                break;
            case 3:
                // Action 3 is ignored while betLocked is set.
                if (!betLocked)
                {

                    clearBetState();
                    taiBetButton.setActive(false);
                    xiuBetButton.setActive(false);

                    // When resultCode is -1 for the current player, both controls are re-enabled
                    // with the prompt text and zero counts.
                    if (session.getResultCode() == -1 && session.getStartTime() == pl86.dovo.game.common.GameState.currentLevel.id)
                    {

                        taiBet.setPulsing(false);
                        xiuBet.setPulsing(false);
                        taiBet.setTouchable(Touchable.enabled);
                        xiuBet.setTouchable(Touchable.enabled);
                        taiBet.setDisplayText(Assets.getText("popup-text17"));
                        xiuBet.setDisplayText(Assets.getText("popup-text17"));
                        setTaiCount(0);
                        setXiuCount(0);
                    }

                    statusBar.setState(1);

                    // Only the first action-3 event after construction or after an action 1
                    // restarts the betting clock.
                    if (firstRound)
                    {
                        firstRound = false;
                        pendingStart = true;
                        countdown = session.getPlayerCount();
                        currentState = GameState.STATE_DATCUA;
                    }
                }

                break;
            // Action 4 locks betting and runs STATE_CANCUA for countTime seconds, shaking the
            // plate if its action flag is set.
            case 4:
                betLocked = true;
                clearBetState();
                taiBetButton.setActive(false);
                xiuBetButton.setActive(false);
                taiBet.setTouchable(Touchable.disabled);
                xiuBet.setTouchable(Touchable.disabled);
                resetBets();
                statusBar.setState(2);
                pendingStart = true;
                countdown = session.getPlayerCount();
                if(plate.isActionTaken())
                {
                    plate.shakePlate();
                }

                currentState = GameState.STATE_CANCUA;
                break;
            // Action 5 disables betting and starts STATE_RETURNMONEY. roundTime is set to
            // countTime here, and the later phases are derived from it.
            case 5:
                if (plate.isActionTaken())
                {
                    plate.shakePlate();
                }

                clearBetState();
                taiBetButton.setActive(false);
                xiuBetButton.setActive(false);
                taiBet.setTouchable(Touchable.disabled);
                xiuBet.setTouchable(Touchable.disabled);
                resetBets();
                statusBar.setState(2);

                // When the current player has a non-zero own bet and a non-zero returnMoney, the
                // return is shown as a floating score and the chosen side's count drops by it, so
                // a bet of 100 with a return of 30 shows 70. The balance is then replaced by
                // realMoney.
                if (session.getStartTime() == pl86.dovo.game.common.GameState.currentLevel.id && session.getTotalWin() != 0L && session.getJackpot() != 0)
                {
                    showFloatingScore(stage, session.getJackpot(), (int) getInstance().getX() + 800, (int) getInstance().getY() + 700, 0, 50, 5, session.getResultCode());

                    if (session.getResultCode() == 1) {
                        setTaiCount(session.getTotalWin() - session.getJackpot());
                    } else if (session.getResultCode() == 0) {
                        setXiuCount(session.getTotalWin() - session.getJackpot());
                    }

                    pl86.dovo.game.common.GameState.currentLevel.balance = session.getDeadline();
                    BalancePanel.refreshBalance();
                }

                pendingStart = true;
                roundTime = session.getPlayerCount();
                countdown = roundTime;
                currentState = GameState.STATE_RETURNMONEY;
                break;
            // Action 6 reveals the dice. If the plate's action flag is set, the plate is squeezed
            // for half of countTime; otherwise the dice phase runs for a quarter of countTime.
            case 6:
                plate.toFront();
                if(pl86.dovo.game.common.GameState.allowChat.equals("1")){
                    chatPanel.toFront();
                }

                getBoardPanel().toFront();
                pendingStart = true;
                roundTime = session.getPlayerCount();
                if (plate.isActionTaken())
                {
                    plate.setPlateInteractive(true);

                    if (plate.isActionTaken())
                    {
                        plate.resetPlate();
                    }

                    // The dice string is split into at most four parts: the first three are die
                    // faces and the remainder is the label text, so "4#1#6#x" shows faces 4, 1 and
                    // 6 and the label "x". It needs three # separators and numeric faces. The
                    // label starts transparent, and showResult fades it in.
                    String[] diceParts = session.getMessage().split("#", 4);
                    chatMessageLabel.setText(diceParts[3]);
                    chatMessageLabel.getColor().a = 0.0F;
                    chipLeft.hideAll();
                    chipLeft.showFace(Integer.parseInt(diceParts[0]));
                    chipCenter.hideAll();
                    chipCenter.showFace(Integer.parseInt(diceParts[1]));
                    chipRight.hideAll();
                    chipRight.showFace(Integer.parseInt(diceParts[2]));
                    countdown = roundTime / 2;
                    currentState = GameState.STATE_NAN;
                }
                else
                {
                    clearBetState();
                    countdown = roundTime / 4;
                    currentState = GameState.STATE_DOXUCXAC;
                }
                break;
        }

        // This runs after every action, including ones the switch does not handle.
        showWinners(response.getHonorList());
    }



    /**
     * A null list leaves the marquee as it is, and an empty list clears it. Each winner adds a
     * long run of spaces, colour markup, the name, the grouped amount and the lower-cased tip
     * text, all joined into one string.
     */
    public void showWinners(Vector<HonorTaixiuEntry> winners) {
        if(winners != null)
        {
            String temp = "";

            for (HonorTaixiuEntry winner: winners)
            {

                temp+= "                                     [#ffffffff]Chúc mừng đại gia [#ffd801ff]" + winner.getUsername() +
                        "[#ffffffff] vừa thắng lớn [#ffd801ff]" + FormatUtil.formatGrouped(winner.getMoney())
                        + " " + pl86.dovo.game.common.GameState.tipText.toLowerCase();
            }




            announcementBar.updateText(temp);
        }
    }



    /**
     * The previous popup is removed before a new one is added to the stage and slid in.
     * updateTaiBets, updateXiuBets and updateChat forward their data to it.
     */
    void showAnnouncement(int type) {
        if(headerButtons != null)
        {
            headerButtons.remove();
        }


        headerButtons = new MainPopup(type);
        stage.addActor(headerButtons);
        headerButtons.slideIn();
    }


    /**
     * Redraws the last revealed dice from the session message. Action 13 and messages of 10 or
     * more characters are skipped, and a parse or null failure is caught and printed instead of
     * propagating.
     */
    public void restoreState() {
        try
        {
            if(session != null )
            {
                // A message such as "4#1#6#x" has 7 characters and passes the length test.
                if(session .getBetCount() != 13 && session.getMessage().length() < 10)
                {
                    String[] diceParts = session.getMessage().split("#", 4);
                    chatMessageLabel.setText(diceParts[3]);
                    chipLeft.hideAll();
                    chipLeft.showFace(Integer.parseInt(diceParts[0]));
                    chipCenter.hideAll();
                    chipCenter.showFace(Integer.parseInt(diceParts[1]));
                    chipRight.hideAll();
                    chipRight.showFace(Integer.parseInt(diceParts[2]));
                    showResult();
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Reveals the finished round. It disables betting, shows the waiting image and the dice text,
     * lights the winning side, and credits any win for the current player.
     */
    public void showResult() {

        if(SoicauDialog.getInstance().isVisible())
        {
            // Sends request type 13 with fixed arguments, but only while SoicauDialog is visible.
            BaseGame.connection.send(
                    PacketFactory.buildTaiXiuRequest(13,
                            0,
                            0L,
                            1,
                            0L,
                            0)
            );
        }



        chatMessageLabel.addAction(Actions.alpha(1.0F, 0.2F));
        chovanmoiImage.setVisible(true);


        // The scale and running actions of both glow buttons are reset before one of them is lit.
        taiBetButton.setScale(1f);
        xiuBetButton.setScale(1f);

        taiBetButton.clearActions();
        xiuBetButton.clearActions();

        // The controls are disabled before resetBets, so both show "- - -".
        taiBet.setTouchable(Touchable.disabled);
        xiuBet.setTouchable(Touchable.disabled);
        resultBanner.setVisible(false);
        resultBanner.setRolling(false);
        resetBets();

        // roundNo holds the response result. A value of 1 lights the Tai button and shows
        // xiuHighlight, 0 lights Xiu and shows taiHighlight, and the side panel gets the same
        // code; any other value changes neither.
        if (session.getRoundNo() == sideTai) {
            taiBetButton.setActive(true);
            taiHighlight.setVisible(false);
            xiuHighlight.setVisible(true);
            GameScreen.sidePanel.showResultText(1);
        } else if (session.getRoundNo() == sideXiu) {
            xiuBetButton.setActive(true);
            taiHighlight.setVisible(true);
            xiuHighlight.setVisible(false);
            GameScreen.sidePanel.showResultText(0);
        }

        // A current player with a non-zero own bet and non-zero winMoney sees the win as a
        // floating score and gets realMoney as the new balance.
        if (session.getStartTime() == pl86.dovo.game.common.GameState.currentLevel.id && session.getTotalWin() != 0 && session.getBalanceChange() != 0)
        {

            showFloatingScore(stage, session.getBalanceChange(), (int) getInstance().getX() + 800, (int) getInstance().getY() + 700, 0, 50, 6, session.getResultCode());

            pl86.dovo.game.common.GameState.currentLevel.balance = session.getDeadline();
            BalancePanel.refreshBalance();
        }
    }

    /**
     * The sign becomes the positive flag, and the widget gets the absolute value, so -500 gives
     * 500 with positive false. The widget is placed 50 to the left of and 30 below the given
     * point. It fades in over 1 s, holds for 0.5 s, then fades out over 1 s while moving by dx, dy
     * over 2 s.
     */
    public void showFloatingScore(Stage stage, long amount, int x, int y, int dx, int dy, int kind, int variant) {
        boolean positive = true;
        if (amount < 0) {
            amount = -amount;
            positive = false;
        }

        pl86.dovo.game.widgets.NumberDisplay score = new pl86.dovo.game.widgets.NumberDisplay(amount, kind, variant, positive, x - 50, y - 30);
        score.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(0.5f), Actions.parallel(Actions.alpha(0f, 1f), Actions.moveBy(dx, dy, 2f, Interpolation.swingIn))));
        stage.addActor(score);
    }


    /**
     * Null or empty text shows nothing. The toast is centred horizontally on the virtual width,
     * for example x 760 for a 400-wide toast on a width of 1920, and it is placed at y yy.
     */
    public void showToast(String text, int xx, int yy, boolean withTitle) {
        if (text == null || text.equals("")) return;

        Toast toast = new Toast(text);
        toast.setOrigin(Align.center);
        float x = GameConfig.virtualWidth / 2.0F - toast.getWidth() / 2;

        toast.setPosition(x, yy);
        // The toast snaps to three quarters of its height, bounces back over 0.2 s, stays for 3 s
        // and then removes itself.
        toast.addAction(Actions.sequence(
                Actions.sizeTo(toast.getWidth(), toast.getHeight() * 0.75F),
                Actions.sizeTo(toast.getWidth(), toast.getHeight(), 0.2F, Interpolation.bounceOut),
                Actions.delay(3.0F),
                Actions.removeActor()
        ));

        stage.addActor(toast);
    }

    /**
     * Sends request type 16 with the match number of the history entry at the given index, or 0
     * when no entry matches.
     */
    public void requestHistory(int sessionId) {
        BaseGame.connection.send(
                PacketFactory.buildTaiXiuRequest(16,
                        0,
                        0L,
                        1,
                        computeLatestBet(sessionId, getBoardPanel().getEntries()),
                        0)
        );
    }

    /**
     * Scans all entries and keeps the match number of the entry whose indexOf equals sessionId.
     * indexOf returns the first equal entry, so an entry equal to an earlier one never matches its
     * own position. With match numbers 100, 101 and 102 and sessionId 2, the result is 102; a
     * negative or too large index gives 0.
     */
    public long computeLatestBet(int sessionId, Vector<HistoryEntry> entries) {
        long latestBet = 0L;


        for (HistoryEntry entry: entries)
        {
                latestBet = entries.indexOf(entry) == sessionId ? entry.matchNum : latestBet;
        }
        return latestBet;
    }

    /**
     * Only an actor identical to one of the three dialog singletons is handled; any other actor is
     * ignored. Showing a dialog slides it to the origin over 0.3 s with swingOut, and hiding it
     * calls the dialog's own close or hide.
     */
    public void toggleDialog(boolean visible, Actor targetDialog) {

        Interpolation.SwingOut dialogTransitionInterpolation = Interpolation.swingOut;
        if (targetDialog == SessionHistoryPopup.getInstance()) {
            if (visible) {
                SessionHistoryPopup.getInstance().addAction(Actions.moveTo(0f, 0f, 0.3f, dialogTransitionInterpolation));
                SessionHistoryPopup.getInstance().toFront();
            } else {
                SessionHistoryPopup.close();
            }

        }

        if (targetDialog == HistoryPopup.getInstance()) {
            if (visible) {
                HistoryPopup.getInstance().addAction(Actions.moveTo(0f, 0f, 0.3f, dialogTransitionInterpolation));
                HistoryPopup.getInstance().toFront();
            } else {
                HistoryPopup.close();
            }

        }



        if (targetDialog == SoicauDialog.getInstance()) {

            if (visible) {
                // The Soicau dialog is added to the stage on each call and starts one screen width
                // to the left. It slides in while this panel slides 1920 to the right, so the two
                // move together.
                stage.addActor(SoicauDialog.getInstance());
                SoicauDialog.getInstance().setPosition(-1920, SoicauDialog.offsetY);
                SoicauDialog.getInstance().addAction(Actions.moveTo(0f, SoicauDialog.offsetY, 0.3f, dialogTransitionInterpolation));
                TaiXiuPanel.getInstance().addAction(Actions.moveTo(TaiXiuPanel.getInstance().getX() + 1920, TaiXiuPanel.getInstance().getY(), 0.3f, dialogTransitionInterpolation));
                SoicauDialog.getInstance().setVisible(true);
                SoicauDialog.getInstance().toFront();
            } else {
                SoicauDialog.hide();
            }

        }

    }

    /**
     * The list reaches the popup only when the popup exists and tab 3 is selected; otherwise it is
     * dropped.
     */
    public void updateTaiBets(Vector<MinigamePlayer> players) {
        if(headerButtons != null )
        {
            if(MainPopup.selectedTab == 3)
            {
                headerButtons.getSectionThree().showEntries(players);
            }
        }

    }

    /**
     * The list is forwarded only when the popup exists and tab 1 is selected.
     */
    public void updateXiuBets(Vector<MinigamePlayer> players) {
        if(headerButtons != null )
        {
            if(MainPopup.selectedTab == 1)
            {
                headerButtons.getListPopup().setItems(players);
            }
        }
    }


    /**
     * Forwards the JSON directly to the history popup singleton.
     */
    public void setChatMessage(JsonObject message) {
        HistoryPopup.getInstance().showModel(message);
    }

    /**
     * The first call adds the session popup to the stage, marks it as opened and slides it in.
     * Every call then selects roundIndex among the board entries and applies the response.
     */
    public void setSession(SessionHistoryResponse sessionHistoryResponse) {
        if (!SessionHistoryPopup.opened) {
            stage.addActor(SessionHistoryPopup.getInstance());
            SessionHistoryPopup.opened = true;
            toggleDialog(true, SessionHistoryPopup.getInstance());
        }

        SessionHistoryPopup.getInstance().selectRound(roundIndex, getBoardPanel().getEntries());
        SessionHistoryPopup.getInstance().applyResult(sessionHistoryResponse);
    }



    public Label getTaiTotalLabel() {
        return taiTotalLabel;
    }

    public Label getXiuTotalLabel() {
        return xiuTotalLabel;
    }

    public Label getTaiCountLabel() {
        return taiCountLabel;
    }

    public Label getXiuCountLabel() {
        return xiuCountLabel;
    }

    public long getTaiTotal() {
        return taiTotal;
    }

    /**
     * Each setter stores the value and rewrites its label with grouped formatting, so a label and
     * its field stay in step as long as the setters are used.
     */
    public void setTaiTotal(long taiTotal) {
        this.taiTotal = taiTotal;
        getTaiTotalLabel().setText(FormatUtil.formatGrouped(getTaiTotal()));
    }

    public long getXiuTotal() {
        return xiuTotal;
    }

    public void setXiuTotal(long xiuTotal) {
        this.xiuTotal = xiuTotal;
        getXiuTotalLabel().setText(FormatUtil.formatGrouped(getXiuTotal()));
    }

    public long getTaiCount() {
        return taiCount;
    }

    public void setTaiCount(long taiCount) {
        this.taiCount = taiCount;
        getTaiCountLabel().setText(FormatUtil.formatGrouped(getTaiCount()));
    }

    public long getXiuCount() {
        return xiuCount;
    }

    public void setXiuCount(long xiuCount) {
        this.xiuCount = xiuCount;
        getXiuCountLabel().setText(FormatUtil.formatGrouped(getXiuCount()));
    }

    /**
     * The panel removes itself through a queued action on its next act, and instance is cleared at
     * once. That act therefore skips the phase logic, and the next getInstance builds a fresh
     * panel. The static currentState and countdown are not reset.
     */
    public static void destroy() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

    public ResultPanel getBoardPanel() {
        return boardPanel;
    }

    public Image getBlackBg() {
        return blackBg;
    }

    public Image getMiniBg() {
        return miniBg;
    }

    public DiceEffectGroup getHistoryPanel() {
        return historyPanel;
    }

    public void setScreen(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * The text is forwarded only when the popup exists and tab 2 is selected.
     */
    public void updateChat(String s) {
        if(headerButtons != null)
        {
            if(MainPopup.selectedTab  == 2)
            {
                headerButtons.getSectionTwo().setDescription(s);
            }
        }

    }

    /**
     * Acts only on codes other than 11000. It re-enables the bet controls based on selectedSide:
     * if an own bet is already placed, only the chosen side is enabled, otherwise both are, and
     * the chosen side's amount is zeroed. With no side selected, the controls are left alone.
     * Listed codes show a fixed localized toast, 11034 shows the server message, and any other
     * code shows none.
     */
    public void showToastForCode(MiniTaixiuResponse result) {
        if(result.getResponseCode() != 11000)
        {
            if (selectedSide == sideTai)
            {
                if (session.getTotalWin() != 0L) {
                    taiBet.setTouchable(Touchable.enabled);
                    xiuBet.setTouchable(Touchable.disabled);
                } else {
                    taiBet.setTouchable(Touchable.enabled);
                    xiuBet.setTouchable(Touchable.enabled);
                }
                taiBet.setAmount(0);
            } else if (selectedSide == sideXiu) {

                if(session.getTotalWin() != 0L)
                {
                    xiuBet.setTouchable(Touchable.enabled);
                    taiBet.setTouchable(Touchable.disabled);
                }

                else
                {
                    taiBet.setTouchable(Touchable.enabled);
                    xiuBet.setTouchable(Touchable.enabled);
                }


                xiuBet.setAmount(0);
            }
            switch (result.getResponseCode())
            {
                case 11001:
                    showToast(Assets.getText("phoenix-toast13"), 100, 962 - 192, true);
                    break;
                case 11002:
                showToast(Assets.getText("phoenix-toast14"), 100, 962 - 192, true);
                break;
                case 11030:
                    showToast(Assets.getText("phoenix-toast15"), 100, 962 - 192, true);
                    break;
                case 11031:
                    showToast(Assets.getText("phoenix-toast16"), 100, 962 - 192, true);
                    break;
                case 11032:
                    showToast(Assets.getText("phoenix-toast17"), 100, 962 - 192, true);
                    break;
                case 11033:
                    showToast(Assets.getText("phoenix-toast18"), 100, 962 - 192, true);
                    break;
                case 11034:
                    showToast(result.getMessage(), 100, 962 - 192, true);
                    break;
                case 11999:
                    showToast(Assets.getText("phoenix-toast19"), 100, 962 - 192, true);
                    break;
            }
        }
    }

    /**
     * Acts only on code 11000. A resultCode of 0 commits the player to Xiu, and 1 commits the
     * player to Tai. The other side is disabled and shows "- - -" in its control and count label.
     * The chosen side stays enabled with display "0", its count shows the player's own bet, and
     * only that side pulses.
     */
    public void handleBetEvent(MiniTaixiuResponse response) {
        if (response.getResponseCode() == 11000)
        {
            if (session.getResultCode() == 0)
            {
                selectedSide = 0;
                taiBet.setTouchable(Touchable.disabled);
                taiBet.setDisplayText("- - -");
                taiCountLabel.setText("- - -");
                xiuBet.setTouchable(Touchable.enabled);
                xiuBet.setDisplayText("0");
                setXiuCount(session.getTotalWin());
                // clearActions stops any running action on the control before pulsing starts.
                xiuBet.clearActions();
                xiuBet.setPulsing(true);
                taiBet.setPulsing(false);
            }
            else if (session.getResultCode() == 1)
            {
                selectedSide = 1;
                xiuBet.setDisplayText("- - -");
                xiuBet.setTouchable(Touchable.disabled);
                xiuCountLabel.setText("- - -");
                taiBet.setTouchable(Touchable.enabled);
                taiBet.setDisplayText("0");
                setTaiCount(session.getTotalWin());
                taiBet.clearActions();
                taiBet.setPulsing(true);
                xiuBet.setPulsing(false);
            }
        }
    }
}
