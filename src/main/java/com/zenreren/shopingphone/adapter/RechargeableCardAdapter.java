/*
 * Lists recharge cards with their card number, password and amount, and hides the user-name view
 * on every row. A card with status 0 shows a recharge label; tapping it opens the recharge screen
 * with the card's number and password. Any other status shows the card's mobile number and removes
 * the tap handler. init gives every row a scale-in animation that repeats each time the row
 * appears.
 */
package com.zenreren.shopingphone.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.UserCzcard;
import com.zenreren.shopingphone.ui.activity.RechargeCardsActivity;

import java.util.List;

public class RechargeableCardAdapter extends BaseCompatAdapter<UserCzcard.JsonBean.RechargeablecardsBean, BaseViewHolder> {

    private EditText et_tbnumber;
    private CharSequence textctr;

    public RechargeableCardAdapter(int layoutResId, List<UserCzcard.JsonBean.RechargeablecardsBean> data) {
        super(layoutResId, data);
        init();
    }

    public RechargeableCardAdapter(List<UserCzcard.JsonBean.RechargeablecardsBean> data) {
        super(data);
        init();
    }

    public RechargeableCardAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserCzcard.JsonBean.RechargeablecardsBean item) {
        helper.getView(R.id.tv_usernames).setVisibility(View.GONE);
        // Label for unused cards; it is replaced by the mobile number when status is not 0.
        String status = "充值";
        if (item.getStatus() == 0) {


            // A recycled view keeps the listener it had before, so used-card rows clear it.
            helper.getView(R.id.tv_shangji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RechargeCardsActivity.class);
                    // The recharge screen receives the card under the keys cardid and cardpsw.
                    intent.putExtra("cardid", item.getCardno());
                    intent.putExtra("cardpsw", item.getPwd());
                    ActivityUtils.startActivity(intent);
                }
            });


        } else if (item.getStatus() != 0) {
            // Joining with an empty string turns a null mobile into the text "null" instead of
            // throwing.
            status = "" + item.getMobile();
            helper.getView(R.id.tv_shangji).setOnClickListener(null);

        }


        // tv_shangji gets its text here, after a branch has set its listener, so the label and the
        // click behaviour always come from the same status check.
        helper.setText(R.id.tv_zhanghu, item.getCardno())
                .setText(R.id.tv_pwasd, item.getPwd())
                .setText(R.id.tv_gouwu, "" + item.getMoney())
                .setText(R.id.tv_shangji, status);


    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    private void initcata() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            textctr = clipData.getItemAt(0).getText().toString();


        }
    }
}
