/*
 * A message posted on the event bus: an integer code, plus an optional tag and payload that the
 * one-argument constructor leaves null.
 */
package app.event;

public final class EventMessage<T> {

    public Integer code;
    public T data;
    public String tag;


    public EventMessage(Integer code) {
        this.code = code;
    }

    public EventMessage(Integer code, String tag, T data) {
        this.code = code;
        this.data = data;
        this.tag = tag;
    }
}
