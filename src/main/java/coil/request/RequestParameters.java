/*
 * Mutable, insertion-ordered parameter map that build copies into a Parameters object; it starts
 * empty when made without arguments.
 */
package coil.request;

import collections.Maps;

import java.util.LinkedHashMap;

public final class RequestParameters {

    public final LinkedHashMap map;

    public RequestParameters(Parameters tags) {
        map = Maps.toLinkedHashMap(tags.entries);
    }

    public RequestParameters() {
        map = new LinkedHashMap();
    }
}
