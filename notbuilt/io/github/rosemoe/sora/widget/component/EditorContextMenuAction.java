/*
 * Kotlin Function0 that runs one clipboard or selection command on the CodeEditor stored in a
 * PopupInfo's isMoveUpToKeyboard field, then returns Unit. The command is picked by the kind
 * passed to the constructor.
 */
package io.github.rosemoe.sora.widget.component;

import com.lxj.xpopup.core.PopupInfo;

import io.github.rosemoe.sora.widget.CodeEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorContextMenuAction implements Function0 {
	public final PopupInfo popupInfo;
	/**
	 * 0 pastes, 1 copies and 2 cuts; any other value, negatives included, selects all.
	 */
	public final int kind;

	public EditorContextMenuAction(PopupInfo popupInfo, int n) {
		this.kind = n;
		this.popupInfo = popupInfo;
	}

	@Override
	public final Object invoke() {
		int n = kind;
		Unit unit = Unit.INSTANCE;
		PopupInfo popupInfo = this.popupInfo;
		switch (n) {
			case 0: {
				// The cast throws ClassCastException if isMoveUpToKeyboard holds anything other
				// than a CodeEditor.
				CodeEditor codeEditor = (CodeEditor) popupInfo.isMoveUpToKeyboard;
				codeEditor.pasteText();
				return unit;
			}
			case 1: {
				CodeEditor codeEditor = (CodeEditor) popupInfo.isMoveUpToKeyboard;
				codeEditor.copyText(true);
				return unit;
			}
			case 2: {
				CodeEditor codeEditor = (CodeEditor) popupInfo.isMoveUpToKeyboard;
				codeEditor.cutText();
				return unit;
			}
			default: {
				CodeEditor codeEditor = (CodeEditor) popupInfo.isMoveUpToKeyboard;
				codeEditor.selectAll();
				return unit;
			}
		}
	}
}
