// Stand-in for libphonenumber's MetadataContainer under its obfuscated name (jc.e_2): a(metadata) = accept.
package jc;

public interface e_2 {

    void a(fc.k_2 metadata);
}
