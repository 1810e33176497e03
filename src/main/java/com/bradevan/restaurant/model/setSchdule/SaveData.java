/*
 * Gson-mapped schedule record for one restaurant location and calendar. It holds an active flag,
 * open-day and per-year mask strings, and one numeric schedule value per weekday. It reaches the
 * wire nested as request "data" → "SaveData". Every JSON key starts with a capital letter and must
 * match exactly, because Gson leaves a field null when its key is spelled differently.
 */
package com.bradevan.restaurant.model.setSchdule;

import com.google.gson.annotations.SerializedName;

public class SaveData {

    /**
     * Held as a Long, not a Boolean, so the wire format carries a number here and any nonzero
     * check is left to callers.
     */
    @SerializedName("Active")
    private Long mActive;
    /**
     * The mask strings are only stored and passed through; nothing in this class parses or checks
     * their length or content.
     */
    @SerializedName("DaysOpenMask")
    private String mDaysOpenMask;
    /**
     * The seven weekday schedule fields are declared in alphabetical order, not calendar order,
     * and each is a boxed Long that stays null when its key is absent.
     */
    @SerializedName("FriSchedule")
    private Long mFriSchedule;
    @SerializedName("MonSchedule")
    private Long mMonSchedule;
    /**
     * The next-year, previous-year and this-year masks are three independent strings, and this
     * class keeps no link between them.
     */
    @SerializedName("NextYearMask")
    private String mNextYearMask;
    @SerializedName("PrevYearMask")
    private String mPrevYearMask;
    /**
     * Calendar and location ids are boxed Longs, so a missing key gives null rather than zero.
     */
    @SerializedName("RestCalendarId")
    private Long mRestCalendarId;
    @SerializedName("RestLocationId")
    private Long mRestLocationId;
    @SerializedName("SatSchedule")
    private Long mSatSchedule;
    @SerializedName("SunSchedule")
    private Long mSunSchedule;
    @SerializedName("ThisYearMask")
    private String mThisYearMask;
    @SerializedName("ThuSchedule")
    private Long mThuSchedule;
    @SerializedName("TueSchedule")
    private Long mTueSchedule;
    @SerializedName("WedSchedule")
    private Long mWedSchedule;

    public Long getActive() {
        return mActive;
    }

    public void setActive(Long active) {
        mActive = active;
    }

    public String getDaysOpenMask() {
        return mDaysOpenMask;
    }

    public void setDaysOpenMask(String daysOpenMask) {
        mDaysOpenMask = daysOpenMask;
    }

    public Long getFriSchedule() {
        return mFriSchedule;
    }

    public void setFriSchedule(Long friSchedule) {
        mFriSchedule = friSchedule;
    }

    public Long getMonSchedule() {
        return mMonSchedule;
    }

    public void setMonSchedule(Long monSchedule) {
        mMonSchedule = monSchedule;
    }

    public String getNextYearMask() {
        return mNextYearMask;
    }

    public void setNextYearMask(String nextYearMask) {
        mNextYearMask = nextYearMask;
    }

    public String getPrevYearMask() {
        return mPrevYearMask;
    }

    public void setPrevYearMask(String prevYearMask) {
        mPrevYearMask = prevYearMask;
    }

    public Long getRestCalendarId() {
        return mRestCalendarId;
    }

    public void setRestCalendarId(Long restCalendarId) {
        mRestCalendarId = restCalendarId;
    }

    public Long getRestLocationId() {
        return mRestLocationId;
    }

    public void setRestLocationId(Long restLocationId) {
        mRestLocationId = restLocationId;
    }

    public Long getSatSchedule() {
        return mSatSchedule;
    }

    public void setSatSchedule(Long satSchedule) {
        mSatSchedule = satSchedule;
    }

    public Long getSunSchedule() {
        return mSunSchedule;
    }

    public void setSunSchedule(Long sunSchedule) {
        mSunSchedule = sunSchedule;
    }

    public String getThisYearMask() {
        return mThisYearMask;
    }

    public void setThisYearMask(String thisYearMask) {
        mThisYearMask = thisYearMask;
    }

    public Long getThuSchedule() {
        return mThuSchedule;
    }

    public void setThuSchedule(Long thuSchedule) {
        mThuSchedule = thuSchedule;
    }

    public Long getTueSchedule() {
        return mTueSchedule;
    }

    public void setTueSchedule(Long tueSchedule) {
        mTueSchedule = tueSchedule;
    }

    public Long getWedSchedule() {
        return mWedSchedule;
    }

    public void setWedSchedule(Long wedSchedule) {
        mWedSchedule = wedSchedule;
    }

}
