/*
 * Maps LY_CONCEITO, whose rows are identified by the pair GRUPO and CONCEITO, onto an entity that
 * keeps its values in the inherited Entidade store under lower-case keys. Each row pairs a concept
 * code with a NOTA and a VALOR_MINIMO–VALOR_MAXIMO band, all held at four decimal places. getPK
 * bundles the two key columns into a Ly_conceitoId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
@IdClass(Ly_conceitoId.class)
@Table(name = "LY_CONCEITO")
public class Ly_conceito extends Entidade implements Serializable
{

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "GRUPO", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo()
    {
        return super.getString("grupo");
    }

    public void setGrupo(String grupo)
    {
        super.put("grupo", grupo);
    }

    @Id
    @Column(name = "CONCEITO", unique = false, nullable = false, insertable = true, updatable = true, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConceito()
    {
        return super.getString("conceito");
    }

    public void setConceito(String conceito)
    {
        super.put("conceito", conceito);
    }

    @Column(name = "NOTA", unique = false, nullable = false, insertable = true, updatable = true, precision = 7, scale = 4)
    @NotNull
    @Digits(integer = 7, fraction = 4)
    public BigDecimal getNota()
    {
        return super.getBigDecimal("nota");
    }

    public void setNota(BigDecimal nota)
    {
        // Rounds to four places half-up, so 7.12345 is stored as 7.1235 and 5 as 5.0000; a null is
        // stored as null instead of reaching setScale.
        super.put("nota", nota == null ? null : nota.setScale(4, RoundingMode.HALF_UP));
    }

    @Column(name = "DESCRICAO", unique = false, nullable = true, insertable = true, updatable = true, length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao()
    {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao)
    {
        super.put("descricao", descricao);
    }

    /**
     * VALOR_MINIMO and VALOR_MAXIMO use the same required, four-decimal rule as NOTA.
     */
    @Column(name = "VALOR_MINIMO", unique = false, nullable = false, insertable = true, updatable = true, precision = 7, scale = 4)
    @NotNull
    @Digits(integer = 7, fraction = 4)
    public BigDecimal getValor_minimo()
    {
        return super.getBigDecimal("valor_minimo");
    }

    public void setValor_minimo(BigDecimal valor_minimo)
    {
        super.put("valor_minimo", valor_minimo == null ? null : valor_minimo.setScale(4, RoundingMode.HALF_UP));
    }

    @Column(name = "VALOR_MAXIMO", unique = false, nullable = false, insertable = true, updatable = true, precision = 7, scale = 4)
    @NotNull
    @Digits(integer = 7, fraction = 4)
    public BigDecimal getValor_maximo()
    {
        return super.getBigDecimal("valor_maximo");
    }

    public void setValor_maximo(BigDecimal valor_maximo)
    {
        super.put("valor_maximo", valor_maximo == null ? null : valor_maximo.setScale(4, RoundingMode.HALF_UP));
    }

    /**
     * Builds a new Ly_conceitoId on each call from the current key values, so callers compare keys
     * with equals rather than by reference.
     */
    @Transient
    public Serializable getPK()
    {
        Ly_conceitoId pk = new Ly_conceitoId();
        pk.setGrupo(this.getGrupo());
        pk.setConceito(this.getConceito());
        return pk;
    }

}
