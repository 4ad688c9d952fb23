/*
 * Each test gets a new WechatApiStub HTTP server on a free local port and a Spring context built
 * from the two API implementations and the config classes, so media and rooms never carry over
 * between tests. The helpers upload a file or create a room with fixed settings. The tests cover
 * upload ids, room creation, paging, push addresses, the log output of com.my.wechat.Test.main,
 * and how refusals and an unreachable server reach the caller.
 */
package com.my.wechat;

import com.my.wechat.api.WxMiniLiveApi;
import com.my.wechat.api.WxPbMediaApi;
import com.my.wechat.api.impl.WxMiniLiveApiImpl;
import com.my.wechat.api.impl.WxPbMediaApiImpl;
import com.my.wechat.config.WechatApiConfig;
import com.my.wechat.config.WechatApiInitBean;
import com.my.wechat.model.cond.MiniLiveCreateCond;
import com.my.wechat.model.cond.MiniLiveListGetCond;
import com.my.wechat.model.cond.MiniLiveUrlGetCond;
import com.my.wechat.model.cond.PbTempMediaCreateCond;
import com.my.wechat.model.result.MiniLiveCreateResult;
import com.my.wechat.model.result.MiniLiveListGetResult;
import com.my.wechat.model.result.PbTempMediaCreateResult;
import com.my.wechat.utils.httputils.FileItem;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import java.io.StringWriter;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wechatstub.WechatApiStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The four jobs, wired as com.my.wechat.Test wires them, against the WeChat API stand-in.
 */
public class WechatApiTest {

    /**
     * The server only rejects an access_token that is missing or empty, so any non-empty value is
     * accepted.
     */
    private static final String TOKEN = "test-token";

    private WechatApiStub stub;

    private AnnotationConfigApplicationContext context;

    private WxMiniLiveApi liveApi;

