// Backend stand-in: handlers for circles, topics, posts ("invitations"), comments and replies,
// likes, and the article pages of circles and authors.
package stub.server;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import stub.server.BackendStub.Fail;
import stub.server.BackendStub.Req;
import stub.server.Store.Article;
import stub.server.Store.Circle;
import stub.server.Store.Comment;
import stub.server.Store.Img;
import stub.server.Store.Member;
import stub.server.Store.Msg;
import stub.server.Store.Post;
import stub.server.Store.Topic;
import stub.server.Store.TopicFollow;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stub.server.Store.any;
import static stub.server.Store.has;
import static stub.server.Store.m;
import static stub.server.Store.newest;
import static stub.server.Store.now;
import static stub.server.Store.nz;
import static stub.server.Store.where;

final class CommunityRoutes {

    static final String C = "zm/zaoma-community-api/v1/app/";
    static final String CM = "zm/zaoma-comment-api/v1/app/";
    static final String S = "zm/zaoma-system-api/v1/app/";
    static final String U = AccountRoutes.U;

    private CommunityRoutes() {
    }

    static void register(BackendStub s) {
        Store st = s.store;

        // ---- circles ----
        s.on("GET", C + "circleInfo/getCirCleTypeList", r -> ctgs(st.circleTypes));
        s.on("GET", C + "circleInfo/getCirclePage", r -> r.page(
                where(st.circles, c -> (any(r.str("typeId")) || r.str("typeId").equals(c.typeId))
                        && has(c.circleName, r.str("circleName"))),
                c -> st.circleView(c, r.uid()), r.str("circleName")));
        s.on("GET", C + "circleInfo/getMyCircle", r -> {
            List<Object> out = new ArrayList<>();
            for (Member mb : newest(where(st.members, mb -> mb.userId.equals(r.uid())), mb -> mb.time)) {
                Circle c = Store.byId(st.circles, mb.circleId);
                if (c != null) {
                    out.add(st.circleView(c, r.uid()));
                }
            }
            return out;
        });
        s.on("GET", C + "circleInfo/getCircleById", r -> {
            Circle c = Store.need(st.circles, r.need("circleId"), "圈子");
            Map<String, Object> v = st.circleView(c, r.uid());
            List<Object> managers = new ArrayList<>(), friends = new ArrayList<>();
            List<Member> all = st.membersOf(c.id);
            for (Member mb : all) {
                if (!mb.type.equals("USER")) {
                    managers.add(st.memberView(mb, r.uid()));
                } else if (friends.size() < 10) {
                    friends.add(st.memberView(mb, r.uid()));
                }
            }
            v.put("circlePersonCount", all.size());
            v.put("circleFriends", friends);
            v.put("management", managers);
            return v;
        });
        s.on("GET", C + "circleInfo/getCircleDetailById", r -> {
            Circle c = Store.need(st.circles, r.need("circleId"), "圈子");
            Map<String, Object> v = st.circleView(c, r.uid());
            List<Article> arts = st.articlesWhere(a -> c.id.equals(a.circleId));
            List<Object> top = new ArrayList<>();
            for (Article a : arts.subList(0, Math.min(3, arts.size()))) {
                top.add(st.articleView(a, r.uid()));
            }
            v.put("articleVOList", top);
            v.put("articleCount", arts.size());
            return v;
        });
        s.on("PUT", C + "circleInfo/updateCircleInfo", r -> {
            Circle c = Store.need(st.circles, r.need("id"), "圈子");
            Member me = st.member(c.id, r.uid());
            if (me == null || me.type.equals("USER")) {
                throw new Fail("只有圈主和管理员可以修改圈子信息");
            }
            if (r.params.containsKey("introduction")) {
                c.introduction = r.str("introduction");
            }
            if (r.params.containsKey("bulletin")) {
                c.bulletin = r.str("bulletin");
            }
            return null;
        });
        s.on("POST", U + "circlePerson/addCirclePerson", r -> {
            Circle c = Store.need(st.circles, r.need("circleId"), "圈子");
            if (st.member(c.id, r.uid()) == null) {
                Member mb = new Member();
                mb.circleId = c.id;
                mb.userId = r.uid();
                mb.time = now();
                st.members.add(mb);
            }
            return null;
        });
        s.on("DELETE", U + "circlePerson/deleteCirclePerson", r -> {
            Member mb = st.member(r.need("circleId"), r.uid());
            if (mb != null && mb.type.equals("LEADER")) {
                throw new Fail("圈主不能退出圈子");
            }
            st.members.remove(mb);
            return null;
        });
        s.on("GET", U + "circlePerson/getCirClePersonPage", r ->
                r.page(st.membersOf(Store.need(st.circles, r.need("circleId"), "圈子").id),
                        mb -> st.memberView(mb, r.uid())));
        s.on("GET", U + "circlePerson/getManagerPersonPage", r ->
                r.page(st.membersOf(Store.need(st.circles, r.need("circleId"), "圈子").id),
                        mb -> st.memberView(mb, r.uid())));
        s.on("PUT", U + "circlePerson/setManager", r -> {
            Circle c = Store.need(st.circles, r.need("circleId"), "圈子");
            if (!c.userId.equals(r.uid())) {
                throw new Fail("只有圈主可以设置管理员");
            }
            List<String> ids = r.str("userIds").isEmpty() ? new ArrayList<>() : Arrays.asList(r.str("userIds").split(","));
            if (ids.size() > 3) {
                throw new Fail("最多设置3名管理员");
            }
            for (String id : ids) {
                if (st.member(c.id, id.trim()) == null) {
                    throw new Fail("只能设置圈内成员为管理员");
                }
            }
            for (Member mb : st.membersOf(c.id)) {
                if (!mb.type.equals("LEADER")) {
                    mb.type = ids.contains(mb.userId) ? "ADMIN" : "USER";
                }
            }
            return null;
        });

        // ---- topics ----
        s.on("GET", C + "circleTopic/getTopicTypeList", r -> ctgs(st.topicTypes));
        s.on("GET", C + "circleTopic/getCircleTopicPage", r -> r.page(
                where(st.topics, t -> (any(r.str("topicType")) || r.str("topicType").equals(t.topicType))
                        && has(t.topicName, r.str("topicName"))),
                t -> st.topicView(t, r.uid()), r.str("topicName")));
        s.on("GET", C + "circleTopic/getCircleTopicById", r -> {
            Topic t = Store.need(st.topics, r.need("topicId"), "话题");
            t.browseNum++;
            return st.topicView(t, r.uid());
        });
        s.on("POST", U + "attentionTopic/addAttentionTopic", r -> {
            Topic t = Store.need(st.topics, r.need("topicId"), "话题");
            if (!st.followsTopic(r.uid(), t.id)) {
                TopicFollow f = new TopicFollow();
                f.topicId = t.id;
                f.userId = r.uid();
                f.time = now();
                st.topicFollows.add(f);
            }
            return null;
        });
        s.on("DELETE", U + "attentionTopic/cancelAttentionTopic", r -> {
            String id = r.need("topicId");
            st.topicFollows.removeIf(f -> f.topicId.equals(id) && f.userId.equals(r.uid()));
            return null;
        });

        // ---- post feeds ----
        s.on("GET", C + "circleInvitation/getCommunityInvitationPage", r -> posts(st, r, st.postsWhere(p -> {
            Topic t = Store.byId(st.topics, nz(p.topicId));
            return any(r.str("topicType")) || (t != null && r.str("topicType").equals(t.topicType));
        })));
        s.on("GET", C + "circleInvitation/getTopicInvitationPage", r -> {
            String id = Store.need(st.topics, r.need("topicId"), "话题").id;
            List<Post> l = st.postsWhere(p -> id.equals(p.topicId));
            return posts(st, r, r.str("type").equals("hot") ? st.hottest(l) : l);
        });
        s.on("GET", C + "circleInvitation/getInvitationPage", r -> {
            String id = Store.need(st.circles, r.need("circleId"), "圈子").id;
            List<Post> l = st.postsWhere(p -> id.equals(p.circleId));
            switch (r.str("type")) {
                case "hot": l = st.hottest(l); break;
                case "marrow": l = where(l, p -> p.marrow == 1); break;
                default: break;
            }
            return posts(st, r, l);
        });
        s.on("GET", C + "circleInvitation/getCircleInvitationPage", r -> posts(st, r,
                st.postsWhere(p -> p.circleId != null && st.member(p.circleId, r.uid()) != null
                        && (has(p.title, r.str("title")) || has(p.content, r.str("title"))))));
        s.on("GET", C + "circleInvitation/getSameCityInvitationPage", r -> {
            String province = r.str("province"), city = r.str("city");
            // Without a location nothing matches.
            return posts(st, r, st.postsWhere(p -> !(any(province) && any(city))
                    && (any(city) ? province.equals(p.province) : city.equals(p.city))
                    && visibleInCity(st.user(p.publisher))));
        });
        s.on("GET", C + "circleInvitation/getPublishInvitationPage", r -> {
            String uid = r.str("userId").isEmpty() ? r.uid() : r.str("userId");
            return posts(st, r, st.postsWhere(p -> uid.equals(p.publisher)));
        });
        s.on("GET", C + "circleInvitation/getFollowUserInvitationFPage", r -> {
            List<String> following = st.followingIds(r.uid());
            if (r.integer("current", 1) <= 1) {
                r.user.followedSeen = now();
            }
            return r.page(st.postsWhere(p -> following.contains(p.publisher)), p -> st.postView(p, r.uid(), true));
        });
        s.on("GET", C + "circleInvitation/getInvitationById", r -> {
            Post p = Store.need(st.posts, r.need("invitationById"), "帖子");
            p.clickNum++;
            return st.postView(p, r.uid(), false);
        });
        s.on("POST", C + "circleInvitation/addInvitation", r -> {
            if (r.str("content").isEmpty() && r.str("title").isEmpty()) {
                throw new Fail("请输入内容");
            }
            Post p = new Post();
            p.id = st.newId("p");
            p.publisher = r.uid();
            p.createTime = now();
            p.title = r.str("title");
            p.content = r.str("content");
            p.circleId = r.str("circleId").isEmpty() ? null : Store.need(st.circles, r.str("circleId"), "圈子").id;
            p.topicId = r.str("topicId").isEmpty() ? null : Store.need(st.topics, r.str("topicId"), "话题").id;
            p.address = r.str("address");
            p.province = r.str("province");
            p.city = r.str("city");
            p.region = r.str("region");
            p.latitude = r.str("latitude");
            p.longitude = r.str("longitude");
            p.remindUserId = r.str("remindUserId");
            p.remindUserName = r.str("remindUserName");
            if (!r.str("imgs").isEmpty()) {
                List<Img> imgs = BackendStub.GSON.fromJson(JsonParser.parseString(r.str("imgs")),
                        new TypeToken<List<Img>>() { }.getType());
                p.images.addAll(imgs);
            }
            st.posts.add(p);
            return null;
        });
        s.on("DELETE", C + "circleInvitation/deleteInvitation", r -> {
            Post p = Store.need(st.posts, r.need("invitationById"), "帖子");
            if (!p.publisher.equals(r.uid())) {
                throw new Fail("只能删除自己的帖子");
            }
            st.posts.remove(p);
            st.comments.removeIf(c -> c.contentId.equals(p.id));
            st.collects.removeIf(c -> c.type.equals("3") && c.targetId.equals(p.id));
            return null;
        });
        s.on("POST", C + "invitationClick/addUserLikes", r -> {
            Post p = Store.need(st.posts, r.need("invitationId"), "帖子");
            if (p.likes.add(r.uid())) {
                st.notify(p.publisher, r.uid(), "LAUD", p.id);
            }
            return null;
        });
        s.on("DELETE", C + "invitationClick/cancelUserLikes", r -> {
            Store.need(st.posts, r.need("invitationId"), "帖子").likes.remove(r.uid());
            return null;
        });

        // ---- comments and replies ----
        s.on("GET", CM + "comment/queryCommentPage", r -> {
            String id = r.need("contentId");
            List<Comment> l = newest(where(st.comments, c -> c.contentId.equals(id) && c.topReplyId == null),
                    c -> c.createTime);
            return m("commentTotal", st.commentCount(id), "pageData", r.page(l, c -> st.commentView(c, r.uid())));
        });
        s.on("GET", CM + "reply/queryReplyPage", r -> r.page(st.repliesOf(r.need("topReplyId")),
                c -> st.commentView(c, r.uid())));
        s.on("POST", CM + "comment/addComment", r -> {
            String contentId = r.need("contentId");
            if (Store.byId(st.posts, contentId) == null && Store.byId(st.articles, contentId) == null) {
                throw new Fail("评论的内容不存在");
            }
            Comment c = newComment(st, r, contentId);
            st.comments.add(c);
            Msg g = st.notify(st.contentOwner(contentId), r.uid(), "COMMENT", contentId);
            if (g != null) {
                g.content = c.content;
                g.replyId = c.id;
                g.topReplyId = c.id;
                g.replyType = 1;
            }
            mentions(st, c);
            return st.commentView(c, r.uid());
        });
        s.on("POST", CM + "reply/addReply", r -> {
            Comment top = Store.need(st.comments, r.need("topReplyId"), "评论");
            Comment target = Store.need(st.comments, r.str("replyId").isEmpty() ? top.id : r.str("replyId"), "评论");
            Comment c = newComment(st, r, top.contentId);
            c.topReplyId = top.id;
            c.replyId = target.id;
            c.replyType = r.integer("replyType", target == top ? 1 : 2);
            c.receiveUserId = target.createUser;
            st.comments.add(c);
            Msg g = st.notify(target.createUser, r.uid(), "REPLY", top.contentId);
            if (g != null) {
                g.content = c.content;
                g.replyContent = target.content;
                g.replyId = c.id;
                g.topReplyId = top.id;
                g.replyType = 2;
            }
            mentions(st, c);
            return st.commentView(c, r.uid());
        });
        s.on("DELETE", CM + "comment/deleteComment", r -> {
            Comment c = Store.need(st.comments, r.need("commentId"), "评论");
            mayDelete(st, c, r.uid());
            st.comments.removeIf(x -> x == c || c.id.equals(x.topReplyId));
            return null;
        });
        s.on("DELETE", CM + "reply/deleteReply", r -> {
            Comment c = Store.need(st.comments, r.need("replyId"), "回复");
            mayDelete(st, c, r.uid());
            st.comments.remove(c);
            return null;
        });
        s.on("POST", CM + "laudRecord/spotLaud", r -> {
            Comment c = Store.need(st.comments, r.need("commentId"), "评论");
            if (!c.lauds.remove(r.uid())) {
                c.lauds.add(r.uid());
            }
            return null;
        });

        // ---- articles of circles and authors ----
        s.on("GET", S + "article/queryByArticleId", r -> {
            Article a = Store.need(st.articles, r.need("id"), "文章");
            a.clickNum++;
            return st.articleView(a, r.uid());
        });
        s.on("POST", S + "articleClick/isCancelLaud", r -> {
            Article a = Store.need(st.articles, r.need("articleId"), "文章");
            if (Boolean.parseBoolean(r.str("isCancel"))) {
                a.likes.remove(r.uid());
            } else if (a.likes.add(r.uid())) {
                st.notify(a.author, r.uid(), "LAUD", a.id);
            }
            return a.likes.contains(r.uid());
        });
        s.on("GET", S + "article/queryByCircleAllArticle", r -> {
            String id = Store.need(st.circles, r.need("circleId"), "圈子").id;
            return r.page(st.articlesWhere(a -> id.equals(a.circleId)), a -> st.articleView(a, r.uid()));
        });
        s.on("GET", S + "article/queryArticleByCircleIds", r -> r.page(
                st.articlesWhere(a -> a.circleId != null && st.member(a.circleId, r.uid()) != null
                        && (has(a.title, r.str("keyword")) || has(a.subtitle, r.str("keyword")))),
                a -> st.articleView(a, r.uid()), r.str("keyword")));
        s.on("GET", S + "article/queryArticleByAuthor", r -> {
            String uid = r.str("userId").isEmpty() ? r.uid() : r.str("userId");
            return r.page(st.articlesWhere(a -> uid.equals(a.author)), a -> st.articleView(a, r.uid()));
        });
    }

