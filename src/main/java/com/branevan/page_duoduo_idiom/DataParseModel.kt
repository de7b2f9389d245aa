/*
 * Loads the bundled idiom dictionary from a JSON asset and keeps the user's collected idioms both
 * in memory and in a local database. Both lists live in the companion object, so every
 * DataParseModel instance shares them and the asset is parsed once per process. Screens call
 * initIdiomData, watch readFileResult and then read the lists. addCollect and removeCollect change
 * the memory list and the database together.
 */
package com.branevan.page_duoduo_idiom

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.branevan.page_duoduo_idiom.db.IdiomBeanDao
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataParseModel : ViewModel() {

    private val gson = Gson()


    /**
     * Posted from the IO coroutine: true once the dictionary is available, false if the asset
     * cannot be opened.
     */
    val readFileResult by lazy {
        MutableLiveData<Boolean>()
    }



    val idiomList: List<IdiomBean>
        get() = Companion.idiomList
    val collectIdiomList: List<IdiomBean>
        get() = Companion.collectIdiomList

    companion object {
        private var idiomList = mutableListOf<IdiomBean>()
        private var collectIdiomList = mutableListOf<IdiomBean>()
    }

    private fun readJsonFile(mContext: Context, jsonName: String): InputStreamReader? {
        return try {
            InputStreamReader(mContext.resources.assets.open(jsonName))
        } catch (e: IOException) {
            null
        }
    }

    fun addCollect(bean: IdiomBean) {
        Companion.collectIdiomList.add(bean)
        IdiomDaoManager.daoSession.insert(bean)
    }

    /**
     * This runs on the IO dispatcher, so results go out through postValue. The collected list is
     * re-read from the database on every call, but the dictionary is parsed only while it is still
     * empty.
     */
    fun initIdiomData(mContext: Context) = viewModelScope.launch(Dispatchers.IO) {
        // 缓存
        Companion.collectIdiomList = IdiomDaoManager.daoSession.queryBuilder(IdiomBean::class.java).list()

        if (idiomList.isNotEmpty()) {
            readFileResult.postValue(true)
            return@launch
        }

        val reader = readJsonFile(mContext, "idiom.json")
        if (reader == null) {
            readFileResult.postValue(false)
            return@launch
        }

        val list = reader.use {
            gson.fromJson<MutableList<IdiomBean>>(it, object : TypeToken<List<IdiomBean>>() {}.type)
        }
        Companion.idiomList.addAll(list)
        readFileResult.postValue(true)
    }

    fun removeCollect(bean: IdiomBean) {
        var removeBean: IdiomBean? = null
        // Entries are matched by name rather than identity, and the loop has no break, so the last
        // match wins.
        collectIdiomList.forEach {
            if (it.name == bean.name) {
                removeBean = it
            }
        }
        if (removeBean != null) {
            Companion.collectIdiomList.remove(removeBean)
            IdiomDaoManager.daoSession
                .queryBuilder(IdiomBean::class.java)
                .where(IdiomBeanDao.Properties.EntityId.eq(removeBean!!.entityId))
                .build()
                .unique()
                .apply {
                    IdiomDaoManager.daoSession.delete(this)
                }
        }
    }

}
