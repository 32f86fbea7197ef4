/*
 * Drives DisCountActivity under Robolectric against its view model. Each test calls Me.signIn,
 * builds the screen, and then polls with Me.await until the summary and order list, which load
 * asynchronously, appear before anything is asserted. The first test also taps the detail and
 * search controls and narrows the list through updateCondition. The second asks for a further page
 * and checks that the list keeps its rows.
 */
package com.talrania.app.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.talrania.app.home.my.Me;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rebate account screen: the first supplier's first account with its summary and detail, then filtered by type. */
@RunWith(RobolectricTestRunner.class)
public class DiscountJobsTest {

    @Test
    public void rebateAccountLoadsShowsItsDetailAndFilters() throws Exception {
        Me.signIn();
        DisCountActivity a = Robolectric.buildActivity(DisCountActivity.class).setup().get();
        DiscountViewModel vm = a.mViewModel;
        // Both the summary amount and a non-null list are waited for, since they arrive separately
        // and the asserts below read each of them.
        Me.await(() -> "380.00".equals(a.mBinding.tvMoney.getText().toString()) && vm.getOrderList().getValue() != null);
        assertEquals("上海美妆贸易有限公司", a.mBinding.tvPayAccount.getText().toString());
        assertEquals(2, vm.getOrderList().getValue().size());
        a.mBinding.tvMoneyDetail.performClick();
        // Idling the main looper lets the click's dialog be shown before
        // ShadowDialog.getLatestDialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(Me.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "500.00"));
        a.mBinding.frameSearch.performClick();
        assertEquals(ConditionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The condition is pushed straight into the view model; ConditionActivity is only checked
        // to be started. With ORDER_DEDUCTION the two rows narrow to one.
        vm.updateCondition(new Condition(new ChangeType("ORDER_DEDUCTION", "订单扣减", true), "", ""));
        Me.await(() -> vm.getOrderList().getValue().size() == 1);
        assertEquals("-120.00", vm.getOrderList().getValue().get(0).getChangeAmount());
        // The rows and the filter chip show their data.
        Me.await(() -> Me.find(a.mBinding.rvList, "-120.00") != null && Me.find(a.mBinding.rvSearch, "订单扣减") != null);
        assertNotNull(Me.find(a.mBinding.rvList, "订单扣减"));
        assertNotNull(Me.find(a.mBinding.rvList, "关联单据：N2026020100001"));
        assertNotNull(Me.find(a.mBinding.rvSearch, "订单扣减"));
    }

    @Test
    public void loadingMoreKeepsTheRowsAlreadyShown() throws Exception {
        Me.signIn();
        DisCountActivity a = Robolectric.buildActivity(DisCountActivity.class).setup().get();
        DiscountViewModel vm = a.mViewModel;
        Me.await(() -> vm.getOrderList().getValue() != null && vm.getOrderList().getValue().size() == 2);
        List<BalanceDetailRsp> first = vm.getOrderList().getValue();
        vm.fetchOrderList(true);   // page 2 is empty: the two rows of page 1 stay
        // This is a reference comparison: the wait ends once a new list object is posted, even if
        // that list holds the same two rows.
        Me.await(() -> vm.getOrderList().getValue() != first);
        assertEquals(2, vm.getOrderList().getValue().size());
    }
}
