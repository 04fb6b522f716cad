/*
 * Maps LY_PADACES_TIPO_EVENTO, a table made only of a two-part key that links a padaces code to a
 * tipo_evento_relac code. Both parts are @Id getters over the Entidade store, and getPK packs them
 * into a new Ly_padaces_tipo_eventoId, the type named by @IdClass.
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

@Entity
@IdClass(Ly_padaces_tipo_eventoId.class)
@Table(name = "LY_PADACES_TIPO_EVENTO")
public class Ly_padaces_tipo_evento extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both key parts are required; padaces is limited to 14 characters and tipo_evento_relac below
	 * to 20.
	 */
	@Id
    @Column(name = "PADACES", nullable = false, length = 14)
    @NotNull
    @Size(max = 14, message = "deve ter no máximo {max} caracteres")
    public String getPadaces() 
    {
        return super.getString ("padaces");
    }

    public void setPadaces (String padaces) 
    {
        super.put ("padaces", padaces);
    }

    @Id
    @Column(name = "TIPO_EVENTO_RELAC", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_evento_relac() 
    {
        return super.getString ("tipo_evento_relac");
    }

    public void setTipo_evento_relac (String tipo_evento_relac) 
    {
        super.put ("tipo_evento_relac", tipo_evento_relac);
    }

	/**
	 * Each call builds a fresh key from the current values, so setting either part later leaves a
	 * key that was already returned unchanged.
	 */
	@Transient
	@Override
	public Serializable getPK ()
	{
		Ly_padaces_tipo_eventoId pk = new Ly_padaces_tipo_eventoId ();
		pk.setPadaces (getPadaces ());
		pk.setTipo_evento_relac (getTipo_evento_relac ());
		return pk;
	}
    
}
