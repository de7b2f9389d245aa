/*
 * Manages banner ads keyed by a string read from JSON requests, and gives each key its own
 * FrameLayout inside one shared container. loadBanner creates or reuses an AdWorkerExt for a key
 * and starts a load. Its listener reports each event to the caller as a JSON string through
 * AdResultCallback, and after a load it shows the ad and reports the banner's size once the
 * wrapper has a height. moveBanner positions a loaded banner and makes it visible, and
 * destroyBanner removes one key. clear and release tear down every banner, and release also marks
 * the helper so that later callbacks do nothing. adWorkers and loadedFlags are both keyed by the
 * same key.
 */
package com.common.game.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.base.util.DensityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.common.game.StringDecoder;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.polestar.core.ext.AdWorkerExt;
import com.polestar.core.ext.SimpleAdListenerExt;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MainThreadRunner;

public class BannerAdHelper {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Set only by release and never reset. Listener callbacks and queued main-thread runnables
     * check it, so work that arrives after release does nothing.
     */
    private boolean released;
    /**
     * Parent of every banner wrapper. release sets it to null, so loadBanner and destroyBanner
     * return early after that.
     */
    private ViewGroup container;
    private Activity activity;
    /**
     * One worker per key. Its AdWorkerParams hold that key's wrapper FrameLayout, which is how
     * later calls find the view.
     */
    private HashMap<String, AdWorkerExt> adWorkers = new HashMap<>();
    /**
     * Set to false when a load starts and to true after the first onAdLoaded. moveBanner acts only
     * when this is true.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();

    public BannerAdHelper(ViewGroup container, Activity activity) {
        this.container = container;
        this.activity = activity;
    }

    /**
     * Unlike release, this keeps the container and leaves released false, so new banners can still
     * be loaded afterwards.
     */
    public void clear() {
        if(container != null) {
            container.removeAllViews();
        }
        if(this.adWorkers != null){
            for (AdWorkerExt adWorker : adWorkers.values()) adWorker.destroy();
            adWorkers.clear();
        }
        if(this.loadedFlags != null){
            loadedFlags.clear();
        }
    }

    public void release() {
        released = true;
        if(container != null) {
            container.removeAllViews();
        }
        container = null;
        if(this.adWorkers != null){
            for (AdWorkerExt adWorker : adWorkers.values()) adWorker.destroy();
            adWorkers.clear();
        }
        if(this.loadedFlags != null){
            loadedFlags.clear();
        }
    }


