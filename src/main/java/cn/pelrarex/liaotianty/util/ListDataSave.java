/*
 * Saves lists as one JSON array string under a tag in a private SharedPreferences file and
 * rebuilds them element by element with Gson.
 */
package cn.pelrarex.liaotianty.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ListDataSave {

    private SharedPreferences preferences;
    /**
     * Created once in the constructor and reused for every save.
     */
    private SharedPreferences.Editor editor;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context
                .MODE_PRIVATE);
        editor = preferences.edit();
    }

    public <T> void setDataList(String tag, List<T> datasList) {
        // A null or empty list is ignored, so any earlier value under the tag stays rather than
        // being cleared.
        if (null == datasList || datasList.size() <= 0) return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datasList);
        editor.putString(tag, strJson);
        // commit writes synchronously before returning.
        editor.commit();
    }

    /**
     * Returns an empty list when nothing was saved under the tag; cls is needed because the
     * element type is erased at runtime.
     */
    public <T> List<T> getDataList(String tag, Class<T> cls) {
        List<T> datasList = new ArrayList();
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            return datasList;
        }
        JsonArray datas = new JsonParser().parse(strJson).getAsJsonArray();
        for (JsonElement data : datas) {
            datasList.add(new Gson().fromJson(data, cls));
        }
        return datasList;
    }
}
