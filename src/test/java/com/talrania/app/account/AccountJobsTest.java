/*
 * Drives the account screens under Robolectric against the local BackendServer, which the setup
 * starts before every test. Each test builds a screen, types into its fields and clicks. It then
 * waits with Backend.nextStarted, Backend.await or Backend.toastText, because the app answers on
 * the main looper only after its requests return. Results are checked on the next started intent,
 * on the latest toast, or by posting forms to the backend directly. Accounts, SMS codes and review
 * states live in BackendServer, and the login token and status live in MzdkApplication. Tests that
 * need an account of their own make one with a time-based phone number instead of changing the
 * fixed ones.
 */
package com.talrania.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.backend.BackendServer;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.dialog.CertificationDialog;
import com.talrania.app.fragment.AuthEnterpriseFragment;
import com.talrania.app.home.MainActivity;
import com.talrania.app.home.my.MeFragment;
import com.talrania.app.home.my.SettingsActivity;
import com.talrania.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** Login with its status routing, register checks, password reset, review and certification, ID check, account cancel. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before each test so the screens' own requests find the backend up; Backend.post starts
     * it as well, so direct calls work either way.
     */
    @Before
    public void start() {
        BackendServer.start();
    }

    /**
     * Logs in through the real password screen. A fresh MobileLoginActivity gets the phone and
     * password, and the click sends the request. nextStarted then waits up to about 10 s for a
     * started screen or for the activity to finish. The result is the started intent, or null when
     * the login only showed a toast or finished without starting anything.
     */
    private Intent login(String phone, String password) throws Exception {
        MobileLoginActivity a = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.user_name)).setText(phone);
        ((EditText) a.findViewById(R.id.user_password)).setText(password);
        a.findViewById(R.id.action_login).performClick();
        Intent next = Backend.nextStarted(a);
        // Fails at once when the click had no visible outcome, so a hang is not taken for a
        // refused login that returns null.
        assertTrue(next != null || a.isFinishing() || ShadowToast.getLatestToast() != null);
        return next;
    }

    @Test
    public void passwordLoginRoutesByStatus() throws Exception {
        // The fixed numbers are expected to hold different account states, and each must land on
        // its own screen: the first on the home screen, the third on AccountVerifyActivity.
        assertEquals(MainActivity.class.getName(), login("13800000001", "abc12345").getComponent().getClassName());
        assertEquals(AccountVerifyActivity.class.getName(), login("13800000003", "abc12345").getComponent().getClassName());
        // The second number starts nothing, so the helper returns null, and the only trace is the
        // disabled-account toast checked next.
        assertNull(login("13800000002", "abc12345"));
        assertEquals("您的账号已被禁用", Backend.toastText());
        // A number that has just registered and never sent shop data is routed to
        // UserUnpassActivity.
        assertEquals(UserUnpassActivity.class.getName(), login(Backend.registerNewPhone(), "abc12345").getComponent().getClassName());
        // A wrong password also starts no screen, so it gives the same null as the disabled
        // account.
        assertNull(login("13800000001", "wrong-password"));
    }

    @Test
    public void smsLoginWithTheSentCode() throws Exception {
        // Requests the login code straight from the backend with captchaVerifyParam=ok, skipping
        // the screen's captcha, so BackendServer.smsCode has a code to hand over below.
        Backend.post("sm/user/getVerifyCode", "phone=13800000001&type=LOGIN&captchaVerifyParam=ok");
        SmsLoginActivity a = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) a.findViewById(R.id.user_security_code)).setText(BackendServer.smsCode("13800000001"));
        a.findViewById(R.id.action_login).performClick();
        assertEquals(MainActivity.class.getName(), Backend.nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void loginScreenAsksAgreementAndWeChat() {
        // The screen starts with the agreement unchecked, so the first login click only shows the
        // privacy hint.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.login).performClick();
        assertEquals(a.getString(R.string.agreement_privacy_hilt), Backend.toastText());
        // Ticking img_agree lets the second click through. The next screen is read at once without
        // waiting, since opening the phone login needs no request.
        a.findViewById(R.id.img_agree).performClick();
        a.findViewById(R.id.login).performClick();
        assertEquals(MobileLoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The test environment has no WeChat client installed, so the WeChat button stops at the
        // not-installed toast.
        a.findViewById(R.id.wechat_login).performClick();
        assertEquals("您还未安装微信客户端", Backend.toastText());
    }

    @Test
    public void weChatCodeOfANewUserGoesToRegisterAndOfABoundOneLogsIn() throws Exception {
        // Builds an approved account: it is registered, sends shop data with the token from a
        // direct login, and is passed by BackendServer.review. A WeChat login bound to it can then
        // reach the home screen.
        String phone = Backend.registerNewPhone();
        String token = Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345").getJSONObject("model").getString("token");
        Backend.post("app/register/step_two/submitV3", "token=" + token + "&shopType=CS&shopName=Nova&businessLicenceUrl=https://img.shop.example/l.jpg");
        BackendServer.review(phone, true, "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // sendAuth is private and is called by reflection, so the WeChat request starts without
        // the agreement and button path.
        ReflectionHelpers.callInstanceMethod(login, "sendAuth");
        SendAuth.Resp weChat = new SendAuth.Resp();   // what WeChat hands back once the user agrees
        // The code carries the phone, which ties this WeChat answer to the test account.
        weChat.code = "code-" + phone;
        // WXEntryActivity passes the answer back. The WeChat identity is not yet bound, so the app
        // opens the register screen with a sessionId extra, read through the login screen's
        // shadow.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(weChat);
        Intent register = Backend.nextStarted(login);
        assertEquals(RegisteredActivity.class.getName(), register.getComponent().getClassName());
        // Binds that sessionId to the account directly on the backend instead of filling in the
        // register screen.
        Backend.post("app/wx/bind", "token=" + token + "&sessionId=" + register.getStringExtra("sessionId"));
        // Replaying the same WeChat answer now finds a bound, approved account and starts the home
        // screen.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(weChat);
        assertEquals(MainActivity.class.getName(), Backend.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void registerFormChecksEachFieldInOrder() {
        // Each pass clicks submit and checks the error for the first empty field, then fills that
        // field, so the next click fails on the following one. The order is phone (error_3001),
        // password (error_3002), then code (error_3003); the code typed in the last pass is never
        // submitted.
        ActivityController<RegisteredActivity> c = Robolectric.buildActivity(RegisteredActivity.class).setup();
        RegisteredActivity a = c.get();
        int[] fields = {R.id.user_name, R.id.user_password, R.id.user_security_code};
        int[] errors = {R.string.error_3001, R.string.error_3002, R.string.error_3003};
        for (int i = 0; i < fields.length; i++) {
            a.findViewById(R.id.action_registered).performClick();
            // Read without waiting, so each check happens on the click itself, before any request.
            assertEquals(a.getString(errors[i]), Backend.toastText());
            ((EditText) a.findViewById(fields[i])).setText(i == 0 ? "13900000077" : "abc12345");
        }
    }

    /**
     * The JSON the captcha page hands to the screen's JavaScript interface once the slider is
     * solved. Passing it to testJsInterface.getVerifyResult is how these tests get past the
     * captcha and make the screen request the SMS code.
     */
    private static final String CAPTCHA_PASSED = "{\"data\":\"slider-ok\",\"callback\":\"onVerified\"}";

    private static void text(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Works for EditText too, since it is a TextView; used inside await conditions while a screen
     * loads.
     */
    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void passwordWithHashAndSpaceRegistersThenLogsIn() throws Exception {
        // The phone comes from the current time: nanoTime in microseconds, cut to its last eight
        // digits and zero-padded. For example, 123456789012345 ns gives 123456789012, then
        // 56789012, so the phone is 13756789012. The 137 prefix keeps it apart from
        // registerNewPhone's 139 numbers.
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
        // The password holds '#', a space and '+', which a form body must encode. Registering and
        // then logging in with it shows all three reach the backend unchanged.
        String password = "ab#c 12+";
        RegisteredActivity r = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        text(r, R.id.user_name, phone);
        r.findViewById(R.id.send_security_code).performClick();
        // The inner testJsInterface is bound to this screen. Its captcha result makes the screen
        // request the code, and the wait covers that round trip.
        r.new testJsInterface(r).getVerifyResult(CAPTCHA_PASSED);
        assertTrue(Backend.await(() -> BackendServer.smsCode(phone) != null));
        text(r, R.id.user_password, password);
        text(r, R.id.user_security_code, BackendServer.smsCode(phone));
        r.findViewById(R.id.action_registered).performClick();
        // Registration without shop data ends on UserUnpassActivity. The later login with the same
        // password must reach it too, which shows the stored password matches what was typed.
        assertEquals(UserUnpassActivity.class.getName(), Backend.nextStarted(r).getComponent().getClassName());
        assertEquals(UserUnpassActivity.class.getName(), login(phone, password).getComponent().getClassName());
    }

    @Test
    public void passwordIsResetWhenForgottenAndChangedFromSettings() throws Exception {
        String phone = Backend.registerNewPhone();
        ForgetPasswordActivity f = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        text(f, R.id.user_name, phone);
        f.findViewById(R.id.send_security_code).performClick();
        f.new testJsInterface(f).getVerifyResult(CAPTCHA_PASSED);
        assertTrue(Backend.await(() -> BackendServer.smsCode(phone) != null));
        text(f, R.id.user_password, "new12345");
        text(f, R.id.user_security_code, BackendServer.smsCode(phone));
        f.findViewById(R.id.action_modify).performClick();
        // The reset screen finishes on success, and only then is the toast read.
        assertTrue(Backend.await(f::isFinishing));
        assertEquals(f.getString(R.string.reset_password_success), Backend.toastText());

        // Changing the password from settings needs a signed-in app, so a token from a direct
        // login with the reset password is saved first.
        MzdkApplication.getInstance().saveToken(Backend.post("app/unify/login", "userName=" + phone + "&password=new12345")
                .getJSONObject("model").getString("token"));
        ModifyPasswordActivity m = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        text(m, R.id.user_name, phone);
        // No send click here: the captcha result alone gets the code sent to the typed phone.
        m.new testJsInterface(m).getVerifyResult(CAPTCHA_PASSED);
        assertTrue(Backend.await(() -> BackendServer.smsCode(phone) != null));
        text(m, R.id.user_password, "abc98765");
        text(m, R.id.user_security_code, BackendServer.smsCode(phone));
        m.findViewById(R.id.action_done).performClick();
        assertEquals(LoginActivity.class.getName(), Backend.nextStarted(m).getComponent().getClassName());
        // Checked on the backend: the reset password is now refused with a different code from the
        // one the changed password gets.
        assertEquals(3005, Backend.post("app/unify/login", "userName=" + phone + "&password=new12345").getInt("code"));
        assertEquals(1000, Backend.post("app/unify/login", "userName=" + phone + "&password=abc98765").getInt("code"));
    }

    @Test
    public void passwordIsResetForANumberTypedWithSpaces() throws Exception {
        String phone = Backend.registerNewPhone();
        ForgetPasswordActivity f = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Types the number as three groups, e.g. 13912345678 as 139 1234 5678. The code is looked
        // up under the plain number, so the screen must drop the spaces before it requests the
        // code and resets the password.
        text(f, R.id.user_name, phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7));
        f.new testJsInterface(f).getVerifyResult(CAPTCHA_PASSED);
        assertTrue(Backend.await(() -> BackendServer.smsCode(phone) != null));
        text(f, R.id.user_password, "new12345");
        text(f, R.id.user_security_code, BackendServer.smsCode(phone));
        f.findViewById(R.id.action_modify).performClick();
        assertTrue(Backend.await(f::isFinishing));
        assertEquals(1000, Backend.post("app/unify/login", "userName=" + phone + "&password=new12345").getInt("code"));
    }

    @Test
    public void newAccountSubmitsShopDataAndIsReviewed() throws Exception {
        String phone = Backend.registerNewPhone();
        // The login helper's intent is reused to build UserUnpassActivity. That screen loads the
        // account's state into its private field status, and the wait on that field keeps the
        // click below from coming first.
        UserUnpassActivity unpass = Robolectric.buildActivity(UserUnpassActivity.class, login(phone, "abc12345")).setup().get();
        assertTrue(Backend.await(() -> ReflectionHelpers.getField(unpass, "status") != null));
        unpass.findViewById(R.id.constraintLayout).performClick();
        Intent next = shadowOf(unpass).getNextStartedActivity();
        AuthEnterpriseActivity auth = Robolectric.buildActivity(AuthEnterpriseActivity.class, next).setup().get();
        for (int grid : new int[]{R.id.online_grid_view, R.id.channel_grid_view}) {   // TAOBAO, then FRIEND
            GridView g = auth.findViewById(grid);
            // Picks the first channel of each grid through a cell view made by the grid's adapter
            // for position 0.
            g.getAdapter().getView(0, null, g).findViewById(R.id.tag_channel).performClick();
        }
        // With channels set but no shop name, confirm stops on the shop-name toast.
        auth.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请准确填写店铺名称", Backend.toastText());
        text(auth, R.id.shop_name_edit, "Nova Beauty");
        text(auth, R.id.contact_user_edit, "Nova Li");
        text(auth, R.id.wechat_edit, "nova_li");
        text(auth, R.id.post_edit, "店主");
        text(auth, R.id.product_edit, "护肤 彩妆");
        ((android.view.ViewGroup) auth.findViewById(R.id.flow_roles)).getChildAt(4).performClick();   // RETAIL
        File licence = File.createTempFile("licence", ".jpg");
        AuthEnterpriseFragment form = (AuthEnterpriseFragment) auth.getSupportFragmentManager().findFragmentById(R.id.auth_content);
        // The temporary file reaches the form fragment as the result of its image pick, under the
        // imageResult extra with CODE_PICK_IMAGE.
        form.onActivityResult(AuthEnterpriseFragment.CODE_PICK_IMAGE, Activity.RESULT_OK, new Intent().putExtra("imageResult", licence));
        // upload_text is hidden once the upload is done, so confirm is only clicked with the
        // licence in place.
        assertTrue(Backend.await(() -> auth.findViewById(R.id.upload_text).getVisibility() == View.GONE));
        auth.findViewById(R.id.bt_confirm).performClick();
        assertEquals(AccountVerifyActivity.class.getName(), Backend.nextStarted(auth).getComponent().getClassName());
        assertEquals("提交成功", Backend.toastText());

        // Built without an intent, so its status comes from the login the app keeps. Before any
        // review it reads as under review.
        AccountVerifyActivity waiting = Robolectric.buildActivity(AccountVerifyActivity.class).setup().get();
        assertTrue(Backend.await(() -> "正在审核中".equals(shown(waiting, R.id.status_text))));
        // Refuses the account with a reason; a newly built screen must show both the refused
        // status and that reason.
        BackendServer.review(phone, false, "营业执照不清晰");
        AccountVerifyActivity refused = Robolectric.buildActivity(AccountVerifyActivity.class).setup().get();
        assertTrue(Backend.await(() -> "审核未通过".equals(shown(refused, R.id.status_text))));
        assertEquals("营业执照不清晰", shown(refused, R.id.status_message));
        // The red button sends a refused account back to the form, which must come up filled with
        // the shop name sent before.
        refused.findViewById(R.id.red_bt).performClick();
        AuthEnterpriseActivity again = Robolectric.buildActivity(AuthEnterpriseActivity.class, shadowOf(refused).getNextStartedActivity()).setup().get();
        assertTrue(Backend.await(() -> "Nova Beauty".equals(shown(again, R.id.shop_name_edit))));
    }

    @Test
    public void approvedAccountEditsItsShopDataFromSettingsAndStaysApproved() throws Exception {
        String phone = Backend.registerNewPhone();
        String token = Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345").getJSONObject("model").getString("token");
        Backend.post("app/register/step_two/submitV3", "token=" + token + "&shopType=TAOBAO&shopName=Nova&contacts=Li&weixin=nova_li"
                + "&position=boss&management=skincare&role=RETAIL&businessLicenceUrl=https://img.shop.example/l.jpg");
        BackendServer.review(phone, true, "");
        // The token and the PASS status are saved in MzdkApplication so the app treats the account
        // as a signed-in, approved member.
        MzdkApplication.getInstance().saveToken(token);
        MzdkApplication.getInstance().saveStatus("PASS");
        FragmentActivity me = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // MeFragment is hosted in a bare FragmentActivity, and its load of the user is awaited
        // until the stored user has this phone.
        me.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        assertTrue(Backend.await(() -> MzdkApplication.getInstance().getUsr() != null && phone.equals(MzdkApplication.getInstance().getUsr().getUserName())));
        me.findViewById(R.id.iv_settings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.settings_account).performClick();
        AuthEnterpriseActivity edit = Robolectric.buildActivity(AuthEnterpriseActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(Backend.await(() -> "Nova".equals(shown(edit, R.id.shop_name_edit))));
        // Settings' account entry opens AuthEnterpriseActivity in edit mode, shown by its title
        // and by the saved shop name filled in.
        assertEquals("修改会员资料", shown(edit, R.id.toolbar_title));
        text(edit, R.id.shop_name_edit, "Nova Beauty");
        text(edit, R.id.wechat_edit, "nova_beauty");
        edit.findViewById(R.id.bt_confirm).performClick();
        assertTrue(Backend.await(edit::isFinishing));
        assertEquals("提交成功", Backend.toastText());
        // Opening the entry again must show both edited fields as saved.
        settings.findViewById(R.id.settings_account).performClick();
        AuthEnterpriseActivity again = Robolectric.buildActivity(AuthEnterpriseActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(Backend.await(() -> "Nova Beauty".equals(shown(again, R.id.shop_name_edit))));
        assertEquals("nova_beauty", shown(again, R.id.wechat_edit));
        // checkV2 must still report PASS, so editing from settings does not send the account back
        // to review.
        assertEquals("PASS", Backend.post("app/step_two/checkV2", "token=" + token).getJSONObject("model").getString("userStatus"));
    }

    @Test
    public void idCheckDialogSendsNameAndIdNumber() throws Exception {
        MzdkApplication.getInstance().saveToken(Backend.post("app/unify/login", "userName=13800000001&password=abc12345")
                .getJSONObject("model").getString("token"));
        CertificationDialog d = new CertificationDialog(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        d.show();
        // An empty name is refused on the click itself, without waiting.
        d.findViewById(R.id.cert_save).performClick();
        assertEquals("姓名不能为空", Backend.toastText());
        ((EditText) d.findViewById(R.id.cert_name)).setText("张丽娜");
        ((EditText) d.findViewById(R.id.cert_id)).setText("110105194912310021");
        d.findViewById(R.id.cert_save).performClick();
        // This ID number is refused and the dialog stays open. The toast is awaited, as it can
        // come after the click returns.
        assertTrue(Backend.await(() -> "身份证号码不正确".equals(Backend.toastText())));
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.cert_id)).setText("11010519491231002X");
        // The second number differs only in its last character, X. It is accepted, and the dialog
        // closes with the success toast.
        d.findViewById(R.id.cert_save).performClick();
        assertTrue(Backend.await(() -> !d.isShowing()));
        assertEquals("实名认证成功", Backend.toastText());
    }

    @Test
    public void accountIsCancelledWithTheSmsCode() throws Exception {
        String phone = Backend.registerNewPhone();
        MzdkApplication.getInstance().saveToken(Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345")
                .getJSONObject("model").getString("token"));
        UnRegisterActivity notice = Robolectric.buildActivity(UnRegisterActivity.class).setup().get();
        // Without the agreement ticked, next only shows the tips toast. After img_agree is ticked,
        // it starts UnRegisterWithPhoneCode.
        notice.findViewById(R.id.tv_next).performClick();
        assertEquals(notice.getString(R.string.unregister_tips), Backend.toastText());
        notice.findViewById(R.id.img_agree).performClick();
        notice.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(notice).getNextStartedActivity();
        UnRegisterWithPhoneCode u = Robolectric.buildActivity(UnRegisterWithPhoneCode.class, next).setup().get();
        text(u, R.id.edit_phone, phone);
        // As in the password tests, the captcha result is what gets the code sent to the typed
        // phone.
        u.new testJsInterface(u).getVerifyResult(CAPTCHA_PASSED);
        assertTrue(Backend.await(() -> BackendServer.smsCode(phone) != null));
        text(u, R.id.edit_code, BackendServer.smsCode(phone));
        u.findViewById(R.id.tv_unregister).performClick();
        assertEquals(LoginActivity.class.getName(), Backend.nextStarted(u).getComponent().getClassName());
        assertEquals("账号注销成功！", Backend.toastText());
        // The backend now answers this phone's login with 3004, a different code from the 3005 a
        // replaced password gets.
        assertEquals(3004, Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345").getInt("code"));
    }

    @Test
    public void aWrongSmsCodeCancelsNothingAndKeepsTheLogin() throws Exception {
        String phone = Backend.registerNewPhone();
        MzdkApplication.getInstance().saveToken(Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345")
                .getJSONObject("model").getString("token"));
        UnRegisterWithPhoneCode u = Robolectric.buildActivity(UnRegisterWithPhoneCode.class).setup().get();
        text(u, R.id.edit_phone, phone);
        // 000000 is not an issued code; no code was even requested for this phone.
        text(u, R.id.edit_code, "000000");
        u.findViewById(R.id.tv_unregister).performClick();
        assertTrue(Backend.await(() -> "验证码错误".equals(Backend.toastText())));
        // After the error toast, no screen was started and the app is still logged in.
        assertNull(shadowOf(u).getNextStartedActivity());
        assertTrue(MzdkApplication.getInstance().isLogin());
    }
}
