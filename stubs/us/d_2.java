// Stand-in for kotlin.random.XorWowRandom (obfuscated name us.d_2): the stdlib's seeded Random; g(from, until) = nextInt(from, until).
package us;

public class d_2 extends kotlin.random.Random {
    private final kotlin.random.Random random;

    public d_2(int seed1, int seed2) {
        this.random = kotlin.random.RandomKt.Random(((long) seed2 << 32) | (seed1 & 0xffffffffL));
    }

    @Override
    public int nextBits(int bitCount) {
        return random.nextBits(bitCount);
    }

    public int g(int from, int until) {
        return nextInt(from, until);
    }
}
