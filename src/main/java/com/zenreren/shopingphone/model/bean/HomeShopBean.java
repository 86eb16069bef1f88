/*
 * Shop home reply with no error code. It holds banners with a picture, a link and two extra
 * pictures, category icons with caption and link, marquee lines, and a map_data list.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Shop home page: banners, category icons, marquee texts.
public class HomeShopBean implements Serializable {
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public List<RotationChartBean> rotation_chart;
        public List<ClassifyBean> classify;
        public List<RotationTextBean> rotation_text;
        /**
         * MapDataBean declares no fields, so each entry carries nothing beyond its place in the
         * list.
         */
        public List<MapDataBean> map_data;

        public static class RotationChartBean implements Serializable {
            public String pic;
            public String url;
            public String toppic;
            public String midpic;
        }

        public static class ClassifyBean implements Serializable {
            public String text;
            public String url;
            public String pic;
        }

        public static class RotationTextBean implements Serializable {
            public String text;
        }

        // Nothing reads its members.
        public static class MapDataBean implements Serializable {
        }
    }
}
