package com.calranor.calranor;

import java.util.UUID;

/**
 * UUIDs of the scooter's GATT service. One characteristic carries both directions: the app writes
 * its packets to it and the scooter notifies its packets on it.
 */
public class Constants {

    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    // Standard Client Characteristic Configuration descriptor, written to turn notifications on.
    public static final UUID CLIENT_CONFIGURATION_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
