/*
 * Robolectric tests that drive the wallet, fans, withdrawal and VIP screens against the backend.
 * Each test starts activities with setup(), waits for text to appear in their view trees, and
 * hands an intent one screen launches to the next screen by hand. The sign-in before each test
 * restores the default account. Some tests then register a fresh user and store its token in Me,
 * Shop and the application, so balances and histories belong to that user.
 */
package com.talrania.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.dialog.WxCertficationDialog;
import com.talrania.app.home.my.Me;
import com.talrania.app.order.Shop;
import com.talrania.app.pay.PayPatternActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legacy wallet screens against the backend stand-in, signed in as 13800000001 (seeded in wallet.json); each user's wallet is his own. */
@RunWith(RobolectricTestRunner.class)
public class LegacyWalletTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so a test that switched to a newly registered user's token
        // leaves no trace on the next one.
        Me.signIn();
    }

    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // load requests have been sent before the test looks at them; a null intent suits screens
        // that read no extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until a text containing s shows on the activity, and returns it. */
    private static TextView shown(Activity a, String s) throws InterruptedException {
        // The decor view is searched rather than the content view, so text anywhere in the window
        // is found.
        View root = a.getWindow().getDecorView();
        Me.await(() -> Me.find(root, s) != null);
        // The lookup is repeated because the awaited lambda keeps no result; the assertion turns a
        // wait that ended without the text into a failure naming it.
        TextView t = Me.find(root, s);
        assertNotNull("not shown: " + s, t);
        return t;
    }

    private static String walletBalance() throws InterruptedException {
        // A fresh WalletActivity on each call makes the value reflect the backend at call time,
        // not a cached screen.
        WalletActivity a = start(WalletActivity.class, null);
        TextView balance = a.findViewById(R.id.wallet_balance);
        // The balance arrives after the screen starts, so an empty text means it is not loaded
        // yet.
        Me.await(() -> balance.getText().length() > 0);
        return balance.getText().toString();
    }

    @Test
    public void balanceChangesAreListed() throws Exception {
        BalanceChangeActivity a = start(BalanceChangeActivity.class, null);
        shown(a, "钱包充值");
        // One credit and one debit entry must both be listed.
        shown(a, "+500.00");
        shown(a, "-120.00");
    }

    @Test
    public void fansAndTheirProfitsAreShown() throws Exception {
        FansListActivity fans = start(FansListActivity.class, null);
        shown(fans, "13800000003");
        shown(fans, "¥15.00");
        shown(fans, "预估收益：¥6.00");

        FansProfitsActivity profits = start(FansProfitsActivity.class, null);
        shown(profits, "PB202602030001");
        assertEquals("+6.00", ((TextView) profits.findViewById(R.id.profits_team_income)).getText().toString());
        ((androidx.recyclerview.widget.RecyclerView) profits.findViewById(R.id.recyclerview_fans_profits)).scrollToPosition(1);
        Me.row(shown(profits, "PB202601100001")).performClick();
        // The detail screen is started with the intent the row click produced, so it receives
        // whatever extras identify that order.
        Intent detail = Backend.nextStarted(profits);
        assertEquals(FansOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        shown(start(FansOrderDetailActivity.class, detail), "收  货  人：李四 13800000003");
    }

    @Test
    public void withdrawToAChosenCardReducesTheBalance() throws Exception {
        // a withdrawal needs the real name (the stand-in answers 5019 without it): given in the screen's dialog
        FansProfitsActivity profits = start(FansProfitsActivity.class, null);
        // The dialog is built on the profits screen, so its confirm action starts the next
        // activity from that screen.
        WxCertficationDialog cert = new WxCertficationDialog(profits);
        cert.show();
        ((EditText) cert.findViewById(R.id.wx_cert_name)).setText("王芳");
        ((EditText) cert.findViewById(R.id.wx_cert_id)).setText("11010519491231002X");
        cert.findViewById(R.id.actionCert).performClick();
        Intent next = Backend.nextStarted(profits);
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());

        // Read before any withdrawal; the final check subtracts 10 from this value.
        String before = walletBalance();
        WithdrawActivity w = start(WithdrawActivity.class, next);
        shown(w, "可提现金额15.00元");
        w.findViewById(R.id.withdraw_bank_list).performClick();
        Intent pick = Backend.nextStarted(w);
        BankListActivity banks = start(BankListActivity.class, pick);
        // Choosing a bank must finish the list screen; Robolectric does not route the result back,
        // so receiveResult hands it to the form.
        shown(banks, "中国建设银行").performClick();
        assertTrue(banks.isFinishing());
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", ((TextView) w.findViewById(R.id.select_bank)).getText().toString());
        ((EditText) w.findViewById(R.id.withdraw_account)).setText("6222021234567890123");
        EditText money = w.findViewById(R.id.wirhdraw_money);
        // Focus is given before typing, as a user's typing would.
        money.requestFocus();
        money.setText("10");
        w.findViewById(R.id.actionWithdraw).performClick();
        Intent schedule = Backend.nextStarted(w);
        assertEquals(WithdrawScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        WithdrawScheduleActivity s = start(WithdrawScheduleActivity.class, schedule);
        shown(s, "¥ 10.00");
        // The card is shown with the last four digits of the account typed above, 0123.
        shown(s, "中国建设银行(0123)");

        WithdrawListActivity list = start(WithdrawListActivity.class, null);
        // The new application is listed as awaiting review with its 10.00.
        shown(list, "待审核");
        shown(list, "10.00");
        // while the application is pending, the form shows the reduced balance read-only
        shown(start(WithdrawActivity.class, null), "可提现金额5.00元");
        // the withdrawal is a change of the wallet's balance
        assertEquals(new java.math.BigDecimal(before).subtract(java.math.BigDecimal.TEN).toPlainString(), walletBalance());
        BalanceChangeActivity changes = start(BalanceChangeActivity.class, null);
        shown(changes, "钱包退款");
        // The withdrawal appears as a 10.00 debit in the change list.
        shown(changes, "-10.00");
    }

    @Test
    public void anAmountAboveTheBalanceKeepsTheWithdrawButtonOffWhenTheCardIsGiven() throws Exception {
        // a new user with a real name has nothing to withdraw
        Me.token = Shop.token = Backend.post("app/unify/login", "userName=" + Backend.registerNewPhone() + "&password=abc12345").getJSONObject("model").getString("token");
        // The token is also stored in the application, so the screens' own requests act as the new
        // user.
        com.talrania.app.MzdkApplication.getInstance().saveToken(Me.token);
        // The real name is submitted through the API instead of the dialog.
        Me.call("app/user/cardSetting/submit", "cardName=王芳&cardNo=11010519491231002X");
        WithdrawActivity w = start(WithdrawActivity.class, null);
        shown(w, "可提现金额0.00元");
        EditText money = w.findViewById(R.id.wirhdraw_money);
        money.requestFocus();
        money.setText("20");
        // Typing 20 against an available 0.00 must bring up the over-limit warning.
        shown(w, "超出可提现金额");
        ((EditText) w.findViewById(R.id.withdraw_account)).setText("6222021234567890123");
        w.findViewById(R.id.withdraw_bank_list).performClick();
        // The bank list is not run; a result intent carrying the bank name under RESULT_BANK is
        // delivered directly.
        shadowOf(w).receiveResult(Backend.nextStarted(w), Activity.RESULT_OK, new Intent().putExtra(WithdrawActivity.RESULT_BANK, "中国建设银行"));
        // Even with account and bank given, the over-limit amount keeps the button unclickable.
        assertFalse(w.findViewById(R.id.actionWithdraw).isClickable());
    }

    @Test
    public void vipPurchaseIsAnUnpaidFeeInTheHistoryThatThePayScreenLeavesUnpaid() throws Exception {
        // from the member page (its header layout once crashed it on start)
        UserMemberActivity member = start(UserMemberActivity.class, null);
        member.findViewById(R.id.buy_member_btn2).performClick();
        Intent open = shadowOf(member).getNextStartedActivity();
        assertEquals(MemberBuyActivity.class.getName(), open.getComponent().getClassName());
        MemberBuyActivity buy = start(MemberBuyActivity.class, open);
        buy.findViewById(R.id.vip_buy_bt).performClick();
        Intent pay = Backend.nextStarted(buy);
        // The pay intent carries the VIP price and the VIP pay kind; its order number is kept to
        // find the fee in the history.
        assertEquals("1999.00", pay.getStringExtra("payMoney"));
        assertEquals(PayPatternActivity.PAY_VIP, pay.getIntExtra(PayPatternActivity.PAY_IN_PARAM_STR, 0));
        String fee = pay.getStringExtra("orderNum");
        // The pay intent goes to a helper from the orders tests, after which the fee must still be
        // unpaid below.
        LegacyOrdersTest.payScreenAnswersUnpaid(pay);

        member.findViewById(R.id.buy_history).performClick();
        VipBuyHistoryActivity a = start(VipBuyHistoryActivity.class, shadowOf(member).getNextStartedActivity());
        shown(a, "2026-01-01至2027-01-01");
        // the new fee is listed without a pay time (scrolled to: other tests' fees may push it off the screen)
        android.widget.ListView list = a.findViewById(R.id.vip_buy_history_list_view);
        // Every adapter item is checked against the fee's record number, and the matching row is
        // selected so its view gets created; with no match nothing is selected and the lookup
        // below fails.
        for (int i = 0; i < list.getCount(); i++) if (fee.equals(((com.talrania.app.bean.VipBuyHistory.ModelBean) list.getItemAtPosition(i)).getRecordNum())) list.setSelection(i);
        // The row is the parent of the text showing the fee number, so its other fields are read
        // from that same row.
        View row = (View) shown(a, fee).getParent();
        // An unpaid fee has an empty pay time.
        assertEquals("", ((TextView) row.findViewById(R.id.payTime)).getText().toString());
        assertEquals("¥ 1999.00", ((TextView) row.findViewById(R.id.rechargeFee)).getText().toString());
    }

    @Test
    public void anotherUserHasAWalletOfHisOwnAndTheMemberPageItsSavings() throws Exception {
        String phone = Backend.registerNewPhone();
        Me.token = Shop.token = Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345").getJSONObject("model").getString("token");
        com.talrania.app.MzdkApplication.getInstance().saveToken(Me.token);
        // A newly registered user starts with a zero balance.
        assertEquals("0.00", walletBalance());
        // the member page (its user is the one the wallet read): nothing saved; then, a paid VIP fee and a paid order of
        // 6 x 50ml at the member price 152 instead of 168 save 96
        shown(start(UserMemberActivity.class, null), "已为您节省0.00元");
        // A system property named after the new VIP record number marks it paid for the backend.
        System.setProperty("backend.paid." + Me.call("app/user/recharge/create", "applyMoney=1999.00").getJSONObject("model").getString("vipRecordNum"), "1");
        // The order of 6 is marked paid the same way; at 152 instead of 168 it saves 6 × 16 = 96.
        System.setProperty("backend.paid." + Shop.order("2001", "200101", 6), "1");
        // The wallet is loaded once more before the member page; its value is not used.
        walletBalance();
        shown(start(UserMemberActivity.class, null), "已为您节省96.00元");
    }

    @Test
    public void aRefreshedWithdrawStatusStillShowsThreeSteps() throws Exception {
        // A plain activity is enough as the context for the step view.
        com.talrania.app.widget.MyWithdrawStepView steps = new com.talrania.app.widget.MyWithdrawStepView(Robolectric.buildActivity(Activity.class).setup().get());
        steps.setStatus("NEW");
        steps.setStatus("APPROVED");
        // Setting a second status must leave three steps, not add to the ones already built.
        assertEquals(3, steps.getChildCount());
        // Child 1 is the middle step, whose text follows the approved status.
        assertEquals("审核通过", ((TextView) steps.getChildAt(1).findViewById(R.id.step_desc)).getText().toString());
    }
}
