/*
 * Maps the LY_TRANSPORTE_TIPO table, whose only column is the transport type code, used as the
 * key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Tipo de transporte referenciado por LY_TRANSPORTE_UNID.TRANSPORTE_TIPO. */
@Entity
@Table(name = "LY_TRANSPORTE_TIPO")
public class TipoTransporte implements Serializable {

	private static final long serialVersionUID = 1L;
	private String transporteTipo;

	public TipoTransporte() {
	}

	/**
	 * The caller assigns the code, up to 20 characters.
	 */
	@Id
	@Column(name = "TRANSPORTE_TIPO", unique = true, nullable = false, length = 20)
	public String getTransporteTipo() {
		return this.transporteTipo;
	}

	public void setTransporteTipo(String transporteTipo) {
		this.transporteTipo = transporteTipo;
	}
}
