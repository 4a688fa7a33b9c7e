// Stand-ins for the stat SDK's own tracker (SAK): events are not sent.
package sakstat

import statcore.StatSender

class SakStatSender : StatSender

class SakStatDataProvider
