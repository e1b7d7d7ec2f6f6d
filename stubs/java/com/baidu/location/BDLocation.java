package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's BDLocation (com.baidu.location): one location result. Coordinates are the
 * platform's (WGS84); the address parts come from android.location.Geocoder and stay empty when
 * it has none. getPoiList is always empty.
 */
public class BDLocation {

    /** A fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** No location provider is enabled or allowed. */
    public static final int TypeCriteriaException = 62;
    /** A fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;

    /** The address parts, as Baidu's Address class names them. */
    public static class Address {
        public String address = "";
        public String country = "";
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
        public String streetNumber = "";
    }

    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    float radius;
    String describe = "";
    final Address address = new Address();

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getAddrStr() {
        return address.address;
    }

    public Address getAddress() {
        return address;
    }

    public String getCountry() {
        return address.country;
    }

    public String getProvince() {
        return address.province;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getStreet() {
        return address.street;
    }

    public String getStreetNumber() {
        return address.streetNumber;
    }

    public String getLocationDescribe() {
        return describe;
    }

    public List<Object> getPoiList() {
        return new ArrayList<>();
    }
}
