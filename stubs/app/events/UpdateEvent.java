// Recovered name of the stat events' reply (app.events.UpdateEvent): AuthConverter kind 14 maps the reply of
// statEvents.addAnonymously, which is a stats.events.FailedIdsResponse (it extends this); only its arrival is used.
package app.events;

public class UpdateEvent {
}
