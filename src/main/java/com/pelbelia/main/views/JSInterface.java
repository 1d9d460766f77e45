/*
 * Exposes native app features to pages shown in a WebView: every method annotated with
 * @JavascriptInterface can be called by the page's JavaScript on this object. Some calls return
 * session values from the CommonAppConfig singleton, some post EventBus events such as navigation,
 * logout and pay status for other screens to handle, and others start native flows. Those flows
 * include permission-gated camera, storage and location work, file download, image sharing, and
 * WeChat or Alipay payment. Alipay results and the delayed image save both go through the one
 * PayHandler built in the constructor, whose callback turns a payment outcome into a PayStatus
 * event.
 */
package com.pelbelia.main.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.CommonAppContext;
import com.pelbelia.common.activity.ScanActivity;
import com.pelbelia.common.event.LoginInvalidEvent;
import com.pelbelia.common.event.NavigationEvent;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.mob.MobShareUtil;
import com.pelbelia.common.mob.ShareData;
import com.pelbelia.common.pay.PayCallback;
import com.pelbelia.common.pay.wx.WxApiWrapper;
import com.pelbelia.common.round.RoundTextView;
import com.pelbelia.common.utils.BitmapUtil;
import com.pelbelia.common.utils.JsonUtil;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.LocationUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.XPopUtil;
import com.pelbelia.live.LiveConfig;
import com.pelbelia.live.activity.LiveAnchorActivity;
import com.pelbelia.live.bean.LiveConfigBean;
import com.pelbelia.live.http.LiveHttpUtil;
import com.pelbelia.main.R;
import com.pelbelia.main.activity.LoginActivity;
import com.pelbelia.main.bean.AliJsonRootBean;
import com.pelbelia.main.bean.JsonRootBean;
import com.pelbelia.main.bean.PayStatus;
import com.pelbelia.main.bean.ShareBean;
import com.pelbelia.main.http.MainHttpUtil;
import com.pelbelia.main.utils.CommonUtils;
import com.pelbelia.video.activity.VideoRecordActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Bridge methods run on a WebView background thread rather than the UI thread, so UI-bound work
 * here is deferred through a handler, CommonAppContext.post or SDK callbacks.
 */
public class JSInterface {
    private WebView webView;
    private Context context;
    private RoundTextView mStatusBar;
    private MobShareUtil mMobShareUtil;
    /**
     * Written by downloadFile and read later inside its permission callback, so the callback uses
     * whatever URL the most recent call stored.
     */
    private String downloadUrl;
    private SmartRefreshLayout mRefresh;
    /**
     * Shared by the Alipay flow, which sends the result map to it, and by saveImgToAlbum, which
     * only uses it to delay a Runnable.
     */
    private PayHandler mPayHandler;

