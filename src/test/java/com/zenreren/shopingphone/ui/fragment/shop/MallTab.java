package com.zenreren.shopingphone.ui.fragment.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.ui.GoodsSteps;
import com.zenreren.shopingphone.ui.MainActivity;
import org.robolectric.*;
import java.util.List;

/** Test helpers: the mall tab as a user reaches it (MainActivity, tab 4), rows of its lists, started screens. */
public final class MallTab {

    private MallTab() {
    }

    public static void login() {
        GoodsSteps.user("1");
    }

    public static MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        a.findViewById(R.id.rl_menu_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static <T extends Fragment> T shown(Activity a, Class<T> type) {
        Object[] f = new Object[1];
        StandIn.waitFor(() -> (f[0] = find(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager(), type)) != null);
        return type.cast(f[0]);
    }

    /** The list's goods once it has at least n. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView rv, int n) {
        StandIn.waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData().size() >= n);
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    /** The row view of a list item (the list is laid out on a phone-sized screen first). */
    public static View row(RecyclerView rv, int position) {
        int header = rv.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount() : 0;
        rv.scrollToPosition(position + header);
        return lay(rv).findViewHolderForAdapterPosition(position + header).itemView;
    }

    /** Lays the list out on a phone-sized screen, so its header and first rows are attached. */
    public static <V extends View> V lay(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** The first page (天猫 first) of an older shop home's category pager. */
    public static android.widget.GridView firstPage(androidx.viewpager.widget.ViewPager pager) {
        StandIn.waitFor(() -> pager.getAdapter() != null);
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.widget.GridView g = (android.widget.GridView) pager.getChildAt(i);
            if (((com.zenreren.shopingphone.model.Model) g.getAdapter().getItem(0)).getName().equals("天猫")) {
                return g;
            }
        }
        throw new AssertionError("no first page");
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started next, which must be of the given class. */
    public static Intent opens(Activity a, Class<?> screen) {
        Intent next = next(a);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** True if the values of the goods never go down. */
    public static <T> boolean ascending(List<T> goods, java.util.function.ToDoubleFunction<T> value) {
        for (int i = 1; i < goods.size(); i++) {
            if (value.applyAsDouble(goods.get(i - 1)) > value.applyAsDouble(goods.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** The price after the coupon of "满X元减Y元" ("" is no coupon). */
    public static double price(com.zenreren.shopingphone.model.bean.ShoppingFiedBean.JsonBean.MapDataBean g) {
        return Double.parseDouble(g.zk_final_price) - (g.coupon_info.isEmpty() ? 0 : Double.parseDouble(g.coupon_info.replaceAll(".*减|元", "")));
    }

    public static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    public static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }
}
