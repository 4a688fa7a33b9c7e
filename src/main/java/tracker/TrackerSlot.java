/*
 * Abstract base whose constructor builds a ComponentRegistry from age and service and a y1_2.a_2
 * config from age; initialized starts false.
 */
package tracker;

import com.my.target.y1_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.ComponentRegistry;

public abstract class TrackerSlot {

	public final ComponentRegistry stats;

	public final y1_2.a_2 config;

	public final AtomicBoolean initialized = new AtomicBoolean();

	public TrackerSlot(int age, String service) {
		this.stats = new ComponentRegistry(age, service);
		this.config = new y1_2.a_2(age);
	}
}
