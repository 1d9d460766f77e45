/*
 * Phone login screen that chooses its title from the Intent: a non-empty openID extra means
 * binding a phone after a third-party login, otherwise it is plain phone login. forward starts
 * NewLoginActivity, not this class.
 */
package com.pelbelia.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelbelia.common.activity.AbsActivity;
import com.pelbelia.main.R;

/**
 * 手机号登录 / 三方登录后绑定手机号
 */
public class LoginActivity extends AbsActivity {

    /**
     * 登录入口
     */
    public static void forward(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets callers start it from a Context that is not an activity.
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 手机号登录
     */
    public static void NewLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 三方登录后绑定手机号
     */
    public static void bindMobile(Context context, String unionid, String avatar, String nickName, String openID) {
        // In main, only openID decides the mode; unionid, avatar and nickName are put into the
        // Intent alongside it.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("unionid", unionid);
        intent.putExtra("avatar", avatar);
        intent.putExtra("nickName", nickName);
        intent.putExtra("openID", openID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void main() {
        // An empty or missing openID, as when the screen is opened through NewLogin, gives the
        // plain phone-login title.
        boolean bind = !TextUtils.isEmpty(getIntent().getStringExtra("openID"));
        ((TextView) findViewById(R.id.titleView)).setText(bind ? R.string.login_bind_phone : R.string.login_phone);
    }
}
