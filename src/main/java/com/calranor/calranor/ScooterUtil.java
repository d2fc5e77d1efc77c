/*
 * Keeps the scooter's latest reported state in static fields shared by every screen, and builds
 * the command packets sent back to it. Incoming packets go through updateWithBytes, which picks a
 * decoder by the first byte: 1 for telemetry, 2 for settings, 3 for the name and 4 for the serial
 * number. Outgoing packets start with a command byte, 1 to write settings or 2 to request a packet
 * of the type named by the second byte, and all of them end with the bytes of
 * PasswordUtil.getPassword(). Settings screens change a static field and then have the settings
 * packet rebuilt from all fields.
 */
package com.calranor.calranor;

import java.util.Arrays;

public class ScooterUtil {

    /**
     * Only ever set to true, when a type-2 packet of at least 7 bytes is decoded; screens use it
     * to tell received settings from the default zeros.
     */
    static boolean isSettingsReady = false;
    static int customerId;  // byte 1
    static double speed;  // byte 2-3
    static double dst;  // byte 4-5
    static double odo;  // byte 6-7
    static int battery;  // byte 8
    static double voltage;  // byte 9-10
    static int faultCode;  // byte 11
    static int speedPosition;  // byte 12
    static int tailLight;
    static int ambientLight;
    static int speedLimit; // 0-15
    static int cruiseSpeed;
    static boolean isLocked; // 0-off 1-on
    static int brakeForce;
    static String scooterName;
    static String sn;

    /**
     * Packets shorter than the minimum for their type, and unknown type bytes, leave every field
     * unchanged; an empty array throws ArrayIndexOutOfBoundsException at bytes[0].
     */
    static void updateWithBytes(byte[] bytes) {
        switch (bytes[0]) {
            case 0x1:
                if (bytes.length < 13)
                    break;
                // Masking with 0xFF reads the byte as unsigned, so 0xC8 gives 200 rather than -56.
                customerId = bytes[1] & 0xFF;
                // Two bytes, low byte first, scaled by 0.1: bytes 0x2C, 0x01 give 44 + 256 * 1 =
                // 300, which is 30.0.
                speed = ((bytes[2] & 0xFF) + 256 * (bytes[3] & 0xFF)) * 0.1;
                dst = ((bytes[4] & 0xFF) + 256 * (bytes[5] & 0xFF)) * 0.1;
                odo = ((bytes[6] & 0xFF) + 256 * (bytes[7] & 0xFF)) * 0.1;
                battery = bytes[8] & 0xFF;
                voltage = ((bytes[9] & 0xFF) + 256 * (bytes[10] & 0xFF)) * 0.1;
                faultCode = bytes[11] & 0xFF;
                speedPosition = bytes[12] & 0xFF;
                break;
            case 0x2:
                if (bytes.length < 7)
                    break;
                // Set before the fields are filled, but in the same call, so anything reading
                // after this method returns sees both.
                isSettingsReady = true;
                tailLight = bytes[1];
                ambientLight = bytes[2] & 0xFF;
                speedLimit = bytes[3] & 0xFF;
                cruiseSpeed = bytes[4] & 0xFF;
                // Only a byte of exactly 1 counts as locked; 0, 2 or any other value reads as
                // unlocked.
                isLocked = bytes[5] == 1;
                brakeForce = bytes[6] & 0xFF;
                break;
            case 0x3:
                if (bytes.length < 17)
                    break;
                // copyOfRange excludes its end index, so this converts the bytes at indexes 1
                // through 15.
                scooterName = StringUtils.stringFromBytes(Arrays.copyOfRange(bytes, 1, 16));
                break;
            case 0x4:
                if (bytes.length < 17)
                    break;
                sn = StringUtils.stringFromBytes(Arrays.copyOfRange(bytes, 1, 16));
                break;
        }
    }
    /**
     * Writes the settings back in the same order that the type-2 packet is decoded, so fields
     * nobody changed are resent as last received, or as 0 if no settings packet has arrived yet.
     * Each int cast to byte keeps its low 8 bits: a speedLimit of 15 is sent as 0x0F.
     */
    static byte[] getSettingBytes() {
        byte[] bytes = new byte[]{0x1, (byte) tailLight, (byte) ambientLight, (byte) speedLimit, (byte) cruiseSpeed, isLocked? (byte) 1:0,(byte)brakeForce};
        byte[] pBytes = StringUtils.bytesFromString(PasswordUtil.getPassword());
        // The result is the 7 header bytes followed directly by the password bytes, with no length
        // or separator between them.
        byte[] result = new byte[bytes.length + pBytes.length];
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        System.arraycopy(pBytes, 0, result, bytes.length, pBytes.length);
        return result;
    }
    /**
     * The second byte, 2, is the same packet type that updateWithBytes decodes as settings.
     */
    static byte[] getRequestSettingsBytes() {
        byte[] bytes = new byte[]{0x2, 0x2};
        byte[] pBytes = StringUtils.bytesFromString(PasswordUtil.getPassword());
        byte[] result = new byte[bytes.length + pBytes.length];
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        System.arraycopy(pBytes, 0, result, bytes.length, pBytes.length);
        return result;
    }

    /**
     * Asks for packet type 3, which updateWithBytes stores in scooterName.
     */
    static byte[] getRequestScooterNameBytes() {
        byte[] bytes = new byte[]{0x2, 0x3};
        byte[] pBytes = StringUtils.bytesFromString(PasswordUtil.getPassword());
        byte[] result = new byte[bytes.length + pBytes.length];
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        System.arraycopy(pBytes, 0, result, bytes.length, pBytes.length);
        return result;
    }
    /**
     * Asks for packet type 4, which updateWithBytes stores in sn.
     */
    static byte[] getRequestScooterSNBytes() {
        byte[] bytes = new byte[]{0x2, 0x4};
        byte[] pBytes = StringUtils.bytesFromString(PasswordUtil.getPassword());
        byte[] result = new byte[bytes.length + pBytes.length];
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        System.arraycopy(pBytes, 0, result, bytes.length, pBytes.length);
        return result;
    }
}
