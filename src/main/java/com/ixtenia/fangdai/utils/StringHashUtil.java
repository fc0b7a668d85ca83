/*
 * Hashes only the characters at even indexes with the 31 multiplier; for example, "abc" uses 'a'
 * and 'c': 31 × 97 + 99 = 3106.
 */
package com.ixtenia.fangdai.utils;

/**
 * 字符串哈希工具
 */
public class StringHashUtil {
    /*
      * 获取字符串的hash值（每隔一个字符取一次）
     */
    public static int stringHash(String str) {
        char[] chars = str.toCharArray();
        int hash = 0;
        for (int i = 0, len = chars.length; i < len; i = i + 2) {
            hash = 31 * hash + chars[i];
        }
        if (hash < 0) {
            hash = Math.abs(hash);
        }
        return hash;
    }
}
