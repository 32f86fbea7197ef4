/*
 * Declares for Retrofit each request the app makes to the IM backend, as a method that returns an
 * RxJava Observable of ResponseModel wrapping the typed answer. Retrofit builds the
 * implementation, and each Observable is cold: the request is sent when it is subscribed, and each
 * new subscription sends it again. Each path is relative with no leading slash, so it is appended
 * to the base URL's own path. Most methods send a Map as the body; four put values in the URL
 * query, and three are multipart uploads. The answer beans of msg.bean, such as GroupSquareVo,
 * MyGroupVo, UserVo and MemberDetail, are the data types of these calls.
 */
package com.talrania.app.msg.http;

import com.talrania.app.bean.VerifyCodeRspBean;
import com.talrania.app.imtest_logic.bean.Announcement;
import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.bean.ImLoginVo;
import com.talrania.app.imtest_logic.bean.JoinGroup;
import com.talrania.app.imtest_logic.bean.OfflineMsg;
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

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The endpoints of the IM backend (https://api2.shop.example/) that HttpCall wraps. Every call is a POST; a
 * parameter map goes as the JSON body, a string body is sent as it is (see BaseApiManager).
 */
public interface ApiService {

    /**
     * Shares the AccountInfoVo answer type with getOtherAccountInfoVO; only the path and the
     * caller's map tell the two calls apart.
     */
    @POST("sm/user/getAccountInfoVO")
    Observable<ResponseModel<AccountInfoVo>> getAccountInfoVO(@Body Map<String, Object> param);

    @POST("sm/user/getOtherAccountInfoVO")
    Observable<ResponseModel<AccountInfoVo>> getOtherAccountInfoVO(@Body Map<String, Object> params);

    /**
     * The answer of an account update is a CardVo, not the AccountInfoVo that the two reads above
     * return.
     */
    @POST("sm/user/updateAccount")
    Observable<ResponseModel<CardVo>> updateAccount(@Body Map<String, Object> params);

    /**
     * Answers a single GroupSquareVo whose records list holds the page, while getGroupSquareList2
     * below answers a bare list of GroupSquareVo2; both take a map body.
     */
    @POST("sm/group/getGroupSquareList")
    Observable<ResponseModel<GroupSquareVo>> getGroupSquareList(@Body Map<String, Object> params);

    @POST("sm/group/getGroupSquareList2")
    Observable<ResponseModel<List<GroupSquareVo2>>> getGroupSquareList2(@Body Map<String, Object> params);

    /**
     * The data of createGroup and applyJoinGroup is a plain String; applyJoinGroupNew further down
     * answers a typed ApplyJoinGroupNewVo instead.
     */
    @POST("sm/group/createGroup")
    Observable<ResponseModel<String>> createGroup(@Body Map<String, Object> params);

    @POST("sm/group/applyJoinGroup")
    Observable<ResponseModel<String>> applyJoinGroup(@Body Map<String, Object> params);

    /**
     * getInvitationCode answers an InvitationCodeVo, while checkInvitationCode answers only a
     * String.
     */
    @POST("sm/group/getInvitationCode")
    Observable<ResponseModel<InvitationCodeVo>> getInvitationCode(@Body Map<String, Object> params);

    @POST("sm/group/updateGroupNickName")
    Observable<ResponseModel<Boolean>> updateGroupNickName(@Body Map<String, Object> params);

    @POST("sm/group/checkInvitationCode")
    Observable<ResponseModel<String>> checkInvitationCode(@Body Map<String, Object> params);

    /**
     * Takes no parameters, so Retrofit sends this POST with an empty body; the same holds for
     * every other method here without an argument.
     */
    @POST("sm/mall/getTableShowFlagNew")
    Observable<ResponseModel<ShowFlagVo>> getTableShowFlagNew();

    @POST("sm/group/quitGroup")
    Observable<ResponseModel<Boolean>> quitGroup(@Body Map<String, Object> params);

    /**
     * Answers one MyGroupVo page, whose records mix both kinds of group that groupMark tells
     * apart.
     */
    @POST("sm/group/getMyGroupList")
    Observable<ResponseModel<MyGroupVo>> getMyGroupList(@Body Map<String, Object> params);

    /**
     * The answer type lives in the msg.activity package rather than msg.bean.
     */
    @POST("sm/group/getGroupsChecked")
    Observable<ResponseModel<GroupCheckedVOWrapper>> getGroupsChecked(@Body Map<String, Object> params);

    @POST("sm/circle/accusationUser")
    Observable<ResponseModel<Boolean>> accusationUser(@Body Map<String, Object> params);

    @POST("sm/group/updateGroupAnnouncement")
    Observable<ResponseModel<Announcement>> updateGroupAnnouncement(@Body Map<String, Object> params);

    /**
     * The friend calls take only a map; the answer Boolean is the data field of ResponseModel.
     */
    @POST("sm/friend/deleteFriend")
    Observable<ResponseModel<Boolean>> deleteFriend(@Body Map<String, Object> params);

    @POST("sm/friend/sendFriendApply")
    Observable<ResponseModel<Boolean>> sendFriendApply(@Body Map<String, Object> params);

    @POST("sm/friend/handleFriendApply")
    Observable<ResponseModel<Boolean>> handleFriendApply(@Body Map<String, Object> params);

    @POST("sm/group/kickMember")
    Observable<ResponseModel<Boolean>> kickMember(@Body Map<String, Object> params);

    @POST("sm/friend/updateFriendNick")
    Observable<ResponseModel<Boolean>> updateFriendNick(@Body Map<String, Object> params);

    /**
     * Takes ready-made text instead of a map, so the caller must build and encode the whole body
     * itself; the answer is a UserVo with accid and token.
     */
    @POST("sm/user/register")
    Observable<ResponseModel<UserVo>> register(@Body String params);

    @POST("sm/mall/send")
    Observable<ResponseModel<Boolean>> send(@Body Map<String, Object> params);

    /**
     * Same shape as register: a text body in, a UserVo out.
     */
    @POST("sm/user/login")
    Observable<ResponseModel<UserVo>> login(@Body String params);

    @POST("sm/user/loginOut")
    Observable<ResponseModel<Boolean>> loginOut();

    /**
     * A text body like login; the answer is only a Boolean.
     */
    @POST("sm/user/updatePassword")
    Observable<ResponseModel<Boolean>> updatePassword(@Body String params);

    /**
     * Answers a list of CustomerVo; customerServiceList further down answers the different
     * CustomerServiceVO type.
     */
    @POST("sm/mall/getCustomerService")
    Observable<ResponseModel<List<CustomerVo>>> getCustomerService();

    /**
     * The circle feed answers a BeautyCircleVo page; getBeautyCircle below answers one
     * BeautyCircleVo.BeautyCircle item.
     */
    @POST("sm/circle/getBeautyCircleList")
    Observable<ResponseModel<BeautyCircleVo>> getBeautyCircleList(@Body Map<String, Object> params);

    @POST("sm/circle/getCommentDetailList")
    Observable<ResponseModel<CircleCommentVo>> getCommentDetailList(@Body Map<String, Object> params);

    /**
     * Unlike getCommentDetailList above, this takes a text body, not a map.
     */
    @POST("sm/circle/getLikesDetailList")
    Observable<ResponseModel<CircleLikesVo>> getLikesDetailList(@Body String params);

    /**
     * Returns UnreadMsgVo with no parameters; getUnReadTotal below gives its count only as a
     * String.
     */
    @POST("sm/circle/getLikesAndCommentOutline")
    Observable<ResponseModel<UnreadMsgVo>> getLikesAndCommentOutline();

    @Multipart
    @POST("sm/circle/addCircleContent")
    Observable<ResponseModel<Boolean>> addCircleContent(@QueryMap Map<String, String> params, @Part List<MultipartBody.Part> files);

    /**
     * circleId goes in the URL query and the body is empty; Retrofit leaves out a null query
     * value, so null sends the path with no query.
     */
    @POST("sm/circle/getBeautyCircle")
    Observable<ResponseModel<BeautyCircleVo.BeautyCircle>> getBeautyCircle(@Query("circleId") String circleId);

    /**
     * Takes a map of String values only, as addComment and delCircleContent do, so a number must
     * be turned into text before it goes in.
     */
    @POST("sm/circle/likeEnable")
    Observable<ResponseModel<LikeEnableVo>> likeEnable(@Body Map<String, String> params);

    @POST("sm/circle/getUnReadTotal")
    Observable<ResponseModel<String>> getUnReadTotal();

    @POST("sm/circle/addComment")
    Observable<ResponseModel<CommentVo>> addComment(@Body Map<String, String> params);

    /**
     * First- and second-level comment lists answer the same CircleCommentVo type as
     * getCommentDetailList.
     */
    @POST("sm/circle/getFirstLevelCommentList")
    Observable<ResponseModel<CircleCommentVo>> getFirstLevelCommentList(@Body Map<String, Object> params);

    @POST("sm/circle/delCircleContent")
    Observable<ResponseModel<Boolean>> delCircleContent(@Body Map<String, String> params);

    @POST("sm/circle/getSecondLevelCommentList")
    Observable<ResponseModel<CircleCommentVo>> getSecondLevelCommentList(@Body Map<String, Object> params);

    /**
     * Reports a circle item with a text body, while accusationUser reports a user with a map.
     */
    @POST("sm/circle/addAccusation")
    Observable<ResponseModel<Boolean>> addAccusation(@Body String params);

    /**
     * The comment id travels in the URL query; the body is empty.
     */
    @POST("sm/circle/delComment")
    Observable<ResponseModel<Boolean>> delComment(@Query("id") String id);

    @POST("sm/user/checkVersion")
    Observable<ResponseModel<AppVersionVo>> checkVersion();

    /**
     * Sends one file part; the data is a String.
     */
    @Multipart
    @POST("sm/file/uploadImage")
    Observable<ResponseModel<String>> uploadImage(@Part MultipartBody.Part file);

    @POST("sm/user/feedback")
    Observable<ResponseModel<Boolean>> feedback(@Body Map<String, Object> params);

    /**
     * The amount comes as a String, so a caller must parse it before any arithmetic.
     */
    @POST("sm/group/getMemberPayAmount")
    Observable<ResponseModel<String>> getMemberPayAmount();

    @POST("sm/group/getMemberShowFlag")
    Observable<ResponseModel<ShowFlagVo>> getMemberShowFlag();

    /**
     * sendCodeSms only says whether a code was sent; getVerifyCode near the end answers a
     * VerifyCodeRspBean from com.talrania.app.bean.
     */
    @POST("sm/user/sendCodeSms")
    Observable<ResponseModel<Boolean>> sendCodeSms(@Body Map<String, Object> params);

    @POST("sm/user/logOff")
    Observable<ResponseModel<Boolean>> logOff(@Body Map<String, Object> params);

    @POST("sm/user/checkPrivacyVersion")
    Observable<ResponseModel<String>> checkPrivacyVersion();

    /**
     * The mall lists answer bare lists; each detail call answers one item of a type shared with
     * its list, such as BrandVo for brandList and brandGetOne.
     */
    @POST("sm/mall/rotatingImagesList")
    Observable<ResponseModel<List<RotateImages>>> rotatingImagesList(@Body Map<String, Object> params);

    @POST("sm/activity/activityList")
    Observable<ResponseModel<List<ActivityDetailVO>>> activityList(@Body Map<String, Object> params);

    @POST("sm/activity/activityDetail")
    Observable<ResponseModel<ActivityDetailVO>> activityDetail(@Body Map<String, Object> params);

    /**
     * The sign-up takes a text body and answers a SignUpResultVo; signUpResult below answers a
     * separate SignupLogVO.
     */
    @POST("sm/activity/signUp")
    Observable<ResponseModel<SignUpResultVo>> signUp(@Body String params);

    /**
     * Takes no parameters and answers the caller's own MemberDetail.
     */
    @POST("sm/group/getMemberDetail")
    Observable<ResponseModel<MemberDetail>> getMemberDetail();

    @POST("sm/activity/signUpList")
    Observable<ResponseModel<List<SignUpVo>>> signUpList(@Body Map<String, Object> params);

    @POST("sm/mall/successResult")
    Observable<ResponseModel<SuccessResultVo>> successResult(@Body Map<String, Object> params);

    @POST("sm/activity/signUpResult")
    Observable<ResponseModel<SignupLogVO>> signUpResult(@Body Map<String, Object> params);

    @POST("sm/activity/signupCancel")
    Observable<ResponseModel<Boolean>> signupCancel(@Body Map<String, Object> params);

    @POST("sm/mall/brandList")
    Observable<ResponseModel<List<BrandVo>>> brandList(@Body Map<String, Object> params);

    @POST("sm/mall/brandGetOne")
    Observable<ResponseModel<BrandVo>> brandGetOne(@Body Map<String, Object> params);

    @POST("sm/mall/brandProductList")
    Observable<ResponseModel<List<BrandProductListVo>>> brandProductList(@Body Map<String, Object> params);

    @POST("sm/mall/getGoodsDetail")
    Observable<ResponseModel<GoodsDetailVo>> getGoodsDetail(@Body Map<String, Object> params);

    /**
     * favoriteList and favoriteGetOne both answer NetRed, the list as a List and the detail as one
     * item.
     */
    @POST("sm/mall/favoriteList")
    Observable<ResponseModel<List<NetRed>>> favoriteList(@Body Map<String, Object> params);

    @POST("sm/mall/favoriteGetOne")
    Observable<ResponseModel<NetRed>> favoriteGetOne(@Body Map<String, Object> params);

    @POST("sm/mall/retailList")
    Observable<ResponseModel<List<RetailVo>>> retailList(@Body Map<String, Object> params);

    @POST("sm/mall/retailDetail")
    Observable<ResponseModel<RetailVo>> retailDetail(@Body Map<String, Object> params);

    /**
     * factoryList and resarchList both answer List of FactoryVo, while their detail calls answer
     * the separate FactoryDetailVo and ResearchDetailVo.
     */
    @POST("sm/mall/factoryList")
    Observable<ResponseModel<List<FactoryVo>>> factoryList(@Body Map<String, Object> params);

    @POST("sm/mall/factoryDetail")
    Observable<ResponseModel<FactoryDetailVo>> factoryDetail(@Body Map<String, Object> params);

    @POST("sm/mall/resarchList")
    Observable<ResponseModel<List<FactoryVo>>> resarchList(@Body Map<String, Object> params);

    @POST("sm/mall/researchDetail")
    Observable<ResponseModel<ResearchDetailVo>> researchDetail(@Body Map<String, Object> params);

    /**
     * Takes a text body, like signUp and login.
     */
    @POST("sm/group/submitMemberDetail")
    Observable<ResponseModel<SubmitMemberDetailVo>> submitMemberDetail(@Body String params);

    @POST("sm/group/memberGradeList")
    Observable<ResponseModel<MemberGradeTopVo>> memberGradeList(@Body Map<String, Object> params);

    @POST("sm/mall/consultDetail")
    Observable<ResponseModel<ConsultDetailVo>> consultDetail(@Body Map<String, Object> params);

    @POST("sm/mall/saleChannelMap")
    Observable<ResponseModel<SaleChannelVo>> saleChannelMap(@Body Map<String, Object> params);

    /**
     * Answers the contact list of a factory, research or consult page as CustomerServiceVO items.
     */
    @POST("sm/mall/customerServiceList")
    Observable<ResponseModel<List<CustomerServiceVO>>> customerServiceList(@Body Map<String, Object> params);

    @POST("sm/mall/mainBusiness")
    Observable<ResponseModel<List<ChannelVO>>> mainBusiness(@Body Map<String, Object> params);

    @POST("sm/group/memberLogs")
    Observable<ResponseModel<List<MeberLogsVo>>> memberLogs(@Body Map<String, Object> params);

    @POST("sm/live/getLiveAppointmentList")
    Observable<ResponseModel<List<LiveAppointmentVO>>> getLiveAppointmentList(@Body Map<String, Object> params);

    @POST("sm/live/getLiveAppointmentDetail")
    Observable<ResponseModel<LiveAppointmentVO>> getLiveAppointmentDetail(@Body Map<String, Object> params);

    @POST("sm/live/getShowLiveFlag")
    Observable<ResponseModel<String>> getShowLiveFlag();

    @POST("sm/live/getLiveBroadcastDetail")
    Observable<ResponseModel<LiveBroadcastDetailVo>> getLiveBroadcastDetail(@Body Map<String, Object> params);

    @POST("sm/live/appointmentLive")
    Observable<ResponseModel<Boolean>> appointmentLive(@Body Map<String, Object> params);

    /**
     * The data is a list of plain strings.
     */
    @POST("sm/live/requestChatRoomAddress")
    Observable<ResponseModel<List<String>>> requestChatRoomAddress(@Body Map<String, Object> params);

    /**
     * Online and limited member lists answer their own types; releaseMember only answers a
     * Boolean.
     */
    @POST("sm/group/queryOnlineMemberList")
    Observable<ResponseModel<List<OnlineMemberVo>>> queryOnlineMemberList(@Body Map<String, Object> params);

    @POST("sm/group/queryLimitMemberList")
    Observable<ResponseModel<List<LimitMemberVo>>> queryLimitMemberList(@Body Map<String, Object> params);

    @POST("sm/group/releaseMember")
    Observable<ResponseModel<Boolean>> releaseMember(@Body Map<String, Object> params);

    /**
     * The method name starts with a capital letter to match its path as written.
     */
    @POST("sm/mall/OperateLimit")
    Observable<ResponseModel<Boolean>> OperateLimit(@Body Map<String, Object> params);

    @POST("sm/user/registerByDeviceId")
    Observable<ResponseModel<RegisterByDeviceIdVo>> registerByDeviceId(@Body Map<String, Object> params);

    /**
     * pullGroupMessage and syncGroupMessage share the OfflineMsg answer; slideUpGroupMessage
     * answers a bare list of IMsg.
     */
    @POST("sm/group/pullGroupMessage")
    Observable<ResponseModel<OfflineMsg>> pullGroupMessage(@Body Map<String, Object> params);

    /**
     * Takes no parameters and answers the ImLoginVo of the calling user.
     */
    @POST("sm/user/initialLoginInfo")
    Observable<ResponseModel<ImLoginVo>> initialLoginInfo();

    /**
     * Each query value is turned into text by Retrofit's string converter before it goes in the
     * URL; the file goes as the only part.
     */
    @Multipart
    @POST("sm/file/imFileUpload")
    Observable<ResponseModel<String>> imFileUpload(@QueryMap Map<String, Object> params, @Part MultipartBody.Part part);

    /**
     * Session pinning sits under sm/session, while updateSessionShield sits under sm/friend.
     */
    @POST("sm/session/updateSessionTop")
    Observable<ResponseModel<Boolean>> updateSessionTop(@Body Map<String, Object> params);

    @POST("sm/friend/updateSessionShield")
    Observable<ResponseModel<Boolean>> updateSessionShield(@Body Map<String, Object> params);

    /**
     * groupMemberList answers a JoinGroup; queryGroupDetail answers the same GroupInfo type that
     * MessageEvent carries.
     */
    @POST("sm/group/groupMemberList")
    Observable<ResponseModel<JoinGroup>> groupMemberList(@Body Map<String, Object> params);

    @POST("sm/group/queryGroupDetail")
    Observable<ResponseModel<GroupInfo>> queryGroupDetail(@Body Map<String, Object> params);

    @POST("sm/live/getLiveGoodsList")
    Observable<ResponseModel<List<LiveGoodsVO>>> getLiveGoodsList(@Body Map<String, Object> params);

    @POST("sm/live/liveGoodsDetail")
    Observable<ResponseModel<LiveGoodsDetailVO>> liveGoodsDetail(@Body Map<String, Object> params);

    /**
     * Cart changes only answer a Boolean; getCartCount answers an Integer and getCartList the
     * whole ShoppingCartVO.
     */
    @POST("sm/mall/addToCart")
    Observable<ResponseModel<Boolean>> addToCart(@Body Map<String, Object> params);

    @POST("sm/mall/removeCart")
    Observable<ResponseModel<Boolean>> removeCart(@Body Map<String, Object> params);

    @POST("sm/mall/updateCartCheck")
    Observable<ResponseModel<Boolean>> updateCartCheck(@Body Map<String, Object> params);

    @POST("sm/mall/updateCartCount")
    Observable<ResponseModel<Boolean>> updateCartCount(@Body Map<String, Object> params);

    @POST("sm/mall/getCartCount")
    Observable<ResponseModel<Integer>> getCartCount(@Body Map<String, Object> params);

    @POST("sm/mall/getCartList")
    Observable<ResponseModel<ShoppingCartVO>> getCartList(@Body Map<String, Object> params);

    /**
     * createPreOrderByCart and changeAddress share the PreOrderByCartVo answer type.
     */
    @POST("sm/mall/createPreOrderByCart")
    Observable<ResponseModel<PreOrderByCartVo>> createPreOrderByCart(@Body Map<String, Object> params);

    /**
     * createNewAddress and editAddress answer a String; deletePosition only a Boolean.
     */
    @POST("sm/mall/createNewAddress")
    Observable<ResponseModel<String>> createNewAddress(@Body Map<String, Object> params);

    @POST("sm/mall/deletePosition")
    Observable<ResponseModel<Boolean>> deletePosition(@Body Map<String, Object> params);

    @POST("sm/mall/getAddressList")
    Observable<ResponseModel<List<AddressListVO>>> getAddressList(@Body Map<String, Object> params);

    @POST("sm/mall/getAddressDetail")
    Observable<ResponseModel<AddressDetailVO>> getAddressDetail(@Body Map<String, Object> params);

    @POST("sm/mall/editAddress")
    Observable<ResponseModel<String>> editAddress(@Body Map<String, Object> params);

    @POST("sm/mall/changeAddress")
    Observable<ResponseModel<PreOrderByCartVo>> changeAddress(@Body Map<String, Object> params);

    /**
     * creatOrder, orderPay and getPayResult each answer their own type: OrderCreatVo, OrderPayVo
     * and OrderPayResultVo.
     */
    @POST("sm/mall/creatOrder")
    Observable<ResponseModel<OrderCreatVo>> creatOrder(@Body Map<String, Object> params);

    @POST("sm/mall/orderPay")
    Observable<ResponseModel<OrderPayVo>> orderPay(@Body Map<String, Object> params);

    /**
     * orderList and refundList answer bare lists; their detail calls answer single OrderDetailVO
     * and RefundDetailInfoVO items.
     */
    @POST("sm/mall/orderList")
    Observable<ResponseModel<List<OrderListVO>>> orderList(@Body Map<String, Object> params);

    @POST("sm/mall/refundList")
    Observable<ResponseModel<List<RefundOrderListVO>>> refundList(@Body Map<String, Object> params);

    @POST("sm/mall/orderDetail")
    Observable<ResponseModel<OrderDetailVO>> orderDetail(@Body Map<String, Object> params);

    @POST("sm/mall/refundDetail")
    Observable<ResponseModel<RefundDetailInfoVO>> refundDetail(@Body Map<String, Object> params);

    @POST("sm/mall/orderConfirm")
    Observable<ResponseModel<Boolean>> orderConfirm(@Body Map<String, Object> params);

    @POST("sm/mall/orderCancel")
    Observable<ResponseModel<Boolean>> orderCancel(@Body Map<String, Object> params);

    @POST("sm/mall/orderDelete")
    Observable<ResponseModel<Boolean>> orderDelete(@Body Map<String, Object> params);

    @POST("sm/mall/removeRefund")
    Observable<ResponseModel<Boolean>> removeRefund(@Body Map<String, Object> params);

    @POST("sm/mall/getLogistics")
    Observable<ResponseModel<List<LogisticsVO>>> getLogistics(@Body Map<String, Object> params);

    /**
     * The member order has its own pre-order and order types, separate from the mall's cart order.
     */
    @POST("sm/group/createMemberPreOrder")
    Observable<ResponseModel<MemberPreOrderVO>> createMemberPreOrder(@Body Map<String, Object> params);

    @POST("sm/group/createMemberOrder")
    Observable<ResponseModel<CreatMemberOrderVo>> createMemberOrder(@Body Map<String, Object> params);

    @POST("sm/group/getMemberRecordsDetail")
    Observable<ResponseModel<MemberRecordsDetailVO>> getMemberRecordsDetail(@Body Map<String, Object> params);

    @POST("sm/mall/updateOrderAddress")
    Observable<ResponseModel<UpdateOrderAddress>> updateOrderAddress(@Body Map<String, Object> params);

    /**
     * A refund application answers an OrderRefundApplyVO; canalRefund only a Boolean.
     */
    @POST("sm/mall/orderRefundApply")
    Observable<ResponseModel<OrderRefundApplyVO>> orderRefundApply(@Body Map<String, Object> params);

    @POST("sm/mall/canalRefund")
    Observable<ResponseModel<Boolean>> canalRefund(@Body Map<String, Object> params);

    @POST("sm/mall/getPayResult")
    Observable<ResponseModel<OrderPayResultVo>> getPayResult(@Body Map<String, Object> params);

    /**
     * Shielding and blacklist each have a save and a remove call, and all four answer a Boolean.
     */
    @POST("sm/friend/removeShielding")
    Observable<ResponseModel<Boolean>> removeShielding(@Body Map<String, Object> params);

    @POST("sm/friend/saveShielding")
    Observable<ResponseModel<Boolean>> saveShielding(@Body Map<String, Object> params);

    @POST("sm/friend/removeBlack")
    Observable<ResponseModel<Boolean>> removeBlack(@Body Map<String, Object> params);

    @POST("sm/friend/saveBlack")
    Observable<ResponseModel<Boolean>> saveBlack(@Body Map<String, Object> params);

    /**
     * updateMuteStatus sits under sm/friend; updateAccountMute further down sits under sm/user.
     */
    @POST("sm/friend/updateMuteStatus")
    Observable<ResponseModel<Boolean>> updateMuteStatus(@Body Map<String, Object> params);

    @POST("sm/mall/withdraw")
    Observable<ResponseModel<Boolean>> withdraw(@Body Map<String, Object> params);

    /**
     * addNewLable, addFriendLabel and queryMembersByLabelVo all answer a QueryMembersByLabelVo;
     * queryLabels and addLabelForFriend answer a list of QueryLabelsVo.
     */
    @POST("sm/friend/deleteLables")
    Observable<ResponseModel<Boolean>> deleteLables(@Body Map<String, Object> params);

    @POST("sm/friend/queryLabels")
    Observable<ResponseModel<List<QueryLabelsVo>>> queryLabels(@Body Map<String, Object> params);

    @POST("sm/friend/addNewLable")
    Observable<ResponseModel<QueryMembersByLabelVo>> addNewLable(@Body Map<String, Object> params);

    @POST("sm/friend/editLable")
    Observable<ResponseModel<Boolean>> editLable(@Body Map<String, Object> params);

    @POST("sm/group/queryMembersByLabelVo")
    Observable<ResponseModel<QueryMembersByLabelVo>> queryMembersByLabelVo(@Body Map<String, Object> params);

    @POST("sm/friend/addFriendLabel")
    Observable<ResponseModel<QueryMembersByLabelVo>> addFriendLabel(@Body Map<String, Object> params);

    @POST("sm/friend/addLabelForFriend")
    Observable<ResponseModel<List<QueryLabelsVo>>> addLabelForFriend(@Body Map<String, Object> params);

    @POST("sm/activity/getActivityParam")
    Observable<ResponseModel<GetActivityParamVo>> getActivityParam(@Body Map<String, Object> params);

    @POST("sm/group/syncGroupMessage")
    Observable<ResponseModel<OfflineMsg>> syncGroupMessage(@Body Map<String, Object> params);

    @POST("sm/group/slideUpGroupMessage")
    Observable<ResponseModel<List<IMsg>>> slideUpGroupMessage(@Body Map<String, Object> params);

    /**
     * The data is a map from a status key to its count.
     */
    @POST("sm/mall/orderStatusCount")
    Observable<ResponseModel<Map<String, Integer>>> orderStatusCount(@Body Map<String, Object> params);

    @POST("sm/group/getImGroupDetail")
    Observable<ResponseModel<ImGroupDetailVo>> getImGroupDetail(@Body Map<String, Object> params);

    @POST("sm/group/applyJoinGroupNew")
    Observable<ResponseModel<ApplyJoinGroupNewVo>> applyJoinGroupNew(@Body Map<String, Object> params);

    @POST("sm/user/updateAccountMute")
    Observable<ResponseModel<Boolean>> updateAccountMute(@Body Map<String, Object> params);

    /**
     * Takes a map of String values and answers the same UserVo type as login.
     */
    @POST("sm/user/fetchImToken")
    Observable<ResponseModel<UserVo>> fetchImToken(@Body Map<String, String> params);

    /**
     * The whole params string goes as one query value named params, URL-encoded by Retrofit; a
     * null leaves it out.
     */
    @POST("sm/user/isImOpen")
    Observable<ResponseModel<IMOpenStatue>> isImOpen(@Query("params") String params);

    @POST("sm/user/getVerifyCode")
    Observable<ResponseModel<VerifyCodeRspBean>> getVerifyCode(@Body Map<String, Object> params);

    /**
     * groupsId goes in the URL query while the accounts list is the JSON body; the answer data is
     * left as an untyped Object.
     */
    @POST("sm/group/inviteToGroup")
    Observable<ResponseModel<Object>> inviteToGroup(@Query("groupsId") String groupsId, @Body List<String> accounts);
}
