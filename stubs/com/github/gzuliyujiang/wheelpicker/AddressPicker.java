// Stand-in for AndroidPicker's AddressPicker (AndroidPicker is not served): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

import java.util.Collections;
import java.util.List;

/**
 * A dialog with province, city and county wheels. Showing it asks the loader for the data; the
 * loader hands what the parser made to onAddressReceived, which fills the wheels.
 */
public class AddressPicker extends ModalDialog implements AddressReceiver {
    public static final int PROVINCE_CITY_COUNTY = 0;
    public static final int PROVINCE_CITY = 1;
    public static final int CITY_COUNTY = 2;

    private final LinkageWheelLayout wheelLayout;
    private AddressLoader addressLoader;
    private AddressParser addressParser;
    private int addressMode = PROVINCE_CITY_COUNTY;
    private Object defaultProvince;
    private Object defaultCity;
    private Object defaultCounty;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity, new LinkageWheelLayout(activity));
        wheelLayout = (LinkageWheelLayout) getBodyView();
    }

    public void setAddressLoader(AddressLoader addressLoader, AddressParser addressParser) {
        this.addressLoader = addressLoader;
        this.addressParser = addressParser;
    }

    /** PROVINCE_CITY_COUNTY, PROVINCE_CITY (no county wheel) or CITY_COUNTY (no province wheel). */
    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    /** Selected once the data is there: each level by its name. */
    public void setDefaultValue(Object province, Object city, Object county) {
        defaultProvince = province;
        defaultCity = city;
        defaultCounty = county;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    public final LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    public void show() {
        super.show();
        if (addressLoader != null && addressParser != null) {
            addressLoader.loadJson(this, addressParser);
        }
    }

    @Override
    public void onAddressReceived(final List<ProvinceEntity> data) {
        wheelLayout.setData(new LinkageProvider() {
            @Override
            public boolean firstLevelVisible() {
                return addressMode != CITY_COUNTY;
            }

            @Override
            public boolean thirdLevelVisible() {
                return addressMode != PROVINCE_CITY;
            }

            @Override
            public List<?> provideFirstData() {
                return data;
            }

            @Override
            public List<?> linkageSecondData(int firstIndex) {
                return firstIndex < data.size() ? data.get(firstIndex).getCityList() : Collections.emptyList();
            }

            @Override
            public List<?> linkageThirdData(int firstIndex, int secondIndex) {
                List<?> cities = linkageSecondData(firstIndex);
                return secondIndex < cities.size()
                        ? ((CityEntity) cities.get(secondIndex)).getCountyList() : Collections.emptyList();
            }
        });
        wheelLayout.setDefaultValue(defaultProvince, defaultCity, defaultCounty);
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener != null) {
            onAddressPickedListener.onAddressPicked((ProvinceEntity) wheelLayout.getFirstItem(),
                    (CityEntity) wheelLayout.getSecondItem(), (CountyEntity) wheelLayout.getThirdItem());
        }
    }
}
