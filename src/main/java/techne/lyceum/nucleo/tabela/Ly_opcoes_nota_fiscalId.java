/*
 * Holds the three-part key FACULDADE, NOTA_FISCAL_SERIE and TIPO of Ly_opcoes_nota_fiscal, which
 * builds one in its getPK. equals and hashCode both use all three fields through the null-tolerant
 * Objects helpers, so two instances with the same values count as the same key. Changing a field
 * after the id is stored in a hashed collection changes its hash.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_opcoes_nota_fiscalId implements Serializable {
    
    private static final long serialVersionUID = 1L;

    private String faculdade;
    private String nota_fiscal_serie;
    private String tipo;

    /**
     * The three-argument constructor fills all key parts at once, taking them in the order
     * faculdade, series, tipo.
     */
    public Ly_opcoes_nota_fiscalId(String faculdade, String nota_fiscal_serie, String tipo) {
        this.faculdade = faculdade;
        this.nota_fiscal_serie = nota_fiscal_serie;
        this.tipo = tipo;
    }

    /**
     * This no-argument constructor leaves all three fields null until the setters run. JPA relies
     * on it to create the id reflectively.
     */
    public Ly_opcoes_nota_fiscalId() {
    }
    
    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres") 
    public String getFaculdade() {
        return faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Column(name = "NOTA_FISCAL_SERIE", nullable = false, length = 5)
    @NotNull
    @Size(max = 5, message = "deve ter no m\u00e1ximo {max} caracteres") 
    public String getNota_fiscal_serie() {
        return nota_fiscal_serie;
    }

    public void setNota_fiscal_serie(String nota_fiscal_serie) {
        this.nota_fiscal_serie = nota_fiscal_serie;
    }

    @Column(name = "TIPO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no m\u00e1ximo {max} caracteres") 
    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
    

    /**
     * Returns true only when other is this class or a subclass and all three fields match, with
     * two nulls counting as equal. For example, ("F1","A","N") equals ("F1","A","N") but not
     * ("F1","A","S").
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_opcoes_nota_fiscalId)) {
            return false;
        }
        Ly_opcoes_nota_fiscalId castOther = (Ly_opcoes_nota_fiscalId) other;
        return Objects.equals(faculdade, castOther.faculdade)
                && Objects.equals(nota_fiscal_serie, castOther.nota_fiscal_serie)
                && Objects.equals(tipo, castOther.tipo);
    }

    /**
     * It hashes the same three fields that equals compares, so equal ids always produce the same
     * hash, as hashed collections require.
     */
    @Override
    public int hashCode() {
        return Objects.hash(faculdade, nota_fiscal_serie, tipo);
    }
}
