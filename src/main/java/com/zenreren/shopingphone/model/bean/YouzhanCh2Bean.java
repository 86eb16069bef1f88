/*
 * Holds a station-list reply: an error code, a data text and a list of stations. Each station has
 * an id, name, address, brand type, distance and coordinates, all as text. When the bean is read
 * as a plain reply, only errorCode and data matter and the list can stay null. Every value passes
 * through its getter and setter unchanged.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Channel-2 gas stations; also read as a plain errorCode/data reply.
public class YouzhanCh2Bean implements Serializable {
    private int errorCode;
    private String data;
    private List<JsonBean> json;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        private String gasid;
        private String gasName;
        private String address;
        // 1 CNPC, 2 Sinopec, 3 other brand
        private String gasType;
        // metres
        private String distance;
        // the station's position (GCJ-02), for navigation
        private String latitude;
        private String longitude;

        /**
         * Parse both coordinates with Double.parseDouble before handing them to a map. They are in
         * GCJ-02, so a consumer that expects WGS-84 needs a conversion first.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getGasid() {
            return gasid;
        }

        public void setGasid(String gasid) {
            this.gasid = gasid;
        }

        public String getGasName() {
            return gasName;
        }

        public void setGasName(String gasName) {
            this.gasName = gasName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * A string, so compare it with "1", not 1, and give an unlisted value its own branch.
         */
        public String getGasType() {
            return gasType;
        }

        public void setGasType(String gasType) {
            this.gasType = gasType;
        }

        /**
         * Divide by 1000 for kilometres: "1500" is 1.5 km.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
