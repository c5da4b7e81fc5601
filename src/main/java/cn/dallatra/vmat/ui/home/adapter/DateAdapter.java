/*
 * Shows a row of dates for DiagnoseActivity and tracks the chosen one in select. The first item to
 * be bound becomes the default selection and triggers the presenter's getData(1). Tapping a date
 * changes select, requests data again and redraws all rows so only the matching date is
 * highlighted. The context must be a DiagnoseActivity, because the adapter casts getContext() to
 * reach the presenter.
 */
package cn.dallatra.vmat.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseAdapter;
import cn.dallatra.vmat.base.BaseHolder;
import cn.dallatra.vmat.model.DateModel;
import cn.dallatra.vmat.ui.home.DiagnoseActivity;

/**
 * 日期，适配器
 */
public class DateAdapter extends BaseAdapter<DateModel> {

    /**
     * Null until the first bind; it is matched by year, month and day rather than by reference.
     */
    public DateModel select;

    public DateAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(BaseHolder holder, int position) {
        final DateModel model = getItem(position);
        // This runs only once per adapter, for whichever item is bound first.
        if(select == null) {
            select = model;
            ((DiagnoseActivity)getContext()).getPresenter().getData(1);//默认显示第一个数据
        }
        holder.setText(R.id.tvDay, model.day);
        // The month gets the Chinese month suffix, e.g. month 3 gives "3月".
        holder.setText(R.id.tvMonth, model.month+"月");
        // Matching by fields means a different object with the same date is highlighted too.
        if(select.year == model.year && select.month == model.month && select.day == model.day) {
            holder.getItemView().setBackgroundResource(R.drawable.home_date_bg_select);
            holder.setTextColor(R.id.tvDay, Color.WHITE);
            holder.setTextColor(R.id.tvMonth, Color.WHITE);
        } else {
            holder.getItemView().setBackgroundResource(R.drawable.home_date_bg);
            holder.setTextColor(R.id.tvDay, Color.BLACK);
            holder.setTextColor(R.id.tvMonth, Color.BLACK);
        }
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select = model;
                ((DiagnoseActivity)getContext()).getPresenter().getData(1);//选中后，需要重新获取数据
                // A full refresh, so the old selection loses its highlight as well as the new one
                // gaining it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.home_adapter_date;
    }

}
