package com.lorletix.assistant.metaai.activitylog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidComposeView;

import app.assistant.ActivityLogActions;
import app.assistant.ElementNode;
import app.assistant.IconPainter;
import app.assistant.ImageComposables;
import app.assistant.Text;

import com.lorletix.assistant.R;
import com.lorletix.assistant.launcher.Delivery;
import com.lorletix.assistant.launcher.GraphQlServer;
import com.lorletix.assistant.launcher.SdkClient;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The activity log lists the served interactions; rating, playing and deleting all act on them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogActivityTest {
    private static final String INTERACTIONS = "[{\"id\":\"1\",\"interaction_id\":\"i1\",\"request_text\":\"What is the weather\","
            + "\"response_text\":\"Sunny\",\"timestamp\":1765843200000,\"audio_url\":\"https://audio.example/i1.mp3\","
            + "\"audio_duration_ms\":3000,\"capture_id\":\"c1\"},{\"id\":\"2\",\"interaction_id\":\"i2\",\"request_text\":\"Set a timer\","
            + "\"response_text\":\"Done\",\"timestamp\":1765846800000,\"audio_url\":null,\"capture_id\":\"c2\"}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        File file = folder.newFile("interactions.json");
        Files.write(file.toPath(), INTERACTIONS.getBytes(StandardCharsets.UTF_8));
        Delivery.hosts();
        GraphQlServer.start(file);
    }

    private static ActivityLogActivity open(Intent intent) throws InterruptedException {
        ActivityLogActivity activity = Delivery.startActivity(ActivityLogActivity.class, intent);
        if (!intent.getStringExtra("access_token").isEmpty()) { // the served log is shown once the query's answer is in
            SdkClient.waitUntil(() -> shown(activity.getWindow().getDecorView(), new ArrayList<>()).contains("\"Set a timer\""), 10000);
        }
        Delivery.awaitGraphQl();
        return activity;
    }

    private static Intent withToken(String token) {
        return new Intent().putExtra("access_token", token);
    }

    private static List<String> shown(View view, List<String> out) {
        if (view instanceof AndroidComposeView) {
            texts(((AndroidComposeView) view).root, out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void texts(ElementNode node, List<String> out) {
        Text.TextElement text = node.findElement(Text.TextElement.class);
        if (text != null) {
            out.add(String.valueOf(text.text));
        }
        for (ElementNode child : node.children) {
            texts(child, out);
        }
    }

    @Test
    public void listsTheServedInteractionsAndNothingWithoutAToken() throws Exception {
        List<String> texts = shown(open(withToken("abc")).getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("\"What is the weather\"") && texts.contains("\"Set a timer\""));
        assertEquals("ActivityLogListQuery", GraphQlServer.requests.get(0).get("doc_id"));

        GraphQlServer.requests.clear();
        assertTrue(shown(open(withToken("")).getWindow().getDecorView(), new ArrayList<>()).isEmpty());
        assertTrue(GraphQlServer.requests.isEmpty());
    }

    /** What the capture images shown under at (a view or a composed node) draw, in order. */
    private static List<Object> captures(Object at, List<Object> out) {
        if (at instanceof AndroidComposeView) {
            captures(((AndroidComposeView) at).root, out);
        } else if (at instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) at).getChildCount(); i++) {
                captures(((ViewGroup) at).getChildAt(i), out);
            }
        } else if (at instanceof ElementNode) {
            IconPainter.IconElement icon = ((ElementNode) at).findElement(IconPainter.IconElement.class);
            if (icon != null && "MultiModalCapture".equals(icon.contentDescription)) {
                out.add(icon.icon);
            }
            for (ElementNode child : ((ElementNode) at).children) {
                captures(child, out);
            }
        }
        return out;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsACaptureThroughTheProviderAndThePlaceholderForOneThatDoesNotDecode() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "captures");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "c1"))) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, "c2").toPath(), "not an image".getBytes(StandardCharsets.UTF_8));
        List<Object> shown = captures(open(withToken("abc")).getWindow().getDecorView(), new ArrayList<>());
        assertEquals(2, shown.size());
        assertEquals(6, ((ImageComposables.BitmapModel) shown.get(0)).bitmap.getWidth());
        assertEquals(new IconPainter(R.drawable.image_placeholder), shown.get(1));
    }

    @Test
    public void ratingPutsTheSurveyOnTheResultIntentAndBroadcastsIt() throws Exception {
        Intent intent = withToken("abc").putExtra("result_intent", new Intent("com.example.SURVEY_RESULT"));
        assertTrue(Delivery.click(open(intent), "Thumbs down"));
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent result = sent.get(sent.size() - 1);
        assertEquals("com.example.SURVEY_RESULT", result.getAction());
        JSONObject survey = new JSONObject(result.getStringExtra("SURVEY_CONTEXT_DATA"));
        assertEquals("1", survey.getString("activity_log_id"));
        assertEquals("assistant_survey_negative_response", survey.getString("assistant_survey_response"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    /** Lets time pass until the log's player is (or is not) playing, as the screen shows it; false on timeout. */
    private static boolean awaitPlaying(ActivityLogActions actions, boolean playing) throws InterruptedException {
        for (int i = 0; i < 100 && Boolean.TRUE.equals(actions.playingState.getValue()) != playing; i++) {
            Delivery.waitFor(50);
        }
        return Boolean.TRUE.equals(actions.playingState.getValue()) == playing;
    }

    @Test
    public void playStartsTheRecordingPauseHoldsItAndPlayResumesIt() throws Exception {
        ActivityLogActivity activity = open(withToken("abc"));
        ActivityLogActions actions = activity.activityLogHelper.actions(activity);
        assertTrue(Delivery.click(activity, "Play"));
        assertTrue(awaitPlaying(actions, true));
        MediaPlayer player = actions.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals("i1", actions.playingItem.interactionId);
        assertTrue(Delivery.click(activity, "Pause"));
        assertTrue(awaitPlaying(actions, false));
        assertFalse(player.isPlaying());
        assertTrue(Delivery.click(activity, "Play"));
        assertTrue(awaitPlaying(actions, true));
        assertTrue(player.isPlaying());
    }

    @Test
    public void deleteAllAsksThenSendsTheMutationAndEmptiesTheLog() throws Exception {
        ActivityLogActivity activity = open(withToken("abc"));
        assertTrue(Delivery.click(activity, "Delete all activity"));
        assertTrue(Delivery.click(activity, "Delete"));
        SdkClient.waitUntil(() -> GraphQlServer.requests.size() > 1
                && shown(activity.getWindow().getDecorView(), new ArrayList<>()).contains("No activity yet"), 10000);
        assertEquals(GraphQlServer.DELETE_ALL_MUTATION, GraphQlServer.requests.get(1).get("doc_id"));
        List<String> texts = shown(activity.getWindow().getDecorView(), new ArrayList<>());
        assertFalse(texts.toString(), texts.contains("\"What is the weather\""));
        assertTrue(texts.toString(), texts.contains("No activity yet"));
    }
}
