/*
 * Feeds a ListView with cities in the order given and derives each row's header letter from the
 * first pinyin character. The header logic assumes that cities sharing a letter sit next to each
 * other. getLetterPosition lets an index bar jump to the first row of a letter using the same
 * letter rule. Taps on a name reach the listener as the name plus the numeric code turned into a
 * string. updateLocateState stores a state code and a city name, then refreshes the list.
 */
package com.valrorex.lawyer.view.citySelect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.view.citySelect.bean.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 按拼音排好序的城市列表，每个首字母的第一行上面显示字母标题
 */
public class CityListAdapter extends BaseAdapter {
    public static final int LOCATING = 111;
    public static final int FAILED = 666;
    public static final int SUCCESS = 888;

    private Context mContext;
    private List<City> mCities = new ArrayList<>();
    private int locateState = LOCATING;
    private String locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<City> cities) {
        // Null becomes an empty list so getCount and getView never see null. The list is kept as
        // passed, not copied, and nothing is refreshed here, so the ListView shows the new data
        // only after notifyDataSetChanged.
        mCities = cities == null ? new ArrayList<City>() : cities;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        onCityClickListener = listener;
    }

    /**
     * 记录定位状态和定位到的城市
     */
    public void updateLocateState(int state, String city) {
        locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * 某个字母第一座城市在列表中的位置，没有返回 -1
     */
    public int getLetterPosition(String letter) {
        // This is a linear scan against getLetter's output, which is upper case or '#'. Passing
        // "a" matches nothing and yields -1, while "B" finds the first city whose pinyin starts
        // with b.
        for (int i = 0; i < mCities.size(); i++) {
            if (getLetter(mCities.get(i)).equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered, and its ViewHolder travels in
        // the view's tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_listview, parent, false);
            holder = new ViewHolder();
            holder.letter = convertView.findViewById(R.id.tv_item_city_letter);
            holder.name = convertView.findViewById(R.id.tv_item_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final City city = mCities.get(position);
        String letter = getLetter(city);
        // 和上一行首字母不同时才显示字母标题
        if (position == 0 || !letter.equals(getLetter(mCities.get(position - 1)))) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(letter);
        } else {
            // GONE rather than INVISIBLE lets a recycled row that used to show a header drop it
            // without keeping the space.
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(city.getName());
        // The click listener sits on the name view, not the whole row. It is rebound on every
        // getView, so a recycled row reports the city it now shows; a code of 42 arrives as "42".
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city.getName(), String.valueOf(city.getCode()));
                }
            }
        });
        return convertView;
    }

    private String getLetter(City city) {
        // Null or empty pinyin files the city under '#'. Otherwise only the first character is
        // kept and upper-cased, so "beijing" gives "B".
        if (city.getPinyin() == null || city.getPinyin().length() == 0) {
            return "#";
        }
        return city.getPinyin().substring(0, 1).toUpperCase();
    }

    private static class ViewHolder {
        TextView letter;
        TextView name;
    }

    public interface OnCityClickListener {
        void onCityClick(String name, String code);

        void onLocateClick();
    }
}
