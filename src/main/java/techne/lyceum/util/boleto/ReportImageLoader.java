/*
 * A Spring component whose setter injection stores the Repositorio in a static field, so it is set
 * only once Spring calls the setter.
 */
package techne.lyceum.util.boleto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import techne.data.Repositorio;

@Component
public class ReportImageLoader {
    private static Repositorio repositorio;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        ReportImageLoader.repositorio = repositorio;
    }
}
