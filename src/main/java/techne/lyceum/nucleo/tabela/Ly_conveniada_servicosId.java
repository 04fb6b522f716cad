/*
 * Holds the two-part primary key of LY_CONVENIADA_SERVICOS, built either through the constructor
 * or by setters, as getPK does. Its property names and types match the entity's @Id getters, which
 * @IdClass relies on. equals and hashCode compare both parts, so keys can be used in hash-based
 * collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária para o bean de dados do mapeamento da tabela <b>LY_CONVENIADA_SERVICOS</b>
 */
@Embeddable
public class Ly_conveniada_servicosId implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * These are plain fields, unlike the entity, which keeps its values in the inherited store.
     */
    private String faculdade;
    private String servico;  
    
    /**
     * Construtor com parâmetros
     */
    public Ly_conveniada_servicosId(String faculdade, String servico) {

    	this.faculdade = faculdade;
        this.servico = servico;       
    }

    /**
     * Construtor sem parâmetros
     */
    public Ly_conveniada_servicosId() {}
    
    /**
     * Faculdade
     */
    @Column( 
    	name = "FACULDADE", 
    	nullable = false,
    	length = 20
    )
    @NotNull
    @Size( 
    	max = 20, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getFaculdade() {

        return faculdade;
    }

    /**
     * Faculdade
     */
    public void setFaculdade( String faculdade) {

        this.faculdade = faculdade;
    }    
    
    /**
     * Serviço
     */
    @Column( 
    	name = "SERVICO", 
    	nullable = false,
    	length = 40
    )
    @NotNull
    @Size( 
    	max = 40, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getServico() {

        return servico;
    }

    /**
     * Serviço
     */
    public void setServico(String servico) {

        this.servico = servico;
    }    

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also returns false for null, because instanceof is false for null.
        if (!(other instanceof Ly_conveniada_servicosId)) {
            return false;
        }
        Ly_conveniada_servicosId castOther = (Ly_conveniada_servicosId) other;
        // Objects.equals treats two null parts as equal, so two keys with nothing set compare
        // equal.
        return Objects.equals(faculdade, castOther.faculdade)
                && Objects.equals(servico, castOther.servico);
    }

    @Override
    public int hashCode() {
        // Uses the same two parts as equals, so equal keys get equal hashes; with both parts null
        // the result is 31 * (31 * 1 + 0) + 0 = 961.
        return Objects.hash(faculdade, servico);
    }
}
