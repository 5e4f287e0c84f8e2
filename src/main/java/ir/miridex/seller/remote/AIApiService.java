/*
 * Retrofit interface that AIRetroClass builds against the ai_base_url setting. startChat posts a
 * NationalModel. The other three calls each put a conversationId into their path.
 */
package ir.miridex.seller.remote;

import ir.miridex.seller.models.chat.NationalModel;
import ir.miridex.seller.models.chat.QuestionModel;
import ir.miridex.seller.models.chat.ResAnswerModel;
import ir.miridex.seller.models.chat.ResQuestionModel;
import ir.miridex.seller.models.chat.StartChatModel;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The AI-chat server: the static FAQ chat and free questions.
 */
public interface AIApiService {
    @POST("chat/start")
    Call<StartChatModel> startChat(@Body NationalModel model);

    /**
     * Both values are substituted into the URL path. Retrofit rejects a null path value with an
     * exception, so id and conversationId must be set.
     */
    @GET("chat/{conversationId}/static/{id}")
    Call<StartChatModel> continueStaticChat(@Path("conversationId") String conversationId, @Path("id") Integer id);

    /**
     * Retrofit places each argument by its annotation, so the body coming before the path
     * parameter has no effect on the request.
     */
    @POST("chat/{conversationId}/questions")
    Call<ResQuestionModel> askQuestionFromAI(@Body QuestionModel model, @Path("conversationId") String conversationId);

    @GET("chat/{conversationId}/answers/{referenceId}")
    Call<ResAnswerModel> getAnswerFromAI(@Path("conversationId") String conversationId, @Path("referenceId") String referenceId);
}
