/*
 * Fills GameSpecialTwoSidesFragment's recyclerView and tvTitle by looking each id up in the source
 * view and casting it, and unbind releases both.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.dreamscape7721.R;

import binding.ViewFinder;

public class GameSpecialTwoSidesFragment_ViewBinding implements Unbinder {
	public GameSpecialTwoSidesFragment target;

	public GameSpecialTwoSidesFragment_ViewBinding(GameSpecialTwoSidesFragment target, View source) {
		this.target = target;

		target.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.recyclerView, source, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tvTitle, source, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
	}

	@Override
	public final void unbind() {
		// Nulling target before the view fields means a second unbind call throws instead of
		// touching the fragment again.
		GameSpecialTwoSidesFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.recyclerView = null;
		target.tvTitle = null;
	}
}
