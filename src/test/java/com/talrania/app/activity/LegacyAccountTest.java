/*
 * Drives the older account screens under Robolectric against BackendServer, which is started
 * before each test. Each test first puts in place the global state a screen reads. That can be
 * LoginManager.currentPlatform, a token in MzdkApplication or MzdkApplicationLike, or a
 * PreferenceUtils value. The test then builds the screen, clicks, and waits with Backend.await.
 * Results are checked on the toast, the activity result or stored preferences, or by posting to
 * the backend directly. One test checks only Utils' request signature.
 */
package com.talrania.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.backend.BackendServer;
import com.talrania.app.MzdkApplication;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.a.ActionMode;
import com.talrania.app.account.Backend;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.b.LoginManager;
import com.talrania.app.g.QqLoginPlatform;
import com.talrania.app.g.SinaLoginPlatform;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.loopj.android.http.RequestParams;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Reply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Legacy account screens: third-party sign-in, server switch, review status, feedback, real-name certification, seller login. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountTest {

    @Before
    public void start() {
        BackendServer.start();
    }

    @Test
    public void qqSignInThatTheStandInRefusesClosesTheScreenCanceled() throws Exception {
        // The platform is a static field the screen uses, so it is set before the screen is built.
        // The QQ sign-in is refused, and the screen must finish with RESULT_CANCELED and the
        // failure toast.
        LoginManager.currentPlatform = new QqLoginPlatform();
        OAuthSsoActivity a = Robolectric.buildActivity(OAuthSsoActivity.class).setup().get();
        assertTrue(Backend.await(a::isFinishing));
        assertEquals(a.getString(R.string.oauth_failed), Backend.toastText());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void choosingAServerSwitchesTheBaseUrlAndSignsOut() throws Exception {
        // A saved token makes the sign-out that follows visible.
        MzdkApplicationLike.getInstance().saveToken("t1");
        HuangJinActivity a = Robolectric.buildActivity(HuangJinActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list);
        // Picks the fifth row of the server list. Its base URL is stored under httpUrl, and
        // Utils.getRealUrl prefixes relative paths with it. The login is also dropped, and the
        // phone login screen starts as this one finishes.
        shadowOf(list).performItemClick(4);
        assertEquals("https://api.demo.example/", PreferenceUtils.getString("httpUrl", ""));
        assertEquals("https://api.demo.example/app/user/cardSetting", Utils.getRealUrl("app/user/cardSetting"));
        assertFalse(MzdkApplicationLike.getInstance().isLogin());
        assertEquals(MobileLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void passedReviewTurnsTheTemporaryTokenIntoTheLogin() throws Exception {
        String token = Backend.post("app/unify/login", "userName=13800000001&password=abc12345").getJSONObject("model").getString("token");
        // The first fixed account's token is left as tempToken, which VerifyAccountActivity uses
        // to check the review state.
        PreferenceUtils.saveString("tempToken", token);
        VerifyAccountActivity a = Robolectric.buildActivity(VerifyAccountActivity.class).setup().get();
        TextView title = a.findViewById(R.id.verify_tv1);
        assertTrue(Backend.await(() -> title.getText().toString().equals("恭喜您通过审核")));
        assertEquals(token, MzdkApplicationLike.getInstance().getToken());
        // The default x tells a removed key from a cleared one: tempToken must be kept as an empty
        // string.
        assertEquals("", PreferenceUtils.getString("tempToken", "x"));
    }

    @Test
    public void feedbackIsKeptAndListed() throws Exception {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The input shares its id with the text of each list row: the screen's own field is used.
        ReflectionHelpers.<EditText>getField(a, "mUserReplyContentEdit").setText("  发票抬头能改吗  ");
        // The typed text has spaces at both ends; the reply FeedbackAgent stores must be trimmed.
        a.findViewById(R.id.action_send).performClick();
        List<Reply> kept = new FeedbackAgent(a).getDefaultConversation().getReplyList();
        assertEquals("发票抬头能改吗", kept.get(kept.size() - 1).getContent());
        // The reply list shows one row more than the stored replies of the default conversation.
        assertEquals(kept.size() + 1, ((ListView) a.findViewById(R.id.umeng_fb_reply_list)).getAdapter().getCount());
    }

    @Test
    public void certificationIsSubmittedAndShownNextTime() throws Exception {
        String token = Backend.post("app/unify/login", "userName=13800000001&password=abc12345").getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(token);
        CertificationActivity a = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.certification_name)).setText("张三");
        ((EditText) a.findViewById(R.id.certification_id)).setText("11010519491231002X");
        a.findViewById(R.id.certification_sure).performClick();
        assertTrue(Backend.await(a::isFinishing));
        assertEquals("实名认证成功", Backend.toastText());
        // After the success toast, a new screen must load the saved name back from the backend.
        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        EditText name = again.findViewById(R.id.certification_name);
        assertTrue(Backend.await(() -> name.getText().toString().equals("张三")));
    }

    @Test
    public void sellerLoginKeepsTheTokenAndSellerMode() throws Exception {
        SellerLoginActivity a = Robolectric.buildActivity(SellerLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) a.findViewById(R.id.user_password)).setText("wrong");
        // A wrong password keeps the screen open with the error toast. The right one finishes it,
        // signs in and stores isSeller as true.
        a.findViewById(R.id.action_login).performClick();
        assertTrue(Backend.await(() -> "用户名或密码错误".equals(Backend.toastText())));
        ((EditText) a.findViewById(R.id.user_password)).setText("abc12345");
        a.findViewById(R.id.action_login).performClick();
        assertTrue(Backend.await(a::isFinishing));
        assertTrue(MzdkApplicationLike.getInstance().isLogin());
        assertTrue(PreferenceUtils.getBoolean("isSeller", false));
    }

    @Test
    public void weiboSignInOfTheWebAuthorizationLogsInAndLoadsTheUser() throws Exception {
        LoginManager.currentPlatform = new SinaLoginPlatform();
        OAuthActivity a = Robolectric.buildActivity(OAuthActivity.class).setup().get();
        // Hands the Weibo token to the screen's third-party login directly, under request code
        // 102. Success finishes the screen with RESULT_OK and the success toast.
        a.loginWithThirdParty(102, new Intent().putExtra("token", "weibo-token-1"));
        assertTrue(Backend.await(a::isFinishing));
        assertEquals(a.getString(R.string.login_success), Backend.toastText());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String token = MzdkApplication.getInstance().getToken();
        // The saved token must work on the backend. The account it reaches must also have the
        // username the backend's Weibo login gives for the same token; the two endpoints wrap
        // their answers under data and Model.
        assertEquals(1000, Backend.post("app/user/info", "token=" + token).getInt("code"));
        // the same Weibo user signs in to the same account
        assertEquals(Backend.post("user/sinaLogin", "token=weibo-token-1").getJSONObject("data").getString("username"),
                Backend.post("app/user/info", "token=" + token).getJSONObject("Model").getString("username"));
    }

    @Test
    public void legacyRequestsAreSignedWithTheirParameters() {
        RequestParams params = new RequestParams();
        params.put("token", "t1");
        RequestParams plain = new RequestParams();
        plain.put("token", "t1");
        // Equal parameter sets must give the same MD5 code, and an empty set a different one, so
        // the signature follows the parameters.
        assertEquals(Utils.createMd5Code(plain), Utils.createMd5Code(params));
        assertFalse(Utils.createMd5Code(new RequestParams()).equals(Utils.createMd5Code(params)));
    }

    @Test
    public void personalDataIsLoadedForEditAndSubmittedForReview() throws Exception {
        String phone = Backend.registerNewPhone();
        String token = Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345").getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(token);
        // The personal data goes to the older step-two endpoint, with the token in the query
        // string.
        Backend.post("app/register/step_two/submit?token=" + token, "realName=王芳&identityCardNo=11010519491231002X"
                + "&identityCardUrl=https://img.shop.example/upload/id.jpg&province=上海市&city=上海市&area=徐汇区&location=漕溪北路 1 号");
        CompleteUserActivity a = Robolectric.buildActivity(CompleteUserActivity.class, new Intent()
                .putExtra("action", ActionMode.EDIT).putExtra("user_type", "PERSONAL")).setup().get();
        EditText name = a.findViewById(R.id.user_name);
        // Edit mode for a PERSONAL user loads the stored data, awaited until the saved name
        // appears.
        assertTrue(Backend.await(() -> name.getText().toString().equals("王芳")));
        ((EditText) a.findViewById(R.id.user_address)).setText("漕溪北路 2 号");
        a.findViewById(R.id.action_confirm).performClick();
        assertTrue(Backend.await(a::isFinishing));
        // After confirm finishes the screen, the backend holds the new location and the account is
        // back at WAIT_AUDIT.
        assertEquals("漕溪北路 2 号", Backend.post("app/user/member_detail?token=" + token, "").getJSONObject("model").getString("location"));
        assertEquals("WAIT_AUDIT", Backend.post("app/step_two/checkV2?token=" + token, "").getJSONObject("model").getString("userStatus"));
    }
}
