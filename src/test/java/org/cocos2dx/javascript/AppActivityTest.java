/*
 * Robolectric tests that start AppActivity, call its static bridge methods and check the effects
 * through Android shadows: started intents, the clipboard, views, registered receivers, and
 * messages logged under fixed tags. The tags belong to SDKWrapper, the Adjust and Facebook
 * classes, and Cocos2dxJavascriptJavaBridge, whose messages are the strings handed to the engine.
 * Many effects are posted to the main looper, so logs() idles it before reading. Robolectric
 * resets ShadowLog for each test, which lets js() be compared against exact lists.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.longhom2.dequocj3d.R;

import org.cocos2dx.javascript.generalviews.SuspendBtnGoHomeView;
import org.cocos2dx.javascript.network.NetworkMonitor;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * One intent serves both to look up receivers registered for connectivity changes and to send
     * that broadcast.
     */
    private static final Intent CONNECTIVITY = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

    // Started as Android starts it, as the task root.
    private static AppActivity start() {
        // setup() runs create, start, post-create and resume and makes the window visible, so the
        // views exist when a test looks them up.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static List<String> logs(String tag) {
        // Idling first runs work posted to the main thread, such as UI calls and the ad-id
        // callback posted by com.adjust.sdk.e, so their logs are included.
        idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    // What reached the engine's evalString.
    private static List<String> js() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FrameLayout rootLayout(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is the root FrameLayout; the start test expects the GL
        // view as that root's first child.
        return (FrameLayout) content.getChildAt(0);
    }

    private static SuspendBtnGoHomeView goHomeView(Activity activity) {
        FrameLayout root = rootLayout(activity);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof SuspendBtnGoHomeView) {
                return (SuspendBtnGoHomeView) root.getChildAt(i);
            }
        }
        return null;
    }

    private static Object field(Object object, Class<?> type, String name) throws Exception {
        // getDeclaredField looks only at the given class, not its superclasses, so callers pass
        // the declaring class, such as GLSurfaceView for mEGLConfigChooser.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    private static void setNetwork(Context context, int type, int subType) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type clears the active network, which AppActivity reports as no network. Any
        // other type installs an available, connected NetworkInfo with the given subtype.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED));
    }

    // Start
    @Test
    public void startAsTaskRootBuildsTheGameViewAndStartsTheSdks() throws Exception {
        // Cleared first because a static value left by an earlier test would let the ad-id
        // assertion pass without this start fetching one.
        AppActivity.myGoogleAdId = "";
        AppActivity activity = start();

        FrameLayout root = rootLayout(activity);
        Cocos2dxGLSurfaceView gl = (Cocos2dxGLSurfaceView) root.getChildAt(0);
        // The chooser is a private GLSurfaceView field, so its sizes are read reflectively from
        // the chooser's own runtime class.
        Object chooser = field(gl, android.opengl.GLSurfaceView.class, "mEGLConfigChooser");
        List<Object> sizes = new ArrayList<>();
        for (String name : new String[]{"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"}) {
            sizes.add(field(chooser, chooser.getClass(), name));
        }
        // Red 5, green 6, blue 5, no alpha, a 16-bit depth buffer and an 8-bit stencil.
        assertEquals(Arrays.asList(5, 6, 5, 0, 16, 8), sizes);
        assertEquals(View.GONE, goHomeView(activity).getVisibility());
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(CONNECTIVITY)
                .contains(NetworkMonitor.getInstance()));
        assertTrue(logs(com.adjust.sdk.e.TAG).contains("start " + activity.getString(R.string.adjustappid) + " production"));
        assertFalse(logs(com.facebook.m.TAG).isEmpty());
        // The ad id arrives through a posted callback; the logs() calls above already idled the
        // looper, so the id is set by now.
        assertFalse(AppActivity.getGoogleAdIdSyn().isEmpty());
    }

    @Test
    public void startAsNotTaskRootSkipsEverything() {
        AppActivity.myGoogleAdId = "";
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // Must be set on the shadow before setup() so that onCreate already sees the activity as
        // not the task root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        AppActivity activity = controller.setup().get();

        // The root keeps a single child, unlike a full start, which adds the GL view and the
        // go-home view.
        assertEquals(1, rootLayout(activity).getChildCount());
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(CONNECTIVITY));
        assertTrue(logs(com.adjust.sdk.e.TAG).stream().noneMatch(m -> m.startsWith("start")));
        assertTrue(logs(com.facebook.m.TAG).isEmpty());
        assertEquals("", AppActivity.getGoogleAdIdSyn());
        controller.pause().stop().destroy();
        // Teardown is skipped too: destroying this activity never reaches SDKWrapper.onDestroy.
        assertFalse(logs(SDKWrapper.TAG).contains("onDestroy"));
    }

    // Lifecycle
    @Test
    public void lifecycleReachesSdkWrapperAndAdjust() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        // Stopping and starting again is what produces the onRestart hook.
        controller.pause().stop().restart().start().resume();
        controller.saveInstanceState(new Bundle()).restoreInstanceState(new Bundle()).newIntent(new Intent());
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_OK, null);
        activity.onBackPressed();
        controller.pause().stop().destroy();

        List<String> calls = logs(SDKWrapper.TAG);
        for (String call : new String[]{"init", "setGLSurfaceView", "onStart", "onResume", "onPause",
                "onStop", "onRestart", "onSaveInstanceState", "onRestoreInstanceState", "onNewIntent",
                "onConfigurationChanged", "onActivityResult", "onBackPressed", "onDestroy"}) {
            assertTrue(call, calls.contains(call));
        }
        // Entry 0 is the start line from setup(). After it come setup's resume, the pause and
        // resume of the stop-restart cycle, and the final pause, so indexes 1 to 4 read resume,
        // pause, resume, pause.
        assertEquals(Arrays.asList("resume", "pause", "resume", "pause"),
                logs(com.adjust.sdk.e.TAG).subList(1, 5));
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(CONNECTIVITY));
    }

    // Floating go-home button
    @Test
    public void goHomeButtonShowsHidesAndSendsExitOnTap() {
        AppActivity activity = start();
        SuspendBtnGoHomeView view = goHomeView(activity);
        Button button = (Button) view.getChildAt(0);
        FrameLayout root = rootLayout(activity);
        // A plain view on top forces the show call to bring the go-home view to the front, which
        // the last-child assertion checks.
        root.addView(new View(activity));
        // An offset from a drag, which showing the view must reset to zero.
        button.setTranslationX(40);

        AppActivity.showSuspendView();
        idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0f, button.getTranslationX(), 0f);
        assertEquals(view, root.getChildAt(root.getChildCount() - 1));

        AppActivity.hideSuspendView();
        idle();
        assertEquals(View.GONE, view.getVisibility());

        // A WebView inside a nested container leaves the button hidden; only a WebView added
        // straight to the root shows it.
        FrameLayout nested = new FrameLayout(activity);
        root.addView(nested);
        nested.addView(new WebView(activity));
        idle();
        assertEquals(View.GONE, view.getVisibility());
        root.addView(new WebView(activity));
        idle();
        assertEquals(View.VISIBLE, view.getVisibility());

        long now = SystemClock.uptimeMillis();
        // Down and up at the same point never pass the slop, so the Button clicks and the exit
        // call reaches the engine.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(Arrays.asList("onExitGameHtml()"), js());
    }

    @Test
    public void draggingTheGoHomeButtonMovesItWithoutATap() {
        AppActivity activity = start();
        AppActivity.showSuspendView();
        Button button = (Button) goHomeView(activity).getChildAt(0);

        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // From (1,1) to (201,101) is about 224 pixels, well past the touch slop, so the whole 200
        // by 100 offset is applied at once and the up is swallowed.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 201, 101, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 201, 101, 0));
        assertEquals(200f, button.getTranslationX(), 0f);
        assertEquals(100f, button.getTranslationY(), 0f);
        assertTrue(js().isEmpty());
    }

    // Orientation
    @Test
    public void orientationFollowsTheCodeAndIgnoresRepeats() {
        AppActivity activity = start();
        // Code 3 asks for unspecified, 1 for sensor landscape and 2 for portrait.
        AppActivity.changedOrientation(3);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        AppActivity.changedOrientation(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        AppActivity.changedOrientation(2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // After the orientation is changed directly, sending 2 again changes nothing. A repeat is
        // therefore judged by the last code received, not by the activity's current orientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        AppActivity.changedOrientation(2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    // Clipboard
    @Test
    public void clipboardRoundTripEscapesTheText() {
        AppActivity activity = start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Quote, backslash, newline and carriage return are the characters that must be escaped
        // inside a JS string.
        assertTrue(AppActivity.copyToClipboard("a\"b\\c\nd\re"));
        assertEquals("a\"b\\c\nd\re", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(AppActivity.getClipBoardContent());
        // The text goes to JS as a double-quoted literal with each of those characters
        // backslash-escaped, while the clipboard holds it unchanged.
        assertEquals(Arrays.asList("onCallbackGetClipboard(\"a\\\"b\\\\c\\nd\\re\")"), js());
    }

    @Test
    public void clipboardWithoutTextSendsNothing() {
        AppActivity activity = start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Neither an empty clipboard nor a clip holding only a URI sends anything to JS.
        clipboard.clearPrimaryClip();
        AppActivity.getClipBoardContent();
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("content://game/1")));
        AppActivity.getClipBoardContent();
        assertTrue(js().isEmpty());
    }

    // Network
    @Test
    public void networkTypeCodesAndBroadcast() {
        AppActivity activity = start();
        setNetwork(activity, -1, 0);
        // The codes are 0 for no network, 1 for any mobile generation, 2 for Wi-Fi and -1
        // otherwise. The subtypes below cover 2G, 3G, 4G and 5G.
        assertEquals(0, AppActivity.getNetworkType());
        int[] mobile = {TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_NR};
        for (int subType : mobile) {
            setNetwork(activity, ConnectivityManager.TYPE_MOBILE, subType);
            assertEquals(1, AppActivity.getNetworkType());
        }
        setNetwork(activity, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UNKNOWN);
        assertEquals(-1, AppActivity.getNetworkType());
        // A transport that is neither Wi-Fi nor mobile also gives -1.
        setNetwork(activity, ConnectivityManager.TYPE_ETHERNET, 0);
        assertEquals(-1, AppActivity.getNetworkType());
        setNetwork(activity, ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(2, AppActivity.getNetworkType());

        // js() idles the main looper, which delivers the broadcast. The listener then sends the
        // current code: 2, for the Wi-Fi network set just above.
        activity.sendBroadcast(CONNECTIVITY);
        assertEquals(Arrays.asList("onNetworkChanged(2)"), js());
    }

    @Test
    public void ipAddressIsTheWifiAddressOrEmpty() throws Exception {
        AppActivity activity = start();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, 0, 2, 17}));
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        setNetwork(activity, ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("192.0.2.17", AppActivity.getIPAddress());
        // With no active network the result is empty even though the WifiInfo still holds an
        // address, so connectivity is checked first.
        setNetwork(activity, -1, 0);
        assertEquals("", AppActivity.getIPAddress());
    }

    // Device facts
    @Test
    @Config(qualifiers = "fr-w400dp-h600dp-xhdpi")
    public void deviceFactsAreTheDevicesValues() {
        // The qualifiers give a French locale and a 400 by 600 dp screen at xhdpi, twice the base
        // density, hence 800 by 1200 pixels below.
        AppActivity activity = start();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1 GiB free come back in kilobytes: 4 × 2^30 / 1024 = 4194304 and 2^30 /
        // 1024 = 1048576.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setImei(0, "862222222222222");
        shadowOf(telephony).setImei(1, "861111111111111");
        // A device answers the System table's android_id from the Secure one; Robolectric keeps it apart.
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals("4194304", AppActivity.getTotalMem());
        assertEquals("1048576", AppActivity.getAvailMem());
        // The French locale set by the qualifiers comes back in upper case.
        assertEquals("FR", AppActivity.getLanguage());
        // With both slots set, the second slot's IMEI is returned; once that slot gives null, the
        // first slot's IMEI is used instead.
        assertEquals("861111111111111", AppActivity.getIMEI());
        assertEquals(800, AppActivity.getScreenWidth());
        assertEquals(1200, AppActivity.getScreenHeigth());
        assertEquals(activity.getPackageName(), AppActivity.getAppPackageName());
        assertEquals("a1b2c3", AppActivity.getAndroidId());
        assertEquals(activity.getExternalCacheDir().getAbsolutePath(), AppActivity.getExternalDirectory());
        // A single-SIM device answers null for the second slot.
        shadowOf(telephony).setImei(1, null);
        assertEquals("862222222222222", AppActivity.getIMEI());
    }

    // Files
    @Test
    public void filesAreWrittenDeletedAndRead() throws Exception {
        AppActivity activity = start();
        File dir = activity.getCacheDir();
        File image = new File(dir, "shot.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 bitmap is compressed to PNG, then encoded with NO_WRAP so the base64 text has
        // no line breaks.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

        AppActivity.saveBase64ToBitmap(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), image.getPath());
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(image)) {
            in.read(head);
        }
        // These are 0xFF 0xD8 as signed bytes, the JPEG start marker, so the PNG input is saved
        // re-encoded as JPEG.
        assertEquals("[-1, -40]", Arrays.toString(head));
        // Invalid base64 leaves no file behind, not even the one written just before.
        AppActivity.saveBase64ToBitmap("not base64!", image.getPath());
        assertFalse(image.exists());

        assertTrue(image.createNewFile());
        assertTrue(AppActivity.deleteFile2(image.getPath()));
        // A directory is not deleted, and the call reports false.
        assertFalse(AppActivity.deleteFile2(dir.getPath()));
        assertTrue(dir.exists());
        // The image was just deleted, so saving a nonexistent file to the gallery returns false.
        assertFalse(AppActivity.saveToSystemGallery(image.getPath()));

        // The whole asset is returned, trailing newline included; an asset that does not exist
        // gives an empty string.
        assertEquals("level 1\n", AppActivity.getAssetsFileContent("levels.txt"));
        assertEquals("", AppActivity.getAssetsFileContent("missing.txt"));
    }

    // Links, shares, install
    @Test
    public void linksSharesAndInstallStartTheirIntents() {
        AppActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);

        AppActivity.openLink("https://example.com/news");
        Intent link = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/news", link.getDataString());

        AppActivity.openTelegram("gamebot");
        assertEquals("http://www.telegram.me/gamebot", shadow.getNextStartedActivity().getDataString());
        for (String app : new String[]{"org.thunderdog.challegram", "org.telegram.messenger"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(activity.getPackageManager()).installPackage(info);
            AppActivity.openTelegram("gamebot");
            assertEquals("tg://resolve?domain=gamebot", shadow.getNextStartedActivity().getDataString());
        }

        AppActivity.SystemShareText("join me");
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("join me", text.getStringExtra(Intent.EXTRA_TEXT));

        // Sharing a file that does not exist starts no activity, since the next started intent
        // checked is the install. It sends SystemShare_OnShare(1); to JS.
        AppActivity.SystemShareImage(new File(activity.getCacheDir(), "none.png").getPath());
        assertEquals(Arrays.asList("SystemShare_OnShare(1);"), js());

        AppActivity.installApk("/sdcard/update.apk");
        Intent install = shadow.getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("file:///sdcard/update.apk", install.getDataString());
        // Starting the install also kills the app's own process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    // Adjust
    @Test
    public void adjustGetsEventsAndGivesIds() {
        start();
        AppActivity.logAdjustEvent("level_up");
        assertTrue(logs(com.adjust.sdk.e.TAG).contains("event level_up"));
        // The Adjust id is the one com.adjust.sdk.e made when start() ran.
        assertEquals(com.adjust.sdk.e.a(), AppActivity.getAdjustAdId());
        assertFalse(AppActivity.getAdjustAdId().isEmpty());
        List<String> googleAdId = new ArrayList<>();
        // com.adjust.sdk.e makes the Google ad id once and posts it, so a second request gives the
        // id AppActivity stored during start. idle() delivers it before the comparison.
        com.adjust.sdk.e.c(null, googleAdId::add);
        idle();
        assertEquals(googleAdId, Arrays.asList(AppActivity.getGoogleAdIdSyn()));
    }

    // Facebook login and share
    @Test
    public void facebookLoginReportsSuccessErrorAndCancel() {
        AppActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // Three outcomes in turn: a token with RESULT_OK gives code 0 and the token, an error
        // extra gives 1 and an empty token, and a cancel with no data gives 2.
        Intent[] results = {new Intent().putExtra(com.facebook.login.n.EXTRA_TOKEN, "tok123"),
                new Intent().putExtra(com.facebook.e.EXTRA_ERROR, "denied"), null};
        int[] codes = {Activity.RESULT_OK, Activity.RESULT_OK, Activity.RESULT_CANCELED};
        for (int k = 0; k < codes.length; k++) {
            AppActivity.FacebookLogin();
            ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
            assertEquals(Arrays.asList("public_profile", "email"),
                    login.intent.getStringArrayListExtra(com.facebook.login.n.EXTRA_PERMISSIONS));
            // Feeds the result back to the activity for the login intent just started.
            shadow.receiveResult(login.intent, codes[k], results[k]);
        }
        assertEquals(Arrays.asList("Facebook_OnLogin(0, \"tok123\")", "Facebook_OnLogin(1, \"\")",
                "Facebook_OnLogin(2, \"\")"), js());
    }

    @Test
    public void facebookShareReportsSuccessErrorAndCancel() {
        AppActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // The same three outcomes for sharing: success, error and cancel.
        Intent[] results = {new Intent(), new Intent().putExtra(com.facebook.e.EXTRA_ERROR, "offline"), null};
        int[] codes = {Activity.RESULT_OK, Activity.RESULT_OK, Activity.RESULT_CANCELED};
        for (int k = 0; k < codes.length; k++) {
            AppActivity.FacebookShare(new File(activity.getCacheDir(), "shot.png").getPath());
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, codes[k], results[k]);
        }
        assertEquals(Arrays.asList("Facebook_OnShare(0);", "Facebook_OnShare(1);", "Facebook_OnShare(2);"), js());
        // The share error's message is also shown as a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("offline"));
    }

    // Base64
    @Test
    public void base64RoundTripAndInvalidInput() {
        assertEquals("aGk=", AppActivity.encodeBase64("hi"));
        assertEquals("hi", AppActivity.decodeBase64("aGk="));
        // Input that is not base64 comes back unchanged instead of failing.
        assertEquals("not base64!", AppActivity.decodeBase64("not base64!"));
    }

    // Calling JS
    @Test
    public void javaCallJsReachesTheEngine() {
        start();
        AppActivity.JavaCallJs("game.onReady(1)");
        assertEquals(Arrays.asList("game.onReady(1)"), js());
    }
}
