/*
 * Binds gas-station rows: the pump price, the official price and a third price for the selected
 * fuel, the savings, the distance, a channel icon and up to twenty station tags. For each item it
 * picks a price entry by fuel number (youhao_filter), or by fuel type (youpin_filter) if the
 * number has no match, and derives both savings figures from that entry. Taps on the navigate
 * button or the distance label go to UploadListener. A tap on the row first checks the stored
 * login. It then writes the chosen fuel, the savings and, for channel "DD", the gun numbers into
 * the item, and hands the item to SelectListener. The filter setters only take effect for rows
 * bound after they are called.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.YouzhanBean;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.ui.fragment.YouzhanFragment;
import com.youth.xframe.utils.XEmptyUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;


public class JiaYoAdapter  extends BaseCompatAdapter<YouzhanBean.JsonBean, BaseViewHolder> {
    /**
     * youhao and yq are scratch fields that each row tap overwrites before copying them into the
     * tapped item.
     */
    String youhao = "";
    /**
     * The default fuel number is "92". It is matched against entry names with every "#" removed
     * and case ignored.
     */
    String youhao_filter = "92";
    /**
     * The fallback fuel type is parsed with Integer.parseInt during binding, so it must be a
     * numeric string.
     */
    String youpin_filter = "1";
    String yq = "";
    private UploadListener<YouzhanBean.JsonBean> uploadListener;
    private SelectListener<YouzhanBean.JsonBean> selectListener;

    public JiaYoAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    public JiaYoAdapter(int layoutResId, List<YouzhanBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public JiaYoAdapter(List<YouzhanBean.JsonBean> data) {
        super(data);
        init();
    }

    /**
     * Rows already on screen keep their old prices until the adapter rebinds them, for example
     * after notifyDataSetChanged.
     */
    public void setYouhaoFilter(String filter) {
        youhao_filter = filter;
    }

    public void setYoupinFilter(String filter) {
        youpin_filter = filter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final YouzhanBean.JsonBean item) {

        // ------统一处理所有渠道的油号和国标均价-------------------------------------------------
        boolean oil_found = false;
        // The index stays 0 when neither pass matches, so a later row tap reads the first price
        // entry.
        int oil_index = 0;
        // All three prices stay 0 when the list is null or nothing matches, so both savings
        // figures also come out 0.
        double gas_yjjg = 0, gas_guobiao = 0, gas_chezhubang = 0;
        String gasNameTyped;
        List<YouzhanBean.JsonBean.GasOilpriceListBean> gasOilpriceList = item.getOilPriceList();
        if (gasOilpriceList != null) {
            int i=0;
            for (; i < gasOilpriceList.size(); i++) {
                YouzhanBean.JsonBean.GasOilpriceListBean oilBean = gasOilpriceList.get(i);
                if(!TextUtils.isEmpty(youhao_filter)) {
                    String oilName = oilBean.getOilName();
                    gasNameTyped = youhao_filter.replaceAll("#", "");
                    // Stripping "#" on both sides lets the filter "92#" match the entry names "92"
                    // and "92#". The first match wins.
                    if (gasNameTyped.compareToIgnoreCase(oilName.replaceAll("#", "")) == 0) {
                        // The price strings go through Double.parseDouble, which throws on empty
                        // or non-numeric values.
                        gas_guobiao = Double.parseDouble(oilBean.getPriceOfficial());
                        gas_yjjg = Double.parseDouble(oilBean.getPriceGun());
                        gas_chezhubang = Double.parseDouble(oilBean.getPriceYfq());
                        oil_found = true;
                        oil_index = i;
                        break;
                    }
                }
            }

            // The fallback pass takes the first entry whose numeric oil type equals youpin_filter.
            // It does not set oil_found, and it changes nothing if no type matches either.
            if(!oil_found) {
                // 没有匹配的油号时按油品类型取价格
                for ( i=0; i < gasOilpriceList.size(); i++) {
                    YouzhanBean.JsonBean.GasOilpriceListBean oilBean = gasOilpriceList.get(i);
                    if (!TextUtils.isEmpty(youpin_filter)) {//优品
                        int oiltype = Integer.parseInt(youpin_filter);
                        if (oiltype == oilBean.getOilType()) {
                            gas_guobiao = Double.parseDouble(oilBean.getPriceOfficial());
                            gas_yjjg = Double.parseDouble(oilBean.getPriceGun());
                            gas_chezhubang = Double.parseDouble(oilBean.getPriceYfq());
                            oil_index = i;
                            Log.e("TonY", "油号--filter---------->>>>");
                            break;
                        }
                    }
                }
            }
        }

        double gas_save_1 = 0, gas_save_2 = 0;
        // gas_save_1 is the official price minus the pump price, set only when positive. It is
        // rounded half-up to two places. For example, 7.50 - 7.12 is 0.37999… in double
        // arithmetic, and BigDecimal rounds it to 0.38.
        if(gas_guobiao > gas_yjjg) {
            gas_save_1 = new BigDecimal(gas_guobiao-gas_yjjg).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        // When the third price is above the official one, the difference is shown as a rise and
        // still stored as the positive gas_save_2. Otherwise gas_save_2 is the official price
        // minus the third price. For example, official 7.50 and third 6.90 give 0.6, shown as
        // "省0.6元", because a double prints without a trailing zero.
        if(gas_chezhubang > gas_guobiao) {
            double yijiang = new BigDecimal(gas_chezhubang-gas_guobiao).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            helper.setText(R.id.jiayou_yijiang, "已升" + yijiang);   //没有弹起车主帮折扣
            gas_save_2 = yijiang;
        }else {
            gas_save_2 = new BigDecimal(gas_guobiao-gas_chezhubang).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            helper.setText(R.id.jiayou_yijiang, "省" + gas_save_2 + "元");
        }
        //-----------------------------------------------------------------------------------------

        Double a_distance = Double.parseDouble(item.getDistance());
        // The distance string is divided by 1000 to give km with two decimals. The result is then
        // cut by length: "123.46" (6 chars) becomes "123.4" and "1234.56" (7 chars) becomes
        // "1234". Shorter or longer strings are left as they are.
        DecimalFormat df = new DecimalFormat("0.00");
        String distance = df.format(a_distance / 1000);
        if (distance.length() == 6) {

            distance = distance.substring(0, 5);
        } else if (distance.length() == 7) {
            distance = distance.substring(0, 4);
        }

        TextView guobiao = helper.getView(R.id.guobiao);
        guobiao.getPaint().setFlags(guobiao.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        helper.setText(R.id.jiayou_name, item.getGasName())
                .setText(R.id.chezhubang_price, "" + gas_chezhubang)
                .setText(R.id.guobiao, "￥" + gas_guobiao)
                .setText(R.id.jiayou_juli, "距您" + distance + "km")
                .setText(R.id.jiayou_address, item.getAddress());
        Glide.with(mContext)
                .load(item.getGaslogobig())
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into((ImageView) helper.getView(R.id.iv_youjian));
        TextView address = helper.getView(R.id.jiayou_address);
        // The left icon of the address is chosen by case-insensitive channel "CZB", "YJY" or "DD",
        // using drawables held statically by YouzhanFragment. Any other channel yields null, which
        // also clears an icon left on a recycled row.
        Drawable too_heavy_tag = item.getChannel().compareToIgnoreCase("CZB") == 0 ?  YouzhanFragment.address_czb:
                item.getChannel().compareToIgnoreCase("YJY") ==0 ? YouzhanFragment.address_yjy :
                item.getChannel().compareToIgnoreCase("DD")   ==0 ?  YouzhanFragment.address_dd : null;
        address.setCompoundDrawablesWithIntrinsicBounds(too_heavy_tag, null, null, null);
        address.setCompoundDrawablePadding(4);

        ((TextView)(helper.getView(R.id.lbl_dist))).setText(distance + "km");

        // The navigate button and the distance label both send the item to the same
        // UploadListener.
        helper.getView(R.id.jiayou_daohang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadListener != null) {
                    uploadListener.returnData(item);
                }
            }
        });

        helper.getView(R.id.lbl_dist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadListener != null) {
                    uploadListener.returnData(item);
                }
            }
        });
        // The click handler runs later in an anonymous class, so the computed values are copied
        // into final locals that it can capture.
        final double finalF = gas_save_2;
        final double finals = gas_save_1;
        final double xianPrice = gas_chezhubang;
        final int oilIndex = oil_index;
        // This handler changes the bound item object itself, so the values it writes stay on that
        // item in the adapter's data list after the callback.
        helper.getView(R.id.items).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Mobile = SharedPreferencesHelper.getInstance().getData("Mobile", "");
                if (XEmptyUtils.isEmpty(Mobile)) {
                    Intent intent = new Intent(mContext, LoginActivty.class);
                    mContext.startActivity(intent);
                } else {
                    // The index is checked against the current list size and the entry's name is
                    // checked for null. If either check fails, youhao and yq are cleared instead
                    // of failing.
                    if (item.getOilPriceList() != null && item.getOilPriceList().size() > oilIndex && item.getOilPriceList().get(oilIndex).getOilName() != null) {
                        // The filtered price entry's oil name and gun numbers are sent; with no
                        // usable entry, both are cleared.
                        youhao = item.getOilPriceList().get(oilIndex).getOilName();
                        yq = item.getOilPriceList().get(oilIndex).getGunNos();//电导油枪
                    } else {
                        youhao = "";
                        yq = "";
                    }
                    item.youhao = youhao;
                    item.finalF = "" + finalF;
                    item.finals = "" + finals;
                    // Only channel "DD" gets the gun numbers and the third price. Every other
                    // channel gets the current fuel-number filter instead.
                    if (item.getChannel().compareToIgnoreCase("DD") == 0) {
                        item.yq = yq;//电导油枪
                        item.XIAN = "" + xianPrice;
                    } else {
                        item.youhao_filter = youhao_filter;
                    }
                    if (selectListener != null) {
                        selectListener.returnData(item);
                    }
                }
            }
        });
        //-----------------------  加油站标签 -----------------------------------------------------
        View tag_line = helper.getView(R.id.tag_line);//标签行
        // The ten layout rows each hold two tag slots, so slot i sits in row i / 2. The two id
        // arrays below are parallel and give 20 slots.
        LinearLayout tag_line_0 = helper.getView(R.id.tag_line_0);//标签项
        LinearLayout tag_line_1 = helper.getView(R.id.tag_line_1);//标签项
        LinearLayout tag_line_2 = helper.getView(R.id.tag_line_2);//标签项
        LinearLayout tag_line_3 = helper.getView(R.id.tag_line_3);//标签项
        LinearLayout tag_line_4 = helper.getView(R.id.tag_line_4);//标签项
        LinearLayout tag_line_5 = helper.getView(R.id.tag_line_5);//标签项
        LinearLayout tag_line_6 = helper.getView(R.id.tag_line_6);//标签项
        LinearLayout tag_line_7 = helper.getView(R.id.tag_line_7);//标签项
        LinearLayout tag_line_8 = helper.getView(R.id.tag_line_8);//标签项
        LinearLayout tag_line_9 = helper.getView(R.id.tag_line_9);//标签项
        int[] tag_icon = {R.id.tag_img_0, R.id.tag_img_1, R.id.tag_img_2, R.id.tag_img_3, R.id.tag_img_4, R.id.tag_img_5, R.id.tag_img_6,
                R.id.tag_img_7, R.id.tag_img_8, R.id.tag_img_9, R.id.tag_img_10, R.id.tag_img_11, R.id.tag_img_12, R.id.tag_img_13, R.id.tag_img_14,
                R.id.tag_img_15, R.id.tag_img_16, R.id.tag_img_17, R.id.tag_img_18, R.id.tag_img_19};
        int[] tag_text = {R.id.tag_txt_0, R.id.tag_txt_1, R.id.tag_txt_2, R.id.tag_txt_3, R.id.tag_txt_4, R.id.tag_txt_5, R.id.tag_txt_6,
                R.id.tag_txt_7, R.id.tag_txt_8, R.id.tag_txt_9, R.id.tag_txt_10, R.id.tag_txt_11, R.id.tag_txt_12, R.id.tag_txt_13, R.id.tag_txt_14,
                R.id.tag_txt_15, R.id.tag_txt_16, R.id.tag_txt_17, R.id.tag_txt_18, R.id.tag_txt_19};
        // Only channel "CZB" shows tags; every other channel hides all tag rows in the else
        // branch.
        if (item.getChannel().compareToIgnoreCase("CZB") == 0)
        {
            List<YouzhanBean.JsonBean.TagList> StationTagList = new ArrayList<YouzhanBean.JsonBean.TagList>();
            //加入标签列表
            if (item.getLabelMap() == null) {
                // With no label map, every row and the bottom view are hidden, and binding ends
                // here.
                tag_line.setVisibility(View.GONE);//标签行
                tag_line_0.setVisibility(View.GONE);//标签项
                tag_line_1.setVisibility(View.GONE);//标签项
                tag_line_2.setVisibility(View.GONE);//标签项
                tag_line_3.setVisibility(View.GONE);//标签项
                tag_line_4.setVisibility(View.GONE);//标签项
                tag_line_5.setVisibility(View.GONE);//标签项
                tag_line_6.setVisibility(View.GONE);//标签项
                tag_line_7.setVisibility(View.GONE);//标签项
                tag_line_8.setVisibility(View.GONE);//标签项
                tag_line_9.setVisibility(View.GONE);//标签项
                helper.getView(R.id.view_bottom).setVisibility(View.GONE);//标签最后的短边
                return;
            }
            // The four tag groups are joined in the order activity, system, custom, service, and
            // that order fixes which slot each tag takes.
            for (YouzhanBean.JsonBean.TagList tag : item.getLabelMap().getActivityTagList()) {
                StationTagList.add(tag);
            }
            for (YouzhanBean.JsonBean.TagList tag : item.getLabelMap().getSystemTagList()) {
                StationTagList.add(tag);
            }
            for (YouzhanBean.JsonBean.TagList tag : item.getLabelMap().getCustomTagList()) {
                StationTagList.add(tag);
            }
            for (YouzhanBean.JsonBean.TagList tag : item.getLabelMap().getServiceTagList()) {
                StationTagList.add(tag);
            }
            // 清空复用的标签
            for (int subtag=0; subtag<tag_icon.length; subtag++)
            {
                // All 20 slots are cleared first because a recycled holder still shows the
                // previous station's icons and text.
                ImageView img = helper.getView(tag_icon[subtag]);//标签图片
                TextView txt = helper.getView(tag_text[subtag]);
                img.setImageDrawable(null);
                txt.setText("");
            }
            // 每行两个标签，按数量显示标签项
            if (StationTagList.size() < 19)
                tag_line_9.setVisibility(View.GONE);//标签项
            else
                tag_line_9.setVisibility(View.VISIBLE);//标签项
            // As with tag_line_9 above, row k is shown only when there are at least 2k+1 tags. For
            // example, 5 tags show rows 0 to 2 and hide row 3 onward, because 5 < 7.
            if (StationTagList.size() < 17)
                tag_line_8.setVisibility(View.GONE);//标签项
            else
                tag_line_8.setVisibility(View.VISIBLE);//标签项
            if (StationTagList.size() < 15)
                tag_line_7.setVisibility(View.GONE);//标签项
            else
                tag_line_7.setVisibility(View.VISIBLE);//标签项
            if (StationTagList.size() < 13)
                tag_line_6.setVisibility(View.GONE);//标签项
            else
                tag_line_6.setVisibility(View.VISIBLE);//标签项
            if (StationTagList.size() < 11)
                tag_line_5.setVisibility(View.GONE);//标签项
            else
                tag_line_5.setVisibility(View.VISIBLE);//标签项
            if (StationTagList.size() < 9)
                tag_line_4.setVisibility(View.GONE);//标签项
            else
                tag_line_4.setVisibility(View.VISIBLE);//标签项
            if (StationTagList.size() < 7)
                tag_line_3.setVisibility(View.GONE);//标签项
            else
                tag_line_3.setVisibility(View.VISIBLE);//标签项
            if (StationTagList.size() < 5)
                tag_line_2.setVisibility(View.GONE);//标签项
            else
                tag_line_2.setVisibility(View.VISIBLE);//标签项
            if (StationTagList.size() < 3)
                tag_line_1.setVisibility(View.GONE);//标签项
            else
                tag_line_1.setVisibility(View.VISIBLE);//标签项
            if (StationTagList.size() < 1)
                tag_line_0.setVisibility(View.GONE);//标签项
            else
                tag_line_0.setVisibility(View.VISIBLE);//标签项
            // The heading row and the bottom view appear only when there is at least one tag.
            if (StationTagList.size() > 0) {
                tag_line.setVisibility(View.VISIBLE);//标签行
                helper.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.view_bottom).setVisibility(View.GONE);
                tag_line.setVisibility(View.GONE);//标签行
            }
            // 填充标签图片和文字
            for (int subtag = 0; subtag < StationTagList.size() && subtag < tag_icon.length; subtag++) {
                // The loop also stops at the slot count, so tags beyond the twentieth are not
                // shown. A tag's description is shown when it is not empty; otherwise its name is
                // used.
                YouzhanBean.JsonBean.TagList tag = StationTagList.get(subtag);
                Glide.with(mContext).load(tag.getTagImageName()).crossFade(300).placeholder(R.drawable.newyear)
                        .into((ImageView) helper.getView(tag_icon[subtag]));
                if (TextUtils.isEmpty(tag.getTagDescription()))
                    helper.setText(tag_text[subtag], tag.getTagName());
                else
                    helper.setText(tag_text[subtag], tag.getTagDescription());
            }
        }
        else {//默认置为隐藏
            // The bottom view is not changed on this path, so it keeps whatever visibility the
            // layout or an earlier bind left.
            tag_line.setVisibility(View.GONE);//标签行
            tag_line_0.setVisibility(View.GONE);//标签项
            tag_line_1.setVisibility(View.GONE);//标签项
            tag_line_2.setVisibility(View.GONE);//标签项
            tag_line_3.setVisibility(View.GONE);//标签项
            tag_line_4.setVisibility(View.GONE);//标签项
            tag_line_5.setVisibility(View.GONE);//标签项
            tag_line_6.setVisibility(View.GONE);//标签项
            tag_line_7.setVisibility(View.GONE);//标签项
            tag_line_8.setVisibility(View.GONE);//标签项
            tag_line_9.setVisibility(View.GONE);//标签项
        }
    }

    private void init() {
        // isFirstOnly(false) replays the 0.8 scale-in animation every time a row is rebound.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }


    /**
     * 设置回调监听
     */
    public void setUploadListener(UploadListener<YouzhanBean.JsonBean> uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setSelectListener(SelectListener<YouzhanBean.JsonBean> selectListener) {
        // The select listener receives a row tap only after the login check passes and the item's
        // fields have been filled in.
        this.selectListener = selectListener;
    }

    /**
     * SelectListener gets row taps, while UploadListener gets the navigate-button and
     * distance-label taps.
     */
    public interface SelectListener<T> {
        void returnData(T t);
    }

    public interface UploadListener<T> {
        void returnData(T t);
    }
}
