// Backend stand-in: one local HTTPS server for every host the app calls (stubs/hosts maps them to 127.0.0.1).
package com.example.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the app's endpoints on https://127.0.0.1:443 from the in-memory {@link Store}. The Host header is
 * ignored: a path means the same on every host.
 *
 * How to add an endpoint: write a method {@code static Object name(Call c)} in a class of this package that
 * returns the model (a Map, List, String, Number, Boolean or null) or throws {@code c.fail(code, message)},
 * then add one line {@code route("path/without/leading/slash", YourApi::name);} to the table below.
 * Success is answered as {code:1000, success:true, message, totalRecord, model}, which the loopj client
 * (code 1000), the Retrofit beans (success, model) and BaseResult all read.
 */
public final class BackendServer {

    /** Handles one request; see the class comment. */
    public interface Endpoint {
        Object handle(Call c) throws Exception;
    }

    private static final Map<String, Endpoint> ROUTES = new LinkedHashMap<>();

    private static void route(String path, Endpoint endpoint) {
        ROUTES.put(path, endpoint);
    }

    static {
        // the start path
        route("app/update/check", AccountApi::updateCheck);
        route("app/step_two/checkV2", AccountApi::checkStatus);
        route("app/user/infoV2", WechatApi::userInfo);
        route("api/user/getUserStatus", AccountApi::probationStatus);
        route("api/order/get-statics", AccountApi::orderStatics);
        route("api/appAD/getAdvertisement", AccountApi::advertisement);
        // account jobs
        route("sm/user/getVerifyCode", AccountApi::sendVerifyCode);
        route("app/unify/login", AccountApi::login);
        route("api/user/mobileRegLogin", AccountApi::register);
        route("app/password/reset", AccountApi::resetPassword);
        route("app/wx/authorization", AccountApi::wxAuthorize);
        route("app/wx/bind", AccountApi::wxBind);
        // WeChat's sign-in server (api.weixin.qq.com)
        route("sns/oauth2/access_token", WxSignInApi::accessToken);
        route("sns/userinfo", WxSignInApi::userInfo);
        route("app/register/step_two/submitV3", AccountApi::submitEnterprise);
        route("app/user/setting/submitV2", AccountApi::updateEnterprise);
        route("app/user/member_detailV3", AccountApi::memberDetail);
        route("app/register/operational/positionV1", AccountApi::reviewPosition);
        route("app/unify/signOut", AccountApi::signOut);
        route("app/purchase/user/identify", AccountApi::identify);
        route("app/user/cardSetting", LegacyAccountApi::cardSetting);
        route("app/user/cardSetting/submit", LegacyAccountApi::cardSettingSubmit);
        route("app/platformLogin/submit", LegacyAccountApi::platformLogin);
        route("api/user/logout", AccountApi::logout);
        route("sm/user/fetchImToken", AccountApi::fetchImToken);
        // IM jobs (msg/http/HttpCall)
        route("sm/group/getGroupSquareList2", ImApi::squareList2);
        route("sm/group/getGroupSquareList", ImApi::squareList);
        route("sm/group/applyJoinGroup", ImApi::applyJoin);
        route("sm/group/applyJoinGroupNew", ImApi::applyJoinNew);
        route("sm/group/getImGroupDetail", ImApi::groupDetail);
        route("sm/group/createGroup", ImApi::createGroup);
        route("sm/group/getMyGroupList", ImApi::myGroups);
        route("sm/group/getGroupsChecked", ImApi::groupsChecked);
        route("sm/group/getInvitationCode", ImApi::invitation);
        route("sm/group/inviteToGroup", ImApi::invite);
        route("sm/group/quitGroup", ImApi::quitGroup);
        route("sm/group/kickMember", ImApi::kick);
        route("sm/group/updateGroupAnnouncement", ImApi::announcement);
        route("sm/group/updateGroupNickName", ImApi::groupNick);
        route("sm/friend/updateMuteStatus", ImApi::groupMute);
        route("sm/session/updateSessionTop", ImApi::sessionTop);
        route("sm/friend/updateSessionShield", ImApi::sessionShield);
        route("sm/friend/sendFriendApply", ImApi::sendApply);
        route("sm/friend/handleFriendApply", ImApi::handleApply);
        route("sm/friend/deleteFriend", ImApi::deleteFriend);
        route("sm/friend/saveBlack", ImApi::saveBlack);
        route("sm/friend/removeBlack", ImApi::removeBlack);
        route("sm/friend/updateFriendNick", ImApi::friendNick);
        route("sm/circle/accusationUser", ImApi::report);
        route("sm/circle/addAccusation", ImApi::report);
        route("sm/user/updateAccountMute", ImApi::memberMute);
        route("sm/friend/queryLabels", ImApi::queryLabels);
        route("sm/friend/addFriendLabel", ImApi::addLabel);
        route("sm/friend/addLabelForFriend", ImApi::labelFriend);
        route("sm/friend/deleteLables", ImApi::deleteLabels);
        route("sm/user/getAccountInfoVO", ImApi::myCard);
        route("sm/user/getOtherAccountInfoVO", ImApi::otherCard);
        route("sm/user/updateAccount", ImApi::updateCard);
        route("sm/group/getMemberDetail", ImApi::memberDetail);
        route("sm/circle/getBeautyCircleList", ImApi::posts);
        route("sm/circle/getBeautyCircle", ImApi::postDetail);
        route("sm/circle/likeEnable", ImApi::like);
        route("sm/circle/getLikesDetailList", ImApi::likes);
        route("sm/circle/addComment", ImApi::addComment);
        route("sm/circle/getFirstLevelCommentList", ImApi::comments);
        route("sm/circle/getSecondLevelCommentList", ImApi::comments);
        route("sm/circle/delComment", ImApi::delComment);
        route("sm/circle/delCircleContent", ImApi::delPost);
        route("sm/activity/activityDetail", ImApi::event);
        route("sm/user/initialLoginInfo", ImApi::initialLoginInfo);
        route("sm/group/groupMemberList", ImApi::groupMembers);
        route("sm/group/pullGroupMessage", ImApi::pullMessages);
        route("sm/group/syncGroupMessage", ImApi::syncMessages);
        route("sm/group/slideUpGroupMessage", ImApi::olderMessages);
        route("sm/activity/signUp", ImApi::signUp);
        route("sm/activity/signupCancel", ImApi::signupCancel);
        route("sm/file/uploadImage", ImApi::upload);
        route("sm/file/imFileUpload", ImApi::imFileUpload);
        route("sm/mall/withdraw", ImApi::withdraw);
        // browsing jobs
        route("app/homepageV5", BrowseApi::homepage);
        route("app/category/listV2", BrowseApi::categories);
        route("app/category/search", BrowseApi::search);
        route("app/item/search", BrowseApi::search);
        route("app/item/search/keywords", BrowseApi::keywords);
        route("app/item/hot_recommend", BrowseApi::hotRecommend);
        route("app/purchaseRequire/addOrInput", BrowseApi::purchaseRequire);
        route("app/brand/find", BrowseApi::findBrand);
        route("app/brand/search", BrowseApi::brandDetail);
        route("api/brand/theme/addUserBrandRecord", BrowseApi::followBrand);
        route("api/brand/theme/getBrandTheme", BrowseApi::brandTheme);
        route("app/purchase/authorizeImg/check", BrowseApi::authorizeCheck);
        route("app/purchase/authorizeImg/save/info", BrowseApi::authorizeSave);
        route("app/purchase/authorizeImg/create", BrowseApi::authorizeCreate);
        route("app/supplier/list", BrowseApi::suppliers);
        route("app/supplier/detail", BrowseApi::supplierDetail);
        route("app/supplier/item/detail", BrowseApi::supplierItems);
        route("api/itemList/highProfit", BrowseApi::itemList);
        route("api/itemList/brandAuthorize", BrowseApi::itemList);
        route("api/itemList/onlineTop", BrowseApi::itemList);
        route("app/itemGroup", BrowseApi::itemGroup);
        route("app/package/packageDetail", BrowseApi::packageDetail);
        route("app/item/detailV5", BrowseApi::detail);
        route("api/cart/buy", BrowseApi::cartBuy);
        route("app/item/sku/arrival_notice/add", BrowseApi::arrivalAdd);
        route("app/item/sku/arrival_notice/list", BrowseApi::arrivalList);
        route("app/item/sku/arrival_notice/delete", BrowseApi::arrivalDelete);
        route("app/item/sku/arrival_notice/clear_all", BrowseApi::arrivalClear);
        route("app/activity/center", BrowseApi::activityCenter);
        route("app/activity/buyGift/items", BrowseApi::buyGiftItems);
        route("app/package/index", BrowseApi::packageIndex);
        route("app/activity/sample/index", BrowseApi::sampleIndex);
        route("app/sample/detail", BrowseApi::sampleDetail);
        route("app/purchase/sample/checkout", BrowseApi::sampleCheckout);
        route("app/purchase/sample/check/apply", BrowseApi::sampleApply);
        route("app/purchase/sample/check/list", BrowseApi::sampleApplyList);
        route("api/cart/index", OrderApi::cartIndex);
        route("api/cart/calculate", OrderApi::cartCalculate);
        route("api/cart/add", OrderApi::cartAdd);
        route("api/cart/delete", OrderApi::cartDelete);
        route("api/cart/getCount", OrderApi::cartCount);
        route("api/cart/checkout", OrderApi::cartCheckout);
        route("api/cart/getPostagePrice", OrderApi::postage);
        route("form/token", OrderApi::formToken);
        route("api/order/createV2", OrderApi::createOrder);
        route("api/order/list", OrderApi::orderList);
        route("api/order/detail", OrderApi::orderDetail);
        route("api/order/receive", OrderApi::receive);
        route("app/purchase/order/receive", OrderApi::receive);
        route("app/purchase/reserveOrder/receive", OrderApi::receive);
        route("api/pay/preparePayV2", OrderApi::preparePay);
        route("api/pay/applyPay", OrderApi::applyPay);
        route("api/pay/wxmpOpenId", OrderApi::wxmpOpenId);
        route("api/order/get-logistics", OrderApi::logistics);
        route("api/order/refund/refundApply", OrderApi::refundInfo);
        route("api/order/refund/applyOrderRefund", OrderApi::applyRefund);
        route("api/order/refund/getOrderRefundListV2", OrderApi::refundList);
        route("api/order/refund/refundCancel", OrderApi::refundCancel);
        route("api/order/refund/getOrderRefundInfoV2", OrderApi::refundDetail);
        route("api/order/refund/getPostageRefundInfo", OrderApi::refundDetail);
        route("api/order/refund/applyPostageRefund", OrderApi::applyFreightRefund);
        route("uploadPic/picYunUpload", OrderApi::upload);
        route("app/purchase/dealInfo/indexV5", OrderApi::bills);
        route("app/invoice/suppliers", OrderApi::invoiceSuppliers);
        route("app/invoice/order/index", OrderApi::invoiceOrders);
        route("app/invoice/detail", OrderApi::invoiceDetail);
        route("app/invoice/upload", OrderApi::invoiceApply);
        route("app/invoice/index", OrderApi::invoices);
        route("app/invoice/proxyScan", OrderApi::proxyScan);
        route("invoice/proxyScanTemplate.png", OrderApi::proxyScanTemplate);
        route("app/purchase/order/check", OrderApi::check);
        route("app/purchase/reserveOrder/check", OrderApi::check);
        route("app/purchase/order/cancel", OrderApi::cancel);
        route("app/purchase/order/delete", OrderApi::delete);
        route("app/purchase/order/rebuy", OrderApi::rebuy);
        route("app/purchase/reserveOrder/rebuy", OrderApi::rebuy);
        route("app/purchase/reserveOrder/dealInfoV5", OrderApi::reserveBills);
        route("app/purchase/reserveOrder/refundApply", OrderApi::reserveRefundInfo);
        route("app/purchase/order/refund/upload", OrderApi::refundUpload);
        route("app/outpay/queryBankCard", OrderApi::queryBankCard);
        route("app/purchase/order/doPay", OrderApi::cardPay);
        route("app/purchase/reserveOrder/doPayDeposit", OrderApi::cardPay);
        route("app/purchase/reserveOrder/doPayTail", OrderApi::cardPay);
        route("app/purchase/address/list", MeApi::addressList);
        route("app/purchase/address/save", MeApi::addressSave);
        route("app/purchase/address/delete", MeApi::addressDelete);
        route("app/purchase/address/default", MeApi::addressDefault);
        route("b2b/js/modules/citydata.json", MeApi::cityData);
        route("app/cms/notice/list", MeApi::notices);
        route("app/user/alert/get", MeApi::alertGet);
        route("app/user/alert/update", MeApi::alertUpdate);
        route("app/purchase/head/update", MeApi::headUpdate);
        route("app/purchase/favorite/add", MeApi::favoriteAdd);
        route("app/purchase/favorite/delete", MeApi::favoriteDelete);
        route("app/purchase/favorite/listV2", MeApi::favoriteList);
        route("app/quanzi/training/list", MeApi::videoList);
        route("app/quanzi/training/detail", MeApi::videoDetail);
        route("app/purchase/club/recharge/create", MeApi::clubRecharge);
        route("app/purchase/club/codesAll", MeApi::codesAll);
        route("app/purchase/club/codes", OrderApi::clubCodes);
        route("api/coupon/getTemplateList", MeApi::couponTemplates);
        route("api/coupon/acquire", MeApi::couponAcquire);
        route("api/coupon/getCouponById", MeApi::userCoupons);
        route("app/club/banner/list", MeApi::clubBanners);
        route("app/club/getCampusList", MeApi::clubCampuses);
        route("app/club/list", MeApi::clubList);
        route("app/club/article/listV2", MeApi::clubArticles);
        route("app/club/active/code", MeApi::clubCodeUrl);
        route("club/code.png", MeApi::clubCodePicture);
        route("club/code", MeApi::clubCodePage);
        route("app/club/qrcode", MeApi::inviteQrCode);
        route("app/club/detail", MeApi::clubDetail);
        route("api/coupon/getTemplateInfoById", MeApi::couponInfo);
        route("app/cms/view", MeApi::cmsPage);
        route("wap/club/article/h5detail", MeApi::articlePage);
        route("kefu/chat", MeApi::kefuPage);
        route("app/summit/query/sign-up", MeApi::summitSignUp);
        route("api/rebateAccount/supplierList", MeApi::rebateSuppliers);
        route("api/rebateAccount/paymentList", MeApi::rebateAccounts);
        route("api/rebateAccount/flowRecord", MeApi::rebateFlow);
        route("api/rebateAccount/accountSummary", MeApi::rebateSummary);
        // legacy WeChat-merchant screens
        route("app/memberAccount/recharge/doPay", WechatApi::rechargePay);
        route("app/memberAccount/recharge/create", WechatApi::rechargeCreate);
        route("app/homepageV4", WechatApi::homepage);
        route("app/toc/purchase/cart/index", WechatApi::cartIndex);
        route("app/toc/purchase/cart/checkout", WechatApi::checkout);
        route("app/toc/purchase/order/create", WechatApi::createOrder);
        route("app/toc/purchase/order/index", WechatApi::orderList);
        route("app/toc/purchase/order/detail", WechatApi::orderDetail);
        route("app/toc/purchase/order/pay", WechatApi::orderPay);
        route("app/toc/purchase/order/refundApply", WechatApi::refundApply);
        // legacy wallet screens
        route("app/memberAccount/record/list", WalletApi::records);
        route("app/member/withdrawalinfo/bank", WalletApi::banks);
        route("app/member/withdrawalinfo/init", WalletApi::withdrawInit);
        route("app/member/withdrawalinfo/create", WalletApi::withdrawCreate);
        route("app/member/withdrawalinfo/list", WalletApi::withdrawList);
        route("app/member/withdrawalinfo/query", WalletApi::withdrawQuery);
        route("app/user/myFans", WalletApi::fans);
        route("app/purchase/myFansOrder/index", WalletApi::fansOrders);
        route("app/purchase/order/detail", LegacyOrderApi::orderDetail);
        route("app/purchase/order/payV2", LegacyOrderApi::orderPay);
        route("app/user/recharge/list", WalletApi::vipRecords);
        route("app/user/recharge/create", WalletApi::vipCreate);
        route("app/platform/purchase/order/batchDetail", LegacyOrderApi::batchDetail);
        route("app/platform/order/getPostagePrice", LegacyOrderApi::postage);
        route("app/platform/purchase/order/batchAdjustPriceUpload", LegacyOrderApi::adjustPrice);
        route("app/platform/purchase/order/purchaseSubOrderCancel", LegacyOrderApi::cancelSubOrder);
        route("app/platform/purchase/address/list", LegacyOrderApi::addressList);
        route("app/platform/purchase/address/save4Erp", LegacyOrderApi::saveErpAddress);
        route("app/platform/purchase/saleDelegate/orderCount", LegacyOrderApi::orderCount);
        route("app/platform/purchase/order/saleDelegateBatchIndex", LegacyOrderApi::platformList);
        route("app/platform/purchase/order/saleDelegateBatchIndex/today", LegacyOrderApi::platformList);
        route("app/platform/purchase/order/saleDelegateBatchIndex/yesterday", LegacyOrderApi::platformList);
        route("app/purchase/reserveOrder/batchIndex", LegacyOrderApi::reserveList);
        route("app/platform/purchase/reserveOrder/batchIndex", LegacyOrderApi::platformReserveList);
        route("app/purchase/reserveOrder/batchDetail", LegacyOrderApi::reserveDetail);
        route("app/platform/purchase/reserveOrder/batchDetail", LegacyOrderApi::reserveDetail);
        route("app/purchase/reserveOrder/batchOrderPayDepositV2", LegacyOrderApi::depositPay);
        route("app/purchase/cart/buy", LegacyGoodsApi::cartBuy);
        route("app/purchase/cart/buyNow/checkout", LegacyGoodsApi::buyNowCheckout);
        route("app/purchase/cart/getPostagePriceV5", LegacyGoodsApi::postage);
        route("app/purchase/order/createV6", LegacyGoodsApi::createOrder);
        route("app/purchase/reserveCart/buyNow/checkout", LegacyGoodsApi::buyNowCheckout);
        route("app/purchase/reserveCart/getPostagePriceV5", LegacyGoodsApi::postage);
        route("app/purchase/reserveOrder/createBatchOrderV5", LegacyGoodsApi::createReserve);
        route("app/vip/item", LegacyGoodsApi::vipItems);
        route("app/purchase/cart/delete", WechatApi::cartDelete);
        route("app/purchase/cart/add", WechatApi::cartAdd);
        route("app/platform/purchase/reserveOrder/batchAdjustPriceUpload", LegacyOrderApi::adjustReserve);
        route("app/purchase/reserveOrder/batchOrderPayTailV2", LegacyOrderApi::tailPay);
        route("app/platform/purchase/reserveOrder/tailPayAudit", LegacyOrderApi::tailAudit);
        route("user/qqLogin", LegacyAccountApi::thirdPartyLogin);
        route("user/sinaLogin", LegacyAccountApi::thirdPartyLogin);
        route("app/user/info", LegacyAccountApi::info);
        route("app/register/step_two/submit", LegacyAccountApi::memberSubmit);
        route("app/user/setting/submit", LegacyAccountApi::memberSubmit);
        route("app/user/member_detail", LegacyAccountApi::memberDetail);
    }

