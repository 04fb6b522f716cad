/*
 * JPA entity for table LY_AUX_CONTADOR that holds one long counter per session identifier. The
 * session identifier is the simple primary key, so each session has at most one row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="LY_AUX_CONTADOR")
public class AuxContador implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sessaoId;
	private long contador;

	public AuxContador() {
	}

	public AuxContador(String sessaoId, long contador) {
		this.sessaoId = sessaoId;
		this.contador = contador;
	}

	/**
	 * The session identifier is the sole primary key and is also marked unique and non-null, so
	 * inserting a second row for the same session conflicts with the first.
	 */
	@Id
	@Column(name = "SESSAO_ID", unique = true, nullable = false, length = 40)
	public String getSessaoId() {
		return this.sessaoId;
	}

	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	@Column(name = "CONTADOR", nullable = false, precision = 10, scale = 0)
	public long getContador() {
		return this.contador;
	}

	public void setContador(long contador) {
		this.contador = contador;
	}

}
