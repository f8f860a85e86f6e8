/*
 * Province record for the picker: its name is the text the picker shows, and each city holds its
 * own list of area names.
 */
package com.solraro.yunyou.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {
    public String name;
    public List<Shi> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Shi{
        public String name;
        public List<String> area;
    }
}
