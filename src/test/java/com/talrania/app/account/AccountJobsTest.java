package com.talrania.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.example.backend.BackendServer;
import com.talrania.app.R;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Password login with its status routing, and the register form's checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void start() {
        BackendServer.start();
    }

    private Intent login(String phone, String password) throws Exception {
        MobileLoginActivity a = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.user_name)).setText(phone);
        ((EditText) a.findViewById(R.id.user_password)).setText(password);
        a.findViewById(R.id.action_login).performClick();
        Intent next = Backend.nextStarted(a);
        assertTrue(next != null || a.isFinishing() || ShadowToast.getLatestToast() != null);
        return next;
    }

    @Test
    public void passwordLoginRoutesByStatus() throws Exception {
        assertEquals(MainActivity.class.getName(), login("13800000001", "abc12345").getComponent().getClassName());
        assertEquals(AccountVerifyActivity.class.getName(), login("13800000003", "abc12345").getComponent().getClassName());
        assertNull(login("13800000002", "abc12345"));
        assertEquals("您的账号已被禁用", Backend.toastText());
        assertEquals(UserUnpassActivity.class.getName(), login(Backend.registerNewPhone(), "abc12345").getComponent().getClassName());
        assertNull(login("13800000001", "wrong-password"));
    }

    @Test
    public void smsLoginWithTheSentCode() throws Exception {
        Backend.post("sm/user/getVerifyCode", "phone=13800000001&type=LOGIN&captchaVerifyParam=ok");
        SmsLoginActivity a = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) a.findViewById(R.id.user_security_code)).setText(BackendServer.smsCode("13800000001"));
        a.findViewById(R.id.action_login).performClick();
        assertEquals(MainActivity.class.getName(), Backend.nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void loginScreenAsksAgreementAndWeChat() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.login).performClick();
        assertEquals(a.getString(R.string.agreement_privacy_hilt), Backend.toastText());
        a.findViewById(R.id.img_agree).performClick();
        a.findViewById(R.id.login).performClick();
        assertEquals(MobileLoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.wechat_login).performClick();
        assertEquals("您还未安装微信客户端", Backend.toastText());
    }

    @Test
    public void registerFormChecksEachFieldInOrder() {
        ActivityController<RegisteredActivity> c = Robolectric.buildActivity(RegisteredActivity.class).setup();
        RegisteredActivity a = c.get();
        int[] fields = {R.id.user_name, R.id.user_password, R.id.user_security_code};
        int[] errors = {R.string.error_3001, R.string.error_3002, R.string.error_3003};
        for (int i = 0; i < fields.length; i++) {
            a.findViewById(R.id.action_registered).performClick();
            assertEquals(a.getString(errors[i]), Backend.toastText());
            ((EditText) a.findViewById(fields[i])).setText(i == 0 ? "13900000077" : "abc12345");
        }
    }
}
