package com.brasaro.yunhulu.business.utils;

/**
 * Names the 45 trademark classes of the Nice classification by their number ("01" to "45",
 * with or without the leading zero), for example "第09类 科学仪器".
 */
public class GroupTypeUtils {

    private static final String[] NAMES = {
            "化学原料", "颜料油漆", "日化用品", "燃料油脂", "医药",
            "金属材料", "机械设备", "手工器械", "科学仪器", "医疗器械",
            "灯具空调", "运输工具", "军火烟火", "珠宝钟表", "乐器",
            "办公用品", "橡胶制品", "皮革皮具", "建筑材料", "家具",
            "厨房洁具", "绳网袋篷", "纱线丝", "布料床单", "服装鞋帽",
            "纽扣拉链", "地毯席垫", "健身器材", "食品", "方便食品",
            "农林生鲜", "啤酒饮料", "酒", "烟草烟具", "广告销售",
            "金融物管", "建筑修理", "通讯服务", "运输贮藏", "材料加工",
            "教育娱乐", "科技服务", "餐饮住宿", "医疗园艺", "社会服务"
    };

    /**
     * The class's display name; a value that is not a class number comes back as given ("" for
     * null).
     */
    public static String getGroupType(String groupType) {
        if (groupType == null) {
            return "";
        }
        int number;
        try {
            number = Integer.parseInt(groupType.trim());
        } catch (NumberFormatException e) {
            return groupType;
        }
        if (number < 1 || number > NAMES.length) {
            return groupType;
        }
        return String.format("第%02d类 %s", number, NAMES[number - 1]);
    }
}
