/*
 * List adapter for devices that shows the name and serial number, plus the type and status
 * translated through DictManager, and lets the user pick one row. The picked model is held in
 * select, and a tick appears on the row whose id matches it.
 */
package cn.dallatra.vmat.ui.config.adapter;

import android.content.Context;
import android.view.View;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseAdapter;
import cn.dallatra.vmat.base.BaseHolder;
import cn.dallatra.vmat.manager.DictManager;
import cn.dallatra.vmat.model.DeviceModel;

/**
 * description: 设备列表适配器
 */

public class DeviceAdapter extends BaseAdapter<DeviceModel> {

    public DeviceModel select;

    public DeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(BaseHolder holder, final int i) {
        final DeviceModel model = getItem(i);

        holder.setText(R.id.tvName, model.name);
        holder.setText(R.id.tvSerial, model.serialNo);
        holder.setText(R.id.tvType, DictManager.getCodeName(model.type));
        holder.setText(R.id.tvState, DictManager.getCodeName(model.status));
        // Rows are matched by id rather than by position, so the tick stays on the same device
        // after the list is reloaded with new objects.
        holder.setVisibility(R.id.ivSelect, select != null && select.id == model.id ? View.VISIBLE : View.GONE);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select = model;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.config_adapter_device;
    }
}
