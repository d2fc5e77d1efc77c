// Stand-in for the Baidu map SDK, which no registry here serves.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
