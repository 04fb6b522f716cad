/*
 * Maps LY_CONCEITO_RESPOSTA onto an entity that stores its values in the inherited Entidade map
 * under lower-case keys. Only CHAVE_RESP, TIPO and CONCEITO are @Id columns, and getPK copies
 * exactly those three into a Ly_conceito_respostaId. The other required columns (questionnaire
 * type and name, question, object type, code, application, answer) must be present to validate but
 * do not identify the row. CODIGO1 to CODIGO4 are optional extra codes.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_conceito_respostaId.class)
@Table(name = "LY_CONCEITO_RESPOSTA")
public class Ly_conceito_resposta extends Entidade implements Serializable
{

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "CHAVE_RESP", unique = false, nullable = false, insertable = true, updatable = true, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getChave_resp()
    {
        return super.getLong("chave_resp");
    }

    public void setChave_resp(Long chave_resp)
    {
        super.put("chave_resp", chave_resp);
    }

    /**
     * Required but not part of the key, so two rows with the same key cannot differ only in this
     * value.
     */
    @Column(name = "TIPO_QUESTIONARIO", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_questionario()
    {
        return super.getString("tipo_questionario");
    }

    public void setTipo_questionario(String tipo_questionario)
    {
        super.put("tipo_questionario", tipo_questionario);
    }

    @Column(name = "QUESTIONARIO", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getQuestionario()
    {
        return super.getString("questionario");
    }

    public void setQuestionario(String questionario)
    {
        super.put("questionario", questionario);
    }

    @Column(name = "QUESTAO", unique = false, nullable = false, insertable = true, updatable = true, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getQuestao()
    {
        return super.getLong("questao");
    }

    public void setQuestao(Long questao)
    {
        super.put("questao", questao);
    }

    @Column(name = "TIPO_OBJETO", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_objeto()
    {
        return super.getString("tipo_objeto");
    }

    public void setTipo_objeto(String tipo_objeto)
    {
        super.put("tipo_objeto", tipo_objeto);
    }

    @Column(name = "CODIGO", unique = false, nullable = false, insertable = true, updatable = true, length = 80)
    @NotNull
    @Size(max = 80, message = "deve ter no máximo {max} caracteres")
    public String getCodigo()
    {
        return super.getString("codigo");
    }

    public void setCodigo(String codigo)
    {
        super.put("codigo", codigo);
    }

    @Column(name = "APLICACAO", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAplicacao()
    {
        return super.getString("aplicacao");
    }

    public void setAplicacao(String aplicacao)
    {
        super.put("aplicacao", aplicacao);
    }

    /**
     * Allows up to 15 integer digits, more than the ten used by the other numeric columns here.
     */
    @Column(name = "RESPOSTA", unique = false, nullable = false, insertable = true, updatable = true, precision = 15, scale = 0)
    @NotNull
    @Digits(integer = 15, fraction = 0)
    public Long getResposta()
    {
        return super.getLong("resposta");
    }

    public void setResposta(Long resposta)
    {
        super.put("resposta", resposta);
    }

    /**
     * Second key column, text of at most 20 characters.
     */
    @Id
    @Column(name = "TIPO", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo()
    {
        return super.getString("tipo");
    }

    public void setTipo(String tipo)
    {
        super.put("tipo", tipo);
    }

    @Id
    @Column(name = "CONCEITO", unique = false, nullable = false, insertable = true, updatable = true, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getConceito()
    {
        return super.getShort("conceito");
    }

    public void setConceito(Short conceito)
    {
        super.put("conceito", conceito);
    }

    /**
     * CODIGO1 to CODIGO4 repeat the 80-character limit of CODIGO but may be null.
     */
    @Column(name = "CODIGO1", unique = false, nullable = true, insertable = true, updatable = true, length = 80)
    @Size(max = 80, message = "deve ter no máximo {max} caracteres")
    public String getCodigo1()
    {
        return super.getString("codigo1");
    }

    public void setCodigo1(String codigo1)
    {
        super.put("codigo1", codigo1);
    }

    @Column(name = "CODIGO2", unique = false, nullable = true, insertable = true, updatable = true, length = 80)
    @Size(max = 80, message = "deve ter no máximo {max} caracteres")
    public String getCodigo2()
    {
        return super.getString("codigo2");
    }

    public void setCodigo2(String codigo2)
    {
        super.put("codigo2", codigo2);
    }

    @Column(name = "CODIGO3", unique = false, nullable = true, insertable = true, updatable = true, length = 80)
    @Size(max = 80, message = "deve ter no máximo {max} caracteres")
    public String getCodigo3()
    {
        return super.getString("codigo3");
    }

    public void setCodigo3(String codigo3)
    {
        super.put("codigo3", codigo3);
    }

    @Column(name = "CODIGO4", unique = false, nullable = true, insertable = true, updatable = true, length = 80)
    @Size(max = 80, message = "deve ter no máximo {max} caracteres")
    public String getCodigo4()
    {
        return super.getString("codigo4");
    }

    public void setCodigo4(String codigo4)
    {
        super.put("codigo4", codigo4);
    }

    @Transient
    public Serializable getPK()
    {
        Ly_conceito_respostaId pk = new Ly_conceito_respostaId();
        pk.setChave_resp(this.getChave_resp());
        pk.setTipo(this.getTipo());
        pk.setConceito(this.getConceito());
        return pk;
    }

}
