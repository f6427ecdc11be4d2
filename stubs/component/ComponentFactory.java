// Stand-in for Firebase's component factory: makes a component from what the container holds.
package component;

import container.ReportSender;

public interface ComponentFactory<T> {
    T createComponent(ReportSender container);
}
