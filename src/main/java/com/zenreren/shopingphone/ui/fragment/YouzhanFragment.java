/*
 * Drives two gas-station lists, one shown at a time by showChannel. Channel 1 sends the position,
 * sort, oil number, fuel type and district code held in fields; every change to these goes through
 * refresh, which restarts at page 1. Channel 2 sends only the position and a page. Both page by
 * PAGE_SIZE through the adapters' load-more, and a failed later page steps its counter back. The
 * position is read once before the first requests, and the banners are refilled from the local
 * database on each resume.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.JiaYoAdapter;
import com.zenreren.shopingphone.adapter.JiaYoCh2Adapter;
import com.zenreren.shopingphone.global.MyApplication;
import com.zenreren.shopingphone.model.bean.OilBean;
import com.zenreren.shopingphone.model.bean.YouzhanBean;
import com.zenreren.shopingphone.model.bean.YouzhanCh2Bean;
import com.zenreren.shopingphone.model.bean.greendao.bean.BannerListBean;
import com.zenreren.shopingphone.ui.activity.JiaYouYXActivity;
import com.zenreren.shopingphone.ui.activity.JiaYouYXCh2Activity;
import com.zenreren.shopingphone.utils.DistrictManager;
import com.zenreren.shopingphone.utils.GPSUtils;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.BannersLayout;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zenreren.shopingphone.widgets.kefuPopuWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Tab 1, "加油": the stations near the user in two channels. Channel 1 is sorted (distance, price,
 * recommended) and filtered (oil number, fuel type, district) by the server; channel 2 is listed by
 * distance. A tap opens the station's purchase screen, the navigation button a map app; the banner
 * shows the rows MainActivity stores from app/homeBanner.
 */
public class YouzhanFragment extends BaseCompatFragment {
    RecyclerView addYouGarage;
    RecyclerView addYouGarageCh2;
    LinearLayout paixuJuli;
    LinearLayout jiayouYouhao;
    LinearLayout paixuYouxian;
    TextView juli;
    TextView youhao;
    TextView youxian;
    LinearLayout oil_type;
    TextView lbl_oil_type;
    LinearLayout ll_gas_type;
    TextView lbl_gas_type;
    LinearLayout location;
    TextView lbl_location;
    AppBarLayout idAppBarLayout;
    BannersLayout bannerDiscover;
    BannersLayout bannerDiscover_ch2;
    TextView btn_ch1;
    TextView btn_ch2;
    LinearLayout layout_title_ch1;
    LinearLayout layout_title_ch2;
    CoordinatorLayout layout_ch1;
    CoordinatorLayout layout_ch2;
    LinearLayout layout_title_channel;
    LinearLayout layout_title;
    TextView title;

    /** Address icons of the gas platforms, read by JiaYoAdapter. */
    public static Drawable address_czb, address_yjy, address_dd;

    /**
     * A page with fewer rows than this ends load-more in both channels.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The order matters: index + 1 is the oilType sent to the server, and the index picks the row
     * of OIL_NOS.
     */
    private static final String[] GAS_TYPES = {"汽油", "柴油", "天然气"};
    /** Oil numbers of each fuel type (oil type 1, 2, 3). */
    private static final String[][] OIL_NOS = {{"92#", "95#", "98#"}, {"0#", "-10#", "-20#"}, {"CNG", "LNG"}};
    private static final int RED = Color.rgb(240, 42, 1);

