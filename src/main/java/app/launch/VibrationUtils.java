package app.launch;

/** The vibration patterns a mini app asks for through the taptic bridge methods. */
public final class VibrationUtils {

    /** A waveform: segment timings in ms with their amplitudes (0..255), on and off in turn. */
    public enum VibrationPattern {
        Light(new long[]{20}, new int[]{80}),
        Medium(new long[]{40}, new int[]{150}),
        Heavy(new long[]{60}, new int[]{255}),
        Success(new long[]{30, 60, 30}, new int[]{150, 0, 255}),
        Warning(new long[]{60, 80, 60}, new int[]{255, 0, 150}),
        Error(new long[]{40, 50, 40, 50, 40}, new int[]{255, 0, 255, 0, 255});

        private final long[] timings;
        private final int[] amplitudes;

        VibrationPattern(long[] timings, int[] amplitudes) {
            this.timings = timings;
            this.amplitudes = amplitudes;
        }

        public long[] getTimings() {
            return timings;
        }

        public int[] getAmplitudes() {
            return amplitudes;
        }

        /** The on/off pattern for devices without amplitude control: a leading 0 delay, then the timings. */
        public long[] getDuration() {
            long[] pattern = new long[timings.length + 1];
            System.arraycopy(timings, 0, pattern, 1, timings.length);
            return pattern;
        }
    }
}
