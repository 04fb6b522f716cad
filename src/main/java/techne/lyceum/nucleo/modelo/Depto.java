/*
 * Maps a LY_DEPTO row, keyed by faculdade and depto codes, to its optional Instituicao, its text
 * columns and the disciplines, teachers, courses, notices and image that reference it. Every
 * association here is lazy. Every collection and the image one-to-one are inverse sides owned by a
 * depto property on the other entity. So linking a child to this department means setting that
 * child's depto, not just adding it to a set here.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DEPTO")
public class Depto implements Serializable {

    private static final long serialVersionUID = 1L;
    private DeptoId id;
    private Instituicao instituicao;
    private String nome;
    private String imagem;
    private String observacao;
    private Set<DocenteUnidade> docenteUnidades = new HashSet<DocenteUnidade>(0);
    private Set<Disciplina> disciplinas = new HashSet<Disciplina>(0);
    private Set<Docente> docentes = new HashSet<Docente>(0);
    private Set<Curso> cursos = new HashSet<Curso>(0);
    private ImgDepto imgDepto;
    private Set<AvisoDocente> avisoDocentes = new HashSet<AvisoDocente>(0);

    public Depto() {
    }

    /**
     * Sets only the key. Text columns and the institution stay null, and the collections keep
     * their initial empty sets.
     */
    public Depto(DeptoId id) {
        this.id = id;
    }

    public Depto(
            DeptoId id,
            Instituicao instituicao,
            String nome,
            String imagem,
            String observacao,
            Set<DocenteUnidade> docenteUnidades,
            Set<Disciplina> disciplinas,
            Set<Docente> docentes,
            Set<Curso> cursos,
            ImgDepto imgDepto,
            Set<AvisoDocente> avisoDocentes) {
        this.id = id;
        this.instituicao = instituicao;
        this.nome = nome;
        this.imagem = imagem;
        this.observacao = observacao;
        this.docenteUnidades = docenteUnidades;
        this.disciplinas = disciplinas;
        this.docentes = docentes;
        this.cursos = cursos;
        this.imgDepto = imgDepto;
        this.avisoDocentes = avisoDocentes;
    }

    @EmbeddedId
    @AttributeOverrides({
        // Unlike Dependencia, no association here reuses FACULDADE, so the key's two columns are
        // the only writers of those values.
        @AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
        @AttributeOverride(name = "depto", column = @Column(name = "DEPTO", nullable = false, length = 20))})
    public DeptoId getId() {
        return this.id;
    }

    public void setId(DeptoId id) {
        this.id = id;
    }

    /**
     * OUTRA_FACULDADE has no not-null constraint, so a department may have no institution. This
     * join column is writable and separate from the key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "OUTRA_FACULDADE")
    public Instituicao getInstituicao() {
        return this.instituicao;
    }

    public void setInstituicao(Instituicao instituicao) {
        this.instituicao = instituicao;
    }

    @Column(name = "NOME", length = 100)
    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * NOME, IMAGEM and OBSERVACAO each allow at most 100 characters and may be null.
     */
    @Column(name = "IMAGEM", length = 100)
    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    @Column(name = "OBSERVACAO", length = 100)
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Owned by the depto property of DocenteUnidade. The other sets below follow the same rule
     * with their own entities.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "depto")
    public Set<DocenteUnidade> getDocenteUnidades() {
        return this.docenteUnidades;
    }

    public void setDocenteUnidades(Set<DocenteUnidade> docenteUnidades) {
        this.docenteUnidades = docenteUnidades;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "depto")
    public Set<Disciplina> getDisciplinas() {
        return this.disciplinas;
    }

    public void setDisciplinas(Set<Disciplina> disciplinas) {
        this.disciplinas = disciplinas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "depto")
    public Set<Docente> getDocentes() {
        return this.docentes;
    }

    public void setDocentes(Set<Docente> docentes) {
        this.docentes = docentes;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "depto")
    public Set<Curso> getCursos() {
        return this.cursos;
    }

    public void setCursos(Set<Curso> cursos) {
        this.cursos = cursos;
    }

    /**
     * One-to-one inverse side: ImgDepto's depto property holds the join, so setImgDepto alone
     * changes nothing in the database.
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "depto")
    public ImgDepto getImgDepto() {
        return this.imgDepto;
    }

    public void setImgDepto(ImgDepto imgDepto) {
        this.imgDepto = imgDepto;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "depto")
    public Set<AvisoDocente> getAvisoDocentes() {
        return this.avisoDocentes;
    }

    public void setAvisoDocentes(Set<AvisoDocente> avisoDocentes) {
        this.avisoDocentes = avisoDocentes;
    }
}
