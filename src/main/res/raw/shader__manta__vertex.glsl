attribute vec4 a_position;
attribute vec2 a_textureCoords;
attribute float a_textureIndex;
uniform mat4 u_MVP_Matrix;
uniform float u_lifeTime;
varying vec2 v_textureCoord;
varying float v_textureIndex;

// The wings flap, the more the farther from the axis.
void main() {
    vec4 position = a_position;
    position.y += 0.3 * abs(position.x) * sin(2.0 * u_lifeTime);
    v_textureCoord = a_textureCoords;
    v_textureIndex = a_textureIndex;
    gl_Position = u_MVP_Matrix * position;
}
