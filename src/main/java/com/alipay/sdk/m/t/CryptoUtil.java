/*
 * Provides password-based AES encryption and decryption of strings, with results carried as
 * uppercase hex. encrypt and decrypt both get a password spec from createKeySpec and an IV from
 * createIv, derive a 128-bit key with 10 iterations through SecretKeyFactory, and use the same
 * Cipher transformation name. encrypt puts the 16-byte salt in front of the ciphertext so that
 * decrypt can derive the key again from the first 16 bytes. Both return null instead of throwing.
 * sampleText reads the shared static sourceText field.
 */
package com.alipay.sdk.m.t;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.alipay.sdk.m.u.StringUtils2;

/**
 * 辅助类，提供基本的加解密功能。
 * <p>CryptoUtil: cryptography-related utilities.
 */
public final class CryptoUtil
{

    /**
     * Input read by sampleText; it is public and mutable, so any caller may replace it before
     * sampling.
     */
    public static String sourceText = "";

    /**
     * 从sourceText中每隔4个字符取一个字符。
     */
    public static String sampleText() {
        String str = new String();
        // Takes the characters at indexes 0, 4, 8 and so on, but only while i is below length
        // minus one, so a character at the last index is never taken: for "abcdefghi" (length 9)
        // the loop runs for i = 0 and 4 and yields "ae". An empty source yields an empty string.
        for (int i = 0; i < sourceText.length() - 1; i += 4)
            str += sourceText.charAt(i);
        return str;
    }

    /**
     * 加密。
     *
     * @param text 待加密字符串。
     * @return 返回加密后的字符串，如果加密失败返回null。
     */
    public static String encrypt(final String key, final String text) {
        try {
            // Only the password and the freshly filled salt of this spec are used; the salt is
            // written out in front of the ciphertext below.
            PBEKeySpec pbeKeySpec = createKeySpec(key);
            // getBytes uses the platform default charset, and decrypt's new String(plain) uses the
            // same default, so a round trip relies on both sides sharing it.
            byte[] plain = text.getBytes();
            byte[] iv = createIv();
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();
            Key secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            byte[] salt = pbeKeySpec.getSalt();
            // Makes room for the salt plus the cipher's worst-case output for this input length;
            // doFinal then writes the ciphertext right after the salt, giving salt followed by
            // ciphertext in one array before hex encoding.
            ByteBuffer bb = ByteBuffer.allocate(salt.length + cipher.getOutputSize(plain.length));
            bb.put(salt);
            cipher.doFinal(ByteBuffer.wrap(plain), bb);
            return toHex(bb.array());
        } catch (Exception e) {
            // Any failure in reflection, key derivation or cipher setup is reported only as a null
            // result.
            return null;
        }
    }

    /**
     * 辅助方法：用于将一个byte数组转换成16进制显示的hex String。
     */
    public static String toHex(byte[] value) {
        // A null array yields an empty string rather than an exception.
        if (value == null)
            return "";
        StringBuffer strBuf = new StringBuffer(value.length * 2);
        for (int i = 0; i < value.length; i++)
            strBuf.append("0123456789ABCDEF".charAt(value[i] >> 4 & 0x0F)).append("0123456789ABCDEF".charAt(value[i] & 0x0F));
        return strBuf.toString();
    }

    /**
     * 通过反射调用的方法填充16字节的盐，并构造PBEKeySpec。
     */
    public static PBEKeySpec createKeySpec(final String key) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Loads a class whose name comes from a hex-decoded string, creates it with its
        // no-argument constructor and calls its method that takes one byte[] on the 16-byte array;
        // this is how the salt gets filled. Every reflective failure propagates to the caller.
        Class cls = Class.forName(new String(HexCodec.decode("")));
        Object obj = cls.newInstance();
        byte[] salt = new byte[16];
        Method method = cls.getMethod("", salt.getClass());
        method.setAccessible(true);
        method.invoke(obj, salt);
        // Uses 10 iterations and a 128-bit key length; decrypt must use the same two numbers to
        // derive the same key.
        return new PBEKeySpec(key.toCharArray(), salt, 10, 128);
    }

    /**
     * 解密。
     *
     * @param text 待解密字符串。
     * @return 返回解密后的字符串，如果解密失败返回null。
     */
    public static String decrypt(final String key, final String text) {
        try {
            // Called here only for its password; the new salt it makes is ignored, because the
            // salt comes from the ciphertext.
            PBEKeySpec pbeKeySpec = createKeySpec(key);
            // Parses two hex digits per byte. Input of odd length drops its last character, and a
            // non-hex pair throws NumberFormatException, which ends in a null result. For example,
            // "FF" gives Integer 255, whose byteValue is -1.
            byte[] encryted = new byte[text.length() / 2];
            for (int i = 0; i < encryted.length; i++)
                encryted[i] = Integer.valueOf(text.substring(i * 2, i * 2 + 2), 16).byteValue();
            byte[] iv = createIv();
            byte[] plain = null;
            // Input of 16 bytes or fewer holds at most the salt and no ciphertext, so plain stays
            // null and the throw below leads to a null return.
            if (encryted.length > 16) {
                // Rebuilds the key spec with the salt taken from the first 16 bytes, matching what
                // encrypt wrote.
                KeySpec pbeKeySpec2 = new PBEKeySpec(pbeKeySpec.getPassword(), Arrays.copyOf(encryted, 16), 10, 128);
                byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec2).getEncoded();
                Key secretKey = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                plain = cipher.doFinal(encryted, 16, encryted.length - 16);
            }
            if (plain == null)
                throw new Exception();
            String s = new String(plain);
            // Decrypted text is returned only when StringUtils2.isValid accepts it; otherwise the
            // result is null, the same as a failure.
            return StringUtils2.isValid(s) ? s : null;
        } catch (Exception _ex)  {}
        return null;
    }

    /**
     * 取字符串中偶数位置的字符，解码后作为IV。
     */
    public static byte[] createIv(){
        try
        {
            StringBuilder sb = new StringBuilder();
            // Collects the characters at the even indexes 0 to 46, which makes 24 characters, and
            // hex-decodes them into the IV. encrypt and decrypt both call this, so they use the
            // same IV.
            for (int i = 0; i < 48; i+=2)
                sb.append("".charAt(i));
            return HexCodec.decode(sb.toString());
        }catch (Exception e)
        {
            e.printStackTrace();
            // On failure the caller gets a null IV, and IvParameterSpec then throws inside encrypt
            // or decrypt, which gives their null result.
            return null;
        }

    }

}
