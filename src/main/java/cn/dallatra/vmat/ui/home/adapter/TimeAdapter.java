/*
 * Lists sampling results by time. Each row shows samplingTime and builds its own nested vertical
 * list of channel results through a new ChannelAdapter.
 */
package cn.dallatra.vmat.ui.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseAdapter;
import cn.dallatra.vmat.base.BaseHolder;
import cn.dallatra.vmat.model.BindingModel;

/**
 * 时间，适配器
 */
public class TimeAdapter extends BaseAdapter<BindingModel> {

    public TimeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(BaseHolder holder, int position) {
        BindingModel model = getItem(position);
        holder.setText(R.id.tvTime, model.samplingTime);

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A fresh layout manager and ChannelAdapter are made on every bind, so a reused row shares
        // no nested state with the item it showed before.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ChannelAdapter adapter = new ChannelAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Expects dataResult to be non-null; its channelResults supply the nested rows.
        adapter.updateData(model.dataResult.channelResults);
    }

    @Override
    public int layoutId() {
        return R.layout.home_adapter_time;
    }

}
