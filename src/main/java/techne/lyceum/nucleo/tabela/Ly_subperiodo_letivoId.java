/*
 * Value class for the three-part key of the subperiod entity, serving as that entity's @IdClass.
 * The entity's getPK fills it through the no-argument constructor and the setters. Both equals and
 * hashCode use all three fields.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

/**
 * Entidade utilizada na transformação da chave primária multicolunar em retorno ao usuário.
 */
@Embeddable
public class Ly_subperiodo_letivoId implements Serializable { private static final long serialVersionUID = 1L;
    private Short ano;
    private Byte periodo;
    private Byte subperiodo;
    public Ly_subperiodo_letivoId( Short ano, Byte periodo, Byte subperiodo ) {
        this.ano = ano;
        this.periodo = periodo;
        this.subperiodo = subperiodo;
    }  public Ly_subperiodo_letivoId () {}
    @Column( name="ANO", nullable=false, precision=4, scale=0 ) @NotNull @Digits( integer=4, fraction=0 )

    public Short getAno () { return this.ano; }    public void setAno ( Short ano ) { this.ano = ano; }
    @Column( name="PERIODO", nullable=false, precision=2, scale=0 ) @NotNull @Digits( integer=2, fraction=0 )

    public Byte getPeriodo () { return this.periodo; }    public void setPeriodo ( Byte periodo ) { this.periodo = periodo; }
    @Column( name="SUBPERIODO", nullable=false, precision=2, scale=0 ) @NotNull @Digits( integer=2, fraction=0 )

    public Byte getSubperiodo () { return this.subperiodo; }    public void setSubperiodo ( Byte subperiodo ) { this.subperiodo = subperiodo; }

    /**
     * Field comparison tolerates nulls, so a key with only ano set matches another key with only
     * ano set to the same value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_subperiodo_letivoId)) {
            return false;
        }
        Ly_subperiodo_letivoId castOther = (Ly_subperiodo_letivoId) other;
        return Objects.equals(ano, castOther.ano)
                && Objects.equals(periodo, castOther.periodo)
                && Objects.equals(subperiodo, castOther.subperiodo);
    }

    /**
     * Uses the same three fields as equals. Mutating a key that is held in a hashed collection
     * breaks later lookups of it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ano, periodo, subperiodo);
    }
}
