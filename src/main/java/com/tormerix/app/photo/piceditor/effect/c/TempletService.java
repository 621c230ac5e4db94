/*
 * Builds a Retrofit client against a randomly chosen numbered content host and turns the
 * group-templates JSON into a TempletResponse. fetchGroups makes a new Retrofit instance on each
 * call and returns an unexecuted Call, so the caller decides whether to run it synchronously or
 * enqueue it. The body is parsed with fastjson: each entry of the top-level data array becomes a
 * TempletTag, and each entry of its conf array that has a material object becomes a paired
 * TempletKey and Templet. Fields missing from the JSON keep the model classes' defaults.
 */
package com.tormerix.app.photo.piceditor.effect.c;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletKey;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletState;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletTag;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Random;

import local.server.Hosts;

import okhttp3.ResponseBody;

public class TempletService {

    /**
     * Passes 2 as the statue query value; each call picks its host again, so two calls may go to
     * different servers.
     */
    public static Call<TempletResponse> fetchGroups() {
        return createRetrofit().create(TempletApi.class)
                .fetchGroupTemplates(2);
    }

    private static Retrofit createRetrofit() {
        // picks one of five server hosts at random
        Random random = new Random();
        // nextInt(5) yields 0 to 4, so adding 1 gives host numbers 1 to 5; a draw of 1 builds the
        // host name starting with s2.
        int serviceIndex = random.nextInt(5) + 1;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Hosts.url("https://s" + serviceIndex + ".content-server.example/"));
        // This is the only converter registered, so every response body of this client goes
        // through JsonConverterFactory.
        builder.addConverterFactory(JsonConverterFactory.create());
        return builder.build();
    }

    /**
     * responseBodyConverter ignores the requested type and annotations and returns a
     * TempletResponse converter for any method.
     */
    static class JsonConverterFactory extends Converter.Factory {

        public static JsonConverterFactory create() {
            return new JsonConverterFactory();
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return new JsonResponseConverter<TempletResponse>();
        }

        class JsonResponseConverter<T> implements Converter<ResponseBody, T> {

            @Override
            public T convert(ResponseBody value) throws java.io.IOException {
                TempletResponse response = null;
                // string() reads the whole body before the try block, so an IOException while
                // reading goes to Retrofit instead of being caught below.
                String content = value.string();
                try {
                    JSONObject jsonObject = JSON.parseObject(content);
                    if (jsonObject != null) {
                        if (jsonObject.containsKey("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            if (data != null) {
                                int len = data.size();
                                // The response is created as soon as data is an array, so a body
                                // with an empty data array gives a response with three empty lists
                                // rather than null.
                                response = new TempletResponse();
                                for (int i = 0; i < len; ++i) {
                                    JSONObject group = data.getJSONObject(i);
                                    if (group != null) {
                                        TempletTag templetGroup = new TempletTag();
                                        if (group.containsKey("id")) {
                                            templetGroup.tagId = group.getInteger("id");
                                        }
                                        if (group.containsKey("name")) {
                                            templetGroup.tagName = group.getString("name");
                                        }
                                        if (group.containsKey("sort_num")) {
                                            templetGroup.sortId = group.getInteger("sort_num");
                                        }
                                        // A group is kept even when it has no conf array or none
                                        // of its configs has a material.
                                        response.addGroup(templetGroup);
                                        if (group.containsKey("conf")) {
                                            JSONArray conf = group.getJSONArray("conf");
                                            if (conf != null) {
                                                int confCount = conf.size();
                                                for (int j = 0; j < confCount; ++j) {
                                                    JSONObject configItem = conf.getJSONObject(j);
                                                    if (configItem != null) {
                                                        TempletKey config = new TempletKey();
                                                        if (configItem.containsKey("uniqid")) {
                                                            config.uniqId = configItem.getString("uniqid");
                                                        }
                                                        // -1 marks a config with no sort_num key and is
                                                        // copied to templet.sortId below.
                                                        int sortNum = -1;
                                                        if (configItem.containsKey("sort_num")) {
                                                            sortNum = configItem.getIntValue("sort_num");
                                                        }
                                                        if (configItem.containsKey("g_id")) {
                                                            config.id = configItem.getInteger("g_id");
                                                        }
                                                        TempletState state = new TempletState();
                                                        // Each flag is true only for the exact value 1; a
                                                        // value of 2, for example, gives false.
                                                        if (configItem.containsKey("is_rec")) {
                                                            state.recommended = configItem.getIntValue("is_rec") == 1;
                                                        }

                                                        if (configItem.containsKey("is_h_banner")) {
                                                            state.homeBanner = configItem.getIntValue("is_h_banner") == 1;
                                                        }

                                                        if (configItem.containsKey("is_h_cell")) {
                                                            state.homeCell = configItem.getIntValue("is_h_cell") == 1;
                                                        }

                                                        // A config without a material object is dropped
                                                        // whole: neither it nor a templet is added, though
                                                        // its flags were already read.
                                                        if (configItem.getJSONObject("material") != null) {
                                                            JSONObject material = configItem.getJSONObject("material");
                                                            Templet templet = new Templet();
                                                            // The templet shares its config's uniqId, the key
                                                            // TempletDiffCallback uses to match items across
                                                            // lists.
                                                            templet.uniqId = config.uniqId;
                                                            if (material.containsKey("id")) {
                                                                templet.id = material.getInteger("id");
                                                            }
                                                            templet.sortId = sortNum;
                                                            if (material.containsKey("name")) {
                                                                templet.name = material.getString("name");
                                                            }
                                                            if (material.containsKey("image")) {
                                                                templet.imageUri = material.getString("image");
                                                            }
                                                            if (material.containsKey("banner")) {
                                                                templet.bannerUri = material.getString("banner");
                                                            }
                                                            if (material.containsKey("icon")) {
                                                                templet.iconUri = material.getString("icon");
                                                            }
                                                            if (material.containsKey("preview")) {
                                                                templet.previewImageUri = material.getString("preview");
                                                            }
                                                            if (material.containsKey("desc")) {
                                                                templet.previewDesc = material.getString("desc");
                                                            }
                                                            // downloaded and local are always reset to false
                                                            // here, so the adapter shows the download label
                                                            // until other code sets downloaded on the templet.
                                                            templet.state = state;
                                                            templet.state.downloaded = false;
                                                            templet.state.local = false;

                                                            // Adding the config and templet together keeps the
                                                            // two lists the same length and aligned by index.
                                                            response.addConfig(config);
                                                            response.addTemplet(templet);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any parse error is printed and swallowed; the method then returns whatever
                    // groups, configs and templets were added before the failure, or null if none
                    // were created yet.
                    ex.printStackTrace();
                }
                return (T) response;
            }

        }
    }

}