    private JiaYoAdapter adapter;
    private JiaYoCh2Adapter ch2Adapter;
    /** 1 distance, 2 price, 3 recommended. */
    private String sort = "1";
    /**
     * The oil number sent as oilNo. It starts at the first gasoline grade and resets to the first
     * grade of a type whenever the fuel type changes.
     */
    private String youhaoFilter = "92#";
    /**
     * The fuel type "1" to "3", sent as oilType. It is parsed back into an index of GAS_TYPES and
     * OIL_NOS, so it must stay in that range.
     */
    private String youpinFilter = "1";
    /**
     * The district code sent as districtCode; empty after the nationwide choice.
     */
    private String districtCode = "";
    /**
     * The page last asked for in each channel. It is raised before a load-more request and stepped
     * back when that later page fails.
     */
    private int page = 1;
    private int ch2Page = 1;
    /** Hangzhou until the phone gives a position (GCJ-02, as the stations). */
    String latitude = "30.316569";
    String longitude = "120.175638";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_youzhan;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        address_czb = getResources().getDrawable(R.drawable.address_czb);
        address_yjy = getResources().getDrawable(R.drawable.address_yjy);
        address_dd = getResources().getDrawable(R.drawable.address_dd);
        title.setText("加油");

        adapter = new JiaYoAdapter(R.layout.item_jiayou);
        // Kept in step with the fields here and again in refresh.
        adapter.setYouhaoFilter(youhaoFilter);
        adapter.setYoupinFilter(youpinFilter);
        adapter.setEmptyView(emptyView());
        addYouGarage.setLayoutManager(new LinearLayoutManager(mContext));
        addYouGarage.setAdapter(adapter);
        // The page is raised before the request; loadGasList then captures it as the page asked
        // for.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadGasList();
        }, addYouGarage);
        adapter.setSelectListener(this::openStation);
        adapter.setUploadListener(item -> navigate(item.getGasName(), item.getLatitude(), item.getLongitude()));

        ch2Adapter = new JiaYoCh2Adapter(R.layout.item_jiayou_ch2);
        ch2Adapter.setEmptyView(emptyView());
        addYouGarageCh2.setLayoutManager(new LinearLayoutManager(mContext));
        addYouGarageCh2.setAdapter(ch2Adapter);
        ch2Adapter.setOnLoadMoreListener(() -> {
            ch2Page++;
            loadCh2List();
        }, addYouGarageCh2);
        ch2Adapter.setSelectListener(this::openCh2Station);
        ch2Adapter.setUploadListener(item -> navigate(item.getGasName(), item.getLatitude(), item.getLongitude()));

        btn_ch1.setOnClickListener(v -> showChannel(1));
        btn_ch2.setOnClickListener(v -> showChannel(2));
        paixuJuli.setOnClickListener(v -> setSort("1"));
        jiayouYouhao.setOnClickListener(v -> setSort("2"));
        paixuYouxian.setOnClickListener(v -> setSort("3"));
        // The chosen name's index + 1 becomes the fuel type, and the oil number resets to that
        // type's first grade. For example, the second entry gives "2" and "0#".
        ll_gas_type.setOnClickListener(v -> choose("油品类型", Arrays.asList(GAS_TYPES), chosen -> {
            int type = Arrays.asList(GAS_TYPES).indexOf(chosen) + 1;
            youpinFilter = String.valueOf(type);
            youhaoFilter = OIL_NOS[type - 1][0];
            refresh();
        }));
        // The choices are built at tap time from the current fuel type's row of OIL_NOS.
        oil_type.setOnClickListener(v -> choose("油号", Arrays.asList(OIL_NOS[Integer.parseInt(youpinFilter) - 1]), chosen -> {
            youhaoFilter = chosen;
            refresh();
        }));
        // chooseProvince is the callback given to DistrictManager's address-list setup.
        location.setOnClickListener(v -> DistrictManager.shared().initGasAddressList(mContext, this::chooseProvince));
        showChannel(1);
        showFilters();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // locate runs first so both first-page requests carry the phone's position when one is
        // known.
        locate();
        loadGasList();
        loadCh2List();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so banners stored while the fragment was away show up.
        showBanner();
    }

    private TextView emptyView() {
        TextView empty = new TextView(mContext);
        empty.setText("附近暂无油站");
        empty.setPadding(0, 60, 0, 60);
        empty.setGravity(android.view.Gravity.CENTER);
        return empty;
    }

    /**
     * Both channels keep their rows; switching changes only visibility and button colors and
     * requests nothing.
     */
    private void showChannel(int channel) {
        layout_ch1.setVisibility(channel == 1 ? View.VISIBLE : View.GONE);
        layout_title_ch1.setVisibility(channel == 1 ? View.VISIBLE : View.GONE);
        layout_ch2.setVisibility(channel == 2 ? View.VISIBLE : View.GONE);
        layout_title_ch2.setVisibility(channel == 2 ? View.VISIBLE : View.GONE);
        btn_ch1.setTextColor(channel == 1 ? RED : Color.DKGRAY);
        btn_ch2.setTextColor(channel == 2 ? RED : Color.DKGRAY);
    }

    private void setSort(String sort) {
        this.sort = sort;
        refresh();
    }

    /** The labels show the filters in force; the chosen sort is red. */
    private void showFilters() {
        juli.setTextColor("1".equals(sort) ? RED : Color.DKGRAY);
        youhao.setTextColor("2".equals(sort) ? RED : Color.DKGRAY);
        youxian.setTextColor("3".equals(sort) ? RED : Color.DKGRAY);
        lbl_oil_type.setText(youhaoFilter);
        lbl_gas_type.setText(GAS_TYPES[Integer.parseInt(youpinFilter) - 1]);
    }

    /** A changed sort or filter loads channel 1 again from its first page. */
    private void refresh() {
        // The adapter gets the new filters before the reload, so rows bound afterwards use them.
        adapter.setYouhaoFilter(youhaoFilter);
        adapter.setYoupinFilter(youpinFilter);
        showFilters();
        // Resetting page before the request makes any late answer for an older page fail
        // loadGasList's asked check and be ignored.
        page = 1;
        loadGasList();
    }

    /** The last known position of the phone (WGS-84) turned into the map system of the stations. */
    private void locate() {
        try {
            LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // The network fix is tried first, then GPS; with neither, the default coordinates
            // stay.
            Location l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (l == null) {
                l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (l != null) {
                double[] gcj = GPSUtils.gps84_To_Gcj02(l.getLatitude(), l.getLongitude());
                latitude = String.valueOf(gcj[0]);
                longitude = String.valueOf(gcj[1]);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            LogUtils.e("定位不可用，使用默认位置");
        }
    }

    //渠道一油站列表
    private void loadGasList() {
        // Captured so the callbacks can tell whether this answer is still the latest one asked for
        // in channel 1.
        final int asked = page;
        Map<String, String> params = new HashMap<>();
        params.put("ParentId", Contant.PARENTID);
        params.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("sort", sort);
        params.put("oilNo", youhaoFilter);
        params.put("oilType", youpinFilter);
        params.put("districtCode", districtCode);
        params.put("page", String.valueOf(asked));
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("czbsearch/gasStationList", params))
                .url("https://shop-server.example/SbdVoip/czbsearch/gasStationList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("油站列表错误..." + e);
                        // Only a later page that is still current steps back. A failed first page
                        // leaves the list as it was, and a stale failure changes nothing.
                        if (adapter != null && asked > 1 && asked == page) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Example: the user loads page 3, then changes the sort, which sets page
                        // to 1. The page-3 answer then arrives with asked 3 against page 1 and is
                        // dropped.
                        if (adapter == null || asked != page) {
                            return; // the view is gone, or a newer first page was asked for
                        }
                        YouzhanBean bean = new Gson().fromJson(response, YouzhanBean.class);
                        // Shows the server's data text; for a later page the counter steps back so
                        // the next load-more repeats that page.
                        if (bean.getErrorCode() != 2000 || bean.getJson() == null) {
                            ToastUtils.showToast("" + bean.getData());
                            if (asked > 1) {
                                page--;
                                adapter.loadMoreFail();
                            }
                            return;
                        }
                        if (asked == 1) {
                            adapter.setNewData(bean.getJson());
                        } else {
                            adapter.addData(bean.getJson());
                        }
                        if (bean.getJson().size() < PAGE_SIZE) {
                            // A short first page hides the end footer with loadMoreEnd(true); a
                            // short later page keeps it shown.
                            adapter.loadMoreEnd(asked == 1);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }

    //渠道二油站列表
    private void loadCh2List() {
        // Channel 2's page only moves through load-more and is never reset, so these callbacks
        // compare only against the captured page.
        final int asked = ch2Page;
        Map<String, String> params = new HashMap<>();
        params.put("ParentId", Contant.PARENTID);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("page", String.valueOf(asked));
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("gas/ch2StationList", params))
                .url("https://api.example/SbdVoip/gas/ch2StationList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("油站列表错误..." + e);
                        if (ch2Adapter != null && asked > 1) {
                            ch2Page--;
                            ch2Adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (ch2Adapter == null) {
                            return;
                        }
                        YouzhanCh2Bean bean = new Gson().fromJson(response, YouzhanCh2Bean.class);
                        // Failures here show no toast; only a later page is stepped back.
                        if (bean.getErrorCode() != 2000 || bean.getJson() == null) {
                            if (asked > 1) {
                                ch2Page--;
                                ch2Adapter.loadMoreFail();
                            }
                            return;
                        }
                        if (asked == 1) {
                            ch2Adapter.setNewData(bean.getJson());
                        } else {
                            ch2Adapter.addData(bean.getJson());
                        }
                        if (bean.getJson().size() < PAGE_SIZE) {
                            ch2Adapter.loadMoreEnd(asked == 1);
                        } else {
                            ch2Adapter.loadMoreComplete();
                        }
                    }
                });
    }

    /** A channel-1 row (the adapter has checked the login and filled the row's choice). */
    private void openStation(YouzhanBean.JsonBean item) {
        Intent intent = new Intent(mContext, JiaYouYXActivity.class);
        intent.putExtra("gasname", item.getGasName());
        intent.putExtra("gaslogosmall", item.getGaslogosmall());
        intent.putExtra("gasaddress", item.getAddress());
        intent.putExtra("oilName", item.youhao);
        intent.putExtra("id", item.getGasId());
        intent.putExtra("youhui", item.finals);
        intent.putExtra("sheng", item.finalF);
        intent.putExtra("suibianda", item.XIAN);
        intent.putExtra("channel", item.getChannel());
        // DD rows carry no filter of their own; the screen needs one to preselect the grade.
        intent.putExtra("youhao_filter", item.youhao_filter != null ? item.youhao_filter : youhaoFilter);
        // The whole row also goes in as an extra, so the bean must be Serializable or Parcelable
        // for this overload to apply.
        intent.putExtra("youqiang", item);
        startActivity(intent);
    }

    /** A channel-2 row: its grades and guns are asked for first, then the purchase screen opens. */
    private void openCh2Station(final YouzhanCh2Bean.JsonBean item) {
        // The station's oil list is fetched first, so a station without any grades never opens the
        // purchase screen.
        Map<String, String> params = new HashMap<>();
        params.put("gasId", item.getGasid());
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("gas/ch2OilList", params))
                .url("https://api.example/SbdVoip/gas/ch2OilList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("请检查您的网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        OilBean oilBean = new Gson().fromJson(response, OilBean.class);
                        if (oilBean.getJson() == null || oilBean.getJson().isEmpty()) {
                            ToastUtils.showToast("该油站暂无可加油品");
                            return;
                        }
                        Intent intent = new Intent(mContext, JiaYouYXCh2Activity.class);
                        intent.putExtra("gasname", item.getGasName());
                        intent.putExtra("gasaddress", item.getAddress());
                        intent.putExtra("distance", item.getDistance());
                        // id and gasid both carry the same station id.
                        intent.putExtra("id", item.getGasid());
                        intent.putExtra("gasid", item.getGasid());
                        intent.putExtra("channel", "2");
                        intent.putExtra("latitude", item.getLatitude());
                        intent.putExtra("longitude", item.getLongitude());
                        intent.putExtra("gastype", item.getGasType());
                        intent.putExtra("oilbean", oilBean);
                        startActivity(intent);
                    }
                });
    }

    private void navigate(String name, String lat, String lon) {
        // Opens kefuPopuWindow with the station name and coordinates as a popup over a shadow,
        // closed by back or by an outside touch.
        XPopup.get(mContext)
                .asCustom(new kefuPopuWindow(mContext, name, lat, lon))
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .show();
    }

    /** The banner rows of the last app/homeBanner answer; kept as they are while the table is empty. */
    public void showBanner() {
        // Returns quietly when called before the views are bound.
        if (bannerDiscover == null) {
            return;
        }
        List<BannerListBean> rows = MyApplication.getDaoInstant().loadAll(BannerListBean.class);
        if (rows.isEmpty()) {
            return;
        }
        // Each banner view gets its own adapter over the same rows.
        bannerDiscover.setAdapter(new BannerAdapter(rows));
        bannerDiscover_ch2.setAdapter(new BannerAdapter(rows));
    }

    private class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<BannerListBean> rows;

        BannerAdapter(List<BannerListBean> rows) {
            this.rows = rows;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setId(R.id.iv_banner);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final BannerListBean row = rows.get(position);
            // Glide shows banner_default until the image arrives.
            Glide.with(mContext).load(row.getBannerUrl()).placeholder(R.drawable.banner_default).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                String url = row.getStrUrl();
                // Only http and https targets open WebViewActivity; a row with any other link, or
                // none, does nothing on tap.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    WebViewActivity.skip(mActivity, url, "");
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /**
     * The callback of choose, given the text of the picked row.
     */
    private interface Chosen {
        void on(String item);
    }

    /** A list of choices, one tappable row (tv_choice) each. */
    private void choose(String name, List<String> items, final Chosen chosen) {
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(list);
        // The dialog is created before the rows so each row's listener can dismiss it before
        // reporting the choice.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(name).setView(scroll).create();
        for (final String item : items) {
            // Each row is inflated from item_choice and cast, so that layout's root must be a
            // TextView.
            TextView row = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_choice, list, false);
            row.setText(item);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                chosen.on(item);
            });
            list.addView(row);
        }
        dialog.show();
    }

    /** Records are "code;name"; the choices are the names, in the order of the codes. */
    private static List<String> names(Map<String, String> records) {
        List<String> values = new ArrayList<>(records.values());
        // Sorting the whole "code;name" strings orders them by their code text, so "33;X" comes
        // before "44;Y". Then the part after the first ';' is kept.
        Collections.sort(values);
        List<String> names = new ArrayList<>();
        for (String record : values) {
            names.add(record.split(";")[1]);
        }
        return names;
    }

    private void chooseProvince() {
        final Map<String, String> provinces = DistrictManager.shared().getProvinceList();
        // Until DistrictManager has a province list, the tap shows nothing.
        if (provinces == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        // The nationwide entry comes first and clears the district.
        items.add("全国");
        items.addAll(names(provinces));
        choose("选择省份", items, province -> {
            if ("全国".equals(province)) {
                setDistrict("", "全国");
                return;
            }
            final Map<String, String> cities = DistrictManager.shared().getCityList(province);
            // At each level, when the next level has no entries, the record of the name just
            // chosen is used, so the code goes as deep as the data does.
            if (cities == null || cities.isEmpty()) {
                setDistrict(provinces.get(province), province);
                return;
            }
            // Cities and districts are looked up in DistrictManager by name, not by code.
            choose("选择城市", names(cities), city -> {
                Map<String, String> districts = DistrictManager.shared().getDistrictList(city);
                if (districts == null || districts.isEmpty()) {
                    setDistrict(cities.get(city), city);
                    return;
                }
                choose("选择区县", names(districts), district -> setDistrict(districts.get(district), district));
            });
        });
    }

    private void setDistrict(String record, String name) {
        // The code is the part of the record before ';'. The nationwide choice passes an empty
        // record, which gives an empty code.
        districtCode = record.isEmpty() ? "" : record.split(";")[0];
        lbl_location.setText(name);
        refresh();
    }
}
