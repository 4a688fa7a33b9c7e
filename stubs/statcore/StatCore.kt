// Stand-ins for the stat SDK's trackers and senders: nothing is sent.
package statcore

interface StatSender

data class StatEvent(val name: String)

class AppStatSender(val appName: String) : StatSender

class CompositeStatSender(vararg val senders: StatSender) : StatSender

class CompositeStatDataProvider(vararg val providers: Any?)

/** What the host app gives the stat SDK: its tracker name, the endpoint to send to, its own data. */
class StatConfig(val appName: String, val endpoint: String?, val dataProvider: Any?)
