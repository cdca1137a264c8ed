/*
 * Loads the nested province/city/district list from the region.json asset with Gson and flattens
 * it into three parallel static lists shaped for a three-level linked picker: options1Items[i] is
 * a province, options2Items[i] its cities, options3Items[i][j] the districts of city j. The lists
 * start empty, so initJsonData must run before getNameForCode or a picker reads them. Because they
 * are shared static state, a later initJsonData call replaces their contents in place.
 */
package com.valrorex.lawyer.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据（assets/region.json：省 -> 市 -> 区），给三级选择器用
 */
public class GetJsonDataUtil {

    /**
     * Level one, one entry per province; index i here matches index i of the other two lists.
     */
    public static List<RegionBean> options1Items = new ArrayList<>();
    /**
     * Level two, in the same province order as options1Items.
     */
    public static List<List<RegionBean>> options2Items = new ArrayList<>();
    /**
     * Level three, indexed [province][city].
     */
    public static List<List<List<RegionBean>>> options3Items = new ArrayList<>();

    /**
     * 解析 assets 中的省市区数据，填充三级列表
     */
    public static void initJsonData(Context context) {
        // Gson fills RegionBean's private fields by reflection from JSON keys of the same names;
        // if the asset cannot be read, getJson's RuntimeException propagates out of here.
        List<RegionBean> provinces = new Gson().fromJson(getJson(context, "region.json"),
                new TypeToken<List<RegionBean>>() {
                }.getType());
        // Clearing first keeps a repeated call from appending a second copy of every region.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        for (RegionBean province : provinces) {
            List<RegionBean> cities = new ArrayList<>();
            List<List<RegionBean>> areas = new ArrayList<>();
            // Every province and every city in the JSON needs a children array; an absent one
            // leaves getChildren() null and the loop throws NullPointerException.
            for (RegionBean city : province.getChildren()) {
                cities.add(city);
                // The districts go into a new list rather than sharing the bean's own list.
                areas.add(new ArrayList<>(city.getChildren()));
            }
            options1Items.add(province);
            options2Items.add(cities);
            options3Items.add(areas);
        }
    }

    /**
     * 根据省/市/区编码取名称，找不到返回 ""
     */
    public static String getNameForCode(String code) {
        // Search is depth-first: a province, then each of its cities followed by that city's
        // districts, returning the first code match; with empty lists, as before initJsonData, it
        // falls through to "".
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).getCode().equals(code)) {
                return options1Items.get(i).getName();
            }
            for (int j = 0; j < options2Items.get(i).size(); j++) {
                if (options2Items.get(i).get(j).getCode().equals(code)) {
                    return options2Items.get(i).get(j).getName();
                }
                for (RegionBean area : options3Items.get(i).get(j)) {
                    if (area.getCode().equals(code)) {
                        return area.getName();
                    }
                }
            }
        }
        return "";
    }

    private static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        // Lines are appended without separators; JSON treats line breaks only as whitespace
        // between tokens, so dropping them leaves the parse unchanged.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // IOException is rethrown unchecked, so a missing or unreadable asset stops
            // initJsonData rather than leaving empty lists.
            throw new RuntimeException(e);
        }
        return stringBuilder.toString();
    }

    /**
     * 省/市/区
     */
    public static class RegionBean {
        /**
         * code, name and children are filled by Gson from the JSON; children is the next level
         * down, and district entries in the shown data are only read for code and name.
         */
        private String code;
        private String name;
        private List<RegionBean> children;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<RegionBean> getChildren() {
            return children;
        }

        //选择器显示的文字
        public String getPickerViewText() {
            return name;
        }
    }
}
