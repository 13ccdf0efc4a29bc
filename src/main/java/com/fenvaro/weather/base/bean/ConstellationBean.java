/*
 * Holds one day's horoscope and turns a sign number into its name string, icon and birth date
 * range through three parallel tables. The static lookups first wrap any int into 0 to 11, so no
 * sign number can index past a table. The instance getters only hand back stored values, and the
 * fields without setters are never written by this class's own code.
 */
package com.fenvaro.weather.base.bean;

import cn.thonor.ctshttqyg.R;

/**
 * One sign's horoscope for one day, as the horoscope service sends it (content, lucky item,
 * money, job, love and total ratings, lucky colour, rank, sign name), plus the date, the sign
 * number (0 Aries to 11 Pisces) and its birth date range, which the app sets.
 */
public class ConstellationBean {
    /**
     * Indexed by sign number, in the same order as the icon and birth range tables; reordering one
     * table without the others gives a sign the wrong name.
     */
    private static final int[] SIGN_NAMES = {
            R.string.co_horoscope_sign_Aries, R.string.co_horoscope_sign_Taurus, R.string.co_horoscope_sign_Gemini,
            R.string.co_horoscope_sign_Cancer, R.string.co_horoscope_sign_Leo, R.string.co_horoscope_sign_Virgo,
            R.string.co_horoscope_sign_Libra, R.string.co_horoscope_sign_Scorpio, R.string.co_horoscope_sign_Sagittarius,
            R.string.co_horoscope_sign_Capricornus, R.string.co_horoscope_sign_Aquarius, R.string.co_horoscope_sign_Pisces};
    private static final int[] SIGN_ICONS = {
            R.mipmap.ic_sign_01_aries, R.mipmap.ic_sign_02_taurus, R.mipmap.ic_sign_03_gemini, R.mipmap.ic_sign_04_cancer,
            R.mipmap.ic_sign_05_leo, R.mipmap.ic_sign_06_virgo, R.mipmap.ic_sign_07_libra, R.mipmap.ic_sign_08_scorpio,
            R.mipmap.ic_sign_09_sagittarius, R.mipmap.ic_sign_10_capricornus, R.mipmap.ic_sign_11_aquarius,
            R.mipmap.ic_sign_12_pisces};
    /**
     * Month.day ranges per sign; Capricornus at index 9 wraps over the year end.
     */
    private static final String[] BIRTH_MONTHS = {
            "3.21-4.19", "4.20-5.20", "5.21-6.21", "6.22-7.22", "7.23-8.22", "8.23-9.22",
            "9.23-10.23", "10.24-11.22", "11.23-12.21", "12.22-1.19", "1.20-2.18", "2.19-3.20"};

    private String content;
    private String item;
    private int money;
    private int total;
    private int job;
    private String color;
    private int love;
    private int rank;
    private String sign;

    private String date;
    private int type;
    private String birthMonth;

    /**
     * floorMod keeps the result in 0 to 11 even for negative input: -1 gives 11 (Pisces) and 13
     * gives 1 (Taurus), where % would give -1 for -1.
     */
    private static int index(int type) {
        return Math.floorMod(type, 12);
    }

    public static int getSignName(int type) {
        return SIGN_NAMES[index(type)];
    }

    public static int getIconRes(int type) {
        return SIGN_ICONS[index(type)];
    }

    /** Header background of the sign page: the night sky, the same for every sign. */
    public static int getBgRes(int type) {
        // The type argument is ignored, so any int, out of range included, returns this drawable.
        return R.drawable.bg_night_sunny;
    }

    /**
     * Static range for a sign number; the instance field birthMonth is separate and holds only
     * what setBirthMonth stored.
     */
    public static String getBirthMonth(int type) {
        return BIRTH_MONTHS[index(type)];
    }

    public String getContent() {
        return content;
    }

    public String getItem() {
        return item;
    }

    public int getMoney() {
        return money;
    }

    public int getTotal() {
        return total;
    }

    public int getJob() {
        return job;
    }

    public String getColor() {
        return color;
    }

    public int getLove() {
        return love;
    }

    public int getRank() {
        return rank;
    }

    public String getSign() {
        return sign;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }
}
