package app.assistant;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps a text field's test tag on its EditText (as the view's tag) while its text changes. */
public final class TagWatcher implements TextWatcher {
    public final EditText view;
    public final String testTag;

    public TagWatcher(EditText view, String testTag) {
        this.view = view;
        this.testTag = testTag;
        view.setTag(testTag);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (view.getTag() != testTag) {
            view.setTag(testTag);
        }
    }
}
