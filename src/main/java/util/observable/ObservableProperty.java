/*
 * Holds one value behind Kotlin-style getValue/setValue accessors for delegated properties.
 * setValue calls the afterChange hook before storing, so an override still sees the old value in
 * the field.
 */
package util.observable;

import androidx.annotation.NonNull;

import kotlin.reflect.KProperty;

import app.checks.Checks;

public abstract class ObservableProperty<V> {

    public V value;

    public ObservableProperty(V initialValue) {
        value = initialValue;
    }

    public final Object getValue(@NonNull KProperty property) {
        Checks.checkNotNullParameter(property, "property");
        return value;
    }

    @SuppressWarnings("unchecked")
    public final void setValue(@NonNull KProperty property, Object value) {
        Checks.checkNotNullParameter(property, "property");
        afterChange(property);
        this.value = (V) value;
    }

    public void afterChange(@NonNull KProperty property) {
        Checks.checkNotNullParameter(property, "property");
    }
}