    private static List<Object> ctgs(List<Store.Ctg> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Ctg c : list) {
            out.add(m("id", c.id, "name", c.name));
        }
        return out;
    }

    private static Object posts(Store st, Req r, List<Post> l) {
        return r.page(l, p -> st.postView(p, r.uid(), false));
    }

    /** isViewable = 0: the user's posts stay out of the same-city feed. */
    private static boolean visibleInCity(User u) {
        return u != null && (u.settings == null || !Integer.valueOf(0).equals(u.settings.get("isViewable")));
    }

    private static Comment newComment(Store st, Req r, String contentId) {
        Comment c = new Comment();
        c.id = st.newId("cm");
        c.contentId = contentId;
        c.createUser = r.uid();
        c.content = r.need("content");
        c.remindUserId = r.str("remindUserId");
        c.remindUserName = r.str("remindUserName");
        c.createTime = now();
        return c;
    }

    /** An @ message for each user named in the comment's remindUserId list. */
    private static void mentions(Store st, Comment c) {
        for (String to : nz(c.remindUserId).split(",")) {
            Msg g = st.notify(to.trim(), c.createUser, "AT", c.contentId);
            if (g != null) {
                g.content = c.content;
                g.replyId = c.id;
                g.topReplyId = c.topReplyId == null ? c.id : c.topReplyId;
                g.replyType = c.topReplyId == null ? 1 : 2;
            }
        }
    }

    /** The writer of a comment or the owner of the post/article may delete it. */
    private static void mayDelete(Store st, Comment c, String uid) {
        if (!c.createUser.equals(uid) && !st.contentOwner(c.contentId).equals(uid)) {
            throw new Fail("只能删除自己的评论");
        }
    }
}
