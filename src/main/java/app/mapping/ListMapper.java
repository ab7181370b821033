/*
 * Contract for turning a list into a ListResult.
 */
package app.mapping;

import java.util.List;

import serialization.ListResult;

public abstract class ListMapper {
    public abstract ListResult map(List list);
}
