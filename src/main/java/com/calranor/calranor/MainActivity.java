/*
 * Main screen of a Bluetooth LE scooter link. onCreate builds the views, starts the location
 * client once fine location is granted, and schedules a scan after 1000 ms for devices that
 * advertise Constants.SERVICE_UUID. A scan result stops the scan and connects through the shared
 * GattClientCallback singleton, which reports back through this class's GattClientActionListener
 * methods. The lock button and the readouts are drawn from the static fields of ScooterUtil. A
 * disconnect from the device side triggers a new scan 2000 ms later, and onDestroy stops location,
 * pending scans and the GATT link.
 */
package com.calranor.calranor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements GattClientActionListener {

    /**
     * Request code for the enable-Bluetooth dialog, matched in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Request code for the location permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_FINE_LOCATION = 2;

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;
    private ScanCallback mScanCallback;

    /**
     * Keeps startScan from starting a second scan, and tells stopScan whether there is a platform
     * scan to stop.
     */
    private boolean mScanning;

    private  boolean mConnected;
    /**
     * Handle returned by connectGatt; disconnectGattServer disconnects and closes it.
     */
    private BluetoothGatt mGatt;

    private Button lockButton;
    private ImageButton settingButton;
    private ImageButton locationButton;
    private TextView lockTipTextView;
    private TextView dstTextView;
    private TextView odoTextView;

    public LocationClient mLocationClient;

    // Holds the delayed scans, so that onDestroy can drop those still waiting.
    private final Handler mHandler = new Handler();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is registered right after the client is created, and the map SDK is set to
        // GCJ02 coordinates.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new MyLocationListener());
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.GCJ02);

        setContentView(R.layout.activity_main);

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar above; the title
        // is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        lockButton = findViewById(R.id.speedButton);
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lock toggle needs settings that have been read and a listener on the shared
                // callback, which connectDevice sets.
                if (!ScooterUtil.isSettingsReady || GattClientCallback.getInstance().getClientActionListener() == null) {
                    Toast.makeText(MainActivity.this, R.string.BluetoothNotConnect, Toast.LENGTH_SHORT).show();
                    return;
                }

                //如果正在驾驶，并且速度大于3km/小时,“拒绝”锁定
                if(!ScooterUtil.isLocked&&ScooterUtil.speed>3) {
                    Toast.makeText(MainActivity.this, R.string.LockWarning, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The new state is pushed through updateSettings, then readDataSuccess redraws the
                // button at once instead of waiting for the device.
                ScooterUtil.isLocked = !ScooterUtil.isLocked;
                GattClientCallback.getInstance().updateSettings();
                readDataSuccess();

                // Null until MyLocationListener has stored a GPS or network fix; in that case no
                // position is saved.
                BDLocation tempBDLocation =  LocationUtil.getLocation();

                if (tempBDLocation != null){
                    LatLng latLng = new LatLng(tempBDLocation.getLatitude(), tempBDLocation.getLongitude());
                    LocationUtil.setLatlng(MainActivity.this, latLng);
                }

            }
        });

        settingButton = findViewById(R.id.action_settings);
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
        });

        locationButton = findViewById(R.id.action_location);
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, LocationActivity.class);
                startActivity(intent);
            }
        });

        lockTipTextView = findViewById(R.id.lockTipTextView);

        dstTextView = findViewById(R.id.dstTextView);

        odoTextView = findViewById(R.id.odoTextView);



        // The adapter can be null, and hasPermissions checks for that before any scan.
        mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();



        // Only fine location is checked. If it is already granted, location starts here; otherwise
        // it starts from onRequestPermissionsResult.
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if(!permissionList.isEmpty()){
            ActivityCompat.requestPermissions(MainActivity.this, permissionList.toArray(new String[0]), REQUEST_FINE_LOCATION);
        } else {
            requestLocation();
        }



        // Without BLE no scan is ever scheduled from this screen.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, getString(R.string.BluetoothNotSupport), Toast.LENGTH_LONG).show();
        } else {

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startScan();
                }
            }, 1000);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the periodic updates started in requestLocation, the scans, and the GATT link,
        // whose shared callback lets go of this screen first.
        mLocationClient.stop();
        mHandler.removeCallbacksAndMessages(null);
        stopScan();
        if (GattClientCallback.getInstance().getClientActionListener() == this) {
            GattClientCallback.getInstance().setClientActionListener(null);
        }
        disconnectGattServer(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case REQUEST_FINE_LOCATION:
                // An empty result array does nothing. A single denial shows a toast and skips both
                // location and scanning.
                if (grantResults.length > 0){
                    for (int result : grantResults){
                        if (result != PackageManager.PERMISSION_GRANTED){
                            Toast.makeText(this, getString(R.string.LocationNotAuthorization), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    requestLocation();
                    startScan();
                }
                break;
                default:
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        if (requestCode == REQUEST_ENABLE_BT) {
            // hasPermissions opened this dialog, so a yes retries the scan that it refused.
            if (resultCode == Activity.RESULT_OK) {
                startScan();
            } else { // RESULT_CANCELED by user
                Toast.makeText(this, getString(R.string.BluetoothClosed), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * initLocation runs first so that the options are set before the client starts.
     */
    private void requestLocation(){
        initLocation();
        mLocationClient.start();
    }

    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        // Asks for a fix every 5000 ms, with the address included.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }


    // Device scan callback.
    private class BtleScanCallback extends ScanCallback {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            addScanResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                addScanResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
           // Only the user is told; there is no retry from here.
           Toast.makeText(MainActivity.this, getString(R.string.BluetoothConnectFailed), Toast.LENGTH_SHORT).show();
        }

        private void addScanResult(ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // The scan is stopped before connecting, and stopScan also drops mScanCallback.
            stopScan();
            connectDevice(device);
        }
    }

    private void startScan() {
        // hasPermissions may open the enable-Bluetooth dialog as a side effect.
        if (!hasPermissions() || mScanning) {
            return;
        }

        // Closes any earlier link quietly; true means there is no toast and no rescan.
        disconnectGattServer(true);

        mScanCallback = new BtleScanCallback();

         mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();

        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(Constants.SERVICE_UUID)).build();
        List<ScanFilter> filters = new ArrayList<>();
        filters.add(filter);

        // Low-power mode, so a match can take a while to appear.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();

        mBluetoothLeScanner.startScan(filters, settings, mScanCallback);

        mScanning = true;
        log("Started scanning.");
    }

    private void stopScan() {
        // The platform stop is called only when a scan is running and the adapter is still on. The
        // state is reset in every case.
        if (mScanning && mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() && mBluetoothLeScanner != null) {
            mBluetoothLeScanner.stopScan(mScanCallback);
        }

        mScanCallback = null;
        mScanning = false;
        log("Stopped scanning.");
    }


    /**
     * Bluetooth is checked before the permission, so an adapter that is off leads to the enable
     * dialog even when location is not granted.
     */
    private boolean hasPermissions() {
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            requestBluetoothEnable();
            return false;
        } else if (ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    private void requestBluetoothEnable() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        log("Requested user enables Bluetooth. Try starting the scan again.");
    }


    /**
     * The activity is set as the listener before connectGatt so that callbacks from the new
     * connection reach this screen. autoConnect is false, which means a direct connect.
     */
    private void connectDevice(BluetoothDevice device) {

        log("Connecting to " + device.getAddress());
        GattClientCallback.getInstance().setClientActionListener(this);
        mGatt = device.connectGatt(this, false, GattClientCallback.getInstance());

    }

    private void log(String msg){
        Log.d("12121212", msg);
    }

    // GATT client callbacks

    @Override
    public void setConnected(boolean connected) {
        // The toast goes through runOnUiThread because this method is called from the GATT
        // callback.
        mConnected = connected;
        if(connected){
           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   Toast.makeText(MainActivity.this, getString(R.string.BluetoothConnected), Toast.LENGTH_SHORT).show();
               }
           });

        }
    }

    /**
     * Called with true from startScan and onDestroy, and through the listener interface by the
     * shared callback. Both cases clear mConnected and release mGatt.
     */
    @Override
    public void disconnectGattServer(boolean fromApp) {

        // fromApp=false means the link dropped on the device side. The user is told and a new scan
        // runs after 2000 ms. mHandler is created on the UI thread, so it posts to the main
        // looper.
        if(!fromApp){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, getString(R.string.BluetoothDisconnected), Toast.LENGTH_SHORT).show();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startScan();
                        }
                    }, 2000);
                }
            });
        }

        mConnected = false;

        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
        }
    }

    /**
     * Redraws everything from ScooterUtil on the UI thread, whether the caller is the GATT
     * callback or the lock button.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void readDataSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Locked, or settings not read yet, shows the unlock label at 20sp and hides the
                // tip. Otherwise speed 12.34 shows as "12.3 " plus the unit at 30sp.
                if (!ScooterUtil.isSettingsReady || ScooterUtil.isLocked) {//锁定
                    lockButton.setTextSize(20);
                    lockButton.setText(getString(R.string.Unlock));
                    lockTipTextView.setVisibility(View.INVISIBLE);
                } else {
                    lockButton.setTextSize(30);
                    lockButton.setText(String.format("%.1f %s", ScooterUtil.speed, getString(R.string.SpeedUnit)));
                    lockTipTextView.setVisibility(View.VISIBLE);
                }

                // Trip and odometer use one decimal place with no space, so 5.06 becomes "5.1"
                // followed by the unit.
                dstTextView.setText(String.format("%.1f%s", ScooterUtil.dst, getString(R.string.DistanceUnit)));

                odoTextView.setText(String.format("%.1f%s", ScooterUtil.odo, getString(R.string.DistanceUnit)));


            }
        });


    }

    @Override
    public void writeDataSuccess() {

    }

    /**
     * Other location types are ignored, so LocationUtil keeps whatever an earlier accepted fix
     * stored.
     */
    public class MyLocationListener implements BDLocationListener{
        @Override
        public void onReceiveLocation(BDLocation location){
            //只处理GPS和Network Provider的数据
            if(location.getLocType() == BDLocation.TypeGpsLocation||location.getLocType() == BDLocation.TypeNetWorkLocation){
                LocationUtil.setLocation(location);
            }
        }
    }
}
