/*
 * Robolectric tests that drive the address form, the address list and the sample-apply pick
 * against the local backend server, and check the outcome by reading the server's lists through
 * Me.call. Each test signs in first, either as the seed account via Me.signIn or as a freshly
 * registered phone. A fresh account's token goes both into Me.token, for direct calls, and into
 * the application, for the screens, before any screen is built. Screen work runs on the paused
 * main looper, so each action is followed by idling or Me.await before anything is asserted.
 */
package com.talrania.app.home.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.BackendServer;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.activity.AddressEditActivity;
import com.talrania.app.home.my.serv.AddressListActivity;
import com.talrania.app.refresh.RefreshRecyclerView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Adding an address: the form's required fields, the area pick, the save and the default flag. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Reads the signed-in user's addresses from the "model" array; comparing the count before and
     * after a save shows whether the form sent anything.
     */
    private static JSONArray list() throws Exception {
        return Me.call("app/purchase/address/list", "").getJSONArray("model");
    }

    @Test
    public void addressNeedsItsFieldsThenSavesAsDefault() throws Exception {
        // an account of its own: the new default address would move the seed account's orders elsewhere
        BackendServer.start();
        String phone = Backend.registerNewPhone();
        // Me.token must be set before list() runs, because Me.call appends it as the token query
        // parameter and sends none while it is null.
        Me.token = Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345").getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(Me.token);
        // Later checks compare against this baseline, so the test does not depend on how many
        // addresses a new account starts with.
        int before = list().length();
        AddressEditActivity a = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.address_name)).setText("王芳");
        ((EditText) a.findViewById(R.id.address_phone)).setText("13900000000");
        ((EditText) a.findViewById(R.id.address_street)).setText("文三路 8 号");
        // Name, phone and street are filled but no area has been picked yet, so this save is
        // expected to leave the server list unchanged.
        shadowOf(a).clickMenuItem(R.id.save);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("no area: nothing is sent", before, list().length());

        // The area comes back from the picker as its result (request code 1000).
        java.lang.reflect.Method result = AddressEditActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        // onActivityResult is not public, so the test opens it up and hands it the picker's result
        // directly without launching the picker; 1000 must match the request code the activity
        // checks.
        result.setAccessible(true);
        result.invoke(a, 1000, Activity.RESULT_OK,
                new Intent().putExtra("province", "浙江省").putExtra("city", "杭州市").putExtra("area", "西湖区"));
        // The final assertions expect this address to be the default, so the flag is toggled
        // before the second save.
        a.findViewById(R.id.address_default_container).performClick();
        shadowOf(a).clickMenuItem(R.id.save);
        // The activity finishing marks that the save was answered; without this wait the list
        // would be read too early.
        Me.await(() -> a.isFinishing());
        JSONArray after = list();
        assertEquals(before + 1, after.length());
        // Takes the last entry as the new one, which relies on the list endpoint returning
        // addresses in the order they were saved.
        org.json.JSONObject added = after.getJSONObject(after.length() - 1);
        // The four parts are joined, e.g. "浙江省" + "杭州市" + "西湖区" + "文三路 8 号", and the result must
        // equal the whole string.
        assertEquals("浙江省杭州市西湖区文三路 8 号", added.getString("province") + added.getString("city") + added.getString("area") + added.getString("location"));
        assertEquals("Y", added.getString("isDefault"));
        // Needs an earlier address: with a single entry, index 0 would be the added address
        // itself, marked "Y".
        assertEquals("N", after.getJSONObject(0).getString("isDefault"));
    }

    @Test
    public void aLongPressAsksToDeleteAndOpensNoEditor() throws Exception {
        Me.signIn();
        AddressListActivity a = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = ((RefreshRecyclerView) a.findViewById(R.id.refresh_recycler_view)).getRecyclerView();
        // The list loads asynchronously, so the first row's holder exists only once the answer is
        // bound.
        Me.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // A long press is built from raw touch events: DOWN, then the clock moves past the
        // long-press timeout plus 100 ms (a 400 ms timeout gives 500 ms), then UP with the same
        // down time.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A long press should open the confirm dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // 确定删除该地址？
        // No editor was started, so the long press did not also fire the row's tap.
        assertNull(shadowOf(a).getNextStartedActivity());   // the row's tap (the editor) did not run too
    }

    @Test
    public void leavingBeforeTheSampleApplyAnswersRunsNothingOnTheGoneScreen() throws Exception {
        // a member who passed review and has a shop type may apply; the sample goes to his one address
        BackendServer.start();
        String phone = Backend.registerNewPhone();
        Me.token = Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345").getJSONObject("model").getString("token");
        // Submitting a shop type and shop name and then passing review makes this account one that
        // may apply for a sample.
        Backend.post("app/register/step_two/submitV3", "token=" + Me.token + "&shopType=CS&shopName=Nova&businessLicenceUrl=https://img.shop.example/l.jpg");
        BackendServer.review(phone, true, "");
        MzdkApplication.getInstance().saveToken(Me.token);
        // Stores the PASS status locally too, so the app treats the account as reviewed without
        // loading it first.
        MzdkApplication.getInstance().saveStatus("PASS");
        // Exactly one address is saved, so the pick list has a single row at position 0.
        Me.call("app/purchase/address/save", "receiver=王芳&mobile=13900000000&province=浙江省&city=杭州市&area=西湖区&location=文三路8号");
        String sampleId = Me.call("app/sample/detail", "sampleNumId=601").getJSONObject("model").getJSONObject("sampleInfoVO").getString("id");
        // Opens the address list in PICK2 mode with the sample's id and name, so picking an
        // address applies for that sample.
        org.robolectric.android.controller.ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("action", com.talrania.app.bean.Action.PICK2).putExtra("sampleId", sampleId).putExtra("name", "试用装")).setup();
        RecyclerView rows = ((RefreshRecyclerView) c.get().findViewById(R.id.refresh_recycler_view)).getRecyclerView();
        Me.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // Selects the only address before the apply button is pressed.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        java.util.List<Throwable> errors = new java.util.ArrayList<>();
        // Keeps the app's global RxJava error handler so it can be put back in the finally block.
        io.reactivex.functions.Consumer<? super Throwable> appHandler = io.reactivex.plugins.RxJavaPlugins.getErrorHandler();
        // Errors that reach no subscriber, such as an answer arriving after the screen is
        // destroyed, land in the global handler; collecting them makes them visible to the test.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // Sends the apply; the screen is then torn down at once, before the server can answer.
            c.get().findViewById(R.id.add_address).performClick();
            c.pause().stop().destroy();   // the user leaves before the answer
            // Waits up to about 10 s for any error; when none comes, the test spends the full
            // wait.
            Me.await(() -> !errors.isEmpty());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(appHandler);
        }
        // Compares against "[]" so that a failure prints the collected errors.
        assertEquals("[]", errors.toString());
        // The server holds one apply record, so tearing down the screen did not cancel the request
        // itself.
        assertEquals(1, Me.call("app/purchase/sample/check/list", "statusEnum=").getJSONArray("model").length());   // the apply itself went through
    }
}
