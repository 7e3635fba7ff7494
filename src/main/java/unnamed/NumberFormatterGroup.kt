package unnamed

/**
 * 一组格式化器，实现了 [FormatStructure] 接口。
 */
class NumberFormatterGroup(
    val formatters: List<*>,
) : FormatStructure {

    // 该构造器只保存 zerosToAdd，number 不会被使用。
    constructor(number: NumberSpec, zerosToAdd: List<Int>) : this(formatters = zerosToAdd)

}
