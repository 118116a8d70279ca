// Stand-in for AMap location SDK's AMapLocation: an android.location.Location plus AMap's address fields and error code.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * errorCode 0 = a fix; otherwise the fields of Location are empty (0) and errorInfo and
 * locationDetail say why. Codes and location types are those of this stand-in.
 */
public class AMapLocation extends Location {

    /** A fresh fix from the GPS provider. */
    public static final int LOCATION_TYPE_GPS = 1;
    /** A fresh fix from the network provider (or any other provider). */
    public static final int LOCATION_TYPE_NETWORK = 2;
    /** The provider's last known fix. */
    public static final int LOCATION_TYPE_LAST_KNOWN = 4;

    /** No fix within the option's httpTimeOut, or no location provider on the device. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    /** The app holds no location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String locationDetail = "";
    private int locationType;
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String adCode = "";
    private String address = "";
    private String poiName = "";

    /** A fix. */
    AMapLocation(Location location, int locationType) {
        super(location);
        this.locationType = locationType;
    }

    /** A failure. */
    AMapLocation(int errorCode, String errorInfo, String locationDetail) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationDetail = locationDetail;
    }

    /** Fills the address fields from a Geocoder answer. */
    void setAddress(Address a) {
        country = nonNull(a.getCountryName());
        province = nonNull(a.getAdminArea());
        city = nonNull(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
        district = nonNull(a.getSubLocality());
        adCode = nonNull(a.getPostalCode());
        address = a.getMaxAddressLineIndex() >= 0 ? nonNull(a.getAddressLine(0)) : "";
        poiName = nonNull(a.getFeatureName());
    }

    private static String nonNull(String s) {
        return s != null ? s : "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public int getLocationType() {
        return locationType;
    }

    /** Satellites used, when the provider reports them in the "satellites" extra; else 0. */
    public int getSatellites() {
        return getExtras() != null ? getExtras().getInt("satellites", 0) : 0;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** Not known without AMap's servers: "". */
    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return district;
    }

    /** The postal code Geocoder gives, the nearest thing to AMap's area code; else "". */
    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
