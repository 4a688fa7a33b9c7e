// Stand-in for the superapp SDK's account update event (recovered name app.events.UpdateEvent): only its arrival
// is used, not its content.
package app.events;

public class UpdateEvent {
}
