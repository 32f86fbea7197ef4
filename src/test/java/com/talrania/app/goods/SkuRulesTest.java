/*
 * Builds single DetailSkuItemView rows from JSON under Robolectric and checks the sums and limits
 * they compute. These are the tiered unit price by quantity, a vipPrice that overrides the tiers,
 * the minimum and stock checks with and without mixing, and the rounding applied to typed
 * quantities once the main looper has run.
 */
package com.talrania.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.talrania.app.R;
import com.talrania.app.bean.DetailSkuVO;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.widget.DetailSkuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The SKU row rules: price tiers, the VIP price, minimum quantity, stock and box rounding. */
@RunWith(RobolectricTestRunner.class)
public class SkuRulesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The checks below follow the minimum passed in, not the JSON's minNum: with 6 passed, a
     * quantity of 6 passes even though minNum is 12.
     */
    private DetailSkuItemView row(String json, int minimum, boolean mix) throws Exception {
        DetailSkuItemView view = new DetailSkuItemView(activity);
        view.setType(0);
        view.setSupportMix(mix);
        view.fillData(new DetailSkuVO(new BaseJSONObject(json)), minimum, "GOLD");
        return view;
    }

    private void type(DetailSkuItemView view, int n) {
        ((EditText) view.findViewById(R.id.sku_input_number)).setText(String.valueOf(n));
    }

    /**
     * Stock is 100, with three tiers: 20 from 6 pieces, 18 from 24 pieces and 15 from 60 pieces.
     */
    private static final String TIERS = "{\"id\":\"1\",\"storage\":100,\"minNum\":12,\"boxPrice\":9,"
            + "\"price1\":20,\"num1\":6,\"price2\":18,\"num2\":24,\"price3\":15,\"num3\":60}";

    @Test
    public void priceTiersAndVipPrice() throws Exception {
        DetailSkuItemView view = row(TIERS, 6, true);
        type(view, 10);
        // 10 lies in the first tier: 10 × 20 = 200.
        assertEquals(200.0, view.calcuteMoney(), 0.001);
        type(view, 24);
        assertEquals(24 * 18.0, view.calcuteMoney(), 0.001);
        type(view, 60);
        assertEquals(60 * 15.0, view.calcuteMoney(), 0.001);
        // With vipPrice 11 the row charges 11 even at 60 pieces, where the tier price would be 15.
        DetailSkuItemView vip = row(TIERS.replace("}", ",\"vipPrice\":11}"), 6, true);
        type(vip, 60);
        assertEquals(60 * 11.0, vip.calcuteMoney(), 0.001);
    }

    @Test
    public void minimumAndStockChecks() throws Exception {
        DetailSkuItemView unmixed = row(TIERS, 6, false);
        type(unmixed, 3);
        assertFalse(unmixed.checkLegal(false));
        type(unmixed, 6);
        assertTrue(unmixed.checkLegal(false));
        type(unmixed, 101);
        // 101 exceeds the stock of 100.
        assertFalse(unmixed.checkLegal(false));
        DetailSkuItemView mixed = row(TIERS, 6, true);
        type(mixed, 3);
        // When mixing is allowed, the row accepts 3 even though it is below the minimum.
        assertTrue(mixed.checkLegal(false));
    }

    @Test
    public void inputIsRoundedToMinimumStockAndBoxes() throws Exception {
        DetailSkuItemView unmixed = row(TIERS, 6, false);
        type(unmixed, 4);
        settle();
        // 4 is raised to the minimum of 6, and 150 is lowered to the stock of 100.
        assertEquals(6, unmixed.getInputNumber());
        type(unmixed, 150);
        settle();
        assertEquals(100, unmixed.getInputNumber());
        DetailSkuItemView lowStock = row(TIERS.replace("\"storage\":100", "\"storage\":5"), 6, false);
        type(lowStock, 2);
        settle();
        // With stock 5 below the minimum, 2 is raised only as far as the stock.
        assertEquals(5, lowStock.getInputNumber());
        DetailSkuItemView box = row(TIERS.replace("\"storage\":100", "\"storage\":30"), 6, true);
        box.findViewById(R.id.box_buy).performClick();
        type(box, 40);
        settle();
        // After box_buy is pressed, 40 with 30 in stock settles at 24, a multiple of 12.
        assertEquals(24, box.getInputNumber());
    }

    /**
     * Advances the main looper four times by 1.1 s, so that delayed corrections posted after
     * typing have run before the number is read.
     */
    private void settle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
    }
}
