/*
 * Composite primary key for TipoFaculdade, made of a numeric CHAVE and a FACULDADE code.
 * Value-based equals and hashCode let the persistence provider and hash-based collections treat
 * two instances holding the same pair as the same key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TipoFaculdadeId implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Primitive long, so an unset chave reads as 0 rather than null.
     */
    private long chave;
    private String faculdade;

    public TipoFaculdadeId()
    {
    }

    public TipoFaculdadeId(long chave, String faculdade)
    {
        this.chave = chave;
        this.faculdade = faculdade;
    }

    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    public long getChave()
    {
        return this.chave;
    }

    public void setChave(long chave)
    {
        this.chave = chave;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    public String getFaculdade()
    {
        return this.faculdade;
    }

    public void setFaculdade(String faculdade)
    {
        this.faculdade = faculdade;
    }

    @Override
    public boolean equals(Object other)
    {
        if ((this == other))
        {
            return true;
        }
        if ((other == null))
        {
            return false;
        }
        if (!(other instanceof TipoFaculdadeId))
        {
            return false;
        }
        TipoFaculdadeId castOther = (TipoFaculdadeId) other;

        // Two ids are equal when chave matches and faculdade is either the same reference,
        // including both null, or equal by String.equals. One null and one non-null faculdade are
        // unequal.
        return (this.getChave() == castOther.getChave())
               && ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null
                                                                         && castOther.getFaculdade() != null
                                                                         && this.getFaculdade()
                                                                            .equals(castOther.getFaculdade())));
    }

    @Override
    public int hashCode()
    {
        int result = 17;

        // The cast keeps only the low 32 bits of chave. For chave 5 and faculdade null, the result
        // is 37*17+5 = 634, then 37*634+0 = 23458. Equal ids always produce equal results, which
        // hash-based lookups require.
        result = 37 * result + (int) this.getChave();
        result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
        return result;
    }

}
