/*
 * Builds the consent machinery for an Android context and exposes its parts. The constructor takes
 * the activity, session and app-state trackers from the service registry and combines them with
 * connectivity, identification and device info into a ConsentComponent. It then wires a navigator
 * over a new NavigationState. Getters hand out the component's controller pieces. loadConsent
 * turns every consent-related change into a Completable pipeline. getRegionCode reports the
 * region, with fallbacks for offline or unknown state.
 */
package app.consent3;

import android.content.Context;

import app.consent5.ConsentComponent;
import app.device.info.DeviceInfo2;
import app.session2.SessionTracker;

import applies.AppliesProvider;
import applies.Region;
import applies.RegionSource;

import config.DefaultConfig;
import facade.ConsentFacade;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import consent.navigation.ConsentNavigator2;
import consent.navigation.NavigatorConfig;
import core.ConsentModule;
import consent.gdpr.GdprConsentManager;
import consent.log.ConsentLogger;
import holders.SingletonHolder;
import identification.Identification;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import modules.ModuleSet;
import navigation.NavigationState;
import app.network.ConnectionManager;

import org.jetbrains.annotations.NotNull;

import javax.inject.Provider;
import signals.ConsentSource;
import store.ConsentStore;
import registry.ServiceLookup;
import registry.ServiceRegistry;
import app.state.AppStateCollector;
import app.signals.SignalWriter;
import activity.ActivityTracker;

public final class ConsentManager implements ComponentHolder, ConsentObserver {
   @NotNull
   public static final SingletonHolder CONFIG_FACTORY = new SingletonHolder(7, 0);
   @NotNull
   public final ActivityTracker activityTracker;
   @NotNull
   public final ConnectionManager connectivity;
   @NotNull
   public final ConsentNavigator2 consentFlow;
   @NotNull
   public final ConsentComponent module;
   @NotNull
   public final NavigationState navigationState;
   @NotNull
   public final ConsentSource scope;
   /** The consent screens' requests to contact support, which the game's plug-in hands on. */
   @NotNull
   public final PublishSubject<Unit> contactSupportRequests = PublishSubject.create();
   @NotNull
   public final ConsentNavigator2 syncFlow;
   /** Records the consent decisions that the screens store. */
   @NotNull
   public final ConsentLogger logger = new ConsentLogger();

   public ConsentManager(@NotNull Context context) {
      // The provider is read into a local and reused; each get() result is cast to ServiceRegistry
      // to reach the trackers.
      Provider provider = ServiceRegistry.PROVIDER;
      this.activityTracker = ((ServiceRegistry)((ServiceLookup)provider.get())).getActivityTracker();
      this.connectivity = ConnectionManager.FACTORY.get(context);
      Identification identification = Identification.getInstance();
      ServiceLookup services = (ServiceLookup)provider.get();
      ServiceRegistry registry = (ServiceRegistry)((ServiceLookup)provider.get());
      SessionTracker sessionTracker = ((ServiceRegistry)((ServiceLookup)provider.get())).getSessionTracker();
      DeviceInfo2 deviceInfo = new DeviceInfo2(context);
      DefaultConfig defaultConfig = DefaultConfig.INSTANCE;
      AppStateCollector settings = registry.getAppStateTracker();
      // The manager passes itself as owner, and it passes connectivity and activityTracker, so
      // those two fields must already be assigned above this line.
      this.module = new ConsentComponent(context, this, this.connectivity, identification, settings, this.activityTracker, sessionTracker, deviceInfo);
      this.navigationState = new NavigationState();
      android.support.v4.media.d_2 modules = this.module.dependencies;
      // Reads dependencies.b and dependencies.c as ConsentModule, so this must come after the
      // ConsentComponent is built; the resulting set feeds the SignalWriter behind the navigator.
      Set signals = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.Z0(new ConsentModule[]{(ConsentModule)modules.b, (ConsentModule)modules.c});
      SignalWriter signalWriter = new SignalWriter(signals);
      NavigatorConfig navigatorConfig = new NavigatorConfig(signalWriter);
      ConsentNavigator2 flow = new ConsentNavigator2(this.navigationState, navigatorConfig);
      this.consentFlow = flow;
      // One navigator instance serves as both consentFlow and syncFlow, so state moved through
      // either is seen by the other.
      this.syncFlow = flow;
      this.scope = new ConsentSource();
   }

   /** What gives an event the consent parameters. */
   @NotNull
   public final ConsentFacade eventParamsProvider() {
      return this.module.consentController.getIdStore();
   }

