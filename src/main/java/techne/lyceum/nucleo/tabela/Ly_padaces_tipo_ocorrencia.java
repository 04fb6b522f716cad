/*
 * JPA entity for LY_PADACES_TIPO_OCORRENCIA whose whole row is its key: padaces plus an occurrence
 * type, kept in plain fields rather than an Entidade store.
 */
package techne.lyceum.nucleo.tabela;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table(name = "LY_PADACES_TIPO_OCORRENCIA")
@IdClass(Ly_padaces_tipo_ocorrenciaId.class) 
public class Ly_padaces_tipo_ocorrencia implements java.io.Serializable {

	private String padaces;

	private String tipo_ocorrencia;

	@Id
	@Column(name = "PADACES", length = 14, nullable = false)
	public String getPadaces() {
		return this.padaces;
	}

	public void setPadaces(String padaces) {
		this.padaces = padaces;
	}
	
	@Id
	@Column(name = "TIPO_OCORRENCIA", length = 40, nullable = false)
	public String getTipo_ocorrencia() {
		return this.tipo_ocorrencia;
	}

	public void setTipo_ocorrencia(String tipo_ocorrencia) {
		this.tipo_ocorrencia = tipo_ocorrencia;
	}

}
