/*
 * Robolectric tests for CommonWebViewActivity, which each test opens through the implicit
 * "com.ralrevo.shop.webview" action with a url extra. They drive its WebView through Robolectric's
 * ShadowWebView, which records loaded urls, evaluated scripts, reloads and lifecycle calls for the
 * asserts to read. The tests check the title bar and back button, events posted on EventBus
 * reaching the page as JavaScript, pull-to-refresh, pause and destroy, and the file chooser round
 * trip. setUp runs before every test, so each test starts from reset app state and a newly set-up
 * activity.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelbelia.common.event.LocationEvent;
import com.pelbelia.common.event.QRCodeEvent;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.main.activity.CommonWebViewActivity;
import com.pelbelia.main.bean.LoginTokenBean;
import com.pelbelia.main.bean.PayStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** The web page screen and its holder. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Kept so that a test can move the activity through pause and destroy after setup.
     */
    private ActivityController<CommonWebViewActivity> mController;
    private CommonWebViewActivity mActivity;
    private WebView mWebView;
    private ShadowWebView mShadowWeb;
    private String mUrl;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetState();
        // The page url is built from the host string resource;
        // opensUrlWithTitleBarPageTitleAndBackButton compares it with the shadow's last loaded
        // url.
        mUrl = WordUtil.getString(R.string.host) + "/page/agreement";
        Intent intent = new Intent("com.ralrevo.shop.webview").putExtra("url", mUrl);
        // Resolving the intent, limited to this package, proves that the manifest maps the action
        // to CommonWebViewActivity, so a changed mapping fails here rather than in a later assert.
        assertEquals(CommonWebViewActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent.setPackage("com.ralrevo.shop"), 0).activityInfo.name);
        // setup() takes the activity through create, start and resume, so its first loadUrl has
        // already happened when the tests begin.
        mController = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup();
        mActivity = mController.get();
        mWebView = StartApp.findWebView(mActivity.findViewById(com.pelbelia.common.R.id.root));
        mShadowWeb = shadowOf(mWebView);
    }

    @Test
    public void opensUrlWithTitleBarPageTitleAndBackButton() {
        assertEquals(mUrl, mShadowWeb.getLastLoadedUrl());
        assertEquals(View.VISIBLE, mActivity.findViewById(com.pelbelia.main.R.id.fl_top).getVisibility());
        // Calling the chrome client directly acts as the page reporting its title, which the
        // activity must copy into titleView.
        mShadowWeb.getWebChromeClient().onReceivedTitle(mWebView, "用户协议");
        assertEquals("用户协议", ((TextView) mActivity.findViewById(com.pelbelia.main.R.id.titleView)).getText().toString());
        // a link that the page follows loads in the WebView, with no toast over the page
        assertFalse(mShadowWeb.getWebViewClient().shouldOverrideUrlLoading(mWebView, mUrl + "?token=t_1001"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The back button must finish the activity rather than go back in the WebView's history.
        mActivity.findViewById(com.pelbelia.main.R.id.btn_back).performClick();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void forwardsEventsToThePage() {
        // The result is wrapped in double quotes with inner quotes backslash-escaped: code "1"
        // becomes onQrCodeResult("code \"1\"").
        EventBus.getDefault().post(new QRCodeEvent("code \"1\""));
        assertEquals("javascript:onQrCodeResult(\"code \\\"1\\\"\")", mShadowWeb.getLastEvaluatedJavascript());
        // Longitude comes first, then latitude, joined by a comma: 116.4 and 39.9 give
        // "116.4,39.9".
        EventBus.getDefault().post(new LocationEvent(116.4, 39.9));
        assertEquals("javascript:getLocationInfo(\"116.4,39.9\")", mShadowWeb.getLastEvaluatedJavascript());
        // These two events reach the page through loadUrl, not evaluateJavascript, so their
        // asserts read the last loaded url instead.
        EventBus.getDefault().post(new LoginTokenBean());
        assertEquals("javascript:getUserinfo(\"1\")", mShadowWeb.getLastLoadedUrl());
        EventBus.getDefault().post(new PayStatus(2));
        assertEquals("javascript:getPayResult(\"2\")", mShadowWeb.getLastLoadedUrl());
    }

    @Test
    public void pullToRefreshReloadsAndLifecycleReachesTheWebView() {
        SmartRefreshLayout refresh = mActivity.findViewById(com.pelbelia.main.R.id.refreshLayout);
        assertTrue(refresh.autoRefresh());
        // Running two seconds of main-looper tasks lets the refresh's posted work run, and the
        // reload is then counted exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, mShadowWeb.getReloadInvocations());
        mController.pause();
        assertTrue(mShadowWeb.wasOnPauseCalled());
        mController.destroy();
        assertTrue(mShadowWeb.wasDestroyCalled());
        // Each test has a new activity and no script was evaluated earlier in this one, so null
        // shows the destroyed activity no longer forwards the event.
        EventBus.getDefault().post(new QRCodeEvent("after destroy"));
        assertEquals(null, mShadowWeb.getLastEvaluatedJavascript());
    }

    @Test
    public void fileChooserHandsThePickedFilesToThePage() {
        // A one-element array holds the result because the lambda can only capture an effectively
        // final local.
        final Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        mShadowWeb.getWebChromeClient().onShowFileChooser(mWebView, callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        // Showing the chooser must have started an activity for result; this takes that intent so
        // the result can be sent back for it.
        Intent started = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/1");
        // A RESULT_OK answer carrying one picked Uri must reach the callback as an array holding
        // just that Uri.
        shadowOf(mActivity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received[0]);
    }
}
