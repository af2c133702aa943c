/*
 * Reflection target whose getClassInstance returns HiCoreService's shared instance.
 */
package com.newland.hicore;

public class HiCoreSingleInstance {


    public IHiCore getClassInstance() {
        return HiCoreService.getInstance();
    }

}
