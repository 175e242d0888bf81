/*
 * Loads an exercise's progression history page by page through the API client and publishes it to
 * the screen as LiveData. getPBExProgression starts a request unless one is already running or no
 * further page exists. The first page replaces the held response, and later pages are appended to
 * its data list. loadMoreProgression asks for the page number stored in the last response's next
 * field, and the loading and error LiveData report each request's outcome.
 */
package com.mimerio.ebt.screens.pb.exprogress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mimerio.ebt.models.PBExProgressionResponse
import com.mimerio.engine.api.ApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PBExProgressionViewModel : ViewModel() {

    private val _pbExResponse = MutableLiveData<PBExProgressionResponse>()
    val pbExResponse: MutableLiveData<PBExProgressionResponse> get() = _pbExResponse

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage
    /**
     * Guards against overlapping requests. It is set before the call and cleared in both
     * callbacks, while loading carries the same state for observers.
     */
    private var isLoading = false
    /**
     * Starts true so the first call can run, and becomes false once a response has no next page;
     * after that this instance makes no more requests, first page included.
     */
    internal var hasNextPage = true

    /**
     * For example, a first response with next = 2 makes this request page 2; if that response has
     * next = null, later calls stop.
     */
    fun loadMoreProgression(token: String, exerciseId: Long?, reps: Int?) {
        if (hasNextPage) {
            // Request the next page number reported by the current response
            getPBExProgression(
                token = token,
                exerciseId = exerciseId,
                reps = reps,
                page = _pbExResponse.value?.next
            )
        }
    }

    fun getPBExProgression(token: String, exerciseId: Long?, reps: Int?, page: Int? = null) {
        if (isLoading || !hasNextPage) return

        _loading.value = true
        isLoading = true
        ApiManager.get()!!.getExerciseProgress(token, exerciseId, reps, page)
            .enqueue(object : Callback<PBExProgressionResponse> {
                override fun onResponse(
                    call: Call<PBExProgressionResponse>,
                    response: Response<PBExProgressionResponse>,
                ) {
                    // Retrofit on Android delivers these callbacks on the main thread, which
                    // setValue requires.
                    _loading.value = false
                    isLoading = false

                    if (response.isSuccessful && response.body()?.success == true) {
                        response.body()?.let {
                            hasNextPage = it.next != null

                            // A null page or page 1 replaces the held response outright.
                            if (page == null || page == 1) {
                                _pbExResponse.setValue(it)
                            } else {
                                val currentData = _pbExResponse.value?.data ?: emptyList()
                                val newData = it.data ?: emptyList()
                                // New page items are placed after the ones already held, so later
                                // pages appear at the end of the combined list.
                                val updatedData = currentData + newData

                                // Keeps the held response's exercise name and other fields and
                                // only swaps in the merged data and paging links. If nothing is
                                // held, copy yields null, which the fragment's observer ignores.
                                val updatedResponse = _pbExResponse.value?.copy(
                                    data = updatedData,
                                    next = it.next,
                                    previous = it.previous
                                )
                                _pbExResponse.setValue(updatedResponse)
                            }
                        } ?: run {
                            _errorMessage.value = "Received null response from API"
                        }
                    } else {
                        // For non-2xx responses Retrofit leaves body null, so this falls back to
                        // the generic text; a 2xx body whose success is not true supplies its own
                        // message.
                        _errorMessage.value = response.body()?.message ?: "Unknown error"
                    }
                }

                override fun onFailure(
                    call: Call<PBExProgressionResponse>,
                    t: Throwable,
                ) {
                    _loading.value = false
                    isLoading = false
                    // Network and conversion failures end here, with the loading state cleared so
                    // a later request can start.
                    _errorMessage.value = t.message ?: "API call failed"
                }
            })
    }
}
