package pl86.dovo.game.home;

/**
 * What the lobby's header, bottom menu and game tiles ask of the screen that holds them. The
 * widgets keep only this interface, so they never reach into the screen itself; HomeScreen
 * implements it.
 */
public interface HomeCallbacks {

    /**
     * Avatar panel in the header: opens the account popup on its profile tab.
     */
    void openCarousel();

    /**
     * Transfer icon in the header: opens the wallet on its transfer tab.
     */
    void openTransfers();

    /**
     * Gift box in the header: opens the gift code tab of the account popup.
     */
    void openGiftbox();

    /**
     * Mail icon in the header: opens the mail tab of the account popup.
     */
    void openMail();

    /**
     * Notification icon in the header: opens the reader dialog on the given tab.
     */
    void openNotifications(int type);

    /**
     * Safe button in the header: opens the wallet on its safe tab.
     */
    void openProfile();

    /**
     * Settings icon in the header.
     */
    void exitGame();

    /**
     * Cash-flow icon in the bottom menu: opens the wallet on its cash-flow tab.
     */
    void openRanking();

    /**
     * Rank icon in the bottom menu: shows the top players list.
     */
    void showWelcomeBanner();

    /**
     * Store icon in the bottom menu: opens the card store tab of the account popup.
     */
    void openEvents();

    /**
     * Support icon in the bottom menu: shows the support links.
     */
    void showChatPanel();

    /**
     * OTP app icon in the bottom menu when its label is not a web address: shows the label as a
     * toast with the given position and fade.
     */
    void showSupportPanel(String text, int speed, int toastY, boolean show);

    /**
     * Recharge icon in the bottom menu: opens the wallet on its recharge tab.
     */
    void openMenu();

    /**
     * Agency button in the bottom menu: opens the wallet on its agency tab.
     */
    void openShop();

    /**
     * Egypt tile: leaves the lobby for the Egypt slot.
     */
    void openEgypt();

    /**
     * Three Kingdoms tile: leaves the lobby for the Three Kingdoms slot.
     */
    void openThreeKingdoms();

    /**
     * Thien Long tile: leaves the lobby for the Thien Long slot.
     */
    void openThienlong();

    /**
     * Mini poker tile: opens the mini poker panel over the lobby.
     */
    void openMiniPoker();

    /**
     * Dragon eggs tile: opens the dragon eggs panel over the lobby.
     */
    void openFirstFeature();

    /**
     * Tai xiu tile: opens the tai xiu panel over the lobby.
     */
    void openSecondFeature();

    /**
     * Sailor tile: opens the sailor panel over the lobby.
     */
    void openThirdFeature();
}
