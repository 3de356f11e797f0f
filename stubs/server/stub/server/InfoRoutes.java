// Backend stand-in: handlers for file upload, banners, home page, search, hospitals and doctors,
// psychology column and welfare articles, the app version check, and AMap's place search.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.BackendStub.Fail;
import stub.server.BackendStub.Part;
import stub.server.BackendStub.Req;
import stub.server.Store.Article;
import stub.server.Store.Doctor;
import stub.server.Store.Hospital;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

import static stub.server.Store.any;
import static stub.server.Store.has;
import static stub.server.Store.m;
import static stub.server.Store.where;

final class InfoRoutes {

    static final String SYS = "zm/zaoma-system-api/v1/";
    static final String S = CommunityRoutes.S;
    static final String U = AccountRoutes.U;

    private InfoRoutes() {
    }

    static void register(BackendStub s) {
        Store st = s.store;

        // ---- files and banners ----
        s.on("POST", SYS + "fileUpload/uploadPic", r -> {
            Part part = r.parts.isEmpty() ? null : r.parts.getOrDefault("multipartFile", r.parts.values().iterator().next());
            if (part == null || part.data.length == 0) {
                throw new Fail("请选择要上传的图片");
            }
            String name = st.newId("f") + part.fileName.replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
            st.files.put(name, new Store.Blob(part.data, part.type));
            int w = 0, h = 0;
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(part.data));
                if (img != null) {
                    w = img.getWidth();
                    h = img.getHeight();
                }
            } catch (IOException e) {
                // not an image: no size
            }
            return m("picH", h, "picW", w, "url", st.baseUrl + "files/" + name);
        });
        s.open("GET", SYS + "app/banner/getBannerList", r -> banners(st, r.str("positionCode")));
        s.open("GET", SYS + "app/banner/getLetterBannerList", r -> banners(st, "letter"));
        s.open("GET", S + "indexIcon/getIndexIconList", r -> st.buttons);
        s.open("GET", U + "agencyInfo/getAgencyTypeList", r -> {
            Object list = st.options.get(r.need("code"));
            return list == null ? new JsonArray() : list;
        });
        BackendStub.Handler version = r -> st.version;
        s.open("GET", S + "version/queryVersionByAndroid", version);
        s.open("GET", "api/v1/app/version/queryVersionByAndroid", version);

        // ---- home ----
        s.on("GET", S + "article/queryArticleTypePage", r -> {
            // Three recommended articles at a time; each call moves on to the next three ("换一换").
            List<Article> l = st.articlesWhere(a -> r.integer("recommend", 1) != 1 || a.recommend);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Math.min(3, l.size()); i++) {
                out.add(st.articleView(l.get((r.user.todayCursor + i) % l.size()), r.uid()));
            }
            r.user.todayCursor = l.isEmpty() ? 0 : (r.user.todayCursor + 3) % l.size();
            return out;
        });
        s.on("GET", U + "homeSearch/queryOtherSearch", r -> {
            List<Map.Entry<String, Integer>> l = new ArrayList<>(st.hotSearches.entrySet());
            l.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : l.subList(0, Math.min(10, l.size()))) {
                out.add(m("count", e.getValue(), "search", e.getKey()));
            }
            return out;
        });
        s.on("GET", U + "homeSearch/preSearch", r -> {
            String k = r.need("keyWord");
            Set<String> names = new LinkedHashSet<>();
            st.users.forEach(x -> names.add(x.name));
            st.circles.forEach(x -> names.add(x.circleName));
            st.topics.forEach(x -> names.add(x.topicName));
            st.posts.forEach(x -> names.add(x.title));
            st.articles.forEach(x -> names.add(x.title));
            st.hospitals.forEach(x -> names.add(x.name));
            st.doctors.forEach(x -> names.add(x.name));
            List<Object> out = new ArrayList<>();
            for (String n : names) {
                if (n != null && n.contains(k) && out.size() < r.integer("size", 50)) {
                    out.add(m("count", st.hotSearches.getOrDefault(n, 0), "search", n));
                }
            }
            return out;
        });
        s.on("GET", U + "homeSearch/searchUser", r -> {
            String k = searched(st, r);
            return r.page(where(st.users, u -> has(u.name, k) || has(u.personalSignature, k)),
                    u -> st.otherUserView(u, r.uid()), k);
        });
        s.on("GET", U + "homeSearch/searchArticle", r -> {
            String k = searched(st, r);
            return r.page(st.articlesWhere(a -> a.country == null && (has(a.title, k) || has(a.subtitle, k))),
                    a -> st.articleView(a, r.uid()), k);
        });
        s.on("GET", U + "homeSearch/searchCircle", r -> {
            String k = searched(st, r);
            return r.page(where(st.circles, c -> has(c.circleName, k) || has(c.introduction, k)),
                    c -> st.circleView(c, r.uid()), k);
        });
        s.on("GET", U + "homeSearch/searchCircleTopic", r -> {
            String k = searched(st, r);
            return r.page(where(st.topics, t -> has(t.topicName, k)), t -> st.topicView(t, r.uid()), k);
        });
        s.on("GET", U + "homeSearch/searchCircleInvitation", r -> {
            String k = searched(st, r);
            return r.page(st.postsWhere(p -> has(p.title, k) || has(p.content, k)),
                    p -> st.postView(p, r.uid(), false), k);
        });
        s.on("GET", U + "homeSearch/searchAgency", r -> {
            String k = searched(st, r);
            return r.page(byDistance(where(st.hospitals, h -> has(h.name, k) || has(h.desc, k) || has(h.address, k)), r),
                    h -> st.hospitalView(h, r.uid(), r.str("latitude"), r.str("longitude")), k);
        });
        s.on("GET", U + "homeSearch/searchDoctor", r -> {
            String k = searched(st, r);
            return r.page(where(st.doctors, d -> has(d.name, k) || has(d.label, k) || has(d.filed, k)
                    || has(st.doctorView(d, null).get("agencyName").toString(), k)), d -> st.doctorView(d, k), k);
        });

        // ---- hospitals and doctors ----
        s.on("GET", U + "agencyInfo/getAgencyPage", r -> r.page(byDistance(where(st.hospitals, h -> has(h.name, r.str("name"))
                        && (any(r.str("province")) || r.str("province").equals(h.province))
                        && (any(r.str("city")) || r.str("city").equals(h.city))
                        && (any(r.str("agencyLevel")) || r.str("agencyLevel").equals(h.agencyLevel))
                        && (any(r.str("agencyNature")) || r.str("agencyNature").equals(h.agencyNature))), r),
                h -> st.hospitalView(h, r.uid(), r.str("latitude"), r.str("longitude")), r.str("name")));
        s.on("GET", U + "agencyInfo/getAgencyById", r ->
                st.hospitalView(Store.need(st.hospitals, r.need("agencyId"), "医院"), r.uid(), "", ""));
        s.on("GET", U + "vestDoctor/getDoctorByAgencyDeptId", r -> {
            String dept = r.need("agencyDeptId");
            List<Object> out = new ArrayList<>();
            for (Doctor d : where(st.doctors, d -> dept.equals(d.agencyDeptId))) {
                out.add(st.doctorView(d, null));
            }
            return out;
        });
        s.on("GET", U + "vestDoctor/getDoctorPage", r -> r.page(where(st.doctors, d -> {
            Hospital h = Store.byId(st.hospitals, d.agencyId);
            return has(d.name, r.str("doctorName"))
                    && (any(r.str("province")) || (h != null && r.str("province").equals(h.province)))
                    && (any(r.str("city")) || (h != null && r.str("city").equals(h.city)))
                    && (any(r.str("docType")) || r.str("docType").equals(d.docType))
                    && (any(r.str("docLevel")) || r.str("docLevel").equals(d.docLevel));
        }), d -> st.doctorView(d, r.str("doctorName")), r.str("doctorName")));

        // ---- psychology column and welfare ----
        s.on("GET", S + "article/querySpecialColumnNewArticle", r ->
                r.page(st.articlesWhere(a -> a.column), a -> st.articleView(a, r.uid())));
        s.on("GET", S + "article/querySpecialColumnHeatArticle", r -> {
            List<Article> l = st.articlesWhere(a -> a.column);
            l.sort(Comparator.comparingInt(a -> -(a.clickNum + 10 * a.likes.size())));
            return r.page(l, a -> st.articleView(a, r.uid()));
        });
        s.on("GET", S + "article/queryPolicyArticlePage", r -> r.page(st.articlesWhere(a -> a.country != null
                        && (any(r.str("country")) || r.str("country").equals(a.country))
                        && (any(r.str("province")) || r.str("province").equals(a.province))
                        && (any(r.str("city")) || r.str("city").equals(a.city))),
                a -> st.articleView(a, r.uid())));

        // ---- AMap's place search (web API at amap.rest.url): the seed's places, in AMap's answer shape ----
        s.web("GET", "v3/place/text", r -> places(r, where(st.places, p ->
                has(p.get("name").getAsString(), r.str("keywords")) || has(p.get("address").getAsString(), r.str("keywords")))));
        s.web("GET", "v3/place/around", r -> {
            String[] at = r.str("location").split(",");
            double lat, lng;
            try {
                lat = Double.parseDouble(at[1]);
                lng = Double.parseDouble(at[0]);
            } catch (RuntimeException e) {
                // An unparseable or absent location gives status "1" with an empty pois list in
                // this stub, unlike AMap, which answers a place/around call without a valid
                // location with an error status.
                return places(r, new ArrayList<>()); // no location given
            }
            return places(r, where(st.places, p -> {
                String[] ll = p.get("location").getAsString().split(",");
                String type = p.get("type").getAsString();
                return Store.distanceKm(lat, lng, Double.parseDouble(ll[1]), Double.parseDouble(ll[0])) * 1000 <= r.integer("radius", 3000)
                        && has(p.get("name").getAsString(), r.str("keywords"))
                        && (any(r.str("types")) || Arrays.stream(r.str("types").split("\\|")).anyMatch(type::startsWith));
            }));
        });
    }

    /** One page ("page", "offset" a page) of the places found, as AMap answers. */
    private static Map<String, Object> places(Req r, List<JsonObject> all) {
        int size = Math.max(1, r.integer("offset", 20)), from = Math.min(all.size(), (Math.max(1, r.integer("page", 1)) - 1) * size);
        return m("status", "1", "count", String.valueOf(all.size()), "info", "OK", "infocode", "10000",
                "pois", all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<JsonObject> banners(Store st, String position) {
        List<JsonObject> l = where(st.banners, b -> position.equals(b.get("positionCode").getAsString()));
        l.sort(Comparator.comparingInt(b -> b.has("sort") ? b.get("sort").getAsInt() : 0));
        return l;
    }

    /** The search word of a home search, counted for the "others search" list. */
    private static String searched(Store st, Req r) {
        String k = r.str("keyWord");
        if (!k.isEmpty() && r.integer("current", 1) <= 1) {
            st.hotSearches.merge(k, 1, Integer::sum);
        }
        return k;
    }

    private static List<Hospital> byDistance(List<Hospital> l, Req r) {
        l.sort(Comparator.comparingDouble(h -> Store.distance(h, r.str("latitude"), r.str("longitude"))));
        return l;
    }
}
