// Stand-in for Tink's Enums.HashType (recovered name crypto.HashType): the digest names as JCA spells them
// before "withRSA".
package crypto;

public enum HashType {
    SHA1, SHA256, SHA384, SHA512
}
