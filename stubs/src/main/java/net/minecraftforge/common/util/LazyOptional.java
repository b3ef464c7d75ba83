// Stand-in for Forge's LazyOptional (host API, not its real code): a value made on first use, until invalidated.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private T value;
    private boolean valid = true;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private T resolve() {
        if (!valid || supplier == null) return null;
        // This stub calls a supplier that returned null again on the next use; Forge's
        // LazyOptional throws an IllegalStateException instead.
        if (value == null) value = supplier.get();
        return value;
    }

    public boolean isPresent() {
        return resolve() != null;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        T v = resolve();
        if (v != null) consumer.accept(v);
    }

    public <X extends Throwable> T orElseThrow(NonNullSupplier<? extends X> exception) throws X {
        T v = resolve();
        if (v == null) throw exception.get();
        return v;
    }

    public void invalidate() {
        valid = false;
    }
}
