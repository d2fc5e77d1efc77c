/*
 * RecyclerView adapter that renders one manual chapter as a flat list of ManualDetailItem rows.
 * Every row inflates the same layout, which holds a title, content, warning and image view.
 * onBindViewHolder shows only the view that matches the item type and hides the others.
 */
package com.calranor.calranor;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ManualDetailAdapter extends RecyclerView.Adapter<ManualDetailAdapter.ViewHolder> {

    private List<ManualDetailItem> mDatas = new ArrayList<>();

    /**
     * Appends to the rows already there, so a second call doubles them; the whole list is then
     * redrawn.
     */
    void addDatas(ArrayList<ManualDetailItem> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal keeps one recycling pool per type, for example Image 0 and Warning 3.
        // onCreateViewHolder ignores it because all types share one layout.
        return mDatas.get(position).type.ordinal();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.manual_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ManualDetailItem item = mDatas.get(position);

        // Each branch sets all four visibilities because holders are recycled. A holder last used
        // for an Image would otherwise still show its picture.
        if (item.type == ManualDetailItem.ManualDetailItemType.Title){

            holder.title.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.GONE);
            holder.warning.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);

            holder.title.setText(item.text);
        }else if (item.type == ManualDetailItem.ManualDetailItemType.Content){
            holder.title.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
            holder.warning.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);

            holder.content.setText(item.text);
        }else if(item.type == ManualDetailItem.ManualDetailItemType.Warning){
            holder.title.setVisibility(View.GONE);
            holder.content.setVisibility(View.GONE);
            holder.warning.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);

            holder.warning.setText(item.text);

        }else if (item.type == ManualDetailItem.ManualDetailItemType.Image){

            holder.title.setVisibility(View.GONE);
            holder.content.setVisibility(View.GONE);
            holder.warning.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);

            // item.image is a drawable resource id; text is not used for this type.
            holder.imageView.setImageResource(item.image);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        TextView content;
        TextView warning;
        ImageView imageView;

        /**
         * The four view lookups are done once per holder rather than on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.manual_detail_image);
            title = itemView.findViewById(R.id.manual_detail_title);
            content = itemView.findViewById(R.id.manual_detail_content);
            warning = itemView.findViewById(R.id.manual_detail_warning);
        }
    }
}
