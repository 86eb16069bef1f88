/*
 * Shows a banner, a dial pad and, below it, the previously called numbers that contain the digits
 * typed so far. Each change on the pad refilters the list through show(), which asks numbers() for
 * matches. numbers() is package-visible so that TOPDialFragment3 can replace the call history with
 * the device's contacts. onResume reloads the call history into called and refilters with whatever
 * is on the pad, and tapping a row puts its number back on the pad. Pressing call hands the number
 * to the call-back screen, or to login when no mobile number is stored.
 */
package com.zenreren.shopingphone.ui.fragment.phone.child.tab.top;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.MyPhoneAdapter;
import com.zenreren.shopingphone.model.bean.banner.BannerBean;
import com.zenreren.shopingphone.model.bean.phone.MyPhoneEntity;
import com.zenreren.shopingphone.model.bean.phone.TOPDialModel;
import com.zenreren.shopingphone.ui.activity.phone.DialBackActivity;
import com.zenreren.shopingphone.ui.activity.phone.PhoneBook;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.widgets.DialPadView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * A plainer dial pad: the banner, the pad, and under it the numbers called before (those holding
 * the digits typed); a tap on a number puts it on the pad, the call opens the call-back screen.
 */
public class TOPDialFragment2 extends BaseMVPCompatFragment {

    Banner dialBanner;
    DialPadView mDialPadView;
    RecyclerView rvWangyi;

    private MyPhoneAdapter adapter;
    private Disposable banners;
    /**
     * Distinct called numbers, in the order the records give them. The list is rebuilt on every
     * resume and read by numbers().
     */
    final List<String> called = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_dial2;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        adapter = new MyPhoneAdapter(R.layout.item_my_phone);
        // The row's entity carries the number it shows, so a tap copies that number onto the pad.
        adapter.setOnItemClickListener((a, v, position) -> mDialPadView.setNumber(adapter.getItem(position).phone));
        rvWangyi.setLayoutManager(new LinearLayoutManager(mContext));
        rvWangyi.setAdapter(adapter);
        mDialPadView.setOnDialListener(new DialPadView.OnDialListener() {
            @Override
            public void onNumberChanged(String number) {
                show(number);
            }

            @Override
            public void onCall(String number) {
                // An empty stored mobile number means nobody is signed in, so the number goes to
                // the login screen instead. Both screens receive it under phone_number.
                Intent intent = new Intent(mContext, TOPDialFragment.pref("Mobile").isEmpty() ? LoginActivty.class : DialBackActivity.class);
                intent.putExtra("phone_number", number);
                startActivity(intent);
            }
        });
        // The subscription is kept so that onDestroy can dispose of it. Load errors are swallowed,
        // and in that case no banner images are set.
        banners = TOPDialModel.newInstance().getBanners(TOPDialFragment.pref("Mobile")).subscribe(this::showBanner, e -> { });
    }

    private void showBanner(BannerBean bean) {
        List<String> images = new ArrayList<>();
        for (int i = 0; bean.getJson() != null && i < bean.getJson().size(); i++) {
            BannerBean.JsonBean one = bean.getJson().get(i);
            // Only entries of ad type 4 are used. A path without http is prefixed with
            // Contant.URL_IMAGE, so a/b.png becomes Contant.URL_IMAGE + a/b.png, while a full http
            // path is kept as it is.
            if (one.getAdtype() == 4) {
                images.add(one.getPath().contains("http") ? one.getPath() : Contant.URL_IMAGE + one.getPath());
            }
        }
        // Guards against the banner view being null when the reply arrives.
        if (dialBanner != null) {
            dialBanner.setImages(images).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PhoneBook.records(null, rows -> {
            // The list is cleared first so that repeated resumes do not stack entries, and the
            // contains check drops repeats within one load.
            called.clear();
            for (int i = 0; i < rows.size(); i++) {
                String n = rows.getJSONObject(i).getString("called");
                if (!called.contains(n)) {
                    called.add(n);
                }
            }
            // Refilters with the text currently on the pad so that the list reflects the fresh
            // history.
            if (mDialPadView != null) {
                show(mDialPadView.getNumber());
            }
        });
    }

    /** The numbers offered under the pad for what is typed. */
    List<String> numbers(String typed) {
        List<String> out = new ArrayList<>();
        for (String n : called) {
            // This is a plain substring match: typing 38 keeps both 13800 and 93812, and an empty
            // string matches every number.
            if (n.contains(typed)) {
                out.add(n);
            }
        }
        return out;
    }

    private void show(String typed) {
        List<MyPhoneEntity> list = new ArrayList<>();
        for (String n : numbers(typed)) {
            MyPhoneEntity one = new MyPhoneEntity();
            one.phone = n;
            list.add(one);
        }
        // Replaces the adapter's whole data set each time, so the list empties when nothing
        // matches.
        adapter.setNewData(list);
    }

    @Override
    public void onDestroy() {
        if (banners != null) {
            banners.dispose();
        }
        super.onDestroy();
    }
}
