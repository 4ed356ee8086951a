/*
 * Carries one feedback answer as four String fields (QId, TeachId, VId and the answer text), each
 * with a plain getter and setter, null until set and never validated or converted.
 */
package com.info.DTO;

public class Qus_Ans_DTO {
    private String QId;
    private String TeachId;
    private String VId;
    private String FeedbackAnswer;

    public String getTeachId() {
        return TeachId;
    }

    public void setTeachId(String teachId) {
        TeachId = teachId;
    }

    public String getQId() {
        return QId;
    }

    public void setQId(String qId) {
        QId = qId;
    }

    public String getVId() {
        return VId;
    }

    public void setVId(String vId) {
        VId = vId;
    }

    public String getFeedbackAnswer() {
        return FeedbackAnswer;
    }

    public void setFeedbackAnswer(String feedbackAnswer) {
        FeedbackAnswer = feedbackAnswer;
    }
}
