/*
 * Lists team members with their username and their commission rounded to two decimal places.
 */
package com.zenreren.shopingphone.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.partner.MyTeamEntity;

import java.math.BigDecimal;
import java.util.List;

public class MyTeamAdapter extends BaseCompatAdapter<MyTeamEntity.InfoBean, BaseViewHolder> {

    public MyTeamAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyTeamAdapter(int layoutResId, List<MyTeamEntity.InfoBean> data) {
        super(layoutResId, data);
    }

    public MyTeamAdapter(List<MyTeamEntity.InfoBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamEntity.InfoBean item) {

        helper.getView(R.id.al_item);
        helper.setText(R.id.tv_team_user,item.getUsername());

        // The commission is parsed as a float, rounded half-up to two places through BigDecimal,
        // and turned back into a float. "3.14159" shows as "3.14", but "10" shows as "10.0",
        // because a float's string form keeps one decimal and drops further trailing zeros.
        float sum=Float.valueOf(item.getCommission());
        BigDecimal bd2 = new BigDecimal(sum);
        sum = bd2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        helper.setText(R.id.tv_team_sum,""+sum);



    }
}
