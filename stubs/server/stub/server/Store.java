// Backend stand-in: the in-memory state of the stand-in server (loaded from seed.json) and the
// JSON views of its records in the shapes the app's models parse.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    static class Rec {
        String id;
    }

    static final class User extends Rec {
        String phone = "", name = "", icon = "", gender = "UNKNOWN", birthday, province = "", city = "", area = "",
                personalSignature = "", userType = "ORDINARY_USERS", openid = "", unionid = "", createTime = "",
                deviceToken, appVersion, followedSeen = "";
        int logins, todayCursor;
        Map<String, Integer> settings;
    }

    static final class Follow {
        String from, to, time;
    }

    static final class Ctg extends Rec {
        String name;
    }

    static final class Circle extends Rec {
        String circleName, circleImg = "", bulletin = "", introduction = "", typeId, userId, createTime = "";
    }

    static final class Member {
        String circleId, userId, type = "USER", time = "";
    }

    static final class Topic extends Rec {
        String topicName, topicType, circleId, description = "", coverPic = "", createUser = "", createTime = "";
        int isRecommend, browseNum;
    }

    static final class TopicFollow {
        String topicId, userId, time;
    }

    static final class Img {
        String url;
        int picW, picH;
    }

    static final class Post extends Rec {
        String publisher, circleId, topicId, title = "", content = "", address, province = "", city = "", region = "",
                latitude, longitude, remindUserId, remindUserName, createTime = "";
        List<Img> images = new ArrayList<>();
        int marrow, clickNum;
        Set<String> likes = new LinkedHashSet<>();
    }

    /** A comment (topReplyId null) or a reply (topReplyId = its comment). */
    static final class Comment extends Rec {
        String contentId, createUser, content = "", remindUserId, remindUserName, topReplyId, replyId, receiveUserId,
                createTime = "";
        int replyType;
        Set<String> lauds = new LinkedHashSet<>();
    }

    /** type: "1" article, "2" hospital, "3" post. */
    static final class Collect {
        String userId, type, targetId, time;
    }

    static final class Article extends Rec {
        String title = "", subtitle = "", content = "", coverPic = "", author = "", authorName = "", authorIcon = "",
                circleId, province = "", city = "", country, createTime = "";
        int articleType = 1, isTop, clickNum;
        boolean recommend, column, identity;
        Set<String> likes = new LinkedHashSet<>();
    }

    static final class Dept extends Rec {
        String name;
    }

    static final class Hospital extends Rec {
        String name, desc = "", address = "", phone = "", coverPic = "", honorImg = "", agencyLevel = "",
                agencyNature = "", province = "", city = "";
        double latitude, longitude;
        List<Dept> deps = new ArrayList<>();
    }

    static final class Doctor extends Rec {
        String name, agencyId, agencyDeptId, position = "", info = "", label = "", filed = "", pics = "",
                docLevel = "", docType = "";
        int workTime;
    }

    static final class Role extends Rec {
        String roleCode, roleName, babyId;
    }

    static final class Baby extends Rec {
        String babyName = "", nickname = "", birthday = "", gender = "", isOnlyChile = "", urlAddress = "",
                createUser, createTime = "";
        /** Whether the baby has an assessment report (taken in the assessment web page). */
        boolean tested;
    }

    /** A user's place in a baby's family (babyId null until the baby is added). */
    static final class Relative extends Rec {
        String babyId, relativeId, roleId, auth, relativesNickname = "", createTime = "", accessTime = "";
        int visitNum;
    }

    static final class Letter extends Rec {
        String letterType, roleName, acceptRoleCode = "", acceptNickName = "", callPrefix = "", signPrefix = "",
                name = "", des = "", workTime = "";
        Set<String> readBy = new HashSet<>();
    }

    static final class SysList extends Rec {
        String title, icon = "", listType = "SYSTEMMSG";
    }

    static final class SysMsg extends Rec {
        String listId, content, time;
        Set<String> readBy = new HashSet<>();
    }

    /** A message in a user's message centre, made by a follow, like, collection, comment, reply or @. */
    static final class Msg extends Rec {
        String to, from, msgType, contentType, contentId, authorId, content = "", replyContent = "", replyId = "",
                topReplyId = "", coverPic = "", workTime;
        int replyType;
        boolean read;
    }

    static final class Blob {
        final byte[] data;
        final String type;

        Blob(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    // ---- state: seed.json fills these ----
    List<User> users = new ArrayList<>();
    List<Follow> follows = new ArrayList<>();
    List<Ctg> circleTypes = new ArrayList<>();
    List<Circle> circles = new ArrayList<>();
    List<Member> members = new ArrayList<>();
    List<Ctg> topicTypes = new ArrayList<>();
    List<Topic> topics = new ArrayList<>();
    List<TopicFollow> topicFollows = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Collect> collects = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<Hospital> hospitals = new ArrayList<>();
    List<Doctor> doctors = new ArrayList<>();
    Map<String, JsonElement> options = new HashMap<>();
    List<JsonObject> banners = new ArrayList<>();
    List<JsonObject> buttons = new ArrayList<>();
    /** Places for AMap's place search, in its POI shape. */
    List<JsonObject> places = new ArrayList<>();
    List<Role> roles = new ArrayList<>();
    List<Baby> babies = new ArrayList<>();
    List<Relative> relatives = new ArrayList<>();
    List<Letter> letters = new ArrayList<>();
    List<SysList> sysLists = new ArrayList<>();
    List<SysMsg> sysMsgs = new ArrayList<>();
    List<String> broadcasts = new ArrayList<>();
    Map<String, Integer> hotSearches = new LinkedHashMap<>();
    JsonObject version = new JsonObject();
    List<Msg> messages = new ArrayList<>();
    List<Map<String, String>> reports = new ArrayList<>();
    List<Map<String, String>> feedbacks = new ArrayList<>();

    // ---- state made at run time only ----
    transient Map<String, String> tokens = new HashMap<>();
    transient Map<String, String> sms = new HashMap<>();
    /** Tokens whose session the server ended, with the code it answers them. */
    transient Map<String, Integer> ended = new HashMap<>();
    transient Map<String, Blob> files = new HashMap<>();
    transient String baseUrl;
    transient int seq = 1000;

    static Store load(String seedJson, String baseUrl) {
        Store s = BackendStub.GSON.fromJson(seedJson, Store.class);
        s.tokens = new HashMap<>();
        s.sms = new HashMap<>();
        s.ended = new HashMap<>();
        s.files = new HashMap<>();
        s.seq = 1000;
        s.baseUrl = baseUrl;
        for (Circle c : s.circles) {
            if (s.member(c.id, c.userId) == null) {
                Member m = new Member();
                m.circleId = c.id;
                m.userId = c.userId;
                m.time = c.createTime;
                s.members.add(m);
            }
            s.member(c.id, c.userId).type = "LEADER";
        }
        return s;
    }

    // ---- small helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** No filter: absent, empty or the "all" entry of an option list. */
    static boolean any(String s) {
        return s == null || s.isEmpty() || s.equals("全部") || s.equals("不限");
    }

    static boolean has(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || (text != null && text.contains(keyword));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static <T extends Rec> T byId(List<T> list, String id) {
        for (T t : list) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    static <T extends Rec> T need(List<T> list, String id, String what) {
        T t = byId(list, id);
        if (t == null) {
            throw new BackendStub.Fail(what + "不存在");
        }
        return t;
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    /** Newest first by the time key; among equal times the later-added record comes first. */
    static <T> List<T> newest(List<T> list, Function<T, String> time) {
        List<T> l = new ArrayList<>(list);
        Collections.reverse(l);
        l.sort(Comparator.comparing(time, Comparator.nullsLast(Comparator.reverseOrder())));
        return l;
    }

    User user(String id) {
        return id == null ? null : byId(users, id);
    }

    User userOfToken(String token) {
        return token == null || token.isEmpty() ? null : user(tokens.get(token));
    }

    String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    boolean follows(String from, String to) {
        return follows.stream().anyMatch(f -> f.from.equals(from) && f.to.equals(to));
    }

    List<String> followingIds(String uid) {
        return newest(where(follows, f -> f.from.equals(uid)), f -> f.time).stream().map(f -> f.to)
                .collect(Collectors.toList());
    }

    List<String> fanIds(String uid) {
        return newest(where(follows, f -> f.to.equals(uid)), f -> f.time).stream().map(f -> f.from)
                .collect(Collectors.toList());
    }

    List<User> users(List<String> ids) {
        List<User> l = new ArrayList<>();
        for (String id : ids) {
            User u = user(id);
            if (u != null) {
                l.add(u);
            }
        }
        return l;
    }

    Member member(String circleId, String uid) {
        for (Member m : members) {
            if (m.circleId.equals(circleId) && m.userId.equals(uid)) {
                return m;
            }
        }
        return null;
    }

    /** Leader, then admins, then the others by join time. */
    List<Member> membersOf(String circleId) {
        List<Member> l = where(members, m -> m.circleId.equals(circleId));
        l.sort(Comparator.comparingInt((Member m) -> m.type.equals("LEADER") ? 0 : m.type.equals("ADMIN") ? 1 : 2)
                .thenComparing(m -> m.time));
        return l;
    }

    boolean followsTopic(String uid, String topicId) {
        return topicFollows.stream().anyMatch(f -> f.userId.equals(uid) && f.topicId.equals(topicId));
    }

    int collectCount(String type, String id) {
        return (int) collects.stream().filter(c -> c.type.equals(type) && c.targetId.equals(id)).count();
    }

    boolean collected(String uid, String type, String id) {
        return collects.stream().anyMatch(c -> c.userId.equals(uid) && c.type.equals(type) && c.targetId.equals(id));
    }

    /** Comments and replies on a post or article. */
    int commentCount(String contentId) {
        return (int) comments.stream().filter(c -> c.contentId.equals(contentId)).count();
    }

    List<Comment> repliesOf(String commentId) {
        return where(comments, c -> commentId.equals(c.topReplyId));
    }

    /** The user who owns a post or article ("" for an editorial article). */
    String contentOwner(String contentId) {
        Post p = byId(posts, contentId);
        if (p != null) {
            return p.publisher;
        }
        Article a = byId(articles, contentId);
        return a == null ? "" : nz(a.author);
    }

    /** Posts newest first. */
    List<Post> postsWhere(Predicate<Post> p) {
        return newest(where(posts, p), x -> x.createTime);
    }

    /** Posts by likes + comments, then newest. */
    List<Post> hottest(List<Post> list) {
        List<Post> l = new ArrayList<>(list);
        l.sort(Comparator.comparingInt((Post p) -> -(p.likes.size() + commentCount(p.id))));
        return l;
    }

    List<Article> articlesWhere(Predicate<Article> p) {
        List<Article> l = newest(where(articles, p), a -> a.createTime);
        l.sort(Comparator.comparingInt(a -> -a.isTop));
        return l;
    }

    int likesReceived(String uid) {
        int n = 0;
        for (Post p : posts) {
            if (uid.equals(p.publisher)) {
                n += p.likes.size();
            }
        }
        for (Article a : articles) {
            if (uid.equals(a.author)) {
                n += a.likes.size();
            }
        }
        return n;
    }

    int collectionsReceived(String uid) {
        int n = 0;
        for (Collect c : collects) {
            if (!c.type.equals("2") && uid.equals(contentOwner(c.targetId))) {
                n++;
            }
        }
        return n;
    }

    Relative relativeOf(String uid) {
        for (Relative r : relatives) {
            if (uid.equals(r.relativeId)) {
                return r;
            }
        }
        return null;
    }

    String roleCode(Relative r) {
        Role role = byId(roles, r.roleId);
        return role == null ? "" : role.roleCode;
    }

    /** Adds a message for its target user; nothing when the target is the actor or nobody. */
    Msg notify(String to, String from, String type, String contentId) {
        if (to == null || to.isEmpty() || to.equals(from) || user(to) == null) {
            return null;
        }
        Msg msg = new Msg();
        msg.id = newId("m");
        msg.to = to;
        msg.from = from;
        msg.msgType = type;
        msg.workTime = now();
        if (contentId != null) {
            Post p = byId(posts, contentId);
            Article a = byId(articles, contentId);
            msg.contentId = contentId;
            msg.contentType = p != null ? "POST" : "ARTICLE";
            msg.authorId = contentOwner(contentId);
            msg.coverPic = p != null ? (p.images.isEmpty() ? "" : p.images.get(0).url)
                    : a != null ? nz(a.coverPic).split(",")[0] : "";
        }
        messages.add(msg);
        return msg;
    }

    // ---- views in the app's model shapes ----

    static String dateTime(String day) {
        return day == null || day.isEmpty() ? null : day.length() == 10 ? day + " 00:00:00" : day;
    }

    /** UserAModel (also the Login "object"). */
    Map<String, Object> userView(User u, String viewer) {
        int likes = likesReceived(u.id);
        return m("id", u.id, "account", u.phone.isEmpty() ? u.id : u.phone, "area", u.area,
                "birthday", dateTime(u.birthday), "city", u.city, "gender", u.gender, "icon", u.icon, "name", u.name,
                "personalSignature", u.personalSignature, "phone", u.id.equals(viewer) ? u.phone : "",
                "province", u.province, "userType", u.userType,
                "record", (int) posts.stream().filter(p -> u.id.equals(p.publisher)).count(),
                "fans", fanIds(u.id).size(), "attention", followingIds(u.id).size(),
                "praisedNum", likes, "favorNum", likes + collectionsReceived(u.id),
                "follow", follows(viewer, u.id), "followed", follows(u.id, viewer));
    }

    /** OtherUserAModel. */
    Map<String, Object> otherUserView(User u, String viewer) {
        return m("icon", u.icon, "id", u.id, "name", u.name, "personalSignature", u.personalSignature,
                "follow", follows(viewer, u.id), "followed", follows(u.id, viewer));
    }

    /** StaggerTopicAModel and its detail / followed-feed extensions (VTopicDetail, VFollowedTopic). */
    Map<String, Object> postView(Post p, String viewer, boolean withComments) {
        User a = user(p.publisher);
        Circle c = byId(circles, nz(p.circleId));
        Topic t = byId(topics, nz(p.topicId));
        int commentNum = commentCount(p.id);
        int collectNum = collectCount("3", p.id);
        boolean collected = collected(viewer, "3", p.id);
        Map<String, Object> v = m("id", p.id, "circleId", p.circleId, "circleName", c == null ? null : c.circleName,
                "topicId", p.topicId, "topicName", t == null ? null : t.topicName, "title", p.title,
                "content", p.content, "imgs", BackendStub.GSON.toJson(p.images),
                "isHot", p.likes.size() + commentNum >= 5 ? 1 : 0, "isLike", p.likes.contains(viewer),
                "likeCount", p.likes.size(), "publisher", p.publisher, "userIcon", a == null ? "" : a.icon,
                "userNickName", a == null ? "" : a.name, "address", p.address, "province", p.province,
                "city", p.city, "region", p.region, "latitude", p.latitude, "longitude", p.longitude,
                "attentionFlag", follows(viewer, p.publisher), "clickNum", p.clickNum,
                "collectionCount", collectNum, "collectionNum", collectNum, "isCollection", collected,
                "collectionFlag", collected, "commentNum", commentNum, "createTime", p.createTime,
                "updateTime", p.createTime, "createUser", p.publisher, "updateUser", p.publisher,
                "remindUserId", p.remindUserId, "remindUserName", p.remindUserName, "status", "1");
        if (withComments) {
            List<Object> list = new ArrayList<>();
            for (Comment cm : newest(where(comments, x -> x.contentId.equals(p.id) && x.topReplyId == null),
                    x -> x.createTime)) {
                if (list.size() < 2) {
                    list.add(commentView(cm, viewer));
                }
            }
            v.put("commentVOList", list);
        }
        return v;
    }

    /** ArticleAModel / VArticle / VArticleDetail / LetterArticleAModel / welfare list item. */
    Map<String, Object> articleView(Article a, String viewer) {
        User au = user(a.author);
        Circle c = byId(circles, nz(a.circleId));
        boolean liked = a.likes.contains(viewer);
        boolean collected = collected(viewer, "1", a.id);
        return m("id", a.id, "title", a.title, "subtitle", a.subtitle, "content", a.content, "coverPic", a.coverPic,
                "author", a.author, "authorName", au != null ? au.name : a.authorName,
                "authorIcon", au != null ? au.icon : a.authorIcon, "circleId", a.circleId,
                "circleName", c == null ? null : c.circleName, "articleType", a.articleType,
                "approvalNum", a.likes.size(), "clickNum", a.clickNum, "collectionCount", collectCount("1", a.id),
                "commentNum", commentCount(a.id), "clickFlag", liked, "isLike", liked, "collectionFlag", collected,
                "isCollection", collected, "identity", a.identity, "isTop", a.isTop,
                "attentionFlag", !a.author.isEmpty() && follows(viewer, a.author),
                "province", a.province, "city", a.city, "country", a.country, "createTime", a.createTime,
                "updateTime", a.createTime, "createUser", a.author, "updateUser", a.author);
    }

    /** CircleAModel. */
    Map<String, Object> circleView(Circle c, String viewer) {
        Ctg type = byId(circleTypes, nz(c.typeId));
        return m("id", c.id, "circleImg", c.circleImg, "bulletin", c.bulletin, "circleName", c.circleName,
                "name", c.circleName, "createTime", c.createTime, "createUser", c.userId,
                "introduction", c.introduction, "isJoin", member(c.id, viewer) != null,
                "joinNum", membersOf(c.id).size(),
                "topicNum", (int) posts.stream().filter(p -> c.id.equals(p.circleId)).count(),
                "typeId", c.typeId, "typeName", type == null ? "" : type.name, "updateTime", c.createTime,
                "updateUser", c.userId, "userId", c.userId);
    }

    /** CircleMemberAModel plus the follow flags of CircleMemberRelationAModel. */
    Map<String, Object> memberView(Member mb, String viewer) {
        User u = user(mb.userId);
        return m("circleId", mb.circleId, "icon", u == null ? "" : u.icon, "id", mb.circleId + "-" + mb.userId,
                "name", u == null ? "" : u.name, "personalSignature", u == null ? "" : u.personalSignature,
                "type", mb.type, "userId", mb.userId, "follow", follows(viewer, mb.userId),
                "followed", follows(mb.userId, viewer));
    }

    /** TopicCtgItemAModel / TopicCtgContentHomePageAModel / SearchTopicAModel / FollowTopicAModel. */
    Map<String, Object> topicView(Topic t, String viewer) {
        Circle c = byId(circles, nz(t.circleId));
        boolean followed = followsTopic(viewer, t.id);
        return m("id", t.id, "topicName", t.topicName, "topicType", t.topicType, "topicSonType", "",
                "circleId", nz(t.circleId), "circleName", c == null ? "" : c.circleName,
                "description", t.description, "coverPic", t.coverPic, "isRecommend", t.isRecommend,
                "browseNum", t.browseNum,
                "participationNum", (int) posts.stream().filter(p -> t.id.equals(p.topicId)).count(),
                "disabled", "0", "createTime", t.createTime, "createUser", t.createUser, "updateTime", t.createTime,
                "updateUser", t.createUser, "userAttention", followed, "attentionTopicFlag", followed,
                "attentionTopicNum", (int) topicFollows.stream().filter(f -> f.topicId.equals(t.id)).count());
    }

    /** VComment (with its first reply) or ReplyAModel. */
    Map<String, Object> commentView(Comment c, String viewer) {
        String owner = contentOwner(c.contentId);
        User w = user(c.createUser);
        Map<String, Object> v = m("id", c.id, "contentId", c.contentId, "authorId", owner,
                "authorFlag", c.createUser.equals(owner), "floorUserId", c.createUser, "content", c.content,
                "createTime", c.createTime, "updateTime", c.createTime, "createUser", c.createUser,
                "updateUser", c.createUser, "laud", c.lauds.contains(viewer), "laudNum", c.lauds.size(),
                "remindUserId", c.remindUserId, "remindUserName", c.remindUserName,
                "reviewUserIcon", w == null ? "" : w.icon, "reviewUserName", w == null ? "" : w.name,
                "reviewUserId", c.createUser);
        if (c.topReplyId == null) {
            List<Comment> replies = repliesOf(c.id);
            v.put("replyNum", replies.size());
            v.put("replyList", replies.isEmpty() ? new ArrayList<>()
                    : Collections.singletonList(commentView(replies.get(0), viewer)));
        } else {
            User r = user(c.receiveUserId);
            v.put("receiveUserId", nz(c.receiveUserId));
            v.put("receiveUserName", r == null ? "" : r.name);
            v.put("receiveUserIcon", r == null ? "" : r.icon);
            v.put("replyId", c.replyId);
            v.put("replyType", c.replyType);
            v.put("topReplyId", c.topReplyId);
        }
        return v;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Distance from the given point, 0 when the point is not known. */
    static double distance(Hospital h, String lat, String lng) {
        try {
            return distanceKm(Double.parseDouble(lat), Double.parseDouble(lng), h.latitude, h.longitude);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Hospital (with its departments and their doctors). */
    Map<String, Object> hospitalView(Hospital h, String viewer, String lat, String lng) {
        List<Object> deps = new ArrayList<>();
        for (Dept d : h.deps) {
            List<Object> docs = new ArrayList<>();
            for (Doctor doc : where(doctors, x -> d.id.equals(x.agencyDeptId))) {
                docs.add(doctorView(doc, null));
            }
            deps.add(m("agencyId", h.id, "createTime", "", "createUser", "", "deleted", "0", "deptName", d.name,
                    "id", d.id, "name", d.name, "updateTime", "", "updateUser", "", "doctors", docs));
        }
        return m("id", h.id, "name", h.name, "desc", h.desc, "address", h.address, "phone", h.phone,
                "coverPic", h.coverPic, "honorImg", h.honorImg, "agencyLevel", h.agencyLevel,
                "agencyNature", h.agencyNature, "province", h.province, "city", h.city, "latitude", h.latitude,
                "longitude", h.longitude, "distance", Math.round(distance(h, lat, lng) * 100) / 100.0,
                "userCollection", collected(viewer, "2", h.id), "agencyDepVOS", deps);
    }

    /** Doctor; keyWords carries the search word for highlighting. */
    Map<String, Object> doctorView(Doctor d, String keyword) {
        Hospital h = byId(hospitals, d.agencyId);
        Dept dept = h == null ? null : byId(h.deps, d.agencyDeptId);
        return m("agencyDeptId", d.agencyDeptId, "agencyId", d.agencyId, "agencyName", h == null ? "" : h.name,
                "certificate", "", "createTime", "", "createUser", "", "deptName", dept == null ? "" : dept.name,
                "disabled", "0", "filed", d.filed, "id", d.id, "idCard", "", "info", d.info, "label", d.label,
                "name", d.name, "password", "", "phone", "", "pics", d.pics, "position", d.position, "roleId", "",
                "updateTime", "", "updateUser", "", "userId", "", "workTime", d.workTime, "docLevel", d.docLevel,
                "docType", d.docType,
                "keyWords", keyword == null || keyword.isEmpty() ? new ArrayList<>() : Collections.singletonList(keyword));
    }

    /** IdentityAModel / KinsfolkAModel of a family record. */
    Map<String, Object> relativeView(Relative r, String viewer) {
        Role role = byId(roles, nz(r.roleId));
        User u = user(r.relativeId);
        return m("id", r.id, "babyId", r.babyId, "relativeId", r.relativeId, "roleId", r.roleId,
                "roleName", role == null ? "" : role.roleName, "roleCode", role == null ? "" : role.roleCode,
                "auth", r.auth, "relativesNickname", r.relativesNickname, "relativeName", u == null ? "" : u.name,
                "relativePhone", u == null ? "" : u.phone, "icon", u == null ? "" : u.icon,
                "personalIdentification", r.relativeId.equals(viewer), "accessTime", r.accessTime,
                "visitNum", r.visitNum, "sort", null, "createTime", r.createTime, "createUser", r.relativeId,
                "updateTime", r.createTime, "updateUser", r.relativeId);
    }

    /** IdentityAModel of a role (roleCode mom/dad/other). */
    static Map<String, Object> roleView(Role r) {
        return m("id", r.id, "roleId", r.id, "roleName", r.roleName, "roleCode", r.roleCode, "babyId", r.babyId);
    }

    /** MsgListAModel. */
    Map<String, Object> msgView(Msg g) {
        User u = user(g.from);
        return m("id", g.id, "msgType", g.msgType, "contentType", g.contentType, "contentId", g.contentId,
                "authorId", g.authorId, "content", g.content, "replyContent", g.replyContent, "replyId", g.replyId,
                "topReplyId", g.topReplyId, "replyType", g.replyType, "coverPic", g.coverPic, "userId", g.from,
                "userIcon", u == null ? "" : u.icon, "userNickname", u == null ? "" : u.name,
                "isAuthor", g.from.equals(g.authorId) ? "YES" : "NO", "workTime", g.workTime);
    }

    /** LetterAModel.Letter. */
    static Map<String, Object> letterView(Letter l, String viewer) {
        return m("id", l.id, "acceptNickName", l.acceptNickName, "acceptRoleCode", l.acceptRoleCode,
                "callPrefix", l.callPrefix, "signPrefix", l.signPrefix, "name", l.name, "des", l.des,
                "createTime", l.workTime, "createUser", "", "deleted", "0", "disabled", "0",
                "updateTime", l.workTime, "updateUser", "", "workTime", l.workTime,
                "isRead", l.readBy.contains(viewer) ? 1 : 0);
    }
}
