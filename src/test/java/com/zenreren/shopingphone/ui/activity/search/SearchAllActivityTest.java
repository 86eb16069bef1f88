/*
 * Tests the rebate mall's search entry: a typed or tapped word starts MySearchShopActivity with
 * the word as "Name" and the chosen platform's Spinner position as "type". Typed words are stored
 * newest first as one comma-separated string in the "input" preferences file, at most six. History
 * chips search again without reordering, and clearing needs the dialog's confirmation. Each test
 * gets a fresh activity from open(), and tests that need a history write it before building
 * another activity.
 */
package com.zenreren.shopingphone.ui.activity.search;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import com.google.android.flexbox.FlexboxLayout;
import com.zenreren.shopingphone.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** B-01 to B-03: the search entry of the rebate mall (opened from the mall tab's search box). */
@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest {

    /**
     * Rebuilt by tests that seed history first, since the activity reads history only when
     * created.
     */
    private SearchAllActivity a;

    @Before
    public void open() {
        StandIn.start();
        a = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
    }

    /** A click on a bound view; idling lets ButterKnife take the next click. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the raw stored string, trailing comma included, so tests can check exact order and
     * separators.
     */
    private String history() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("input", Context.MODE_PRIVATE)
                .getString(SearchAllActivity.KEY_SEARCH_HISTORY_KEYWORD, "");
    }

    @Test
    public void b01_typedKeywordOnChosenPlatformOpensResultsAndIsSaved() {
        ((Spinner) a.findViewById(R.id.Spinnerzhifu)).setSelection(2); // 京东
        ((EditText) a.findViewById(R.id.edit_search)).setText("耳机");
        click(a.findViewById(R.id.tv_exit));
        // opens() returns the intent the activity started for MySearchShopActivity.
        Intent next = opens(a, MySearchShopActivity.class);
        assertEquals("耳机", next.getStringExtra("Name"));
        assertEquals(2, next.getIntExtra("type", -1));
        // The entry screen closes itself once it hands off to the results.
        assertTrue(a.isFinishing());
        // One word is stored as "耳机," with a trailing comma.
        assertEquals("耳机,", history());
    }

    @Test
    public void b01_aSeventhKeywordDropsTheOldest() {
        RuntimeEnvironment.getApplication().getSharedPreferences("input", Context.MODE_PRIVATE).edit()
                .putString(SearchAllActivity.KEY_SEARCH_HISTORY_KEYWORD, "f,e,d,c,b,a,").commit();
        a = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_search)).setText("g");
        click(a.findViewById(R.id.tv_exit));
        // "g" goes in front and the oldest "a" is dropped; after the cut to six the string has no
        // trailing comma.
        assertEquals("g,f,e,d,c,b", history());
    }

    @Test
    public void b01_emptyKeywordOnlyWarns() {
        click(a.findViewById(R.id.tv_exit));
        assertEquals("请输入搜索内容~", ShadowToast.getTextOfLatestToast());
        // No activity may start when the word is empty.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void b02_historyChipsSearchAgainAndClearAfterConfirm() {
        RuntimeEnvironment.getApplication().getSharedPreferences("input", Context.MODE_PRIVATE).edit()
                .putString(SearchAllActivity.KEY_SEARCH_HISTORY_KEYWORD, "口红,连衣裙,").commit();
        a = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        FlexboxLayout chips = a.findViewById(R.id.fl_history);
        assertEquals(2, chips.getChildCount());
        assertEquals("口红", ((TextView) chips.getChildAt(1)).getText().toString()); // newest last
        // Chip 0 holds "连衣裙", the second stored word, so chip order is the reverse of the stored
        // order.
        chips.getChildAt(0).performClick();
        assertEquals("连衣裙", shadowOf(a).getNextStartedActivity().getStringExtra("Name"));
        assertEquals("口红,连衣裙,", history()); // a chip does not reorder the history

        click(a.findViewById(R.id.rl_remove_empty));
        // Clearing happens only on the dialog's positive button; until then history and chips
        // stay.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", history());
        // The chips already on screen are removed as well, not just the stored string.
        assertEquals(0, chips.getChildCount());
        assertEquals("清除搜索历史成功~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void b03_hotKeywordSearchesOnTheChosenPlatformWithoutSaving() {
        ((Spinner) a.findViewById(R.id.Spinnerzhifu)).setSelection(3); // 拼多多
        // A hot keyword uses the Spinner's current platform, here position 3, and is not written
        // to history.
        a.findViewById(R.id.tv_lingshi).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("零食", next.getStringExtra("Name"));
        assertEquals(3, next.getIntExtra("type", -1));
        assertEquals("", history());
    }
}
