package com.tencent.rtmp.liteavsdk;

public final class R {
    public static final class id {
        public static final int fill;
        public static final int none;
        public static final int surface_view;
        public static final int texture_view;

        static {
            fill = 2131296989;
            none = 2131297446;
            surface_view = 2131297777;
            texture_view = 2131297835;
        }

        private id() {
        }
    }

    public static final class string {
        public static final int N_A;
        public static final int TrackType_audio;
        public static final int TrackType_metadata;
        public static final int TrackType_subtitle;
        public static final int TrackType_timedtext;
        public static final int TrackType_unknown;
        public static final int TrackType_video;
        public static final int VideoView_ar_16_9_fit_parent;
        public static final int VideoView_ar_4_3_fit_parent;
        public static final int VideoView_ar_aspect_fill_parent;
        public static final int VideoView_ar_aspect_fit_parent;
        public static final int VideoView_ar_aspect_wrap_content;
        public static final int VideoView_ar_match_parent;
        public static final int VideoView_error_button;
        public static final int VideoView_error_text_invalid_progressive_playback;
        public static final int VideoView_error_text_unknown;
        public static final int VideoView_player_AndroidMediaPlayer;
        public static final int VideoView_player_IjkExoMediaPlayer;
        public static final int VideoView_player_IjkMediaPlayer;
        public static final int VideoView_player_none;
        public static final int VideoView_render_none;
        public static final int VideoView_render_surface_view;
        public static final int VideoView_render_texture_view;
        public static final int a_cache;
        public static final int app_name;
        public static final int bit_rate;
        public static final int close;
        public static final int exit;
        public static final int fps;
        public static final int ijkplayer_dummy;
        public static final int load_cost;
        public static final int media_information;
        public static final int mi__selected_audio_track;
        public static final int mi__selected_subtitle_track;
        public static final int mi__selected_video_track;
        public static final int mi_bit_rate;
        public static final int mi_channels;
        public static final int mi_codec;
        public static final int mi_frame_rate;
        public static final int mi_language;
        public static final int mi_length;
        public static final int mi_media;
        public static final int mi_pixel_format;
        public static final int mi_player;
        public static final int mi_profile_level;
        public static final int mi_resolution;
        public static final int mi_sample_rate;
        public static final int mi_stream_fmt1;
        public static final int mi_type;
        public static final int recent;
        public static final int sample;
        public static final int seek_cost;
        public static final int seek_load_cost;
        public static final int settings;
        public static final int show_info;
        public static final int tcp_speed;
        public static final int toggle_player;
        public static final int toggle_ratio;
        public static final int toggle_render;
        public static final int tracks;
        public static final int v_cache;
        public static final int vdec;

        static {
            N_A = 2131820544;
            TrackType_audio = 2131820545;
            TrackType_metadata = 2131820546;
            TrackType_subtitle = 2131820547;
            TrackType_timedtext = 2131820548;
            TrackType_unknown = 2131820549;
            TrackType_video = 2131820550;
            VideoView_ar_16_9_fit_parent = 2131820551;
            VideoView_ar_4_3_fit_parent = 2131820552;
            VideoView_ar_aspect_fill_parent = 2131820553;
            VideoView_ar_aspect_fit_parent = 2131820554;
            VideoView_ar_aspect_wrap_content = 2131820555;
            VideoView_ar_match_parent = 2131820556;
            VideoView_error_button = 2131820557;
            VideoView_error_text_invalid_progressive_playback = 2131820558;
            VideoView_error_text_unknown = 2131820559;
            VideoView_player_AndroidMediaPlayer = 2131820560;
            VideoView_player_IjkExoMediaPlayer = 2131820561;
            VideoView_player_IjkMediaPlayer = 2131820562;
            VideoView_player_none = 2131820563;
            VideoView_render_none = 2131820564;
            VideoView_render_surface_view = 2131820565;
            VideoView_render_texture_view = 2131820566;
            a_cache = 2131820679;
            app_name = 2131820750;
            bit_rate = 2131820857;
            close = 2131820979;
            exit = 2131821064;
            fps = 2131821088;
            ijkplayer_dummy = 2131821162;
            load_cost = 2131821418;
            media_information = 2131821891;
            mi__selected_audio_track = 2131821892;
            mi__selected_subtitle_track = 2131821893;
            mi__selected_video_track = 2131821894;
            mi_bit_rate = 2131821895;
            mi_channels = 2131821896;
            mi_codec = 2131821897;
            mi_frame_rate = 2131821898;
            mi_language = 2131821899;
            mi_length = 2131821900;
            mi_media = 2131821901;
            mi_pixel_format = 2131821902;
            mi_player = 2131821903;
            mi_profile_level = 2131821904;
            mi_resolution = 2131821905;
            mi_sample_rate = 2131821906;
            mi_stream_fmt1 = 2131821907;
            mi_type = 2131821908;
            recent = 2131822187;
            sample = 2131822236;
            seek_cost = 2131822248;
            seek_load_cost = 2131822249;
            settings = 2131822262;
            show_info = 2131822277;
            tcp_speed = 2131822466;
            toggle_player = 2131822471;
            toggle_ratio = 2131822472;
            toggle_render = 2131822473;
            tracks = 2131822476;
            v_cache = 2131822497;
            vdec = 2131822498;
        }

        private string() {
        }
    }

    private R() {
    }
}
