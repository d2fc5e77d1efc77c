/*
 * Lists scooter details read from static ScooterUtil fields and lets the user change the energy
 * recovery level with a slider. onCreate wires the back button and title, builds five rows once
 * with generateData, and hands them to a SimpleSettingAdapter in a vertical RecyclerView. A slider
 * change writes ScooterUtil.brakeForce and then calls GattClientCallback's updateSettings.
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

public class ScooterInfoActivity extends BaseActivity {
    private SimpleSettingAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_detail);
        ImageButton backView = findViewById(R.id.action_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tv = findViewById(R.id.setting_detail_title);
        tv.setText(getString(R.string.ScooterInfo));

        RecyclerView recyclerView = findViewById(R.id.settings_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleSettingAdapter();
        // Rows are added before the adapter is attached, so the first layout already has all five.
        // The values are a snapshot taken now; nothing here rebuilds them if ScooterUtil changes
        // later.
        adapter.addDatas(generateData());
        recyclerView.setAdapter(adapter);

        // Switch and click events are ignored here.
        adapter.setOnItemValueChangeListener(new SimpleSettingAdapter.OnItemValueChangeListener() {
            @Override
            public void onSwitchCheckedChange(int position, boolean isChecked) {

            }

            @Override
            public void onSeekBarValueChange(int position, int value) {
                // position is not checked: the energy row at index 3 is the only slider row, so
                // any slider value belongs to it, within its 0 to 100 bounds. The field is set
                // before updateSettings runs, so anything that call reads from ScooterUtil already
                // sees the new value.
                ScooterUtil.brakeForce = value;
                GattClientCallback.getInstance().updateSettings();
            }

            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @SuppressLint("DefaultLocale")
    private ArrayList<SimpleSettingItem> generateData() {
        ArrayList<SimpleSettingItem> datas = new ArrayList<SimpleSettingItem>();
        SimpleSettingItem scooterNameItem = new SimpleSettingItem();
        scooterNameItem.title = getString(R.string.ScooterName);
        scooterNameItem.value = ScooterUtil.scooterName;
        datas.add(scooterNameItem);

        SimpleSettingItem scooterSNItem = new SimpleSettingItem();
        scooterSNItem.title = getString(R.string.ScooterSN);
        scooterSNItem.value = ScooterUtil.sn;
        datas.add(scooterSNItem);

        SimpleSettingItem firmwareVersionItem = new SimpleSettingItem();
        firmwareVersionItem.title = getString(R.string.FirmwareVersion);
        // A fixed text, not read from ScooterUtil like the other rows.
        firmwareVersionItem.value = "V1.0.0";
        datas.add(firmwareVersionItem);

        SimpleSettingItem energyItem = new SimpleSettingItem();
        energyItem.title = getString(R.string.EnergyRecovery);
        // Shows "-" until isSettingsReady is true. Formatting %d with the default locale is why
        // the DefaultLocale lint warning is suppressed on this method.
        energyItem.value = ScooterUtil.isSettingsReady
                ? String.format("%d", ScooterUtil.brakeForce) : "-";
        energyItem.useSlider = true;
        energyItem.showSlideValue = true;
        energyItem.minValue = 0;
        energyItem.maxValue = 100;
        energyItem.sliderValueUnit = "";
        datas.add(energyItem);

        SimpleSettingItem faultDetectItem = new SimpleSettingItem();
        faultDetectItem.title = getString(R.string.FaultDetect);
        faultDetectItem.value = faultDescForCode(ScooterUtil.faultCode);
        datas.add(faultDetectItem);
        return datas;
    }

    /**
     * Maps codes 0 to 5 to localized messages. Any other value, negatives included, falls to a raw
     * label: for example, 9 gives "Err [9]".
     */
    private String faultDescForCode(int faultCode) {
        switch (faultCode) {
            case 0:
                return getString(R.string.FaultDescOK);
            case 1:
                return getString(R.string.FaultDescBattery);
            case 2:
                return getString(R.string.FaultDescHandleBars);
            case 3:
                return getString(R.string.FaultDescVoltage);
            case 4:
                return getString(R.string.FaultDescOvercurrent);
            case 5:
                return getString(R.string.FaultDescMotor);
            default:
                return "Err [" + faultCode + "]";
        }
    }
}
