/*
 * Wraps a MaxBannerView's loadAd call as a two-argument coroutine block. invoke calls create to
 * get a copy bound to the given completion, then runs its body at once. The body rethrows a failed
 * resume result, calls loadAd and returns Unit, so it never suspends.
 */
package app.bidding.max;

import com.moloco.sdk.internal.publisher.nativead.q_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadAdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MaxBannerView adView;

   public LoadAdContinuation(MaxBannerView adView, Continuation completionCallback) {
      super(2, completionCallback);
      this.adView = adView;
   }

   @Override
   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      return new LoadAdContinuation(this.adView, completion);
   }

   @Override
   @Nullable
   public final Object invoke(Object scope, Object completion) {
      // The scope argument is only cast, not stored; an argument that is not a CoroutineScope
      // fails here with ClassCastException.
      LoadAdContinuation continuation = (LoadAdContinuation) create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      this.adView.loadAd();
      return Unit.INSTANCE;
   }
}