   /** The controller's GDPR consent, as the ad preferences name it. */
   @NotNull
   public final GdprConsentManager getGdpr() {
      return this.module.consentController.getGdprConsent();
   }

   /** The controller's e-privacy (analytics) consent. */
   @NotNull
   public final consent.eprivacy.ConsentManager getEprivacy() {
      return this.module.consentController.getPrivacySettings();
   }

   /** The controller's AGAP consent, which processes the partners outside the IAB list. */
   @NotNull
   public final consent.agap.ConsentModule getProcessor() {
      return this.module.consentController.getAdsConfig();
   }

   /** The changes of every consent module, which a screen also tells when it stored choices. */
   @NotNull
   public final ConsentStore getEvents() {
      return this.module.dependencies.events;
   }

   /** A screen stored new choices: they go to the server, off the main thread. */
   public final void onConsentUpdated() {
      // scheduleDirect returns at once; the sync runs later on an io thread, and its outcome is
      // not reported back to the caller.
      Schedulers.io().scheduleDirect(this.module.consentSync::sync);
   }

   public final ModuleSet getModuleSet() {
      // The j member of dependencies is cast to ModuleSet; if it holds another type, this throws
      // ClassCastException.
      return (ModuleSet)this.module.dependencies.j;
   }

   public final int getRegionCode() {
      AppliesProvider appliesProvider = this.module.sessionReporter;
      // Connectivity is read once, so the condition and the fallback both see the same value.
      boolean connected = this.connectivity.isConnected();
      int regionCode;
      // The known region is used when it came from the server, or when the device is online;
      // otherwise this falls back to 1 if online and 0 if offline. For example, a known region set
      // manually while offline gives 0, the same region online gives its code, and an unknown
      // region online gives 1.
      if (appliesProvider.getRegion() == Region.UNKNOWN || appliesProvider.getRegionSource() != RegionSource.SERVER && !connected) {
         if (connected) {
            regionCode = 1;
         } else {
            regionCode = 0;
         }
      } else {
         regionCode = appliesProvider.getRegion().code;
      }

      return regionCode;
   }

   // Merges the consent-related change streams, filters and debounces them, then maps each update through the manager.
   @NotNull
   public final Completable loadConsent() {
      ConsentManager2 manager = this.module.consentController;
      Observable sessionEvents = manager.getSessionEvents();
      Observable preferenceChanges = manager.getConfigStore().getChanges();
      Function1 preferencesMapper = ConsentStreamFunctions.CONFIG_CHANGE_MAPPER;
      Function preferencesFunction = preferencesMapper::invoke;
      // Preference and region changes pass through their mappers before the merge; the other four
      // streams enter unchanged.
      Observable mappedPreferences = preferenceChanges.map(preferencesFunction);
      Observable regionChanges = manager.getRegionDetector().getRegionChanges();
      Function1 regionMapper = ConsentStreamFunctions.REGION_CHANGE_MAPPER;
      Function regionFunction = regionMapper::invoke;
      // startWith emits one Unit on subscription, so the filter is tried once even if no source
      // stream ever changes.
      Observable changes = Observable.merge((Iterable)Arrays.asList(new Observable[]{sessionEvents, mappedPreferences,
              regionChanges.map(regionFunction), manager.getGdprConsent().getChanges(), manager.getAdsStore().getChanges(), manager.getPrivacySettings().getStateChanges()})).startWith(Unit.INSTANCE);
      // Only once the initial check has passed (kind 2).
      ConsentManagerHandler predicate = new ConsentManagerHandler(manager, 2);
      // Debounce keeps only the last item of a burst. Changes arriving 40 ms apart give one item,
      // emitted 100 ms after the final change.
      Observable debounced = changes.filter(predicate).debounce(100L, TimeUnit.MILLISECONDS);
      // The next step (kind 8), then the analytics switches updated for it (kind 1).
      ConsentManagerHandler mapper = new ConsentManagerHandler(manager, 8);
      // onAssembly lets any installed RxJava assembly hook see or replace this observable.
      Observable assembled = RxJavaPlugins.onAssembly(debounced.map(mapper));
      ConsentManagerHandler callback = new ConsentManagerHandler(manager, 1);
      Function callbackFunction = callback;
      // ignoreElements drops the mapped values, so the Completable completes only when the merged
      // stream completes and fails on any upstream error.
      return assembled.map(callbackFunction).ignoreElements();
   }
}
