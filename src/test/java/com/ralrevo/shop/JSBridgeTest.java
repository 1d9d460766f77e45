/*
 * Drives the JSInterface that MainActivity's first WebView registers under the name "android",
 * calling its methods directly as page script would and checking what follows: login state,
 * started activities, toasts, view visibility and colours, saved files, and script the bridge
 * evaluates or loads back into the page. setUp resets shared app state, starts the local
 * ApiServer, grants the runtime permissions the bridge's features use, then builds MainActivity
 * and looks up the bridge, so each test gets a fresh activity and server, and tearDown stops the
 * server. Several bridge calls finish asynchronously, so tests either idle the main looper or poll
 * with AppTestSupport.waitFor before asserting.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.activity.ScanActivity;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.live.activity.LiveAnchorActivity;
import com.pelbelia.main.activity.MainActivity;
import com.pelbelia.main.activity.NewLoginActivity;
import com.pelbelia.main.views.JSInterface;
import com.pelbelia.video.activity.VideoRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import standin.ApiServer;

/** The JS bridge that pages reach as window.android, called as a page would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JSBridgeTest {

    private ApiServer mServer;
    private MainActivity mActivity;
    private ViewGroup mTabBar;
    private ViewGroup mContainer;
    private JSInterface mBridge;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetState();
        mServer = AppTestSupport.startServer();
        // The permissions are granted before the activity is built, so the storage, camera, audio
        // and location calls below find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mTabBar = mActivity.findViewById(com.pelbelia.main.R.id.tab_bar);
        mContainer = mActivity.findViewById(com.pelbelia.main.R.id.container);
        // The bridge is taken from the shadow WebView by its JavaScript name, which is the same
        // object a page reaches as window.android.
        mBridge = (JSInterface) shadowOf(web()).getJavascriptInterface("android");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * The WebView sits inside the container's first child, and StartApp.findWebView locates it
     * there; both the bridge lookup and the checks on evaluated script use this first page.
     */
    private WebView web() {
        return StartApp.findWebView(mContainer.getChildAt(0));
    }

    /**
     * Compresses a 4x4 ARGB bitmap to lossless PNG, base64-encodes it and adds an image/png data
     * URI header, giving the kind of string a page passes to saveImgToAlbum or setShare. NO_WRAP
     * keeps the base64 on one line with no inserted newlines.
     */
    private static String pngBase64() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void gettersReflectTheLoginStateAndLogoutBringsTheLoginEntry() throws Exception {
        // Before any login the getter returns the empty string, not null.
        assertEquals("", mBridge.getImId());
        CommonAppConfig.getInstance().setLoginInfo("1001", "tk1001", "c1001", "ct1001", true);
        assertEquals("1001", mBridge.getImId());
        assertEquals("tk1001", mBridge.getToken());
        assertEquals("c1001", mBridge.getCUserId());
        assertEquals("ct1001", mBridge.getCUserToken());
        assertTrue(mBridge.getUserInfo().contains("tk1001"));

        // loginout clears the login flag, shows a toast and starts the login screen from the
        // application context, so that start is read from the application shadow, while login
        // below is read from the activity shadow.
        mBridge.loginout();
        assertFalse(CommonAppConfig.getInstance().isLogin());
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        mBridge.login();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabBarRefreshAndHeaderFollowThePage() {
        // Both "0" and an empty string hide the tab bar; a goPageUrl carrying a tabbar value shows
        // it again, and for "2" container child 2 is visible.
        mBridge.setTabBarShow("0");
        assertEquals(View.GONE, mTabBar.getVisibility());
        mBridge.setTabBarShow("");
        assertEquals(View.GONE, mTabBar.getVisibility());
        mBridge.goPageUrl("{\"tabbar\":\"2\"}");
        assertEquals(View.VISIBLE, mTabBar.getVisibility());
        assertEquals(View.VISIBLE, mContainer.getChildAt(2).getVisibility());

        mBridge.setEnableRefresh("0");
        SmartRefreshLayout refresh = mContainer.getChildAt(0).findViewById(com.pelbelia.main.R.id.refreshLayout);
        // With refresh disabled through the bridge, autoRefresh on the page's SmartRefreshLayout
        // returns false.
        assertFalse(refresh.autoRefresh());

        mBridge.setHeaderStyle("{\"bgColor\":\"#FF0000\",\"fontSizeColor\":1}");
        // The looper is idled so any work setHeaderStyle posted runs before the toolbar background
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        View toolbar = mContainer.getChildAt(0).findViewById(com.pelbelia.main.R.id.toolbar);
        // "#FF0000" parsed as a colour gives 0xFFFF0000: full alpha plus pure red.
        assertEquals(0xFFFF0000, ((GradientDrawable) toolbar.getBackground()).getColor().getDefaultColor());
        // a colour the page got wrong leaves the bar as it was
        mBridge.setHeaderStyle("{\"bgColor\":\"red-ish\",\"fontSizeColor\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFFFF0000, ((GradientDrawable) toolbar.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void openersStartTheirScreens() throws Exception {
        mBridge.openQrCode();
        assertEquals(ScanActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        mBridge.sendVideo();
        assertEquals(VideoRecordActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        // The live-broadcast opener starts LiveAnchorActivity only after an asynchronous step, so
        // the test polls for it, keeping the hit in a one-element array because the lambda can
        // assign only through an effectively final reference.
        mBridge.InitiateLiveBroadcast();
        final Intent[] started = new Intent[1];
        AppTestSupport.waitFor(() -> (started[0] = shadowOf(mActivity).getNextStartedActivity()) != null);
        assertEquals(LiveAnchorActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getStringExtra("liveConfig").contains("720p"));
    }

    @Test
    public void downloadFileSavesItOrToastsAWrongLink() throws Exception {
        // A link with an ftp scheme is refused at once with the wrong-link toast.
        mBridge.downloadFile("ftp://nowhere");
        assertEquals("下载链接错误", ShadowToast.getTextOfLatestToast());
        // The link is wrapped in double quotes, as a JSON string from the page would be, and
        // points at the host from R.string.host; the success toast appears only after the download
        // completes asynchronously.
        mBridge.downloadFile("\"" + WordUtil.getString(R.string.host) + "/files/report.txt\"");
        AppTestSupport.waitFor(() -> "下载成功,正在为您打开".equals(ShadowToast.getTextOfLatestToast()));
        // The file is stored under the app's external files directory in a download folder,
        // keeping the name from the link.
        File saved = new File(new File(mActivity.getExternalFilesDir(null), "download"), "report.txt");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void imagesAreSavedAndSharingReportsFailureWithoutWeChat() {
        mBridge.saveImgToAlbum(pngBase64());
        // Idling the main looper for one simulated second lets the save finish before the pictures
        // directory is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        File pictures = mActivity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        assertEquals(1, pictures.list().length);

        // A string that is not an image data URI ends in the image-missing failure toast.
        mBridge.setShare("not an image");
        assertEquals("分享失败，图片不存在", ShadowToast.getTextOfLatestToast());
        // A valid image still ends in the plain failure toast in this environment.
        mBridge.setShare(pngBase64());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationReachesThePage() {
        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(116.4);
        location.setLatitude(39.9);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // The bridge answers by evaluating getLocationInfo with "longitude,latitude", so 116.4 and
        // 39.9 from the GPS last known location become "116.4,39.9".
        mBridge.getIAppLocation();
        assertEquals("javascript:getLocationInfo(\"116.4,39.9\")", shadowOf(web()).getLastEvaluatedJavascript());
    }

    @Test
    public void paymentsReachTheirSdksWithoutAWalletApp() throws Exception {
        // A complete set of pay fields still ends in the failure toast, since no wallet app is
        // installed here.
        mBridge.setWxPayment("{\"payTypeInfo\":{\"datas\":{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}}");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Alipay answers (here without its app: not paid) and the result reaches the page as failed.
        mBridge.setAliPayment("{\"payTypeInfo\":{\"datas\":\"app_id=1&biz_content=%7B%7D&sign=s\"}}");
        // This result comes back as a loaded javascript: URL rather than evaluated script, so
        // getLastLoadedUrl is polled for the "2" that marks it failed.
        AppTestSupport.waitFor(() -> "javascript:getPayResult(\"2\")".equals(shadowOf(web()).getLastLoadedUrl()));
    }
}