    /** A model answered as the whole body, without the envelope (a bare array, PNG bytes, or a String as an HTML page). */
    public static final class Bare {
        final Object value;

        public Bare(Object value) {
            this.value = value;
        }
    }

    private static HttpsServer server;

    private BackendServer() {
    }

    /**
     * Starts the server once per JVM. Later calls, and calls from another class loader's copy of this class
     * (Robolectric sandboxes) while the port is taken, do nothing.
     */
    public static synchronized void start() {
        // One server a JVM answers: a Robolectric sandbox (own class loader, own app and IM state) that did not
        // start the running one stops it and starts its own.
        Object running = System.getProperties().get("backend.stand-in");
        if (server != null && running == server) {
            return;
        }
        try {
            if (running instanceof HttpsServer) {
                ((HttpsServer) running).stop(0);
            }
            Store.get();
            HttpsServer s = HttpsServer.create();
            s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            s.createContext("/", BackendServer::exchange);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            try {
                s.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 50);
            } catch (BindException taken) {
                return;
            }
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            System.getProperties().put("backend.stand-in", s);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "backend".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Store.open("backend-keystore.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void exchange(HttpExchange ex) throws IOException {
        Map<String, Object> envelope;
        try {
            Call call = new Call(ex);
            Endpoint endpoint = ROUTES.get(call.path);
            if (endpoint == null && ImApi.FILES.containsKey(call.path)) {
                envelope = new LinkedHashMap<>();
                envelope.put("model", new Bare(ImApi.FILES.get(call.path)));
            } else if (endpoint == null && call.path.matches(".+\\.(png|jpe?g|gif|webp)")) {
                envelope = new LinkedHashMap<>();
                envelope.put("model", new Bare(picture(call.path)));
            } else if (endpoint == null) {
                envelope = error(404, "unknown endpoint: " + call.path);
                System.out.println("[backend stand-in] unknown endpoint: " + call.method + " " + call.path);
            } else {
                Object model;
                synchronized (Store.get()) {
                    model = endpoint.handle(call);
                }
                envelope = new LinkedHashMap<>();
                envelope.put("code", 1000);
                envelope.put("success", true);
                envelope.put("message", "success");
                envelope.put("totalRecord", model instanceof java.util.List ? ((java.util.List<?>) model).size() : 0);
                envelope.put("model", model);
            }
        } catch (Call.Fail f) {
            envelope = error(f.code, f.getMessage());
            envelope.put("model", f.model);
            if (f.errorModel != null) envelope.put("errorModel", f.errorModel);
        } catch (Exception e) {
            e.printStackTrace();
            envelope = error(1001, "server error: " + e);
        }
        Object bare = envelope.get("model") instanceof Bare ? ((Bare) envelope.get("model")).value : null;
        byte[] body = bare instanceof byte[] ? (byte[]) bare : bare instanceof String ? ((String) bare).getBytes(StandardCharsets.UTF_8)
                : Json.write(bare != null ? bare : envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", bare instanceof byte[] ? "image/png" : bare instanceof String ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The image host: the data names pictures that have no art, so each is a plain square of a colour of its own. */
    private static byte[] picture(String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 256f, 0.3f, 0.9f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("success", false);
        envelope.put("message", message);
        envelope.put("msg", message);
        return envelope;
    }

    /**
     * The last SMS code the stand-in "sent" to this phone, or null. SMS go to system properties, so a test
     * reads them whichever class loader's copy of the server is serving.
     */
    public static String smsCode(String phone) {
        return System.getProperty("backend.sms." + phone);
    }

    /**
     * Stands in for the reviewer of submitted enterprise data: the verdict is left as a system property and
     * the serving store applies it when it next reads that user.
     */
    public static void review(String phone, boolean pass, String reason) {
        System.setProperty("backend.review." + phone, (pass ? "PASS" : "NOT_PASS") + "|" + (reason == null ? "" : reason));
    }
}
