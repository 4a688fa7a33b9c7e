// Stand-in for the crash reporting SDK's loaded binary image entry of a report (obfuscated name va.m_2).
package va;

public final class m_2 {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public m_2(long baseAddress, long size, String name, String uuid, Object marker) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
