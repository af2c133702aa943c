package com.newland.paymentservice.tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * tag 标签，用于在JavaBean中指定某个字段在TLV结构中对应的事件执行的命令码<br>
 * 
 * 注：该注释只能作用在字段上，无法作用在对象上。
 * <p>
 * 属性列表信息如下：
 * <table border="1" cellspacing="0">
 * <tr>
 * <td>属性名称</td>
 * <td>描述</td>
 * </tr>
 * <tr>
 * <td>value()</td>
 * <td>对应字段的事件命令码（HEX）<br>
 * </td>
 * </tr>
 * <tr>
 * <td>desc()</td>
 * <td>事件说明<br>
 * </td>
 * </tr>
 * </table>
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Event {
	/**
	 * 事件命令码(HEX)
	 * @return 事件的命令码
	 */
	String value();
	
	/**
	 * 事件说明
	 * @return 事件说明
	 */
	String desc();

}
