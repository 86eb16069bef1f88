/*
 * Converts coordinates between map offset systems. bd_encrypt and bd_decrypt shift between GCJ-02
 * style coordinates and the bd_ system. transform and gps84_To_Gcj02 shift WGS-84 points inside a
 * bounding box into GCJ-02. transformLat and transformLon give offsets in metres around 35N, 105E,
 * which the transform methods turn into degrees using the ellipsoid radii of curvature.
 */
package com.zenreren.shopingphone.utils;

public class GPSUtils {

    /**
     * Mutable holder returned by bd_encrypt and bd_decrypt, with lat and lon in degrees.
     */
    public static class GPS {
        public double lat;//纬度
        public double lon;//经度
    };


    /**
     * 百度地图, 火星坐标, 原始坐标
     */

    private static final double pi = Math.PI;
    /**
     * Scales the small sine and cosine perturbations in the bd_ conversions.
     */
    private static final double x_pi = Math.PI * 3000.0 / 180.0;
    private static final double ECCENTRICITY_SQUARED = 0.00669342162296594323;
    private static final double SEMI_MAJOR_AXIS = 6378245.0;

    public static GPS bd_encrypt(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        // Works in polar form. The radius z and angle theta of (lon, lat) each get a small
        // periodic perturbation, and then a fixed shift of 0.0065 in lon and 0.006 in lat is
        // added.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        GPS result = new GPS();

        result.lon = z * Math.cos(theta) + 0.0065;
        result.lat = z * Math.sin(theta) + 0.006;
        return result;
    }

    public static GPS bd_decrypt(double bd_lat, double bd_lon) {
        // Reverses bd_encrypt in the opposite order, removing the fixed shift first and then
        // subtracting the perturbations. Because the perturbations are evaluated on the shifted
        // point, the result is an approximate inverse.
        double x = bd_lon - 0.0065f, y = bd_lat - 0.006f;
        double z = Math.sqrt(x * x + y * y) - 0.00002f * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003f * Math.cos(x * x_pi);
        GPS result = new GPS();

        result.lon = z * Math.cos(theta);
        result.lat = z * Math.sin(theta);
        return result;
    }


    /**
     * 世界标准地理坐标(WGS-84) 至 中国国测局地理坐标（GCJ-02）<br>
     * <p>
     * <p>
     * 只在中国大陆的范围的坐标有效,以外直接返回世界标准坐标
     *
     * @param wgLat
     * @param wgLon
     * @return
     */
    public static double[] transform(double wgLat, double wgLon) {
        // Points outside the outOfChina box come back unchanged, in the same {lat, lon} order as a
        // converted result.
        if (outOfChina(wgLat, wgLon)) {
            return new double[]{wgLat, wgLon};
        }

        // Both offsets are computed from the point's distance to 105E and 35N.
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic = 1 - e² sin²(lat), and sqrtMagic is its root; the two radii of curvature below
        // are built from them.
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides metres by metres per degree. For latitude this is the meridian radius
        // a(1-e²)/magic^1.5 times pi/180. For longitude it is the prime-vertical radius
        // a/sqrtMagic times cos(lat) times pi/180.
        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * pi);
        double mglat = wgLat + dLat;
        double mglon = wgLon + dLon;
        return new double[]{mglat, mglon};
    }


    /**
     * 世界标准地理坐标(WGS-84) 至 中国国测局地理坐标（GCJ-02）
     *
     * @param wgLat
     * @param wgLon
     * @return
     */
    public static double[] gps84_To_Gcj02(double wgLat, double wgLon) {
        // Same steps and result as transform.
        if (outOfChina(wgLat, wgLon)) {
            return new double[]{wgLat, wgLon};
        }
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * pi);
        double mglat = wgLat + dLat;
        double mglon = wgLon + dLon;
        return new double[]{mglat, mglon};
    }

    public static double transformLat(double x, double y) {
        // x and y are the longitude and latitude offsets from 105E and 35N, and the result is the
        // latitude shift in metres before conversion to degrees.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformLon(double x, double y) {
        // Longitude counterpart of transformLat with the same series layout, but all its periodic
        // terms are driven by x alone.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }


    /**
     * 判断坐标是否在中国范围之外
     *
     * @param lat
     * @param lon
     * @return true-代表超出   false-在范围内
     */
    public static boolean outOfChina(double lat, double lon) {
        // A rectangle test with inclusive bounds, so lon 72.004 counts as inside. For example,
        // (39.9, 116.4) gives false.
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        }
        if (lat < 0.8293 || lat > 55.8271) {
            return true;
        }
        return false;
    }
}
