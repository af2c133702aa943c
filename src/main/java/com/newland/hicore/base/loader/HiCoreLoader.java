/*
 * Contract for turning an Android Context into an IHiCore instance, visible only within this
 * package.
 */
package com.newland.hicore.base.loader;

import android.content.Context;

import com.newland.hicore.IHiCore;

interface HiCoreLoader {

    IHiCore getIHiCore(Context context);
}
