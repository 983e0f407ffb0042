// Stand-in for INFOnline's IOLEventType (IVW measurement): the event types the app logs.
package de.infonline.lib;

public enum IOLEventType {
    ViewAppeared, DataRefresh
}
