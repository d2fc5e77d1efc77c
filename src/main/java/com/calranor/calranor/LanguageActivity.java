/*
 * Lists the supported languages, marks the one LanguageUtil reports, and on a tap stores the
 * choice, applies it to the application's resources and starts MainActivity in a fresh task. That
 * rebuilds every screen through BaseActivity in the new language. LOCALES and NAMES are parallel
 * arrays, indexed by the row position the adapter reports.
 */
package com.calranor.calranor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Language choice. The choice is stored, applied, and the app's screens are started again in it.
 */
public class LanguageActivity extends BaseActivity {

    /**
     * The order here fixes the row positions. NAMES must keep the same order and length, since
     * generateData and the click handler use one index for both.
     */
    private static final Locale[] LOCALES = {Locale.ENGLISH, Locale.CHINESE, new Locale("ru")};
    // Each language is named in itself.
    private static final String[] NAMES = {"English", "中文", "Русский"};

    private SimpleSettingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_detail);

        ImageButton backButton = findViewById(R.id.action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View bt) {
                LanguageActivity.this.finish();
            }
        });

        TextView title = findViewById(R.id.setting_detail_title);
        title.setText(getString(R.string.Language));

        RecyclerView recyclerView = findViewById(R.id.settings_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleSettingAdapter();
        adapter.addDatas(generateData());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemValueChangeListener(new SimpleSettingAdapter.OnItemValueChangeListener() {
            @Override
            public void onItemClick(int position) {
                LanguageUtil.setLocale(LanguageActivity.this, LOCALES[position]);
                // Applies the choice to the application context's resources as well as storing it,
                // not only to this activity's resources.
                LanguageUtil.updateLocale(getApplicationContext(), LOCALES[position]);
                adapter.reloadDatas(generateData());

                Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the current task, this one
                // included, so no screen in the old language stays in the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onSwitchCheckedChange(int position, boolean isChecked) {
            }

            @Override
            public void onSeekBarValueChange(int position, int progress) {
            }
        });
    }

    private ArrayList<SimpleSettingItem> generateData() {
        Locale current = LanguageUtil.getLocale(this);
        ArrayList<SimpleSettingItem> result = new ArrayList<>();
        for (int i = 0; i < LOCALES.length; i++) {
            SimpleSettingItem item = new SimpleSettingItem();
            item.title = NAMES[i];
            // Locale.equals compares language, country and variant. A system locale such as en_US,
            // used while nothing is stored, matches no row, so none is marked. A stored choice is
            // rebuilt from its language alone and matches its row.
            item.selected = LOCALES[i].equals(current);
            result.add(item);
        }
        return result;
    }
}
