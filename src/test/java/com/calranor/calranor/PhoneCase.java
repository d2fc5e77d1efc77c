package com.calranor.calranor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calranor.stubs.Phone;
import com.calranor.stubs.Scooter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each test on a fresh phone. The app's static state outlives a test in Robolectric's
 * sandbox, where a real process would not, so it is cleared first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class PhoneCase {

    /** The settings grid's screens, in its order. */
    static final Class<?>[] GRID = {LightSettingActivity.class, SpeedSettingActivity.class, ScooterInfoActivity.class,
            BatteryActivity.class, ManualActivity.class, LanguageActivity.class, WebActivity.class, PrivacyActivity.class};

    Scooter scooter;

    @Before
    public void freshProcess() {
        ScooterUtil.isSettingsReady = false;
        ScooterUtil.isLocked = false;
        ScooterUtil.speed = ScooterUtil.dst = ScooterUtil.odo = ScooterUtil.voltage = 0;
        ScooterUtil.battery = ScooterUtil.faultCode = ScooterUtil.brakeForce = ScooterUtil.speedLimit = 0;
        ScooterUtil.tailLight = ScooterUtil.ambientLight = 0;
        ScooterUtil.scooterName = ScooterUtil.sn = null;
        LocationUtil.setLocation(null);
        GattClientCallback.getInstance().setClientActionListener(null);
        Phone.prepare();
        scooter = new Scooter();
        scooter.trip = 3.4;
        scooter.odometer = 128.6;
    }

    /** Starts the app from its launcher entry and lets it find and connect the scooter. */
    MainActivity startConnected() throws Exception {
        MainActivity main = (MainActivity) Phone.launch();
        Phone.idle(2000);
        return main;
    }

    /** Builds the activity that the given one started last, as Android would. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Phone.idle(100);
        return activity;
    }

    static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Main screen, settings button, then the grid entry that opens the given screen. */
    static SettingsActivity openFromGrid(MainActivity main, Class<? extends Activity> screen) {
        main.findViewById(R.id.action_settings).performClick();
        SettingsActivity settings = opened(main, SettingsActivity.class);
        for (int i = 0; i < GRID.length; i++) {
            if (GRID[i] == screen) {
                row(settings, R.id.settings_recyclerview, i + 1).performClick();
            }
        }
        assertNotNull(shadowOf(settings).peekNextStartedActivity());
        return settings;
    }
}
