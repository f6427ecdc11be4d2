/*
 * Maps remote ad-cache settings into CacheConfig and LoadStep values, with all durations in
 * milliseconds, and holds the module's memory cache, key-value store and banner mappers.
 * toCacheConfig runs the network duration map through four passes in insertion order. It resolves
 * each key to an AdNetwork, drops UNKNOWN, keeps the values that pass the duration check and
 * converts seconds to milliseconds.
 */
package app.timeouts;

import remoteconfig.RemoteConfig;

import configutil.ConfigValues;

import cache.MemoryCache;
import store.KeyValueStore;

import adcache.CacheConfig;
import adcache.LoadStep;
import adtype.AdSlotConfig;
import auctionmapper.AuctionConfigMapper;
import mediatormapper.InterstitialMediatorMapper;

import com.lorrafen.ads.AdNetwork;
import com.moloco.sdk.internal.publisher.t_2;

import adnetwork.AdNetworkCompanion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import java.util.Collections;

public final class AdCacheModule {

    public final MemoryCache cache = new MemoryCache();

    public final KeyValueStore store = new KeyValueStore(0);
    /**
     * The banner's auction and mediator mappers.
     */
    public final AuctionConfigMapper auctionMapper = new AuctionConfigMapper(0);
    public final InterstitialMediatorMapper mediatorMapper = new InterstitialMediatorMapper(AdSlotConfig.BANNER);

    /**
     * A load step from its remote section; a missing one starts at attempt 0, and a missing or
     * too short timeout is 10 seconds.
     */
    public static LoadStep mapStep(RemoteConfig.Step step) {
        // A null step leaves both start and timeout null, so the defaults apply.
        Integer start = step != null ? step.getStart() : null;
        Long timeout = step != null ? step.getTimeoutSec() : null;
        TimeUnit unit = TimeUnit.SECONDS;
        long timeoutMs = unit.toMillis(ConfigValues.durationOrDefault(timeout, unit, 1L, 10L));
        // Negative starts are clamped as well: -3 and null both give 0, while 2 stays 2. A timeout
        // of 10 seconds becomes 10000 ms.
        return new LoadStep(start != null && start >= 0 ? start : 0, timeoutMs);
    }

    /**
     * A null settings object yields the default duration and retry delay, an empty network map and
     * whatever capacity coerceOrDefault gives for null.
     */
    public static CacheConfig toCacheConfig(RemoteConfig.Settings settings) {
        Long duration = settings != null ? settings.getDuration() : null;
        TimeUnit unit = TimeUnit.SECONDS;
        long durationMs = unit.toMillis(ConfigValues.durationOrDefault(duration, unit, 1L, 10L));
        Map settingsMap = settings != null ? settings.getNetworkDurations() : null;
        Map rawMap = settingsMap;
        Map networks = null;
        if (rawMap != null) {
            // Keeps known networks with a duration of at least one second, converted to milliseconds
            Map networksMap = new LinkedHashMap(t_2.d0(rawMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) rawMap.entrySet()) {
                String key = (String) entry.getKey();
                AdNetwork.Companion.getClass();
                // If two keys resolve to the same network, the later value replaces the earlier
                // one but keeps the first key's position in the LinkedHashMap.
                networksMap.put(AdNetworkCompanion.fromKey(key), entry.getValue());
            }

            Map validMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) networksMap.entrySet()) {
                Object networkObj = entry.getKey();
                if ((AdNetwork) networkObj == AdNetwork.UNKNOWN)
                    continue;
                validMap.put(entry.getKey(), entry.getValue());
            }

            Map positiveMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) validMap.entrySet()) {
                // Values must be non-null Numbers; anything else makes the cast or longValue
                // throw.
                if (ConfigValues.isValidDuration(((Number) entry.getValue()).longValue(), TimeUnit.SECONDS, 1L)) {
                    positiveMap.put(entry.getKey(), entry.getValue());
                }
            }

            Map converted = new LinkedHashMap(t_2.d0(positiveMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) positiveMap.entrySet()) {
                Object key = entry.getKey();
                long seconds = ((Number) entry.getValue()).longValue();
                // toMillis saturates at Long.MAX_VALUE rather than overflowing, so very large
                // second counts stay positive. For example, a known network with 5 seconds that
                // passes the check becomes 5000.
                converted.put(key, TimeUnit.SECONDS.toMillis(seconds));
            }

            networks = converted;
        }
        settingsMap = networks;
        // An absent network map becomes an empty one, so CacheConfig never receives null networks.
        if (networks == null) {
            settingsMap = Collections.emptyMap();
        }
        Map mapFinal = settingsMap;

        Long retryDelay = settings != null ? settings.getRetryDelay() : null;
        TimeUnit sec2 = TimeUnit.SECONDS;
        // Uses the same helper as the cache duration, but with 2 instead of 10 as its last
        // argument, then converts the result to milliseconds.
        long retryMs = sec2.toMillis(ConfigValues.durationOrDefault(retryDelay, sec2, 1L, 2L));

        Integer c = settings != null ? settings.getCapacity() : null;
        // Capacity goes through coerceOrDefault, and the result is narrowed to int.
        int capacity = ((Number) ConfigValues.coerceOrDefault(c, 0, false, null, 0, 14)).intValue();

        return new CacheConfig(durationMs, mapFinal, retryMs, capacity);
    }
}
