/*
 * Lists the chapters of the instruction manual in a RecyclerView with SimpleSettingAdapter,
 * reusing the settings detail layout. Each row carries the string resource id of its title as
 * itemId. A tap opens ManualDetailActivity with that id, which is how the detail screen knows
 * which chapter to show.
 */
package com.calranor.calranor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class ManualActivity extends BaseActivity {

    private SimpleSettingAdapter adapter;
    private ArrayList<SimpleSettingItem> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_detail);

        ImageButton backImgBtn = findViewById(R.id.action_back);
        // The back button only closes this screen.
        backImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        TextView title = findViewById(R.id.setting_detail_title);
        title.setText(getString(R.string.InstructionManual));

        // Kept in a field because onItemClick looks rows up by adapter position. This relies on
        // the adapter showing the items in the order they were added.
        data = generateData();
        RecyclerView recyclerView = findViewById(R.id.settings_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleSettingAdapter();
        adapter.addDatas(data);
        recyclerView.setAdapter(adapter);

        // Manual rows have no seek bars or switches, so only clicks do anything.
        adapter.setOnItemValueChangeListener(new SimpleSettingAdapter.OnItemValueChangeListener() {
            @Override
            public void onSeekBarValueChange(int position, int progress) {

            }

            @Override
            public void onSwitchCheckedChange(int position, boolean checked) {

            }

            @Override
            public void onItemClick(int position) {
                SimpleSettingItem item = data.get(position);
                startActivity(ManualDetailActivity.newIntent(ManualActivity.this, item.itemId));
            }

        });

    }

    /**
     * Builds eleven rows in display order. itemId uses the same resource as the title, so the
     * title text follows the locale while the id stays fixed.
     */
    private ArrayList<SimpleSettingItem> generateData(){
        ArrayList<SimpleSettingItem> data = new ArrayList<>();

        SimpleSettingItem item2 = new SimpleSettingItem();
        item2.title = getString(R.string.InTheBox);
        item2.itemId = R.string.InTheBox;
        data.add(item2);

        SimpleSettingItem item3 = new SimpleSettingItem();
        item3.title = getString(R.string.ProductDiagram);
        item3.itemId = R.string.ProductDiagram;
        data.add(item3);

        SimpleSettingItem item4 = new SimpleSettingItem();
        item4.title = getString(R.string.DisplayDiagram);
        item4.itemId = R.string.DisplayDiagram;
        data.add(item4);

        SimpleSettingItem item5 = new SimpleSettingItem();
        item5.title = getString(R.string.AssembleHandleBars);
        item5.itemId = R.string.AssembleHandleBars;
        data.add(item5);

        SimpleSettingItem item6 = new SimpleSettingItem();
        item6.title = getString(R.string.HowToStart);
        item6.itemId = R.string.HowToStart;
        data.add(item6);

        SimpleSettingItem item7 = new SimpleSettingItem();
        item7.title = getString(R.string.LearnToRide);
        item7.itemId = R.string.LearnToRide;
        data.add(item7);

        SimpleSettingItem item8 = new SimpleSettingItem();
        item8.title = getString(R.string.SafetyWarnings);
        item8.itemId = R.string.SafetyWarnings;
        data.add(item8);

        SimpleSettingItem item9= new SimpleSettingItem();
        item9.title = getString(R.string.SafetyReminds);
        item9.itemId = R.string.SafetyReminds;
        data.add(item9);

        SimpleSettingItem item10 = new SimpleSettingItem();
        item10.title = getString(R.string.DailyMaintenance);
        item10.itemId = R.string.DailyMaintenance;
        data.add(item10);

        SimpleSettingItem item11= new SimpleSettingItem();
        item11.title = getString(R.string.FoldingAndUnfolding);
        item11.itemId = R.string.FoldingAndUnfolding;
        data.add(item11);

        SimpleSettingItem item12 = new SimpleSettingItem();
        item12.title = getString(R.string.SpecificationsTable);
        item12.itemId = R.string.SpecificationsTable;
        data.add(item12);


        return data;
    }
}
