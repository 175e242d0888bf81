/*
 * Lets the user switch each server-defined notification setting on or off and save the result.
 * init wires the back and save buttons and fetches the settings, and a successful reply is kept in
 * notifSettingResponse, with one switch row inflated per setting. Toggling a switch writes
 * straight into that setting's active flag, so the response objects themselves hold the edited
 * state. Saving turns every setting into a field key mapped to 1 or 0 beside the token, posts
 * them, and shows a confirmation dialog when the server reports success.
 */
package com.mimerio.ebt.screens.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentNotificationSettingsBinding
import com.mimerio.ebt.models.NotificationSettingsResponse
import com.mimerio.engine.api.API
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationSettingsFragment : CoreFragment(), View.OnClickListener {
    private lateinit var binding: FragmentNotificationSettingsBinding
    /**
     * Set only by a successful fetch and read by populateNotifications and
     * saveNotificationSettings; the save button is made visible only in populateNotifications,
     * after this has been set.
     */
    private lateinit var notifSettingResponse: NotificationSettingsResponse

    companion object {
        @JvmStatic
        fun newInstance(): NotificationSettingsFragment {
            val f = NotificationSettingsFragment()
            f.arguments = Bundle()
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.notiHeader.ivBack.visibility = View.VISIBLE
        binding.notiHeader.ivBack.setOnClickListener(this)
        binding.notiHeader.tvHeader.text = getString(R.string.notification_settings)
        binding.btnSave.setOnClickListener(this)

        // This loads the settings, not the notification list.
        getNotifications()

    }

    private fun getNotifications() {
        showProgress()
        val apiServices: API = ApiManager.get()!!
        apiServices.getNotificationSettings(GlobalData.token)
            .enqueue(object : Callback<NotificationSettingsResponse> {
                override fun onResponse(
                    call: Call<NotificationSettingsResponse?>?,
                    res: Response<NotificationSettingsResponse?>?
                ) {
                    hideProgress()
                    if (res!!.isSuccessful) {
                        val response: NotificationSettingsResponse = res.body()!!

                        if (response.success) {
                            notifSettingResponse = response
                            // isAdded stops rows from being built after the fragment has been
                            // detached while the request was in flight, because
                            // populateNotifications inflates from activity.
                            if (isAdded) populateNotifications()
                            return
                        }
                    }
                }

                override fun onFailure(call: Call<NotificationSettingsResponse?>?, e: Throwable?) {
                    hideProgress()
                    ApisRespHandler.handleFailure(e)
                }
            })

    }

    private fun populateNotifications() {
        // The save button is revealed only when there is at least one setting; with none, just the
        // empty text appears.
        if (notifSettingResponse.settings.notification_settings.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.btnSave.visibility = View.VISIBLE
        }
        for (setting in notifSettingResponse.settings.notification_settings) {
            // Inflated with the container as parent for layout params but attachToRoot false, so
            // addView below does the attaching; rows are appended after whatever the container
            // already holds.
            val v = LayoutInflater.from(activity).inflate(
                R.layout.item_notification_setting,
                binding.llSettingContainer,
                false
            )
            v.findViewById<TextView>(R.id.tvTitle).text = setting.name
            val sw = v.findViewById<SwitchCompat>(R.id.sw)
            sw.isChecked = setting.active

            // Writes the switch state back into the same setting object that
            // saveNotificationSettings later reads, so no separate edited copy exists.
            sw.setOnCheckedChangeListener { buttonView, isChecked ->
                setting.active = isChecked
            }

            binding.llSettingContainer.addView(v)
        }
    }

    private fun saveNotificationSettings() {
        val fields: HashMap<String, Any> = HashMap()
        // Here the token travels as a body field, while the fetch passes it as a call argument.
        fields["token"] = GlobalData.token

        for (setting in notifSettingResponse.settings.notification_settings) {
            // Each setting's field name becomes a key holding 1 when active and 0 otherwise; for
            // example, settings with fields a (on) and b (off) yield token, a=1 and b=0. If two
            // settings share a field name, the later one's value wins.
            fields[setting.field] = if (setting.active) 1 else 0
        }
        val apiServices: API = ApiManager.get()!!
        apiServices.postNotificationSettings(fields)
            .enqueue(object : Callback<NotificationSettingsResponse> {
                override fun onResponse(
                    call: Call<NotificationSettingsResponse?>?,
                    res: Response<NotificationSettingsResponse?>?
                ) {
                    hideProgress()
                    if (res!!.isSuccessful) {
                        val response: NotificationSettingsResponse = res.body()!!
                        // The confirmation dialog appears only when the reply reports success and
                        // the fragment is still attached; any other reply is dropped after the
                        // progress is hidden.
                        if (response.success && isAdded) showMsgDialog(getString(R.string.noti_setting_updated))
                        return
                    }
                }

                override fun onFailure(call: Call<NotificationSettingsResponse?>?, e: Throwable?) {
                    hideProgress()
                    ApisRespHandler.handleFailure(e)
                }
            })
    }

    override fun onClick(v: View?) {

        // The save button saves, and every other view registered here, which is only the header
        // back button, goes back.
        when (v?.id) {
            R.id.btnSave -> {
                saveNotificationSettings()
            }
            else -> {
                onBackPressed()
            }
        }

    }

    fun Boolean.toInt() = if (this) 1 else 0
}
