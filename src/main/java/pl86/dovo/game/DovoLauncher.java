/*
 * Android activity that hosts the game view and implements PlatformBridge, the game's route to
 * SMS, dialing, permission requests and purchase logging. onCreate prints signing-certificate
 * digests, sets up an immersive full-screen window, wraps the libGDX view in a RelativeLayout and
 * records device identity fields into BaseGame. Permissions asked for by requestPermission come
 * back through onRequestPermissionsResult, where request codes 2 and 3 trigger the storage and
 * phone follow-ups in BaseGame.
 */
package pl86.dovo.game;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import de.tomgrill.gdxfacebook.android.AndroidGDXFacebook;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import pl86.dovo.game.common.GameState;

public class DovoLauncher extends AndroidApplication implements PlatformBridge {
	private final DovoLauncher self = this;

	private RelativeLayout layout;
	private View gameView;
	private DovoGame game;
	private View decorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// For each signing certificate, the SHA digest (SHA-1 under the Java alias "SHA") is
			// printed Base64-encoded to standard output after the "KET" prefix; a missing package
			// or algorithm only prints a stack trace and startup continues.
			PackageInfo info = getPackageManager().getPackageInfo("pl86.dovo.game", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				System.out.println("KET: " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		// The decor view's system UI flags give full-screen immersive mode; the sticky flag lets
		// bars swiped in by the user hide again on their own.
		decorView = getWindow().getDecorView();
		// Hide the status bar.
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The game gets this activity as its PlatformBridge before the libGDX view is created from
		// it.
		this.game = new DovoGame(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		this.gameView = initializeForView(game, config);
		this.layout = new RelativeLayout(this);
		this.layout.addView(this.gameView);

		setContentView(this.layout);

		// Runs last, after the view is set, filling BaseGame's device fields.
		collectDeviceId();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The same immersive flags as in onCreate are set again on each resume, since returning to
		// the activity can bring the system bars back.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	@Override
	public void sendSms(String subject, String bodyText) {
		try {
			Intent sendIntent = new Intent(Intent.ACTION_VIEW)
				.putExtra("address", subject).putExtra("sms_body", bodyText);
			// The MIME type targets the messaging app, and subject travels in the "address" extra,
			// so it acts as the recipient rather than a subject line. Any failure, such as no app
			// handling the intent, is printed and ignored.
			sendIntent.setType("vnd.android-dir/mms-sms");
			startActivity(sendIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void showMessage(String title, String message) {
	}

	@Override
	public void requestStoragePermission() {
		try {
			// Runtime permission requests exist only from API 23; below that nothing is asked
			// here.
			if (Build.VERSION.SDK_INT >= 23) {
				requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void requestPermission(String permission) {
		// Request codes are 2 for storage and 3 for phone, matching the cases in
		// onRequestPermissionsResult. An already granted permission skips the request entirely, so
		// no result callback follows; any other permission string is ignored.
		switch (permission) {
			case Manifest.permission.WRITE_EXTERNAL_STORAGE:
				if (ContextCompat.checkSelfPermission(getApplicationContext(),
						permission) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, new String[]{permission}, 2);
				}
				break;
			case Manifest.permission.CALL_PHONE:
				if (ContextCompat.checkSelfPermission(getApplicationContext(),
						permission) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, new String[]{permission}, 3);
				}
				break;
			default:
				break;
		}
	}

	private String collectDeviceId() {
		String deviceId = Settings.Secure.getString(
				getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// When ANDROID_ID is null or empty, a 12-digit string is built: each of twelve Build
		// fields adds its length mod 10 as one digit, so a BRAND of "google" adds "6". The leading
		// "" makes every + a string append instead of integer addition.
		if (deviceId == null || deviceId.equals(""))
			deviceId = "" +
					Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
					Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 +
					Build.HOST.length() % 10 + Build.ID.length() % 10 +
					Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
					Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 +
					Build.TYPE.length() % 10 + Build.USER.length() % 10; // 12 digits
		BaseGame.deviceId = deviceId;

		// sdkLevel holds the API level, and deviceLabel a label such as "MANUFACTURER-MODEL API 28".
		BaseGame.sdkLevel = Build.VERSION.SDK_INT;
		// sdkLevel and deviceLabel are set on every call, whichever source the id came from.
		BaseGame.deviceLabel = Build.MANUFACTURER + "-" + Build.MODEL + " API " + Build.VERSION.SDK_INT;
		return deviceId;
	}

	@Override
	public void dialPhone(String phoneNumber) {
		try {
			// The number is taken from GameState.footerText, not from phoneNumber, with every "."
			// removed, so "12.34" becomes "tel:1234"; ACTION_DIAL only opens the dialer with the
			// number filled in.
			String uri = "tel:" + GameState.footerText.replace(".", "");
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse(uri));
			startActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void logPurchase(long cost, String currency) {
		Bundle paramBundle = new Bundle();
		// The currency is sent in the "fb_content_type" parameter and cost as the value of the
		// "fb_mobile_purchase" event.
		paramBundle.putString("fb_content_type", currency);
		AndroidGDXFacebook.logger.logEvent("fb_mobile_purchase",
				cost, paramBundle);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 0: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// With the phone permission granted, the telephony device id replaces the
					// stored one; otherwise collectDeviceId refills it from ANDROID_ID or the
					// Build-field fallback.
					BaseGame.deviceId = ((TelephonyManager) self.getSystemService(
							Context.TELEPHONY_SERVICE)).getDeviceId();
				} else {
					BaseGame.deviceId = collectDeviceId();
				}
				break;
			}
			case 1: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				}
				break;
			}
			case 2: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					BaseGame.onStorageGranted();
				}
				// The keyboard is hidden whether or not the permission was granted.
				Gdx.input.setOnscreenKeyboardVisible(false);
				break;
			}
			case 3: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					BaseGame.onPhoneGranted();
					// Once phone permission is granted, dialing runs again with
					// GameState.footerText.
					dialPhone(GameState.footerText);
				}
				Gdx.input.setOnscreenKeyboardVisible(false);
				break;
			}
			default:
				break;
		}
	}
}
