/*
 * Binds each compressor row and opens DiagnoseActivity when a row is tapped. A row shows serial
 * and model number and a health colour, then takes one of two layouts. With no binding or no bound
 * device it shows the last monitoring status and diagnosis time in llLast. Otherwise it shows the
 * current diagnose type, report time, device serial and a connection-status circle. Each view
 * whose visibility changes is set in both branches, because rows are reused for other items.
 */
package cn.dallatra.vmat.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseAdapter;
import cn.dallatra.vmat.base.BaseHolder;
import cn.dallatra.vmat.manager.DictManager;
import cn.dallatra.vmat.model.BindingModel;
import cn.dallatra.vmat.model.CompressorModel;
import cn.dallatra.vmat.ui.home.DiagnoseActivity;
import cn.dallatra.vmat.widget.VmatCircle;

/**
 * 压缩机序列号，适配器
 */
public class CompressorAdapter extends BaseAdapter<CompressorModel> {

    public CompressorAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(BaseHolder holder, int position) {
        CompressorModel model = getItem(position);
        // Joined with a hyphen, e.g. serialNo "A1" and modelNo "M2" give "A1-M2".
        holder.setText(R.id.tvNo, model.serialNo + "-" + model.modelNo);
        //健康状态，无则显示灰色
        String htmlColor = model.compressorHealthyDescription != null ? model.compressorHealthyDescription.htmlColor : "#C0C0C0";
        holder.setBackgroundColor(R.id.leftCircle, Color.parseColor(htmlColor));
        LinearLayout llCenter = holder.getView(R.id.llCenter);
        VmatCircle circle = holder.getView(R.id.rightCircle);
        LinearLayout llLast = holder.getView(R.id.llLast);
        LinearLayout llRight = holder.getView(R.id.llRight);
        final BindingModel binding = model.binding;
        // A binding without a device counts as unbound for display, though the click handler below
        // still sends that binding's diagnoseType.
        if(binding == null || binding.device == null) {
            llCenter.setVisibility(View.INVISIBLE);
            circle.setVisibility(View.GONE);
            llLast.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.GONE);
            ImageView ivDiagnoseType2 = holder.getImageView(R.id.ivDiagnoseType2);
            // Hidden first and shown only for the two status codes checked below, so any other
            // code, or null, leaves no icon.
            ivDiagnoseType2.setVisibility(View.GONE);
            if(TextUtils.equals(model.lastMonitoringStatus, "110303")) {
                ivDiagnoseType2.setImageResource(R.mipmap.home_icon_xc_grey);
                ivDiagnoseType2.setVisibility(View.VISIBLE);
            } else if(TextUtils.equals(model.lastMonitoringStatus, "110304")) {
                ivDiagnoseType2.setImageResource(R.mipmap.home_icon_cq_grey);
                ivDiagnoseType2.setVisibility(View.VISIBLE);
            }
            // The label is DictManager's name for the code and is set whatever the code is, even
            // when no icon is shown.
            holder.setText(R.id.tvDiagnoseType2, DictManager.getCodeName(model.lastMonitoringStatus));
            holder.setText(R.id.tvLastReportTimestamp2, model.lastDiagnosisTimestamp);
        } else {
            llCenter.setVisibility(View.VISIBLE);
            circle.setVisibility(View.VISIBLE);
            llLast.setVisibility(View.GONE);
            llRight.setVisibility(View.VISIBLE);
            ImageView ivDiagnoseType = holder.getImageView(R.id.ivDiagnoseType);
            // Same hide-then-show pattern as ivDiagnoseType2, but driven by the binding's
            // diagnoseType codes.
            ivDiagnoseType.setVisibility(View.GONE);
            if(TextUtils.equals(binding.diagnoseType, "110401")) {
                ivDiagnoseType.setImageResource(R.mipmap.home_icon_xc);
                ivDiagnoseType.setVisibility(View.VISIBLE);
            } else if(TextUtils.equals(binding.diagnoseType, "110402")) {
                ivDiagnoseType.setImageResource(R.mipmap.home_icon_cq);
                ivDiagnoseType.setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.tvDiagnoseType, DictManager.getCodeName(binding.diagnoseType));
            holder.setText(R.id.tvLastReportTimestamp, binding.lastReportTimestamp);
            //设备在线状态
            if(TextUtils.equals(binding.device.connectionStatus, "111401")) {//在线
                circle.setBackgroundColor(Color.parseColor("#008000"));
            } else if(TextUtils.equals(binding.device.connectionStatus, "111402")) {//离线
                circle.setBackgroundColor(Color.parseColor("#FF0000"));
            } else {
                circle.setBackgroundColor(Color.parseColor("#C0C0C0"));
            }
            holder.setText(R.id.tvDeviceNo, binding.device.serialNo);
        }
        // A new listener is set on each bind, replacing the one left by the item this row showed
        // before; it uses the model captured in this call.
        holder.getItemView().setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), DiagnoseActivity.class);
            intent.putExtra("id", model.id);
            // diagnoseType is sent whenever a binding exists, even without a device; with no
            // binding, DiagnoseActivity reads null.
            if(model.binding != null) {//绑定信息
                intent.putExtra("diagnoseType", model.binding.diagnoseType);//诊断方式
            }
            getActivity().startActivity(intent);
        });
    }

    @Override
    public int layoutId() {
        return R.layout.home_adapter_compressor;
    }
}
