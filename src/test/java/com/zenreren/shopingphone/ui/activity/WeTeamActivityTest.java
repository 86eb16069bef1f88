/*
 * Drives the team screen, the invitation page and the authorisation page against server data held
 * by the MineState base class. Its login, user, table and row helpers decide who is signed in and
 * what the server holds. Each team test logs in, builds the activity, then waits before asserting,
 * since the views fill only after the server answers. Clicks on the tab rows reload the list, so
 * each click is followed by a wait on the new list size or order.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.FenxiangAdapter;
import com.zenreren.shopingphone.server.MineState;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 我的团队 (MyNewFragment's team row), its invitation 分享有礼, and 我的授权. */
public class WeTeamActivityTest extends MineState {

    /**
     * The screen under test, set by each team test so that the text and list helpers can read it.
     */
    private WeTeamActivity a;

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter back from rv_teams, so the list assertions see exactly the rows the screen
     * holds.
     */
    private FenxiangAdapter list() {
        return (FenxiangAdapter) ((RecyclerView) a.findViewById(R.id.rv_teams)).getAdapter();
    }

    @Test
    public void d2_44_theReferrerAndCopyingItsWechatId() {
        // User 2 is the one signed in, yet tv_weixin is expected to show the wechat value set on
        // user 1 next. The screen therefore reads that value from another user's record, not from
        // the signed-in one.
        login("2");
        user("1").addProperty("wechat", "wx_mgr");
        a = Robolectric.buildActivity(WeTeamActivity.class).setup().get();
        StandIn.waitFor(() -> text(R.id.tv_weixin).equals("微信号：wx_mgr"));
        assertEquals("优品生活管家：测试用户", text(R.id.tv_tuijianren));
        // User 2 has nobody below it, so the total is 0.
        assertEquals("0", text(R.id.allmen));
        a.findViewById(R.id.tv_fuzhi).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_mgr", cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.iv_yaoqing).performClick();
        assertEquals(SharePoliteActivity.class.getName(), opened(a));
    }

    @Test
    public void d2_44_totalsTabsAndTheSortOfTheTeam() {
        // With these two rows, user 1 has three people in all. User 3 and one user already in the
        // table name 1 as referrer, giving the 2人 of tv_zhishunum. User 4 names user 3, giving the
        // 1人 of tv_tuijiannum.
        table("users").add(row("id", "3", "mobile", "13700000003", "username", "王五", "referrer", "1", "regtime", "1720000000000"));
        table("users").add(row("id", "4", "mobile", "13700000004", "username", "赵六", "referrer", "3", "regtime", "1740000000000"));
        login("1");
        a = Robolectric.buildActivity(WeTeamActivity.class).setup().get();
        StandIn.waitFor(() -> list().getData().size() == 3);
        assertEquals("3", text(R.id.allmen));
        assertEquals("2人", text(R.id.tv_zhishunum));
        assertEquals("1人", text(R.id.tv_tuijiannum));
        // Newest first: 赵六 (2025), 李四 (2024-10), 王五 (2024-07).
        assertEquals("%E8%B5%B5%E5%85%AD", list().getData().get(0).username);
        a.findViewById(R.id.rl_tuijian).performClick();
        StandIn.waitFor(() -> list().getData().size() == 1);
        // The mobile is masked to its first three digits, four asterisks and its last four, so
        // 13700000004 becomes 137****0004.
        assertEquals("13700000004".substring(0, 3) + "****0004", list().getData().get(0).mobile);
        a.findViewById(R.id.rl_zhishu).performClick();
        StandIn.waitFor(() -> list().getData().size() == 2);
        // rl_shijian flips the time order, so among the two direct members the earlier
        // registration, user 3, now comes first.
        a.findViewById(R.id.rl_shijian).performClick();
        StandIn.waitFor(() -> list().getData().get(0).username.equals("%E7%8E%8B%E4%BA%94"));
        assertTrue(list().getData().get(1).username.startsWith("%E6%9D%8E"));
    }

    @Test
    public void d2_45_theAuthorisationPageAndBack() {
        // Nobody logs in here; the page is checked only for its agreement title and for al_back
        // finishing it.
        StandIn.start();
        WeTeamesActivity info = Robolectric.buildActivity(WeTeamesActivity.class).setup().get();
        assertEquals("《用户授权协议》", ((TextView) info.findViewById(R.id.privates)).getText().toString());
        info.findViewById(R.id.al_back).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void d2_18_myInviteCodeCopied_d2_19_thePostersWithTheirCodesAndTheLinkShare() {
        login("1");
        SharePoliteActivity s = Robolectric.buildActivity(SharePoliteActivity.class).setup().get();
        // The wait covers both the invite code and gif_photo being hidden, so the later checks run
        // on a page that has finished loading.
        StandIn.waitFor(() -> ((TextView) s.findViewById(R.id.tv_yaopqing)).getText().toString().equals("A10001")
                && s.findViewById(R.id.gif_photo).getVisibility() == View.GONE);
        s.findViewById(R.id.iv_fuzhi).performClick();
        ClipboardManager cm = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A10001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The cast to BitmapDrawable fails the test if iv_erweima holds any other kind of image.
        assertNotNull(((BitmapDrawable) ((ImageView) s.findViewById(R.id.iv_erweima)).getDrawable()).getBitmap());
        // The banner holds the agent's two posters.
        RecyclerView pages = (RecyclerView) ((ViewGroup) s.findViewById(R.id.banner_discovers)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getItemCount());
        s.findViewById(R.id.iv_lianjie).performClick();
        // iv_lianjie ends in this toast, and Contant.POSIYIONES is left at "0".
        assertEquals("分享功能暂不可用", toast());
        assertEquals("0", Contant.POSIYIONES);
    }
}
