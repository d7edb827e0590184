package live.alist.mpv.musicml.entity.data

/**
 * An AES-encrypted text with the key and IV it was encrypted with, all Base64.
 */
data class EncryptAesData(
    val aesKey: String,
    val aesIv: String,
    val aesData: String,
)
