package interview.coding.programming.codinginterview;

/**
 * One question with its answer and the topic it belongs to; saved tells whether it is bookmarked.
 */
public class Question {
    private String question;
    private String answer;
    private String topic;
    private boolean saved;

    public Question(String question, String answer, String topic) {
        this.question = question;
        this.answer = answer;
        this.topic = topic;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTopic() {
        return topic;
    }

    public boolean getSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
