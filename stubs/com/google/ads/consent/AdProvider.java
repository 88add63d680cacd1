// Stand-in for Google's consent SDK AdProvider: an ad technology provider, by id and name.
package com.google.ads.consent;

public final class AdProvider {
    private final String id;
    private final String name;

    public AdProvider(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
