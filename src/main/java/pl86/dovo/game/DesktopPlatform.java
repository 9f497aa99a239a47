package pl86.dovo.game;

/**
 * A stand-in for the phone on the desktop: there is no SMS, dialer, runtime permission or
 * analytics here, so each request is only logged.
 */
public class DesktopPlatform implements PlatformBridge {
    private static void log(String text) {
        System.out.println("DesktopPlatform: " + text);
    }

    @Override
    public void sendSms(String subject, String bodyText) {
        log("send SMS to " + subject + ": " + bodyText);
    }

    @Override
    public void requestStoragePermission() {
        log("storage permission requested");
    }

    @Override
    public void showMessage(String title, String body) {
        log("message " + title + ": " + body);
    }

    @Override
    public void dialPhone(String phoneNumber) {
        log("dial " + phoneNumber);
    }

    @Override
    public void logPurchase(long cost, String currency) {
        log("purchase " + cost + " " + currency);
    }
}
