/*
 * Opens UserDetailActivity with a stale token and checks that the token is renewed and that the
 * fan counts and fan list come from the data store.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.AreaUi.text;
import static com.zenreren.shopingphone.AreaUi.user;
import static com.zenreren.shopingphone.server.AreaData.find;
import static com.zenreren.shopingphone.server.AreaData.str;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.model.qiyeguanjia.Logginges;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    @Test
    public void d2_36_anExpiredTokenIsRenewedAndTheFansAreCountedAndListed() {
        StandIn.start();
        user("1", "13800000000");
        // "expired" is not user 1's token, so the activity has to get a new one before its
        // requests succeed.
        SharedPreferencesHelper.getInstance().saveData("Tokens", "expired");
        UserDetailActivity a = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra("something", new Logginges())).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_my_order);
        // User 2 joined under user 1: one direct fan, none further down.
        StandIn.waitFor(() -> "1".equals(text(a, R.id.tv_fensi_all)));
        assertEquals("1", text(a, R.id.tv_fensi_new));
        assertEquals("0", text(a, R.id.tv_fensi_2));
        // The renewed token saved under "Tokens" must equal the one the data store keeps for user
        // 1.
        assertEquals(str(find("users", "id", "1"), "token"), SharedPreferencesHelper.getInstance().getData("Tokens", ""));
        // Matching the one direct fan, the list ends up with a single entry.
        StandIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
    }
}
