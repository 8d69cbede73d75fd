/*
 * Records a slider id, an item's position in that slider, the slider's position in its list and a
 * video position in milliseconds; every field has both a getter and a setter, so one instance can
 * be updated in place.
 */
package com.seldetra.core.android.base_ui.event;

public class EventSliderUpdate {

    private String sliderId;
    private int itemPositionInSlider;
    private int sliderPositionInList;
    private long videoPostionMs;

    /**
     * Both positions are ints in adjacent parameters, so passing them in swapped order compiles
     * without complaint; the item position comes first.
     */
    public EventSliderUpdate(String sliderId, int itemPositionInSlider, int sliderPositionInList, long videoPostionMs) {
        this.sliderId = sliderId;
        this.itemPositionInSlider = itemPositionInSlider;
        this.sliderPositionInList = sliderPositionInList;
        this.videoPostionMs = videoPostionMs;
    }

    public int getItemPositionInSlider() {
        return itemPositionInSlider;
    }

    public String getSliderId() {
        return sliderId;
    }

    public int getSliderPositionInList() {
        return sliderPositionInList;
    }

    public long getVideoPostionMs() {
        return videoPostionMs;
    }

    public void setItemPositionInSlider(int itemPositionInSlider) {
        this.itemPositionInSlider = itemPositionInSlider;
    }

    public void setSliderId(String sliderId) {
        this.sliderId = sliderId;
    }

    public void setSliderPositionInList(int sliderPositionInList) {
        this.sliderPositionInList = sliderPositionInList;
    }

    public void setVideoPostionMs(long videoPostionMs) {
        this.videoPostionMs = videoPostionMs;
    }
}
