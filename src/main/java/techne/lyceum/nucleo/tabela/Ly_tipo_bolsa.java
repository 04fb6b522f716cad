/*
 * Maps LY_TIPO_BOLSA, keyed by the caller-assigned TIPO_BOLSA string. Every column is kept in the
 * inherited Entidade store under its lowercase name and reached through annotated getters, so JPA
 * uses property access. Only TIPO_BOLSA and DESCRICAO are required; the one-character columns and
 * the other codes may be null. setValor_maximo is the one setter with logic: it normalizes the
 * decimal scale before storing.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_TIPO_BOLSA")
public class Ly_tipo_bolsa extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;
	
    @Id
    @Column(name = "TIPO_BOLSA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_bolsa()
    {
        return super.getString("tipo_bolsa");
    }

    public void setTipo_bolsa(String tipo_bolsa)
    {
        super.put("tipo_bolsa", tipo_bolsa);
    }

    @Column(name = "TIPO_ENCARGO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_encargo()
    {
        return super.getString("tipo_encargo");
    }

    public void setTipo_encargo(String tipo_encargo)
    {
        super.put("tipo_encargo", tipo_encargo);
    }

    @Column(name = "DESCRICAO", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao()
    {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao)
    {
        super.put("descricao", descricao);
    }

    @Column(name = "ATIVO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAtivo()
    {
        return super.getString("ativo");
    }

    public void setAtivo(String ativo)
    {
        super.put("ativo", ativo);
    }

    @Column(name = "PROUNI", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getProuni()
    {
        return super.getString("prouni");
    }

    public void setProuni(String prouni)
    {
        super.put("prouni", prouni);
    }

    @Column(name = "GRUPO_BOLSA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_bolsa()
    {
        return super.getString("grupo_bolsa");
    }

    public void setGrupo_bolsa(String grupo_bolsa)
    {
        super.put("grupo_bolsa", grupo_bolsa);
    }

    @Column(name = "DESC_ANTECIPADO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getDesc_antecipado()
    {
        return super.getString("desc_antecipado");
    }

    public void setDesc_antecipado(String desc_antecipado)
    {
        super.put("desc_antecipado", desc_antecipado);
    }

    @Column(name = "VALOR_MAXIMO", precision = 14, scale = 6)
    @Digits(integer = 14, fraction = 6)
    public BigDecimal getValor_maximo()
    {
        return super.getBigDecimal("valor_maximo");
    }

    /**
     * Rescales each non-null value to exactly six decimals with HALF_UP rounding, matching scale=6
     * of the column. For example, 2.5 is stored as 2.500000 and 0.0000005 rounds up to 0.000001. A
     * null is stored as null without calling setScale.
     */
    public void setValor_maximo(BigDecimal value)
    {
        value = value == null ? null : value.setScale(6, RoundingMode.HALF_UP);
        super.put("valor_maximo", value);
    }

    @Transient
    public Serializable getPK()
    {
        return getTipo_bolsa();
    }

}
