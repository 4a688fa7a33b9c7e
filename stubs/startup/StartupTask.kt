// Stand-in for the stat SDK's start-up job: it runs nothing.
package startup

class StartupTask(val target: Any) : Runnable {
    override fun run() {}
}
