/*
 * Maps a questionnaire row keyed by its type and code, with an optional description and two lazily
 * loaded collections: its applications and its questions. The type column already belongs to the
 * embedded key, so the many-to-one to the type only reads it. Both collections are the inverse
 * side of a property named questionario on the child entities.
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
import javax.persistence.Table;

@Entity
@Table(name = "LY_QUESTIONARIO")
public class Questionario implements Serializable {

    private static final long serialVersionUID = 1L;
    private QuestionarioId id;
    private TipoQuestionario tipoQuestionario;
    private String descricao;
    /**
     * Both sets start empty, so a newly built questionnaire returns non-null sets. The full
     * constructor replaces them with whatever sets it receives, including null.
     */
    private Set<AplicQuestionario> aplicQuestionarios = new HashSet<>(0);
    private Set<Questao> questaos = new HashSet<>(0);

    public Questionario() {
    }

    public Questionario(QuestionarioId id, TipoQuestionario tipoQuestionario) {
        this.id = id;
        this.tipoQuestionario = tipoQuestionario;
    }

    public Questionario(QuestionarioId id, TipoQuestionario tipoQuestionario,
            String descricao, Set<AplicQuestionario> aplicQuestionarios,
            Set<Questao> questaos) {
        this.id = id;
        this.tipoQuestionario = tipoQuestionario;
        this.descricao = descricao;
        this.aplicQuestionarios = aplicQuestionarios;
        this.questaos = questaos;
    }

    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "tipoQuestionario", column = @Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)),
        @AttributeOverride(name = "questionario", column = @Column(name = "QUESTIONARIO", nullable = false, length = 20))})
    public QuestionarioId getId() {
        return this.id;
    }

    public void setId(QuestionarioId id) {
        this.id = id;
    }

    /**
     * Read-only because TIPO_QUESTIONARIO is already written from the embedded key. To change the
     * stored type, change id.tipoQuestionario and keep this relation pointing at the matching
     * type.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_QUESTIONARIO", nullable = false, insertable = false, updatable = false)
    public TipoQuestionario getTipoQuestionario() {
        return this.tipoQuestionario;
    }

    public void setTipoQuestionario(TipoQuestionario tipoQuestionario) {
        this.tipoQuestionario = tipoQuestionario;
    }

    @Column(name = "DESCRICAO", length = 50)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Inverse side: adding or removing entries here does not by itself change any stored row,
     * because each application's questionario property decides the link.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "questionario")
    public Set<AplicQuestionario> getAplicQuestionarios() {
        return this.aplicQuestionarios;
    }

    public void setAplicQuestionarios(Set<AplicQuestionario> aplicQuestionarios) {
        this.aplicQuestionarios = aplicQuestionarios;
    }

    /**
     * Follows the same rule as the applications set: a question's link is stored only through its
     * own questionario property.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "questionario")
    public Set<Questao> getQuestaos() {
        return this.questaos;
    }

    public void setQuestaos(Set<Questao> questaos) {
        this.questaos = questaos;
    }
}
