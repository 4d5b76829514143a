package com.velrilix.xunban.utils;

/**
 * Nick names as other users see them.
 */
public class NickNameMasker {

    /**
     * Keeps the first and last character and hides the rest: "小明明" gives "小*明", "小明" gives
     * "小*". Null gives "".
     */
    public static String maskNickName(String nickName) {
        if (nickName == null || nickName.length() < 2) {
            return nickName == null ? "" : nickName;
        }
        int[] chars = nickName.codePoints().toArray();
        if (chars.length == 2) {
            return new String(chars, 0, 1) + "*";
        }
        StringBuilder masked = new StringBuilder().appendCodePoint(chars[0]);
        for (int i = 1; i < chars.length - 1; i++) {
            masked.append('*');
        }
        return masked.appendCodePoint(chars[chars.length - 1]).toString();
    }

    /**
     * Drops emoji and other characters outside the basic plane, and control characters such as
     * line breaks. Null gives "".
     */
    public static String cleanText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder clean = new StringBuilder();
        text.codePoints()
                .filter(c -> Character.isBmpCodePoint(c) && !Character.isISOControl(c) && Character.getType(c) != Character.OTHER_SYMBOL)
                .forEach(clean::appendCodePoint);
        return clean.toString();
    }
}
