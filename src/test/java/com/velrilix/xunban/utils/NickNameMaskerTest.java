/*
 * Pins the nickname mask and text cleaning: the first character is kept, the last is kept too from
 * three characters up, and the rest become stars.
 */
package com.velrilix.xunban.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NickNameMaskerTest {

    @Test
    public void masksAllButTheFirstAndLastCharacter() {
        assertEquals("", NickNameMasker.maskNickName(null));
        assertEquals("明", NickNameMasker.maskNickName("明"));
        assertEquals("小*", NickNameMasker.maskNickName("小明"));
        assertEquals("小**明", NickNameMasker.maskNickName("小明明明"));
        // The emoji counts as one character, so it stays whole instead of being split across its
        // surrogate pair.
        assertEquals("😀*", NickNameMasker.maskNickName("😀明"));
    }

    @Test
    public void cleanTextDropsEmojiSymbolsAndLineBreaks() {
        assertEquals("", NickNameMasker.cleanText(null));
        assertEquals("", NickNameMasker.cleanText("😀✨"));
        assertEquals("你好 世界", NickNameMasker.cleanText("你好\n 世界😀"));
    }
}
