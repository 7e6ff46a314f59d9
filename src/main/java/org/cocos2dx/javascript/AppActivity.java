/*
 * Hosts the Cocos2d-x game as the app's Android activity and exposes many static methods that the
 * script side calls through the engine's JavaScript bridge; results and events go back by building
 * script strings and evaluating them with JavaCallJs on the GL thread. onCreate stores the
 * activity in the static instance field, which many helpers dereference, so they depend on
 * onCreate having run. View changes are posted through ActivityHandler or runOnUiThread. Lifecycle
 * callbacks are forwarded to SDKWrapper, while the overlay button, network monitor, com.adjust.sdk
 * setup and the com.facebook login callbacks are wired only when the activity is its task's root.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.adjust.sdk.f;
import com.adjust.sdk.g;
import com.adjust.sdk.h;
import com.adjust.sdk.j0;
import com.adjust.sdk.l0;
import com.facebook.e;
import com.facebook.i;
import com.facebook.internal.j;
import com.facebook.login.n;
import com.facebook.login.p;
import com.facebook.m;
import com.facebook.share.c.d;
import com.facebook.share.c.s;
import com.facebook.share.c.t;
import com.longhom2.dequocj3d.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;

import org.cocos2dx.javascript.generalviews.SuspendBtnGoHomeView;
import org.cocos2dx.javascript.network.NetworkMonitor;
import org.cocos2dx.javascript.network.NetworkType;
import org.cocos2dx.javascript.network.UtiNetwork;
import org.cocos2dx.javascript.uti.UtiDevice;
import org.cocos2dx.javascript.uti.UtiLog;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    public static String TAG = "LYLYActivity--------";
    /**
     * Assigned at the top of onCreate, before the task-root check, so even a non-root activity
     * replaces it; the shown code never resets it to null.
     */
    static AppActivity instance = null;

    private SuspendBtnGoHomeView mViewGoBackHome = null;
    /**
     * Last code accepted by changedOrientation; starting at 0 means the first call with 1 or 2 is
     * always applied.
     */
    static int nOrientation = 0;
    public static final String ADJUST_TAG = "ADJUST";
    /**
     * Written asynchronously by the callback registered in startGetGoogleAdId and read without
     * waiting by getGoogleAdIdSyn, so it keeps its initial value until that callback has run.
     */
    public static String myGoogleAdId = "";

    private ActivityHandler mActivityHandler = null;
    /**
     * Values of Message.what that ActivityHandler.handleMessage switches on; a value with no case
     * there is dropped without effect.
     */
    private static final int MessageID_GetClipboardContent = 0;
    private static final int MessageID_showLoadingView = 1;
    private static final int MessageID_hideLoadingView = 2;
    private static final int MessageID_showSuspendView = 3;
    private static final int MessageID_hideSuspendView = 4;
    private static final int MessageID_checkSuspendView = 5;
    /**
     * Created in onCreate and passed both to the login registration and to the share dialog in
     * Facebook_Share; stays null when onCreate returns early, which is why onActivityResult checks
     * it.
     */
    private e mCallbackManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The instance and handler are set before the task-root check so static calls still find a
        // handler on an activity that skips the rest of setup.
        super.onCreate(savedInstanceState);
        instance=this;
        mActivityHandler= new ActivityHandler(this);
        // A non-root activity skips every step below; onDestroy repeats the same test so it only
        // tears down what this path set up.
        if (!isTaskRoot()) {
            return;
        }
