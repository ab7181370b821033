/*
 * Turns a list into a one-argument function that takes a numeric index, reads the element at that
 * index and returns null; every kind follows the same steps.
 */
package app.background;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexAction implements Function1 {
    public final int kind;
    /**
     * The list is stored by reference, so each call sees later changes to it.
     */
    public final List list;

    public ListIndexAction(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The argument must be a Number; intValue truncates, so 2.7 becomes index 2, and
                // any index outside 0 to size minus 1 makes get throw.
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 3: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 4: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 5: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            default: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
        }
        // The element that was read is discarded; callers get null for every kind.
        return null;
    }
}
