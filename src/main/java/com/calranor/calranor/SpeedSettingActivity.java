/*
 * Shows the speed settings as one slider row, the speed limit from 0 to 15, using
 * SimpleSettingAdapter. The starting value comes from ScooterUtil.speedLimit once isSettingsReady
 * is set; before that the row holds "-" and the slider is disabled. When the user releases the
 * slider, the new value goes into ScooterUtil and
 * GattClientCallback.getInstance().updateSettings() is called. Row clicks and switch changes are
 * ignored.
 */
package com.calranor.calranor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class SpeedSettingActivity extends BaseActivity {
    private SimpleSettingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_detail);

        ImageButton backButton = findViewById(R.id.action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View bt) {
                SpeedSettingActivity.this.finish();
            }
        });

        TextView title = findViewById(R.id.setting_detail_title);
        title.setText(getString(R.string.ScooterSpeed));

        RecyclerView recyclerView = findViewById(R.id.settings_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleSettingAdapter();
        adapter.addDatas(generateData());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemValueChangeListener(new SimpleSettingAdapter.OnItemValueChangeListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onSwitchCheckedChange(int position, boolean isChecked) {
            }

            @Override
            public void onSeekBarValueChange(int position, int progress) {
                // The position is not checked because there is only one row. The shared field is
                // set first, so ScooterUtil already holds the new limit when updateSettings runs.
                ScooterUtil.speedLimit = progress;
                GattClientCallback.getInstance().updateSettings();
            }
        });
    }

    /**
     * The suppression covers String.format, which uses the default locale.
     */
    @SuppressLint("DefaultLocale")
    private ArrayList<SimpleSettingItem> generateData() {
        ArrayList<SimpleSettingItem> result = new ArrayList<>();
        SimpleSettingItem speedLimitItem = new SimpleSettingItem();
        speedLimitItem.title = getString(R.string.LimitSpeed);
        speedLimitItem.description = getString(R.string.NoLimitDesc);
        speedLimitItem.useSlider = true;
        speedLimitItem.minValue = 0;
        // 15 matches the 0-15 range of ScooterUtil.speedLimit.
        speedLimitItem.maxValue = 15;
        speedLimitItem.showSlideValue = true;
        speedLimitItem.sliderValueUnit = getString(R.string.SpeedUnit);
        // Before a settings packet has arrived, "-" makes the adapter disable the slider;
        // afterwards a limit of 12 becomes the string "12".
        speedLimitItem.value = ScooterUtil.isSettingsReady ? String.format("%d", ScooterUtil.speedLimit) : "-";
        result.add(speedLimitItem);
        return result;
    }
}
