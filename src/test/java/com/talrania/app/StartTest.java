/*
 * Robolectric tests of the start path. They cover the splash screen's privacy dialog on first run,
 * the guide's last-page button, exiting on refusal, and the choice between login and the main
 * screen by saved token. They also cover the main screen's five tabs and deep links that open web
 * pages. Started screens are read from the recorded intents rather than run, and the main looper
 * is idled so posted work happens before each check.
 */
package com.talrania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrovan.commonlib.component.PreferenceUtils;
import com.talrania.app.account.Backend;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.GuideActivity;
import com.talrania.app.activity.SplashActivity;
import com.talrania.app.home.HomeFragment;
import com.talrania.app.home.MainActivity;
import com.talrania.app.home.cart.CartFragment;
import com.talrania.app.home.category.CategoryFragment;
import com.talrania.app.home.my.MeFragment;
import com.talrania.app.home.university.CommunityMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start path: launcher, privacy agreement, guide, login, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Idles first so a start posted by a click is recorded, then takes the next recorded intent.
     * Each call consumes one intent, and when there is none the null makes the caller's
     * getComponent throw.
     */
    private Intent startedBy(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunAsksPrivacyThenGuideThenLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.enter).performClick();
        // Accepting stores the same Privacy flag that the later-runs test sets up front.
        assertTrue(PreferenceUtils.getBoolean("Privacy", false));
        assertEquals(GuideActivity.class.getName(), startedBy(splash).getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // Idling lets the pager lay out the last page. Its neighbouring pages are children too, so
        // the loop picks the child whose go button is visible; if none is, go stays null and the
        // click throws.
        shadowOf(Looper.getMainLooper()).idle();
        View go = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.guide_go);
            if (button.getVisibility() == View.VISIBLE) go = button;
        }
        go.performClick();
        assertEquals(LoginActivity.class.getName(), startedBy(guide).getComponent().getClassName());
    }

    @Test
    public void theGuideKeepsItsLastPageWhenRecreated() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.guide_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();   // e.g. a rotation
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again because recreate builds a new activity, whose pager must still show a
        // page with a visible go button.
        pager = controller.get().findViewById(R.id.guide_viewpager);
        View go = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.guide_go);
            if (button.getVisibility() == View.VISIBLE) go = button;
        }
        go.performClick();
        assertEquals(LoginActivity.class.getName(), startedBy(controller.get()).getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("removal")
    public void decliningThePrivacyAgreementEndsTheApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        SecurityManager previous = System.getSecurityManager();
        // Throwing from checkExit turns the app's System.exit into a catchable exception. The
        // empty checkPermission allows everything else, including putting the previous manager
        // back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(java.security.Permission perm) { }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
            // fail throws an AssertionError, which the catch below does not take, so a click that
            // does not exit fails the test.
            fail("declining must end the app");
        } catch (SecurityException expected) {
            // The message carries the exit status, so this requires exit status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void laterRunsGoToLoginOrToTheMainScreenWithItsTabs() throws Exception {
        PreferenceUtils.saveBoolean("Privacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), startedBy(splash).getComponent().getClassName());

        // Logs in through the test backend and saves the returned token, after which a fresh
        // splash goes to the main screen.
        MzdkApplication.getInstance().saveToken(Backend.post("app/unify/login", "userName=13800000001&password=abc12345")
                .getJSONObject("model").getString("token"));
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = startedBy(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is built from the splash's own intent, so whatever that intent carries
        // is kept.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        int[] tabs = {R.id.tab5, R.id.tab4, R.id.tab3, R.id.tab2, R.id.tab1};
        Class<?>[] shown = {MeFragment.class, CartFragment.class, CommunityMainFragment.class, CategoryFragment.class, HomeFragment.class};
        // Clicks the tabs from last to first and checks that the last non-hidden fragment in
        // main_content is the paired class; finding none gives isInstance(null), which is false.
        for (int i = 0; i < tabs.length; i++) {
            controller.get().findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment visible = null;
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.main_content && !f.isHidden()) visible = f;
            }
            assertTrue(shown[i].isInstance(visible));
        }
        // Thirty 100 ms waits, three seconds in all, each idling the looper so answers posted from
        // other threads run.
        for (int i = 0; i < 30; i++) { // the tabs' requests answer before the screen closes
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Tab 2 is chosen before recreating, yet afterwards exactly one fragment shows, and it is
        // the home one.
        controller.get().findViewById(R.id.tab2).performClick();
        controller.recreate();   // a rotation: the restored tabs are reused, one shows
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Fragment> visible = new java.util.ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content && !f.isHidden()) visible.add(f);
        }
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof HomeFragment);
        for (int i = 0; i < 30; i++) { // and the recreated home's
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.destroy();
    }

    private java.util.List<String> webPagesOpenedBy(String link) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(android.net.Uri.parse(link));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        java.util.List<String> pages = new java.util.ArrayList<>();
        // Drains every intent the activity started and keeps only the url extras of those aimed at
        // WebViewActivity.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (com.talrania.app.activity.WebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                pages.add(next.getStringExtra("url"));
            }
        }
        return pages;
    }

    @Test
    public void aWapLinkOpensTheShopsOwnPageInTheWebViewButNoOtherSite() {
        PreferenceUtils.saveBoolean("Privacy", true);
        // Both links use the same param1_wap_param2_<url>_param3_1 form. Only the one on the
        // shop's own host may open a page, and the other opens none.
        assertEquals(java.util.List.of("https://m.shop.example/club/article/101"),
                webPagesOpenedBy("talrania://open/param1_wap_param2_https://m.shop.example/club/article/101_param3_1"));
        assertEquals(java.util.List.of(),
                webPagesOpenedBy("talrania://open/param1_wap_param2_https://www.other.example/page_param3_1"));
    }
}
