/* Stand-in for the game's native library (libgame): the Cocos2d-x engine and the game's Lua
 * scripts are not part of this project, so it holds nothing. */
