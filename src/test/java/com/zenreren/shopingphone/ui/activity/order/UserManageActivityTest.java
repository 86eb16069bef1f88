/*
 * Robolectric tests of the subscriber management screens. Each test runs StandIn.start; most also
 * call admin(). They drive a screen through the AreaUi helpers and read the results back from the
 * subscribers table with find and str. list waits until the order list shows a given row count,
 * and row builds a subscriber bean from a stored row. The tests cover paging, counting and
 * searching, recharging and changing rates, adding and editing a subscriber, and binding a shop
 * and looking up a consumer by the admin's numbers only.
 */
package com.zenreren.shopingphone.ui.activity.order;

import static com.zenreren.shopingphone.AreaUi.*;
import static com.zenreren.shopingphone.server.AreaData.find;
import static com.zenreren.shopingphone.server.AreaData.str;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.SogoManageAdapter;
import com.zenreren.shopingphone.model.qiyeguanjia.UserInfoers;
import com.zenreren.shopingphone.ui.activity.ConsumerActivity;
import com.zenreren.shopingphone.ui.activity.MarqueeTextActivity;
import com.zenreren.shopingphone.ui.activity.RechargeZhanghuActivity;
import com.zenreren.shopingphone.ui.activity.SogoAmendActivity;
import com.zenreren.shopingphone.ui.activity.SogoAmenddeletiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UserManageActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** The list once it shows that many rows: the screen puts a new adapter on it when the first page comes in. */
    private static BaseQuickAdapter<?, ?> list(android.app.Activity a, int size) {
        RecyclerView rv = a.findViewById(R.id.rv_my_order);
        // The adapter is cast on every poll, so it must be a BaseQuickAdapter at each point.
        StandIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == size);
        // The adapter is read again after the wait, so the caller gets the one that holds the
        // rows.
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    private static UserInfoers.JsonBean.UsersBean row(String id) {
        // find returns the stored row as JSON; Gson turns it into the bean passed as the "user"
        // extra.
        return new Gson().fromJson(find("subscribers", "id", id), UserInfoers.JsonBean.UsersBean.class);
    }

    @Test
    public void c_28_theAdminsSubscribersArePagedCountedAndSearched() {
        admin();
        UserManageActivity a = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        // The first page holds 10 rows, while the count label already says 12.
        list(a, 10);
        assertEquals("12条", text(a, R.id.tv_numbers));
        // Calling onLoadMoreRequested directly loads the next page, which brings the remaining
        // two.
        a.onLoadMoreRequested();
        list(a, 12);
        type(a, R.id.edit_search, "13600000005");
        // Typing alone does not search; tv_exit sends it.
        click(a, R.id.tv_exit);
        list(a, 1);
        assertEquals("1条", text(a, R.id.tv_numbers));
        SogoManageAdapter rows = (SogoManageAdapter) list(a, 1);
        // Clicking the first result hands subscriber 5 to the edit screen in the "user" extra.
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        Intent edit = next(a);
        assertEquals(SogoAmenddeletiActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("5", ((UserInfoers.JsonBean.UsersBean) edit.getSerializableExtra("user")).getId());
        click(a, R.id.iv_kefu);
        // The next screen gets no "user" extra.
        assertNull(next(a).getSerializableExtra("user"));
    }

    @Test
    public void c_27_theOtherListPagesAndSearchesTheIdItIsGiven() {
        // No admin() here: the list pages by the user_id extra 9001.
        NewUserManageActivity a = Robolectric.buildActivity(NewUserManageActivity.class,
                new Intent().putExtra("user_id", "9001")).setup().get();
        list(a, 10);
        assertEquals("12条", text(a, R.id.tv_numbers));
        a.onLoadMoreRequested();
        list(a, 12);
        // A partial number still matches exactly one subscriber.
        type(a, R.id.edit_search, "0000011");
        click(a, R.id.tv_exit);
        StandIn.waitFor(() -> "1条".equals(text(a, R.id.tv_numbers)));
    }

    @Test
    public void c_29_d2_30_anAccountIsRechargedOrGetsANewRate() {
        admin();
        SogoRechargeActivity a = Robolectric.buildActivity(SogoRechargeActivity.class).setup().get();
        SogoManageAdapter rows = (SogoManageAdapter) list(a, 10);
        // Row index 3 is subscriber 4, whose mobile 13600000004 the recharge screen receives.
        rows.getOnItemClickListener().onItemClick(rows, null, 3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent recharge = next(a);
        assertEquals(RechargeZhanghuActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("13600000004", recharge.getStringExtra("mobile"));
        rows.getOnItemClickListener().onItemClick(rows, null, 3);
        // The second dialog item starts the rate edit screen instead.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // The intent that item started is used to build the edit screen.
        SogoAmendActivity amend = Robolectric.buildActivity(SogoAmendActivity.class, next(a)).setup().get();
        Spinner rate = amend.findViewById(R.id.sp_feilv);
        assertEquals("0.10元/分钟", rate.getSelectedItem());
        rate.setSelection(2);
        // The rate is stored as soon as the spinner selection changes; no save button is clicked.
        StandIn.waitFor(() -> "0.15元/分钟".equals(str(find("subscribers", "id", "4"), "feilv")));
        ((Spinner) amend.findViewById(R.id.sp_yinqing)).setSelection(1);
        StandIn.waitFor(() -> "线路二".equals(str(find("subscribers", "id", "4"), "yinqing")));
        // Changing the line setting leaves the new rate stored.
        assertEquals("0.15元/分钟", str(find("subscribers", "id", "4"), "feilv"));
    }

    @Test
    public void d2_31_aSubscriberIsAddedWithItsSettingsAndAvatarButNotTwice() {
        admin();
        SogoAmenddeletiActivity a = Robolectric.buildActivity(SogoAmenddeletiActivity.class).setup().get();
        type(a, R.id.et_userpward, "pw0099");
        click(a, R.id.btn_add);
        // The empty-name check needs no request: its toast is read straight after the click.
        assertEquals("用户名不能为空", toast());
        type(a, R.id.ed_names, "13600000001");
        click(a, R.id.btn_add);
        // An existing user name is refused only after the request, so its toast is waited for.
        StandIn.waitFor(() -> "用户名已存在".equals(toast()));
        type(a, R.id.ed_names, "13600000099");
        type(a, R.id.et_fenrunbl, "15");
        ((Spinner) a.findViewById(R.id.Spinnerzhifu)).setSelection(1);
        pick(a, R.id.btn_photo, "face.jpg");
        // The shown file name ends with the picked name after an underscore, and the stored pic
        // does too.
        StandIn.waitFor(() -> text(a, R.id.tv_touxiangwenjian).endsWith("_face.jpg"));
        click(a, R.id.btn_add);
        StandIn.waitFor(a::isFinishing);
        JsonObject sub = find("subscribers", "username", "13600000099");
        // The new row belongs to userid 9001, keeps the chosen payment and share, and starts with
        // a balance of 0.00.
        assertEquals("9001 微信 15 0.00", str(sub, "userid") + " " + str(sub, "zhifu") + " " + str(sub, "fenrunbl") + " " + str(sub, "blance"));
        assertTrue(str(sub, "pic").endsWith("_face.jpg"));
    }

    @Test
    public void d2_31_anEditedSubscriberKeepsItsBalance() {
        admin();
        SogoAmenddeletiActivity a = Robolectric.buildActivity(SogoAmenddeletiActivity.class,
                new Intent().putExtra("user", row("2"))).setup().get();
        // The fields come filled from that bean.
        assertEquals("pw0002", text(a, R.id.et_userpward));
        type(a, R.id.et_fuzeren, "李经理");
        click(a, R.id.btn_add);
        StandIn.waitFor(a::isFinishing);
        // Saving the edit changes fuzeren but keeps the stored balance of 20.00.
        assertEquals("李经理 20.00", str(find("subscribers", "id", "2"), "fuzeren") + " " + str(find("subscribers", "id", "2"), "blance"));
    }

    @Test
    public void d1_43_d1_18_aShopIsBoundToAndAConsumerLookedUpByTheAdminsNumbersOnly() {
        admin();
        MarqueeTextActivity m = Robolectric.buildActivity(MarqueeTextActivity.class).setup().get();
        type(m, R.id.et_shopId, "7");
        // 13500000001 is another admin's subscriber.
        type(m, R.id.edit_phone, "13500000001");
        click(m, R.id.btn_shopadd);
        // A number outside the admin's own subscribers is refused with this toast.
        StandIn.waitFor(() -> "该手机号不是您的用户".equals(toast()));
        type(m, R.id.edit_phone, "13600000003");
        click(m, R.id.btn_shopadd);
        StandIn.waitFor(() -> "绑定成功".equals(toast()));
        // A successful bind writes shop id 7 to that subscriber's shopid.
        assertEquals("7", str(find("subscribers", "mobile", "13600000003"), "shopid"));

        ConsumerActivity c = Robolectric.buildActivity(ConsumerActivity.class).setup().get();
        type(c, R.id.et_mobiles, "13500000001");
        click(c, R.id.ll_xiaofei);
        // Another admin's number is not found from this screen either.
        StandIn.waitFor(() -> "未找到该用户".equals(toast()));
        type(c, R.id.et_mobiles, "13600000009");
        click(c, R.id.ll_xiaofei);
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Found users get a dialog listing the mobile, the balance and the shopping balance, one
        // per line.
        assertEquals("手机号：13600000009\n余额：90.00元\n购物余额：9.50元",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
