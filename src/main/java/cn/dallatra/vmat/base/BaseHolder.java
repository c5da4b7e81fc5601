/*
 * ViewHolder that looks up child views by id lazily and caches them in a SparseArray, so a found
 * view is searched with findViewById once per holder. The set helpers all go through that cache
 * and do nothing when the id is absent from the row layout. A tag field lets adapters attach any
 * object to a row.
 */
package cn.dallatra.vmat.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

// 快捷ViewHolder
public class BaseHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id; a missing view is stored as null and searched again on the next call.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Private; instances come only from the static get factories.
     */
    private BaseHolder(View convertView) {
        super(convertView);
        this.mViews = new SparseArray<>();
        this.mConvertView = convertView;
    }

    // 根据parent 和 layoutId 生成ViewHolder
    public static BaseHolder get(@NonNull ViewGroup parent, int layoutId) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself, while layout
        // params still come from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseHolder(view);
    }

    public static BaseHolder get(View itemView) {
        return new BaseHolder(itemView);
    }

    // 对getView的正常操作
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller.
        return (T) view;
    }

    // 快捷返回TextView
    public TextView getTextView(int viewId) {
        return this.getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return this.getView(viewId);
    }

    public View getItemView() {
        return mConvertView;
    }

    /**
     * Any object is shown through string concatenation and trimmed, e.g. 42 gives "42" and " ok "
     * gives "ok"; null clears the text.
     */
    public void setText(int viewId, Object text) {
        if (getView(viewId) != null) {
            if (text == null) {
                ((TextView) getView(viewId)).setText("");
            } else {
                ((TextView) getView(viewId)).setText(("" + text).trim());
            }
        }
    }

    public void setTextColor(int viewId, int color) {
        if (getView(viewId) != null) {
            ((TextView) getView(viewId)).setTextColor(color);
        }
    }

    public void setBackgroundResource(int viewId, int resource) {
        if (getView(viewId) != null) {
            getView(viewId).setBackgroundResource(resource);
        }
    }

    public void setImageResource(int viewId, int resource) {
        if (getView(viewId) != null) {
            getImageView(viewId).setImageResource(resource);
        }
    }

    public void setBackgroundColor(int viewId, int resource) {
        if (getView(viewId) != null) {
            getView(viewId).setBackgroundColor(resource);
        }
    }

    public void setVisibility(int viewId, int visibility) {
        if (getView(viewId) != null) {
            getView(viewId).setVisibility(visibility);
        }
    }
}
