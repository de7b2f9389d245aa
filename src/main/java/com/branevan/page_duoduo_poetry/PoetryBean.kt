/*
 * Four nullable PoetryInfo lists that PoetryListActivity picks by matching titles to property
 * names.
 */
package com.branevan.page_duoduo_poetry

/**
 * 描述：诗词数据Bean类
 */
class PoetryBean {
    var 唐诗三百首: List<PoetryInfo>? = null
    var 宋词精选: List<PoetryInfo>? = null
    var 古诗三百首: List<PoetryInfo>? = null
    var 宋词三百首: List<PoetryInfo>? = null
}
