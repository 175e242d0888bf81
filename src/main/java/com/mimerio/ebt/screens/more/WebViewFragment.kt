/*
 * Displays a page in a WebView driven by arguments: link gives the address, header_title the
 * header text, show_header whether the header bar is visible, and requires_token whether the token
 * is added. Addresses under the backend API prefix checked in init go through loadWithBase, which
 * may append the token as a query parameter and sends an extra request header, while other
 * addresses load as given. Progress shows from setup until a page finishes loading, and the page
 * can trigger going back by navigating to the native back URL.
 */
package com.mimerio.ebt.screens.more

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentWebviewBinding
import com.mimerio.engine.ui.CoreFragment
import timber.log.Timber

class WebViewFragment : CoreFragment(), View.OnClickListener {
    private lateinit var binding: FragmentWebviewBinding

    companion object {
        fun newInstance(b: Bundle?): WebViewFragment {
            val fragmentWebviewBinding = WebViewFragment()
            // A null bundle leaves the arguments unset, and init's requireArguments would then
            // throw, so callers must pass a bundle that contains at least link.
            if (b != null) fragmentWebviewBinding.arguments = b
            return fragmentWebviewBinding
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        if (requireArguments().getBoolean("show_header", false)) {
            binding.wvHeader.llHeader.visibility = View.VISIBLE
            binding.wvHeader.ivBack.visibility = View.VISIBLE
        } else {
            binding.wvHeader.llHeader.visibility = View.GONE
        }
        showProgress()
        binding.wvLink.settings.javaScriptEnabled = true
        binding.wvLink.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, s: String?) {
                super.onLoadResource(view, s)
            }

            override fun onPageFinished(view: WebView, url: String) {
                hideProgress()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                s: String?
            ): Boolean {
                // A navigation to the native back URL is consumed and routed through onClick with
                // the back button, so it acts like tapping back; returning false lets the WebView
                // load every other URL itself.
                return if (s == "native://back") {
                    onClick(binding.wvHeader.ivBack)
                    true
                } else {
                    false
                }
            }
        }
        binding.wvHeader.ivBack.setOnClickListener(this)
        binding.wvHeader.tvHeader.text = requireArguments().getString("header_title")

        // link is required, and a missing value throws here.
        val url: String = requireArguments().getString("link")!!

        // Only addresses with the backend prefix get the optional token and the extra header; any
        // other link is loaded unchanged.
        if (url.startsWith("https://app-backend.example/api/v1/")) loadWithBase(url)
        else binding.wvLink.loadUrl(url)
    }

    private fun loadWithBase(url: String) {
        var url = url
        val b: Uri.Builder = Uri.parse(url).buildUpon()

        val requiresToken = requireArguments().getBoolean("requires_token", false)
        // The token is added only when requires_token is true; with it set, a link gets a token
        // query parameter holding GlobalData.token after any query it already had.
        if (requiresToken) b.appendQueryParameter("token", GlobalData.token)

        b.build()
        url = b.toString()
        loadWebURL(url)
    }


    private fun loadWebURL(url: String?) {
        val extraHeaders = HashMap<String, String>()
        // WebView sends these extra headers only with this initial request, not with later
        // navigations inside the page.
        extraHeaders["X-WEBVIEW-HEADER"] = "XWEBVIEW_HEADER"
        binding.wvLink.loadUrl(url!!, extraHeaders)
        Timber.d("Webpage -- %s", url)
    }


    /* INTERFACE */
    override fun onClick(v: View?) {
        // Only the back button id is handled, and v must be non-null.
        when (v!!.id) {
            R.id.ivBack -> onBackPressed()
        }
    }
}
