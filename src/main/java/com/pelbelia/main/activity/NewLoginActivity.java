/*
 * Login entry screen with three choices: phone login, third-party "wx" login, or leaving without
 * logging in. Phone and "wx" login are blocked until the consent checkbox, which starts unchecked,
 * is ticked. On start, the screen fetches login settings and turns the agreement tip into links
 * that open web pages. For "wx" login, MobLoginUtil runs first, then loginByThird sends the
 * returned identity to the server. If the user has no cuserid, they are sent to bind a phone.
 * Otherwise onLoginSuccess stores the session, posts events and opens MainActivity, and the screen
 * closes after the base info fetch or a LoginTokenBean event.
 */
package com.pelbelia.main.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.activity.AbsActivity;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.bean.TaiDiUserBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.event.LoginSuccessEvent;
import com.pelbelia.common.http.BaseJsonCallback;
import com.pelbelia.common.http.BaseResponse;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.mob.LoginData;
import com.pelbelia.common.mob.MobBean;
import com.pelbelia.common.mob.MobCallback;
import com.pelbelia.common.mob.MobLoginUtil;
import com.pelbelia.common.utils.DialogUitl;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.XPopUtil;
import com.pelbelia.main.R;
import com.pelbelia.main.bean.LoginTokenBean;
import com.pelbelia.main.http.MainHttpUtil;
import com.pelbelia.main.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLoginActivity extends AbsActivity {

    private MobLoginUtil mLoginUtil;
    private ImageView mLoginCheckBox;
    /**
     * Consent state, false when the screen opens. The phone and "wx" paths both refuse to continue
     * while it is false.
     */
    private boolean mChecked;
    /**
     * The two drawables are swapped on the checkbox image each time consent is toggled.
     */
    private Drawable mCheckedDrawable;
    private Drawable mUnCheckedDrawable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }


    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        mLoginUtil = new MobLoginUtil();
        // Phone login hands off to LoginActivity and closes this screen, so back does not return
        // here.
        findViewById(R.id.phonButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mChecked) {
                    ToastUtil.show(R.string.login_check_tip);
                    return;
                }
                LoginActivity.NewLogin(NewLoginActivity.this);
                finish();
            }
        });
        findViewById(R.id.watchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobBean.getLoginTypeList(new String[]{"wx"}).get(0);
                if (!mChecked) {
                    ToastUtil.show(R.string.login_check_tip);
                    return;
                }
                // The loading popup stays up until the callback reports an error or a cancel, or
                // until loginByThird's request ends.
                XPopUtil.showCommonLoading(NewLoginActivity.this, CommonUtils.getString(R.string.login_loading));
                mLoginUtil.execute("wx", new MobCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        L.e("LoginActivity ----  onSuccess");
                        if (data != null) {
                            // The result is cast to LoginData and passed on; a null result leads
                            // to no further step.
                            loginByThird((LoginData) data);

                        }
                    }

                    @Override
                    public void onError() {
                        L.e("LoginActivity ----  onError");
                        XPopUtil.closeCommonLoading();
                    }

                    @Override
                    public void onCancel() {
                        XPopUtil.closeCommonLoading();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }
        });

        // Leaving without logging in just closes the screen and skips the consent check.
        findViewById(R.id.noLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCheckedDrawable = ContextCompat.getDrawable(mContext, R.mipmap.bg_login_check_1);
        mUnCheckedDrawable = ContextCompat.getDrawable(mContext, R.mipmap.bg_login_check_0);
        mLoginCheckBox = (ImageView) findViewById(R.id.btn_login_check);
        mLoginCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChecked = !mChecked;
                mLoginCheckBox.setImageDrawable(mChecked ? mCheckedDrawable : mUnCheckedDrawable);
            }
        });

        MainHttpUtil.getLoginInfo(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The tip is updated only when the code is 0 and info has at least one entry.
                // info[0] is a JSON object that carries login_type and login_alert.
                if (code == 0) {
                    if (info.length > 0) {
                        JSONObject infoJson = JSON.parseObject(info[0]);
                        String[] loginTypes = JSON.parseObject(infoJson.getString("login_type"), String[].class);
                        final TextView tipView =  findViewById(R.id.login_tip);
                        if (tipView != null) {
                            JSONObject loginAlert = infoJson.getJSONObject("login_alert");
                            String loginTip = loginAlert.getString("login_title");
                            SpannableString ss = new SpannableString(loginTip);
                            JSONArray message = JSON.parseArray(loginAlert.getString("message"));
                            int size = message.size();
                            for (int i = 0; i < size; i++) {
                                final JSONObject messageItem = message.getJSONObject(i);
                                String title = messageItem.getString("title");
                                // Each message title found in login_title becomes a clickable span
                                // over its first occurrence that opens the item's url. Titles that
                                // are not found are skipped. Example: a title "Terms" found at
                                // index 10 spans characters 10 up to 15, with the end excluded.
                                int startIndex = loginTip.indexOf(title);
                                if (startIndex >= 0) {
                                    ss.setSpan(new ClickableSpan() {
                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            super.updateDrawState(ds);
                                            // Links are drawn in proxy_color with no underline.
                                            ds.setColor(ContextCompat.getColor(mContext, R.color.proxy_color));
                                            ds.setUnderlineText(false);
                                        }

                                        @Override
                                        public void onClick(View widget) {
                                            WebViewActivity.forward2(mContext, messageItem.getString("url"));
                                        }
                                    }, startIndex, startIndex + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            tipView.setText(ss);
                            // LinkMovementMethod is what lets taps reach the ClickableSpans. A
                            // highlight colour of 0 makes the press highlight transparent.
                            tipView.setMovementMethod(LinkMovementMethod.getInstance());
                            tipView.setHighlightColor(0);

                        }
                    }
                }
            }
        });
    }

    private void loginByThird(final LoginData data) {
        // Consent is checked again after the third-party step returns, since the box may have been
        // toggled in the meantime. The loading popup is closed here because no request follows.
        if (!mChecked) {
            XPopUtil.closeCommonLoading();
            ToastUtil.show(R.string.login_check_tip);
            return;
        }
        MainHttpUtil.loginByThird(data.getUnionid(), data.getOpenID(), data.getNickName(),
                data.getAvatar(), data.getType(), new BaseJsonCallback<BaseResponse<TaiDiUserBean>>() {
                    @Override
                    public void onSuccess(final BaseResponse<TaiDiUserBean> response) {
                        XPopUtil.closeCommonLoading();
                        // If datas is null, the loading popup closes, nothing else happens, and
                        // the screen stays open.
                        if (response.getDatas() == null) return;
                        // An empty cuserid means no phone is bound. Confirming the dialog passes
                        // the third-party identity to LoginActivity.bindMobile and closes this
                        // screen.
                        if (TextUtils.isEmpty(response.getDatas().getCuserid())) {
                            L.e("LoginActivity ---弹出手机号绑定提示");
                            DialogUitl.showNewNoTitDialog(NewLoginActivity.this, "您还未绑定手机号，请完成手机号绑定", "绑定手机号", new DialogUitl.SimpleCallback() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    LoginActivity.bindMobile(NewLoginActivity.this, data.getUnionid(), data.getAvatar(), data.getNickName(), data.getOpenID());
                                    finish();

                                }
                            });

                        } else {
                            // With a cuserid present, the session is stored and the screen is
                            // closed right after.
                            onLoginSuccess(response.getDatas());
                            finish();

                        }
                    }


                    @Override
                    public void onError(Response<BaseResponse<TaiDiUserBean>> response) {
                        super.onError(response);
                        // Lets the base callback handle the error first, then closes the loading
                        // popup.
                        XPopUtil.closeCommonLoading();
                    }
                });
    }
    /**
     * Stores uid, third token, cid and token as logged in, records the analytics sign-in under
     * "wx" and posts LoginSuccessEvent. It then keeps the user bean, starts the base info fetch
     * and opens MainActivity with an empty argument.
     */
    private void onLoginSuccess(TaiDiUserBean userBean) {

        if (userBean == null) {
            return;
        }

        L.e("UserInfoApi -- uid" + userBean.getThird_uid(), "cid =" + userBean.getCid());
        // This must come before getBaseUserInfo, which fetches only when isLogin reports true.
        CommonAppConfig.getInstance().setLoginInfo(userBean.getThird_uid(), userBean.getThirdToken(), userBean.getCid(), userBean.getToken(), true);
        MobclickAgent.onProfileSignIn("wx",userBean.getThird_uid());
        EventBus.getDefault().post(new LoginSuccessEvent(userBean.getThird_uid(), false));
        CommonAppConfig.getInstance().setTaiDiUserBean(userBean);
        getBaseUserInfo();
        MainActivity.forward(this,"");

    }

    /**
     * Fetches base user info only when logged in. The callback posts LoginTokenBean, which
     * onEventBus also answers with finish.
     */
    private void getBaseUserInfo() {
        if (CommonAppConfig.getInstance().isLogin()) {
            MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
                @Override
                public void callback(UserBean bean) {
                    EventBus.getDefault().post(new LoginTokenBean());
                    finish();
                }
            });

        }
    }
    private void updateIM(UserBean bean) {
        final UserInfo myInfo = JMessageClient.getMyInfo();

        JMessageClient.updateMyInfo(UserInfo.Field.all, myInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {

                if (responseCode == 0) {
                    Log.i("UpdateUserInfoActivity", "updateAllUserinfo, responseCode = " + responseCode + "; desc = " + responseMessage);
                } else {
                    Log.i("UpdateUserInfoActivity", "updateAllUserinfo, responseCode = " + responseCode + "; desc = " + responseMessage);
                }
            }
        });
    }
    /**
     * Each LoginTokenBean event delivered to this handler on the main thread closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LoginTokenBean bean) {
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
