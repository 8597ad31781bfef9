package app.metrics;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

/** Tracks current, total, and high water count. Threadsafe.
 *
 */
public final class HighWaterCounter {
    
	public Serializable peak;
	public Serializable current;
	public Serializable total;
	
	public HighWaterCounter(){
		this.peak = new AtomicLong();
		this.current = new AtomicLong();
		this.total = new AtomicLong();		
	}
	
	/** Holds the DLNA metadata namespace, its prefix and the given value instead of counters. */
	public HighWaterCounter(String suffix){
		this.peak = "urn:schemas-dlna-org:metadata-1-0/";
		this.current = "dlna";
		this.total = suffix;
	}

    /**
     * Adds to the current count, adds positive amounts to the total and raises the peak if needed.
     * 
     * @param countToAdd The number of elements to add.
     */
    public final void add(long countToAdd) {
        // The counter methods cast the fields to AtomicLong, so they apply only to instances built
        // by the no-argument constructor.
        final AtomicLong currentAL = (AtomicLong)this.current;
    	final long current = currentAL.addAndGet(countToAdd);
        // Negative amounts lower the current count but never the total. From current 3, add(-2)
        // gives current 1, the total is unchanged and the peak stays 3.
        if (countToAdd > 0) {
			final AtomicLong totalAL = (AtomicLong)this.total;
			totalAL.addAndGet(countToAdd);
		}
        final AtomicLong peakAL = (AtomicLong)this.peak;
        long peak;
		// Retries until the peak is at least this thread's result or the CAS wins. A failed CAS
		// means another thread changed the peak, so it is re-read. The peak only ever rises here.
		do {
            peak = peakAL.get();
        } while (current > peak && !peakAL.compareAndSet(peak, current));
    }

    /** Decrements the current count and doesn't change the total. */
    public final void decrement() {
        add(-1);
    }

    /** Returns the current count. This count is the result of all previous
     * {@link #increment()}s and {@link #decrement()}s.
     */
    public final long getCurrent() {
		final AtomicLong currentAL = (AtomicLong)this.current;
        return currentAL.get();
    }

    /** Returns the highest historical current count. */
    public final long getPeak() {
		final AtomicLong peakAL = (AtomicLong)this.peak;
        return peakAL.get();
    }

    /** Returns the sum of all positive additions. */
    public final long getTotal() {
		final AtomicLong totalAL = (AtomicLong)this.total;
        return totalAL.get();
    }

    /** Increments the count and the total and updates the peak. */
    public final void increment() {
        add(1);
    }
    
    public final void reset() {
        ((AtomicLong)this.peak).set(0);
        ((AtomicLong)this.current).set(0);
        ((AtomicLong)this.total).set(0);
    }
}
