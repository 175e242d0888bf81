/*
 * Routes a view click to one of two static handlers, by a type code that each secondary
 * constructor fixes: 0 for a HomeCountDownAdapter with a p_2 holder, 1 for a TrainingDayAdapter
 * footer holder. onClick casts adapterWork and holderWork back to the types that code implies,
 * then passes them on with selectedPos and the clicked view.
 */
package com.mimerio.ebt.screens.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.ebt.screens.training.TrainingDayAdapter
import kotlin.jvm.internal.p_2

public class AdapterClickListener(val type:Int,
                                  val selectedPos:Int,
                                  val adapterWork:RecyclerView.Adapter<*>,
                                  val holderWork:Any) : View.OnClickListener {

                                      constructor(adapterWork:HomeCountDownAdapter,selectedPos:Int,holderWork:p_2)
                                              :this(0,selectedPos,adapterWork,holderWork){

                                              }
    constructor(adapterWork:TrainingDayAdapter,holderWork:TrainingDayAdapter.TrainingFooterHolder,selectedPos:Int)
            :this(1,selectedPos,adapterWork,holderWork){

    }

    override fun onClick(view: View?) {
        // Any type other than 0 takes the training footer path, so the primary constructor with
        // any other code still reaches handleStartClick.
        when(type){
            0->HomeCountDownAdapter.ItemCownDownHolder.onCheckinItemClick(
                    adapterWork as HomeCountDownAdapter,selectedPos,
                    holderWork as p_2,view)
            else->TrainingDayAdapter.TrainingFooterHolder.handleStartClick(
                    adapterWork as TrainingDayAdapter,
                    holderWork as TrainingDayAdapter.TrainingFooterHolder,
                    selectedPos,view)
        }
    }
}
