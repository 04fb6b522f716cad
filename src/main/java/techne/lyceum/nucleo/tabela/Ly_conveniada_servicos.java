/*
 * Maps a row of LY_CONVENIADA_SERVICOS onto the inherited Entidade store, where each value is kept
 * under a lowercase key instead of in a field, and each getter reads the key its setter writes.
 * FACULDADE and SERVICO together form the composite key named by @IdClass, and getPK copies their
 * current values into a new key object. The mapping annotations sit on the getters, so JPA uses
 * property access.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade de dados para a tabela <b>LY_CONVENIADA_SERVICOS</b>
 */
@Entity
@IdClass(Ly_conveniada_servicosId.class)
@Table( name = "LY_CONVENIADA_SERVICOS")
public class Ly_conveniada_servicos
    extends Entidade
    implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Faculdade
     */
    @Id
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

        // The key string must match the one setFaculdade writes, or a value that was set cannot be
        // read back.
        return super.getString( "faculdade");
    }

    /**
     * Faculdade
     */
    public void setFaculdade( String Faculdade) {

        super.put( "faculdade", Faculdade);
    }
    
    /**
     * Serviço
     */
    @Id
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

        return super.getString( "servico");
    }

    /**
     * Servico
     */
    public void setServico(String Servico) {

        super.put( "servico", Servico);
    }    
    
    /**
     * {@inheritDoc}
     */
    @Transient
    public Serializable getPK() {

    	// Each call builds a fresh key holding the values at that moment, so later setter calls do
    	// not change a key already returned.
    	Ly_conveniada_servicosId id = new Ly_conveniada_servicosId();
        id.setFaculdade( getFaculdade());
        id.setServico(getServico());        
        
        return id;
    }
}
