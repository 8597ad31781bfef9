package ui;

import com.brilaria.wanpu.fragment.event.EventDetailFragment;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Handed to the wizard when the event detail screen edits its event: the saved event replaces the
 * screen's values, and its name, date, share code and status are drawn again.
 */
public final class EventCreateCallback implements Function1<Map, Object> {
    public final EventDetailFragment fragment;
    public final int kind;

    public EventCreateCallback(EventDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Map saved) {
        fragment.sectionItem.putAll(saved);
        fragment.refreshInfo();
        fragment.refreshStatus();
        return null;
    }
}
