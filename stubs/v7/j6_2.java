// Stand-in for an outside supplier interface (obfuscated name v7.j6_2): a() gives the value.
package v7;

public interface j6_2 {

    Object a();
}
