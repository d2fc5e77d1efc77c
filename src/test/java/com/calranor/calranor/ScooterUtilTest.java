/*
 * Feeds ScooterUtil raw packets and checks the static fields it sets, then checks the bytes it
 * builds for the packets the app sends.
 */
package com.calranor.calranor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The packet rules that the link rests on. */
public class ScooterUtilTest extends PhoneCase {

    @Test
    public void shortPacketsAreIgnored() {
        // Speed starts at 7 to catch any packet misread as status; the settings and name packets
        // below are one and fifteen bytes shorter than the full ones used later.
        ScooterUtil.speed = 7;
        ScooterUtil.updateWithBytes(new byte[12]);
        ScooterUtil.updateWithBytes(new byte[]{0x2, 1, 1, 1, 1, 1});
        ScooterUtil.updateWithBytes(new byte[]{0x3, 'A'});
        assertEquals(7, ScooterUtil.speed, 0);
        assertFalse(ScooterUtil.isSettingsReady);
        assertEquals(null, ScooterUtil.scooterName);
    }

    @Test
    public void statusFieldsAreLittleEndianTenths() {
        // Little-endian tenths: 0x012C = 300 gives 30.0, 0x0022 = 34 gives 3.4, 0x0FFF = 4095
        // gives 409.5 only if the low byte 0xFF is read unsigned, and 0x016A = 362 gives 36.2.
        ScooterUtil.updateWithBytes(new byte[]{0x1, 9, 0x2C, 0x01, 0x22, 0, (byte) 0xFF, 0x0F, 85, 0x6A, 0x01, 3, 2});
        assertEquals(30.0, ScooterUtil.speed, 1e-9);
        assertEquals(3.4, ScooterUtil.dst, 1e-9);
        assertEquals(409.5, ScooterUtil.odo, 1e-9);
        assertEquals(85, ScooterUtil.battery);
        assertEquals(36.2, ScooterUtil.voltage, 1e-9);
        assertEquals(3, ScooterUtil.faultCode);
        assertEquals(2, ScooterUtil.speedPosition);
    }

    @Test
    public void settingsAndTextPackets() {
        ScooterUtil.updateWithBytes(new byte[]{0x2, 1, 0, 12, 20, 1, 40});
        assertTrue(ScooterUtil.isSettingsReady);
        assertTrue(ScooterUtil.isLocked);
        assertEquals(12, ScooterUtil.speedLimit);
        assertEquals(40, ScooterUtil.brakeForce);

        // Seventeen bytes: the type, the name, then zero padding, which the expected name shows is
        // dropped.
        byte[] name = new byte[17];
        name[0] = 0x3;
        System.arraycopy("Calranor".getBytes(), 0, name, 1, 8);
        ScooterUtil.updateWithBytes(name);
        assertEquals("Calranor", ScooterUtil.scooterName);
    }

    @Test
    public void outgoingPacketsEndWithThePassword() {
        byte[] pw = PasswordUtil.getPassword().getBytes();
        ScooterUtil.tailLight = 1;
        ScooterUtil.speedLimit = 15;
        ScooterUtil.isLocked = true;
        ScooterUtil.brakeForce = 50;
        // Tail light, ambient light (zeroed by freshProcess), speed limit, a zero, lock as 1, then
        // brake force; pw needs at least four bytes or this line throws.
        assertArrayEquals(new byte[]{0x1, 1, 0, 15, 0, 1, 50, pw[0], pw[1], pw[2], pw[3]}, ScooterUtil.getSettingBytes());
        assertArrayEquals(new byte[]{0x2, 0x2, pw[0], pw[1], pw[2], pw[3]}, ScooterUtil.getRequestSettingsBytes());
        assertArrayEquals(new byte[]{0x2, 0x3, pw[0], pw[1], pw[2], pw[3]}, ScooterUtil.getRequestScooterNameBytes());
        assertArrayEquals(new byte[]{0x2, 0x4, pw[0], pw[1], pw[2], pw[3]}, ScooterUtil.getRequestScooterSNBytes());
    }
}
