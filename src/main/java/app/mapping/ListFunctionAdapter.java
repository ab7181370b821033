/*
 * Adapts a list function to ListMapper by calling it on the list; a result that is not a
 * ListResult fails the cast.
 */
package app.mapping;

import a3.ListFunction;

import java.util.List;

import serialization.ListResult;

public final class ListFunctionAdapter extends ListMapper {
    public final ListFunction function;

    public ListFunctionAdapter(ListFunction function) {
        this.function = function;
    }

    @Override
    public final ListResult map(List list) {
        return (ListResult) function.invoke(list);
    }
}
