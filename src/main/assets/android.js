// Word selection for rich HTML questions: the word under a tapped point goes to the TextSelection
// bridge.
var android = {};
android.selection = {
    selectWordAt: function (x, y) {
        try {
            var range = document.caretRangeFromPoint(x, y);
            if (!range || range.startContainer.nodeType !== 3) {
                return;
            }
            var text = range.startContainer.textContent;
            var start = range.startOffset, end = range.startOffset;
            while (start > 0 && /\w/.test(text.charAt(start - 1))) {
                start--;
            }
            while (end < text.length && /\w/.test(text.charAt(end))) {
                end++;
            }
            if (end > start) {
                TextSelection.jsSelectWord(text.substring(start, end));
            }
        } catch (e) {
            TextSelection.jsError(e.message);
        }
    }
};
