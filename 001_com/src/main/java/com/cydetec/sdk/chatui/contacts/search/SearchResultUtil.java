package com.cydetec.sdk.chatui.contacts.search;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Marks the search keyword in result texts.
 */
public class SearchResultUtil {
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#00AE66");
    /**
     * A message is cut to start this many characters before its first match.
     */
    private static final int HISTORY_CONTEXT_LENGTH = 8;

    /**
     * text with every occurrence of keyword coloured; a null text gives an empty result.
     */
    @NonNull
    public static SpannableStringBuilder highlightSearchKeyword(@Nullable CharSequence text, @Nullable String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword)) {
            return builder;
        }
        String content = builder.toString();
        int index = content.indexOf(keyword);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = content.indexOf(keyword, index + keyword.length());
        }
        return builder;
    }

    /**
     * A found message, cut to begin shortly before its first match ("…" marks the cut), with the
     * keyword coloured.
     */
    @NonNull
    public static CharSequence highlightHistoryText(@Nullable String content, @Nullable String keyword) {
        String text = content == null ? "" : content;
        int index = TextUtils.isEmpty(keyword) ? -1 : text.indexOf(keyword);
        if (index > HISTORY_CONTEXT_LENGTH) {
            text = "…" + text.substring(index - HISTORY_CONTEXT_LENGTH);
        }
        return highlightSearchKeyword(text, keyword);
    }
}
