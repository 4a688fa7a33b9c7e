// Stand-in for io.reactivex.FlowableOnSubscribe (obfuscated name jr.f_2): collect(emitter) is called
// once for each subscriber (the tree's implementer, app.sensor.SensorCollector, names it collect).
package jr;

public interface f_2<T> {

    void collect(e_2<T> emitter) throws Exception;
}
