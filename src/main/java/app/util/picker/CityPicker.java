/*
 * Builds and shows a three-column province, city and district picker from a JSON asset, and writes
 * the chosen names into a TextView. showCityPicker parses the asset into ShengBean objects, then
 * rebuilds the static cities and areas lists. Index i is a province, cities[i][j] holds its city
 * names and areas[i][j] that city's districts. The picker reads these three parallel lists, and
 * the selection listener indexes them with the same numbers. The static lists are replaced on
 * every call and are shared with all callers through the getters.
 */
package app.util.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solraro.yunyou.bean.ShengBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    /**
     * Static state that each showCityPicker call overwrites. The getters return these same lists,
     * typed as raw List and ArrayList.
     */
    public static List<ShengBean> provinces = new ArrayList<>();
    public static ArrayList<ArrayList<String>> cities = new ArrayList<ArrayList<String>>();
    public static ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<ArrayList<ArrayList<String>>>();

    public static List getProvinces() {
        return provinces;
    }

    public static ArrayList getCities() {
        return cities;
    }

    public static ArrayList getAreas() {
        return areas;
    }


    public static void showCityPicker(Context context, final TextView textView) {
        AssetReader reader = new AssetReader();
        String jsonString = reader.readAssetText(context, "app_src_main_assets_province.json");
        Gson gson = new Gson();
        List<ShengBean> pList = gson.fromJson(jsonString, new TypeToken<List<ShengBean>>() {
        }.getType());
        provinces = pList;
        // cities and areas are cleared, not reassigned, so a list that a caller got from the
        // getters earlier is emptied and refilled as well.
        cities.clear();
        areas.clear();

        for (int i = 0; i < pList.size(); i ++) {
            //遍历省
            ArrayList<String> cName = new ArrayList<>(); //该省的城市列表
            ArrayList<ArrayList<String>> areaAreay = new ArrayList<>();
            for (int j = 0; j < pList.get(i).city.size(); j ++){
                //遍历该省份的所有城市
                cName.add(pList.get(i).city.get(j).name);
                //该城市的州或区
                ArrayList<String> areaArr = new ArrayList<>();

                // A city with no district data still gets one empty-string entry, so the third
                // column is never empty and areas[i][j].get(0) exists for every city.
                if (pList.get(i).city.get(j).area == null || pList.get(i).city.get(j).area.size() == 0) {
                    //如果无该城市的区域数据，则添加空字符串
                    areaArr.add("");
                } else {
                    areaArr.addAll(pList.get(i).city.get(j).area);
                }
                //将该城市所有的区域列表添加到该省所有州或区中
                areaAreay.add(areaArr);
            }
            cities.add(cName);
            areas.add(areaAreay);
        }
        // 条件选择器
        OptionsPickerView pickerView = new OptionsPickerBuilder(context,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int opt1Select, int opt2Select, int opt3Select,
                                  View v) {

                        // Names are joined with no separator. For example, province 0, city 2 and
                        // district 1 give provinces[0].name + cities[0][2] + areas[0][2][1], and a
                        // city without districts adds only the empty string.
                        String res = provinces.get(opt1Select).name
                                + cities.get(opt1Select).get(opt2Select)
                                + areas.get(opt1Select).get(opt2Select).get(opt3Select);

                        textView.setText(
                                res
                        );
                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists passed here stay index-aligned because they were built in one loop over
        // pList. The wheels and the listener's lookups depend on that alignment.
        pickerView.setPicker(provinces, cities, areas);
        pickerView.show();
    }
}
