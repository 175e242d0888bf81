/*
 * Fetches one page of a personal-best exercise detail from the API and publishes the result, a
 * loading flag and error text as LiveData. getPBExerciseDetails enqueues the request. When page is
 * null the callback replaces the stored response; otherwise it appends the new pb_rep_range
 * entries to the stored ones and takes the new next and previous values. hasNextPage and isLoading
 * are shared guards, so a call is skipped while a request is in flight or once a response came
 * back without next. loadMoreExercises passes the stored next value as the page.
 */
package com.mimerio.ebt.screens.pb.exdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mimerio.ebt.models.PBCompleteExDetailResponse
import com.mimerio.engine.api.ApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PBExDetailViewModel : ViewModel() {
    private val _pbExResponse = MutableLiveData<PBCompleteExDetailResponse>()
    val pbExResponse: MutableLiveData<PBCompleteExDetailResponse> = _pbExResponse
    /**
     * Set from each successful response; once false, both load methods return without requesting,
     * including a call with page null.
     */
    private var hasNextPage: Boolean = true
    /**
     * Plain field read synchronously, so a second call made before the callback runs returns
     * early.
     */
    private var isLoading: Boolean = false

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage


    fun loadMoreExercises(token: String, id: Long?) {
        if (hasNextPage) {
            // If nothing is stored yet, next is null, so this request is treated as a first page
            // and replaces the data.
            getPBExerciseDetails(token, id, _pbExResponse.value?.next)
        }
    }

    fun getPBExerciseDetails(token: String, id: Long?, page: Int? = null) {

        if (isLoading || !hasNextPage)
            return

        _loading.value = true
        isLoading = true

        ApiManager.get()!!.getPBExerciseDetail(token, id, page = page)
            .enqueue(object : Callback<PBCompleteExDetailResponse> {
                override fun onResponse(
                    call: Call<PBCompleteExDetailResponse>,
                    response: Response<PBCompleteExDetailResponse>
                ) {
                    // Both flags are cleared before the body is inspected, so success and error
                    // alike allow the next request.
                    _loading.value = false
                    isLoading = false

                    if (response.isSuccessful && response.body()?.success == true) {
                        val responseBody = response.body()
                        // For example, next = 3 keeps paging possible, while a null next stops
                        // further requests.
                        hasNextPage = responseBody?.next != null
                        if (page == null) {
                            _pbExResponse.value = responseBody
                        } else {
                            val currentlist = _pbExResponse.value?.pb_rep_range ?: emptyList()
                            // The already loaded entries come first, followed by the newly fetched ones
                            val updatedlist =
                                currentlist + (responseBody?.pb_rep_range ?: emptyList())
                            // copy keeps every other field of the stored response; if nothing is
                            // stored, the result is null and the stored value becomes null.
                            val updatedPbExResponse = _pbExResponse.value?.copy(
                                next = responseBody?.next,
                                pb_rep_range = updatedlist,
                                previous = responseBody?.previous
                            )
                            _pbExResponse.value = updatedPbExResponse

                        }
                    } else {
                        // Reached for HTTP errors and for bodies whose success is not true.
                        val errorMessage = response.body()?.message ?: "Unknown error"
                        _errorMessage.value = errorMessage
                    }
                }

                override fun onFailure(call: Call<PBCompleteExDetailResponse>, t: Throwable) {
                    _loading.value = false
                    isLoading = false

                    // hasNextPage is left unchanged here, so the same page can be requested again.
                    _errorMessage.value = t.message ?: "API call failed"
                }

            })

    }

}
