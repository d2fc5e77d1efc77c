/*
 * Builds a read-only two-row list, battery level and voltage, from the figures in ScooterUtil and
 * shows it in the shared setting-detail layout. The values are read once in onCreate, so the
 * screen keeps what ScooterUtil held when it opened and does not follow later packets.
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
 * Battery level and voltage from the last status packet.
 */
public class BatteryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity applies the stored locale before this, so every getString below returns
        // text in the chosen language.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_detail);

        ImageButton backButton = findViewById(R.id.action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View bt) {
                BatteryActivity.this.finish();
            }
        });

        TextView title = findViewById(R.id.setting_detail_title);
        title.setText(getString(R.string.BatteryInfo));

        RecyclerView recyclerView = findViewById(R.id.settings_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SimpleSettingAdapter adapter = new SimpleSettingAdapter();
        adapter.addDatas(generateData());
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("DefaultLocale")
    private ArrayList<SimpleSettingItem> generateData() {
        ArrayList<SimpleSettingItem> result = new ArrayList<>();
        SimpleSettingItem level = new SimpleSettingItem();
        level.title = getString(R.string.BatteryLevel);
        // "%d%%" prints the integer level followed by a literal percent sign, so a level of 87
        // shows as "87%".
        level.value = String.format("%d%%", ScooterUtil.battery);
        result.add(level);

        SimpleSettingItem voltage = new SimpleSettingItem();
        voltage.title = getString(R.string.Voltage);
        // One decimal place, so 36.48 shows as "36.5 V". No locale is passed, so the default one
        // decides whether a point or a comma separates the decimals.
        voltage.value = String.format("%.1f V", ScooterUtil.voltage);
        result.add(voltage);
        return result;
    }
}
