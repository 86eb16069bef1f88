/*
 * Runs admin flows over the card and subscriber rows read through AreaData: listing and filtering
 * cards, recharging a number with a card, listing used cards, and crediting or debiting a balance.
 * setUp starts StandIn and signs in as admin before each test. Screens are chained by building the
 * next activity from the Intent the previous one started, and results are checked both on screen
 * and in the data rows.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.AreaUi.*;
import static com.zenreren.shopingphone.server.AreaData.find;
import static com.zenreren.shopingphone.server.AreaData.str;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.RechargeableCardAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeableCardActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        admin();
    }

    private static String balance(String mobile) {
        // "blance" is the field name as the subscriber rows spell it.
        return str(find("subscribers", "mobile", mobile), "blance");
    }

    @Test
    public void d2_13_e27_d2_10_theCardsAreFilteredAndAnUnusedOneRechargesANumber() {
        RechargeableCardActivity a = Robolectric.buildActivity(RechargeableCardActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_my_order);
        // The first load shows 10 rows, while tv_numbers reports the full count of 13.
        StandIn.waitFor(() -> ((RechargeableCardAdapter) rv.getAdapter()).getData().size() == 10);
        assertEquals("13", text(a, R.id.tv_numbers));
        type(a, R.id.et_startcard, "8800000003");
        click(a, R.id.btn_sousuo);
        // A start card with no end card is refused before searching.
        assertEquals("结束卡号不能为空", toast());
        type(a, R.id.et_endcard, "8800000012");
        ((RadioButton) a.findViewById(R.id.ch1)).setChecked(true);
        click(a, R.id.btn_sousuo);
        // Cards 3 to 12, of which 12 is used.
        StandIn.waitFor(() -> "9".equals(text(a, R.id.tv_numbers)));

        // Measure and layout force view holders to exist. Position 0 is the search-form header, so
        // position 1 is the first card, 8800000003.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_shangji).performClick();
        Intent card = next(a);
        // The card's number and password travel to the recharge screen as extras.
        assertEquals("8800000003 100111", card.getStringExtra("cardid") + " " + card.getStringExtra("cardpsw"));
        RechargeCardsActivity r = Robolectric.buildActivity(RechargeCardsActivity.class, card).setup().get();
        click(r, R.id.querencz);
        // An empty phone field is refused with this toast.
        assertEquals("请输入充值的手机号", toast());
        type(r, R.id.et_phones, "13600000004");
        click(r, R.id.querencz);
        StandIn.waitFor(r::isFinishing);
        // After use, the card row holds status 1 and the number it went to.
        assertEquals("1 13600000004", str(find("cards", "cardno", "8800000003"), "status") + " " + str(find("cards", "cardno", "8800000003"), "mobile"));
        // The balance rises from 40.00, the value the refusal test leaves untouched, to 140.00.
        assertEquals("140.00", balance("13600000004"));

        // the refresh keeps the search form, and its filter, above the card rows: 3 and 12 are used now
        click(a, R.id.tv_shuaxin);
        // With 3 and 12 both used, the range 3 to 12 now yields 10 − 2 = 8 rows.
        StandIn.waitFor(() -> ((RechargeableCardAdapter) rv.getAdapter()).getData().size() == 8);
        assertEquals(1, ((RechargeableCardAdapter) rv.getAdapter()).getHeaderLayoutCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        assertTrue(((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_zhanghu)).getText().toString().startsWith("88"));
    }

    @Test
    public void d2_10_aUsedCardOrAWrongPasswordIsRefused() {
        // Each entry holds a card number, a password and the toast expected for it.
        String[][] cards = {{"8800000012", "100444", "该卡已使用"}, {"8800000004", "000000", "卡密错误"}};
        for (String[] c : cards) {
            RechargeCardsActivity r = Robolectric.buildActivity(RechargeCardsActivity.class,
                    new Intent().putExtra("cardid", c[0]).putExtra("cardpsw", c[1])).setup().get();
            type(r, R.id.et_phones, "13600000004");
            click(r, R.id.querencz);
            StandIn.waitFor(() -> c[2].equals(toast()));
        }
        // Neither refused attempt changed the balance.
        assertEquals("40.00", balance("13600000004"));
    }

    @Test
    public void d1_15_theUsedCardsAreListedWithTheNumberTheyWentTo() {
        // CardidTransferActivity lists the cards that have been used.
        CardidTransferActivity a = Robolectric.buildActivity(CardidTransferActivity.class).setup().get();
        RechargeableCardAdapter list = (RechargeableCardAdapter) ((RecyclerView) a.findViewById(R.id.rv_my_order)).getAdapter();
        StandIn.waitFor(() -> list.getData().size() == 2);
        assertEquals("13600000001", list.getData().get(1).getMobile());
        // The card is marked used directly in the data, so only a refresh can show it: 2 rows
        // become 3.
        find("cards", "cardno", "8800000005").addProperty("status", 1);
        click(a, R.id.tv_shuaxin);
        StandIn.waitFor(() -> list.getData().size() == 3);
    }

    @Test
    public void d2_12_d2_11_amountsAreCreditedOrDebitedToTheChosenBalance() {
        // SogoRechargeActivity passes the row's number.
        RechargeZhanghuActivity z = Robolectric.buildActivity(RechargeZhanghuActivity.class,
                new Intent().putExtra("mobile", "13600000003")).setup().get();
        // Zero is refused as an amount.
        type(z, R.id.moneynum, "0");
        click(z, R.id.querencz);
        assertEquals("请输入正确的金额", toast());
        type(z, R.id.moneynum, "20.5");
        click(z, R.id.querencz);
        // Worked: 30.00 + 20.50 gives the 50.50 reported.
        StandIn.waitFor(() -> "充值成功，当前余额50.50元".equals(toast()));

        RechargeCentreActivity c = Robolectric.buildActivity(RechargeCentreActivity.class).setup().get();
        type(c, R.id.phonenum, "13600000002");
        type(c, R.id.moneynum, "5");
        ((Spinner) c.findViewById(R.id.spinner1)).setSelection(1);
        click(c, R.id.querencz);
        StandIn.waitFor(() -> "充值成功，当前余额7.50元".equals(toast()));
        type(c, R.id.phonenums, "13600000002");
        type(c, R.id.moneynums, "25");
        click(c, R.id.querenca);
        // The debit acts on another balance: 25 is refused, while 15 is accepted and leaves 5.00,
        // so it held 20.00.
        StandIn.waitFor(() -> "余额不足".equals(toast()));
        type(c, R.id.moneynums, "15");
        click(c, R.id.querenca);
        StandIn.waitFor(() -> "扣款成功，当前余额5.00元".equals(toast()));
        assertEquals("5.00", balance("13600000002"));
    }
}
