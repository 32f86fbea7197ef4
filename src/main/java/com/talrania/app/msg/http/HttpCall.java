/*
 * Singleton client that sends each app request through a Retrofit ApiService and hands the
 * unwrapped payload to the caller's RxJava Observer. Each public wrapper builds an Observable from
 * one ApiService method and maps the ResponseModel to its payload, usually passing it through
 * toastErrorMsg first. It then hands the Observable to toSubscribe, which runs the request on the
 * io scheduler and delivers results on the Android main thread. publicIntercept, an override of a
 * BaseApiManager hook, stamps identity and device headers on each request that passes through it.
 * getInstance is the only way to reach the instance, and it stores the caller's context in static
 * fields that the interceptor and the error handling read, so the most recent caller receives
 * error feedback. A failed response with code 20001 logs the user out and opens LoginActivity;
 * other failures reach the registered OnErrorListener, or a toast, only when an Activity context
 * is still available.
 */
package com.talrania.app.msg.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.talrania.app.MzdkApplication;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.bean.VerifyCodeRspBean;
import com.talrania.app.imtest_logic.bean.Announcement;
import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.bean.ImLoginVo;
import com.talrania.app.imtest_logic.bean.JoinGroup;
import com.talrania.app.imtest_logic.bean.OfflineMsg;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.activity.GroupCheckedVOWrapper;
import com.talrania.app.msg.bean.AccountInfoVo;
import com.talrania.app.msg.bean.ActivityDetailVO;
import com.talrania.app.msg.bean.AppVersionVo;
import com.talrania.app.msg.bean.BeautyCircleVo;
import com.talrania.app.msg.bean.BrandProductListVo;
import com.talrania.app.msg.bean.BrandVo;
import com.talrania.app.msg.bean.CardVo;
import com.talrania.app.msg.bean.CircleCommentVo;
import com.talrania.app.msg.bean.CircleLikesVo;
import com.talrania.app.msg.bean.CommentVo;
import com.talrania.app.msg.bean.CustomerServiceVO;
import com.talrania.app.msg.bean.CustomerVo;
import com.talrania.app.msg.bean.GoodsDetailVo;
import com.talrania.app.msg.bean.GroupSquareVo;
import com.talrania.app.msg.bean.GroupSquareVo2;
import com.talrania.app.msg.bean.IMOpenStatue;
import com.talrania.app.msg.bean.InvitationCodeVo;
import com.talrania.app.msg.bean.LikeEnableVo;
import com.talrania.app.msg.bean.MemberDetail;
import com.talrania.app.msg.bean.MyGroupVo;
import com.talrania.app.msg.bean.NetRed;
import com.talrania.app.msg.bean.RetailVo;
import com.talrania.app.msg.bean.RotateImages;
import com.talrania.app.msg.bean.ShowFlagVo;
import com.talrania.app.msg.bean.SignUpResultVo;
import com.talrania.app.msg.bean.SignUpVo;
import com.talrania.app.msg.bean.SignupLogVO;
import com.talrania.app.msg.bean.SuccessResultVo;
import com.talrania.app.msg.bean.UnreadMsgVo;
import com.talrania.app.msg.bean.UserVo;
import com.talrania.app.msg.util.AppUtils;
import com.talrania.app.msg.util.XUtils;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.alnolio.app.bean.AddressDetailVO;
import com.alnolio.app.bean.AddressListVO;
import com.alnolio.app.bean.ApplyJoinGroupNewVo;
import com.alnolio.app.bean.ChannelVO;
import com.alnolio.app.bean.ConsultDetailVo;
import com.alnolio.app.bean.CreatMemberOrderVo;
import com.alnolio.app.bean.FactoryDetailVo;
import com.alnolio.app.bean.FactoryVo;
import com.alnolio.app.bean.GetActivityParamVo;
import com.alnolio.app.bean.ImGroupDetailVo;
import com.alnolio.app.bean.LimitMemberVo;
import com.alnolio.app.bean.LiveAppointmentVO;
import com.alnolio.app.bean.LiveBroadcastDetailVo;
import com.alnolio.app.bean.LiveGoodsDetailVO;
import com.alnolio.app.bean.LiveGoodsVO;
import com.alnolio.app.bean.LogisticsVO;
import com.alnolio.app.bean.MeberLogsVo;
import com.alnolio.app.bean.MemberGradeTopVo;
import com.alnolio.app.bean.MemberPreOrderVO;
import com.alnolio.app.bean.MemberRecordsDetailVO;
import com.alnolio.app.bean.OnlineMemberVo;
import com.alnolio.app.bean.OrderCreatVo;
import com.alnolio.app.bean.OrderDetailVO;
import com.alnolio.app.bean.OrderListVO;
import com.alnolio.app.bean.OrderPayResultVo;
import com.alnolio.app.bean.OrderPayVo;
import com.alnolio.app.bean.OrderRefundApplyVO;
import com.alnolio.app.bean.PreOrderByCartVo;
import com.alnolio.app.bean.QueryLabelsVo;
import com.alnolio.app.bean.QueryMembersByLabelVo;
import com.alnolio.app.bean.RefundDetailInfoVO;
import com.alnolio.app.bean.RefundOrderListVO;
import com.alnolio.app.bean.RegisterByDeviceIdVo;
import com.alnolio.app.bean.ResearchDetailVo;
import com.alnolio.app.bean.SaleChannelVo;
import com.alnolio.app.bean.ShoppingCartVO;
import com.alnolio.app.bean.SubmitMemberDetailVo;
import com.alnolio.app.bean.UpdateOrderAddress;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCall extends BaseApiManager {
    /**
     * Volatile so that the double-checked locking in getInstance gives threads that read it
     * without the lock a fully constructed HttpCall.
     */
    private static volatile HttpCall INSTANCE;
    /**
     * Static and overwritten on every getInstance call with the application context of the latest
     * caller. publicIntercept reads it for the device id header. toastErrorMsg falls back to it
     * when the caller's own context is no longer available.
     */
    private static Context mContext;
    /**
     * Weakly holds the latest caller's context. toastErrorMsg reads it to start the login screen
     * and to decide whether feedback can be shown.
     */
    private static WeakReference<Context> mContextRef;
    /**
     * Instance field initializers run only after the BaseApiManager constructor returns, so
     * retrofit must already be built by that super call. Every wrapper except getVerifyCode sends
     * its request through this service.
     */
    private ApiService apiService = retrofit.create(ApiService.class);
    /**
     * The same ApiService interface, created on the second Retrofit instance inherited from
     * BaseApiManager. Only getVerifyCode uses it, so whatever base URL or client settings
     * retrofit2_2 carries apply to that one call.
     */
    private ApiService apiService2 = retrofit2_2.create(ApiService.class);

    /**
     * Hands out the raw service, so calls made on it skip toSubscribe's threading and
     * toastErrorMsg's logout and failure feedback. Such callers must schedule the work and inspect
     * the ResponseModel themselves.
     */
    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Private, so getInstance is the only way in. The fixed base URL and the application instance
     * go to BaseApiManager, which builds the Retrofit instances that the field initializers above
     * rely on.
     */
    private HttpCall() {
        super("https://api2.shop.example/", MzdkApplication.getInstance());
    }

    /**
     * Every call replaces both static context fields, including calls made after the instance
     * exists, so failure feedback goes to whichever caller used getInstance last. A null context
     * throws NullPointerException at getApplicationContext before anything is stored.
     */
    public static HttpCall getInstance(Context context) {
        mContext = context.getApplicationContext();
        mContextRef = new WeakReference<>(context);
        // Double-checked locking. The unlocked check skips synchronization once the instance
        // exists, and the second check inside the lock stops two racing first callers from each
        // building an instance.
        if (INSTANCE == null) {
            synchronized (HttpCall.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpCall();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Every wrapper subscribes through this method. subscribeOn moves the request to the io
     * scheduler and observeOn switches delivery to the main thread, so Observer callbacks can
     * touch views. Each wrapper's map step sits before observeOn, so toastErrorMsg runs off the
     * main thread. In RxJava 2 a map function that returns null raises NullPointerException, so a
     * response whose getModel is null reaches the observer as onError, not onNext.
     */
    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Rebuilds each request with the identity and device headers. OkHttp's addHeader appends
     * rather than replaces, so a request that already carries one of these names goes out with
     * both values. A null token is sent as an empty header, and a missing tempUserId preference
     * falls back to an empty string. appVersion has "-debug" removed, so "2.3.1-debug" is sent as
     * "2.3.1". deviceId is computed from the static mContext set by getInstance.
     */
    @Override
    protected Response publicIntercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        request = request.newBuilder()
                .addHeader("token", MzdkApplication.getInstance().getToken() == null ? "" : MzdkApplication.getInstance().getToken())
                .addHeader("userId", PreferenceUtils.getString("tempUserId", ""))
                .addHeader("appVersion", XUtils.getVersion().replace("-debug",""))
                .addHeader("deviceId",  AppUtils.getOnlyID(mContext))
                .addHeader("source", "android")
                .addHeader("phoneType",  XUtils.getBuildBrandModel())
                .addHeader("systemVersion",  XUtils.getSystemVersion())
                .build();
        // A transport failure thrown here reaches the wrapper's observer as onError through
        // Retrofit. No ResponseModel exists in that case, so the map step and toastErrorMsg never
        // run and no toast or logout happens.
        return chain.proceed(request);
    }

    /**
     * Runs inside each wrapper's map step before the payload is returned, and does nothing when
     * getSuccess is true. The weakly held caller context is preferred, with the application
     * context as a fallback. If the caller's context has been collected, feedback is skipped, but
     * the code-20001 login redirect still starts.
     */
    private void toastErrorMsg(ResponseModel model) {
        if (!model.getSuccess()) {
            Context ref = mContextRef == null ? null : mContextRef.get();
            // Example: if the caller was an Activity that has since been garbage collected, get
            // returns null and context becomes the application context, so both instanceof
            // Activity checks below fail.
            Context context = ref != null ? ref : mContext;
            // Code 20001 logs out and starts LoginActivity before any listener or toast runs, so
            // handlers already see a logged-out user. With an Activity context, the failure
            // message is still shown afterwards.
            if (model.getCode() == 20001) {
                //退出登录并跳转登录页
                UserInfoManager.getInstance().logout();
                Intent intent = new Intent(context, LoginActivity.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a
                // non-Activity context such as the application context; without the flag,
                // startActivity throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            // Feedback is shown only for an Activity context. runOnUiThread is needed because this
            // method runs in the map step, ahead of the main-thread switch made by observeOn.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(() -> {
                    // A registered listener replaces the toast entirely, so it must show its own
                    // message if the user should see one. The field is read when the posted task
                    // runs, not when the failure arrived.
                    if (onErrorListener != null) {
                        onErrorListener.OnError(model.getCode(), model.getMessage());
                    } else {
                        XUtils.showFailureToast(model.getMessage());
                    }
                });
            }

        }
    }


    /**
     * A single listener for the whole singleton: setting it from one screen redirects failure
     * feedback for every request. Setting null restores the default toast.
     */
    private OnErrorListener onErrorListener;

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    /**
     * Receives the server's failure code and message in place of the default toast. It is called
     * on the UI thread of the Activity that last called getInstance.
     */
    public interface OnErrorListener {
        void OnError(int code, String msg);
    }

    /**
     * Serializes the parameter map into a single JSON string with fastjson, for endpoints that
     * take one string argument. For example, a map holding phone "123" becomes {"phone":"123"}.
     * Values must be types fastjson can serialize.
     */
    private String map2Str(Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject(params);
        return jsonObject.toJSONString();
    }

    /**
     * Builds its own parameter map instead of taking one. The map holds only a random integer from
     * 0 to 999, drawn fresh on each call, so consecutive requests usually carry different
     * parameters.
     */
    public void getAccountInfoVO(Observer<AccountInfoVo> observer) {
        Map<String, Object> param = new HashMap<>();
        param.put("random", new Random().nextInt(1000));
        toSubscribe(apiService.getAccountInfoVO(param).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 查看用户详情
     *
     * @param params
     * @param observer
     */
    public void getOtherAccountInfoVO(Map<String, Object> params, Observer<AccountInfoVo> observer) {
        // Unlike getOtherAccountInfoVO2, this version passes the response through toastErrorMsg,
        // so a failed lookup can show feedback or trigger the code-20001 logout.
        toSubscribe(apiService.getOtherAccountInfoVO(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * Same endpoint as getOtherAccountInfoVO, but without toastErrorMsg. A failure shows no toast,
     * does not notify the listener and never logs out; the observer gets only the payload, or
     * onError when it is null.
     */
    public void getOtherAccountInfoVO2(Map<String, Object> params, Observer<AccountInfoVo> observer) {
        toSubscribe(apiService.getOtherAccountInfoVO(params).map((model) -> model.getModel()), observer);
    }


    /**
     * 更新账号信息
     *
     * @param params
     * @param observer
     */
    public void updateAccount(Map<String, Object> params, Observer<CardVo> observer) {
        // Anonymous Function form of the same map step the lambda wrappers use; it behaves
        // identically with its generic types written out.
        toSubscribe(apiService.updateAccount(params).map(new Function<ResponseModel<CardVo>, CardVo>() {
            @Override
            public CardVo apply(ResponseModel<CardVo> model) throws Exception {
                toastErrorMsg(model);
                return model.getModel();
            }
        }), observer);
    }

    /**
     * 群广场
     *
     * @param params
     * @param observer
     */
    public void getGroupSquareList(Map<String, Object> params, Observer<GroupSquareVo> observer) {
        // Yields one GroupSquareVo object. getGroupSquareList2 calls a different endpoint and
        // yields a List of GroupSquareVo2.
        toSubscribe(apiService.getGroupSquareList(params).map(new Function<ResponseModel<GroupSquareVo>, GroupSquareVo>() {
            @Override
            public GroupSquareVo apply(ResponseModel<GroupSquareVo> model) throws Exception {
                toastErrorMsg(model);
                return model.getModel();
            }
        }), observer);
    }

    /**
     * 群广场
     *
     * @param params
     * @param observer
     */
    public void getGroupSquareList2(Map<String, Object> params, Observer<List<GroupSquareVo2>> observer) {
        // A null list payload reaches the observer as onError, not as an empty list, because
        // RxJava's map rejects null.
        toSubscribe(apiService.getGroupSquareList2(params).map(new Function<ResponseModel<List<GroupSquareVo2>>, List<GroupSquareVo2>>() {
            @Override
            public List<GroupSquareVo2> apply(ResponseModel<List<GroupSquareVo2>> model) throws Exception {
                toastErrorMsg(model);
                return model.getModel();
            }
        }), observer);
    }

    /**
     * 创建群
     *
     * @param params
     * @param observer
     */
    public void createGroup(Map<String, Object> params, Observer<String> observer) {
        // The result is not the payload but the response's total record turned into a string by
        // concatenation, so a total record of 12 yields "12". Concatenation never yields null, so
        // even a failed create reaches onNext, after toastErrorMsg has run.
        toSubscribe(apiService.createGroup(params).map(new Function<ResponseModel<String>, String>() {
            @Override
            public String apply(ResponseModel<String> model) throws Exception {
                toastErrorMsg(model);
                return model.getTotalRecord() + "";
            }
        }), observer);
    }

    /**
     * 加入群聊
     *
     * @param params
     * @param observer
     */
    public void applyJoinGroup(Map<String, Object> params, Observer<String> observer) {
        // Emits the String payload. applyJoinGroupNew calls a separate endpoint and yields
        // ApplyJoinGroupNewVo.
        toSubscribe(apiService.applyJoinGroup(params).map(new Function<ResponseModel<String>, String>() {
            @Override
            public String apply(ResponseModel<String> model) throws Exception {
                toastErrorMsg(model);
                return model.getModel();
            }
        }), observer);
    }


    /**
     * 获取我的邀请码
     *
     * @param params
     * @param observer
     */
    public void getInvitationCode(Map<String, Object> params, Observer<InvitationCodeVo> observer) {
        // params pass to the service untouched; the wrapper adds no keys, so every value the
        // endpoint needs must come from the caller.
        toSubscribe(apiService.getInvitationCode(params).map(new Function<ResponseModel<InvitationCodeVo>, InvitationCodeVo>() {
            @Override
            public InvitationCodeVo apply(ResponseModel<InvitationCodeVo> model) throws Exception {
                toastErrorMsg(model);
                return model.getModel();
            }
        }), observer);
    }

    /**
     * 更新群昵称
     *
     * @param params
     * @param observer
     */
    public void updateGroupNickName(Map<String, Object> params, Observer<Boolean> observer) {
        // A failed response whose Boolean payload is null surfaces as onError, so onNext(false)
        // and onError are different outcomes for the caller.
        toSubscribe(apiService.updateGroupNickName(params).map(new Function<ResponseModel<Boolean>, Boolean>() {
            @Override
            public Boolean apply(ResponseModel<Boolean> model) throws Exception {
                toastErrorMsg(model);
                return model.getModel();
            }
        }), observer);
    }

    /**
     * 检查邀请码
     *
     * @param params
     * @param observer
     */
    public void checkInvitationCode(Map<String, Object> params, Observer<String> observer) {
        // A rejected code reaches the caller twice: once as feedback from toastErrorMsg, and again
        // as whatever getModel returns, or as onError when that is null.
        toSubscribe(apiService.checkInvitationCode(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 获取广场和我的群开关
     *
     * @param observer
     */
    public void getTableShowFlagNew(Observer<ShowFlagVo> observer) {
        // No toastErrorMsg here, so a failed flag lookup is silent and cannot trigger the
        // code-20001 logout. The caller sees only the payload or, when it is null, onError.
        toSubscribe(apiService.getTableShowFlagNew().map(new Function<ResponseModel<ShowFlagVo>, ShowFlagVo>() {
            @Override
            public ShowFlagVo apply(ResponseModel<ShowFlagVo> model) throws Exception {
                return model.getModel();
            }
        }), observer);
    }

    /**
     * 退群
     *
     * @param params
     * @param observer
     */
    public void quitGroup(Map<String, Object> params, Observer<Boolean> observer) {
        // The Boolean arrives on the main thread through toSubscribe, so the observer can update
        // group views directly.
        toSubscribe(apiService.quitGroup(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取我的群
     *
     * @param params
     * @param observer
     */
    public void getMyGroupList(Map<String, Object> params, Observer<MyGroupVo> observer) {
        // The endpoint yields a MyGroupVo wrapper object rather than a bare list.
        toSubscribe(apiService.getMyGroupList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * Calls the service method getGroupsChecked, whose name differs from this wrapper's, and
     * yields a GroupCheckedVOWrapper.
     */
    public void getGroupsCheck(Map<String, Object> params, Observer<GroupCheckedVOWrapper> observer) {
        toSubscribe(apiService.getGroupsChecked(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 举报用户
     *
     * @param params
     * @param observer
     */
    public void accusationUser(Map<String, Object> params, Observer<Boolean> observer) {
        // If the server answers with code 20001, the logout and the LoginActivity launch happen
        // before the observer hears anything, because toastErrorMsg runs inside the map step.
        toSubscribe(apiService.accusationUser(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 群公告
     *
     * @param params
     * @param observer
     */
    public void updateGroupAnnouncement(Map<String, Object> params, Observer<Announcement> observer) {
        // Yields the Announcement object from the response, not the Boolean that most update
        // wrappers here return.
        toSubscribe(apiService.updateGroupAnnouncement(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 删除好友关系
     *
     * @param params
     * @param observer
     */
    public void deleteFriend(Map<String, Object> params, Observer<Boolean> observer) {
        // Follows the same Boolean pattern as the other friend operations below; params are
        // forwarded with no keys added.
        toSubscribe(apiService.deleteFriend(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 申请好友
     *
     * @param params
     * @param observer
     */
    public void sendFriendApply(Map<String, Object> params, Observer<Boolean> observer) {
        // A response without a payload surfaces as onError on the main thread, not as
        // onNext(false).
        toSubscribe(apiService.sendFriendApply(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 处理好友申请
     *
     * @param params
     * @param observer
     */
    public void handleFriendApply(Map<String, Object> params, Observer<Boolean> observer) {
        // The handling decision travels only in params; the wrapper adds nothing to the request.
        toSubscribe(apiService.handleFriendApply(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 踢人
     *
     * @param params
     * @param observer
     */
    public void kickMember(Map<String, Object> params, Observer<Boolean> observer) {
        // Failure feedback runs before the observer receives the Boolean, so an error toast can
        // appear alongside the observer's own handling.
        toSubscribe(apiService.kickMember(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 好友设置备注
     *
     * @param params
     */
    public void updateFriendNick(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload after toastErrorMsg has checked
        // getSuccess.
        toSubscribe(apiService.updateFriendNick(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 注册
     *
     * @param params
     * @param observer
     */
    public void register(Map<String, Object> params, Observer<UserVo> observer) {
        // params go through map2Str, so the service receives one JSON string rather than a map.
        toSubscribe(apiService.register(map2Str(params)).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 发短信
     *
     * @param params
     * @param observer
     */
    public void send(Map<String, Object> params, Observer<Boolean> observer) {
        // Passes the map directly, unlike register and login, which serialize theirs to JSON
        // first.
        toSubscribe(apiService.send(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 登录
     *
     * @param params
     * @param observer
     */
    public void login(Map<String, Object> params, Observer<UserVo> observer) {
        // Sent as JSON through map2Str. The token and userId headers come from whatever the
        // application and preferences hold at send time, so with no token stored the login request
        // goes out with an empty token header.
        toSubscribe(apiService.login(map2Str(params)).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 退出登录
     *
     * @param observer
     */
    public void loginOut(Observer<Boolean> observer) {
        // Takes no params; the request identifies the user only through the headers added by
        // publicIntercept.
        toSubscribe(apiService.loginOut().map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 更新密码
     *
     * @param params
     * @param observer
     */
    public void updatePassword(Map<String, Object> params, Observer<Boolean> observer) {
        // Serialized to a JSON string through map2Str before it reaches the service.
        toSubscribe(apiService.updatePassword(map2Str(params)).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 获取客服列表
     *
     * @param observer
     */
    public void getCustomerService(Observer<List<CustomerVo>> observer) {
        // No params. Yields a List of CustomerVo, unlike getBrandSereviceList, which takes params
        // and yields CustomerServiceVO entries.
        toSubscribe(apiService.getCustomerService().map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 美圈动态
     *
     * @param params
     * @param observer
     */
    public void getBeautyCircleList(Map<String, Object> params, Observer<BeautyCircleVo> observer) {
        // Forwards the map as it is; the observer receives one BeautyCircleVo object, not a list.
        toSubscribe(apiService.getBeautyCircleList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 动态评论详情
     *
     * @param params
     * @param observer
     */
    public void getCommentDetailList(Map<String, Object> params, Observer<CircleCommentVo> observer) {
        // Yields the same CircleCommentVo type as the first-level and second-level comment
        // wrappers.
        toSubscribe(apiService.getCommentDetailList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 动态点赞详情
     *
     * @param params
     * @param observer
     */
    public void getLikesDetailList(Map<String, Object> params, Observer<CircleLikesVo> observer) {
        // Serializes params to JSON through map2Str, unlike the comment list wrappers, which pass
        // their maps directly.
        toSubscribe(apiService.getLikesDetailList(map2Str(params)).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 获取点赞和评论概要
     *
     * @param observer
     */
    public void getLikesAndCommentOutline(Observer<UnreadMsgVo> observer) {
        // Takes no params and yields an UnreadMsgVo.
        toSubscribe(apiService.getLikesAndCommentOutline().map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 发布圈子内容
     *
     * @param params
     * @param files
     * @param observer
     */
    public void addCircleContent(Map<String, String> params, List<MultipartBody.Part> files, Observer<Boolean> observer) {
        // Text fields are a Map of String to String, so numeric values must be turned into strings
        // by the caller; the file parts are passed through as a separate list.
        toSubscribe(apiService.addCircleContent(params, files).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取美圈动态详情
     *
     * @param circleId
     * @param observer
     */
    public void getBeautyCircle(String circleId, Observer<BeautyCircleVo.BeautyCircle> observer) {
        // Takes the circle id as a single String instead of a parameter map.
        toSubscribe(apiService.getBeautyCircle(circleId).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 查询是否已点赞
     *
     * @param params
     * @param observer
     */
    public void likeEnable(Map<String, String> params, Observer<LikeEnableVo> observer) {
        // Takes a Map of String to String rather than String to Object, so callers must convert
        // values before the call.
        toSubscribe(apiService.likeEnable(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取美圈未读总数
     *
     * @param observer
     */
    public void getUnReadTotal(Observer<String> observer) {
        // The count arrives as a String payload, such as "3", and the caller must parse it before
        // doing arithmetic.
        toSubscribe(apiService.getUnReadTotal().map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 圈子内容评论
     *
     * @param params
     * @param observer
     */
    public void addComment(Map<String, String> params, Observer<CommentVo> observer) {
        // Yields a CommentVo rather than a Boolean; params are a Map of String to String.
        toSubscribe(apiService.addComment(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取一级评论
     *
     * @param params
     * @param observer
     */
    public void getFirstLevelCommentList(Map<String, Object> params, Observer<CircleCommentVo> observer) {
        // Yields the same CircleCommentVo type as getSecondLevelCommentList; the two differ only
        // in the endpoint called.
        toSubscribe(apiService.getFirstLevelCommentList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 删除圈子
     *
     * @param params
     * @param observer
     */
    public void delCircleContent(Map<String, String> params, Observer<Boolean> observer) {
        // Takes a Map of String to String and emits the Boolean payload.
        toSubscribe(apiService.delCircleContent(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取二级评论
     *
     * @param params
     * @param observer
     */
    public void getSecondLevelCommentList(Map<String, Object> params, Observer<CircleCommentVo> observer) {
        // Forwards the map as it is; a null CircleCommentVo reaches the observer as onError.
        toSubscribe(apiService.getSecondLevelCommentList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 添加举报
     *
     * @param params
     * @param observer
     */
    public void addAccusation(Map<String, Object> params, Observer<Boolean> observer) {
        // Serializes params to JSON through map2Str, unlike accusationUser, which sends its map as
        // it is.
        toSubscribe(apiService.addAccusation(map2Str(params)).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 删除美圈评论
     *
     * @param id
     * @param observer
     */
    public void delComment(String id, Observer<Boolean> observer) {
        // Takes the comment id as a single String.
        toSubscribe(apiService.delComment(id).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * app更新
     *
     * @param observer
     */
    public void checkVersion(Observer<AppVersionVo> observer) {
        // Takes no params. The running version also travels in every request's appVersion header,
        // with "-debug" stripped.
        toSubscribe(apiService.checkVersion().map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 上传图片
     *
     * @param file
     * @param observer
     */
    public void uploadImage(MultipartBody.Part file, Observer<String> observer) {
        // Sends a single multipart part and emits the String payload.
        toSubscribe(apiService.uploadImage(file).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 意见反馈
     *
     * @param params
     * @param observer
     */
    public void feedback(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.feedback(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取会员费用信息
     *
     * @param observer
     */
    public void getMemberPayAmount(Observer<String> observer) {
        // The amount arrives as a String payload, so any arithmetic requires parsing by the
        // caller.
        toSubscribe(apiService.getMemberPayAmount().map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 会员开关
     *
     * @param observer
     */
    public void getMemberShowFlag(Observer<ShowFlagVo> observer) {
        // Like getTableShowFlagNew, skips toastErrorMsg, so a failed flag request shows no
        // feedback and cannot trigger a logout.
        toSubscribe(apiService.getMemberShowFlag().map(new Function<ResponseModel<ShowFlagVo>, ShowFlagVo>() {
            @Override
            public ShowFlagVo apply(ResponseModel<ShowFlagVo> model) throws Exception {
                return model.getModel();
            }
        }), observer);
    }

    /**
     * 发送验证码
     *
     * @param params
     * @param observer
     */
    public void sendCodeSms(Map<String, Object> params, Observer<Boolean> observer) {
        // Separate from send and getVerifyCode; this one calls sendCodeSms on the main service.
        toSubscribe(apiService.sendCodeSms(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 注销
     *
     * @param params
     * @param observer
     */
    public void logOff(Map<String, Object> params, Observer<Boolean> observer) {
        // Makes only the server call. No local logout happens here unless the server answers with
        // code 20001, which sends toastErrorMsg into its logout branch.
        toSubscribe(apiService.logOff(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 隐私协议更新
     *
     * @param observer
     */
    public void checkPrivacyVersion(Observer<String> observer) {
        // Takes no params and emits the String payload.
        toSubscribe(apiService.checkPrivacyVersion().map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 美圈首页滚动图片
     *
     * @param params
     * @param observer
     */
    public void rotatingImagesList(Map<String, Object> params, Observer<List<RotateImages>> observer) {
        // Yields a List of RotateImages; a null list becomes onError.
        toSubscribe(apiService.rotatingImagesList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取活动列表
     *
     * @param params
     * @param observer
     */
    public void activityList(Map<String, Object> params, Observer<List<ActivityDetailVO>> observer) {
        // Forwards the map as it is and yields a List of ActivityDetailVO.
        toSubscribe(apiService.activityList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取活动详情
     *
     * @param params
     * @param observer
     */
    public void activityDetail(Map<String, Object> params, Observer<ActivityDetailVO> observer) {
        // Yields a single ActivityDetailVO, the same type as the list entries.
        toSubscribe(apiService.activityDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 报名
     *
     * @param params
     * @param observer
     */
    public void signUp(Map<String, Object> params, Observer<SignUpResultVo> observer) {
        // Serialized to JSON through map2Str before it is sent.
        toSubscribe(apiService.signUp(map2Str(params)).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 会员信息
     *
     * @param observer
     */
    public void getMemberDetail(Observer<MemberDetail> observer) {
        // Takes no params and yields a MemberDetail.
        toSubscribe(apiService.getMemberDetail().map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 已报名列表/已参与列表
     *
     * @param params
     * @param observer
     */
    public void signUpList(Map<String, Object> params, Observer<List<SignUpVo>> observer) {
        // Forwards the map as it is and yields a List of SignUpVo.
        toSubscribe(apiService.signUpList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /***
     * 获取晒图结果
     *
     * @param params
     * @param observer
     */
    public void successResult(Map<String, Object> params, Observer<SuccessResultVo> observer) {
        // Yields a SuccessResultVo after failure feedback has run.
        toSubscribe(apiService.successResult(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取报名结果
     *
     * @param params
     * @param observer
     */
    public void signUpResult(Map<String, Object> params, Observer<SignupLogVO> observer) {
        // Yields a SignupLogVO, not the SignUpResultVo that signUp returns.
        toSubscribe(apiService.signUpResult(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 取消报名
     *
     * @param params
     * @param observer
     */
    public void signupCancel(Map<String, Object> params, Observer<Boolean> observer) {
        // Emits the Boolean payload; a null payload becomes onError.
        toSubscribe(apiService.signupCancel(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 获取品牌列表
     *
     * @param params
     * @param observer
     */
    public void getBrandList(Map<String, Object> params, Observer<List<BrandVo>> observer) {
        // Calls the service method brandList.
        toSubscribe(apiService.brandList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取品牌列表详情
     *
     * @param params
     * @param observer
     */
    public void getBrandDetail(Map<String, Object> params, Observer<BrandVo> observer) {
        // Calls the service method brandGetOne and yields a single BrandVo.
        toSubscribe(apiService.brandGetOne(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * Calls the service method brandProductList and yields a List of BrandProductListVo.
     */
    public void getBrandProduct(Map<String, Object> params, Observer<List<BrandProductListVo>> observer) {
        toSubscribe(apiService.brandProductList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取商品详情
     *
     * @param params
     * @param observer
     */
    public void getGoodsDetail(Map<String, Object> params, Observer<GoodsDetailVo> observer) {
        // Forwards the map as it is and yields a GoodsDetailVo.
        toSubscribe(apiService.getGoodsDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取网红列表
     *
     * @param params
     * @param observer
     */
    public void getFavoriteList(Map<String, Object> params, Observer<List<NetRed>> observer) {
        // Calls the service method favoriteList and yields a List of NetRed.
        toSubscribe(apiService.favoriteList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取网红详情
     *
     * @param params
     * @param observer
     */
    public void getFavoriteDetail(Map<String, Object> params, Observer<NetRed> observer) {
        // Calls the service method favoriteGetOne and yields a single NetRed.
        toSubscribe(apiService.favoriteGetOne(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 获取零售列表
     *
     * @param params
     * @param observer
     */
    public void getRetailList(Map<String, Object> params, Observer<List<RetailVo>> observer) {
        // Calls the service method retailList.
        toSubscribe(apiService.retailList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 获取零售列表详情
     *
     * @param params
     * @param observer
     */
    public void getRetailDetail(Map<String, Object> params, Observer<RetailVo> observer) {
        // Calls the service method retailDetail and yields a single RetailVo, the same type as the
        // list entries.
        toSubscribe(apiService.retailDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取工厂列表
     *
     * @param params
     * @param observer
     */
    public void getFactoryList(Map<String, Object> params, Observer<List<FactoryVo>> observer) {
        // Calls the service method factoryList and yields a List of FactoryVo.
        toSubscribe(apiService.factoryList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 获取工厂详情
     *
     * @param params
     * @param observer
     */
    public void getFactoryDetail(Map<String, Object> params, Observer<FactoryDetailVo> observer) {
        // Calls the service method factoryDetail and yields a FactoryDetailVo rather than a
        // FactoryVo.
        toSubscribe(apiService.factoryDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取研究列表
     *
     * @param params
     * @param observer
     */
    public void getResearchList(Map<String, Object> params, Observer<List<FactoryVo>> observer) {
        // Calls the service method resarchList, spelled as it stands, and yields the same List of
        // FactoryVo as getFactoryList.
        toSubscribe(apiService.resarchList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取研究详情
     *
     * @param params
     * @param observer
     */
    public void getResearchDetail(Map<String, Object> params, Observer<ResearchDetailVo> observer) {
        // Calls the service method researchDetail and yields a ResearchDetailVo.
        toSubscribe(apiService.researchDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 上传商消
     *
     * @param params
     * @param observer
     */
    public void submitMemberDetail(Map<String, Object> params, Observer<SubmitMemberDetailVo> observer) {
        // Serialized to JSON through map2Str before it is sent.
        toSubscribe(apiService.submitMemberDetail(map2Str(params)).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取vip等级
     *
     * @param params
     * @param observer
     */
    public void getVipEnterInfo(Map<String, Object> params, Observer<MemberGradeTopVo> observer) {
        // Calls the service method memberGradeList but yields a single MemberGradeTopVo, not a
        // list.
        toSubscribe(apiService.memberGradeList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取商消详情信息
     *
     * @param params
     * @param observer
     */
    public void getConsultDetail(Map<String, Object> params, Observer<ConsultDetailVo> observer) {
        // Calls the service method consultDetail and yields a ConsultDetailVo.
        toSubscribe(apiService.consultDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取销售渠道图
     *
     * @param params
     * @param observer
     */
    public void getSaleChannelMap(Map<String, Object> params, Observer<SaleChannelVo> observer) {
        // Calls the service method saleChannelMap and yields a SaleChannelVo.
        toSubscribe(apiService.saleChannelMap(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 获取客服列表
     *
     * @param params
     * @param observer
     */
    public void getBrandSereviceList(Map<String, Object> params, Observer<List<CustomerServiceVO>> observer) {
        // Calls the service method customerServiceList and yields a List of CustomerServiceVO.
        toSubscribe(apiService.customerServiceList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取主营业务
     *
     * @param params
     * @param observer
     */
    public void getMainBusiness(Map<String, Object> params, Observer<List<ChannelVO>> observer) {
        // Calls the service method mainBusiness and yields a List of ChannelVO.
        toSubscribe(apiService.mainBusiness(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取会员等级记录
     *
     * @param params
     * @param observer
     */
    public void getMemberLogs(Map<String, Object> params, Observer<List<MeberLogsVo>> observer) {
        // Calls the service method memberLogs and yields a List of MeberLogsVo.
        toSubscribe(apiService.memberLogs(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取直播预约列表
     *
     * @param params
     * @param observer
     */
    public void getLiveAppointmentList(Map<String, Object> params, Observer<List<LiveAppointmentVO>> observer) {
        // Forwards the map as it is and yields a List of LiveAppointmentVO.
        toSubscribe(apiService.getLiveAppointmentList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取直播预约详情
     *
     * @param params
     * @param observer
     */
    public void getLiveAppointmentDetail(Map<String, Object> params, Observer<LiveAppointmentVO> observer) {
        // Yields a single LiveAppointmentVO, the same type as the list entries.
        toSubscribe(apiService.getLiveAppointmentDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 直播开关
     *
     * @param observer
     */
    public void getShowLiveFlag(Observer<String> observer) {
        // Unlike the two ShowFlagVo wrappers, this flag request does go through toastErrorMsg and
        // emits a plain String.
        toSubscribe(apiService.getShowLiveFlag().map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /***
     * 获取直播间详情
     *
     * @param params
     * @param observer
     */
    public void getLiveBroadcastDetail(Map<String, Object> params, Observer<LiveBroadcastDetailVo> observer) {
        // Forwards the map as it is and yields a LiveBroadcastDetailVo.
        toSubscribe(apiService.getLiveBroadcastDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /***
     * 预约直播间
     *
     * @param params
     * @param observer
     */
    public void appointmentLive(Map<String, Object> params, Observer<Boolean> observer) {
        // Emits the Boolean payload after failure feedback has run.
        toSubscribe(apiService.appointmentLive(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 请求聊天室地址
     *
     * @param params
     * @param observer
     */
    public void requestChatRoomAddress(Map<String, Object> params, Observer<List<String>> observer) {
        // Yields a List of String; a null list becomes onError.
        toSubscribe(apiService.requestChatRoomAddress(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /***
     * 拉取在线成员列表
     *
     * @param params
     * @param observer
     */
    public void queryOnlineMemberList(Map<String, Object> params, Observer<List<OnlineMemberVo>> observer) {
        // Forwards the map as it is and yields a List of OnlineMemberVo.
        toSubscribe(apiService.queryOnlineMemberList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /***
     * 拉取受限成员列表
     *
     * @param params
     * @param observer
     */
    public void queryLimitMemberList(Map<String, Object> params, Observer<List<LimitMemberVo>> observer) {
        // Forwards the map as it is and yields a List of LimitMemberVo.
        toSubscribe(apiService.queryLimitMemberList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /***
     * 解除成员限制
     *
     * @param params
     * @param observer
     */
    public void releaseMember(Map<String, Object> params, Observer<Boolean> observer) {
        // Emits the Boolean payload; a null payload becomes onError.
        toSubscribe(apiService.releaseMember(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /***
     * 设置成员限制
     *
     * @param params
     * @param observer
     */
    public void OperateLimit(Map<String, Object> params, Observer<Boolean> observer) {
        // Calls the service method OperateLimit, with a capitalized name as it stands, and emits
        // the Boolean payload.
        toSubscribe(apiService.OperateLimit(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /***
     * 根据设备id注册
     *
     * @param observer
     */
    public void registerByDeviceId(Observer<RegisterByDeviceIdVo> observer) {
        // Sends an empty map. The device id reaches the server only through the deviceId header
        // that publicIntercept computes from mContext.
        HashMap<String, Object> params = new HashMap<>();
        toSubscribe(apiService.registerByDeviceId(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /***
     * 拉取离线群消息
     *
     * @param observer
     * @param params
     */
    public void pullOfflineMsg(Map<String, Object> params, Observer<OfflineMsg> observer) {
        // Calls the service method pullGroupMessage and yields the same OfflineMsg type as
        // syncGroupMessage.
        toSubscribe(apiService.pullGroupMessage(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /***
     *初始化登录信息
     *
     * @param observer
     */
    public void initialLoginInfo(Observer<ImLoginVo> observer) {
        // Takes no params and yields an ImLoginVo.
        toSubscribe(apiService.initialLoginInfo().map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * IM文件上传
     *
     * @param params
     * @param part
     * @param observer
     */
    public void imFileUpload(Map<String, Object> params, MultipartBody.Part part, Observer<String> observer) {
        // Sends the param map together with a single multipart part and emits the String payload.
        toSubscribe(apiService.imFileUpload(params, part).map(model -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * Forwards the map as it is to updateSessionTop and emits the Boolean payload.
     */
    public void updateSessionTop(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(apiService.updateSessionTop(params).map(model -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * Forwards the map as it is to updateSessionShield and emits the Boolean payload.
     */
    public void updateSessionShield(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(apiService.updateSessionShield(params).map(model -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * Yields a JoinGroup object for the member list.
     */
    public void groupMemberList(Map<String, Object> params, Observer<JoinGroup> observer) {
        toSubscribe(apiService.groupMemberList(params).map(model -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * Yields a GroupInfo object, a different type from the ImGroupDetailVo that getImGroupDetail
     * returns.
     */
    public void queryGroupDetail(Map<String, Object> params, Observer<GroupInfo> observer) {
        toSubscribe(apiService.queryGroupDetail(params).map(model -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 获取直播商品列表
     *
     * @param params
     * @param observer
     */
    public void getLiveGoodsList(Map<String, Object> params, Observer<List<LiveGoodsVO>> observer) {
        // Forwards the map as it is and yields a List of LiveGoodsVO.
        toSubscribe(apiService.getLiveGoodsList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取直播商品详情
     *
     * @param params
     * @param observer
     */
    public void getLiveGoodsDetail(Map<String, Object> params, Observer<LiveGoodsDetailVO> observer) {
        // Calls the service method liveGoodsDetail and yields a LiveGoodsDetailVO.
        toSubscribe(apiService.liveGoodsDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 添加商品到购物车
     *
     * @param params
     * @param observer
     */
    public void addToCart(Map<String, Object> params, Observer<Boolean> observer) {
        // Emits the Boolean payload after failure feedback has run.
        toSubscribe(apiService.addToCart(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 删除购物车商品
     *
     * @param params
     * @param observer
     */
    public void removeCart(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.removeCart(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 更新购物车勾选状态
     *
     * @param params
     * @param observer
     */
    public void updateCartCheck(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.updateCartCheck(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 更新购物车商品数量
     *
     * @param params
     * @param observer
     */
    public void updateCartCount(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.updateCartCount(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取购物车商品数量
     *
     * @param params
     * @param observer
     */
    public void getCartCount(Map<String, Object> params, Observer<Integer> observer) {
        // Emits an Integer payload. When the server returns none, the observer gets onError rather
        // than zero.
        toSubscribe(apiService.getCartCount(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取购物车列表
     *
     * @param params
     * @param observer
     */
    public void getCartList(Map<String, Object> params, Observer<ShoppingCartVO> observer) {
        // Yields a ShoppingCartVO object rather than a list.
        toSubscribe(apiService.getCartList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 购物车商品预下单
     *
     * @param params
     * @param observer
     */
    public void createPreOrderByCart(Map<String, Object> params, Observer<PreOrderByCartVo> observer) {
        // Yields a PreOrderByCartVo, the same type that changeOrderAddress returns.
        toSubscribe(apiService.createPreOrderByCart(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 新增地址
     *
     * @param params
     * @param observer
     */
    public void createNewAddress(Map<String, Object> params, Observer<String> observer) {
        // Emits the String payload returned for the new address.
        toSubscribe(apiService.createNewAddress(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 删除地址
     *
     * @param params
     * @param observer
     */
    public void deletePosition(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.deletePosition(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取地址列表
     *
     * @param params
     * @param observer
     */
    public void getAddressList(Map<String, Object> params, Observer<List<AddressListVO>> observer) {
        // Forwards the map as it is and yields a List of AddressListVO.
        toSubscribe(apiService.getAddressList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 获取地址详情
     *
     * @param params
     * @param observer
     */
    public void getAddressDetail(Map<String, Object> params, Observer<AddressDetailVO> observer) {
        // Yields an AddressDetailVO, a different type from the list entries.
        toSubscribe(apiService.getAddressDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 修改地址详情
     *
     * @param params
     * @param observer
     */
    public void editAddress(Map<String, Object> params, Observer<String> observer) {
        // Emits a String payload, like createNewAddress.
        toSubscribe(apiService.editAddress(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 更换订单地址
     *
     * @param params
     * @param observer
     */
    public void changeOrderAddress(Map<String, Object> params, Observer<PreOrderByCartVo> observer) {
        // Calls the service method changeAddress and yields a PreOrderByCartVo, unlike
        // updateOrderAddress, which yields an UpdateOrderAddress.
        toSubscribe(apiService.changeAddress(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 创建订单
     *
     * @param params
     * @param observer
     */
    public void creatOrder(Map<String, Object> params, Observer<OrderCreatVo> observer) {
        // Forwards the map as it is and yields an OrderCreatVo.
        toSubscribe(apiService.creatOrder(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 订单支付
     *
     * @param params
     * @param observer
     */
    public void orderPay(Map<String, Object> params, Observer<OrderPayVo> observer) {
        // Yields an OrderPayVo; getPayResult is a separate call that yields an OrderPayResultVo.
        toSubscribe(apiService.orderPay(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 全部 待支付  待出库 待收获 待评价 订单列表
     *
     * @param params
     * @param observer
     */
    public void orderList(Map<String, Object> params, Observer<List<OrderListVO>> observer) {
        // Forwards the map as it is and yields a List of OrderListVO.
        toSubscribe(apiService.orderList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 退款订单列表
     *
     * @param params
     * @param observer
     */
    public void refundList(Map<String, Object> params, Observer<List<RefundOrderListVO>> observer) {
        // Forwards the map as it is and yields a List of RefundOrderListVO.
        toSubscribe(apiService.refundList(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 订单详情
     *
     * @param params
     * @param observer
     */
    public void orderDetail(Map<String, Object> params, Observer<OrderDetailVO> observer) {
        // Forwards the map as it is and yields an OrderDetailVO.
        toSubscribe(apiService.orderDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 退款详情
     *
     * @param params
     * @param observer
     */
    public void refundDetail(Map<String, Object> params, Observer<RefundDetailInfoVO> observer) {
        // Yields a RefundDetailInfoVO.
        toSubscribe(apiService.refundDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 确认收货
     *
     * @param params
     * @param observer
     */
    public void orderConfirm(Map<String, Object> params, Observer<Boolean> observer) {
        // Emits the Boolean payload; a null payload becomes onError.
        toSubscribe(apiService.orderConfirm(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 取消订单
     *
     * @param params
     * @param observer
     */
    public void orderCancel(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.orderCancel(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 删除订单
     *
     * @param params
     * @param observer
     */
    public void orderDelete(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.orderDelete(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 删除退款 记录
     *
     * @param params
     * @param observer
     */
    public void removeRefund(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.removeRefund(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取物流
     *
     * @param params
     * @param observer
     */
    public void getLogisticsList(Map<String, Object> params, Observer<List<LogisticsVO>> observer) {
        // Calls the service method getLogistics and yields a List of LogisticsVO.
        toSubscribe(apiService.getLogistics(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 创建会员预订单
     *
     * @param params
     * @param observer
     */
    public void creartMemberPreOrder(Map<String, Object> params, Observer<MemberPreOrderVO> observer) {
        // Calls the service method createMemberPreOrder and yields a MemberPreOrderVO.
        toSubscribe(apiService.createMemberPreOrder(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 创建会员订单
     *
     * @param params
     * @param observer
     */
    public void creartMemberOrder(Map<String, Object> params, Observer<CreatMemberOrderVo> observer) {
        // Calls the service method createMemberOrder and yields a CreatMemberOrderVo.
        toSubscribe(apiService.createMemberOrder(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }

    /**
     * 获取会员记录详情订单
     *
     * @param params
     * @param observer
     */
    public void getMemberRecordsDetail(Map<String, Object> params, Observer<MemberRecordsDetailVO> observer) {
        // Forwards the map as it is and yields a MemberRecordsDetailVO.
        toSubscribe(apiService.getMemberRecordsDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();

        }), observer);
    }


    /**
     * 修改订单地址
     *
     * @param params
     * @param observer
     */
    public void updateOrderAddress(Map<String, Object> params, Observer<UpdateOrderAddress> observer) {
        // Yields an UpdateOrderAddress object, not the PreOrderByCartVo that changeOrderAddress
        // returns.
        toSubscribe(apiService.updateOrderAddress(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 申请退款页
     *
     * @param params
     * @param observer
     */
    public void orderRefundApply(Map<String, Object> params, Observer<OrderRefundApplyVO> observer) {
        // Yields an OrderRefundApplyVO.
        toSubscribe(apiService.orderRefundApply(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 取消退款申请
     *
     * @param params
     * @param observer
     */
    public void canalRefund(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.canalRefund(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取支付结果
     *
     * @param params
     * @param observer
     */
    public void getPayResult(Map<String, Object> params, Observer<OrderPayResultVo> observer) {
        // Yields an OrderPayResultVo after failure feedback has run.
        toSubscribe(apiService.getPayResult(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 解除屏蔽
     *
     * @param params
     * @param observer
     */
    public void removeShielding(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.removeShielding(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 设置屏蔽
     *
     * @param params
     * @param observer
     */
    public void saveShielding(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.saveShielding(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 解除拉黑
     *
     * @param params
     * @param observer
     */
    public void removeBlack(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.removeBlack(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 设置拉黑
     *
     * @param params
     * @param observer
     */
    public void saveBlack(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.saveBlack(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 更新用户禁言状态
     *
     * @param params
     * @param observer
     */
    public void updateMuteStatus(Map<String, Object> params, Observer<Boolean> observer) {
        // Calls updateMuteStatus, a different endpoint from the updateAccountMute one below.
        toSubscribe(apiService.updateMuteStatus(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * Forwards the map as it is to withdraw and emits the Boolean payload.
     */
    public void withdraw(Map<String, Object> params, Observer<Boolean> observer) {
        toSubscribe(apiService.withdraw(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 删除标签
     *
     * @param params
     * @param observer
     */
    public void deleteLables(Map<String, Object> params, Observer<Boolean> observer) {
        // Calls the service method deleteLables, spelled as it stands, and emits the Boolean
        // payload.
        toSubscribe(apiService.deleteLables(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 获取标签
     *
     * @param params
     * @param observer
     */
    public void queryLabels(Map<String, Object> params, Observer<List<QueryLabelsVo>> observer) {
        // Yields a List of QueryLabelsVo; a null list becomes onError.
        toSubscribe(apiService.queryLabels(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 添加新标签
     *
     * @param params
     * @param observer
     */
    public void addNewLable(Map<String, Object> params, Observer<QueryMembersByLabelVo> observer) {
        // Yields a QueryMembersByLabelVo rather than a Boolean.
        toSubscribe(apiService.addNewLable(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 编辑标签
     *
     * @param params
     * @param observer
     */
    public void editLable(Map<String, Object> params, Observer<Boolean> observer) {
        // Forwards the map as it is and emits the Boolean payload.
        toSubscribe(apiService.editLable(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 根据标签Id 获取成员列表
     *
     * @param params
     * @param observer
     */
    public void queryMembersByLabelVo(Map<String, Object> params, Observer<QueryMembersByLabelVo> observer) {
        // Yields a QueryMembersByLabelVo, the same type that addNewLable and addFriendLabel
        // return.
        toSubscribe(apiService.queryMembersByLabelVo(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 为目标好友添加标签
     *
     * @param params
     * @param observer
     */
    public void addFriendLabel(Map<String, Object> params, Observer<QueryMembersByLabelVo> observer) {
        // Yields a QueryMembersByLabelVo, unlike addLabelForFriend, which yields a List of
        // QueryLabelsVo.
        toSubscribe(apiService.addFriendLabel(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * 为客户添加标签
     *
     * @param params
     * @param observer
     */
    public void addLabelForFriend(Map<String, Object> params, Observer<List<QueryLabelsVo>> observer) {
        // Yields a List of QueryLabelsVo.
        toSubscribe(apiService.addLabelForFriend(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取活动参数配置
     *
     * @param params
     * @param observer
     */
    public void getActivityParam(Map<String, Object> params, Observer<GetActivityParamVo> observer) {
        // Forwards the map as it is and yields a GetActivityParamVo.
        toSubscribe(apiService.getActivityParam(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /***同步群消息**
     * @param params
     * @param observer
     */
    public void syncGroupMessage(Map<String, Object> params, Observer<OfflineMsg> observer) {
        // Yields the same OfflineMsg type as pullOfflineMsg, from a different endpoint.
        toSubscribe(apiService.syncGroupMessage(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 上划加载群聊消息
     *
     * @param params
     * @param observer
     */
    public void slideUpGroupMessage(Map<String, Object> params, Observer<List<IMsg>> observer) {
        // Yields a List of IMsg; a null list becomes onError.
        toSubscribe(apiService.slideUpGroupMessage(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 订单消息状态数量
     *
     * @param params
     * @param observer
     */
    public void orderStatusCount(Map<String, Object> params, Observer<Map<String, Integer>> observer) {
        // Yields a Map of String to Integer, whose keys and values come straight from the
        // response.
        toSubscribe(apiService.orderStatusCount(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取群详情
     *
     * @param params
     * @param observer
     */
    public void getImGroupDetail(Map<String, Object> params, Observer<ImGroupDetailVo> observer) {
        // Yields an ImGroupDetailVo, a different type from the GroupInfo that queryGroupDetail
        // returns.
        toSubscribe(apiService.getImGroupDetail(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 被邀请人申请加群
     *
     * @param params
     * @param observer
     */
    public void applyJoinGroupNew(Map<String, Object> params, Observer<ApplyJoinGroupNewVo> observer) {
        // Yields an ApplyJoinGroupNewVo, not the String that applyJoinGroup returns.
        toSubscribe(apiService.applyJoinGroupNew(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 更新账号禁言状态
     *
     * @param params
     * @param observer
     */
    public void updateAccountMute(Map<String, Object> params, Observer<Boolean> observer) {
        // Calls updateAccountMute, a different endpoint from updateMuteStatus above, and emits the
        // Boolean payload.
        toSubscribe(apiService.updateAccountMute(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * 获取im token
     *
     * @param params
     * @param observer
     */
    public void fetchImToken(Map<String, String> params, Observer<UserVo> observer) {
        // Takes a Map of String to String and yields the same UserVo type as login and register.
        toSubscribe(apiService.fetchImToken(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * IM 是否打开
     *
     * @param params
     * @param observer
     */
    public void isImOPen(String params, Observer<IMOpenStatue> observer) {
        // Takes a single String argument rather than a map and yields an IMOpenStatue.
        toSubscribe(apiService.isImOpen(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }

    /**
     * The only wrapper that goes through apiService2, so this request is built by retrofit2_2
     * instead of the main Retrofit instance.
     */
    public void getVerifyCode(Map<String, Object> params, Observer<VerifyCodeRspBean> observer) {
        toSubscribe(apiService2.getVerifyCode(params).map((model) -> {
            toastErrorMsg(model);
            return model.getModel();
        }), observer);
    }


    /**
     * Takes the group id and the account list as separate arguments rather than a map.
     */
    public void inviteToGroup(String groupsId, List<String> accounts, Observer<Boolean> observer) {
        toSubscribe(apiService.inviteToGroup(groupsId, accounts).map((model) -> {
            toastErrorMsg(model);
            // Emits the response's success flag instead of getModel, so the observer learns the
            // outcome even when the payload is empty.
            return model.getSuccess();
        }), observer);
    }
}
