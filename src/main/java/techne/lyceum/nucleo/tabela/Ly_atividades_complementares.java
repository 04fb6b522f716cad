/*
 * Maps one row of the LY_ATIVIDADES_COMPLEMENTARES table to an entity whose values live in the
 * inherited Entidade store rather than in fields. Each setter calls put under a lowercase key, and
 * the matching getter reads that same key back with a typed accessor such as getString or
 * getBigDecimal. The JPA and validation annotations sit on the getters, so the persistence
 * provider reads and writes the row through these accessors. The key is a single
 * database-generated number, and getPK exposes it as the entity's identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_ATIVIDADES_COMPLEMENTARES")
public class Ly_atividades_complementares extends Entidade implements Serializable
{
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ATV_COMPL_ALU", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getAtv_compl_alu()
    {
	// The key string must match the one used in setAtv_compl_alu exactly, or the getter reads a
	// different slot of the store.
	return super.getLong("atv_compl_alu");
    }

    public void setAtv_compl_alu(Long atv_compl_alu)
    {
	super.put("atv_compl_alu", atv_compl_alu);
    }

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

    /**
     * A Byte with at most two digits, so valid values fall between -99 and 99.
     */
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

    /**
     * Required amount with up to 9 integer digits and exactly 2 decimal places, matching the
     * column's precision 9 and scale 2.
     */
    @Column(name = "CH", nullable = false, precision = 9, scale = 2)
    @NotNull
    @Digits(integer = 9, fraction = 2)
    public BigDecimal getCh()
    {
	return super.getBigDecimal("ch");
    }

    public void setCh(BigDecimal ch)
    {
	// Rounds to two decimals before storing so the value fits scale 2. For example, 12.345 becomes
	// 12.35 under HALF_UP and 7 becomes 7.00. A null is stored as null instead of being
	// dereferenced.
	super.put("ch", ch == null ? null : ch.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Optional timestamp column. The length of 23 is the column width declared for date-time
     * values, and no validation constraint applies.
     */
    @Column(name = "DATA_INICIO", length = 23)
    public Date getData_inicio()
    {
	return super.getDate("data_inicio");
    }

    public void setData_inicio(Date data_inicio)
    {
	super.put("data_inicio", data_inicio);
    }

    @Column(name = "DATA_FINAL", length = 23)
    public Date getData_final()
    {
	return super.getDate("data_final");
    }

    public void setData_final(Date data_final)
    {
	super.put("data_final", data_final);
    }

    /**
     * Optional here, unlike in the auxiliary table, where INSTITUICAO is required. The value is
     * still capped at 20 characters when present.
     */
    @Column(name = "INSTITUICAO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getInstituicao()
    {
	return super.getString("instituicao");
    }

    public void setInstituicao(String instituicao)
    {
	super.put("instituicao", instituicao);
    }

    @Column(name = "OBS", length = 255)
    @Size(max = 255, message = "deve ter no máximo {max} caracteres")
    public String getObs()
    {
	return super.getString("obs");
    }

    public void setObs(String obs)
    {
	super.put("obs", obs);
    }

    /**
     * DATA1 and DATA2 each pair with a 40-character description column declared below.
     */
    @Column(name = "DATA1", length = 23)
    public Date getData1()
    {
	return super.getDate("data1");
    }

    public void setData1(Date data1)
    {
	super.put("data1", data1);
    }

    @Column(name = "DESCRICAO_DATA1", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getDescricao_data1()
    {
	return super.getString("descricao_data1");
    }

    public void setDescricao_data1(String descricao_data1)
    {
	super.put("descricao_data1", descricao_data1);
    }

    @Column(name = "DATA2", length = 23)
    public Date getData2()
    {
	return super.getDate("data2");
    }

    public void setData2(Date data2)
    {
	super.put("data2", data2);
    }

    @Column(name = "DESCRICAO_DATA2", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getDescricao_data2()
    {
	return super.getString("descricao_data2");
    }

    public void setDescricao_data2(String descricao_data2)
    {
	super.put("descricao_data2", descricao_data2);
    }

    @Column(name = "SITUACAO", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getSituacao()
    {
	return super.getString("situacao");
    }

    public void setSituacao(String situacao)
    {
	super.put("situacao", situacao);
    }

    @Column(name = "AVALIACAO", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getAvaliacao()
    {
	return super.getString("avaliacao");
    }

    public void setAvaliacao(String avaliacao)
    {
	super.put("avaliacao", avaliacao);
    }

    @Column(name = "GRUPO", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getGrupo()
    {
	return super.getString("grupo");
    }

    public void setGrupo(String grupo)
    {
	super.put("grupo", grupo);
    }


    @Transient
    public Serializable getPK()
    {
	return getAtv_compl_alu();
    }
}
