// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a picker over
// one to three linked option lists (the second list depends on the first choice, the third on
// the first two), shown as wheels (NumberPicker). An option shows its getPickerViewText() when it
// has that method, else its toString(). returnData() hands the chosen positions to the listener.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Unlike the library, which draws its own WheelView wheels, the wheels here are platform
 * NumberPickers, so their look and scrolling follow that platform widget.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder mBuilder;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        mBuilder = builder;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewGroup wheelContainer = null;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            // 自定义布局里有 optionspicker 时滚轮放在其中，否则放在布局下面
            int containerId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
            if (containerId != 0 && custom.findViewById(containerId) instanceof ViewGroup) {
                wheelContainer = custom.findViewById(containerId);
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            root.addView(createTopBar(builder.textColorCancel, builder.textColorConfirm, new Runnable() {
                @Override
                public void run() {
                    returnData();
                }
            }));
        }
        if (wheelContainer == null) {
            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            wheelContainer = wheels;
        }
        for (int i = 0; i < 3; i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // 文字颜色和大小（NumberPicker 从 API 29 起可设；分割线颜色它不能设）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Below API 29 the centre text colour and content text size are not applied at
                // all, while the library applies them on every version.
                wheel.setTextColor(builder.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                        context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // 上一级变了，下级回到第一项
                    if (level < 2) {
                        refreshWheels(level + 1);
                    }
                }
            });
            mWheels[i] = wheel;
            wheelContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        initDialog(root, builder.isDialog);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        refreshWheels(0);
    }

    /**
     * Fills the wheels from level on, each starting at its first item.
     */
    private void refreshWheels(int level) {
        for (int i = level; i < 3; i++) {
            List<?> items = itemsOf(i);
            NumberPicker wheel = mWheels[i];
            boolean shown = i == 0 ? mOptions1Items != null : (i == 1 ? mOptions2Items != null : mOptions3Items != null);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            String[] texts;
            if (items == null || items.isEmpty()) {
                texts = new String[]{""};
            } else {
                texts = new String[items.size()];
                for (int j = 0; j < texts.length; j++) {
                    texts[j] = getText(items.get(j));
                }
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            // setMaxValue 会重新打开循环滚动，这里关掉
            wheel.setWrapSelectorWheel(false);
            wheel.setValue(0);
        }
    }

    private List<?> itemsOf(int level) {
        int o1 = mWheels[0].getValue();
        int o2 = mWheels[1].getValue();
        switch (level) {
            case 0:
                return mOptions1Items;
            case 1:
                if (mOptions2Items == null || o1 >= mOptions2Items.size()) {
                    return null;
                }
                return mOptions2Items.get(o1);
            default:
                if (mOptions3Items == null || o1 >= mOptions3Items.size()
                        || mOptions3Items.get(o1) == null || o2 >= mOptions3Items.get(o1).size()) {
                    return null;
                }
                return mOptions3Items.get(o1).get(o2);
        }
    }

    /**
     * The library calls getPickerViewText() only for items that implement IPickerViewData; here
     * any item with a public no-argument method of that name is used, found by reflection.
     */
    private static String getText(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (NoSuchMethodException e) {
            return item.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hands the current positions to the OnOptionsSelectListener.
     */
    public void returnData() {
        // The View argument is null here, whereas the library passes the view that was clicked.
        if (mBuilder.optionsSelectListener != null) {
            mBuilder.optionsSelectListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(),
                    mWheels[2].getValue(), null);
        }
    }
}
