/*
 * Maps the LY_atividades_complementares_aux table to an entity that keeps its values in the
 * inherited Entidade store under lowercase keys. The row is identified by four columns together:
 * ALUNO, ANO, PERIODO and ATIVIDADE. The companion Ly_atividades_complementares_auxId class names
 * these same four properties through @IdClass. getPK copies the four values into a new instance of
 * that class, so callers receive a value whose equality depends on the contents rather than on
 * identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
@IdClass(Ly_atividades_complementares_auxId.class)
@Table(name = "LY_atividades_complementares_aux")
public class Ly_atividades_complementares_aux extends Entidade implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * First of four key parts. None of them is generated, so all four must be set before the row
     * is persisted.
     */
    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno()
    {
	return super.getString("aluno");
    }

    public void setAluno(String aluno)
    {
	super.put("aluno", aluno);
    }

    @Id
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    public Short getAno()
    {
	return super.getShort("ano");
    }

    public void setAno(Short ano)
    {
	super.put("ano", ano);
    }

    @Id
    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    public Byte getPeriodo()
    {
	return super.getByte("periodo");
    }

    public void setPeriodo(Byte periodo)
    {
	super.put("periodo", periodo);
    }

    /**
     * ATIVIDADE is part of the key here, while in Ly_atividades_complementares it is an ordinary
     * required column.
     */
    @Id
    @Column(name = "ATIVIDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAtividade()
    {
	return super.getString("atividade");
    }

    public void setAtividade(String atividade)
    {
	super.put("atividade", atividade);
    }

    /**
     * Required description of up to 255 characters.
     */
    @Column(name = "DESCRICAO", nullable = false, length = 255)
    @NotNull
    @Size(max = 255, message = "deve ter no máximo {max} caracteres")
    public String getDescricao()
    {
	return super.getString("descricao");
    }

    public void setDescricao(String descricao)
    {
	super.put("descricao", descricao);
    }

    /**
     * Optional here, unlike CH in Ly_atividades_complementares, but the same 9.2 digit limit still
     * applies when a value is set.
     */
    @Column(name = "CH", precision = 9, scale = 2)
    @Digits(integer = 9, fraction = 2)
    public BigDecimal getCh()
    {
	return super.getBigDecimal("ch");
    }

    public void setCh(BigDecimal ch)
    {
	// HALF_UP to two places, so 3.005 becomes 3.01 and 3.004 becomes 3.00. A null skips the
	// rounding and is stored as is.
	super.put("ch", ch == null ? null : ch.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name = "INSTITUICAO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getInstituicao()
    {
	return super.getString("instituicao");
    }

    public void setInstituicao(String instituicao)
    {
	super.put("instituicao", instituicao);
    }

    @Column(name = "TIPO_ATIV_COMPL", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_ativ_compl()
    {
	return super.getString("tipo_ativ_compl");
    }

    public void setTipo_ativ_compl(String tipo_ativ_compl)
    {
	super.put("tipo_ativ_compl", tipo_ativ_compl);
    }

    @Column(name = "DATA_INICIO", length = 23)
    public Date getData_inicio()
    {
	return super.getDate("data_inicio");
    }

    public void setData_inicio(Date data_inicio)
    {
	super.put("data_inicio", data_inicio);
    }

    @Column(name = "DATA_FIM", length = 23)
    public Date getData_fim()
    {
	return super.getDate("data_fim");
    }

    public void setData_fim(Date data_fim)
    {
	super.put("data_fim", data_fim);
    }


    @Transient
    public Serializable getPK()
    {
	final Ly_atividades_complementares_auxId pk = new Ly_atividades_complementares_auxId();
	pk.setAluno(getAluno());
	pk.setAno(getAno());
	pk.setPeriodo(getPeriodo());
	pk.setAtividade(getAtividade());

	return pk;
    }
}
