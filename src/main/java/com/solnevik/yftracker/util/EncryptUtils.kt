/*
 * Provides AES in CBC mode with PKCS5 padding, using one fixed key and IV for both directions, and
 * lowercase hex MD5 digests. Encryption returns hex through bytesToHex, while decryption
 * Base64-decodes its input and reads the result as UTF-8. The cipher and MD5 methods catch any
 * exception, print it and return an empty string.
 */
package com.solnevik.yftracker.util

import android.annotation.SuppressLint
import android.util.Base64
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptUtils {
    private const val CHARSET = "UTF-8"
    /**
     * The key is encoded as UTF-8 on each call and must come to 16, 24 or 32 bytes; 16 bytes gives
     * AES-128.
     */
    val key: String = "YOUR_AES_KEY_16B" //16

    /**
     * The IV must encode to exactly 16 UTF-8 bytes, the AES block size, or cipher init throws.
     */
    @get:SuppressLint("NewApi")
    val iv: String = "YOUR_AES_IV_16BY" //16

    /**
     * aes128 加密并转换成 hex
     * AES128(CBC/PKCS5Padding) and hex
     * @param input 明文
     * @return hex 密文，失败时返回空串
     */
    @SuppressLint("NewApi", "GetInstance")
    fun aes128Encrypt(input: String): String {
        return try {
            val keySpec = SecretKeySpec(key.toByteArray(), AES_KEY_TYPE)
            val ivSpec: AlgorithmParameterSpec = IvParameterSpec(iv.toByteArray())
            val cipher = Cipher.getInstance(AES_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            // PKCS5 always adds 1 to 16 padding bytes, so 5 input bytes give 16 bytes (32 hex
            // chars) and 16 input bytes give 32 bytes (64 hex chars).
            val encrypted = cipher.doFinal(input.toByteArray())
            bytesToHex(encrypted)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (value in bytes) {
            // A Byte formatted with %02x prints as unsigned, so -1 becomes ff and 10 becomes 0a;
            // the output is twice the byte count.
            sb.append(String.format("%02x", value))
        }
        return sb.toString()
    }

    /**
     * Base64 解码并 aes128 解密
     * AES128(CBC/PKCS5Padding) AND Base64
     * @param encryptedText 密文
     * @return String
     */
    fun decryptAes128Hex(encryptedText: String): String {
        return try {
            val keyByte = key.toByteArray()
            val ivByte = iv.toByteArray()
            val skey = SecretKeySpec(keyByte, AES_KEY_TYPE)
            val ivp = IvParameterSpec(ivByte)
            val cipher = Cipher.getInstance(AES_ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, skey, ivp)
            // Malformed Base64 throws here, and a ciphertext length that is not a multiple of 16
            // or bad padding makes doFinal throw; both end in the catch.
            val encrypted1 = Base64.decode(encryptedText, Base64.DEFAULT)
            val original = cipher.doFinal(encrypted1)
            String(original, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * MD5   转小写
     *
     * @param input
     * @return
     */
    fun md5(input: String): String {
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            // An MD5 digest is always 16 bytes, so the result is 32 hex characters.
            val results = md5.digest(input.toByteArray())
            val sb = StringBuilder()
            for (i in results.indices) {
                sb.append(String.format("%02x", results[i]))
            }
            sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * MD5   转小写
     *
     * @param input
     * @return
     */
    fun md5(input: ByteArray): String {
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            val results = md5.digest(input)
            val sb = StringBuilder()
            for (i in results.indices) {
                sb.append(String.format("%02x", results[i]))
            }
            sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private const val AES_ALGORITHM = "AES/CBC/PKCS5Padding"
    private const val AES_KEY_TYPE = "AES"
}
