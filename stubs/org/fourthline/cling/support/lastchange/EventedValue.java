// Stand-in for Cling's EventedValue (Cling is not served): a minimal changed state value.
package org.fourthline.cling.support.lastchange;

public class EventedValue<V> {
    private final V value;

    public EventedValue(V value) {
        this.value = value;
    }

    public V getValue() {
        return value;
    }
}
