// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served here): view look-up and setters.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder with chained setters. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        // Hiding uses GONE in this stub, whereas the library's setVisible uses INVISIBLE and keeps
        // the view's space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int res) {
        ((ImageView) getView(id)).setImageResource(res);
        return this;
    }

    /** Clicks on these children go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(int... ids) {
        for (int id : ids) {
            getView(id).setOnClickListener(v -> adapter.click(false, v, getBindingAdapterPosition()));
        }
        return this;
    }
}
