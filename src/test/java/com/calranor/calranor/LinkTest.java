/*
 * Drives MainActivity against the scooter object from PhoneCase. It covers Bluetooth off and on,
 * missing BLE support, the first connection and the dashboard it fills, and the lock button. It
 * also covers a dropped link, screen recreation, and the speed and energy-recovery sliders.
 */
package com.calranor.calranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calranor.stubs.Phone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Bluetooth, the scooter link, dashboard, lock and slider writes, from the app's start. */
public class LinkTest extends PhoneCase {

    @Test
    public void bluetoothOffPromptsAndScansOnOk() throws Exception {
        // With the adapter off, launching must end in the system request to enable Bluetooth.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity main = (MainActivity) Phone.launch();
        Phone.idle(1500);
        Intent prompt = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.getAction());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter is turned on before RESULT_OK is delivered, so the app finds Bluetooth on
        // when it handles the result. The scooter is then linked after the following wait.
        shadowOf(main).receiveResult(prompt, Activity.RESULT_OK, null);
        Phone.idle(1000);
        assertTrue(scooter.isConnected());
    }

    @Test
    public void bluetoothPromptCancelledToasts() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity main = (MainActivity) Phone.launch();
        Phone.idle(1500);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(main.getString(R.string.BluetoothClosed), toast());
        assertFalse(scooter.isConnected());
    }

    @Test
    public void noBluetoothLeToasts() throws Exception {
        // Without the BLE feature, the toast comes at launch and no link exists even two seconds
        // later.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        MainActivity main = (MainActivity) Phone.launch();
        assertEquals(main.getString(R.string.BluetoothNotSupport), toast());
        Phone.idle(2000);
        assertFalse(scooter.isConnected());
    }

    @Test
    public void connectsAndShowsTheDashboard() throws Exception {
        MainActivity main = startConnected();
        assertEquals(main.getString(R.string.BluetoothConnected), toast());
        // The name and serial come from replies to the requests GattClientCallback queues once
        // notifications are on.
        assertEquals("Scooter", ScooterUtil.scooterName);
        assertEquals("SN2026000001", ScooterUtil.sn);
        assertTrue(ScooterUtil.isLocked);
        assertEquals("Unlock", ((Button) main.findViewById(R.id.speedButton)).getText().toString());
        // While the scooter reports locked, the button reads Unlock. Trip and total distances
        // print with one decimal and a km suffix.
        assertEquals("3.4km", ((TextView) main.findViewById(R.id.dstTextView)).getText().toString());
        assertEquals("128.6km", ((TextView) main.findViewById(R.id.odoTextView)).getText().toString());
    }

    @Test
    public void lockButtonUnlocksAndLocksWithTheKeptPassword() throws Exception {
        MainActivity main = startConnected();
        String password = PasswordUtil.getPassword();
        // The password is four decimal digits. The scooter records the one sent with each lock or
        // unlock command.
        assertTrue(password.matches("[0-9]{4}"));

        main.findViewById(R.id.speedButton).performClick();
        Phone.idle(1000);
        assertFalse(scooter.locked);
        assertEquals(password, scooter.password);

        // At 12.5 km/h the button shows the speed, and pressing it only warns. The scooter stays
        // unlocked.
        scooter.speed = 12.5;
        Phone.idle(1000);
        assertEquals("12.5 km/h", ((Button) main.findViewById(R.id.speedButton)).getText().toString());
        main.findViewById(R.id.speedButton).performClick();
        assertEquals(main.getString(R.string.LockWarning), toast());
        assertFalse(scooter.locked);

        // The app starts again: the password made at first start stays.
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        scooter.speed = 2;
        Phone.idle(1000);
        main.findViewById(R.id.speedButton).performClick();
        Phone.idle(1000);
        assertTrue(scooter.locked);
        assertEquals(password, scooter.password);
    }

    @Test
    public void lockButtonBeforeSettingsToasts() throws Exception {
        MainActivity main = (MainActivity) Phone.launch();
        // With no link yet, the button toasts that Bluetooth is not connected.
        main.findViewById(R.id.speedButton).performClick();
        assertEquals(main.getString(R.string.BluetoothNotConnect), toast());
    }

    @Test
    public void droppedLinkToastsAndReconnects() throws Exception {
        MainActivity main = startConnected();
        // The link stays down at 1.5 seconds and is up again by 3 seconds, so reconnection happens
        // between those two marks.
        scooter.drop();
        assertEquals(main.getString(R.string.BluetoothDisconnected), toast());
        assertFalse(scooter.isConnected());
        Phone.idle(1500);
        assertFalse(scooter.isConnected());
        Phone.idle(1500);
        assertTrue(scooter.isConnected());
        assertEquals(main.getString(R.string.BluetoothConnected), toast());
    }

    @Test
    public void turnedScreenLeavesNoScanOrLinkBehind() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.recreate();
        Phone.idle(2000);
        assertTrue(scooter.isConnected());
        // getBluetoothGatts counts the GATT clients made on the device. There is one after a
        // recreate before any link, and two once a linked screen was recreated.
        assertEquals(1, shadowOf(scooter.device).getBluetoothGatts().size());

        screen.recreate();
        assertFalse(scooter.isConnected());
        Phone.idle(3000);
        assertTrue(scooter.isConnected());
        assertEquals(2, shadowOf(scooter.device).getBluetoothGatts().size());
        // GattClientCallback holds a single listener, so the newest screen must be the one it
        // reports to.
        assertSame(screen.get(), GattClientCallback.getInstance().getClientActionListener());
    }

    @Test
    public void slidersWriteSpeedLimitAndEnergyRecovery() throws Exception {
        MainActivity main = startConnected();
        SpeedSettingActivity speed = opened(openFromGrid(main, SpeedSettingActivity.class), SpeedSettingActivity.class);
        // Row 0 of the speed screen is the speed limit. Row 3 of the info screen is energy
        // recovery, which the scooter stores as brakeForce. The limit still reads 10 after the
        // second write because the whole settings packet carries earlier values.
        slide(speed, 0, 10);
        assertEquals(10, scooter.speedLimit);

        ScooterInfoActivity info = opened(openFromGrid(main, ScooterInfoActivity.class), ScooterInfoActivity.class);
        slide(info, 3, 55);
        assertEquals(55, scooter.brakeForce);
        assertEquals(10, scooter.speedLimit);
    }

    private static void slide(Activity screen, int row, int progress) {
        SeekBar seekBar = row(screen, R.id.settings_recyclerview, row).findViewById(R.id.simple_setting_item_seekbar);
        assertTrue(seekBar.isEnabled());
        seekBar.setProgress(progress);
        // setProgress reports only a progress change, so the end of the touch is delivered to the
        // listener by hand.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        Phone.idle(500);
    }
}
