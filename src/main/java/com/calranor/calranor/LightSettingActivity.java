/*
 * Shows two switch rows for the tail and ambient lights, seeded from ScooterUtil. A toggle writes
 * the new value into ScooterUtil and asks the shared GattClientCallback to send the whole settings
 * packet, so both lights and every other setting go out together. The list is built once in
 * onCreate, so the switches reflect the settings known when the screen opened.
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

/**
 * Switches for the tail light and the ambient light.
 */
public class LightSettingActivity extends BaseActivity {
    private SimpleSettingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_detail);

        ImageButton backButton = findViewById(R.id.action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View bt) {
                LightSettingActivity.this.finish();
            }
        });

        TextView title = findViewById(R.id.setting_detail_title);
        title.setText(getString(R.string.ScooterLight));

        RecyclerView recyclerView = findViewById(R.id.settings_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleSettingAdapter();
        adapter.addDatas(generateData());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemValueChangeListener(new SimpleSettingAdapter.OnItemValueChangeListener() {
            @Override
            public void onItemClick(int position) {
            }

            // Row 0 is the tail light, row 1 the ambient light. All settings are sent together.
            @Override
            public void onSwitchCheckedChange(int position, boolean isChecked) {
                if (position == 0) {
                    // Stored as 1 or 0, the same numbers generateData prints back as the row
                    // values.
                    ScooterUtil.tailLight = isChecked ? 1 : 0;
                } else {
                    ScooterUtil.ambientLight = isChecked ? 1 : 0;
                }
                // The value in ScooterUtil changes either way. If GattClientCallback has no link
                // or characteristic yet, the packet waits in its queue, and a new connection
                // clears that queue.
                GattClientCallback.getInstance().updateSettings();
            }

            @Override
            public void onSeekBarValueChange(int position, int progress) {
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private ArrayList<SimpleSettingItem> generateData() {
        ArrayList<SimpleSettingItem> result = new ArrayList<>();
        SimpleSettingItem tail = new SimpleSettingItem();
        tail.title = getString(R.string.TailLight);
        tail.useSwitch = true;
        // "-" disables the switch until the scooter's settings arrive.
        tail.value = ScooterUtil.isSettingsReady ? String.format("%d", ScooterUtil.tailLight) : "-";
        result.add(tail);

        SimpleSettingItem ambient = new SimpleSettingItem();
        ambient.title = getString(R.string.AmbientLight);
        ambient.useSwitch = true;
        ambient.value = ScooterUtil.isSettingsReady ? String.format("%d", ScooterUtil.ambientLight) : "-";
        result.add(ambient);
        return result;
    }
}
