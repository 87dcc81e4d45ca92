package app.callbacks2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

/**
 * appcompat internals (SearchView's own query TextWatcher, which copies the typed query into the
 * view and updates its submit, voice and close buttons), which the shrinker merged into
 * InputTextWatcher as type 6 with its empty before/after helpers. Only that library would create
 * or call them, and they read SearchView's package-private fields and methods (mUserQuery,
 * mSearchSrcTextView, updateSubmitButton, ...), so these lines are left out of the build. They
 * stand here as they stood in InputTextWatcher.
 */
abstract class InputTextWatcherLibraryParts implements TextWatcher {
    public final int type;
    public final Object target;

    InputTextWatcherLibraryParts(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    private void beforeQueryText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void afterQueryText(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object obj = this.target;
        switch (this.type) {
            case 6:
                SearchView searchView = (SearchView) obj;
                // The query is taken from the text view, not from charSequence, and drives the
                // submit and voice buttons.
                searchView.mUserQuery = searchView.mSearchSrcTextView.getText();
                boolean isEmpty = TextUtils.isEmpty(searchView.mUserQuery);
                searchView.updateSubmitButton(!isEmpty);
                int i8 = 8;
                // The voice button replaces the go button only when voice is enabled, the view is
                // expanded and the query is empty.
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && isEmpty) {
                    searchView.mGoButton.setVisibility(8);
                    i8 = 0;
                }
                searchView.mVoiceButton.setVisibility(i8);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                // The listener fires only when the text really changed since the last call.
                if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(charSequence, searchView.mOldQueryText)) {
                    searchView.mOnQueryChangeListener.onQueryTextChange(charSequence.toString());
                }
                searchView.mOldQueryText = charSequence.toString();
                return;
        }
    }
}
