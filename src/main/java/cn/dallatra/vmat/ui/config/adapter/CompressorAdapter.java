/*
 * List adapter for compressors that shows the serial and model numbers in each row and lets the
 * user pick one row. The picked model is kept in select, and a tick is shown on every row whose id
 * equals it.
 */
package cn.dallatra.vmat.ui.config.adapter;

import android.content.Context;
import android.view.View;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseAdapter;
import cn.dallatra.vmat.base.BaseHolder;
import cn.dallatra.vmat.model.CompressorModel;

/**
 * description: 压缩机列表适配器
 */

public class CompressorAdapter extends BaseAdapter<CompressorModel> {

    /**
     * Not cleared when the data changes; callers reset it themselves.
     */
    public CompressorModel select;

    public CompressorAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(BaseHolder holder, final int i) {
        final CompressorModel model = getItem(i);

        holder.setText(R.id.tvSerial, model.serialNo);
        holder.setText(R.id.tvModel, model.modelNo);
        holder.setVisibility(R.id.ivSelect, select != null && select.id == model.id ? View.VISIBLE : View.GONE);


        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select = model;
                // Rebinding all rows moves the tick from the old choice to the new one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.config_adapter_compressor;
    }
}