// DO OTHER INITIALIZATION BELOW
        SDKWrapper.getInstance().init(this);
        // The overlay fills the frame layout and starts hidden; it becomes visible when a WebView
        // is added to the frame or showSuspendView is called.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.alignWithParent = true;
        mViewGoBackHome = new SuspendBtnGoHomeView(this);
        mViewGoBackHome.setOnGoHomeClickListener(mGoHomeListener);
        mViewGoBackHome.setVisibility(View.GONE);
        // setZ exists only from API 21; the raised Z makes the frame draw the overlay above
        // children with a lower Z.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mViewGoBackHome.setZ(101.0F);
        }
        mViewGoBackHome.setLayoutParams(layoutParams);
        mFrameLayout.addView(mViewGoBackHome);
        // The listener is attached after the overlay's own addView, so adding the overlay does not
        // reach onChildViewAdded.
        mFrameLayout.setOnHierarchyChangeListener(mBaseLayoutAddViewListener);
        // Unregistered in onDestroy under the same task-root condition.
        NetworkMonitor.registerReceiver(instance);
        NetworkMonitor.getInstance().setOnNetworkChangedListener(mNetworkChangedListener);
        AdjustInitSelf();
        m.C(this);
        com.facebook.f0.g.b(this);
        mCallbackManager = e.a_2.a();
        // The three callbacks map to Facebook_OnLogin codes: a() sends 2, b(error) sends 1, and
        // c(data) sends 0 with the token read through data.a().r().
        n.e().o(mCallbackManager, new com.facebook.g<p>() {
            @Override
            public void a() {
                Facebook_OnLogin(2, "");
            }

            @Override
            public void b(i error) {
                Facebook_OnLogin(1, "");
            }

            @Override
            public void c(p data) {
                //Handle success
                String token = data.a().r();
                Facebook_OnLogin(0, token);
            }
        });

    }

    /**
     * Builds the GL surface and hands it to SDKWrapper before returning it to Cocos2dxActivity.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Arguments are red, green, blue, alpha, depth and stencil sizes: a 5-6-5 colour buffer
        // with no alpha, 16-bit depth and 8-bit stencil.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        // Paired with com.adjust.sdk.e.e() in onPause.
        com.adjust.sdk.e.f();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * SDKWrapper is called before super here and in onSaveInstanceState, onRestoreInstanceState,
     * onBackPressed and onConfigurationChanged, but after super in onResume, onStop, onRestart,
     * onNewIntent, onPause and onDestroy.
     */
    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
        com.adjust.sdk.e.e();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the check in onCreate; a non-root activity never registered the receiver, so it
        // does not unregister it.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();

        NetworkMonitor.unRegisterReceiver(instance);
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Posts through the handler instead of touching the view, so callers on any thread, including
     * the GL thread that runs script calls, get the change applied on the thread that created the
     * handler in onCreate.
     */
    public static void hideSuspendView() {
        Log.i(TAG, "hideSuspendBtn: ");
        Message message = new Message();
        message.what = MessageID_hideSuspendView;
        instance.mActivityHandler.sendMessage(message);
    }

    public static void showSuspendView() {
        Log.i(TAG, "showSuspendBtn: ");
        Message message = new Message();
        message.what = MessageID_showSuspendView;
        instance.mActivityHandler.sendMessage(message);
    }

    private static void ExitProcess() {
        Log.i(TAG, "ExitProcess: ");
        System.exit(0);
    }

    /**
     * Opens the file with a view intent for the package MIME type in a new task, then kills the
     * current process as soon as startActivity returns.
     */
    public static void installApk(String path)
    {
        Log.i(TAG, "installApk: ");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        instance.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Code 1 requests sensor-driven landscape and 2 fixed portrait; any other code is still stored
     * but leaves the requested orientation unchanged. Repeating the stored code returns early, so
     * calling with 1 twice applies it only once.
     */
    public static void changedOrientation(int orientation) {
        Log.i(TAG, "changedOrientation: ");
        if (nOrientation == orientation) {
            return;
        }
        nOrientation = orientation;
        switch (orientation) {
            case 1:
                // 横屏
                instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case 2:
                // 竖屏
                instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            default:
                break;
        }
    }

    /**
     * Builds an h from the event name, hands it to com.adjust.sdk.e.g and logs the name under
     * ADJUST_TAG.
     */
    public static void logAdjustEvent(String event_name){
        h adjustEvent = new h(event_name);
        com.adjust.sdk.e.g(adjustEvent);
        Log.d(ADJUST_TAG, event_name);
    }

    public static void closeApp() {
        System.exit(0);
    }

    /**
     * Returns true once the read is queued on the UI thread, not when text was found; the text
     * arrives later through MessageID_GetClipboardContent and OnGetClipboardContent, and nothing
     * is sent when any check below fails. False covers exceptions while posting, such as instance
     * being null.
     */
    public static boolean getClipBoardContent() {
        Log.i(TAG, "getClipBoardContent: ");
        try {
            Runnable r = new Runnable() {
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard == null) {
                        return;
                    }
                    if (!clipboard.hasPrimaryClip()) {
                        return;
                    }
                    ClipData data = clipboard.getPrimaryClip();
                    if (data == null) {
                        return;
                    }
                    // Only clips whose description lists text/plain pass, so a clip carrying only
                    // HTML or a URI is ignored.
                    if (!data.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        return;
                    }
                    if (data.getItemCount() <= 0) {
                        return;
                    }
                    // Only the first item is read; later items in a multi-item clip are ignored.
                    ClipData.Item item = data.getItemAt(0);
                    if (item == null) {
                        return;
                    }
                    if (item.getText() == null) {
                        return;
                    }
                    // Even though this already runs on the UI thread, the text goes through the
                    // handler so the script callback is issued from handleMessage.
                    Message message = new Message();
                    message.what = MessageID_GetClipboardContent;
                    message.obj = item.getText().toString();
                    instance.mActivityHandler.sendMessage(message);
                }
            };
            instance.runOnUiThread(r);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteAlias() {
        Log.i(TAG, "deleteAlias: ");
    }

    public static void setAlias(String alias) {
        Log.i(TAG, "setAlias: ");
    }

    private static void setMobileNumber(String to) {
        Log.i(TAG, "setMobileNumber: ");
    }

    //整型ip转点分字符串
    public static String intIP2StringIP(int ip) {
        // Reads the lowest byte first, the order WifiInfo.getIpAddress packs an IPv4 address; for
        // example 0x0101A8C0 gives 192.168.1.1.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "."
                + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    //获取IP地址
    public static String getIPAddress() {
        // Returns an empty string when there is no connected active network or its type is neither
        // mobile nor Wi-Fi.
        Context context = getContext();
        NetworkInfo info = ((ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE))
            .getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // 3/4g网络
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // On mobile, the first non-loopback address of any interface is returned,
                    // whatever its address family or interface; a SocketException falls through to
                    // the empty result.
                    for (Enumeration<NetworkInterface> en = NetworkInterface
                        .getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf
                            .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress()) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                // wifi网络
                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The Wi-Fi path always yields a dotted IPv4 string from the packed int.
                String ipAddress = intIP2StringIP(wifiInfo.getIpAddress());
                printAndroidLog("Wifi "+ipAddress);
                return ipAddress;
            }
        }
        return "";
    }

    public static String getPhoneOSArch() {
        return System.getProperty("os.arch");
    }

    public static String getPhoneOSName() {
        return System.getProperty("os.name");
    }

    public static String getPhoneOSVersion() {
        return System.getProperty("os.version");
    }

    public static String getPhoneType() {
        return Build.BRAND;
    }

    public static void getInstall(int isNormal) {

    }

    /**
     * Returns a fixed JSON object whose Server array holds a single address; the newlines and
     * indents are whitespace a JSON parser skips.
     */
    public static String getJumpJson() {
        return "{\n" +
                "    \"Server\":[\n" +
                "        \"https://updateapi.example\"\n" +
                "    ]\n" +
                "}";
    }

    public static String getAuditAccount() {
        //API账号
        return "";
    }

    public static String getAuditPwd() {
        //API密码
        return "";
    }

    /**
     * Reads only the first line of /proc/cpuinfo and returns the text after the first colon and
     * its following whitespace; for example Processor, a tab, a colon, a space, then AArch64 rev 4
     * gives AArch64 rev 4. The split limit of 2 keeps any later colons, and a line without a colon
     * followed by whitespace gives an empty string.
     */
    public static String getCpuName() {
        String firstLine = "";
        String[] parts;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader reader = new BufferedReader(fr);
            firstLine = reader.readLine();
            reader.close();
            parts = firstLine.split(":\\s+", 2);
            return parts.length > 1 ? parts[1] : "";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * InetAddress.getByName may block on a name lookup; on UnknownHostException the input name is
     * returned unchanged instead of an address.
     */
    public static String getHostIP(String hostName) {
        String hostIP = hostName;
        try {
            InetAddress ia = InetAddress.getByName(hostName);
            hostIP = ia.getHostAddress();
        } catch (UnknownHostException e) {
            printAndroidLog("error while get hostip " + hostName);
            e.printStackTrace();
        }
        return hostIP;
    }

    public static String getExternalDirectory() {
        // getExternalCacheDir returns null when shared storage is unavailable, which maps to an
        // empty string.
        File file = instance.getExternalCacheDir();
        if (file == null) {
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * The old file is deleted before decoding, so bytes that do not decode to an image leave
     * nothing at savePath. The image is always re-encoded as JPEG at quality 80, whatever the
     * path's extension or the source format.
     */
    public static void saveBase64ToBitmap(String bm64, String savePath) {
        try {
            deleteFile2(savePath);
            byte[] bm64Bytes = Base64.decode(bm64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bm64Bytes, 0, bm64Bytes.length);
            if (bitmap == null) {
                return;
            }
            File saveFile;
            try {
                saveFile = new File(savePath);
                if (saveFile.isFile()) {
                    printAndroidLog("saveFile.isFile");
                    boolean bExists = saveFile.exists();
                    if (bExists) {
                        printAndroidLog("saveFile.exists");
                    } else {
                        printAndroidLog("saveFile.not.exists");
                    }
                } else {
                    printAndroidLog("saveFile.isNotFile");
                }
                // The isFile and exists checks above only log; FileOutputStream creates or
                // truncates the file either way.
                FileOutputStream fos = new FileOutputStream(saveFile);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As with getClipBoardContent, true means only that the write was posted to the UI thread; a
     * null clipboard service drops the text.
     */
    public static boolean copyToClipboard(String text) {
        Log.i(TAG, "copyToClipboard: ");
        try {
           Runnable r = new Runnable() {
               @TargetApi(Build.VERSION_CODES.HONEYCOMB)
               @Override
               public void run() {
                   ClipboardManager clip = (ClipboardManager)
                           Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                   ClipData clipData = ClipData.newPlainText("Copied Text", text);
                   if (clip == null) {
                       return;
                   }
                   clip.setPrimaryClip(clipData);
               }
               };
           instance.runOnUiThread(r);
           return true;
       } catch (Exception e) {
           e.printStackTrace();
           return false;
       }
   }

    /**
     * insertImage copies the file into the media store using filePath as its title, then the scan
     * broadcast asks for the original file to be indexed too. Returns false when the file is
     * missing or insertImage throws FileNotFoundException.
     */
    public static boolean saveToSystemGallery(String filePath) {
        Log.i(TAG, "saveToSystemGallery: ");
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        try {
            MediaStore.Images.Media.insertImage(instance.getContentResolver(), file.getAbsolutePath(), filePath, null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            instance.sendBroadcast(intent);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String getMac() {
        Log.i(TAG, "getMac: ");
        String macSerial = "";
        String str = "";
        Process pp = null;
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);

            // 取第一行非空输出
            while (str != null) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    public static int getScreenWidth() {
        return UtiDevice.getScreenSize(instance).x;
    }

    public static int getScreenHeigth() {
        return UtiDevice.getScreenSize(instance).y;
    }

    public static void openLink(String url) {
        // Uri.parse does not validate the string; when no app handles the URI, startActivity
        // throws ActivityNotFoundException to the caller.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        Cocos2dxActivity.getContext().startActivity(intent);
    }

    /**
     * Probes two package names in turn with getPackageInfo, which throws when a package is not
     * installed; if either is present a resolve URI with botName as the domain is opened,
     * otherwise the http address with botName appended as its path.
     */
    public static void openTelegram(String botName) {
        Intent browserIntent;
        try {
            Cocos2dxActivity.getContext().getPackageManager().getPackageInfo("org.telegram.messenger", 0);
            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + botName));
        } catch (Exception e2) {
            try {
                Cocos2dxActivity.getContext().getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + botName));
            } catch (Exception e) {
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/" + botName));
            }
        }
        Cocos2dxActivity.getContext().startActivity(browserIntent);
    }

    /**
     * Sizes the buffer from available(), which for an asset stream covers the remaining length,
     * and readFully then fills it; a missing asset or any read error returns an empty string.
     */
    public static String getAssetsFileContent(String name) {
        try{
            InputStream is = instance.getAssets().open(name);
            int size = is.available();
            byte[] buffer = new byte[size];
            new DataInputStream(is).readFully(buffer);
            is.close();
            return new String(buffer,"utf8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void printAndroidLog(String msg) {
        Log.i(TAG, "[DEBUG66666]" + msg);
    }

    /**
     * Returns false alike when nothing is at the path, when it is a directory and when delete
     * fails; saveBase64ToBitmap ignores the result.
     */
    public static boolean deleteFile2(String path) {
        File delFile = new File(path);
        if (delFile.isFile() && delFile.exists()) {
            printAndroidLog("found, try to delete file " + path);
            return delFile.delete();
        } else {
            printAndroidLog("not found " + path);
            return false;
        }
    }

    public void AdjustInitSelf() {
        AdjustInit();
    }

    /**
     * Builds a g from the context, the token in the adjustappid string resource and the production
     * environment, registers an empty j0 callback, passes the config to com.adjust.sdk.e.d, then
     * goes on through AdjustStart to startGetGoogleAdId.
     */
    public void AdjustInit()
    {
        String appToken = getString(R.string.adjustappid);
        String environment = "production";
        g adjustConfig = new g(getContext(), appToken, environment);
        adjustConfig.f(true);
        adjustConfig.h(new j0() {
            @Override
            public void a(f adjustAttribution)
            {

            }
        });
        com.adjust.sdk.e.d(adjustConfig);
        AdjustStart();
    }

    public void AdjustStart()
    {
        startGetGoogleAdId();
    }

    /**
     * Needs only getContext, not instance; the l0 callback writes its value into myGoogleAdId
     * whenever com.adjust.sdk.e.c delivers it.
     */
    public static void startGetGoogleAdId() {
        com.adjust.sdk.e.c(getContext(), new l0() {
            @Override
            public void a(String googleAdId) {
                myGoogleAdId = googleAdId;
            }
        });
    }

    public static void registerWakeup() {

    }

    public static String getGoogleAdIdSyn() {
        return safeString(myGoogleAdId);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {

        String szImei = "";
        TelephonyManager telephonyManager = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);

        // Reads both SIM slots through reflection and returns the lexicographically smaller IMEI.
        // When slot 1 is empty or null, slot 0 is returned as is, and any exception gives "".
        try {
            //双卡imei
            Method method = telephonyManager.getClass().getMethod("getImei", int.class);
            szImei = (String) method.invoke(telephonyManager, 0);
            String imei2 = (String) method.invoke(telephonyManager, 1);
            if (imei2 == null || imei2.isEmpty()) {
                return szImei;
            }
            if (!szImei.isEmpty()) {
                // For example, with 3569 in slot 0 and 3521 in slot 1, compareTo is positive, the
                // two swap and 3521 is returned.
                if (szImei.compareTo(imei2) > 0) {
                    String temp = imei2;
                    imei2 = szImei;
                    szImei = temp;
                }
            }

            return szImei;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Queues evalString on the GL thread, so callers on any thread can use it and the script runs
     * later, not before this method returns. The string is evaluated exactly as given, so callers
     * must escape any embedded data, as OnGetClipboardContent does.
     */
    public static void JavaCallJs(final String scriptString) {
        Log.i(TAG, "JavaCallJs: ");
        Runnable r = new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(scriptString);
            }
        };
        instance.runOnGLThread(r);
    }

    /**
     * Created in onCreate on the main thread, so its messages run there; the weak reference lets
     * queued messages be dropped once the activity has been collected.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<AppActivity> activityRef;
        public ActivityHandler(AppActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }


            switch (msg.what) {
                case MessageID_GetClipboardContent:
                    // obj is the plain-text string that getClipBoardContent placed in the message.
                    activity.OnGetClipboardContent(msg.obj.toString());
                    break;
                case MessageID_showSuspendView:
                    if (activity.mViewGoBackHome != null) {
                        activity.mViewGoBackHome.setVisibility(View.VISIBLE);
                        activity.mViewGoBackHome.resetPos();
                        // Moving the overlay to the end of the frame's child list keeps it above a
                        // WebView that was added after it.
                        activity.mFrameLayout.bringChildToFront(activity.mViewGoBackHome);
                    }

                    break;
                case MessageID_hideSuspendView:
                    if (activity.mViewGoBackHome != null) {
                        activity.mViewGoBackHome.setVisibility(View.GONE);
                    }
                    break;
                case MessageID_checkSuspendView:
                    if (activity.mViewGoBackHome != null) {
                    }
                    break;
            }
        }
    }

    /**
     * Called from handleMessage on the UI thread with the first clipboard item's text.
     */
    private void OnGetClipboardContent(String text) {
        Log.i(TAG, "OnGetClipboardContent: ");
        // 转义后放入JS字符串字面量
        String escaped = text.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
        String param = "onCallbackGetClipboard(" + "\"" + escaped + "\"" + ")";
        JavaCallJs(param);
    }

    /**
     * The overlay's click only asks the script side to run onExitGameHtml; the overlay is hidden
     * only when script calls hideSuspendView.
     */
    private SuspendBtnGoHomeView.OnGoHomeClickListener mGoHomeListener = new SuspendBtnGoHomeView.OnGoHomeClickListener() {
        @Override
        public void onClickGoHome(View v) {
            JavaCallJs("onExitGameHtml()");
        }
    };

    /**
     * Sends the numeric code from getNetworkType to the script's onNetworkChanged; the enum's
     * string form is only logged.
     */
    private NetworkMonitor.OnNetworkChangedListener mNetworkChangedListener = new NetworkMonitor.OnNetworkChangedListener() {
        @Override
        public void onNetworkChanged() {
            int status = getNetworkType();
            if (instance != null) {
                String strNetType = UtiNetwork.getNetworkType(instance).toString();
                Log.i(TAG, "onNetworkChanged: " + strNetType);
            }
            String param = "onNetworkChanged(" + status + ")";
            JavaCallJs(param);
        }
    };

    // WebView 加入根布局时显示悬浮返回按钮
    private ViewGroup.OnHierarchyChangeListener mBaseLayoutAddViewListener = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only WebViews added directly to mFrameLayout count; a WebView inside another
            // container added to the frame does not show the overlay.
            if (parent == mFrameLayout && child instanceof WebView) {
                Message message = new Message();
                message.what = MessageID_showSuspendView;
                // Sending the message queues the change, so the overlay becomes visible after the
                // current addView has finished.
                instance.mActivityHandler.sendMessage(message);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    /**
     * Collapses UtiNetwork's type to 0 for no network, 1 for any 2G to 5G cellular type and 2 for
     * Wi-Fi; a null instance or any other enum value gives -1.
     */
    public static int getNetworkType() {
        Log.i(TAG, "getNetworkType: ");
        if (instance == null) {
            return -1;
        }
        NetworkType netType = UtiNetwork.getNetworkType(instance);
        switch (netType) {
            case NETWORK_NO:
                return 0;
            case NETWORK_2G:
            case NETWORK_3G:
            case NETWORK_4G:
            case NETWORK_5G:
                return 1;
            case NETWORK_WIFI:
                return 2;
        }
        return -1;
    }

    /**
     * Returns kilobytes as a decimal string, and any failure leaves 0, so 0 means unknown; for
     * example 3,221,225,472 bytes gives 3145728.
     */
    public static String getTotalMem() {
        long mTotal = 0;
        try
        {
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            am.getMemoryInfo(outInfo);
            mTotal = outInfo.totalMem;
        }
        catch (Exception e) {
        }
        return String.valueOf(mTotal / 1024);
    }

    /**
     * Same scheme as getTotalMem but for memory currently available, which changes from call to
     * call.
     */
    public static String getAvailMem() {
        long mAvail = 0;
        try
        {
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            am.getMemoryInfo(outInfo);
            mAvail = outInfo.availMem;
        }
        catch (Exception e) {
        }
        return String.valueOf(mAvail / 1024);
    }

    /**
     * Looks up the package info of its own package name, so the result matches getPackageName(); a
     * failure is logged and safeString turns the null into an empty string.
     */
    public static String getAppPackageName() {
        String packageName = null;
        try {
            packageName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(),0).packageName;
        } catch (Exception e) {
            Log.e("packageName","Exception",e);
        }
        return safeString(packageName);
    }

    /**
     * Calls n.e().k() before n.e().j() with the public_profile and email permissions; the outcome
     * arrives through the callbacks registered in onCreate, and only a synchronous exception
     * reports code 1 directly.
     */
    public void Facebook_Login() {
        try {
            n.e().k();
            n.e().j(this, Arrays.asList("public_profile","email"));
        } catch (Exception e) {
            JavaCallJs("Facebook_OnLogin(1, \"\")");
        }
    }

    /**
     * Any code other than 0 and 2 is reported as 1 with an empty token, so code 5 produces the
     * same script call as code 1.
     */
    public void Facebook_OnLogin(int code, String token) {
        String param;
        if (code == 0) {
            param = "Facebook_OnLogin(0, \"" + token + "\")";
        } else if (1 == code) {
            param = "Facebook_OnLogin(1, \"\")";
        } else if (2 == code) {
            param = "Facebook_OnLogin(2, \"\")";
        } else {
            param = "Facebook_OnLogin(1, \"\")";
        }
        JavaCallJs(param);
    }

    /**
     * Static bridge entry that delegates to the current instance, so it depends on onCreate having
     * set instance.
     */
    public static void FacebookLogin() {
        instance.Facebook_Login();
    }

    /**
     * Decodes the file into a Bitmap, wraps it through the s and t builders and passes the content
     * to shareDialog.i after registering callbacks with mCallbackManager. Callbacks a, b and c
     * send Facebook_OnShare codes 2, 1 and 0, with b also showing the error through UtiLog.Show; a
     * synchronous exception sends 1.
     */
    public void Facebook_Share(String filePath) {
        try {
            Bitmap image = BitmapFactory.decodeFile(filePath);
            s sharePhoto = new s.b_2().o(image).i();
            t content = new t.b_2().o(sharePhoto).q();
            j<d, com.facebook.share.a_2> shareDialog = new com.facebook.share.d.a_2(this);
            shareDialog.g(mCallbackManager, new com.facebook.g<com.facebook.share.a_2>() {
                @Override
                public void a() {
                    JavaCallJs("Facebook_OnShare(2);");
                }

                @Override
                public void b(i e) {
                    JavaCallJs("Facebook_OnShare(1);");
                    UtiLog.Show(instance, e.toString());
                }

                @Override
                public void c(com.facebook.share.a_2 result) {
                    JavaCallJs("Facebook_OnShare(0);");
                }
            });
            shareDialog.i(content);
        } catch (Exception e) {
            JavaCallJs("Facebook_OnShare(1);");
        }
    }

    public static void FacebookShare(String filePath) {
        instance.Facebook_Share(filePath);
    }

    //系统分享
    public void System_ShareImage(String filePath) {
        // Inserts the file into the media store under a title of IMG plus the current time and
        // shares the returned content URI through a chooser. If the insertion throws, the script
        // receives SystemShare_OnShare(1) and no chooser opens; success sends no callback.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri uri;
        try {
            uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), filePath, "IMG"+Calendar.getInstance().getTime(),null));
        } catch (Exception e) {
            JavaCallJs("SystemShare_OnShare(1);");
            return;
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, ""));
    }

    public static void SystemShareImage(String filePath) {
        instance.System_ShareImage(filePath);
    }

    /**
     * Text is shared as EXTRA_TEXT through a chooser with no script callback either way.
     */
    public void System_ShareText(String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, ""));
    }

    public static void SystemShareText(String text) {
        instance.System_ShareText(text);
    }

    /**
     * Builds the String with the platform default charset, UTF-8 on Android; for example aGk=
     * gives hi, and malformed Base64 returns the input unchanged rather than failing.
     */
    public static String decodeBase64(String res) {
        try {
            byte[] data = Base64.decode(res, Base64.NO_WRAP);
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();
            return res;
        }
    }

    /**
     * Results go to SDKWrapper first, then to mCallbackManager so the login and share callbacks
     * registered with it can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * NO_WRAP keeps the output on one line with no trailing newline; for example hi gives aGk=.
     * Bytes use the default charset, matching decodeBase64.
     */
    public static String encodeBase64(String src) {

        try {
            return Base64.encodeToString(src.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return src;
        }
    }

    /**
     * Maps null to an empty string, so the getters that wrap their value in it never return null.
     */
    public static String safeString(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    public static String getPhoneBuildHost() {
        return Build.HOST;
    }

    public static String getPhoneBuildID() {
        return Build.ID;
    }

    public static String getPhoneBuildManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getPhoneBuildModel() {
        return Build.MODEL;
    }

    public static String getPhoneBuildRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneBuildSDKINT() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getPhoneBuildType() {
        return Build.TYPE;
    }

    public static String getPhoneBuildFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getPhoneBuildDevice() {
        return Build.DEVICE;
    }

    public static String getPhoneBuildCPUABI() {
        return Build.CPU_ABI;
    }

    public static String getPhoneBuildCPUABI2() {
        return Build.CPU_ABI2;
    }

    public static String getAdjustAdId() {
        return safeString(com.adjust.sdk.e.a());
    }

    public static String getAndroidId() {
        return safeString(Settings.System.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Uppercases the locale's language code with the default locale's rules, so en gives EN.
     */
    public static String getLanguage() {
        Locale locale = instance.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language == null) {
            return "";
        }
        return language.toUpperCase();
    }
}
