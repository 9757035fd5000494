/*
 * Declares a callback that receives an event as a type and a name.
 */
package app.task;

public interface EventSink {
    void onEvent(String type, String name);
}
