package context;

import context.f_2;

public interface ConstantElement extends f_2 {
    /**
     * This is an interface field, so it is public, static, final and always zero.
     */
    int BASE = 0;
}
