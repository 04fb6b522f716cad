/*
 * Maps one row of LY_QUESTAO_APLICADA, which places a question inside a questionnaire application
 * for an object named by a type and a code, under a parent with its own type and code, plus four
 * optional extra codes and a one-character required flag. The mapping annotations sit on the
 * getters, so the provider reads and writes state through these accessors. The application and
 * question relations share the TIPO_QUESTIONARIO and QUESTIONARIO columns, and only the
 * application side writes them. QUESTAO is written through getCodigoQuestao, so a question set
 * here must belong to the same questionnaire as the application.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The database rejects a second row that repeats the values of all nine listed columns; the last
 * three are the application columns written through getAplicQuestionario.
 */
@Entity
@Table(name = "LY_QUESTAO_APLICADA", uniqueConstraints = @UniqueConstraint(columnNames = {
        "CHAVE", "PAR_TIPO_OBJETO", "PAR_CODIGO", "QUESTAO", "TIPO_OBJETO", "CODIGO", "TIPO_QUESTIONARIO", "QUESTIONARIO", "APLICACAO"}))
public class QuestaoAplicada implements Serializable {

    private static final long serialVersionUID = 1L;
    private long chave;
    private AplicQuestionario aplicQuestionario;
    private Questao questao;
    private String tipoObjeto;
    private String codigo;
    private String parTipoObjeto;
    private String parCodigo;
    private String codigo1;
    private String codigo2;
    private String codigo3;
    private String codigo4;
    private char obrigatoria;

    public QuestaoAplicada() {
    }

    // Leaves codigo1 to codigo4 null; only the longer constructor or their setters fill them.
    public QuestaoAplicada(long chave, AplicQuestionario aplicQuestionario,
            Questao questao, String tipoObjeto, String codigo,
            String parTipoObjeto, String parCodigo, char obrigatoria) {
        this.chave = chave;
        this.aplicQuestionario = aplicQuestionario;
        this.questao = questao;
        this.tipoObjeto = tipoObjeto;
        this.codigo = codigo;
        this.parTipoObjeto = parTipoObjeto;
        this.parCodigo = parCodigo;
        this.obrigatoria = obrigatoria;
    }

    public QuestaoAplicada(long chave, AplicQuestionario aplicQuestionario,
            Questao questao, String tipoObjeto, String codigo,
            String parTipoObjeto, String parCodigo, String codigo1, String codigo2,
            String codigo3, String codigo4, char obrigatoria) {
        this.chave = chave;
        this.aplicQuestionario = aplicQuestionario;
        this.questao = questao;
        this.tipoObjeto = tipoObjeto;
        this.codigo = codigo;
        this.parTipoObjeto = parTipoObjeto;
        this.parCodigo = parCodigo;
        this.codigo1 = codigo1;
        this.codigo2 = codigo2;
        this.codigo3 = codigo3;
        this.codigo4 = codigo4;
        this.obrigatoria = obrigatoria;
    }

    // Nothing here generates CHAVE, so the caller assigns it; the no-argument constructor leaves
    // it 0 until setChave is called.
    @Id
    @Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
    public long getChave() {
        return this.chave;
    }

    public void setChave(long chave) {
        this.chave = chave;
    }

    // Owning side of the shared columns: the values stored in TIPO_QUESTIONARIO, QUESTIONARIO and
    // APLICACAO come from the referenced application's columns of the same names. None of the
    // three may be null.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "TIPO_QUESTIONARIO", referencedColumnName = "TIPO_QUESTIONARIO", nullable = false),
        @JoinColumn(name = "QUESTIONARIO", referencedColumnName = "QUESTIONARIO", nullable = false),
        @JoinColumn(name = "APLICACAO", referencedColumnName = "APLICACAO", nullable = false)})
    public AplicQuestionario getAplicQuestionario() {
        return this.aplicQuestionario;
    }

    public void setAplicQuestionario(AplicQuestionario aplicQuestionario) {
        this.aplicQuestionario = aplicQuestionario;
    }

    // Shares TIPO_QUESTIONARIO and QUESTIONARIO with the join above, where they are written. Here
    // they are read-only, because a column may be mapped as writable only once; QUESTAO is
    // written by getCodigoQuestao below.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "TIPO_QUESTIONARIO", referencedColumnName = "TIPO_QUESTIONARIO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "QUESTIONARIO", referencedColumnName = "QUESTIONARIO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "QUESTAO", referencedColumnName = "QUESTAO", nullable = false, insertable = false, updatable = false)})
    public Questao getQuestao() {
        return this.questao;
    }

    public void setQuestao(Questao questao) {
        this.questao = questao;
    }

    // QUESTAO is written here, from the question set above, because a join may not mix writable
    // and read-only columns.
    @Column(name = "QUESTAO", nullable = false, precision = 10, scale = 0)
    public Long getCodigoQuestao() {
        // Returns null when no question is set, which the column's not-null rule does not allow.
        // Otherwise the number is read from the question's identifier, so replacing the question
        // through setQuestao also changes what is written to QUESTAO.
        return this.questao == null ? null : this.questao.getId().getQuestao();
    }

    // Discards its argument, because the provider calls this when it loads the row; the value of
    // QUESTAO is always taken from the question and is never kept on its own.
    public void setCodigoQuestao(Long codigoQuestao) {
    }

    @Column(name = "TIPO_OBJETO", nullable = false, length = 20)
    public String getTipoObjeto() {
        return this.tipoObjeto;
    }

    public void setTipoObjeto(String tipoObjeto) {
        this.tipoObjeto = tipoObjeto;
    }

    @Column(name = "CODIGO", nullable = false, length = 80)
    public String getCodigo() {
        return this.codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @Column(name = "PAR_TIPO_OBJETO", nullable = false, length = 20)
    public String getParTipoObjeto() {
        return this.parTipoObjeto;
    }

    public void setParTipoObjeto(String parTipoObjeto) {
        this.parTipoObjeto = parTipoObjeto;
    }

    @Column(name = "PAR_CODIGO", nullable = false, length = 80)
    public String getParCodigo() {
        return this.parCodigo;
    }

    public void setParCodigo(String parCodigo) {
        this.parCodigo = parCodigo;
    }

    // CODIGO1 to CODIGO4 are the only nullable text columns in this mapping.
    @Column(name = "CODIGO1", length = 80)
    public String getCodigo1() {
        return this.codigo1;
    }

    public void setCodigo1(String codigo1) {
        this.codigo1 = codigo1;
    }

    @Column(name = "CODIGO2", length = 80)
    public String getCodigo2() {
        return this.codigo2;
    }

    public void setCodigo2(String codigo2) {
        this.codigo2 = codigo2;
    }

    @Column(name = "CODIGO3", length = 80)
    public String getCodigo3() {
        return this.codigo3;
    }

    public void setCodigo3(String codigo3) {
        this.codigo3 = codigo3;
    }

    @Column(name = "CODIGO4", length = 80)
    public String getCodigo4() {
        return this.codigo4;
    }

    public void setCodigo4(String codigo4) {
        this.codigo4 = codigo4;
    }

    // A single stored character; the no-argument constructor leaves it as the char zero value
    // until it is set.
    @Column(name = "OBRIGATORIA", nullable = false, length = 1)
    public char getObrigatoria() {
        return this.obrigatoria;
    }

    public void setObrigatoria(char obrigatoria) {
        this.obrigatoria = obrigatoria;
    }
}
