attribute vec4 a_position;
attribute vec2 a_textureCoords;
attribute float a_textureIndex;
uniform mat4 u_MVP_Matrix;
uniform float u_lifeTime;
uniform float u_length;
uniform float u_xFrom;
uniform float u_waveSize;
uniform float u_wavesCount;
uniform float u_speed;
varying vec2 v_textureCoord;
varying float v_textureIndex;

// The body behind u_xFrom waves sideways: u_wavesCount waves over u_length.
void main() {
    vec4 position = a_position;
    float behind = max(position.x - u_xFrom, 0.0) / u_length;
    position.z += u_waveSize * behind * sin(6.2832 * u_wavesCount * behind - u_speed * u_lifeTime);
    v_textureCoord = a_textureCoords;
    v_textureIndex = a_textureIndex;
    gl_Position = u_MVP_Matrix * position;
}
