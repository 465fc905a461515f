/*
 * Parses an FAQ payload whose "list" array holds entries with English and Hindi question and
 * answer keys. Getters return only the English pair, so Hindi text is read through the public
 * fields. faqItems is null when "list" is absent.
 */
package in.gov.dravevik.garuda.model.faqModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FaqModel {



    @SerializedName("list")
    public ArrayList<MyObject> faqItems;

    public ArrayList<MyObject> getList ()
    {
        return faqItems;

    }

    public static class MyObject {

        @SerializedName("question_en")
        public String questionEn;

        @SerializedName("answer_en")
        public String answerEn;

        @SerializedName("question_hi")
        public String questionHi;

        @SerializedName("answer_hi")
        public String answerHi;

        public String getAnswer_en()
        {
            return answerEn;
        }
        public String getQuestion_en()
        {
            return questionEn;
        }
    }
}
