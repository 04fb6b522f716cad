/*
 * Maps table LY_FAPLIC_QUEST_APLIC to a JPA entity. Each row pairs an AplicQuestionario with a
 * FiltroAplicQuest and adds a one-character OBRIGATORIO flag. The six-column key in
 * FaplicQuestAplicId is split between the two lazy many-to-one links, three columns each, and both
 * links are read-only views of those key columns. Setting an association therefore never changes
 * the row; only the id does.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "LY_FAPLIC_QUEST_APLIC", uniqueConstraints = @UniqueConstraint(columnNames = {"TIPO_OBJETO_AVAL", "FILTRO_APLIC_QUEST", "TIPO_QUESTIONARIO", "QUESTIONARIO", "APLICACAO", "TIPO_OBJETO"}))
public class FaplicQuestAplic implements Serializable {

    private static final long serialVersionUID = 1L;
    private FaplicQuestAplicId id;
    private AplicQuestionario aplicQuestionario;
    private FiltroAplicQuest filtroAplicQuest;
    private char obrigatorio;

    public FaplicQuestAplic() {
    }

    // Stores the arguments unchanged. Nothing checks that the two associations agree with the
    // columns inside id.
    public FaplicQuestAplic(FaplicQuestAplicId id, AplicQuestionario aplicQuestionario, FiltroAplicQuest filtroAplicQuest, char obrigatorio) {
        this.id = id;
        this.aplicQuestionario = aplicQuestionario;
        this.filtroAplicQuest = filtroAplicQuest;
        this.obrigatorio = obrigatorio;
    }

    @EmbeddedId

    @AttributeOverrides({
        // The overrides match FaplicQuestAplicId's own column definitions: six non-null strings of
        // up to 20 characters.
        @AttributeOverride(name = "tipoObjetoAval", column = @Column(name = "TIPO_OBJETO_AVAL", nullable = false, length = 20)),
        @AttributeOverride(name = "tipoObjeto", column = @Column(name = "TIPO_OBJETO", nullable = false, length = 20)),
        @AttributeOverride(name = "filtroAplicQuest", column = @Column(name = "FILTRO_APLIC_QUEST", nullable = false, length = 20)),
        @AttributeOverride(name = "tipoQuestionario", column = @Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)),
        @AttributeOverride(name = "questionario", column = @Column(name = "QUESTIONARIO", nullable = false, length = 20)),
        @AttributeOverride(name = "aplicacao", column = @Column(name = "APLICACAO", nullable = false, length = 20))})
    public FaplicQuestAplicId getId() {
        return this.id;
    }

    public void setId(FaplicQuestAplicId id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumns({
        // TIPO_QUESTIONARIO, QUESTIONARIO and APLICACAO are shared with the id, hence insertable
        // and updatable are false. The related AplicQuestionario is whichever row those three key
        // values name.
        @JoinColumn(name = "TIPO_QUESTIONARIO", referencedColumnName = "TIPO_QUESTIONARIO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "QUESTIONARIO", referencedColumnName = "QUESTIONARIO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "APLICACAO", referencedColumnName = "APLICACAO", nullable = false, insertable = false, updatable = false)})
    public AplicQuestionario getAplicQuestionario() {
        return this.aplicQuestionario;
    }

    public void setAplicQuestionario(AplicQuestionario aplicQuestionario) {
        this.aplicQuestionario = aplicQuestionario;
    }

    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumns({
        // The other three key columns, TIPO_OBJETO_AVAL, TIPO_OBJETO and FILTRO_APLIC_QUEST,
        // select the FiltroAplicQuest. They are read-only here for the same reason.
        @JoinColumn(name = "TIPO_OBJETO_AVAL", referencedColumnName = "TIPO_OBJETO_AVAL", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TIPO_OBJETO", referencedColumnName = "TIPO_OBJETO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "FILTRO_APLIC_QUEST", referencedColumnName = "FILTRO_APLIC_QUEST", nullable = false, insertable = false, updatable = false)})
    public FiltroAplicQuest getFiltroAplicQuest() {
        return this.filtroAplicQuest;
    }

    public void setFiltroAplicQuest(FiltroAplicQuest filtroAplicQuest) {
        this.filtroAplicQuest = filtroAplicQuest;
    }

    // With nullable false and a primitive type, every row must carry one character here.
    @Column(name = "OBRIGATORIO", nullable = false, length = 1)
    public char getObrigatorio() {
        return this.obrigatorio;
    }

    public void setObrigatorio(char obrigatorio) {
        this.obrigatorio = obrigatorio;
    }
}
