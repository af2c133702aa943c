/*
 * Loads an external skin archive into its own Resources object and then inflates layouts from it
 * in place of the host's. loadSkinApk must succeed first, because it sets skinResource and
 * skinPackageName, which every obtain and bind method checks. A host layout id becomes its entry
 * name, and that name is looked up in the skin package. The host's current theme is mapped to a
 * skin style the same way. Views are inflated through a ContextThemeWrapper whose getResources
 * returns the skin resources. bindingWithSkinWrapper then fills a binding class's View fields by
 * matching view id names.
 */
package com.selveto.hapay.uikit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * SKIN Change Utilities
 */
public class SkinChangeUtils {
    private final String TAG = "SkinChangeUtils";
    /**
     * Shared instance handed out by getInstance. It is volatile so that the double-checked
     * creation publishes a fully built object.
     */
    private volatile static SkinChangeUtils instance;
    /**
     * Stays null until loadSkinApk builds it. While it is null, the obtain and bind methods return
     * null.
     */
    private Resources skinResource;
    /**
     * Package name read from the skin archive. Every lookup in skinResource uses it as the
     * package.
     */
    private String skinPackageName;
    private int skinPackageVersion;
    /**
     * Wrapper most recently built by the two int-id overloads. It is null until one of them
     * reaches that step.
     */
    private Context skinContext;

    /**
     * The constructor is public, so instances other than the shared one can exist, each holding
     * its own loaded skin.
     */
    public SkinChangeUtils() {
    }

