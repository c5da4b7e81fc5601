/*
 * Binds one row per ChannelModel: a channel label numbered from 1, vrms and germs values to three
 * decimals, and background colours taken from each value's health description when one exists.
 */
package cn.dallatra.vmat.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseAdapter;
import cn.dallatra.vmat.base.BaseHolder;
import cn.dallatra.vmat.model.ChannelModel;

import java.text.DecimalFormat;

/**
 * 诊断，适配器
 */
public class ChannelAdapter extends BaseAdapter<ChannelModel> {

    public ChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(BaseHolder holder, int position) {
        ChannelModel model = getItem(position);
        // Labels follow list position, not any channel field: position 0 shows "Ch1", position 2
        // shows "Ch3".
        holder.setText(R.id.tvChannel, "Ch"+(position+1));
        // The pattern "0.000" always gives three decimals, e.g. 1.5 becomes "1.500" and 0.12345
        // becomes "0.123".
        holder.setText(R.id.tvVrms, new DecimalFormat("0.000").format(model.vrms));
        holder.setText(R.id.tvGerm, new DecimalFormat("0.000").format(model.germs));
        //健康状态vrms
        if(model.rmsHealthyDescription != null) {
            // Color.parseColor throws IllegalArgumentException if htmlColor is not a colour string
            // it recognises.
            holder.setBackgroundColor(R.id.vVrms, Color.parseColor(model.rmsHealthyDescription.htmlColor));
        }
        //健康状态germs
        if(model.germsHealthyDescription != null) {
            holder.setBackgroundColor(R.id.vGerm, Color.parseColor(model.germsHealthyDescription.htmlColor));
        }
    }

    @Override
    public int layoutId() {
        return R.layout.home_adapter_channel;
    }
}
