package com.calranor.calranor;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.LinkedList;
import java.util.Queue;

/**
 * The one GATT callback of the app. It sets the link up (services, notifications, the first
 * requests), writes packets one at a time as BLE allows, and hands what arrives to ScooterUtil and
 * the listener.
 */
public class GattClientCallback extends BluetoothGattCallback {

    private static GattClientCallback instance;

    private GattClientActionListener mClientActionListener;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mCharacteristic;
    private final Queue<byte[]> mWriteQueue = new LinkedList<>();
    private boolean mWriting;

    public static synchronized GattClientCallback getInstance() {
        if (instance == null) {
            instance = new GattClientCallback();
        }
        return instance;
    }

    public void setClientActionListener(GattClientActionListener listener) {
        mClientActionListener = listener;
    }

    public GattClientActionListener getClientActionListener() {
        return mClientActionListener;
    }

    /**
     * Sends the settings held in ScooterUtil to the scooter.
     */
    public void updateSettings() {
        write(ScooterUtil.getSettingBytes());
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            mGatt = gatt;
            mCharacteristic = null;
            mWriteQueue.clear();
            mWriting = false;
            mClientActionListener.setConnected(true);
            gatt.discoverServices();
        } else if (gatt == mGatt) {
            // Only the link in use counts; the listener's own disconnect of it reports here again,
            // unless the listener has let go of the callback first.
            mGatt = null;
            if (mClientActionListener != null) {
                mClientActionListener.disconnectGattServer(false);
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattService service = gatt.getService(Constants.SERVICE_UUID);
        if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(Constants.CHARACTERISTIC_UUID);
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(Constants.CLIENT_CONFIGURATION_DESCRIPTOR_UUID);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Notifications are on: the characteristic is ready for the first requests.
        mCharacteristic = descriptor.getCharacteristic();
        write(ScooterUtil.getRequestSettingsBytes());
        write(ScooterUtil.getRequestScooterNameBytes());
        write(ScooterUtil.getRequestScooterSNBytes());
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        mWriting = false;
        mClientActionListener.writeDataSuccess();
        writeNext();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        ScooterUtil.updateWithBytes(characteristic.getValue());
        mClientActionListener.readDataSuccess();
    }

    private void write(byte[] bytes) {
        mWriteQueue.add(bytes);
        if (!mWriting) {
            writeNext();
        }
    }

    private void writeNext() {
        if (mGatt == null || mCharacteristic == null || mWriteQueue.isEmpty()) {
            return;
        }
        mWriting = true;
        mCharacteristic.setValue(mWriteQueue.poll());
        mGatt.writeCharacteristic(mCharacteristic);
    }
}
