package com.zenreren.shopingphone.ui.fragment;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static com.zenreren.shopingphone.ui.fragment.ChoicenessFragmentTest.feed;
import static com.zenreren.shopingphone.ui.fragment.ChoicenessFragmentTest.show;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.MyShareActivity;
import com.zenreren.shopingphone.ui.activity.ViewPapgerActivity;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** the selected single items, paged; share one, its photos, copy its Taobao token (E-21). */
@RunWith(RobolectricTestRunner.class)
public class HotsVideoFragmentTest {

    @Test
    public void a22_pagedItemsShareAndPhotos() {
        user("1");
        HotsVideoFragment f = feed(HotsVideoFragment.class);
        RecyclerView rv = show(f);
        assertEquals(5, count(rv));
        assertEquals("原价：59.90 券后：49.90", text(row(rv, 0, R.id.tv_jiage)));
        assertEquals("今日推荐：夏季纯棉短袖T恤男宽松半袖<限时>\n领券立减", text(row(rv, 0, R.id.tv_neirong)));
        f.onLoadMoreRequested();
        waitFor(() -> count(rv) >= 7);
        row(rv, 2, R.id.rl_fenxiang).performClick();
        assertEquals("600100200303", next(MyShareActivity.class).getStringExtra("goods_id"));
        row((RecyclerView) row(rv, 0, R.id.rv_shop), 1, 0).performClick();
        assertEquals(1, next(ViewPapgerActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void a23_anAuthorisedUserCopiesTheCommentWithHisToken() {
        user("2");
        row(show(feed(HotsVideoFragment.class)), 0, R.id.ll_fuzhipl).performClick();
        waitFor(() -> clip().matches("复制本条评论，打开手机淘宝 ￥[0-9A-Z]+￥ 领券下单"));
    }

    @Test
    public void a23_withoutAuthorisationTheAuthorisationPageOpens() {
        user("1");
        forget("tbAuthorizations", "userId", "1");
        row(show(feed(HotsVideoFragment.class)), 0, R.id.ll_fuzhipl).performClick();
        assertTrue(next(WebViewActivity.class).getStringExtra(WebViewActivity.URL).endsWith("taobao/authorizePage?userId=1"));
    }
}
