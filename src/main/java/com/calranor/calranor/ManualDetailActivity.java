/*
 * Shows one section of a product manual as a scrolling list. A caller builds the launch Intent
 * with newIntent, passing a string resource id. onCreate reads that id back and uses it twice: as
 * the header text, and as the switch key in generateData. generateData picks one generateDataXxx
 * builder, which returns an ordered list of ManualDetailItem rows, each a Title, Image, Content or
 * Warning. The list goes to a ManualDetailAdapter shown in a vertical RecyclerView. Two sections
 * pick their picture from the locale returned by LanguageUtil.
 */
package com.calranor.calranor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds no fields between calls. Each builder makes a fresh list from resources on every onCreate,
 * so the list is rebuilt on every recreation, such as a rotation.
 */
public class ManualDetailActivity extends BaseActivity {

    /**
     * Intent extra key whose value is an int string resource id. It is read back with getIntExtra
     * and a default of 0.
     */
    private static final String EXTRA_ID = "com.calranor.calranor.manualid";

    /**
     * @param id 此参数为字符串在strings.xml中的id
     */
    public static Intent newIntent(Context context, int id){
        // The id should be one of the R.string constants matched in generateData. Any other valid
        // string id still sets the header, but generateData returns null for the list.
        Intent intent = new Intent(context, ManualDetailActivity.class);
        // Stored as an int, so the reader must use getIntExtra and not getStringExtra, or it gets
        // the default instead.
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide action_back, setting_detail_title and
        // manual_detail_recyclerview. Each is looked up below and used without a null check.
        setContentView(R.layout.activity_manual_detail);

        findViewById(R.id.action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, returning to whatever activity launched it.
                ManualDetailActivity.this.finish();
            }
        });

        TextView titleView = findViewById(R.id.setting_detail_title);
        // When the extra is absent, title is 0. That is not a resource id, so getString on the
        // next line throws Resources.NotFoundException.
        int title = getIntent().getIntExtra(EXTRA_ID, 0);
        // The same int is both the header text and the key that selects the data builder. Changing
        // one without the other desynchronises title and content.
        titleView.setText(getString(title));

        RecyclerView recyclerView = findViewById(R.id.manual_detail_recyclerview);
        // LinearLayoutManager defaults to vertical orientation, matching the VERTICAL decoration
        // below.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // onDraw is overridden to paint nothing, so no divider line appears. The inherited
        // getItemOffsets still reserves the divider drawable's height under each row, so the
        // decoration only adds spacing between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL){
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
            {
                //不绘制内容
            }
        };

        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is filled before setAdapter, so the first layout pass already sees every
        // row.
        ManualDetailAdapter adapter = new ManualDetailAdapter();
        // generateData may return null for an unmatched id; this passes it on unchecked.
        adapter.addDatas(generateData(title));
        recyclerView.setAdapter(adapter);
    }

    /**
     * R.string fields are compile-time int constants in this module, which is what lets them serve
     * as case labels. Each case maps one section id to its builder. Adding a new section needs
     * both a case here and a builder method.
     */
    private ArrayList<ManualDetailItem> generateData(int title){
        ArrayList<ManualDetailItem> datas = null;
        switch(title)
        {
            case R.string.InTheBox:
                datas = generateDataInTheBox();
                break;
            case R.string.ProductDiagram:
                datas = generateDataProductDiagram();
                break;
            case R.string.DisplayDiagram:
                datas = generateDataDisplayDiagram();
                break;
            case R.string.AssembleHandleBars:
                datas = generateDataAssembleHandleBars();
                break;
            case R.string.LearnToRide:
                datas = generateDataLearnToRide();
                break;
            case R.string.SafetyWarnings:
                datas = generateDataSafetyWarnings();
                break;
            case R.string.SafetyReminds:
                datas = generateDataSafetyReminds();
                break;
            case R.string.DailyMaintenance:
                datas = generateDataDailyMaintenance();
                break;
            case R.string.FoldingAndUnfolding:
                datas = generateDataFoldingAndUnfolding();
                break;
            case R.string.SpecificationsTable:
                datas = generateDataSpecificationsTable();
                break;
            case R.string.HowToStart:
                datas = generateDataHowToStart();
                break;
        }

        // Stays null when title matched no case, for example an id that is not a section name.
        return datas;

    }

    /**
     * Four sections, each a Title row followed by one Image row: Electric Scooter, Power Adapter,
     * Instruction Manual and Handlebars. The result is 8 rows.
     */
    private ArrayList<ManualDetailItem> generateDataInTheBox(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();

        //Electric Scooter
        ManualDetailItem item = new ManualDetailItem();
        // getString resolves in the current configuration when the list is built, so the row text
        // follows the app's language at that moment.
        item.text = getString(R.string.ElectricScooter);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        // A new instance is created for every row. The list keeps references, so refilling the
        // same object would make earlier rows change to match the last one.
        item = new ManualDetailItem();
        item.image = R.drawable.m001;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //Power Adapter
        item = new ManualDetailItem();
        item.text = getString(R.string.PowerAdapter);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m002;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //User Manual
        item = new ManualDetailItem();
        item.text = getString(R.string.InstructionManual);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        // The manual's image is m003_1, not m003. The drawable name must match a resource in the
        // project.
        item.image = R.drawable.m003_1;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //Handlebars
        item = new ManualDetailItem();
        item.text = getString(R.string.Handlebars);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m004;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        return datas;
    }

    /**
     * Three rows: a locale-dependent diagram, a second diagram shared by all languages, and a
     * Warning row with display text.
     */
    private ArrayList<ManualDetailItem> generateDataProductDiagram(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();

        ManualDetailItem item = new ManualDetailItem();
        // Three-way pick by locale: equal to Locale.ENGLISH gives m005_1_en, equal to
        // Locale.CHINESE gives m005_1_cn, and anything else gives m005_1_ru. Locale.equals also
        // compares country, so a locale such as en-US is not equal to Locale.ENGLISH and lands on
        // the last branch. getLocale is called up to twice here.
        item.image = LanguageUtil.getLocale(ManualDetailActivity.this).equals(Locale.ENGLISH) ? R.drawable.m005_1_en : LanguageUtil.getLocale(ManualDetailActivity.this).equals(Locale.CHINESE) ? R.drawable.m005_1_cn : R.drawable.m005_1_ru;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        // Shared by every language, unlike the picture above.
        item.image = R.drawable.m005_2;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.DisplayWarning);
        // A Warning row carries text, the same as Content, and differs only in type.
        item.type = ManualDetailItem.ManualDetailItemType.Warning;
        datas.add(item);

        return datas;
    }

    /**
     * Ten display indicators, each a Title row followed by one Image row, giving 20 rows. The
     * order runs from numbers through units and modes to battery and the unlock sign.
     */
    private ArrayList<ManualDetailItem> generateDataDisplayDiagram(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();

        //NUMBERS
        ManualDetailItem item = new ManualDetailItem();
        // Section comments in this method are uppercase, but the text shown comes from the string
        // resource, not the comment.
        item.text = getString(R.string.Numbers);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m006;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //MILEAGE UNIT
        item = new ManualDetailItem();
        item.text = getString(R.string.MileageUnit);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m007;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //HEADLIGHT INDICATOR
        item = new ManualDetailItem();
        item.text = getString(R.string.HeadlightIndicator);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m008;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //LOW-SPEED MODE INDICATOR
        item = new ManualDetailItem();
        item.text = getString(R.string.LowSpeedModeIndicator);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m009;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //HIGH-SPEED MODE INDICATOR
        item = new ManualDetailItem();
        item.text = getString(R.string.HighSpeedModeIndicator);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m010;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //SPEED UNIT INDICATOR
        item = new ManualDetailItem();
        item.text = getString(R.string.SpeedUnitIndicator);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m011;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //SPORT MODE INDICATOR
        item = new ManualDetailItem();
        item.text = getString(R.string.SportModeIndicator);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m012;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //BLUETOOTH INDICATOR
        item = new ManualDetailItem();
        item.text = getString(R.string.BluetoothIndicator);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m013;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //BATTERY LEVEL INDICATOR
        item = new ManualDetailItem();
        item.text = getString(R.string.BatteryLevelIndicator);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m014;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //UNLOCK SIGN
        item = new ManualDetailItem();
        item.text = getString(R.string.UnlockSign);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        // The unlock sign uses m014_1, next to the battery image m014.
        item.image = R.drawable.m014_1;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        return datas;
    }

    /**
     * Two rows: a picture of the assembly, then one Content row with the full instructions in a
     * single string.
     */
    private ArrayList<ManualDetailItem> generateDataAssembleHandleBars(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();

        //图片
        ManualDetailItem item = new ManualDetailItem();
        item.image = R.drawable.m015;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);
        //文字
        item = new ManualDetailItem();
        item.text = getString(R.string.AssembleContent);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        return datas;
    }

    /**
     * Opens with a Warning row before any instructions. Then comes a Content row, an image, and
     * two more Content rows, giving 5 rows.
     */
    private ArrayList<ManualDetailItem> generateDataHowToStart(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();

        //Warning
        ManualDetailItem item = new ManualDetailItem();
        item.text = getString(R.string.StartWarning);
        item.type = ManualDetailItem.ManualDetailItemType.Warning;
        datas.add(item);

        //Content
        item = new ManualDetailItem();
        item.text = getString(R.string.StartContent1);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m016;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //Content2
        item = new ManualDetailItem();
        item.text = getString(R.string.StartContent2);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        // StartContent2 and StartContent3 are separate rows with no image between them, so they
        // render as consecutive text blocks.
        item = new ManualDetailItem();
        item.text = getString(R.string.StartContent3);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        return datas;
    }

    /**
     * Starts with an image and a warning. The rest mostly alternates text and pictures, giving 16
     * rows in all. Sub-steps such as LearnContent2_1 follow their parent text in the same order as
     * the string names.
     */
    private ArrayList<ManualDetailItem> generateDataLearnToRide(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();

        ManualDetailItem item = new ManualDetailItem();
        // m017 is also the second row of the safety warnings section. Both sections read the same
        // drawable.
        item.image = R.drawable.m017;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        //Warning
        item = new ManualDetailItem();
        item.text = getString(R.string.LearnWarning1);
        item.type = ManualDetailItem.ManualDetailItemType.Warning;
        datas.add(item);

        //Content1

        item = new ManualDetailItem();
        item.text = getString(R.string.LearnContent1);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        //Content2
        item = new ManualDetailItem();
        // In this group the image comes before its text, while in groups 3 and 4 the text comes
        // first.
        item.image = R.drawable.m018;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.LearnContent2);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m019;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.LearnContent2_1);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m020;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.LearnContent2_2);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);


        //Content3
        item = new ManualDetailItem();
        item.text = getString(R.string.LearnContent3);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m021;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.LearnContent3_1);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);


        //Content4

        item = new ManualDetailItem();
        item.text = getString(R.string.LearnContent4);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m022;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.LearnContent4_1);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        // m023 closes this section and also appears in the safety warnings.
        item.image = R.drawable.m023;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);


        return datas;
    }

    /**
     * Eighteen pairs, each a WarningsContentN text row followed by one image, giving 36 rows. The
     * images are m017, m023, then m024 through m039 in order.
     */
    private ArrayList<ManualDetailItem> generateDataSafetyWarnings(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();

        // Text comes first in each pair, the reverse of the opening of the learn-to-ride section.
        ManualDetailItem item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent1);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        // Same drawable as the first image in the learn-to-ride section.
        item.image = R.drawable.m017;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent2);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        // Reuses m023 from the end of the learn-to-ride section.
        item.image = R.drawable.m023;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent3);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        // From here the images run in sequence, from m024 up to m039, one per warning text.
        item.image = R.drawable.m024;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent4);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m025;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent5);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m026;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent6);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m027;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent7);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m028;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent8);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m029;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent9);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m030;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent10);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m031;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent11);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m032;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent12);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m033;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent13);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m034;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent14);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m035;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent15);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m036;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent16);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m037;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent17);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m038;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.WarningsContent18);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        // The last pair: WarningsContent18 with m039. Adding a warning means appending both a text
        // row and an image row.
        item.image = R.drawable.m039;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        return datas;
    }

    /**
     * A single Content row, so the whole section is one string resource.
     */
    private ArrayList<ManualDetailItem> generateDataSafetyReminds(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();

        ManualDetailItem item = new ManualDetailItem();
        item.text = getString(R.string.RemindsContent1);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        return datas;
    }

    /**
     * A single Content row, the same shape as the safety reminders.
     */
    private ArrayList<ManualDetailItem> generateDataDailyMaintenance(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();

        ManualDetailItem item = new ManualDetailItem();
        item.text = getString(R.string.MaintenanceContent1);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        return datas;
    }

    /**
     * Two parallel blocks, folding then unfolding. Each is a Title, two images and a Content row,
     * and a final Warning row follows, giving 9 rows.
     */
    private ArrayList<ManualDetailItem> generateDataFoldingAndUnfolding(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();

        ManualDetailItem item = new ManualDetailItem();
        item.text = getString(R.string.Folding);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m040;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m041;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.FoldContent1);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        item = new ManualDetailItem();
        // A second Title row starts the unfolding block inside the same list.
        item.text = getString(R.string.Unfold);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m042;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.image = R.drawable.m043;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        item = new ManualDetailItem();
        item.text = getString(R.string.UnfoldContent1);
        item.type = ManualDetailItem.ManualDetailItemType.Content;
        datas.add(item);

        // The warning comes after both blocks, so it is the last row.
        item = new ManualDetailItem();
        item.text = getString(R.string.FoldWarning);
        item.type = ManualDetailItem.ManualDetailItemType.Warning;
        datas.add(item);

        return datas;
    }

    /**
     * The first row repeats the section name, which the header already shows from the same string
     * id.
     */
    private ArrayList<ManualDetailItem> generateDataSpecificationsTable(){
        ArrayList<ManualDetailItem> datas = new ArrayList<>();
        //Title标题
        ManualDetailItem item = new ManualDetailItem();
        // Same resource as the case label in generateData, so this row and the header always show
        // identical text.
        item.text = getString(R.string.SpecificationsTable);
        item.type = ManualDetailItem.ManualDetailItemType.Title;
        datas.add(item);
        //Image 图片
        item = new ManualDetailItem();

        // Same three-way locale rule as the product diagram. English gives m044_en, Chinese gives
        // m044_cn, and any other locale, including ones with a country such as zh-CN, gives
        // m044_ru.
        item.image = LanguageUtil.getLocale(ManualDetailActivity.this).equals(Locale.ENGLISH) ? R.drawable.m044_en : LanguageUtil.getLocale(ManualDetailActivity.this).equals(Locale.CHINESE) ? R.drawable.m044_cn : R.drawable.m044_ru;
        item.type = ManualDetailItem.ManualDetailItemType.Image;
        datas.add(item);

        return datas;
    }

}
