/*
 * Base class for on-screen PIN keyboards built as a FrameLayout. Subclasses register view ids
 * against key codes with mapKey. setKeyBoardListener then attaches click handlers that turn those
 * codes into IKeyBoardListener calls. setRandomNumber shuffles which digit each digit button
 * shows. getButtonCoordinateMap reports each key's screen rectangle and keeps it cached until the
 * next shuffle.
 */
package com.newland.accessibility.pin.lib.ui.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.lib.ui.widget.keyboard.listener.IKeyBoardListener;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public abstract class AbstractKeyboard extends FrameLayout {

    /**
     * K_0 to K_9 and K_A to K_F equal the character codes of those characters, and K_MINUS, K_PLUS
     * and K_POINT equal those of '-', '+' and '.'.
     */
    public static final int K_BACKSPACE = 8;
    public static final int K_ENTER = 13;
    public static final int K_0 = 48;
    public static final int K_1 = 49;
    public static final int K_2 = 50;
    public static final int K_3 = 51;
    public static final int K_CANCEL = 24;
    /**
     * Zero is the clear key's code. A click on a view mapped to 0 goes to onClear.
     */
    public static final int K_CLEAN = 0;
    public static final int K_4 = 52;
    public static final int K_5 = 53;
    public static final int K_6 = 54;
    public static final int K_7 = 55;
    public static final int K_8 = 56;
    public static final int K_9 = 57;
    public static final int K_A = 65;
    public static final int K_B = 66;
    public static final int K_C = 67;
    public static final int K_D = 68;
    public static final int K_E = 69;
    public static final int K_F = 70;
    public static final int K_MINUS = 45;
    public static final int K_PLUS = 43;

    public static final int K_POINT = 46;//"."



    /**
     * Maps view resource id to key code. Click handling and the shuffle both read it, and its
     * entries never change after mapping.
     */
    private final HashMap<Integer, Integer> mKeyMap = new HashMap<>();
    private IKeyBoardListener mKeyBoardListener;
    /**
     * The shuffle uses SecureRandom, so digit positions are drawn from a cryptographic generator.
     */
    private Random randomUtil=new SecureRandom();

    /**
     * 按键和坐标的map
     */
    private Map<Integer,int[]> buttonCoordinateMap;

    protected AbstractKeyboard(Context context) {
        super(context);
        init(context);
    }

    protected AbstractKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected AbstractKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so initData executes inside the superclass constructor, before
     * any subclass field initializers or constructor body.
     */
    private void init(Context context) {
        initData(context);
    }

    /**
     * Mapping the same view id twice replaces the earlier key code.
     */
    protected void mapKey(int btnResId, int key) {
        mKeyMap.put(btnResId, key);
    }


    /**
     * A null listener is logged and ignored, leaving any earlier listener and click handlers in
     * place. Calling it again replaces the listener that the existing lambdas read.
     */
    public void setKeyBoardListener(IKeyBoardListener iKeyBoardListener) {
        if (iKeyBoardListener == null) {
            NLLog.e("KeyBoardListener is null");
            return;
        }
        mKeyBoardListener = iKeyBoardListener;
        Set<Map.Entry<Integer, Integer>> set = mKeyMap.entrySet();
        for (Map.Entry<Integer, Integer> entry : set) {
            // Views are looked up by id now; mapped ids with no view in the layout get no handler.
            View view = findViewById(entry.getKey());
            if (view != null) {
                view.setOnClickListener(v -> {
                    // The key is resolved from the view's id at click time, not at registration.
                    // After setRandomNumber has moved ids between buttons, a click therefore
                    // reports the digit the button now shows.
                    Integer key = mKeyMap.get(v.getId());
                    if (key == null) {
                        throw new AssertionError();
                    }
                    switch (key) {
                        case K_ENTER:
                            mKeyBoardListener.onEnter();
                            break;
                        case K_CANCEL:
                            mKeyBoardListener.onCancel();
                            break;
                        case K_CLEAN:
                            mKeyBoardListener.onClear();
                            break;
                        case K_POINT:
                            mKeyBoardListener.onPoint();
                            break;
                        case K_PLUS:
                            mKeyBoardListener.onPlus();
                            break;
                        case K_BACKSPACE:
                            mKeyBoardListener.onBackspace();
                            break;
                        // Digits, letters and K_MINUS all go to onClick with their raw key code.
                        default:
                            mKeyBoardListener.onClick(key);
                            break;
                    }
                });
            }
        }
    }

    public IKeyBoardListener getKeyBoardListener() {
        return mKeyBoardListener;
    }



    ///////////////////////////////////////////////////////////////////////////
    // 随机数字键盘
    ///////////////////////////////////////////////////////////////////////////

    public void setRandomNumber() {

        // Collects every digit button with its id and current label, then deals the ids and labels
        // out again in shuffled order, moving each id together with its label. Each digit button
        // must be found as a TextView.
        List<TextView> list = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        List<String> textList=new ArrayList<>();

        Set<Map.Entry<Integer, Integer>> set = mKeyMap.entrySet();
        for (Map.Entry<Integer, Integer> entry : set) {
            int key = entry.getValue();
            switch (key) {
                /*
                 *数字键才进行设置随机数字
                 */
                case K_0:
                case K_1:
                case K_2:
                case K_3:
                case K_4:
                case K_5:
                case K_6:
                case K_7:
                case K_8:
                case K_9:
                    int btnId = entry.getKey();
                    TextView textView = findViewById(btnId);
                    list.add(textView);
                    idList.add(btnId);
                    String value=textView.getText().toString();
                    textList.add(value);
                    break;
            }
        }

        // Example with three buttons A, B, C holding ids a, b, c and labels "1", "2", "3": the
        // permutation {2, 0, 1} gives A id c and "3", B id a and "1", C id b and "2".
        int[] randomNumbers= getRandomNumber(list.size());

        for (int i=0;i<randomNumbers.length;i++){
            // The id moves together with the label, so mKeyMap still maps the shown digit to the
            // correct key code.
            list.get(i).setId(idList.get(randomNumbers[i]));
            list.get(i).setText(textList.get(randomNumbers[i]));
        }
        // The digits moved, so the coordinates are read again on the next call.
        buttonCoordinateMap=null;

    }


    /**
     * Returns the numbers 0 to length-1 in random order, one of each, which indexes the collected
     * lists. A length of 0 gives an empty array.
     */
    private int[] getRandomNumber(int length) {
        List<Integer> tempList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            tempList.add(i);
        }

        // 使用Java Collections提供的工具类来随机打乱索引的顺序
        Collections.shuffle(tempList, randomUtil);
        int[] randomButtons = new int[length];
        for (int i = 0; i < length; i++) {
            randomButtons[i] = tempList.get(i);
        }
        return randomButtons;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 根据keyMap获取坐标 获取view坐标信息
    ///////////////////////////////////////////////////////////////////////////


    public Map<Integer,int[]> getButtonCoordinateMap(){

        // Built on the first call and after each setRandomNumber, then returned unchanged. Call it
        // after layout, since before that the views have zero size and those rectangles would stay
        // cached.
        if(buttonCoordinateMap==null){
            buttonCoordinateMap=new HashMap<>();

            Set<Map.Entry<Integer, Integer>> set = mKeyMap.entrySet();
            for (Map.Entry<Integer, Integer> entry : set) {
                // The result map is keyed by key code rather than view id, so after a shuffle K_5
                // gives the rectangle of whichever button now shows 5.
                int key = entry.getValue();
                switch (key) {

                    case K_BACKSPACE:
                    case K_ENTER:
                    case K_0:
                    case K_1:
                    case K_2:
                    case K_3:
                    case K_CANCEL:
                    case K_CLEAN:
                    case K_4:
                    case K_5:
                    case K_6:
                    case K_7:
                    case K_8:
                    case K_9:
                        int viewId=entry.getKey();
                        View view=findViewById(viewId);

                        if(view!=null) {
                            int[] location = new int[2];
                            view.getLocationOnScreen(location);

                            int startX = location[0];
                            int startY = location[1];
                            int endX = startX + view.getWidth();
                            int endY = startY + view.getHeight();

                            // Screen pixels as {left, top, right, bottom}. A view at (100, 400)
                            // that is 80 wide and 60 high gives {100, 400, 180, 460}.
                            int[] coordinate={
                                    startX,
                                    startY,
                                    endX,
                                    endY
                            };
                            buttonCoordinateMap.put(key,coordinate);
                        }
                }
            }
        }
        // Callers receive the cached map itself, so changes they make persist until the next
        // shuffle.
        return buttonCoordinateMap;
    }






    /**
     * Called from the base constructors before the subclass constructor body runs, so
     * implementations cannot rely on the subclass's own fields.
     */
    protected abstract void initData(final Context context);

}
