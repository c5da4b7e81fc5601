/*
 * Generic RecyclerView adapter that holds a list of items, creates every row from the subclass
 * layoutId through BaseHolder.get, and passes binding to onBindItemViewHolder. updateData swaps in
 * the caller's list by reference and refreshes everything; clear empties the current list in
 * place.
 */
package cn.dallatra.vmat.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础适配器类
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    private Context context;
    private List<T> data = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * 返回context
     *
     * @return
     */
    public Context getContext() {
        return context;
    }

    /**
     * 返回Activity，context不是Activity时返回null
     *
     * @return
     */
    public Activity getActivity() {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 获取数据源中的数据
     *
     * @param position
     * @return
     */
    public T getItem(int position) {
        // An out-of-range position, e.g. 5 on a 3-item list, returns null instead of throwing, so
        // callers must check for null.
        try {
            return data.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void updateData(List<T> data) {
        if (data == null) {
            // Null starts a new empty list, so a list that came from a caller keeps its items.
            this.data = new ArrayList<>();
        } else {
            // The caller's list is kept, not copied, so later edits to it appear here after the
            // next notify call.
            this.data = data;
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Clears in place, so a list handed in through updateData is emptied for its owner as
        // well.
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 返回数据源
     *
     * @return
     */
    public List<T> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseHolder.get(parent, layoutId());
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Exceptions thrown while binding are printed and swallowed, so a failing row is left as
        // far as it got instead of crashing the list.
        try {
            onBindItemViewHolder(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回布局id的需要重写
     *
     * @return
     */
    public abstract int layoutId();

    /**
     * 重写的是 onBindViewHolder，用来赋值的
     *
     * @param holder
     * @param position
     */
    public abstract void onBindItemViewHolder(BaseHolder holder, int position);
}
