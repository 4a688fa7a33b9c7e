// Stand-in for the ad SDK's base of an ad answer (recovered name collector.BaseCollector).
package collector;

public abstract class BaseCollector {
}