    private WxPbMediaApi mediaApi;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which getPort reads back; a new server for
        // each test also makes room ids start again at 1.
        stub = new WechatApiStub(0);
        context = context("http://127.0.0.1:" + stub.getPort());
        liveApi = context.getBean(WxMiniLiveApiImpl.class);
        mediaApi = context.getBean(WxPbMediaApiImpl.class);
    }

    @After
    public void stop() {
        // The context closes before the server stops, so no bean outlives the server it calls.
        context.close();
        stub.stop();
    }

    private static AnnotationConfigApplicationContext context(String baseUrl) {
        // The property is set only while the context is built and is cleared in finally, so a
        // later context, such as the closed-port one in the refusal test, gets its own URL and not
        // a leftover one.
        System.setProperty("we.base.url", baseUrl);
        try {
            return new AnnotationConfigApplicationContext(
                    WxMiniLiveApiImpl.class, WxPbMediaApiImpl.class, WechatApiConfig.class, WechatApiInitBean.class);
        } finally {
            System.clearProperty("we.base.url");
        }
    }

    private PbTempMediaCreateResult upload(String name) {
        PbTempMediaCreateCond cond = new PbTempMediaCreateCond(TOKEN);
        cond.setType("image");
        // The content is the name's own bytes, so each upload sends a different file.
        cond.setFileItem(new FileItem(name, name.getBytes(StandardCharsets.UTF_8)));
        return mediaApi.tempMediaCreate(cond);
    }

    private MiniLiveCreateResult createRoom(String name, String coverImg) {
        MiniLiveCreateCond cond = new MiniLiveCreateCond(TOKEN);
        cond.setName(name);
        cond.setCoverImg(coverImg);
        // Times are Unix seconds: the start is ten minutes ahead and the end an hour ahead, so a
        // room listed right after creation reads as not started.
        cond.setStartTime(System.currentTimeMillis() / 1000 + 600);
        cond.setEndTime(System.currentTimeMillis() / 1000 + 3600);
        cond.setAnchorName("anchor");
        return liveApi.liveCreate(cond);
    }

    @Test
    public void uploadGivesEachFileItsOwnMediaId() {
        PbTempMediaCreateResult first = upload("a.png");
        PbTempMediaCreateResult second = upload("b.png");
        assertEquals("image", first.getType());
        assertNotNull(first.getMediaId());
        assertNotNull(first.getCreatedAt());
        // The server makes media ids from random UUIDs, so two uploads never share one.
        assertNotEquals(first.getMediaId(), second.getMediaId());
    }

    @Test
    public void createRoomWithUploadedCover() {
        // The server accepts only a cover id that it issued itself, so the cover is uploaded
        // first.
        MiniLiveCreateResult result = createRoom("room", upload("cover.png").getMediaId());
        assertEquals(Integer.valueOf(0), result.getErrcode());
        assertNotNull(result.getRoomId());
    }

    @Test
    public void listGivesThePageAskedForAndTheTotal() {
        String cover = upload("cover.png").getMediaId();
        for (String name : Arrays.asList("first", "second", "third")) {
            createRoom(name, cover);
        }
        MiniLiveListGetCond cond = new MiniLiveListGetCond(TOKEN);
        cond.setStart(1);
        // With three rooms, start 1 and limit 2 give from = 1 and to = min(1 + 2, 3) = 3, so the
        // page holds the second and third rooms while total still counts all three.
        cond.setLimit(2);
        MiniLiveListGetResult result = liveApi.liveListGet(cond);
        assertEquals(Integer.valueOf(3), result.getTotal());
        List<String> names = new ArrayList<>();
        for (MiniLiveListGetResult.RoomInfo room : result.getRoomInfo()) {
            names.add(room.getName());
            // 102 because each room's start time is still ten minutes ahead when the list is read.
            assertEquals(Integer.valueOf(102), room.getLiveStatus());
        }
        assertEquals(Arrays.asList("second", "third"), names);
    }

    @Test
    public void pushAddressNamesTheRoom() {
        Long roomId = createRoom("room", upload("cover.png").getMediaId()).getRoomId();
        MiniLiveUrlGetCond cond = new MiniLiveUrlGetCond(TOKEN);
        cond.setRoomId(roomId);
        assertTrue(liveApi.liveUrlGet(cond).getPushAddr().endsWith("/" + roomId));
    }

    @Test
    public void exampleStartLogsThePushAddressOfRoomFour() throws Exception {
        String cover = upload("cover.png").getMediaId();
        // The server numbers rooms from 1 in creation order and starts empty in every test, so
        // these four creates make sure a room with id 4 exists.
        for (int i = 1; i <= 4; i++) {
            createRoom("room " + i, cover);
        }
        StringWriter logged = new StringWriter();
        String loggerName = WxMiniLiveApiImpl.class.getName();
        LoggerContext loggerContext = (LoggerContext) LogManager.getContext(false);
        Configuration configuration = loggerContext.getConfiguration();
        Appender appender = WriterAppender.createAppender(
                PatternLayout.newBuilder().withPattern("%m%n").build(), null, logged, "capture", false, true);
        appender.start();
        // A logger for WxMiniLiveApiImpl at DEBUG, with additivity off and only the message
        // pattern, sends its messages into logged and not to the root appenders.
        LoggerConfig loggerConfig = new LoggerConfig(loggerName, Level.DEBUG, false);
        loggerConfig.addAppender(appender, null, null);
        configuration.addLogger(loggerName, loggerConfig);
        loggerContext.updateLoggers();
        // Set again because context() cleared it once the fixture's context was built, so main
        // reaches the server that holds the four rooms.
        System.setProperty("we.base.url", "http://127.0.0.1:" + stub.getPort());
        try {
            com.my.wechat.Test.main(new String[0]);
        } finally {
            System.clearProperty("we.base.url");
            // Removing the logger and updating again restores the earlier setup even if main
            // throws, so later tests log as before.
            configuration.removeLogger(loggerName);
            loggerContext.updateLoggers();
            appender.stop();
        }
        // The pattern needs one line with the prefix 推流地址返回 : and a JSON object whose pushAddr
        // ends in /4; the captured text is the failure message, so a failure shows what was
        // logged.
        assertTrue(logged.toString(), logged.toString().matches("(?s).*推流地址返回 : \\{[^\\n]*\"pushAddr\":\"[^\"]*/4\".*"));
    }

    @Test
    public void refusalsComeBackAsErrcodeAndFailedCallsAsNull() throws Exception {
        // No upload ever returned this id, so the server refuses the room, and the refusal comes
        // back as a non-zero errcode in the result, not as an exception.
        assertNotEquals(Integer.valueOf(0), createRoom("room", "never-uploaded").getErrcode());

        MiniLiveUrlGetCond unknownRoom = new MiniLiveUrlGetCond(TOKEN);
        // The one create above was refused, so room 99 does not exist and the push-URL call also
        // comes back with a non-zero errcode.
        unknownRoom.setRoomId(99L);
        assertNotEquals(Integer.valueOf(0), liveApi.liveUrlGet(unknownRoom).getErrcode());

        int closedPort;
        // Binding port 0 and then closing the socket leaves a local port where nothing listens, so
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try (AnnotationConfigApplicationContext nothingListening = context("http://127.0.0.1:" + closedPort)) {
            MiniLiveUrlGetCond cond = new MiniLiveUrlGetCond(TOKEN);
            cond.setRoomId(1L);
            // A refused connection is an IOException, which WechatHttpApiClient.syncInvoke logs
            // and turns into null; the assertion expects that null to come back from liveUrlGet.
            assertNull(nothingListening.getBean(WxMiniLiveApiImpl.class).liveUrlGet(cond));
        }
    }
}
