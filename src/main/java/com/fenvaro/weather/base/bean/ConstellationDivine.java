package com.fenvaro.weather.base.bean;

/**
 * A sign in the sign picker: its icon, name, birth date range ("3.21-4.19") and sign number
 * (0 Aries to 11 Pisces).
 */
public class ConstellationDivine {
    public final int res;
    public final String name;
    public final String birth;
    public final int type;

    public ConstellationDivine(int res, String name, String birth, int type) {
        this.res = res;
        this.name = name;
        this.birth = birth;
        this.type = type;
    }
}
