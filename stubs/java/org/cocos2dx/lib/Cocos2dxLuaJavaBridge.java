// Stand-in for the Cocos2d-x engine: the Lua side of the bridge, which prints each call.
package org.cocos2dx.lib;

public class Cocos2dxLuaJavaBridge {

    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        // Prints; Cocos2d-x calls the Lua function natively.
        System.out.println("lua " + luaFunctionId + " " + value);
    }
}
