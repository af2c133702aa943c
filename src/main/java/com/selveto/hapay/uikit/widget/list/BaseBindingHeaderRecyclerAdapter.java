/*
 * Serves a RecyclerView with two row kinds, header and content, each backed by its own
 * ViewBinding. isHead decides the view type for each position. onCreateViewHolder finds the
 * binding class for that type from the subclass's generic arguments, calls its static inflate
 * method by reflection, and wraps the result in a HeadHolder or ContentHolder. Binding then picks
 * the binding by holder class and passes it to the matching bind method. Binding classes and
 * inflate methods are looked up lazily and cached in fields.
 */
package com.selveto.hapay.uikit.widget.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/*
 * 带表头的BindingAdapter, 需要两个ViewBinding泛型参数
 */
public abstract class BaseBindingHeaderRecyclerAdapter<VB_HEAD extends ViewBinding, VB_CONTENT extends ViewBinding> extends RecyclerView.Adapter<BaseBindingHeaderRecyclerAdapter.BindingHolder> {
    /**
     * Only these two types exist; any view type other than TYPE_HEAD is built as a content row.
     */
    private static final int TYPE_HEAD = -1;
    private static final int TYPE_CONTENT = 0;
    /**
     * Filled on the first creation of each row kind, so later holders of that kind skip the
     * reflective lookup.
     */
    private Class<VB_HEAD> headClz;
    private Class<VB_CONTENT> contentClz;
    private Method headInflateMethod;
    private Method contentInflateMethod;

    /**
     * 是否头部view
     *
     * @param position 位置
     * @return 头部view
     */
    abstract protected boolean isHead(int position);

    /**
     * 绑定头部view的数据
     *
     * @param itemHeadBinding 头部view
     * @param position        位置
     */
    abstract protected void bindHeadItemData(VB_HEAD itemHeadBinding, int position);

    /**
     * 绑定普通item的数据
     *
     * @param itemContentBinding 普通item的view
     * @param position           位置
     */
    abstract protected void bindContentItemData(VB_CONTENT itemContentBinding, int position);

    /**
     * Payload bind for header rows; by default it ignores the payloads and does a full bind, so
     * override it to apply partial updates.
     */
    public void bindHeadItemData(VB_HEAD itemHeadBinding, int position, List<Object> payloads) {
        bindHeadItemData(itemHeadBinding, position);
    }

    public void bindContentItemData(VB_CONTENT itemContentBinding, int position, List<Object> payloads) {
        bindContentItemData(itemContentBinding, position);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            try {
                if (headClz == null) {
                    Class<?> clazz = getClass();
                    Type type = clazz.getGenericSuperclass();
                    // Walks up from the runtime class to the first superclass written with type
                    // arguments. With class A extends
                    // BaseBindingHeaderRecyclerAdapter<HeadBinding, RowBinding> this is found at
                    // once, and argument 0 is HeadBinding. That superclass must list the header
                    // and content bindings as its first two arguments.
                    while (type != null && clazz != null &&
                            !(type instanceof ParameterizedType)) {
                        clazz = clazz.getSuperclass();
                        if (clazz != null) {
                            type = clazz.getGenericSuperclass();
                        }
                    }
                    headClz = (Class<VB_HEAD>) ((ParameterizedType) type)
                            .getActualTypeArguments()[0];
                }
                if (headInflateMethod == null) {
                    // Generated ViewBinding classes have a static inflate(LayoutInflater,
                    // ViewGroup, boolean); if it is absent, the NoSuchMethodException is rethrown
                    // below as a RuntimeException.
                    headInflateMethod = headClz.getMethod("inflate",
                            LayoutInflater.class, ViewGroup.class, boolean.class);
                }
                // The method is static, so the first argument to invoke is ignored; attachToParent
                // is false because RecyclerView adds item views to the parent itself.
                VB_HEAD binding =
                        (VB_HEAD) headInflateMethod.invoke(headClz,
                                LayoutInflater.from(parent.getContext()), parent, false);
                return new HeadHolder<>(binding);
            } catch (IllegalAccessException | InvocationTargetException |
                     NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                if (contentClz == null) {
                    Class<?> clazz = getClass();
                    Type type = clazz.getGenericSuperclass();
                    while (type != null && clazz != null &&
                            !(type instanceof ParameterizedType)) {
                        clazz = clazz.getSuperclass();
                        if (clazz != null) {
                            type = clazz.getGenericSuperclass();
                        }
                    }
                    // Same lookup as for the header, but argument 1 gives the content binding
                    // class.
                    contentClz = (Class<VB_CONTENT>) ((ParameterizedType) type)
                            .getActualTypeArguments()[1];
                }
                if (contentInflateMethod == null) {
                    contentInflateMethod = contentClz.getMethod("inflate",
                            LayoutInflater.class, ViewGroup.class, boolean.class);
                }
                VB_CONTENT binding =
                        (VB_CONTENT) contentInflateMethod.invoke(contentClz,
                                LayoutInflater.from(parent.getContext()), parent,
                                false);
                return new ContentHolder<>(binding);
            } catch (IllegalAccessException | InvocationTargetException |
                     NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // The holder class, fixed in onCreateViewHolder by the view type, decides which binding
        // and which bind method are used.
        if (holder instanceof HeadHolder<?>) {
            bindHeadItemData(((HeadHolder<VB_HEAD>) holder).itemHeadBinding, position);
        } else {
            bindContentItemData(((ContentHolder<VB_CONTENT>) holder).itemContentBinding, position);
        }
    }

    /**
     * RecyclerView binds through this overload, so payloads reach the three-argument bind methods,
     * whose defaults fall back to a full bind.
     */
    @Override
    public void onBindViewHolder(BindingHolder holder, int position, List<Object> payloads) {
        if (holder instanceof HeadHolder<?>) {
            bindHeadItemData(((HeadHolder<VB_HEAD>) holder).itemHeadBinding, position, payloads);
        } else {
            bindContentItemData(((ContentHolder<VB_CONTENT>) holder).itemContentBinding, position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHead(position)) {
            return TYPE_HEAD;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Common holder type, so the adapter can be declared over one ViewHolder class for both row
     * kinds.
     */
    static public class BindingHolder extends RecyclerView.ViewHolder {
        public BindingHolder(View itemView) {
            super(itemView);
        }
    }

    static class HeadHolder<VB_HEAD extends ViewBinding> extends BindingHolder {
        private final VB_HEAD itemHeadBinding;

        /**
         * The private constructor lets only this adapter create holders; the item view is the
         * binding's root.
         */
        private HeadHolder(VB_HEAD itemHeadBinding) {
            super(itemHeadBinding.getRoot());
            this.itemHeadBinding = itemHeadBinding;
        }
    }

    static class ContentHolder<VB_CONTENT extends ViewBinding> extends BindingHolder {
        private final VB_CONTENT itemContentBinding;

        private ContentHolder(VB_CONTENT itemContentBinding) {
            super(itemContentBinding.getRoot());
            this.itemContentBinding = itemContentBinding;
        }
    }
}
