/*
 * Maps a single product-detail response whose JsonBean bundles a jdDetail status block and a
 * jdGoods block. The jdGoods block's DataBean carries names, prices, commission figures, coupon
 * text and a description. JsonBean also holds a list of RotationChartBean entries, a parallel list
 * of image URLs in rotation_pic, and the text fields ratio, isCollect and jdGoodsUrl. The two
 * blocks carry their own status_code and message, so success is checked per block. Nearly every
 * value is a String even when the sample shows a number or a date-time, and nothing here converts
 * or validates them.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

public class jingdongBean implements Serializable {

    /**
     * data : null
     * otherJson : null
     * errorCode : 0
     * json : {"jdDetail":{"status_code":"0","getMediaShareUrl_response":"null","message":"success"},"jdGoods":{"data":{"quota":"9900","skuName":"南孚(NANFU)5号电池30粒碱性电池五号干电池适用计算器/鼠标/键盘/玩具等","group_count":"0","beginTime":"2018-01-04 00:00:00","discount":"2.70","group_price":"0","skuId":"796829","cname":"南孚电池","cid":"72","commission":"9.50","bindType":"2","picUrl":"http://img14.360buyimg.com/cms/jfs/t13381/343/2415549723/321458/aa570479/5a7eb93dNb5b0b2ef.jpg","platformType":"3","endTime":"2019-01-03 00:00:00","couponList":"[{\"quota\":\"49\",\"afterPrice\":\"46.30\",\"receiveNum\":\"150\",\"getStartTime\":\"2018-1-4 0:00:0\",\"totalNum\":\"200\",\"bindType\":\"2\",\"getEndTime\":\"2019-1-3 0:00:00\",\"couponId\":\"676778\",\"categoryIdTwo\":\"\",\"discount\":\"3.70\",\"couponType\":\"2\",\"platformType\":\"3\",\"beginTime\":\"2018-1-4 0:00:0\",\"categoryIdThree\":\"-1\",\"skuId\":\"796829\",\"categoryIdOne\":\"\",\"link\":\"http://coupon.jd.com/ilink/couponActiveFront/front_index.action?key=02fd64b1b7a84fd4a61e8aa630c7df90&roleId=16183425&to=item.jd.com/796829.html\"}]","wlCommissionShare":"95","spread_amount":"0","spread_count":"0","wlCommission":"2.38","jxCommissionShare":"0","jxCommission":"0.00","wlPrice":"4.90","cnameicon":"180","skuDesc":"◆品牌名称：南孚(NANFU)◆材质：碱性电池◆型号：1363◆适用电器：计算器、鼠标、键盘、玩具等◆最近生产日期/保质期(从生产之日算起)：2年/2年◆规格：5号/30粒◆浓度：1.2V/1.5V◆电池形状：俗称高量电池◆使用说明：产品包装都有使用方法说明，请按产品包装印刷说明使用◆长期乐用法则：如果您不会长期使用设备，如：备用设备、探险场景(车载)等请将电池取出后单独保存，以防锈蚀及漏液◆注意事项：禁止将电池丢入火中，严禁分别给电池充电、挤压、刺穿，戳破电池，请用干布擦拭干净灰尘和水汽。如污渍过多请使用无水乙醇擦干净。◆重量/件：14g◆执行标准：GB8897.2-2013电池烟雾标准作为中国电池行业龙头企业，南孚拥有雄厚的技术研发实力和与时俱进的管理水平，并参与制定了多项国家行业标准，如碳锌电池国家标准、锌锰电池行业标准等。南孚逐步成为技术研发、标准制定、品质管理等多个领域的主导者之一。作为市场份额60%及以上的高端碱性电池品牌，具有成熟且完整的生产量产化管理经验、生产线智能化以及技术升级、信息化管理水平，一贯秉承推动行业进步的担当，也一直在追求卓越奋进的道路上不断努力。◆国内生产基地：公司在福建三明拥有多个大型现代化世界级生产基地，成为国内外电池领域跨国企业的优质供应商。拥有年部件生产能力超过70亿只，年电池生产量超过35亿只，日产量超过1500万只，是全球“碱锰电池单体基地之王”。◆一次性电池技术：中国最大的一次性电池研发团队，500+的研发技术人员，150+的国家发明专利，50+的中国和国际权威机构奖项。在碱锰电池领域，差不多每年都会有新的技术投放市场。南孚在引领中国电池技术中起到重要作用。◆测试设备：高性能实验室硬件设施。60多台先进智能检测设备，检测人员200+，拥有13个专业检测实验室，具备检测能力范围和深入分析能力。","materiaUrl":"https://item.jd.com/796829.html","goodslx":"10","skuName.html":"null","goodstype":"1","spread_end_at":"0","spread_type":"0","cid.html":"https://item.jd.com/796829.html","wlPrice_after":"4.61","spread_start_at":"0"},"status_code":"200","message":"success"},"rotation_chart":[{"id":"3260","parentid":"141","text":null,"datastatus":true,"pic":"http://img14.360buyimg.com/n1/g14/M02/00/0E/rBEhVlIps6oIAAAAAAKCfAIMUkgAAAK3QD1d_oAAoKE592.jpg","url":"https://item.jd.com/796829.html","type":164,"secondtext":null},{"id":"3261","parentid":"141","text":null,"datastatus":true,"pic":"http://img13.360buyimg.com/n1/g16/M01/02/19/rBEhWVIps6oIAAAAAAJUgoGfF24AAAK3gKwWUwAAlSq191.jpg","url":"https://item.jd.com/796829.html","type":164,"secondtext":null},{"id":"3262","parentid":"141","text":null,"datastatus":true,"pic":"http://img12.360buyimg.com/n1/g17/M00/02/19/rBEhV1IpsveIAAAAAAKfhM8SQCQAAAK3wKNnY8AAp-Q31.jpg","url":"https://item.jd.com/796829.html","type":164,"secondtext":null},{"id":"3263","parentid":"141","text":null,"datastatus":true,"pic":"http://img13.360buyimg.com/n1/g14/M02/00/0D/rBEhU1IpsuUIAAAAAAKXIXaxwRYAAAK3QNbGxkAApc5573.jpg","url":"https://item.jd.com/796829.html","type":164,"secondtext":null},{"id":"3264","parentid":"141","text":null,"datastatus":true,"pic":"http://img14.360buyimg.com/n1/g14/M08/00/0D/rBEhU1Ips_sIAAAAAALHQNfs6xcAAAK3ACA78QAAsdo782.jpg","url":"https://item.jd.com/796829.html","type":164,"secondtext":null}],"ratio":"0.9406","isCollect":"0","rotation_pic":["http://img14.360buyimg.com/n1/g14/M02/00/0E/rBEhVlIps6oIAAAAAAKCfAIMUkgAAAK3QD1d_oAAoKE592.jpg","http://img13.360buyimg.com/n1/g16/M01/02/19/rBEhWVIps6oIAAAAAAJUgoGfF24AAAK3gKwWUwAAlSq191.jpg","http://img12.360buyimg.com/n1/g17/M00/02/19/rBEhV1IpsveIAAAAAAKfhM8SQCQAAAK3wKNnY8AAp-Q31.jpg","http://img13.360buyimg.com/n1/g14/M02/00/0D/rBEhU1IpsuUIAAAAAAKXIXaxwRYAAAK3QNbGxkAApc5573.jpg","http://img14.360buyimg.com/n1/g14/M08/00/0D/rBEhU1Ips_sIAAAAAALHQNfs6xcAAAK3ACA78QAAsdo782.jpg"],"jdGoodsUrl":"494f4b687638497059584e7347505a655047746f6b39436e6f665756466866776f4f53395a5a52634f4f42324663755a75446f58696a67755641464c75375151417a4c4b4b707344726355624b59356e7231507476743873796b6858426a37566a4f6d2b3168726368774c31414b664b394c7a4a61444636586f784b6f4f77672f6335647546546f4f374151364c705a565175776e485941784a56374c4371584443766b7a464866664b6b573859512b3678364947726455786e65593836716c4a4852526d346c634b4e723849512f6b6b394641364f6b4e4a436432564861514b61645a5537663071353164677030446d716172616747","status_code":"200","message":"success"}
     */

    public String data;
    /**
     * Primitive int; the sample's 0 is also what an absent key leaves.
     */
    public int errorCode;
    /**
     * A single object rather than a list, unlike several sibling beans; null until filled.
     */
    public JsonBean json;
    

    /**
     * Groups the parts of the response; each field stays null for any part the response leaves
     * out.
     */
    public static class JsonBean implements Serializable {
        /**
         * jdDetail : {"status_code":"0","getMediaShareUrl_response":"null","message":"success"}
         * jdGoods : {"data":{"quota":"9900","skuName":"南孚(NANFU)5号电池30粒碱性电池五号干电池适用计算器/鼠标/键盘/玩具等","group_count":"0","beginTime":"2018-01-04 00:00:00","discount":"2.70","group_price":"0","skuId":"796829","cname":"南孚电池","cid":"72","commission":"9.50","bindType":"2","picUrl":"http://img14.360buyimg.com/cms/jfs/t13381/343/2415549723/321458/aa570479/5a7eb93dNb5b0b2ef.jpg","platformType":"3","endTime":"2019-01-03 00:00:00","couponList":"[{\"quota\":\"49\",\"afterPrice\":\"46.30\",\"receiveNum\":\"150\",\"getStartTime\":\"2018-1-4 0:00:0\",\"totalNum\":\"200\",\"bindType\":\"2\",\"getEndTime\":\"2019-1-3 0:00:00\",\"couponId\":\"676778\",\"categoryIdTwo\":\"\",\"discount\":\"3.70\",\"couponType\":\"2\",\"platformType\":\"3\",\"beginTime\":\"2018-1-4 0:00:0\",\"categoryIdThree\":\"-1\",\"skuId\":\"796829\",\"categoryIdOne\":\"\",\"link\":\"http://coupon.jd.com/ilink/couponActiveFront/front_index.action?key=02fd64b1b7a84fd4a61e8aa630c7df90&roleId=16183425&to=item.jd.com/796829.html\"}]","wlCommissionShare":"95","spread_amount":"0","spread_count":"0","wlCommission":"2.38","jxCommissionShare":"0","jxCommission":"0.00","wlPrice":"4.90","cnameicon":"180","skuDesc":"◆品牌名称：南孚(NANFU)◆材质：碱性电池◆型号：1363◆适用电器：计算器、鼠标、键盘、玩具等◆最近生产日期/保质期(从生产之日算起)：2年/2年◆规格：5号/30粒◆浓度：1.2V/1.5V◆电池形状：俗称高量电池◆使用说明：产品包装都有使用方法说明，请按产品包装印刷说明使用◆长期乐用法则：如果您不会长期使用设备，如：备用设备、探险场景(车载)等请将电池取出后单独保存，以防锈蚀及漏液◆注意事项：禁止将电池丢入火中，严禁分别给电池充电、挤压、刺穿，戳破电池，请用干布擦拭干净灰尘和水汽。如污渍过多请使用无水乙醇擦干净。◆重量/件：14g◆执行标准：GB8897.2-2013电池烟雾标准作为中国电池行业龙头企业，南孚拥有雄厚的技术研发实力和与时俱进的管理水平，并参与制定了多项国家行业标准，如碳锌电池国家标准、锌锰电池行业标准等。南孚逐步成为技术研发、标准制定、品质管理等多个领域的主导者之一。作为市场份额60%及以上的高端碱性电池品牌，具有成熟且完整的生产量产化管理经验、生产线智能化以及技术升级、信息化管理水平，一贯秉承推动行业进步的担当，也一直在追求卓越奋进的道路上不断努力。◆国内生产基地：公司在福建三明拥有多个大型现代化世界级生产基地，成为国内外电池领域跨国企业的优质供应商。拥有年部件生产能力超过70亿只，年电池生产量超过35亿只，日产量超过1500万只，是全球“碱锰电池单体基地之王”。◆一次性电池技术：中国最大的一次性电池研发团队，500+的研发技术人员，150+的国家发明专利，50+的中国和国际权威机构奖项。在碱锰电池领域，差不多每年都会有新的技术投放市场。南孚在引领中国电池技术中起到重要作用。◆测试设备：高性能实验室硬件设施。60多台先进智能检测设备，检测人员200+，拥有13个专业检测实验室，具备检测能力范围和深入分析能力。","materiaUrl":"https://item.jd.com/796829.html","goodslx":"10","skuName.html":"null","goodstype":"1","spread_end_at":"0","spread_type":"0","cid.html":"https://item.jd.com/796829.html","wlPrice_after":"4.61","spread_start_at":"0"},"status_code":"200","message":"success"}
         * rotation_chart : [{"id":"3260","parentid":"141","text":null,"datastatus":true,"pic":"http://img14.360buyimg.com/n1/g14/M02/00/0E/rBEhVlIps6oIAAAAAAKCfAIMUkgAAAK3QD1d_oAAoKE592.jpg","url":"https://item.jd.com/796829.html","type":164,"secondtext":null},{"id":"3261","parentid":"141","text":null,"datastatus":true,"pic":"http://img13.360buyimg.com/n1/g16/M01/02/19/rBEhWVIps6oIAAAAAAJUgoGfF24AAAK3gKwWUwAAlSq191.jpg","url":"https://item.jd.com/796829.html","type":164,"secondtext":null},{"id":"3262","parentid":"141","text":null,"datastatus":true,"pic":"http://img12.360buyimg.com/n1/g17/M00/02/19/rBEhV1IpsveIAAAAAAKfhM8SQCQAAAK3wKNnY8AAp-Q31.jpg","url":"https://item.jd.com/796829.html","type":164,"secondtext":null},{"id":"3263","parentid":"141","text":null,"datastatus":true,"pic":"http://img13.360buyimg.com/n1/g14/M02/00/0D/rBEhU1IpsuUIAAAAAAKXIXaxwRYAAAK3QNbGxkAApc5573.jpg","url":"https://item.jd.com/796829.html","type":164,"secondtext":null},{"id":"3264","parentid":"141","text":null,"datastatus":true,"pic":"http://img14.360buyimg.com/n1/g14/M08/00/0D/rBEhU1Ips_sIAAAAAALHQNfs6xcAAAK3ACA78QAAsdo782.jpg","url":"https://item.jd.com/796829.html","type":164,"secondtext":null}]
         * ratio : 0.9406
         * isCollect : 0
         * rotation_pic : ["http://img14.360buyimg.com/n1/g14/M02/00/0E/rBEhVlIps6oIAAAAAAKCfAIMUkgAAAK3QD1d_oAAoKE592.jpg","http://img13.360buyimg.com/n1/g16/M01/02/19/rBEhWVIps6oIAAAAAAJUgoGfF24AAAK3gKwWUwAAlSq191.jpg","http://img12.360buyimg.com/n1/g17/M00/02/19/rBEhV1IpsveIAAAAAAKfhM8SQCQAAAK3wKNnY8AAp-Q31.jpg","http://img13.360buyimg.com/n1/g14/M02/00/0D/rBEhU1IpsuUIAAAAAAKXIXaxwRYAAAK3QNbGxkAApc5573.jpg","http://img14.360buyimg.com/n1/g14/M08/00/0D/rBEhU1Ips_sIAAAAAALHQNfs6xcAAAK3ACA78QAAsdo782.jpg"]
         * jdGoodsUrl : 494f4b687638497059584e7347505a655047746f6b39436e6f665756466866776f4f53395a5a52634f4f42324663755a75446f58696a67755641464c75375151417a4c4b4b707344726355624b59356e7231507476743873796b6858426a37566a4f6d2b3168726368774c31414b664b394c7a4a61444636586f784b6f4f77672f6335647546546f4f374151364c705a565175776e485941784a56374c4371584443766b7a464866664b6b573859512b3678364947726455786e65593836716c4a4852526d346c634b4e723849512f6b6b394641364f6b4e4a436432564861514b61645a5537663071353164677030446d716172616747
         * status_code : 200
         * message : success
         */

        public JdDetailBean jdDetail;
        /**
         * Nested twice: the product values sit at jdGoods.data, so reading a price means null
         * checks on json, jdGoods and data in turn.
         */
        public JdGoodsBean jdGoods;
        /**
         * The sample has five entries with ids from 3260 to 3264 and the same parentid 141.
         */
        public List<RotationChartBean> rotation_chart;
        /**
         * Text, "0.9406" in the sample; parse it before using it in arithmetic.
         */
        public String ratio;
        /**
         * Text rather than boolean, "0" in the sample, so compare it as a String or parse it.
         */
        public String isCollect;
        /**
         * In the sample this lists the same five image URLs as the pic values of rotation_chart,
         * in the same order, so the two can be matched by index.
         */
        public List<String> rotation_pic;
        /**
         * An opaque string kept exactly as received; nothing in this class reads or alters it.
         */
        public String jdGoodsUrl;
        

        /**
         * Status block with three text fields. Its sample status_code is "0" while jdGoods reports
         * "200", so the blocks can disagree and one check doesn't cover both.
         */
        public static class JdDetailBean implements Serializable {
            public String status_code;
            public String data;
            public String message;
        }

        public static class JdGoodsBean implements Serializable {
            /**
             * data : {"quota":"9900","skuName":"南孚(NANFU)5号电池30粒碱性电池五号干电池适用计算器/鼠标/键盘/玩具等","group_count":"0","beginTime":"2018-01-04 00:00:00","discount":"2.70","group_price":"0","skuId":"796829","cname":"南孚电池","cid":"72","commission":"9.50","bindType":"2","picUrl":"http://img14.360buyimg.com/cms/jfs/t13381/343/2415549723/321458/aa570479/5a7eb93dNb5b0b2ef.jpg","platformType":"3","endTime":"2019-01-03 00:00:00","couponList":"[{\"quota\":\"49\",\"afterPrice\":\"46.30\",\"receiveNum\":\"150\",\"getStartTime\":\"2018-1-4 0:00:0\",\"totalNum\":\"200\",\"bindType\":\"2\",\"getEndTime\":\"2019-1-3 0:00:00\",\"couponId\":\"676778\",\"categoryIdTwo\":\"\",\"discount\":\"3.70\",\"couponType\":\"2\",\"platformType\":\"3\",\"beginTime\":\"2018-1-4 0:00:0\",\"categoryIdThree\":\"-1\",\"skuId\":\"796829\",\"categoryIdOne\":\"\",\"link\":\"http://coupon.jd.com/ilink/couponActiveFront/front_index.action?key=02fd64b1b7a84fd4a61e8aa630c7df90&roleId=16183425&to=item.jd.com/796829.html\"}]","wlCommissionShare":"95","spread_amount":"0","spread_count":"0","wlCommission":"2.38","jxCommissionShare":"0","jxCommission":"0.00","wlPrice":"4.90","cnameicon":"180","skuDesc":"◆品牌名称：南孚(NANFU)◆材质：碱性电池◆型号：1363◆适用电器：计算器、鼠标、键盘、玩具等◆最近生产日期/保质期(从生产之日算起)：2年/2年◆规格：5号/30粒◆浓度：1.2V/1.5V◆电池形状：俗称高量电池◆使用说明：产品包装都有使用方法说明，请按产品包装印刷说明使用◆长期乐用法则：如果您不会长期使用设备，如：备用设备、探险场景(车载)等请将电池取出后单独保存，以防锈蚀及漏液◆注意事项：禁止将电池丢入火中，严禁分别给电池充电、挤压、刺穿，戳破电池，请用干布擦拭干净灰尘和水汽。如污渍过多请使用无水乙醇擦干净。◆重量/件：14g◆执行标准：GB8897.2-2013电池烟雾标准作为中国电池行业龙头企业，南孚拥有雄厚的技术研发实力和与时俱进的管理水平，并参与制定了多项国家行业标准，如碳锌电池国家标准、锌锰电池行业标准等。南孚逐步成为技术研发、标准制定、品质管理等多个领域的主导者之一。作为市场份额60%及以上的高端碱性电池品牌，具有成熟且完整的生产量产化管理经验、生产线智能化以及技术升级、信息化管理水平，一贯秉承推动行业进步的担当，也一直在追求卓越奋进的道路上不断努力。◆国内生产基地：公司在福建三明拥有多个大型现代化世界级生产基地，成为国内外电池领域跨国企业的优质供应商。拥有年部件生产能力超过70亿只，年电池生产量超过35亿只，日产量超过1500万只，是全球“碱锰电池单体基地之王”。◆一次性电池技术：中国最大的一次性电池研发团队，500+的研发技术人员，150+的国家发明专利，50+的中国和国际权威机构奖项。在碱锰电池领域，差不多每年都会有新的技术投放市场。南孚在引领中国电池技术中起到重要作用。◆测试设备：高性能实验室硬件设施。60多台先进智能检测设备，检测人员200+，拥有13个专业检测实验室，具备检测能力范围和深入分析能力。","materiaUrl":"https://item.jd.com/796829.html","goodslx":"10","skuName.html":"null","goodstype":"1","spread_end_at":"0","spread_type":"0","cid.html":"https://item.jd.com/796829.html","wlPrice_after":"4.61","spread_start_at":"0"}
             * status_code : 200
             * message : success
             */

            public DataBean data;
            /**
             * Text "200" in the sample; compare it with equals, since it is not an int field.
             */
            public String status_code;
            /**
             * "success" in the sample at each level; as text, any check on it is a String
             * comparison.
             */
            public String message;
            

            /**
             * Flat product record of about thirty String fields. The sample keys skuName.html and
             * cid.html contain a dot, which no Java field name can hold, so this class has no slot
             * for them.
             */
            public static class DataBean implements Serializable {
                /**
                 * quota : 9900
                 * skuName : 南孚(NANFU)5号电池30粒碱性电池五号干电池适用计算器/鼠标/键盘/玩具等
                 * group_count : 0
                 * beginTime : 2018-01-04 00:00:00
                 * discount : 2.70
                 * group_price : 0
                 * skuId : 796829
                 * cname : 南孚电池
                 * cid : 72
                 * commission : 9.50
                 * bindType : 2
                 * picUrl : http://img14.360buyimg.com/cms/jfs/t13381/343/2415549723/321458/aa570479/5a7eb93dNb5b0b2ef.jpg
                 * platformType : 3
                 * endTime : 2019-01-03 00:00:00
                 * couponList : [{"quota":"49","afterPrice":"46.30","receiveNum":"150","getStartTime":"2018-1-4 0:00:0","totalNum":"200","bindType":"2","getEndTime":"2019-1-3 0:00:00","couponId":"676778","categoryIdTwo":"","discount":"3.70","couponType":"2","platformType":"3","beginTime":"2018-1-4 0:00:0","categoryIdThree":"-1","skuId":"796829","categoryIdOne":"","link":"http://coupon.jd.com/ilink/couponActiveFront/front_index.action?key=02fd64b1b7a84fd4a61e8aa630c7df90&roleId=16183425&to=item.jd.com/796829.html"}]
                 * wlCommissionShare : 95
                 * spread_amount : 0
                 * spread_count : 0
                 * wlCommission : 2.38
                 * jxCommissionShare : 0
                 * jxCommission : 0.00
                 * wlPrice : 4.90
                 * cnameicon : 180
                 * skuDesc : ◆品牌名称：南孚(NANFU)◆材质：碱性电池◆型号：1363◆适用电器：计算器、鼠标、键盘、玩具等◆最近生产日期/保质期(从生产之日算起)：2年/2年◆规格：5号/30粒◆浓度：1.2V/1.5V◆电池形状：俗称高量电池◆使用说明：产品包装都有使用方法说明，请按产品包装印刷说明使用◆长期乐用法则：如果您不会长期使用设备，如：备用设备、探险场景(车载)等请将电池取出后单独保存，以防锈蚀及漏液◆注意事项：禁止将电池丢入火中，严禁分别给电池充电、挤压、刺穿，戳破电池，请用干布擦拭干净灰尘和水汽。如污渍过多请使用无水乙醇擦干净。◆重量/件：14g◆执行标准：GB8897.2-2013电池烟雾标准作为中国电池行业龙头企业，南孚拥有雄厚的技术研发实力和与时俱进的管理水平，并参与制定了多项国家行业标准，如碳锌电池国家标准、锌锰电池行业标准等。南孚逐步成为技术研发、标准制定、品质管理等多个领域的主导者之一。作为市场份额60%及以上的高端碱性电池品牌，具有成熟且完整的生产量产化管理经验、生产线智能化以及技术升级、信息化管理水平，一贯秉承推动行业进步的担当，也一直在追求卓越奋进的道路上不断努力。◆国内生产基地：公司在福建三明拥有多个大型现代化世界级生产基地，成为国内外电池领域跨国企业的优质供应商。拥有年部件生产能力超过70亿只，年电池生产量超过35亿只，日产量超过1500万只，是全球“碱锰电池单体基地之王”。◆一次性电池技术：中国最大的一次性电池研发团队，500+的研发技术人员，150+的国家发明专利，50+的中国和国际权威机构奖项。在碱锰电池领域，差不多每年都会有新的技术投放市场。南孚在引领中国电池技术中起到重要作用。◆测试设备：高性能实验室硬件设施。60多台先进智能检测设备，检测人员200+，拥有13个专业检测实验室，具备检测能力范围和深入分析能力。
                 * materiaUrl : https://item.jd.com/796829.html
                 * goodslx : 10
                 * skuName.html : null
                 * goodstype : 1
                 * spread_end_at : 0
                 * spread_type : 0
                 * cid.html : https://item.jd.com/796829.html
                 * wlPrice_after : 4.61
                 * spread_start_at : 0
                 */

                public String quota;
                public String skuName;
                public String group_count;
                /**
                 * beginTime and endTime are formatted date-time text in the sample, not epoch
                 * numbers, so they need a format-aware parse before comparing.
                 */
                public String beginTime;
                /**
                 * Text, "2.70" in the sample; the coupon text in couponList has its own discount
                 * key, which is a separate value.
                 */
                public String discount;
                public String group_price;
                /**
                 * All digits in the sample but stored as text, so equality checks must use equals,
                 * not ==.
                 */
                public String skuId;
                public String cname;
                public String cid;
                /**
                 * Text amounts order wrongly as Strings: "9.50" sorts after "10.00" because '9'
                 * follows '1', so parse them before ordering.
                 */
                public String commission;
                public String bindType;
                /**
                 * A full absolute URL in the sample, unlike the relative /res/ paths in the store
                 * beans.
                 */
                public String picUrl;
                /**
                 * Code values such as platformType "3" and bindType "2" arrive as text; compare
                 * them with equals.
                 */
                public String platformType;
                public String endTime;
                /**
                 * Holds a JSON array as a String, not as objects. The sample encodes one coupon
                 * inside escaped quotes, so reading its fields takes a second parse of this text.
                 */
                public String couponList;
                /**
                 * Text, "95" in the sample; parse it before arithmetic.
                 */
                public String wlCommissionShare;
                public String spread_amount;
                public String spread_count;
                public String wlCommission;
                /**
                 * wlPrice and wlPrice_after are both text; once parsed, the sample's "4.90" and
                 * "4.61" differ by 0.29.
                 */
                public String wlPrice;
                public String cnameicon;
                /**
                 * Long description text in which the sample separates items with ◆. Splitting on
                 * that character yields one item per segment, plus an empty first segment because
                 * the text begins with it.
                 */
                public String skuDesc;
                /**
                 * Absolute product page URL in the sample, the same value as the url of each
                 * rotation_chart entry.
                 */
                public String materiaUrl;
                public String goodslx;
                public String goodstype;
                /**
                 * The spread_ values are all "0" in the sample, text like the rest.
                 */
                public String spread_end_at;
                public String spread_type;
                public String wlPrice_after;
                public String spread_start_at;

            }
        }

       

        /**
         * Entry of rotation_chart that mixes String, boolean, int and Object fields, unlike the
         * all-String entry type in pinduoduoDetailBean.
         */
        public static class RotationChartBean implements Serializable {
            /**
             * id : 3260
             * parentid : 141
             * text : null
             * datastatus : true
             * pic : http://img14.360buyimg.com/n1/g14/M02/00/0E/rBEhVlIps6oIAAAAAAKCfAIMUkgAAAK3QD1d_oAAoKE592.jpg
             * url : https://item.jd.com/796829.html
             * type : 164
             * secondtext : null
             */

            public String id;
            public String parentid;

            /**
             * Primitive boolean, so an absent key reads as false; the sample has true.
             */
            public boolean datastatus;
            public String pic;
            public String url;
            /**
             * Primitive int, 164 in every sample entry; an absent key leaves 0.
             */
            public int type;
            /**
             * Object because the sample gives null. Java serialization of this bean succeeds only
             * if whatever value lands here is itself serializable, and callers must check the type
             * before casting.
             */
            public Object text;
            /**
             * Also Object and also null in the sample, with the same serialization and casting
             * rule as text.
             */
            public Object secondtext;

        }
    }
}
