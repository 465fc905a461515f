/*
 * Pairs one FAQ question with its answer. The constructor takes the question first and then the
 * answer.
 */
package in.gov.dravevik.garuda.model.faqModel;

public class FaqListModel {

    public String answer;
    public String question;

    public  FaqListModel(String faqQuestion, String faqAnswer) {
        answer=faqAnswer;
        question=faqQuestion;
    }

    public String getAnswer()
    {
        return answer;
    }
    public String getQuestion()
    {
        return question;
    }
}
