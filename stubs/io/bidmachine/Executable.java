// Stand-in for the BidMachine SDK: work done on one argument.
package io.bidmachine;

public interface Executable<T> {
    void execute(T value);
}