    /**
     * The unsynchronized check keeps later calls free of the lock. The second check inside the
     * lock stops two threads that both saw null from creating two instances.
     */
    public static SkinChangeUtils getInstance() {
        if (instance == null) {
            synchronized (SkinChangeUtils.class) {
                if (instance == null) {
                    instance = new SkinChangeUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The String-name overload builds its wrapper in a local variable, so it never changes this
     * value.
     */
    public Context getSkinContext() {
        return skinContext;
    }

    /**
     * @return true means load SKIN apk successfully, otherwise false.
     */
    public boolean loadSkinApk(Context context, String skinFilePath) {
        // skinFilePath is a folder. findSkinFile returns null or a file whose lowercased name ends
        // in .skin, and that file is used from here on.
        String skinApkPath = this.findSkinFile(skinFilePath);
        if (skinApkPath == null) {
            Log.d(TAG, "Didn't found the apk path,pls check it.");
            return false;
        }
        File skinApkFile = new File(skinApkPath);
        if (!skinApkFile.exists()) {
            Log.d(TAG, "SKIN package not exists,pls check it.");
            return false;
        }

        File tempApkFile = null;
        PackageManager packageManager = null;
        PackageInfo packageInfo = null;
        try {
            // A lowercase .skin file is copied next to itself as temp_<millis>.apk, and the copy
            // is parsed. The folder filter ignores case but this test does not, so a file named
            // Theme.SKIN takes the else branch and is parsed where it is.
            if (skinApkPath.endsWith(".skin")) {
                File originalFile = new File(skinApkPath);
                tempApkFile = new File(originalFile.getParent(), "temp_" + System.currentTimeMillis() + ".apk");
                Files.copy(originalFile.toPath(), tempApkFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                packageManager = context.getPackageManager();
                packageInfo = packageManager.getPackageArchiveInfo(tempApkFile.getAbsolutePath(), 0);
            } else {
                packageManager = context.getPackageManager();
                packageInfo = packageManager.getPackageArchiveInfo(skinApkPath, 0);
            }
        } catch (Exception e) {
            Log.d(TAG, "Failed to process skin file: " + e.getMessage());
            return false;
        } finally {
            // This runs on both success and failure, so the temp copy is deleted before
            // packageInfo is used. Only the parsed PackageInfo is kept.
            if (tempApkFile != null && tempApkFile.exists()) {
                boolean isDeleted = tempApkFile.delete();
                Log.d(TAG, "DELETE temp file:" + isDeleted);
            }
        }

        // getPackageArchiveInfo returns null when it cannot parse the archive.
        if (packageInfo == null) {
            Log.d(TAG, "SKIN package info is null,pls check the skin file.");
            return false;
        }
        // The version is stored before the version check, so a rejected skin still changes
        // getSkinPackageVersion's value.
        skinPackageVersion = packageInfo.versionCode;
        // Only versionCode 201 is accepted. On rejection, skinPackageName and skinResource keep
        // whatever an earlier successful load left in them.
        if (skinPackageVersion != 201/*必须严格遵守版本号校验*/) {
            Log.d(TAG, "SKIN version is not match." + skinPackageVersion);
            return false;
        }
        // The name is set before the asset manager is built. If the reflection below fails, the
        // name belongs to the new skin while skinResource still holds the previous skin or null.
        skinPackageName = packageInfo.packageName;

        try {
            // A fresh AssetManager is built and given the skin path through the hidden
            // addAssetPath method. The path used is the original file, not the temp copy. Any
            // reflective failure ends in return false.
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assetManager, skinApkPath);
            Resources superRes = context.getResources();

            // The display metrics and configuration are taken from the host, so skin values
            // resolve for the same screen and configuration.
            skinResource = new Resources(assetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Scans the specified folder for a .skin file
     * @param folderPath Path to the folder to scan
     * @return Absolute path to the first found .skin file, or null if not found
     */
    public String findSkinFile(String folderPath) {
        File folder = new File(folderPath);
        // Returns null for a path that does not exist or that is a plain file.
        if (!folder.exists() || !folder.isDirectory()) {
            Log.d(TAG, "Invalid folder: " + folderPath);
            return null;
        }
        // The filter lowercases each name, so both a.skin and B.SKIN match. When several match,
        // files[0] is whichever listFiles returned first, and listFiles guarantees no order.
        File[] files = folder.listFiles((dir, name) ->
                name.toLowerCase().endsWith(".skin")
        );
        // listFiles returns null on an I/O error, and that case is handled like an empty folder.
        if (files != null && files.length > 0) {
            File skinFile = files[0];
            return skinFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    public Resources getSkinResource() {
        return skinResource;
    }

    /**
     * Example: a host layout whose entry name is activity_main is resolved to the skin's
     * activity_main id and inflated with no parent. Returns null if no skin is loaded, the id is
     * 0, the skin lacks that name, or any step throws.
     */
    public View obtainLayoutViewFromSkin(Context context, int resOriginalLayoutId) {
        if (skinResource == null || resOriginalLayoutId == 0) {
            return null;
        }
        try {
            // getResourceEntryName throws for an id the host does not know, and the outer catch
            // turns that into null.
            String skinFileLayoutEntryName = context.getResources().getResourceEntryName(resOriginalLayoutId);
            int resSkinLayoutId = skinResource.getIdentifier(skinFileLayoutEntryName, "layout", skinPackageName);
            Log.d(TAG, "Layout Entry Name:" + skinFileLayoutEntryName + " Skin layout Id:" + resSkinLayoutId + " host layout id:" + resOriginalLayoutId + "SKIN package name:" + skinPackageName);
            // getIdentifier returns 0 when the skin has no layout of that name.
            if (resSkinLayoutId == 0) {
                return null;
            }
            int resSkinContextThemeId = 0; //宿主代码当前生效的样式ID
            try {
                // Reads ContextThemeWrapper's private theme id from the given context. If the
                // context is not a ContextThemeWrapper, or the field is absent, the exception is
                // caught, the id stays 0 and no theme is applied.
                Field mThemeResourceField = ContextThemeWrapper.class.getDeclaredField("mThemeResource");
                mThemeResourceField.setAccessible(true);
                resSkinContextThemeId = (int) mThemeResourceField.get(context);
                Log.d(TAG, "" + resSkinContextThemeId);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "Reflection to get host app theme ID failed.");
            }

            Resources hostAppResources = context.getResources();
            // The theme is mapped by name. For example, if the host theme resolves to AppTheme,
            // styleId looks up style AppTheme in the skin and gets 0 if the skin lacks it.
            String hostAppThemeResourceEntryName = resSkinContextThemeId != 0 ? hostAppResources.getResourceEntryName(resSkinContextThemeId) : null;
            // hostAppThemeId is only written to the log line below.
            int hostAppThemeId = styleId(hostAppResources, hostAppThemeResourceEntryName, context.getPackageName());
            int skinAppThemeId = styleId(skinResource, hostAppThemeResourceEntryName, skinPackageName);
            Log.d(TAG, "HOST APP THEME entry name:" + hostAppThemeResourceEntryName + " HOST APP THEME ID:" + hostAppThemeId + " SKIN APP THEME ID:" + skinAppThemeId);

            // Each call replaces the stored wrapper. Only resource lookups are redirected to the
            // skin, and everything else goes to the host context.
            skinContext = new ContextThemeWrapper(context, skinAppThemeId) {
                @Override
                public Resources getResources() {
                    return skinResource;
                }

                @Override
                public Object getSystemService(String name) {
                    Log.d("TEST","============:"+name);
                    // Hands out an inflater bound to this wrapper so inflated views resolve
                    // resources from the skin.
                    if(LAYOUT_INFLATER_SERVICE.equals(name)){
                        LayoutInflater inflater=(LayoutInflater)super.getSystemService(name);
                        return inflater.cloneInContext(this);
                    }
                    return super.getSystemService(name);
                }
            };
            LayoutInflater layoutInflater = LayoutInflater.from(skinContext);
            // With a null parent, the root's layout_ attributes from the XML are not applied until
            // the caller adds the view to a parent.
            View skinView = layoutInflater.inflate(resSkinLayoutId, null);
            LoggerUtils.d("SKIN VIEW:"+(skinView==null));
            return skinView;
        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtils.d("SKIN VIEW null");
            return null;
        }
    }

    /**
     * Uses the same lookup as the two-argument overload, but inflates against viewGroup with
     * attachToRoot false. The root gets layout params generated by viewGroup and is not added to
     * it.
     */
    public View obtainLayoutViewFromSkin(Context context, int resOriginalLayoutId, ViewGroup viewGroup) {
        if (skinResource == null || resOriginalLayoutId == 0) {
            return null;
        }
        try {
            String skinFileLayoutEntryName = context.getResources().getResourceEntryName(resOriginalLayoutId);
            int resSkinLayoutId = skinResource.getIdentifier(skinFileLayoutEntryName, "layout", skinPackageName);
            Log.d(TAG, "Layout Entry Name:" + skinFileLayoutEntryName + " Skin layout Id:" + resSkinLayoutId + " host layout id:" + resOriginalLayoutId);
            if (resSkinLayoutId == 0) {
                return null;
            }
            int resSkinContextThemeId = 0; //宿主代码当前生效的样式ID
            try {
                Field mThemeResourceField = ContextThemeWrapper.class.getDeclaredField("mThemeResource");
                mThemeResourceField.setAccessible(true);
                resSkinContextThemeId = (int) mThemeResourceField.get(context);
                Log.d(TAG, "" + resSkinContextThemeId);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "Reflection to get host app theme ID failed.");
            }

            Resources hostAppResources = context.getResources();
            String hostAppThemeResourceEntryName = resSkinContextThemeId != 0 ? hostAppResources.getResourceEntryName(resSkinContextThemeId) : null;
            int hostAppThemeId = styleId(hostAppResources, hostAppThemeResourceEntryName, context.getPackageName());
            int skinAppThemeId = styleId(skinResource, hostAppThemeResourceEntryName, skinPackageName);
            Log.d(TAG, "HOST APP THEME entry name:" + hostAppThemeResourceEntryName + " HOST APP THEME ID:" + hostAppThemeId + " SKIN APP THEME ID:" + skinAppThemeId);

            // Unlike the two-argument overload, this wrapper does not override getSystemService.
            skinContext = new ContextThemeWrapper(context, skinAppThemeId) {
                @Override
                public Resources getResources() {
                    return skinResource;
                }
            };
            LayoutInflater layoutInflater = LayoutInflater.from(skinContext);
            return layoutInflater.inflate(resSkinLayoutId, viewGroup, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks the layout up directly by skin entry name, with no host id. The theme is mapped even
     * when that lookup gave 0, and null is returned only after that.
     */
    public View obtainLayoutViewFromSkin(Context context,
                                         String skinLayoutEntryName) {
        if (skinResource == null || skinLayoutEntryName == null) {
            return null;
        }
        try {
            int resSkinLayoutId = skinResource.getIdentifier(skinLayoutEntryName, "layout", skinPackageName);
            Log.d(TAG, "Layout Entry Name:" + skinLayoutEntryName + " Skin layout Id:" + resSkinLayoutId);
            int resSkinContextThemeId = 0; //宿主代码当前生效的样式ID
            try {
                Field mThemeResourceField = ContextThemeWrapper.class.getDeclaredField("mThemeResource");
                mThemeResourceField.setAccessible(true);
                Object obj = mThemeResourceField.get(context);
                if (obj != null) {
                    resSkinContextThemeId = (int) obj;
                    Log.d(TAG, "" + resSkinContextThemeId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "Reflection to get host app theme ID failed.");
            }

            Resources hostAppResources = context.getResources();
            String hostAppThemeResourceEntryName = resSkinContextThemeId != 0 ? hostAppResources.getResourceEntryName(resSkinContextThemeId) : null;
            int hostAppThemeId = styleId(hostAppResources, hostAppThemeResourceEntryName, context.getPackageName());
            int skinAppThemeId = styleId(skinResource, hostAppThemeResourceEntryName, skinPackageName);
            Log.d(TAG, "HOST APP THEME entry name:" + hostAppThemeResourceEntryName + " HOST APP THEME ID:" + hostAppThemeId + " SKIN APP THEME ID:" + skinAppThemeId);

            // This local variable shadows the field, so getSkinContext is not updated here.
            Context skinContext = new ContextThemeWrapper(context, skinAppThemeId) {
                @Override
                public Resources getResources() {
                    return skinResource;
                }
            };
            if (resSkinLayoutId != 0) {
                LayoutInflater layoutInflater = LayoutInflater.from(skinContext);
                return layoutInflater.inflate(resSkinLayoutId, null);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public String getSkinPackageName() {
        return skinPackageName;
    }

    public int getSkinPackageVersion() {
        return skinPackageVersion;
    }

    /**
     * 使用皮肤上下文绑定,适合于View Binding。
     * @param view  窗口根节点
     */
    public <T> T bindingWithSkinWrapper(Class<T> bindingClass, View view) {
        // Builds the binding object by reflection instead of through its inflate method, then
        // fills its View fields from view's tree by name. Returns null, after printing the stack
        // trace, if no skin is loaded or any step throws.
        try {
            if (skinResource == null || skinPackageName == null) {
                throw new Exception("Skin not loaded,Kindly check." + bindingClass.getName());
            }

            //Step 1:Reflection to instance
            Constructor<?> constructorApply = null;
            // Takes the first declared constructor, and getDeclaredConstructors returns them in no
            // particular order.
            Constructor<?>[] constructors = bindingClass.getDeclaredConstructors();
            if (constructors.length > 0) {
                constructorApply = constructors[0];
                constructorApply.setAccessible(true);
            }

            if (constructorApply == null) {
                throw new RuntimeException("No constructor found for " + bindingClass.getName());
            }
            // view goes in as the first argument and every other parameter is null. A constructor
            // with no parameters makes args[0] throw, and the catch turns that into null.
            Object[] args = new Object[constructorApply.getParameterCount()];
            args[0] = view;
            Object bindingInst=constructorApply.newInstance(args);
            Log.d(TAG,"Reflection and create constructor success.");

            //Step 2:Reflection to bind fields
            Field[] fields=bindingClass.getDeclaredFields();
            Log.d(TAG,"Binding fields:"+fields.length);
            // The tree is flattened once, with the root included, and scanned again for each
            // field.
            List<View> allViews=getAllChildren(view);
            for (Field f:fields) {
                Class<?> classField=f.getType();
                // Only fields whose type is View or a subclass of it are filled.
                if(!View.class.isAssignableFrom(classField)){
                    continue;
                }
                String fieldName = f.getName();
                f.setAccessible(true);
                for (View v:allViews) {
                    // A view without an id cannot be matched by name.
                    if(v.getId()==View.NO_ID){
                        continue;
                    }
                    Log.d(TAG,"SKIN VIEW ID:"+v.getId());
                    // The id is resolved against the skin resources, because the tree was inflated
                    // from the skin. getResourceEntryName throws for an unknown id, and that makes
                    // the whole binding return null.
                    String entryName=skinResource.getResourceEntryName(v.getId());
                    if(entryName==null){
                        continue;
                    }
                    Log.d(TAG,"SKIN VIEW ENTRY NAME:"+entryName);
                    // Underscores are removed and case is ignored. For example, entry btn_confirm
                    // becomes btnconfirm, which matches field btnConfirm. break keeps the first
                    // matching view in tree order.
                    String joinableEntryName=entryName.replace("_","");
                    if(joinableEntryName.equalsIgnoreCase(fieldName)){
                        f.set(bindingInst,v);
                        Log.d(TAG,entryName+" jointly owned, set it in the binding");
                        break;
                    }
                }
            }
            return (T)bindingInst;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 递归获取所有子 View
     */
    private List<View> getAllChildren(View view) {
        // Collects views in pre-order, each parent before its children, so matches nearer the root
        // come first. A null view gives an empty list.
        List<View> children = new ArrayList<>();
        if (view == null) return children;
        children.add(view);

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                children.addAll(getAllChildren(vg.getChildAt(i)));
            }
        }
        return children;
    }

    /**
     * The style of that name in the package, or 0 (no theme) when there is no name: a context
     * theme id of 0 has none.
     */
    private static int styleId(Resources resources, String entryName, String packageName) {
        return entryName == null ? 0 : resources.getIdentifier(entryName, "style", packageName);
    }

}
