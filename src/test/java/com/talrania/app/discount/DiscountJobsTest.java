package com.talrania.app.discount;

import static org.junit.Assert.assertEquals;

import com.talrania.app.home.my.Me;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rebate account: the first supplier's first account with its summary, then filtered by type. */
@RunWith(RobolectricTestRunner.class)
public class DiscountJobsTest {

    @Test
    public void rebateAccountLoadsAndFilters() throws Exception {
        Me.signIn();
        DiscountViewModel vm = new DiscountViewModel();
        vm.firstRequest();
        Me.await(() -> vm.getDiscountInfo().getValue() != null && vm.getOrderList().getValue() != null);
        assertEquals("380.00", vm.getDiscountInfo().getValue().getDiscountAmount());
        assertEquals(2, vm.getOrderList().getValue().size());
        assertEquals("上海美妆贸易有限公司", vm.getAccount().getValue().get(0).getRebateCompany());

        vm.updateCondition(new Condition(new ChangeType("ORDER_DEDUCTION", "订单扣减", true), "", ""));
        Me.await(() -> vm.getOrderList().getValue().size() == 1);
        assertEquals("-120.00", vm.getOrderList().getValue().get(0).getChangeAmount());
    }
}
