/*
 * Plain data holder for a list of Mars sols, in which each `SolsDTO` carries one sol's values with
 * getters and setters and no logic. Field names keep snake_case such as `max_temp`, so renaming a
 * field changes the name any reflection-based mapping sees.
 */
package com.fenvaro.weather.view.mars;

import java.util.List;

public class MarsWeaBean {

    /**
     * Null until `setSols` is called; the setter stores the list it is given and the getter
     * returns that same reference.
     */
    private List<SolsDTO> sols;


    public List<SolsDTO> getSols() {
        return sols;
    }

    public void setSols(List<SolsDTO> sols) {
        this.sols = sols;
    }

    /**
     * Static nested class, so it can be created without a `MarsWeaBean` instance.
     */
    public static class SolsDTO {
        private String ls;
        /**
         * Boxed `Double` lets a missing value stay null; unboxing a null into a `double` throws
         * `NullPointerException`.
         */
        private Double max_temp;
        private Double min_temp;
        private Double pressure;
        private String season;
        /**
         * Held as text, not a number, so any arithmetic on the sol needs parsing first.
         */
        private String sol;
        private String sunrise;
        private String sunset;
        /**
         * Like the other fields here, defaults to null when never set.
         */
        private String terrestrial_date;

        public String getLs() {
            return ls;
        }

        public Double getMax_temp() {
            return max_temp;
        }

        public Double getMin_temp() {
            return min_temp;
        }

        public Double getPressure() {
            return pressure;
        }

        public String getSeason() {
            return season;
        }

        public String getSol() {
            return sol;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getTerrestrial_date() {
            return terrestrial_date;
        }

        public void setLs(String ls) {
            this.ls = ls;
        }

        public void setMax_temp(Double max_temp) {
            this.max_temp = max_temp;
        }

        public void setMin_temp(Double min_temp) {
            this.min_temp = min_temp;
        }

        public void setPressure(Double pressure) {
            this.pressure = pressure;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public void setSol(String sol) {
            this.sol = sol;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public void setTerrestrial_date(String terrestrial_date) {
            this.terrestrial_date = terrestrial_date;
        }
    }
}
