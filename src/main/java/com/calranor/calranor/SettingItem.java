/*
 * Plain data for one grid cell that SettingAdapter shows.
 */
package com.calranor.calranor;

class SettingItem {
    int iconImage;
    String title;
    int itemId;
}
