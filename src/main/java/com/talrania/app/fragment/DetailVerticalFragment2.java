package com.talrania.app.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talrania.app.R;

/**
 * The detail web page is loaded only when lazyLoad is first called for each created view. setUrl and onCreateView must
 * both run before that.
 */
public class DetailVerticalFragment2 extends Fragment {
	private WebView webview;
	private String tuwenUrl;
	private boolean hasLoaded = false;
	@Nullable
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.detail_vertical2,null);
		webview = (WebView) rootView.findViewById(R.id.tuwen_webView);
		hasLoaded = false;
		return rootView;
	}
	
	public void setUrl(String tuwenUrl) {
		this.tuwenUrl = tuwenUrl;
	}
	
	public void lazyLoad() {
		if (!hasLoaded) {
			// The flag is set before loading, so later calls never load again into the same view.
			hasLoaded = !hasLoaded;
			webview.loadUrl(tuwenUrl);
		}
	}
}
