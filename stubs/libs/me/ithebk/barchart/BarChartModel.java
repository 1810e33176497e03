/*
 * Stand-in for the barchart library's bar (not served by any registry here): one bar's height
 * (a share of the chart's maximum), colour, label on top and text below.
 */
package me.ithebk.barchart;

public class BarChartModel {

    private int barValue;
    private int barColor;
    private String barTag;
    private String barText;
    private String bottomText;

    public int getBarValue() {
        return barValue;
    }

    public void setBarValue(int barValue) {
        this.barValue = barValue;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public String getBarTag() {
        return barTag;
    }

    public void setBarTag(String barTag) {
        this.barTag = barTag;
    }

    public String getBarText() {
        return barText;
    }

    public void setBarText(String barText) {
        this.barText = barText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }
}
