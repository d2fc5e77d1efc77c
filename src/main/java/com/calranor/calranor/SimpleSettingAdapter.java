/*
 * Feeds a vertical list of SimpleSettingItem rows, each of which can show a value text, a
 * description, a check mark, a switch or a slider. The value string does double duty: "-" shows a
 * control disabled, "1" means a switch is on, and for sliders it is parsed as the progress. Events
 * come back through OnItemValueChangeListener with the row position: switch toggles at once,
 * slider values only when the drag ends, and row clicks. reloadDatas replaces the rows, while
 * addDatas appends to them.
 */
package com.calranor.calranor;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleSettingAdapter extends RecyclerView.Adapter<SimpleSettingAdapter.ViewHolder> {

    private List<SimpleSettingItem> mDatas = new ArrayList<>();
    private OnItemValueChangeListener mListener;

    void setOnItemValueChangeListener(OnItemValueChangeListener listener) {
        mListener = listener;
    }

    /**
     * Appends, so calling it twice shows the rows twice.
     */
    void addDatas(ArrayList<SimpleSettingItem> dataList) {
        mDatas.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Clears first, so the list shows exactly dataList afterwards.
     */
    void reloadDatas(ArrayList<SimpleSettingItem> dataList) {
        mDatas.clear();
        mDatas.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleSettingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_settings_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int pos) {
        final SimpleSettingItem data = mDatas.get(pos);
        viewHolder.title.setText(data.title);

        // A null value hides the text, and a null description hides its line, so rows show only
        // the parts that are set.
        if (data.value == null) {
            viewHolder.value.setVisibility(View.GONE);
        } else {
            viewHolder.value.setVisibility(View.VISIBLE);
            viewHolder.value.setText(data.value);
        }

        if (data.description == null) {
            viewHolder.desc.setVisibility(View.GONE);
        } else {
            viewHolder.desc.setVisibility(View.VISIBLE);
            viewHolder.desc.setText(data.description);
        }
        if (data.selected) {
            viewHolder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedImage.setVisibility(View.GONE);
        }
        // A switch row hides the value text even if one is set; the value must be non-null here
        // because equals is called on it.
        if (data.useSwitch) {
            viewHolder.value.setVisibility(View.GONE);
            viewHolder.aSwitch.setVisibility(View.VISIBLE);
            // Cleared first so that setChecked below reports nothing for a recycled holder's
            // previous row.
            viewHolder.aSwitch.setOnCheckedChangeListener(null);
            // "-" shows the switch unchecked and disabled; any other value is on only when it
            // equals "1" exactly.
            if (data.value.equals("-")) {
                viewHolder.aSwitch.setEnabled(false);
                viewHolder.aSwitch.setChecked(false);
            } else {
                viewHolder.aSwitch.setEnabled(true);
                viewHolder.aSwitch.setChecked(data.value.equals("1"));
            }
            viewHolder.aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (mListener != null) {
                        mListener.onSwitchCheckedChange(pos, isChecked);
                    }
                }
            });
        } else {
            viewHolder.aSwitch.setVisibility(View.GONE);
        }
        // Slider rows need a value that is "-" or an integer string: value "12" with maxValue 15
        // sets progress to 12 of 15 and the label to 12 plus sliderValueUnit.
        if (data.useSlider) {
            viewHolder.value.setVisibility(View.GONE);
            viewHolder.seekBar.setVisibility(View.VISIBLE);
            // The live label under the slider appears only when showSlideValue is set.
            viewHolder.currentValue.setVisibility(data.showSlideValue ? View.VISIBLE : View.GONE);
            viewHolder.seekBar.setMax(data.maxValue);
            if (data.value.equals("-")) {
                viewHolder.seekBar.setEnabled(false);
                viewHolder.seekBar.setProgress(0);
            } else {
                viewHolder.seekBar.setEnabled(true);
                viewHolder.seekBar.setProgress(Integer.parseInt(data.value));
                viewHolder.currentValue.setText(data.value + data.sliderValueUnit);
            }
            viewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Updates only the label while dragging, reading the progress from the bar
                    // itself; the listener is not called here.
                    viewHolder.currentValue.setText(String.format("%d%s", seekBar.getProgress(), data.sliderValueUnit));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Reported once when the finger lifts, so the listener gets one value per drag
                    // rather than one per step.
                    if (mListener != null) {
                        mListener.onSeekBarValueChange(pos, seekBar.getProgress());
                    }
                }
            });
        } else {
            viewHolder.seekBar.setVisibility(View.GONE);
            viewHolder.currentValue.setVisibility(View.GONE);
            // Rows without a slider drop any seek bar listener that a recycled holder still
            // carries.
            viewHolder.seekBar.setOnSeekBarChangeListener(null);
        }
        // Rows bound while no listener is set get no click handler.
        if (mListener == null)
            return;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, value, desc, currentValue;
        ImageView selectedImage;
        Switch aSwitch;
        SeekBar seekBar;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.simple_setting_item_title);
            value = itemView.findViewById(R.id.simple_setting_item_value);
            desc = itemView.findViewById(R.id.simple_setting_item_desc);
            selectedImage = itemView.findViewById(R.id.simple_setting_item_selected);
            aSwitch = itemView.findViewById(R.id.simple_setting_item_switch);
            seekBar = itemView.findViewById(R.id.simple_setting_item_seekbar);
            currentValue = itemView.findViewById(R.id.simple_setting_current_value);
        }
    }

    /**
     * Positions are mDatas indexes, since this adapter has no header row.
     */
    interface OnItemValueChangeListener {
        void onItemClick(int position);

        void onSwitchCheckedChange(int position, boolean isChecked);

        void onSeekBarValueChange(int position, int progress);
    }
}
