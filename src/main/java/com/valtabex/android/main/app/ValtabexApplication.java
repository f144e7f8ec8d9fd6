/*
 * Serves as the application entry point, setting up the arms framework delegate, an RTM
 * peer-message receiver, a greenDAO database and several SDKs in startup order. attachBaseContext
 * sets the language-wrapped context, builds the AppDelegate, registers RtmMessageHandler with
 * RtmManager and opens the database whose session the handler writes to. onCreate and onTerminate
 * forward to the delegate, and onCreate finishes SDK setup. Incoming text messages are parsed off
 * the main thread, stored, and posted on the main thread to EventBus subscribers of the
 * on_message_received tag. getAppComponent exposes the delegate's component and fails if the
 * delegate is absent or not an App.
 */
package com.valtabex.android.main.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blongho.country_data.World;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.gson.JsonSyntaxException;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.opensource.svgaplayer.SVGAParser;
import com.valtabex.android.R;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.greendao.DaoMaster;
import com.valtabex.android.main.app.greendao.DaoSession;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.app.o.h.RtmManager;
import com.valtabex.android.main.app.n.LanguageManager;
import com.valtabex.android.main.app.notification.NotificationHelper;
import com.valtabex.android.main.app.utils.ConstantClassField;
import com.valtabex.android.main.app.utils.JsonUtils;
import com.valtabex.android.main.app.utils.common.holder.ApplicationHolder;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class ValtabexApplication extends Application implements App {

    private static final String logTag = ValtabexApplication.class.getSimpleName();
    /**
     * Created once in attachBaseContext and reused by getAppComponent, onCreate and onTerminate;
     * it is null before attachBaseContext runs.
     */
    private AppLifecycles appDelegate;
    private RtmManager rtmManager;
    private RtmClientListener rtmClientListener;
    /**
     * Set at the end of database setup in attachBaseContext. RtmMessageHandler inserts into it,
     * and getDaoSession returns null if called earlier.
     */
    private DaoSession daoSession;

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Declared non-static so it can use daoSession and pass the enclosing application to
     * NotificationHelper.
     */
    class RtmMessageHandler implements RtmClientListener {

        @Override
        public void onConnectionStateChanged(int state, int reason) {
        }

        @Override
        @SuppressLint("CheckResult")
        public void onMessageReceived(RtmMessage message, String peerId) {
            Log.e(logTag, "onMessageReceived text : " + message.getText() + ", peerId : " + peerId);

            // only handle messages when a user is logged in.
            if (SPStaticUtils.getInt("user_id") <= 0) {
                // Reached when the stored user_id is zero or less, which includes the case where
                // the key is missing.
                return;
            }

            // 消息体一定要两位起码，否则就不是正确的格式
            if (message.getText().length() < 2) {
                return;
            }

            // Parsing and the database insert run on an IO thread. The result is delivered on the
            // main thread, and errors are dropped by the empty error consumer.
            Single.create(emitter -> {
                // The first two characters select the type and the rest is the payload; for
                // example, text "AB42" splits into type "AB" and body "42".
                String messageType = message.getText().substring(0, 2);
                String messageBody = message.getText().substring(2);
                // if type is gift
                TextMessageEntity textMessageEntity = null;
                if (ConstantClassField.ChatTextType.GIFT.getPrefix().equals(messageType)) {
                    // 判断是否是纯数字格式
                    try {
                        // A gift whose body is all digits becomes a type-2 entity holding the gift
                        // id, with the sender taken from peerId and the receiver from the
                        // logged-in user. Otherwise the body is parsed as a JSON entity.
                        int giftId = Integer.parseInt(messageBody);
                        textMessageEntity = new TextMessageEntity();
                        textMessageEntity.setReceiverId(SPStaticUtils.getInt("user_id"));
                        textMessageEntity.setSenderId(Integer.parseInt(peerId));
                        textMessageEntity.setContent(String.valueOf(giftId));
                        textMessageEntity.setMessageType(2);
                    } catch (NumberFormatException e) {
                        try {
                            textMessageEntity = JsonUtils.fromJson(messageBody, TextMessageEntity.class);
                        } catch (JsonSyntaxException exception) {
                            // After onError the entity stays null; the tryOnError below then
                            // does nothing, since the Single has already failed.
                            emitter.onError(exception);
                        }
                    }
                } else {
                    try {
                        textMessageEntity = JsonUtils.fromJson(messageBody, TextMessageEntity.class);
                    } catch (JsonSyntaxException exception) {
                        emitter.onError(exception);
                    }
                }

                if (textMessageEntity != null) {
                    textMessageEntity.setTimestamp(message.getServerReceivedTs());
                    // Shown is stored as 1 or 0, depending on whether NotificationHelper reports
                    // the peer as shown.
                    textMessageEntity.setShown(NotificationHelper.getInstance(ValtabexApplication.this).isShown(peerId) ? 1 : 0);
                    daoSession.getTextMessageEntityDao().insert(textMessageEntity);
                    // The insert happens before success, so EventBus subscribers only see messages
                    // that are already saved.
                    emitter.onSuccess(textMessageEntity);
                } else {
                    emitter.tryOnError(new Exception("textMessageEntity is null"));
                }

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> EventBus.getDefault().post(o, "on_message_received"), throwable -> {
                    });

        }

        @Override
        public void onTokenExpired() {
        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> peersOnlineStatus) {

        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        // init language manager
        LanguageManager.init(base);
        // LanguageManager must be initialized before it wraps the context that becomes this
        // application's base.
        super.attachBaseContext(LanguageManager.wrapContext(base));
        if (appDelegate == null) {
            appDelegate = new AppDelegate(base);
        }
        // The delegate receives the unwrapped base context, not the language-wrapped one.
        this.appDelegate.attachBaseContext(base);
        // agora rtm client listener is created
        rtmManager = RtmManager.getInstance();
        // One handler instance is created per process start and handed to RtmManager, with offline
        // messaging enabled.
        rtmClientListener = new RtmMessageHandler();
        //rtm manager need be initialized
        rtmManager.init(this, rtmClientListener);
        // enable offline message feature
        rtmManager.setOfflineMessaging(true);

        //MultiDex enable
        MultiDex.install(this);
        // greendao init
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "notes-db") {
            @Override
            public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
                // Keep stored rows; only create tables that do not exist yet.
                DaoMaster.createAllTables(db, true);
            }
        };
        // Opening the writable database creates the tables on first run, or calls onUpgrade when
        // the schema version grows.
        org.greenrobot.greendao.database.Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        // svga player init.
        SVGAParser.Companion.shareParser().init(base);
        ApplicationHolder.getInstance().init(this);
    }

    @Override
    @NonNull
    public AppComponent getAppComponent() {
        // Fails when called before attachBaseContext has created the delegate, or if the delegate
        // is not an App, since only an App can supply the component.
        Preconditions.checkNotNull(appDelegate, "%s cannot be null", AppDelegate.class.getName());
        Preconditions.checkState(appDelegate instanceof App, "%s must be implements %s", appDelegate.getClass().getName(), App.class.getName());
        return ((App) appDelegate).getAppComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (appDelegate != null) appDelegate.onCreate(this);

        Branch.getAutoInstance(this);
        // Utils.init gives the utility library its application context, which SPUtils.getInstance
        // in the next step relies on.
        Utils.init(this);

        // All SPStaticUtils reads, including user_id in the message handler, use the "valtabex_spf"
        // file from here on; messages read before this line use the default file.
        SPStaticUtils.setDefaultSPUtils(SPUtils.getInstance("valtabex_spf"));

        ViewPump.Builder viewPumpBuilder = ViewPump.builder();

        CalligraphyConfig calligraphyConfig = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/ping-fang-medium.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();

        // Views inflated through ViewPump take their font from the fontPath attribute, falling
        // back to the bundled PingFang medium file.
        viewPumpBuilder.addInterceptor(new CalligraphyInterceptor(calligraphyConfig));

        ViewPump.init(viewPumpBuilder.build());

        /**
         * CountryData init.
         */
        World.init(getApplicationContext());
        AnalyticsManager.getInstance().initTrackers(this);

        /**
         * init Fabric
         */
        Crashlytics.Builder crashlyticsBuilder = new Crashlytics.Builder();
        CrashlyticsCore.Builder coreBuilder = new CrashlyticsCore.Builder();
        // Crashlytics core is explicitly kept enabled before Fabric starts with it.
        coreBuilder.disabled(false);
        crashlyticsBuilder.core(coreBuilder.build());

        Fabric.with(this, crashlyticsBuilder.build());

        // Turns off LogUtils output for the rest of the process.
        LogUtils.getConfig().setLogSwitch(false);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (appDelegate != null) {
            // Forwarded only if attachBaseContext created the delegate.
            appDelegate.onTerminate(this);
        }
    }

}
