/*
 * Shows the notification list fetched for GlobalData.token. Once the view exists, init sets up the
 * header's back button and title and starts one asynchronous fetch, with progress shown until a
 * callback runs. A reply that is both successful and has success set replaces itemList, and
 * populateNotifications builds a fresh NotificationAdapter from it and toggles the empty-state
 * text. Any other HTTP or success outcome only hides the progress, while transport failures go to
 * the shared failure handler.
 */
package com.mimerio.ebt.screens.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentNotificationsBinding
import com.mimerio.ebt.models.Notification
import com.mimerio.ebt.models.NotificationResponse
import com.mimerio.engine.api.API
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationFragment : CoreFragment(), View.OnClickListener {
    private lateinit var binding: FragmentNotificationsBinding
    /**
     * Starts empty and is swapped wholesale for the server's list rather than appended to, so each
     * fetch shows only the latest reply.
     */
    private var itemList = mutableListOf<Notification>()

    companion object {
        @JvmStatic
        fun newInstance(): NotificationFragment {
            val f = NotificationFragment()
            f.arguments = Bundle()
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept because init and populateNotifications reach every view through it.
        binding = FragmentNotificationsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.notiHeader.ivBack.visibility = View.VISIBLE
        binding.notiHeader.ivBack.setOnClickListener(this)
        binding.notiHeader.tvHeader.text = getString(R.string.notifications)

        getNotifications()

    }

    private fun getNotifications() {
        showProgress()
        val apiServices: API = ApiManager.get()!!

        apiServices.getNotifications(GlobalData.token)
            .enqueue(object : Callback<NotificationResponse> {
                override fun onResponse(call: Call<NotificationResponse?>?, res: Response<NotificationResponse?>?) {
                    hideProgress()
                    // A non-2xx reply, or a body whose success is false, falls through with the
                    // progress hidden and nothing else shown; on a 2xx reply the body is assumed
                    // non-null.
                    if (res!!.isSuccessful) {
                        val response: NotificationResponse = res.body()!!
                        if (response.success) {
                            // The cast keeps the list object held by the response instead of
                            // copying it, so the adapter works on that same list.
                            itemList = response.notifications as MutableList<Notification>
                            populateNotifications()
                            return
                        }
                    }
                }

                override fun onFailure(call: Call<NotificationResponse?>?, e: Throwable?) {
                    hideProgress()
                    // Failures go to ApisRespHandler.handleFailure after the progress is hidden.
                    ApisRespHandler.handleFailure(e)
                }
            })

    }

    private fun populateNotifications() {
        // With an empty list the placeholder text shows, yet an adapter is still set, so the list
        // area is reset to no rows.
        if (itemList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
        }
        binding.rvNoti.adapter = NotificationAdapter(itemList)
        binding.rvNoti.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Only the header back button registers this listener, so any click here means going back.
     */
    override fun onClick(v: View?) {
        onBackPressed()
    }

}
