package com.zenreren.shopingphone.model.detail;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

// One province of assets/province.json for the address picker, with its cities and their districts.
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    // The text the picker shows for this province.
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
