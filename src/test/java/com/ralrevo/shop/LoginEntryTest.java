/*
 * Drives the NewLoginActivity login entry and the WXEntryActivity callback against a local
 * ApiServer that is started before each test and stopped after it. The agreement tick
 * (btn_login_check) gates phone and WeChat login: without it a toast appears, and with it phone
 * login opens LoginActivity. WeChat login is simulated by clicking watchButton and then delivering
 * a SendAuth.Resp directly to a freshly created WXEntryActivity. The tests rely on ApiServer
 * treating wx_code_bound as a bound identity, which leads to login and MainActivity, and
 * wx_code_new as a new one, which leads to a bind dialog. Server replies arrive asynchronously, so
 * outcomes are polled with AppTestSupport.waitFor.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.utils.XPopUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.main.activity.LoginActivity;
import com.pelbelia.main.activity.MainActivity;
import com.pelbelia.main.activity.NewLoginActivity;
import com.ralrevo.shop.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** The login entry and the WeChat callback. */
@RunWith(RobolectricTestRunner.class)
public class LoginEntryTest {

    private ApiServer mServer;
    private NewLoginActivity mActivity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetState();
        mServer = AppTestSupport.startServer();
        mActivity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Clicks a view on the activity under test. The ids come from the main module's R, not this
     * package's.
     */
    private void click(int id) {
        mActivity.findViewById(id).performClick();
    }

    /**
     * The activity is only created, not resumed, so onResp can be called directly. Every delivered
     * response, whether success or failure, must finish the entry activity.
     */
    private static WXEntryActivity deliver(BaseResp resp) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return entry;
    }

    /**
     * Builds a successful auth response. Callers override errCode for the failure cases and may
     * pass a null code.
     */
    private static SendAuth.Resp auth(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return resp;
    }

    @Test
    public void phoneAndWechatLoginNeedTheTickAndSkipCloses() {
        click(com.pelbelia.main.R.id.phonButton);
        assertEquals(WordUtil.getString(com.pelbelia.main.R.string.login_check_tip), ShadowToast.getTextOfLatestToast());
        // Cleared so that the next assertion cannot pass on the toast left by the phone button.
        ShadowToast.reset();
        click(com.pelbelia.main.R.id.watchButton);
        assertEquals(WordUtil.getString(com.pelbelia.main.R.string.login_check_tip), ShadowToast.getTextOfLatestToast());
        // Neither refused click may close the login screen.
        assertFalse(mActivity.isFinishing());

        // Each click toggles the tick; one click sets it here. The last test clicks it a second
        // time to clear it.
        click(com.pelbelia.main.R.id.btn_login_check);
        click(com.pelbelia.main.R.id.phonButton);
        assertEquals(LoginActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mActivity.isFinishing());

        // A second instance is needed because mActivity is already finishing after the phone
        // login.
        NewLoginActivity other = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        other.findViewById(com.pelbelia.main.R.id.noLogin).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void agreementLinksFromTheServerOpenAWebPage() throws Exception {
        TextView tip = mActivity.findViewById(com.pelbelia.main.R.id.login_tip);
        // The tip text becomes Spanned only once the agreement links have arrived from the server,
        // so the test polls for that.
        AppTestSupport.waitFor(() -> tip.getText() instanceof Spanned);
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        assertTrue(links.length > 0);
        links[0].onClick(tip);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("com.ralrevo.shop.webview", intent.getAction());
        // A link's url must start with the host string resource followed by /page/.
        assertTrue(intent.getStringExtra("url").startsWith(WordUtil.getString(R.string.host) + "/page/"));
    }

    @Test
    public void wechatLoginOfABoundIdentityEndsLoggedInOnTheMainScreen() throws Exception {
        click(com.pelbelia.main.R.id.btn_login_check);
        click(com.pelbelia.main.R.id.watchButton);
        deliver(auth("wx_code_bound"));
        // Login state and the user bean are set asynchronously, and the bean may come after
        // isLogin turns true, hence the second wait.
        AppTestSupport.waitFor(() -> CommonAppConfig.getInstance().isLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mActivity.isFinishing());
        AppTestSupport.waitFor(() -> CommonAppConfig.getInstance().getUserBean() != null);
        assertNotNull(CommonAppConfig.getInstance().getUserBean().getUserNiceName());
    }

    @Test
    public void wechatLoginOfAnUnboundIdentityAsksToBindAPhone() throws Exception {
        click(com.pelbelia.main.R.id.btn_login_check);
        click(com.pelbelia.main.R.id.watchButton);
        deliver(auth("wx_code_new"));
        // An unbound identity leaves the user logged out and shows an AlertDialog instead of
        // opening the main screen.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(CommonAppConfig.getInstance().isLogin());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that work posted by the positive button runs before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent bind = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
        // The WeChat code is handed to LoginActivity in the openID extra.
        assertEquals("wx_code_new", bind.getStringExtra("openID"));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void wechatLoginThatCannotGoOnClosesItsLoadingPopup() throws Exception {
        click(com.pelbelia.main.R.id.btn_login_check);
        click(com.pelbelia.main.R.id.watchButton);
        // With the tick set, pressing WeChat login shows the shared loading popup until a response
        // is handled.
        assertNotNull(XPopUtil.getCommonLoading());
        // Clearing the tick before the response arrives makes the login stop: the popup must close
        // and the tick toast must show.
        click(com.pelbelia.main.R.id.btn_login_check);
        deliver(auth("wx_code_bound"));
        AppTestSupport.waitFor(() -> XPopUtil.getCommonLoading() == null);
        assertEquals(WordUtil.getString(com.pelbelia.main.R.string.login_check_tip), ShadowToast.getTextOfLatestToast());

        click(com.pelbelia.main.R.id.btn_login_check);
        click(com.pelbelia.main.R.id.watchButton);
        // In the second case the server is down, so the login request fails. The popup must still
        // close, a network-failure toast must show and the user must stay logged out.
        mServer.stop();
        deliver(auth("wx_code_bound"));
        AppTestSupport.waitFor(() -> XPopUtil.getCommonLoading() == null);
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        assertFalse(CommonAppConfig.getInstance().isLogin());
    }

    @Test
    public void cancelledAndDeniedAuthShowTheirToasts() {
        // Failure responses carry no code. Each errCode must produce its own toast text.
        SendAuth.Resp cancel = auth(null);
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        deliver(cancel);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp denied = auth(null);
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        deliver(denied);
        assertEquals("拒绝登录", ShadowToast.getTextOfLatestToast());
    }
}
