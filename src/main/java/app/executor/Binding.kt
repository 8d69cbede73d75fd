/*
 * Declares looking up and binding values keyed by a Kotlin class.
 */
package app.executor

import kotlin.reflect.KClass

abstract class Binding {
  abstract fun resolve(key: KClass<out Any>): Any?

  abstract fun bind(key: KClass<out Any>, value: Any?): Binding?
}
