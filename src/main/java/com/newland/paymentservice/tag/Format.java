package com.newland.paymentservice.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * tag 标签，用于在JavaBean中指定某个字段值的格式
 * <br>
 * 注：该注释只能作用在字段上，无法作用在对象上。
 * <p>
 * 属性列表信息如下：
 * <table border="1" cellspacing="0">
 * <tr><td>属性名称</td><td>描述</td></tr>
 * <tr><td>maxLength()</td><td>对应字段的值的最大取值长度<br></td></tr>
 * <tr><td>minLength()</td><td>对应字段的值的最小取值长度<br></td></tr>
 * <tr><td>value()</td><td>对应字段的值的取值格式<br></td></tr>
 * <tr><td>notAllowEmpty()</td><td>字段值是否必输，默认false<br></td></tr>
 * <tr><td>rangeClass()</td><td>对应字段取值范围检查函数类<br></td></tr>
 * </table>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Format {
	/**
	 * 值的最大取值长度
	 * @return 最大取值长度
	 */
	int maxLength() default 0;
	/**
	 * 值的最小取值长度
	 * @return 最小取值长度
	 */
	int minLength() default 0;
	/**
	 * 取值格式
	 * @return 取值格式
	 */
	String value() default "";
	/**
	 * 是否必输
	 * @return 是否必输
	 */
	boolean notAllowEmpty() default false;
	/**
	 * 取值范围检查函数类
	 * @return 取值范围检查函数类
	 */
	String rangeClass() default "";
	
}
