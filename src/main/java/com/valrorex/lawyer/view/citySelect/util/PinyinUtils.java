/*
 * Converts text to lowercase, toneless pinyin one char at a time. A static initializer turns the
 * flat TABLE into a char-to-syllable map once, when the class loads. getPinYin then appends either
 * the mapped syllable or the character itself in lower case. No separators are added, so the
 * syllables run together.
 */
package com.valrorex.lawyer.view.citySelect.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转全拼（小写，不带声调）。只收了 assets/json.json 里城市名用到的字，
 * 多音字按城市名的读法（长沙、重庆、厦门）。表里没有的字原样保留，英文字母转小写。
 */
public class PinyinUtils {
    /**
     * The table is a flat list of pairs: each even index holds a single character and the next
     * index holds its syllable. The length must stay even, or the loader reads past the end.
     */
    private static final String[] TABLE = {
            "安", "an", "保", "bao", "包", "bao", "北", "bei", "滨", "bin", "波", "bo",
            "常", "chang", "昌", "chang", "长", "chang", "成", "cheng", "重", "chong", "川", "chuan",
            "春", "chun", "大", "da", "岛", "dao", "定", "ding", "东", "dong", "都", "du",
            "尔", "er", "坊", "fang", "肥", "fei", "佛", "fo", "福", "fu", "赣", "gan",
            "莞", "guan", "广", "guang", "桂", "gui", "贵", "gui", "哈", "ha", "海", "hai",
            "汉", "han", "杭", "hang", "浩", "hao", "合", "he", "和", "he", "呼", "hu",
            "湖", "hu", "华", "hua", "皇", "huang", "吉", "ji", "济", "ji", "家", "jia",
            "津", "jin", "金", "jin", "京", "jing", "口", "kou", "昆", "kun", "拉", "la",
            "兰", "lan", "连", "lian", "林", "lin", "柳", "liu", "鲁", "lu", "洛", "luo",
            "门", "men", "绵", "mian", "明", "ming", "木", "mu", "南", "nan", "宁", "ning",
            "齐", "qi", "秦", "qin", "庆", "qing", "青", "qing", "泉", "quan", "萨", "sa",
            "三", "san", "沙", "sha", "山", "shan", "汕", "shan", "上", "shang", "绍", "shao",
            "沈", "shen", "深", "shen", "市", "shi", "石", "shi", "苏", "su", "台", "tai",
            "太", "tai", "唐", "tang", "特", "te", "天", "tian", "同", "tong", "通", "tong",
            "头", "tou", "潍", "wei", "温", "wen", "乌", "wu", "无", "wu", "武", "wu",
            "芜", "wu", "西", "xi", "锡", "xi", "厦", "xia", "襄", "xiang", "兴", "xing",
            "徐", "xu", "亚", "ya", "烟", "yan", "阳", "yang", "宜", "yi", "银", "yin",
            "原", "yuan", "圳", "zhen", "郑", "zheng", "中", "zhong", "州", "zhou", "洲", "zhou",
            "株", "zhu", "珠", "zhu", "庄", "zhuang"
    };
    private static final Map<Character, String> PINYIN = new HashMap<>();

    static {
        // Only charAt(0) of each key is used. A character listed twice keeps its later syllable,
        // because put overwrites the earlier one.
        for (int i = 0; i < TABLE.length; i += 2) {
            PINYIN.put(TABLE[i].charAt(0), TABLE[i + 1]);
        }
    }

    public static String getPinYin(String text) {
        // Null returns an empty string instead of throwing.
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Works on UTF-16 chars, so "重庆" gives "chongqing" and "A市" gives "ashi". Digits, spaces
        // and any character outside the table pass through unchanged apart from lower-casing.
        for (char c : text.toCharArray()) {
            String pinyin = PINYIN.get(c);
            if (pinyin != null) {
                builder.append(pinyin);
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }
}
