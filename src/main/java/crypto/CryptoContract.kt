/*
 * Pairs an initialization vector with cipher text and compares both arrays by content instead of
 * by reference, so two instances built from equal bytes are equal and share a hash code.
 */
package crypto

internal interface CryptoContract {

    class EncryptedData(val iv: ByteArray, val cipherText: ByteArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EncryptedData

            if (!iv.contentEquals(other.iv)) return false
            if (!cipherText.contentEquals(other.cipherText)) return false

            return true
        }
        override fun hashCode(): Int {
            var result = iv.contentHashCode()
            result = 31 * result + cipherText.contentHashCode()
            return result
        }
    }
}
