// Stand-in for Firebase's component container: the components registered under each qualifier,
// which factories ask for one (get) or all (setOf).
package container;

import component.Qualified;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ReportSender {
    private final Map<Qualified<?>, Set<Object>> components = new ConcurrentHashMap<>();

    public <T> void add(Qualified<T> qualified, T component) {
        components.computeIfAbsent(qualified, key -> Collections.synchronizedSet(new LinkedHashSet<>())).add(component);
    }

    @SuppressWarnings("unchecked")
    public <T> Set<T> setOf(Qualified<T> qualified) {
        Set<Object> set = components.get(qualified);
        return set == null ? Collections.emptySet() : Collections.unmodifiableSet((Set<T>) (Set<?>) set);
    }

    public <T> T get(Class<T> type) {
        for (T component : setOf(Qualified.of(type))) {
            return component;
        }
        return null;
    }
}
