/*
 * Turns escaped markup into plain display text. StringTobr unescapes &lt; and &gt;, turns <br>
 * into newlines and removes <img src='...'> tags. If that removal throws, it returns the unescaped
 * input behind an error label.
 */
package com.zenreren.shopingphone.utils;

public class XMLStringUtils {
    static String beginStr = "<img src='";
    static String lastStr = "'>";
    public static String StringToltgt(String xmlString){
        if(xmlString == null){
            return "";
        }
        // The forms with a semicolon are replaced first so that "&lt;" does not leave a stray ";"
        // behind.
        String resultStr = xmlString.replaceAll("&lt;", "<").replaceAll("&lt", "<").replaceAll("&gt;",">").replaceAll("&gt",">");
        return resultStr;
    }
    // 去掉所有 <img src='...'> 标签
    public static String removeAllBadStr(String okStr){
        String afterStr = stringTobr(okStr);
        while (afterStr.indexOf(beginStr)>=0){
            // The tag body runs from just after beginStr to the first "'>" in the whole string.
            // For example, "<img src='a.png' x='1'>" gives "a.png' x='1".
            String replaceStr = afterStr.substring(afterStr.indexOf(beginStr) + beginStr.length(), afterStr.indexOf(lastStr));
            // replace removes every identical copy of this tag at once. The loop ends when no
            // beginStr remains.
            afterStr = afterStr.replace(beginStr+replaceStr+lastStr, "");
        }
        return afterStr;
    }

    public static String stringTobr(String okStr) {
        String xmlStr = StringToltgt(okStr);
        // Runs after unescaping, so an encoded &lt;br&gt; also becomes a newline.
        xmlStr = xmlStr.replaceAll("<br>", "\n");
        return xmlStr;
    }
    public static String StringTobr(String okStr) {
        try {
            return removeAllBadStr(okStr);
        }catch (Exception e){
            // Reached when the substring bounds in removeAllBadStr are invalid.
            return stringTobr("转化出错："+okStr);
        }
    }

    /**
     * Runs the full conversion on a sample of escaped tags and prints the result.
     */
    public static void main(String[] args) {
        String xmlStr = "&lt;img src='http://img.haodanku.com/1_bqfh95.png' data-emoji='45'&gt;巨无霸的好用！！&lt;br&gt;自由点~&lt;img src='http://img.haodanku.com/3_bqfh16.png' data-emoji='125'&gt;日夜用超薄组合套装&lt;br&gt;共115片&lt;img src='http://img.haodanku.com/3_bqfh76.png' data-emoji='158'&gt;39.9元&lt;br&gt;超薄透气&lt;img src='http://img.haodanku.com/2_bqfh67.png' data-emoji='287'&gt;强力瞬吸&lt;br&gt;睡觉完全不担心侧漏&lt;img src='http://img.haodanku.com/1_bqfh110.png' data-emoji='60'&gt;超大只&lt;img src='http://img.haodanku.com/1_bqfh116.png' data-emoji='66'&gt;大闸蟹，公母对半10只，&lt;img src='http://img.haodanku.com/FgnAMnAdrYNeqlnpwKhSBGRu-jiQ' data-emoji='124'&gt;&lt;br&gt;（公3-4两，母2.4-3两）&lt;br&gt;礼袋装&lt;img src='http://img.haodanku.com/3_bqfh14.png' data-emoji='123'&gt;送礼也大气，仅109元&lt;img src='http://img.haodanku.com/3_bqfh76.png' data-emoji='158'&gt;&lt;br&gt;??蟹肥黄鲜，入口鲜甜，顺丰包邮，死蟹包赔&lt;img src='http://img.haodanku.com/4_bqfh71.png' data-emoji='448'&gt;$emoji表情[45]$巨无霸的好用！！\r\n自由点~$emoji表情[125]$日夜用超薄组合套装\r\n共115片$emoji表情[158]$39.9元\r\n超薄透气$emoji表情[287]$强力瞬吸\r\n睡觉完全不担心侧漏$emoji表情[60]$";
        System.out.println(StringTobr(xmlStr));
    }

}
