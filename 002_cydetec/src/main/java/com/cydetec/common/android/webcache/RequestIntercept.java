/*
 * Serves WebView requests from cached files unpacked on the device. Each configured project is
 * tried in turn. A project is skipped unless its project_reg pattern matches the page url, it has
 * a mapping for request_url, and the mapped file exists. The first project that passes wraps its
 * file in a WebResourceResponse with the mapped MIME type. A null result means no project could
 * answer, so the request goes to the network.
 */
package com.cydetec.common.android.webcache;

import android.support.annotation.Nullable;
import android.webkit.WebResourceResponse;

import com.cydetec.common.android.webcache.model.CacheInfo;
import com.cydetec.common.android.webcache.model.MappingInfo;
import com.cydetec.common.android.webcache.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Set;

public class RequestIntercept {
    @Nullable
    public static WebResourceResponse shouldInterceptRequest(String url, String request_url) {
        Map<String, CacheInfo> cacheConfig = WebCacheSDK.getCacheConfig();
        Set<Map.Entry<String, CacheInfo>> entries = cacheConfig.entrySet();
        // When several projects match, the map's iteration order decides which one answers.
        for (Map.Entry<String, CacheInfo> entry : entries) {
            CacheInfo cacheInfo = entry.getValue();
            if (!Util.match(url, cacheInfo.project_reg))//排除域名(正则匹配)
                continue;
            Map<String, MappingInfo> mapping = Util.getProjectMapping(WebCacheSDK.getContext(), cacheInfo.project_key);
            if (mapping == null)
                continue;
            MappingInfo info = mapping.get(request_url);
            if (info == null)
                continue;
            File file = Util.getProjectFile(WebCacheSDK.getContext(), cacheInfo.project_key, info.file);
            if (!file.exists())
                continue;

            WebResourceResponse response;
            try {
                // The encoding is passed as null, and the open stream is handed over to the
                // WebView for reading.
                response = new WebResourceResponse(info.mimeType, null, new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                continue;
            }
            return response;
        }
        return null;
    }
}
