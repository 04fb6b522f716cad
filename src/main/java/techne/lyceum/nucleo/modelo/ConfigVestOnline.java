/*
 * JPA entity for LY_CONFIG_VEST_ONLINE, with one row per ordered item of a Concurso, keyed by
 * ConfigVestOnlineId (the concurso code plus a numeric ordem). Each row carries a display flag, a
 * text of up to 2000 characters, a required flag and an optional web page. The CONCURSO column is
 * shared by the key and the lazy many-to-one link. That link is read-only, so the key decides the
 * stored value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CONFIG_VEST_ONLINE")
public class ConfigVestOnline implements Serializable {

    private static final long serialVersionUID = 1L;
    private ConfigVestOnlineId id;
    private Concurso concurso;
    /**
     * A primitive char, so an unset instance holds the char zero rather than null; the column is
     * non-null and one character long.
     */
    private char exibeItem;
    private String texto;
    /**
     * Same rule as exibeItem: a primitive char that defaults to zero, mapped to a non-null
     * one-character column.
     */
    private char obrigatorio;
    private String paginaWeb;

    public ConfigVestOnline() {
    }

    /**
     * Omits only paginaWeb, the one column here without nullable = false, so that field stays
     * null.
     */
    public ConfigVestOnline(ConfigVestOnlineId id, Concurso concurso, char exibeItem, String texto, char obrigatorio) {
        this.id = id;
        this.concurso = concurso;
        this.exibeItem = exibeItem;
        this.texto = texto;
        this.obrigatorio = obrigatorio;
    }

    public ConfigVestOnline(ConfigVestOnlineId id, Concurso concurso, char exibeItem, String texto, char obrigatorio, String paginaWeb) {
        this.id = id;
        this.concurso = concurso;
        this.exibeItem = exibeItem;
        this.texto = texto;
        this.obrigatorio = obrigatorio;
        this.paginaWeb = paginaWeb;
    }

    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20) ),
            @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0) ) } )
    public ConfigVestOnlineId getId() {
        return this.id;
    }

    public void setId(ConfigVestOnlineId id) {
        this.id = id;
    }

    /**
     * insertable and updatable are false, so setConcurso does not change the stored CONCURSO; only
     * the concurso inside the id does.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
    public Concurso getConcurso() {
        return this.concurso;
    }

    public void setConcurso(Concurso concurso) {
        this.concurso = concurso;
    }

    @Column(name = "EXIBE_ITEM", nullable = false, length = 1)
    public char getExibeItem() {
        return this.exibeItem;
    }

    public void setExibeItem(char exibeItem) {
        this.exibeItem = exibeItem;
    }

    @Column(name = "TEXTO", nullable = false, length = 2000)
    public String getTexto() {
        return this.texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    @Column(name = "OBRIGATORIO", nullable = false, length = 1)
    public char getObrigatorio() {
        return this.obrigatorio;
    }

    public void setObrigatorio(char obrigatorio) {
        this.obrigatorio = obrigatorio;
    }

    @Column(name = "PAGINA_WEB", length = 100)
    public String getPaginaWeb() {
        return this.paginaWeb;
    }

    public void setPaginaWeb(String paginaWeb) {
        this.paginaWeb = paginaWeb;
    }

}
