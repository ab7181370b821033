package androidx.compose.foundation;

public final class R {

    private R() {
    }

    public static final class id {
        public static int compose_prefetch_scheduler = 0x7f090089;

        private id() {
        }
    }

    public static final class string {
        public static int autofill = 0x7f110020;
        public static int tooltip_description = 0x7f110166;
        public static int tooltip_label = 0x7f110167;

        private string() {
        }
    }
}
