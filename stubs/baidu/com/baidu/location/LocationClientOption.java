// Stand-in for the Baidu location SDK, which no registry here serves: the options the app sets.
package com.baidu.location;

public class LocationClientOption {

    private int scanSpan;
    private boolean isNeedAddress;

    public int getScanSpan() {
        return scanSpan;
    }

    /** Milliseconds between fixes. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
