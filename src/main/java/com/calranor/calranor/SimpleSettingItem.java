/*
 * Plain data for one SimpleSettingAdapter row, covering text, switch and slider fields.
 */
package com.calranor.calranor;

class SimpleSettingItem {
    String title;
    String value;
    String description;
    String sliderValueUnit;
    boolean selected;
    boolean useSwitch;
    boolean useSlider;
    boolean showSlideValue;
    int minValue;
    int maxValue;
    int itemId;
}
