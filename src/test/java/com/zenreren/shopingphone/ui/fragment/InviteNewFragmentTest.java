package com.zenreren.shopingphone.ui.fragment;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static com.zenreren.shopingphone.ui.fragment.ChoicenessFragmentTest.feed;
import static com.zenreren.shopingphone.ui.fragment.ChoicenessFragmentTest.show;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** the agent's choice posts, paged; copy the link with the invite code, share, open the goods (E-20). */
@RunWith(RobolectricTestRunner.class)
public class InviteNewFragmentTest {

    @Test
    public void a24_theAgentsPostsNewestFirstByTen() {
        user("1");
        InviteNewFragment f = feed(InviteNewFragment.class);
        RecyclerView rv = show(f);
        assertEquals(10, count(rv));
        assertTrue(text(row(rv, 0, R.id.tv_neirong)).endsWith("第12条"));
        f.onLoadMoreRequested();
        waitFor(() -> count(rv) >= 12); // the other agent's post is not among them
        assertEquals(12, count(rv));
    }

    @Test
    public void a24_copyTheLinkWithTheInviteCodeShareAndOpenTheGoods() {
        user("1");
        Contant.YAOQINGMA = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_menu_5).performClick(); // the mine tab reads the user's invite code
        waitFor(() -> !Contant.YAOQINGMA.isEmpty());
        RecyclerView rv = show(feed(InviteNewFragment.class));
        row(rv, 0, R.id.ll_fuzhi).performClick();
        assertEquals("下载地址 http://share.example/SbdVoip/waplist/shareJump.html?userid1\n 邀请码：A10001", clip());
        row(rv, 0, R.id.rl_fenxiang).performClick(); // copies the text, then the share sheet
        assertTrue(clip().startsWith("【精选】"));
        assertEquals("分享失败", toast());
        row(rv, 0, R.id.iv_goumai).performClick();
        assertEquals("600100200304", next(ShopTaobaoDetailActivity.class).getStringExtra("goods_id"));
    }
}
