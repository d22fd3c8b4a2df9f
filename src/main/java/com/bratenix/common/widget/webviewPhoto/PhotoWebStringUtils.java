/*
 * Extracts image URLs from an HTML string with one regular expression, keeping document order.
 */
package com.bratenix.common.widget.webviewPhoto;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网页图片工具
 */
public class PhotoWebStringUtils {
    /**
     * Case-insensitive. It matches an img tag, allows spaces around the equals sign, and takes
     * single- or double-quoted src values; unquoted values are not matched. The lazy [^>]*? stops
     * the search at the end of the tag.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * 按出现顺序取出 html 中全部 img 的 src
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html != null) {
            Matcher matcher = IMG_SRC.matcher(html);
            while (matcher.find()) {
                // Example: a?x=1&amp;y=2 becomes a?x=1&y=2. A null html gives an empty array.
                urls.add(matcher.group(1).replace("&amp;", "&"));
            }
        }
        return urls.toArray(new String[0]);
    }
}
