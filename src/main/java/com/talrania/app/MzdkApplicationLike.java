/*
 * Acts as the Tinker application delegate. Tinker's loader constructs it with the host
 * Application, and the constructor stores it in a static field. When the base context attaches it
 * installs multidex and Tinker. Only in onCreate does it start the image loader, Umeng push and
 * analytics, the crash handler, the data cache, the Ntalker SDK and the X5 web core. The rest is a
 * thin layer over PreferenceUtils keys for the login token, user name, login type and flags, plus
 * an in-memory User that doExit clears.
 */
package com.talrania.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;
import androidx.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import cn.xiaoneng.uiapi.Ntalker;

import com.talrania.app.bean.User;
import com.talrania.app.crash.ApplicationInitializer;
import com.talrania.app.tinker.MyLogImp;
import com.talrania.app.tinker.MzdkApplicationContext;
import com.talrania.app.tinker.TinkerManager;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.ymeng.UmengCustomMessageHandler;
import com.talrania.app.ymeng.UmengCustomNotificationHandler;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class MzdkApplicationLike extends DefaultApplicationLike {
    private static final String TAG = "Tinker.ApplicationLike";
    private PushAgent mPushAgent;
	private User mUser;

    /**
     * Assigned in the constructor, so getInstance returns null until Tinker has built the
     * delegate.
     */
    private static MzdkApplicationLike instance;

	public MzdkApplicationLike(Application application, int tinkerFlags,
			boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
			long applicationStartMillisTime, Intent tinkerResultIntent) {
		super(application, tinkerFlags, tinkerLoadVerifyFlag,
				applicationStartElapsedTime, applicationStartMillisTime,
				tinkerResultIntent);
        instance = this;
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onBaseContextAttached(Context base) {
		super.onBaseContextAttached(base);

        // Installed before the Tinker setup below, so classes in secondary dex files can be loaded
        // by what follows.
        MultiDex.install(base);
        //This is the Application
		MzdkApplicationContext.application = getApplication();
		// Set here, before onCreate, because every initializer in onCreate reads
		// MzdkApplicationContext.application.
		MzdkApplicationContext.context = getApplication();
		
		// Registers this delegate with TinkerManager first; crash protection, upgrade retry and
		// the logger are then set, and installTinker runs last.
		TinkerManager.setTinkerApplicationLike(this);

        TinkerManager.initFastCrashProtect();
        TinkerManager.setUpgradeRetryEnable(true);

        // Set before installTinker, so the install runs with MyLogImp already in place.
        TinkerInstaller.setLogIml(new MyLogImp());

        TinkerManager.installTinker(this);
		
    }

	/**
	 * Forwards to the wrapped Application, because this delegate is not itself an Application.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
		getApplication().registerActivityLifecycleCallbacks(callback);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();

        // These calls come after super.onCreate and depend on the Application that
        // onBaseContextAttached stored earlier.
        initImageLoader(MzdkApplicationContext.application);
        initYouMengPush();
        //Crash handler
        ApplicationInitializer.initialize(MzdkApplicationContext.application);
        //cahce
        DataCache.newInstance();
		//小能
        initXiaoNeng();

		//重置VM策略
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

			StrictMode.setVmPolicy(builder.build());

			builder.detectFileUriExposure();

		}
		//初始化TBS内核
		QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
			@Override
			public void onCoreInitFinished() {

			}

			@Override
			public void onViewInitFinished(boolean isSuccess) {
				Log.d("app", " onViewInitFinished is " + isSuccess);
			}
		};
		QbSdk.initX5Environment(getApplication(), cb);
	}

	private void initXiaoNeng() {
		Ntalker.getInstance().initSDK(MzdkApplicationContext.application, "YOUR_NTALKER_SITE_ID", "YOUR_NTALKER_SDK_KEY");
		Ntalker.getInstance().enableDebug(true);
	}

	public static MzdkApplicationLike getInstance() {
       return instance;
    }
	
	public String getToken() {
		// A missing key reads as the default "", and that is turned into null, so callers see null
		// for both missing and empty tokens.
		String userToken = PreferenceUtils.getString("token", "");
		if (TextUtils.isEmpty(userToken)) {
			userToken = null;
		}
		return userToken;
	}
	
	public void saveToken(String token) {
		PreferenceUtils.saveString("token", token);
	}
	
	public void removeToken() {
		PreferenceUtils.remove("token");
	}
	
	public String getUserName() {
		String userName = PreferenceUtils.getString("userName", "");
		if (TextUtils.isEmpty(userName)) {
			userName = null;
		}
		return userName;
	}
	
	public boolean isWeiShang(){
		boolean weiShang = PreferenceUtils.getBoolean("weiShang",false);
		return weiShang;
	} 
	public String getLoginType(){
		// Unlike getToken and getUserName, this returns "" rather than null when nothing is
		// stored.
		String loginType = PreferenceUtils.getString("loginType","");
		return loginType;
	}
	
	public boolean getBindWx(){
		Boolean isBindWX = PreferenceUtils.getBoolean("bindWx",false);
		return isBindWX;
	}
	
	public void saveUserName(String userName) {
		PreferenceUtils.saveString("userName", userName);
	}
	public void saveWeiShang(Boolean weiShang) {
		PreferenceUtils.saveBoolean("weiShang",weiShang);
	}
	public void saveLoginType(String type) {
		PreferenceUtils.saveString("loginType",type);
	}
	public void saveBindWx(boolean isBind) {
		PreferenceUtils.saveBoolean("bindWx",isBind);
	}

	
	public void removeUserName() {
		PreferenceUtils.remove("userName");
	}

	/**
	 * Logs out by deleting only the token, which makes isLogin false. The stored user name, login
	 * type and flags are kept. A cached User keeps its object but has its name and three order
	 * counts cleared.
	 */
	public void doExit() {
		removeToken();
		if(mUser!=null){
			mUser.setUserName(null);
			mUser.setUnpayedCount(0);
			mUser.setReceivedCount(0);
			mUser.setUnshipCount(0);
		}
	}
	
	public static void initImageLoader(Context context) {

		// NORM_PRIORITY is 5, so loader threads run at priority 3, below normal UI work.
		final int threadPriority = Thread.NORM_PRIORITY - 2;

		// LIFO loads the most recently requested image first. The weak memory cache lets the GC
		// reclaim bitmaps. Disk cache file names are MD5 hashes of the image URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(threadPriority)
				.memoryCache(new WeakMemoryCache())
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();

		// ImageLoader is a process-wide singleton, so this configuration applies to every caller.
		ImageLoader.getInstance().init(config);
	}

	public void initYouMengPush() {
		mPushAgent = PushAgent.getInstance(MzdkApplicationContext.application);
		mPushAgent.setPushCheck(true);
		mPushAgent.setDebugMode(false);
		mPushAgent.setResourcePackageName("com.talrania.app");

		//消息到达回调处理
		mPushAgent.setMessageHandler(new UmengCustomMessageHandler());
		//消息点击事件的回调处理
		mPushAgent.setNotificationClickHandler(new UmengCustomNotificationHandler());
		mPushAgent.setNotificationPlaySound(1);
		// Success and failure both broadcast UPDATE_STATUS_ACTION, telling listeners that
		// registration has finished either way. The device token itself is not passed on.
		mPushAgent.register(new IUmengRegisterCallback() {
			@Override
			public void onSuccess(String deviceToken) {
				MzdkApplicationContext.application.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
			}

			@Override
			public void onFailure(String code, String message) {
				MzdkApplicationContext.application.sendBroadcast(new Intent(UPDATE_STATUS_ACTION));
			}
		});
		// umeng统计使用
		UMConfigure.init(getApplication(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
	}

    /**
     * mPushAgent is assigned only in initYouMengPush, so calling this before onCreate throws a
     * NullPointerException.
     */
    public String getUmengDeviceId(){
        System.out.println("registeratio");
        return mPushAgent.getRegistrationId();
    }

	public static final String UPDATE_STATUS_ACTION = "com.talrania.app.action.UPDATE_STATUS";

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        this.mUser = user;
    }

	/**
	 * 判断用户是否登录
	 */
	public boolean isLogin() {
		 // getToken already maps "" to null; isEmpty covers both cases.
		 return !TextUtils.isEmpty(getToken());
	}
}
