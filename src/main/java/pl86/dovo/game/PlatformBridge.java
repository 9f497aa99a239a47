/*
 * Platform services the game core calls; DovoLauncher implements them on Android.
 */
package pl86.dovo.game;

public interface PlatformBridge {
	void sendSms(String subject, String bodyText);

	void requestStoragePermission();

	void showMessage(String title, String body);

	void dialPhone(String phoneNumber);

	void logPurchase(long cost, String currency);
}
