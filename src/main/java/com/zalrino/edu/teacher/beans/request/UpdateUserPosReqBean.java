/*
 * A location-update request holding latitude and longitude as doubles, an int position type and
 * four address strings.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:更新用户位置
 *
 */

public class UpdateUserPosReqBean {
    /**
     * Lat and Lon default to 0.0 when never set. That is a real coordinate, so an unset position
     * looks like a valid point rather than an empty one.
     */
    private double Lat;
    private double Lon;
    /**
     * This class lists no values for PosType; the int is stored unchanged and defaults to 0.
     */
    private int PosType;
    private String Address;
    private String UserAddress;
    private String PosState;
    private String PosTown;

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLon() {
        return Lon;
    }

    public void setLon(double lon) {
        Lon = lon;
    }

    public int getPosType() {
        return PosType;
    }

    public void setPosType(int posType) {
        PosType = posType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getUserAddress() {
        return UserAddress;
    }

    public void setUserAddress(String userAddress) {
        UserAddress = userAddress;
    }

    public String getPosState() {
        return PosState;
    }

    public void setPosState(String posState) {
        PosState = posState;
    }

    public String getPosTown() {
        return PosTown;
    }

    public void setPosTown(String posTown) {
        PosTown = posTown;
    }
}
