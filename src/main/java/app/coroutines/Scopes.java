package app.coroutines;

import launch.CoroutineBuilders;

import dispatch.Dispatchers;
import dispatch.Jobs;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2;

import scope.ScopeHandle;

import errors.ErrorHandler;

public abstract class Scopes {

    public static final ScopeHandle appScope;

    public static final ScopeHandle mainScope;

    public static final ScopeHandle ioScope;

    static {
        // One handler instance is shared by all three scopes.
        ErrorHandler handler = new ErrorHandler(4);
        appScope = CoroutineBuilders.scopeWith(CoroutineBuilders.globalScope(), handler);
        // Main and IO each get their own job, so cancelling one scope leaves the other running.
        mainScope = CoroutineBuilders.scopeOf(v0_2.z(Jobs.newJob(), Dispatchers.main)
                .plus(handler));
        ioScope = CoroutineBuilders.scopeOf(v0_2.z(Jobs.newJob(), Dispatchers.io)
                .plus(handler));
    }
}
