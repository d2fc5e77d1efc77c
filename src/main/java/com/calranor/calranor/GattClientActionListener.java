package com.calranor.calranor;

/**
 * Events of the GATT link, reported by GattClientCallback to the screen that connected.
 */
public interface GattClientActionListener {

    void setConnected(boolean connected);

    /**
     * @param fromApp true when the app itself ends the link, false when it was lost on the
     *                scooter's side
     */
    void disconnectGattServer(boolean fromApp);

    void readDataSuccess();

    void writeDataSuccess();
}
