package zenvovex.games.trimemo;

import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * Clase de creacion y control de los botones del menu principal. Builds the slide-in and slide-out movement of a menu button and attaches it to a scene.
 */
public class MenuBoton {

    Sprite grafico;
    float wid;
    float hei;
    PathModifier entrar;
    PathModifier salir;

    public MenuBoton(Sprite spr, float Wid, float Hei) {
        grafico = spr;
        wid = Wid;
        hei = Hei;
        // Both paths start from the sprite's position at construction, so moving the sprite later
        // does not change where either slide begins. The button slides in to 60% of wid and out to
        // wid, all at the same y.
        entrar = new PathModifier(0.5f, new PathModifier.Path(2).to(grafico.getX(), grafico.getY()).to(wid * 0.6f, grafico.getY()));
        // Kept registered after finishing so that reset() can replay the same movement.
        entrar.setAutoUnregisterWhenFinished(false);
        salir = new PathModifier(0.25f, new PathModifier.Path(2).to(grafico.getX(), grafico.getY()).to(wid, grafico.getY()));
        salir.setAutoUnregisterWhenFinished(false);
        grafico.registerEntityModifier(entrar);
    }

    /**
     * Restarts the half-second slide-in from its first point.
     */
    public void entrar() {
        entrar.reset();
    }

    /**
     * Registers the slide-out only when asked for, so it does not run against the slide-in.
     */
    public void salir() {
        grafico.unregisterEntityModifier(salir);
        grafico.registerEntityModifier(salir);
        salir.reset();
    }

    public void attach(Scene escena) {
        escena.attachChild(grafico);
    }
}
