/*
 * Loads poetry and author data from bundled asset JSON and keeps it in companion-object stores
 * shared by every instance, together with the user's collected poems, so data parsed once is
 * reused by later view models. initPoetryData reloads the collected list from the database, then
 * parses poetry.json with Gson only while the poem list is still empty. initAuthorData fills the
 * author map from author.json the same way. Both loaders run on the IO dispatcher and report
 * through their LiveData with postValue, posting false when the asset cannot be read. addCollect
 * and removeCollect change the in-memory collected list and the database rows together.
 */
package com.branevan.page_duoduo_poetry

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.branevan.page_duoduo_poetry.db.PoetryInfoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class DataParseModel : ViewModel() {

    companion object {
        /**
         * Set only by initPoetryData after a successful parse, so reading poetryData before that
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var poetryDataStore: PoetryBean

        private val poetryListStore = mutableListOf<PoetryInfo>()

        private val poetryClassifyListStore = mutableListOf<PoetryBean>()

        /**
         * Maps each top-level key of author.json to the poems listed under it, and is filled by
         * getMapForJson.
         */
        private val authorListStore = hashMapOf<String, MutableList<PoetryInfo>>()

        /**
         * Declared var because initPoetryData replaces it with the list loaded from the database.
         */
        private var collectPoetryListStore = mutableListOf<PoetryInfo>()
    }

    val poetryData get() = poetryDataStore

    val poetryList get() = poetryListStore

    val poetryClassifyList get() = poetryClassifyListStore

    val authorList: MutableMap<String, MutableList<PoetryInfo>> get() = authorListStore

    val collectPoetryList get() = collectPoetryListStore

    val readFileResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val readAuthorFileResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    private val gson: Gson = Gson()

    /**
     * Expects an object whose keys map to arrays of poem objects carrying chaodai, author,
     * name_str and shi_name strings. Each array becomes a list stored under its key, replacing any
     * earlier list for that key. A parse error stops the loop, and keys already stored stay in the
     * map.
     */
    private fun getMapForJson(jsonStr: String) {

        try {
            val jsonObject = JSONObject(jsonStr)
            val keyIter = jsonObject.keys()
            var key: String
            var authorName: String
            var chaodai: String
            var shiName: String
            var list: MutableList<PoetryInfo>
            var jsonArray: JSONArray
            while (keyIter.hasNext()) {
                list = ArrayList()
                key = keyIter.next()
                jsonArray = jsonObject.getJSONArray(key)

                for (i in 0 until jsonArray.length()) {
                    chaodai = jsonArray.getJSONObject(i).getString("chaodai")
                    authorName = jsonArray.getJSONObject(i).getString("author")
                    val nameStr = jsonArray.getJSONObject(i).getString("name_str")
                    shiName = jsonArray.getJSONObject(i).getString("shi_name")
                    val info = PoetryInfo()
                    info.chaodai = chaodai
                    info.author = authorName
                    info.name_str = nameStr
                    info.shi_name = shiName

                    list.add(info)
                }
                authorListStore[key] = list
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened, and the caller closes the
     * returned reader.
     */
    private fun readJsonFile(mContext: Context, jsonName: String): InputStreamReader? {
        return try {
            val inputStream: InputStream = mContext.resources.assets.open(jsonName)
            InputStreamReader(inputStream)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Lines are appended without their separators, so the text is joined line to line. Any
     * IOException yields the empty string, which initAuthorData treats as a failed read.
     */
    private fun readJsonToString(mContext: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val input = mContext.resources.assets.open(fileName)
            val ir = InputStreamReader(input)
            val br = BufferedReader(ir)
            var line: String?
            while (br.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            br.close()
            ir.close()
            input.close()
        } catch (e: IOException) {
            return ""
        }
        return stringBuilder.toString()
    }

    fun addCollect(bean: PoetryInfo) {
        collectPoetryList.add(bean)
        // The same bean is kept in memory and inserted as a database row, so the two stay in step.
        DaoSessionHolder.daoSession.insert(bean)
    }

    fun removeCollect(bean: PoetryInfo) {
        // the last entry with a matching title is the one removed
        val data = collectPoetryList.findLast {
            it.shi_name == bean.shi_name
        }
        if (data != null) {
            collectPoetryList.remove(data)
            // The row is looked up by the matched entry's entityId, and unique() expects at most
            // one match.
            val row = DaoSessionHolder.daoSession.queryBuilder(PoetryInfo::class.java)
                .where(PoetryInfoDao.Properties.EntityId.eq(data.entityId)).build().unique()
            DaoSessionHolder.daoSession.delete(row)
        }
    }

    fun initAuthorData(mContext: Context) = viewModelScope.launch(Dispatchers.IO) {
        // A map already filled by any instance is reused without reading the asset again.
        if (authorListStore.isNotEmpty()) {
            readAuthorFileResult.postValue(true)
            return@launch
        }
        val json: String = readJsonToString(mContext, "author.json")
        // An empty string here means readJsonToString hit an IOException.
        if (json.isEmpty()) {
            readAuthorFileResult.postValue(false)
            return@launch
        }
        getMapForJson(json)
        readAuthorFileResult.postValue(true)
    }

    fun initPoetryData(mContext: Context) = viewModelScope.launch(Dispatchers.IO) {
        // Runs before the cache check, so the collected list is reloaded from the database on
        // every call.
        collectPoetryListStore = DaoSessionHolder.daoSession.queryBuilder(PoetryInfo::class.java).list()
        if (poetryListStore.isNotEmpty()) {
            readFileResult.postValue(true)
            return@launch
        }
        // A missing asset posts false and ends the coroutine through the return inside run.
        val reader: InputStreamReader = readJsonFile(mContext, "poetry.json") ?: run {
            readFileResult.postValue(false)
            return@launch
        }
        val bean = reader.use { gson.fromJson<PoetryBean>(it, object : TypeToken<PoetryBean>() {}.type) }
        // The four collections are appended in this fixed order, and a null collection throws
        // NullPointerException at its !!.
        poetryListStore.addAll(bean.唐诗三百首!!)
        poetryListStore.addAll(bean.古诗三百首!!)
        poetryListStore.addAll(bean.宋词三百首!!)
        poetryListStore.addAll(bean.宋词精选!!)
        // Assigned only after all four lists were added, so a failure above leaves poetryDataStore
        // uninitialized.
        poetryDataStore = bean
        readFileResult.postValue(true)
    }
}
