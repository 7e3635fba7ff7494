/*
 * Exposes a Class as its own Type with an empty annotation collection; release does nothing.
 */
package unnamed

import java.lang.reflect.Type

/**
 * 表示通过反射获取的类型，没有注解。
 * @param reflectType 表示该类型的 Class 对象。
 */
class ReflectedClassType(val reflectType: Class<*>) : ReflectedTypeBase(), TypeWithAnnotations {
  override val type: Type
    get() = reflectType

  override val annotations: Collection<Annotation>
    get() = EmptyList.instance

  override fun release() {
  }
}
