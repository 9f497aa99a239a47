/*
 * Checks DovoLauncher's phone-side calls under Robolectric: the SMS and dial intents, permission
 * requests and their results, the device id fallback and the purchase event log. Each test calls
 * one method and reads the started intent, the requested permission or the log through the
 * activity's shadow.
 */
package pl86.dovo.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import pl86.dovo.game.common.GameState;

/**
 * The phone side of PlatformBridge, on an activity made without onCreate (Robolectric has no EGL
 * for the game view).
 */
@RunWith(RobolectricTestRunner.class)
public class DovoLauncherTest {
    private DovoLauncher launcher;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        launcher = Robolectric.buildActivity(DovoLauncher.class).get();
        shadow = Shadows.shadowOf(launcher);
        // Gdx.input is a mock so that the calls hiding the on-screen keyboard can be verified.
        Gdx.input = mock(Input.class);
    }

    @Test
    public void smsOpensTheComposerWithNumberAndBody() {
        launcher.sendSms("8085", "NAP demo");
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("vnd.android-dir/mms-sms", intent.getType());
        assertEquals("8085", intent.getStringExtra("address"));
        assertEquals("NAP demo", intent.getStringExtra("sms_body"));
    }

    @Test
    public void dialPrefillsTheFooterNumberWithoutDots() {
        GameState.footerText = "1900.0000";
        // The argument is not used; the number comes from GameState.footerText with its dots
        // removed, so 1900.0000 becomes tel:19000000.
        launcher.dialPhone("ignored");
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:19000000", intent.getData().toString());
    }

    @Test
    public void permissionsAreAskedOnlyWhenNotGranted() {
        launcher.requestStoragePermission();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // With CALL_PHONE already granted, requestPermission asks for nothing, so the last request
        // is still the storage one with code 2.
        shadow.grantPermissions(Manifest.permission.CALL_PHONE);
        launcher.requestPermission(Manifest.permission.CALL_PHONE);
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantedCallPermissionDialsAndDeniedOneDoesNot() {
        GameState.footerText = "1900.1234";
        // Request code 3 carries the call permission result; a denial starts no activity, and a
        // grant dials the footer number, so 1900.1234 becomes tel:19001234.
        launcher.onRequestPermissionsResult(3, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadow.getNextStartedActivity());
        launcher.onRequestPermissionsResult(3, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:19001234", shadow.getNextStartedActivity().getData().toString());
        // Both results, the denial and the grant, hide the on-screen keyboard, hence two calls.
        verify(Gdx.input, org.mockito.Mockito.times(2)).setOnscreenKeyboardVisible(false);
    }

    @Test
    public void deniedPhoneStateKeepsADeviceId() {
        BaseGame.deviceId = "";
        // Request code 0 with empty permission and result arrays must still leave a non-empty
        // device id.
        launcher.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertTrue(BaseGame.deviceId, BaseGame.deviceId.length() > 0);
    }

    @Test
    public void purchaseIsLoggedAsAnAppEvent() {
        launcher.logPurchase(20000, "VND");
        // The event is read from the log under the AndroidGDXFacebook tag, and only the event
        // name, the amount and the currency are checked.
        String logged = ShadowLog.getLogsForTag("AndroidGDXFacebook").get(0).msg;
        assertTrue(logged, logged.contains("fb_mobile_purchase") && logged.contains("20000")
                && logged.contains("VND"));
    }
}
