package unnamed

/**
 * 保存一个类 [clazz] 及其初始化器 [initializer]。
 */
class BeanDefinition(val clazz: Class<*>,
        val initializer: InitializerLambda)
