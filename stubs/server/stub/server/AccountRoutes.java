// Backend stand-in: handlers for accounts, follows, collections, settings, family (relation/baby),
// heart letters and the message centre.
package stub.server;

import stub.server.BackendStub.Fail;
import stub.server.BackendStub.Req;
import stub.server.Store.Baby;
import stub.server.Store.Collect;
import stub.server.Store.Follow;
import stub.server.Store.Letter;
import stub.server.Store.Msg;
import stub.server.Store.Relative;
import stub.server.Store.Role;
import stub.server.Store.SysList;
import stub.server.Store.SysMsg;
import stub.server.Store.TopicFollow;
import stub.server.Store.User;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.Store.any;
import static stub.server.Store.has;
import static stub.server.Store.m;
import static stub.server.Store.newest;
import static stub.server.Store.now;
import static stub.server.Store.nz;
import static stub.server.Store.where;

final class AccountRoutes {

    static final String U = "zm/zaoma-user-api/v1/app/";
    static final String M = "zm/zaoma-message-api/v1/app/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> SETTING_KEYS = Set.of("isCommentable", "isContact", "isContactMsg",
            "isRecAttention", "isRecComment", "isRecLaudCollect", "isViewable", "msgAttentionUser");

    private AccountRoutes() {
    }

    static void register(BackendStub s) {
        Store st = s.store;

        // ---- login ----
        s.open("GET", U + "loginUser/getVerificationCode", r -> {
            String phone = r.str("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("请输入正确的手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            st.sms.put(phone, code);
            BackendStub.log("SMS code for " + phone + ": " + code);
            return null;
        });
        s.open("POST", U + "loginUser/phoneLogin", r -> {
            String phone = r.need("phone");
            checkCode(st, phone, r.str("code"));
            User u = userOfPhone(st, phone);
            if (u == null) {
                u = newUser(st, "家长" + phone.substring(7));
                u.phone = phone;
            }
            return login(st, u);
        });
        s.open("POST", U + "weChat/weChatLogin", r -> {
            String unionid = r.str("unionid"), openid = r.str("openid");
            if (unionid.isEmpty() && openid.isEmpty()) {
                throw new Fail("微信授权信息缺失");
            }
            User u = null;
            for (User x : st.users) {
                if (!unionid.isEmpty() ? unionid.equals(x.unionid) : openid.equals(x.openid)) {
                    u = x;
                }
            }
            if (u == null) {
                u = newUser(st, r.str("name").isEmpty() ? r.str("screenName") : r.str("name"));
                u.openid = openid;
                u.unionid = unionid;
                u.icon = r.str("iconurl");
                u.gender = r.str("gender").equals("男") ? "MALE" : r.str("gender").equals("女") ? "FEMALE" : "UNKNOWN";
                u.province = r.str("province");
                u.city = r.str("city");
            }
            if (!u.phone.isEmpty()) {
                return login(st, u);
            }
            return m("TOKEN", "", "object", st.userView(u, u.id), "isFirst", u.logins == 0, "userId", u.id,
                    "bindingPhoneFlag", false);
        });
        s.open("POST", U + "loginUser/bindingPhone", r -> {
            String phone = r.need("phone");
            User w = Store.need(st.users, r.need("userId"), "用户");
            checkCode(st, phone, r.str("code"));
            User owner = userOfPhone(st, phone);
            if (owner != null && owner != w) {
                // The phone has an account already: the WeChat identity moves onto it.
                if (!owner.unionid.isEmpty() || !owner.openid.isEmpty()) {
                    throw new Fail("该手机号已绑定其他微信");
                }
                owner.openid = w.openid;
                owner.unionid = w.unionid;
                if (owner.icon.isEmpty()) {
                    owner.icon = w.icon;
                }
                st.users.remove(w);
                st.tokens.values().removeIf(w.id::equals);
                w = owner;
            } else {
                w.phone = phone;
            }
            return login(st, w);
        });
        s.on("PUT", U + "loginUser/cleanDeviceToken", r -> {
            st.tokens.remove(r.token);
            r.user.deviceToken = null;
            return null;
        });
        s.on("PUT", U + "loginUser/upOrAddDeviceToken", r -> {
            r.user.deviceToken = r.need("deviceToken");
            r.user.appVersion = r.str("appVersion");
            return null;
        });

        // ---- profile and settings ----
        s.on("GET", U + "loginUser/queryUserById", r ->
                st.userView(Store.need(st.users, r.need("id"), "用户"), r.uid()));
        s.on("PUT", U + "loginUser/updateAppUser", r -> {
            User u = r.user;
            if (r.params.containsKey("name") && r.str("name").isEmpty()) {
                throw new Fail("昵称不能为空");
            }
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                String v = e.getValue();
                switch (e.getKey()) {
                    case "name": u.name = v; break;
                    case "icon": u.icon = v; break;
                    case "gender": u.gender = v; break;
                    case "birthday": u.birthday = v; break;
                    case "personalSignature": u.personalSignature = v; break;
                    case "province": u.province = v; break;
                    case "city": u.city = v; break;
                    case "area": u.area = v; break;
                    default: break;
                }
            }
            return null;
        });
        s.on("GET", U + "userCenter/queryUserCenterById", r -> {
            if (r.user.settings == null) {
                return null;
            }
            Map<String, Object> v = m("id", "set-" + r.uid(), "userId", r.uid(), "createTime", r.user.createTime,
                    "createUser", r.uid(), "updateUser", r.uid(), "weiChat", r.user.unionid);
            v.putAll(r.user.settings);
            return v;
        });
        BackendStub.Handler saveSettings = r -> {
            if (r.user.settings == null) {
                r.user.settings = new LinkedHashMap<>();
            }
            for (String k : r.params.keySet()) {
                if (SETTING_KEYS.contains(k)) {
                    r.user.settings.put(k, r.integer(k, 0));
                }
            }
            return null;
        };
        s.on("POST", U + "userCenter/messageSettings", saveSettings);
        s.on("POST", U + "userCenter/privacySettings", saveSettings);
        s.on("GET", U + "userCenter/queryAccountSecurity", r ->
                m("bindingPhoneFlag", !r.user.unionid.isEmpty() || !r.user.openid.isEmpty(), "id", r.uid(),
                        "phone", r.user.phone));
        s.on("POST", U + "reportInfo/addFeedbackInfo", r -> {
            r.need("content");
            Map<String, String> f = new LinkedHashMap<>(r.params);
            f.put("userId", r.uid());
            f.put("time", now());
            st.feedbacks.add(f);
            return null;
        });
        s.on("POST", U + "reportInfo/addReportInfo", r -> {
            r.need("reportReason");
            Map<String, String> f = new LinkedHashMap<>(r.params);
            f.put("userId", r.uid());
            f.put("time", now());
            st.reports.add(f);
            return null;
        });

        // ---- follows ----
        s.on("POST", U + "attentionUser/addAttentionUser", r -> {
            User to = Store.need(st.users, r.need("attentionId"), "用户");
            if (to == r.user) {
                throw new Fail("不能关注自己");
            }
            if (!st.follows(r.uid(), to.id)) {
                Follow f = new Follow();
                f.from = r.uid();
                f.to = to.id;
                f.time = now();
                st.follows.add(f);
                st.notify(to.id, r.uid(), "ADDATTENTION", null);
            }
            return null;
        });
        s.on("PUT", U + "attentionUser/cancelAttentionUser", r -> {
            String to = r.need("attentionId");
            st.follows.removeIf(f -> f.from.equals(r.uid()) && f.to.equals(to));
            return null;
        });
        s.on("GET", U + "attentionUser/concernedUser", r -> {
            String of = r.str("userId").isEmpty() ? r.uid() : r.str("userId");
            return r.page(where(st.users(st.followingIds(of)), u -> has(u.name, r.str("name"))),
                    u -> st.otherUserView(u, r.uid()), r.str("name"));
        });
        s.on("GET", U + "attentionUser/myFans", r -> {
            String of = r.str("userId").isEmpty() ? r.uid() : r.str("userId");
            return r.page(where(st.users(st.fanIds(of)), u -> has(u.name, r.str("fansName"))),
                    u -> st.otherUserView(u, r.uid()), r.str("fansName"));
        });
        s.on("GET", U + "attentionUser/queryRecommendAttentionUser", r -> {
            // Users the viewer does not follow yet, most followed first; fits OtherUserAModel and VRecommendUser.
            List<User> l = where(st.users, u -> !u.id.equals(r.uid()) && !st.follows(r.uid(), u.id));
            l.sort((a, b) -> st.fanIds(b.id).size() - st.fanIds(a.id).size());
            List<Object> out = new ArrayList<>();
            for (User u : l.subList(0, Math.min(10, l.size()))) {
                Map<String, Object> v = st.userView(u, r.uid());
                List<Object> posts = new ArrayList<>();
                for (Store.Post p : st.postsWhere(p -> u.id.equals(p.publisher))) {
                    if (posts.size() < 3) {
                        posts.add(st.postView(p, r.uid(), false));
                    }
                }
                v.put("circleInvitationVOList", posts);
                out.add(v);
            }
            return out;
        });
        s.on("GET", U + "attentionUser/remindUserList", r -> {
            List<Object> followed = new ArrayList<>();
            for (User u : st.users(st.followingIds(r.uid()))) {
                followed.add(followedUserView(st, u, r.uid()));
            }
            List<Object> family = new ArrayList<>();
            Relative mine = st.relativeOf(r.uid());
            if (mine != null && mine.babyId != null) {
                for (Relative x : st.relatives) {
                    User u = st.user(x.relativeId);
                    if (mine.babyId.equals(x.babyId) && u != null && !u.id.equals(r.uid())) {
                        family.add(followedUserView(st, u, r.uid()));
                    }
                }
            }
            return m("attentionUserList", followed, "relativesUserList", family);
        });
        s.on("GET", U + "attentionUser/checkRemindUser", r -> {
            // isContact = 1: only the users that this user follows may @ them.
            User to = Store.need(st.users, r.need("attentionUserId"), "用户");
            boolean restricted = to.settings != null && Integer.valueOf(1).equals(to.settings.get("isContact"));
            return !restricted || st.follows(to.id, r.uid());
        });
        s.on("GET", U + "attentionTopic/concernedTopic", r -> {
            String of = r.str("userId").isEmpty() ? r.uid() : r.str("userId");
            List<Store.Topic> l = new ArrayList<>();
            for (TopicFollow f : newest(where(st.topicFollows, f -> f.userId.equals(of)), f -> f.time)) {
                Store.Topic t = Store.byId(st.topics, f.topicId);
                if (t != null && has(t.topicName, r.str("topicName"))) {
                    l.add(t);
                }
            }
            return r.page(l, t -> st.topicView(t, r.uid()), r.str("topicName"));
        });
        s.on("GET", U + "attentionTopic/recommendTopic", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Topic t : where(st.topics, t -> t.isRecommend == 1 && !st.followsTopic(r.uid(), t.id))) {
                out.add(st.topicView(t, r.uid()));
            }
            return out;
        });

        // ---- collections ----
        s.on("POST", U + "collection/addCollection", r -> {
            String id = r.need("collectionId"), type = r.need("type");
            if (!Arrays.asList("1", "2", "3").contains(type)) {
                throw new Fail("收藏类型错误");
            }
            if (type.equals("2") ? Store.byId(st.hospitals, id) == null
                    : type.equals("1") ? Store.byId(st.articles, id) == null : Store.byId(st.posts, id) == null) {
                throw new Fail("收藏的内容不存在");
            }
            if (!st.collected(r.uid(), type, id)) {
                Collect c = new Collect();
                c.userId = r.uid();
                c.type = type;
                c.targetId = id;
                c.time = now();
                st.collects.add(c);
                if (!type.equals("2")) {
                    st.notify(st.contentOwner(id), r.uid(), "COLLECT", id);
                }
            }
            return null;
        });
        s.on("DELETE", U + "collection/cancelCollection", r -> {
            String id = r.need("collectionId"), type = r.need("type");
            st.collects.removeIf(c -> c.userId.equals(r.uid()) && c.type.equals(type) && c.targetId.equals(id));
            return null;
        });
        s.on("GET", U + "collection/queryHospitalCollection", r ->
                r.page(myCollections(st, r.uid(), "2", st.hospitals),
                        h -> st.hospitalView(h, r.uid(), r.str("latitude"), r.str("longitude"))));
        s.on("GET", U + "collection/queryArticleCollection", r ->
                r.page(myCollections(st, r.uid(), "1", st.articles), a -> st.articleView(a, r.uid())));
        s.on("GET", U + "collection/queryInvitationCollection", r ->
                r.page(myCollections(st, r.uid(), "3", st.posts), p -> st.postView(p, r.uid(), false)));

        registerFamily(s, st);
        registerMessages(s, st);
    }

    private static void registerFamily(BackendStub s, Store st) {
        s.on("GET", U + "babyRelativeRole/queryRelativeRoleByRoleCode", r -> roles(st, r.str("roleCodes"), null));
        s.on("GET", U + "babyRelativeRole/queryAllRoleByCode", r -> roles(st, r.str("roleCodes"), r.str("babyId")));
        s.on("POST", U + "babyRelativeRole/addBabyRelativeRole", r -> {
            Role role = new Role();
            role.id = st.newId("role");
            role.roleName = r.need("roleName");
            role.roleCode = r.str("roleCode").isEmpty() ? "other" : r.str("roleCode");
            role.babyId = r.str("babyId").isEmpty() ? null : r.str("babyId");
            st.roles.add(role);
            return Store.roleView(role);
        });
        s.on("GET", U + "babyRelative/queryBabyRelativeByUserId", r -> {
            Relative mine = st.relativeOf(r.uid());
            return mine == null ? null : st.relativeView(mine, r.uid());
        });
        s.on("POST", U + "babyRelative/addBabyRelative", r -> {
            // Sets the user's identity; with a babyId (an accepted invitation) it joins that baby's family.
            Role role = Store.need(st.roles, r.need("roleId"), "身份");
            String babyId = r.str("babyId").isEmpty() ? null : r.str("babyId");
            if (babyId != null) {
                Store.need(st.babies, babyId, "宝宝");
                if (!role.roleCode.equals("other")) {
                    for (Relative x : st.relatives) {
                        if (babyId.equals(x.babyId) && !x.relativeId.equals(r.uid())
                                && role.roleCode.equals(st.roleCode(x))) {
                            throw new Fail("宝宝已有" + role.roleName);
                        }
                    }
                }
            }
            Relative mine = st.relativeOf(r.uid());
            if (mine == null) {
                mine = new Relative();
                mine.id = st.newId("rel");
                mine.relativeId = r.uid();
                mine.createTime = now();
                st.relatives.add(mine);
            }
            String auth = r.str("auth");
            mine.roleId = role.id;
            mine.auth = Arrays.asList("PARENTS", "EDITABLE", "VIEWABLE", "MANAGE").contains(auth) ? auth
                    : role.roleCode.equals("other") ? "VIEWABLE" : "PARENTS";
            if (babyId != null) {
                mine.babyId = babyId;
            }
            mine.accessTime = now();
            return null;
        });
        s.on("PUT", U + "babyRelative/updateBabyRelative", r -> {
            Relative x = familyRecord(st, r.need("id"), r.uid());
            if (!r.str("roleId").isEmpty()) {
                x.roleId = Store.need(st.roles, r.str("roleId"), "身份").id;
            }
            if (r.params.containsKey("relativesNickname")) {
                x.relativesNickname = r.str("relativesNickname");
            }
            if (!r.str("auth").isEmpty()) {
                Relative mine = st.relativeOf(r.uid());
                if (!"PARENTS".equals(mine.auth)) {
                    throw new Fail("只有爸爸妈妈可以修改权限");
                }
                x.auth = r.str("auth");
            }
            return null;
        });
        s.on("DELETE", U + "babyRelative/deleteBabyRelative", r -> {
            Relative x = familyRecord(st, r.need("id"), r.uid());
            if (!"PARENTS".equals(st.relativeOf(r.uid()).auth) && !x.relativeId.equals(r.uid())) {
                throw new Fail("只有爸爸妈妈可以移除亲友");
            }
            st.relatives.remove(x);
            return null;
        });
        s.on("GET", U + "babyInfo/queryBabyInfoByUserId", r -> {
            Relative mine = st.relativeOf(r.uid());
            Baby b = mine == null || mine.babyId == null ? null : Store.byId(st.babies, mine.babyId);
            return b == null ? null : babyView(b);
        });
        s.on("POST", U + "babyInfo/addBabyInfo", r -> {
            Relative mine = st.relativeOf(r.uid());
            if (mine == null) {
                throw new Fail("请先选择您的身份");
            }
            if (mine.babyId != null) {
                throw new Fail("已添加过宝宝");
            }
            Baby b = new Baby();
            b.id = st.newId("b");
            b.createUser = r.uid();
            b.createTime = now();
            b.babyName = r.need("babyName");
            updateBaby(b, r);
            st.babies.add(b);
            mine.babyId = b.id;
            return null;
        });
        s.on("PUT", U + "babyInfo/updateBabyInfo", r -> {
            Relative mine = st.relativeOf(r.uid());
            Baby b = Store.need(st.babies, r.need("id"), "宝宝");
            if (mine == null || !b.id.equals(mine.babyId) || "VIEWABLE".equals(mine.auth)) {
                throw new Fail("没有修改宝宝信息的权限");
            }
            if (r.params.containsKey("babyName")) {
                b.babyName = r.need("babyName");
            }
            updateBaby(b, r);
            return null;
        });
        s.on("GET", U + "babyRelative/queryAllBabyRelative", r -> {
            Relative mine = st.relativeOf(r.uid());
            if (mine == null) {
                return null;
            }
            Map<String, Object> dad = null, mom = null;
            List<Object> others = new ArrayList<>();
            for (Relative x : st.relatives) {
                if (x == mine || (mine.babyId != null && mine.babyId.equals(x.babyId))) {
                    String code = st.roleCode(x);
                    if (code.equals("dad")) {
                        dad = st.relativeView(x, r.uid());
                    } else if (code.equals("mom")) {
                        mom = st.relativeView(x, r.uid());
                    } else {
                        others.add(st.relativeView(x, r.uid()));
                    }
                }
            }
            return m("dad", dad, "mom", mom, "otherRelative", others);
        });
        s.on("GET", U + "babyRelative/queryBabyRelativeById", r -> {
            Relative x = familyRecord(st, r.need("id"), r.uid());
            if (!x.relativeId.equals(r.uid())) {
                x.visitNum++;
            }
            return st.relativeView(x, r.uid());
        });

        // Heart letters, grouped by letterType; the user's own role's letters when an identity is set.
        s.on("GET", U + "heartLetter/getHeartLetterPage", r -> {
            Relative mine = st.relativeOf(r.uid());
            String code = mine == null ? "" : st.roleCode(mine);
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Letter l : st.letters) {
                if (code.isEmpty() || l.acceptRoleCode.isEmpty() || l.acceptRoleCode.equals(code)) {
                    Map<String, Object> g = groups.computeIfAbsent(l.letterType, k -> m("letterList",
                            new ArrayList<>(), "roleName", l.roleName, "letterType", l.letterType, "isExpanded", false));
                    @SuppressWarnings("unchecked")
                    List<Object> list = (List<Object>) g.get("letterList");
                    list.add(Store.letterView(l, r.uid()));
                }
            }
            return new ArrayList<>(groups.values());
        });
        s.on("GET", U + "heartLetter/getHeartLetterById", r -> {
            Letter l = Store.need(st.letters, r.need("letterId"), "信件");
            Map<String, Object> v = Store.letterView(l, r.uid());
            l.readBy.add(r.uid());
            return v;
        });
    }

    private static void registerMessages(BackendStub s, Store st) {
        s.on("GET", M + "userMsg/getNewMsgTypeNum", r -> {
            int laud = 0, follow = 0, comment = 0, system = 0;
            for (Msg g : st.messages) {
                if (g.to.equals(r.uid()) && !g.read) {
                    switch (g.msgType) {
                        case "LAUD": case "COLLECT": laud++; break;
                        case "ADDATTENTION": follow++; break;
                        default: comment++; break;
                    }
                }
            }
            for (SysMsg g : st.sysMsgs) {
                if (!g.readBy.contains(r.uid())) {
                    system++;
                }
            }
            List<String> following = st.followingIds(r.uid());
            String seen = r.user.followedSeen;
            int fresh = st.postsWhere(p -> following.contains(p.publisher) && p.createTime.compareTo(seen) > 0).size();
            return m("laudNum", laud, "attentionNum", follow, "commentNum", comment, "msgUnreadNum", system,
                    "newFollowedMsgCnt", fresh);
        });
        s.on("GET", M + "systemMsg/getSysBroadcastMsgList", r -> st.broadcasts);
        s.on("GET", M + "userMsgList/getConversationList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (SysList c : st.sysLists) {
                List<SysMsg> msgs = newest(where(st.sysMsgs, g -> g.listId.equals(c.id)), g -> g.time);
                int unread = (int) msgs.stream().filter(g -> !g.readBy.contains(r.uid())).count();
                list.add(m("id", c.id, "title", c.title, "icon", c.icon, "listType", c.listType, "msgSendId", "",
                        "receiveId", r.uid(), "newMsg", msgs.isEmpty() ? "" : msgs.get(0).content,
                        "time", msgs.isEmpty() ? null : msgs.get(0).time, "unreadMsgNum", unread));
            }
            list.sort((a, b) -> String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time"))));
            return r.page(list, x -> x);
        });
        s.on("GET", M + "systemMsgReceive/getSystemMsgList", r -> {
            SysList c = Store.need(st.sysLists, r.need("msgListId"), "会话");
            List<SysMsg> msgs = newest(where(st.sysMsgs, g -> g.listId.equals(c.id)), g -> g.time);
            Map<String, Object> page = r.page(msgs, g -> m("id", g.id, "content", g.content, "icon", c.icon,
                    "isRead", g.readBy.contains(r.uid()) ? "1" : "0", "time", g.time));
            msgs.forEach(g -> g.readBy.add(r.uid()));
            return page;
        });
        s.on("GET", M + "userMsg/getNewAttentionList", r -> messages(st, r, "ADDATTENTION"));
        s.on("GET", M + "userCommentMsg/getCommentAndAtList", r -> messages(st, r, "COMMENT", "REPLY", "AT"));
        s.on("GET", M + "userMsg/getLaudList", r -> messages(st, r, "LAUD", "COLLECT"));
    }

    // ---- helpers ----

    /** The user's messages of these types, newest first; reading them marks them read. */
    private static Object messages(Store st, Req r, String... types) {
        List<String> t = Arrays.asList(types);
        List<Msg> l = newest(where(st.messages, g -> g.to.equals(r.uid()) && t.contains(g.msgType)), g -> g.workTime);
        Map<String, Object> page = r.page(l, st::msgView);
        l.forEach(g -> g.read = true);
        return page;
    }

    private static void checkCode(Store st, String phone, String code) {
        if (code.isEmpty() || !code.equals(st.sms.get(phone))) {
            throw new Fail("验证码错误");
        }
        st.sms.remove(phone);
    }

    private static User userOfPhone(Store st, String phone) {
        for (User u : st.users) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private static User newUser(Store st, String name) {
        User u = new User();
        u.id = st.newId("u");
        u.name = nz(name).isEmpty() ? "新用户" : name;
        u.createTime = now();
        u.followedSeen = u.createTime;
        st.users.add(u);
        return u;
    }

    /** Login: TOKEN, object (UserAModel), isFirst (first login of this user), userId, bindingPhoneFlag. */
    private static Object login(Store st, User u) {
        boolean first = u.logins == 0;
        u.logins++;
        return m("TOKEN", st.issueToken(u), "object", st.userView(u, u.id), "isFirst", first, "userId", u.id,
                "bindingPhoneFlag", !u.phone.isEmpty());
    }

    /** FollowedUserAModel: attentionId is the user that can be @-ed; attentionFlag 1 when they follow back. */
    private static Object followedUserView(Store st, User u, String viewer) {
        return m("attentionFlag", st.follows(u.id, viewer) ? 1 : 0, "attentionId", u.id, "fans", st.fanIds(u.id).size(),
                "icon", u.icon, "name", u.name, "personalSignature", u.personalSignature, "userId", viewer);
    }

    private static <T extends Store.Rec> List<T> myCollections(Store st, String uid, String type, List<T> from) {
        List<T> l = new ArrayList<>();
        for (Collect c : newest(where(st.collects, c -> c.userId.equals(uid) && c.type.equals(type)), c -> c.time)) {
            T t = Store.byId(from, c.targetId);
            if (t != null) {
                l.add(t);
            }
        }
        return l;
    }

    /** Built-in roles of these codes, plus the custom roles of the baby when one is given. */
    private static Object roles(Store st, String codes, String babyId) {
        List<String> c = Arrays.asList(codes.split(","));
        List<Object> out = new ArrayList<>();
        for (Role role : st.roles) {
            if ((any(codes) || c.contains(role.roleCode))
                    && (role.babyId == null || (babyId != null && role.babyId.equals(babyId)))) {
                out.add(Store.roleView(role));
            }
        }
        return out;
    }

    /** A record of the viewer's family (or the viewer's own record). */
    private static Relative familyRecord(Store st, String id, String uid) {
        Relative x = Store.need(st.relatives, id, "亲友");
        Relative mine = st.relativeOf(uid);
        if (mine == null || (x != mine && (mine.babyId == null || !mine.babyId.equals(x.babyId)))) {
            throw new Fail("不是您家的亲友");
        }
        return x;
    }

    /** The add form sends "isOnlyChile"; an updated BabyProfileAModel may name it "isOnlyChild". */
    private static void updateBaby(Baby b, Req r) {
        if (r.params.containsKey("isOnlyChild")) {
            r.params.putIfAbsent("isOnlyChile", r.params.get("isOnlyChild"));
        }
        for (String k : Arrays.asList("nickname", "birthday", "gender", "isOnlyChile", "urlAddress")) {
            if (r.params.containsKey(k)) {
                String v = r.str(k);
                switch (k) {
                    case "nickname": b.nickname = v; break;
                    case "birthday": b.birthday = v; break;
                    case "gender": b.gender = v; break;
                    case "isOnlyChile": b.isOnlyChile = v; break;
                    default: b.urlAddress = v; break;
                }
            }
        }
    }

    /** BabyProfileAModel; babyAge is worked out from the birthday. */
    private static Object babyView(Baby b) {
        String age = "";
        try {
            Period p = Period.between(LocalDate.parse(b.birthday.substring(0, 10)), LocalDate.now());
            age = p.getYears() > 0 ? p.getYears() + "岁" + (p.getMonths() > 0 ? p.getMonths() + "个月" : "")
                    : p.getMonths() > 0 ? p.getMonths() + "个月" : p.getDays() + "天";
        } catch (RuntimeException e) {
            // no usable birthday: no age
        }
        return m("id", b.id, "babyName", b.babyName, "nickname", b.nickname, "birthday", b.birthday,
                "gender", b.gender, "isOnlyChile", b.isOnlyChile, "isOnlyChild", b.isOnlyChile,
                "urlAddress", b.urlAddress, "babyAge", age,
                "isTest", b.tested, "createUser", b.createUser, "createTime", b.createTime);
    }
}
