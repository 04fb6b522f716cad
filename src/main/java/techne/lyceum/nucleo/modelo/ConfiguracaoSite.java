/*
 * JPA entity for LY_CONFIGURACAO_SITE, keyed by ConfiguracaoSiteId (a modulo of up to 50
 * characters and a padaces of up to 20). Besides strings for faculdade, page and image locations
 * and a return page, it holds lazy many-to-one links to Curso through column CURSO and to
 * MenuCoresPadrao through COR_PADRAO. These join columns are not part of the key and have no
 * insertable or updatable restriction, so setting curso or menuCoresPadrao is what writes those
 * columns. Every non-key column is nullable.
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
@Table(name = "LY_CONFIGURACAO_SITE")
public class ConfiguracaoSite implements Serializable {

    private static final long serialVersionUID = 1L;
    private ConfiguracaoSiteId id;
    private Curso curso;
    private MenuCoresPadrao menuCoresPadrao;
    private String faculdade;
    private String localPaginas;
    private String paginaRetorno;
    /**
     * Uses the Character wrapper rather than char, so it can be null and stand for a NULL in this
     * optional one-character column; unboxing a null into a char throws NullPointerException.
     */
    private Character alunosConcluidos;
    private String localImagens;
    private Character alunosInativos;

    public ConfiguracaoSite() {
    }

    /**
     * Sets only the key; every other field stays null, which every column here accepts.
     */
    public ConfiguracaoSite(ConfiguracaoSiteId id) {
        this.id = id;
    }

    /**
     * Fills every field; the parameters follow the order the fields are declared in, with
     * localImagens placed between alunosConcluidos and alunosInativos.
     */
    public ConfiguracaoSite(ConfiguracaoSiteId id, Curso curso, MenuCoresPadrao menuCoresPadrao, String faculdade, String localPaginas, String paginaRetorno, Character alunosConcluidos, String localImagens, Character alunosInativos) {
        this.id = id;
        this.curso = curso;
        this.menuCoresPadrao = menuCoresPadrao;
        this.faculdade = faculdade;
        this.localPaginas = localPaginas;
        this.paginaRetorno = paginaRetorno;
        this.alunosConcluidos = alunosConcluidos;
        this.localImagens = localImagens;
        this.alunosInativos = alunosInativos;
    }

    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "modulo", column = @Column(name = "MODULO", nullable = false, length = 50) ),
            @AttributeOverride(name = "padaces", column = @Column(name = "PADACES", nullable = false, length = 20) ) } )
    public ConfiguracaoSiteId getId() {
        return this.id;
    }

    public void setId(ConfiguracaoSiteId id) {
        this.id = id;
    }

    /**
     * This JoinColumn has no insertable or updatable false, so this reference, not a scalar field,
     * writes CURSO, and a null curso stores NULL.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO")
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

    /**
     * Likewise the only source of COR_PADRAO; the referenced row is loaded lazily when first
     * accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COR_PADRAO")
    public MenuCoresPadrao getMenuCoresPadrao() {
        return this.menuCoresPadrao;
    }

    public void setMenuCoresPadrao(MenuCoresPadrao menuCoresPadrao) {
        this.menuCoresPadrao = menuCoresPadrao;
    }

    @Column(name = "FACULDADE", length = 20)
    public String getFaculdade() {
        return this.faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Column(name = "LOCAL_PAGINAS", length = 100)
    public String getLocalPaginas() {
        return this.localPaginas;
    }

    public void setLocalPaginas(String localPaginas) {
        this.localPaginas = localPaginas;
    }

    @Column(name = "PAGINA_RETORNO", length = 100)
    public String getPaginaRetorno() {
        return this.paginaRetorno;
    }

    public void setPaginaRetorno(String paginaRetorno) {
        this.paginaRetorno = paginaRetorno;
    }

    @Column(name = "ALUNOS_CONCLUIDOS", length = 1)
    public Character getAlunosConcluidos() {
        return this.alunosConcluidos;
    }

    public void setAlunosConcluidos(Character alunosConcluidos) {
        this.alunosConcluidos = alunosConcluidos;
    }

    @Column(name = "LOCAL_IMAGENS", length = 100)
    public String getLocalImagens() {
        return this.localImagens;
    }

    public void setLocalImagens(String localImagens) {
        this.localImagens = localImagens;
    }

    @Column(name = "ALUNOS_INATIVOS", length = 1)
    public Character getAlunosInativos() {
        return this.alunosInativos;
    }

    public void setAlunosInativos(Character alunosInativos) {
        this.alunosInativos = alunosInativos;
    }

}
