package com.newland.paymentservice.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * tag 标签，用于在JavaBean中指定某个字段在TLV结构中对应的标签<br>
 * 
 * <p>
 * 属性列表信息如下：
 * <table border="1" cellspacing="0">
 * <tr>
 * <td>属性名称</td>
 * <td>描述</td>
 * </tr>
 * <tr>
 * <td>value()</td>
 * <td>对应字段的标签<br>
 * </td>
 * </tr>
 * </table>
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Tag {
	/**
	 * 字段标签
	 * @return 字段标签
	 */
	int value();
}
