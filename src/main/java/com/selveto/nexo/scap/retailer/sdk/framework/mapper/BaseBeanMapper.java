/*
 * Gives mapper subclasses a reflective way to create the bean they map, which is found by naming
 * convention from the mapper's own class name.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.mapper;

import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerBean;
import com.selveto.nexo.scap.retailer.sdk.framework.consts.ErrorCode;
import com.selveto.nexo.scap.retailer.sdk.framework.exceptions.MapperException;

import java.lang.reflect.Constructor;

public abstract class BaseBeanMapper<B extends BaseRetailerBean> {

    // region About Construct Bean
    /**
     * Instantiates the bean whose class name is this mapper's class name without its trailing "Mapper".
     */
    @SuppressWarnings("unchecked")
    protected B constructBean() throws MapperException {
        String className = this.getClass().getName();

        try {
            // Removes the six characters of "Mapper" from the fully qualified name, so
            // com.x.FooMapper loads com.x.Foo. The bean must therefore sit in the same package
            // under the matching name.
            Class<B> beanClz = (Class<B>) Class.forName(className.substring(0, className.length() - 6));
            Constructor<B> noArgCtor = beanClz.getDeclaredConstructor();
            // Lets a private or package-private no-arg constructor be used as well.
            noArgCtor.setAccessible(true);
            return noArgCtor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new MapperException(ErrorCode.ERROR_MAPPER_NOT_SUPPORTED, "Mapper not supported");
        }
    }
    // endregion
}