    /**
     * The refresh layout and status bar view may be null; setEnableRefresh and setHeaderStyle
     * check them before use.
     */
    public JSInterface(WebView webView, Context context, RoundTextView mStatusBar, SmartRefreshLayout mRefresh) {
        this.webView = webView;
        this.context = context;
        this.mStatusBar = mStatusBar;
        this.mRefresh = mRefresh;
        // Pay outcomes are broadcast rather than returned: success posts PayStatus(1) and failure
        // posts PayStatus(2), so listeners tell the cases apart by that code.
        mPayHandler = new PayHandler(new PayCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new PayStatus(1));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new PayStatus(2));
            }
        });
    }

    /**
     * Expects the image as a base64 string, decodes it to a Bitmap and writes it to the gallery
     * once storage permission is granted; no denial branch is handled here.
     */
    @JavascriptInterface
    public void saveImgToAlbum(final String base64) {
        XXPermissions.with(context).permission(Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                L.e("saveImgToAlbum --" + base64 );
                XPopUtil.showCommonLoading(context, CommonUtils.getString(R.string.loading_save));
                // The loading dialog is shown first and the decode and save wait 500 ms, then the
                // dialog title reports the result and it closes 2000 ms later.
                mPayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapUtil.stringToBitmap(base64);
                        boolean success = BitmapUtil.saveImageToGallery(context, bitmap);
                        XPopUtil.getCommonLoading().setTitle(success ? "图片保存成功" : "图片保存失败").delayDismiss(2000);
                    }
                }, 500);
            }
        });
    }

    /**
     * Opens video recording only after all four permissions in the request are granted.
     */
    @JavascriptInterface
    public void sendVideo() {
        XXPermissions.with(context)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA, Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        VideoRecordActivity.forward(context, null, 1);
                    }
                });


    }

    /**
     * Asks the server for live SDK settings after permissions are granted, then opens the anchor
     * screen.
     */
    @JavascriptInterface
    public void InitiateLiveBroadcast() {
        XXPermissions.with(context)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA, Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        LiveHttpUtil.getLiveSdk(new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                // Nothing opens when code is non-zero or info is empty. Otherwise
                                // info[0] must be a JSON object whose "android" entry holds the
                                // LiveConfigBean JSON.
                                if (code == 0) {
                                    if (info.length > 0) {
                                        try {
                                            JSONObject obj = JSON.parseObject(info[0]);
                                            String androidStr = obj.getString("android");
                                            LiveConfigBean configBean = JSON.parseObject(androidStr, LiveConfigBean.class);
                                            LiveAnchorActivity.forward(context, configBean, 1);
                                        } catch (Exception e) {
                                            LiveAnchorActivity.forward(context, LiveConfig.getDefaultTxConfig(), 1);
                                        }
                                    }
                                }
                            }
                        });


                    }
                });


    }

    /**
     * Only the exact string "1" enables pull-to-refresh; any other value, including null, disables
     * it.
     */
    @JavascriptInterface
    public void setEnableRefresh(String fresh) {
        if (mRefresh != null) {
            mRefresh.setEnableRefresh("1".equals(fresh));
        }
    }

    @JavascriptInterface
    public void openQrCode() {
        //打开二维码
        ScanActivity.scan(context);
    }


    @JavascriptInterface
    public void downloadFile(String url) {
        downloadUrl = url;
        if (!CommonUtils.isEmpty(url)) {
            downloadUrl = url.replace("\"", "");
        }
        if (CommonUtils.isEmpty(downloadUrl) || !downloadUrl.startsWith("http")) {
            ToastUtil.show("下载链接错误");
            return;
        }
        XXPermissions.with(context)
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The URL doubles as the OkDownload task tag, and save() records the task
                        // before the listener is registered and the download started.
                        GetRequest<File> file = OkGo.get(downloadUrl);
                        XPopUtil.showDownLoadLoading(context);
                        OkDownload.request(downloadUrl, file)
                                .save()
                                .register(new DownloadListener(downloadUrl) {
                                    @Override
                                    public void onProgress(Progress progress) {
                                        L.e("OkDownload ==onProgress " + progress);
                                    }

                                    @Override
                                    public void onError(Progress progress) {
                                        L.e("OkDownload ==onError " + progress);
                                        // Each terminal callback (error, finish, remove) closes
                                        // the loading dialog that onGranted opened.
                                        XPopUtil.closeCommonLoading();
                                        ToastUtil.show("下载失败" + progress.exception.getMessage());
                                    }

                                    @Override
                                    public void onFinish(File file, Progress progress) {
                                        XPopUtil.closeCommonLoading();
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("style", "1");
                                        map.put("local", "true");
                                        ToastUtil.show("下载成功,正在为您打开");
                                        // On finish, the downloaded file is handed to the QbSdk
                                        // file reader by absolute path.
                                        QbSdk.openFileReader(context, file.getAbsolutePath(), map, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {

                                            }
                                        });

                                        L.e("OkDownload ==onFinish file" + file.getAbsolutePath());
                                    }

                                    @Override
                                    public void onRemove(Progress progress) {
                                        XPopUtil.closeCommonLoading();
                                    }

                                    @Override
                                    public void onStart(Progress progress) {

                                    }
                                }).start();



                    }

                });



    }


    /**
     * An empty argument is ignored. Otherwise the event carries true only for "1", so "0" or any
     * other text yields false.
     */
    @JavascriptInterface
    public void setTabBarShow(String isShow) {
        if (CommonUtils.isEmpty(isShow)) {
            return;
        }
        L.e("JSInterface ---     setTabBarShow" + isShow);
        EventBus.getDefault().post(new NavigationEvent("1".equals(isShow)));
    }


    /**
     * Returns the value straight from CommonAppConfig, so the page sees whatever the config
     * currently holds.
     */
    @JavascriptInterface
    public String getCUserId() {
        L.e("JSInterface ---     getCUserId" + CommonAppConfig.getInstance().getcUid());
        return CommonAppConfig.getInstance().getcUid();
    }

    @JavascriptInterface
    //原生跳转页面
    public void goPageUrl(String data) {
        String tabbar = JsonUtil.getString(data, "tabbar");
        EventBus.getDefault().post(new NavigationEvent().setTabbar(tabbar));
    }

    /**
     * Only starts LocationUtil once fine location is granted; this method itself returns nothing
     * to the page.
     */
    @JavascriptInterface
    public void getIAppLocation() {
        XXPermissions.with(context)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        LocationUtil.getInstance().startLocation();
                    }
                });


    }


    @JavascriptInterface
    public String getCUserToken() {
        L.e("JSInterface ---     getCUserToken");
        return CommonAppConfig.getInstance().getcToken();
    }


    @JavascriptInterface
    public String getImId() {
        return CommonAppConfig.getInstance().getUid();
    }


    @JavascriptInterface
    public String getToken() {
        return CommonAppConfig.getInstance().getToken();
    }


    @JavascriptInterface
    public void login() {

        L.e("JSInterface -- login");
        //登录
        LoginActivity.forward(context);

    }

    /**
     * Two overloads share this name; JavaScript picks one by argument count, and neither returns
     * anything.
     */
    @JavascriptInterface
    public void testAndroid() {

        L.e("JSInterface -- test");
        CommonAppConfig.getInstance().getUserBean();

    }

    @JavascriptInterface
    public void testAndroid(String value) {
        L.e("setHeaderStyle -- testdata");

    }

    /**
     * The push binding is cleared with an empty value, then LoginInvalidEvent is posted and the
     * toast shown, before the stored login info is cleared.
     */
    @JavascriptInterface
    public void loginout() {
        L.e("setHeaderStyle -- login");
        //退出
        MainHttpUtil.upUserPush("");
        EventBus.getDefault().post(new LoginInvalidEvent());
        ToastUtils.show("退出登录");
        CommonAppConfig.getInstance().clearLoginInfo();
    }

    /**
     * Opens a WeChat mini program at the given page path, targeting the release build.
     */
    @JavascriptInterface
    public void jumpWXMiniProgram(String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 0:正式版   1开发版   2体验版
        api.sendReq(req);
    }


    /**
     * Takes JSON like {"bgColor":"#FFFFFF","fontSizeColor":1}. A missing fontSizeColor reads as 0,
     * which gives light status bar text, and only 1 selects dark text.
     */
    @JavascriptInterface
    public void setHeaderStyle(String data) {
        if (!TextUtils.isEmpty(data) && mStatusBar != null) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(data);
                String bgColor = json.optString("bgColor");
                int fontSizeColor = json.optInt("fontSizeColor");
                // An empty bgColor leaves the bar untouched. A string Color.parseColor rejects
                // throws IllegalArgumentException, which the catch below swallows along with bad
                // JSON.
                if (!TextUtils.isEmpty(bgColor)) {
                    final int color = Color.parseColor(bgColor);
                    CommonAppContext.post(new Runnable() {
                        @Override
                        public void run() {
                            L.e("setHeaderStyle -- " + data + "Thread =" + Thread.currentThread().getName());

                            mStatusBar.getDelegate().setBackgroundColor(color);
                            // Casts the context to Activity, so this only works when the interface
                            // was built with an Activity.
                            ImmersionBar.with((Activity) context)
                                    .transparentStatusBar()
                                    .statusBarDarkFont(fontSizeColor == 1, 0.5f)
                                    .statusBarView(mStatusBar)
                                    .autoDarkModeEnable(true)
                                    .init();
                        }
                    });
                }
            } catch (JSONException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Serialises the whole CommonAppConfig singleton with Gson, so every field Gson picks up is
     * exposed to the page.
     */
    @JavascriptInterface
    public String getUserInfo() {
        return new Gson().toJson(CommonAppConfig.getInstance());
    }

    /**
     * Expects the order JSON with the WeChat fields under payTypeInfo.datas and copies each into a
     * PayReq.
     */
    @JavascriptInterface
    public void setWxPayment(String data) {

        JsonRootBean wxOrderBean = new Gson().fromJson(data, JsonRootBean.class);

        PayReq payReq = new PayReq();
        payReq.appId = wxOrderBean.getPayTypeInfo().getDatas().getAppid();
        payReq.partnerId = wxOrderBean.getPayTypeInfo().getDatas().getPartnerid();
        payReq.prepayId = wxOrderBean.getPayTypeInfo().getDatas().getPrepayid();
        payReq.packageValue = wxOrderBean.getPayTypeInfo().getDatas().getPackage1();
        payReq.nonceStr = wxOrderBean.getPayTypeInfo().getDatas().getNoncestr();
        payReq.timeStamp = wxOrderBean.getPayTypeInfo().getDatas().getTimestamp();
        payReq.sign = wxOrderBean.getPayTypeInfo().getDatas().getSign();
        // The wrapper is given the order's appid before getWxApi is called, so the API is
        // requested for that app.
        WxApiWrapper.getInstance().setAppID(wxOrderBean.getPayTypeInfo().getDatas().getAppid());
        IWXAPI api = WxApiWrapper.getInstance().getWxApi();
        if (api == null) {
            ToastUtil.show(R.string.coin_charge_failed);
            return;
        }

        // sendReq returning false means the request never reached WeChat; the final pay result is
        // delivered elsewhere, not here.
        if (!api.sendReq(payReq)) {
            ToastUtil.show(R.string.coin_charge_failed);
        }
    }


    /**
     * The Alipay order string sits in payTypeInfo.datas of the JSON argument.
     */
    @JavascriptInterface
    public void setAliPayment(String data) {
        AliJsonRootBean aliOrderBean = new Gson().fromJson(data, AliJsonRootBean.class);

        // payV2 blocks until the user finishes in the Alipay UI, so it runs on its own thread and
        // hands the result map to mPayHandler, whose callback posts the PayStatus event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                // The second argument asks the SDK to show its loading indicator while paying.
                Map<String, String> result = alipay.payV2(aliOrderBean.getPayTypeInfo().getDatas(), true);
                L.e("支付宝返回结果----->" + result);
                if (mPayHandler != null) {
                    Message msg = Message.obtain();
                    msg.obj = result;
                    mPayHandler.sendMessage(msg);
                }

            }
        }).start();
    }

    /**
     * Shares a base64-encoded image to WeChat contacts via ShareSDK. A string that does not decode
     * stops with a toast before any platform call.
     */
    @JavascriptInterface
    public void setShare(String base64) {

        Bitmap bitmap = BitmapUtil.stringToBitmap(base64);
        if (bitmap == null) {
            ToastUtil.show("分享失败，图片不存在");
            return;
        }
        ToastUtil.show("正在分享.");
        //分享图片到微信
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImageData(bitmap);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });


        wechat.share(sp);
    }

    /**
     * Not exposed to JavaScript. It copies the ShareBean's title, image URL, path and description
     * into a new ShareData object.
     */
    public void shareVideoPage(String url, ShareBean videoDetail) {
        ShareData data = new ShareData();
        data.setTitle(videoDetail.getTitle());
        data.setImgUrl(videoDetail.getImgUrl());
        data.setWebUrl(videoDetail.getPath());
        data.setDes(videoDetail.getDesc());
    }
}
