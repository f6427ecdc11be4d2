/*
 * Builds three shared coroutine scopes once, and each carries the same ErrorHandler context
 * element. appScope extends GlobalScope, which has no Job. mainScope and ioScope each own a
 * separate Job, on the Main and IO dispatchers, so cancelling one of them leaves the others
 * running.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobKt;

import errors.ErrorHandler;

public abstract class Scopes {

    public static final CoroutineScope appScope;

    public static final CoroutineScope mainScope;

    public static final CoroutineScope ioScope;

    static {
        ErrorHandler handler = new ErrorHandler(4);
        appScope = CoroutineScopeKt.plus(GlobalScope.INSTANCE, handler);
        mainScope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain())
                .plus(handler));
        ioScope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())
                .plus(handler));
    }
}
