// Stand-in for io.reactivex.Scheduler (recovered name jr.Scheduler).
package jr;

public class Scheduler extends p_2 {

    public Scheduler(io.reactivex.Scheduler delegate) {
        super(delegate);
    }
}
