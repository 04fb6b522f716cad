/*
 * Holds the SERVICO, ANO and PERIODO key of LY_VALOR_SERV_PERIODO in plain fields and serves as
 * the @IdClass of Ly_valor_serv_periodo. A key comes either from the three-argument constructor
 * or, as in the entity's getPK, from the empty constructor followed by setters. equals and
 * hashCode use the same three fields, so keys built either way from the same values match in
 * hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * LY_VALOR_SERV_PERIODO
 */
@Embeddable
public class Ly_valor_serv_periodoId implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * SERVICO
     */
    private String servico;

    /**
     * ANO
     */
    private Short ano;

    /**
     * PERIODO
     */
    private Byte periodo;

    /**
     * Stores the three parts without checks, so null or oversized values are not rejected here.
     */
    public Ly_valor_serv_periodoId(String servico, Short ano, Byte periodo) {
        this.servico = servico;
        this.ano = ano;
        this.periodo = periodo;
    }

    /**
     * JPA needs this constructor to instantiate the id class, and all three parts start as null.
     */
    public Ly_valor_serv_periodoId() {
    }

    @Column(name = "SERVICO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * SERVICO
     */
    public String getServico() {
        return servico;
    }
    /**
     * SERVICO
     */
    public void setServico(String servico) {
        this.servico = servico;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    /**
     * ANO
     */
    public Short getAno() {
        return ano;
    }
    /**
     * ANO
     */
    public void setAno(Short ano) {
        this.ano = ano;
    }

    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    /**
     * PERIODO
     */
    public Byte getPeriodo() {
        return periodo;
    }
    /**
     * PERIODO
     */
    public void setPeriodo(Byte periodo) {
        this.periodo = periodo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and any other type, including the other key classes that hold similar
        // fields.
        if (!(other instanceof Ly_valor_serv_periodoId)) {
            return false;
        }
        Ly_valor_serv_periodoId castOther = (Ly_valor_serv_periodoId) other;
        // ano and periodo compare by boxed value through Objects.equals, so two separately created
        // Short 2024 values are equal.
        return Objects.equals(servico, castOther.servico)
                && Objects.equals(ano, castOther.ano)
                && Objects.equals(periodo, castOther.periodo);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the three parts in the same order equals compares them, and a null
        // part contributes 0 instead of throwing.
        return Objects.hash(servico, ano, periodo);
    }
}