    /**
     * The key and a width in dp are read from json, and the width is converted to pixels for the
     * wrapper's layout width.
     */
    public void loadBanner(JSONObject json, final AdResultCallback callback) throws JSONException {
        if(json == null || activity == null || container == null) {
            return;
        }
        LogUtils.e(TAG, StringDecoder.decode(""));
        final String key = json.optString(StringDecoder.decode(""));
        int px = DensityUtils.INSTANCE.dpToPx(activity,json.optInt(StringDecoder.decode("")));
        // A single object is reused for every event of this load. Each event overwrites fields,
        // and the callback receives a string snapshot of its state at that moment.
        final JSONObject ret = new JSONObject();
        ret.put(StringDecoder.decode(""), key);
        AdWorkerExt adWorker = adWorkers.get(key);
        // Reset before every load so that a reload reports onAdLoaded again and moveBanner waits
        // for it.
        loadedFlags.put(key, false);
        // The first load for a key builds a wrapper and a worker. Later loads reuse both.
        if(adWorker == null){
            FrameLayout bannerWrap = new FrameLayout(activity);
            // INVISIBLE still takes part in layout, so the wrapper can be measured before
            // moveBanner makes it visible.
            bannerWrap.setVisibility(View.INVISIBLE);
            container.addView(bannerWrap,px, ViewGroup.LayoutParams.WRAP_CONTENT);
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(bannerWrap);
            adWorker = new AdWorkerExt(activity, new SceneAdRequest(key),params);
            adWorkers.put(key, adWorker);
        }
        // Each load replaces the listener, so the callbacks capture this call's ret and callback.
        adWorker.setAdListener(new SimpleAdListenerExt(){

            @Override
            public void onAdClicked() {
                LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdLoaded() {
                if(released){
                    return;
                }
                LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));
                AdWorkerExt adWorker = adWorkers.get(key);
                // A repeated onAdLoaded for a key whose flag is already true is ignored, so the
                // load result is reported only once.
                if(loadedFlags.containsKey(key)
                        && loadedFlags.get(key)
                        ){
                    return;
                }
                loadedFlags.put(key, true);
                try {
                    ret.put(StringDecoder.decode(""), 1);
                    if(adWorker!=null&&adWorker.getAdInfo()!=null){
                        ret.put(StringDecoder.decode(""), adWorker.getAdInfo().qingming());
                    }
                }catch (JSONException e){}
                // The load result is sent before the ad is shown and measured, so the caller
                // receives a load report and then a separate size report.
                if(callback!=null){
                    callback.call(ret.toString());
                }

                if(adWorker == null){
                    return;
                }
                AdWorkerParams params = adWorker.getParams();
                // The field is read at callback time because release may have set it to null since
                // the load started.
                ViewGroup container = BannerAdHelper.this.container;
                if(container == null) {
                    return;
                }
                if(params == null){
                    return;
                }
                ViewGroup bannerContainer = params.getBannerContainer();
                if(bannerContainer == null){
                    return;
                }
                adWorker.show(activity);
                // Posting defers the measurement until the view has handled the pending changes
                // from show, instead of reading the height in the same pass.
                bannerContainer.post(() -> reportSize(ret, px, bannerContainer, key, callback));
            }

            // Writes status 9, the requested width and the current height, both in dp. If the
            // height is positive it reports at once; otherwise it waits for a layout pass.
            private void reportSize(JSONObject ret, int px, final ViewGroup bannerContainer, final String key, final AdResultCallback callback) {
                try {
                    ret.put(StringDecoder.decode(""), 9);
                    ret.put(StringDecoder.decode(""), DensityUtils.INSTANCE.pxToDp(activity, px));
                    int height = bannerContainer.getHeight();
                    ret.put(StringDecoder.decode(""), DensityUtils.INSTANCE.pxToDp(activity,height));
                    if(height <= 0){
                        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));
                        // Not laid out yet: wait for a layout pass, replacing any listener registered earlier
                        ViewTreeObserver.OnGlobalLayoutListener listener = () -> onLaidOut(bannerContainer, ret, key, px, callback);
                        // The pending listener is kept in the view's tag. A repeated call removes
                        // the earlier listener first, so at most one stays registered per wrapper.
                        Object tag = bannerContainer.getTag();
                        if(tag instanceof ViewTreeObserver.OnGlobalLayoutListener){
                            bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                        }
                        bannerContainer.setTag(listener);
                        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                    }else{
                        ret.put(StringDecoder.decode(""), DensityUtils.INSTANCE.pxToDp(activity, height));
                        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + px + StringDecoder.decode("") + height);
                        if(callback!=null){
                            callback.call(ret.toString());
                        }
                    }
                }catch (JSONException ignored){
                }
            }

            // Runs on every global layout of the tree. Heights of 10 px or less are ignored and
            // listening continues; the first taller height is reported once, and then the listener
            // unregisters itself through the tag.
            private void onLaidOut(ViewGroup bannerContainer, JSONObject ret, String key, int px, AdResultCallback callback) {
                int height = bannerContainer.getHeight();
                if(height > 10) {
                    try {
                        ret.put(StringDecoder.decode(""), DensityUtils.INSTANCE.pxToDp(activity,height));
                        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + px + StringDecoder.decode("") + height);
                        if (callback != null) {
                            callback.call(ret.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The listener is removed even when the JSON write failed, so it never reports
                    // twice.
                    Object tag = bannerContainer.getTag();
                    if(tag instanceof ViewTreeObserver.OnGlobalLayoutListener){
                        bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                        bannerContainer.setTag(null);
                    }
                }
            }

            // Sets status 2. loadedFlags stays false, so moveBanner ignores this key.
            @Override
            public void onAdFailed(String msg) {
                if(released){
                    return;
                }
                try {
                    ret.put(StringDecoder.decode(""), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(callback!=null){
                    callback.call(ret.toString());
                }
                LogUtils.e(StringDecoder.decode(""), StringDecoder.decode("") + msg);
            }

            // Sets status 4. Unlike the load and failure handlers, this one does not check
            // released.
            @Override
            public void onAdShowed() {
                try {
                    ret.put(StringDecoder.decode(""), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(callback!=null){
                    callback.call(ret.toString());
                }
                LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdClosed() {
            }
        });
        // The listener is attached before this call, so it receives this load's events.
        adWorker.load();
    }

    /**
     * The removal runs through MainThreadRunner, and the key is read inside the runnable. The
     * wrapper is emptied and detached from the container, then the worker is destroyed and dropped
     * from the map.
     */
    public void destroyBanner(JSONObject json) throws JSONException {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if(released || adWorkers == null || container == null){
                    return;
                }
                final String key = json.optString(StringDecoder.decode(""));
                AdWorkerExt adWorker = adWorkers.get(key);
                if(adWorker != null){
                    AdWorkerParams params = adWorker.getParams();
                    ViewGroup bannerContainer = params.getBannerContainer();
                    if(bannerContainer != null) {
                        bannerContainer.removeAllViews();
                        container.removeView(bannerContainer);
                    }
                    adWorker.destroy();
                    adWorkers.remove(key);
                }
            }
        },false);
    }

    /**
     * Acts only for a key that has a worker and whose load succeeded. The view work is queued
     * through MainThreadRunner.
     */
    public void moveBanner(JSONObject json) throws JSONException {
        if(json == null){
            return;
        }
        LogUtils.e(TAG, StringDecoder.decode(""));
        final String key = json.optString(StringDecoder.decode(""));
        final AdWorkerExt adWorker = adWorkers.get(key);
        if(adWorker != null) {
            if(!loadedFlags.get(key)){
                return;
            }
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if(released){
                        return;
                    }
                    AdWorkerParams params = adWorker.getParams();
                    if(params != null){
                        ViewGroup bannerContainer = params.getBannerContainer();
                        if(bannerContainer != null){
                            // Both coordinates arrive in dp and are converted to pixels relative
                            // to the container.
                            int x = DensityUtils.INSTANCE.dpToPx(activity, json.optInt(StringDecoder.decode("")));
                            int y = DensityUtils.INSTANCE.dpToPx(activity, json.optInt(StringDecoder.decode("")));
                            // When this boolean field is true, the given y is replaced so the
                            // banner sits at the container's bottom edge. For example, a 1920 px
                            // container and a 150 px banner give y = 1770.
                            if(json.optBoolean(StringDecoder.decode(""))) {
                                y = container.getHeight() - bannerContainer.getHeight();
                            }
                            // A zero-duration animation sets the x and y properties at once rather
                            // than changing layout params.
                            bannerContainer.animate().setDuration(0).x(x).y(y).start();
                            bannerContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            },false);
        }
    }
}
