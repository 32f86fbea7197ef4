/*
 * Detects and masks listed words in text using a character trie kept in the static
 * sensitiveWordMap. init adds a built-in list to the caller's set and builds the trie from it.
 * Every query then walks the trie from each start index of the text through checkSensitiveWord,
 * which returns the length of the word matched at that start. contains reports whether any start
 * matches, getSensitiveWord collects the matched substrings while skipping past each one, and the
 * replace methods substitute every collected word in the text. init must run before any query,
 * because the trie stays null until then.
 */
package com.netease.nim.uikit.support;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SensitiveWordsUtils {
    /**
     * Root of the trie. Each level maps a Character to the next level's map, and each non-root
     * level also holds the String key "isEnd", set to "1" when the characters walked so far form a
     * whole word. It is null until init runs, and each later init replaces it rather than merging
     * into it.
     */
    public static HashMap sensitiveWordMap;
    /**
     * checkSensitiveWord compares only against this value, so any matchType other than 1, not just
     * 2, gives maximum matching.
     */
    public static final int MinMatchTYpe = 1;      //最小匹配规则
    public static final int MaxMatchType = 2;      //最大匹配规则

    /**
     * 初始化敏感词库，就是将敏感词放入到Map中
     *
     * @param words 调用方提供的敏感词集合，内置词会追加到其中
     */
    public static synchronized void init(Set<String> words) {
        // The built-in entries are added to the caller's set, so that set must accept add; an
        // unmodifiable set throws UnsupportedOperationException here. Entries the caller already
        // supplied are not duplicated, since a Set keeps one copy.
        words.add("毛泽东");
        words.add("邓小平");
        words.add("刘少奇");
        words.add("林彪");
        words.add("朱德");
        words.add("周恩来");
        words.add("宋庆龄");
        words.add("李先念");
        words.add("杨尚昆");
        words.add("王震");
        words.add("荣毅仁");
        words.add("李克强");
        words.add("赵紫阳");
        words.add("华国锋");

        words.add("抗日");
        words.add("八路军");
        words.add("新四军");
        words.add("红军");
        words.add("工农革命军");
        words.add("革命");
        words.add("民革");
        words.add("民盟");
        words.add("民健");
        words.add("民进");
        words.add("农工");
        words.add("致公");
        words.add("九三学社");
        words.add("大跃进");
        words.add("文革");
        words.add("香港独立");
        words.add("西藏独立");
        words.add("新疆独立");
        words.add("台湾独立");
        words.add("国民党");
        words.add("反动派");
        words.add("蒋介石");

        // Latin entries match only in the exact case and spacing written here, because the trie
        // compares chars one by one with no case folding or whitespace trimming.
        words.add("他妈的");
        words.add("sb");
        words.add("s b");
        words.add("槽");
        words.add("cao");
        words.add("屮");
        words.add("艹");
        words.add("肏");
        words.add("NMSL");
        words.add("臭傻逼");
        words.add("装逼");
        words.add("特么的");
        words.add("撕逼");
        words.add("马勒戈壁");
        words.add("JB");
        words.add("呆逼");
        words.add("血逼");
        words.add("血妈");
        words.add("本屌");
        words.add("屌丝");
        words.add("屌毛");
        words.add("逼毛");
        words.add("批毛");
        words.add("B毛");
        words.add("齐B");
        words.add("TMD");
        words.add("卧槽");
        words.add("卧草");
        words.add("我糙");
        words.add("法克哟");
        words.add("法克鱿");
        words.add("丢你老母");
        words.add("丢雷老母");
        words.add("表砸");
        words.add("碧池");
        words.add("碧脸");
        words.add("逼脸");
        words.add("狗东西");
        words.add("鸡巴毛");
        words.add("几把毛");
        words.add("臭撒逼");
        words.add("臭逼");
        words.add("逼玩意");
        words.add("逼东西");
        words.add("傻逼");
        words.add("撒逼");
        words.add("我操");
        words.add("草你妈");
        words.add("草你");
        words.add("我草");
        words.add("我草你");
        words.add("操你");
        words.add("神经病");
        words.add("死妈");
        words.add("按摩棒");
        words.add("拔出来");
        words.add("爆草");
        words.add("包二奶");
        words.add("暴干");
        words.add("暴奸");
        words.add("暴乳");
        words.add("爆乳");
        words.add("暴淫");
        words.add("屄");
        words.add("被操");
        words.add("被插");
        words.add("被干");
        words.add("逼奸");
        words.add("仓井空");
        words.add("插暴");
        words.add("操逼");
        words.add("操黑");
        words.add("操烂");
        words.add("肏你");
        words.add("肏死");
        words.add("操死");
        words.add("操我");
        words.add("厕奴");
        words.add("插比");
        words.add("插b");
        words.add("插逼");
        words.add("插进");
        words.add("插你");
        words.add("插我");
        words.add("插阴");
        words.add("潮吹");
        words.add("潮喷");
        words.add("吃精");
        words.add("赤裸");
        words.add("抽插");
        words.add("扌由插");
        words.add("抽一插");
        words.add("春药");
        words.add("大波");
        words.add("大力抽送");
        words.add("大乳");
        words.add("荡妇");
        words.add("荡女");
        words.add("盗撮");
        words.add("多人轮");
        words.add("发浪");
        words.add("放尿");
        words.add("肥逼");
        words.add("粉穴");
        words.add("干穴");
        words.add("肛交");
        words.add("肛门");
        words.add("龟头");
        words.add("裹本");
        words.add("国产av");
        words.add("好嫩");
        words.add("豪乳");
        words.add("黑逼");
        words.add("后庭");
        words.add("后穴");
        words.add("虎骑");
        words.add("换妻俱乐部");
        words.add("黄片");
        words.add("几吧");
        words.add("鸡吧");
        words.add("鸡巴");
        words.add("鸡奸");
        words.add("寂寞男");
        words.add("寂寞女");
        words.add("妓女");
        words.add("激情");
        words.add("集体淫");
        words.add("奸情");
        words.add("叫床");
        words.add("脚交");
        words.add("精液");
        words.add("就去日");
        words.add("巨屌");
        words.add("菊花洞");
        words.add("菊门");
        words.add("巨奶");
        words.add("巨乳");
        words.add("菊穴");
        words.add("开苞");
        words.add("口爆");
        words.add("口活");
        words.add("口交");
        words.add("口射");
        words.add("口淫");
        words.add("裤袜");
        words.add("狂操");
        words.add("狂插");
        words.add("浪逼");
        words.add("浪妇");
        words.add("浪叫");
        words.add("浪女");
        words.add("狼友");
        words.add("聊性");
        words.add("流淫");
        words.add("铃木麻");
        words.add("凌辱");
        words.add("漏乳");
        words.add("露b");
        words.add("乱交");
        words.add("乱伦");
        words.add("轮暴");
        words.add("轮操");
        words.add("轮奸");
        words.add("裸陪");
        words.add("买春");
        words.add("美逼");
        words.add("美少妇");
        words.add("美乳");
        words.add("美腿");
        words.add("美穴");
        words.add("美幼");
        words.add("秘唇");
        words.add("迷奸");
        words.add("密穴");
        words.add("蜜穴");
        words.add("蜜液");
        words.add("摸奶");
        words.add("摸胸");
        words.add("母奸");
        words.add("奈美");
        words.add("奶子");
        words.add("男奴");
        words.add("内射");
        words.add("嫩逼");
        words.add("嫩女");
        words.add("嫩穴");
        words.add("捏弄");
        words.add("女优");
        words.add("炮友");
        words.add("砲友");
        words.add("喷精");
        words.add("屁眼");
        words.add("强jian");
        words.add("强暴");
        words.add("情色");
        words.add("拳交");
        words.add("全裸");
        words.add("群交");
        words.add("人妻");
        words.add("人兽");
        words.add("日逼");
        words.add("日烂");
        words.add("肉棒");
        words.add("肉逼");
        words.add("肉唇");
        words.add("肉洞");
        words.add("肉缝");
        words.add("肉棍");
        words.add("肉茎");
        words.add("肉具");
        words.add("揉乳");
        words.add("肉穴");
        words.add("肉欲");
        words.add("乳爆");
        words.add("乳房");
        words.add("乳沟");
        words.add("乳交");
        words.add("乳头");
        words.add("三级片");
        words.add("骚逼");
        words.add("骚比");
        words.add("骚女");
        words.add("骚水");
        words.add("骚穴");
        words.add("色逼");
        words.add("色界");
        words.add("色猫");
        words.add("色盟");
        words.add("色情网站");
        words.add("色区");
        words.add("色色");
        words.add("色诱");
        words.add("色欲");
        words.add("色b");
        words.add("少年阿宾");
        words.add("少修正");
        words.add("射爽");
        words.add("射颜");
        words.add("食精");
        words.add("释欲");
        words.add("兽奸");
        words.add("兽交");
        words.add("手淫");
        words.add("兽欲");
        words.add("熟妇");
        words.add("熟母");
        words.add("熟女");
        words.add("爽片");
        words.add("爽死我了");
        words.add("双臀");
        words.add("死逼");
        words.add("丝袜");
        words.add("丝诱");
        words.add("松岛枫");
        words.add("酥痒");
        words.add("汤加丽");
        words.add("套弄");
        words.add("体奸");
        words.add("体位");
        words.add("舔脚");
        words.add("舔阴");
        words.add("调教");
        words.add("偷欢");
        words.add("偷拍");
        words.add("推油");
        words.add("脱内裤");
        words.add("文做");
        words.add("我就色");
        words.add("无码");
        words.add("舞女");
        words.add("无修正");
        words.add("吸精");
        words.add("夏川纯");
        words.add("相奸");
        words.add("小逼");
        words.add("校鸡");
        words.add("小穴");
        words.add("小xue");
        words.add("写真");
        words.add("性感妖娆");
        words.add("性感诱惑");
        words.add("性虎");
        words.add("性饥渴");
        words.add("性技巧");
        words.add("性交");
        words.add("性奴");
        words.add("性虐");
        words.add("性息");
        words.add("性欲");
        words.add("胸推");
        words.add("穴口");
        words.add("学生妹");
        words.add("穴图");
        words.add("亚情");
        words.add("颜射");
        words.add("阳具");
        words.add("要射了");
        words.add("一本道");
        words.add("一夜欢");
        words.add("一夜情");
        words.add("一ye情");
        words.add("阴部");
        words.add("淫虫");
        words.add("阴唇");
        words.add("淫荡");
        words.add("阴道");
        words.add("淫电影");
        words.add("阴阜");
        words.add("淫妇");
        words.add("阴核");
        words.add("阴户");
        words.add("淫贱");
        words.add("淫叫");
        words.add("淫教师");
        words.add("阴茎");
        words.add("阴精");
        words.add("淫浪");
        words.add("淫媚");
        words.add("淫糜");
        words.add("淫魔");
        words.add("淫母");
        words.add("淫女");
        words.add("淫虐");
        words.add("淫妻");
        words.add("淫情");
        words.add("淫色");
        words.add("淫声浪语");
        words.add("淫兽学园");
        words.add("淫书");
        words.add("淫水");
        words.add("淫娃");
        words.add("淫威");
        words.add("淫亵");
        words.add("淫样");
        words.add("淫液");
        words.add("淫照");
        words.add("阴b");
        words.add("应召");
        words.add("幼交");
        words.add("幼男");
        words.add("幼女");
        words.add("欲火");
        words.add("欲女");
        words.add("玉女心经");
        words.add("玉蒲团");
        words.add("玉乳");
        words.add("欲仙欲死");
        words.add("玉穴");
        words.add("援交");
        words.add("原味内衣");
        words.add("援助交际");
        words.add("张筱雨");
        words.add("招鸡");
        words.add("招妓");
        words.add("中年美妇");
        words.add("抓胸");
        words.add("自拍");
        words.add("自慰");
        words.add("作爱");
        words.add("婊子");
        words.add("性伴侣");
        words.add("男公关");
        words.add("火辣");
        words.add("精子");
        words.add("射精");
        words.add("诱奸");
        words.add("强奸");
        words.add("做爱");
        words.add("性爱");
        words.add("发生关系");
        words.add("按摩");
        words.add("快感");
        words.add("处男");
        words.add("猛男");
        words.add("少妇");
        words.add("屌");
        words.add("屁股");
        words.add("下体");
        words.add("a片");
        words.add("内裤");
        words.add("浑圆");
        words.add("咪咪");
        words.add("发情");
        words.add("刺激");
        words.add("白嫩");
        words.add("粉嫩");
        words.add("兽性");
        words.add("风骚");
        words.add("呻吟");
        words.add("阉割");
        words.add("高潮");
        words.add("裸露");
        words.add("不穿");
        words.add("脱光");
        words.add("干你");
        words.add("干死");
        words.add("我干");
        words.add("乱奸");
        words.add("乱伦类");
        words.add("乱伦小");
        words.add("伦理大");
        words.add("伦理毛");
        words.add("伦理片");
        words.add("裸聊");
        words.add("裸聊网");
        words.add("裸舞视");
        words.add("裸照");
        words.add("妹上门");
        words.add("迷幻药");
        words.add("迷幻藥");
        words.add("迷昏口");
        words.add("迷昏药");
        words.add("迷昏藥");
        words.add("迷魂香");
        words.add("迷魂药");
        words.add("迷魂藥");
        words.add("迷奸粉");
        words.add("迷奸药");
        words.add("迷情粉");
        words.add("迷情水");
        words.add("迷情药");
        words.add("迷药");
        words.add("迷藥");
        words.add("谜奸药");
        words.add("骚妇");
        words.add("骚货");
        words.add("骚浪");
        words.add("骚嘴");
        words.add("色视频");
        words.add("色小说");
        words.add("性服务");
        words.add("性福情");
        words.add("性感少");
        words.add("性伙伴");
        words.add("阴蒂");
        words.add("阴毛");
        words.add("陰唇");
        words.add("陰道");
        words.add("陰戶");
        words.add("淫乱");
        words.add("淫靡");
        words.add("淫魔舞");
        words.add("淫情女");
        words.add("淫肉");
        words.add("淫騷妹");
        words.add("淫兽");
        words.add("淫兽学");
        words.add("淫穴");
        words.add("爱女人");
        words.add("爱液");
        words.add("干死你");
        words.add("品香堂");
        words.add("情趣用品");
        words.add("台独");
        words.add("胡锦涛");
        words.add("江泽民");
        words.add("江主席");
        words.add("李鹏");
        words.add("罗干");
        words.add("温家宝");
        words.add("朱镕");
        words.add("朱镕基");
        words.add("王岐山");
        words.add("习近平");
        words.add("cao你");
        words.add("你他妈");
        words.add("真他妈");
        words.add("别他吗");
        words.add("草你吗");
        words.add("草你丫");
        words.add("操你妈");
        words.add("擦你妈");
        words.add("操你娘");
        words.add("操他妈");
        words.add("日你妈");
        words.add("干你妈");
        words.add("干你娘");
        words.add("娘西皮");
        words.add("狗操");
        words.add("狗草");
        words.add("狗杂种");
        words.add("狗日的");
        words.add("操你祖宗");
        words.add("操你全家");
        words.add("操你大爷");
        words.add("妈逼");
        words.add("你麻痹");
        words.add("麻痹的");
        words.add("妈了个逼");
        words.add("马勒");
        words.add("狗娘养");
        words.add("贱比");
        words.add("贱b");
        words.add("下贱");
        words.add("死全家");
        // The trie is built from the combined set of caller words plus built-ins; a word added to
        // the set after this call is not seen until init runs again.
        initSensitiveWordMap(words);
    }

    /**
     * 初始化敏感词库，构建DFA算法模型
     *
     * @param sensitiveWordSet 敏感词库
     */
    private static void initSensitiveWordMap(Set<String> sensitiveWordSet) {
        // Only the root map is presized to the word count; deeper levels start at default
        // capacity.
        sensitiveWordMap = new HashMap(sensitiveWordSet.size());     //初始化敏感词容器，减少扩容操作
        String key;
        Map nowMap;
        Map<String, String> newWorMap;
        //迭代keyList
        Iterator<String> iterator = sensitiveWordSet.iterator();
        // Inserted words share nodes for common prefixes: for "AB" then "AC", the root gets one
        // entry 'A' whose map holds both 'B' and 'C'. Insertion order does not change the result,
        // because an existing node's isEnd is only ever set to "1", never back to "0".
        while (iterator.hasNext()) {
            key = iterator.next();    //关键字
            // Each word starts its walk from the root.
            nowMap = sensitiveWordMap;
            // An empty string runs this loop zero times and adds nothing, so it can never match.
            for (int i = 0; i < key.length(); i++) {
                char keyChar = key.charAt(i);       //转换成char型
                // keyChar is boxed to a Character, the same type the lookup in checkSensitiveWord
                // uses, so inserted and queried keys are equal. The String key "isEnd" never
                // equals a Character key, so it cannot clash with a letter.
                Object wordMap = nowMap.get(keyChar);       //获取

                if (wordMap != null) {        //如果存在该key，直接赋值
                    nowMap = (Map) wordMap;
                } else {     //不存在则，则构建一个map，同时将isEnd设置为0，因为他不是最后一个
                    newWorMap = new HashMap<>();
                    newWorMap.put("isEnd", "0");     //不是最后一个
                    nowMap.put(keyChar, newWorMap);
                    nowMap = newWorMap;
                }

                // Marking the end after the node is chosen lets a short word that is a prefix of a
                // longer one keep its own end mark: "AB" marks the node under 'B', while "ABC"
                // continues below it.
                if (i == key.length() - 1) {
                    nowMap.put("isEnd", "1");    //最后一个
                }
            }
        }
    }

    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt       文字
     * @param matchType 匹配规则&nbsp;1：最小匹配规则，2：最大匹配规则
     * @return 若包含返回true，否则返回false
     */
    public static boolean contains(String txt, int matchType) {
        boolean flag = false;
        // Every start index is checked even after a hit, so the scan always covers the whole of
        // txt; an empty txt returns false.
        for (int i = 0; i < txt.length(); i++) {
            int matchFlag = checkSensitiveWord(txt, i, matchType); //判断是否包含敏感字符
            if (matchFlag > 0) {    //大于0存在
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Minimum matching suffices here, because any complete word at any start already makes the
     * answer true.
     */
    public static boolean contains(String txt) {
        return contains(txt, MinMatchTYpe);
    }

    /**
     * 获取文字中的敏感词
     *
     * @param txt       文字
     * @param matchType 匹配规则&nbsp;1：最小匹配规则，2：最大匹配规则
     * @return 找到的敏感词集合
     */
    public static Set<String> getSensitiveWord(String txt, int matchType) {
        Set<String> sensitiveWordList = new HashSet<>();

        // With words "AB" and "ABC" and txt "xABCy", start 1 gives length 2 under minimum
        // matching, collecting "AB" and resuming at 'C'. Under maximum matching it gives length 3,
        // collecting "ABC" and resuming at 'y'.
        for (int i = 0; i < txt.length(); i++) {
            int length = checkSensitiveWord(txt, i, matchType);    //判断是否包含敏感字符
            if (length > 0) {    //存在,加入list中
                // The result is a HashSet, so a word found at several places is returned once, in
                // no set order.
                sensitiveWordList.add(txt.substring(i, i + length));
                // Because of this skip, a word that begins inside an already collected match is
                // not reported from that inner start.
                i = i + length - 1;    //减1的原因，是因为for会自增
            }
        }

        return sensitiveWordList;
    }

    /**
     * The maximum rule collects the longest word found from each start, e.g. "操你妈" rather than
     * "操你".
     */
    public static Set<String> getSensitiveWord(String txt) {
        return getSensitiveWord(txt, MaxMatchType);
    }

    /**
     * 替换敏感字字符
     */
    public static String replaceSensitiveWord(String txt, char replaceChar, int matchType) {
        // Replacement works on the set of distinct words found in the original txt. Each
        // String.replace then swaps every occurrence of that word in the current result, not only
        // the positions where it was found.
        String resultTxt = txt;
        Set<String> set = getSensitiveWord(txt, matchType);     //获取所有的敏感词
        Iterator<String> iterator = set.iterator();
        String word;
        // Words are applied in HashSet iteration order, and each replacement sees the text left by
        // the earlier ones.
        while (iterator.hasNext()) {
            word = iterator.next();
            // The mask has the word's length, so a three-char word with '*' becomes "***" and the
            // text keeps its length.
            resultTxt = resultTxt.replace(word, getReplaceChars(replaceChar, word.length()));
        }

        return resultTxt;
    }

    public static String replaceSensitiveWord(String txt, char replaceChar) {
        // Defaults to maximum matching, so the longest word from each start is masked whole.
        return replaceSensitiveWord(txt, replaceChar, MaxMatchType);
    }

    /**
     * 替换敏感字字符
     */
    public static String replaceSensitiveWord(String txt, String replaceStr, int matchType) {
        String resultTxt = txt;
        Set<String> set = getSensitiveWord(txt, matchType);     //获取所有的敏感词
        Iterator<String> iterator = set.iterator();
        String word;
        while (iterator.hasNext()) {
            word = iterator.next();
            // Unlike the char overload, the text length changes whenever replaceStr's length
            // differs from the word's.
            resultTxt = resultTxt.replace(word, replaceStr);
        }

        return resultTxt;
    }

    public static String replaceSensitiveWord(String txt, String replaceStr) {
        // Also defaults to maximum matching.
        return replaceSensitiveWord(txt, replaceStr, MaxMatchType);
    }

    /**
     * 获取替换的字符
     */
    private static String getReplaceChars(char replaceChar, int length) {
        // Starting from one copy and looping from 1 yields exactly length copies when length is 1
        // or more; length 3 gives the char, then two appends. A length of 0 or less still yields
        // one copy, though words found by getSensitiveWord are never empty.
        String resultReplace = String.valueOf(replaceChar);
        for (int i = 1; i < length; i++) {
            resultReplace += replaceChar;
        }

        return resultReplace;
    }

    /**
     * 检查文字中是否包含敏感字符
     *
     * @param txt        文字
     * @param beginIndex 开始检查的位置
     * @param matchType  匹配规则
     * @return 如果存在，则返回敏感词字符的长度，不存在返回0
     * @see #MinMatchTYpe
     * @see #MaxMatchType
     */
    @SuppressWarnings({"rawtypes"})
    private static int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        boolean flag = false;    //敏感词结束标识位：用于敏感词只有1位的情况
        int matchFlag = 0;     //匹配标识数默认为0
        // Length of the longest whole word seen so far on this walk. It stays 0 when the walk
        // passes only through prefixes, which callers read as no match.
        int endFlag = 0;
        char word;
        // sensitiveWordMap must already be built by init; while it is null, the first get below
        // throws NullPointerException.
        Map nowMap = sensitiveWordMap;
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            // A char with no entry yields null and ends the walk at the else branch, since no
            // listed word continues that way.
            nowMap = (Map) nowMap.get(word);     //获取指定key
            if (nowMap != null) {     //存在，则判断是否为最后一个
                // matchFlag counts the chars walked from beginIndex, so when a word ends here it
                // equals that word's length.
                matchFlag++;     //找到相应key，匹配标识+1
                if ("1".equals(nowMap.get("isEnd"))) {       //如果为最后一个匹配规则
                    flag = true;       //结束标志位为true
                    endFlag = matchFlag;
                    // Minimum matching returns the first, shortest word from beginIndex. Maximum
                    // matching keeps walking and overwrites endFlag at each later word end. With
                    // "AB" and "ABC" listed, "ABCD" returns 3, and "ABX" returns 2, because the
                    // walk stops at 'X' but endFlag kept 2.
                    if (MinMatchTYpe == matchType) {    //最小规则，直接返回,最大规则还需继续查找
                        break;
                    }
                }
            } else {     //不存在，直接返回
                break;
            }
        }
        // A walk that never reached the end of a word (a bare prefix such as 九三 of 九三学社) is no
        // match; a single character counts only when it is itself a whole word, such as 槽 or 屌.
        if (!flag) {
            matchFlag = 0;
        }
        // The return is endFlag, the last complete word end, so trailing chars of an unfinished
        // prefix are never counted: with only "ABC" listed, "ABD" returns 0.
        return endFlag;
    }
}
