/*
 * Returns the shared ModelSerializer.INSTANCE as the a_2 serializer.
 */
package model.serial;

import as.a_2;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {
    @NotNull
    public final a_2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
