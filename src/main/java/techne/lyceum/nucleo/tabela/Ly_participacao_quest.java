/*
 * Entity for LY_PARTICIPACAO_QUEST whose key spans five text columns: TIPO_OBJETO, CODIGO,
 * TIPO_QUESTIONARIO, QUESTIONARIO and APLICACAO. Besides the key, each row holds an optional
 * DATA_PART date and a required one-character OBRIGATORIA column, all kept in the inherited
 * Entidade store under lowercase names. getPK copies all five key values into a
 * Ly_participacao_questId, so two rows share an identity only when every part agrees.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_participacao_questId.class)
@Table(name="LY_PARTICIPACAO_QUEST")
public class Ly_participacao_quest extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name="TIPO_OBJETO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTipo_objeto() {
        return super.getString("tipo_objeto");
    }

    public void setTipo_objeto(String tipo_objeto) {
        super.put("tipo_objeto", tipo_objeto);
    }
    /**
     * CODIGO allows up to 80 characters, four times the 20 allowed for each other key part.
     */
    @Id
    @Column(name="CODIGO", nullable=false, length=80)
    @NotNull
    @Size(max=80, message="deve ter no máximo {max} caracteres")
    public String getCodigo() {
        return super.getString("codigo");
    }

    public void setCodigo(String codigo) {
        super.put("codigo", codigo);
    }
    @Id
    @Column(name="TIPO_QUESTIONARIO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTipo_questionario() {
        return super.getString("tipo_questionario");
    }

    public void setTipo_questionario(String tipo_questionario) {
        super.put("tipo_questionario", tipo_questionario);
    }
    @Id
    @Column(name="QUESTIONARIO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getQuestionario() {
        return super.getString("questionario");
    }

    public void setQuestionario(String questionario) {
        super.put("questionario", questionario);
    }
    @Id
    @Column(name="APLICACAO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getAplicacao() {
        return super.getString("aplicacao");
    }

    public void setAplicacao(String aplicacao) {
        super.put("aplicacao", aplicacao);
    }
    @Column(name="DATA_PART", length=23)
    public Date getData_part() {
        return super.getDate("data_part");
    }

    public void setData_part(Date data_part) {
        super.put("data_part", data_part);
    }
    @Column(name="OBRIGATORIA", nullable=false, length=1)
    @NotNull
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getObrigatoria() {
        return super.getString("obrigatoria");
    }

    public void setObrigatoria(String obrigatoria) {
        super.put("obrigatoria", obrigatoria);
    }
    @Transient
    public Serializable getPK() {
        Ly_participacao_questId pk = new Ly_participacao_questId();
        pk.setTipo_objeto(this.getTipo_objeto());
        pk.setCodigo(this.getCodigo());
        pk.setTipo_questionario(this.getTipo_questionario());
        pk.setQuestionario(this.getQuestionario());
        pk.setAplicacao(this.getAplicacao());
        return pk;
    }
}
