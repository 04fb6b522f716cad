/*
 * Composite key value pairing a padaces code with a related event type, held as two strings
 * embedded in an owning entity. Equality and hashing both use exactly these two fields, so equal
 * instances behave as the same key in maps and identity lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.util.Objects;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@SuppressWarnings("serial")
@Embeddable
public class Ly_padaces_tipo_eventoId  implements java.io.Serializable {
	
	/** default serial version id. */	 
	private static final long serialVersionUID = 1L;	

	private String  padaces;
	
	private String  tipo_evento_relac;
	
	/**
	 * Fills both key parts in one step; JPA needs the no-argument form below to build the key
	 * itself.
	 */
	public Ly_padaces_tipo_eventoId(String padaces, String tipo_evento_relac) {
	        this.padaces = padaces;
	        this.tipo_evento_relac = tipo_evento_relac;
	}

	public Ly_padaces_tipo_eventoId() {
	}	      
	
	@Column(name="PADACES", nullable=false, length=14) 
	@NotNull
	@Size(max=14, message = "deve ter no máximo {max} caracteres")
	public String getPadaces() {
        return this.padaces;
    }    

	public void setPadaces(String padaces) {
        this.padaces = padaces;
    }
    
	@Column(name="TIPO_EVENTO_RELAC", nullable=false, length=20) 
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_evento_relac() {
	    return this.tipo_evento_relac;
	}    
	
	public void setTipo_evento_relac(String tipo_evento_relac) {
	    this.tipo_evento_relac = tipo_evento_relac;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_padaces_tipo_eventoId)) {
			return false;
		}
		Ly_padaces_tipo_eventoId castOther = (Ly_padaces_tipo_eventoId) other;
		// Objects.equals treats two nulls as equal, so a half-filled key still compares without
		// throwing.
		return Objects.equals(padaces, castOther.padaces)
				&& Objects.equals(tipo_evento_relac, castOther.tipo_evento_relac);
	}

	@Override
	public int hashCode() {
		return Objects.hash(padaces, tipo_evento_relac);
	}
}
