/*
 * Shows a dynamic list of extra onboarding questions, one inflated answer row per question, and
 * submits the answers as a JSON map from question id to answer. newInstance serializes the
 * ProfileTagResponseX with Gson into the arguments, and init parses it back and builds the rows in
 * llSVContainer. getAnswers and the keyboard focus chain later look rows up in that container by
 * question index, so the row order must match the questions list. Keyboard actions and the
 * continue button both trigger the save, and a successful save moves a hosting LoginActivity to
 * the dashboard.
 */
package com.mimerio.ebt.screens.onboarding

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentExtendedOnboardingBinding
import com.mimerio.ebt.models.CheckinDTO
import com.mimerio.ebt.models.ExQuestion
import com.mimerio.ebt.models.ProfileTagResponseX
import com.mimerio.ebt.models.SaveOnBoardingResponse
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class ExtendedOnboardingFragment : CoreFragment(), View.OnClickListener {

    private lateinit var binding: FragmentExtendedOnboardingBinding
    /**
     * Replaced by the parsed questions in init; with no argument bundle it stays empty, giving no
     * rows and an empty answer map.
     */
    private var questions: List<ExQuestion> = ArrayList()

    private var profileTagResponseX: ProfileTagResponseX? = null

    companion object {
        @JvmStatic
        fun newInstance(profileTagResponse: ProfileTagResponseX?) = ExtendedOnboardingFragment().apply {
            arguments = Bundle().apply {
                // The model travels as a JSON string, and init must parse it back with the same
                // class.
                putString("profile_tag", Gson().toJson(profileTagResponse))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View = FragmentExtendedOnboardingBinding.inflate(layoutInflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied before init builds the question rows.
        setFragmentWindowSoftInputMode()
        init()
    }

    private fun init() {
        binding.mHeader.ivBack.visibility = View.VISIBLE
        binding.mHeader.ivBack.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        arguments?.let {
            profileTagResponseX = Gson().fromJson(it.getString("profile_tag"), ProfileTagResponseX::class.java)
            questions = profileTagResponseX!!.ex_questions
            populateQuestions(questions)
        }
        binding.mHeader.tvHeader.text = "Welcome to EBT!"
    }

    private fun populateQuestions(questions: List<ExQuestion>) {
        val inflater = LayoutInflater.from(
            requireContext()
        )

        // The focus chain and getAnswers address rows by this index, so they rely on rows being
        // appended to the container in question order.
        for (i in 0 until questions.size) {
            val mainQuestionView = inflater.inflate(R.layout.item_question, null)

            val etAnswer = mainQuestionView.findViewById<EditText>(R.id.etAnswer)
            val question = mainQuestionView.findViewById<TextView>(R.id.tvQuestion)
            Timber.d("Questions %d %s", questions.size, Gson().toJson(questions))

            // Set IME options to next or done
            if (i < questions.size - 1) {
                etAnswer.imeOptions = EditorInfo.IME_ACTION_NEXT
            } else {
                etAnswer.imeOptions = EditorInfo.IME_ACTION_DONE
            }

            etAnswer.setRawInputType(InputType.TYPE_CLASS_TEXT)

            etAnswer.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        // Next is set only on rows before the last, so index i + 1 always names a
                        // following row.
                        val nextQuestionView = binding.llSVContainer.getChildAt(i + 1)
                        val nextEditText = nextQuestionView.findViewById<EditText>(R.id.etAnswer)
                        nextEditText.requestFocus()
                        true
                    }

                    EditorInfo.IME_ACTION_DONE -> {
                        saveExtendedOnboarding()
                        true
                    }

                    else -> false
                }
            }

            // Example: a required question "Age" becomes "Age*", and the span covers 3 to 4,
            // colouring only the asterisk red.
            val spannableQuestion = SpannableStringBuilder(questions[i].question).apply {
                // Mark required questions with a red asterisk
                if (questions[i].required) {
                    append("*")
                    setSpan(
                        ForegroundColorSpan(Color.RED),
                        questions[i].question.length,
                        questions[i].question.length + 1,
                        0
                    )
                }
            }
            question.text = spannableQuestion

            // The question id is kept as the view tag so getAnswers can key each answer by id.
            mainQuestionView.tag = questions[i].id
            binding.llSVContainer.addView(mainQuestionView)
        }
    }

    private fun getAnswers(): Map<String, String>? {
        val answerMap = mutableMapOf<String, String>()
        // Walks the rows by question index. The first empty required answer shows a dialog and
        // returns null, which aborts the save. Empty optional answers are still included as empty
        // strings.
        for (i in 0 until questions.size) {
            val questionView = binding.llSVContainer.getChildAt(i)
            Timber.d("Tag %s", questionView.tag)
            // Rows without a tag are skipped and add no entry.
            if (questionView.tag != null) {
                val questionId = questionView.tag
                val etAnswer = questionView.findViewById<EditText>(R.id.etAnswer)
                val answer = etAnswer.text.toString().trim()
                if (answer.isEmpty() && questions[i].required) {
                    showMsgDialog(getString(R.string.answers_missing))
                    return null
                }
                // Keys use the tag's string form, so two questions with the same id would leave
                // only the later answer.
                answerMap[questionId.toString()] = answer
            }
        }
        return answerMap
    }

    private fun saveExtendedOnboarding() {
        val answers = getAnswers()
        if (answers != null) {
            // The map becomes a JSON object string, for example {"12":"yes"}, carried as the
            // single CheckinDTO value.
            val ids = Gson().toJson(answers)
            val checkinDTO = CheckinDTO(ids)
            showProgress()
            ApiManager.get()!!.saveExtendedOnBoarding(checkinDTO, GlobalData.token)
                .enqueue(object : Callback<SaveOnBoardingResponse> {
                    override fun onResponse(call: Call<SaveOnBoardingResponse>?, response: Response<SaveOnBoardingResponse>?) {
                        hideProgress()
                        // There are three outcomes. HTTP success with the success flag navigates,
                        // provided the host is a LoginActivity. HTTP success without the flag
                        // reports the body message. An HTTP error reports the status message.
                        val mResponse = response!!.body()
                        if (response.isSuccessful && mResponse!!.success) {
                            (activity as? LoginActivity)?.navigateToDashboard()
                        } else if (response.isSuccessful && !mResponse!!.success) {
                            ApisRespHandler.apiError(mResponse.message)
                        } else {
                            ApisRespHandler.apiError(response.message())
                        }
                    }

                    override fun onFailure(call: Call<SaveOnBoardingResponse>?, t: Throwable?) {
                        hideProgress()
                        ApisRespHandler.handleFailure(t)
                    }
                })

        }
    }

    override fun onClick(v: View?) {
        // Only the header back arrow and the continue button use this listener, so the else branch
        // is the continue button.
        when (v!!.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            else -> {
                saveExtendedOnboarding()
            }
        }
    }
}
