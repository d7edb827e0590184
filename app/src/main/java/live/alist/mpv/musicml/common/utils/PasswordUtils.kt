/*
 * Turns a password into an EncryptAesData of three Base64 strings (key, IV, ciphertext) and turns
 * such a record back into the text. Both methods use the same transformation, so a record decrypts
 * only with the key and IV stored beside it.
 */
package live.alist.mpv.musicml.common.utils

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.security.SecureRandom
import live.alist.mpv.musicml.entity.data.EncryptAesData

/**
 * Keeps saved passwords out of the database as plain text: each one is AES/CBC-encrypted with a
 * key and IV of its own.
 */
object PasswordUtils {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    fun encryptAES(password: String): EncryptAesData {
        // A new 256-bit key on each call, so encrypting the same password twice gives two
        // different records.
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        // 16 random bytes, the AES block size that CBC requires for its IV.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        val encoder = Base64.getEncoder()
        return EncryptAesData(
            aesKey = encoder.encodeToString(key.encoded),
            aesIv = encoder.encodeToString(iv),
            aesData = encoder.encodeToString(cipher.doFinal(password.toByteArray(Charsets.UTF_8))),
        )
    }

    fun decryptAES(data: EncryptAesData): String {
        val decoder = Base64.getDecoder()
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(decoder.decode(data.aesKey), "AES"),
            IvParameterSpec(decoder.decode(data.aesIv))
        )
        return String(cipher.doFinal(decoder.decode(data.aesData)), Charsets.UTF_8)
    }
}
