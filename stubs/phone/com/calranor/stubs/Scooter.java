/*
 * Stand-in for the scooter, a device that can't be had here. It plays the far side of
 * Robolectric's Bluetooth LE shadows: it advertises Constants.SERVICE_UUID to every active scan,
 * takes the GATT connection, offers the service, answers the app's packets by the byte layout
 * that ScooterUtil documents, keeps its settings, pushes status packets and can drop the link.
 * Its state is public so that the start and the tests can set and read it.
 */
package com.calranor.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.calranor.calranor.Constants;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public class Scooter implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {

    public static final String ADDRESS = "0C:1A:2B:3C:4D:5E";
    /** Advertising and status packets go out at this interval. */
    public static final long TICK_MS = 500;

    // Settings, in the order of packet 0x2.
    public int tailLight;
    public int ambientLight;
    public int speedLimit = 15;
    public int cruiseSpeed;
    public boolean locked = true;
    public int brakeForce = 30;
    public String name = "Scooter";
    public String serial = "SN2026000001";
    /** The password that came with the app's last packet. */
    public String password;

    // Status, in the order of packet 0x1.
    public int customerId = 1;
    public double speed;
    public double trip;
    public double odometer;
    public int battery = 80;
    public double voltage = 36.0;
    public int fault;
    public int gear = 1;

    public final BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Link link;

    public Scooter() {
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                advertise();
                if (link != null && link.notifying) {
                    link.send(statusPacket());
                }
                handler.postDelayed(this, TICK_MS);
            }
        });
    }

    /** The link is lost on the scooter's side. */
    public void drop() {
        Link lost = link;
        link = null;
        shadowOf(lost.gatt).notifyDisconnection(ADDRESS);
    }

    public boolean isConnected() {
        return link != null && link.notifying;
    }

    private void advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // Flags, then the complete list of 128-bit service UUIDs, least significant byte first.
        ByteBuffer record = ByteBuffer.allocate(21).order(ByteOrder.LITTLE_ENDIAN);
        record.put(new byte[]{2, 0x01, 0x06, 17, 0x07});
        UUID uuid = Constants.SERVICE_UUID;
        record.putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits());
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record.array()), -60, System.nanoTime());
        for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadowOf(scanner).getActiveScans())) {
            boolean matches = scan.scanFilters().isEmpty();
            for (ScanFilter filter : scan.scanFilters()) {
                matches |= filter.matches(result);
            }
            if (matches && scan.scanCallback() != null) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        final Link newLink = new Link(gatt);
        link = newLink;
        // The link comes up after connectGatt has returned, as on a phone.
        handler.post(new Runnable() {
            @Override
            public void run() {
                shadowOf(newLink.gatt).notifyConnection(ADDRESS);
            }
        });
    }

    /** Takes one packet written by the app and answers it. */
    private void receive(Link from, byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        if (bytes[0] == 0x1 && bytes.length >= 7) {
            tailLight = bytes[1];
            ambientLight = bytes[2] & 0xFF;
            speedLimit = bytes[3] & 0xFF;
            cruiseSpeed = bytes[4] & 0xFF;
            locked = bytes[5] == 1;
            brakeForce = bytes[6] & 0xFF;
            password = new String(bytes, 7, bytes.length - 7, StandardCharsets.US_ASCII);
        } else if (bytes[0] == 0x2 && bytes.length >= 2) {
            password = new String(bytes, 2, bytes.length - 2, StandardCharsets.US_ASCII);
            if (bytes[1] == 0x2) {
                from.send(new byte[]{0x2, (byte) tailLight, (byte) ambientLight, (byte) speedLimit,
                        (byte) cruiseSpeed, (byte) (locked ? 1 : 0), (byte) brakeForce});
            } else if (bytes[1] == 0x3 || bytes[1] == 0x4) {
                // Type, fifteen text bytes padded with zeros, one spare byte.
                byte[] packet = new byte[17];
                packet[0] = bytes[1];
                byte[] text = (bytes[1] == 0x3 ? name : serial).getBytes(StandardCharsets.US_ASCII);
                System.arraycopy(text, 0, packet, 1, Math.min(text.length, 15));
                from.send(packet);
            }
        }
    }

    private byte[] statusPacket() {
        ByteBuffer packet = ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN);
        packet.put((byte) 0x1).put((byte) customerId);
        packet.putShort(tenths(speed)).putShort(tenths(trip)).putShort(tenths(odometer));
        packet.put((byte) battery).putShort(tenths(voltage)).put((byte) fault).put((byte) gear);
        return packet.array();
    }

    private static short tenths(double value) {
        return (short) Math.round(value * 10);
    }

    /** One GATT connection: the service it offers and the app's callback behind it. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(Constants.CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        boolean notifying;

        Link(BluetoothGatt gatt) {
            this.gatt = gatt;
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            app = shadow.getGattCallback();
            characteristic.addDescriptor(new BluetoothGattDescriptor(Constants.CLIENT_CONFIGURATION_DESCRIPTOR_UUID,
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            BluetoothGattService service = new BluetoothGattService(Constants.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(characteristic);
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(characteristic);
            shadow.setGattCallback(this);
        }

        /** Notifies a packet to the app, after the current call returns, as a radio would. */
        void send(final byte[] packet) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (notifying) {
                        characteristic.setValue(packet);
                        app.onCharacteristicChanged(gatt, characteristic, packet);
                    }
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState != BluetoothProfile.STATE_CONNECTED) {
                notifying = false;
            }
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic written, int status) {
            receive(this, written.getValue());
            app.onCharacteristicWrite(gatt, written, status);
        }
    }
}
