/*
 * Singleton that builds one OkHttpClient and three Retrofit instances over ApiService, one per
 * base URL, and exposes one method per endpoint. Each method picks the service for its host and,
 * in most cases, maps the ResponseModel to its payload with getModel. It then hands the chain to
 * toSubscribe, which runs the call on the IO scheduler and delivers results on the Android main
 * thread. Callers get the client from getInstanse, which returns null when offline. The
 * interceptors, timeouts and response cache are shared by all three services.
 */
package com.talrania.app.api;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.boredream.bdvideoplayer.utils.NetworkUtils;
import com.talrania.app.MzdkApplication;
import com.talrania.app.bean.ActivityCenterModel;
import com.talrania.app.bean.ActivityCoupon;
import com.talrania.app.bean.AppAdvertisementVO;
import com.talrania.app.bean.ArticleModel;
import com.talrania.app.bean.BannerVOItem;
import com.talrania.app.bean.BuyGiftModel;
import com.talrania.app.bean.CampusVO;
import com.talrania.app.bean.ClubModel;
import com.talrania.app.bean.HomeDataModel;
import com.talrania.app.bean.PackageInfoModel;
import com.talrania.app.bean.ResponseModel;
import com.talrania.app.bean.SampleApplyModel;
import com.talrania.app.bean.SampleCenterModel;
import com.talrania.app.bean.UserCodeModel;
import com.talrania.app.bean.UserSession;
import com.talrania.app.bean.req.AppADVoReq;
import com.talrania.app.bean.req.CouponReq;
import com.talrania.app.bean.req.LoginReq;
import com.talrania.app.bean.req.PayReq;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
	private Retrofit				mRetrofit;
	private ApiService				mService;
    /**
     * Used for home, sample, package, club, buy-gift, activity-center, login and unregister calls.
     */
    private Retrofit				retrofit;
    private ApiService				 service;
    /**
     * Used for coupon, pay, register, logout and advertisement calls.
     */
    private Retrofit				newRetrofit;
    private ApiService				newService;
	/**
	 * Holds the application context saved by each getInstanse call, so no Activity is retained. It
	 * is read only to show the failure toast in getSampleApply.
	 */
	private static Context			mContext;
	HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier()
    {
        @Override
        public boolean verify(String hostname, SSLSession session) {
        	return true;
        }
    };

	/**
	 * Runs once, when SingleClient is first loaded. MzdkApplication.getInstance() must already be
	 * usable because its cache directory is read here.
	 */
	private RestClient() {
        File cacheFile = new File(MzdkApplication.getInstance().getCacheDir(), "response");
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10); //10Mb 缓存的大小
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)       //设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)          //设置读取超时时间
                .writeTimeout(20, TimeUnit.SECONDS)         //设置写的超时时间
                .addInterceptor(new ParamsInterceptor())
                .addInterceptor(new HeaderParamsInterceptor())
                .cache(cache)
                .build();
		mRetrofit = new Retrofit.Builder()
				.baseUrl("https://ua.shop.example/")
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
				.build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        newRetrofit = new Retrofit.Builder()
                .baseUrl("https://api2.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
		mService = mRetrofit.create(ApiService.class);
        service = retrofit.create(ApiService.class);
        newService = newRetrofit.create(ApiService.class);

	}

	/**
	 * Returns null whenever NetworkUtils reports no connection, so each caller must null-check the
	 * result. The singleton is touched only after that check, so it is never built while offline.
	 */
	public static RestClient getInstanse(Context context) {
		if (!NetworkUtils.isNetworkConnected(context)) {
			return null;
		}
		mContext = context.getApplicationContext();
		return SingleClient.INSTANCE;
	}

	/**
	 * Holder idiom: the JVM initialises INSTANCE on first access to this class, giving lazy,
	 * thread-safe construction without explicit locking.
	 */
	private static class SingleClient {
		private static final RestClient INSTANCE = new RestClient();
	}

	/**
	 * The network call runs on the IO scheduler, off the main thread, and the Observer is called
	 * on the main thread so it can update views. map functions placed before this call therefore
	 * run on an IO thread.
	 */
	private<T> void toSubscribe(Observable<T> o, Observer<T> s){
		o.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(s);
	}

	@Deprecated
	private<T> void toSubscribe(Observable<T> o, Subscriber<T> s){
		o.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.toFlowable(BackpressureStrategy.BUFFER)
				.subscribe(s);
	}

	public void getHomeData(Subscriber<HomeDataModel> subscriber) {
		// Only the payload reaches the subscriber, and success and message are dropped. If the
		// model is null, RxJava 2 rejects the null from map and the subscriber gets onError with a
		// NullPointerException.
		toSubscribe(service.homeData().map(homeDataModelResponseModel -> homeDataModelResponseModel.getModel()), subscriber);
	}

	public void getSampleCenter(Map<String, Object> map, Observer<SampleCenterModel> subscriber) {
		toSubscribe(service.sampleCenter(map).map(sampleCenterModelResponseModel -> sampleCenterModelResponseModel.getModel()), subscriber);
	}

	public void getPackageCenter(Map<String, Object> map, Observer<List<PackageInfoModel.ActivityPackageInfoBean>> subscriber) {
		toSubscribe(service.packageCenter(map).map(newlistResponseModel -> newlistResponseModel.getModel()), subscriber);
	}

	public void getSampleApply(Map<String, Object> map, Observer<List<SampleApplyModel>> subscriber) {
		// This map runs on an IO thread, so the toast is posted to the main thread. The payload is
		// still returned on failure, so the Observer also gets onNext, or onError if the payload
		// is null.
		toSubscribe(service.sampleApplyList(map).map(listResponseModel -> {
            if (!listResponseModel.getSuccess())
                AndroidSchedulers.mainThread().scheduleDirect(() -> Toast.makeText(mContext, listResponseModel.getMessage(), Toast.LENGTH_SHORT).show());
            return listResponseModel.getModel();
        }), subscriber);
	}

	public void sampleApply(Map<String, Object> map, Observer<ResponseModel> subscriber) {
		// Unmapped, so the Observer reads success and message from the ResponseModel itself.
		toSubscribe(service.sampleApply(map), subscriber);
	}

	public void activeCodeUrl(Map<String, Object> map, Observer<String> subscriber){
		toSubscribe(service.activeCodeUrl(map).map(stringResponseModel -> stringResponseModel.getModel()), subscriber);
	}

	public void clubList(Map<String, Object> map, Observer<List<ClubModel>> subscriber){
		toSubscribe(service.clubList(map).map(clubModelResponseModel -> clubModelResponseModel.getModel()), subscriber);
	}

	public void userCodeList(Map<String, Object> map, Observer<UserCodeModel> subscriber){
		toSubscribe(service.userCodeList(map).map(userCodeModelResponseModel -> userCodeModelResponseModel.getModel()), subscriber);
	}

	public void payCodes(Map<String, Object> map, Observer<List<String>> subscriber){
		toSubscribe(service.codesList(map).map(listResponseModel -> listResponseModel.getModel()), subscriber);
	}

	public void clubDetailList(Map<String, Object> map, Observer<ClubModel.ClubDetailBean> subscriber){
		toSubscribe(service.clubDetailList(map).map(clubDetailBeanResponseModel -> clubDetailBeanResponseModel.getModel()), subscriber);
	}

	@Deprecated
	public void articleList(Map<String, Object> map, Observer<List<ArticleModel>> subscriber){
		toSubscribe(service.articleList(map).map(articleModelResponseModel -> articleModelResponseModel.getModel()), subscriber);
	}

	public void campusList(Map<String, Object> map, Observer<List<CampusVO>> subscriber){
		toSubscribe(service.campusList(map).map(campusVOResponseModel -> campusVOResponseModel.getModel()), subscriber);
	}

	public void clubBanner(Map<String, Object> map, Observer<List<BannerVOItem>> subscriber){
		toSubscribe(service.clubBanner(map).map(bannerVOItemResponseModel -> bannerVOItemResponseModel.getModel()), subscriber);
	}

	public void buyGiftData(Map<String, Object> map, Observer<List<BuyGiftModel>> subscriber){
		toSubscribe(service.activityBuyGiftData(map).map(buyGiftModelResponseModel -> buyGiftModelResponseModel.getModel()), subscriber);
	}

	public void couponData(Observer<List<ActivityCoupon>> subscriber){
		toSubscribe(newService.activityCouponData().map(couponResponseModel -> couponResponseModel.getModel()), subscriber);
	}

	public void userCouponData(CouponReq req, Observer<List<ActivityCoupon>> subscriber){
		toSubscribe(newService.userCouponData(req).map(couponResponseModel -> couponResponseModel.getModel()), subscriber);
	}

	public void goodsCouponData(CouponReq req, Observer<List<ActivityCoupon>> subscriber){
		// The JSON is written by fastjson into an explicit UTF-8 body instead of going through the
		// Gson converter. HeaderParamsInterceptor parses this same JSON to compute the sign
		// header.
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(req));
		toSubscribe(newService.goodsCouponData(body).map(couponResponseModel -> couponResponseModel.getModel()), subscriber);
	}

	public void couponInfoData(CouponReq req, Observer<ActivityCoupon> subscriber){
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(req));
		toSubscribe(newService.couponInfoData(body).map(couponResponseModel -> couponResponseModel.getModel()), subscriber);
	}

	public void acquireCoupon(Map<String, Object> map, Observer<ResponseModel> subscriber){
		toSubscribe(newService.acquireCoupon(map), subscriber);
	}

	public void activityCenterData(Map<String, Object> map, final Observer<ActivityCenterModel> subscriber){
		toSubscribe(service.activityCenterData(map).map(activityCenterModelResponseModel -> activityCenterModelResponseModel.getModel()), subscriber);
	}

	public void applyPay(PayReq req, Observer<ResponseModel> subscriber){
		toSubscribe(newService.applyPay(req), subscriber);
	}

	public void login(Map<String, Object> map, Observer<UserSession> subscriber){
		// Both branches produce a UserSession, so a server-side failure still reaches onNext with
		// success false and the server message. On success the model must be non-null, or
		// setSuccess throws and the Observer gets onError.
		toSubscribe(service.login(map).map(userSessionResponseModel -> {
            if (userSessionResponseModel.getSuccess()) {
                UserSession userSession = userSessionResponseModel.getModel();
                userSession.setSuccess(true);
                userSession.setMessage(userSessionResponseModel.getMessage());
                return userSession;
            } else {
				UserSession session = new UserSession();
				session.setSuccess(false);
				session.setMessage(userSessionResponseModel.getMessage());
            	return session;
            }
        }), subscriber);
	}

	public void register(LoginReq req, Observer<UserSession> subscriber){
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(req));

		// Same success and failure folding as login, but sent to newService with a fastjson body
		// built from LoginReq.
		toSubscribe(newService.register(body).map(userSessionResponseModel -> {
            if (userSessionResponseModel.getSuccess()) {
                UserSession userSession = userSessionResponseModel.getModel();
				userSession.setSuccess(true);
				userSession.setMessage(userSessionResponseModel.getMessage());
            	return userSession;
            } else {
				UserSession session = new UserSession();
				session.setSuccess(false);
				session.setMessage(userSessionResponseModel.getMessage());
            	return session;
            }
        }), subscriber);

	}

	public void logout(Observer<Boolean> subscriber){
		// Passes the Boolean payload through. No local token or session state is changed here.
		toSubscribe(newService.logout().map(booleanResponseModel -> booleanResponseModel.getModel()), subscriber);

	}

	public void unregister(Map<String, Object> map, Observer<ResponseModel> subscriber){
		// Unmapped, so the caller checks the wrapper's success flag itself.
		toSubscribe(service.unregister(map), subscriber);
	}

	public void getAppAdvertisement(AppADVoReq req, Observer<AppAdvertisementVO> subscriber){
		// Built like goodsCouponData: a fastjson body whose fields the interceptor also uses for
		// signing.
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(req));
		toSubscribe(newService.getAppAdvertisement(body).map(appAdvertisementVOResponseModel -> appAdvertisementVOResponseModel.getModel()), subscriber);
	}

	@Deprecated
	public void searchSubmit(Map<String, Object> map, Observer<ResponseModel> subscriber){
	}
}
