package com.calranor.calranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.calranor.stubs.Phone;

import org.junit.Test;

/** The settings grid and the screens it opens. */
public class SettingsTest extends PhoneCase {

    @Test
    public void eachGridEntryOpensItsScreen() throws Exception {
        MainActivity main = (MainActivity) Phone.launch();
        // Each pass clicks the same main screen's settings button again, so a new settings screen
        // is built for each grid entry.
        for (Class<?> screen : GRID) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen;
            Activity opened = opened(openFromGrid(main, type), type);
            assertEquals(screen, opened.getClass());
        }
    }

    private static Switch lightSwitch(Activity lights, int row) {
        return row(lights, R.id.settings_recyclerview, row).findViewById(R.id.simple_setting_item_switch);
    }

    @Test
    public void lightSwitchesWriteTheLightSettings() throws Exception {
        MainActivity main = (MainActivity) Phone.launch();
        // This screen is opened before any idling, so no packet from the scooter has reached the
        // app yet and both switches are expected to be disabled.
        LightSettingActivity early = opened(openFromGrid(main, LightSettingActivity.class), LightSettingActivity.class);
        assertFalse(lightSwitch(early, 0).isEnabled());
        assertFalse(lightSwitch(early, 1).isEnabled());

        Phone.idle(2000);
        LightSettingActivity lights = opened(openFromGrid(main, LightSettingActivity.class), LightSettingActivity.class);
        assertTrue(lightSwitch(lights, 0).isEnabled());
        lightSwitch(lights, 1).performClick();
        Phone.idle(500);
        assertEquals(0, scooter.tailLight);
        assertEquals(1, scooter.ambientLight);
        lightSwitch(lights, 0).performClick();
        Phone.idle(500);
        assertEquals(1, scooter.tailLight);

        // The list binds row 0's holder to row 1, whose switch is off: row 0 reports no change.
        RecyclerView list = lights.findViewById(R.id.settings_recyclerview);
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        Phone.idle(500);
        assertEquals(1, scooter.tailLight);
    }

    @Test
    public void batteryScreenShowsLevelAndVoltage() throws Exception {
        scooter.battery = 64;
        scooter.voltage = 38.7;
        MainActivity main = startConnected();
        BatteryActivity battery = opened(openFromGrid(main, BatteryActivity.class), BatteryActivity.class);
        assertEquals("64%", ((TextView) row(battery, R.id.settings_recyclerview, 0).findViewById(R.id.simple_setting_item_value)).getText().toString());
        assertEquals("38.7 V", ((TextView) row(battery, R.id.settings_recyclerview, 1).findViewById(R.id.simple_setting_item_value)).getText().toString());
    }

    @Test
    public void aboutUsLoadsTheVendorPageWithATimeStamp() throws Exception {
        MainActivity main = (MainActivity) Phone.launch();
        WebActivity web = opened(openFromGrid(main, WebActivity.class), WebActivity.class);
        assertEquals(main.getString(R.string.AboutUs), ((TextView) web.findViewById(R.id.setting_detail_title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Only the digit count of the time stamp is checked, so the test does not depend on the
        // clock.
        assertTrue(url, url.matches("http://vendor-site\\.example\\?time=[0-9]{14}"));
    }
}
