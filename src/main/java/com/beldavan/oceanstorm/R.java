package com.beldavan.oceanstorm;

public final class R {


    public static final class drawable {
        public static int ic_launcher_background=0x7f050000;

        private drawable() {

        }
    }


    public static final class mipmap {
        public static int ic_launcher=0x7f090000;

        public static int ic_launcher_foreground=0x7f090001;

        public static int ic_launcher_round=0x7f090002;

        private mipmap() {

        }
    }


    public static final class raw {
        public static int shader__fish_textured_no_lights__fragment=0x7f0a0004;

        public static int shader__fish_textured_no_lights__vertex=0x7f0a0005;

        public static int shader__fish_textured_no_lights__vertex_new=0x7f0a0006;

        public static int shader__manta__vertex=0x7f0a0007;


        public static int water_light_columns_sprite_shader_fragment=0x7f0a0014;

        public static int water_sprite_shader_fragment=0x7f0a0015;

        public static int water_sprite_shader_fragment_simple=0x7f0a0016;

        public static int water_sprite_shader_vertex=0x7f0a0017;

        private raw() {

        }
    }


    public static final class string {
        public static int ProVersionPackage=0x7f0b002d;

        public static int WallpaperDescription=0x7f0b002f;

        public static int WallpaperName=0x7f0b0030;

        private string() {

        }
    }


    public static final class xml {
        public static int wallpaper=0x7f0e0002;

        private xml() {

        }
    }

    private R() {

    }
}
