/*
 * Robolectric tests for the Me tab and the screens reached from it, each run against the local
 * backend server after the @Before step signs in the seed account. Screens are built with
 * Robolectric activity controllers, or as a MeFragment placed in a bare FragmentActivity. Work is
 * flushed with Me.await or looper idling, and results are read from views, started intents,
 * toasts, preferences, or direct server calls through Me.call. Some tests switch to a freshly
 * registered phone or set a User straight on the application, so the later steps read that user.
 * Payment tests mark a record as paid by setting a "backend.paid." system property for its number.
 */
package com.talrania.app.home.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.AddressAreaPickActivity;
import com.talrania.app.activity.PhotoPickActivity;
import com.talrania.app.bean.User;
import com.talrania.app.home.my.commodity.NoticeConfigureActivity;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The Me tab and its screens against the backend stand-in, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @Before
    public void signIn() throws Exception {
        // Me.token is static and some tests overwrite it with another account; signing in before
        // each test restores the seed account for Me.call and the app.
        Me.signIn();
    }

    private static int centre(android.graphics.Bitmap b) {
        // Reads the middle pixel as an ARGB int; for the 64x64 avatar below that is pixel (32,
        // 32).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static View root(android.app.Activity a) {
        // Searching from the decor view covers the whole window, including views added by
        // fragments.
        return a.getWindow().getDecorView();
    }

    @Test
    public void meTabShowsTheUserAndOrderCounts() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = new MeFragment();
        // commitNow builds the fragment's views synchronously, so the following wait only has to
        // cover the network answer.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // The shop name appears only after the user info is loaded; the points check below reads
        // the user that this load stored on the application.
        Me.await(() -> Me.find(root(host), "Lina Beauty Shop") != null);
        assertNotNull(Me.find(root(host), "Lina Beauty Shop"));
        assertEquals(320, MzdkApplication.getInstance().getUsr().getMemberPoints());
    }

    @Test
    public void signedOutMeTabSendsAnOrderTapToTheLogin() throws Exception {
        // Logging out through Settings ends the session before the tab is shown.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.action_logout).performClick();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        // Clears the login screen started by the logout, so the next started activity can only
        // come from the order tap.
        shadowOf(host).clearNextStartedActivities();   // the login page that the logout opened
        host.findViewById(R.id.order_all).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Compares against null when no intent was started, so a missing start fails the assertion
        // instead of throwing.
        assertEquals(com.talrania.app.account.LoginActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the avatar is decoded
    public void avatarPickedOnTheMeTabIsUploadedAndBecomesTheUsersPicture() throws Exception {
        // Runs before anything in this test decodes an image.
        Me.nativeGraphics();
        // A new account, so only this account's picture changes.
        String phone = com.talrania.app.account.Backend.registerNewPhone();
        Me.token = Me.call("app/unify/login", "userName=" + phone + "&password=abc12345").getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(Me.token);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        // Waits until the tab holds this account's user info, since the upload belongs to the user
        // that is loaded.
        Me.await(() -> MzdkApplication.getInstance().getUsr() != null && phone.equals(MzdkApplication.getInstance().getUsr().getUserName()));
        host.findViewById(R.id.profile_image).performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        // The picked file is a PNG filled with one opaque colour, so any scaling still leaves the
        // centre pixel exactly 0xFF2E86C1.
        File picked = File.createTempFile("head", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
            b.eraseColor(0xFF2E86C1);
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picker's answer with the picked file under "imageResult".
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("imageResult", picked));
        // The upload succeeded once the app shows "头像上传成功".
        Me.await(() -> "头像上传成功".equals(com.talrania.app.account.Backend.toastText()));
        assertEquals("头像上传成功", com.talrania.app.account.Backend.toastText());
        // the Me tab opened again (as after the next login) shows the picked picture from the user info
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A fresh tab has to load the picture from the server's user info, so seeing the colour
        // proves the upload was stored.
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        ImageView head = again.findViewById(R.id.profile_image);
        // Checks the drawable type before casting, because a placeholder may be shown first.
        java.util.function.BooleanSupplier shown = () -> head.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && centre(((android.graphics.drawable.BitmapDrawable) head.getDrawable()).getBitmap()) == 0xFF2E86C1;
        Me.await(shown);
        assertTrue(shown.getAsBoolean());
    }

    @Test
    public void memberCentreShowsTheLevelOfThePoints() throws Exception {
        User u = new User();
        // 650 points falls in the 600 to 1499 band, level 4 in the thresholds test below, so the
        // level-4 background is expected.
        u.fillData(new com.talrania.app.http.BaseJSONObject("{\"memberPoints\":650,\"userName\":\"13800000001\"}"));
        MzdkApplication.getInstance().setUsr(u);
        MemberCenterActivity a = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        ImageView bg = a.findViewById(R.id.member_bg);
        // The shadow records which resource the drawable was created from, so the background is
        // compared by resource id.
        assertEquals(Utils.getVipCenterBG(4), shadowOf(bg.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void vipLevelFollowsThePointThresholds() {
        // Each pair is {points, expected level}. The bands are checked on both sides of their
        // bounds: 59 gives level 1 and 60 gives 2, 299 gives 2 and 300 gives 3, 1499 gives 4 and
        // 1500 gives 5.
        int[][] cases = {{0, 1}, {59, 1}, {60, 2}, {299, 2}, {300, 3}, {600, 4}, {1499, 4}, {1500, 5}, {5000, 6}};
        for (int[] c : cases) {
            assertEquals("points " + c[0], c[1], Utils.getVipLevel(c[0]));
        }
    }

    @Test
    public void noticesShowARedDotUntilRead() throws Exception {
        MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        Me.await(() -> Me.find(root(a), "春节物流安排") != null);
        TextView title = Me.find(root(a), "春节物流安排");
        // Walks up from the title to the nearest tagged view, the row that holds the dot.
        View row = (View) title.getParent();
        while (row.getTag() == null) row = (View) row.getParent();
        View dot = row.findViewById(R.id.message_red_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        // The read flag is kept in preferences under "notice:n1" and starts false.
        assertFalse(PreferenceUtils.getBoolean("notice:n1", false));
        // The click hides the dot and writes the flag synchronously; both are asserted without
        // waiting.
        row.performClick();
        assertEquals(View.GONE, dot.getVisibility());
        assertTrue(PreferenceUtils.getBoolean("notice:n1", false));
        // A new list binds the read notice without its dot, the unread one with it.
        MessageListActivity b = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // Waiting for the second notice makes sure both rows are bound before they are inspected.
        Me.await(() -> Me.find(root(b), "会员积分规则更新") != null);
        View read = (View) Me.find(root(b), "春节物流安排").getParent();
        while (read.getTag() == null) read = (View) read.getParent();
        View unread = (View) Me.find(root(b), "会员积分规则更新").getParent();
        while (unread.getTag() == null) unread = (View) unread.getParent();
        assertEquals(View.GONE, read.findViewById(R.id.message_red_dot).getVisibility());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.message_red_dot).getVisibility());
    }

    @Test
    public void alertSwitchIsKeptByTheServer() throws Exception {
        NoticeConfigureActivity a = Robolectric.buildActivity(NoticeConfigureActivity.class).setup().get();
        ImageView button = a.findViewById(R.id.notice_configure_button);
        // Before the server answers the drawable may be null, and an empty ColorDrawable stands in
        // for it so shadowOf gets an object; the wait ends when the switch shows open.
        Me.await(() -> shadowOf(button.getDrawable() == null ? new android.graphics.drawable.ColorDrawable() : button.getDrawable()).getCreatedFromResId() == R.drawable.check_open);
        button.performClick();
        Me.await(() -> shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.check_close);
        assertEquals(R.drawable.check_close, shadowOf(button.getDrawable()).getCreatedFromResId());
        // The server itself now reports CLOSE, so the switch is kept by the server and not only on
        // screen.
        assertEquals("CLOSE", Me.call("app/user/alert/get", "").getString("model"));
    }

    @Test
    public void legacyScreenToolbarShowsTheUpArrowAndNoSecondTitle() throws Exception {
        NoticeConfigureActivity a = Robolectric.buildActivity(NoticeConfigureActivity.class).setup().get();
        int options = a.getSupportActionBar().getDisplayOptions();
        // The mask keeps only the up-arrow and show-title bits; the result equals
        // DISPLAY_HOME_AS_UP only when the arrow is on and the title is off.
        assertEquals(androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP, options
                & (androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP | androidx.appcompat.app.ActionBar.DISPLAY_SHOW_TITLE));
    }

    @Test
    public void areaPickerListsTheProvincesOfTheCityData() throws Exception {
        AddressAreaPickActivity a = Robolectric.buildActivity(AddressAreaPickActivity.class).setup().get();
        Me.await(() -> Me.find(root(a), "浙江省") != null);
        // The province list comes from the city data, so the presence of one province is enough.
        assertNotNull(Me.find(root(a), "浙江省"));
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheToken() throws Exception {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        a.findViewById(R.id.action_logout).performClick();
        // Logout clears the stored token and the club flag, and it finishes the settings screen.
        assertNull(MzdkApplication.getInstance().getToken());
        assertFalse(MzdkApplication.getInstance().getClubUser());
        assertTrue(a.isFinishing());
    }

    @Test
    public void clubPurchaseOpensThePaymentOfANewRecord() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.talrania.app.dialog.VipBuyDialog d = new com.talrania.app.dialog.VipBuyDialog(host);
        d.show();
        // The buy button creates a membership record and then opens the payment screen with it.
        d.findViewById(R.id.to_buy_member).performClick();
        Me.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        android.content.Intent pay = shadowOf(host).getNextStartedActivity();
        assertTrue(pay.getComponent().getClassName().endsWith("PayPatternActivity"));
        // The fee is passed as the string "198.00", and the record number starts with "V".
        assertEquals("198.00", pay.getStringExtra("payMoney"));
        assertTrue(pay.getStringExtra("orderNum").startsWith("V"));
        assertTrue(pay.getBooleanExtra("extraAlipayEnable", false) && pay.getBooleanExtra("extraWechatEnable", false));
    }

    @Test
    public void videoDetailLoadsTheMaterial() throws Exception {
        // The material carries only its id; its title comes from the server's detail answer.
        com.talrania.app.bean.TrainingMaterial m = new com.talrania.app.bean.TrainingMaterial(new org.json.JSONObject("{\"id\":\"v1\"}"));
        android.app.Activity a = Robolectric.buildActivity(com.talrania.app.activity.VideoDetailActivity.class,
                new android.content.Intent().putExtra(com.talrania.app.activity.VideoDetailActivity.EXTRA_VIDEO_INFO, m)).setup().get();
        Me.await(() -> Me.find(root(a), "护肤品陈列技巧") != null);
        assertNotNull(Me.find(root(a), "护肤品陈列技巧"));
    }

    @Test
    public void videoPlayTappedBeforeTheDetailIsAnsweredWaitsForIt() throws Exception {
        com.talrania.app.bean.TrainingMaterial m = new com.talrania.app.bean.TrainingMaterial(new org.json.JSONObject("{\"id\":\"v1\"}"));
        android.app.Activity a = Robolectric.buildActivity(com.talrania.app.activity.VideoDetailActivity.class,
                new android.content.Intent().putExtra(com.talrania.app.activity.VideoDetailActivity.EXTRA_VIDEO_INFO, m)).setup().get();
        View play = a.findViewById(R.id.video_play_btn);
        // The first tap comes before the detail is answered and must not break the screen; the
        // second tap, made after the detail has arrived, hides the play button.
        play.performClick();
        Me.await(() -> Me.find(root(a), "护肤品陈列技巧") != null);
        play.performClick();
        assertEquals(View.GONE, play.getVisibility());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the QR picture is decoded
    public void codesListTheClubMembersCodes() throws Exception {
        Me.nativeGraphics();
        // The user id from the server builds the codes the screen is expected to show, "B" + id
        // and "I" + id + "-4".
        String id = Me.call("app/user/infoV2", "").getJSONObject("model").getString("id");
        UserCodeActivity a = Robolectric.buildActivity(UserCodeActivity.class).setup().get();
        ImageView qr = a.findViewById(R.id.jwc_erweima);
        Me.await(() -> Me.find(root(a), "B" + id) != null && qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertNotNull(Me.find(root(a), "B" + id));
        assertNotNull(Me.find(root(a), "I" + id + "-4"));
        // Decodes the QR bitmap shown on screen with ZXing and compares the decoded text.
        assertEquals("https://m.shop.example/club/code", Me.qr(((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap()));
    }

    @Test
    public void webViewLoadsTheUrlAndAnswersTheBridge() throws Exception {
        com.talrania.app.activity.WebViewActivity a = Robolectric.buildActivity(com.talrania.app.activity.WebViewActivity.class,
                new android.content.Intent().putExtra("url", "https://m.shop.example/club/article/101").putExtra("name", "精华详情")).setup().get();
        android.webkit.WebView web = a.findViewById(R.id.refresh_web);
        // startsWith allows the screen to append query parameters to the given URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://m.shop.example/club/article/101"));
        // The JavaScript bridge registered as "Android" is called by reflection, as a page script
        // would call it; back() must finish the screen.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        bridge.getClass().getMethod("back").invoke(bridge);
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsClearTheCache() throws Exception {
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        // A 200 KiB file in the cache directory makes the reported cache size non-empty.
        java.nio.file.Files.write(f.toPath(), new byte[200 * 1024]);
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView size = a.findViewById(R.id.settings_cache_text);
        assertFalse(size.getText().toString().isEmpty());
        a.findViewById(R.id.settings_cache).performClick();
        // The size text clears at once, while the file is deleted later, so the file check waits.
        assertEquals("", size.getText().toString());
        Me.await(() -> !f.exists());
        assertFalse(f.exists());
    }

    @Test
    public void customerServiceOpensTheServiceDeskWithTheVisitor() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        Me.await(() -> Me.find(root(host), "Lina Beauty Shop") != null);
        host.findViewById(R.id.moor_web).performClick();
        android.content.Intent kefu = shadowOf(host).getNextStartedActivity();
        assertEquals(com.talrania.app.home.my.qimokefu.MoorWebCenter.class.getName(), kefu.getComponent().getClassName());
        // The "OpenUrl" extra is URL-encoded, so it is decoded before the shop name is looked for.
        assertTrue(android.net.Uri.decode(kefu.getStringExtra("OpenUrl")).contains("Lina Beauty Shop"));
        android.app.Activity desk = Robolectric.buildActivity(com.talrania.app.home.my.qimokefu.MoorWebCenter.class, kefu).setup().get();
        // The desk screen's web view is the first child of its content view.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) desk.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(android.net.Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("otherParams").contains("Lina Beauty Shop"));
    }

    @Test
    public void serviceDeskGetsAShopNameWithAnAmpersandWhole() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        Me.await(() -> Me.find(root(host), "Lina Beauty Shop") != null);
        // An "&" in a query value that was not encoded would split "otherParams" into two
        // parameters and cut the name short.
        MzdkApplication.getInstance().getUsr().setShopName("Lina & Co");
        host.findViewById(R.id.moor_web).performClick();
        Activity desk = Robolectric.buildActivity(com.talrania.app.home.my.qimokefu.MoorWebCenter.class, shadowOf(host).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) desk.findViewById(android.R.id.content)).getChildAt(0);
        String sent = android.net.Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("otherParams");
        // getQueryParameter decodes the value, and the JSON's nickName is expected to be the shop
        // name, four spaces, then the user name.
        assertEquals("Lina & Co    13800000001", com.alibaba.fastjson.JSON.parseObject(sent).getString("nickName"));
    }

    @Test
    public void couponsListTheAcquiredOnes() throws Exception {
        // Acquiring template 501 gives the list its one unused coupon, hence the "(1)" count.
        Me.call("api/coupon/acquire", "couponTemplateId=501");
        android.app.Activity a = Robolectric.buildActivity(com.talrania.app.home.my.serv.UserCouponActivity.class).setup().get();
        Me.await(() -> Me.find(root(a), "满500减50") != null);
        assertNotNull(Me.find(root(a), "满500减50"));
        assertNotNull(Me.find(root(a), "未使用(1)"));
    }

    /** The goods detail of numId, loaded. */
    private static com.talrania.app.goods.WxGoodsDetailActivity detail(String numId) throws Exception {
        // An explicit component intent carries the goods number under "GOODS_ITEM_NUM_ID".
        com.talrania.app.goods.WxGoodsDetailActivity d = Robolectric.buildActivity(com.talrania.app.goods.WxGoodsDetailActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.talrania.app.goods.WxGoodsDetailActivity.class)
                        .putExtra("GOODS_ITEM_NUM_ID", numId)).setup().get();
        // A non-empty title shows that the detail answer has been bound.
        Me.await(() -> ((TextView) d.findViewById(R.id.detail_title)).getText().length() > 0);
        return d;
    }

    @Test
    public void favouritesListTheKeptGoodsAndForgetOneOnLongPress() throws Exception {
        // Keeps goods 2002 through its detail screen; the success toast marks the server's answer.
        detail("2002").findViewById(R.id.collect).performClick();   // kept from the goods detail
        Me.await(() -> "收藏成功".equals(com.talrania.app.account.Backend.toastText()));
        android.app.Activity a = Robolectric.buildActivity(com.talrania.app.home.my.commodity.GoodCollectActivity.class).setup().get();
        Me.await(() -> Me.find(root(a), "Mintura 积雪草修护精华") != null);
        // The long press goes to the tagged row around the title, and the dialog's positive button
        // confirms the removal.
        Me.row(Me.find(root(a), "Mintura 积雪草修护精华")).performLongClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Me.await(() -> !Me.find(root(a), "Mintura 积雪草修护精华").isShown());
        assertFalse(Me.find(root(a), "Mintura 积雪草修护精华").isShown());
        // The server's favourite list is empty afterwards, so the removal reached the server and
        // did not only hide the row.
        assertEquals(0, Me.call("app/purchase/favorite/listV2", "").getJSONObject("model").getJSONArray("favoriteVOList").length());
    }

    @Test
    public void historyListsTheGoodsSeenAndForgetsOne() throws Exception {
        // Registers the app's provider under its authority, so the history row written by the
        // detail screen and read by the history list has a provider to reach.
        org.robolectric.Robolectric.setupContentProvider(com.talrania.app.provider.MzdkProvider.class, com.talrania.app.provider.DatabaseConstants.AUTHORITY);
        detail("2003");   // the goods detail writes the history row
        android.app.Activity a = Robolectric.buildActivity(com.talrania.app.home.my.commodity.GoodHistoryActivity.class).setup().get();
        // Advances one second of looper time so the history query can finish and bind.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotNull(Me.find(root(a), "Sakuri 丝绒哑光口红"));
        Me.row(Me.find(root(a), "Sakuri 丝绒哑光口红")).performLongClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances one second again so the deletion and the rebind can take effect before
        // visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(Me.find(root(a), "Sakuri 丝绒哑光口红").isShown());
    }

    @Test
    public void videoListShowsTheModulesVideosAndOpensOne() throws Exception {
        java.util.ArrayList<com.talrania.app.bean.TrainingModule> modules = new java.util.ArrayList<>();
        // A single training module; the video list loads that module's videos from the server.
        modules.add(new com.talrania.app.bean.TrainingModule(new org.json.JSONObject("{\"id\":\"1\",\"name\":\"陈列培训\"}")));
        android.app.Activity a = Robolectric.buildActivity(com.talrania.app.activity.VideoListActivity.class, new android.content.Intent()
                .putParcelableArrayListExtra(com.talrania.app.activity.VideoListActivity.EXTRA_MODULE_LIST, modules)).setup().get();
        Me.await(() -> Me.find(root(a), "护肤品陈列技巧") != null);
        Me.row(Me.find(root(a), "护肤品陈列技巧")).performClick();
        // Opening a video starts the detail screen, possibly after async work, so the test waits
        // for the start.
        Me.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        android.content.Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(com.talrania.app.activity.VideoDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void clubPurchaseFromTheUniversityPageStaysUnpaidUntilThePayNoticeMakesAMember() throws Exception {
        // A fresh account that is not a club member pays the club fee.
        Me.token = com.talrania.app.account.Backend.post("app/unify/login", "userName=" + com.talrania.app.account.Backend.registerNewPhone()
                + "&password=abc12345").getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(Me.token);
        android.app.Activity page = Robolectric.buildActivity(com.talrania.app.home.university.UniversityPublicityActivity.class).setup().get();
        page.findViewById(R.id.bottom_btn).performClick();
        Me.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        android.content.Intent in = shadowOf(page).getNextStartedActivity();
        // The hand-off enables both pay channels.
        assertTrue(in.getBooleanExtra("extraAlipayEnable", false) && in.getBooleanExtra("extraWechatEnable", false));
        // The controller is kept so the screen can be paused and resumed, as when returning from a
        // pay app.
        org.robolectric.android.controller.ActivityController<com.talrania.app.pay.PayPatternActivity> c =
                Robolectric.buildActivity(com.talrania.app.pay.PayPatternActivity.class, in).setup();
        com.talrania.app.pay.PayPatternActivity pay = c.get();
        // The hand-off gives no goods price or postage: the price line is not shown (it read ￥null).
        assertEquals(android.view.View.GONE, pay.findViewById(R.id.tv_price_info).getVisibility());
        pay.findViewById(R.id.pay_pattern_alipay).performClick();
        pay.findViewById(R.id.pay_pattern_summit).performClick();
        // No pay app is installed under Robolectric, so pressing submit only shows "客户端未安装".
        Me.await(() -> "客户端未安装".equals(com.talrania.app.order.Shop.toast()));
        // Back from the pay app, the screen checks the record: unpaid (not 订单不存在), nothing started as paid.
        c.pause().resume();
        // On resume the screen checks the record and reports "支付失败！" because it is still unpaid.
        Me.await(() -> "支付失败！".equals(com.talrania.app.order.Shop.toast()));
        assertEquals("支付失败！", com.talrania.app.order.Shop.toast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // Still payable: a paid record would be refused with 订单无需支付.
        String again = "orderNum=" + in.getStringExtra("orderNum") + "&payMoney=198.00&channel=ALIPAY";
        // Code 1000 means the server accepted a new pay request, so the record is still open.
        assertEquals(1000, Me.call("api/pay/applyPay", again).getInt("code"));
        // Paid in the pay app (the channel's pay notice): back from it the paid result opens, and the user is a club member.
        pay.findViewById(R.id.pay_pattern_summit).performClick();
        Me.await(() -> "客户端未安装".equals(com.talrania.app.order.Shop.toast()));
        // Marks this record as paid on the server, as the channel's pay notice would.
        System.setProperty("backend.paid." + in.getStringExtra("orderNum"), "1");
        // Resuming triggers the record check again; this time it is paid and a result screen
        // starts.
        c.pause().resume();
        Me.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(pay).getNextStartedActivity());
        // The server now reports the account as a club member.
        assertTrue(Me.call("app/user/infoV2", "").getJSONObject("model").getBoolean("isClubUser"));
    }

    @Test
    public void memberCentreTagShowsThatLevelAndTheGrowthPageOpens() throws Exception {
        User u = new User();
        // 320 points sits in the 300 to 1499 band, level 3 by the thresholds above.
        u.fillData(new com.talrania.app.http.BaseJSONObject("{\"memberPoints\":320,\"userName\":\"13800000001\"}"));
        MzdkApplication.getInstance().setUsr(u);
        MemberCenterActivity a = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        a.findViewById(R.id.vip_label_level5).performClick();
        // The tapped level-5 tag is widened to 36 dp, while level 1 keeps 24 dp.
        assertEquals(Utils.dp2px(36), a.findViewById(R.id.vip_label_level5).getMinimumWidth());
        assertEquals(Utils.dp2px(24), a.findViewById(R.id.vip_label_level1).getMinimumWidth());
        a.findViewById(R.id.get_grow_rate).performClick();
        // The growth page opens a URL ending in "mark=app-membergrow".
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("mark=app-membergrow"));
    }

    @Test
    public void simpleWebViewShowsItsTitleAndLoadsThePage() throws Exception {
        android.app.Activity a = Robolectric.buildActivity(com.talrania.app.activity.SimpleWebViewActivity.class, new android.content.Intent()
                .putExtra("url", "https://api.shop.example/app/cms/view?mark=agreement").putExtra("name", "用户协议")).setup().get();
        // The "name" extra becomes the toolbar title.
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The web view is created in code and added as the first child of web_frame.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) a.findViewById(R.id.web_frame)).getChildAt(0);
        // The URL is loaded exactly as given, with nothing appended.
        assertEquals("https://api.shop.example/app/cms/view?mark=agreement", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void couponDetailShowsTheCouponAndItsGoods() throws Exception {
        android.app.Activity a = Robolectric.buildActivity(com.talrania.app.goods.ActivityCouponActivity.class, new android.content.Intent()
                .putExtra(com.talrania.app.goods.ActivityCouponActivity.COUPON_TEMPLATE_ID, 502)).setup().get();
        // Template 502's screen lists the coupon and the goods it covers; goods outside it must be
        // absent.
        Me.await(() -> Me.find(root(a), "满1000减120") != null && Me.find(root(a), "Sakuri 丝绒哑光口红") != null);
        assertNotNull(Me.find(root(a), "满1000减120"));
        assertNotNull(Me.find(root(a), "Sakuri 丝绒哑光口红"));
        assertNull(Me.find(root(a), "Aurelle 玫瑰保湿面霜"));
    }

    @Test
    public void vipVideoPlaysForAGoldMemberAndAsksOthersToBuy() throws Exception {
        // A paid gold membership fee record (the channel's pay notice pays it) makes the user a GOLD member.
        String num = Me.call("app/user/recharge/create", "applyMoney=1999.00").getJSONObject("model").getString("vipRecordNum");
        // Marking the recharge record paid makes infoV2 report the GOLD level.
        System.setProperty("backend.paid." + num, "1");
        User gold = new User();
        gold.fillData(new com.talrania.app.http.BaseJSONObject(Me.call("app/user/infoV2", "").getJSONObject("model").toString()));
        assertEquals("GOLD", gold.getVipLevel());
        MzdkApplication.getInstance().setUsr(gold);
        android.app.Activity a = videoList();
        // A GOLD user opening the members' video goes straight to its detail screen.
        Me.row(Me.find(root(a), "会员专享：彩妆搭配")).performClick();
        Me.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(com.talrania.app.activity.VideoDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        User normal = new User();
        // A NORMAL user gets the membership purchase dialog and no screen is started.
        normal.fillData(new com.talrania.app.http.BaseJSONObject("{\"vipLevel\":\"NORMAL\"}"));
        MzdkApplication.getInstance().setUsr(normal);
        android.app.Activity b = videoList();
        Me.row(Me.find(root(b), "会员专享：彩妆搭配")).performClick();
        Me.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.talrania.app.dialog.VipBuyDialog);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.talrania.app.dialog.VipBuyDialog);
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    private static android.app.Activity videoList() throws Exception {
        java.util.ArrayList<com.talrania.app.bean.TrainingModule> modules = new java.util.ArrayList<>();
        modules.add(new com.talrania.app.bean.TrainingModule(new org.json.JSONObject("{\"id\":\"1\",\"name\":\"陈列培训\"}")));
        android.app.Activity a = Robolectric.buildActivity(com.talrania.app.activity.VideoListActivity.class, new android.content.Intent()
                .putParcelableArrayListExtra(com.talrania.app.activity.VideoListActivity.EXTRA_MODULE_LIST, modules)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.video_recycler_view);
        // Waits for both videos of the module to arrive.
        Me.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Scrolling to the second row and idling one second lets it be laid out and bound, since
        // Me.find only sees views that exist.
        list.scrollToPosition(1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return a;
    }
}
