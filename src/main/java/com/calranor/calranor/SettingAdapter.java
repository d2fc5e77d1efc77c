/*
 * Feeds a grid RecyclerView with SettingItem cells and an optional header view. When a header is
 * set it sits at adapter position 0 and every data row moves down one, so getItemCount adds one
 * and getRealPosition subtracts one to get the mDatas index. When attached to a GridLayoutManager
 * it installs a span lookup that stretches the header across the whole row. A click on a cell
 * reports its data index and itemId to the listener that was registered when the cell was bound.
 */
package com.calranor.calranor;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

    private List<SettingItem> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    /**
     * Null means no header; otherwise this single view is the row at position 0.
     */
    private View mHeaderView;

    void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Announces the inserted row at 0 in the same step in which getItemCount grows by one, so
     * RecyclerView moves the existing cells down by one.
     */
    void setHeaderView(View header) {
        mHeaderView = header;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Appends to the current items rather than replacing them.
     */
    void addDatas(ArrayList<SettingItem> dataList) {
        mDatas.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public SettingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every header request gets a holder around the same view object, since there is only one
        // header.
        if (mHeaderView != null && viewType == TYPE_HEADER)//说明是带Header的
        {
            return new ViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_item, parent, false);
        // The cast needs a GridLayoutManager, because inflating against the parent gives the view
        // layout params made by the parent's layout manager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Square-ish cells one third of the parent width: a 900 px wide parent gives 300 px wide
        // and 360 px tall cells, matching a 3-column grid.
        params.width = parent.getMeasuredWidth() / 3;
        params.height = (int) (params.width * 1.2);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {
        // The header holder has no icon or title to fill.
        if (getItemViewType(pos) == TYPE_HEADER)
            return;

        // Layout position minus the header row, so it indexes mDatas directly.
        final int position = getRealPosition(viewHolder);
        final SettingItem data = mDatas.get(position);
        viewHolder.iconImage.setImageResource(data.iconImage);
        viewHolder.title.setText(data.title);
        // Cells bound while no listener is set get no click handler.
        if (mListener == null)
            return;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position, data.itemId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the header when it is present.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers get no span lookup, so a header there takes one cell like any
        // item.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With the 3-column grid used by SettingsActivity the header spans 3 columns
                    // and every item spans 1.
                    return (getItemViewType(position) == TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                    //如果是Header的对象则占据spanCount的位置，否则就只占用1个位置
                }
            });
        }
    }

    /**
     * The holder for the header view skips the lookups, leaving iconImage and title null;
     * onBindViewHolder returns before reaching them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            if (itemView == mHeaderView) {
                return;
            }
            iconImage = itemView.findViewById(R.id.setting_item_icon);
            title = itemView.findViewById(R.id.setting_item_title);
        }
    }

    interface OnItemClickListener {
        void onItemClick(int position, int itemId);
    }

    /**
     * With a header, layout position 3 gives index 2; without one, the position is used as it is.
     */
    private int getRealPosition(RecyclerView.ViewHolder holder)
    {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }
}
