/*
 * Holds the composite key of Ly_conceito, the GRUPO and CONCEITO strings, as a plain value object.
 * equals and hashCode compare both parts and accept null in either, which lets these keys be used
 * for lookups and in hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_conceitoId implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String grupo;
    private String conceito;

    public Ly_conceitoId(String grupo, String conceito)
    {
        this.grupo = grupo;
        this.conceito = conceito;
    }

    /**
     * JPA needs this no-argument constructor to build the key before filling it through the
     * setters.
     */
    public Ly_conceitoId()
    {
    }

    @Column(name = "GRUPO", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo()
    {
        return grupo;
    }

    public void setGrupo(String grupo)
    {
        this.grupo = grupo;
    }

    @Column(name = "CONCEITO", unique = false, nullable = false, insertable = true, updatable = true, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConceito()
    {
        return conceito;
    }

    public void setConceito(String conceito)
    {
        this.conceito = conceito;
    }

    /**
     * Two keys are equal only when both grupo and conceito match, with null equal only to null;
     * for example ("G1", null) equals ("G1", null) but not ("G1", "A").
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof Ly_conceitoId))
        {
            return false;
        }
        Ly_conceitoId that = (Ly_conceitoId) other;
        String otherGrupo = that.getGrupo();
        String otherConceito = that.getConceito();
        return (grupo == null ? otherGrupo == null : grupo.equals(otherGrupo))
            && (conceito == null ? otherConceito == null : conceito.equals(otherConceito));
    }

    @Override
    public int hashCode()
    {
        // Combines both parts with the 17/31 scheme; when both are null the result is 31 * (31 *
        // 17) = 16337, and equal keys always give equal hashes because both methods use the same
        // two fields.
        int result = 17;
        result = 31 * result + (grupo == null ? 0 : grupo.hashCode());
        result = 31 * result + (conceito == null ? 0 : conceito.hashCode());
        return result;
    }

}
