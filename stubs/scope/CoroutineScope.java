// Stand-in for kotlinx.coroutines.CoroutineScope (recovered name scope.CoroutineScope): the receiver type of the
// coroutine bodies written out by hand (their invoke form); launch hands them the real scope through create.
package scope;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
