/*
 * Shows the settings menu as a 3-column grid of eight SettingItem cells below a header, filled by
 * SettingAdapter. Each item's itemId is a string resource id, and the click handler switches on
 * that id to open the matching screen. The layout manager is set before the adapter so that the
 * adapter's onAttachedToRecyclerView finds a GridLayoutManager and makes the header span the full
 * row. Data, header and click listener are all set within onCreate, before any cell is bound.
 */
package com.calranor.calranor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import java.util.ArrayList;

public class SettingsActivity extends BaseActivity {

    private SettingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ImageButton backButton = findViewById(R.id.action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View bt) {
                SettingsActivity.this.finish();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.settings_recyclerview);
        // 3 columns matches the adapter's sizing of each cell to one third of the parent width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SettingAdapter();
        adapter.addDatas(generateData());
        recyclerView.setAdapter(adapter);
        // Added after setAdapter so the header insertion is announced to an adapter that is
        // already attached.
        setHeader(recyclerView);
        adapter.setOnItemClickListener(new SettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int itemId) {
                // Computed on every click, but only the AboutUs case uses it, as a 14-digit local
                // time running from the year down to the seconds.
                Time now = new Time();
                now.setToNow();
                // The cases are string resource ids, matching what generateData stores in itemId,
                // not the displayed titles.
                switch (itemId) {
                    case R.string.ScooterLight:
                        startActivity(new Intent(SettingsActivity.this, LightSettingActivity.class));
                        break;
                    case R.string.ScooterSpeed:
                        startActivity(new Intent(SettingsActivity.this, SpeedSettingActivity.class));
                        break;
                    case R.string.ScooterInfo:
                        startActivity(new Intent(SettingsActivity.this, ScooterInfoActivity.class));
                        break;
                    case R.string.Battery:
                        startActivity(new Intent(SettingsActivity.this, BatteryActivity.class));
                        break;
                    case R.string.InstructionManual:
                        startActivity(new Intent(SettingsActivity.this, ManualActivity.class));
                        break;
                    case R.string.Language:
                        startActivity(new Intent(SettingsActivity.this, LanguageActivity.class));
                        break;
                    case R.string.AboutUs:
                        // Opens the about page in WebActivity with the timestamp as a query
                        // parameter and the AboutUs string as the page title.
                        startActivity(WebActivity.newIntent(SettingsActivity.this, "http://vendor-site.example?time=" + now.format("%Y%m%d%H%M%S"), getString(R.string.AboutUs)));
                        break;
                    case R.string.Privacy:
                        startActivity(new Intent(SettingsActivity.this, PrivacyActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * The order of the adds is the grid order, read three to a row under the header.
     */
    private ArrayList<SettingItem> generateData() {
        final ArrayList<SettingItem> result = new ArrayList<>();
        final SettingItem light = new SettingItem();
        light.iconImage = R.drawable.light;
        light.title = getString(R.string.ScooterLight);
        light.itemId = R.string.ScooterLight;
        result.add(light);

        final SettingItem speed = new SettingItem();
        speed.iconImage = R.drawable.dash;
        speed.title = getString(R.string.ScooterSpeed);
        speed.itemId = R.string.ScooterSpeed;
        result.add(speed);

        final SettingItem info = new SettingItem();
        info.iconImage = R.drawable.scooter_small;
        info.title = getString(R.string.ScooterInfo);
        info.itemId = R.string.ScooterInfo;
        result.add(info);

        final SettingItem battery = new SettingItem();
        battery.iconImage = R.drawable.battery;
        battery.title = getString(R.string.BatteryInfo);
        // The title comes from BatteryInfo but the id from Battery, and the click switch matches
        // on the id.
        battery.itemId = R.string.Battery;
        result.add(battery);

        final SettingItem manual = new SettingItem();
        manual.iconImage = R.drawable.info;
        manual.title = getString(R.string.InstructionManual);
        manual.itemId = R.string.InstructionManual;
        result.add(manual);

        final SettingItem language = new SettingItem();
        language.iconImage = R.drawable.lang;
        language.title = getString(R.string.Language);
        language.itemId = R.string.Language;
        result.add(language);

        final SettingItem web = new SettingItem();
        web.iconImage = R.drawable.web;
        web.title = getString(R.string.AboutUs);
        web.itemId = R.string.AboutUs;
        result.add(web);

        final SettingItem privacy = new SettingItem();
        privacy.iconImage = R.drawable.privacy;
        privacy.title = getString(R.string.Privacy);
        privacy.itemId = R.string.Privacy;
        result.add(privacy);
        return result;
    }

    /**
     * Inflated with the RecyclerView as parent but not attached to it, so the header gets layout
     * params from the list and RecyclerView adds it itself.
     */
    private void setHeader(RecyclerView view) {
        View header = LayoutInflater.from(this).inflate(R.layout.settings_header, view, false);
        adapter.setHeaderView(header);
    }
}
