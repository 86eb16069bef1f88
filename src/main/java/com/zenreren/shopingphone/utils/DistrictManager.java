/*
 * Keeps one shared copy of a region JSON document in memory, backed by a cache file in the app's
 * files directory and a save timestamp in SharedPreferences. initGasAddressList loads the file. If
 * the file is missing, unreadable or at least an hour old, it fetches fresh data over HTTP, saves
 * it and then calls the listener. The three list getters re-parse the stored string on every call
 * and return maps keyed by the text after ";" with the whole record as value. initGasAddressList
 * must run first, since it sets the Context the file methods use and fills the data the getters
 * read.
 */
package com.zenreren.shopingphone.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenreren.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistrictManager {
    /**
     * Created lazily by shared(), after which one instance serves the whole process.
     */
    private static DistrictManager districtManagerInstance = null;
    /**
     * Set by initGasAddressList and used by saveToFile and loadFromFile for the files directory
     * and the preferences.
     */
    private Context mContext;

    final private String PREFERENCE_NAME = "HMTX_DB";
    private final String KEY_SAVE_TIME = "KEY_SAVE_TIME";
    final private String CACHE_FILENAME = "district_cache.txt";

    /**
     * Milliseconds of the last save, mirrored from KEY_SAVE_TIME in the preferences.
     */
    private long last_get_time;
    /**
     * Raw JSON text from the cache file or from the json field of the server reply, and empty
     * until one of them succeeds.
     */
    private String data;


    public static DistrictManager shared() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (districtManagerInstance == null) {
            synchronized (DistrictManager.class) {
                if (districtManagerInstance == null) {
                    districtManagerInstance = new DistrictManager();
                }
            }
        }
        return districtManagerInstance;
    }

    public void initGasAddressList(Context context,final DistrictManagerListener listener) {
        this.mContext = context;
        boolean loadfromfile = false;
        // A do-while(false) block, so either break falls through to the network fetch while the
        // fresh-cache path returns early.
        do {
            // Loads data even when it later proves stale, so the getters can serve the old copy
            // until the fetch completes.
            loadfromfile = this.loadFromFile();
            if (!loadfromfile)
                break;
            SharedPreferences sharedPre = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
            // A missing timestamp reads as 0, which makes the elapsed time huge and forces a
            // refresh.
            this.last_get_time = sharedPre.getLong(KEY_SAVE_TIME, 0);
            long elapsed_time = System.currentTimeMillis() - last_get_time;
            // 3600*1000 ms is one hour. A file saved 59 minutes ago is used as it is, while one
            // saved 60 minutes ago triggers a fetch.
            boolean needUpdate = (elapsed_time >= 3600*1000);
            if (needUpdate)
                break;
            // On a fresh cache the listener runs synchronously, before this method returns.
            if (listener != null) {
                listener.onLoadCompleted();
            }
            return;
        } while (false);

        String url = "https://shop-server.example/SbdVoip/czbsearch/searchGASaddressList";
        // With no params, the signature covers only the path, as
        // globalHttpUrl=czbsearch/searchGASaddressList.
        Map<String, String> params  = null;

        OkHttpUtils.get()
                .headers(HttpHeaderUtil.header("czbsearch/searchGASaddressList", null))
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport error only a log line is written, so the listener is not
                        // called and data keeps whatever the file supplied.
                        LogUtils.e("getGasAddressList_错误......." + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("getGasAddressList_response......." + response);
                        try {
                            JSONObject output = new JSONObject(response);
                            // A missing errorCode reads as 0. Any code other than 2000 ends the
                            // callback without saving or notifying.
                            int result_code = output.optInt("errorCode");
                            if (result_code != 2000)
                                return;
                            String json = output.optString("json", null);
                            if( json != null) {
                                // Data is replaced and persisted before the listener runs, so
                                // getters called from onLoadCompleted see the new content.
                                data = json;
                                saveToFile();
                                if (listener != null) {
                                    listener.onLoadCompleted();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });


    }


    //key使用分号后的部分,value使用整条记录
    public Map<String,String> getProvinceList()
    {
        if (TextUtils.isEmpty(this.data))
            return null;

        try {
            Map<String,String> provinceList = new HashMap<String, String>();
            JSONObject output = new JSONObject(data);
            JSONArray paramArray = output.optJSONArray("provinceList");
            if (paramArray == null)
                return null;

            for (int i = 0;i<paramArray.length();i++) {
                // Skips nulls and entries whose class is org.json.JSONObject$1, the sentinel that
                // Android's org.json uses for JSON null. Every other entry must be a String for
                // the cast below.
                if (paramArray.get(i) == null || paramArray.get(i).getClass().getName().compareToIgnoreCase("org.json.JSONObject$1") == 0)
                    continue;
                String one = (String) paramArray.get(i);
                if (one == null)
                    continue;

                String[] provinceInfo = one.split(";");
                // Only records with exactly two ";"-separated parts are kept. "11;Alpha" becomes
                // key "Alpha" with value "11;Alpha", while "11;Alpha;x" is skipped. A repeated
                // second part overwrites the earlier record.
                if (provinceInfo == null || provinceInfo.length != 2)
                    continue;

                provinceList.put(provinceInfo[1], one);
            }
            return provinceList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //key使用分号后的部分,value使用整条记录
    public Map<String,String> getCityList(String province)
    {
        try {
            Map<String,String> cityList = new HashMap<String, String>();
            JSONObject output = new JSONObject(data);
            // cityMap may be stored as a nested object or as a JSON string, and optString turns
            // either into text that is parsed again below. A missing key gives "", whose parse
            // throws JSONException, which ends in null.
            String cityMapStr = output.optString("cityMap");
            if (cityMapStr == null)
                return null;

            if (province == null)
                return null;

            JSONObject cityMap = new JSONObject(cityMapStr);
            for (Iterator iterator = cityMap.keys(); iterator.hasNext();) {
                String key = (String) iterator.next();
                // The argument is matched against the cityMap keys, ignoring case. The first
                // matching key's array is returned, and no match yields an empty map rather than
                // null.
                if (key.compareToIgnoreCase(province) == 0)
                {
                    // The value must be a JSONArray, or the cast fails.
                    JSONArray paramArray = (JSONArray) cityMap.get(key);
                    if (paramArray == null)
                        continue;
                    for (int i = 0;i<paramArray.length();i++) {
                        if (paramArray.get(i) == null || paramArray.get(i).getClass().getName().compareToIgnoreCase("org.json.JSONObject$1") == 0)
                            continue;
                        String one = (String) paramArray.get(i);
                        if (one == null)
                            continue;

                        String[] info = one.split(";");
                        if (info == null || info.length != 2)
                            continue;

                        cityList.put(info[1], one);
                    }
                    return cityList;
                }
            }
            return cityList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }




    //key使用分号后的部分,value使用整条记录
    public Map<String,String> getDistrictList(String city)
    {
        try {
            Map<String,String> cityList = new HashMap<String, String>();
            JSONObject output = new JSONObject(data);
            // Same lookup as getCityList, but over countyMap keyed by city.
            String districtMapStr = output.optString("countyMap");
            if (districtMapStr == null)
                return null;

            if (city == null)
                return null;

            JSONObject districtMap = new JSONObject(districtMapStr);
            for (Iterator iterator = districtMap.keys(); iterator.hasNext();) {
                String key = (String) iterator.next();
                if (key.compareToIgnoreCase(city) == 0)
                {
                    JSONArray paramArray = (JSONArray) districtMap.get(key);
                    if (paramArray == null)
                        continue;
                    for (int i = 0;i<paramArray.length();i++) {
                        if (paramArray.get(i) == null || paramArray.get(i).getClass().getName().compareToIgnoreCase("org.json.JSONObject$1") == 0)
                            continue;
                        String one = (String) paramArray.get(i);
                        if (one == null)
                            continue;

                        String[] districtInfo = one.split(";");
                        if (districtInfo == null || districtInfo.length != 2)
                            continue;

                        cityList.put(districtInfo[1], one);
                    }
                    return cityList;

                }
            }
            return cityList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    private void saveToFile() {
        File file = new File(mContext.getFilesDir(), CACHE_FILENAME);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            String obj = this.data;
            // getBytes here and the String constructor in loadFromFile both use the platform
            // default charset, so the text round-trips between them.
            byte[] ascii_string = obj.getBytes();
            outputStream.write(ascii_string);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Storing the time here restarts the one-hour freshness window that initGasAddressList
        // checks.
        long now_time = System.currentTimeMillis();
        this.last_get_time = now_time;

        SharedPreferences sharedPre = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor shareEditor = sharedPre.edit();
        shareEditor.putLong(KEY_SAVE_TIME, now_time);
        // commit writes the preference synchronously on the calling thread.
        shareEditor.commit();
    }

    private boolean loadFromFile() {
        File file = new File(mContext.getFilesDir(), CACHE_FILENAME);
        if (!file.exists())
            return false;

        // The whole file is read into one buffer sized from its length.
        int bytes = (int)file.length();
        byte[] buffer = new byte[bytes];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            in.read(buffer);
            String obj = new String(buffer);
            this.data = obj;
            // Returns true only after the content has been read and stored. A missing file or an
            // I/O exception gives false, which leads to a fetch.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

}
