/*
 * A one-method contract: implementers provide flush(), which takes and returns nothing.
 */
package app.event;

public interface Flushable {

    void flush();
}
