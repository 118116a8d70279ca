package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Address form contract: getters read the user's entries and setters fill the fields in.
 */
public interface AddressView extends BaseView {
    void setCityName(String name);

    String getCity();

    void setProvinceName(String name);

    String getProvince();

    String getDistrict();

    void setStreet(String street);

    String getStreet();

    void setProvince(String code);

    void setDistrict(String district);

    void setPostcode(String postcode);

    void setCountryName(String name);

    void clearAddress();
}
