/*
 * Checks SensitiveWordsUtils' static matching: words found inside longer text, single-character
 * words, no match for a word's incomplete prefix, longest versus shortest match, case-exact
 * matching and masking. The class is initialized once for all tests with an empty set.
 */
package com.netease.nim.uikit.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.HashSet;

public class SensitiveWordsUtilsTest {

    @BeforeClass
    public static void init() {
        SensitiveWordsUtils.init(new HashSet<>());
    }

    @Test
    public void wordsInsideTextAreFound() {
        assertTrue(SensitiveWordsUtils.contains("你真是个傻逼啊"));
        assertFalse(SensitiveWordsUtils.contains("今天天气不错"));
        assertEquals(Collections.singleton("傻逼"), SensitiveWordsUtils.getSensitiveWord("你真是个傻逼啊"));
    }

    @Test
    public void singleCharacterWordMatches() {
        assertTrue(SensitiveWordsUtils.contains("槽"));
    }

    @Test
    public void prefixOfAWordIsNoMatch() {
        assertFalse(SensitiveWordsUtils.contains("九三"));
        assertTrue(SensitiveWordsUtils.contains("九三学社"));
    }

    @Test
    public void maximumRuleTakesTheLongerWord() {
        // For a three-character input, the maximum rule reports the three-character word and the
        // minimum rule stops at its two-character prefix.
        assertEquals(Collections.singleton("我草你"), SensitiveWordsUtils.getSensitiveWord("我草你", SensitiveWordsUtils.MaxMatchType));
        assertEquals(Collections.singleton("我草"), SensitiveWordsUtils.getSensitiveWord("我草你", SensitiveWordsUtils.MinMatchTYpe));
    }

    @Test
    public void matchCaseIsExact() {
        assertTrue(SensitiveWordsUtils.contains("TMD"));
        assertFalse(SensitiveWordsUtils.contains("tmd"));
    }

    @Test
    public void replacementKeepsLengthWithMaskChar() {
        // A mask character replaces each matched character, so a two-character word becomes two
        // masks, while a replacement string takes the place of the whole word.
        assertEquals("你真是个**啊", SensitiveWordsUtils.replaceSensitiveWord("你真是个傻逼啊", '*'));
        assertEquals("你真是个[屏蔽]啊", SensitiveWordsUtils.replaceSensitiveWord("你真是个傻逼啊", "[屏蔽]"));
    }
}
