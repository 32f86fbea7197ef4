/*
 * Declares the HTTP endpoints the app calls through Retrofit, each returning an RxJava Observable
 * of a ResponseModel wrapper whose payload type is the generic argument. Form-encoded methods send
 * a caller-built key/value map as POST fields. JSON methods send either a typed request object,
 * converted by the Gson converter registered in RestClient, or a ready okhttp RequestBody, with
 * explicit JSON Content-Type and Accept headers. Which host a method reaches depends on the
 * RestClient service instance it is invoked on.
 */
package com.talrania.app.api;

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
import com.talrania.app.bean.req.CouponReq;
import com.talrania.app.bean.req.PayReq;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    @GET("app/homepageV5")
    Observable<ResponseModel<HomeDataModel>> homeData();

    /**
     * Retrofit sends each map value's toString as a form field and throws before sending if a key
     * or value is null. HeaderParamsInterceptor later rebuilds the form and appends a sign field.
     */
    @FormUrlEncoded
    @POST("app/activity/sample/index")
    Observable<ResponseModel<SampleCenterModel>> sampleCenter(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/package/index")
    Observable<ResponseModel<List<PackageInfoModel.ActivityPackageInfoBean>>> packageCenter(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/purchase/sample/check/list")
    Observable<ResponseModel<List<SampleApplyModel>>> sampleApplyList(@FieldMap Map<String, Object> map);

    /**
     * Without a type argument the caller receives the whole wrapper; RestClient passes it through
     * unmapped so success and message can be read directly.
     */
    @FormUrlEncoded
    @POST("app/purchase/sample/check/apply")
    Observable<ResponseModel> sampleApply(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/club/active/code")
    Observable<ResponseModel<String>> activeCodeUrl(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/club/list")
    Observable<ResponseModel<List<ClubModel>>> clubList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/purchase/club/codesAll")
    Observable<ResponseModel<UserCodeModel>> userCodeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/purchase/club/codes")
    Observable<ResponseModel<List<String>>> codesList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/club/detail")
    Observable<ResponseModel<ClubModel.ClubDetailBean>> clubDetailList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/club/article/listV2")
    Observable<ResponseModel<List<ArticleModel>>> articleList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/club/getCampusList")
    Observable<ResponseModel<List<CampusVO>>> campusList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/club/banner/list")
    Observable<ResponseModel<List<BannerVOItem>>> clubBanner(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/activity/buyGift/items")
    Observable<ResponseModel<List<BuyGiftModel>>> activityBuyGiftData(@FieldMap Map<String, Object> map);

    /**
     * With no form or body annotation Retrofit still sends an empty POST body.
     * HeaderParamsInterceptor fails to parse it as JSON, logs that, and signs the request over its
     * default values only.
     */
    @POST("api/coupon/getTemplateList")
    Observable<ResponseModel<List<ActivityCoupon>>> activityCouponData();

    /**
     * The typed CouponReq is serialised by the Gson converter, unlike the RequestBody methods
     * below, whose JSON RestClient builds with fastjson.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/coupon/getCouponById")
    Observable<ResponseModel<List<ActivityCoupon>>> userCouponData(@Body CouponReq req);

    /**
     * Takes a prebuilt body, so the caller controls the exact JSON; the interceptor reads this
     * JSON back to compute the signature.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/coupon/getTemplateByItemNumId")
    Observable<ResponseModel<List<ActivityCoupon>>> goodsCouponData(@Body RequestBody req);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/coupon/getTemplateInfoById")
    Observable<ResponseModel<ActivityCoupon>> couponInfoData(@Body RequestBody req);

    @FormUrlEncoded
    @POST("api/coupon/acquire")
    Observable<ResponseModel> acquireCoupon(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/activity/center")
    Observable<ResponseModel<ActivityCenterModel>> activityCenterData(@FieldMap Map<String, Object> map);

    /**
     * PayReq goes through the Gson converter like userCouponData, and only the unmapped wrapper
     * comes back.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("pay/applyPay")
    Observable<ResponseModel> applyPay(@Body PayReq params);

    @FormUrlEncoded
    @POST("app/unify/login")
    Observable<ResponseModel<UserSession>> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/unify/signOut")
    Observable<ResponseModel> unregister(@FieldMap Map<String, Object> map);

    /**
     * Register returns the same UserSession payload as login. RestClient folds both into a session
     * object that carries the success flag.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/user/mobileRegLogin")
    Observable<ResponseModel<UserSession>> register(@Body RequestBody params);

    /**
     * Like activityCouponData, this is an empty POST that is signed over the default values alone.
     */
    @POST("api/user/logout")
    Observable<ResponseModel<Boolean>> logout();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/appAD/getAdvertisement")
    Observable<ResponseModel<AppAdvertisementVO>> getAppAdvertisement(@Body RequestBody params);
}
