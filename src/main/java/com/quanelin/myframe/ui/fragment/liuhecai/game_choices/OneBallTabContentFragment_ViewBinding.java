/*
 * Looks up OneBallTabContentFragment's RecyclerView by id in the root view, and unbind sets it
 * back to null.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.dreamscape7721.R;

import binding.ViewFinder;

public class OneBallTabContentFragment_ViewBinding implements Unbinder {
	public OneBallTabContentFragment target;

	public OneBallTabContentFragment_ViewBinding(OneBallTabContentFragment target, View source) {
		this.target = target;

		target.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.recyclerView, source, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public final void unbind() {
		// Clearing target first makes a repeated unbind throw rather than run twice.
		OneBallTabContentFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.recyclerView = null;
	}
}
