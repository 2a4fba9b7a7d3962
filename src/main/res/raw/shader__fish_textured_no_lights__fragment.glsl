precision mediump float;
uniform sampler2D u_texture0;
uniform sampler2D u_texture1;
varying vec2 v_textureCoord;
varying float v_textureIndex;

void main() {
    gl_FragColor = v_textureIndex < 0.5 ? texture2D(u_texture0, v_textureCoord) : texture2D(u_texture1, v_textureCoord);
}
