/*
 * Builder for a chat input bar: with() captures the activity and its InputMethodManager, the set
 * and bind calls only store views, and build() sets the starting state and installs every
 * listener. All seven views must be set before build(), which dereferences each one.
 */
package com.stfalcon.chatkit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 聊天输入栏：表情（更多）面板与软键盘切换，文字与语音输入切换，有文字时才显示发送按钮。
 * 面板打开时返回键先关闭面板。
 */
public class EmotionKeyboard {

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mEmotionView;
    private View mContentView;
    private EditText mEditText;
    private View mEmotionButton;
    private View mVoiceButton;
    private View mVoiceStart;
    private View mSendButton;

    private EmotionKeyboard(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionKeyboard with(Activity activity) {
        return new EmotionKeyboard(activity);
    }

    public EmotionKeyboard setEmotionView(View emotionView) {
        mEmotionView = emotionView;
        return this;
    }

    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        mEmotionButton = emotionButton;
        return this;
    }

    public EmotionKeyboard bindToVoiceButton(View voiceButton) {
        mVoiceButton = voiceButton;
        return this;
    }

    public EmotionKeyboard bindToVoiceStart(View voiceStart) {
        mVoiceStart = voiceStart;
        return this;
    }

    public EmotionKeyboard bindToSend(View sendButton) {
        mSendButton = sendButton;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public EmotionKeyboard build() {
        // Adjust-resize makes the window shrink its content when the soft keyboard opens.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The bar starts in text mode with the panel closed and no send button.
        mEmotionView.setVisibility(View.GONE);
        mVoiceStart.setVisibility(View.GONE);
        mSendButton.setVisibility(View.GONE);
        mEmotionButton.setOnClickListener(v -> {
            // isShown is true only if the panel and all its ancestors are visible and it is
            // attached, so a panel inside a hidden parent counts as closed and the click opens it.
            if (mEmotionView.isShown()) {
                hideEmotionLayout();
                showSoftInput();
            } else {
                // Opening the panel forces text mode and hides the keyboard, so the two never show
                // at once.
                showVoiceInput(false);
                hideSoftInput();
                mEmotionView.setVisibility(View.VISIBLE);
            }
        });
        mVoiceButton.setOnClickListener(v -> {
            // Toggles from the current state: voice start hidden gives voice true, so the bar
            // switches to voice and hides the keyboard; visible switches back to text and shows
            // it.
            boolean voice = mVoiceStart.getVisibility() != View.VISIBLE;
            hideEmotionLayout();
            showVoiceInput(voice);
            if (voice) {
                hideSoftInput();
            } else {
                showSoftInput();
            }
        });
        mEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                hideEmotionLayout();
            }
            // Returning false lets the EditText still handle the touch, taking focus and the
            // keyboard.
            return false;
        });
        mContentView.setOnTouchListener((v, event) -> {
            // A touch down anywhere in the content closes both panel and keyboard; returning false
            // keeps the content's own touch handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideEmotionLayout();
                hideSoftInput();
            }
            return false;
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace alone hides the send button: "  " gives GONE, " a" gives
                // VISIBLE.
                mSendButton.setVisibility(s.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        return this;
    }

    /**
     * 面板打开时关闭它并返回true
     */
    public boolean interceptBackPress() {
        if (mEmotionView.isShown()) {
            hideEmotionLayout();
            return true;
        }
        return false;
    }

    private void showVoiceInput(boolean voice) {
        mVoiceStart.setVisibility(voice ? View.VISIBLE : View.GONE);
        mEditText.setVisibility(voice ? View.GONE : View.VISIBLE);
    }

    private void hideEmotionLayout() {
        mEmotionView.setVisibility(View.GONE);
    }

    private void showSoftInput() {
        // Focus first, since the input method only shows for the focused view.
        mEditText.requestFocus();
        mInputManager.showSoftInput(mEditText, 0);
    }

    private void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
