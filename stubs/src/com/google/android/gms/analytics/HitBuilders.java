// Stand-in for Google Analytics v4's HitBuilders: build hits as measurement-protocol parameter maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    /**
     * The library's builders also carry products, promotions, custom dimensions and metrics; these
     * builders keep only the parameters set here.
     */
    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        public T set(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
        public AppViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) { return set("&ec", category); }

        public EventBuilder setAction(String action) { return set("&ea", action); }

        public EventBuilder setLabel(String label) { return set("&el", label); }

        public EventBuilder setValue(long value) { return set("&ev", Long.toString(value)); }
    }

    public static class ItemBuilder extends HitBuilder<ItemBuilder> {
        public ItemBuilder() {
            set("&t", "item");
        }

        public ItemBuilder setTransactionId(String id) { return set("&ti", id); }

        public ItemBuilder setName(String name) { return set("&in", name); }

        public ItemBuilder setSku(String sku) { return set("&ic", sku); }

        public ItemBuilder setCategory(String category) { return set("&iv", category); }

        public ItemBuilder setPrice(double price) { return set("&ip", Double.toString(price)); }

        public ItemBuilder setQuantity(long quantity) { return set("&iq", Long.toString(quantity)); }

        public ItemBuilder setCurrencyCode(String code) { return set("&cu", code); }
    }
}
