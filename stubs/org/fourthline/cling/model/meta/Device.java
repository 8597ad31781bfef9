// Stand-in for Cling's Device (Cling is not served): a minimal device a renderer source can make.
package org.fourthline.cling.model.meta;

/** A device on the network, known by its identity (for a renderer stand-in, e.g. its UDN). */
public class Device<DI, D extends Device, S> {
    private final DI identity;

    public Device(DI identity) {
        this.identity = identity;
    }

    public DI getIdentity() {
        return identity;
    }

    /** Devices with equal identities are the same device. */
    @Override
    public boolean equals(Object other) {
        return other instanceof Device && identity.equals(((Device<?, ?, ?>) other).identity);
    }

    @Override
    public int hashCode() {
        return identity.hashCode();
    }

    @Override
    public String toString() {
        return "Device(" + identity + ")";
    }
}
