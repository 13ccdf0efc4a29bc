package dao;

import java.util.List;

import fenvaro.lib.weather.weather_data.module_management.room_database._CityDataEntity;

/**
 * Access to the stored cities.
 */
public interface CityDao {
    /** Every stored city, in list order. */
    List<_CityDataEntity> getAll();

    /** Inserts the city, or replaces the stored one with the same id. */
    void insert(_CityDataEntity city);

    void delete(int cityId);
}
