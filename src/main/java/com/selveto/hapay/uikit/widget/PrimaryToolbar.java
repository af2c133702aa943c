/*
 * Places an inflated custom layout inside an AndroidX Toolbar: a back icon, a title, two
 * right-side icons and a right-side text. The three-argument constructor reads the PrimaryToolbar
 * XML attributes into those child views in initView. The public setters then change text, images,
 * tints, visibility and click listeners. Every setter first checks that the binding exists,
 * because Toolbar's own constructor can call overridden methods before initView runs. Tint
 * resource ids go through getColorStateList, which turns a plain color into a pressed/default
 * pair.
 */
package com.selveto.hapay.uikit.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.databinding.UikitPrimaryToolbarBinding;

public class PrimaryToolbar extends Toolbar {

    /**
     * Null until initView inflates the layout; each method that touches a child view checks it
     * first.
     */
    private UikitPrimaryToolbarBinding binding;

    public PrimaryToolbar(Context context) {
        this(context, null);
    }

    public PrimaryToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrimaryToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    protected void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflated without a parent, so the root is attached afterwards by addView with explicit
        // MATCH_PARENT params.
        binding = UikitPrimaryToolbarBinding.inflate(LayoutInflater.from(context));

        if (null != attrs) {
            // defStyleAttr is passed so theme defaults apply; when attrs is null nothing is read
            // and the child views keep the states set in the layout file.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PrimaryToolbar, defStyleAttr, 0);

            String title = typedArray.getString(R.styleable.PrimaryToolbar_title);
            binding.tvTitle.setText(title);

            Drawable rightIcon = typedArray.getDrawable(R.styleable.PrimaryToolbar_rightIcon);
            // An unset attribute yields null, which hides the icon with GONE so it takes no space.
            if (null != rightIcon) {
                binding.ivRight.setImageDrawable(rightIcon);
                binding.ivRight.setVisibility(VISIBLE);
            } else {
                binding.ivRight.setVisibility(GONE);
            }

            Drawable rightIcon2 = typedArray.getDrawable(R.styleable.PrimaryToolbar_rightIcon2);
            if (null != rightIcon2) {
                binding.ivRight2.setImageDrawable(rightIcon2);
                binding.ivRight2.setVisibility(VISIBLE);
            } else {
                binding.ivRight2.setVisibility(GONE);
            }

            String rightContent = typedArray.getString(R.styleable.PrimaryToolbar_rightContent);
            // getString gives null only when the attribute is absent; an empty string still makes
            // the text view visible.
            if (rightContent != null) {
                binding.tvRight.setText(rightContent);
                binding.tvRight.setVisibility(VISIBLE);
            } else {
                binding.tvRight.setVisibility(GONE);
            }

            // Must follow the last read, since a recycled TypedArray can no longer be used.
            typedArray.recycle();
        }
        // Full width and height with Gravity.CENTER let the custom layout fill the toolbar's
        // content area.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(binding.getRoot(), lp);
    }

    /**
     * Puts the icon on ivBack as its background; super is not called, so Toolbar's built-in
     * navigation button never gets the icon.
     */
    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        // the superclass constructor may call this before the binding is inflated
        if (null != binding) {
            binding.ivBack.setBackground(icon);
        }
    }

    /**
     * Writes only to the custom title view; super is not called, so Toolbar's own title stays
     * unset.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (null != binding) {
            binding.tvTitle.setText(title);
        }
    }

    public void setBackListener(View.OnClickListener listener) {
        if (null != binding) {
            // A null listener both hides the back icon and clears its click handler, and any
            // non-null listener shows it.
            binding.ivBack.setVisibility(null != listener ? VISIBLE : GONE);
            binding.ivBack.setOnClickListener(listener);
        }
    }

    //点击事件
    public void setRightIconListener(View.OnClickListener listener) {
        if (null != binding) {
            binding.ivRight.setOnClickListener(listener);
        }
    }

    public void setRightIcon2Listener(View.OnClickListener listener) {
        if (null != binding) {
            binding.ivRight2.setOnClickListener(listener);
        }
    }

    public void setRightTextListener(View.OnClickListener listener) {
        if (null != binding) {
            binding.tvRight.setOnClickListener(listener);
        }
    }

    public void setRightIcon(Drawable icon) {
        if (null != binding) {
            binding.ivRight.setImageDrawable(icon);
            if (null != icon) {
                binding.ivRight.setVisibility(VISIBLE);
            } else {
                binding.ivRight.setVisibility(GONE);
            }
        }
    }

    /**
     * The tint is looked up even when icon is null; an id that is neither a color nor a selector
     * gives null, and the current tint is then kept.
     */
    public void setRightIcon(Drawable icon, int resId) {
        if (null != binding) {
            binding.ivRight.setImageDrawable(icon);
            if (null != icon) {
                binding.ivRight.setVisibility(VISIBLE);
            } else {
                binding.ivRight.setVisibility(GONE);
            }
            ColorStateList colorStateList = getColorStateList(resId);
            if (null != colorStateList) {
                binding.ivRight.setImageTintList(colorStateList);
            }
        }
    }

    /**
     * Unlike the Drawable overload, this always makes the icon visible, whatever the id.
     */
    public void setRightIcon(@DrawableRes int icon) {
        if (null != binding) {
            binding.ivRight.setImageResource(icon);
            binding.ivRight.setVisibility(VISIBLE);
        }
    }

    public void setRightIcon(@DrawableRes int icon, int resId) {
        if (null != binding) {
            binding.ivRight.setImageResource(icon);
            binding.ivRight.setVisibility(VISIBLE);
            ColorStateList colorStateList = getColorStateList(resId);
            if (null != colorStateList) {
                binding.ivRight.setImageTintList(colorStateList);
            }
        }
    }

    public void setRightIcon2(Drawable icon) {
        if (null != binding) {
            binding.ivRight2.setImageDrawable(icon);
            if (null != icon) {
                binding.ivRight2.setVisibility(VISIBLE);
            } else {
                binding.ivRight2.setVisibility(GONE);
            }
        }
    }

    /**
     * Differs from the ivRight version, because the tint is looked up and applied only when the
     * icon is non-null.
     */
    public void setRightIcon2(Drawable icon, int resId) {
        if (null != binding) {
            binding.ivRight2.setImageDrawable(icon);
            if (null != icon) {
                binding.ivRight2.setVisibility(VISIBLE);
                ColorStateList colorStateList = getColorStateList(resId);
                if (null != colorStateList) {
                    binding.ivRight2.setImageTintList(colorStateList);
                }
            } else {
                binding.ivRight2.setVisibility(GONE);
            }
        }
    }

    public void setRightIcon2(@DrawableRes int icon) {
        if (null != binding) {
            binding.ivRight2.setImageResource(icon);
            binding.ivRight2.setVisibility(VISIBLE);
        }
    }

    public void setRightIcon2(@DrawableRes int icon, int resId) {
        if (null != binding) {
            binding.ivRight2.setImageResource(icon);
            binding.ivRight2.setVisibility(VISIBLE);
            ColorStateList colorStateList = getColorStateList(resId);
            if (null != colorStateList) {
                binding.ivRight2.setImageTintList(colorStateList);
            }
        }
    }

    /**
     * Branches on getResourceTypeName, which throws Resources.NotFoundException for an id that
     * does not exist.
     */
    private ColorStateList getColorStateList(@ColorRes int colorId) {
        Context context = getContext();
        String resourceTypeName = context.getResources().getResourceTypeName(colorId);
        // Example: for a single solid color, the built list maps state_pressed to base_press_mask
        // and all other states to that color. The empty state array matches any state, so it must
        // come last or the pressed entry would never be chosen.
        if ("color".equals(resourceTypeName)) {
            ColorStateList selector = ContextCompat.getColorStateList(context, colorId);
            // A stateful list, such as a selector file under res/color, is returned unchanged; a
            // single color falls through and gains a pressed state.
            if (null != selector && selector.isStateful()) {
                return selector;
            }
            //单个颜色
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},  //按下
                    new int[]{}                               //默认，覆盖其他state样式
            };
            //3. 定义按下的颜色和默认颜色
            int[] colors = new int[]{
                    ContextCompat.getColor(context, R.color.base_press_mask),                       //按下颜色,采用透明蒙层
                    ContextCompat.getColor(context, colorId)                                        //默认颜色
            };
            //4. 生成ColorStateList
            return new ColorStateList(states, colors);
        } else if ("selector".equals(resourceTypeName)) {
            //selector文件
            return ContextCompat.getColorStateList(context, colorId);
        }
        // Any other resource type, such as drawable, returns null, and every caller then skips
        // setImageTintList.
        return null;
    }

    /**
     * A null value hides the text view, while an empty CharSequence keeps it visible with no text.
     */
    public void setRightText(CharSequence content) {
        if (null != binding) {
            binding.tvRight.setText(content);
            if (null != content) {
                binding.tvRight.setVisibility(VISIBLE);
            } else {
                binding.tvRight.setVisibility(GONE);
            }
        }
    }

    /**
     * The color is applied even when content is null, and it is resolved with
     * ContextCompat.getColor to one color, so pressed states from a selector are not kept.
     */
    public void setRightText(CharSequence content, @ColorRes int colorId) {
        if (null != binding) {
            binding.tvRight.setText(content);
            if (null != content) {
                binding.tvRight.setVisibility(VISIBLE);
            } else {
                binding.tvRight.setVisibility(GONE);
            }
            binding.tvRight.setTextColor(ContextCompat.getColor(getContext(), colorId));
        }
    }
}
