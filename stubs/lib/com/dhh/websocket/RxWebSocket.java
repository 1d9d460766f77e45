// Stand-in for RxWebSocket (not served here): one okhttp3 socket per url behind a shared rx Observable, reconnecting after a failure.
package com.dhh.websocket;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public final class RxWebSocket {

    private static final long RECONNECT_MILLIS = 1000;
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Map<String, Observable<WebSocketInfo>> sObservables = new HashMap<>();
    private static final Map<String, Session> sSessions = new HashMap<>();
    private static SocketReConnectListener sReConnectListener;

    private RxWebSocket() {
    }

    public static synchronized Observable<WebSocketInfo> get(String url) {
        Observable<WebSocketInfo> observable = sObservables.get(url);
        if (observable == null) {
            observable = Observable.create((Observable.OnSubscribe<WebSocketInfo>) s -> new Session(url, s).connect()).share();
            sObservables.put(url, observable);
        }
        return observable;
    }

    /** The listener that is told of a message sent while no socket of its url was live. */
    public static synchronized void setReConnectListener(SocketReConnectListener listener) {
        sReConnectListener = listener;
    }

    public static void send(String url, String msg) {
        SocketReConnectListener listener;
        synchronized (RxWebSocket.class) {
            Session session = sSessions.get(url);
            if (session != null) {
                session.send(msg);
                return;
            }
            listener = sReConnectListener;
        }
        if (listener != null) {
            listener.connectToSend(url, msg);
        }
    }

    private static final class Session extends WebSocketListener {

        private final String mUrl;
        private final Subscriber<? super WebSocketInfo> mSubscriber;
        private final Handler mMain = new Handler(Looper.getMainLooper());
        private final List<String> mPending = new ArrayList<>();
        private WebSocket mSocket; // the open socket, null while (re)connecting
        private Subscription mRetry;

        Session(String url, Subscriber<? super WebSocketInfo> subscriber) {
            mUrl = url;
            mSubscriber = subscriber;
            synchronized (RxWebSocket.class) {
                sSessions.put(url, this);
            }
            subscriber.add(Subscriptions.create(this::close));
        }

        private boolean isCurrent() {
            return sSessions.get(mUrl) == this;
        }

        void connect() {
            synchronized (RxWebSocket.class) {
                if (isCurrent()) {
                    sClient.newWebSocket(new Request.Builder().url(mUrl).build(), this);
                }
            }
        }

        void send(String msg) {
            if (mSocket == null || !mSocket.send(msg)) {
                mPending.add(msg);
            }
        }

        private void emit(int kind, WebSocket ws, String text, ByteString bytes) {
            WebSocketInfo info = new WebSocketInfo(kind, ws, text, bytes);
            mMain.post(() -> {
                if (!mSubscriber.isUnsubscribed()) {
                    mSubscriber.onNext(info);
                }
            });
        }

        private void close() {
            WebSocket ws;
            synchronized (RxWebSocket.class) {
                if (isCurrent()) {
                    sSessions.remove(mUrl);
                }
                ws = mSocket;
                mSocket = null;
            }
            if (mRetry != null) {
                mRetry.unsubscribe();
            }
            if (ws != null) {
                ws.close(1000, null);
            }
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            List<String> pending;
            synchronized (RxWebSocket.class) {
                if (!isCurrent()) {
                    ws.close(1000, null);
                    return;
                }
                mSocket = ws;
                pending = new ArrayList<>(mPending);
                mPending.clear();
            }
            emit(WebSocketInfo.OPEN, ws, null, null);
            // after the subscribers' onOpen, which logs in
            mMain.post(() -> {
                for (String msg : pending) {
                    RxWebSocket.send(mUrl, msg);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            emit(WebSocketInfo.TEXT, ws, text, null);
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            emit(WebSocketInfo.BYTES, ws, null, bytes);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            List<String> unsent;
            synchronized (RxWebSocket.class) {
                if (!isCurrent()) {
                    return;
                }
                sSessions.remove(mUrl);
                mSocket = null;
                unsent = new ArrayList<>(mPending);
            }
            emit(WebSocketInfo.CLOSE, ws, null, null);
            mMain.post(() -> {
                mSubscriber.onCompleted();
                for (String msg : unsent) {
                    RxWebSocket.send(mUrl, msg);
                }
            });
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            synchronized (RxWebSocket.class) {
                if (!isCurrent()) {
                    return;
                }
                mSocket = null;
            }
            emit(WebSocketInfo.RECONNECT, ws, null, null);
            mRetry = Observable.timer(RECONNECT_MILLIS, TimeUnit.MILLISECONDS).subscribe(x -> connect());
        }
    }
}
