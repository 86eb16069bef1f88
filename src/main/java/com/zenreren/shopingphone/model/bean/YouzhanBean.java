/*
 * Maps a paged list of fuel stations. Each JsonBean holds a station's name, distance, coordinates,
 * logos, an optional LabelMapBean of tag lists and a list of per-fuel prices, while OtherJson
 * carries the paging values. Fields are private behind getters and setters, several named
 * differently from the fields they wrap, and JsonBean also ends with public fields that have no
 * accessors. Every nested class implements Serializable.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

public class YouzhanBean implements Serializable {


    
    /**
     * Raw text of the data key; no accessor converts it.
     */
    private String data;
    private int errorCode;
    private List<JsonBean> json;
    /**
     * Paging values; null when the response carries none.
     */
    private OtherJson otherJson;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public OtherJson getOtherJson() {
        return otherJson;
    }

    public void setOtherJson(OtherJson otherJson) {
        this.otherJson = otherJson;
    }

    /**
     * Hands back the stored list itself, so edits through the returned reference change this bean.
     */
    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }


    /**
     * otherJson : {"currentPage":"1","currentPageNo":"1"}
     */

    public static class OtherJson implements Serializable {


        /**
         * Page values as text, "1" for both in the sample; computing another page means parsing
         * first, so "1" becomes 1 and the next is 2.
         */
        private String currentPage;

        private String currentPageNo;

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getCurrentPageNo() {
            return currentPageNo;
        }

        public void setCurrentPageNo(String currentPageNo) {
            this.currentPageNo = currentPageNo;
        }
    }

    /**
     * distance : 229米
     * gasaddress : 版本路北500米路西省石化加油站
     * gaschannel : null
     * gaslogobig : http://image.amap.com/img/1487590407_8147.png
     * gaslogosmall : http://image.amap.com/img/1487590407_8152.png
     * gasaddresslatitude : 40.262102
     * gasaddresslongitude : 115.440502
     * gasOilpriceList : [{"priceofficial":"5.09","oiltype":2,"priceyfq":"5.00","gunNos":[{"gunNo":"6238000183"},{"gunNo":"6238001480"},{"gunNo":"6238002414"},{"gunNo":"6238004002"},{"gunNo":"6238005279"},{"gunNo":"6238005754"}],"oilno":"#0","pricegun":"0","oilname":"柴油"},{"priceofficial":"5.51","oiltype":0,"priceyfq":"4.41","gunNos":[{"gunNo":"B0035669"},{"gunNo":"B0035665"},{"gunNo":"B0035664"},{"gunNo":"B0035660"},{"gunNo":"B0035658"},{"gunNo":"B0035656"},{"gunNo":"B0035655"},{"gunNo":"B0035654"},{"gunNo":"B0035521"},{"gunNo":"B0035666"},{"gunNo":"B0035659"},{"gunNo":"B0035522"},{"gunNo":"B0035525"},{"gunNo":"B0035530"},{"gunNo":"B0035536"},{"gunNo":"B0035684"},{"gunNo":"B0035675"}],"oilno":"#92","pricegun":"0","oilname":"汽油"},{"priceofficial":"5.88","oiltype":0,"priceyfq":"5.06","gunNos":[{"gunNo":"B0035667"},{"gunNo":"B0035663"},{"gunNo":"B0035661"},{"gunNo":"B0035657"},{"gunNo":"B0035650"},{"gunNo":"B0035525"},{"gunNo":"B0035522"},{"gunNo":"B0035685"},{"gunNo":"B0035536"},{"gunNo":"B0035671"},{"gunNo":"B0035667"},{"gunNo":"B0035665"},{"gunNo":"B0035663"},{"gunNo":"B0035660"},{"gunNo":"B0035522"},{"gunNo":"B0035530"},{"gunNo":"B0035536"},{"gunNo":"B0035671"},{"gunNo":"B0035684"},{"gunNo":"B0035675"}],"oilno":"#95","pricegun":"0","oilname":"汽油"}]
     * ggasid : 27269
     * gasname : 省石化加油站(崔各庄东里)
     */

  
    public static class JsonBean implements Serializable {


        /**
         * Display text with a unit suffix in the sample, so sorting by distance needs the number
         * extracted first. Sorting the raw text would put "1000米" before "229米", because '1'
         * precedes '2'.
         */
        private String distance;
        private String gasaddress;
        /**
         * Null in the sample; read through getChannel.
         */
        private String gaschannel;
        private String gaslogobig;
        private String gaslogosmall;
        /**
         * Coordinates as text with six decimals in the sample; parse them to double before using
         * them as positions.
         */
        private String gasaddresslatitude;
        private String gasaddresslongitude;
        /**
         * Read and written through getGasId and setGasId.
         */
        private String gasid;
        private String gasname;
        /**
         * Absent from the sample, so null unless set; each of its four lists can be null as well.
         */
        private LabelMapBean labelMap;
        /**
         * One entry per fuel grade; the sample has three.
         */
        private List<GasOilpriceListBean> gasOilpriceList;

        public LabelMapBean getLabelMap() {
            return labelMap;
        }

        public void setLabelMap(LabelMapBean labelMap) {
            this.labelMap = labelMap;
        }

        public String getGaslogosmall() {
            return gaslogosmall;
        }

        public void setGaslogosmall(String gaslogosmall) {
            this.gaslogosmall = gaslogosmall;
        }

        public String getGaslogobig() {
            return gaslogobig;
        }

        public void setGaslogobig(String gaslogobig) {
            this.gaslogobig = gaslogobig;
        }

        /**
         * Accessors don't follow the field names: getAddress and setAddress wrap gasaddress,
         * getChannel wraps gaschannel, getGasName wraps gasname, getLatitude and getLongitude wrap
         * the coordinate fields, getGasId wraps gasid and getOilPriceList wraps gasOilpriceList. A
         * search for a response key finds the field but not its accessor, and renaming one side
         * leaves the other untouched.
         */
        public String getAddress() {
            return gasaddress;
        }

        public void setAddress(String address) {
            this.gasaddress = address;
        }

        public String getChannel() {
            return gaschannel;
        }

        public void setChannel(String channel) {
            this.gaschannel = channel;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getGasName() {
            return gasname;
        }

        public void setGasName(String gasname) {
            this.gasname = gasname;
        }

        public String getLatitude() {
            return gasaddresslatitude;
        }

        public void setLatitude(String latitude) {
            this.gasaddresslatitude = latitude;
        }

        public String getGasId() {
            return gasid;
        }

        public void setGasId(String ggasid) {
            this.gasid = ggasid;
        }

        public String getLongitude() {
            return gasaddresslongitude;
        }

        public void setLongitude(String longitude) {
            this.gasaddresslongitude = longitude;
        }

        public List<GasOilpriceListBean> getOilPriceList() {
            return gasOilpriceList;
        }

        public void setOilPriceList(List<GasOilpriceListBean> oilPriceList) {
            this.gasOilpriceList = oilPriceList;
        }

        /**
         * priceofficial : 5.09
         * oiltype : 2
         * priceyfq : 5.00
         * gunNos : [{"gunNo":"6238000183"},{"gunNo":"6238001480"},{"gunNo":"6238002414"},{"gunNo":"6238004002"},{"gunNo":"6238005279"},{"gunNo":"6238005754"}]
         * oilno : #0
         * pricegun : 0
         * oilname : 柴油
         */

        public static class GasOilpriceListBean implements Serializable {

        /**
         * Prices as text; the sample has "0" here for every grade.
         */
        private String  pricegun;
        private String  oilno;
        private String  oilname;
        /**
         * Text like priceofficial, so any comparison needs parsing: the sample's #92 entry gives
         * 5.51 and 4.41, which differ by 1.10.
         */
        private String  priceyfq;
        private String  priceofficial;
        /**
         * Only int in this class; the sample uses 0 for two grades, the same as the unset default,
         * so a missing key can't be told from 0.
         */
        private int oiltype;
        private String gunNos;
        private String updateLogo;

            /**
             * Accessor names are camel-cased (getPriceYfq, getOilType, getOilNo) while the fields
             * are lowercase, so a search by field name misses them.
             */
            public String getPriceYfq() {
            return priceyfq;
        }

        public void setPriceYfq(String priceyfq) {
            this.priceyfq = priceyfq;
        }

        public int getOilType() {
            return oiltype;
        }

        public void setOilType(int oiltype) {
            this.oiltype = oiltype;
        }

        public String getOilName() {
            return oilname;
        }

        public void setOilName(String oilname) {
            this.oilname = oilname;
        }

        public String getPriceOfficial() {
            return priceofficial;
        }

        public void setPriceOfficial(String priceofficial) {
            this.priceofficial = priceofficial;
        }

        public String getOilNo() {
            return oilno;
        }

        public void setOilNo(String oilno) {
            this.oilno = oilno;
        }

        public String getPriceGun() {
            return pricegun;
        }

        public void setPriceGun(String pricegun) {
            this.pricegun = pricegun;
        }

            public String getGunNos() {
                return gunNos;
            }

            public void setGunNos(String gunNos) {
                this.gunNos = gunNos;
            }

            /**
             * Shape of one element of the gunNos array in the sample: an object with a single
             * gunNo value.
             */
            public static class GunNosBean implements Serializable {
            /**
             * gunNo : 6238000183
             */

            private String gunNo;

                public String getGunNo() {
                    return gunNo;
                }

                public void setGunNo(String gunNo) {
                    this.gunNo = gunNo;
                }
            }
        }

        /**
         * Four text fields describing one tag; the element type of all four lists in LabelMapBean.
         */
        public static class TagList implements Serializable{
            private String tagImageName;
            private String tagType;
            private String tagName;
            private String tagDescription;

            public String getTagImageName() {
                return tagImageName;
            }

            public void setTagImageName(String tagImageName) {
                this.tagImageName = tagImageName;
            }

            public String getTagType() {
                return tagType;
            }

            public void setTagType(String tagType) {
                this.tagType = tagType;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public String getTagDescription() {
                return tagDescription;
            }

            public void setTagDescription(String tagDescription) {
                this.tagDescription = tagDescription;
            }
        }

        /**
         * Groups tags into four lists of the same element type, so a tag can move between them
         * without conversion.
         */
        public static class LabelMapBean implements Serializable {

            private List<TagList> serviceTagList;
            private List<TagList> activityTagList;
            private List<TagList> customTagList;
            private List<TagList> systemTagList;

            public List<TagList> getServiceTagList() {
                return serviceTagList;
            }

            public void setServiceTagList(List<TagList> serviceTagList) {
                this.serviceTagList = serviceTagList;
            }

            public List<TagList> getActivityTagList() {
                return activityTagList;
            }

            public void setActivityTagList(List<TagList> activityTagList) {
                this.activityTagList = activityTagList;
            }

            public List<TagList> getCustomTagList() {
                return customTagList;
            }

            public void setCustomTagList(List<TagList> customTagList) {
                this.customTagList = customTagList;
            }

            public List<TagList> getSystemTagList() {
                return systemTagList;
            }

            public void setSystemTagList(List<TagList> systemTagList) {
                this.systemTagList = systemTagList;
            }
        }

        /**
         * Public fields without accessors and absent from the sample, so only code that sets them
         * directly gives them values; the Strings start null.
         */
        public String XIAN;
        public String youhao_filter;
        public String yq;
        public String youhao;
        public String finals;
        public String finalF;
        /**
         * Primitive long, 0 until assigned.
         */
        public long time;
    }
   

}
