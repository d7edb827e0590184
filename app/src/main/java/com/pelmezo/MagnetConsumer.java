/*
 * Declares no methods, so implementing it adds a type but no behavior.
 */
package com.pelmezo;

public interface MagnetConsumer {
}
