/*
 * Maps a course offered by another institution, stored in LY_CURSO_OUTRA_INST under a key of
 * institution code and course code, with a required name. The institution association shares the
 * OUTRA_FACULDADE column with the key and is read-only. The key therefore supplies that column,
 * and the association only loads the institution lazily.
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
@Table(name = "LY_CURSO_OUTRA_INST")
public class CursoOutraInst implements Serializable {


    private static final long serialVersionUID = 1L;
    
    private CursoOutraInstId id;
    private Instituicao instituicao;
    private String nome;

    public CursoOutraInst() {
    }

    public CursoOutraInst(CursoOutraInstId id, Instituicao instituicao,
            String nome) {
        this.id = id;
        this.instituicao = instituicao;
        this.nome = nome;
    }

    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "outraFaculdade", column = @Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)),
            @AttributeOverride(name = "cursoOutInst", column = @Column(name = "CURSO_OUT_INST", nullable = false, length = 20)) })
    public CursoOutraInstId getId() {
        return this.id;
    }

    public void setId(CursoOutraInstId id) {
        this.id = id;
    }

    /**
     * A different institution set here is not written. To move the course, change
     * id.outraFaculdade, which is also the value this association is loaded from.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "OUTRA_FACULDADE", nullable = false, insertable = false, updatable = false)
    public Instituicao getInstituicao() {
        return this.instituicao;
    }

    public void setInstituicao(Instituicao instituicao) {
        this.instituicao = instituicao;
    }

    /**
     * The column is NOT NULL, so a name must be set before insert.
     */
    @Column(name = "NOME", nullable = false, length = 300)
    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

}
